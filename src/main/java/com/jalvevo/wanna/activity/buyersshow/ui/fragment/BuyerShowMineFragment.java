/*
 * Loads the signed-in member's own buyer-show posts into a vertical list, or shows an empty-state
 * layout when there are none. onAttach stores the host activity as a FragmentInteraction.
 * onViewCreated binds the views, then runs initData before initNet, because the response callback
 * writes into the adapter and lists that initData creates. The callback parses the JSON with Gson,
 * reports the entry count to the host, and turns each entry's comma-separated picture URLs into
 * one list per row. Tapping the camera icon opens PublishPictureActivity.
 */
package com.jalvevo.wanna.activity.buyersshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.buyersshow.adapter.BuyerShowFunctionModelRecycleAdapter;
import com.jalvevo.wanna.activity.buyersshow.bean.BuyersShowFunctionBean;
import com.jalvevo.wanna.activity.buyersshow.ui.PublishPictureActivity;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MeasureAddressInputDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 买家秀---我的相册
 */
@Instrumented
public class BuyerShowMineFragment extends BaseFragment implements View.OnClickListener{


    private LinearLayoutManager mLinearLayoutManager;

    private MeasureAddressInputDialog mMeasureAddressDialog;
    private List<BuyersShowFunctionBean.ReturnDataBean>functionBeanList;
    private BuyerShowFunctionModelRecycleAdapter adapter;
    private BuyersShowFunctionBean showFunctionBean;
    private List<String>picList=new ArrayList<>();
    /**
     * One list of picture URLs per returned entry, in entry order, so index i here lines up with
     * row i in the adapter.
     */
    private  ArrayList<List<String>>lists;
    /**
     * Host activity, set in onAttach and cleared in onDetach; the response callback checks it for
     * null, so a reply arriving after detach skips the host call.
     */
    private  FragmentInteraction listterner;

    private RecyclerView rv_list;
    private SmartRefreshLayout refreshLayout;
    private int pageIndex =1;
    private int pageOneSize =10;
    private RelativeLayout rl_null_data;
    private ImageView iv_camera_picture;

    /**
     * Contract the host activity must implement; process is called with the number of entries in
     * the server response.
     */
    public interface FragmentInteraction{
         void process(int currentPosition);
    }

   /**
    * Throws IllegalArgumentException at attach time when the host does not implement
    * FragmentInteraction, so the fragment cannot run without somewhere to send the count.
    */
   @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

       if (activity instanceof FragmentInteraction){
           listterner =(FragmentInteraction)activity;
       }else {
           throw new IllegalArgumentException("activity must implements FragmentInteraction");
       }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the fragment manager adds the returned view to the container.
        View convertView=LayoutInflater.from(getActivity()).inflate(R.layout.fragment_buyer_show_mine_layout,null);

        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_camera_picture = (ImageView) view.findViewById(R.id.iv_camera_picture);
        rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        rl_null_data = (RelativeLayout)view.findViewById(R.id.rl_null_data);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        // initData must run first, since initNet's callback fills the adapter and lists it
        // creates.
        initData();
        initNet();
    }

    private void initData() {
        iv_camera_picture.setOnClickListener(this);
        lists=new ArrayList<>();
       mLinearLayoutManager = new LinearLayoutManager(getActivity());
        rv_list.setLayoutManager(mLinearLayoutManager);
        functionBeanList=new ArrayList<>();
        adapter=new BuyerShowFunctionModelRecycleAdapter(getActivity());
    }

    /**
     * Runs once per view creation; the endpoint constant holds the literal text memberId, which is
     * replaced by the current member's id to form the URL.
     */
    private void initNet() {

        HttpClientManager.getRequest(InterfaceConstants.BUYERS_SHOW_MY_PHOTO.replace("memberId", UserAccountStore.get().getMemberId()), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.e("我的相册----"+responseString.toString());
                Gson gson=new Gson();
                // Each response replaces the previous bean, which is also handed to the adapter
                // below.
                showFunctionBean= gson.fromJson(responseString, BuyersShowFunctionBean.class);
                if (listterner != null) {
                    // Sent before the empty check, so the host receives 0 when the reply has no
                    // entries.
                    listterner.process(showFunctionBean.getReturnData().size());
                }
                //判断是否有数据
                if (showFunctionBean.getReturnData().isEmpty()){
                    rl_null_data.setVisibility(View.VISIBLE);
                }else {
                    // The adapter gets the whole bean for row data and, separately, the picture
                    // lists built in the loop.
                    adapter.setBuyersShowFunctionBean(showFunctionBean);
                    for (int i = 0; i < showFunctionBean.getReturnData().size(); i++) {
                        String picUlr=showFunctionBean.getReturnData().get(i).getShowPicurl();
                        // Example: "u1,u2,u3" splits into a fixed-size list of three URLs; a
                        // trailing comma adds no empty item, but an empty string yields one empty
                        // item.
                        picList = Arrays.asList(picUlr.split(","));
                        LogUtil.e("picList"+String.valueOf(picList));
                        LogUtil.e(i+"---->picList"+picList.size());
                        // Appended in response order, so lists.get(i) holds the pictures of
                        // returnData entry i.
                        lists.add(picList);
                        LogUtil.e("lists"+lists.toString());
                    }
                    adapter.setLists(lists);
                    // Attached only after both the bean and the lists are set, so the first layout
                    // pass has complete data.
                    rv_list.setAdapter(adapter);
                }

                // Dismissed here and in onFailure, so the loading dialog closes whichever way the
                // request ends.
                mLoadingDialog.dismiss();
            }
            @Override
            public void onFailure(Request request, String failReason) {
                Log.e("TAG", "我的相册----"+failReason.toString());
                mLoadingDialog.dismiss();
            }
        });

    }



    @Override
    public void onDetach() {
        super.onDetach();
        listterner=null;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the GrowingIO VdsAgent tracking hook before the fragment's own
        // handling.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            // Only the camera icon is handled; it opens the publish screen with no extras and no
            // result request.
            case  R.id.iv_camera_picture:
                Intent intent=new Intent(getActivity(), PublishPictureActivity.class);
                startActivity(intent);
                break;
        }
    }
}
