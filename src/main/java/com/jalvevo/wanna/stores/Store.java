/*
 * Base class for stores: a subclass supplies changeEvent to wrap an int code, and emitStoreChange
 * sends the wrapped event through the shared Dispatcher.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.dispatcher.Dispatcher;

/**
 * Store抽象基类类描述：
 */
public abstract class Store {

    protected final Dispatcher dispatcher;//NOSONAR

    protected Store(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    protected void emitStoreChange(int event) {
        dispatcher.emitChange(changeEvent(event));
    }

    protected abstract StoreChangeEvent changeEvent(int event);

    /**
     * StoreChange类需要实现的接口类
     */
    public interface StoreChangeEvent{
    }
}
