/*
 * Abstract adapter for a list of unpaid orders; each row shows a checkbox, the first goods' name,
 * image, unit price and count, material, size and paid amount, plus a cancel button. A row's
 * checked state is stored on its OrderInfoBean rather than on the view, so recycled rows restore
 * it. Toggling the checkbox updates the bean and then calls the subclass's upDateTotalPrice. The
 * cancel button opens a confirmation dialog, which posts a cancel request; on success the adapter
 * calls upDateTotalPrice with false, removes the order and refreshes the list. Tapping the row or
 * its image opens OrderDetailActivity with the order id and the whole bean.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.navigationDrawer.OrderDetailActivity;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationAllResource;
import com.jalvevo.wanna.bean.initialize.LoginInfo;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.LoadingDialog;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 未支付订单列表适配器
 */
public abstract class NonPaymentOrderListAdapter extends BaseAdapter {

    private Context mContext;
    private List<OrderInfoBean> mListData;
    /**
     * One builder is reused for every cancel dialog; each call to createCancelDialog reconfigures
     * it and builds a new dialog.
     */
    private AlertDialog.Builder mBuilder;
    /**
     * Holds the most recently created dialog so its button handlers can dismiss it.
     */
    private AlertDialog cancelDialog;

    private CustomizationAllResource mCustomizationAllResource; // 定制中心的所有资源 用于解析出面料的名称

    public NonPaymentOrderListAdapter(Context mContext, List<OrderInfoBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
        mBuilder = new AlertDialog.Builder(mContext);

        // Resolved once at construction and may be null; getView checks for null before looking up
        // a material name by id.
        mCustomizationAllResource = CommonMethodUtils.resolveCreateAllResource(mContext);
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_non_payment_order_list, null);
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderInfoBean bean = mListData.get(position); // 获取当条订单的bean数据

        // The old listener is removed before setChecked, so restoring the state of a recycled row
        // cannot fire the previous order's listener, change that bean or call upDateTotalPrice.
        holder.mCheckOrder.setOnCheckedChangeListener(null);
        holder.mCheckOrder.setChecked(bean.isOrderChecked()); // 设置checkbox的勾选状态

        String strGoodsName = "";
        List<OrderInfoBean.Goods> goodsInfos = bean.getGoods();

        // strGoodsName is always empty at this point, so only the goods list decides whether the
        // first goods' name is used.
        if (CommonMethodUtils.isEmpty(strGoodsName)
                && goodsInfos != null && goodsInfos.size() != 0) {
            strGoodsName = goodsInfos.get(0).getGoodsName();
        }

        holder.mTvProductName.setText(strGoodsName);

        // The count shown after the price defaults to 1 when the order has no goods; otherwise it
        // is the order's goods count.
        int strNum = 1; // 商品数量
        if (goodsInfos != null && goodsInfos.size() != 0) {
            strNum = bean.getGoodsCount();
        }
        // The unit price is the total divided by the goods count, to two places rounded half-up as
        // the order detail shows it: 10 / 3 = 3.33. BigDecimal.divide still throws if the count
        // is zero.
        holder.mTvTotalPrice.setText("¥" + bean.getTotalPrice().divide(new BigDecimal(bean.getGoodsCount()), 2,
                BigDecimal.ROUND_HALF_UP) + "  x" + strNum); //   商品单价

        String strUrl = "";
        // 取第一件商品的预览图
        if (CommonMethodUtils.isEmpty(strUrl) && goodsInfos != null && goodsInfos.size() != 0) {
            // The first preview image of the first goods becomes the row image; the loader is
            // called only when that URL is not empty.
            strUrl = goodsInfos.get(0).getPreview().get(0);
        }

        if (!CommonMethodUtils.isEmpty(strUrl)) {
            ImageDownloader.getInstance(mContext).displayImage(strUrl, holder.mIvClothImage,
                    WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
        }

        // Cleared first so a recycled row does not keep the previous order's material when none of
        // the branches below sets a new one.
        holder.mTvMaterial.setText("");
        // 是否为定制
        if (bean.getGoods().get(0).getGoodsType() == 1) {
            // 定制添加面料
            if (bean.getGoods().get(0).getCustomization() != null && bean.getGoods().get(0).getCustomization().getMaterial() != null) {
                holder.mTvMaterial.setText("面料：" + bean.getGoods().get(0).getCustomization().getMaterial().getMaterialName());
            }

        } else {

            // The material text is set only when data is present. Otherwise it stays cleared.
            if (bean.getGoods().get(0).getCustomization() != null && bean.getGoods().get(0).getCustomization().getMaterial() != null) {
                if (mCustomizationAllResource != null) {
                    holder.mTvMaterial.setText("面料："
                            + mCustomizationAllResource.getReturnData().getMaterialName(bean.getGoods().get(0).getCustomization().getMaterial().getMaterialId()));
                }
            }


            // For a personalised item the text is set again after the customization branch, so its
            // material wins. When the resource is null the label shows with an empty name.
            String materialName = "";
            // 个性化定制添加面料
            if (bean.getGoods().get(0).getPersonalise() != null && bean.getGoods().get(0).getPersonalise().getMaterial() != null) {

                if (mCustomizationAllResource != null) {
                    materialName = mCustomizationAllResource.getReturnData().getMaterialName(bean.getGoods().get
                            (0).getPersonalise().getMaterial().getMaterialId());
                }

                holder.mTvMaterial.setText("面料：" + materialName);
            }
        }


        if (goodsInfos.size() != 0) {
            OrderInfoBean.Goods goodsInfo = goodsInfos.get(0);
            String sizeString = "";
            // Size type 2 and type 3 show fixed texts; any other type shows the standard size,
            // followed in parentheses by one extended measurement when one is present.
            if (goodsInfo.getSize().getSizeType() == 2) {
                // 静态
                holder.mTvSize.setText("尺寸：专属尺寸");
            } else if (goodsInfo.getSize().getSizeType() == 3) {
                // 动态
                holder.mTvSize.setText("尺寸：使用本次预约量体数据");
            } else {
                if (goodsInfo.getSize().getExtended() != null && goodsInfo.getSize().getExtended().size() > 0) {
                    // The loop overwrites sizeString on each entry whose value is neither empty
                    // nor "0", so only the last such entry remains; an entry with id X and value
                    // 72 gives "X72cm", shown as "(X72cm)".
                    for (int i = 0; i < goodsInfo.getSize().getExtended().size(); i++) {
                        if (!TextUtils.isEmpty(goodsInfo.getSize().getExtended().get(i).getValue())
                                && !"0".equals(goodsInfo.getSize().getExtended().get(i).getValue())) {
                            sizeString =
                                    goodsInfo.getSize().getExtended().get(i).getId() + goodsInfo.getSize().getExtended().get(i).getValue() + "cm";
                        }
                    }
                }
                if (!CommonMethodUtils.isEmpty(sizeString)) {
                    sizeString = "(" + sizeString + ")";
                }
                holder.mTvSize.setText("尺寸：" + goodsInfo.getSize().getSize() + sizeString);
            }
        }

        BigDecimal payment = bean.getPayment().getPayment();
        if (payment == null) {
            payment = BigDecimal.ZERO;
        }
        // A null payment is shown as 0.00; scale 2 with half-down rounding turns 12.345 into 12.34
        // and 12.3 into 12.30.
        String money = payment.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString();
        holder.mTvPayment.setText("实付:￥" + money); // 实付

        // Click and check listeners are set again on every bind, replacing the previous ones, so
        // each captures the position and bean of the order now shown.
        holder.mBtnCancelOrder.setOnClickListener(new View.OnClickListener() { // 取消订单

            @Override
            public void onClick(View arg0) {
                NBSEventTrace.onClickEvent(arg0);
                createCancelDialog(position);
            }
        });

        holder.mCheckOrder // 设置选择框的状态监听器
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // The bean is updated before the subclass is notified, so upDateTotalPrice
                        // already sees the new checked state.
                        bean.setIsOrderChecked(isChecked); // 设置当前订单的勾选状态
                        upDateTotalPrice(isChecked, position); // 交给子类去实现
                    }
                });

        // 跳转详情
        holder.mLayoutParent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSEventTrace.onClickEvent(arg0);
                Intent mIntent = new Intent();

                // Both click handlers read the order from the list at click time, using the
                // position captured at bind time.
                mIntent.putExtra("id", mListData.get(position).getOrderId());
                mIntent.putExtra("orderInfoBean", (Serializable) mListData.get(position));
                mIntent.setClass(mContext, OrderDetailActivity.class);
                mContext.startActivity(mIntent);
            }
        });
        holder.mIvClothImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                NBSEventTrace.onClickEvent(arg0);
                Intent mIntent = new Intent();
                mIntent.putExtra("id", mListData.get(position).getOrderId());
                mIntent.putExtra("orderInfoBean", (Serializable) mListData.get(position));
                mIntent.setClass(mContext, OrderDetailActivity.class);
                mContext.startActivity(mIntent);
            }
        });
        return convertView;
    }

    /**
     * Each call overwrites the builder's title, message and buttons, so the new dialog's confirm
     * button cancels the order at the given position.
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
        cancelDialog.show();
    }

    private void cancelOrder(final int id) { // 取消订单

        // The index is checked against the current list size because the list may have shrunk
        // since the row was bound, for example after another cancellation.
        if (id >= 0 && id < mListData.size()) {
            String orderId = mListData.get(id).getOrderId();

            // The endpoint is CANCEL_ORDER with the MEMBER_ID placeholder replaced by the
            // logged-in member id and the order id appended; the body is empty and a LoadingDialog
            // is handed to the callback.
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.CANCEL_ORDER
                            .replace("MEMBER_ID",
                                    LoginInfo.getInstance(mContext).getMemberId()) + orderId, "",
                    new HttpRequestCallBack<Object>(mContext, new LoadingDialog(mContext)) {

                        @Override
                        public void onSuccessed(ResponseInfo<Object> responseInfo) {
                            LogUtil.d("接口 取消订单成功" + responseInfo.result);
                            showToast("取消订单成功");
                            // The subclass is told the order is unchecked before it is removed,
                            // while the index still refers to that order.
                            upDateTotalPrice(false, id); // 重新计算下价格
                            mListData.remove(id);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailed(HttpException exception, String reason) {
                            LogUtil.d("接口 取消订单：code  " + exception.getExceptionCode() + " message "
                                    + exception.getMessage());
                            // When the failure reason contains "msg:", it is shown with that
                            // marker stripped; otherwise a generic failure message is shown.
                            if (reason.contains("msg:")) {
                                showToast(reason.replace("msg:", ""));
                            } else {
                                showToast("取消订单失败");
                            }
                        }
                    }, 0L);
        }
    }

    private void showToast(String content) {
        Toast.makeText(mContext, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the same list object the adapter renders, so callers see, and can change, the rows
     * themselves.
     */
    public List<OrderInfoBean> getmListData() {
        return mListData;
    }

    private static class ViewHolder {
        @ViewInject(R.id.item_no_payment_order_checkbox)
        private CheckBox mCheckOrder;
        @ViewInject(R.id.item_no_payment_order_iv_cloth_image)
        private ImageView mIvClothImage;
        @ViewInject(R.id.item_no_payment_order_name_tv)
        private TextView mTvProductName;
        @ViewInject(R.id.item_no_payment_order_total_price_tv)
        private TextView mTvTotalPrice;
        @ViewInject(R.id.item_no_payment_order_info_layout)
        private LinearLayout mLayoutParent;
        @ViewInject(R.id.item_no_payment_order_size_tv)
        private TextView mTvSize;
        @ViewInject(R.id.item_no_payment_order_material_tv) // 面料
        private TextView mTvMaterial;
        @ViewInject(R.id.item_no_payment_order_payment_tv)
        private TextView mTvPayment;
        @ViewInject(R.id.item_non_payment_order_btn_cancel)
        private Button mBtnCancelOrder;
    }

    /**
     * Called with the new state whenever a row's checkbox changes, and with false after a
     * successful cancellation, before that order is removed from the list.
     */
    public abstract void upDateTotalPrice(boolean isChecked, int position); // 状态发生改变时调用
}
