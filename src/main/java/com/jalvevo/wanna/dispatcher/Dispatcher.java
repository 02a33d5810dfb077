/*
 * Process-wide singleton over one event bus. Subscribers register through it, and both actions and
 * store change notices go out through the same post call. Each subscriber's onEvent overloads
 * choose what they receive by their parameter type.
 */
package com.jalvevo.wanna.dispatcher;

import com.jalvevo.wanna.stores.Store;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Flux dispatcher over the default greenrobot EventBus, the bus that RongContext.getEventBus() also
 * posts IM events on: actions and store changes are posted synchronously on the calling thread to
 * every registered onEvent method.
 */
public class Dispatcher {

    private static Dispatcher instance;

    private final EventBus bus;

    private Dispatcher(EventBus bus) {
        this.bus = bus;
    }

    /**
     * Synchronized so that concurrent first calls build only one wrapper.
     */
    public static synchronized Dispatcher get() {
        if (instance == null) {
            instance = new Dispatcher(EventBus.getDefault());
        }
        return instance;
    }

    /**
     * Registering twice is harmless, and an object without onEvent methods is skipped.
     */
    public void register(Object subscriber) {
        if (subscriber == null || bus.isRegistered(subscriber)) {
            return;
        }
        try {
            bus.register(subscriber);
        } catch (EventBusException e) {
            // no onEvent methods
        }
    }

    /**
     * Checks registration first, so unregistering an object that was never registered, or is
     * already unregistered, does nothing.
     */
    public void unregister(Object subscriber) {
        if (subscriber != null && bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    /**
     * dispatch and emitChange perform the same post. They differ only in parameter type, which
     * limits emitChange to store change events.
     */
    public void dispatch(Object event) {
        bus.post(event);
    }

    public void emitChange(Store.StoreChangeEvent event) {
        bus.post(event);
    }
}
