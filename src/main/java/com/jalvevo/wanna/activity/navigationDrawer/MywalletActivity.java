/*
 * Shows the member's wallet: balance, red-packet count, voucher total, discount-card count and
 * gift-card value, and each row opens its own detail screen. onCreate sets the layout, fills in
 * the cached balance from UserAccountStore and registers with the Dispatcher. Each onResume shows
 * the loading dialog and asks BonusActionsCreator for fresh wallet data. The reply comes back to
 * onEvent as a BonusStore.BonusStoreChange, which either calls updateDetail to render and save the
 * figures or shows the store's error reason. updateDetail also keeps baseBankBalanceBean, and
 * onClick later reads it when opening the balance screen.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.OnDbSucessListener;
import com.lidroid.xutils.exception.DbException;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.GiftCardActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.MarketingMemberActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;

/**
 *  我的钱包
 */

@Instrumented
public class MywalletActivity extends BaseActivity implements View.OnClickListener {


    //我的红包
    @BindView(R.id.mywallet_red_packet)
    RelativeLayout mRlRedPacket;
    //我的红包个数
    @BindView(R.id.mywallet_red_packet_tv)
    TextView mTvRedNum;
    //我的余额
    @BindView(R.id.mywallet_balance)
    RelativeLayout rr_balance;
    //钱包流水
    @BindView(R.id.mywallet_record)
    RelativeLayout rr_record;
    @BindView(R.id.mywallet_balance_tv)
    TextView tv_balance;
    @BindView(R.id.select_fabric_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    // 会员营销
    @BindView(R.id.btn_vip)
    Button mBtnVip;
    @BindView(R.id.mywallet_voucher)
    RelativeLayout mRelaVoucher;
    @BindView(R.id.mywallet_voucher_tv)
    TextView mTvVoucher;
    @BindView(R.id.mywallet_discount_card)
    RelativeLayout mRelaDiscountCard;
    @BindView(R.id.mywallet_discount_card_tv)
    TextView mTvDiscountCard;
    @BindView(R.id.mywallet_gift_layout)
    RelativeLayout mRelaGiftCard;
    @BindView(R.id.mywallet_gift_value_tv)
    TextView mTvGiftValue;
    @BindView(R.id.mywallet_gift_bottom_line)
    View mGiftLine;

    /** 钱包信息 */
    private BaseBankBalanceBean baseBankBalanceBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView and initListener, because both use the bound view
        // fields.
        setContentView(R.layout.activity_mywallet);

        initView();
        initListener();
        // Registering here, before onResume sends the wallet request, is what lets the reply event
        // reach onEvent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());

    }

    private void initView() {
        //初始化标题栏
        titleBarWithAnim.commonTitleBarInit("我的钱包",new MySessionTextView(MywalletActivity.this));

        // A blank or whitespace-only wallet shows ¥0.00. Otherwise the stored string is shown as
        // it is, without the two-decimal rounding that updateDetail applies later.
        if(TextUtils.isEmpty(UserAccountStore.get().getMemberWallet().trim())){
            tv_balance.setText("¥0.00");
        }else{
            tv_balance.setText("¥" + UserAccountStore.get().getMemberWallet());
        }
        // For this member type the VIP button is hidden with GONE, so the listener set on it in
        // initListener can never fire.
        if("普通会员".equals(UserAccountStore.get().getMemberType())){
            mBtnVip.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        //红包
        mRlRedPacket.setOnClickListener(this);
        //我的余额
        rr_balance.setOnClickListener(this);
        //钱包流水
        rr_record.setOnClickListener(this);
        // 优惠打折卡
        mRelaDiscountCard.setOnClickListener(this);
        // 券
        mRelaVoucher.setOnClickListener(this);
        // 会员营销
        mBtnVip.setOnClickListener(this);
        // 礼品卡
        mRelaGiftCard.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from a detail screen fetches and redraws the
        // wallet again; the dialog stays up until onEvent dismisses it.
        LoadingDialog loadingDialog = mLoadingDialog;
        // The show call takes the Dialog branch through VdsAgent when the loading dialog is a
        // Dialog, and calls show directly otherwise.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }
        //获取钱包信息
        BonusActionsCreator.get().getUserWalletInfo();

    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent mIntent = new Intent();
        switch (v.getId()) {
            // Closes the screen.
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.btn_vip: //会员营销
                mIntent.setClass(MywalletActivity.this, MarketingMemberActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mywallet_red_packet://我的红包
                // The red-packet row and the voucher row both open CouponsListActivity with no
                // extras.
                mIntent.setClass(MywalletActivity.this, CouponsListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mywallet_balance: // 我的余额
                mIntent.setClass(MywalletActivity.this, BalanceActivity.class);
                // baseBankBalanceBean stays null until the first updateDetail runs, so a tap
                // before the reply arrives opens BalanceActivity without the certificationStatus
                // extra.
                if(baseBankBalanceBean != null){
                    mIntent.putExtra("certificationStatus",baseBankBalanceBean.getReturnData().getCertificationStatus());
                }
                startActivity(mIntent);
                break;
            case R.id.mywallet_record: // 钱包流水
                mIntent.setClass(MywalletActivity.this, MyBillActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mywallet_discount_card: // 优惠打折卡
                mIntent.setClass(MywalletActivity.this, DiscountCardListActivity.class);
                // Passes the flag that asks the list screen for usable discount cards.
                mIntent.putExtra("get_usable_discountcard",true);
                startActivity(mIntent);
                break;
            case R.id.mywallet_voucher: // 券
                mIntent.setClass(MywalletActivity.this, CouponsListActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mywallet_gift_layout: // 礼品卡
                mIntent.setClass(mContext, GiftCardActivity.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {

        return super.onUnreadChanged(totalUnread, customService);
    }

    public void onEvent(BonusStore.BonusStoreChange event) {
        // The dialog is dismissed on every event, including codes this switch ignores.
        mLoadingDialog.dismiss();
        switch (event.getEvent()) {
            case 11:
                // 获取账户余额详情
                updateDetail();
                break;
            case 110:
                // A failure only shows a toast when the store has a non-empty reason; otherwise it
                // is silent.
                if( !CommonMethodUtils.isEmpty(BonusStore.get().getGetUserWalletInfoErrReason()))
                    showToast(BonusStore.get().getGetUserWalletInfoErrReason());
                break;
            default:
                break;
        }
    }


    private void updateDetail() {
        baseBankBalanceBean = BonusStore.get().getUserWalletInfoBean();
        // Empty amounts are replaced with "0" and written back into the bean, because new
        // BigDecimal("") throws NumberFormatException.
        if (TextUtils.isEmpty(baseBankBalanceBean.getReturnData().getCashBalance())) {
            baseBankBalanceBean.getReturnData().setCashBalance("0");
        }
        if (TextUtils.isEmpty(baseBankBalanceBean.getReturnData().getGiftCardValue())) { // 礼品卡的总数
            baseBankBalanceBean.getReturnData().setGiftCardValue("0");
        }
        if (TextUtils.isEmpty(baseBankBalanceBean.getReturnData().getVouchersAmount())) { // 钱包-优惠券总值
            baseBankBalanceBean.getReturnData().setVouchersAmount("0");
        }

        BigDecimal mbVoucherValue = new BigDecimal(baseBankBalanceBean.getReturnData().getVouchersAmount()); // 优惠券（银行券）总值
        BigDecimal mbBalance = new BigDecimal(baseBankBalanceBean.getReturnData().getCashBalance()); //可用预存款（"余额"） 余额
        BigDecimal mbCardValue = new BigDecimal(baseBankBalanceBean.getReturnData().getGiftCardValue()); // 礼品卡 值

        // The virtual-currency value is saved as received, without any formatting.
        SharedPreferenceUtil.setSharedStringData(mContext,"login_info_vitualCurrency", baseBankBalanceBean.getReturnData().getVirtualCurrency());

        // Amounts are rounded half-up to two places, so "12.345" becomes "12.35" and "0" becomes
        // "0.00". The saved balance string matches the displayed one.
        SharedPreferenceUtil.setSharedStringData(mContext,"login_info_myWallet", mbBalance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        tv_balance.setText("¥" + mbBalance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        mTvDiscountCard.setText(baseBankBalanceBean.getReturnData().getDiscountCount()+ "张");
        mTvVoucher.setText("¥" + mbVoucherValue.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        mTvGiftValue.setText("¥" + mbCardValue.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        // The red-packet count is only updated when it is non-empty; otherwise the view keeps its
        // earlier text.
        if(!CommonMethodUtils.isEmpty(baseBankBalanceBean.getReturnData().getCouponTotal())){
            mTvRedNum.setText(baseBankBalanceBean.getReturnData().getCouponTotal()+ "个");
        }
        // 银行卡信息存入数据库
        try {
            // Bank cards are saved after the views are already updated. The callbacks only log,
            // and a DbException is printed, so a save failure leaves the screen as it is.
            WannaApp.getInstance().dbUtils.saveOrUpdateAll(baseBankBalanceBean.getReturnData().getBankCards(), new OnDbSucessListener() {
                @Override
                public void onSucess() {
                    LogUtil.d("我的余额---银行卡信息：存入数据库成功！");
                }

                @Override
                public void onFailde() {
                    LogUtil.d("我的余额---银行卡信息：存入数据库失败！");
                }
            });
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering this activity stops wallet events from reaching onEvent after the activity
        // is destroyed.
        Dispatcher.get().unregister(this);
    }
}
