/*
 * Shows the signed-in member's delivery addresses in a pull-to-refresh grid and lets the user add,
 * edit, delete or pick the default address. getData fetches the list, and updataInfo sorts it and
 * copies it into addressList, the same list object AddressAdapter draws from. Adapter row clicks
 * start editing, open the delete dialog (deleteInfo runs when it is confirmed) or call modifyInfo
 * to post new default flags. After a delete, and when the edit screen returns RESULT_OK, the list
 * is fetched again. Throughout, the address held in OrderStore is cleared or replaced whenever the
 * matching address is deleted, updated or the list comes back empty.
 */
package com.jalvevo.wanna.activity.manageAddress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.AddressAdapter;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.AddressListBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.APPDocParser;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理地址列表
 */
@Instrumented
public class ManageAddressActivity extends TitleBarActivity implements View.OnClickListener {
    private PullToRefreshGridView lv;
    /**
     * This list object is given to the adapter, so it is always cleared and refilled in place,
     * never replaced, and notifyDataSetChanged then redraws it.
     */
    private List<AddressInfoBean> addressList = new ArrayList<AddressInfoBean>();
    private AddressAdapter mAdapter;
    /**
     * Request codes for the edit screen; onActivityResult reloads the list for both when the
     * result is RESULT_OK.
     */
    private static int MODIFY = 1010;
    private static int ADD = 1020;
    private AlertDialog dialog;
    /**
     * Row index saved by the adapter callback before the dialog opens, because the dialog's
     * buttons do not get a position; deleteInfo reads it later.
     */
    private int deletePosition;
    private boolean first=true;
    /**
     * The order's selected address, read from OrderStore in initView; delete and update callbacks
     * compare ids with it to keep OrderStore up to date.
     */
    private AddressInfoBean addressInfoBean;
    private ImageView mEmptyImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        // With the "empty" extra set, the editor opens at once with the ADD code, and a RESULT_OK
        // return reloads this list.
        if(getIntent().getBooleanExtra("empty",false)){
            Intent intent = new Intent();
            intent.setClass(ManageAddressActivity.this,EditAddressActivity.class);
            startActivityForResult(intent, ADD);
        }
    }

    protected void onResume() {
        super.onResume();
        if (first) {
            initView();
        }
    }

    private void initView() {
        mEmptyImg = ((ImageView) findViewById(R.id.emptyImg));
        addressInfoBean = OrderStore.get().getmAddressInfoBean();
        mAdapter = new AddressAdapter(this, addressList, new AddressAdapter.ListItemClickHelper() {
            @Override
            public void onClick(View v, View parentV, int position) {
                switch (v.getId()) {
                    case R.id.address_edit:
                        Intent mIntent = new Intent();
                        mIntent.setClass(ManageAddressActivity.this, EditAddressActivity.class);
                        mIntent.putExtra("addressInfoBean", addressInfoBean);
                        // The clicked row's bean is sent under the "ADDRESS_ID" key, next to the
                        // order's current selection under "addressInfoBean".
                        mIntent.putExtra("ADDRESS_ID", addressList.get(position));
                        startActivityForResult(mIntent, MODIFY);
                        break;
                    case R.id.address_delete:
                        // 删除地址
                        deletePosition = position;
                        VdsAgent.showDialog(dialog);
                        break;
                    case R.id.address_default:
                        // 修改默认地址
                        modifyInfo(position);
                        break;
                }

            }
        });
        //获取地址列表
        getData();
        lv = (PullToRefreshGridView) findViewById(R.id.address_list);
        lv.setAdapter(mAdapter);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Stale rows are removed and redrawn before the reload, so the grid is blank
                // rather than showing old data until updataInfo refills it.
                addressList.clear();
                mAdapter.notifyDataSetChanged();
                //下拉刷新，重新获取地址列表
                getData();
                // Called straight after getData returns, not from its callback, so the refresh
                // indicator does not wait for the server reply.
                lv.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // There is nothing more to load on pull-up, so the gesture is just ended.
                lv.onRefreshComplete();
            }
        });
        setTitle("管理地址");
        // A non-empty "title" extra replaces the default title set just above.
        String titleStr = getIntent().getStringExtra("title");
        if (!CommonMethodUtils.isEmpty(titleStr)) {
            setTitle(titleStr);
        }
        createDialog();


        setRightVisibility(View.VISIBLE);
        setRightImageResource(R.drawable.address_add);
        setOnRightClickListener(this);
        setOnLeftClickListener(this);
    }

    /**
     * 生成对话框
     */
    private void createDialog() {
        String alertContent = "确认删除该地址吗？";
        // The prompt is looked up in the APPDocParser keyword map, keyed by a string resource; if
        // the map is null or lacks the key, the built-in text stays.
        if(APPDocParser.getInstance(mContext).getKeyWord()!=null &&APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_address_isdelete))){
            alertContent = APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_address_isdelete)).getmCopyContent() + "\n";

        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(alertContent);
        // The message is empty, so the prompt shows only as the dialog title.
        builder.setMessage("");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                // deleteInfo runs after the dialog closes and uses the deletePosition recorded
                // when the row's delete button was tapped.
                deleteInfo();

            }
        });
        dialog = builder.create();
    }

    /**
     * 删除地址信息。
     */
    private void deleteInfo() {
        final String addressId = addressList.get(deletePosition).getId();

        // The URL is the delete base, then the member id, then "/addresses/", then the address id.
        String url = InterfaceConstants.ADDRESS_DELETE + UserAccountStore.get().getMemberId() + "/addresses/" + addressId;

        //网络请求操作
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, url, "", new HttpRequestCallBack<Object>() {
            @Override
            public void onSuccessed(ResponseInfo<Object> objectResponseInfo) {
                try {
                    // The id saved when the user confirmed is used here, so a reload of the list
                    // before the server replies does not matter.
                    WannaApp.getInstance().dbUtils.deleteById(AddressInfoBean.class, addressId);
                } catch (DbException e) {
                    // A database error is only printed, so the default handling, toast and reload
                    // below still run.
                    e.printStackTrace();
                }
                // 如果删除的是默认地址
                if (deletePosition == mAdapter.getDefaultPosition()) {
                    mAdapter.setDefaultPosition(-1);
                }
                // If the deleted address is the one the order holds, OrderStore is cleared so the
                // removed address does not stay selected.
                if (addressInfoBean != null && addressId.equals(addressInfoBean.getId())) {
                    OrderStore.get().setmAddressInfoBean(null);
                    LogUtil.d("*********删除了选中的地址********");
                }

                // The success text comes from the keyword map when that key exists, otherwise a
                // fixed message is used.
                if(APPDocParser.getInstance(mContext).getKeyWord()!=null && APPDocParser.getInstance(mContext).getKeyWord().containsKey(mContext.getResources().getString(R.string.copywriting_address_delete_sucess))) {
                    showToast(APPDocParser.getInstance(mContext).getKeyWord().get(mContext.getResources().getString(R.string.copywriting_address_delete_sucess)).getmCopyContent());
                }else {
                    showToast("删除成功");
                }
                // The list is fetched again from the server rather than the row being removed
                // locally.
                getData();
            }

            @Override
            public void onFailed(HttpException e, String s) {
                // Failure text containing "msg:" is shown with that marker removed; any other
                // failure shows a generic message.
                if(s.contains("msg:")){
                    showToast(s.replace("msg:", ""));
                }else {
                    showToast("删除失败");
                }

                LogUtil.d("接口 地址删除 fail HttpResponse:" + e.getExceptionCode() + "," + "reason:" + s);
            }
        }, 0);

    }

    /**
     * 获取地址列表
     */
    private void getData() {
        // The MEMBER_ID placeholder in the list URL is replaced with the signed-in member's id.
        String url = InterfaceConstants.ADDRESS_LIST.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.GET, url, "", new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> objectResponseInfo) {
                String str = objectResponseInfo.result;
                LogUtil.d("接口 地址列表 Success HttpResponse " + str);

                // This keeps the inner object of a wrapped reply: for {"data":{...}} it starts at
                // the brace after the first ":{" and stops before the last "}", leaving {...} for
                // Gson. If there is no ":{", indexOf gives -1, so the cut starts at 0.
                str = str.substring(str.indexOf(":{") + 1, str.lastIndexOf("}"));
                Gson gson = new Gson();


                AddressListBean _AddressListBean = gson.fromJson(str, AddressListBean.class);

                //更新地址列表
                updataInfo(_AddressListBean.getAddressList());

            }

            @Override
            public void onFailed(HttpException e, String s) {
                LogUtil.d("接口 地址列表 fail HttpResponse " + e.getExceptionCode() + ", reason: " + s);

            }
        }, 0);
    }

    /**
     * 设置默认地址。
     */
    private void modifyInfo(int position) {
        // Tapping the row that is already default does nothing. Otherwise, with the default at 2
        // and row 0 tapped, updateInfo(2, false, 1) runs first and then updateInfo(0, true, 0), as
        // two separate POSTs.
        if (mAdapter.getDefaultPosition() != position) {
            // 先把之前的修改为false
            if (mAdapter.getDefaultPosition() != -1) {
                updateInfo(mAdapter.getDefaultPosition(), false, 1);
            }
            // 再更新新修改的
            updateInfo(position, true, 0);
        }
    }

    /**
     * 更新地址状态
     *
     * @param position
     * @param isChoice 是否选中
     * @param cur      判断该地址是之前设为默认地址还是上一次
     */
    private void updateInfo(final int position, boolean isChoice, final int cur) {
        // The flag is changed in the shared list before the request is sent, so the list shows the
        // new value whether or not the POST succeeds.
        addressList.get(position).setIsDefault(isChoice);
        final AddressInfoBean bean = addressList.get(position);
        String url = InterfaceConstants.ADDRESS_UPDATE;
        url = url.replace("MEMBER_ID", UserAccountStore.get().getMemberId());
        url = url.replace("ADDRESS_ID", addressList.get(position).getId());
        // The whole address record is posted, not just the flag, with isDefault read back from the
        // bean just changed.
        JSONObject object = new JSONObject();
        try {
            object.put("receiver", bean.getReceiver());
            object.put("phoneNo", bean.getPhoneNo());
            object.put("postal", bean.getPostal());
            object.put("province", bean.getProvince());
            object.put("city", bean.getCity());
            object.put("suburb", bean.getSuburb());
            object.put("detail", bean.getDetail());
            object.put("isDefault", bean.getIsDefault());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, object.toString(), new HttpRequestCallBack<String>() {
            @Override
            public void onSuccessed(ResponseInfo<String> objectResponseInfo) {
                String str = objectResponseInfo.result;
                LogUtil.d("接口 地址信息更新 Success HttpResponse " + str);
                // Only the call for the new default (cur 0) redraws the grid; since both flags are
                // already set in the list, one redraw shows both rows.
                if (cur == 0)
                    mAdapter.notifyDataSetChanged();
                // If the updated address is the order's selected one, OrderStore receives the
                // updated bean.
                if (addressInfoBean != null && addressInfoBean.getId().equals(bean.getId())) {
                    OrderStore.get().setmAddressInfoBean(bean);
                }
            }

            @Override
            public void onFailed(HttpException e, String s) {
                LogUtil.d("接口 地址信息更新 fail HttpResponse " + e.getExceptionCode() + ", reason: " + s);
            }
        }, 0);
    }

    /**
     * 更新地址列表
     *
     * @param addressInfoBeans
     */
    private void updataInfo(List<AddressInfoBean> addressInfoBeans) {
        // The empty-state image is shown for a null or empty result and hidden otherwise.
        if (addressInfoBeans != null && addressInfoBeans.size() > 0) {
            mEmptyImg.setVisibility(View.GONE);
        } else {
            mEmptyImg.setVisibility(View.VISIBLE);
        }


        if (addressInfoBeans != null) {
            // The fetched list is sorted with AddressListActivity.sortAddressList before it is
            // copied into the shared list.
            AddressListActivity.sortAddressList(addressInfoBeans);
        }
        if (addressList != null) {
            addressList.clear();
            if (addressInfoBeans != null) {
                addressList.addAll(addressInfoBeans);
            }
        }

        // With no addresses left, the order's stored address is cleared.
        if (addressList == null || addressList.size() == 0) {
            OrderStore.get().setmAddressInfoBean(null);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.actionbar_layout_right:
                intent = new Intent();
                intent.setClass(ManageAddressActivity.this, EditAddressActivity.class);
                // When the list is empty, the editor gets "is_default" set to true, so the first
                // address added is marked as default.
                if (addressList.size() == 0) {
                    intent.putExtra("is_default", true);
                }
                startActivityForResult(intent, ADD);
                break;
            case R.id.actionbar_layout_left:
                // The left button returns RESULT_OK, the same as the back key below.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        // false is returned for every key, including back after finish, so the event is never
        // reported as consumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes clear the list and fetch it again; any other result, or a result
        // other than RESULT_OK, goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == MODIFY) {
            addressList.clear();
            mAdapter.notifyDataSetChanged();
            //返回到管理收货地址界面，重新获取地址列表
            getData();
        } else if (resultCode == RESULT_OK && requestCode == ADD) {
            addressList.clear();
            mAdapter.notifyDataSetChanged();
            //新增地址后，重新获取地址列表
            getData();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
