/*
 * Runs one order search and lists the matching master orders. The request body combines fixed
 * paging with whichever filter extras the caller supplied. The body is posted to ORDER_SEARCH with
 * the member id filled in. A successful reply replaces mList, and the empty-state text is shown
 * when no orders come back. Tapping a row opens NewOrderDetailActivity with that order. A status
 * change made through the adapter simply reruns the whole search.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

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
import com.jalvevo.wanna.adapter.navigationDrawer.NewOrderAdapter;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单搜索结果。Extras (all optional, sent to ORDER_SEARCH as given): "title", "keyword" from
 * InputSearchOrderActivity; "dayNum" ("-7" ...) or "category" + "startTime" + "endTime"
 * (yyyy-MM-dd) from OrderSearchActivity.
 */
@Instrumented
public class OderSearchResultsActivity extends BaseActivity {

    /**
     * These extras are copied into the body under the same names. An extra that is absent is left
     * out of the body entirely. "title" is not in this list, so it only labels the title bar.
     */
    private static final String[] KEYS = {"keyword", "dayNum", "category", "startTime", "endTime"};

    private TextView mEmptyText;
    private NewOrderAdapter mAdapter;
    private List<MasterOrderBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oder_search_results);
        String title = getIntent().getStringExtra("title");
        ((TitleBarWithAnim) findViewById(R.id.oder_search_results_titlebar))
                .commonTitleBarInit(title != null ? title : "搜索结果", new MySessionTextView(this));
        mEmptyText = (TextView) findViewById(R.id.oder_search_results_empty_tv);
        ListView listView = (ListView) findViewById(R.id.oder_search_results_listview);
        // Only orderStatusChanged is used; the other adapter callbacks do nothing on this screen.
        mAdapter = new NewOrderAdapter(this, mList, 1111) {
            @Override
            public void completeOrderData(int position) {
            }

            @Override
            public void orderStatusChanged(MasterOrderBean masterOrderBean) {
                // Reloads the whole first page rather than patching the one row, so an order that
                // no longer matches drops out.
                search();
            }

            @Override
            public void shareShow(int position) {
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Started without a request code, so the RESULT_OK that the detail screen may set
                // is not seen here.
                startActivity(new Intent(mContext, NewOrderDetailActivity.class).putExtra("masterOrderBean", mList.get(position)));
            }
        });
        search();
    }

    private void search() {
        JSONObject object = new JSONObject();
        try {
            // Always the first page of 20; this screen never requests further pages.
            object.put("rows", 20);
            object.put("page", 1);
            for (String key : KEYS) {
                if (getIntent().hasExtra(key)) {
                    object.put(key, getIntent().getStringExtra(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown before the request; both callbacks dismiss it.
        mLoadingDialog.show();
        String url = InterfaceConstants.ORDER_SEARCH.replace("memberId", UserAccountStore.get().getMemberId());
        HttpClientManager.postRequest(url, object.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                mLoadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A reply with any other returnCode leaves the list and the empty text as they
                    // were, with no message.
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<MasterOrderBean> result = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<MasterOrderBean>>() {
                                }.getType());
                        mList.clear();
                        // Clear-then-add keeps the same list instance that the adapter holds.
                        mList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        // The empty text is only updated after a successful reply.
                        mEmptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Request request, String failReason) {
                mLoadingDialog.dismiss();
                LogUtil.e("接口 搜索订单failed " + failReason);
                // The failure reason is shown to the user as it is.
                showToast(failReason);
            }
        });
    }
}
