/*
 * A screen for editing the remark a member keeps on one contact, given by the "REMARK" and
 * "USERID" extras. The left title button returns result 0. The right "保存" button posts the new
 * remark and then at once returns result 1 with the edited text and finishes. The toasts in the
 * request callback report whether the server accepted the change.
 */
package com.jalvevo.wanna.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;

import org.json.JSONObject;

/**
 * 备注信息  编辑备注的界面
 */

public class EditRemarkActivity extends TitleBarActivity{

    /**
     * Package-visible so the generated binder can assign it directly.
     */
    @BindView(R.id.remark) EditText remark;

    private String remarkString;
    private String userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_remark);

        // Either extra may be missing; REMARK only pre-fills the field, while USERID forms the
        // last segment of the save URL.
        remarkString = getIntent().getStringExtra("REMARK");
        userID = getIntent().getStringExtra("USERID");

        // A null or empty REMARK leaves the field empty.
        if (!TextUtils.isEmpty(remarkString)){
            remark.setText(remarkString);
        }
        setTitle("备注信息");
        setRightText("保存");
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResult(0);
                finish();
            }
        });
        setOnRightClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The URL targets one contact of the signed-in member, e.g. member 7 and contact
                // 42 give BASE_URL + "members/7/contacts/42".
                String Url = InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId() + "/contacts/" + userID;
                // quote() escapes the user's text so it stays a valid JSON string
                String json = "{\"remark\":" + JSONObject.quote(VdsAgent.trackEditTextSilent(remark).toString()) + "}";
                HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, Url, json, new HttpRequestCallBack<String>() {
                    @Override
                    public void onSuccessed(ResponseInfo<String> responseInfo) {
                        VdsAgent.showToast(Toast.makeText(EditRemarkActivity.this,"修改成功",Toast.LENGTH_LONG));
                    }

                    @Override
                    public void onFailed(HttpException exception, String reason) {
                        VdsAgent.showToast(Toast.makeText(EditRemarkActivity.this, "更新失败，请重试", Toast.LENGTH_LONG));
                    }
                }, 0L);

                // The result is built without waiting for the response, so the caller gets the new
                // remark even if the request later fails and shows "更新失败，请重试".
                Intent intent = new Intent();
                intent.putExtra("REMARK",VdsAgent.trackEditTextSilent(remark).toString());
                // Result 1 marks a save, and the left button's result 0 marks a cancel.
                setResult(1,intent);
                finish();
            }
        });

    }

}
