/*
 * Keeps the result of the latest payment for later reading. onEvent stores the incoming PayEvent,
 * getPayResult returns it, and clearStore resets it to null so an old result is not read again.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.Action;

/**
 * 支付结果
 */
public class PayResultStore {

    private static PayResultStore instance;

    /**
     * Each payment method carries a numeric code, one to five and each distinct, plus a display
     * name.
     */
    public enum PayMethod {
        WeiXin(4, "微信"),
        AliPay(2, "支付宝"),
        UnionPay(1, "银联"),
        UnionQRCode(5, "银联二维码"),
        AccountBalance(3, "账户余额");

        public final int code;
        public final String name;

        PayMethod(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    private PayEvent event;

    public static PayResultStore getInstance() {
        if (instance == null) {
            instance = new PayResultStore();
        }

        return instance;
    }

    public void onEvent(PayEvent event) {
        this.event = event;
    }


    public PayEvent getPayResult() {
        return event;
    }

    public void clearStore() {
        this.event = null;
    }


    public static class PayEvent extends Action {

        /**
         * Values for the result field; other integers are not interpreted here.
         */
        public static final int SUCCESS = 0;
        public static final int FAILED = -1;
        public static final int CANCEL = -2;

        public int result;
        public PayMethod method;
        public String orderId;

        public PayEvent(int result, PayMethod method, String orderId) {
            super(0, null);
            this.method = method;
            this.result = result;
            this.orderId = orderId;
        }
    }
}
