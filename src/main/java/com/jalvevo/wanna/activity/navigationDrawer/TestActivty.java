/*
 * Test screen that exchanges a fixed number of coins for a fixed red packet for the current member
 * and shows that member's coin balance. The button posts a JSON body holding memberId, coins and
 * redpackageId. On success the shown balance is reduced locally by coins; on failure a message is
 * shown. Separately, onResume requests wallet info, and onEvent writes the returned virtual
 * currency into the same TextView. The next refresh therefore replaces the locally reduced
 * balance.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.BonusActionsCreator;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBankBalanceBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.BonusStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class TestActivty extends AppCompatActivity {
    /**
     * Read once when the activity object is created, so this screen does not see a member change
     * made after that.
     */
    String memberId=UserAccountStore.get().getMemberId();
    String redID="8a9d6be95d39c4ea015d3ac4269e0003";
    /**
     * Kept as a string for the JSON body, and parsed back to an int when the balance is reduced.
     */
    String coins="10";
    TextView textView ;
   Button button;
    private String url= "http://test-api.example/c2mwebservice/api/v2/public/salesPromotionPackage/receive/kuteCoinExchange";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_activty);
        textView = (TextView) findViewById(R.id.text);
        textView.setText(UserAccountStore.get().getMemberVirtualCurrency());
        button = (Button) findViewById(R.id.button);
        Dispatcher.get().register(this);
        Dispatcher.get().register(BonusStore.get());
        //领取红包
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                JSONObject object = new JSONObject();
                try {
                    // A JSONException while filling the body is only printed. The request is still
                    // sent with whatever fields were added before the failure.
                    object.put("memberId", memberId);
                    object.put("coins", coins);

                    object.put("redpackageId", redID);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtil.e("json為" + object.toString());
                HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {
                    @Override
                    public void onResponse(String responseString, Headers headers) {
                        Toast toast = Toast.makeText(TestActivty.this, "兑换成功", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                        LogUtil.e("成功"+responseString.toString());
                        // Example: a shown balance of 25 becomes 15. Both the label text and coins
                        // must be plain integers for parseInt to succeed.
                        int remaining=Integer.parseInt(textView.getText().toString())-Integer.parseInt(coins);
                        textView.setText(""+remaining);
                    }

                    @Override
                    public void onFailure(Request request, String failReason) {
                        LogUtil.e("失败log" + failReason.toString());
                        LogUtil.e("request" + request.toString());
                        Toast toast = Toast.makeText(TestActivty.this, "酷特币不足", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }

                    }
                });
            }
        });
    }
    public void onEvent(BonusStore.BonusStoreChange event){
        switch (event.getEvent()){
            // Event code 11 is the only one handled. It refreshes the label from the wallet bean
            // held in BonusStore.
            case 11:
                updateDetail();
                break;
            default:
                break;
        }
    }
    private BaseBankBalanceBean baseBankBalanceBean;
    private void updateDetail(){
        baseBankBalanceBean= BonusStore.get().getUserWalletInfoBean();
        textView.setText(baseBankBalanceBean.getReturnData().getVirtualCurrency());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back into view, so the balance is requested again each
        // time. The answer arrives through onEvent.
        BonusActionsCreator.get().getUserWalletInfo();
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the Dispatcher before the base class runs its own
        // teardown.
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }
}
