/*
 * Fragment that lists the logged-in user's in-store orders. Each view creation fetches them once,
 * parses a successful answer into the list behind the adapter, and shows an empty image whenever
 * that list ends up empty. The request URL is built by putting the user's phone number into the
 * InterfaceConstants.OFFLINE template.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.navigationDrawer.OfflineAdapter;
import com.jalvevo.wanna.bean.struggler.OfflineOrderBean;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 线下订单：按会员手机号查询门店下的订单（NewOrderListActivity 的“线下订单”页）。
 */
public class OfflineFragment extends BaseFragment {

    /**
     * This list is handed to OfflineAdapter once. Later it is cleared and refilled in place rather
     * than reassigned, so the adapter that holds this reference stays in step.
     */
    private List<OfflineOrderBean> mList = new ArrayList<>();
    private OfflineAdapter mAdapter;
    private ImageView mEmptyImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_order_list, container, false);
        mEmptyImg = (ImageView) view.findViewById(R.id.offline_empty_img);
        mAdapter = new OfflineAdapter(mList, getActivity());
        ((ListView) view.findViewById(R.id.offline_order_listview)).setAdapter(mAdapter);
        // Runs on every onCreateView, so coming back to this fragment's view fetches the orders
        // again.
        getData();
        return view;
    }

    private void getData() {
        // String.replace swaps every occurrence of the literal text phonenum in the template for
        // the user's phone number.
        String url = InterfaceConstants.OFFLINE.replace("phonenum", LoginInfo.getInstance(getActivity()).getPhoneNo());
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Any returnCode other than 200 leaves the previous list as it was, so a
                    // refused answer neither clears nor changes what is shown.
                    if (jsonObject.getInt("returnCode") == 200) {
                        List<OfflineOrderBean> result = new Gson().fromJson(jsonObject.getString("returnData"),
                                new TypeToken<ArrayList<OfflineOrderBean>>() {
                                }.getType());
                        mList.clear();
                        mList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a parsed answer and a JSONException, so the empty image matches
                // the list even when the answer could not be read.
                mEmptyImg.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.e("接口 线下订单failed " + failReason);
                showToast(failReason);
                // On a request failure the list is kept, and the image shows only if the list was
                // already empty.
                mEmptyImg.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
