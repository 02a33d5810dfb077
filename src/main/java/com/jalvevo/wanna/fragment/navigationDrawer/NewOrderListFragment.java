/*
 * Shows one tab of the user's order list, chosen by tag, as a paged pull-to-refresh list. Requests
 * go out through OrderActionsCreator with the member id, mPage and states[tag]. Results come back
 * as OrderStore events, which onEvent filters by tag before refreshViewWithData replaces or
 * appends rows in list, the same list the adapter reads. Page 1 is fetched when the tab first
 * becomes visible, on pull-down, on every resume after the first, and when the adapter reports a
 * status change; pull-up fetches the next page. Tapping a row either returns an order summary to a
 * chat caller or opens the order detail screen, and the adapter's share button builds a popup
 * whose link arrives later as a MicroCustomizationStore event.
 */
package com.jalvevo.wanna.fragment.navigationDrawer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.actions.OrderActionsCreator;
import com.jalvevo.wanna.activity.navigationDrawer.NewOrderDetailActivity;
import com.jalvevo.wanna.adapter.navigationDrawer.NewOrderAdapter;
import com.jalvevo.wanna.bean.GoodsBean;
import com.jalvevo.wanna.bean.MasterOrderBean;
import com.jalvevo.wanna.bean.struggler.OrdersBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.OrderStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.stores.microCustomization.MicroCustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.view.SharePopupWindow;
import com.jalvevo.wanna.view.WannaImageView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers set the tab with setTag before the first fetch, since every request and every event
 * filter reads tag.
 */
@Instrumented
public class NewOrderListFragment extends BaseFragment {

    /**
     * Root view inflated in onCreateView; the views below and the share popup's anchor are looked
     * up inside it.
     */
    private View convertView;
    private PullToRefreshListView orderList;
    private NewOrderAdapter mAdapter;
    /**
     * Rows shown by the adapter: this same list object is handed to NewOrderAdapter, so it is only
     * cleared and refilled, never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<MasterOrderBean> list = new ArrayList<MasterOrderBean>();
    private SharePopupWindow sharePopupWindow;
    private ImageView mEmptyImg;

    /**
     * 1-based page of the last request; lazyLoad and onRefresh reset it to 1, onLoadMore
     * increments it, and a failed load-more decrements it back.
     */
    private int mPage = 1;
    /**
     * True while the pending request is a first-page fetch, telling the result handlers to replace
     * the rows rather than append; onLoadMore sets it false.
     */
    private boolean isRefresh = false;

    /**
     * Tab index from 0 to 3, used both as an index into states and to pick which OrderStore events
     * this fragment handles; any other value makes states[tag] throw.
     */
    private int tag = 0;
    /**
     * Set by the first lazyLoad so that later visibility changes do not fetch again; later reloads
     * go through onRefresh.
     */
    private boolean isLoaded = false;

    // 全部
    public static final int ALL_ORDERS = 0;
    //待付款
    public static final int PAYING_ORDERS = 1;
    //待收货
    public static final int RECEIVING_ORDERS = 2;
    //待评价
    public static final int COMMENTING_ORDERS = 3;

    /**
     * Status filter sent with each request, indexed by tag; the third entry holds two codes joined
     * by a comma and is passed as one string.
     */
    private static final String[] states = {"0", "11", "31,41", "51"};

    /**
     * Counts onResume calls so the first resume, which follows creation, does not refetch.
     */
    private int mResumeCount = 0;

    public void setTag(int tag) {
        this.tag = tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_order_list, null);
        init();
        // The fragment and both stores are registered with the shared Dispatcher on each view
        // creation; register(this) is undone in onDestroy.
        Dispatcher.get().register(this);
        Dispatcher.get().register(OrderStore.get());
        Dispatcher.get().register(MicroCustomizationStore.get());
        return convertView;
    }

    /**
     * Called by the framework when this fragment's visibility hint changes; becoming visible runs
     * lazyLoad, which fetches only once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            LogUtil.d("********可视刷新数据******");
            onVisible();
        } else onInvisible();
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Only the page 1 request is sent here; the rows are filled in when the matching OrderStore
     * event reaches onEvent.
     */
    protected void lazyLoad() {
        if (!isLoaded) {
            isLoaded = true;
            mPage = 1;
            isRefresh = true;
            OrderActionsCreator.get().getOrderListData(UserAccountStore.get().getMemberId(), mPage, states[tag]);
        }
    }

    /**
     * Every resume after the first refetches page 1, for example on return from the detail screen
     * a row tap opens. Example: creation gives count 1 and no fetch, because lazyLoad does the
     * first load; coming back from detail gives count 2 and onRefresh runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        mResumeCount++;
        if (mResumeCount > 1) onRefresh();
    }

    /**
     * Each success and failure case checks tag, so events for another tab's status are ignored
     * here. A success passes the store's list for that status to refreshViewWithData.
     */
    public void onEvent(OrderStore.OrderStoreChange event) {
        switch (event.getEvent()) {
            // 查询全部订单成功
            case OrderStore.OrderStoreChange.SUCCESS_ORDER_LIST_INFO_ALL:
                if (tag == 0) {
                    LogUtil.d("接口 全部我的订单成功回调");
                    // mLoadingDialog comes from BaseFragment and is dismissed only if it is
                    // showing.
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    refreshViewWithData(OrderStore.get().getmAllOrderInfoBeans());
                }
                break;

            // 查询待付款订单成功
            case OrderStore.OrderStoreChange.SUCCESS_ORDER_LIST_INFO_PAY:
                if (tag == 1) {
                    LogUtil.d("接口 待付款我的订单成功回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    refreshViewWithData(OrderStore.get().getmPayingOrderInfoBeans());
                }
                break;

            // 查询待收货订单成功
            case OrderStore.OrderStoreChange.SUCCESS_ORDER_LIST_INFO_RECEIVE:
                if (tag == 2) {
                    LogUtil.d("接口 待收货我的订单成功回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    refreshViewWithData(OrderStore.get().getmReceivingOrderInfoBeans());
                }
                break;

            // 查询待评价订单成功
            case OrderStore.OrderStoreChange.SUCCESS_ORDER_LIST_INFO_COMMENT:
                if (tag == 3) {
                    LogUtil.d("接口 待评价我的订单成功回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    refreshViewWithData(OrderStore.get().getmCommentingOrderInfoBeans());
                }
                break;

            case OrderStore.OrderStoreChange.FAILED_ORDER_LIST_INFO_ALL:
                if (tag == 0) {
                    LogUtil.d("接口 全部我的订单失败回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    // On a failed refresh the old rows are dropped so stale data is not shown; on
                    // a failed load-more the rows already loaded stay. mPage is rolled back here,
                    // so the next load-more asks for the failed page again.
                    if (isRefresh) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mPage--;
                    }
                    // onRefreshComplete ends the pull animation whether the failed request was a
                    // refresh or a load-more.
                    orderList.onRefreshComplete();
                    // The failure reason is shown as a toast only when the store holds a non-empty
                    // one.
                    if (!CommonMethodUtils.isEmpty(OrderStore.get().getFetchOrderListInfoFailedReason())) {
                        showToast(OrderStore.get().getFetchOrderListInfoFailedReason());
                    }
                }
                break;

            // The case labelled 20 is handled only when tag is 1, with the same failure steps as
            // the other failure cases.
            case 20:
                if (tag == 1) {
                    LogUtil.d("接口 待付款我的订单失败回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    if (isRefresh) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mPage--;
                    }
                    orderList.onRefreshComplete();
                    if (!CommonMethodUtils.isEmpty(OrderStore.get().getFetchOrderListInfoFailedReason()))
                        showToast(OrderStore.get().getFetchOrderListInfoFailedReason());
                }
                break;

            case OrderStore.OrderStoreChange.FAILED_ORDER_LIST_INFO_RECEIVE:
                if (tag == 2) {
                    LogUtil.d("接口 待收货我的订单失败回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    if (isRefresh) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mPage--;
                    }
                    orderList.onRefreshComplete();
                    if (!CommonMethodUtils.isEmpty(OrderStore.get().getFetchOrderListInfoFailedReason()))
                        showToast(OrderStore.get().getFetchOrderListInfoFailedReason());
                }
                break;

            case OrderStore.OrderStoreChange.FAILED_ORDER_LIST_INFO_COMMENT:
                if (tag == 3) {
                    LogUtil.d("接口 待评价我的订单失败回调");
                    if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
                    if (isRefresh) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mPage--;
                    }
                    orderList.onRefreshComplete();
                    if (!CommonMethodUtils.isEmpty(OrderStore.get().getFetchOrderListInfoFailedReason()))
                        showToast(OrderStore.get().getFetchOrderListInfoFailedReason());
                }
                break;
        }
    }

    /**
     * On a refresh the rows are replaced, otherwise the page is appended; a null or empty page
     * adds nothing. mPage is not rolled back on success, so after an empty load-more the next one
     * asks for the page after it. Example: page 1 gives 10 rows, a load-more of page 2 gives 5,
     * and list then holds 15.
     */
    private void refreshViewWithData(List<MasterOrderBean> orderInfoList) {
        if (isRefresh) {
            list.clear();
        }
        if (orderInfoList != null && orderInfoList.size() > 0) {
            list.addAll(orderInfoList);
        }
        // The empty image is shown only when no rows remain after the merge.
        if (list != null && list.size() > 0) mEmptyImg.setVisibility(View.GONE);
        else mEmptyImg.setVisibility(View.VISIBLE);
        // Pull-up stays off until the first result arrives; from then on both directions are
        // enabled, even when the list is empty.
        orderList.setMode(PullToRefreshBase.Mode.BOTH);
        orderList.onRefreshComplete();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Row of list whose share popup is open; the adapter's shareShow sets it before
     * showSharedPopup runs, and it is read when the short link arrives.
     */
    private int tempPosition = -1;

    /**
     * Only the short-link event is handled, and only once the popup exists, which the first
     * showSharedPopup call ensures.
     */
    public void onEvent(MicroCustomizationStore.MicroCustomizationChangeEvent event) {
        switch (event.getEvent()) {
            // 分享短链接已获取
            case MicroCustomizationStore.MicroCustomizationChangeEvent.GET_SHORT_URL_SUCCESS_EVENT: {
                if (sharePopupWindow != null) {
                    // tempPosition is set in shareShow before showSharedPopup asks for the short
                    // link, so here it points at the row being shared. If event GET_SHORT_URL_SUCCESS_EVENT comes before any
                    // share, it is still -1 and list.get throws. Goods type 2 shares the fixed
                    // download page instead of the short link.
                    if ((list.get(tempPosition).getOrderList().get(0).getGoods().get(0)).getGoodsType() == 2) {
                        sharePopupWindow.setHtml(InterfaceConstants.SHARE_DOWNLOAD);
                    } else {
                        sharePopupWindow.setHtml(MicroCustomizationStore.get().getmShareShortUrl());
                    }
                }
            }
            break;
        }
    }

    /**
     * Builds and shows the share popup for the row at position from the first goods of its first
     * sub-order, so that row needs at least one sub-order with at least one goods. The short link
     * is only requested here and filled in later by onEvent; text and image are set now or, for a
     * blended image, when rendering finishes.
     */
    private void showSharedPopup(final int position) {
        MasterOrderBean bean = list.get(position);
        final String state = bean.getOrderStatus();
        // This text is used only as the constructor argument when the popup is first created; each
        // branch below sets its own text before showing.
        String summary = "收到货我太吃惊了，不管摸起来，还是看起来，都让我太满意啦，忍不住推荐给你！";
        if (sharePopupWindow == null) {
            sharePopupWindow = new SharePopupWindow(getActivity(), 0, summary);
        }
        // suitFlag becomes "1" when the first sub-order has a suit with a non-empty id, and the
        // same flag selects the component pictures for the blended image below.
        String suitFlag = "0";
        // 套装
        if (bean.getOrderList().get(0).getSuit() != null && !TextUtils.isEmpty(bean.getOrderList().get(0).getSuit().getSuitId())) {
            suitFlag = "1";
            // The short link is requested for the first goods of the first sub-order with suit
            // flag "1" or "0". The link arrives later as MicroCustomizationStore event GET_SHORT_URL_SUCCESS_EVENT, which
            // fills sharePopupWindow.
            OrderActionsCreator.get().getShortUrl(bean.getOrderList().get(0).getGoods().get(0), "1");
        } else {
            OrderActionsCreator.get().getShortUrl(bean.getOrderList().get(0).getGoods().get(0), "0");
        }

        // 实物产品
        if (list.get(position).getOrderList().get(0).getGoods().get(0).getGoodsType() == 4) {
            String url = bean.getOrderList().get(0).getGoods().get(0).getPreview().get(0);
            sharePopupWindow.setImgUrl(url);
            if ("51".equals(state))
                summary = "收到货我太吃惊了，不管摸起来，还是看起来，都让我太满意啦，忍不住推荐给你！";
            else
                summary = "发现一款感觉来头很大的好衣服，第一时间分享给你," + bean.getOrderList().get(0).getGoods().get(0).getGoodsName();
            sharePopupWindow.setContent(summary);
            // The popup is shown at the bottom of the list view, raised by the height DisplayUtil
            // reports for the bottom keys.
            VdsAgent.showAtLocation(sharePopupWindow, convertView.findViewById(R.id.order_listview), Gravity.BOTTOM, 0,
                    DisplayUtil.getBottomKeyHeight(getActivity()));
        } else {
            if ("51".equals(state)) {
                summary = "这是我自己设计的衣服，专属哦！你也来亲手打造一件吧！" + list.get(position).getOrderList().get(0).getGoods().get(0).getGoodsName()
                        + " 面料：" + list.get(position).getOrderList().get(0).getGoods().get(0).getCustomization().getMaterial().getMaterialName();
            } else {
                summary = "这是我自己设计的衣服，看看是不是很大牌！来和我一块设计！" + list.get(position).getOrderList().get(0).getGoods().get(0).getGoodsName()
                        + " 面料：" + list.get(position).getOrderList().get(0).getGoods().get(0).getCustomization().getMaterial().getMaterialName();
            }
            sharePopupWindow.setContent(summary);
            VdsAgent.showAtLocation(sharePopupWindow, convertView.findViewById(R.id.order_listview), Gravity.BOTTOM, 0,
                    DisplayUtil.getBottomKeyHeight(getActivity()));

            // This local list shadows the field of the same name for the rest of the else branch;
            // it holds picture URLs, not order rows.
            ArrayList<String> list = MicroCustomizationStore.get().getComponentUrls(bean.getOrderList().get(0).getGoods().get(0), suitFlag);
            WannaImageView tempImg = new WannaImageView(getActivity());
            // Rendering ends later through the callback, after the popup is already showing, so
            // the image is set only once onSuccess runs; onFailure does nothing. The last argument
            // is 160 dp turned into pixels with the app's screen density.
            tempImg.addPicsBlend(list, new WannaImageView.RenderPicCallback() {

                @Override
                public void onSuccess(Bitmap bitmap) {
                    Bitmap bp = BitmapFactory.decodeResource(getResources(), R.drawable.share_goods_white_bg);
                    // Pastes the blended picture onto a 150x150 white background and hands that
                    // bitmap to the popup. All three bitmaps are recycled right after
                    // setImgBitmap, which keeps its own copy.
                    Bitmap bitmap1 = Bitmap.createScaledBitmap(bp, 150, 150, false);
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 150, 150, false);
                    Canvas canvas = new Canvas(bitmap1);
                    canvas.drawBitmap(bitmap2, 0, 0, null);
                    sharePopupWindow.setImgBitmap(bitmap1);
                    bitmap2.recycle();
                    bitmap.recycle();
                    bitmap1.recycle();
                }

                @Override
                public void onFailure() {

                }
            }, DisplayUtil.dip2px(160, WannaApp.getInstance().mScreenDensity));
        }

        // Logs the final text, which by now is one of the branch texts, not the default.
        LogUtil.d("分享文案=======" + summary);
    }

    /**
     * Called from onCreateView; the adapter is built only once per fragment instance, so a
     * recreated view reuses it together with the same list.
     */
    public void init() {
        orderList = (PullToRefreshListView) convertView.findViewById(R.id.order_listview);
        mEmptyImg = (ImageView) convertView.findViewById(R.id.emptyImg);
        if (mAdapter == null) {
            // The adapter calls back into the fragment: shareShow records the row before building
            // the popup, and completeOrderData does nothing here.
            mAdapter = new NewOrderAdapter(getActivity(), list, 1111) {
                @Override
                public void shareShow(int position) {
                    tempPosition = position;
                    showSharedPopup(position);
                }

                @Override
                public void orderStatusChanged(MasterOrderBean masterOrderBean) {
                    // After an order changes status, the list is refreshed from page 1 and the
                    // result replaces the rows already shown.
                    NewOrderListFragment.this.onRefresh();
                }

                @Override
                public void completeOrderData(int position) {
                }
            };
        }
        orderList.setAdapter(mAdapter);
        orderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The SRC extra of the host activity's intent decides what a tap does.
                String source = getActivity().getIntent().getStringExtra("SRC");
                Intent mIntent = new Intent();
                if ("CHAT_INPUT".equals(source)) {
                    // position includes one leading header row of the pull-to-refresh list view,
                    // so position - 1 indexes list.
                    MasterOrderBean masterOrderBean = list.get(position - 1);
                    // For a chat caller a one-line order summary is returned with RESULT_OK and
                    // the activity closes; price and status come from the first sub-order and its
                    // first goods.
                    String text = "下单时间:" + masterOrderBean.getCreateTime()
                            + ",订单编号:" + masterOrderBean.getMasterOrderNo()
                            + ",订单金额:" + masterOrderBean.getOrderList().get(0).getGoods().get(0).getPrice()
                            + ",订单状态:" + OrdersBean.Status.setValue(masterOrderBean.getOrderList().get(0).getSubOrderStatus()).getName();
                    mIntent.putExtra("ORDER_TEXT", text);
                    getActivity().setResult(Activity.RESULT_OK, mIntent);
                    getActivity().finish();
                } else {
                    // Otherwise the whole order is passed as a Serializable extra to the detail
                    // screen; coming back from it runs onResume, which refreshes page 1.
                    mIntent.putExtra("masterOrderBean", (Serializable) list.get(position - 1));
                    mIntent.setClass(getActivity(), NewOrderDetailActivity.class);
                    startActivityForResult(mIntent, 0);
                }
            }
        });
        initPullToRefresh();
        // Starts with pull-down only; refreshViewWithData enables pull-up once a result has
        // loaded.
        orderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        orderList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
    }

    /**
     * Sets the labels and drawable of the top loading layout, used for refresh, and the bottom
     * one, used for load-more.
     */
    private void initPullToRefresh() {
        ILoadingLayout startLabels = orderList.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));

        ILoadingLayout endLabels = orderList.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
    }

    /**
     * Reloads page 1 and marks the request as a refresh so the result replaces the rows. It does
     * nothing until init has created the adapter.
     */
    public void onRefresh() {
        if (mAdapter != null) {
            mPage = 1;
            isRefresh = true;
            OrderActionsCreator.get().getOrderListData(UserAccountStore.get().getMemberId(), mPage, states[tag]);
        }
    }

    /**
     * Asks for the next page and marks it as an append; a failure handler decrements mPage again.
     * Unlike onRefresh it has no adapter check, and in this class only the pull-up listener calls
     * it.
     */
    public void onLoadMore() {
        mPage++;
        isRefresh = false;
        OrderActionsCreator.get().getOrderListData(UserAccountStore.get().getMemberId(), mPage, states[tag]);
    }

    /**
     * Undoes the register(this) made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Dispatcher.get().unregister(this);
    }

}
