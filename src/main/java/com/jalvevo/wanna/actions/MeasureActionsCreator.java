/*
 * Turns calls from the rest of the app into actions sent through the Dispatcher, getting data from
 * Firebase listeners through WannaFirebase and from REST calls through HttpClientManager and
 * HttpUtil. One shared instance remembers which member, order path, city list, store city and
 * measurer city it has already set up. When a query repeats the same key, it only re-dispatches a
 * matching "get" action instead of attaching the listener again. Setting up a member starts a
 * chain: the user listener starts the order listener when the member is busy, and the order
 * listener starts the measurer listener once the order carries a measurer id. Error callbacks
 * clear the matching key, so the next query for that key sets everything up again.
 */
package com.jalvevo.wanna.actions;

import android.app.Application;
import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.adapter.firebase.FirebaseCallBackListener;
import com.jalvevo.wanna.adapter.firebase.FirebaseChildCallBackListener;
import com.jalvevo.wanna.adapter.firebase.FirebaseSnapshot;
import com.jalvevo.wanna.adapter.firebase.WannaFirebase;
import com.jalvevo.wanna.bean.beautyClothing.MeasureCityBean;
import com.jalvevo.wanna.bean.measure.EvaluationHints;
import com.jalvevo.wanna.bean.measure.MeasureOrder;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.MeasureStore;
import com.jalvevo.wanna.bean.measure.Measurer;
import com.jalvevo.wanna.bean.measure.OrderResultBean;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method only starts work and returns; results arrive later as actions dispatched from
 * Firebase or HTTP callbacks.
 */
public class MeasureActionsCreator {

    /**
     * Created lazily on the first call to get() and reused after that, so the cached keys below
     * are shared by every caller.
     */
    private static MeasureActionsCreator instance;

    /**
     * Member whose Firebase user node is being watched. initUser compares against it to skip
     * repeat calls, and the user callback's error paths reset it to empty.
     */
    private String mMemberId;
    /**
     * Order path last handed to initOrder. It is reset to empty when the order listener reports no
     * node or is cancelled, or when order creation fails.
     */
    private String mOrderPath;
    /**
     * Compared against the order's measurer id in initMeasurer; the measurer callback's error
     * paths reset it to empty.
     */
    private String mMeasurerId;
    /**
     * Becomes true after the cities listener delivers a non-null node; initCities then skips
     * Firebase. reInit sets it back to false.
     */
    private boolean mHasCityList;
    /**
     * Compared with the requested city in initStore to pick between attaching the store listener
     * and only dispatching GET_STORE_INFO_ACTION; cleared on store errors and in reInit.
     */
    private String mStoreCity;
    /**
     * Same role as mStoreCity, but for the measurer list of a city in initMeasueres.
     */
    private String mMeasurersCity;
    /**
     * URL and body of the last new-order request, kept so queryRetryNewOrder can send the same
     * request again without rebuilding it.
     */
    private String mMeasureNewOrderUrl;
    private JSONObject mMeasureNewOrderBody;
    /**
     * Taken once from Dispatcher.get() when the instance is built; the callbacks below use this
     * field.
     */
    final Dispatcher dispatcher;

    /**
     * Empty strings rather than null let the equals checks in the init methods run before any key
     * has been set. For example, a first queryMeasureData("42") sees "42" differ from "" and
     * initialises.
     */
    MeasureActionsCreator() {
        mMemberId = "";
        mOrderPath = "";
        mMeasurerId = "";
        mHasCityList = false;
        mStoreCity = "";
        mMeasurersCity = "";
        mMeasureNewOrderUrl = "";
        dispatcher = Dispatcher.get();
    }

    /**
     * Not synchronized: the null check and the assignment are not atomic.
     */
    public static MeasureActionsCreator get() {
        if (instance == null) {
            instance = new MeasureActionsCreator();
        }

        return instance;
    }

    /**
     * Entry point for the member chain. A null, empty or unchanged member id does nothing (see
     * initUser).
     */
    public void queryMeasureData(String memberId) {
        initUser(memberId);
    }

    /**
     * These parameterless query methods only dispatch a "get" action, with no Firebase or network
     * call of their own.
     */
    public void queryUserData() {
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.GET_USER_INFO_ACTION)
                        .build());
    }

    public void queryOrderData() {
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.GET_ORDER_INFO_ACTION)
                        .build());
    }

    public void queryMeasurerData() {
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.GET_MEASURER_INFO_ACTION)
                        .build());
    }

    /**
     * Loads the member's measure orders over REST, filtered by the fixed underscore-joined
     * orderStatus list. The whole response body is parsed by Gson into one MeasureOrder and sent
     * as GET_MEASURE_ORDER_DATA_SUCCESS.
     */
    public void queryMeasurerData(String id) {
        String url = InterfaceConstants.BASE_V2_URL +
                "members/" +
                id +
                InterfaceConstants.GET_MEASURE_ORDER_LIST + "?orderStatus=10004_10002_10003_10007_10008";

        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                // A response that Gson cannot parse throws out of this callback, and neither
                // action is dispatched.
                Gson gson = new Gson();
                MeasureOrder resp = gson.fromJson(response, MeasureOrder.class);
                dispatcher.dispatch(MeasureAction.type(ActionsConst.GET_MEASURE_ORDER_DATA_SUCCESS)
                        .bundle("get_measure_order_data_success_key", resp)
                        .build());
            }

            @Override
            public void onFailure(Request request, String msg) {
                dispatcher.dispatch(MeasureAction.type(ActionsConst.GET_MEASURE_ORDER_DATA_FAIL)
                        .build());
            }
        });
    }

    public void queryAssignMeasurerData(MeasureOrderFirebase orderFirebase) {
        // Runs only when the order is non-null. The boolean that getAssignMeasurerData returns
        // decides just whether the log line below is written; the listener is handed over whether
        // it returns true or false.
        if (orderFirebase != null && WannaFirebase.get().getAssignMeasurerData(orderFirebase, new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot dataSnapshot) {
                // A missing node and a cancelled listener both become
                // ASSIGN_MEASURER_INFO_NULL_ACTION, so a store cannot tell "no measurer assigned"
                // apart from a read failure.
                if (dataSnapshot.getNode() == null) {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.ASSIGN_MEASURER_INFO_NULL_ACTION)
                                    .build());
                } else {
                    Measurer meaurer = dataSnapshot.getNode().getValue(Measurer.class);
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_ASSIGN_MEASURER_INFO_UPDATE_ACTION)
                                    .bundle("key_update_assign_measurer_data", meaurer)
                                    .build());
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.ASSIGN_MEASURER_INFO_NULL_ACTION)
                                .build());
            }
        })) {
            LogUtil.i("queryAssignMeasurerData");
        }
    }

    /**
     * Cancels through REST with a fixed reason: id 4 and its fixed text, with empty extra content.
     * queryCancellation is the variant that sends the user's chosen reason.
     */
    public void queryCancelMeasureOrder(String memberId, String orderId) {
        String url = InterfaceConstants.BASE_URL + "members/" + memberId
                + "/cancellation/measurements";

        JSONObject o = new JSONObject();
        JSONObject js = new JSONObject();
        try {
            js.put("reasonId", 4);
            js.put("reasonContent", "其他");
            js.put("extraContent", "");
            o.put("orderId", orderId);
            o.put("cancelReasons", js);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request goes to the cancellation URL built inline here, which ends with a slash.
        HttpClientManager.postRequest(InterfaceConstants.BASE_URL + "members/" + memberId + "/cancellation/measurements/", o.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_CANCELLATION_SUCCESS_ACTION)
                        .build());
            }

            @Override
            public void onFailure(Request request, String msg) {
                dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_CANCELLATION_FAILURE_ACTION)
                        .build());
            }
        });
    }

    /**
     * MEASURE_REINIT_DATA_ACTION is dispatched right after asking Firebase to cancel, without waiting for the result.
     */
    public void queryCancelMeasureOrder(MeasureOrderFirebase orderFirebase) {
        // Firebase's answer is not awaited.
        WannaFirebase.get().cancleOrder(orderFirebase);
        dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_REINIT_DATA_ACTION)
                .build());
    }

    /**
     * Unlike the single-argument overload, this one dispatches nothing after asking Firebase to
     * cancel with the given reason text.
     */
    public void queryCancelMeasureOrder(MeasureOrderFirebase orderFirebase, String cancelContent) {
        WannaFirebase.get().cancleOrder(orderFirebase, cancelContent);
    }


    public void queryCityData() {
        initCities();
    }

    public void queryStoreData(String city) {
        initStore(city);
    }

    public void queryMeasurersData(String city) {
        initMeasueres(city);
    }

    /**
     * The order is given to createOrder as-is; createOrder overwrites its order id and city, so
     * the caller's object changes.
     */
    public void queryNewMeasureOrder(MeasureOrderFirebase orderFirebase, String city) {
        createOrder(orderFirebase, city);
    }

    public void updateUserWhenCreateOrder(User user) {
        WannaFirebase.get().updateUserWhenOrder(user);
    }

    public void queryUpdateUserInfo(User user) {
        WannaFirebase.get().updateUserInfo(user);
    }

    /**
     * Same request body as the fixed-reason cancel, but with caller-supplied reason fields. It is
     * sent through HttpUtil, whose callback gets the context and loading dialog. The final 0L is
     * passed through to sendJsonRequest unchanged.
     */
    public void queryCancellation(String memberId, int checkedId, String reason, String extra, String mOrderID, final Context mContext, LoadingDialog mLoadingDialog) {
        String url = InterfaceConstants.BASE_URL + "members/" + memberId
                + "/cancellation/measurements";
        JSONObject o = new JSONObject();
        JSONObject js = new JSONObject();
        try {
            js.put("reasonId", checkedId);
            js.put("reasonContent", reason);
            js.put("extraContent", extra);
            o.put("orderId", mOrderID);
            o.put("cancelReasons", js);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, o.toString(), new HttpRequestCallBack<Object>(mContext, mLoadingDialog) {
            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_CANCELLATION_SUCCESS_ACTION)
                        .build());
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.d(msg);
                Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_CANCELLATION_FAILURE_ACTION)
                        .build());
            }

        }, 0L);
    }

    /**
     * Nothing happens for a null order.
     */
    public void queryCompleteOrder(MeasureOrderFirebase order) {
        if (order != null)
            WannaFirebase.get().completeOrder(order);
    }

    public void queryMeasuerEvaluation(MeasureOrderFirebase order, int evaluation, ArrayList<String> remarks, String remark) {
        // An evaluation of zero or below, or a null order, dispatches MEASURE_EVALUATION_COMMIT_INFO_ERR_ACTION without sending a
        // request.
        if (order != null && evaluation > 0) {
            // The path is built from the order's member id and order id, so both must be set on
            // the order.
            String url = InterfaceConstants.BASE_URL
                    + "members/" + order.getMemberId() + "/measuerEvaluation/" + order.getOrderId();
            JSONObject o = new JSONObject();

            try {
                // The body holds "mark" as the rating, "contents" as one array entry per string in
                // remarks in list order, and "remark" as free text. For example, a rating of 5
                // with remarks [a, b] sends mark 5 and contents ["a","b"].
                o.put("mark", evaluation);

                JSONArray arry = new JSONArray();
                for (String info : remarks) {
                    arry.put(info);
                }
                o.put("contents", arry);
                o.put("remark", remark);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            HttpClientManager.postRequest(url, o.toString(), new HttpClientManager.HttpCallback() {
                @Override
                public void onResponse(String response, Headers headers) {
                    Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_EVALUATION_SUCCESS_ACTION)
                            .build());
                }

                @Override
                public void onFailure(Request request, String msg) {
                    Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_EVALUATION_FAILURE_ACTION)
                            .build());
                }
            });
        } else {
            Dispatcher.get().dispatch(MeasureAction.type(ActionsConst.MEASURE_EVALUATION_COMMIT_INFO_ERR_ACTION)
                    .build());
        }
    }

    /**
     * Parameterless overload: it only dispatches GET_ALL_MEASURE_ORDER_INFO_ACTION.
     */
    public void queryUserAllMeasureOrder() {
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.GET_ALL_MEASURE_ORDER_INFO_ACTION)
                        .build());
    }

    /**
     * For an empty member id nothing happens, and the list is not cleared either.
     */
    public void queryUserAllMeasureOrder(String memberId, List<String> cities) {
        if (!CommonMethodUtils.isEmpty(memberId)) {
            // The clear is dispatched first, so the per-city updates that follow land on an empty
            // list.
            dispatcher.dispatch(
                    MeasureAction.type(ActionsConst.MEASURE_CLEAR_ORDER_LIST_ACTION)
                            .build());

            // Earlier order-list listeners are removed before new ones are attached, so a second
            // call does not stack listeners from the first call.
            WannaFirebase.get().removeOrderQueryListener();
            // Each city gets its own listener, and each one dispatches its own MEASURE_ORDERLIST_INFO_UPDATE_ACTION list. A
            // store receiving these sees one list per city, not one merged list.
            for (final String city : cities) {
                WannaFirebase.get().getAllMeasureOrder(memberId, city, new FirebaseCallBackListener() {
                    @Override
                    public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                        if (firebaseSnapshot.getNode() == null) {
                            dispatcher.dispatch(
                                    MeasureAction.type(ActionsConst.ORDER_LIST_INFO_ERR_ACTION)
                                            .build());
                        } else {
                            Iterable<DataSnapshot> list = firebaseSnapshot.getNode().getChildren();
                            List<MeasureOrderFirebase> orders = new ArrayList<>();
                            for (DataSnapshot t : list) {
                                // The city is read from each child's grandparent key, not from the
                                // loop's city variable that this local shadows.
                                String city = t.getRef().getParent().getParent().getKey();
                                MeasureOrderFirebase order = t.getValue(MeasureOrderFirebase.class);
                                // getValue is assumed to return an order; a child that maps to
                                // null would throw here.
                                order.setCity(city);
                                orders.add(order);
                            }

                            dispatcher.dispatch(
                                    MeasureAction.type(ActionsConst.MEASURE_ORDERLIST_INFO_UPDATE_ACTION)
                                            .bundle("key_update_measure_order_list_data", orders)
                                            .build());
                        }
                    }

                    @Override
                    public void onCancelled(String s) {
                        dispatcher.dispatch(
                                MeasureAction.type(ActionsConst.ORDER_LIST_INFO_ERR_ACTION)
                                        .build());
                    }
                }, new FirebaseChildCallBackListener() {
                    @Override
                    public void onChildAdded(FirebaseSnapshot firebaseSnapshot) {
                    }

                    // A change to one order is sent as a single-order update carrying its city,
                    // taken the same way from the grandparent key.
                    @Override
                    public void onChildChanged(FirebaseSnapshot firebaseSnapshot) {
                        if (firebaseSnapshot.getNode() == null) {
                            dispatcher.dispatch(
                                    MeasureAction.type(ActionsConst.ORDER_LIST_INFO_ERR_ACTION)
                                            .build());
                        } else {
                            MeasureOrderFirebase orderFirebase = firebaseSnapshot.getNode().getValue(MeasureOrderFirebase.class);
                            orderFirebase.setCity(firebaseSnapshot.getNode().getRef().getParent().getParent().getKey());
                            dispatcher.dispatch(
                                    MeasureAction.type(ActionsConst.MEASURE_ORDER_IN_LIST_INFO_UPDATE_ACTION)
                                            .bundle("key_update_measure_order_in_list_data", orderFirebase)
                                            .build());
                        }
                    }

                    @Override
                    public void onChildRemoved(FirebaseSnapshot firebaseSnapshot) {
                    }

                    @Override
                    public void onChildMoved(FirebaseSnapshot firebaseSnapshot) {
                    }

                    @Override
                    public void onCancelled(String s) {
                        dispatcher.dispatch(
                                MeasureAction.type(ActionsConst.ORDER_LIST_INFO_ERR_ACTION)
                                        .build());
                    }
                });
            }
        }
    }

    public void queryEvaluateOrder(MeasureOrderFirebase order) {
        if (order != null)
            WannaFirebase.get().evaluateOrder(order);
    }

    /**
     * The delete action carries only the order id, captured from the order passed in, and is sent
     * when Firebase reports data; a cancelled listener sends nothing.
     */
    public void queryDelOrder(final MeasureOrderFirebase order) {
        if (order != null)
            WannaFirebase.get().delOrder(order, new FirebaseCallBackListener() {
                @Override
                public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_DEL_ORDER_IN_LIST_ACTION)
                                    .bundle("key_del_measure_order_in_list_data", order.getOrderId())
                                    .build());
                }

                @Override
                public void onCancelled(String s) {

                }
            });
    }

    public void queryOrderConfirm() {
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.MEASURE_ORDER_CONFIRM_ACTION)
                        .build());
    }


    /**
     * Resets every cached key except mMemberId, which initUser has just set, and the retry
     * request. It then tells stores to reinitialise and detaches all Firebase listeners.
     */
    private void reInit() {
        mOrderPath = "";
        mMeasurerId = "";
        mMeasurersCity = "";
        mHasCityList = false;
        mStoreCity = "";
        dispatcher.dispatch(
                MeasureAction.type(ActionsConst.MEASURE_REINIT_DATA_ACTION)
                        .build());
        WannaFirebase.get().removeAllListener();
    }


    /**
     * Steps run in order: remember the id, point WannaFirebase at the user, register the user
     * callback, then reInit. For example, calling with "42" twice in a row does the work only
     * once, unless an error has reset mMemberId in between.
     */
    private void initUser(String memberId) {
        if (!CommonMethodUtils.isEmpty(memberId) && !memberId.equals(mMemberId)) {
            mMemberId = memberId;
            WannaFirebase.get().initUser(memberId);
            setMeasureMemberDataCallBack();
            reInit();
        }
    }

    private void initOrder(String orderPath) {
        // Reached from the user callback when the member is busy. A new, non-empty path attaches
        // the order listener and tells stores to drop their old measurer data; the same path again
        // does nothing.
        if (!CommonMethodUtils.isEmpty(orderPath) && !orderPath.equals(mOrderPath)) {
            mOrderPath = orderPath;
            WannaFirebase.get().initOrderFirebase(mOrderPath);
            setMeasureOrderDataCallBack();
            dispatcher.dispatch(
                    MeasureAction.type(ActionsConst.MEASURE_REINIT_MEASURER_DATA_ACTION)
                            .build());
        }
    }

    private void initMeasurer(MeasureOrderFirebase order) {
        // Called from the order callback after it has checked the measurer id is non-empty. The
        // comparison with mMeasurerId decides whether the measurer listener is attached again.
        if (!CommonMethodUtils.isEmpty(order.getMeasurerId()) && !order.getMeasurerId().equals(mMeasurerId)) {
            WannaFirebase.get().initMeasurerFirebase(order);
            setMeasurerDataCallBack();
        }
    }

    private void initCities() {
        // The city list is fetched only once. After a successful load sets mHasCityList, later
        // calls just dispatch GET_CITY_INFO_ACTION. Only reInit clears the flag.
        if (!mHasCityList) {
            WannaFirebase.get().initCitiesFirebase();
            setCitiesDataCallBack();
        } else {
            dispatcher.dispatch(
                    MeasureAction.type(ActionsConst.GET_CITY_INFO_ACTION)
                            .build());
        }
    }

    /**
     * A null or empty city does nothing. A city equal to mStoreCity only dispatches
     * GET_STORE_INFO_ACTION; any other city attaches the store listener for that city.
     */
    private void initStore(String city) {
        if (!CommonMethodUtils.isEmpty(city)) {
            if (!city.equals(mStoreCity)) {
                WannaFirebase.get().initStoreFirebase(city);
                setStoreDataCallBack();
            } else {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.GET_STORE_INFO_ACTION)
                                .build());
            }
        }
    }

    /**
     * Same pattern as initStore, using mMeasurersCity and the measurer-list listener.
     */
    private void initMeasueres(String city) {
        if (!CommonMethodUtils.isEmpty(city)) {
            if (!city.equals(mMeasurersCity)) {
                WannaFirebase.get().initMeasurersFirebase(city);
                setMeasueresDataCallBack();
            } else {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.GET_MEASURERS_INFO_ACTION)
                                .build());
            }
        }
    }

    private void createOrder(final MeasureOrderFirebase orderFirebase, final String city) {
        // The order id is cleared before the object is serialised, so the request never carries a
        // stale id. The id from the server is set on the same object later.
        orderFirebase.setOrderId("");
        JSONObject obj = new JSONObject();
        JSONObject order = null;
        try {
            Gson gson = new Gson();
            // The order goes through Gson to a JSON string and then into an org.json object, so it
            // can be nested as "orderNode" next to "cityName" in the request body.
            String jsonOrder = gson.toJson(orderFirebase);
            order = new JSONObject(jsonOrder);

            obj.put("cityName", city);
            obj.put("orderNode", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The city is set after serialising, so it is on the local object but not in the orderNode
        // that is sent.
        orderFirebase.setCity(city);
        HttpClientManager.postRequest(InterfaceConstants.MEASURE_ORDER_CREATE, obj.toString(), new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String response, Headers headers) {
                try {
                    JSONObject object = new JSONObject(response);
                    // A response without returnData.orderId throws JSONException and is treated
                    // the same as a network failure: ORDER_INFO_ERR_ACTION is dispatched and the order path
                    // is cleared.
                    String orderId = object.getJSONObject("returnData").getString("orderId");
                    orderFirebase.setOrderId(orderId);
                    // Only after the server returns the new id is the Firebase order node
                    // initialised and the order callback registered. Updates for the new order
                    // then come through setMeasureOrderDataCallBack like those of an existing
                    // order.
                    WannaFirebase.get().initCreateOrderFirebase(orderFirebase);
                    setMeasureOrderDataCallBack();
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.ORDER_INFO_ERR_ACTION)
                                    .build());
                    mOrderPath = "";
                }
            }

            @Override
            public void onFailure(Request request, String msg) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.ORDER_INFO_ERR_ACTION)
                                .build());
                mOrderPath = "";
            }
        });
    }


    private void setMeasureMemberDataCallBack() {
        WannaFirebase.get().setUserCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                // A missing user node, an unknown member status and a cancelled listener all
                // dispatch USER_INFO_ERR_ACTION and clear mMemberId. The next queryMeasureData with the same id
                // then re-initialises instead of being ignored.
                if (firebaseSnapshot.getNode() == null) {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.USER_INFO_ERR_ACTION)
                                    .build());
                    mMemberId = "";
                } else {
                    LogUtil.i(firebaseSnapshot.getNode().toString());
                    User user = firebaseSnapshot.getNode().getValue(User.class);
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_MEMBER_INFO_GET_ACTION)
                                    .bundle("key_update_user_data", user)
                                    .build());
                    // Only the two known statuses move on: busy follows the user's order URL into
                    // initOrder, and idle only dispatches MEASURE_MEMBER_IDLE_ACTION.
                    // MEASURE_MEMBER_INFO_GET_ACTION has already been sent in both cases.
                    if (User.MEMBER_STATUS_BUZY.equals(user.getMemberStatus())) {
                        initOrder(user.getOrderUrl());
                    } else if (User.MEMBER_STATUS_IDLE.equals(user.getMemberStatus())){
                        dispatcher.dispatch(
                                MeasureAction.type(ActionsConst.MEASURE_MEMBER_IDLE_ACTION)
                                        .build());
                    } else {
                        dispatcher.dispatch(
                                MeasureAction.type(ActionsConst.USER_INFO_ERR_ACTION)
                                        .build());
                        mMemberId = "";
                    }
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.USER_INFO_ERR_ACTION)
                                .build());
                mMemberId = "";
            }
        });
    }

    private void setMeasureOrderDataCallBack() {
        WannaFirebase.get().setOrderCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                if (firebaseSnapshot.getNode() != null) {
                    // The order's city is not stored in its own data here; it is read from the
                    // node's grandparent key on every update.
                    MeasureOrderFirebase orderFirebase = firebaseSnapshot.getNode().getValue(MeasureOrderFirebase.class);
                    orderFirebase.setCity(firebaseSnapshot.getNode().getRef().getParent().getParent().getKey());
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_ORDER_INFO_UPDATE_ACTION)
                                    .bundle("key_update_order_data", orderFirebase)
                                    .build());

                    // Each order update with a non-empty measurer id goes on to initMeasurer,
                    // which decides whether to attach the measurer listener.
                    if (!CommonMethodUtils.isEmpty(orderFirebase.getMeasurerId())) {
                        initMeasurer(orderFirebase);
                    }
                } else {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.ORDER_INFO_ERR_ACTION)
                                    .build());
                    // Clearing the path lets a later busy-user update with the same order URL
                    // attach the order listener again.
                    mOrderPath = "";
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.ORDER_INFO_ERR_ACTION)
                                .build());
                mOrderPath = "";
            }
        });
    }

    /**
     * A non-null node is sent as one Measurer; a missing node or a cancellation sends
     * MEASURER_INFO_NULL_ACTION and clears mMeasurerId.
     */
    private void setMeasurerDataCallBack() {
        WannaFirebase.get().setMeasurerCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                if (firebaseSnapshot.getNode() != null) {
                    Measurer orderFirebase = firebaseSnapshot.getNode().getValue(Measurer.class);
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_MEASURER_INFO_UPDATE_ACTION)
                                    .bundle("key_update_measurer_data", orderFirebase)
                                    .build());
                } else {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURER_INFO_NULL_ACTION)
                                    .build());
                    mMeasurerId = "";
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.MEASURER_INFO_NULL_ACTION)
                                .build());
                mMeasurerId = "";
            }
        });
    }

    private void setCitiesDataCallBack() {
        WannaFirebase.get().setCityListCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                if (firebaseSnapshot.getNode() != null) {
                    // Each child is cast straight to String, so the city node is expected to hold
                    // only string values; any other type throws ClassCastException.
                    Iterable<DataSnapshot> list = firebaseSnapshot.getNode().getChildren();
                    List<String> mCityList = new ArrayList<>();
                    for (DataSnapshot t : list) {
                        mCityList.add((String) t.getValue());
                    }

                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_CITY_INFO_UPDATE_ACTION)
                                    .bundle("key_update_cities_data", mCityList)
                                    .build());
                    // The flag is set only after a successful dispatch. Error paths leave it
                    // false, so the next queryCityData asks Firebase again.
                    mHasCityList = true;
                } else {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.CITIES_INFO_ERR_ACTION)
                                    .build());
                }
            }

            @Override
            public void onCancelled(String error) {

                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.CITIES_INFO_ERR_ACTION)
                                .build());
            }
        });
    }

    private void setStoreDataCallBack() {
        WannaFirebase.get().setStoreCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                if (firebaseSnapshot.getNode() != null) {
                    // Each child becomes one MeasureStore, in the order Firebase returns them; a
                    // node with no children sends an empty list.
                    List<MeasureStore> mMeasureStoreList = new ArrayList<>();
                    Iterable<DataSnapshot> list = firebaseSnapshot.getNode().getChildren();
                    for (DataSnapshot t : list) {
                        MeasureStore measureStore = t.getValue(MeasureStore.class);
                        mMeasureStoreList.add(measureStore);
                    }
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_STORE_INFO_UPDATE_ACTION)
                                    .bundle("key_update_store_data", mMeasureStoreList)
                                    .build());
                } else {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.STORE_INFO_ERR_ACTION)
                                    .build());
                    // Clearing the city on error makes the next initStore for the same city attach
                    // the listener again instead of only dispatching the "get" action.
                    mStoreCity = "";
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.STORE_INFO_ERR_ACTION)
                                .build());
                mStoreCity = "";
            }
        });
    }

    private void setMeasueresDataCallBack() {
        WannaFirebase.get().setMeasurersCallBack(new FirebaseCallBackListener() {
            @Override
            public void onDataChange(FirebaseSnapshot firebaseSnapshot) {
                if (firebaseSnapshot.getNode() != null) {
                    // Same shape as the store callback: one Measurer per child, or an empty list
                    // when the node has no children.
                    List<Measurer> mMeasurerList = new ArrayList<>();
                    Iterable<DataSnapshot> list = firebaseSnapshot.getNode().getChildren();
                    for (DataSnapshot t : list) {
                        Measurer measurer = t.getValue(Measurer.class);
                        mMeasurerList.add(measurer);
                    }
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_MEASURERS_INFO_UPDATE_ACTION)
                                    .bundle("key_update_measurers_data", mMeasurerList)
                                    .build());
                } else {
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURERS_INFO_ERR_ACTION)
                                    .build());
                    mMeasurersCity = "";
                }
            }

            @Override
            public void onCancelled(String error) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.MEASURERS_INFO_ERR_ACTION)
                                .build());
                mMeasurersCity = "";
            }
        });
    }

    /**
     * Passes the Application to WannaFirebase.
     */
    public void initFirebase(Application wannaApp) {
        WannaFirebase.get().initFirebase(wannaApp);
    }

    public void queryUserAuth(String auth) {
        WannaFirebase.get().authUser(auth);
    }

    /**
     * The hints come from the "returnData" object of the response. A response without that key
     * sends no action at all, while malformed JSON sends MEASURE_GET_HINTS_INFO_FAILURE_ACTION.
     */
    public void queryEvaluationHints() {
        String mEvaluationHintUrl = InterfaceConstants.BASE_URL + "public/evaluationHints";
        HttpClientManager.getRequest(mEvaluationHintUrl, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (object.has("returnData")) {
                        Gson gson = new Gson();
                        EvaluationHints evaluationHints = gson.fromJson(object.getJSONObject("returnData").toString(), EvaluationHints.class);
                        dispatcher.dispatch(
                                MeasureAction.type(ActionsConst.MEASURE_EVALUATION_HINTS_LIST_UPDATE_ACTION)
                                        .bundle("key_update_evaluation_hint_list_date", evaluationHints)
                                        .build());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatcher.dispatch(
                            MeasureAction.type(ActionsConst.MEASURE_GET_HINTS_INFO_FAILURE_ACTION)
                                    .build());
                }
            }

            @Override
            public void onFailure(Request request, String msg) {
                dispatcher.dispatch(
                        MeasureAction.type(ActionsConst.MEASURE_GET_HINTS_INFO_FAILURE_ACTION)
                                .build());
            }
        });
    }

    public void queryNewCityData() {
        String url = InterfaceConstants.MEASURE_CITY_LIST;
        // Network failures dispatch nothing here, so callers get no failure action for this query.
        HttpClientManager.getRequest(url, new HttpClientManager.HttpCallback() {

            @Override
            public void onFailure(Request request, String msg) {
            }

            @Override
            public void onResponse(String response, Headers headers) {
                // Gson returns null for an empty body, and no action is sent then; the city list
                // dispatched is the bean's returnData.
                MeasureCityBean measureCityBean = new Gson().fromJson(response, MeasureCityBean.class);
                if (measureCityBean != null) {
                    dispatcher.dispatch(MeasureAction.type(ActionsConst.GET_MEASURE_CITY_LIST)
                            .bundle("get_measure_city_list_key", measureCityBean.getReturnData())
                            .build());
                }
            }
        });
    }

    public void queryNewOrder(String userName, String phoneNo, String mCityName, String memberId, String mDetailedAddress, String mCountyName) {
        // Both orderTime and appointTime are the device's current local time. Calendar months
        // count from zero, so one is added, and no field is zero-padded. For example, month index
        // 2 with minute 7 gives "3" and "7", not "03" and "07".
        Calendar c = Calendar.getInstance();
        String order_time = c.get(Calendar.YEAR) + "-" +
                (c.get(Calendar.MONTH) + 1) + "-" +
                c.get(Calendar.DATE) + " " +
                c.get(Calendar.HOUR_OF_DAY) + ":" +
                c.get(Calendar.MINUTE) + ":" +
                c.get(Calendar.SECOND);
        String appointTime = order_time;
        JSONObject object = new JSONObject();
        try {
            object.put("orderTime", order_time);
            object.put("appointTime",appointTime);
            object.put("cityXd", mCityName);
            object.put("addressDetailed", mDetailedAddress);
            object.put("phoneNo", phoneNo);
            object.put("countyXd", mCountyName);
            object.put("deleteFlag", "N");
            // The cost is always sent as 0, and the province as a single space.
            object.put("measurementCost", 0);
            object.put("orderName", userName);
            object.put("provinceXd", " ");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = InterfaceConstants.MEASURE_NEW_ORDER + memberId;
        // The URL and body are stored before sending, so queryRetryNewOrder can send exactly this
        // request again if it fails.
        mMeasureNewOrderUrl = url;
        mMeasureNewOrderBody = object;
        orderMeasure(object, url);
    }

    private void orderMeasure(JSONObject object, String url) {
        // A missing URL or body reports failure (MEASURE_MEASURE_NEW_ORDER_FAILURE_ACTION) instead of sending. This is what a retry
        // gets before any order has been built, or after cleanMeasureNewOrderData.
        if (CommonMethodUtils.isEmpty(url) || object == null) {
            dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_MEASURE_NEW_ORDER_FAILURE_ACTION)
                    .build());
            return;
        }
        LogUtil.e("url--->" + url);

        // The success result is turned back into a string and parsed by Gson as an
        // OrderResultBean, which goes out in the success action; any HTTP failure sends the
        // failure action.
        HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, url, object.toString(), new HttpRequestCallBack<Object>() {

            @Override
            public void onSuccessed(ResponseInfo<Object> responseInfo) {
                LogUtil.i(responseInfo.result.toString());
                OrderResultBean result = new Gson().fromJson(responseInfo.result.toString(), OrderResultBean.class);
                dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_MEASURE_NEW_ORDER_SUCCESS_ACTION)
                        .bundle("measure_measure_new_order_success_action_key", result)
                        .build());
            }

            @Override
            public void onFailed(HttpException error, String msg) {
                LogUtil.i("Measure Order onFailed");
                dispatcher.dispatch(MeasureAction.type(ActionsConst.MEASURE_MEASURE_NEW_ORDER_FAILURE_ACTION)
                        .build());
            }
        }, 0l);

    }

    /**
     * Setting the body to null makes a later retry fail at the check in orderMeasure instead of
     * sending again.
     */
    private void cleanMeasureNewOrderData() {
        mMeasureNewOrderUrl = "";
        mMeasureNewOrderBody = null;
    }

    /**
     * Sends the request stored by the last queryNewOrder, with its original order and appointment
     * times; nothing is rebuilt.
     */
    public void queryRetryNewOrder() {
        orderMeasure(mMeasureNewOrderBody, mMeasureNewOrderUrl);
    }

}
