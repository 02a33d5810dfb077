/*
 * Shows a pull-to-refresh grid of goods, fetched page by page from a search endpoint, with a sort
 * bar and a popup filter built from labels downloaded at start. onCreate starts the filter-label
 * request, builds the views, then reads categoryId, isSuit and keyword from the intent and loads
 * the first page. Sort buttons, the filter's confirm button and pull-down each clear the grid and
 * reload; pull-up appends the next page until an empty page arrives. Filter tags narrow each
 * other's options and collect chosen names in keywordTemp, which refreshSearchResult appends to
 * keyword. Only the response to the newest search request is applied.
 */
package com.jalvevo.wanna.activity.beautyClothing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Request;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.TitleBarActivity;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.beautyClothing.TagAdapter;
import com.jalvevo.wanna.bean.beautyClothing.FilterBean;
import com.jalvevo.wanna.bean.beautyClothing.SearchResultBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpClientManager;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import com.jalvevo.wanna.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 商品列表
 */
@Instrumented
public class ShowByLabelActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Sent as the sortFlag query parameter. The two price values also serve as the tag on
     * orderByPrice that records the current price direction.
     */
    public static final String PRICE_ASCENDING = "price_ascending"; // 价格升序
    public static final String PRICE_DECENDING = "price_decending"; // 价格降序
    public static final String COMMENTS = "comments"; // 评论降序
    public static final String QUANTITY = "quantity"; // 销售量降序

    /**
     * Filled through the generated ViewBinder, which requires every one of these ids to exist in
     * the layout.
     */
    @BindView(R.id.order_by_price) LinearLayout orderByPrice;
    @BindView(R.id.order_by_sale) LinearLayout orderBySale;
    @BindView(R.id.order_by_comment) LinearLayout orderByComment;

    @BindView(R.id.order_by_price_icon) ImageView orderByPriceIcon;
    @BindView(R.id.order_by_sale_icon) ImageView orderBySaleIcon;
    @BindView(R.id.order_by_comment_icon) ImageView orderByCommentIcon;

    @BindView(R.id.order_by_price_text) TextView orderByPriceText;
    @BindView(R.id.order_by_sale_text) TextView orderBySaleText;
    @BindView(R.id.order_by_comment_text) TextView orderByCommentText;

    /**
     * Vertical container inside the popup. The brand and category sections are added to it first,
     * and FilterTagAdapter.onSelect later appends attribute sections at its end.
     */
    private LinearLayout root;
    private View emptyView, popWindowView;
    private PopupWindow popupWindow;

    private PullToRefreshGridView mList;
    /**
     * Stay null when the filter data has no brand or no category group, which is why
     * FilterTagAdapter checks them before use.
     */
    private TagLayout brandLayout, categoryLayout;

    private SearchResultAdapter mAdapter;

    /**
     * Intent values read in bindData. A non-empty categoryId switches searching from the keyword
     * query to the category query.
     */
    private String categoryId;
    private String isSuit;
    private String keyword;
    /**
     * Names of the filter tags chosen so far, each with a leading underscore. It starts empty in
     * initData.
     */
    private String keywordTemp;
    /**
     * True when the last page returned at least one row. Pull-up loads another page only while
     * this is true.
     */
    private boolean searchMore;
    /**
     * Current sortFlag. It is null until a sort button is pressed, and while null no sortFlag is
     * sent.
     */
    private String extraCondition;
    /**
     * Filter labels from the server. Set only when that request succeeds; initPopWindow and both
     * tag adapters read it afterwards.
     */
    private FilterBean bean;
    /**
     * Counts search requests. Each request keeps its own number so that older responses can be
     * recognised and dropped.
     */
    private int searchRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter request goes out first and completes later. initView must come before
        // bindData, because the first search reads mAdapter and mList.
        initData();
        initView();
        bindData();
    }

    private void bindData() {
        categoryId = getIntent().getStringExtra("categoryId");
        isSuit = getIntent().getStringExtra("isSuit");
        keyword = getIntent().getStringExtra("keyword");
        refreshSearchResult();
    }

    private void initData() {
        keywordTemp = "";
        // On success, the filter popup is built and the title bar's right button is wired to open
        // it. On failure, no popup exists and only a toast is shown.
        HttpClientManager.getRequest(InterfaceConstants.GET_FILTER_LABELS, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                bean = new Gson().fromJson(responseString, FilterBean.class);
                bean.setSelectAttribute("");
                initPopWindow();
                setOnRightClickListener(ShowByLabelActivity.this);
                // The right entry is made visible only here, once the popup content exists.
                setRightVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, String failReason) {
                LogUtil.d("获取筛选条件失败:" + failReason);
                showToast(failReason);
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_show_by_label);

        mList = (PullToRefreshGridView) findViewById(R.id.show_by_label_list);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "商品列表";
        }
        setTitle(title);
        setOnLeftClickListener(this);
        // Empties the title bar's right area and adds the icon layout in its place, starting as
        // GONE.
        RelativeLayout temp = getRightLayout();
        temp.removeAllViews();
        View rightView = LayoutInflater.from(mContext).inflate(R.layout.icon_titlebar_right_with_icon, temp, false);
        rightView.setVisibility(View.GONE);
        temp.addView(rightView);

        initPullToRefresh();

        // The adapter wraps the list that searches append to. Clearing that list before
        // refreshSearchResult makes the next request ask for page 1.
        mAdapter = new SearchResultAdapter(mContext, new ArrayList<SearchResultBean.Rows>());
        mList.setAdapter(mAdapter);
        orderByComment.setOnClickListener(this);
        orderBySale.setOnClickListener(this);
        orderByPrice.setOnClickListener(this);
        // Inflated once here, but attached as the grid's empty view only when a search response
        // arrives.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, null);
    }

    private void initPullToRefresh() {
        // 上下拉刷新事件监听
        ILoadingLayout startLabels = mList.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在载入...");
        startLabels.setReleaseLabel("放开刷新...");
        startLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
        ILoadingLayout endLabels = mList.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载...");
        endLabels.setRefreshingLabel("正在载入...");
        endLabels.setReleaseLabel("放开加载...");
        endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
        mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // 下拉
                mAdapter.getDatas().clear();
                refreshSearchResult();
                ILoadingLayout endLabels = mList.getLoadingLayoutProxy(false, true);
                endLabels.setPullLabel("上拉加载...");
                endLabels.setRefreshingLabel("正在载入...");
                endLabels.setReleaseLabel("放开加载...");
                endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
                // Ends the pull gesture at once; the request keeps running, and its response fills
                // the grid later.
                mList.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // 上拉
                if (searchMore) {
                    refreshSearchResult();
                } else {
                    // 没有更多数据
                    ILoadingLayout endLabels = mList.getLoadingLayoutProxy(false, true);
                    endLabels.setPullLabel("没有更多结果了");
                    endLabels.setRefreshingLabel("没有更多结果了");
                    endLabels.setReleaseLabel("没有更多结果了");
                    endLabels.setLoadingDrawable(getResources().getDrawable(R.drawable.image_loading));
                    mList.onRefreshComplete();
                }
            }
        });
    }

    private void getSearchResult(@Nullable String categoryId, @Nullable String isSuit, @Nullable String conditions) {
        // Page number derived from the rows already shown, at 20 per page. 0 rows gives page 1,
        // and 40 rows gives 40/20+1 = 3. A partial page such as 45 rows gives 45/20+2 = 4.
        final int pages;
        if (mAdapter.getCount() % 20 != 0) {
            pages = mAdapter.getCount() / 20 + 2;
        } else {
            pages = mAdapter.getCount() / 20 + 1;
        }
        LinkedHashMap<String, String> condition = new LinkedHashMap<>();
        // A non-empty categoryId sends categoryId and isSuit, even if isSuit is null. Otherwise
        // only the conditions text is sent.
        if (!TextUtils.isEmpty(categoryId)) {
            // 筛选进入
            condition.put("categoryId", categoryId);
            condition.put("isSuit", isSuit);
        } else {
            // 搜索框进入
            condition.put("conditions", conditions);
        }
        condition.put("rows", "20");
        condition.put("page", pages + "");
        if (!TextUtils.isEmpty(extraCondition)) {
            condition.put("sortFlag", extraCondition);
        }
        LogUtil.e("搜索===" + condition);
        // Incremented before sending. The callback's captured requestId therefore equals
        // searchRequestId only if no newer search started in between.
        final int requestId = ++searchRequestId;
        HttpClientManager.getRequest(InterfaceConstants.SEARCH_RESULT, condition, new HttpClientManager.HttpCallback() {
            @Override
            public void onResponse(String responseString, Headers headers) {
                // Only the latest request's response is applied.
                if (requestId != searchRequestId) {
                    return;
                }
                LogUtil.e("搜索===" + InterfaceConstants.SEARCH_RESULT);
                LogUtil.e("搜索===" + responseString);
                SearchResultBean bean = new Gson().fromJson(responseString, SearchResultBean.class);
                // Rows are appended, never replaced. Callers that want a fresh list clear
                // getDatas() before searching.
                if (bean.getReturnData().getRows().size() != 0) {
                    mAdapter.getDatas().addAll(bean.getReturnData().getRows());
                }
                mAdapter.notifyDataSetChanged();
                // An empty page turns off further pull-up loading until a new search finds rows.
                searchMore = (bean.getReturnData().getRows().size() != 0);
                // The empty view is attached only once a response exists, so it stands in for a
                // grid that stays empty after loading.
                mList.setEmptyView(emptyView);
                mList.onRefreshComplete();
            }

            @Override
            public void onFailure(Request request, String failReason) {
                // A failed request still ends the refresh gesture. searchMore and the shown rows
                // stay as they were.
                mList.onRefreshComplete();
                showToast(failReason);
                LogUtil.d("搜索商品失败: keyword = " + keyword + ", pages = " + pages);
            }
        });
    }

    private void initPopWindow() {
        // Called once, from the filter-label response. The view built here is reused by every
        // PopupWindow that showPopWindow creates.
        popWindowView = LayoutInflater.from(mContext).inflate(R.layout.pop_window_show_by_label, null);
        root = (LinearLayout) popWindowView.findViewById(R.id.root_view);

        ImageView close = (ImageView) popWindowView.findViewById(R.id.img_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Each section is a heading followed by its tag row. A section is added only when the
        // server sent that group.
        if (bean.getReturnData().getBrand() != null) {
            LabelView brandLabel = new LabelView(bean.getReturnData().getBrand());
            root.addView(brandLabel);
            // The adapter starts from a copy of the server's brand list.
            FilterTagAdapter adapter = new FilterTagAdapter(new ArrayList<>(bean.getReturnData().getBrand().getBrandValue()));
            brandLayout = new TagLayout(adapter);
            root.addView(brandLayout);
            // A tag whose Chinese name equals the keyword is selected in advance, and its whole
            // section is hidden. Selecting it also prepends an underscore and the name to
            // keywordTemp. categoryLayout is still null while this loop runs, so the category
            // narrowing in onSelect is skipped.
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                if (adapter.getDatas().get(i).getNameCHN().equals(keyword)) {
                    adapter.onSelect(null, brandLayout.getChildAt(i), i);
                    brandLabel.setVisibility(View.GONE);
                    brandLayout.setVisibility(View.GONE);
                }
            }
        }
        if (bean.getReturnData().getGoodsCategory() != null) {
            LabelView categoryLabel = new LabelView(bean.getReturnData().getGoodsCategory());
            root.addView(categoryLabel);
            FilterTagAdapter adapter = new FilterTagAdapter(new ArrayList<>(bean.getReturnData().getGoodsCategory().getGoodsCategoryValue()));
            categoryLayout = new TagLayout(adapter);
            root.addView(categoryLayout);
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                // Same preselection for categories. brandLayout is already set here, so a match
                // also narrows the brand tags and appends that category's attribute sections.
                if (adapter.getDatas().get(i).getNameCHN().equals(keyword)) {
                    adapter.onSelect(null, categoryLayout.getChildAt(i), i);
                    categoryLabel.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);
                }
            }
        }

        TextView confirmBtn = (TextView) popWindowView.findViewById(R.id.popwindow_confirm_btn);
        // Routed to onClick, which clears the grid, searches with the chosen tags and closes the
        // popup.
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_layout_left:
                finish();
                break;
            case R.id.order_by_comment:
                // Comment and sales sorting have one direction each. The other two buttons get
                // unselected icons and gray text.
                extraCondition = COMMENTS;
                orderByCommentIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_ascending));
                orderBySaleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected_single));
                orderByPriceIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected));
                orderByCommentText.setTextColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
                orderByPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                orderBySaleText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                // Clearing before searching restarts paging at page 1 with the new sortFlag.
                mAdapter.getDatas().clear();
                refreshSearchResult();
                break;
            case R.id.order_by_price:
                // The tag holds the current price direction. Null (never pressed) or ascending
                // both lead to descending, and descending leads to ascending. Three presses give
                // descending, ascending, descending.
                String sort = (String) orderByPrice.getTag();
                if (PRICE_ASCENDING.equals(sort)) {
                    sort = PRICE_DECENDING;
                    orderByPrice.setTag(sort);
                    orderByPriceIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_select_decending));
                    extraCondition = PRICE_DECENDING;
                } else if (PRICE_DECENDING.equals(sort)) {
                    sort = PRICE_ASCENDING;
                    orderByPrice.setTag(sort);
                    orderByPriceIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_select_ascending));
                    extraCondition = PRICE_ASCENDING;
                } else {
                    // 首次点击按降序
                    sort = PRICE_DECENDING;
                    orderByPrice.setTag(sort);
                    orderByPriceIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_select_decending));
                    extraCondition = PRICE_DECENDING;
                }
                orderByCommentText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                orderByPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
                orderBySaleText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                orderByCommentIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected_single));
                orderBySaleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected_single));
                mAdapter.getDatas().clear();
                refreshSearchResult();
                break;
            case R.id.order_by_sale:
                extraCondition = QUANTITY;
                orderByCommentIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected_single));
                orderBySaleIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_ascending));
                orderByPriceIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_show_no_selected));
                orderByCommentText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                orderByPriceText.setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
                orderBySaleText.setTextColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
                mAdapter.getDatas().clear();
                refreshSearchResult();
                break;
            case R.id.popwindow_confirm_btn:
                // keywordTemp already holds the chosen tag names, so applying the filter only
                // needs a fresh first page.
                mAdapter.getDatas().clear();
                refreshSearchResult();
                popupWindow.dismiss();
                break;
            case R.id.actionbar_layout_right:
                // 打开筛选，关闭时再显示右键
                setRightVisibility(View.GONE);
                showPopWindow(v);
                break;
        }
    }

    private void refreshSearchResult() {
        // A category id chooses the category query. Otherwise the search keyword is used, with the
        // names of the tags chosen in the filter after it (keywordTemp, e.g. "衬衫_休闲").
        if (!TextUtils.isEmpty(categoryId)) {
            getSearchResult(categoryId, isSuit, null);
        } else {
            getSearchResult(null, null, keyword + keywordTemp);
        }
    }

    private void showPopWindow(View v) {
        // A new window is built on each opening around the same popWindowView, filling the screen.
        // The true flag makes it focusable so it takes touch and key input.
        popupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setRightVisibility(View.VISIBLE);
            }
        });
        // Returning false passes every touch on to the popup as usual; the interceptor only logs.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtil.d("onTouch : ");
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_action_nothing));
        // Anchored to the top and shifted down by the status bar height, so the popup starts below
        // the status bar.
        popupWindow.showAtLocation(v, Gravity.TOP, 0, WannaApp.getInstance().getStatusBarHeight());
    }

    class TagLayout extends TagFlowLayout {
        /**
         * Full-width row, as tall as its tags, with a divider color and background. The flex
         * settings below are passed straight to TagFlowLayout.
         */
        public TagLayout(FilterTagAdapter adapter) {
            super(ShowByLabelActivity.this.mContext);
            setDevider(ContextCompat.getColor(mContext, R.color.identity_authentication_line_color));
            setAdapter(adapter);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            setLayoutParams(layoutParams);
            setBackgroundColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_background));
            setJustifyContent(0);
            setFlexWrap(1);
            setFlexDirection(0);
        }

        @Override
        public void onChange() {
            // Setting the same layout params again asks for a fresh layout after the row's tags
            // change. The popup background then turns light gray at alpha 204 of 255, about 80%
            // opaque.
            super.onChange();
            ViewGroup.LayoutParams param = getLayoutParams();
            setLayoutParams(param);
            popWindowView.setBackgroundColor(Color.argb(204, 240, 240, 240));
        }
    }

    class FilterTagAdapter extends TagAdapter<FilterBean.LayoutTag> {
        public FilterTagAdapter(List<FilterBean.LayoutTag> datas) {
            super(datas);
        }

        @Override
        public View getView(ViewGroup parent, int position, FilterBean.LayoutTag label) {
            // A new tag view is inflated on every call; none are recycled.
            View tag = LayoutInflater.from(mContext).inflate(R.layout.item_beautify_clothing_tag, parent, false);
            ImageView logo = (ImageView) tag.findViewById(R.id.item_filter_logo);
            TextView chinese = (TextView) tag.findViewById(R.id.item_filter_chinese);
            TextView english = (TextView) tag.findViewById(R.id.item_filter_english);
            ImageView checkbox = (ImageView) tag.findViewById(R.id.item_filter_checkbox);
            // A tag with an image URL shows only its logo, and INVISIBLE keeps the space of the
            // name views while hiding them. Without a URL, the logo is taken out of the layout and
            // both names are shown.
            if (label.getUrl() != null) {
                logo.setVisibility(View.VISIBLE);
                chinese.setVisibility(View.INVISIBLE);
                english.setVisibility(View.INVISIBLE);
                ImageXUtlsLoader.getInstence(mContext).display(logo, label.getUrl(), R.drawable.icon_image_default, R.drawable.icon_image_default);
            } else {
                logo.setVisibility(View.GONE);
                chinese.setVisibility(View.VISIBLE);
                english.setVisibility(View.VISIBLE);
                chinese.setText(label.getNameCHN());
                english.setText(label.getNameENG());
            }
            // Colors follow the item's stored checked state, so a redrawn tag keeps its selected
            // look.
            if (label.getChechedState()) {
                chinese.setTextColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
                checkbox.setBackgroundColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
            } else {
                chinese.setTextColor(ContextCompat.getColor(mContext, R.color.gray_to_black));
                checkbox.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
            }
            return tag;
        }

        @Override
        public void onSelect(ViewGroup parent, View view, int position) {
            super.onSelect(parent, view, position);
            TextView chinese = (TextView) view.findViewById(R.id.item_filter_chinese);
            ImageView checkbox = (ImageView) view.findViewById(R.id.item_filter_checkbox);
            chinese.setTextColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
            checkbox.setBackgroundColor(ContextCompat.getColor(mContext, R.color.beautify_clothing_filter_tag_select_gold));
            // A brand narrows the category row only while no category is selected
            // (getPreviousSelect() is -1). The new list follows the order of the brand's category
            // ids, and an id with no matching category adds nothing.
            if (mDatas.get(position) instanceof FilterBean.BrandValue) {
                if (categoryLayout != null)
                    if (categoryLayout.getPreviousSelect() == -1) {
                        FilterBean.BrandValue brandValue = (FilterBean.BrandValue) mDatas.get(position);
                        ArrayList<FilterBean.GoodsCategoryValue> categories = new ArrayList<>();
                        for (int id : brandValue.getCategoryList()) {
                            for (FilterBean.GoodsCategoryValue value : bean.getReturnData().getGoodsCategory().getGoodsCategoryValue()) {
                                if (value.getGoodsCategoryId() == id) {
                                    categories.add(value);
                                }
                            }
                        }
                        categoryLayout.getAdapter().setDatas(categories);
                        categoryLayout.getAdapter().notifyDataSetChanged();
                    }
            } else if (mDatas.get(position) instanceof FilterBean.GoodsCategoryValue) {
                // A category replaces the brand row with the brands listed for it, whether or not
                // a brand is already selected.
                FilterBean.GoodsCategoryValue categoryValue = (FilterBean.GoodsCategoryValue) mDatas.get(position);
                if (brandLayout != null) {
                ArrayList<FilterBean.BrandValue> brands = new ArrayList<>();
                for (int id : categoryValue.getBrandList()) {
                    for (FilterBean.BrandValue value : bean.getReturnData().getBrand().getBrandValue()) {
                        if (value.getBarndId() == id) {
                            brands.add(value);
                        }
                    }
                }
                brandLayout.getAdapter().setDatas(brands);
                brandLayout.getAdapter().notifyDataSetChanged();
                }

                // Appends one heading and one tag row per attribute at the end of root. They
                // remain until a category is unselected.
                for (FilterBean.Attribute attribute : ((FilterBean.GoodsCategoryValue) mDatas.get(position)).getAttribute()) {
                    root.addView(new LabelView(attribute), root.getChildCount());
                    root.addView(new TagLayout(new FilterTagAdapter(new ArrayList<>(attribute.getAttributeValue()))), root.getChildCount());
                }
            }
            // Prepends the name. Picking 衬衫 and then 休闲 turns "" into "_衬衫" and then "_休闲_衬衫".
            keywordTemp = "_" + mDatas.get(position).getNameCHN() + keywordTemp;
            // Records the selection on the data item itself.
            mDatas.get(position).onSelect();
        }

        @Override
        public void onUnSelect(ViewGroup parent, View view, int position) {
            super.onUnSelect(parent, view, position);
            TextView chinese = (TextView) view.findViewById(R.id.item_filter_chinese);
            ImageView checkbox = (ImageView) view.findViewById(R.id.item_filter_checkbox);
            chinese.setTextColor(ContextCompat.getColor(mContext, R.color.gray_to_black));
            checkbox.setBackgroundColor(ContextCompat.getColor(mContext, R.color.light_gray));
            if (mDatas.get(position) instanceof FilterBean.GoodsCategoryValue) {
                if (brandLayout != null && brandLayout.getPreviousSelect() == -1) {
                    brandLayout.getAdapter().setDatas(bean.getReturnData().getBrand().getBrandValue());
                    brandLayout.getAdapter().notifyDataSetChanged();
                }
                // 移除品牌和品类之后追加的属性标签
                for (int i = 4; i <= root.getChildCount() - 1; ) {
                    root.removeViewAt(i);
                }
            } else if (mDatas.get(position) instanceof FilterBean.BrandValue) {
                if (categoryLayout != null && categoryLayout.getPreviousSelect() == -1) {
                    categoryLayout.getAdapter().setDatas(bean.getReturnData().getGoodsCategory().getGoodsCategoryValue());
                    categoryLayout.getAdapter().notifyDataSetChanged();
                }
            }
            // replace removes every occurrence of the underscore plus name. "_休闲_衬衫" without 休闲
            // gives "_衬衫".
            keywordTemp = keywordTemp.replace("_" + mDatas.get(position).getNameCHN(), "");
            mDatas.get(position).onUnSelect(bean);
        }
    }

    class LabelView extends TextView {
        /**
         * Section heading: full width, with 16dp margins on each side converted to pixels, and
         * 14sp gray text.
         */
        public LabelView(FilterBean.LayoutLabel text) {
            super(ShowByLabelActivity.this.mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margins = DisplayUtil.dip2px(16);
            lp.setMargins(margins, margins, margins, margins);
            setLayoutParams(lp);
            setTextSize(14);
            setTextColor(ContextCompat.getColor(mContext, R.color.dark_gray));
            setText(text.getName());
        }
    }

    /**
     * Static, so it keeps its own Context. The list passed in is the one the activity appends to
     * and clears through getDatas().
     */
    public static class SearchResultAdapter extends BaseAdapter {
        private List<SearchResultBean.Rows> datas;
        private Context mContext;

        public SearchResultAdapter(Context mContext, List<SearchResultBean.Rows> datas) {
            this.datas = datas;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids; every position reports 0.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Only a new row is inflated and given a ViewHolder. A recycled row reuses the holder
            // stored in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
                ViewHolder holder = new ViewHolder();
                holder.itemPic = (ImageView) convertView.findViewById(R.id.item_search_result_pic);
                holder.itemNameCHN = (TextView) convertView.findViewById(R.id.item_search_result_name_chn);
                holder.itemNameENG = (TextView) convertView.findViewById(R.id.item_search_result_name_eng);
                holder.itemPrice = (TextView) convertView.findViewById(R.id.item_search_result_price);
                convertView.setTag(holder);
            }
            // Set on every bind, not only on inflate, so a recycled row opens the goods at its
            // current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                    intent.putExtra("goodId", datas.get(position).getGoodsUid());
                    intent.putExtra("suitFlag", datas.get(position).getGoodsSuiteFlag());
                    mContext.startActivity(intent);
                    ZhuGeIOAdapterUtil.markEnterProductDetail("商品列表");
                }
            });
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Shows only the first entry of the comma-separated image list; "a.jpg,b.jpg" shows
            // a.jpg.
            ImageXUtlsLoader.getInstence(mContext).display(holder.itemPic, datas.get(position).getGoodsImage().split(",")[0], R.drawable.icon_image_default, R.drawable.icon_image_default);
            holder.itemNameCHN.setText(datas.get(position).getGoodsName());
            holder.itemNameENG.setText(datas.get(position).getGoodsNameEn());
            holder.itemPrice.setText("¥" + datas.get(position).getGoodsSellPrice());
            LogUtil.e("AAAAA======>" + datas.get(position).getGoodsName());
            LogUtil.e("AAAAA======>" + datas.get(position).getGoodsNameEn());
            LogUtil.e("AAAAA======>" + datas.get(position).getGoodsSellPrice());
            return convertView;
        }

        public List<SearchResultBean.Rows> getDatas() {
            return datas;
        }

        /**
         * Empties the same list that getDatas() returns; the grid is not notified here.
         */
        public void clear() {
            datas.clear();
        }
    }

    /**
     * Holds the four child views of one result row and is stored as that row's tag.
     */
    public static class ViewHolder {
        public ImageView itemPic;
        public TextView itemNameCHN;
        public TextView itemNameENG;
        public TextView itemPrice;
    }

    @Override
    public void onBackPressed() {
        // finish() runs after the default back handling.
        super.onBackPressed();
        finish();
    }

}
