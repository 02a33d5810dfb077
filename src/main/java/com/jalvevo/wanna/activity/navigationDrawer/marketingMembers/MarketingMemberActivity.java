/*
 * Shows a member dashboard with counts, cash balance, identity-check status and a set of entry
 * rows that each open another screen. onCreate builds the title bar, wires clicks and sets up
 * visibility. It then registers with the Dispatcher and asks BonusActionsCreator for the member
 * detail. The result comes back as a BonusStoreChange event: onEvent calls updateDetail, which
 * reads the bean cached in BonusStore and fills the views. onResume redraws from that cached bean
 * and asks for the detail again. mBaseBankBalanceBean and mIdentityStatusString are shared between
 * these update paths, the single onClick router and the tip dialog's buttons.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.chat.readcontacts.ContactActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.navigationDrawer.BalanceActivity;
import com.jalvevo.wanna.activity.homePage.MessageCenterActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.CommonTipDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;

/**
 * 营销会员
 */
@Instrumented
public class MarketingMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view binder assigns these fields by id and clears them when unbinding. The init methods
     * below assume they are already bound once setContentView has run.
     */
    @BindView(R.id.marketing_member_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.marketing_apply_layout)
    LinearLayout mLayoutApply;
    @BindView(R.id.marketing_member_apply_discounts)
    TextView mTvApplyDiscounts;
    @BindView(R.id.marketing_member_apply_red_packet)
    TextView mTvApplyReds;
    @BindView(R.id.marketing_member_red_packet)
    LinearLayout mLayoutReds;
    @BindView(R.id.marketing_member_packet_num_tv)
    TextView mTvRedsNum;
    @BindView(R.id.marketing_member_discounts)
    LinearLayout mLayoutDiscounts;
    @BindView(R.id.marketing_member_discounts_num_tv)
    TextView mTvDiscounts;
    @BindView(R.id.marketing_member_invite_register)
    LinearLayout mLayoutInviteRegister;
    @BindView(R.id.marketing_member_share_qr_code)
    LinearLayout mLayoutShareQrCode;
    @BindView(R.id.marketing_member_share_coupons)
    LinearLayout mLayoutShareCouponts;
    @BindView(R.id.marketing_member_user_detail)
    LinearLayout mLayoutUserDetail;
    @BindView(R.id.marketing_member_check)
    LinearLayout mLayoutCheck;
    @BindView(R.id.marketing_member_user_num_tv)
    TextView mTvUserNum;
    @BindView(R.id.marketing_member_cash_balance)
    LinearLayout mLayoutCash;
    @BindView(R.id.marketing_member_notice)
    LinearLayout mNotice;
    @BindView(R.id.marketing_member_balance_num_tv)
    TextView mTvCashNum;
    @BindView(R.id.marketing_member_messages)
    LinearLayout mLayoutMessage;
    @BindView(R.id.marketing_member_message_tv_red_point)
    ImageView mIvRedPoint;
    @BindView(R.id.marketing_member_spread)
    LinearLayout mLayoutSpread;
    @BindView(R.id.marketing_member_red_bottom_line)
    View mLineRead;
    @BindView(R.id.marketing_member_discounts_bottom_line)
    View mLineDiscounts;
    @BindView(R.id.marketing_member_share_qr_code_bottom_line)
    View mLineShareQrCode;
    @BindView(R.id.marketing_member_share_discounts_bottom_line)
    View mLineShareDiscounts;
    @BindView(R.id.identityStatus)
    TextView mIdentityStatus;
    @BindView(R.id.marketing_member_code_type_tv)
    TextView mTvCodeType;

    /**
     * This is the last detail bean read from BonusStore. It stays null until onResume or
     * updateDetail finds one, which is why several click branches check it before use.
     */
    BaseBankBalanceBean mBaseBankBalanceBean;
    /**
     * Created in initTitle and placed in the title bar's popup. onUnreadChanged writes the unread
     * total into it, so it must exist before unread updates arrive.
     */
    MySessionTextView mSessionTextView;
    /**
     * Starts empty and is overwritten with the raw certification status from the bean. While it
     * holds anything other than the four known codes, the identity-check row only shows a toast.
     */
    private String mIdentityStatusString = "";
    /**
     * Stays null until a status of "00" or "01" first needs a prompt, and it is never reset. This
     * limits the prompt to at most once per activity instance.
     */
    private CommonTipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the init methods run, because all of them touch bound
        // views.
        setContentView(R.layout.activity_marketing_member);
        initTitle();
        initListener();
        initContent();
        // The activity and BonusStore are both registered before the detail request goes out, so
        // the store can handle the response and the resulting change event can reach onEvent.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());

        BonusActionsCreator.get().getMarketingMemberDetail();
    }

    /**
     * Every listener is this activity, so each row's action is decided by the id switch in
     * onClick.
     */
    private void initListener() {
        // 申请打折卡
        mTvApplyDiscounts.setOnClickListener(this);
        // 申请优惠券
        mTvApplyReds.setOnClickListener(this);
        // 我的红包
        mLayoutReds.setOnClickListener(this);
        // 我的打折卡
        mLayoutDiscounts.setOnClickListener(this);
        // 注册用户
        mLayoutInviteRegister.setOnClickListener(this);
        // 分享二维码
        mLayoutShareQrCode.setOnClickListener(this);
        // 分享优惠券
        mLayoutShareCouponts.setOnClickListener(this);
        // 统计会员
        mLayoutUserDetail.setOnClickListener(this);
        // 消息通知
        mLayoutMessage.setOnClickListener(this);
        // 推广记录
        mLayoutSpread.setOnClickListener(this);
        // 现金余额
        mLayoutCash.setOnClickListener(this);
        // 会员须知
        mNotice.setOnClickListener(this);
        // 实名认证
        mLayoutCheck.setOnClickListener(this);
    }

    /**
     * Runs from onCreate and again on each onResume, so changes to the member type or stored
     * message counters since the last visit show up when the user returns.
     */
    private void initContent() {
        // The identity-check row is shown for any member type other than the two quoted values.
        // updateDetail shows its tip dialog only when this row is visible.
        if (!UserAccountStore.get().getMemberType().equals("内部会员") && !UserAccountStore.get().getMemberType().equals("客服营销会员")) {
            mLayoutCheck.setVisibility(View.VISIBLE);
        } else {
            mLayoutCheck.setVisibility(View.GONE);
        }

        if ("内部会员".equals(UserAccountStore.get().getMemberType())) {
            mTvCodeType.setText("工号二维码");
        } else {
            mTvCodeType.setText("推荐注册");
        }
        // Each counter defaults to 0 when nothing is stored. With replyMessage 1, bindingMessage 0
        // and dealMessage 2, the sum is 3, so the red dot shows. The dot is hidden only when all
        // three add up to 0.
        int replyMessage = SharedPreferenceUtil.getSharedIntData(MarketingMemberActivity.this, "replyMessage", 0);
        int bindingMessage = SharedPreferenceUtil.getSharedIntData(MarketingMemberActivity.this, "bindingMessage", 0);
        int dealMessage = SharedPreferenceUtil.getSharedIntData(MarketingMemberActivity.this, "dealMessage", 0);

        if (replyMessage + bindingMessage + dealMessage > 0) {
            mIvRedPoint.setVisibility(View.VISIBLE);
        } else {
            mIvRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initContent();
        // This can still be null if no detail response has been stored yet. In that case the
        // status text keeps its previous content.
        mBaseBankBalanceBean = BonusStore.get().getMarketingMemberDetailBean();

        if (mBaseBankBalanceBean != null) {
            // The raw status is stored before the switch, so an unrecognised code still ends up in
            // mIdentityStatusString. It only leaves the status text unchanged.
            mIdentityStatusString = mBaseBankBalanceBean.getReturnData().getCertificationStatus();
            switch (mBaseBankBalanceBean.getReturnData().getCertificationStatus()) {
                case "00":
                    mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_nostatus_marketing_member_layout));
                    mIdentityStatusString = "00";
                    break;
                case "02":
                    mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_on_the_way_marketing_member_layout));
                    mIdentityStatusString = "02";
                    break;
                case "01":
                    mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_failed_marketing_member_layout));
                    mIdentityStatusString = "01";
                    break;
                case "03":
                    mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_success_marketing_member_layout));
                    mIdentityStatusString = "03";
                    break;
                default:
                    break;
            }
        }
        // The request is sent again on every resume, so counts and balances refresh after
        // returning from a sub-screen. The answer arrives through onEvent.
        BonusActionsCreator.get().getMarketingMemberDetail();
    }

    /**
     * Builds one Intent and starts it after the switch. Branches that return early never reach
     * startActivity.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent = new Intent();
        switch (v.getId()) {
            // 申请打折卡
            case R.id.marketing_member_apply_discounts:
                intent.setClass(mContext, ApplyDiscountsActivity.class);
                break;
            // 申请优惠券
            case R.id.marketing_member_apply_red_packet:
                intent.setClass(mContext, ApplyCouponsActivity.class);
                break;
            // 我的红包
            case R.id.marketing_member_red_packet:
                // A missing bean or a null coupon count does nothing at all. A count of "0" or an
                // empty value shows a toast instead of opening the list.
                if (mBaseBankBalanceBean == null || mBaseBankBalanceBean.getReturnData().getApplicationCouponCount() == null) {
                    return;
                }
                if ("0".equals(mBaseBankBalanceBean.getReturnData().getApplicationCouponCount()) || CommonMethodUtils.isEmpty(mBaseBankBalanceBean.getReturnData().getApplicationCouponCount())) {
                    showToast("暂无红包");
                    return;
                } else {
                    intent.setClass(mContext, ExtremeMemberCouponListActivity.class);
                }
                break;
            // 我的打折卡
            case R.id.marketing_member_discounts:
                // This follows the same rule as the coupon row, but uses the discount-card count.
                if (mBaseBankBalanceBean == null || mBaseBankBalanceBean.getReturnData().getApplicationDiscount() == null) {
                    return;
                }
                if ("0".equals(mBaseBankBalanceBean.getReturnData().getApplicationDiscount()) || CommonMethodUtils.isEmpty(mBaseBankBalanceBean.getReturnData().getApplicationDiscount())) {
                    showToast("暂无打折卡");
                    return;
                } else {
                    intent.setClass(mContext, ExtremeMemberDiscountListActivity.class);
                }
                break;
            // 注册用户
            case R.id.marketing_member_invite_register:
                intent.setClass(mContext, ContactActivity.class);
                intent.putExtra("from", "marketingMember");
                break;
            // 分享二维码
            case R.id.marketing_member_share_qr_code:
                intent.setClass(mContext, MemberQrCodeActivity.class);
                intent.putExtra("type", "member");
                break;
            // 分享优惠券
            case R.id.marketing_member_share_coupons:
                intent.setClass(mContext, MemberQrCodeActivity.class);
                intent.putExtra("type", "coupons");
                // The URL is read straight from BonusStore. updateDetail hides this row when the
                // value is empty.
                intent.putExtra("measure_url", BonusStore.get().getMarketingMemberDetailBean().getReturnData().getMeasureRcmd());
                break;
            // 我的统计会员
            case R.id.marketing_member_user_detail:
                intent.setClass(mContext, BindUserListActivity.class);
                break;
            // 实名认证
            case R.id.marketing_member_check:
                // Repeated taps within the utility's double-click window are ignored, so the
                // screen does not open twice.
                if (CommonMethodUtils.isFastDoubleClick()) return;
                // Only the codes "00" to "03" pass. A status still at its initial empty value, for
                // example because the detail never loaded, shows the network toast instead.
                if (!"00".equals(mIdentityStatusString) &&
                        !"01".equals(mIdentityStatusString) &&
                        !"02".equals(mIdentityStatusString) &&
                        !"03".equals(mIdentityStatusString)) {
                    showToast("网络未连接，请检查网络设置");
                    return;
                }
                intent.putExtra("last_intent_status", mIdentityStatusString);
                intent.putExtra(IdentityAuthenticationActivity.mCheckReaultKey, false);
                intent.setClass(mContext, IdentityAuthenticationActivity.class);
                break;
            // 消息通知
            case R.id.marketing_member_messages:
                intent.setClass(mContext, MessageCenterActivity.class);
                intent.putExtra("category", "marketing");
                break;
            // 推广记录
            case R.id.marketing_member_spread:
                intent.setClass(mContext, SrpeadDetailActivity.class);
                break;
            // 现金余额
            case R.id.marketing_member_cash_balance:
                intent.setClass(mContext, BalanceActivity.class);
                intent.putExtra("from", "marketing_member");
                // The balance and status extras are added only when a bean is cached. Otherwise
                // the balance screen opens with just the "from" extra.
                if (mBaseBankBalanceBean != null) {
                    intent.putExtra("cash_num", mBaseBankBalanceBean.getReturnData().getCashBalance());
                    intent.putExtra("certificationStatus", mBaseBankBalanceBean.getReturnData().getCertificationStatus());
                }
                break;
            // 会员须知
            case R.id.marketing_member_notice:
                intent.setClass(mContext, WebHelperActivity.class);
                intent.putExtra("URL", "http://member.example/html/notice/index.html");
                intent.putExtra("TITLE", "会员须知");
                break;
        }
        startActivity(intent);
    }

    /**
     * Sets the title and back action, then adds three popup entries, with addPopupWindowButtomView
     * placed between them. The chat entry uses mSessionTextView so its label can show the unread
     * count.
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("会员尊享");

        //标题栏 返回按钮
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // RESULT_CANCELED is reported to any caller that started this screen for a result.
                setResult(RESULT_CANCELED);
                finish();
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
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat list opens only for a logged-in user. Otherwise the tap does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext))
                    startChatList();
            }

        });
        titleBarWithAnim.addPopupWindowButtomView();
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The home page is opened with the ShowDrawerLayout extra set, and this screen
                // finishes.
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    /**
     * Writes the unread total into the popup's session view, then lets the base class handle the
     * event and return its result.
     */
    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        mSessionTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }

    /**
     * Event 3 redraws from the store. Event 30 shows the store's error reason only when it is
     * non-empty. Other events are ignored.
     */
    public void onEvent(BonusStore.BonusStoreChange event) {
        switch (event.getEvent()) {
            // 会员详情获取成功
            case 3:
                updateDetail();
                break;
            // 会员详情获取失败
            case 30:
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getGetMarketingMemberDetailErrReason())) {
                    showToast(BonusStore.get().getGetMarketingMemberDetailErrReason());
                }
                break;

            default:
                break;

        }
    }

    /**
     * Reads the latest bean from BonusStore and fills the counts, balance, share-row visibility
     * and identity status. It assumes the success event means the bean and its return data are
     * present.
     */
    private void updateDetail() {
        mBaseBankBalanceBean = BonusStore.get().getMarketingMemberDetailBean();

        // A coupon count of "5" is displayed as "5张". The discount count below uses the same
        // format.
        mTvRedsNum.setText(mBaseBankBalanceBean.getReturnData().getApplicationCouponCount() + "张");
        // The balance is rounded half-up to two decimals, so 7 displays as "￥7.00" and 12.5 as
        // "￥12.50".
        BigDecimal balance = new BigDecimal(mBaseBankBalanceBean.getReturnData().getCashBalance());
        mTvCashNum.setText("￥" + balance.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        mTvUserNum.setText(mBaseBankBalanceBean.getReturnData().getRecommentCount());
        mTvDiscounts.setText(mBaseBankBalanceBean.getReturnData().getApplicationDiscount() + "张");
        mIdentityStatusString = mBaseBankBalanceBean.getReturnData().getCertificationStatus();
        // The share-coupons row and its divider are shown or hidden together, depending on whether
        // there is a URL to share.
        if (CommonMethodUtils.isEmpty(mBaseBankBalanceBean.getReturnData().getMeasureRcmd())) {
            mLayoutShareCouponts.setVisibility(View.GONE);
            mLineShareDiscounts.setVisibility(View.GONE);
        } else {
            mLayoutShareCouponts.setVisibility(View.VISIBLE);
            mLineShareDiscounts.setVisibility(View.VISIBLE);
        }

        // Codes "00" and "01" may open a tip dialog that leads to the identity screen. "02" and
        // "03" only update the text.
        switch (mBaseBankBalanceBean.getReturnData().getCertificationStatus()) {
            case "00":
                mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_nostatus_marketing_member_layout));
                mIdentityStatusString = "00";
                // The prompt appears only when the check row is visible for this member type and
                // no dialog has been created yet, so repeated detail updates do not stack dialogs.
                if (mLayoutCheck.getVisibility() == View.VISIBLE && mTipDialog == null) {
                    mTipDialog = new CommonTipDialog(this);
                    mTipDialog.setContent("对不起， 实名认证尚未完成, 请前往“实名认证”进行认证或查看认证进度");
                    mTipDialog.setCancelBtn("取消", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mTipDialog.dismiss();
                        }
                    });

                    mTipDialog.setEnterBtn("去认证", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mTipDialog.dismiss();
                            Intent mIntent = new Intent();
                            // The status is read when the button is pressed, so a later update is
                            // passed on, matching the check row's click branch.
                            mIntent.putExtra("last_intent_status", mIdentityStatusString);
                            mIntent.putExtra(IdentityAuthenticationActivity.mCheckReaultKey, false);
                            mIntent.setClass(mContext, IdentityAuthenticationActivity.class);
                            startActivity(mIntent);
                        }
                    });
                    // A CommonTipDialog that is a Dialog is shown through VdsAgent.showDialog.
                    // Otherwise its own show() is used.
                    if (!(mTipDialog instanceof Dialog)) {
                        mTipDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) mTipDialog);
                    }
                }
                break;
            case "02":
                mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_on_the_way_marketing_member_layout));
                mIdentityStatusString = "02";
                break;
            case "01":
                mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_failed_marketing_member_layout));
                mIdentityStatusString = "01";
                // This uses the same once-only, visible-row condition as "00", with a different
                // message.
                if (mLayoutCheck.getVisibility() == View.VISIBLE && mTipDialog == null) {
                    mTipDialog = new CommonTipDialog(this);
                    mTipDialog.setContent("对不起， 实名认证失败, 请前往“实名认证”查看或重新认证");
                    mTipDialog.setCancelBtn("取消", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mTipDialog.dismiss();
                        }
                    });

                    mTipDialog.setEnterBtn("去认证", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            mTipDialog.dismiss();
                            Intent mIntent = new Intent();
                            mIntent.putExtra("last_intent_status", mIdentityStatusString);
                            mIntent.putExtra(IdentityAuthenticationActivity.mCheckReaultKey, false);
                            mIntent.setClass(mContext, IdentityAuthenticationActivity.class);
                            startActivity(mIntent);
                        }
                    });
                    if (!(mTipDialog instanceof Dialog)) {
                        mTipDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) mTipDialog);
                    }
                }
                break;
            case "03":
                mIdentityStatus.setText(getResources().getString(R.string.identity_authentication_success_marketing_member_layout));
                mIdentityStatusString = "03";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only this activity is unregistered here. BonusStore was registered in onCreate, and that
        // registration is not undone in this method.
        Dispatcher.get().unregister(this);
    }
}
