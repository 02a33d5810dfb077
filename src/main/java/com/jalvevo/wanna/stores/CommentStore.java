/*
 * Caches one product's comments, with one paged list per filter tab, and fetches the next page of
 * a tab on request. Callers get the singleton through getInstance with the product ID, which
 * empties every cached list when that ID differs from the last one. A GetCommentsRequestEvent
 * passed to onEvent makes getComments work out the next page number from the size of that tab's
 * cached list and send an HTTP GET. The first response is stored and later ones are appended.
 * Success and failure both dispatch a GetCommentsCompleteEvent, after which listeners read the
 * data through getCommentsByType.
 */
package com.jalvevo.wanna.stores;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.Action;
import com.jalvevo.wanna.bean.beautyClothing.CommentsBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情评价数据存储对象
 */
public class CommentStore {

    /**
     * Filter codes sent to the server as the gradeAndImg query parameter.
     */
    public static final String COMMENTS_ALL = "0";
    public static final String COMMENTS_GOOD = "1";
    public static final String COMMENTS_NORMAL = "2";
    public static final String COMMENTS_BAD = "3";
    public static final String COMMENTS_WITH_PIC = "4";

    /**
     * Page size, sent as the rows parameter and also used to turn a cached list's length back into
     * the next page number.
     */
    public static final int rows = 20;

    /**
     * One cached response per tab; null means that tab has not loaded yet for the current goodID.
     */
    private CommentsBean all;
    private CommentsBean good;
    private CommentsBean normal;
    private CommentsBean bad;
    private CommentsBean withPic;

    private static CommentStore instance;
    private String goodID;

    /**
     * Creates the single instance on first use. On later calls with a different product ID, it
     * switches to that ID and nulls all five caches, so the next request for any tab starts again
     * at page 1. The same ID keeps the pages already loaded.
     */
    public static CommentStore getInstance(@NonNull String goodID) {

        if (instance == null) {
            instance = new CommentStore();
            instance.goodID = goodID;
        } else {
            if (!goodID.equals(instance.goodID)) {
                instance.goodID = goodID;
                instance.all = null;
                instance.good = null;
                instance.normal = null;
                instance.bad = null;
                instance.withPic = null;
            }
        }
        return instance;
    }

    /**
     * Only the event's type is used; the product ID is the one last set through getInstance, not
     * the event's goodID.
     */
    public void onEvent(GetCommentsRequestEvent action) {
        getComments(action.type);
    }

    /**
     * 获取评论
     *
     * @param type 评论类型 如：全部评论、好评等
     */
    private void getComments(int type) {

        // Stays 1 for an unknown type, which then also sends no gradeAndImg parameter.
        int pages = 1;

        Map<String, String> rp = new HashMap<>();


        switch (type) {
            case R.id.comments_all:
                if (all == null || all.getReturnData() == null) {
                    pages = 1;
                } else {
                    // Next page from the cached count. With 40 entries, 40 % 20 is 0, so the page
                    // is 40 / 20 + 1 = 3. With 45 entries, the remainder is 5, so the page is 45 /
                    // 20 + 2 = 4.
                    if (all.getReturnData().getEvaluationList().size() % rows != 0) {
                        pages = all.getReturnData().getEvaluationList().size() / rows + 2;// 加两页 其中一页为除数不为整时的部分
                    } else {
                        pages = all.getReturnData().getEvaluationList().size() / rows + 1;
                    }
                }
                rp.put("gradeAndImg", COMMENTS_ALL);
                break;
            case R.id.comments_good:
                if (good == null || good.getReturnData() == null) {
                    pages = 1;
                } else {
                    if (good.getReturnData().getEvaluationList().size() % rows != 0) {
                        pages = good.getReturnData().getEvaluationList().size() / rows + 2;
                    } else {
                        pages = good.getReturnData().getEvaluationList().size() / rows + 1;
                    }
                }
                rp.put("gradeAndImg", "3");
                break;
            case R.id.comments_normal:
                if (normal == null || normal.getReturnData() == null) {
                    pages = 1;
                } else {
                    if (normal.getReturnData().getEvaluationList().size() % rows != 0) {
                        pages = normal.getReturnData().getEvaluationList().size() / rows + 2;
                    } else {
                        pages = normal.getReturnData().getEvaluationList().size() / rows + 1;
                    }
                }
                rp.put("gradeAndImg", COMMENTS_NORMAL);
                break;
            case R.id.comments_bad:
                if (bad == null || bad.getReturnData() == null) {
                    pages = 1;
                } else {
                    if (bad.getReturnData().getEvaluationList().size() % rows != 0) {
                        pages = bad.getReturnData().getEvaluationList().size() / rows + 2;
                    } else {
                        pages = bad.getReturnData().getEvaluationList().size() / rows + 1;
                    }
                }
                rp.put("gradeAndImg", "1");
                break;
            case R.id.comments_withpic:
                if (withPic == null || withPic.getReturnData() == null) {
                    pages = 1;
                } else {
                    if (withPic.getReturnData().getEvaluationList().size() % rows != 0) {
                        pages = withPic.getReturnData().getEvaluationList().size() / rows + 2;
                    } else {
                        pages = withPic.getReturnData().getEvaluationList().size() / rows + 1;
                    }
                }
                rp.put("gradeAndImg", COMMENTS_WITH_PIC);
                break;
        }

        // Values are sent as strings, for example rows=20&page=3.
        rp.put("rows", rows + "");
        rp.put("page", pages + "");

        // Snapshot of the product this request belongs to. The callbacks compare it with the live
        // goodID field, which getInstance may change while the request is in flight.
        final String requestGoodID = goodID;

        HttpClientManager.getRequest(InterfaceConstants.GOODS_COMMENTS + goodID, rp, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                LogUtil.d("获取评价列表(type =" + type + ":" + responseString);

                // If the product changed meanwhile, the response is dropped and no event is sent.
                // Without this, comments of the old product would be stored in caches that now
                // belong to the new one.
                if (!requestGoodID.equals(goodID)) {
                    return;
                }

                // Parsed into a fresh bean each time. It either becomes the cache or only donates
                // its entries.
                CommentsBean temp = new Gson().fromJson(responseString, CommentsBean.class);

                switch (type) {
                    case R.id.comments_all:
                        // With no usable cache, the whole response becomes the cache. Otherwise
                        // only its list is appended, and only when hasList confirms the response
                        // has one. A response with null returnData leaves the cache unusable, so
                        // the next request asks for page 1 again.
                        if (all == null || all.getReturnData() == null) {
                            all = temp;
                        } else if (hasList(temp)) {
                            all.getReturnData().getEvaluationList().addAll(temp.getReturnData().getEvaluationList());
                        }
                        break;
                    case R.id.comments_good:
                        if (good == null || good.getReturnData() == null) {
                            good = temp;
                        } else if (hasList(temp)) {
                            good.getReturnData().getEvaluationList().addAll(temp.getReturnData().getEvaluationList());
                        }
                        break;
                    case R.id.comments_normal:
                        if (normal == null || normal.getReturnData() == null) {
                            normal = temp;
                        } else if (hasList(temp)) {
                            normal.getReturnData().getEvaluationList().addAll(temp.getReturnData().getEvaluationList());
                        }
                        break;
                    case R.id.comments_bad:
                        if (bad == null || bad.getReturnData() == null) {
                            bad = temp;
                        } else if (hasList(temp)) {
                            bad.getReturnData().getEvaluationList().addAll(temp.getReturnData().getEvaluationList());
                        }
                        break;
                    case R.id.comments_withpic:
                        if (withPic == null || withPic.getReturnData() == null) {
                            withPic = temp;
                        } else if (hasList(temp)) {
                            withPic.getReturnData().getEvaluationList().addAll(temp.getReturnData().getEvaluationList());
                        }
                        break;
                }
                // Carries the type so listeners can tell which tab to refresh. It is sent even
                // when the type matched no case and nothing was stored.
                GetCommentsCompleteEvent event = new GetCommentsCompleteEvent(type, goodID);
                Dispatcher.get().dispatch(event);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("获取评价失败,goodID = " + goodID + ", reason = " + failReason);
                // Failures from a product that is no longer current are also dropped silently.
                if (!requestGoodID.equals(goodID)) {
                    return;
                }
                // Dispatched on failure too, with the cache left as it was, so listeners waiting
                // on this tab still get an event.
                GetCommentsCompleteEvent event = new GetCommentsCompleteEvent(type, goodID);
                Dispatcher.get().dispatch(event);
            }
        });
    }

    /**
     * Returns the cached bean for a tab id, or null for ids outside the five tabs or for tabs not
     * yet loaded.
     */
    public CommentsBean getCommentsByType(int type) {
        switch (type) {
            case R.id.comments_all:
                return all;
            case R.id.comments_good:
                return good;
            case R.id.comments_normal:
                return normal;
            case R.id.comments_bad:
                return bad;
            case R.id.comments_withpic:
                return withPic;
            default:
                return null;
        }
    }

    /**
     * True only when the bean, its returnData and its evaluation list are all non-null. This
     * guards the addAll calls in onResponse.
     */
    private static boolean hasList(CommentsBean bean) {
        return bean != null && bean.getReturnData() != null
                && bean.getReturnData().getEvaluationList() != null;
    }

    /**
     * Request event built through bundle. It reaches this store's onEvent via the dispatcher.
     */
    public static class GetCommentsRequestEvent extends Action {
        public int type;
        public String goodID;

        public static GetCommentsRequestEvent bundle(@NonNull String good, int type) {
            return new GetCommentsRequestEvent(good, type);
        }

        private GetCommentsRequestEvent(String goodID, int type) {
            super(0, null);

            this.goodID = goodID;
            this.type = type;
        }
    }

    /**
     * Non-static inner class, so it can only be created with a CommentStore instance, as
     * onResponse does.
     */
    public class GetCommentsCompleteEvent extends Action {
        public int type;
        public String goodID;

        public GetCommentsCompleteEvent(int type, String goodID) {
            super(0, null);

            this.type = type;
            this.goodID = goodID;
        }
    }
}
