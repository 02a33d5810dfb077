/*
 * Hands a chosen delivery address and invoice title from the screen that picks them to the screen
 * that asked for them. onEvent stores each selection from a UserShoppingInfoAction, and each
 * getter returns it once and then clears it, so an old choice is not offered twice. Only the
 * address selection emits a change event.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.UserShoppingInfoAction;
import com.jalvevo.wanna.bean.AddressInfoBean;
import com.jalvevo.wanna.bean.beautyClothing.OrderInfoBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;

/**
 * 用户购物信息相关，收货地址, 发票选择
 */
public class UserShoppingInfoStore extends Store {

    private static UserShoppingInfoStore instance;

    private AddressInfoBean mSelectAddress;
    private OrderInfoBean.InvoiceTitle mSelectInvoice;

	protected UserShoppingInfoStore(Dispatcher dispatcher) {
		super(dispatcher);
	}

	public static UserShoppingInfoStore get() {
		if(instance == null) {
			instance = new UserShoppingInfoStore(Dispatcher.get());
		}
		return instance;
	}

	public void onEvent(UserShoppingInfoAction action) {
		switch (action.getType()) {
            case ActionsConst.USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT://保存地址成功;
                mSelectAddress = (AddressInfoBean) action.getData().get("address_manager_save_select_key");
                emitStoreChange(AddressManagerStoreChange.SELECT_ADDRESS_SAVE_OK_EVENT);
                break;
            case ActionsConst.USER_SHOPPING_INFO_INVOICE_SAVE_SELECT://保存发票成功;
                // No change event follows, so the invoice is picked up only when a caller next
                // calls getSelectInvoice.
                mSelectInvoice = (OrderInfoBean.InvoiceTitle) action.getData().get("user_shopping_info_invoice_save_key");
                break;
			default:
				break;
		}
	}

	@Override
	protected StoreChangeEvent changeEvent(int type) {
		// Every code is wrapped in AddressManagerStoreChange, the store's only event type.
		return new AddressManagerStoreChange(type);
	}

    /**
     * Read-once: the stored address is returned and then cleared, so a second call returns null
     * until USER_SHOPPING_INFO_ADDRESS_SAVE_SELECT arrives again.
     */
    public AddressInfoBean getSelectAddress(){//清除掉值
        AddressInfoBean addressInfoBean = mSelectAddress;
        mSelectAddress = null;
        return addressInfoBean; 
    }
    
    /**
     * Read-once like getSelectAddress: a second call returns null until another invoice selection
     * arrives.
     */
    public OrderInfoBean.InvoiceTitle getSelectInvoice(){
    	OrderInfoBean.InvoiceTitle invoiceTitle = mSelectInvoice;
    	mSelectInvoice = null;
    	return invoiceTitle; 
    }
    
    public static class AddressManagerStoreChange implements StoreChangeEvent {

        /**
         * The only code this store emits, sent when an address selection is saved.
         */
        public static final int SELECT_ADDRESS_SAVE_OK_EVENT = 1;

        private int event = -1;

        public AddressManagerStoreChange(int type) {
            event = type;
        }

        public int getEvent() {
            return event;
        }
    }
}
