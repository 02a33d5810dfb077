/*
 * Loads the buyer-show posts related to the signed-in member and lists them vertically, using the
 * same adapter and row data shape as the member's own album. onAttach requires the host activity
 * to implement this class's FragmentInteraction. onViewCreated binds the views, runs initData to
 * build the adapter and lists, then starts the request in initNet. On success the JSON is parsed
 * with Gson, the entry count goes to the host through processRefresh, and each entry's
 * comma-separated picture URLs become one list per row. An empty reply or a failed request shows
 * the empty-state text.
 */
package com.jalvevo.wanna.activity.buyersshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowFunctionModelRecycleAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowFunctionBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 买家秀---与我相关
 */
public class BuyerShowRelatedFragment extends BaseFragment{

    private LinearLayoutManager mLinearLayoutManager;

    private MeasureAddressInputDialog mMeasureAddressDialog;
    private List<BuyersShowFunctionBean.ReturnDataBean>functionBeanList;
    private  ArrayList<List<String>>lists;
    private BuyerShowFunctionModelRecycleAdapter adapter;
    private BuyersShowFunctionBean showFunctionBean;
    private List<String>picList=new ArrayList<>();
    /**
     * Host activity, cached in onAttach and nulled in onDetach; the response callback checks it
     * before use.
     */
    private FragmentInteraction listterner;

    private RecyclerView rv_list_related;
    private SmartRefreshLayout refreshLayout;
    private int pageIndex =1;
    private int pageOneSize =10;
    private TextView tv_null_data;

    /**
     * Separate from the album fragment's interface, so a host showing both fragments implements
     * process and processRefresh independently; processRefresh receives the number of related
     * entries.
     */
    public interface FragmentInteraction{
         void processRefresh(int currentPosition);
    }

   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

       // Throws IllegalArgumentException at attach time when the host lacks this interface.
       if (activity instanceof FragmentInteraction){
           listterner =(FragmentInteraction)activity;
       }else {
           throw new IllegalArgumentException("activity must implements FragmentInteraction");
       }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager adds the returned view to the container.
        View convertView=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_buyer_show_related_layout,null);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rv_list_related = (RecyclerView)view.findViewById(R.id.rv_list_related);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        tv_null_data = (TextView)view.findViewById(R.id.tv_null_data);
        // Order matters: initNet's callback writes into the adapter and lists that initData
        // creates.
        initData();
        initNet();
    }

    private void initData() {
        lists=new ArrayList<>();
       mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rv_list_related.setLayoutManager(mLinearLayoutManager);
        functionBeanList=new ArrayList<>();
        adapter=new BuyerShowFunctionModelRecycleAdapter(getActivity());
    }

    private void initNet() {

        // The literal text memberId in the endpoint constant is replaced with the current member's
        // id; the request is made once per view creation.
        HttpClientManager.getRequest(InterfaceConstants.BUYERS_SHOW_MINR_RELATED.replace("memberId", UserAccountStore.get().getMemberId()), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e("与我相关----"+responseString.toString());
                // Logs the resolved request URL alongside the raw response.
                LogUtil.e("与我相关----"+InterfaceConstants.BUYERS_SHOW_MINR_RELATED.replace("memberId", UserAccountStore.get().getMemberId()));
                Gson gson=new Gson();
                showFunctionBean= gson.fromJson(responseString, BuyersShowFunctionBean.class);
                if (listterner != null) {
                    // Sent before the empty check, so a reply with no entries reports 0.
                    listterner.processRefresh(showFunctionBean.getReturnData().size());
                }
                //判断是否有数据
                if (showFunctionBean.getReturnData().isEmpty()){
                    // Empty state for a reply with no entries; onFailure reuses the same text
                    // view.
                    tv_null_data.setVisibility(View.VISIBLE);
                }else {
                    adapter.setBuyersShowFunctionBean(showFunctionBean);
                    for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                        String picUlr=showFunctionBean.getReturnData().get(i).getShowPicurl();
                        // For example "p1,p2" gives this row two URLs; each row gets its own
                        // fixed-size list from Arrays.asList.
                        picList = Arrays.asList(picUlr.split(","));
                        LogUtil.e("picList"+String.valueOf(picList));
                        LogUtil.e(i+"---->picList"+picList.size());
                        // Added in response order, keeping lists index i aligned with returnData
                        // entry i that the adapter renders.
                        lists.add(picList);
                        LogUtil.e("lists"+lists.toString());
                    }
                    adapter.setLists(lists);
                    // Attached only once both the bean and the picture lists are set.
                    rv_list_related.setAdapter(adapter);
                }
                // The failure path dismisses the dialog as well.
                mLoadingDialog.dismiss();
            }
            @Override
            public void onFailure(Request request, String failReason) {
                Log.e("TAG", "我的相册----"+failReason.toString());
                // A failed request is shown the same way as an empty reply, with the empty-state
                // text.
                tv_null_data.setVisibility(View.VISIBLE);
                mLoadingDialog.dismiss();
            }
        });

    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so a response arriving afterwards skips processRefresh.
        listterner=null;
    }

}
