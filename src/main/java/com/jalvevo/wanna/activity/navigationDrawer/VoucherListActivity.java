/*
 * Shows a pull-to-refresh list of vouchers: onCreate sets the layout, initView configures the
 * title bar and binds a VoucherListAdapter to the beans list, and setData then fills that same
 * list and notifies the adapter. Refresh and load-more gestures are ended at once without changing
 * the list, and the left title-bar button closes the screen.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.VoucherListAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.VoucherBean;
import com.jalvevo.wanna.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class VoucherListActivity extends TitleBarActivity implements
        View.OnClickListener, XListView.IXListViewListener {
    @ViewInject(R.id.list_coupons)
    private XListView mList;
    private VoucherListAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so adding to this list and then calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<VoucherBean> beans = new ArrayList<VoucherBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_list);
        // initView must run before setData, because setData calls mAdapter.notifyDataSetChanged
        // and mAdapter is only created in initView.
        initView();
        setData();
    }

    private void initView() {
        setTitle("我的抵价券");
        setOnLeftClickListener(this);
        setRightVisibility(View.INVISIBLE);

        mList.setPullLoadEnable(false);
        mList.setAutoLoadMore(true);
        mList.setPullRefreshEnable(true);
        mList.setXListViewListener(this);
        mAdapter = new VoucherListAdapter(this, beans);
        mList.setAdapter(mAdapter);
    }

    private void setData() {
        // Builds seven vouchers added in this order: the first with value 2000, the other six with
        // value 1000 and a shared validity string.
        VoucherBean b = new VoucherBean();
        b.setValid("2015-09-09");
        b.setValue(2000);
        VoucherBean b1 = new VoucherBean();
        b1.setValid("2015-05-01");
        b1.setValue(1000);
        VoucherBean b2 = new VoucherBean();
        b2.setValid("2015-05-01");
        b2.setValue(1000);
        VoucherBean b3 = new VoucherBean();
        b3.setValid("2015-05-01");
        b3.setValue(1000);
        VoucherBean b4 = new VoucherBean();
        b4.setValid("2015-05-01");
        b4.setValue(1000);
        VoucherBean b5 = new VoucherBean();
        b5.setValid("2015-05-01");
        b5.setValue(1000);
        VoucherBean b6 = new VoucherBean();
        b6.setValid("2015-05-01");
        b6.setValue(1000);
        beans.add(b);
        beans.add(b1);
        beans.add(b2);
        beans.add(b3);
        beans.add(b4);
        beans.add(b5);
        beans.add(b6);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the title bar's left button is handled; clicks on any other id fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                this.finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Ends the refresh indicator immediately; nothing is reloaded, so the rows stay as setData
        // left them.
        mList.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        mList.stopLoadMore();
    }
}
