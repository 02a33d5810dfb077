/*
 * Records the user's chosen shipping address and invoice title by dispatching
 * UserShoppingInfoAction actions on the shared Dispatcher, with no network call. Whatever listens
 * for these action types keeps the selection.
 */
package com.jalvevo.wanna.actions;

import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

/**
 * 保存用户选中的购物信息，如收货地址、发票
 */
public class UserShoppingInfoCreator {

    private static UserShoppingInfoCreator instance;
    final Dispatcher dispatcher = Dispatcher.get();

    /**
     * Builds the single instance on the first call and returns it on every later call.
     */
    public static UserShoppingInfoCreator get() {
        if (instance == null) {
            instance = new UserShoppingInfoCreator();
        }
        return instance;
    }

    /**
     * 选择地址
     */
    public void selectAddress(AddressInfoBean addressInfoBean) {
        // The address bean is bundled under this key as passed, with no checks.
        dispatcher.dispatch(UserShoppingInfoAction.type(ActionsConst.USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT).
                bundle("address_manager_save_select_key", addressInfoBean)
                .build());
    }

    /**
     * 选择发票
     *
     * @param invoice_title 发票
     */
    public void saveSelectInvoice(OrderInfoBean.InvoiceTitle invoice_title, String invoice_type) {
        // Only invoice_title is placed in the bundle, under the invoice save key.
        dispatcher.dispatch(UserShoppingInfoAction.type(ActionsConst.USER_SHOPPING_INFO_INVOICE_SAVE_SELECT).
                bundle("user_shopping_info_invoice_save_key", invoice_title)
                .build());
    }
}
