/*
 * Shows the user's discount cards in a pull-to-refresh list and, in selection mode, lets one card
 * or the member discount be picked and returned as the activity result. onCreate registers with
 * the dispatcher, builds the title bar, reads the payment info and mode flags from the intent, and
 * wires the list. Each fetch goes through PropertyActionCreator with that payment info. onEvent
 * takes the store change, refills mDataList in place, records the first index of each card state
 * and refreshes the adapter. The adapter reads the activity's selection, mode flag and first-index
 * fields while drawing rows. The confirm button or the back key decides which extras go back to
 * the caller.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.PropertyActionCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.PropertyStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DiscountCardUtils;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CommonTipDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 打折卡列表界面
 */
@Instrumented
public class DiscountCardListActivity extends BaseActivity implements
        View.OnClickListener, XListView.IXListViewListener {

    @BindView(R.id.my_coupons_list_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.my_coupons_list_listView)
    XListView mListView;
    @BindView(R.id.my_coupon_confirm_btn)
    Button mConfirmBtn;

    /**
     * Created in initListener over the same list object as mDataList. onEvent therefore clears and
     * refills that list rather than replacing it.
     */
    private DiscountListAdapter mAdapter;
    //存放所有的打折卡
    private List<DiscountCardBean.DiscountCard> mDataList = new ArrayList<>();
    //存放orderConfirmActivity传递过来的值，传递回服务器去查询打折卡
    private List<PayInfoBean> payInfoBeanList = new ArrayList<>();
    /**
     * 记录选中的item下标
     */
    public int mSelectedItemIdx = -1;
    /**
     * 标记是否是从orderconfirm界面跳转过来的,且能选择可用的打折卡
     */
    public boolean mFromOrderConfirm = false;

    /**
     * Shows the unread chat count inside the title bar popup and is updated in onUnreadChanged.
     */
    private MySessionTextView mTextView;
    //第一个已使用的打折卡下标=-1
    private int mFirstUsedIdx = -1;
    //第一个已领取的打折卡下标=-1
    private int mFirstGetIdx = -1;
    //第一个已失效的打折卡下标=-1
    private int mFirstInvalidIdx = -1;
    //第一个即将过期的打折卡下标=-1
    private int mFirstToInvalidIdx = -1;
    //服务端第一个已占用的打折卡
    private int mFirstOccupiedIdx = -1;
    //打折工具
    private DiscountCardUtils mDiscountCardUtils;
    /**
     * Created on the first confirm that picks a card over the member discount, then reused. Its
     * content and both buttons are set again on every use.
     */
    private CommonTipDialog mTipDialog;
    //会员折扣
    private BigDecimal memberDiscount ;
    /**
     * Set by isVip. When true, index 0 of mDataList is the member discount row that onEvent adds,
     * so every selection index counts that row.
     */
    private boolean  isMember = false;
    /**
     * Registration happens before initContent, so the store change from any fetch started there
     * can reach onEvent. initContent also runs before initListener, so the confirm button may
     * already be hidden when its listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons_list);
        Dispatcher.get().register(this);
        Dispatcher.get().register(PropertyStore.get());
        initTitle();
        initContent();
        initListener();
    }

    /**
     * The title bar menu has back, home, chat and drawer entries. The home and drawer entries both
     * start NewHomePageActivity and finish this screen; the drawer entry adds the ShowDrawerLayout
     * extra.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("打 折 卡");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //客户服务
                if (CommonMethodUtils.isLogined(mContext)) {
                    // Chat opens only for a logged-in user; otherwise the tap does nothing.
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }
    /**
     * Parses the member discount from UserAccountStore; a parse failure is printed and leaves
     * memberDiscount unchanged, null on the first call. A value below 1, such as 0.85, marks a
     * member and preselects index 0, the member row. A value of 1 or more leaves isMember false.
     */
    private boolean isVip(){
         try { memberDiscount = new BigDecimal(UserAccountStore.get().getMemberDiscount());
         } catch (Exception e) {
             e.printStackTrace();
         }
        //判断是否是会员
        if(memberDiscount != null && memberDiscount.compareTo(BigDecimal.ONE)<0){//会员
            isMember = true;
            mSelectedItemIdx = 0;
        }
        return isMember;
    }

    private void initContent() {
        isVip();//初始化VIP判断
        // This list is sent unchanged with every fetch, including refreshes.
        if (getIntent().hasExtra("payInfoBeanList")) {
            payInfoBeanList.addAll((List<PayInfoBean>) getIntent().getSerializableExtra("payInfoBeanList"));
        }
        //由orderConfirmActivity跳转过来的时候
        if (getIntent().hasExtra("get_usable_discountcard")) {
            // get_usable_discountcard alone fetches the cards but makes the screen view-only: the
            // confirm button is hidden and selection mode is turned off. Only when
            // display_available_coupons is also present does selection stay on.
            mFromOrderConfirm = true;
            if (!getIntent().hasExtra("display_available_coupons")) {
                mConfirmBtn.setVisibility(View.GONE);
                mFromOrderConfirm = false;
            }
            getDiscountCardList();
        }

    }

    private void initListener() {
        mConfirmBtn.setOnClickListener(this);
        // Paging is off. A pull refresh reloads the whole list with the same payment info.
        mListView.setPullLoadEnable(false);
        //是否自动加载
        mListView.setAutoLoadMore(true);
        //是否可上拉刷新
        mListView.setPullRefreshEnable(true);
        // xlistview刷新接口回调
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        mAdapter = new DiscountListAdapter(mContext, mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Clicks change the selection only in selection mode. For example, tapping list
                // position 3 selects mDataList index 2, and tapping it again clears the selection
                // to -1. Occupied cards (state 50) are refused with a toast and leave the current
                // selection as it was.
                if (mFromOrderConfirm) {
                    // 减去列表头部占用的位置
                    int _pos = position - 1;
                    if (_pos < 0) return;
                    if (mDataList.get(_pos).getDiscountCardState() == 50) {
                        showToast("此打折卡已被占用");
                    } else {
                        if (mSelectedItemIdx == _pos) {
                            //选中item再次点击视为取消选中
                            mSelectedItemIdx = -1;
                        } else {
                            mSelectedItemIdx = _pos;
                        }
                        LogUtil.d("***********选中了第" + mSelectedItemIdx + "张打折卡************");
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        mListView.setOnScrollListener(new PauseOnScrollListener(ImageDownloader.getInstance(mContext).getImageLoader(), false, true));
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Both refresh and load-more fetch the full list again. onEvent clears the list before
     * refilling it, so cards are not duplicated.
     */
    @Override
    public void onRefresh() {

        getDiscountCardList();

    }

    @Override
    public void onLoadMore() {

        getDiscountCardList();

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            //打折卡帮助
            case R.id.coupon_help_tv:
                Intent helperIntent = new Intent(this, CouponHelperActivity.class);
                helperIntent.putExtra("url", "http://source.shop.example/html/help/index_dzk.html");
                startActivity(helperIntent);
                break;
            case R.id.my_coupon_confirm_btn:
                Intent intent = new Intent();
                //判断是否存在打折卡或者是否有VIP（是否使用打折卡）
                if(isMember){
                    if(mSelectedItemIdx<0){
                        intent.putExtra("nousablediscountcard","nousablediscountcard");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                    if(mSelectedItemIdx==0){//VIP折扣
                        LogUtil.d("************使用VIP折扣***********");
                        intent.putExtra("vipdiscountcard","vipdiscountcard");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }else{//选择了打折卡，要告诉用户将放弃会员折扣
                        if (mTipDialog == null) {
                            mTipDialog = new CommonTipDialog(this);
                        }
                        mTipDialog.setContent("您将使用打折卡，这将放弃您的会员折扣");
                        mTipDialog.setCancelBtn("取消", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                mTipDialog.dismiss();
                            }
                        });
                        // Only this button returns the chosen card, under the selecteddiscountcard
                        // key. Cancel just closes the dialog and leaves the screen open.
                        mTipDialog.setEnterBtn("确定", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                intent.putExtra("selecteddiscountcard", (Serializable)mDataList.get(mSelectedItemIdx));
                                DiscountCardListActivity.this.setResult(Activity.RESULT_OK, intent);
                                DiscountCardListActivity.this.finish();
                            }
                        });
                        // When the tip dialog is a Dialog it is shown through VdsAgent.showDialog;
                        // otherwise show is called directly.
                        if (!(mTipDialog instanceof Dialog)) {
                            mTipDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) mTipDialog);
                        }
                    }
                }//不是会员
                else{
                    // Non-members always get the selected_discount_card key. With no selection, a
                    // new card with percent BigDecimal.TEN is sent, which on the tenths scale used
                    // in onEvent means no discount. Otherwise the chosen card is sent.
                    if (mSelectedItemIdx < 0) {
                        //return原价的
                        DiscountCardBean.DiscountCard discountCard = new DiscountCardBean.DiscountCard();
                        discountCard.setDiscountCardPercent(BigDecimal.TEN);
                        intent.putExtra("selected_discount_card", discountCard);
                    }else {
                        intent.putExtra("selected_discount_card", mDataList.get(mSelectedItemIdx));
                    }
                    //Activity.RESULT_OK是int型，值为-1
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates the chat entry's unread count, then lets the base class handle the change.
     */
    @Override
    protected boolean onUnreadChanged(int count, int customUnreadCount) {
        mTextView.setSessionText(count);
        return super.onUnreadChanged(count, customUnreadCount);
    }

    /**
     * Reached through the dispatcher for PropertyStore changes. Success rebuilds the list; failure
     * only shows the store's reason and ends the refresh spinners.
     */
    public void onEvent(PropertyStore.PropertyStoreChange event) {

        switch (event.getEvent()) {
            //获取打折卡成功
            case PropertyStore.PropertyStoreChange.STORE_DISCOUNT_CARD_SUCCESS:
                // Cleared in place because the adapter holds this same list object.
                mDataList.clear();
                if(isMember){//是VIP用户
                    //第一个元素是VIP会员折扣
                    DiscountCardBean.DiscountCard memberDiscountCard = new DiscountCardBean.DiscountCard();
                    // The member row uses the cards' tenths scale, so a memberDiscount of 0.85
                    // becomes 8.50. Type 2 sends the row down the member branch in getView, and
                    // state 0 matches no state in getItemIndex.
                    memberDiscountCard.setDiscountCardPercent(memberDiscount.multiply(new BigDecimal(10)));
                    memberDiscountCard.setDiscountCardType(2);//标明是VIP会员折扣
                    memberDiscountCard.setDiscountCardState(0);//标明VIP会员折扣可用
                    mDataList.add(memberDiscountCard);
                }
                // The store returns groups of cards. Each group's cards are appended in store
                // order, after the member row if there is one.
                for (int i = 0; i < PropertyStore.get().getDiscountCardList().size(); i++) {
                    mDataList.addAll((PropertyStore.get().getDiscountCardList().get(i)).getDiscountCardList());
                }
                LogUtil.d("打折卡mDataList===========" + new Gson().toJson(mDataList));
                mListView.stopLoadMore();
                mListView.stopRefresh();
                // The first-state indexes must be set before notifyDataSetChanged, because getView
                // compares row positions against them.
                getItemIndex();
                mAdapter.notifyDataSetChanged();
                break;
            //获取打折卡失败
            case PropertyStore.PropertyStoreChange.STORE_DISCOUNT_CARD_FAILED:
                showToast(PropertyStore.get().getFetchDiscountCardFailedReason());
                mListView.stopLoadMore();
                mListView.stopRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the fetch with the caller's payment info. The success or failure comes back as a
     * PropertyStore change handled in onEvent.
     */
    private void getDiscountCardList() {
        PropertyActionCreator.get().fetchDiscountCard(payInfoBeanList);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event delivery to this activity stops after the base teardown.
        Dispatcher.get().unregister(this);
    }

    /**
     * 获取每个状态的item第一条对应的下标,以便于根据下标设置布局
     */
    private void getItemIndex() {

        // Each index takes the first position found with its state and is set only while it is
        // still -1. For example, states [0, 10, 10, 30, 20] give mFirstGetIdx 1,
        // mFirstToInvalidIdx 3 and mFirstUsedIdx 4. The member row's state 0 matches none, and
        // states that never appear leave their index at -1.
        int _size = mDataList.size();
        for (int i = 0; i < _size; i++) {
            if (mDataList.get(i).getDiscountCardState() == 10) {
                if (mFirstGetIdx == -1) {
                    mFirstGetIdx = i;
                }
            } else if (mDataList.get(i).getDiscountCardState() == 30) {
                if (mFirstToInvalidIdx == -1) {
                    mFirstToInvalidIdx = i;
                }
            } else if (mDataList.get(i).getDiscountCardState() == 20) {
                if (mFirstUsedIdx == -1) {
                    mFirstUsedIdx = i;
                }
            } else if (mDataList.get(i).getDiscountCardState() == 40) {
                if (mFirstInvalidIdx == -1) {
                    mFirstInvalidIdx = i;
                }
            } else if (mDataList.get(i).getDiscountCardState() == 50) {
                if (mFirstOccupiedIdx == -1) {
                    mFirstOccupiedIdx = i;
                }
            }
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // In selection mode, back always returns RESULT_OK. Members get vipdiscountcard and others
        // get nousablediscountcard; both also carry a percent-10 card under
        // selected_discount_card. Outside selection mode the screen just closes with no result.
        if (mFromOrderConfirm) {
            Intent intent = new Intent();
            if(isMember){
                LogUtil.d("************使用VIP折扣***********");
                intent.putExtra("vipdiscountcard","vipdiscountcard");
            }else {
                intent.putExtra("nousablediscountcard","nousablediscountcard");
            }

            DiscountCardBean.DiscountCard discountCard = new DiscountCardBean.DiscountCard();
            discountCard.setDiscountCardPercent(BigDecimal.TEN);
            intent.putExtra("selected_discount_card",discountCard);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Draws rows straight from the list it was given and reads the activity's selection, mode flag
     * and first-index fields. For that reason it is an inner class, not a static one.
     */
    class DiscountListAdapter extends BaseAdapter {

        private Context mContext;
        private List<DiscountCardBean.DiscountCard> mDataList;

        public DiscountListAdapter(Context context, List<DiscountCardBean.DiscountCard> list) {
            this.mContext = context;
            this.mDataList = list;
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return mDataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id passed to onItemClick does not identify a card;
            // the click handler uses the position instead.
            return 0;
        }

        /**
         * Reuses convertView with its tagged holder, otherwise inflates and binds a new holder.
         * Rows are recycled, so any view property changed by one row kind must be set again or
         * reset before it for the other kinds.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_discount_card, null);
                holder = new ViewHolder();
                ButterKnife.bind(holder, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The member row hides the state, amount and date views; they are set back to visible
            // here first, so a reused view does not keep them hidden.
            holder.mAppliedValue.setVisibility(View.VISIBLE);
            holder.mValidTo.setVisibility(View.VISIBLE);
            holder.mTvMemberDiscount.setVisibility(View.GONE);
            // Type 2 is the member row added in onEvent. It hides the state label and the date and
            // amount texts, and shows the member discount text.
            if(mDataList.get(position).getDiscountCardType()==2){
                LogUtil.d("************存在会员折扣************");
                holder.mDiscountcardState.setVisibility(View.GONE);
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.bg_member_discount));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mAppliedValue.setVisibility(View.INVISIBLE);
                holder.mValidTo.setVisibility(View.INVISIBLE);
                holder.mTvMemberDiscount.setVisibility(View.VISIBLE);//显示该为会员折扣

            } else if (mDataList.get(position).getDiscountCardState() == 10) {
                // Only the first card of each state shows the state label, so it works as a
                // section heading. Later cards of the same state hide it.
                if (mFirstGetIdx == position) {
                    holder.mDiscountcardState.setText("已领取");
                    holder.mDiscountcardState.setVisibility(View.VISIBLE);
                } else {
                    holder.mDiscountcardState.setVisibility(View.GONE);
                }
                holder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.discount_card_item_available));
            } else if (mDataList.get(position).getDiscountCardState() == 30) {
                if (mFirstToInvalidIdx == position) {
                    holder.mDiscountcardState.setText("即将过期");
                    holder.mDiscountcardState.setVisibility(View.VISIBLE);
                } else {
                    holder.mDiscountcardState.setVisibility(View.GONE);
                }
                holder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.discount_card_item_available));
            } else if (mDataList.get(position).getDiscountCardState() == 20) {
                if (mFirstUsedIdx == position) {
                    holder.mDiscountcardState.setText("已使用");
                    holder.mDiscountcardState.setVisibility(View.VISIBLE);
                } else {
                    holder.mDiscountcardState.setVisibility(View.GONE);
                }
                // Used (20) and invalid (40) cards get white text. Received, expiring and occupied
                // cards use orange.
                holder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.discount_card_item_used));
            } else if (mDataList.get(position).getDiscountCardState() == 40) {
                if (mFirstInvalidIdx == position) {
                    holder.mDiscountcardState.setText("已失效");
                    holder.mDiscountcardState.setVisibility(View.VISIBLE);
                } else {
                    holder.mDiscountcardState.setVisibility(View.GONE);
                }
                holder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.discount_card_item_invalid));
            } else if (mDataList.get(position).getDiscountCardState() == 50) {
                if (mFirstOccupiedIdx == position) {
                    holder.mDiscountcardState.setText("已占用");
                    holder.mDiscountcardState.setVisibility(View.VISIBLE);
                } else {
                    holder.mDiscountcardState.setVisibility(View.GONE);
                }
                holder.mAppliedValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mValidTo.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mCouponValue.setTextColor(mContext.getResources().getColor(R.color.light_orange));
                holder.mBackGround.setBackground(mContext.getResources().getDrawable(R.drawable.discount_card_item_occupied));
            }

            // The selection mark appears only in selection mode. The row at mSelectedItemIdx is
            // set selected and every other row is cleared. For members, index 0 is preselected, so
            // the member row starts marked.
            if (mFromOrderConfirm) {
                holder.mDiscountcarItemSelectedIv.setVisibility(View.VISIBLE);
                if (mSelectedItemIdx == position) {
                    holder.mDiscountcarItemSelectedIv.setSelected(true);
                } else {
                    holder.mDiscountcarItemSelectedIv.setSelected(false);
                }
            } else {
                holder.mDiscountcarItemSelectedIv.setVisibility(View.GONE);
            }

            // The help link appears only on the first row, which is the member row for members.
            if(position == 0){
                holder.mDiscountcarHelperTv.setVisibility(View.VISIBLE);
                holder.mDiscountcarHelperTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent helperIntent = new Intent(mContext, CouponHelperActivity.class);
                        helperIntent.putExtra("url","http://source.shop.example/html/help/index_dzk.html");
                        startActivity(helperIntent);
                    }
                });
            }else {
                holder.mDiscountcarHelperTv.setVisibility(View.GONE);
            }

            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
            // validTo is cast to long and read as epoch milliseconds. It is then formatted as
            // yyyy-MM-dd in the device's default time zone.
            Date date = new Date((long) mDataList.get(position).getValidTo());
            String validTo = sdf.format(date);
            holder.mValidTo.setText(validTo);

            // Uses the BigDecimal string, so scale shows through: the member percent 8.50 prints
            // as "8.50", not "8.5".
            holder.mCouponValue.setText(mDataList.get(position).getDiscountCardPercent().toString());
            return convertView;
        }

        /**
         * Its fields are filled by the generated holder binder when getView inflates a new row.
         */
        class ViewHolder {
            //选中图片
            @BindView(R.id.item_discountcard_list_selected_iv)
            ImageView mDiscountcarItemSelectedIv;
            //布局背景
            @BindView(R.id.item_coupons_list_layout_background)
            RelativeLayout mBackGround;
            //打折卡状态
            @BindView(R.id.item_discountcard_state)
            TextView mDiscountcardState;
            //适用金额XXX以上
            @BindView(R.id.item_discountcard_appliedValueText)
            TextView mAppliedValue;
            //有效期
            @BindView(R.id.item_discountcard_validToText)
            TextView mValidTo;
            //折扣额度
            @BindView(R.id.item_discount_couponValue)
            TextView mCouponValue;
            //帮助按钮
            @BindView(R.id.discountcard_help_tv)
            TextView mDiscountcarHelperTv;
            //VIP会员折扣
            @BindView(R.id.item_discountcard_memberDisountText)
            TextView mTvMemberDiscount;
        }
    }
}
