/*
 * Renders a list of master orders as rows, each with a nested list of sub-orders, a status label,
 * a set of action buttons and a price footer. getView recycles rows through a ViewHolder, hides
 * every button, attaches one click listener per row, and then shows only the buttons allowed by
 * the order's status code. The tag passed to the constructor then adjusts the row for a chat order
 * picker (1111), a product-opening mode (1112) or a button-free mode (1113). A button click either
 * starts another activity, opens a confirmation dialog built from one shared AlertDialog.Builder,
 * or starts a customer-service chat; confirm, cancel and delete send an HTTP request behind a
 * loading dialog and report success through abstract hooks that a subclass must implement.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.beautyClothing.ChoosePaymentActivity;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.navigationDrawer.LogisticsActivity;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderCommentActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderRepariActivity;
import com.jalvevo.wanna.activity.navigationDrawer.RefundDetailActivity;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.struggler.OrdersBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.FixedListView;
import com.jalvevo.wanna.view.LoadingDialog;
import com.jalvevo.wanna.view.SharePopupWindow;

import io.rong.imkit.RongIM;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract, so the hosting screen supplies the reactions to data completion, status changes and
 * sharing; every instance has to be a subclass that implements those three methods.
 */
public abstract class NewOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and not copied, so addDatas and the caller work on the same list; every
     * position-based lookup in this class indexes into it.
     */
    private List<MasterOrderBean> list;
    private MasterOrderBean masterOrderBean;
    /**
     * Display mode read in getView: 1111, 1112 and 1113 each change the row, and any other value
     * leaves only the status-driven buttons.
     */
    private int tag;
    private SharePopupWindow sharePopupWindow;// 分享控件
    private ViewGroup parent;
    /**
     * One builder is reused by every create*Dialog method, and each of them overwrites the title,
     * message and both buttons before calling create.
     */
    private AlertDialog.Builder mBuilder;
    /**
     * Holds the most recently built dialog of each kind; the button listeners dismiss through
     * these fields rather than through their dialog argument.
     */
    private AlertDialog confirmDialog;
    private AlertDialog cancelDialog;
    private AlertDialog deleteDialog;
    /**
     * Shown before each confirm, cancel or delete request and dismissed in both the success and
     * the failure callback.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * The builder and loading dialog are made from context here, and getView casts the same
     * context to Activity in mode 1111, so it must be an Activity in that mode.
     */
    public NewOrderAdapter(Context context, List<MasterOrderBean> list, int tag) {
        this.list = list;
        this.context = context;
        this.tag = tag;
        this.mBuilder = new AlertDialog.Builder(context);
        this.mLoadingDialog = new LoadingDialog(context);
    }

    /**
     * Needs the list from the constructor to be non-null, even though getCount accepts a null
     * list.
     */
    public void addDatas(List<MasterOrderBean> produces) {
        this.list.addAll(produces);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // No bounds check, so callers must pass a position below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // 缓存ViewHolder
        ViewHolder holder;
        // Inflates only when no recycled row is supplied; otherwise it reuses the holder stored in
        // the tag, so every visible state set below has to be reset for each row.
        if (convertView == null) {
            // Inflated with a null parent, so the layout root's own layout parameters are not
            // applied at this point.
            convertView = inflater.inflate(R.layout.layout_item_new_order_list, null);
            holder = new ViewHolder(convertView);
            // 给convertView设置标签
            convertView.setTag(holder);
        } else {
            // 有缓存convertView，可以实例化
            holder = (ViewHolder) convertView.getTag();
        }

        // The title prefers the brand name from the material of the first goods item of the first
        // sub-order, and falls back to the master order's brand name when getPersonalise, its
        // material or that name is null or empty. Every order shown therefore needs at least one
        // sub-order holding at least one goods item, or this lookup throws.
        if(list.get(position).getOrderList().get(0).getGoods().get(0).getPersonalise()!=null&&
                list.get(position).getOrderList().get(0).getGoods().get(0).getPersonalise().getMaterial()!=null&&
                !TextUtils.isEmpty(list.get(position).getOrderList().get(0).getGoods().get(0).getPersonalise().getMaterial().getBrandName())) {
            holder.orderTitleText.setText(list.get(position).getOrderList().get(0).getGoods().get(0).getPersonalise()
                    .getMaterial().getBrandName());
        } else {
            holder.orderTitleText.setText(list.get(position).getBrandName());
        }
        // Final, so the anonymous listeners below can read it; it is the bean at this row's
        // position when the row was built.
        final MasterOrderBean masterOrderBean = list.get(position);
        // Copies the master order number and creation time onto the first sub-order only, before
        // the sub-order adapter is built from that list; this changes the bean inside the shared
        // list on every getView call.
        masterOrderBean.getOrderList().get(0).setMasterOrderNo(masterOrderBean.getMasterOrderNo());
        masterOrderBean.getOrderList().get(0).setCreateTime(masterOrderBean.getCreateTime());
        // A fresh sub-order adapter is created for each getView. Its completeData hook forwards to
        // completeOrderData, and toRefund opens refund details for one sub-order.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(context, masterOrderBean.getOrderList(), tag) {

            /**
             * 完善资料
             */
            @Override
            public void completeData(int position) {
                completeOrderData(position);
            }

            @Override
            public void toRefund(int subPosition) {
                Intent mIntent = new Intent();
                // Uses the outer row position to pick the master order and subPosition to pick the
                // sub-order; that sub-order's sales ID is sent as orderId, along with the master
                // order's pay method.
                MasterOrderBean masterOrderBean = NewOrderAdapter.this.list.get(position);
                mIntent.setClass(NewOrderAdapter.this.context, RefundDetailActivity.class);
                mIntent.putExtra("orderId", masterOrderBean.getOrderList().get(subPosition).getSalesId());
                mIntent.putExtra("payMethod", masterOrderBean.getPayment().getPayMethod());
                NewOrderAdapter.this.context.startActivity(mIntent);

            }
        };
        // 内部子订单信息
        orderGoodsAdapter.setOrderBeanList(list);
        // 子订单展示
        holder.goodsDetailListView.setAdapter(orderGoodsAdapter);

        // Order matters here. All buttons are hidden first, because a recycled row keeps the
        // visibility set for its previous order, and only then does showExistButton reveal the
        // ones this status allows.
        hideButton(holder);
        // Each call makes a new listener bound to the current position, which replaces the
        // listener a recycled row carried.
        initOnClickListener(holder, position);

        // 根据不同的条件显示不同的按钮
        showExistButton(holder, position);

        // 合计与运费信息
        showFooterInfo(holder, position);

        // Mode 1111 shows the status label and makes a tap on a sub-order either return the order
        // to a chat screen or open its detail.
        if (tag == 1111) {
            // 供聊天窗口查询订单
            holder.orderStatusText.setVisibility(View.VISIBLE);
            holder.goodsDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int itemPosition, long itemId) {
                    // When the hosting activity was opened with SRC set to CHAT_INPUT, it returns
                    // a one-line summary (creation time, master number, first goods price and
                    // status name) as RESULT_OK and finishes. Otherwise the tap opens the order
                    // detail screen with the whole bean.
                    if ("CHAT_INPUT".equals(((Activity) context).getIntent().getStringExtra("SRC"))) {
                        MasterOrderBean masterOrderBean = list.get(position);
                        String orderText = "下单时间:" + masterOrderBean.getCreateTime() + "," +
                                "订单编号:" + masterOrderBean.getMasterOrderNo() + "," +
                                "订单金额:" + masterOrderBean.getOrderList().get(0).getGoods().get(0).getPrice() + "," +
                                "订单状态:" + OrdersBean.Status.setValue(masterOrderBean.getOrderStatus()).getName();
                        Intent intent = new Intent();
                        intent.putExtra("ORDER_TEXT", orderText);
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, NewOrderDetailActivity.class);
                        intent.putExtra("masterOrderBean", masterOrderBean);
                        context.startActivity(intent);
                    }
                }
            });
        } else if (tag == 1112) {
            // Mode 1112 hides the status label and also the detail button, after showExistButton
            // may have shown it for status 25.
            holder.orderStatusText.setVisibility(View.GONE);
            holder.btnOrderDetail.setVisibility(View.GONE);
            holder.goodsDetailListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Here position is the tapped sub-order row, not the outer row, and
                    // masterOrderBean is the row's final local. Goods of type 2 open nothing.
                    // Otherwise a sub-order with a non-empty suit ID opens that suit with suitFlag
                    // 1, and any other sub-order opens its first goods item with suitFlag 0.
                    if (masterOrderBean.getOrderList().get(position).getGoods().get(0).getGoodsType() != 2){
                        Intent intent = new Intent();
                        intent.setClass(context,MicroCustomizationActivity.class);
                        if(masterOrderBean.getOrderList().get(position).getSuit()!=null && !TextUtils.isEmpty(masterOrderBean.getOrderList().get(position).getSuit()
                                .getSuitId())){
                            intent.putExtra("suitFlag", "1");
                            intent.putExtra("goodId",masterOrderBean.getOrderList().get(position).getSuit()
                                    .getSuitId());
                        } else {
                            intent.putExtra("suitFlag", "0");
                            intent.putExtra("goodId",masterOrderBean.getOrderList().get(position).getGoods().get(0)
                                    .getGoodsId());
                        }
                        context.startActivity(intent);
                        // The product-detail entry is recorded only after the screen has been
                        // started, and only for goods that are not type 2.
                        ZhuGeIOAdapterUtil.markEnterProductDetail("订单");
                    }

                }
            });
        } else if (tag == 1113) {
            // Mode 1113 hides the status label and runs hideButton again after showExistButton, so
            // no action button stays visible.
            holder.orderStatusText.setVisibility(View.GONE);
            hideButton(holder);
        }

        return convertView;
    }

    /**
     * 合计与运费信息
     *
     * @param holder
     */
    private void showFooterInfo(ViewHolder holder, int position) {
        // All four amounts read in this method are used as non-null BigDecimals; a null value
        // would throw here.
        holder.sumText.setText("共" + list.get(position).getGoodsSum() + "件商品");
        // Postage is shown to two places with HALF_DOWN, which rounds 12.345 to 12.34 but 12.346
        // to 12.35.
        holder.orderPostage.setText("邮费：" + list.get(position).getPostage().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        // The shown total is the paid price plus the wallet balance: totalPrice 80 and
        // walletBalance 5 read as 85.00.
        holder.totalPrice.setText("合计：" + list.get(position).getTotalPrice()
                .add(list.get(position).getWalletBalance()).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        // The deduction is the goods cost minus both paid amounts and is left unrounded, so its
        // scale follows the operands: goodsTotalPrice 100 minus 80 minus 5 shows 15.
        holder.couponsText.setText("已抵扣：￥" + list.get(position).getGoodsTotalPrice()
                .subtract(list.get(position).getTotalPrice())
                .subtract(list.get(position).getWalletBalance()));
    }

    /**
     * @param holder
     * @param position
     */
    private void showExistButton(ViewHolder holder, int position) {
        MasterOrderBean masterOrderBean = list.get(position);
        // The status is a two-character code string compared with equals, so a null status matches
        // no branch. Each recognised code sets the label and reveals its buttons; any other code
        // changes neither the label nor the buttons that were hidden earlier.
        String state = masterOrderBean.getOrderStatus();
        LogUtil.e("state====>" + state);
        if ("61".equals(state)) {
            // 已成交
            holder.orderStatusText.setText("已成交");
            holder.btnShare.setVisibility(View.VISIBLE);
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnCheck.setVisibility(View.VISIBLE);
        } else if ("01".equals(state)) {
            // 已取消
            holder.orderStatusText.setText("已取消");
            holder.btnDelete.setVisibility(View.VISIBLE);
        } else if ("31".equals(state)) {
            // 待收货
            holder.orderStatusText.setText("待收货");
            holder.btnCheck.setVisibility(View.VISIBLE);
        } else if ("25".equals(state)) {
            // 生产中
            holder.orderStatusText.setText("生产中");
            holder.btnOrderDetail.setVisibility(View.VISIBLE);
        } else if ("11".equals(state)) {
            // 待付款
            holder.orderStatusText.setText("待付款");
            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnPay.setVisibility(View.VISIBLE);
        } else if ("02".equals(state)) {
            // 已退款
            holder.orderStatusText.setText("已退款");
            holder.btnDelete.setVisibility(View.VISIBLE);
        } else if ("21".equals(state)) {
            // 待生产，可申请退款
            holder.orderStatusText.setText("待生产");
            // Status 21 is the only one that offers btnOrderRefund, whose click opens a
            // customer-service chat rather than a refund screen.
            holder.btnOrderRefund.setVisibility(View.VISIBLE);
        } else if ("51".equals(state)) {
            // 待评价
            holder.orderStatusText.setText("待评价");
            holder.btnCheck.setVisibility(View.VISIBLE);
            holder.btnRating.setVisibility(View.VISIBLE);
        } else if ("41".equals(state)) {
            // 已签收
            holder.orderStatusText.setText("已签收");
            holder.btnCheck.setVisibility(View.VISIBLE);
            holder.btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化隐藏所有按钮
     *
     * @param holder
     */
    private void hideButton(ViewHolder holder) {
        // Resets only the action buttons; text views are set elsewhere in getView and
        // showFooterInfo.
        holder.btnCancel.setVisibility(View.GONE);
        holder.btnCheck.setVisibility(View.GONE);
        holder.btnCompleteData.setVisibility(View.GONE);
        holder.btnConfirm.setVisibility(View.GONE);
        holder.btnDelete.setVisibility(View.GONE);
        holder.btnOrderDetail.setVisibility(View.GONE);
        holder.btnOrderRefund.setVisibility(View.GONE);
        holder.btnRefundDetail.setVisibility(View.GONE);
        holder.btnPay.setVisibility(View.GONE);
        holder.btnRepairDetail.setVisibility(View.GONE);
        holder.btnRedoDetail.setVisibility(View.GONE);
        holder.btnRating.setVisibility(View.GONE);
        holder.btnShare.setVisibility(View.GONE);
    }

    /**
     * 订单项中的按钮监听
     *
     * @param holder
     */
    private void initOnClickListener(ViewHolder holder, int position) {
        // One listener instance serves every button of the row and tells them apart by view ID in
        // onClick.
        ItemViewOnClickListener itemViewOnClickListener = new ItemViewOnClickListener(position);
        holder.btnCancel.setOnClickListener(itemViewOnClickListener);
        holder.btnCheck.setOnClickListener(itemViewOnClickListener);
        holder.btnCompleteData.setOnClickListener(itemViewOnClickListener);
        holder.btnConfirm.setOnClickListener(itemViewOnClickListener);
        holder.btnDelete.setOnClickListener(itemViewOnClickListener);
        holder.btnOrderDetail.setOnClickListener(itemViewOnClickListener);
        holder.btnOrderRefund.setOnClickListener(itemViewOnClickListener);
        holder.btnRefundDetail.setOnClickListener(itemViewOnClickListener);
        holder.btnPay.setOnClickListener(itemViewOnClickListener);
        holder.btnRepairDetail.setOnClickListener(itemViewOnClickListener);
        holder.btnRedoDetail.setOnClickListener(itemViewOnClickListener);
        holder.btnRating.setOnClickListener(itemViewOnClickListener);
        holder.btnShare.setOnClickListener(itemViewOnClickListener);

    }

    /**
     * 退货详情
     *
     * @param mIntent
     * @param position
     */
    private void goRefund(Intent mIntent, int position) {
        // Ignores positions outside the list. Position selects the master order and also the entry
        // in that order's list whose sales ID is sent.
        if (position >= 0 && position < list.size()) {
            MasterOrderBean masterOrderBean = list.get(position);
            mIntent.setClass(context, RefundDetailActivity.class);
            mIntent.putExtra("orderId", masterOrderBean.getOrderList().get(position).getSalesId());
            mIntent.putExtra("payMethod", masterOrderBean.getPayment().getPayMethod());
            context.startActivity(mIntent);
        }
    }

    /**
     * 付款按钮操作
     *
     * @param position
     */
    private void payMoney(int position) {
        // Passes the payment screen a one-element list holding the master order ID, the payment
        // value, and goodsTotalPrice, the same amount the footer's deduction starts from.
        if (position >= 0 && position < list.size()) {
            MasterOrderBean masterOrderBean = list.get(position);
            Intent mIntent = new Intent();
            ArrayList<String> orderList = new ArrayList<>();
            orderList.add(masterOrderBean.getMasterOrderId());
            mIntent.putExtra("order_list", orderList);
            mIntent.putExtra("payment", masterOrderBean.getPayment().getPayment());
            mIntent.putExtra("total_price", masterOrderBean.getGoodsTotalPrice());
            mIntent.setClass(context, ChoosePaymentActivity.class);
            context.startActivity(mIntent);
        }
    }

    /**
     * 查看物流
     *
     * @param intent
     * @param position
     */
    private void goLogistics(Intent intent, int position) {
        // The whole master order bean is sent as an extra, so it must be a type that Intent can
        // carry.
        if (position >= 0 && position < list.size()) {
            MasterOrderBean masterOrderBean = list.get(position);
            intent.putExtra("masterOrderBean", masterOrderBean);
            intent.setClass(context, LogisticsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 创建确认收货的弹出框
     *
     * @param position
     */
    private void createConfirmDialog(final int position) {
        // Unlike the cancel and delete builders, this method shows the dialog itself, so its click
        // case only calls this method.
        confirmDialog = mBuilder.setTitle("提示").setMessage("确认已收货？\r\n").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs asynchronously, so the dialog closes before any reply
                        // arrives.
                        confirmOrder(position);
                        confirmDialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                confirmDialog.dismiss();
            }
        }).create();
        confirmDialog.show();
    }

    /**
     * 确定收货接口
     *
     * @param position
     */
    private void confirmOrder(final int position) {
        if (position >= 0 && position < list.size()) {
            mLoadingDialog.show();
            String orderId = list.get(position).getMasterOrderId();
            // The path is the RECEIPT template with its MEMBER_ID token replaced by the signed-in
            // member's ID and the master order ID appended; the body is empty.
            String path = InterfaceConstants.RECEIPT.replace("MEMBER_ID",
                    UserAccountStore.get().getMemberId()) + orderId;
            HttpClientManager.postRequest(path, "", new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    // Guarded so that dismiss runs only while the loading dialog is still showing.
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // Reads the list again when the reply arrives and hands that bean to the
                    // subclass; refreshing the rows is left to orderStatusChanged.
                    orderStatusChanged(list.get(position));
                }

                @Override
                public void onFailure(Request request, String failReason) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // On failure the reason is only shown in a toast, and the row stays as it was.
                    Toast.makeText(context, failReason, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 创建取消订单弹出框
     *
     * @param position
     */
    private void createCancelDialog(final int position) {
        // Builds the dialog but does not show it; the order_cancel click case calls show on
        // cancelDialog right after this.
        cancelDialog = mBuilder.setTitle("提示").setMessage("您确定要取消该订单吗？\r\n").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder(position);
                        cancelDialog.dismiss();

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                cancelDialog.dismiss();
            }
        }).create();
    }

    /**
     * 订单取消接口
     *
     * @param id
     */
    private void cancelOrder(final int id) {
        if (id >= 0 && id < list.size()) {
            mLoadingDialog.show();
            String orderId = list.get(id).getMasterOrderId();
            // Uses the same path pattern as confirmOrder with the CANCEL_ORDER template, sent as a
            // POST with an empty body.
            String path = InterfaceConstants.CANCEL_ORDER.replace("MEMBER_ID",
                    UserAccountStore.get().getMemberId()) + orderId;
            HttpClientManager.postRequest(path, "", new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    orderStatusChanged(list.get(id));

                }

                @Override
                public void onFailure(Request request, String failReason) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    Toast.makeText(context, failReason, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * 创建删除订单弹出框
     *
     * @param position
     */
    private void createDeleteDialog(final int position) {
        // Like createCancelDialog, this only builds the dialog, and the order_delete case shows
        // it.
        deleteDialog = mBuilder.setTitle("提示").setMessage("您确定要删除订单吗？\r\n").setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deleteOrder(position);
                        deleteDialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDialog.dismiss();
            }
        }).create();
    }

    /**
     * 确认删除订单
     *
     * @param id
     */
    private void deleteOrder(final int id) {
        if (id >= 0 && id < list.size()) {
            mLoadingDialog.show();
            String orderId = list.get(id).getMasterOrderId();
            String path = InterfaceConstants.DELETE_ORDER.replace("MEMBER_ID",
                    UserAccountStore.get().getMemberId()) + orderId;
            // Sent as an HTTP DELETE, with the path built from the DELETE_ORDER template.
            HttpClientManager.deleteRequest(path, "", new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String responseString, Headers headers) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    // Passes null because the order is removed rather than changed, so every
                    // orderStatusChanged implementation must accept null.
                    orderStatusChanged(null);

                }

                @Override
                public void onFailure(Request request, String failReason) {
                    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                        mLoadingDialog.dismiss();
                    }
                    Toast.makeText(context, failReason, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * 订单项中按钮的点击处理
     */
    public class ItemViewOnClickListener implements View.OnClickListener {
        /**
         * Fixed at creation; getView makes a new listener each time it binds a row, so the value
         * matches the row currently shown.
         */
        private int position;

        public ItemViewOnClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!CommonMethodUtils.isFastDoubleClick()) {
                Intent mIntent;
                // Cases switch on layout IDs, not field names: order_makesure is btnConfirm,
                // btn_order_item_refund is btnRefundDetail and btn_order_refund is btnOrderRefund.
                switch (v.getId()) {
                    case R.id.order_check:
                        mIntent = new Intent();
                        goLogistics(mIntent, position);
                        break;
                    case R.id.order_cancel:
                        createCancelDialog(position);
                        // show is needed here because createCancelDialog only builds the dialog.
                        cancelDialog.show();
                        break;
                    case R.id.order_makesure:
                        createConfirmDialog(position);
                        break;
                    case R.id.order_delete:
                        createDeleteDialog(position);
                        deleteDialog.show();
                        break;
                    case R.id.order_pay:
                        payMoney(position);
                        break;
                    case R.id.order_share:     // 分享
                        shareShow(position);
                        break;
                    case R.id.btn_order_detail:
                        mIntent = new Intent();
                        mIntent.setClass(context, NewOrderDetailActivity.class);
                        mIntent.putExtra("masterOrderBean", (Serializable) list.get(position));
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_repair_detail: // 维修申请单
                        mIntent = new Intent();
                        mIntent.setClass(context, OrderRepariActivity.class);
                        mIntent.putExtra("orderRepairNo", list.get(position).getMasterOrderNo());
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_redo_detail: // 二次生产申请单
                        mIntent = new Intent();
                        mIntent.setClass(context, OrderRepariActivity.class);
                        mIntent.putExtra("orderRedoNo", list.get(position).getMasterOrderNo());
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_order_item_refund:
                        mIntent = new Intent();
                        goRefund(mIntent, position);
                        break;
                    case R.id.orderRatingBtn:
                        mIntent = new Intent();
                        mIntent.setClass(context, OrderCommentActivity.class);
                        mIntent.putExtra("masterOrderBean", (Serializable) list.get(position));
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_order_refund: // 申请退款，进入客服会话
                        // Connects the IM client with the stored token when none exists, then
                        // opens a customer-service chat whose params are a JSON object holding
                        // source C2M and the member ID.
                        if (RongIM.getInstance().getRongIMClient() == null) {
                            RongIM.connect(UserAccountStore.get().getIMToken(), null);
                        }
                        Information info = new Information();
                        info.setApp_key("YOUR_SOBOT_APP_KEY");
                        Map<String, String> map = new HashMap<>();
                        map.put("source", "C2M");
                        map.put("memberId", UserAccountStore.get().getMemberId());
                        JSONObject jsonObject = new JSONObject(map);
                        info.setParams(jsonObject.toString());
                        SobotApi.startSobotChat(context, info);
                        break;
                }
            }
        }
    }

    /**
     * Called from the sub-order adapter's completeData hook, with the position that adapter
     * reports.
     */
    public abstract void completeOrderData(int position);// 完善资料

    /**
     * Called after a successful confirm or cancel with the affected bean, and after a successful
     * delete with null.
     */
    public abstract void orderStatusChanged(MasterOrderBean masterOrderBean);

    /**
     * Called from the order_share button with the row's position.
     */
    public abstract void shareShow(int position);// 分享

    /**
     * ViewHolder 缓存components
     */
    static class ViewHolder {
        /**
         * Caches the row's views so a recycled row skips the lookups; the fields stay
         * package-private so the binder can assign them directly.
         */
        @BindView(R.id.orderTitleText)
        TextView orderTitleText;
        @BindView(R.id.orderStatusText)
        TextView orderStatusText;
        @BindView(R.id.goodsDetailListView)
        FixedListView goodsDetailListView;
        @BindView(R.id.sumText)
        TextView sumText;
        @BindView(R.id.couponsText)
        TextView couponsText;
        @BindView(R.id.discountCardText)
        TextView discountCardText;
        @BindView(R.id.orderTotalPrice)
        TextView totalPrice;
        @BindView(R.id.btn_complete_data)
        Button btnCompleteData;
        @BindView(R.id.order_share)
        Button btnShare;
        @BindView(R.id.order_check)
        Button btnCheck;
        @BindView(R.id.order_makesure)
        Button btnConfirm;
        @BindView(R.id.order_cancel)
        Button btnCancel;
        @BindView(R.id.order_pay)
        Button btnPay;
        @BindView(R.id.btn_order_item_refund)
        Button btnRefundDetail;
        @BindView(R.id.btn_order_refund)
        Button btnOrderRefund;
        @BindView(R.id.btn_order_detail)
        Button btnOrderDetail;
        @BindView(R.id.btn_repair_detail)
        Button btnRepairDetail;
        @BindView(R.id.btn_redo_detail)
        Button btnRedoDetail;
        @BindView(R.id.order_delete)
        Button btnDelete;
        @BindView(R.id.orderRatingBtn)
        Button btnRating;
        @BindView(R.id.orderPostage)
        TextView orderPostage;// 邮费

        ViewHolder(View view) {
            // Fills every annotated field from view; a required view missing from the layout makes
            // this call throw, so the row layout must contain all these IDs.
            ButterKnife.bind(this, view);
        }
    }

}
