/*
 * Shows the measurement records of the signed-in member, or of the member given by a "mobile"
 * extra, in a pull-to-refresh list, and passes the chosen record on to DataConfirmActivity.
 * onCreate sets up the list listener, which calls getData. A successful response replaces the
 * contents of the shared mListData that the adapter was given, marks the first row selected and
 * redraws the list. The confirm button copies the incoming extras to the next screen, writes the
 * adapter's selected measure id into the order bean, and starts the confirm screen.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.activity.struggler.DataConfirmActivity;
import com.jalvevo.wanna.adapter.beautyClothing.MeasureDataAdapter;
import com.jalvevo.wanna.bean.beautyClothing.ProductOrderCommitBean;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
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

/**
 * Desc: 我的-量体数据列表界面
 */
@Instrumented
public class MeasureDataListActivity extends TitleBarActivity implements View.OnClickListener,
        XListView.IXListViewListener {
    /**
     * Filled by the generated view binder and set back to null when it unbinds.
     */
    @BindView(R.id.measure_data_list_listView)
    XListView mListView;
    /**创建数据模型adapter*/
    private MeasureDataAdapter mMeasureAdapter;
    /**
     * Assigned only after a response with returnCode 200, so onClick treats null as no list loaded
     * yet.
     */
    private NewMeasureListBean figureMeasureBean;
    /**记录选中的量体数据的位置*/
    private int mSelectedPosition;
    /**保存传来的数据模型对象*/
    private ProductOrderCommitBean orderCommitBean;

    /**
     * getData clears and refills this same instance instead of reassigning it, so the reference
     * passed to MeasureDataAdapter still names the loaded rows.
     */
    private List<NewMeasureListBean.ReturnData> mListData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_data_list);
        initListener();
        initContent();

    }

    /**
     * With load-more and auto-load off, only a pull-down reaches onRefresh. doFirstRefresh
     * followed by onRefresh starts the first load straight away, without waiting for a gesture.
     */
    private void initListener() {
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.doFirstRefresh();
        onRefresh();
        mMeasureAdapter = new MeasureDataAdapter(mContext, mListData);
        mListView.setAdapter(mMeasureAdapter);
    }

    private void initContent() {
        setTitle("量体数据");
        setOnLeftClickListener(this);
        setOnRightClickListener(this);
        setRightVisibility(View.VISIBLE);
        setRightTextVisibility(View.VISIBLE);
        setRightText("确定");
    }


    /**
     * 接口：量体数据列表
     */
    private void getData() {
        // Defaults to the current account. A "mobile" extra replaces it and becomes the id segment
        // in members/{id}/exclusiveInfo.
        String memberId = UserAccountStore.get().getMemberId();
        if (getIntent().hasExtra("mobile")) {
            memberId = getIntent().getStringExtra("mobile");
        }
        String path = InterfaceConstants.BASE_URL + "members/" + memberId
                + "/exclusiveInfo";
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, path, "",
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> resultObject) {
                        LogUtil.d("专属数据:" + resultObject.result);
                        JSONObject jsonObject;
                        try {
                            // The body is read twice: once as a JSONObject to check returnCode,
                            // then by Gson into the typed bean.
                            jsonObject = new JSONObject(resultObject.result
                                    .toString());
                            if (jsonObject.getInt("returnCode") == 200) {
                                figureMeasureBean = new Gson().fromJson(
                                        resultObject.result.toString(), NewMeasureListBean.class);
                                if (mListData != null) {
                                    mListData.clear();
                                    mListData.addAll(figureMeasureBean.getReturnData());
                                }
                                if (mListData != null && mListData.size() > 0) {
                                    // Preselects row 0 so a newly loaded list already has a
                                    // choice.
                                    mListData.get(0).setIsSelected(true);
                                }
                                mMeasureAdapter.notifyDataSetChanged();

                                // Shown only after a 200 response whose record list is empty.
                                if (mListData != null && mListData.isEmpty()) {
                                    showToast("暂无量体数据");
                                }
                            } else {
                                showToast(jsonObject.getString("returnMsg"));
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        // These calls sit after the try/catch, so the refresh header is dismissed
                        // even when a JSONException was caught.
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        LogUtil.d("专属数据:" + msg);
                        // The server text is shown with the marker removed: "msg:timeout" becomes
                        // "timeout". Any other text gives the generic retry toast.
                        if (msg.contains("msg:")) {
                            showToast(msg.replace("msg:", ""));
                        } else {
                            showToast("请求失败，请稍后再试！");
                        }
                        mListView.stopRefresh();
                        mListView.stopLoadMore();
                    }
                }, 0L);
    }

    /**适配器配置信息点击事件*/
    public void setSelected(int position) {
        mSelectedPosition = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to the GrowingIO agent before it is handled here.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // 返回
            case R.id.actionbar_layout_left:
                finish();
                break;
            // 确定
            case R.id.actionbar_layout_right:
                // An empty list is reported first. A null bean means no successful load has
                // happened.
                if(mListData.isEmpty()){
                    showToast("暂无量体数据");
                }else if(figureMeasureBean == null){
                    showToast("尚未选择量体数据");
                }else{
                    Intent it = new Intent(mContext, DataConfirmActivity.class);
                    // Each optional extra is copied only when present, so the next screen sees the
                    // same set of keys.
                    if(getIntent().hasExtra("suit_detail")){
                        it.putExtra("suit_detail", getIntent().getSerializableExtra("suit_detail"));
                    }
                    if(getIntent().hasExtra("suit_order_info")){
                        it.putExtra("suit_order_info", getIntent().getSerializableExtra("suit_order_info"));
                    }
                    if(getIntent().hasExtra("goods_detail")){
                        it.putExtra("goods_detail", getIntent().getSerializableExtra("goods_detail"));
                    }
                    if(getIntent().hasExtra("kind")){
                        it.putExtra("kind", getIntent().getStringExtra("kind"));
                    }
                    if (getIntent().hasExtra("clothefrontUrl")) {
                        it.putExtra("clothefrontUrl", getIntent().getStringExtra("clothefrontUrl"));
                    }
                    if (getIntent().hasExtra("clothebackUrl")) {
                        it.putExtra("clothebackUrl", getIntent().getStringExtra("clothebackUrl"));
                    }
                    if (getIntent().hasExtra("from")) {
                        it.putExtra("from", getIntent().getIntExtra("from", 0));
                    }
                    // At least one goods entry is required. Entry 0, and entry 1 when there are
                    // two or more, get the selected record's measure id; any later entries are
                    // left unchanged.
                    if (getIntent().hasExtra("orderCommitBean")) {
                        orderCommitBean = (ProductOrderCommitBean) getIntent().getSerializableExtra("orderCommitBean");
                        orderCommitBean.getGoodsInfo().get(0).setBodyMeasurementPersonId(mMeasureAdapter.getSelected().getMeasureId());
                        if(orderCommitBean.getGoodsInfo().size() > 1){
                            orderCommitBean.getGoodsInfo().get(1).setBodyMeasurementPersonId(mMeasureAdapter.getSelected().getMeasureId());
                        }
                        it.putExtra("orderCommitBean", orderCommitBean);
                    }
                    // Always put, even when the incoming intent lacks "price", in which case null
                    // is passed on.
                    it.putExtra("price", getIntent().getStringExtra("price"));
                    it.putExtra("chooseMeasure", mMeasureAdapter.getSelected());
                    startActivity(it);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Load-more is turned off in initListener, so nothing calls for more pages.
     */
    @Override
    public void onLoadMore() {

    }
}
