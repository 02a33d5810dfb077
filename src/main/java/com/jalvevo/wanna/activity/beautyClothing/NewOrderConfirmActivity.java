/*
 * Confirms an order whose goods are grouped per store (one PayInfoBean each), letting the user
 * pick a delivery address and, per store, a red packet, discount card and invoice. onCreate fills
 * missing per-store defaults and builds the adapter, whose calculateTotalPay sums every store's
 * pay total into mTotalPay. It also fetches the postage range, plus the address list when no
 * address is cached in OrderStore. Picks come back through onActivityResult, keyed by request code
 * and mSelectPosition. Committing goes straight to payment when the bean already has an orderId;
 * otherwise it sends the bean as JSON and waits for the OrderStore commit event before opening
 * ChoosePaymentActivity.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.BaseActivity;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.actions.UserAccountActionsCreator;
import com.jalvevo.wanna.activity.manageAddress.AddressListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.CouponsListActivity;
import com.jalvevo.wanna.activity.navigationDrawer.DiscountCardListActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.OrderConfirmAdapter;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.AddressListBean;
import com.jalvevo.wanna.bean.InvoiceTitleBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.PaymentBean;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.bean.navigationDrawer.Bonus;
import com.jalvevo.wanna.bean.navigationDrawer.DiscountCardBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.view.MySessionTextView;
import com.jalvevo.wanna.view.TitleBarWithAnim;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单：按门店列出商品、红包、打折卡、发票、收货地址与合计，提交订单后去选择支付方式。
 * Extras: "unifiedPayBean" UnifiedPayBean (required), "orderInfoBean" and "from" (IndividualActivity,
 * whose order is already committed: its unifiedPayBean carries the orderId).
 */
@Instrumented
public class NewOrderConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes tell onActivityResult which picker answered.
     */
    private static final int REQUEST_ADDRESS = 1;
    private static final int REQUEST_COUPON = 2;
    private static final int REQUEST_DISCOUNT_CARD = 3;
    private static final int REQUEST_INVOICE = 4;

    private TextView mAddressText;
    private TextView mTotalText;
    private Button mCommitBtn;
    private OrderConfirmAdapter mAdapter;
    private UnifiedPayBean mUnifiedPayBean;
    private List<PayInfoBean> mPayInfoList;
    private AddressInfoBean mAddress;
    /**
     * Recomputed by calculateTotalPay; it is sent as totalPrice on commit and as both amounts to
     * the payment screen.
     */
    private BigDecimal mTotalPay = BigDecimal.ZERO;
    /**
     * Store row whose picker is open; the result is written back to this row.
     */
    private int mSelectPosition;
    /**
     * Passed through unchanged to the payment screen.
     */
    private int mFrom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_confirm);
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
        Dispatcher.get().register(UserAccountStore.get());
        // The bean must be present. Its pay info list is edited in place and shared with the
        // adapter.
        mUnifiedPayBean = (UnifiedPayBean) getIntent().getSerializableExtra("unifiedPayBean");
        mFrom = getIntent().getIntExtra("from", 0);
        mPayInfoList = mUnifiedPayBean.getPayInfoItem();
        // Missing parts get defaults so later code never meets null: an empty payment, a red
        // packet worth zero, and a discount card with percent TEN, the same value used when a card
        // is cleared.
        for (PayInfoBean payInfoBean : mPayInfoList) {
            if (payInfoBean.getPayment() == null) {
                payInfoBean.setPayment(new PaymentBean());
            }
            if (payInfoBean.getRedPacket() == null) {
                Bonus bonus = new Bonus();
                bonus.setCouponValue(BigDecimal.ZERO);
                payInfoBean.setRedPacket(bonus);
            }
            if (payInfoBean.getDiscountCard() == null) {
                DiscountCardBean.DiscountCard discountCard = new DiscountCardBean.DiscountCard();
                discountCard.setDiscountCardPercent(BigDecimal.TEN);
                payInfoBean.setDiscountCard(discountCard);
            }
        }

        ((TitleBarWithAnim) findViewById(R.id.order_confirm_titlebar)).commonTitleBarInit("确认订单", new MySessionTextView(this));
        mAddressText = (TextView) findViewById(R.id.order_confirm_address_tv);
        mTotalText = (TextView) findViewById(R.id.order_confirm_total_tv);
        mCommitBtn = (Button) findViewById(R.id.order_confirm_commit_btn);
        mAddressText.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);

        mAdapter = new OrderConfirmAdapter(this, mPayInfoList) {
            @Override
            public void selectRedPacket(int position) {
                startSelect(CouponsListActivity.class, position, REQUEST_COUPON);
            }

            @Override
            public void selectDiscountCard(int position) {
                startSelect(DiscountCardListActivity.class, position, REQUEST_DISCOUNT_CARD);
            }

            @Override
            public void selectInvoice(int position) {
                startSelect(InvoiceActivity.class, position, REQUEST_INVOICE);
            }

            @Override
            public void calculateTotalPay() {
                // Every store's pay total is summed and shown rounded to two places with
                // HALF_DOWN. For example, 12.345 shows 12.34 and 12.346 shows 12.35.
                mTotalPay = BigDecimal.ZERO;
                for (PayInfoBean payInfoBean : mPayInfoList) {
                    mTotalPay = mTotalPay.add(payInfoBean.getStorePayTotalPrice());
                }
                mTotalText.setText("合计：￥" + mTotalPay.setScale(2, BigDecimal.ROUND_HALF_DOWN).toString());
            }
        };
        ((ListView) findViewById(R.id.order_confirm_listview)).setAdapter(mAdapter);

        // The postage range arrives through the account event that also refreshes the list.
        UserAccountActionsCreator.get().fetchPostageRange();
        // A cached address is reused; otherwise the list is fetched and onEvent picks one.
        if (OrderStore.get().getmAddressInfoBean() != null) {
            showAddress(OrderStore.get().getmAddressInfoBean());
        } else {
            UserAccountActionsCreator.get().fetchAddress();
        }
    }

    /**
     * 为某一门店选择红包、打折卡或发票，选择结果在 onActivityResult 写回该门店。
     */
    private void startSelect(Class<?> cls, int position, int requestCode) {
        // Only the chosen store's bean is sent, wrapped in a one-item list. The extra flags depend
        // on the picker, and the invoice picker also gets the store's current invoice.
        mSelectPosition = position;
        Intent intent = new Intent(this, cls);
        ArrayList<PayInfoBean> list = new ArrayList<>();
        list.add(mPayInfoList.get(position));
        intent.putExtra("payInfoBeanList", list);
        if (requestCode == REQUEST_COUPON) {
            intent.putExtra("display_usable_coupons", true);
        } else if (requestCode == REQUEST_DISCOUNT_CARD) {
            intent.putExtra("get_usable_discountcard", true);
            intent.putExtra("display_available_coupons", true);
        } else {
            intent.putExtra("invoice", mPayInfoList.get(position).getInvoice());
        }
        startActivityForResult(intent, requestCode);
    }

    private void showAddress(AddressInfoBean address) {
        // Province, city, suburb and detail are joined with no separators.
        mAddress = address;
        mAddressText.setText(address.getReceiver() + "  " + address.getPhoneNo() + "\n" + address.getProvince()
                + address.getCity() + address.getSuburb() + address.getDetail());
        Map<String, String> map = new HashMap<>();
        map.put("addressId", address.getId());
        // The receive-time request uses the address id plus the cart item ids of stores that have
        // one, comma-joined, e.g. "11,12". It is empty when no store came from the cart.
        StringBuilder ids = new StringBuilder();
        for (PayInfoBean payInfoBean : mPayInfoList) {
            if (!TextUtils.isEmpty(payInfoBean.getShoppingCartItemId())) {
                ids.append(ids.length() > 0 ? "," : "").append(payInfoBean.getShoppingCartItemId());
            }
        }
        map.put("shoppingCartItemId", ids.toString());
        OrderActionsCreator.get().fetchReceiveTime(map, UserAccountStore.get().getMemberId(), this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.order_confirm_address_tv:
                startActivityForResult(new Intent(this, AddressListActivity.class).putExtra("forAddress", true), REQUEST_ADDRESS);
                break;
            case R.id.order_confirm_commit_btn:
                // An address is required first. A bean that already has an orderId skips the
                // commit and goes to payment.
                if (mAddress == null) {
                    showToast("请选择收货地址");
                } else if (!TextUtils.isEmpty(mUnifiedPayBean.getOrderId())) {
                    toPay(mUnifiedPayBean.getOrderId());
                } else {
                    try {
                        // The whole bean is serialized by Gson, then addressId and totalPrice are
                        // added on top. The button stays disabled until the failure event
                        // re-enables it, which stops a second commit while one is pending.
                        JSONObject json = new JSONObject(new Gson().toJson(mUnifiedPayBean));
                        json.put("addressId", mAddress.getId());
                        json.put("totalPrice", mTotalPay);
                        mCommitBtn.setEnabled(false);
                        mLoadingDialog.show();
                        OrderActionsCreator.get().unifiedCommitOrder(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * 订单已生成，去选择支付方式；orderIds 为逗号分隔的订单号。
     */
    private void toPay(String orderIds) {
        // Comma-separated ids are split, e.g. "A1,B2" gives two entries. The same total is sent as
        // payment and total_price, and finish removes this screen from the back stack.
        Intent intent = new Intent(this, ChoosePaymentActivity.class);
        intent.putStringArrayListExtra("order_list", new ArrayList<>(Arrays.asList(orderIds.split(","))));
        intent.putExtra("payment", mTotalPay);
        intent.putExtra("total_price", mTotalPay);
        intent.putExtra("from", mFrom);
        startActivity(intent);
        finish();
    }

    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            // On success, the order ids the store collected go to payment.
            case OrderStore.OrderStoreChange.SUCCESS_UNIFIED_COMMIT_ORDER:
                mLoadingDialog.dismiss();
                toPay(OrderStore.get().getOrderIdArray());
                break;
            case OrderStore.OrderStoreChange.FAILED_UNIFIED_COMMIT_ORDER:
                mLoadingDialog.dismiss();
                mCommitBtn.setEnabled(true);
                showToast(OrderStore.get().getUnifiedCommitOrderFailedReason());
                break;
            case OrderStore.OrderStoreChange.SUCCESS_FETCH_RECEIVE_TIME:
                // The single receive time from the store is applied to every store row.
                for (PayInfoBean payInfoBean : mPayInfoList) {
                    payInfoBean.setOrderReceiveTime(OrderStore.get().getOrderReceiveTime());
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void onEvent(UserAccountStore.UserAccountChange event) {
        // Runs only while no address is chosen and the list is non-empty. The first address is the
        // start value and a default replaces it; with [A, B(default)] B is picked, and with
        // several defaults the last one wins. It is cached in OrderStore for the next visit.
        if (event.getEvent() == UserAccountStore.UserAccountChange.STORE_ADDRESS_SUCCESS) {
            AddressListBean addressList = UserAccountStore.get().getAddressInfoBeanList();
            if (mAddress == null && addressList != null && addressList.getAddressList() != null
                    && addressList.getAddressList().size() > 0) {
                AddressInfoBean address = addressList.getAddressList().get(0);
                for (AddressInfoBean bean : addressList.getAddressList()) {
                    if (bean.getIsDefault()) {
                        address = bean;
                    }
                }
                OrderStore.get().setmAddressInfoBean(address);
                showAddress(address);
            }
            // 运费范围也经此事件到达
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled whatever the result code. The address is read from OrderStore rather than the
        // intent, and is applied only when it is a different object from the one shown.
        if (requestCode == REQUEST_ADDRESS) {
            if (OrderStore.get().getmAddressInfoBean() != null && OrderStore.get().getmAddressInfoBean() != mAddress) {
                showAddress(OrderStore.get().getmAddressInfoBean());
            }
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The pick is written to the store row saved by startSelect.
        PayInfoBean payInfoBean = mPayInfoList.get(mSelectPosition);
        if (requestCode == REQUEST_COUPON && data.hasExtra("selectedCoupon")) {
            payInfoBean.setRedPacket((Bonus) data.getSerializableExtra("selectedCoupon"));
        } else if (requestCode == REQUEST_DISCOUNT_CARD) {
            // The card may come back under either key. With none, the percent TEN default is
            // restored, so clearing a card removes it.
            Serializable card = data.hasExtra("selecteddiscountcard") ? data.getSerializableExtra("selecteddiscountcard")
                    : data.getSerializableExtra("selected_discount_card");
            if (card == null) {
                DiscountCardBean.DiscountCard none = new DiscountCardBean.DiscountCard();
                none.setDiscountCardPercent(BigDecimal.TEN);
                card = none;
            }
            payInfoBean.setDiscountCard((DiscountCardBean.DiscountCard) card);
        } else if (requestCode == REQUEST_INVOICE && data.hasExtra("invoice")) {
            payInfoBean.setInvoice((InvoiceTitleBean) data.getSerializableExtra("invoice"));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so events stop reaching this screen.
        Dispatcher.get().unregister(this);
    }
}
