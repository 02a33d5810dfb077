/*
 * Shows the text of one notice and, for some notices, a refund button that leads to
 * ConfirmRefundActivity. onCreate runs init, which reads the intent extras, shows the content
 * extra directly or fetches it with getData, and shows tv_refund only when notificationType is
 * "13". getReFundMessage posts notificationId to the refund endpoint and stores the parsed
 * RefundMessageBean, which onClick reads when tv_refund is tapped. onResume sends the refund
 * request again, so the first start sends it twice and each return to the screen refreshes the
 * bean.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.bean.navigationDrawer.NoticeInfoBean;
import com.jalvevo.wanna.bean.navigationDrawer.RefundMessageBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class NoticeItemDetailActivity extends TitleBarActivity implements View.OnClickListener {
    @BindView(R.id.notice_detail)
    TextView mContentTextView;
    private String mTitleString, mContentString;
    private NoticeInfoBean entity;

    @BindView(R.id.tv_refund)
    TextView tv_refund;
    private boolean isSumit = false;
    /**
     * Only onClick assigns this field; init uses a local variable with the same name.
     */
    Intent intent;
    private String notificationId;
    /**
     * Replaced whenever a refund response is parsed; it starts as an empty bean so onClick can
     * read it before any response.
     */
    RefundMessageBean refundMessageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        init();
        getReFundMessage();
    }

    private void init() {
        // An empty or missing content extra falls back to getData, which in turn needs a url
        // extra.
        Intent intent = getIntent();
        mTitleString = intent.getStringExtra("title");
        entity = new NoticeInfoBean();
        refundMessageBean = new RefundMessageBean();
        notificationId = getIntent().getStringExtra("notificationId");
        tv_refund.setOnClickListener(this);
        setTitle(mTitleString);
        setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String type = getIntent().getStringExtra("notificationType");
        if (!TextUtils.isEmpty(intent.getStringExtra("content"))) {
            String content = intent.getStringExtra("content");
            mContentTextView.setText(content.toString());
        } else {
            getData();
        }
        // Visibility depends only on the type extra here; onFailure in getReFundMessage can still
        // hide the button later.
        if ("13".equals(type)) {
            tv_refund.setVisibility(View.VISIBLE);
        } else {
            tv_refund.setVisibility(View.GONE);
        }
    }

    private void getData() {
        String url = getIntent().getStringExtra("url");

        // Without a url the user only sees a toast, and the content view stays empty.
        if (CommonMethodUtils.isEmpty(url)) {
            showToast("信息有误");
        } else {
            // An empty JSON object is posted as the body; the notice is read from the response's
            // returnData field.
            HttpClientManager.postRequest(url, new JSONObject().toString(), new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    LogUtil.e("接口 消息详情通知：success() title" + mTitleString + " response : " + responseString);
                    try {
                        JSONObject mJson = new JSONObject(responseString);
                        // optString returns "" when returnData is missing, and Gson then yields
                        // null, so the text is only set when an entity was parsed.
                        String response = mJson.optString("returnData");
                        Gson gson = new Gson();
                        entity = gson.fromJson(response, NoticeInfoBean.class);
                        if (entity != null) {
                            mContentTextView.setText(entity.getNotificationDetail());
                        }
                    } catch (JSONException e) {
                        // A malformed response is only logged, and the text already shown stays in
                        // place.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Request request, String failReason) {
                    LogUtil.d("接口 消息详情通知 fail , reason: " + failReason);
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_refund:
                // Needs a successful refund response first. The bean created in init has no
                // returnData, so a tap before the response arrives is ignored. Status "0" means the
                // member has not confirmed yet; any other status shows the duplicate-submit toast.
                if (refundMessageBean.getReturnData() == null) {
                    break;
                }
                if (refundMessageBean.getReturnData().getMemberConfirmStatus().equals("0")) {
                    intent = new Intent();
                    // ConfirmRefundActivity gets backGoodsId as its only extra.
                    intent.putExtra("backGoodsId", refundMessageBean.getReturnData().getBackGoodsId());
                    intent.setClass(this, ConfirmRefundActivity.class);
                    startActivity(intent);
                } else {
                    showToast("不能重复提交!");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    //获取退货信息
    public void getReFundMessage() {
        // The MEMBER_ID placeholder in the endpoint template is replaced by the current member id.
        String url = InterfaceConstants.POST_REFUND_MESSAGE
                .replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("notificationId", notificationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClientManager.postRequest(url, jsonobject.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                Gson gson = new Gson();
                // Unlike getData, the whole response body is parsed into the bean, and its
                // returnData carries backGoodsId and memberConfirmStatus for onClick.
                refundMessageBean = gson.fromJson(responseString, RefundMessageBean.class);


            }

            @Override
            public void onFailure(Request request, String failReason) {
                // Only this exact failure text hides the button; any other failure leaves
                // tv_refund as init set it.
                if (failReason.equals("退货信息不存在")) {
                    tv_refund.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on the first start and again after returning from
        // ConfirmRefundActivity, so onClick sees the latest confirm status.
        getReFundMessage();
    }
}
