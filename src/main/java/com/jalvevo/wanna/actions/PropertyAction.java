package com.jalvevo.wanna.actions;

import java.util.HashMap;

/**
 * Property (wallet) action. It is an OrderAction so that PropertyStore.onEvent(OrderAction)
 * receives it through EventBus event inheritance.
 */
public class PropertyAction extends OrderAction {

    public PropertyAction(int type, HashMap<String, Object> data) {
        super(type, data);
    }

    public static Builder type(int type) {
        return new Builder(type);
    }

    public static class Builder extends OrderAction.Builder {

        protected Builder(int type) {
            super(type);
        }

        @Override
        public PropertyAction build() {
            return new PropertyAction(type, data);
        }
    }
}
