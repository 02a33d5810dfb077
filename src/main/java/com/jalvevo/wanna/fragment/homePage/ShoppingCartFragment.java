/*
 * Shows the shopping cart held by ShoppingCartStore as an expandable list with a recommendation
 * grid in its footer, keeps the select-all checkbox, count and price labels in step with the
 * store, and starts checkout. While resumed it is registered with Dispatcher, which delivers
 * ShoppingCartChangeEvent objects to onEvent, and each case redraws the list, the labels or both
 * from the store's current values. Selection flows two ways: the select-all listener pushes the
 * checkbox state into the store, and the adapter's callback pulls counts and prices back out.
 * Checkout runs as a buy click, then a stock check action, and on success intentToBuy builds a
 * UnifiedPayBean from the store's checked groups and opens the order confirmation screen.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.beautyClothing.NewOrderConfirmActivity;
import com.jalvevo.wanna.adapter.homePage.ShoppingCartAdapter;
import com.jalvevo.wanna.adapter.homePage.ShoppingCartRecommendAdapter;
import com.jalvevo.wanna.bean.OrderBrandGoodsBean;
import com.jalvevo.wanna.bean.PayInfoBean;
import com.jalvevo.wanna.bean.ShopItemBean;
import com.jalvevo.wanna.bean.UnifiedPayBean;
import com.jalvevo.wanna.bean.beautyClothing.RecommendBean;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.ShoppingCartStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import android.support.v7.widget.GridLayoutManager;
import com.jalvevo.wanna.view.OnRecyclerItemClickListener;
import com.jalvevo.wanna.view.XExpandableListView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述:购物车
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fragment_shopping_cart_back_iv)
    ImageView mIvBack;
    @BindView(R.id.fragment_shopping_cart_title_tv)
    TextView mTitleTv;
    @BindView(R.id.fragment_shopping_cart_listView)
    XExpandableListView mListView;
    @BindView(R.id.fragment_shopping_cart_bottom_layout)
    LinearLayout mLayoutBottom;
    @BindView(R.id.item_no_payment_order_checkbox)
    CheckBox mCheckbox;
    @BindView(R.id.fragment_shopping_cart_buy_tv)
    TextView mBuyTv;
    @BindView(R.id.fragment_shopping_cart_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.fragment_shopping_cart_offset_price)
    TextView mTvOffsetPrice;

    /**
     * Created in initContent and null until onCreateView has run, which is why onResume and
     * onPause test it.
     */
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Payable sum of the checked items as last read from the store, at scale 2 rounded half up.
     * intentToBuy passes it on as the order total.
     */
    private BigDecimal mTotalPayment = BigDecimal.ZERO;
    /**
     * Number of checked items last read from the store. A zero blocks checkout in onClick.
     */
    private int  checkedProdCount;
    private boolean isCanBack; //是否需要该页面的返回按钮
    /**
     * Header shown only while the cart is empty. A new one is inflated each time isShowEmptyView
     * finds no orders.
     */
    private View mEmptyView;
    private boolean isEdit;
    private ShoppingCartRecommendAdapter mRecommendAdapter;

    /**
     * Owned by this fragment and shared with the recommendation adapter, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<RecommendBean> mRecommendData = new ArrayList<>();
    private RecyclerView mRecommendList;
    private View recommendView;

    public ShoppingCartFragment() {
        this(false);
    }

    /**
     * isCanBack decides in initContent whether the back arrow is shown. The no-argument form hides
     * it.
     */
    public ShoppingCartFragment(boolean isCanBack) {
        this.isCanBack = isCanBack;
    }

    /*
      购物车Content全选监听
      */
    private CompoundButton.OnCheckedChangeListener mAllCheckListener;

    /*
      判断列表中商品是否已选中
      */
    private ShoppingCartAdapter.ShoppingCartCallBack mAdapterCallBack;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initRecommendView must run before initContent, since initContent adds recommendView as
        // the list footer.
        View view = inflater.inflate(R.layout.fragment_shopping_cart, null);
        ButterKnife.bind(this, view);
        initRecommendView();
        initContent();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means this fragment does not handle store
        // events that fire while it is paused.
        Dispatcher.get().register(this);
        Dispatcher.get().register(ShoppingCartStore.get());
        if (shoppingCartAdapter != null) {
            if (shoppingCartAdapter.getmCreateSizePopupWindow() != null) {
                Dispatcher.get().register(shoppingCartAdapter.getmCreateSizePopupWindow());
            }
            if (shoppingCartAdapter.getmSizePopupWindow() != null) {
                Dispatcher.get().register(shoppingCartAdapter.getmSizePopupWindow());
            }
            // Skips the reload while a size popup from the adapter is open, and also when no
            // member token is stored. The result arrives later as GET_SHOPPING_CART_LIST_SUCCESS.
            if (!shoppingCartAdapter.isPoPupShow() && !CommonMethodUtils.isMemberTokenEmpty()) {
                ShoppingCartActionsCreator.get().getShoppingCartList();
            }
        }
    }

    private void initRecommendView() {
        recommendView = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_cart_recommend, null);
        mRecommendList = (RecyclerView) recommendView.findViewById(R.id.layout_shopping_cart_recommend_list);
        // Two columns. Clicks are handled by the touch listener below, not by the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        mRecommendList.setLayoutManager(layoutManager);
        mRecommendList.setHasFixedSize(true);
        mRecommendList.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecommendList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                // The position is read when the click happens, so it follows the current contents
                // of mRecommendData; a click while an update is pending (NO_POSITION) is ignored.
                if (vh.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                intent.putExtra("goodId", mRecommendData.get(vh.getAdapterPosition()).getGoodsUid());
                intent.putExtra("suitFlag", mRecommendData.get(vh.getAdapterPosition()).getGoodsSuiteFlag());
                startActivity(intent);
                ZhuGeIOAdapterUtil.markEnterProductDetail("购物车");
            }
        });

    }

    /**
     * 初始化Content
     */
    private void initContent() {
        if (isCanBack) {
            mIvBack.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setVisibility(View.GONE);
        }
        mIvBack.setOnClickListener(this);
        mBuyTv.setOnClickListener(this);
        // Only pull-to-refresh is enabled. Its callback just asks for the cart list again, and
        // onLoadMore does nothing.
        mListView.setPullLoadEnable(false);
        mListView.setAutoLoadMore(true);
        mListView.setPullRefreshEnable(true);
        mAllCheckListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With an empty cart the box is forced back to unchecked. Setting an unchecked box
                // to false does not fire this listener again, so there is no loop.
                if (ShoppingCartStore.get().getTotalOrderCount() == 0) {
                    mCheckbox.setChecked(false);
                } else {
                    // Order matters here: the store's checked flags are set before matchRules, and
                    // the counts and prices are read only after both, so the labels show amounts
                    // after the rules are matched.
                    ShoppingCartStore.get().setOrderAllChecked(isChecked);
                    ShoppingCartStore.get().matchRules();
                    shoppingCartAdapter.notifyDataSetChanged();
                    checkedProdCount = ShoppingCartStore.get().getSubmitCount();
                    // For example, a store payment of 12.345 becomes 12.35 here.
                    mTotalPayment = ShoppingCartStore.get().getSubmitCartPayment().setScale(2, BigDecimal.ROUND_HALF_UP);
                    mBuyTv.setText("结算（" + checkedProdCount + "）");
                    if (ShoppingCartStore.get().getOffSetPrice().compareTo(BigDecimal.ZERO) > 0) {
                        mTvOffsetPrice.setText("已优惠-" + ShoppingCartStore.get().getOffSetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        mTvOffsetPrice.setText("");
                    }
                    mTvTotalPrice.setText("合计:" + mTotalPayment.toString());
                }
            }
        };

        mAdapterCallBack = new ShoppingCartAdapter.ShoppingCartCallBack() {
            @Override
            @SuppressLint("SetTextI18n")
            public void upDatePrice() {
                checkedProdCount = ShoppingCartStore.get().getSubmitCount();//判断是否有勾选的商品
                // The listener is detached while the box is set from the store, so syncing it does
                // not run mAllCheckListener and overwrite every item's checked state.
                mCheckbox.setOnCheckedChangeListener(null);
                // Select-all is shown only when every order is checked and there is at least one.
                // For example, 3 of 3 checks it, while 2 of 3 or 0 of 0 clears it.
                if (checkedProdCount == ShoppingCartStore.get().getTotalOrderCount() && checkedProdCount != 0) {
                    mCheckbox.setChecked(true);
                } else {
                    mCheckbox.setChecked(false);
                }
                mCheckbox.setOnCheckedChangeListener(mAllCheckListener);

                mTotalPayment = ShoppingCartStore.get().getSubmitCartPayment().setScale(2, BigDecimal.ROUND_HALF_UP);
                mBuyTv.setText("结算（" + checkedProdCount + "）");
                if (ShoppingCartStore.get().getOffSetPrice().compareTo(BigDecimal.ZERO) > 0) {
                    mTvOffsetPrice.setText("已优惠-" + ShoppingCartStore.get().getOffSetPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    mTvOffsetPrice.setText("");
                }
                mTvTotalPrice.setText("合计:" + mTotalPayment.toString());
                LogUtil.d("shoppingcart---total = " + ShoppingCartStore.get().getTotalOrderCount());
                // The title count is refreshed here as well, so a delete that ends in this
                // callback also updates it.
                mTitleTv.setText("购物车(" + ShoppingCartStore.get().getTotalOrderCount() + ")");
            }
        };

        // The adapter is given the callback to call back into, and onEvent also calls it directly
        // after a delete.
        shoppingCartAdapter = new ShoppingCartAdapter(mActivity, mListView, mAdapterCallBack);
        // The footer is added before setAdapter, so the recommendation grid sits below the last
        // group.
        mListView.addFooterView(recommendView);
        mListView.setAdapter(shoppingCartAdapter);

        mListView.setXListViewListener(new XExpandableListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                ShoppingCartActionsCreator.get().getShoppingCartList();
            }

            @Override
            public void onLoadMore() {
            }
        });

        mCheckbox.setOnCheckedChangeListener(mAllCheckListener);
    }


    /**
     * Called by Dispatcher for store events while the fragment is registered. Every case reads its
     * data from ShoppingCartStore rather than from the event.
     */
    public void onEvent(ShoppingCartStore.ShoppingCartChangeEvent event) {
        switch (event.getEvent()) {
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_SHOPPING_CART_LIST_SUCCESS:
                upDateList();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.EDIT_SHOPPING_CART_SUCCESS:
                shoppingCartAdapter.notifyDataSetChanged();
                break;
            // After a delete, the empty header and bottom bar are redone first, then the list,
            // then counts and prices through the same callback the adapter uses.
            case ShoppingCartStore.ShoppingCartChangeEvent.DELETE_SHOPPING_CART_ITEM_SUCCESS:
                isShowEmptyView();
                shoppingCartAdapter.notifyDataSetChanged();
                mAdapterCallBack.upDatePrice();
                break;
            // The loading dialog shown by the buy click is closed on both stock outcomes, and only
            // success continues to intentToBuy.
            case ShoppingCartStore.ShoppingCartChangeEvent.CHECK_STOCK_SUCCESS:
                mLoadingDialog.dismiss();
                intentToBuy();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_SHOPPING_CART_LIST_FAILED:
                shoppingCartAdapter.notifyDataSetChanged();
                // The error toast is skipped while the fragment is hidden, but the refresh
                // indicator is still stopped.
                if (!isHidden()) {
                    showToast(ShoppingCartStore.get().getGetShoppingCartListErrReason());
                }
                mListView.stopRefresh();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.GET_RECOMMEND_LIST_SUCCESS:
                upDateRecommendList();
                break;
            // After a failed edit the cart list is fetched again, so the list is rebuilt from a
            // fresh result.
            case ShoppingCartStore.ShoppingCartChangeEvent.EDIT_SHOPPING_CART_FAILED:
                showToast(ShoppingCartStore.get().getEditFailedReason());
                ShoppingCartActionsCreator.get().getShoppingCartList();
                break;
            case ShoppingCartStore.ShoppingCartChangeEvent.DELETE_SHOPPING_CART_FAILED:
                showToast(ShoppingCartStore.get().getDeleteFailedReason());
                break;
            // A failed stock check also reloads the cart list.
            case ShoppingCartStore.ShoppingCartChangeEvent.CHECK_STOCK_FAILED:
                mLoadingDialog.dismiss();
                Toast.makeText(mContext, ShoppingCartStore.get().getCheckStockFailReason(), Toast.LENGTH_SHORT).show();
                showToast(ShoppingCartStore.get().getCheckStockFailReason());
                ShoppingCartActionsCreator.get().getShoppingCartList();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void upDateList() {
        // Full redraw after a fresh cart list: the title, the empty state, the list contents, and
        // every group expanded.
        mTitleTv.setText("购物车(" + ShoppingCartStore.get().getTotalOrderCount() + ")");
        isShowEmptyView();
        shoppingCartAdapter.notifyDataSetChanged();
        mListView.stopRefresh();
        //展开列表
        for (int i = 0; i < shoppingCartAdapter.getGroupCount(); i++) {
            mListView.expandGroup(i);
        }

        //判断底部是否显示
        boolean isAllValid = true;
        // The bar stays hidden only when no shop has isValid equal to 0, and one such shop shows
        // it. This overrides the visibility isShowEmptyView set above.
        for (int i = 0; i < ShoppingCartStore.get().getListShop().size(); i++) {
            if (ShoppingCartStore.get().getListShop().get(i).getIsValid() == 0) {
                isAllValid = false;
            }
        }
        if (isAllValid) {
            mLayoutBottom.setVisibility(View.GONE);
        } else {
            mLayoutBottom.setVisibility(View.VISIBLE);
        }

        //取消全选
        mCheckbox.setChecked(false);
        // The select-all reset above runs with mAllCheckListener attached, so a checked box also
        // unchecks the store's items. The checked order list is then emptied before the count and
        // payment are read.
        ShoppingCartStore.get().getCheckedOrderList().clear();
        checkedProdCount = ShoppingCartStore.get().getSubmitCount();
        mTotalPayment = ShoppingCartStore.get().getSubmitCartPayment().setScale(2, BigDecimal.ROUND_HALF_UP);
        mBuyTv.setText("结算（" + checkedProdCount + "）");
        mTvTotalPrice.setText("合计:" + mTotalPayment.toString());
        // The discount label is cleared outright instead of being read from the store.
        mTvOffsetPrice.setText("");
    }

    /**
     * Shows the empty header and hides the bottom bar when the store has no orders, and otherwise
     * removes the header and shows the bar. An already checked select-all box is then unchecked,
     * which goes through mAllCheckListener.
     */
    private void isShowEmptyView() {
        if (ShoppingCartStore.get().getTotalOrderCount() == 0) {
            mLayoutBottom.setVisibility(View.GONE);
            mListView.removeHeaderView(mEmptyView);//避免头布局加入重复
            mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_cart_empty_view, null);
            mListView.addHeaderView(mEmptyView);
        } else {
            mLayoutBottom.setVisibility(View.VISIBLE);
            mListView.removeHeaderView(mEmptyView);
        }
        if (mCheckbox.isChecked()) {
            mCheckbox.setChecked(false);
        }

    }


    /**
     * Copies the store's recommendations into mRecommendData. The adapter is created on the first
     * result, and later results only notify it.
     */
    private void upDateRecommendList() {
        mRecommendData.clear();
        mRecommendData.addAll(ShoppingCartStore.get().getRecommendList());
        if (mRecommendAdapter == null) {
            mRecommendAdapter = new ShoppingCartRecommendAdapter(mRecommendData, mContext);
            mRecommendList.setAdapter(mRecommendAdapter);
        } else {
            mRecommendAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_shopping_cart_back_iv:
                mActivity.finish();
                break;
            case R.id.fragment_shopping_cart_buy_tv:
                // Rapid repeat taps, as judged by isFastDoubleClick, are ignored.
                if (!CommonMethodUtils.isFastDoubleClick()) {
                    // Checkout is refused while isEditComplete() returns true, and also when no
                    // items are counted as checked.
                    if (ShoppingCartStore.get().isEditComplete()) {
                        showToast("请完成编辑后结算");
                    } else {
                        if (checkedProdCount == 0) {
                            showToast("您还没有选择商品");
                        } else {//订单准备
                            // The dialog stays up until onEvent receives CHECK_STOCK_SUCCESS or
                            // CHECK_STOCK_FAILED.
                            mLoadingDialog.show();
                            ShoppingCartActionsCreator.get().checkStock();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Builds one PayInfoBean for each checked group whose isValid is not 1, listing that group's
     * checked items, then passes the whole bean to NewOrderConfirmActivity.
     */
    private void intentToBuy() {
        LogUtil.d("shoppingCart--intentToBuy");
        UnifiedPayBean unifiedPayBean = new UnifiedPayBean();
        // The total is the rounded mTotalPayment from the last price update, not a sum of the
        // store entries built below.
        unifiedPayBean.setTotalPrice(mTotalPayment);
        List<PayInfoBean> payInfos = new ArrayList<>();
        for (int i = 0; i < ShoppingCartStore.get().getCheckedOrderList().size(); i++) {
            ShopItemBean shoppingCartItemGroupBeanDTO = ShoppingCartStore.get().getCheckedOrderList().get(i);
            PayInfoBean payInfoBean = new PayInfoBean();
            StringBuilder shopIdBuilder = new StringBuilder();
            List<OrderBrandGoodsBean> orderBrandGoodsBeen = new ArrayList<>();
            BigDecimal storeTotal = BigDecimal.ZERO;
            if (ShoppingCartStore.get().getCheckedOrderList().get(i).getIsValid() != 1) {
                for (int j = 0; j < shoppingCartItemGroupBeanDTO.getShoppingCartItemDetail().size(); j++) {
                    ShopItemBean.ShoppingCartItemDetailBean shoppingCartItemDetailBean = shoppingCartItemGroupBeanDTO.getShoppingCartItemDetail().get(j);
                    if (shoppingCartItemDetailBean.isOrderChecked()) {
                        OrderBrandGoodsBean orderBrandGoodsBean = new OrderBrandGoodsBean();
                        // Ids are joined with commas, and the trailing comma is removed after the
                        // loop. For example, items 12 and 15 give "12,15".
                        shopIdBuilder.append(shoppingCartItemDetailBean.getShoppingCartItemId());
                        shopIdBuilder.append(",");
                        orderBrandGoodsBean.setSuit(shoppingCartItemDetailBean.getSuit());
                        orderBrandGoodsBean.setGoods(shoppingCartItemDetailBean.getGoods());
                        orderBrandGoodsBeen.add(orderBrandGoodsBean);
                        storeTotal = storeTotal.add(ShoppingCartStore.get().getItemProductPrice(shoppingCartItemDetailBean));
                    }
                }
                // Guards the delete for a group with no checked items, whose id string stays
                // empty.
                if (shopIdBuilder.length() > 0) {
                    shopIdBuilder.deleteCharAt(shopIdBuilder.length() - 1);
                }
                payInfoBean.setPreferentialBeanList(shoppingCartItemGroupBeanDTO.getPreferentialList());
                payInfoBean.setShoppingCartItemId(shopIdBuilder.toString());
                // Each store entry is given the sum of its own checked items, less its 满减 for the payable sum.
                BigDecimal storePay = storeTotal;
                // Each preferential entry takes its price times getTimes() off the total. For
                // example, storeTotal 200 with one entry of price 20 and times 2 gives 160. A null
                // list leaves storePay equal to storeTotal.
                for (int k = 0; shoppingCartItemGroupBeanDTO.getPreferentialList() != null && k < shoppingCartItemGroupBeanDTO.getPreferentialList().size(); k++) {
                    storePay = storePay.subtract(shoppingCartItemGroupBeanDTO.getPreferentialList().get(k).getPrice().multiply(shoppingCartItemGroupBeanDTO.getPreferentialList().get(k).getTimes()));
                }
                payInfoBean.setStorePayTotalPrice(storePay);
                payInfoBean.setStoreTotalPrice(storeTotal);
                payInfoBean.setBrandList(orderBrandGoodsBeen);
                payInfos.add(payInfoBean);
            }
        }
        unifiedPayBean.setPayInfoItem(payInfos);
        Intent intent = new Intent(mContext, NewOrderConfirmActivity.class);
        intent.putExtra("unifiedPayBean", unifiedPayBean);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the fragment and the popups are unregistered here. ShoppingCartStore, registered in
        // onResume, stays registered.
        Dispatcher.get().unregister(this);
        if (shoppingCartAdapter != null) {
            if (shoppingCartAdapter.getmCreateSizePopupWindow() != null) {
                Dispatcher.get().unregister(shoppingCartAdapter.getmCreateSizePopupWindow());
            }
            if (shoppingCartAdapter.getmSizePopupWindow() != null) {
                Dispatcher.get().unregister(shoppingCartAdapter.getmSizePopupWindow());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
