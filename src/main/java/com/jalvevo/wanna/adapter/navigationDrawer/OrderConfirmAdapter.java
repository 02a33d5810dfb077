/*
 * Shows one order-confirmation row per PayInfoBean (one per store) and fills its views while
 * writing price totals back into that bean. getView runs the steps in a fixed order: showExistItem
 * rebuilds the store total through calculateOriginTotal and applies coupon, discount card and
 * bundle offers to get the payable amount; showNumAndDiscount shows the gap between the two;
 * showPostage then adds the matching postage to both. Coupon and card values are adapter fields
 * shared by all rows, so they hold whatever the most recent showExistItem set. Subclasses supply
 * the selection actions and calculateTotalPay, which runs after each row is written.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.PostageBean;
import com.jalvevo.wanna.bean.creationClothing.CustomizationInputDetail;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.view.DivideOrderDialog;
import com.jalvevo.wanna.view.FixedListView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 确认订单页面product item
 */

public abstract class OrderConfirmAdapter extends BaseAdapter {
    private Context context;

    /**
     * Kept by reference, so the caller's beans are changed in place as rows are drawn.
     */
    private List<PayInfoBean> payInfoBeanList;
    //选择的红包的价值
    private BigDecimal mUsedCouponValue = BigDecimal.ZERO;
    //选择的打折卡价值
    private BigDecimal mUsedDiscountCardValue = BigDecimal.TEN;
    private BigDecimal mStoreTotalPrice = BigDecimal.ZERO;
    /**
     * Created on the first help tap and reused by every row after that.
     */
    private DivideOrderDialog mDivideOrderDialog;

    /**
     * The list must not be null, since getCount reads its size directly.
     */
    public OrderConfirmAdapter(Context context, List<PayInfoBean> payInfoBeanList) {
        this.context = context;
        this.payInfoBeanList = payInfoBeanList;
    }

    @Override
    public int getCount() {
        return payInfoBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return payInfoBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);
        // A recycled row already carries its ViewHolder as its tag, so views are looked up only
        // when a row is newly inflated.
        if (view == null) {
            // Inflated with a null parent, so layout parameters from the item's root element are
            // not applied against the ListView.
            view = inflater.inflate(R.layout.item_order_confirm_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A new goods adapter is made on every bind for this store's brand list; its refund and
        // completion callbacks do nothing in this row.
        OrderGoodsAdapter subOrderAdapter = new OrderGoodsAdapter(context, payInfoBeanList.get(position).getBrandList(),
                1114) {
            @Override
            public void toRefund(int itemPosition) {
            }

            @Override
            public void completeData(int itemPosition) {

            }
        };
        holder.goodsDetailListView.setAdapter(subOrderAdapter);

        // The first good of the first brand entry sets the label, so both lists must be non-empty;
        // its personalised material's brand name is used when present and non-empty, otherwise the
        // good's own brand name.
        if (!(payInfoBeanList.get(position).getBrandList().get(0).getGoods().get(0).getPersonalise()
                != null && payInfoBeanList.get(position).getBrandList().get(0).getGoods().get(0)
                .getPersonalise().getMaterial() != null && !TextUtils
                .isEmpty(payInfoBeanList.get(position).getBrandList().get(0).getGoods().get(0)
                        .getPersonalise().getMaterial().getBrandName()))) {
            holder.orderBrandNameText
                    .setText(payInfoBeanList.get(position).getBrandList().get(0).getGoods()
                            .get(0).getBrandName());
        } else {
            holder.orderBrandNameText
                    .setText(payInfoBeanList.get(position).getBrandList().get(0).getGoods()
                            .get(0).getPersonalise().getMaterial().getBrandName());
        }

        // Order matters: showExistItem sets the coupon and card fields and the bean totals that
        // showNumAndDiscount and showPostage then read.
        showInvoice(holder, position);

        showExistItem(holder, position);

        showNumAndDiscount(holder, position);

        showPostage(holder, position);

        // Called after this row's totals, postage included, are stored in its bean, so the
        // implementer can sum up-to-date values.
        calculateTotalPay();

        // Listeners are attached again on each bind so that recycled rows report the current
        // position, not the one they were first made for.
        initOnclickLister(holder, position);
        return view;
    }

    // 展示推荐码输入框，门店中含有套装时才显示
    private void showRecommendInfo(ViewHolder holder, final int position) {
        holder.orderRecommendRela.setVisibility(View.GONE);
        holder.orderRecommendEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                payInfoBeanList.get(position).setReferrer(editable.toString());
            }
        });

        for (int i = 0; i < payInfoBeanList.get(position).getBrandList().size(); i++) {
            if (payInfoBeanList.get(position).getBrandList().get(i).getSuit() != null
                    && !TextUtils.isEmpty(payInfoBeanList.get(position).getBrandList().get(i).getSuit().getSuitId())) {
                holder.orderRecommendRela.setVisibility(View.VISIBLE);
                break;
            }
        }

    }

    /**
     * 展示当前发票信息
     * @param holder
     * @param position
     */
    private void showInvoice(ViewHolder holder, int position) {
        // With no invoice nothing is changed; only the codes "0" and "2" set a label.
        if (payInfoBeanList.get(position).getInvoice() != null) {
            holder.invoiceTypeText.setVisibility(View.VISIBLE);
            if ("0".equals(payInfoBeanList.get(position).getInvoice().getInvoiceType())) {
                holder.invoiceTypeText.setText("增值税发票");
            } else if ("2".equals(payInfoBeanList.get(position).getInvoice().getInvoiceType())) {
                holder.invoiceTypeText.setText("普通发票");
            }
        }
    }

    /**
     * 展示当前运费情况
     * @param holder
     * @param position
     */
    private void showPostage(ViewHolder holder, int position) {
        // Postage rules come from the shared account store; if it has none, neither postage nor
        // the paid-amount text is touched.
        List<PostageBean> postageBeanList = UserAccountStore.get().getPostageList();
        if (postageBeanList != null) {
            holder.orderReceiveTime.setText("预计送达时间：" + payInfoBeanList.get(position).getOrderReceiveTime());
            // Read before postage is added below, so the range test uses the goods total from
            // showExistItem.
            BigDecimal goodsTotalPrice = payInfoBeanList.get(position).getStoreTotalPrice();
            for (int i = 0; i < postageBeanList.size(); i++) {
                // Rules are checked in list order and the first matching range wins because of the
                // break.
                if (CommonMethodUtils.isPostageInRange(goodsTotalPrice, postageBeanList.get(i).getAmountRange())) {
                    // A zero postage is written as an exact zero and labelled as free.
                    if (postageBeanList.get(i).getPostage().compareTo(BigDecimal.ZERO) == 0) {
                        payInfoBeanList.get(position).setPostage(BigDecimal.ZERO);
                        holder.orderPostageText.setText("运费0元");
                    } else {
                        holder.orderDistributionRela.setVisibility(View.VISIBLE);
                        payInfoBeanList.get(position).setPostage(postageBeanList.get(i).getPostage());
                        holder.orderPostageText.setText("运费" + postageBeanList.get(i).getPostage() + "元");
                    }
                    break;
                }
            }

            // Recomputes the payable amount with the card multiplier, coupon and every bundle
            // preferential, and clamps at zero as showExistItem does.
            BigDecimal totalPrice = payInfoBeanList.get(position).getStoreTotalPrice().multiply(mUsedDiscountCardValue.divide(BigDecimal
                    .TEN, 2, BigDecimal.ROUND_HALF_DOWN)).subtract(mUsedCouponValue);
            if (payInfoBeanList.get(position).getPreferentialBeanList() != null && payInfoBeanList.get(position).getPreferentialBeanList().size() > 0) {
                for (int i = 0; i < payInfoBeanList.get(position).getPreferentialBeanList().size(); i++) {
                    totalPrice = totalPrice.subtract(payInfoBeanList
                            .get(position).getPreferentialBeanList().get(i)
                            .getPrice().multiply(payInfoBeanList.get(position).getPreferentialBeanList().get(i).getTimes()));
                }
            }
            if (totalPrice.compareTo(BigDecimal.ZERO) < 0) {
                totalPrice = BigDecimal.ZERO;
            }
            // Adding postage here does not pile up across repeated binds, because
            // calculateOriginTotal resets storeTotalPrice earlier in the same getView. For
            // example, a goods total of 200 with postage 10 becomes 210.
            payInfoBeanList.get(position).setStoreTotalPrice(payInfoBeanList.get(position).getStoreTotalPrice().add(payInfoBeanList.get(position).getPostage()));
            // Paid total is the clamped discounted amount plus postage, e.g. 150 + 10 = 160; the
            // payment object gets the same value on the next line.
            payInfoBeanList.get(position).setStorePayTotalPrice(totalPrice.add(payInfoBeanList.get(position).getPostage()));
            payInfoBeanList.get(position).getPayment().setPayment(totalPrice.add(payInfoBeanList.get(position).getPostage()));
            // Shown rounded to two decimals, half-down.
            holder.orderStorePay.setText("实付：￥" + payInfoBeanList.get(position).getStorePayTotalPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
        }
    }

    /**
     * 计算当前门店商品总金额，未考虑到优惠等其他因素
     * @param position
     */
    private void calculateOriginTotal(int position) {
        // Rebuilds the store total from scratch each call, so it can safely run again after the
        // card or coupon changes.
        BigDecimal totalPrice = BigDecimal.ZERO;
        for (int j = 0; j < payInfoBeanList.get(position).getBrandList().size(); j++) {
            // 如果是直接套装
            if (payInfoBeanList.get(position).getBrandList().get(j).getSuit() != null
                    && !TextUtils.isEmpty(payInfoBeanList.get(position).getBrandList().get(j).getSuit().getSuitId())) {
                // A brand entry with a suit id counts as a suit: suit price times suit count, e.g.
                // 300 × 2 = 600. Otherwise only the entry's first good is priced, e.g. 99 × 3 =
                // 297.
                totalPrice = totalPrice.add(payInfoBeanList.get(position).getBrandList()
                        .get(j).getSuit().getSuitPrice()
                        .multiply(new BigDecimal(payInfoBeanList.get(position).getBrandList().get(j).getSuit().getSuitCount())));
            } else {
                // 如果是普通商品
                totalPrice = totalPrice.add(payInfoBeanList.get(position)
                        .getBrandList().get(j).getGoods().get(0).getPrice()
                        .multiply(new BigDecimal(payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0).getCount())));
            }

            // 定制信息总价
            if (payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0).getCustomization() != null
                    && payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0)
                    .getCustomization().getPositions() != null && payInfoBeanList.get(position).getBrandList().get(j)
                    .getGoods().get(0).getCustomization().getPositions().size() > 0) {
                // Each customised position adds its charge once per unit of the first good, e.g.
                // charges 10 and 5 with count 3 add 45.
                for (Map.Entry<String, CustomizationInputDetail> entry : payInfoBeanList.get(position).getBrandList().get(j)
                        .getGoods().get(0).getCustomization().getPositions().entrySet()) {
                    // 若商品是定制，对每一个定制的部位加价计算总和
                    totalPrice = totalPrice.add(entry.getValue().getCharge()
                            .multiply(new BigDecimal(payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0).getCount())));
                }
            }

            // 个性化信息总价
            if (payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0)
                    .getPersonalise() != null && payInfoBeanList.get(position).getBrandList().get(j)
                    .getGoods().get(0).getPersonalise().getPositions() != null && payInfoBeanList.get(position).getBrandList()
                    .get(j).getGoods().get(0).getPersonalise().getPositions().size() > 0) {
                // Personalised positions are charged the same way, per position and per unit of
                // the first good.
                for (Map.Entry<String, CustomizationInputDetail> entry : payInfoBeanList.get(position).getBrandList().get(j)
                        .getGoods().get(0).getPersonalise().getPositions().entrySet()) {
                    // 若商品是个性化，对每一个定制的个性化的位置加价计算总和
                    totalPrice = totalPrice.add(entry.getValue().getCharge()
                            .multiply(new BigDecimal(payInfoBeanList.get(position).getBrandList().get(j).getGoods().get(0).getCount())));
                }
            }
        }
        // storeTotalPrice holds the pre-discount total; showNumAndDiscount later subtracts the
        // payable amount from it to get the discount shown.
        payInfoBeanList.get(position).setStoreTotalPrice(totalPrice);

        // Only the single preferential bean is subtracted here; the bundle list and card are
        // applied afterwards in showExistItem.
        if (payInfoBeanList.get(position).getPreferentialBean() != null) {
            totalPrice = totalPrice.subtract(payInfoBeanList.get(position).getPreferentialBean().getPrice());
        }

        payInfoBeanList.get(position).setStorePayTotalPrice(totalPrice);
    }

    /**
     * 展示当前订单总数和优惠
     * @param holder
     * @param position
     */
    private void showNumAndDiscount(ViewHolder holder, int position) {
        int orderNum = 0;
        // Uses the totals left by showExistItem, before postage; e.g. 200 total and 150 payable
        // show a discount of 50.00.
        BigDecimal discount = payInfoBeanList.get(position).getStoreTotalPrice().subtract(payInfoBeanList.get(position).getStorePayTotalPrice());
        for (int i = 0; i < payInfoBeanList.get(position).getBrandList()
                .size(); i++) {
            if (payInfoBeanList.get(position).getBrandList().get(i).getSuit() != null
                    && !TextUtils.isEmpty(payInfoBeanList.get(position).getBrandList().get(i).getSuit().getSuitId())) {
                // Suit entries are counted by suit count, and other entries by their first good's
                // count.
                orderNum += payInfoBeanList.get(position).getBrandList().get(i).getSuit().getSuitCount();
            } else {
                orderNum += payInfoBeanList.get(position)
                        .getBrandList().get(i).getGoods().get(0).getCount();
            }
        }

        holder.orderGoodsNum.setText("共" + orderNum + "件商品，优惠" + discount.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "元");
    }

    /**
     * 展示各种优惠项目
     * @param holder
     */
    private void showExistItem(ViewHolder holder, int position) {
        // Stores this row's coupon in the shared field, or zero when there is none, so showPostage
        // in the same getView reads the same coupon.
        if (payInfoBeanList.get(position).getRedPacket() != null) {
            holder.orderRedRela.setVisibility(View.VISIBLE);
            mUsedCouponValue = payInfoBeanList.get(position).getRedPacket().getCouponValue();
            if (mUsedCouponValue.compareTo(BigDecimal.ZERO) == 0) {
                holder.redValueText.setText("使用红包");
            } else {
                holder.redValueText.setText("使用红包  -" + mUsedCouponValue.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "元");
            }
        } else {
            mUsedCouponValue = BigDecimal.ZERO;
            holder.orderRedRela.setVisibility(View.GONE);
        }

        // Needed before the card text below, which is worked out from the fresh store total.
        calculateOriginTotal(position);

        // 若门店满足组合优惠，则打折卡无效
        if (payInfoBeanList.get(position).getPreferentialBeanList() != null
                && payInfoBeanList.get(position).getPreferentialBeanList().size() > 0) {
            // A store with bundle offers gets multiplier TEN, meaning no card discount, and the
            // card row is hidden.
            mUsedDiscountCardValue = BigDecimal.TEN;
            holder.orderDiscountCardRela.setVisibility(View.GONE);
        } else if (payInfoBeanList.get(position).getDiscountCard() != null) {
            // The card value is on a scale of ten, so 8.5 means paying 85%.
            mUsedDiscountCardValue = payInfoBeanList.get(position).getDiscountCard().getDiscountCardPercent();
            holder.orderDiscountCardRela.setVisibility(View.VISIBLE);
            if (mUsedDiscountCardValue.compareTo(BigDecimal.TEN) == 0) {
                holder.orderDiscountCardText.setText("使用打折卡");
            } else {
                // The saving shown is (1 − value/10) × total; with 8.5 and a 200 total that is (1
                // − 0.85) × 200 = 30.00.
                holder.orderDiscountCardText.setText("使用" + mUsedDiscountCardValue + "折打折卡  -"
                        + BigDecimal.ONE.subtract(mUsedDiscountCardValue.divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_DOWN))
                        .multiply(payInfoBeanList.get(position).getStoreTotalPrice()).setScale(2, BigDecimal.ROUND_HALF_DOWN).toString() + "元");
            }
        } else {
            mUsedDiscountCardValue = BigDecimal.TEN;
            holder.orderDiscountCardRela.setVisibility(View.GONE);
        }

        // Runs the total calculation again so storeTotalPrice and storePayTotalPrice are reset
        // before the payable amount is worked out.
        calculateOriginTotal(position);

        // Card ratio is value/10 at two decimals, then the coupon is subtracted; e.g. 200 × 0.85 −
        // 20 = 150.
        BigDecimal totalPrice = payInfoBeanList.get(position).getStoreTotalPrice().multiply(mUsedDiscountCardValue.divide(BigDecimal
                .TEN, 2, BigDecimal.ROUND_HALF_DOWN)).subtract(mUsedCouponValue);
        if (payInfoBeanList.get(position).getPreferentialBeanList() != null && payInfoBeanList.get(position).getPreferentialBeanList().size() > 0) {
            String text = "";
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < payInfoBeanList.get(position).getPreferentialBeanList().size(); i++) {
                sum = sum.add(payInfoBeanList
                        .get(position).getPreferentialBeanList().get(i)
                        .getPrice().multiply(payInfoBeanList.get(position).getPreferentialBeanList().get(i).getTimes()));
                // Each bundle line shows its description and its price × times; lines after the
                // first are joined with CRLF.
                if (i == 0) {
                    text = payInfoBeanList.get(position).getPreferentialBeanList().get(i).getDescription() + "    -" + payInfoBeanList
                            .get(position).getPreferentialBeanList().get(i)
                            .getPrice().multiply(payInfoBeanList.get(position).getPreferentialBeanList().get(i).getTimes()).setScale(2, BigDecimal.ROUND_HALF_DOWN) + "元";
                } else {
                    text = text + "\r\n" + payInfoBeanList.get(position).getPreferentialBeanList().get(i).getDescription() + "    -" + payInfoBeanList
                            .get(position).getPreferentialBeanList().get(i).getPrice()
                            .multiply(payInfoBeanList.get(position).getPreferentialBeanList().get(i).getTimes()).setScale(2, BigDecimal.ROUND_HALF_DOWN) + "元";
                }
            }
            holder.bundleDiscountRela.setVisibility(View.VISIBLE);
            holder.bundleDiscountText.setText(text);
            // All bundle savings are taken off together after the text is built.
            totalPrice = totalPrice.subtract(sum);
        } else {
            holder.bundleDiscountRela.setVisibility(View.GONE);
        }


        // Savings can exceed the total, so the payable amount is kept at zero or more.
        if (totalPrice.compareTo(BigDecimal.ZERO) < 0) {
            totalPrice = BigDecimal.ZERO;
        }
        // Overwrites the value set by calculateOriginTotal, so its single preferential deduction
        // does not reach the payable amount.
        payInfoBeanList.get(position).setStorePayTotalPrice(totalPrice);
        payInfoBeanList.get(position).getPayment().setPayment(totalPrice);
    }

    /**
     * 初始化按钮点击监听方法
     * @param holder
     * @param position
     */
    private void initOnclickLister(final ViewHolder holder, final int position) {
        // 选择红包
        holder.orderRedRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap passes the row's position to the subclass, which handles the choice and
                // refreshes the list.
                selectRedPacket(position);
            }
        });

        // 选择打折卡
        holder.orderDiscountCardRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDiscountCard(position);
            }
        });

        // 选择发票
        holder.orderInvoiceRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectInvoice(position);
            }
        });

        // 拆单功能特性点击展示提示对话框
        holder.divideOrderHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog is shared by all rows and created only on first use, since it needs
                // the adapter's context.
                if (mDivideOrderDialog == null) {
                    mDivideOrderDialog = new DivideOrderDialog(context);
                }
                mDivideOrderDialog.show();
            }
        });
    }

    /**
     * 选择红包
     *
     * @param position
     */
    public abstract void selectRedPacket(int position);

    /**
     * 选择打折卡
     * @param position
     */
    public abstract void selectDiscountCard(int position);

    /**
     * 选择发票信息
     * @param position
     */
    public abstract void selectInvoice(int position);

    /**
     * 每次刷新条目后回调，重新计算总价
     */
    public abstract void calculateTotalPay();


    /**
     * Field types must match the views in the layout for each id, because binding casts each view
     * to its field's type.
     */
    static class ViewHolder {

        @BindView(R.id.invoiceTypeText)
        TextView invoiceTypeText;
        @BindView(R.id.orderStorePay)
        TextView orderStorePay;
        @BindView(R.id.orderGoodsNum)
        TextView orderGoodsNum;
        @BindView(R.id.orderReceiveTime)
        TextView orderReceiveTime;
        @BindView(R.id.orderPostageText)
        TextView orderPostageText;
        @BindView(R.id.orderDistributionModeRela)
        RelativeLayout orderDistributionRela;
        @BindView(R.id.orderRedValueText)
        TextView redValueText;
        @BindView(R.id.divideOrderHelp)
        TextView divideOrderHelp;
        @BindView(R.id.orderRedRela)
        RelativeLayout orderRedRela;
        @BindView(R.id.orderDiscountCardRela)
        RelativeLayout orderDiscountCardRela;
        @BindView(R.id.orderDiscountCheckBox)
        CheckBox orderDiscountCheckBox;
        @BindView(R.id.orderDiscountCardText)
        TextView orderDiscountCardText;
        @BindView(R.id.orderInvoiceRela)
        RelativeLayout orderInvoiceRela;
        @BindView(R.id.orderDivideCheckBox)
        CheckBox orderDivideCheckBox;
        @BindView(R.id.goodsDetailListView)
        FixedListView goodsDetailListView;
        @BindView(R.id.orderBrandNameText)
        TextView orderBrandNameText;
        @BindView(R.id.bundleDiscountText)
        TextView bundleDiscountText;
        @BindView(R.id.bundleDiscountRela)
        RelativeLayout bundleDiscountRela;
        @BindView(R.id.orderRecommendEdt)
        EditText orderRecommendEdt;
        @BindView(R.id.orderRecommendRela)
        RelativeLayout orderRecommendRela;



        /**
         * Binds every annotated field at once; a layout missing any of these ids makes
         * construction fail.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}
