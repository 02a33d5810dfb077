/*
 * Pairs an int action type with a map of named values. Callers start from type, add entries with
 * bundle and finish with build.
 */
package com.jalvevo.wanna.actions;

import java.util.HashMap;

/**
 * Wallet (property) action, built as PropertyAction.type(code).bundle(key, value).build(); getData() is never null.
 */
public class PropertyAction extends Action {

    public PropertyAction(int type, HashMap<String, Object> data) {
        super(type, data);
    }

    public static Builder type(int type) {
        return new Builder(type);
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public static class Builder {
        protected final int type;
        protected final HashMap<String, Object> data = new HashMap<>();

        protected Builder(int type) {
            this.type = type;
        }

        /**
         * One entry per key: bundling a key again replaces the value, because HashMap.put
         * overwrites. The same builder is returned for chaining.
         */
        public Builder bundle(String key, Object value) {
            data.put(key, value);
            return this;
        }

        public PropertyAction build() {
            return new PropertyAction(type, data);
        }
    }
}
