/*
 * Shows the help and feedback screen: a title bar popup menu, a list of question categories
 * fetched from the server, and a bottom bar that opens FeedbackActivity. onCreate sets the layout,
 * then initTitle builds the menu and initView attaches the adapter to the middleBeans list.
 * showByConnectedStatus then either requests the categories or, when offline, shows a dialog whose
 * button finishes the activity. The response callback appends categories to middleBeans, the same
 * list the row click handler indexes, and then notifies the adapter. Tapping a row passes that
 * category to QuestionActivity as a Serializable extra.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.HelpListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionBaseBean;
import com.jalvevo.wanna.bean.navigationDrawer.QuestionMiddleBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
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
 * 帮助与反馈
 */

public class SettingHelpActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.setting_help_title_layout)
	TitleBarWithAnim titleBarWithAnim;
	@BindView(R.id.rela_feedback_bottom)
	RelativeLayout rela_bottom;
	@BindView(R.id.list_question)
	ListView mListView;
	private HelpListAdapter mAdapter;
	/**
	 * Handed to the adapter and read by the row click handler; the response appends to this list
	 * instead of replacing the reference.
	 */
	private List<QuestionMiddleBean> middleBeans = new ArrayList <>();
	private QuestionBaseBean questionBaseBean;
	/**
	 * Kept in a field so onUnreadChanged can update the count this menu entry shows.
	 */
	MySessionTextView mTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_help);
		initTitle();
		initView();
		showByConnectedStatus();
	}

	private void initTitle() {
		titleBarWithAnim.setTitle("帮助与反馈");
		titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(mContext, NewHomePageActivity.class));
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		mTextView = new MySessionTextView(this);
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When the user is not logged in, tapping the chat entry does nothing here.
				if(CommonMethodUtils.isLogined(mContext)) {
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
				finish();
			}
		});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
	}

	private void initView() {
		rela_bottom.setOnClickListener(this);
		// The adapter starts on the empty list, so no rows appear until a successful response.
		mAdapter = new HelpListAdapter(mContext, middleBeans);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
				Intent mIntent = new Intent();
				mIntent.setClass(SettingHelpActivity.this, QuestionActivity.class);
				Bundle bundle = new Bundle();
				// The row position indexes middleBeans directly, and the bean is stored under the
				// key middleBean.
				bundle.putSerializable("middleBean", (Serializable) middleBeans.get(position));
				mIntent.putExtras(bundle);
				startActivity(mIntent);
			}
		});
	}

	private void showByConnectedStatus() {
		// Connectivity is checked once at creation; when offline no request is sent and the screen
		// waits for the dialog button.
		if (HttpUtil.isNetworkConnected(mContext)) {
			getQuestionsData();
		} else {
			new AlertDialog.Builder(mContext).setTitle("提示").setMessage("暂无网络连接，请连接网络后重试!")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						finish();
					}
				}).show();
		}
	}

	private void getQuestionsData() {
		HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.QUESTIONS, "",
				new HttpRequestCallBack(mContext, mLoadingDialog) {
					@Override
					public void onSuccessed(ResponseInfo responseInfo) {
						LogUtil.d("问题类别数据：" + responseInfo.result);
						try {
							JSONObject resultObject = new JSONObject(responseInfo.result.toString());
							// The body is parsed twice: first with org.json to read returnCode,
							// then with Gson into QuestionBaseBean. A missing returnCode throws
							// JSONException, which is caught, so nothing changes on screen.
							int status = resultObject.getInt("returnCode");
							if (status == 200) {
								// The feedback bar is made visible only on a 200 response.
								rela_bottom.setVisibility(View.VISIBLE);
								questionBaseBean = new Gson().fromJson(responseInfo.result.toString(), QuestionBaseBean.class);
								// Entries are appended; the request runs only from onCreate, so
								// each screen instance loads them once.
								middleBeans.addAll(questionBaseBean.getReturnData());
								mAdapter.notifyDataSetChanged();
							} else {
								// For any other code, the server's returnMsg is shown as a toast
								// and the list stays empty.
								showToast(resultObject.getString("returnMsg"));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					@Override
					public void onFailed(HttpException exception, String reason) {
						// On failure the error is only logged, leaving the list empty and the
						// feedback bar unchanged.
						LogUtil.e("问题类别数据：" + reason);
					}
				}, 0);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		int id = v.getId();
		switch (id) {
			// Only the feedback bar has a case; any other id falls through to default and does
			// nothing.
			case R.id.rela_feedback_bottom:
				mIntent.setClass(this, FeedbackActivity.class);
				startActivity(mIntent);
				break;
			default:
				break;
		}
	}
	@Override
	protected boolean onUnreadChanged(int unread, int unreadCustomService) {
		// Chat and customer-service counts are summed for one badge, for example 4 plus 0 shows 4.
		int num = unread+unreadCustomService;
		mTextView.setSessionText(num);
		return super.onUnreadChanged(unread, unreadCustomService);
	}
}
