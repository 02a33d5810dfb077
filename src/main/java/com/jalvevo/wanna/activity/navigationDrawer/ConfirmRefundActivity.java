/*
 * Collects refund details for a returned item and posts them to the refund endpoint: bank card
 * number, bank address, account holder, courier name and tracking number. Submit runs
 * checkTheInformation, which stops at the first empty or invalid field and shows a toast. Only
 * when every check passes does showDiaLog ask for confirmation, and its positive button calls
 * applyRefund. applyRefund builds a JSON body that includes the backGoodsId from the launching
 * intent, and it closes the screen when the returned returnCode is 200.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.navigationDrawer.ApplyRefundBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ConfirmRefundActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.bank_card_number_et)
    EditText bank_card_number_et;
    @BindView(R.id.bank_address_et)
    EditText bank_address_et;
    @BindView(R.id.courier_name_et)
    EditText courier_name_et;
    @BindView(R.id.courier_number_et)
    EditText courier_number_et;
    @BindView(R.id.account_person_et)
    EditText account_person_et;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Read from the intent extra "backGoodsId" in init and sent unchanged in the request body. It
     * is null if the extra is absent.
     */
    private String backGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_information_layout);
        init();
    }

    private void init() {
        setTitle("确认退款");
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        backGoodsId = getIntent().getStringExtra("backGoodsId");
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                checkTheInformation();
                break;

        }
    }

    private void applyRefund() {
        // The member id from UserAccountStore replaces the MEMBER_ID placeholder in the URL
        // template.
        String url = InterfaceConstants.POST_APPLY_REFUND.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("accountHolder", account_person_et.getText().toString().trim());
            // Field mapping: the address box fills accountBank and the card-number box fills
            // account.
            jsonobject.put("accountBank", bank_address_et.getText().toString().trim());
            jsonobject.put("account", bank_card_number_et.getText().toString().trim());
            jsonobject.put("logisticsNum", courier_number_et.getText().toString().trim());
            jsonobject.put("logisticsName", courier_name_et.getText().toString().trim());
            jsonobject.put("backGoodsId", backGoodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClientManager.postRequest(url, jsonobject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String retStr, Headers headers) {
                LogUtil.e("------------------->" + retStr);
                Gson gson = new Gson();
                ApplyRefundBean applyRefundBean = gson.fromJson(retStr, ApplyRefundBean.class);
                // Only a returnCode of 200 shows the success toast and finishes the activity. Any
                // other code leaves the screen open with no message.
                if (applyRefundBean.getReturnCode() == 200) {
                    showToast("提交成功");
                    finish();
                }
            }

            @Override
            public void onFailure(Request request, String errMsg) {
                showToast("提交失败");
            }
        });
    }

    private void checkTheInformation() {
        // The checks run in a fixed order: card number, bank address, account holder, courier
        // name, then tracking number. The first failure shows its own toast, and the later fields
        // are not checked.
        if (!TextUtils.isEmpty(bank_card_number_et.getText().toString().trim())) {
            // The card number must pass CommonMethodUtils.checkBankCard and be at least 16
            // characters long after trimming. A 15-character number is rejected even if
            // checkBankCard accepts it.
            if (CommonMethodUtils.checkBankCard(bank_card_number_et.getText().toString().trim()) && bank_card_number_et.getText().toString().trim().length()  >= 16) {
                Log.e("TAG", "输入正确");
                if (!TextUtils.isEmpty(bank_address_et.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(account_person_et.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(courier_name_et.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(courier_number_et.getText().toString().trim())) {
                                // Passing validation only opens the dialog, and nothing is sent
                                // until the user confirms.
                                showDiaLog();

                            } else {
                                showToast("请输入快递单号！");
                            }
                        } else {
                            showToast("请输入物流名称！");
                        }
                    } else {
                        showToast("请输入开户人姓名！");
                    }
                } else {
                    showToast("请输入开户行地址！");
                }
            } else {
                showToast("您输入的银行卡号有误，请检查后重新输入！");
            }
        } else {
            showToast("请输入您的银行卡号！");
        }
    }

    private void showDiaLog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认退货信息");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button sends the request; the negative button just closes the
                // dialog.
                applyRefund();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
