/*
 * Screen for choosing how many of each discount card to send and then sharing them. Each resume
 * refetches the card list into mDataList with every count set to defaultSendCount. Plus and minus
 * buttons on the main list and in the sliding drawer edit those counts and move the running total
 * shown on the count button. Pressing the count button rebuilds mDrawerDataList from the entries
 * whose count is above zero, sizes the drawer to fit, and opens it over a touch-blocking
 * background. The send button turns the selected entries into mSendList and opens a dialog with
 * three choices; each choice requests a share link for that list before sharing it.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CouponHelperActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ExtremeMemberCouponDrawerAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ExtremeMemberDiscountAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponForAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponSelected;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ExtremeMemberCouponUtil;
import com.jalvevo.wanna.utils.ShareWeiXinUtil;
import com.jalvevo.wanna.view.ExtremeMemberSendCouponDialog;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as an XListView listener, but refresh, load-more and its own onClick do nothing.
 * Every real handler is an anonymous listener set up in initTitle and initListener.
 */
@Instrumented
public class ExtremeMemberDiscountListActivity extends BaseActivity implements OnClickListener, XListView.IXListViewListener {

	@BindView(R.id.extreme_member_discount_list_listView)
	ListView mListView;
	@BindView(R.id.extreme_member_discount_chosen_list)
	ListView mChosenCouponListView;
	@BindView(R.id.extreme_member_discount_list_titlebar)
	TitleBarWithAnim titleBarWithAnim;
	@BindView(R.id.extreme_member_discount_list_coupon_help_tv)
	TextView mCouponHelperTv;
	@BindView(R.id.extreme_member_discount_list_count_button)
	Button mCouponCountButton;
	@BindView(R.id.extreme_member_discount_list_send_button)
	Button mSendCouponButton;
	@BindView(R.id.extreme_member_discount_list_drawer)
	SlidingDrawer mSlidingDrawer;
	@BindView(R.id.extreme_member_discount_background_layout)
	LinearLayout mDrawerBackGround;
	@BindView(R.id.extreme_member_discount_drawer_handle)
	View mDrawerHandle;
	@BindView(R.id.extreme_member_discount_drawer_close)
	ImageView mCloseImage;
	@BindView(R.id.extreme_member_discount_drawer_clear)
	TextView mClearView;

	MySessionTextView mTextView;

	/**
	 * Backing list of the main adapter; each entry wraps one fetched card plus the count picked
	 * for it.
	 */
	private List<ExtremeMemberCouponForAdapter> mDataList = new ArrayList<>();
	/**
	 * Subset of mDataList entries with a count above zero, shown in the drawer. It holds the same
	 * objects, so a count set through either list is seen in both.
	 */
	private List<ExtremeMemberCouponForAdapter> mDrawerDataList = new ArrayList<>();
	// 控制每张优惠券的默认发放数量
	private int defaultSendCount = 0;
	/**
	 * Running total shown on the count button. It moves by one per plus or minus press instead of
	 * being recomputed from the counts, and it is reset to 0 on refresh and on clear.
	 */
	private int sumOfSendCoupon = 0;
	private int mSlidingBottomHeight = 135; // drawer下方的布局的高度 dp
	private int mDrawerItemHeight = 55; // drawer上方的提示一条优惠劵所占的高度 dp
	/**
	 * The drawer's own LayoutParams object, captured once in init. Its height is edited in place
	 * and then reapplied with setLayoutParams.
	 */
	private ViewGroup.LayoutParams mContentParams;
	private ExtremeMemberDiscountAdapter mExtremeMemberCouponAdapter;
	private ExtremeMemberCouponDrawerAdapter mExtremeMemberCouponDrawerAdapter;
	private LoadingDialog mLoadingDialog;
	/**
	 * Request payload for the share calls. It is rebuilt on each send press and read by whichever
	 * share choice is clicked.
	 */
	private List<ExtremeMemberCouponSelected> mSendList = new ArrayList<>();

	/**
	 * init reads the bound drawer's layout params and initListener attaches to the bound views, so
	 * both must run after setContentView.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extreme_member_discount_list);
		mLoadingDialog = new LoadingDialog(this);
		initTitle();
		init();
		initListener();
	}

	/**
	 * Reloading on every resume replaces mDataList and resets the picked counts once the response
	 * arrives. An open drawer is closed so it does not show stale selections.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        getExtremeMemberDiscount();
		if (mSlidingDrawer.isOpened()) {
			mSlidingDrawer.close();
		}
    }

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * Builds the title bar's popup menu with three entries: go home, open the chat list, and
	 * return home with the ShowDrawerLayout extra set. The home and drawer entries also finish
	 * this screen.
	 */
	private void initTitle(){
	{
		titleBarWithAnim.setTitle("发打折卡");
		titleBarWithAnim.setOnLeftClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20,
				"返 回 首 页", new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(mContext, NewHomePageActivity.class));
						finish();
					}
				});
		titleBarWithAnim.addPopupWindowButtomView();
		//添加聊天，包含红点  
		mTextView = new MySessionTextView(this);
		// mTextView is the badge view that onUnreadChanged updates with the unread chat count.
		titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a login, the chat entry does nothing.
				if(CommonMethodUtils.isLogined(mContext))
				{
					startChatList();
				}
			}
		});
		titleBarWithAnim.addPopupWindowButtomView();	
		titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer,20, "抽 屉 导 航", new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext,NewHomePageActivity.class).putExtra("ShowDrawerLayout",true));
				finish();
			}
		});
		titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);		
	}
}


	/**
	 * The unread count is written to the menu badge only when the launching intent lacks the
	 * display_available_coupons extra. The base handling runs in both cases.
	 */
	@Override
	protected boolean onUnreadChanged(int totalUnread,int customService) 
	{
		//判断是否需要更新聊天消息未读个数
		if(!getIntent().hasExtra("display_available_coupons"))
		{
			mTextView.setSessionText(totalUnread);			
		}
		return super.onUnreadChanged(totalUnread, customService);
	}

	/**
	 * 获取极致会员的优惠券列表
	 */
	private void getExtremeMemberDiscount() {
		// On success, mDataList is rebuilt from the response in order, with each count set to
		// defaultSendCount. The drawer list is then refilled with entries above zero, so with
		// defaultSendCount at 0 it ends up empty.
		ExtremeMemberCouponUtil.getDiscount(this, new ExtremeMemberCouponUtil.FinishListener() {
			@Override
			public void onMyBonusSuccess(List<ExtremeMemberCoupon> mExtremeMemberCoupons, String total) {
				mDataList.clear();
				for(int i = 0; i < mExtremeMemberCoupons.size(); i++){
					ExtremeMemberCouponForAdapter tempCoupon = new ExtremeMemberCouponForAdapter();
					tempCoupon.setmExtremeMemberCoupon(mExtremeMemberCoupons.get(i));
					// 此次默认显示的数量
					tempCoupon.setmSendCount(defaultSendCount);
					mDataList.add(tempCoupon);
				}
				mDrawerDataList.clear();
				for(int i = 0; i < mDataList.size(); i++){
					if(mDataList.get(i).getmSendCount() > 0){
						mDrawerDataList.add(mDataList.get(i));
					}
				}

				// The total is set to 0 instead of being summed, which agrees with the rebuilt
				// counts while defaultSendCount is 0.
				sumOfSendCoupon = 0;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
				mExtremeMemberCouponAdapter.setmDataList(mDataList);
				mExtremeMemberCouponAdapter.notifyDataSetChanged();
				mLoadingDialog.dismiss();
			}

			@Override
			public void onMyBonusFailed() {
				// On failure the old list stays on screen; only the loading dialog is removed.
				mLoadingDialog.dismiss();
			}
		});
		mLoadingDialog.show();
	}

	private void init() {

		mContentParams = mSlidingDrawer.getLayoutParams();

		mExtremeMemberCouponAdapter = new ExtremeMemberDiscountAdapter(this, mDataList);
		// The adapter reports the new count for a row. The activity stores it and moves the total
		// by one, so each callback must match exactly one press.
		mExtremeMemberCouponAdapter.setmButtonClickSelector(new ExtremeMemberDiscountAdapter.CouponButtonClickSelector() {
			@Override
			public void plusButton(int sendCount, int currentPosition) {
				mDataList.get(currentPosition).setmSendCount(sendCount);
				mExtremeMemberCouponAdapter.notifyDataSetChanged();

				sumOfSendCoupon++;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
			}

			@Override
			public void reduceButton(int sendCount, int currentPosition) {
				mDataList.get(currentPosition).setmSendCount(sendCount);
				mExtremeMemberCouponAdapter.notifyDataSetChanged();

				sumOfSendCoupon--;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
			}
		});
		mListView.setAdapter(mExtremeMemberCouponAdapter);

		mExtremeMemberCouponDrawerAdapter = new ExtremeMemberCouponDrawerAdapter(this, mDrawerDataList);
		mExtremeMemberCouponDrawerAdapter.setType(ExtremeMemberCouponDrawerAdapter.CouponType.DISCOUNT);
		// Drawer positions index mDrawerDataList, so each handler maps the entry back to its row
		// in mDataList with indexOf before storing the count there.
		mExtremeMemberCouponDrawerAdapter.setmCouponDrawerButtonListener(new ExtremeMemberCouponDrawerAdapter.CouponDrawerButtonListener() {
			@Override
			public void plusButton(int sendCount, int currentPosition) {
				mDataList.get(mDataList.indexOf(mDrawerDataList.get(currentPosition))).setmSendCount(sendCount);
				mDrawerDataList.get(currentPosition).setmSendCount(sendCount);
				mExtremeMemberCouponAdapter.notifyDataSetChanged();
				mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();

				sumOfSendCoupon++;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
			}

			@Override
			public void reduceButton(int sendCount, int currentPosition) {
				// A positive count just updates both lists. Otherwise the row's count in mDataList
				// becomes 0 and the entry is removed from the drawer.
				if(sendCount > 0 && currentPosition >= 0){
					mDataList.get(mDataList.indexOf(mDrawerDataList.get(currentPosition))).setmSendCount(sendCount);
					mExtremeMemberCouponAdapter.notifyDataSetChanged();

					mDrawerDataList.get(currentPosition).setmSendCount(sendCount);
					mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
				}else{
					mDataList.get(mDataList.indexOf(mDrawerDataList.get(currentPosition))).setmSendCount(0);
					mExtremeMemberCouponAdapter.notifyDataSetChanged();

					// 数量减为0时，要删除条目，并重新计算高度
					mDrawerDataList.remove(currentPosition);
					// The drawer shrinks by one item height only below six entries, because its
					// opened height is capped at six items. Example, if dip2px gives 110 for 55 dp
					// and 270 for 135 dp: three entries open at 3*110+270 = 600 px, and removing
					// one gives 600-110 = 490, which equals 2*110+270. With eight entries, the cap
					// of 6*110+270 = 930 holds until the count drops from six to five, which gives
					// 820.
					if(!mDrawerDataList.isEmpty()){
						// 条目数小于6时，重新布局高度
						if(mDrawerDataList.size() < 6){
							mContentParams.height = mContentParams.height - DisplayUtil.dip2px(mDrawerItemHeight, WannaApp.getInstance().mScreenDensity);
							mSlidingDrawer.setLayoutParams(mContentParams);
						}
					}else{
						// Removing the last entry closes the drawer and hides the background.
						mSlidingDrawer.close();
						mDrawerBackGround.setVisibility(View.GONE);
					}

					mExtremeMemberCouponAdapter.notifyDataSetChanged();
					mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
				}

				// Runs after both branches, so the total drops by one per press.
				sumOfSendCoupon--;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
			}
		});
		mChosenCouponListView.setAdapter(mExtremeMemberCouponDrawerAdapter);
		mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();

		// 其初始状态应是不可见的
		mSlidingDrawer.setVisibility(View.GONE);
		mDrawerBackGround.setVisibility(View.GONE);
	}

	private void initListener() {
		// 背景层拦截所有触摸事件
		mDrawerBackGround.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every touch keeps the list beneath from reacting while the background
				// is showing.
				return true;
			}
		});

		mCouponCountButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Presses are ignored while the drawer is open or moving, so they cannot rebuild
				// or resize it mid-animation.
				if (!mSlidingDrawer.isOpened() && !mSlidingDrawer.isMoving()) {
					mDrawerDataList.clear();
					for (int i = 0; i < mDataList.size(); i++) {
						if (mDataList.get(i).getmSendCount() > 0) {
							mDrawerDataList.add(mDataList.get(i));
						}
					}

					mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();

					// With no count above zero, nothing opens.
					if (!mDrawerDataList.isEmpty()) {
						// 条目数小于7时，重新布局高度
						if (mDrawerDataList.size() < 7) {
							// Height is one item row per entry plus the fixed bottom area; for
							// example, 4 entries give 4*dip2px(55)+dip2px(135).
							mContentParams.height = mDrawerDataList.size() * DisplayUtil.dip2px(mDrawerItemHeight, WannaApp.getInstance().mScreenDensity) + DisplayUtil.dip2px(mSlidingBottomHeight, WannaApp.getInstance().mScreenDensity);
							mSlidingDrawer.setLayoutParams(mContentParams);
						} else {
							// 条目数大于6时，被拖动的层的高度应为固定值6个条目的高度
							mContentParams.height = 6 * DisplayUtil.dip2px(mDrawerItemHeight, WannaApp.getInstance().mScreenDensity) + DisplayUtil.dip2px(mSlidingBottomHeight, WannaApp.getInstance().mScreenDensity);
							mSlidingDrawer.setLayoutParams(mContentParams);
						}

						// The drawer starts GONE from init, so it is made visible before open.
						mSlidingDrawer.setVisibility(View.VISIBLE);
						mSlidingDrawer.open();
						mDrawerBackGround.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		mCloseImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The close button hides the drawer before the close animation runs; the close
				// listener below hides it again once closed.
				mSlidingDrawer.setVisibility(View.GONE);
				mSlidingDrawer.animateClose();
				mDrawerBackGround.setVisibility(View.GONE);
			}
		});

		// Opens the help page in CouponHelperActivity, passing its address in the url extra.
		mCouponHelperTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent couponHelperIntent = new Intent(ExtremeMemberDiscountListActivity.this, CouponHelperActivity.class);
				couponHelperIntent.putExtra("url", "http://coupon-help.example/index_dzk.html");
				startActivity(couponHelperIntent);
			}
		});

		mClearView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing empties the drawer, sets every count in mDataList to 0 and resets the
				// total, so the total and the counts agree again.
				mSlidingDrawer.animateClose();
				mDrawerBackGround.setVisibility(View.GONE);

				mDrawerDataList.clear();
				mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
				for(int i = 0; i < mDataList.size(); i++){
					mDataList.get(i).setmSendCount(0);
				}
				mExtremeMemberCouponAdapter.notifyDataSetChanged();

				sumOfSendCoupon = 0;
				mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
			}
		});

		mSendCouponButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is rebuilt from the counts, so it reflects presses made on the
				// main list even if the drawer was never opened.
				mDrawerDataList.clear();
				for (int i = 0; i < mDataList.size(); i++) {
					if (mDataList.get(i).getmSendCount() > 0) {
						mDrawerDataList.add(mDataList.get(i));
					}
				}

				if (!mDrawerDataList.isEmpty()) {
					mSendList.clear();
					for (int i = 0; i < mDrawerDataList.size(); i++) {
						ExtremeMemberCouponSelected temp = new ExtremeMemberCouponSelected();
						// applyCount is sent as the count in string form, paired with the card's
						// category id.
						temp.setApplyCount("" + mDrawerDataList.get(i).getmSendCount());
						temp.setCouponCategoryId(mDrawerDataList.get(i).getmExtremeMemberCoupon().getCouponCategoryId());
						mSendList.add(temp);
					}

					ExtremeMemberSendCouponDialog extremeMemberSendCouponDialog = new ExtremeMemberSendCouponDialog(ExtremeMemberDiscountListActivity.this);
					// Each of the three choices requests a share link for mSendList and shares it.
					// The dialog is dismissed only on success; a failure shows a toast and leaves
					// the dialog open.
					extremeMemberSendCouponDialog.setmSelector(new ExtremeMemberSendCouponDialog.SendDialogClickSelector() {
						@Override
						public void messageClicked() {
							ExtremeMemberCouponUtil.getMyExtremeMemberCouponsMessageUrl(ExtremeMemberDiscountListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
								@Override
								public void onSuccess(String url, String shareMessage, String distributionId, String shareTitle) {
									ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
									shareWeiXinUtil.shareMessage(ExtremeMemberDiscountListActivity.this, url, shareTitle, shareMessage);
									extremeMemberSendCouponDialog.dismiss();
								}

								@Override
								public void onFailed() {
									showToast("获取红包失败");
								}
							});
						}

						@Override
						public void weixinClicked() {
							ExtremeMemberCouponUtil.getMyExtremeMemberCouponsWeiXinUrl(ExtremeMemberDiscountListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
								@Override
								public void onSuccess(String url, String shareMessage, String distributionId, String shareTitle) {
									ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
									// Only this channel substitutes a fixed text when the returned
									// share message is empty.
									shareMessage = CommonMethodUtils.isEmpty(shareMessage) ? "示例-红包" : shareMessage;
									shareWeiXinUtil.wechatShare(ExtremeMemberDiscountListActivity.this, url, shareMessage, shareTitle);
									extremeMemberSendCouponDialog.dismiss();
								}

								@Override
								public void onFailed() {
									showToast("获取红包失败");
								}
							});
						}

						@Override
						public void friendClicked() {
							ExtremeMemberCouponUtil.getMyExtremeMemberCouponsFriendUrl(ExtremeMemberDiscountListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
								@Override
								public void onSuccess(String url, String shareMessage, String distributionId, String shareTitle) {
									ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
									shareWeiXinUtil.friendShare(ExtremeMemberDiscountListActivity.this, url, shareMessage, shareTitle);
									extremeMemberSendCouponDialog.dismiss();
								}

								@Override
								public void onFailed() {
									showToast("获取红包失败");
								}
							});
						}
					});
					extremeMemberSendCouponDialog.show();
				}
			}
		});

		// 当Drawer被收起时，背景色的view也要变得不可见
		mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			// Fires for any close, including a drag by the user, so the drawer and background end
			// up GONE however the drawer was closed.
			@Override
			public void onDrawerClosed() {
				mSlidingDrawer.setVisibility(View.GONE);
				mDrawerBackGround.setVisibility(View.GONE);
			}
		});
	}
}
