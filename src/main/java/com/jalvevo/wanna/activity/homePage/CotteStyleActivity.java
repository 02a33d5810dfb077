/*
 * Hosts a recommendation list under an animated title bar. onCreate inflates the layout, and
 * initViews sets the title, wires the left button to close the screen and the right button to open
 * a Sobot customer-service chat, then places a WorthBuyRecommendFragment into the frame container.
 * The chat is tagged with a source marker and the member id from UserAccountStore.
 */
package com.jalvevo.wanna.activity.homePage;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.fragment.homePage.WorthBuyRecommendFragment;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CotteStyleActivity extends BaseActivity {
    @BindView(R.id.activity_cotte_style_title_bar)
    TitleBarWithAnim mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cotte_style);

        initViews();
    }

    private void initViews(){
        // This is the default title. A "title" extra, when present, replaces it on the next line.
        mTitleBar.setTitle("型男风尚");
        if (getIntent().hasExtra("title")){
            mTitleBar.setTitle(getIntent().getStringExtra("title"));
        }
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to GrowingIO before the handler's own work
                // runs.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        mTitleBar.addRightDisplayView(R.drawable.icon_home_page_cf, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat opens only when isLogined returns true. Otherwise this handler does
                // nothing more.
                if(CommonMethodUtils.isLogined(mContext)){

                    Information info = new Information();
                    info.setApp_key("YOUR_SOBOT_APP_KEY");

                    // The two fields are serialized into one JSON object string, for example
                    // {"source":"C2M","memberId":"<id>"}. HashMap gives no key order.
                    Map<String, String> customFields = new HashMap<>();
                    customFields.put("source", "C2M");
                    customFields.put("memberId", UserAccountStore.get().getMemberId());
                    JSONObject customStr = new JSONObject(customFields);
                    info.setParams(customStr.toString());
                    SobotApi.startSobotChat(CotteStyleActivity.this,info);

                }

            }
        });

        // replace removes whatever fragment is already in the frame, so a recreated activity shows
        // one recommendation fragment rather than stacking a second.
        WorthBuyRecommendFragment worthBuyRecommendFragment = new WorthBuyRecommendFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activity_cotte_style_frame,worthBuyRecommendFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved. The
        // trade-off is that the transaction may be missing if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
