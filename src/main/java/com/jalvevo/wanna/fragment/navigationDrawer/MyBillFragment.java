/*
 * Shows the member's bills as a paged, pull-to-refresh list and opens a detail screen when a bill
 * is tapped. onRefresh resets the page to 1 and onLoadMore advances it. Both call getBillListData,
 * which posts the page number and a page size of 20 to the member's bill URL, with the current tag
 * added as a suffix. The response callback replaces or extends mBillBeans, the list the adapter
 * shares. It enables further loading only when a full page of 20 comes back.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.navigationDrawer.BillDetailActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.FragmentBillAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.BaseBillBean;
import com.jalvevo.wanna.bean.navigationDrawer.BillBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账单列表
 */
public class MyBillFragment extends BaseFragment implements XListView.IXListViewListener {
    @BindView(R.id.list_my_bill)
    XListView mListView;
    @BindView(R.id.fragment_my_ly_empty_list)
    LinearLayout linearLayout;

    private List<BillBean> mBillBeans = new ArrayList<>();
    private FragmentBillAdapter mAdapter;
    private View convertView;
    /**
     * Filter suffix added to the request URL; it stays empty until setTag is called.
     */
    private String tag = "";

    /**
     * Page to request; page 1 makes the response replace the list instead of extending it.
     */
    private int mPage = 1;//分页数据

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_bill, null);
        ButterKnife.bind(this, convertView);
        initContent();
        linearLayout.setVisibility(View.GONE);
        LogUtil.d("onCreateView");
        return convertView;
    }

    /**
     * 设置点击标签
     */
    public void setTag(String tag) {
        this.tag = tag;
        // convertView is only set in onCreateView, so before that the new tag is just stored and
        // the first load in initContent uses it.
        if (null != convertView) {
            mListView.doFirstRefresh();
            onRefresh();
        }

    }

    private void initContent() {
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        onRefresh();
        // The adapter holds mBillBeans itself, so the callback changes this same list and only
        // needs notifyDataSetChanged.
        mAdapter = new FragmentBillAdapter(getActivity(), mBillBeans);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent mIntent = new Intent();
                LogUtil.d("点击的位置==========" + (position - 1));
                // The row position is shifted by one, so row 1 maps to mBillBeans index 0. The
                // bean is cast to Serializable so it can travel as an intent extra.
                mIntent.putExtra("bill_bean", (Serializable) mBillBeans.get(position - 1));
                mIntent.setClass(getActivity(), BillDetailActivity.class);
                startActivity(mIntent);
            }
        });
    }

    private void getBillListData(String tag) {
        JSONObject object = new JSONObject();
        try {
            // The request body is {rows: 20, page: mPage}; the 20 must match the full-page check
            // in the callback.
            object.put("rows", 20);
            object.put("page", mPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The logged-in member's id replaces the MEMBER_ID placeholder in the endpoint, and the
        // tag is added as the last path segment.
        String url = InterfaceConstants.MY_BILL.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        LogUtil.e("我的账单：" + url + "/" + tag);
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url + "/" + tag, object.toString(), new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.d("获取我的账单Successed：" + responseInfo.result);
                try {
                    JSONObject object = new JSONObject(responseInfo.result.toString());
                    // Only a returnCode of 200 changes the list; other codes leave it as it is but
                    // still stop the indicators below.
                    if (object.getInt("returnCode") == 200) {
                        BaseBillBean baseBillBean = new Gson().fromJson(responseInfo.result.toString(), BaseBillBean.class);
                        // Page 1 clears the old rows so a refresh replaces them; later pages
                        // append.
                        if (mPage == 1) {
                            mBillBeans.clear();
                        }
                        if (null != baseBillBean.getReturnData() && baseBillBean.getReturnData().size() > 0) {
                            mBillBeans.addAll(baseBillBean.getReturnData());
                        }

                        if (null != mAdapter) {
                            mAdapter.notifyDataSetChanged();
                        }
                        // A full page means more may follow. For example, 20 rows on page 2
                        // enables load-more, while 7 rows or none disables it.
                        if (null != baseBillBean.getReturnData() && baseBillBean.getReturnData().size() == 20) {
                            mListView.setPullLoadEnable(true);
                        } else {
                            mListView.setPullLoadEnable(false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both indicators are stopped after success, after a non-200 code and after a JSON
                // parse error, so the list stops spinning in each of these cases.
                mListView.stopLoadMore();
                mListView.stopRefresh();
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.e("获取我的账单Failed：" + msg);
                mListView.stopLoadMore();
                mListView.stopRefresh();
            }
        }, 0);

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        getBillListData(tag);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so the callback sees mPage above 1 and
        // appends instead of clearing.
        mPage++;
        getBillListData(tag);
    }

}
