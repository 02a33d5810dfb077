/*
 * Shows a month's list of marketing cash detail entries with pre-tax and after-tax totals, chosen
 * by year and month. onCreate sets the layout and builds the title bar and list, then registers
 * this activity and BonusStore with the Dispatcher. A pull refresh, or picking a new year or
 * month, asks BonusActionsCreator for that year and month. Results arrive as BonusStore change
 * events in onEvent, which has updateDetail read the store's loaded bean, refill mListData for the
 * adapter and set the total texts. mStrYear and mStrMonth hold the current selection, which both
 * the refresh and the popup use.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.CashDetailAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.IncomeDetailBean;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.IncomeListBaseBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DateTimeUtil;
import com.jalvevo.wanna.view.MarketingChooseDatePopupWindow;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销会员-查看明细
 */

public class CashDetailActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener {
    @BindView(R.id.marketing_cash_detail_list_listView)
    XListView mListView;
    @BindView(R.id.btn_up_to_top)
    Button btn_up_to_top;
    @BindView(R.id.marketing_cash_detail_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    @BindView(R.id.cash_detail_tv_total)
    TextView mTvTotal;//合计金额

    @BindView(R.id.marketing_cash_date_year_layout)
    RelativeLayout mRlYear;
    @BindView(R.id.marketing_cash_date_year_tv)
    TextView mTvDateYear;
    @BindView(R.id.marketing_cash_date_year_arrow)
    ImageView mIvYearArrow;

    @BindView(R.id.marketing_cash_date_month_layout)
    RelativeLayout mRlMonth;
    @BindView(R.id.marketing_cash_date_month_tv)
    TextView mTvDateMonth;
    @BindView(R.id.marketing_cash_date_month_arrow)
    ImageView mIvMonthArrow;

    /**
     * Built over mListData; updateDetail refills that list in place and then notifies this
     * adapter.
     */
    private CashDetailAdapter mCashAdapter;
    /**
     * Lives in the list header inflated in initContent; updateDetail writes the pre-tax and
     * after-tax amounts into it.
     */
    private TextView mTvTaxDetail;
    private View mHeader;
    private List<IncomeDetailBean> mListData = new ArrayList<>();
    /**
     * initContent overwrites both with the current year and month before any request, so these
     * starting values are never sent. The popup callbacks compare against them to skip repeat
     * requests, and onClick parses mStrYear as an integer, so it must stay numeric text.
     */
    private String mStrYear = "2015";
    private String mStrMonth = "10";
    /**
     * Session entry in the title bar popup; onUnreadChanged writes the unread count into it.
     */
    MySessionTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_detail);

        initTitle();

        initContent();
        // Registers this activity to receive change events through onEvent, and also registers
        // BonusStore with the same Dispatcher.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
    }


    private void initContent() {
        // Pull-down refresh is on and pull-up load-more is off, matching the empty onLoadMore:
        // each request is keyed only by year and month, with no page.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();

        mCashAdapter = new CashDetailAdapter(mContext, mListData);
        mListView.setAdapter(mCashAdapter);

        // The labels and the request strings come from the same current year and month, so the
        // first onRefresh asks for the period that is shown.
        int year = DateTimeUtil.getCurrentYear();
        int month = DateTimeUtil.getCurrentMonth();
        mTvDateYear.setText(year + "年");
        mTvDateMonth.setText(month + "月");

        mStrYear = year + "";
        mStrMonth = month + "";
        onRefresh();

        // Inflated with a null parent and added as a list header, so it scrolls with the entries;
        // updateDetail fills its tax text.
        mHeader = LayoutInflater.from(mContext).inflate(R.layout.header_marketing_member_cash_detail, null);
        mTvTaxDetail = (TextView) mHeader.findViewById(R.id.marketing_memeber_cash_tax_detail_tv);
        mListView.addHeaderView(mHeader);

        mRlYear.setOnClickListener(this);
        mRlMonth.setOnClickListener(this);

        // Each selection callback updates its label and requests again only when the picked value
        // differs from the current one, so picking the year already shown sends nothing. Changing
        // the year keeps mStrMonth as it is.
        marketingChooseDatePopupWindow = new MarketingChooseDatePopupWindow(mContext) {

            @Override
            public void onYearSelected(String date) {
                if (!mStrYear.equals(date)) {
                    mStrYear = date;
                    mTvDateYear.setText(mStrYear + "年");
                    BonusActionsCreator.get().getMarketingCashDetail(mStrYear, mStrMonth);
                }
            }

            @Override
            public void onMonthSelected(String date) {

                if (!mStrMonth.equals(date)) {
                    mStrMonth = date;
                    mTvDateMonth.setText(date + "月");
                    BonusActionsCreator.get().getMarketingCashDetail(mStrYear, mStrMonth);
                }
            }

        };
        // Whichever selector opened the popup, closing it resets both arrows to the down icon,
        // undoing the up icon that onClick set.
        marketingChooseDatePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mIvYearArrow.setImageResource(R.drawable.icon_down_arrow);
                mIvMonthArrow.setImageResource(R.drawable.icon_down_arrow);
            }
        });

    }

    private MarketingChooseDatePopupWindow marketingChooseDatePopupWindow;

    @Override
    public void onRefresh() {
        BonusActionsCreator.get().getMarketingCashDetail(mStrYear, mStrMonth);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.marketing_cash_date_year_layout:
                // The popup is filled before it is shown: with the year list, or with the months
                // for the current mStrYear. mStrYear must parse as an integer, or parseInt throws
                // NumberFormatException.
                marketingChooseDatePopupWindow.showYearData();
                mIvYearArrow.setImageResource(R.drawable.icon_up_arrow);
                marketingChooseDatePopupWindow.showAsDropDown(mTvDateYear);
                break;
            case R.id.marketing_cash_date_month_layout:
                marketingChooseDatePopupWindow.showMonthByYear(Integer.parseInt(mStrYear));
                mIvMonthArrow.setImageResource(R.drawable.icon_up_arrow);
                marketingChooseDatePopupWindow.showAsDropDown(mTvDateMonth);
                break;
            default:
                break;
        }
    }

    /**
     * Back closes the screen. The popup menu gets three entries separated by bottom views: home
     * page, chat sessions (only when logged in) and home page with the drawer flag. This method
     * also wires the scroll-to-top button.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("查看明细");
        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页",
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Finishing after the start keeps this screen off the back stack once the
                        // home page opens.
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();

        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天",
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (CommonMethodUtils.isLogined(mContext)) {
                            startChatList();
                        }
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the home entry, but sets the "ShowDrawerLayout" extra to true on the
                // intent.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });

        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);

        btn_up_to_top.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position 0 is the header view, since it was added with addHeaderView.
                mListView.setSelection(0);
            }
        });
    }

    @Override
    protected boolean onUnreadChanged(int customUnReadCount, int bothUnReadCount) {
        // Writes the custom unread count into the session entry, then returns the base class
        // result unchanged.
        mTextView.setSessionText(customUnReadCount);
        return super.onUnreadChanged(customUnReadCount, bothUnReadCount);
    }

    public void onEvent(BonusStore.BonusStoreChange event) {
        // Event codes other than the two handled below are ignored.
        switch (event.getEvent()) {
            // cash detail loaded
            case 5:
                updateDetail();
                break;
            // loading the income list failed
            case 50: {
                // Shows the store's failure reason only when it is non-empty. Either way it stops
                // the refresh indicator, so the list does not stay in its loading state.
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getGetIncomeListErrReason())) {
                    showToast(BonusStore.get().getGetIncomeListErrReason());
                }
                mListView.stopRefresh();
                break;
            }
            default: break;
        }
    }

    private void updateDetail() {
        // Reads the loaded bean from BonusStore, not from the event. The list is replaced only
        // when a bean with a commission list exists; otherwise the previous entries remain.
        // Setting the adapter's click position to -1 drops any position remembered from the old
        // data.
        IncomeListBaseBean incomeListBaseBean = BonusStore.get().getIncomeListBaseBean();
        if (incomeListBaseBean != null && incomeListBaseBean.getReturnData().getCommissionList() != null) {
            mListData.clear();
            mListData.addAll(incomeListBaseBean.getReturnData().getCommissionList());
            mCashAdapter.setmClickPosition(-1);
            mCashAdapter.notifyDataSetChanged();
        }

        // Members of the type compared here see zero amounts in both texts, whatever the loaded
        // bean holds.
        if ("内部会员".equals(UserAccountStore.get().getMemberType())) {
            mTvTotal.setText("税前合计：￥0.00");
            mTvTaxDetail.setText("税前：￥0.00" + "              " + "税后：￥0.00");
        } else {
            // The total line is set only when the launching intent carried "cash_num"; otherwise
            // mTvTotal keeps its earlier text.
            if (incomeListBaseBean != null && getIntent().hasExtra("cash_num")) {
                mTvTotal.setText("税前合计：￥" + incomeListBaseBean.getReturnData().getTotalSum());
            }

            if (incomeListBaseBean != null) {
                // The run of spaces keeps the two amounts apart on one line.
                mTvTaxDetail.setText("税前：￥" + incomeListBaseBean.getReturnData().getTotalSum() + "              " + "税后：￥"
                        + incomeListBaseBean.getReturnData().getAfterTax() + "");
                if (!CommonMethodUtils.isEmpty(incomeListBaseBean.getReturnData().getMessage())) {
                    showToast(incomeListBaseBean.getReturnData().getMessage());
                }
            }
        }

        // Checked after the update, so a load that leaves no entries, with none from earlier,
        // shows a notice.
        if (mListData.isEmpty()) {
            showToast("暂无明细");
        }

        // Ends the refresh animation, whether it was started by the user or by doFirstRefresh.
        mListView.stopRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity.
        Dispatcher.get().unregister(this);
    }


}
