/*
 * Shows a member's cash balance with a withdraw button, an agreement checkbox and link, and an
 * optional cash-detail button. onCreate builds the title-bar menu and sets up the views from the
 * launching intent's extras and UserAccountStore. Every onResume then fetches the balance from the
 * server, stores the rounded value in shared preferences and in UserAccountStore, and re-evaluates
 * whether the withdraw button is enabled. onClick routes the withdraw, agreement and detail
 * buttons. Marketing member types may withdraw only with certification status "03"; other members
 * need the agreement ticked or the checkbox hidden.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.initialize.VerificationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.CashDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.marketingMembers.IdentityAuthenticationActivity;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BalanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Follows the checkbox through its change listener; onClick reads it to decide whether
     * withdrawal may proceed.
     */
    private boolean mIsChecked = false;//判断提现协议有没有选中
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.btn_balance_withdraw)
    Button btn_withdraw;
    @BindView(R.id.cbox_balance)
    CheckBox checkBox;
    @BindView(R.id.tv_balance_protocol)
    TextView tv_balance_protocol;
    @BindView(R.id.tv_have_read)
    TextView mTvHasReadTest;
    @BindView(R.id.btn_balance_detail)
    Button mBtnCashDetail;
    /**
     * Created in initTitle and placed in the chat popup entry; onUnreadChanged writes the unread
     * session count into it.
     */
    MySessionTextView mTextView;//显示对话未读数
    /**
     * Stays empty unless the "certificationStatus" extra is present; an empty value never equals
     * "03", so marketing members then always get the certification dialog.
     */
    private String mCertificationStatus = "";//点击提现不能跳转 也要去info activity显示认证状态使用
    /**
     * The button's own background, saved so updateWithdrawButton can put it back after it was
     * replaced by the flat colour.
     */
    private Drawable mWithdrawBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        initTitle();
        initView();
    }

    /**
     * 初始化 控件
     */
    private void initView() {
        setTitle("现金余额");
        btn_withdraw.setOnClickListener(this);
        mBtnCashDetail.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, compoundButton, isChecked);
                mIsChecked = isChecked;
            }
        });
        tv_balance_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_balance_protocol.getPaint().setAntiAlias(true);
        tv_balance_protocol.setOnClickListener(this);
        // With a "from" extra, the label shows the "cash_num" extra and the detail button is
        // visible; for example, cash_num "12.5" shows "12.5元". Without "from", the label shows the
        // stored wallet value. The label is overwritten in the "¥" format once the refresh
        // succeeds.
        if (getIntent().hasExtra("from")) {
            mBtnCashDetail.setVisibility(View.VISIBLE);
            if (getIntent().hasExtra("cash_num")) {
                tv_balance.setText(getIntent().getStringExtra("cash_num") + "元");
            }
        } else {
            mBtnCashDetail.setVisibility(View.GONE);
            tv_balance.setText(UserAccountStore.get().getMemberWallet() + "元");
        }

        //如果是内部会员 就隐藏提现一些协议
        if (UserAccountStore.get().getMemberType().equals("内部会员")) {
            btn_withdraw.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            mTvHasReadTest.setVisibility(View.GONE);
            tv_balance_protocol.setVisibility(View.GONE);
        }

        //设置按钮是否可是用
        mWithdrawBackground = btn_withdraw.getBackground();
        // A balance that is not above zero disables the button and paints it #6E6E6E.
        if (!isCanNextStep()) {
            btn_withdraw.setEnabled(false);
            btn_withdraw.setBackgroundColor(Color.parseColor("#6E6E6E"));
        }
        if (getIntent().hasExtra("certificationStatus")) {
            mCertificationStatus = getIntent().getStringExtra("certificationStatus");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so balance and button state are fetched again whenever the user
        // comes back to this screen.
        refreshBalance();
    }

    /**
     * 每次都要刷新钱包
     */
    private void refreshBalance() {
        // The member id replaces the MEMBER_ID placeholder in the endpoint; the GET request
        // carries an empty body.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.BANK_BALANCE.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), "", new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("银行卡、余额数据Successed：" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    // Only returnCode 200 counts as success. Any other code shows the server's
                    // returnMsg as a toast, and unparsable JSON is only printed.
                    if (jsonObject.getInt("returnCode") == 200) {
                        BaseBankBalanceBean baseDetailBean = new Gson().fromJson(responseInfo.result.toString(), BaseBankBalanceBean.class);
                        // An empty cash balance becomes "0" so that the BigDecimal constructor
                        // below receives a number.
                        if (TextUtils.isEmpty(baseDetailBean.getReturnData().getCashBalance())) {
                            baseDetailBean.getReturnData().setCashBalance("0");
                        }
                        BigDecimal cashBalanceBD = new BigDecimal(baseDetailBean.getReturnData().getCashBalance());
                        SharedPreferenceUtil.setSharedStringData(mContext, "login_info_vitualCurrency", baseDetailBean.getReturnData().getVirtualCurrency());
                        // Rounded half-up to two places: "12.345" becomes "12.35" and "7" becomes
                        // "7.00". The same string goes to preferences, the store and the label.
                        SharedPreferenceUtil.setSharedStringData(mContext, "login_info_myWallet", cashBalanceBD.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        UserAccountStore.get().setMemberWallet(cashBalanceBD.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        tv_balance.setText("¥"+cashBalanceBD.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                        // Runs after setMemberWallet, so isCanNextStep sees the new value when
                        // there is no "from" extra. With "from", it still reads the "cash_num"
                        // extra.
                        updateWithdrawButton();

                    } else {
                        showToast(jsonObject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(HttpException e, String s) {
                LogUtil.e("银行卡、余额数据onFailed：" + s);
            }
        }, 0);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // One intent serves every branch; the dialog's positive button captures it and fills it
        // only when tapped.
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.btn_balance_withdraw:
                // Both "营销会员" and "内部营销会员" need certification status exactly "03". Otherwise a
                // non-cancelable dialog offers IdentityAuthenticationActivity and passes along the
                // current status.
                if ((UserAccountStore.get().getMemberType().equals("营销会员")
                        || (UserAccountStore.get().getMemberType().equals("内部营销会员")))
                        && !"03".equals(mCertificationStatus)) {
                    Dialog mDialog = new AlertDialog.Builder(mContext).
                            setTitle("提示").
                            setCancelable(false).
                            setMessage("对不起， 实名认证尚未完成不能提现, " +
                                    "请前往“实名认证”进行认证或查看认证进度").
                            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    VdsAgent.onClick(this, dialogInterface, i);
                                    mIntent.setClass(mContext, IdentityAuthenticationActivity.class);
                                    mIntent.putExtra("last_intent_status", mCertificationStatus);
                                    mIntent.putExtra(IdentityAuthenticationActivity.mCheckReaultKey, false);
                                    startActivity(mIntent);
                                    dialogInterface.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    VdsAgent.onClick(this, dialogInterface, i);
                                    dialogInterface.dismiss();
                                }
                            }).create();
                    VdsAgent.showDialog(mDialog);
                } else {
                    // A hidden checkbox counts as agreed, so only a visible, unticked box blocks
                    // withdrawal.
                    if (mIsChecked||checkBox.getVisibility()==View.GONE) {
                        mIntent.putExtra("title", "提现");
                        mIntent.setClass(mContext, VerificationActivity.class);
                        startActivity(mIntent);
                    } else {
                        showToast("请先仔细阅读提现协议！");
                    }
                }

                break;
            case R.id.tv_balance_protocol:
                mIntent.setClass(this, BalanceProtocolActivity.class);
                startActivity(mIntent);
                break;
            case R.id.btn_balance_detail:
                mIntent.setClass(mContext, CashDetailActivity.class);
                // The "cash_num" extra is passed on only when this screen received it.
                if (getIntent().hasExtra("cash_num")) {
                    mIntent.putExtra("cash_num", getIntent().getStringExtra("cash_num"));
                }
                startActivity(mIntent);
                break;
        }
    }

    //判断是否可以提现  余额如果为0的话 不可提现
    private boolean isCanNextStep() {
        // Starts at 0.0, so a "from" launch without "cash_num" yields false and disables
        // withdrawal.
        double cashNum = 0.0;
        if (getIntent().hasExtra("from")) {
            // Shows the detail button again, as initView already did for the same "from" case.
            mBtnCashDetail.setVisibility(View.VISIBLE);
            if (getIntent().hasExtra("cash_num")) {
                cashNum = Double.valueOf(getIntent().getStringExtra("cash_num"));
            }
        } else {
            cashNum = Double.valueOf(UserAccountStore.get().getMemberWallet());
        }
        // Strictly positive: a balance of 0.00 returns false, while 0.01 returns true.
        if (cashNum > 0) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private void updateWithdrawButton() {
        // Unlike initView, which can only disable the button, this also re-enables it and restores
        // the saved background. So a balance that rises from 0 to 5.00 on refresh makes withdrawal
        // usable again.
        boolean canNext = isCanNextStep();
        btn_withdraw.setEnabled(canNext);
        if (canNext) {
            btn_withdraw.setBackgroundDrawable(mWithdrawBackground);
        } else {
            btn_withdraw.setBackgroundColor(Color.parseColor("#6E6E6E"));
        }
    }

    /**
     * 初始化 标题栏
     */
    @SuppressWarnings("deprecation")
    private void initTitle() {
        titleBarWithAnim.setTitle("现金余额");
        titleBarWithAnim.setOnLeftClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // Popup entries are added in order, with addPopupWindowButtomView between them: home,
        // chat, then drawer. The home and drawer entries also finish this screen.
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage,
                20, "返 回 首 页", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        startActivity(new Intent(mContext, NewHomePageActivity.class));
                        finish();
                    }
                });
        titleBarWithAnim.addPopupWindowButtomView();
        mTextView = new MySessionTextView(this);
        titleBarWithAnim.addPopupWindowView(mTextView,
                20, "对 话 聊 天", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        // The chat list opens only when CommonMethodUtils.isLogined returns true;
                        // otherwise the tap does nothing here.
                        if (CommonMethodUtils.isLogined(mContext)) {
                            startChatList();
                        }
                    }
                });

        titleBarWithAnim.addPopupWindowButtomView();

        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer,
                20, "抽 屉 导 航", new OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View arg0) {
                        VdsAgent.onClick(this, arg0);
                        // Opens the home page with "ShowDrawerLayout" set to true, so the drawer
                        // entry reaches NewHomePageActivity through that flag.
                        startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                        finish();
                    }
                });
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int unreadSessionCount, int unreadMessageCount) {
        // Relies on initTitle, run from onCreate, having already created mTextView.
        mTextView.setSessionText(unreadSessionCount);
        return super.onUnreadChanged(unreadSessionCount, unreadMessageCount);
    }

}
