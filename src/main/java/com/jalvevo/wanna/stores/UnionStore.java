/*
 * Caches the outcome of union (社团) actions and tells listeners when it changes. A lazily created
 * singleton takes each UnionAction in onEvent and copies the payload value for that action type
 * into a field. For most types it then emits a UnionStoreChange code, and screens read the field
 * back through the matching getter. The refresh flag is the exception: it is stored without any
 * event, so readers must poll isUnionRefresh.
 */
package com.jalvevo.wanna.stores;

import com.jalvevo.wanna.actions.ActionsConst;
import com.jalvevo.wanna.actions.UnionAction;
import com.jalvevo.wanna.dispatcher.Dispatcher;

/**
 * 社团
 */
public class UnionStore extends Store {

    private static UnionStore instance;

    /**
     * 创建社团结果
     */
    private String createUnionResult;

    /**
     * 创建社团错误信息
     */
    private String createUnionFailedReason;

    /**
     * create union fragment update union result
     */
    private boolean isUnionRefresh;

    /**
     * 用于社团页通知消息跳转
     */
    private String notifactionDetailUrl;

    /**
     * 用于社团页通知消息跳转
     */
    private String notifactionPromotionId;

    protected UnionStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Creates the one instance on the first call, bound to Dispatcher.get(); every later call
     * returns that same object, so all screens share its fields.
     */
    public static UnionStore get() {
        if (instance == null) {
            instance = new UnionStore(Dispatcher.get());
        }
        return instance;
    }

    public void onEvent(UnionAction action) {
        switch (action.getType()) {
            case ActionsConst.CREATE_UNION_ACTION:
                createUnionResult = (String) action.getData().get("create_union_result_key");
                emitStoreChange(UnionStoreChange.CREATE_UNION_SUCCESS);
                break;
            case ActionsConst.UNION_REFRESH_ACTION:
                // The payload value is unboxed, so a missing or null "union_refresh_key" throws
                // NullPointerException here; no change is emitted for this type.
                isUnionRefresh = (boolean) action.getData().get("union_refresh_key");
                break;
            case ActionsConst.UNION_NOTIFCATION_UPDATE_ACTION:
                // Both notification fields are set before the emit, so a listener reacting to
                // UNION_NOTIFACTION_UPDATE reads the pair from the same action.
                notifactionDetailUrl = (String) action.getData().get("union_notifaction_update_detail_url_key");
                notifactionPromotionId = (String) action.getData().get("union_notifaction_update_promotion_id_key");
                emitStoreChange(UnionStoreChange.UNION_NOTIFACTION_UPDATE);
                break;
            case ActionsConst.CREATE_UNION_ERR_ACTION:
                createUnionFailedReason = (String) action.getData().get("create_union_error_reason");
                emitStoreChange(UnionStoreChange.CREATE_UNION_FAILED);
                break;
        }
    }

    public String getCreateUnionFailedReason() {
        return createUnionFailedReason;
    }

    public String getCreateUnionResult() {
        return createUnionResult;
    }

    public boolean isUnionRefresh() {
        return isUnionRefresh;
    }

    public String getNotifactionDetailUrl() {
        return notifactionDetailUrl;
    }

    public String getNotifactionPromotionId() {
        return notifactionPromotionId;
    }

    @Override
    protected StoreChangeEvent changeEvent(int type) {
        // Wraps a type code, such as those passed to emitStoreChange in onEvent, in a
        // UnionStoreChange that listeners read back with getEvent().
        return new UnionStoreChange(type);
    }

    public static class UnionStoreChange implements StoreChangeEvent {
        public static final int CREATE_UNION_SUCCESS = 1;
        public static final int UNION_NOTIFACTION_UPDATE = 2;

        /**
         * Kept apart from the success codes 1 and 2, since listeners tell events apart by this int
         * alone.
         */
        public static final int CREATE_UNION_FAILED = 10;

        private int event = -1;

        public UnionStoreChange(int evt) {
            event = evt;
        }

        public int getEvent() {
            return event;
        }
    }
}
