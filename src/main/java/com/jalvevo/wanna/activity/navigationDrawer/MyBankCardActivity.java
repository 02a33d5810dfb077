/*
 * Shows the user's saved bank cards from the local database in a list with an extra footer row
 * that opens AddCardActivity. Tapping a card passes it, with any incoming verify code, to
 * WithDrawalActivity and closes this screen. A long press asks for confirmation, then deletes the
 * card on the server; after a 200 return code it also deletes it from the local table and the
 * list. getData reloads the list in onCreate and again in every onResume, so cards added on
 * another screen appear on return.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.OnDbSucessListener;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.MyBankCardAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.BankCardBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName:MyBankCardActivity
 * @Description:我的银行卡界面
 */
@Instrumented
public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.order_size_titlebar)TitleBarWithAnim titleBarWithAnim;

	@BindView(R.id.list_my_bank_card)ListView mListView;
	private LayoutInflater inflater;
	private MyBankCardAdapter mAdapter;
	private View footerView;

	/**
	 * This list is passed to the adapter and only changed in place, always followed by
	 * notifyDataSetChanged.
	 */
	private List<BankCardBean> mBeans = new ArrayList<BankCardBean>();
	private AlertDialog.Builder mBuilder;
	/**
	 * Stays true while the delete dialog is up; onItemClick ignores taps until the dialog's
	 * dismiss listener resets it.
	 */
	private boolean isItemLongClick = false;
	/**
	 * Set only when the starting intent carries it; otherwise null is forwarded to the next
	 * screen.
	 */
	private String verifyCode;
	private MySessionTextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_bnak_card);
		initTitle();
		// iniView creates mAdapter, which getData uses, so these calls must run in this order.
		iniView();
		getData();
	}

	private void iniView() {
		setTitle("我的银行卡");
		if (getIntent().hasExtra("verify_code")) {
			verifyCode = getIntent().getStringExtra("verify_code");
		}
		inflater = LayoutInflater.from(this);
		footerView = inflater.inflate(R.layout.footer_my_bank_card_list, null);

		mAdapter = new MyBankCardAdapter(this, mBeans);
		// The footer is added before setAdapter, as older ListView versions require.
		mListView.addFooterView(footerView);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!isItemLongClick) {
					Intent mIntent = new Intent();
					// With the footer the list has mBeans.size() + 1 rows. For 3 cards, positions
					// 0 to 2 are cards and position 3 is the footer.
					if (position == mBeans.size()) {
						mIntent.putExtra("verify_code", verifyCode);
						mIntent.setClass(MyBankCardActivity.this, AddCardActivity.class);
						startActivity(mIntent);
					} else {
						mIntent.putExtra("bank_card_bean", (Serializable) mBeans.get(position));
						mIntent.putExtra("verify_code", verifyCode);
						mIntent.setClass(MyBankCardActivity.this, WithDrawalActivity.class);
						startActivity(mIntent);
						finish();
					}
				}

			}
		});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// 底部添加银行卡项不可删除
				if (position >= mBeans.size()) {
					return false;
				}
				isItemLongClick = true;
				if (mBuilder == null) {
					mBuilder = new AlertDialog.Builder(MyBankCardActivity.this);
				}
				mBuilder
						.setTitle("提示")
						.setMessage("您确定要删除吗？\r\n")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								deleteBankCard(mBeans.get(position).getId(), position);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialog) {
								isItemLongClick = false;
							}
						})
						.show();
				// Returning false leaves the long press unconsumed, so a click may follow; the
				// flag set above makes that click do nothing.
				return false;
			}
		});
	}

	/**
	 * @Title:deleteBankCard
	 * @Description:删除银行卡
	 */
	private void deleteBankCard(final String bankCardId, final int position) {
		// The URL is ADD_BANK_CARDS with its MEMBER_ID placeholder replaced by the current member
		// id, then "/" and the card id.
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, InterfaceConstants.ADD_BANK_CARDS.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + "/" + bankCardId,
				"", new HttpRequestCallBack<Object>() {
					@Override
					public void onSuccessed(ResponseInfo<Object> responseInfo) {
						LogUtil.d("删除银行卡Success:" + responseInfo.result);
						try {
							JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
							if (jsonObject.getInt("returnCode") == 200) {
								try {
									// The local row is removed only after the server reports code
									// 200, so a failed request leaves the card in both places.
									WannaApp.getInstance().dbUtils.delete(BankCardBean.class, WhereBuilder.b().and("id", "=", bankCardId),

											new OnDbSucessListener() {
												@Override
												public void onSucess() {
													// position was captured when the dialog opened, and
													// the list shrinks only after the database delete
													// succeeds.
													mBeans.remove(position);
													mAdapter.notifyDataSetChanged();
													showToast("操作成功！");
												}

												@Override
												public void onFailde() {
													showToast("操作数据库失败！");
												}
											});
								} catch (DbException e) {
									e.printStackTrace();
								}
							} else {
								// Any other return code shows the server's returnMsg text.
								showToast(jsonObject.getString("returnMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailed(HttpException exception, String reason) {
						LogUtil.e("删除银行卡Fail:" + reason);
					}
				}, 0L);
	}

	@Override
	protected void onResume() {
		super.onResume();
		getData();
	}

	private void getData() {
		try {
			// A null result leaves the current list untouched; otherwise the list is replaced with
			// the result of a second findAll.
			if (WannaApp.getInstance().dbUtils.findAll(BankCardBean.class)!= null) {
				mBeans.clear();
				mBeans.addAll(WannaApp.getInstance().dbUtils.findAll(BankCardBean.class));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Runs even when loading failed, so the view always redraws from mBeans.
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.actionbar_layout_left:
			finish();
			break;

		default:
			break;
		}

	}

	private void initTitle() {
		titleBarWithAnim.setTitle("我的银行卡");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports result code 0 to any caller before closing.
				setResult(0);
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, NewHomePageActivity.class));
				MyBankCardActivity.this.finish();
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		// Kept in a field so onUnreadChanged can show the unread count on this menu entry.
		mTextView = new MySessionTextView(this);
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//点击对话聊天
				if (CommonMethodUtils.isLogined(mContext)) {
					// Chat opens only when isLogined reports a login.
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		//抽屉导航
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
			@Override
			public void onClick(View v) {             //抽屉导航页面
				startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
				MyBankCardActivity.this.finish();
			}
		});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}

	@Override
	protected boolean onUnreadChanged(int totalUnread, int customService) {
		// The count shown is totalUnread; customService is only passed on to the base class.
		mTextView.setSessionText(totalUnread);
		return super.onUnreadChanged(totalUnread, customService);
	}
}
