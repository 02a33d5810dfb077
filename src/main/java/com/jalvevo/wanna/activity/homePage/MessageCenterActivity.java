/*
 * Shows the member's notice history, fetched once in onCreate from NOTICE_LIST with the member id
 * put into the URL and an optional category parameter. Opening the screen first zeroes unread
 * counters in shared preferences; the category decides which counters. Gson parses the response
 * into the same list the adapter holds, and tapping a row opens NoticeItemDetailActivity with that
 * row's fields as extras.
 */
package com.jalvevo.wanna.activity.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.NoticeItemDetailActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.NoticeListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.NoticeInfoBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.SharedPreferenceUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心：通知历史列表，点开看详情（NoticeItemDetailActivity）。Optional extra "category"
 * ("marketing" from MarketingMemberActivity: the member notices, whose unread marks it clears).
 */
@Instrumented
public class MessageCenterActivity extends BaseActivity {

    /**
     * The adapter holds this instance; responses refill it in place.
     */
    private List<NoticeInfoBean> mList = new ArrayList<>();
    private NoticeListAdapter mAdapter;
    private TextView mEmptyText;
    /**
     * Null when started without the extra. It then also selects the "消息中心" title instead of
     * "消息通知".
     */
    private String mCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        mCategory = getIntent().getStringExtra("category");
        ((TitleBarWithAnim) findViewById(R.id.message_center_titlebar))
                .commonTitleBarInit(mCategory == null ? "消息中心" : "消息通知", new MySessionTextView(this));
        mEmptyText = (TextView) findViewById(R.id.message_center_empty_tv);
        ListView listView = (ListView) findViewById(R.id.message_center_listview);
        mAdapter = new NoticeListAdapter(this, mList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Individual fields are passed as extras, not the bean itself.
                Intent intent = new Intent(mContext, NoticeItemDetailActivity.class);
                intent.putExtra("title", mList.get(position).getNotificationTitle());
                intent.putExtra("content", mList.get(position).getNotificationDetail());
                intent.putExtra("notificationId", mList.get(position).getNotificationId());
                intent.putExtra("notificationType", mList.get(position).getNotificationType());
                intent.putExtra("url", mList.get(position).getUrl());
                startActivity(intent);
            }
        });
        // 已读：清除推送写入的未读标记
        for (String key : "marketing".equals(mCategory) ? new String[]{"replyMessage", "bindingMessage", "dealMessage"}
                : new String[]{"systemMessage"}) {
            // "marketing" zeroes three counters; any other category, null included, zeroes only
            // systemMessage. Counters are set to 0, not removed.
            SharedPreferenceUtil.setSharedIntData(this, key, 0);
        }
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // Without a category the parameter is left out entirely.
        if (mCategory != null) {
            params.put("category", mCategory);
        }
        // Both callbacks dismiss the dialog.
        mLoadingDialog.show();
        // The URL template's MEMBER_ID placeholder is replaced with the logged-in member's id.
        String url = InterfaceConstants.NOTICE_LIST.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpClientManager.getRequest(url, params, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                mLoadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only returnCode 200 replaces the list; any other code keeps the previous
                    // contents, which are empty on first load.
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<NoticeInfoBean> result = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<NoticeInfoBean>>() {
                                }.getType());
                        mList.clear();
                        mList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Also runs after a JSONException, so a response that fails to parse still shows
                // the empty text when the list is empty.
                mEmptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                mLoadingDialog.dismiss();
                LogUtil.e("接口 消息列表failed " + failReason);
                // The raw failure reason is shown to the user; the empty-text visibility is not
                // updated on failure.
                showToast(failReason);
            }
        });
    }
}
