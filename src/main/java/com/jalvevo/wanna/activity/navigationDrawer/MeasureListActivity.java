/*
 * Lists the member's measurement orders in a pull-to-refresh list, with long-press delete and a
 * title-bar menu. getData runs two GET requests in a chain: the store list first, then the
 * member's measure services. Only the second success builds a MeasureAdapter from both results, so
 * the list is never shown without store data. A refresh runs the chain again. A delete posts to
 * the server and removes the row locally only if that succeeds. bean and adapter are shared by the
 * list, the delete callback and onActivityResult, and stay null until the first load succeeds.
 */
package com.jalvevo.wanna.activity.navigationDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.MeasureAdapter;
import com.jalvevo.wanna.bean.navigationDrawer.MeasureBean;
import com.jalvevo.wanna.bean.navigationDrawer.MeasureStoreBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;
import com.jalvevo.wanna.view.XListView;

/**
 * 量体列表
 */
@Instrumented
public class MeasureListActivity extends BaseActivity implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * initTitle reads this field straight after setContentView in onCreate.
     */
    @BindView(R.id.order_size_titlebar)
    TitleBarWithAnim titleBarWithAnim;

    private MySessionTextView mTextView;//未读消息控件
    private XListView mListView;
    /**
     * Holds the most recently parsed order list. The adapter is built from its returnData, and the
     * delete callback and onActivityResult edit that list and then call notifyDataSetChanged.
     */
    private MeasureBean bean;
    private MeasureAdapter adapter;
    /**
     * Created on the first long press and reused after that. Each press sets the title, message
     * and both buttons again, so the positive button always holds the position that was just
     * pressed.
     */
    private AlertDialog.Builder mBuilder;
    private int mSelectIndex;
    /**
     * The store list from the first request. It is passed to the adapter together with the orders.
     */
    private MeasureStoreBean measureStoreBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_list);
        initTitle();
        initView();
    }

    //初始化视图
    private void initView() {
        setTitle("量体订单查询");
        mListView = (XListView) findViewById(R.id.measure_list);
        // Only pull-to-refresh is enabled, which is why onLoadMore can stay empty.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setXListViewListener(this);
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                if (mBuilder == null) {
                    mBuilder = new AlertDialog.Builder(mContext);
                }
                AlertDialog.Builder builder = mBuilder.setTitle("提示").setMessage("您确定要删除该订单吗？\r\n").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // The order id and the local index both use position - 1, so the server
                        // delete and the local removal refer to the same row.
                        deleteMeasureOrder(bean.getReturnData().get(position - 1).getOrderId(), position - 1);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                    }
                });
                if (!(builder instanceof AlertDialog.Builder)) {
                    builder.show();
                } else {
                    VdsAgent.showAlertDialogBuilder(builder);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // First load of the list; onRefresh later calls the same method.
        getData();
    }

    //获取数据
    private void getData() {
        // The orders request starts only from this request's success callback, so the two requests
        // always run one after the other.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, InterfaceConstants.BASE_URL + "public/stores", "",
                new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        Gson gson = new Gson();
                        // Stored in a field so the nested callback can read it when it builds the
                        // adapter.
                        measureStoreBean = gson.fromJson(responseInfo.result.toString(), MeasureStoreBean.class);
                        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET,
                                InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId()
                                        + "/exclusiveServices/measureServices", "", new HttpRequestCallBack<Object>() {
                                    @Override
                                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                                        LogUtil.d("订单详情如下");
                                        LogUtil.d(responseInfo.result.toString());
                                        bean = new Gson().fromJson(responseInfo.result.toString(), MeasureBean.class);
                                        // Every successful load replaces both bean and adapter, so
                                        // later deletes work on the newest list.
                                        adapter = new MeasureAdapter(MeasureListActivity.this, bean.getReturnData(), measureStoreBean.getReturnData());
                                        mListView.setAdapter(adapter);
                                        // An empty result still gets an adapter, so the list
                                        // simply shows no rows and a toast explains why.
                                        if (bean.getReturnData().size() == 0) {
                                            showToast("暂无量体订单");
                                        }
                                        // This success path and the failure paths of both requests
                                        // each call stopRefresh, so every outcome of the chain
                                        // resets the pull-to-refresh header.
                                        mListView.stopRefresh();
                                    }

                                    @Override
                                    public void onFailed(HttpException error, String msg) {
                                        showToast("获取数据失败，请稍后重试");
                                        LogUtil.d(msg);
                                        mListView.stopRefresh();
                                    }
                                }, 0);
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        // When the store request fails, the orders request is never sent.
                        mListView.stopRefresh();
                        Toast toast = Toast.makeText(mContext, "获取门店数据失败，请稍后重试", Toast.LENGTH_SHORT);
                        if (!(toast instanceof Toast)) {
                            toast.show();
                        } else {
                            VdsAgent.showToast(toast);
                        }
                        LogUtil.d(msg);
                    }
                }, 0);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.actionbar_layout_left://设置左上角按钮点击事件
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair requestCode 1 and resultCode 1 marks the order at mSelectIndex as
        // cancelled locally. Any other result is ignored.
        if (requestCode == 1 && resultCode == 1) {
            bean.getReturnData().get(mSelectIndex).setOrderState("已取消");
            adapter.notifyDataSetChanged();
        }
    }

    // 初始化title
    private void initTitle() {
        // set title text
        titleBarWithAnim.setTitle("量体订单查询");
        // 添加返回监听事件
        titleBarWithAnim.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A caller that started this activity for a result receives RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        // 添加菜单选项 返回首页
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_homepage, 20, "返 回 首 页", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // 跳转到首页
                startActivity(new Intent(mContext, NewHomePageActivity.class));
                finish();
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        // 添加菜单选项到聊天列表
        mTextView = new MySessionTextView(this);// 未读消息
        titleBarWithAnim.addPopupWindowView(mTextView, 20, "对 话 聊 天", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The chat list opens only for a logged-in user; otherwise the tap does nothing
                // here.
                if (CommonMethodUtils.isLogined(mContext)) {
                    startChatList();
                }
            }
        });
        titleBarWithAnim.addPopupWindowButtomView();
        // 添加菜单选项 抽屉导航
        titleBarWithAnim.addPopupWindowView(R.drawable.popupwindow_navigation_drawer, 20, "抽 屉 导 航", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //跳转到首页并拉出抽屉
                startActivity(new Intent(mContext, NewHomePageActivity.class).putExtra("ShowDrawerLayout", true));
                finish();
            }
        });
        // 添加更多选项监听事件
        titleBarWithAnim.addMoreFuncView(R.drawable.more_func_icon_black, 20);
    }

    @Override
    protected boolean onUnreadChanged(int unreadCount, int customUnreadCount) {
        // Depends on initTitle having created mTextView in onCreate. The base class result is
        // returned unchanged.
        mTextView.setSessionText(unreadCount);
        return super.onUnreadChanged(unreadCount, customUnreadCount);
    }

    /**
     * Posts the delete to this order's measure-service URL. Only when it succeeds is the row at
     * positon removed and the list redrawn, so a failed request leaves the list as it was. positon
     * is already a returnData index, one less than the list position.
     */
    private void deleteMeasureOrder(String selectedMeasureId, final int positon) {
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST,
                InterfaceConstants.BASE_URL + "members/" + UserAccountStore.get().getMemberId()
                        + "/exclusiveServices/measureServices/" + selectedMeasureId + "/delete", "", new HttpRequestCallBack<Object>() {
                    @Override
                    public void onSuccessed(ResponseInfo<Object> responseInfo) {
                        LogUtil.d(responseInfo.result.toString());
                        showToast("删除成功");
                        bean.getReturnData().remove(positon);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(HttpException error, String msg) {
                        LogUtil.d(msg);
                        showToast("删除失败");
                    }
                }, 0);
    }
}
