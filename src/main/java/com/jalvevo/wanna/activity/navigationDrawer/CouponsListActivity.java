/*
 * Shows the user's coupons in a pull-to-refresh list. When the activity is opened with the
 * display_usable_coupons extra, the user can pick one coupon, which is returned as the activity
 * result. onCreate registers with Dispatcher, and initContent then reads the pay-info list and
 * asks PropertyActionCreator for coupons. Results arrive in onEvent, which rebuilds mDataList from
 * PropertyStore, records the first index of each coupon state and redraws the adapter. The item
 * click handler, the confirm button and the adapter all work from mSelectedItemIdx. In pick mode,
 * backing out returns a Bonus whose value is zero.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.PropertyActionCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.CouponsListAdapter;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.bean.navigationDrawer.CouponList;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.PropertyStore;
import com.jalvevo.wanna.utils.BonusUtil;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class CouponsListActivity extends BaseActivity implements View.OnClickListener,XListView.IXListViewListener {

    /**
     * Flattened coupons from every group in PropertyStore's coupon list. The adapter is built on
     * this list object, so it is cleared and refilled in place before each redraw.
     */
    private List<Bonus> mDataList = new ArrayList<>();
    /**
     * Pay-info entries passed in by the caller and sent with every coupon fetch. The list stays
     * empty when the extra is absent.
     */
    private List<PayInfoBean> payInfoBeanList = new ArrayList<>();
    @BindView(R.id.my_coupons_list_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.my_coupons_list_listView)
    XListView mListView;
    @BindView(R.id.my_coupon_confirm_btn)
    Button mConfirmBtn;
    private CouponsListAdapter mAdapter;
    private MySessionTextView mTextView;
    /**
     * True only when the display_usable_coupons extra is present. It turns on item selection,
     * shows the confirm button and makes back return a result.
     */
    public boolean mFromOrderConfirm = false;
    /**
     * Index into mDataList of the chosen coupon, or -1 for none. It is reset on each successful
     * fetch because the list it indexes is rebuilt.
     */
    public int mSelectedItemIdx = -1;
    /**
     * First-index markers filled by getItemIndex, where -1 means that no coupon of that state was
     * seen. They are public, so code outside this class can read them.
     */
    public int mFirstUsedIdx = -1;
    public int mFirstGetIdx = -1;
    public int mFirstInvalidIdx = -1;
    public int mFirstToInvalidIdx = -1;
    public int mFirstOccupiedIdx = -1;
    private BonusUtil mBonusUtil;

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
     * The back arrow calls onBackPressed, so in pick mode it also returns the zero-value result.
     * The drawer entry reopens the home page with ShowDrawerLayout set to true, and the chat entry
     * does nothing unless the user is logged in.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("红 包");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        // Kept in a field so that onUnreadChanged can write the unread count into the chat entry.
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航",
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        startActivity(new Intent(mContext, NewHomePageActivity.class)
                                .putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    private void initContent() {
        if (getIntent().hasExtra("payInfoBeanList")) {
            // The serializable extra is cast to List without a check, so a value that is not a
            // List throws ClassCastException here.
            payInfoBeanList.addAll(((List<PayInfoBean>) getIntent().getSerializableExtra("payInfoBeanList")));
        }
        if (getIntent().hasExtra("display_usable_coupons")) {
            mFromOrderConfirm = true;
            mConfirmBtn.setVisibility(View.VISIBLE);
        } else {
            mFromOrderConfirm = false;
            mConfirmBtn.setVisibility(View.GONE);
        }
        getCouponsList(this);
    }

    private void initListener() {
        mConfirmBtn.setOnClickListener(this);
        // Pulling to load more is off, while auto load-more and pull-to-refresh are on. Both
        // routes call getCouponsList, which fetches the whole list again rather than a next page.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        // The adapter receives this activity as well as the shared data list.
        mAdapter = new CouponsListAdapter(mContext, mDataList, this);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (mFromOrderConfirm) {
                    // the list view's header occupies position 0
                    position = position - 1;
                    if (position >= 0) {
                        // Coupons in state 50 cannot be selected and only produce a toast.
                        if (mDataList.get(position).getCouponState() == 50) {
                            showToast("此红包已被占用");
                        } else {
                            // Tapping the selected coupon again clears the selection. For example,
                            // with index 2 selected, tapping list position 3 (index 2) sets -1,
                            // while tapping position 4 selects index 3.
                            mSelectedItemIdx = (mSelectedItemIdx == position) ? -1 : position;
                            mAdapter.notifyDataSetChanged();
                        }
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

    @Override
    public void onRefresh() {
        getCouponsList(this);
    }

    @Override
    public void onLoadMore() {
        getCouponsList(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.my_coupon_confirm_btn:
                Intent intent = new Intent();
                // With nothing selected, the result still carries a Bonus whose value is set to
                // zero, so this button always returns a selectedCoupon extra.
                if (mSelectedItemIdx < 0) {
                    Bonus bonus = new Bonus();
                    bonus.setCouponValue(BigDecimal.ZERO);
                    intent.putExtra("selectedCoupon", bonus);
                } else {
                    intent.putExtra("selectedCoupon", mDataList.get(mSelectedItemIdx));
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected boolean onUnreadChanged(int unread, int customServiceUnread) {
        // Only the chat unread count is shown, and not when the intent carries
        // display_available_coupons. customServiceUnread is passed on to the base class.
        if (!getIntent().hasExtra("display_available_coupons")) {
            mTextView.setSessionText(unread);
        }
        return super.onUnreadChanged(unread, customServiceUnread);
    }


    /**
     * Only sends payInfoBeanList to PropertyActionCreator. The outcome comes back later through
     * onEvent.
     */
    private void getCouponsList(Context mContext) {
        PropertyActionCreator.get().fetchCoupons(payInfoBeanList);
    }

    // remembers the first index of each coupon state in the list
    private void getItemIndex() {
        // Each marker is set only while it is still -1, so it keeps the lowest index of its state.
        // For example, states [10, 20, 10, 50] give mFirstGetIdx 0, mFirstUsedIdx 1 and
        // mFirstOccupiedIdx 3, and the others stay -1. Any other state value is skipped.
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            if (mDataList.get(i).getCouponState() == 10) {
                if (mFirstGetIdx == -1) mFirstGetIdx = i;
            } else if (mDataList.get(i).getCouponState() == 30) {
                if (mFirstToInvalidIdx == -1) mFirstToInvalidIdx = i;
            } else if (mDataList.get(i).getCouponState() == 20) {
                if (mFirstUsedIdx == -1) mFirstUsedIdx = i;
            } else if (mDataList.get(i).getCouponState() == 40) {
                if (mFirstInvalidIdx == -1) mFirstInvalidIdx = i;
            } else if (mDataList.get(i).getCouponState() == 50) {
                if (mFirstOccupiedIdx == -1) mFirstOccupiedIdx = i;
            }
        }
    }
    /**
     * Handles PropertyStoreChange events for this activity, which registers itself with Dispatcher
     * in onCreate.
     */
    public void onEvent(PropertyStore.PropertyStoreChange propertyStoreChange) {
        switch (propertyStoreChange.getEvent()) {
            // Event STORE_COUPONS_SUCCESS is a successful coupon fetch. Both refresh and load-more spinners are
            // stopped because either one may have started the request.
            case PropertyStore.PropertyStoreChange.STORE_COUPONS_SUCCESS:
                mDataList.clear();
                mSelectedItemIdx = -1;
                // Each entry of the store's coupon list is a group whose getRedpacketList is
                // appended in order, so mDataList holds no group boundaries.
                for(int i = 0;i < PropertyStore.get().getCouponList().size();++i){
                    mDataList.addAll((PropertyStore.get().getCouponList().get(i)).getRedpacketList());
                }
                mListView.stopLoadMore();
                mListView.stopRefresh();
                // Runs after the list is rebuilt, because the recorded indices refer to positions
                // in the new list.
                getItemIndex();
                mAdapter.notifyDataSetChanged();
                break;
            // Event STORE_COUPONS_FAILED is a failed fetch. The old list stays in place and only the spinners stop.
            case PropertyStore.PropertyStoreChange.STORE_COUPONS_FAILED:
                showToast(PropertyStore.get().getFetchCouponsFailedReason());
                mListView.stopLoadMore();
                mListView.stopRefresh();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // In pick mode, going back also returns RESULT_OK with a zero-value Bonus, plus a
        // notusecoupon marker that the confirm button never adds.
        if (mFromOrderConfirm) {
            Intent intent = new Intent();
            intent.putExtra("notusecoupon", "notusecoupon");
            Bonus bonus = new Bonus();
            bonus.setCouponValue(BigDecimal.ZERO);
            intent.putExtra("selectedCoupon", bonus);
            this.setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

}
