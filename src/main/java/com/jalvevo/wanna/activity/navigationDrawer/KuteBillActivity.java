/*
 * Shows the signed-in member's coin bill records in a pull-to-refresh list filled from a server
 * request. initView sets up the title bar and the list, then onRefresh calls getKuteRecordData. On
 * a successful reply with return code 200 and non-empty data, that method replaces the contents of
 * mBeans and notifies the adapter. mBeans is the list object given to the adapter, so it is only
 * changed in place. getDataFromDB fills the same list from the local database instead.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.navigationDrawer.KuteBillListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.KuteBillBean;
import com.jalvevo.wanna.bean.navigationDrawer.KuteRecordBaseBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class KuteBillActivity extends TitleBarActivity implements View.OnClickListener, XListView.IXListViewListener {
    @BindView(R.id.list_kute_bill)
    XListView mList;
    private KuteBillListAdapter mAdapter;
    /**
     * Handed to the adapter at creation and only cleared or refilled, never reassigned, so the
     * adapter keeps showing its current contents.
     */
    private List<KuteBillBean> mBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kute_bill);
        initView();
    }

    private void initView() {
        setTitle("酷特币账单");
        setOnLeftClickListener(this);
        setRightVisibility(View.INVISIBLE);
        // Pull-down refresh is the only load gesture; pull-up and automatic load-more are off,
        // matching the empty onLoadMore.
        mList.setPullLoadEnable(false);
        mList.setAutoLoadMore(false);
        mList.setPullRefreshEnable(true);
        mList.setXListViewListener(this);
        mList.doFirstRefresh();
        onRefresh();
        mAdapter = new KuteBillListAdapter(this, mBeans);
        mList.setAdapter(mAdapter);
    }

    /**
     * Replaces the list with every stored KuteBillBean row. If findAll throws, the list has
     * already been cleared and the adapter is not notified.
     */
    private void getDataFromDB() {
        try {
            mBeans.clear();
            mBeans.addAll(WannaApp.getInstance().dbUtils.findAll(KuteBillBean.class));
            mAdapter.notifyDataSetInvalidated();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void getKuteRecordData() {
        // The MEMBER_ID placeholder in the endpoint is replaced by the current member id. The
        // request is a GET with an empty body.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.KUTE_BILL_RECORD.replace("MEMBER_ID", UserAccountStore.get().getMemberId()), "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> objectResponseInfo) {
                LogUtil.d("酷特币账单数据Successed：" + objectResponseInfo.result);
                LogUtil.e("酷特比=========>" + InterfaceConstants.KUTE_BILL_RECORD.replace("MEMBER_ID", UserAccountStore.get().getMemberId()));
                // The refresh and load indicators are stopped in both callbacks, so the spinner
                // ends whatever the outcome.
                mList.stopRefresh();
                mList.stopLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(objectResponseInfo.result.toString());
                    // A reply with a non-200 code shows its returnMsg as a toast. A 200 reply with
                    // null or empty returnData keeps the old rows. Text that is not JSON or lacks
                    // returnCode ends in the JSONException catch and is only printed.
                    if (jsonObject.getInt("returnCode") == 200) {
                        KuteRecordBaseBean kuteRecordBaseBean = new Gson().fromJson(objectResponseInfo.result.toString(), KuteRecordBaseBean.class);
                        if (kuteRecordBaseBean.getReturnData() != null && kuteRecordBaseBean.getReturnData().size() > 0) {
                            mBeans.clear();
                            mBeans.addAll(kuteRecordBaseBean.getReturnData());
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showToast(jsonObject.getString("returnMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // A failed request leaves the list unchanged and only logs the message.
                LogUtil.e("酷特币账单数据Failed：" + s);
                mList.stopRefresh();
                mList.stopLoadMore();
            }
        }, 0L);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The title bar's left button closes the screen; other clicks are ignored.
            case R.id.actionbar_layout_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getKuteRecordData();
    }

    @Override
    public void onLoadMore() {

    }
}
