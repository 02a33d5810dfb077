/*
 * Shows one master order as a header text (order number, creation time and status name) above a
 * list whose only row is the order itself. The order id comes either from the "id" extra or from
 * the serialized bean, which is also displayed at once. getItemData then always refetches the
 * order, and showOrder replaces the single entry of mList, the list the adapter renders. When the
 * adapter reports a status change, the activity marks RESULT_OK and refetches, so both this screen
 * and the caller's list end up current.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.navigationDrawer.NewOrderAdapter;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.struggler.OrdersBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情：主订单的编号、时间、状态和各子订单商品。Extras: "masterOrderBean" MasterOrderBean, or
 * "tag"="pay_result" + "id" (master order id) from PayResultActivity. Either way the order is read
 * again from the server; a status change (cancel, receipt ...) sets RESULT_OK for the list.
 */
@Instrumented
public class NewOrderDetailActivity extends BaseActivity {

    private TextView mInfoText;
    private NewOrderAdapter mAdapter;
    private List<MasterOrderBean> mList = new ArrayList<>();
    private String mOrderId;
    /**
     * Flat array of pairs: each even index holds a status code and the next odd index holds its
     * display name, which statusName relies on by stepping in twos.
     */
    private static final String[] STATUS_NAMES = {"01", "已取消", "02", "已退款", "11", "待付款", "21", "待生产", "25", "生产中",
            "31", "待收货", "41", "已签收", "51", "待评价", "61", "已成交"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        ((TitleBarWithAnim) findViewById(R.id.new_order_detail_titlebar)).commonTitleBarInit("订单详情", new MySessionTextView(this));
        mInfoText = (TextView) findViewById(R.id.new_order_detail_info_tv);
        // The "id" extra wins when both are present; the header stays empty until the refetch
        // below returns.
        if (getIntent().hasExtra("id")) {
            mOrderId = getIntent().getStringExtra("id");
        } else {
            MasterOrderBean masterOrderBean = (MasterOrderBean) getIntent().getSerializableExtra("masterOrderBean");
            mOrderId = masterOrderBean.getMasterOrderId();
            // Runs before mAdapter exists, which is why showOrder checks the adapter for null; the
            // adapter constructed below reads the already filled mList.
            showOrder(masterOrderBean);
        }
        // Only orderStatusChanged does anything here; the other two callbacks are left empty on
        // this screen.
        mAdapter = new NewOrderAdapter(this, mList, 1112) {
            @Override
            public void completeOrderData(int position) {
            }

            @Override
            public void orderStatusChanged(MasterOrderBean masterOrderBean) {
                // Set before the refetch, so the caller refreshes even if the refetch fails.
                setResult(RESULT_OK);
                getItemData();
            }

            @Override
            public void shareShow(int position) {
            }
        };
        ((ListView) findViewById(R.id.new_order_detail_listview)).setAdapter(mAdapter);
        getItemData();
    }

    private void showOrder(MasterOrderBean bean) {
        // The list always holds exactly one order, the latest one fetched or passed in.
        mList.clear();
        mList.add(bean);
        mInfoText.setText("订单编号：" + bean.getMasterOrderNo() + "\n下单时间：" + bean.getCreateTime()
                + "\n订单状态：" + statusName(bean.getOrderStatus()));
        // Null only on the call made from onCreate, before the adapter is created.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The status names of the order list (NewOrderAdapter.showExistButton). */
    private static String statusName(String status) {
        // Example: "31" sits at index 10, so the loop returns index 11, "待收货".
        for (int i = 0; i < STATUS_NAMES.length; i += 2) {
            if (STATUS_NAMES[i].equals(status)) {
                return STATUS_NAMES[i + 1];
            }
        }
        // Any code not in the table, including null, falls back to the UNKNOWN status name.
        return OrdersBean.Status.UNKNOWN.getName();
    }

    // 查询单个订单
    private void getItemData() {
        // The member id fills the MEMBER_ID placeholder in the template, and the order id is
        // appended to the end.
        String url = InterfaceConstants.SELECT_ORDER.replace("MEMBER_ID", UserAccountStore.get().getMemberId()) + mOrderId;
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result.toString());
                    // The order sits under "returnData"; if the JSON cannot be parsed, the
                    // exception is only printed and the previous display stays.
                    showOrder(new Gson().fromJson(jsonObject.getString("returnData"), MasterOrderBean.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(HttpException exception, String reason) {
                LogUtil.d("接口 查询单个订单：" + reason);
                // On failure the screen keeps whatever it showed before; only a toast tells the
                // user.
                showToast("订单数据刷新失败");
            }
        }, 0);
    }
}
