/*
 * Screen for giving part of a gift card balance to another member, identified by phone number.
 * onCreate builds the title bar menu, wires the input listeners, reads the card total from the
 * intent and registers with the Dispatcher. Focus and keyboard changes trigger a phone lookup, and
 * the amount watcher keeps mPresentValue parsed and clamped to the total. The send button then
 * issues a present request through BonusActionsCreator. Replies arrive as BonusStoreChange events
 * in onEvent, which reads the stored response strings from BonusStore and updates the recipient
 * name or shows the result.
 */
package com.jalvevo.wanna.activity.navigationDrawer.marketingMembers;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.CouponsCommonTipDialog;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转赠礼品卡界面
 */
@Instrumented
public class PresentGiftCardActivity extends BaseActivity {

    @BindView(R.id.present_gift_card_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    @BindView(R.id.present_gift_card_btn)
    Button mBtnPresent;

    @BindView(R.id.present_gift_card_mobile_edit)
    EditText mEditMobile;

    @BindView(R.id.present_gift_card_value_edit)
    EditText mEditValue;

    @BindView(R.id.present_gift_card_description_edit)
    EditText mEditDescription;

    @BindView(R.id.present_gift_card_max_value_tv)
    TextView mTvMaxValue;

    @BindView(R.id.present_gift_card_user_name_tv)
    TextView mTvPresentUserName;
    @BindView(R.id.present_gift_card_parent_layout)
    RelativeLayout mRlParent;

    /**
     * Upper limit on the amount, taken from the gift_card_total extra. Without that extra it stays
     * zero, so typing 5 exceeds it and the field is reset to "0".
     */
    private BigDecimal mTotalValue = new BigDecimal(0);
    /**
     * Amount to send, re-parsed from mEditValue on every edit; it is reset to zero when the field
     * is empty, "0" or "0.00".
     */
    private BigDecimal mPresentValue = new BigDecimal(0);

    //弹窗提示
    CouponsCommonTipDialog mTipDialog;
    /*会话框*/
    MySessionTextView mSessionTextView;
    /**
     * Maximum digits after the decimal point that lengthfilter allows.
     */
    private static final int DECIMAL_DIGITS =2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_gift_card);
        initTitle();
        initViews();
        initContent();
        // Registered so that onEvent receives BonusStoreChange events through the Dispatcher.
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
    }

    /**
     * 初始化数据
     */
    private void initContent() {
        // Without the gift_card_total extra the maximum label is never filled in and mTotalValue
        // keeps its zero default.
        if(getIntent().hasExtra("gift_card_total")){
            mTotalValue = (BigDecimal) getIntent().getSerializableExtra("gift_card_total");
            mTvMaxValue.setText("最多" + mTotalValue.toString());
        }

        mTipDialog = new CouponsCommonTipDialog(mContext);
        mTipDialog.setvContent("已发送");
        // Any dismissal of the sent dialog, by the 3-second timer in updateUI or by the user,
        // refreshes the member's gift card records and closes the screen.
        mTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BonusActionsCreator.get().queryGiftCardRecord(UserAccountStore.get().getMemberId());
                finish();
            }
        });
    }

    /**
     * 初始化views
     */
    private void initViews() {
        //手机号输入框焦点变化监听
        mEditMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The number is looked up only when focus leaves the field and isPhone accepts it;
                // updateMobileInfo later reads the store's reply.
                if (!hasFocus) {//失去焦点时检查手机号
                    if (CommonMethodUtils.isPhone(VdsAgent.trackEditTextSilent(mEditMobile).toString())) {
                        BonusActionsCreator.get().getIsPhoneExit(VdsAgent.trackEditTextSilent(mEditMobile).toString().trim());
                    }
                }
            }
        });

        //获取rootView高度改变
        mRlParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //根视图与布局的高度差，用来判断软键盘是否弹出
                int heigth =  mRlParent.getRootView().getHeight() - mRlParent.getHeight();

                //当键盘收起时调用验证手机号接口
                LogUtil.d("接口  onGlobalLayout--1  heigth = " + heigth);
                // This runs on every layout pass while the keyboard is closed, so the same number
                // can be looked up several times.
                if(heigth < 100){
                    if (CommonMethodUtils.isPhone(VdsAgent.trackEditTextSilent(mEditMobile).toString())) {
                        BonusActionsCreator.get().getIsPhoneExit(VdsAgent.trackEditTextSilent(mEditMobile).toString().trim());
                    }
                }
            }
        });

        mEditValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty, "0" and "0.00" count as no amount and reset mPresentValue to zero; other
                // text such as "0.0" falls through and is parsed.
                if(!TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mEditValue).toString()) && !VdsAgent.trackEditTextSilent(mEditValue).toString().equals("0")
                            && !VdsAgent.trackEditTextSilent(mEditValue).toString().equals("0.00")){
                    // A leading dot is rewritten to "0." and the cursor moved to the end. setText
                    // re-enters this watcher, which then parses "0." as zero.
                    if(VdsAgent.trackEditTextSilent(mEditValue).toString().startsWith(".")){
                        mEditValue.setText("0.");
                        mEditValue.setSelection(VdsAgent.trackEditTextSilent(mEditValue).toString().length());
                    }else{
                         try{
                             mPresentValue = new BigDecimal(VdsAgent.trackEditTextSilent(mEditValue).toString());
                         }catch (NumberFormatException e){
                             showToast("您输入的金额格式有误，请重新输入！");
                             e.printStackTrace();
                             return;
                         }
                        //比较输入金额与礼品卡总额之间的关系
                        if(mPresentValue.compareTo(mTotalValue) > 0){
                            showToast("您最多可赠送" + mTotalValue.toString());
                            mEditValue.setText(mTotalValue.toString());
                        }
                    }
                }else{
                    mPresentValue = new BigDecimal(0);
                }
            }
        });

        // setFilters replaces any filters set in the layout, so lengthfilter is the only one
        // active on this field.
        mEditValue.setFilters(new InputFilter[]{lengthfilter});

        mBtnPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//转让礼品卡
                // A click for which isFastDoubleClick(1000) returns true is dropped, so repeated
                // taps do not send repeated requests.
                if(!CommonMethodUtils.isFastDoubleClick(1000)){//防止多次点击
                    presentGiftCard();
                }
            }
        });
    }

    /**
     * 转赠礼品卡
     */
    private void presentGiftCard() {//转让礼品卡

        // The phone is checked first and then the amount field; the request is built only when
        // both checks pass, and each failure shows its own toast.
        if(!CommonMethodUtils.isPhone(VdsAgent.trackEditTextSilent(mEditMobile).toString())){//检查手机号是否正确
                showToast("请输入正确的手机号");
        }else if(CommonMethodUtils.isEmpty(VdsAgent.trackEditTextSilent(mEditValue).toString())){//检查转赠金额
                showToast("请输入赠送金额");
        }else{
                // The button stays disabled until onEvent receives event 20 or event 2, both of
                // which re-enable it.
                mBtnPresent.setEnabled(false);
                // If the verify_code extra is absent, an empty string is sent.
                String verifyCode = "";
                if(getIntent().hasExtra("verify_code")){
                    verifyCode = getIntent().getStringExtra("verify_code");
                }
                mLoadingDialog.show();
                // The amount sent is mPresentValue, the last value parsed by the text watcher,
                // rather than the raw field text.
                BonusActionsCreator.get().presentGiftCard(UserAccountStore.get().getMemberId(),
                                                          verifyCode,
                                                          mPresentValue.toString(),
                                                          VdsAgent.trackEditTextSilent(mEditMobile).toString(),
                                                          VdsAgent.trackEditTextSilent(mEditDescription).toString());
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        titleBarWithAnim.setTitle("转让礼品卡");
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen with result code 0.
                setResult(0);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this entry and the drawer entry start NewHomePageActivity and finish this
                // screen; the drawer entry also passes ShowDrawerLayout=true.
                Intent indexIntent = new Intent(mContext, NewHomePageActivity.class);
                startActivity(indexIntent);
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        // Kept as a field so that onUnreadChanged can later update the unread count it shows.
        mSessionTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mSessionTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat list opens only for a logged-in user.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 15);
    }

    @Override
    protected boolean onUnreadChanged(int totalUnread, int customService) {
        // Relies on initTitle having already created mSessionTextView; the base class result is
        // returned unchanged.
        mSessionTextView.setSessionText(totalUnread);
        return super.onUnreadChanged(totalUnread, customService);
    }
    /**
     * store 变化
     *
     * @param event event
     */
    @SuppressWarnings({"unused","EmptyMethod"})
    public void onEvent(BonusStore.BonusStoreChange event) {
        // The loading dialog is dismissed for every store event, including codes this screen
        // ignores.
        mLoadingDialog.dismiss();
        // Code 12 goes to updateMobileInfo. Code 20 shows the store's present error reason if one
        // is set and re-enables the button. Code 120 clears the recipient name, code 2 hands the
        // present result to updateUI, and any other code does nothing further.
        switch (event.getEvent()) {
            case 12://校驗手机是否存在
                //手机号验证结果
                updateMobileInfo();
                break;
            case 20:
                if (!CommonMethodUtils.isEmpty(BonusStore.get().getmPresentErrReason())) {
                    showToast(BonusStore.get().getmPresentErrReason());
                }
                mBtnPresent.setEnabled(true);
                break;
            case 120:
                mTvPresentUserName.setText("");
                break;
            case 2:
                updateUI();
                break;
            default:
        }
    }
    /**
     * 接收验证手机结果
     */
    private void updateMobileInfo() {
        String response = BonusStore.get().getGetIsPhoneExitResponse();

        try {
            // A response that does not parse as JSON lands in the catch block, which clears the
            // name.
            JSONObject jsonObject = new JSONObject(response);
            String returnMsg = jsonObject.optString("returnMsg");
            // A returnMsg of "N" means no such user. For any other value the name is shown only
            // when both returnData and memberName exist; otherwise the label is left as it was.
            if("N".equals(returnMsg)){
                showToast("用户不存在");
                mTvPresentUserName.setText("");
            }else{
                if(jsonObject.has("returnData")){
                    JSONObject returnData = jsonObject.getJSONObject("returnData");
                    if(returnData.has("memberName")){
                        mTvPresentUserName.setText("用户名：" + returnData.getString("memberName"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mTvPresentUserName.setText("");
        }
    }

    //转增礼品卡UI
    private void updateUI(){
        try {
            mBtnPresent.setEnabled(true);
            String result = BonusStore.get().getmPresentResult();
            JSONObject jsonObject = new JSONObject(result);
            // isOutTime defaults to "0", so a reply without returnData or without that key is
            // treated as a successful send.
            String outTime = "0";
            if(jsonObject.has("returnData")){
                JSONObject returnData = jsonObject.getJSONObject("returnData");
                if(returnData.has("isOutTime")){
                    outTime = returnData.getString("isOutTime");
                }
            }
            // Only "1" counts as an expired code; in that case the screen closes without showing
            // the sent dialog.
            if("1".equals(outTime)){
                showToast("验证码已过期,请重新获取");
                finish();
            }else{
                mTipDialog.show();
                // Closing the dialog after 3000 ms fires its dismiss listener, which refreshes the
                // records and finishes the screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTipDialog.dismiss();
                    }
                },3000);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

    /**
     * 限制输入两位小数
     */
    private InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null accepts the inserted text as typed; a non-null value replaces it.
            CharSequence str = null;
            // Deletions arrive with an empty source and are always accepted.
            if(!"".equals(source.toString())){
                String dValue = dest.toString();
                // 以点号进行拆分
                String[] splitArray = dValue.split("\\.");
                if(splitArray.length > 1){
                    String dotValue = splitArray[1];
                    //小数点后面存在两位小数不可输入
                    int  diff = (dotValue.length() + 1) - DECIMAL_DIGITS;
                    // The trim applies only when inserting after position length-3. For "12.34"
                    // (length 5) that means dstart above 2, so typing "5" at the end gives
                    // subSequence(0,0) and nothing is added, while digits typed into the integer
                    // part are kept.
                    if (diff > 0&&dstart>dValue.length()-3) {
                        str = source.subSequence(start, end - diff);
                    }

                }
            }
            return str;
        }
    };
}
