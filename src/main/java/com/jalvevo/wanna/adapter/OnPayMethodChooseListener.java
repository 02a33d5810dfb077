/*
 * Callback that hands an order id to the item-click handler.
 */
package com.jalvevo.wanna.adapter;

public interface OnPayMethodChooseListener {
    /**
     * item点击事件
     * @param orderId
     */
    void onItemClickLitener(String orderId);
}
