/*
 * Shows the coupons fetched from the server and lets the user set how many of each to send,
 * keeping a running total on the count button. Per-row plus and minus clicks arrive as callbacks
 * from the list adapter and from the drawer adapter. The count button opens a sliding drawer that
 * lists only the coupons with a nonzero count, sized to how many rows it holds. The send button
 * turns those rows into a request list and opens a dialog with three share channels. mDataList is
 * the master list; mDrawerDataList holds the same entry objects, so a count changed in one is seen
 * through the other. Every resume fetches the list again, which resets all counts and the total.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CouponHelperActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ExtremeMemberCouponAdapter;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.ExtremeMemberCouponDrawerAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCoupon;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponForAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.ExtremeMemberCouponSelected;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ExtremeMemberCouponUtil;
import com.jalvevo.wanna.utils.ShareWeiXinUtil;
import com.jalvevo.wanna.view.ExtremeMemberSendCouponDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.ArrayList;
import java.util.List;

//默认的发放数量为0 ，点击加按钮可增加发放数量。点击减按钮可减去发放数量
//统计按钮用于控制屏幕底部出现列表，显示发放优惠券的具体信息
//列表信息中的减法button 可以将当前信息清除
public class ExtremeMemberCouponListActivity extends BaseActivity {

    @BindView(R.id.extreme_member_coupons_list_listView)
    ListView mListView;

    @BindView(R.id.extreme_member_coupon_chosen_list)
    ListView mChosenCouponListView;

    /**
     * Master list with one wrapper per fetched coupon plus its send count. The list adapter is
     * given this same list instance, so the list is cleared and refilled rather than replaced.
     */
    private List<ExtremeMemberCouponForAdapter> mDataList = new ArrayList<>();

    /**
     * Holds the entries of mDataList whose count is above 0, as the same objects. The drawer
     * adapter reads this instance, so the list is only cleared and refilled, never reassigned.
     */
    private List<ExtremeMemberCouponForAdapter> mDrawerDataList = new ArrayList<>();

    //标题栏
    @BindView(R.id.extreme_member_coupons_list_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    /**
     * Created in initTitle and placed in the popup menu, so that onUnreadChanged can show the
     * unread count on it.
     */
    MySessionTextView mTextView;

    //红包帮助说明
    @BindView(R.id.extreme_member_coupons_list_coupon_help_tv)
    TextView mCouponHelperTv;

    @BindView(R.id.extreme_member_coupons_list_count_button)
    Button mCouponCountButton;

    @BindView(R.id.extreme_member_coupons_list_send_button)
    Button mSendCouponButton;

    @BindView(R.id.extreme_member_coupon_list_drawer)
    SlidingDrawer mSlidingDrawer;

    @BindView(R.id.extreme_member_coupons_background_layout)
    LinearLayout mDrawerBackGround;

    @BindView(R.id.extreme_member_coupon_drawer_handle)
    View mDrawerHandle;

    @BindView(R.id.extreme_member_coupon_drawer_close)
    ImageView mCloseImage;

    @BindView(R.id.extreme_member_coupon_drawer_clear)
    TextView mClearView;

    private ExtremeMemberCouponAdapter mExtremeMemberCouponAdapter;

    private ExtremeMemberCouponDrawerAdapter mExtremeMemberCouponDrawerAdapter;

    /**
     * The drawer's own layout params object. It is changed in place and set back on the drawer
     * whenever the drawer's height must follow its row count.
     */
    private ViewGroup.LayoutParams mContentParams;

    /**
     * Send count given to every freshly fetched coupon.
     */
    private int defaultSendCount = 0;

    //统计总共需要发放的特权数量
    private int sumOfSendCoupon = 0;

    //定义抽屉界面的item高度，和整个抽屉界面高度，根据高度进行调整
    private int mSlidingBottomHeight = 135;

    /**
     * Both heights are in dp and converted to pixels with the app's screen density. The drawer is
     * one bottom height plus one item height per row, capped at six rows.
     */
    private int mDrawerItemHeight = 55;

    /**
     * Rebuilt on each send click, and passed to whichever share channel the user picks.
     */
    private List<ExtremeMemberCouponSelected> mSendList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extreme_member_coupons_list);
        initTitle();
        // init creates both adapters, which the click listeners set up by initListener then use.
        init();
        initListener();
    }


    //获取我的一键营销类别列表 -- 适配器显示列表信息
    @Override
    protected void onResume() {
        super.onResume();
        // Refetching replaces the list and resets every count to the default, so an open drawer is
        // closed rather than left showing stale rows.
        getExtremeMemberCoupon();
        if (mSlidingDrawer.isOpened()) {
            mSlidingDrawer.close();
        }
    }

    private void initTitle(){
        titleBarWithAnim.setTitle("发 红 包");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Popup menu entries: back to the home page, chat sessions, and the navigation drawer.
        // Separator views sit between them.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天",
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The chat list opens only for a logged-in user; otherwise the tap does
                        // nothing.
                        if(CommonMethodUtils.isLogined(mContext))
                            startChatList();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // The extra asks the home page to show its drawer layout when it opens.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });

        //更多功能
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // When the activity was started with this extra, the session text view is left as it is.
        if (!getIntent().hasExtra("display_available_coupons")) {
            mTextView.setSessionText(totalUnread);
        }
        return super.onUnreadChanged(totalUnread, customService);
    }

    private void getExtremeMemberCoupon(){
        ExtremeMemberCouponUtil.getCoupon(this, new ExtremeMemberCouponUtil.FinishListener() {
            @Override
            public void onMyBonusSuccess(List<ExtremeMemberCoupon> result, String count) {
                // Each fetched coupon is wrapped with the default count. With a default of 0, the
                // filter below leaves the drawer list empty, and the total of 0 set afterwards
                // matches that.
                mDataList.clear();
                for (int i = 0; i < result.size(); i++) {
                    ExtremeMemberCouponForAdapter tempCoupon = new ExtremeMemberCouponForAdapter();
                    tempCoupon.setmExtremeMemberCoupon(result.get(i));
                    tempCoupon.setmSendCount(defaultSendCount);
                    mDataList.add(tempCoupon);
                }
                mDrawerDataList.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getmSendCount() > 0) {
                        mDrawerDataList.add(mDataList.get(i));
                    }
                }

                sumOfSendCoupon = 0;
                //根据总共数量，进行统计
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
                // The adapter already holds this same list, so the notify call is what makes it
                // redraw with the new rows.
                mExtremeMemberCouponAdapter.setmDataList(mDataList);
                mExtremeMemberCouponAdapter.notifyDataSetChanged();
                mLoadingDialog.dismiss();

            }

            @Override
            public void onMyBonusFailed() {
                mLoadingDialog.dismiss();
            }
        });
        // The loading dialog is shown once the request has started. Both the success and the
        // failure callback dismiss it.
        mLoadingDialog.show();
    }

    private void init(){
        //抽屉布局参数，用于调整高度
        mContentParams = mSlidingDrawer.getLayoutParams();

        //优惠券列表适配器
        mExtremeMemberCouponAdapter = new ExtremeMemberCouponAdapter(this, mDataList);

        // Each click reports the row's new count and its position in mDataList. The total moves by
        // exactly one per click rather than being summed again; for example, with counts 2 and 1,
        // a plus on the first row gives 3 and the total goes from 3 to 4.
        mExtremeMemberCouponAdapter.setmButtonClickSelector(new ExtremeMemberCouponAdapter.CouponButtonClickListener() {
            @Override
            public void plusButton(int couponCount, int position) {
                mDataList.get(position).setmSendCount(couponCount);
                mExtremeMemberCouponAdapter.notifyDataSetChanged();
                //统计加 合计按钮信息改变
                sumOfSendCoupon = sumOfSendCoupon + 1;
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
            }

            @Override
            public void reduceButton(int couponCount, int position) {
                mDataList.get(position).setmSendCount(couponCount);
                mExtremeMemberCouponAdapter.notifyDataSetChanged();
                //统计减 合计按钮信息改变
                sumOfSendCoupon = sumOfSendCoupon - 1;
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
            }
        });
        mListView.setAdapter(mExtremeMemberCouponAdapter);

         //抽屉适配器部分，类型为优惠券，显示需要发放的特权信息
        mExtremeMemberCouponDrawerAdapter = new ExtremeMemberCouponDrawerAdapter(this, mDrawerDataList);
        mExtremeMemberCouponDrawerAdapter.setType(ExtremeMemberCouponDrawerAdapter.CouponType.COUPON);
        // Here the position is an index into the drawer list. indexOf finds the matching master
        // entry, so both lists and both adapters stay in step.
        mExtremeMemberCouponDrawerAdapter.setmCouponDrawerButtonListener(new ExtremeMemberCouponDrawerAdapter.CouponDrawerButtonListener() {
            @Override
            public void plusButton(int couponCount, int position) {
                mDataList.get(mDataList.indexOf(mDrawerDataList.get(position))).setmSendCount(couponCount);
                mDrawerDataList.get(position).setmSendCount(couponCount);
                mExtremeMemberCouponAdapter.notifyDataSetChanged();
                mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();

                //统计加 合计按钮信息改变
                sumOfSendCoupon = sumOfSendCoupon + 1;
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
            }

            @Override
            public void reduceButton(int couponCount, int position) {
                // While the count stays above 0, only the counts change. At 0 the row is set to 0
                // in the master list and removed from the drawer.
                if (couponCount > 0 && position >= 0) {
                    mDataList.get(mDataList.indexOf(mDrawerDataList.get(position))).setmSendCount(couponCount);
                    mExtremeMemberCouponAdapter.notifyDataSetChanged();
                    mDrawerDataList.get(position).setmSendCount(couponCount);
                    mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
                }else{
                    mDataList.get(mDataList.indexOf(mDrawerDataList.get(position))).setmSendCount(0);
                    mExtremeMemberCouponAdapter.notifyDataSetChanged();
                    mDrawerDataList.remove(position);
                    if (!mDrawerDataList.isEmpty()) {
                        //改变抽屉高度
                        if (mDrawerDataList.size() < 6){
                            mContentParams.height = mContentParams.height - DisplayUtil.dip2px(mDrawerItemHeight, WannaApp.getInstance().mScreenDensity);
                            mSlidingDrawer.setLayoutParams(mContentParams);
                        }
                    } else {
                        // Once the last row is removed, the drawer closes and the background is
                        // hidden.
                        mSlidingDrawer.close();
                        mDrawerBackGround.setVisibility(View.GONE);
                    }
                    mExtremeMemberCouponAdapter.notifyDataSetChanged();
                    mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
                }
                //统计减 合计按钮信息改变
                sumOfSendCoupon = sumOfSendCoupon - 1;
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
            }
        });
        mChosenCouponListView.setAdapter(mExtremeMemberCouponDrawerAdapter);
        mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
        // The drawer and its dimming background stay hidden until the count button opens them.
        mSlidingDrawer.setVisibility(View.GONE);
        mDrawerBackGround.setVisibility(View.GONE);
    }

    private void initListener(){
        mDrawerBackGround.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch, so the list behind cannot be used while the
                // background is visible.
                return true;
            }
        });

        mCouponCountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断mSlidingDrawer的状态
                if (!mSlidingDrawer.isOpened() && !mSlidingDrawer.isMoving()) {
                    //将需要进行发放的类型抽取出来
                    mDrawerDataList.clear();
                    for (int i = 0; i < mDataList.size(); i++) {
                        if (mDataList.get(i).getmSendCount() > 0) {
                            mDrawerDataList.add(mDataList.get(i));
                        }
                    }
                    mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
                    // With no coupon selected, the drawer does not open.
                    if (!mDrawerDataList.isEmpty()) {
                        //更改mSlidingDrawer的高度，根据内容来增加高度
                        if (mDrawerDataList.size() < 7) {
                            mContentParams.height = mDrawerDataList.size()
                                    * DisplayUtil.dip2px(mDrawerItemHeight
                                    ,WannaApp.getInstance().mScreenDensity) + DisplayUtil.dip2px(mSlidingBottomHeight,WannaApp.getInstance().mScreenDensity);
                            mSlidingDrawer.setLayoutParams(mContentParams);
                        }else{
                            mContentParams.height = DisplayUtil.dip2px(mDrawerItemHeight
                                    ,WannaApp.getInstance().mScreenDensity) * 6 + DisplayUtil.dip2px(mSlidingBottomHeight,WannaApp.getInstance().mScreenDensity);
                            mSlidingDrawer.setLayoutParams(mContentParams);
                        }
                        //打开列表栏
                        mSlidingDrawer.setVisibility(View.VISIBLE);
                        mSlidingDrawer.open();
                        mDrawerBackGround.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is hidden right after the close animation starts, together with its
                // background.
                mSlidingDrawer.animateClose();
                mSlidingDrawer.setVisibility(View.GONE);
                mDrawerBackGround.setVisibility(View.GONE);
            }
        });

        mCouponHelperTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent helperIntent = new Intent(ExtremeMemberCouponListActivity.this, CouponHelperActivity.class);
                helperIntent.putExtra("url", "http://source.shop.example/html/help/index_f_hb.html");
                startActivity(helperIntent);
            }
        });

        mClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击清除按钮，清除所有数据信息，将所有数据类型发放数量刷新为0，将合计数量刷新为0
                mSlidingDrawer.animateClose();
                mDrawerBackGround.setVisibility(View.GONE);
                //清空抽屉数据并重置发放数量
                mDrawerDataList.clear();
                mExtremeMemberCouponDrawerAdapter.notifyDataSetChanged();
                for (int i = 0; i < mDataList.size(); i++) {
                    mDataList.get(i).setmSendCount(0);
                }
                mExtremeMemberCouponAdapter.notifyDataSetChanged();
                sumOfSendCoupon = 0;
                mCouponCountButton.setText("合计" + sumOfSendCoupon + "张");
            }
        });

        mSendCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is rebuilt from the master list, so sending uses the current
                // counts even if the drawer was never opened.
                mDrawerDataList.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getmSendCount() > 0) {
                        mDrawerDataList.add(mDataList.get(i));
                    }
                }
                // With no coupon selected, no dialog opens.
                if (!mDrawerDataList.isEmpty()) {
                    mSendList.clear();
                    for (int j = 0; j < mDrawerDataList.size(); j++) {
                        ExtremeMemberCouponSelected temp = new ExtremeMemberCouponSelected();
                        // Each request entry carries the count as a string together with the
                        // coupon's category id.
                        temp.setApplyCount("" + mDrawerDataList.get(j).getmSendCount());
                        temp.setCouponCategoryId(mDrawerDataList.get(j).getmExtremeMemberCoupon().getCouponCategoryId());
                        mSendList.add(temp);
                    }
                    //打开发放特权的弹窗
                    final ExtremeMemberSendCouponDialog extremeMemberSendCouponDialog = new ExtremeMemberSendCouponDialog(ExtremeMemberCouponListActivity.this);
                    extremeMemberSendCouponDialog.setmSelector(new ExtremeMemberSendCouponDialog.SendDialogClickSelector() {
                        //点击消息发送
                        @Override
                        public void messageClicked() {
                            // Each of the three channels requests its own share URL for mSendList.
                            // On success the share starts and the dialog closes. On failure a
                            // toast is shown and the dialog stays open, so the user can pick
                            // another channel.
                            ExtremeMemberCouponUtil.getMyExtremeMemberCouponsMessageUrl(ExtremeMemberCouponListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
                                @Override
                                public void onSuccess(String url, String content, String distributionId, String couponCount) {
                                    ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
                                    shareWeiXinUtil.shareMessage(ExtremeMemberCouponListActivity.this, url, couponCount, content);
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
                            ExtremeMemberCouponUtil.getMyExtremeMemberCouponsWeiXinUrl(ExtremeMemberCouponListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
                                @Override
                                public void onSuccess(String url, String content, String distributionId, String couponCount) {
                                    String tempMsg = "";
                                    // An empty content string is replaced with a fixed title
                                    // before sharing to WeChat.
                                    if (CommonMethodUtils.isEmpty(content)) {
                                        tempMsg= "示例商城-红包";
                                    } else {
                                        tempMsg = content;
                                    }
                                    ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
                                    shareWeiXinUtil.wechatShare(ExtremeMemberCouponListActivity.this, url, tempMsg, couponCount);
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
                            ExtremeMemberCouponUtil.getMyExtremeMemberCouponsFriendUrl(ExtremeMemberCouponListActivity.this, mSendList, new ExtremeMemberCouponUtil.SendFinishListener() {
                                @Override
                                public void onSuccess(String url, String content, String distributionId, String couponCount) {
                                    ShareWeiXinUtil shareWeiXinUtil = new ShareWeiXinUtil();
                                    shareWeiXinUtil.friendShare(ExtremeMemberCouponListActivity.this, url, content, couponCount);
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

        // Covers every way the drawer closes, including close() in onResume and closing by drag,
        // so that the drawer and its background are always hidden once it is closed.
        mSlidingDrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
            @Override
            public void onDrawerClosed() {
                mSlidingDrawer.setVisibility(View.GONE);
                mDrawerBackGround.setVisibility(View.GONE);
            }
        });
    }
}
