/*
 * Wraps the Firebase client in a lazily created singleton. It holds one root reference and named
 * references for a user, an order, a measurer, the city list, a city's stores and measurers, and
 * an assigned measurer, each paired with at most one value listener. Callers run initFirebase,
 * then an init method that points a reference at a path, then the matching set method, which
 * relays events as FirebaseSnapshot objects or error messages. Each init method first calls its
 * remove method. Creating, cancelling, finishing and evaluating an order also push a MeasureLog
 * entry under the city's logs node, keyed by order id.
 */
package com.jalvevo.wanna.adapter.firebase;

import android.app.Application;

import com.firebase.client.AuthData;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.jalvevo.wanna.bean.measure.MeasureLog;
import com.jalvevo.wanna.bean.measure.MeasureOrderFirebase;
import com.jalvevo.wanna.bean.measure.User;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import static com.jalvevo.wanna.constants.Constants.*;

public class WannaFirebase {
    /**
     * Set on the first call to get; all state below is shared by every caller of that instance.
     */
    private static WannaFirebase instance;
    /**
     * Root reference at FIREBASE_BASE_URL plus FIREBASE_ROOT_NODE, set only by initFirebase. Every
     * init method and several write methods dereference it, so initFirebase must run first.
     */
    private Firebase mFirebase;
    protected Firebase mUserFirebase;
    protected Firebase mOrderFirebase;
    protected Firebase mMeasurerFirebase;
    protected Firebase mCityListFirebase;
    protected Firebase mStoreFirebase;
    protected Firebase mMeasurersFirebase;

    /**
     * Parallel lists: query i goes with the value listener at index i of mOrdersValueListenerList
     * and the child listener at index i of mOrdersChildListenerList. All three are appended
     * together in getAllMeasureOrder and cleared together in removeOrderQueryListener.
     */
    private List<Query> mQueryList = new ArrayList<Query>();

    protected Firebase mAssignMeasurerFirebase;

    protected ValueEventListener mUserValueListener;
    protected ValueEventListener mOrderValueListener;
    protected ValueEventListener mMeasurerValueListener;
    protected ValueEventListener mCityListValueListener;
    protected ValueEventListener mStoreValueListener;
    protected ValueEventListener mAssignMeasurerValueListener;
    protected ValueEventListener mMeasurersValueListener;

    protected List<ValueEventListener> mOrdersValueListenerList = new ArrayList<ValueEventListener>();
    protected List<ChildEventListener> mOrdersChildListenerList = new ArrayList<ChildEventListener>();

    public static WannaFirebase get() {
        if (instance == null) {
            instance = new WannaFirebase();
        }
        return instance;
    }

    /**
     * Detaches any user listener before repointing, so the old path stops feeding the old
     * callback; setUserCallBack must follow to receive the new member's data.
     */
    public void initUser(String memberId) {
        removeUserCallBack();
        mUserFirebase = mFirebase.child(FIREBASE_USERS_NODE).child(memberId);

    }

    /**
     * Takes a full database URL rather than a path under the root; updateUserWhenOrder stores
     * order URLs in that form.
     */
    public void initOrderFirebase(String url) {
        removeOrderCallBack();
        mOrderFirebase = new Firebase(url);
    }

    /**
     * Joins FIREBASE_CITIES_NODE, the order's city, FIREBASE_MEASURERS_NODE and the measurer id
     * with slashes into one child path.
     */
    public void initMeasurerFirebase(MeasureOrderFirebase order) {
        removeMeasurerCallBack();
        mMeasurerFirebase = mFirebase.child(FIREBASE_CITIES_NODE + "/" + order.getCity() + "/" + FIREBASE_MEASURERS_NODE + "/"
                + order.getMeasurerId());
    }

    public void initCitiesFirebase() {
        removeCitiesCallBack();
        mCityListFirebase = mFirebase.child(FIREBASE_CITY_LIST_NODE);
    }

    public void initStoreFirebase(String city) {
        removeStoreCallBack();
        mStoreFirebase = mFirebase.child(FIREBASE_CITIES_NODE + "/" + city + "/" + FIREBASE_STORES_NODE);
    }

    public void initMeasurersFirebase(String city) {
        removeMeasurersCallBack();
        mMeasurersFirebase = mFirebase.child(FIREBASE_CITIES_NODE + "/" + city + "/" + FIREBASE_MEASURERS_NODE);
    }

    /**
     * push() makes a new unique child key under the city's orders node, and the key is copied into
     * the order as its id before anything is written; pushOrderData later writes the order there.
     */
    public void initCreateOrderFirebase(MeasureOrderFirebase order, String city) {
        removeOrderCallBack();
        mOrderFirebase = mFirebase.child(FIREBASE_CITIES_NODE).child(city)
                .child(FIREBASE_ORDERS_NODE).push();
        order.setOrderId(mOrderFirebase.getKey());
    }

    /**
     * Reopens an existing order from the city and id already stored in the order, instead of
     * generating a new key.
     */
    public void initCreateOrderFirebase(MeasureOrderFirebase order) {
        removeOrderCallBack();
        mOrderFirebase = mFirebase.child(FIREBASE_CITIES_NODE).child(order.getCity())
                .child(FIREBASE_ORDERS_NODE).child(order.getOrderId());
    }

    /**
     * Needs mOrderFirebase set by an init method. The city is read back from the reference's
     * grandparent key (path cities/city/orders/key) so that addLog can build its path even when
     * the order came from the two-argument initCreateOrderFirebase.
     */
    public void pushOrderData(MeasureOrderFirebase order) {
        mOrderFirebase.setValue(order);
        order.setCity(mOrderFirebase.getParent().getParent().getKey());
        addLog(order, MeasureLog.Operation.create.getIndex());

    }

    /**
     * Builds the order URL from the base URL rather than mFirebase, so no init call is needed. It
     * writes status 10001 and the cancel time to the order, returns the member to idle with an
     * empty orderUrl, then logs a cancel entry.
     */
    public void cancleOrder(MeasureOrderFirebase order) {
        Firebase orderFirebase;
        Firebase user;

        orderFirebase = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE + FIREBASE_CITIES_NODE
                + "/" + order.getCity() + "/" + FIREBASE_ORDERS_NODE + "/" + order.getOrderId());
        user = mFirebase.child(FIREBASE_USERS_NODE).child(
                order.getMemberId());

        order.setOrderStatus(10001);
        // Seconds, not milliseconds: 12,345 ms becomes 12.
        order.setOrderCancelTime(System.currentTimeMillis() / 1000);
        orderFirebase.setValue(order);
        user.child("memberStatus").setValue(User.MEMBER_STATUS_IDLE);
        user.child("orderUrl").setValue("");
        order.setCity(orderFirebase.getParent().getParent().getKey());
        addLog(order, MeasureLog.Operation.cancel.getIndex());
    }

    /**
     * Same steps as the one-argument cancleOrder, except that the log entry also carries
     * cancelReson as its addition message.
     */
    public void cancleOrder(MeasureOrderFirebase order, String cancelReson) {
        Firebase orderFirebase;
        Firebase user;

        orderFirebase = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE + FIREBASE_CITIES_NODE
                + "/" + order.getCity() + "/" + FIREBASE_ORDERS_NODE + "/" + order.getOrderId());
        user = mFirebase.child(FIREBASE_USERS_NODE).child(
                order.getMemberId());

        order.setOrderStatus(10001);
        order.setOrderCancelTime(System.currentTimeMillis() / 1000);
        orderFirebase.setValue(order);
        user.child("memberStatus").setValue(User.MEMBER_STATUS_IDLE);
        user.child("orderUrl").setValue("");
        order.setCity(orderFirebase.getParent().getParent().getKey());
        addLog(order, MeasureLog.Operation.cancel.getIndex(), cancelReson);

    }

    /**
     * Needs both mOrderFirebase and mUserFirebase to be set. The stored orderUrl is
     * FIREBASE_BASE_URL plus the order path, the form that initOrderFirebase takes to reopen the
     * order.
     */
    public void updateUserWhenOrder(User user) {
        if (user != null) {
            user.setMemberStatus(User.MEMBER_STATUS_BUZY);
            user.setOrderUrl(FIREBASE_BASE_URL + mOrderFirebase.getPath().toString());
            mUserFirebase.setValue(user);
        }
    }

    /**
     * Writes the whole user under the users node by memberId, independently of mUserFirebase; a
     * null user or empty memberId is ignored without error.
     */
    public void updateUserInfo(User user) {
        if (user != null && !CommonMethodUtils.isEmpty(user.getMemberId())) {
            Firebase ref = mFirebase.child(FIREBASE_USERS_NODE);
            ref.child(user.getMemberId()).setValue(user);
        }
    }

    /**
     * Does nothing unless an order reference is open, but then also needs mUserFirebase. Only the
     * orderStatus field is changed, to 10006, not the whole order, and addLog needs the order's
     * city and id.
     */
    public void completeOrder(MeasureOrderFirebase order) {
        if (mOrderFirebase != null) {
            mOrderFirebase.child("orderStatus").setValue(10006);
            mUserFirebase.child("memberStatus").setValue(User.MEMBER_STATUS_IDLE + "");
            mUserFirebase.child("orderUrl").setValue("");
            addLog(order, MeasureLog.Operation.finish.getIndex());
        }
    }

    public void evaluateOrder(MeasureOrderFirebase order) {
        // Addresses the order by its stored city and id, so no init call is needed; only
        // orderStatus is overwritten, with 10009, before a feedback entry is logged.
        mFirebase.child(FIREBASE_CITIES_NODE).child(order.getCity()).child(FIREBASE_ORDERS_NODE).child(order.getOrderId()).child("orderStatus").setValue(10009);
        addLog(order, MeasureLog.Operation.feedback.getIndex());
    }

    /**
     * Queries the city's orders whose memberId child equals memberId. The value listener delivers
     * the matching set once. The child listener stays attached, first reports each existing match
     * through onChildAdded, then reports later additions, changes, moves and removals. Each call
     * appends another query, so calling again without removeOrderQueryListener adds another pair
     * of listeners.
     */
    public void getAllMeasureOrder(String memberId, String city, final FirebaseCallBackListener listener, final FirebaseChildCallBackListener childListener) {
        if (null == listener || null == childListener)
            throw new IllegalArgumentException("listener must not be empty");
        Query q;
        q = mFirebase.child(FIREBASE_CITIES_NODE).child(city).child(FIREBASE_ORDERS_NODE).orderByChild("memberId").equalTo(memberId);
        mQueryList.add(q);
        ValueEventListener valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Wrapping means a missing or empty result arrives as a FirebaseSnapshot whose
                // getNode() is null.
                listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                listener.onCancelled(firebaseError.getMessage());

            }
        };
        // The client detaches a single-value listener after one delivery; it is still stored so
        // that its index lines up with the child listener's.
        q.addListenerForSingleValueEvent(valueEventListener);
        mOrdersValueListenerList.add(valueEventListener);
        ChildEventListener childListeners = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                childListener.onChildAdded(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {
                childListener.onChildChanged(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {
                childListener.onChildRemoved(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {
                childListener.onChildMoved(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                childListener.onCancelled(firebaseError.getMessage());
            }
        };
        q.addChildEventListener(childListeners);
        mOrdersChildListenerList.add(childListeners);
    }

    /**
     * The old listener is detached on every call, whether or not the path is unchanged, so one
     * listener stays attached; the return value is always false.
     */
    public boolean getAssignMeasurerData(MeasureOrderFirebase order, final FirebaseCallBackListener listener) {
        Firebase ref = mFirebase.child(FIREBASE_CITIES_NODE).child(order.getCity()).child(FIREBASE_MEASURERS_NODE).child(order.getMeasurerId());
        if (mAssignMeasurerFirebase != null
                && ref.getPath().equals(mAssignMeasurerFirebase.getPath())) {
            LogUtil.i("getAssignMeasurerData");
            mAssignMeasurerFirebase.removeEventListener(mAssignMeasurerValueListener);
        } else {
            removeAssignMeasurerListener();
        }
        // The old listener is already detached when this throws, so afterwards nothing is attached
        // to the previous path.
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        mAssignMeasurerFirebase = ref;
        mAssignMeasurerValueListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                listener.onCancelled(firebaseError.getMessage());
                // After a cancel, both fields are cleared so the next call starts from a clean
                // state.
                removeAssignMeasurerListener();
            }
        };
        mAssignMeasurerFirebase.addValueEventListener(mAssignMeasurerValueListener);
        return false;
    }

    /**
     * Removes the whole order node at a URL built from the order's city and id. On completion the
     * callback gets onDataChange(null), and firebaseError is not passed on.
     */
    public void delOrder(MeasureOrderFirebase order, final FirebaseCallBackListener listener) {
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        Firebase orderFirebase = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE + FIREBASE_CITIES_NODE
                + "/" + order.getCity() + "/" + FIREBASE_ORDERS_NODE + "/" + order.getOrderId());
        orderFirebase.removeValue(new Firebase.CompletionListener() {
            @Override
            public void onComplete(FirebaseError firebaseError, Firebase firebase) {
                listener.onDataChange(null);
            }
        });
    }

    /**
     * Each entry is pushed under logs/city/orderId, so one order's entries gather under one node
     * in push-key order, with the member id, operation index and time in seconds.
     */
    private void addLog(MeasureOrderFirebase order, int type) {
        Firebase ref = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE).child(FIREBASE_CITIES_NODE).
                child(order.getCity()).child(FIREBASE_LOGS_NODE).child(order.getOrderId()).push();
        MeasureLog log = new MeasureLog(order.getMemberId(), type, System.currentTimeMillis() / 1000);
        ref.setValue(log);
    }

    /**
     * Same path and fields as the two-argument addLog, plus the given text set as the message of
     * the log's addition object.
     */
    private void addLog(MeasureOrderFirebase order, int type, String addition) {
        Firebase ref = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE).child(FIREBASE_CITIES_NODE).
                child(order.getCity()).child(FIREBASE_LOGS_NODE).child(order.getOrderId()).push();
        MeasureLog log = new MeasureLog(order.getMemberId(), type, System.currentTimeMillis() / 1000);
        log.getAddition().setMessage(addition);
        ref.setValue(log);
    }

    /**
     * Requires initUser first. The listener is built and attached only when none exists, so a
     * later call with another callback is ignored and events keep going to the first one; to
     * switch callbacks, call removeUserCallBack, then initUser, then this again.
     */
    public void setUserCallBack(final FirebaseCallBackListener listener) {
        if (mUserFirebase == null) {
            throw new NullPointerException("User Firebase is Null");
        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mUserValueListener) {
            mUserValueListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());
                }
            };
            mUserFirebase.addValueEventListener(mUserValueListener);
        }
    }

    /**
     * Needs an order reference from initOrderFirebase or initCreateOrderFirebase. The callback
     * fires with the current value and again on every change until removeOrderCallBack.
     */
    public void setOrderCallBack(final FirebaseCallBackListener listener) {
        if (mOrderFirebase == null) {
            throw new NullPointerException("Order Firebase is Null");

        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mOrderValueListener) {
            mOrderValueListener = new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());

                }
            };
            mOrderFirebase.addValueEventListener(mOrderValueListener);
        }
    }

    /**
     * Requires initMeasurerFirebase; as with the user listener, only the first callback since the
     * last remove receives events.
     */
    public void setMeasurerCallBack(final FirebaseCallBackListener listener) {
        if (mMeasurerFirebase == null) {
            throw new NullPointerException("Measurer Firebase is Null");
        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mMeasurerValueListener) {
            mMeasurerValueListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());
                }
            };
            mMeasurerFirebase.addValueEventListener(mMeasurerValueListener);
        }
    }

    /**
     * Requires initCitiesFirebase; the whole city list node is delivered on each change.
     */
    public void setCityListCallBack(final FirebaseCallBackListener listener) {
        if (mCityListFirebase == null) {
            throw new NullPointerException("Cities Firebase is Null");
        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mCityListValueListener) {
            mCityListValueListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());
                }
            };
            mCityListFirebase.addValueEventListener(mCityListValueListener);
        }
    }

    /**
     * As in the user, order, measurer and city methods, the add is inside the null check, so
     * repeated calls attach the listener only once.
     */
    public void setStoreCallBack(final FirebaseCallBackListener listener) {
        if (mStoreFirebase == null) {
            throw new NullPointerException("Store Firebase is Null");
        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mStoreValueListener) {
            mStoreValueListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());
                }
            };
            mStoreFirebase.addValueEventListener(mStoreValueListener);
        }
    }

    /**
     * The same single add as setStoreCallBack applies here.
     */
    public void setMeasurersCallBack(final FirebaseCallBackListener listener) {
        if (mMeasurersFirebase == null) {
            throw new NullPointerException("Store Firebase is Null");
        }
        if (null == listener)
            throw new IllegalArgumentException("listener must not be empty");
        if (null == mMeasurersValueListener) {
            mMeasurersValueListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    listener.onDataChange(new FirebaseSnapshot(dataSnapshot));
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    listener.onCancelled(firebaseError.getMessage());
                }
            };
            mMeasurersFirebase.addValueEventListener(mMeasurersValueListener);
        }
    }

    /**
     * The reference and listener are cleared only when a listener is attached. When a listener was
     * attached, the reference must be set again by initUser before the next setUserCallBack.
     */
    public void removeUserCallBack() {
        if (mUserValueListener != null) {
            mUserFirebase.removeEventListener(mUserValueListener);
            mUserFirebase = null;
            mUserValueListener = null;
        }
    }

    /**
     * Also runs at the start of every order init method. When a listener was attached,
     * mOrderFirebase becomes null, so pushOrderData, updateUserWhenOrder and setOrderCallBack need
     * a fresh init, and completeOrder does nothing.
     */
    public void removeOrderCallBack() {
        if (mOrderValueListener != null) {
            mOrderFirebase.removeEventListener(mOrderValueListener);
            mOrderFirebase = null;
            mOrderValueListener = null;
        }
    }

    public void removeMeasurerCallBack() {
        if (mMeasurerValueListener != null) {
            mMeasurerFirebase.removeEventListener(mMeasurerValueListener);
            mMeasurerFirebase = null;
            mMeasurerValueListener = null;
        }
    }

    public void removeCitiesCallBack() {
        if (mCityListValueListener != null) {
            mCityListFirebase.removeEventListener(mCityListValueListener);
            mCityListFirebase = null;
            mCityListValueListener = null;
        }
    }

    public void removeStoreCallBack() {
        if (mStoreValueListener != null) {
            mStoreFirebase.removeEventListener(mStoreValueListener);
            mStoreFirebase = null;
            mStoreValueListener = null;
        }
    }

    /**
     * Called from initMeasurersFirebase and removeAllListener, with the same attached-only
     * clearing as the other remove methods.
     */
    public void removeMeasurersCallBack() {
        if (mMeasurersValueListener != null) {
            mMeasurersFirebase.removeEventListener(mMeasurersValueListener);
            mMeasurersFirebase = null;
            mMeasurersValueListener = null;
        }
    }

    /**
     * Walks the parallel lists by index and detaches both listeners of each query together, then
     * empties all three lists so that the next getAllMeasureOrder starts again at index 0.
     */
    public void removeOrderQueryListener() {
        for (int i = 0; i < mQueryList.size(); i++) {
            if (mOrdersValueListenerList.get(i) != null) {
                mQueryList.get(i).removeEventListener(mOrdersValueListenerList.get(i));
                mQueryList.get(i).removeEventListener(mOrdersChildListenerList.get(i));
            }
        }
        mQueryList.clear();
        mOrdersValueListenerList.clear();
        mOrdersChildListenerList.clear();

    }

    /**
     * Unlike the other remove methods, this checks the reference for null before detaching,
     * because getAssignMeasurerData may clear it in onCancelled.
     */
    public void removeAssignMeasurerListener() {
        if (mAssignMeasurerValueListener != null) {
            if (mAssignMeasurerFirebase != null)
                mAssignMeasurerFirebase.removeEventListener(mAssignMeasurerValueListener);
            mAssignMeasurerValueListener = null;
            mAssignMeasurerFirebase = null;
        }
    }

    /**
     * Leaves the user and city-list listeners and the order queries attached; those need
     * removeUserCallBack, removeCitiesCallBack and removeOrderQueryListener.
     */
    public void removeAllListener() {
        removeOrderCallBack();
        removeMeasurerCallBack();
        removeStoreCallBack();
        removeMeasurersCallBack();
        removeAssignMeasurerListener();
    }

    /**
     * 初始化firebase,应该在Application中进行
     */
    public void initFirebase(Application context) {
        // The Android context must be set before the first Firebase reference is built. Until this
        // runs, mFirebase is null and every method that uses it throws.
        Firebase.setAndroidContext(context);
        mFirebase = new Firebase(FIREBASE_BASE_URL + FIREBASE_ROOT_NODE);
    }

    /**
     * 进行授权
     */
    public void authUser(final String token) {
        // Watches auth state at the base URL and signs in with the custom token whenever no
        // session exists, including when the listener is first attached. The listener is never
        // removed, so a later sign-out triggers another sign-in with the same token.
        final Firebase ref = new Firebase(FIREBASE_BASE_URL);
        ref.addAuthStateListener(new Firebase.AuthStateListener() {
            @Override
            public void onAuthStateChanged(AuthData authData) {
                if (authData == null) {
                    ref.authWithCustomToken(token, null);
                }
            }
        });
    }

}
