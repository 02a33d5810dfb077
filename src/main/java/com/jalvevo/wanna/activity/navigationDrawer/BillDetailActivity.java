/*
 * Shows one bill record passed in through the launching intent, filling a detail screen whose
 * layout sections depend on the record's consume type. onCreate sets the layout, then initView
 * reads the serialized bill and hands it to showDetails. showDetails writes the amount, time and
 * trade number, then picks one branch per consume-type code to reveal or hide sections and set
 * labels. initTitle builds the title bar with a back action and a popup menu for home, chat and
 * drawer navigation. The chat menu entry is a text view kept as a field, so that unread-count
 * updates from the base activity can refresh it later.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.CustomizationBean;
import com.jalvevo.wanna.bean.navigationDrawer.BillBean;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.BankCardCheck;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DensityUtil;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener for the left action-bar id. The title-bar actions use their own
 * anonymous listeners instead.
 */
@Instrumented
public class BillDetailActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Bill read from the intent extra "bill_bean". It stays null when the extra is absent, and
     * then nothing is shown.
     */
    private BillBean mBillBean;
    @BindView(R.id.tv_bill_detail_sum) TextView tv_sum;
    @BindView(R.id.order_commodity_name) TextView tv_description;
    @BindView(R.id.order_commodity_fabric) TextView tv_fabric;
    @BindView(R.id.orderCloseSizeText) TextView tv_size;
    @BindView(R.id.order_pants_size_text) TextView mTvPantsSize;
    @BindView(R.id.tv_bill_detail_pay_mode) TextView tv_pay_mode;
    @BindView(R.id.tv_bill_detail_deal_mode) TextView tv_deal_mode;
    @BindView(R.id.tv_bill_detail_create_time) TextView tv_create_time;
    @BindView(R.id.ll_bill_detail_trade_num) LinearLayout ll_trade_num;
    @BindView(R.id.tv_bill_detail_deal_num) TextView tv_deal_num;
    @BindView(R.id.tv_bill_detail_status) TextView tv_status;
    @BindView(R.id.ll_bill_pay_commodity) LinearLayout ll_bill_pay_commodity;
    @BindView(R.id.ll_bill_pay_detail) LinearLayout ll_bill_pay_detail;
    @BindView(R.id.tv_bill_detail_top_status) TextView tv_top_status;
    @BindView(R.id.tv_bill_detail_receive_source) TextView tv_receive_source;
    @BindView(R.id.tv_bill_detail_cost_account) TextView tv_cost_account;
    @BindView(R.id.tv_bill_cost_card_num) TextView tv_bill_cost_card_num;
    @BindView(R.id.rela_bill_cost_bank_detail) RelativeLayout rela_cost_bank_detail;
    @BindView(R.id.icon_bank_logo) ImageView img_bank_logo;
    @BindView(R.id.tv_bill_bank_name) TextView tv_bill_bank_name;
    @BindView(R.id.ll_bill_detail_cost_account) LinearLayout ll_bill_detail_cost_account;
    @BindView(R.id.ll_bill_detail_receive_source) LinearLayout ll_bill_detail_receive_source;
    @BindView(R.id.ll_bill_detail_pay_mode) LinearLayout ll_bill_detail_pay_mode;
    @BindView(R.id.order_image) WannaImageView img_goods;
    @BindView(R.id.order_size_titlebar) TitleBarWithAnim titleBarWithAnim;
    private DensityUtil mDensityUtil;
    /**
     * The layout must be set before initView and initTitle run, since both write to the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        initView();
        initTitle();
    }

    private void initView() {
        mDensityUtil = new DensityUtil(mContext);
        // Without the extra, the screen keeps the layout's default contents.
        if (getIntent().hasExtra("bill_bean")) {
            mBillBean = (BillBean) getIntent().getSerializableExtra("bill_bean");
            showDetails(mBillBean);
        }
    }


    private void showDetails(BillBean billBean) {
        if (billBean != null) {
            // The amount is shown without its sign, as a double: "-30" parses to -30.0 and
            // displays as "30.0". The top label set further down says which kind of amount it is.
            tv_sum.setText("" + Math.abs(Double.parseDouble(billBean.getRecordMoney())));
            tv_deal_mode.setText(billBean.getCategoryType());
            tv_create_time.setText(billBean.getRecordDate());
            // The trade-number row is hidden for an empty number. Two payment types below hide it
            // again even when a number exists.
            if (CommonMethodUtils.isEmpty( billBean.getTradeNumber())) {
                ll_trade_num.setVisibility(View.GONE);
            } else {
                ll_trade_num.setVisibility(View.VISIBLE);
                tv_deal_num.setText(billBean.getTradeNumber());
            }
            // Code "10" is the purchase case. It reveals the payment-mode row and the commodity
            // block, and fills in the goods name, image, fabric and size.
            if (billBean.getConsumeType().equals("10")) {
                ll_bill_detail_pay_mode.setVisibility(View.VISIBLE);
                ll_bill_pay_commodity.setVisibility(View.VISIBLE);
                // Maps the trade-type code to a payment-method label. An unmatched code leaves the
                // label as the layout had it.
                if (billBean.getTradeType().equals("1")) {
                    tv_pay_mode.setText("虚拟币支付");
                } else if (billBean.getTradeType().equals("5")) {
                    tv_pay_mode.setText("余额支付");
                } else if (billBean.getTradeType().equals("10")) {
                    tv_pay_mode.setText("支付宝支付");
                } else if (billBean.getTradeType().equals("15")) {
                    tv_pay_mode.setText("银联支付");
                } else if (billBean.getTradeType().equals("16")) {
                    tv_pay_mode.setText("微信支付");
                } else if (billBean.getTradeType().equals("20")) {
                    tv_pay_mode.setText("红包支付");
                } else if (billBean.getTradeType().equals("25")) {
                    tv_pay_mode.setText("代金券支付");
                } else if (billBean.getTradeType().equals("30")) {
                    tv_pay_mode.setText("打折卡支付");
                } else if ("40".equals(billBean.getTradeType())) {
                    tv_pay_mode.setText("礼品卡支付");
                    ll_trade_num.setVisibility(View.GONE);
                } else if ("42".equals(billBean.getTradeType())) {
                    tv_pay_mode.setText("酷卡支付");
                    ll_trade_num.setVisibility(View.GONE);
                }
                // The image URL starts empty. It is taken from the suite fields when isSuite is
                // "1" and from the goods fields otherwise; the displayed name follows the same
                // choice.
                String url = "";
                if (billBean.getIsSuite().equals("1")) {
                    if (billBean.getSuiteUrl1() != null) {
                        url = billBean.getSuiteUrl1();
                    }
                    tv_description.setText(billBean.getSuiteName());
                } else {
                    if (billBean.getGoodsUrl1() != null) {
                        url = billBean.getGoodsUrl1();
                    }
                    tv_description.setText(billBean.getGoodsName());
                }
                // With no URL, the image is composed from the first customization entry's
                // component URLs at 160dp, with the special blend flag set for suites. With no
                // customization either, the default drawable is shown.
                if(TextUtils.isEmpty(url)){
                    if(billBean.getCustomization() != null && !billBean.getCustomization().isEmpty()){
                        ArrayList<String> list = MicroCustomizationStore.get().getComponentUrls(billBean.getCustomization().get(0),billBean.getIsSuite());
                        if("1".equals(billBean.getIsSuite())){
                            img_goods.setUnNormalBlendFlag(true);
                        }
                        img_goods.addPicsBlend(list, null, DisplayUtil.dip2px(160));
                    }else{
                        img_goods.setImageResource(R.drawable.icon_image_default);
                    }
                }else{
                    // A URL is loaded by the image downloader, with the default drawable passed as
                    // its display option.
                    ImageDownloader.getInstance(mContext).displayImage(url,img_goods,WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
                }

                tv_fabric.setText("面料：" + billBean.getMaterialCategoryName());
                // Non-numeric adjustments count as 0 (see getSize). With size1 "2" and size2 "-1",
                // the suffix becomes "(袖长+2cm)(衣长-1cm)". A negative number already carries its
                // minus sign, so only positives get an explicit "+".
                int size1 = getSize(billBean.getSize1());
                int size2 = getSize(billBean.getSize2());
                String size1Info = "", size2Info = "";
                if (size1 != 0) {
                    if (size1 > 0) {
                        size1Info = "(袖长+" + size1 + "cm)";
                    } else {
                        size1Info = "(袖长" + size1 + "cm)";
                    }
                }
                if (size2 != 0) {
                    if (size2 > 0) {
                        size2Info = "(衣长+" + size2 + "cm)";
                    } else {
                        size2Info = "(衣长" + size2 + "cm)";
                    }
                }
                String sizeString = size1Info + size2Info;
                // If either raw adjustment is empty, the whole suffix is dropped, even when the
                // other one is non-zero.
                if (CommonMethodUtils.isEmpty(billBean.getSize1()) || CommonMethodUtils.isEmpty(billBean.getSize2())) {
                    sizeString = "";
                }
                // A list with more than one size is shown as jacket and trousers sizes from
                // entries 0 and 1, without the adjustment suffix. A single entry is shown with the
                // suffix.
                if (billBean.getSize() != null) {
                    if (billBean.getSize().size() > 1) {
                        tv_size.setText("西服尺寸：" + billBean.getSize().get(0));
                        mTvPantsSize.setText("西裤尺寸:" + billBean.getSize().get(1));
                    } else {
                        tv_size.setText("尺寸：" + billBean.getSize().get(0) + sizeString);
                    }
                } else {
                    tv_size.setText("尺寸：" + billBean.getSize() + sizeString);
                }
                // Top label for the purchase case; each branch below sets its own.
                tv_top_status.setText("消费金额");
            } else if (billBean.getConsumeType().equals("15")) {
                ll_bill_detail_receive_source.setVisibility(View.VISIBLE);
                tv_receive_source.setText("奖励");
                tv_top_status.setText("奖励金额");
            } else if (billBean.getConsumeType().equals("20")) {
                tv_top_status.setText("提现金额");
                ll_bill_pay_commodity.setVisibility(View.GONE);
                // Only the two matching state strings get an icon and text. Any other state leaves
                // the status view as the layout had it.
                if (billBean.getWithdrawState().equals("进行中")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.bill_status_circle);
                    // setCompoundDrawables draws nothing unless bounds are set. Both sides use the
                    // intrinsic width, which gives a square icon.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                    tv_status.setCompoundDrawables(drawable, null, null, null);
                    tv_status.setText(billBean.getWithdrawState());
                } else if (billBean.getWithdrawState().equals("失败")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.bill_status_fail);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicWidth());
                    tv_status.setCompoundDrawables(drawable, null, null, null);
                    tv_status.setText(billBean.getWithdrawState());
                }
                rela_cost_bank_detail.setVisibility(View.VISIBLE);
                ll_bill_detail_cost_account.setVisibility(View.VISIBLE);
                tv_cost_account.setText(billBean.getBankUserName());
                // Needs more than six characters: the first six pick the bank name and the last
                // four are shown. For "1234567890123" that is "123456" and "0123". A shorter or
                // null number leaves both views unchanged.
                if (billBean.getBankNo() != null && billBean.getBankNo().length() > 6) {
                    tv_bill_bank_name.setText(BankCardCheck.checkBankName(billBean.getBankNo().substring(0, 6)));
                    tv_bill_cost_card_num.setText(billBean.getBankNo().substring(billBean.getBankNo().length() - 4, billBean.getBankNo().length()));
                }
            } else if (billBean.getConsumeType().equals("5")) {
                ll_bill_detail_receive_source.setVisibility(View.VISIBLE);
                tv_receive_source.setText("返款");
                tv_top_status.setText("返款金额");
            } else if (billBean.getConsumeType().equals("1")) {
                ll_bill_detail_receive_source.setVisibility(View.VISIBLE);
                tv_receive_source.setText("充值");
                tv_top_status.setText("充值金额");
            } else if (billBean.getConsumeType().equals("25")) {
                ll_bill_pay_commodity.setVisibility(View.GONE);
                ll_bill_detail_receive_source.setVisibility(View.VISIBLE);
                tv_receive_source.setText("退款");
                tv_top_status.setText("退款金额");
            } else {
                tv_top_status.setText("金额");
            }
        }
    }

    /**
     * Returns 0 for null, empty or non-numeric input, since Integer.parseInt throws
     * NumberFormatException for all three. The stack trace is printed and the call carries on, and
     * callers treat 0 as no adjustment.
     */
    private int getSize(String size) {
        int mSize = 0;
        try {
            mSize = Integer.parseInt(size);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return mSize;
    }

    /**
     * The analytics agent is notified first. Only the left action-bar id is handled, which closes
     * the screen; other ids are ignored.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        switch (view.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
        }
    }

    /**
     * Chat entry of the popup menu. It is created in initTitle, which must have run before
     * onUnreadChanged writes to it.
     */
    MySessionTextView mTextView;
    /**
     * The popup entries are added in the order home, chat, drawer, with a separator between
     * neighbours. The more-functions icon is added last.
     */
    private void initTitle(){
        titleBarWithAnim.setTitle("账单详情");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Result 0 is Activity.RESULT_CANCELED, so a caller that started this screen for a
                // result sees the back press as a cancel.
                setResult(0);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView,20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // When the user is not logged in, the click does nothing here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Opens the same home screen as the home entry, but with the "ShowDrawerLayout"
                // extra set to true. This screen finishes either way.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    /**
     * Shows the active unread count on the chat entry, then returns whatever the base
     * implementation returns. The customer-service count is passed on unchanged.
     */
    @Override
    protected boolean onUnreadChanged(int activeUnreadCount, int customServiceUnreadCount) {
        mTextView.setSessionText(activeUnreadCount);
        return super.onUnreadChanged(activeUnreadCount, customServiceUnreadCount);
    }
}
