/*
 * Shows the user's gift card balance, its validity range and the card records, and lets the user
 * transfer the balance or top up with a card number and password. onCreate sets the layout and
 * wires the listeners. It then registers this activity and both stores with the shared dispatcher,
 * draws whatever wallet data BonusStore already holds, and requests fresh wallet info and records.
 * Replies arrive as store change events in the onEvent handlers. These redraw through updateDetail
 * or updateGiftRecord, and both methods rewrite mTotalvalues, the balance that the transfer button
 * checks.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.actions.PropertyActionCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CouponHelperActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.marketingMembers.GiftCardRecordAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.marketingMember.GiftCardRecordBase;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.PropertyStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Instrumented
public class GiftCardActivity extends BaseActivity {

    @BindView(R.id.activity_gift_card_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    @BindView(R.id.activity_gift_card_split_btn)
    Button mBtnSplit;

    @BindView(R.id.activity_gift_card_rule_tv)
    TextView mTvRule;

    @BindView(R.id.activity_gift_card_value_tv)
    TextView mTvTotal;

    @BindView(R.id.activity_gift_card_list_detail)
    ListView mListDetail;

    @BindView(R.id.activity_gift_card_range_tv)
    TextView mTvRangeTime;

    @BindView(R.id.confirmButton)
    Button mConfirmBtn;

    @BindView(R.id.cardPasswordEdit)
    EditText mPasswordEdt;

    @BindView(R.id.cardNumberEdit)
    EditText mCardNumberEdit;

    /**
     * Adapter over mListData. updateGiftRecord refills that same list in place and then notifies,
     * so the adapter must keep this list instance.
     */
    private GiftCardRecordAdapter mGiftCardAdapter;
    private List<GiftCardRecordBase.GiftCardRecord> mListData = new ArrayList<>();

    /**
     * Balance at scale 2 after either update method. It starts at zero, so the transfer button
     * ignores taps until a non-zero balance has been loaded.
     */
    private BigDecimal mTotalvalues = new BigDecimal(0);

    /**
     * Created in initTitle and updated by onUnreadChanged with the unread chat count.
     */
    MySessionTextView mSessionTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);
        initTitle();
        initContent();

        // Registration comes before the requests below, so the events those requests produce can
        // reach the onEvent handlers.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
        Dispatcher.get().register(PropertyStore.get());

        // Draws from any wallet data the store already holds before the fresh request answers.
        // With no data, this shows 0.00 and hides the range.
        updateDetail();
        BonusActionsCreator.get().getUserWalletInfo();
        BonusActionsCreator.get().queryGiftCardRecord(UserAccountStore.get().getMemberId());
    }

    private void initContent() {
        mGiftCardAdapter = new GiftCardRecordAdapter(mContext,mListData);
        mListDetail.setAdapter(mGiftCardAdapter);
        mBtnSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Does nothing when the balance is exactly zero, or when isFastDoubleClick reports
                // a tap within 1000 ms of the previous one.
                if(mTotalvalues.compareTo(BigDecimal.ZERO)==0 || CommonMethodUtils.isFastDoubleClick(1000L)) {
                    return;
                }
                Intent mIntent = new Intent();
                mIntent.putExtra("title", "转赠礼品卡");
                mIntent.setClass(mContext, VerificationActivity.class);
                // Passes the BigDecimal balance as a serializable extra and starts the
                // verification screen with request code 1.
                mIntent.putExtra("gift_card_total",mTotalvalues);
                startActivityForResult(mIntent, 1);
            }
        });

        mTvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the helper screen on a fixed rules page address.
                Intent helperIntent = new Intent(mContext,CouponHelperActivity.class);
                helperIntent.putExtra("url","http://static.example/html/custom/mcard-rules.html");
                mContext.startActivity(helperIntent);
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                rechargeMagicCard();
            }
        });
    }

    /**
     * Sends the card number, the password and the member's phone number only after checkInfo
     * passes. The outcome comes back as a PropertyStore event.
     */
    private void rechargeMagicCard() {
        if(checkInfo()) {
            PropertyActionCreator.get()
                    .rechargeMagicCard(VdsAgent.trackEditTextSilent(mCardNumberEdit).toString(), VdsAgent.trackEditTextSilent(mPasswordEdt).toString(), UserAccountStore.get().getMemberPhoneNo());
        }
    }

    /**
     * Checks the card number first, then the password, and shows a toast for the first empty one.
     * For example, if both are empty, only the card number prompt appears and the method returns
     * false.
     */
    private boolean checkInfo() {
        boolean isOK = false;
        if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mCardNumberEdit).toString())) {
            showToast("请输入您的卡号！");
        }else if(TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mPasswordEdt).toString())) {
            showToast("请输入您的密码！");
        }else {
            isOK = true;
        }
        return isOK;
    }

    private void initTitle() {
        titleBarWithAnim.setTitle(getResources().getString(R.string.cotte_card));
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The back button reports RESULT_CANCELED to any caller before closing.
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // 返回首页按钮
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

        // 对话聊天按钮
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the chat list only for a logged-in user; otherwise the tap does nothing.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        // 抽屉导航
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent mIntent = new Intent(mContext, NewHomePageActivity.class);
                // Passes ShowDrawerLayout=true to the home page and closes this screen.
                mIntent.putExtra("ShowDrawerLayout", true);
                startActivity(mIntent);
                finish();
            }
        });
        // 更多
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    @Override
    protected boolean onUnreadChanged(int imUnreadCount, int inbox_customMessageUnCount) {
        // Only the chat unread count is shown here; the inbox count is just passed on to the base
        // class.
        mSessionTextView.setSessionText(imUnreadCount);
        return super.onUnreadChanged(imUnreadCount, inbox_customMessageUnCount);
    }
/**
 * Event RECHARGE_MAGIC_CARD_SUCCESS is a successful top-up and reloads the wallet so the new total is shown; event RECHARGE_MAGIC_CARD_FAILED only
 * reports the failure reason. The toast is skipped when the message is empty.
 */
public void onEvent(PropertyStore.PropertyStoreChange event) {
        switch (event.getEvent()) {
            case PropertyStore.PropertyStoreChange.RECHARGE_MAGIC_CARD_SUCCESS:
                if(!TextUtils.isEmpty(PropertyStore.get().getRechargeMagicCardSuccess())) {
                     showToast(PropertyStore.get().getRechargeMagicCardSuccess());
                }
                BonusActionsCreator.get().getUserWalletInfo();
                break;
            case PropertyStore.PropertyStoreChange.RECHARGE_MAGIC_CARD_FAILED:
                if(!TextUtils.isEmpty(PropertyStore.get().getRechargeMagicCardFailedReason())) {
                    showToast(PropertyStore.get().getRechargeMagicCardFailedReason());
                }
                break;
        }
    }
    /**
     * Event 1 shows the gift card records (also reloaded after a transfer) and the total; event 11
     * redraws from fresh wallet data; event 110 shows the wallet error, if there is one.
     */
    public void onEvent(BonusStore.BonusStoreChange event) {
        switch (event.getEvent()) {
            case 1:
                updateGiftRecord();
                break;
            case 11:
                updateDetail();
                break;
            case 110:
                if(!CommonMethodUtils.isEmpty(BonusStore.get().getGetUserWalletInfoErrReason())) {
                    showToast(BonusStore.get().getGetUserWalletInfoErrReason());
                }
                break;
        }
    }

    /**
     * Reads the gift card value from the wallet bean and rounds it half up to two places, so
     * "12.345" is shown as "￥ 12.35". The else branch can read the bean without null checks
     * because a non-zero total can only have come from the bean.
     */
    private void updateDetail() {
        String total = "0.00";
        if(BonusStore.get().getUserWalletInfoBean() != null && BonusStore.get().getUserWalletInfoBean().getReturnData() != null)
            total = BonusStore.get().getUserWalletInfoBean().getReturnData().getGiftCardValue();
        mTotalvalues = new BigDecimal(total);
        mTotalvalues = mTotalvalues.setScale(2,BigDecimal.ROUND_HALF_UP);
        mTvTotal.setText(DisplayUtil.changeTextSize("￥ "+mTotalvalues.toString(), 14, true,0 , 1));
        // A zero balance hides the validity range.
        if(mTotalvalues.compareTo(BigDecimal.ZERO) == 0){
            mTvRangeTime.setVisibility(View.GONE);
        } else {
            mTvRangeTime.setVisibility(View.VISIBLE);
            mTvRangeTime.setText("有效期" + BonusStore.get().getUserWalletInfoBean().getReturnData().getGiftCardStartTime() + "至" + BonusStore.get().getUserWalletInfoBean().getReturnData().getGiftCardOverdueTime());
        }
    }

    /**
     * Unlike updateDetail, this method takes the total from the record query through
     * BonusStore.getTotal, refreshes the list, and also enables or disables the transfer button.
     */
    private void updateGiftRecord() {
        // The list is cleared and refilled in place because the adapter holds this list instance.
        mListData.clear();
        mListData.addAll(BonusStore.get().getListData());
        mGiftCardAdapter.notifyDataSetChanged();

        String total = BonusStore.get().getTotal();
        mTotalvalues = new BigDecimal(total);
        mTotalvalues = mTotalvalues.setScale(2,BigDecimal.ROUND_HALF_UP);
        mTvTotal.setText(DisplayUtil.changeTextSize("￥ " + mTotalvalues.toString(), 14, true, 0, 1));
        // A zero balance disables the button and gives it one background color; any other balance
        // enables it with a different color.
        if (mTotalvalues.compareTo(BigDecimal.ZERO) == 0) {
            mBtnSplit.setEnabled(false);
            mBtnSplit.setBackgroundColor(Color.parseColor("#6E6E6E"));
        } else {
            mBtnSplit.setEnabled(true);
            mBtnSplit.setBackgroundColor(Color.parseColor("#000000"));
        }
        // Like updateDetail, this reads the wallet bean only when wallet data has already been
        // loaded; otherwise updateDetail draws the range once it arrives.
        if(BonusStore.get().getUserWalletInfoBean() != null && BonusStore.get().getUserWalletInfoBean().getReturnData() != null) {
            mTvRangeTime.setText("有效期" + BonusStore.get().getUserWalletInfoBean().getReturnData().getGiftCardStartTime() + "至" + BonusStore.get().getUserWalletInfoBean().getReturnData().getGiftCardOverdueTime());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops dispatcher events from reaching this activity after it is destroyed.
        Dispatcher.get().unregister(this);
    }
}
