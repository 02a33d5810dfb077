/*
 * Renders each order in a list as a row showing status, first-item image, name, fabric, size,
 * personalisation and amounts, and wires the row's action buttons to dialogs, screens and server
 * calls. getView reuses a ViewHolder per row, hides every action button, then shows only those
 * that the order's redo flag, repair flag or status code allows. Each bind creates an
 * ItemViewOnClickListener that routes clicks by view id either to navigation helpers or to
 * confirm, cancel and delete dialogs. Those dialogs send requests whose success handlers edit the
 * shared list according to the state set through setState, call the optional Notify callback, then
 * refresh the adapter.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ChoosePaymentActivity;
import com.jalvevo.wanna.activity.beautyClothing.CustomCompleteBuyActivity;
import com.jalvevo.wanna.activity.navigationDrawer.LogisticsActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderDetailActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.OrderRepariActivity;
import com.jalvevo.wanna.activity.navigationDrawer.RefundDetailActivity;
import com.jalvevo.wanna.activity.struggler.StrugglerCreateSelectSizeActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.Constants;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.SharePopupWindow;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The suppression covers the inflate call in getView, which passes no parent view.
 */
@SuppressLint("InflateParams")
public class OrderAdapter extends BaseAdapter {
    /**
     * Values for state. ALL is the default; only UNPAID and FINISHED change how a successful
     * cancel or confirm-receipt edits the list.
     */
    private static final int ALL = 0;
    private static final int UNPAID = 1;
    private static final int FINISHED = 2;
    private DecimalFormat mDiscountDecimalFormat = new DecimalFormat("0.00");
    /**
     * The constructor keeps the caller's list itself, so the removals and status edits made by the
     * request callbacks change the caller's list too.
     */
    private List<OrderInfoBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * One builder backs all three confirmation dialogs; each create method resets the title,
     * message and both buttons on it before calling create, so every dialog carries only its own
     * texts and handlers.
     */
    private AlertDialog.Builder mBuilder;
    private AlertDialog confirmDialog;//确认收货dialog
    private AlertDialog cancelDialog;//取消订单dialog
    private AlertDialog deleteDialog;//删除订单dialog
    private SharePopupWindow sharePopupWindow;//分享弹框
    private Notify notify;
    private CustomizationAllResource mCustomizationAllResource;
    /**
     * Set by the host through setState and read by the confirm and cancel callbacks when the
     * response arrives, to choose between removing a row and rewriting its status.
     */
    private int state = ALL;
    /**
     * Overwritten whenever an ItemViewOnClickListener is constructed, so it holds the position of
     * the row bound most recently, not of the row that was clicked.
     */
    private int basePosition;

    public OrderAdapter(Context context, List<OrderInfoBean> list) {
        this.list = list;
        this.context = context;

        mBuilder = new AlertDialog.Builder(context);
        mCustomizationAllResource = CommonMethodUtils.resolveCreateAllResource(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the status string parsed as a number, so "01" gives 1 and "51" gives
        // 51; a status that is not an integer string throws NumberFormatException.
        return Integer.valueOf(list.get(position).getOrderStatus());
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The id is the position itself, so it shifts when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        inflater = LayoutInflater.from(context);
        ViewHolder holder = null;
        // Views are looked up once, when a row is first inflated, and kept in the holder stored as
        // the row's tag; recycled rows take them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.order_listview_item_deal, null);
            holder.completeDataBtn = (Button) convertView.findViewById(R.id.btn_complete_data);
            holder.tv_individual = (TextView) convertView.findViewById(R.id.tv_order_item_individual);
            holder.detailBtn = (Button) convertView.findViewById(R.id.btn_order_detail);
            holder.moneyBtn = (Button) convertView.findViewById(R.id.btn_order_refund);
            holder.buyAgainBtn = (Button) convertView.findViewById(R.id.order_buyagain);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_include_commodity_detail_status);
            holder.shareBtn = (Button) convertView.findViewById(R.id.order_share);
            holder.deleteBtn = (Button) convertView.findViewById(R.id.order_delete);
            holder.researchBtn = (Button) convertView.findViewById(R.id.order_check);
            holder.makeSureBtn = (Button) convertView.findViewById(R.id.order_makesure);
            holder.cancelBtn = (Button) convertView.findViewById(R.id.order_cancel);
            holder.payBtn = (Button) convertView.findViewById(R.id.order_pay);
            holder.refundBtn = (Button) convertView.findViewById(R.id.btn_order_item_refund);
            holder.imageView = (ImageView) convertView.findViewById(R.id.order_image);
            holder.tv_cut = (TextView) convertView.findViewById(R.id.order_commodity_cut);
            holder.tv_price = (TextView) convertView.findViewById(R.id.order_commodity_price);
            holder.tv_commodity = (TextView) convertView.findViewById(R.id.order_commodity_name);
            holder.tv_fabrics = (TextView) convertView.findViewById(R.id.order_commodity_fabric);
            holder.tv_size = (TextView) convertView.findViewById(R.id.order_commodity_size);
            holder.tv_num = (TextView) convertView.findViewById(R.id.order_commodity_num);
            holder.tv_pay = (TextView) convertView.findViewById(R.id.order_commodity_pay);
            holder.reDoBtn = (Button) convertView.findViewById(R.id.btn_redo_detail);
            holder.repairBtn = (Button) convertView.findViewById(R.id.btn_repair_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderInfoBean bean = list.get(position);
        LogUtil.d("我的订单Adapter 数据源==========" + new Gson().toJson(bean));
        // A recycled row still shows the previous order's buttons, so all are hidden first and the
        // branches below reveal only those that apply to this order.
        hiddenButton(holder);
        String temp = "";
        BigDecimal mDiscount = bean.getPayment().getPayment();
        BigDecimal cutPrice = bean.getPayment().getBalance();
        // A null paid amount counts as zero, so the row shows 0.00 instead of failing.
        if (mDiscount == null)
            mDiscount = BigDecimal.ZERO;
        // HALF_DOWN rounds an exact tie towards zero: 12.345 shows as 12.34, while 12.346 shows as
        // 12.35.
        String discount = mDiscount.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        if (cutPrice == null)
            cutPrice = BigDecimal.ZERO;
        // The fill-in-data button appears only when getComplete() is 0; any other value keeps it
        // hidden.
        if (bean.getComplete() == 0) {
            holder.completeDataBtn.setVisibility(View.VISIBLE);
        } else {
            holder.completeDataBtn.setVisibility(View.GONE);
        }

        // The redo flag takes priority over the repair flag, and both take priority over the
        // status code; these two cases show only their own detail button and the 实付 (paid) prefix.
        if (bean.getReDo().equals("1")) {
            holder.tv_status.setText("重做订单");
            holder.reDoBtn.setVisibility(View.VISIBLE);
            temp = "";
            discount = "实付:￥" + discount;
        } else if (bean.getIsRepair().equals("1")) {
            holder.tv_status.setText("返修订单");
            holder.repairBtn.setVisibility(View.VISIBLE);
            temp = "";
            discount = "实付:￥" + discount;
        } else {
            // Each recognised status code sets its label, its buttons and the prefix 实付 (paid) or
            // 应付 (payable); for example "11" shows 待付款 with the cancel and pay buttons and the
            // text 应付:￥12.34. A code not listed shows no action button, does not set the status
            // label and prints the bare amount.
            String status = bean.getOrderStatus();
            if ("51".equals(status)) {
                holder.tv_status.setText("已成交");
                holder.shareBtn.setVisibility(View.VISIBLE);
                holder.deleteBtn.setVisibility(View.VISIBLE);
                discount = "实付:￥" + discount;
            } else if ("01".equals(status)) {
                holder.tv_status.setText("已取消");
                holder.deleteBtn.setVisibility(View.VISIBLE);
                discount = "应付:￥" + discount;
            } else if ("31".equals(status)) {
                holder.tv_status.setText("待收货");
                holder.researchBtn.setVisibility(View.VISIBLE);
                holder.makeSureBtn.setVisibility(View.VISIBLE);
                discount = "实付:￥" + discount;
            } else if ("25".equals(status)) {
                holder.tv_status.setText("生产中");
                holder.detailBtn.setVisibility(View.VISIBLE);
                discount = "应付:￥" + discount;
            } else if ("11".equals(status)) {
                holder.tv_status.setText("待付款");
                holder.cancelBtn.setVisibility(View.VISIBLE);
                holder.payBtn.setVisibility(View.VISIBLE);
                discount = "应付:￥" + discount;
            } else if ("02".equals(status)) {
                holder.tv_status.setText("已退款");
                holder.refundBtn.setVisibility(View.VISIBLE);
                holder.deleteBtn.setVisibility(View.VISIBLE);
                discount = "实付:￥" + discount;
            } else if ("21".equals(status)) {
                holder.tv_status.setText("待生产");
                holder.moneyBtn.setVisibility(View.VISIBLE);
                discount = "实付:￥" + discount;
            }
        }

        holder.tv_pay.setText(discount);
        List<OrderInfoBean.Goods> orderGoodsList = bean.getGoods();
        String url = "";
        // Only the first goods entry supplies the picture, through its first preview URL. With no
        // goods the URL stays empty and no image is requested, so the image view keeps what it
        // showed before.
        if (CommonMethodUtils.isEmpty(url) && orderGoodsList != null && orderGoodsList.size() != 0) {
            url = orderGoodsList.get(0).getPreview().get(0);
        }

        if (!CommonMethodUtils.isEmpty(url)) {
            ImageDownloader.getInstance(context).displayImage(url, holder.imageView,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
        }
        String name = "";
        // The name follows the same first-entry rule, but the text is always set, to an empty
        // string when there are no goods.
        if (CommonMethodUtils.isEmpty(name) && orderGoodsList != null && orderGoodsList.size() != 0) {
            name = orderGoodsList.get(0).getGoodsName();
        }
        holder.tv_commodity.setText(name);
        // The unit price is the total divided by the goods count, rounded half-up to two places: a
        // total of 100.00 over 3 items shows ¥33.33. A count of 0 makes divide throw
        // ArithmeticException.
        holder.tv_price.setText("¥" + bean.getTotalPrice().divide(new BigDecimal(bean.getGoodsCount()), 2, BigDecimal.ROUND_HALF_UP));

        // count ends as getGoodsCount() whenever goods exist and stays 1 otherwise; each pass of
        // the loop assigns the same value.
        int count = 1;
        if (orderGoodsList != null && orderGoodsList.size() != 0) {
            for (OrderInfoBean.Goods mGoods : orderGoodsList) {
                count = bean.getGoodsCount();
            }
        }

        holder.tv_num.setText("x" + count);


        // Type 1 takes the fabric only from the customization. Other types check the customization
        // first, then let the personalisation fabric overwrite it. If neither is present, or the
        // order has no goods, the recycled text is left unchanged.
        if (orderGoodsList != null && orderGoodsList.size() != 0 && bean.getGoods().get(0).getGoodsType() == 1) {//美物
            if (bean.getGoods().get(0).getCustomization() != null
                    && bean.getGoods().get(0).getCustomization().getMaterial() != null) {
                holder.tv_fabrics.setText("面料：" + bean.getGoods().get(0).getCustomization().getMaterial().getMaterialName());
            }

        } else if (orderGoodsList != null && orderGoodsList.size() != 0) {
            if (bean.getGoods().get(0).getCustomization() != null
                    && bean.getGoods().get(0).getCustomization().getMaterial() != null) {
                holder.tv_fabrics.setText("面料：" + bean.getGoods().get(0).getCustomization().getMaterial().getMaterialName());
            }

            if (bean.getGoods().get(0).getPersonalise() != null
                    && bean.getGoods().get(0).getPersonalise().getMaterial() != null) {
                String materialName = bean.getGoods().get(0).getPersonalise().getMaterial().getMaterialName();
                holder.tv_fabrics.setText("面料：" + materialName);
            }
        }

        // The size line comes from the first goods entry; size types 2 and 3 get fixed labels
        // (exclusive size, and use this appointment's measurements), every other type prints the
        // size itself.
        if (orderGoodsList != null && orderGoodsList.size() != 0) {
            OrderInfoBean.Goods item = orderGoodsList.get(0);
            temp = "";
            if (item.getSize().getSizeType() == 2) {//专属尺寸
                holder.tv_size.setText("尺寸：专属尺寸");
            } else if (item.getSize().getSizeType() == 3) {//使用本次预约量体数据
                holder.tv_size.setText("尺寸：使用本次预约量体数据");
            } else {
                // Only the last extended entry whose value is non-empty and not "0" survives, as
                // its id, its value and "cm" in parentheses: entries (A, "0"), (B, "5"), (C, "3")
                // give 尺寸：M(C3cm) for size M.
                if (item.getSize().getExtended() != null && item.getSize().getExtended().size() > 0) {
                    for (int i = 0; i < item.getSize().getExtended().size(); i++) {
                        if (!TextUtils.isEmpty(item.getSize().getExtended().get(i).getValue()) && !"0".equals(item.getSize().getExtended().get(i).getValue())) {
                            temp = item.getSize().getExtended().get(i).getId() + item.getSize().getExtended().get(i).getValue() + "cm";
                        }
                    }
                }

                if (!CommonMethodUtils.isEmpty(temp)) {
                    temp = "(" + temp + ")";
                }

                holder.tv_size.setText("尺寸：" + item.getSize().getSize() + temp);
            }
        }

        // temp is reset here so the size detail does not carry into the personalisation line.
        temp = "";
        // Personalisation labels are joined with "/" in a fixed order: name tag when its text is
        // non-empty, embroidery when the first embroidery entry has a colour code, handwork when
        // the handwork list is non-empty. A name tag plus handwork gives 个性化：名牌/手工.
        if (orderGoodsList != null && orderGoodsList.size() != 0 && orderGoodsList.get(0).getPersonalise() != null) {
            if (orderGoodsList.get(0).getPersonalise().getNameTag() != null && !TextUtils.isEmpty(orderGoodsList.get(0).getPersonalise().getNameTag().getText())) {
                temp = "名牌";
            }

            if (orderGoodsList.get(0).getPersonalise().getEmbroidery() != null && orderGoodsList.get(0).getPersonalise().getEmbroidery().size() > 0) {
                if (orderGoodsList.get(0).getPersonalise().getEmbroidery().get(0).getColorCode() != null && !TextUtils.isEmpty(orderGoodsList.get(0).getPersonalise().getEmbroidery().get(0).getColorCode())) {
                    if (!TextUtils.isEmpty(temp)) {
                        temp = temp + "/刺绣";
                    } else {
                        temp = "刺绣";
                    }
                }
            }

            if (orderGoodsList.get(0).getPersonalise().getHandwork() != null && orderGoodsList.get(0).getPersonalise().getHandwork().size() > 0) {
                if (!TextUtils.isEmpty(temp)) {
                    temp = temp + "/手工";
                } else {
                    temp = "手工";
                }
            }
        }

        // The text is cleared when nothing applies, so a recycled row does not keep another
        // order's labels.
        if (!TextUtils.isEmpty(temp)) {
            holder.tv_individual.setText("个性化：" + temp);
        } else {
            holder.tv_individual.setText("");
        }

        BigDecimal total = bean.getTotalPrice();//总共
        // The offset amount is the total price minus the paid amount, rounded half-up to two
        // places: a total of 500 and a payment of 450.5 show 已抵用:¥49.50. A null payment was
        // already turned into zero above, so the whole total shows.
        holder.tv_cut.setText("已抵用:" + "¥" + total.subtract(mDiscount).setScale(2, BigDecimal.ROUND_HALF_UP));

        // A fresh listener per bind captures this row's position; the same listener serves every
        // button and tells them apart by view id.
        ItemViewOnClickListener listener = new ItemViewOnClickListener(position);

        LogUtil.d("onclicklistener   position======" + position);
        holder.detailBtn.setOnClickListener(listener);
        holder.buyAgainBtn.setOnClickListener(listener);
        holder.deleteBtn.setOnClickListener(listener);
        holder.refundBtn.setOnClickListener(listener);
        holder.cancelBtn.setOnClickListener(listener);
        holder.payBtn.setOnClickListener(listener);
        holder.researchBtn.setOnClickListener(listener);
        holder.makeSureBtn.setOnClickListener(listener);
        holder.moneyBtn.setOnClickListener(listener);
        holder.shareBtn.setOnClickListener(listener);
        holder.reDoBtn.setOnClickListener(listener);
        holder.repairBtn.setOnClickListener(listener);
        holder.completeDataBtn.setOnClickListener(listener);

        return convertView;
    }

    /**
     * Hides every action button in the holder; text fields and the image are left for getView to
     * overwrite.
     */
    private void hiddenButton(ViewHolder holder) {
        holder.completeDataBtn.setVisibility(View.GONE);
        holder.buyAgainBtn.setVisibility(View.GONE);
        holder.shareBtn.setVisibility(View.GONE);
        holder.researchBtn.setVisibility(View.GONE);
        holder.makeSureBtn.setVisibility(View.GONE);
        holder.cancelBtn.setVisibility(View.GONE);
        holder.payBtn.setVisibility(View.GONE);
        holder.refundBtn.setVisibility(View.GONE);
        holder.deleteBtn.setVisibility(View.GONE);
        holder.moneyBtn.setVisibility(View.GONE);
        holder.detailBtn.setVisibility(View.GONE);
        holder.reDoBtn.setVisibility(View.GONE);
        holder.repairBtn.setVisibility(View.GONE);
    }

    /**
     * Like the other navigation helpers, this ignores an out-of-range position and otherwise
     * starts the target screen from the adapter's context; the refund screen receives the order id
     * and the payment method.
     */
    private void goRefund(Intent mIntent, int position) {
        if (0 <= position && position < list.size()) {
            OrderInfoBean bean = list.get(position);
            mIntent.setClass(context, RefundDetailActivity.class);
            mIntent.putExtra("orderId", bean.getOrderId());
            mIntent.putExtra("payMethod", bean.getPayment().getPayMethod());
            context.startActivity(mIntent);
        }
    }

    /**
     * The whole order goes along as an extra. Goods type 1 selects the beautify source constant
     * and any other type the create constant; the first goods entry is read directly, so the order
     * needs at least one.
     */
    private void payMoney(int position) {
        if (0 <= position && position < list.size()) {
            OrderInfoBean bean = list.get(position);

            Intent mIntent = new Intent();
            mIntent.setClass(context, ChoosePaymentActivity.class);
            mIntent.putExtra("orderInfoBean", bean);
            if (bean.getGoods().get(0).getGoodsType() == 1) {
                mIntent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
            } else {
                mIntent.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);
            }

            context.startActivity(mIntent);
        }
    }

    /**
     * The order id travels under the key "orderNo", alongside the whole order.
     */
    private void goLogistics(Intent intent, int position) {
        if (0 <= position && position < list.size()) {
            OrderInfoBean bean = list.get(position);
            intent.putExtra("orderNo", bean.getOrderId());
            intent.putExtra("orderInfoBean", bean);
            intent.setClass(context, LogisticsActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * The order is sent under both "orderInfoBean" and "ordersBean". from_order is "create" only
     * for goods type 2, while from uses the beautify constant only for type 1, so a type other
     * than 1 or 2 gets "beautify" together with the create constant.
     */
    private void goOrderConfirm(Intent intent, int position) {
        if (0 <= position && position < list.size()) {
            OrderInfoBean bean = list.get(position);
            OrderInfoBean.Goods temp = null;
            if (bean.getGoods() != null && bean.getGoods().size() != 0) {
                 temp = bean.getGoods().get(0);
            }
            LogUtil.d("再买一件orderInfoBean==============" + new Gson().toJson(bean));
            intent.putExtra("orderInfoBean", bean);
            intent.putExtra("ordersBean", bean);

            //美物还是造物的标识
            if (bean.getGoods().get(0).getGoodsType() == 2){//表示选择的是造物
                LogUtil.d("**********点击的是造物*********");
                intent.putExtra("from_order", "create");
            }else {
                LogUtil.d("**********点击的是美物*********");
                intent.putExtra("from_order", "beautify");
            }

            if (bean.getGoods().get(0).getGoodsType() == 1) {
                intent.putExtra("from", Constants.BEAUTIFY_INTENT_TO_CUSTOM_MADE_DETAIL);
            } else {
                intent.putExtra("from", Constants.CREATE_INTENT_TO_CUSTOM_MADE_DETAIL);
            }

            intent.setClass(context, CustomCompleteBuyActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the cancel and delete dialogs, this one is shown here, so callers only call this
     * method. Confirming starts the request before dismissing the dialog.
     */
    private void createConfirmDialog(final int position) {
        confirmDialog = mBuilder.setTitle("提示").setMessage("确认已收货？\r\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

    private void confirmOrder(final int position) {
        if (0 <= position && position < list.size()) {
            final String orderId = list.get(position).getOrderId();
            // The endpoint is the RECEIPT template with MEMBER_ID replaced by the logged-in member
            // id and the order id appended, sent as a POST with an empty body.
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.RECEIPT.replace("MEMBER_ID", LoginInfo.getInstance(context).getMemberId()) + orderId, "", new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                    LogUtil.d("接口 确认收货" + responseInfo.result);
                    showToast("确认收货成功");

                    // When state is FINISHED the row is removed; otherwise its status becomes
                    // "51", which getView shows as 已成交 with the share and delete buttons. Notify
                    // runs before the adapter redraws.
                    if (state == FINISHED) {
                        list.remove(position);
                    } else {
                        list.get(position).setOrderStatus("51");
                    }
                    if (notify != null) {
                        notify.notifyDataChange(state);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(HttpException httpException, String s) {
                    LogUtil.d("接口 确认收货：" + "code + " + httpException.getExceptionCode() + " message " + httpException.getMessage());
                    showToast("确认收货失败");
                }
            }, 0);
        }
    }

    /**
     * Builds the dialog without showing it; the click handler calls show right after this returns.
     */
    private void createCancelDialog(final int position) {
        cancelDialog = mBuilder.setTitle("提示").setMessage("您确定要取消该订单吗？\r\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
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

    private void cancelOrder(final int id) {
        if (0 <= id && id < list.size()) {
            String orderId = list.get(id).getOrderId();
            // Posts to the CANCEL_ORDER template with the member id filled in and the order id
            // appended, again with an empty body.
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.CANCEL_ORDER.replace("MEMBER_ID", LoginInfo.getInstance(context).getMemberId()) + orderId, "", new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                    LogUtil.d("接口 取消订单成功" + responseInfo.result);
                    showToast("取消订单成功");
                    // With state UNPAID the row is removed; otherwise its status becomes "01",
                    // which getView shows as 已取消 with only the delete button.
                    if (state == UNPAID) {
                        list.remove(id);
                    } else {
                        list.get(id).setOrderStatus("01");
                    }
                    if (notify != null) {
                        notify.notifyDataChange(state);
                    }

                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(HttpException httpException, String s) {
                    LogUtil.d("接口 取消订单：" + "code  " + httpException.getExceptionCode() + " message " + httpException.getMessage());
                    // A failure message containing "msg:" is shown with every "msg:" removed; any
                    // other failure shows the generic failure text.
                    if (s.contains("msg:")) {
                        showToast(s.replace("msg:", ""));
                    } else {
                        showToast("取消订单失败");
                    }
                }
            }, 0);
        }
    }

    /**
     * As with cancel, the dialog is built here and shown by the click handler.
     */
    private void createDeleteDialog(final int position) {
        deleteDialog = mBuilder.setTitle("提示").setMessage("您确定要删除订单吗？\r\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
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

    private void deleteOrder(final int id) {
        if (0 <= id && id < list.size()) {
            LogUtil.d("删除订单的position======" + id);
            String orderId = list.get(id).getOrderId();
            // Uses HTTP DELETE; on success the row is removed whatever the state.
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.DELETE, InterfaceConstants.DELETE_ORDER.replace("MEMBER_ID", LoginInfo.getInstance(context).getMemberId()) + orderId, "", new HttpRequestCallBack<Object>() {
                @Override
                public void onSuccessed(ResponseInfo<Object> responseInfo) {
                    LogUtil.d("接口 删除订单成功" + responseInfo.result);
                    showToast("删除订单成功");
                    list.remove(id);

                    if (notify != null) {
                        notify.notifyDataChange(state);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onFailed(HttpException httpException, String s) {
                    LogUtil.d("接口 删除订单：" + "code  " + httpException.getExceptionCode() + " message " + httpException.getMessage());
                    showToast("删除订单失败");
                }
            }, 0);
        }
    }

    private int getPosition() {
        // Returns the position of the row bound most recently, as described for basePosition.
        return basePosition;
    }

    private void showToast(String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the fabric with a leading space so it can follow the goods name in share text, or an
     * empty string when there is no customisation material. Only the customisation material is
     * read here, not the personalisation one that rows may show.
     */
    private String getShareFabric(OrderInfoBean.Goods goods) {
        if (goods.getCustomization() != null && goods.getCustomization().getMaterial() != null) {
            return " " + "面料：" + goods.getCustomization().getMaterial().getMaterialName();
        }
        return "";
    }

    public Notify getNotify() {
        return notify;
    }

    public void setNotify(Notify notify) {
        this.notify = notify;
    }

    public int getState() {
        return state;
    }

    /**
     * Changing the state after a request is sent still affects how that request's success callback
     * edits the list, because the callback reads the field when it runs.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Called after a successful confirm, cancel or delete with the current state, just before
     * notifyDataSetChanged.
     */
    public interface Notify {
        void notifyDataChange(int state);
    }

    /**
     * Row views looked up once in getView and stored as the row's tag.
     */
    public class ViewHolder {
        private TextView tv_individual;//个性化选项
        private TextView tv_pay;//实付
        private TextView tv_num;//数量
        private TextView tv_size;//尺寸
        private TextView tv_fabrics;//面料
        private TextView tv_commodity;//商品名
        private TextView tv_price;//价格
        private TextView tv_cut;//减免
        private TextView tv_status;//状态
        private ImageView imageView;

        private Button buyAgainBtn;
        private Button shareBtn;
        private Button deleteBtn;
        private Button researchBtn;
        private Button makeSureBtn;
        private Button cancelBtn;
        private Button payBtn;
        private Button refundBtn;
        private Button detailBtn;
        private Button moneyBtn;
        private Button reDoBtn;
        private Button repairBtn;
        private Button completeDataBtn;
    }

    /**
     * One listener per bound row; it keeps that row's position for all of the row's buttons, and
     * its constructor also writes the adapter's basePosition.
     */
    public class ItemViewOnClickListener implements View.OnClickListener {
        private int position;

        public ItemViewOnClickListener(int position) {
            basePosition = position;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The click is first passed to NBSEventTrace, then ignored entirely when
            // isFastDoubleClick reports a rapid repeat.
            NBSEventTrace.onClickEvent(v);
            if (!CommonMethodUtils.isFastDoubleClick()) {
                Intent mIntent = new Intent();

                switch (v.getId()) {
                    case R.id.order_buyagain://再来一件
                        goOrderConfirm(mIntent, position);
                        break;
                    case R.id.order_share://分享
                        OrderInfoBean bean = list.get(position);
                        // The share image is the first preview of the first goods entry; the text
                        // depends on whether the goods type is 2 and whether the status is "51",
                        // and the type 2 texts append the goods name and fabric.
                        String url = bean.getGoods().get(0).getPreview().get(0);//商品主图

                        String strDialogContent;
                        String status = bean.getOrderStatus();
                        if (list.get(position).getGoods().get(0).getGoodsType() == 2) {
                            if ("51".equals(status)) {
                                strDialogContent = "这是我自己设计的衣服，专属哦！你也来亲手打造一件吧！" +
                                        list.get(position).getGoods().get(0).getGoodsName() + getShareFabric(list.get(position).getGoods().get(0));
                            } else {
                                strDialogContent = "这是我自己设计的衣服，看看是不是很大牌！来和我一块设计！" +
                                        list.get(position).getGoods().get(0).getGoodsName() + getShareFabric(list.get(position).getGoods().get(0));
                            }
                        } else {
                            if ("51".equals(status)) {
                                strDialogContent = "收到货我太吃惊了，不管摸起来，还是看起来，都让我太满意啦，忍不住推荐给你！";
                            } else {
                                strDialogContent = "发现一款感觉来头很大的好衣服，第一时间分享给你," + list.get(position).getGoods().get(0).getGoodsName();
                            }
                        }
                        LogUtil.d("分享文案=======" + strDialogContent);
                        // A new popup is created for each share, so its text matches this order.
                        sharePopupWindow = new SharePopupWindow((Activity) context, 0, strDialogContent);
                        sharePopupWindow.setImgUrl(url);
                        // The popup is anchored at the bottom of the clicked button's parent view,
                        // and the cast above needs the context to be an Activity.
                        sharePopupWindow.showAtLocation(((ViewGroup) v.getParent()), Gravity.BOTTOM, 0, 0);
                        break;
                    case R.id.order_delete://删除订单
                        // The delete and cancel dialogs must be created before show, because their
                        // fields are only assigned by the create methods.
                        createDeleteDialog(position);
                        deleteDialog.show();
                        break;
                    case R.id.order_check:
                        goLogistics(mIntent, position);
                        break;
                    case R.id.order_makesure://确认收货
                        createConfirmDialog(position);
                        break;
                    case R.id.order_cancel://取消订单
                        createCancelDialog(position);
                        cancelDialog.show();
                        break;
                    case R.id.order_pay:
                        payMoney(position);
                        break;
                    case R.id.btn_order_item_refund:
                        goRefund(mIntent, position);
                        break;
                    case R.id.btn_order_refund:    //退款、售后--------------联系客服
                        // When RongIM has no client yet, it connects with the stored token before
                        // opening the after-sales public service conversation.
                        if (RongIM.getInstance().getRongIMClient() == null) {
                            RongIM.connect(LoginInfo.getInstance(context).getRongToken(), null);
                        }
                        WannaApp.getInstance().getRongInstance().startConversation(context, Conversation.ConversationType.APP_PUBLIC_SERVICE, "KEFU145740545658544", "售后服务");//公众服务跳转
                        break;
                    case R.id.btn_complete_data:// - 代完善信息跳转到资料页面
                        // - 设置尺寸
                        mIntent.setClass(context, StrugglerCreateSelectSizeActivity.class);
                        // This case needs the context to be an OrderListActivity, since it is cast
                        // to start the size screen for a result with request code 1.
                        mIntent.putExtra("orderId", list.get(position).getOrderId());
                        mIntent.putExtra("orderInfoBean", (Serializable) list.get(position));

                        ((OrderListActivity) context).startActivityForResult(mIntent, 1);
                        break;
                    case R.id.btn_order_detail:
                        mIntent.setClass(context, OrderDetailActivity.class);
                        // The detail screen receives the whole order.
                        mIntent.putExtra("orderInfoBean", (Serializable) list.get(position));
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_repair_detail:
                        mIntent.setClass(context, OrderRepariActivity.class);
                        // Repair and redo both open OrderRepariActivity with the order number,
                        // differing only in the extra's key: "orderRepairNo" here, "orderRedoNo"
                        // below.
                        mIntent.putExtra("orderRepairNo", list.get(position).getOrderNo());
                        context.startActivity(mIntent);
                        break;
                    case R.id.btn_redo_detail:
                        mIntent.setClass(context, OrderRepariActivity.class);
                        mIntent.putExtra("orderRedoNo", list.get(position).getOrderNo());
                        context.startActivity(mIntent);
                        break;
                }
            }
        }
    }
}
