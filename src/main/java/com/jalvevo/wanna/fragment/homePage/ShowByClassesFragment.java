/*
 * Shows a two-level clothing category browser: a horizontal strip of categories for the men or
 * women group, above a two-column grid of goods for the selected category. onCreate fetches the
 * category JSON once. Its callback copies the entries into menList and womenList, sets up both
 * RecyclerViews and picks a group. Picking a group, by tapping a label or by RefreshAction 6666,
 * fills the strip and requests goods for its selected entry. searchingCategory is set by events
 * and consumed by initTopData, and a non-null topAdapter marks that categories have loaded.
 */
package com.jalvevo.wanna.fragment.homePage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.jalvevo.wanna.BaseFragment;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.RefreshAction;
import com.jalvevo.wanna.activity.beautyClothing.BeautyClothingSearchActivity;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.adapter.homePage.BottomAdapter;
import com.jalvevo.wanna.adapter.homePage.TopAdapter;
import com.jalvevo.wanna.bean.CategoryBean;
import com.jalvevo.wanna.bean.CategoryList;
import com.jalvevo.wanna.bean.CategoryTranslateBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.dispatcher.Dispatcher;
import com.jalvevo.wanna.stores.UserAccountStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 按分类展示fragment
 */
public class ShowByClassesFragment extends BaseFragment {


    @BindView(R.id.kefu)
    ImageView kefu;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.recycleView1)
    RecyclerView recycleView1;
    @BindView(R.id.recycleView2)
    RecyclerView recycleView2;
    private BottomAdapter bottomAdapter;
    private TopAdapter topAdapter;
    /**
     * Appended to by the category callback only; each entry carries name, id and isSuit for the
     * strip and the goods request.
     */
    private List<CategoryTranslateBean> menList = new ArrayList<>();
    private List<CategoryTranslateBean> womenList = new ArrayList<>();
    /**
     * Holds the URL of the latest goods request.
     */
    private String bottomUrl;
    private Gson gson;
    @BindView(R.id.men)
    TextView men;
    @BindView(R.id.women)
    TextView women;
    Unbinder unbinder;
    /**
     * 抽屉或首页选中的分类（RefreshAction 6666），显示一次
     */
    private String searchingCategory;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_show_by_classes1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // When the view is recreated after categories have already loaded, the new recycler views
        // need fresh layout managers and adapters, and the group must be reselected. Otherwise the
        // network callback does this later.
        if (topAdapter != null) {
            initTopRecycleView();
            initBottomRecycleView();
            showSearchingCategory();
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // Registration spans onCreate to onDestroy, longer than the view, so onEvent checks that
        // the views are still bound.
        Dispatcher.get().register(this);
        initData();
    }

    @Override
    public void onDestroy() {
        Dispatcher.get().unregister(this);
        super.onDestroy();
    }

    /**
     * 跳到该分类：分类已加载时如同点击它，否则等加载完
     */
    public void onEvent(RefreshAction action) {
        // Only type 6666 is handled; its data map must hold a String under searchingCategory, or
        // the cast fails.
        if (action.getType() == 6666) {
            searchingCategory = (String) action.getData().get("searchingCategory");
            // Without loaded categories or bound views, the value is only stored and is applied
            // later by the category callback or onCreateView.
            if (topAdapter != null && men != null) {
                showSearchingCategory();
            }
        }
    }

    /**
     * 显示searchingCategory所在的男装或女装列表，没有时显示男装
     */
    private void showSearchingCategory() {
        // Only the women list is searched. Any id not found there, including a null
        // searchingCategory, falls through to men. For example, an id present only in menList
        // opens men, and initTopData then selects it.
        for (CategoryTranslateBean bean : womenList) {
            if (bean.getId().equals(searchingCategory)) {
                onViewClicked(women);
                return;
            }
        }
        onViewClicked(men);
    }

    private void initData() {
        OkGo.get(InterfaceConstants.GET_CATEGORY_DATA)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Expects returnData with men and women arrays; each is copied into
                        // CategoryTranslateBean so both groups share one type for TopAdapter.
                        CategoryBean categoryBean = gson.fromJson(response.body(), CategoryBean.class);
                        List<CategoryBean.ReturnDataEntity.MenEntity> men = categoryBean.getReturnData().getMen();
                        List<CategoryBean.ReturnDataEntity.WomenEntity> women = categoryBean.getReturnData().getWomen();
                        for (int i = 0; i < men.size(); i++) {
                            CategoryTranslateBean categoryTranslateBean = new CategoryTranslateBean();
                            categoryTranslateBean.setName(men.get(i).getCategoryName());
                            categoryTranslateBean.setId(men.get(i).getCategoryId());
                            categoryTranslateBean.setIsSuit(men.get(i).getIsSuit());
                            menList.add(categoryTranslateBean);
                        }
                        for (int i = 0; i < women.size(); i++) {
                            CategoryTranslateBean categoryTranslateBean = new CategoryTranslateBean();
                            categoryTranslateBean.setName(women.get(i).getCategoryName());
                            categoryTranslateBean.setId(women.get(i).getCategoryId());
                            categoryTranslateBean.setIsSuit(women.get(i).getIsSuit());
                            womenList.add(categoryTranslateBean);
                        }
                        // Layout managers must be set before initTopData attaches the adapter and
                        // starts the goods request.
                        initTopRecycleView();
                        initBottomRecycleView();
                        // Men is the default selection unless a category was chosen meanwhile;
                        // this matches the men label being the one set to black when tapped.
                        showSearchingCategory();
                    }
                });
    }

    private void initTopRecycleView() {
        // A new adapter is created each time; its data and click listener are attached by
        // initTopData.
        topAdapter = new TopAdapter(mContext);
        LinearLayoutManager ms1 = new LinearLayoutManager(mContext);
        ms1.setOrientation(LinearLayoutManager.HORIZONTAL);//设置recyclerView为横向滑动
        recycleView1.setLayoutManager(ms1);
    }

    /**
     * 根据选择的来展示数据
     *
     * @param list
     */
    private void initTopData(final List<CategoryTranslateBean> list) {
        // Position starts at 0 and ends on the last entry whose id matches. For example, ids [a,
        // b, c] with searchingCategory "b" give position 1, and a null or unknown value keeps 0.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(searchingCategory)) {
                position = i;
            }
        }
        // Cleared so a requested category applies only to this selection; later group taps start
        // at the first entry.
        searchingCategory = null;
        topAdapter.setCurrentPosition(position);
        topAdapter.setData(list);
        // The listener closes over this group's list, so tap positions index into the categories
        // currently shown.
        topAdapter.setOnItemClickListener(new TopAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                topAdapter.setCurrentPosition(position);
                topAdapter.notifyDataSetChanged();
                initBottomData(list.get(position).getId(), list.get(position).getIsSuit());
            }
        });
        recycleView1.setAdapter(topAdapter);
        // Loads goods for the initially selected entry straight away, without waiting for a tap.
        initBottomData(list.get(position).getId(), list.get(position).getIsSuit());
    }

    /**
     * 按分类加载底部的商品列表
     *
     * @param categoryId
     * @param isSuit
     */
    private void initBottomData(String categoryId, String isSuit) {
        // Always requests the first page of 20 rows, with categoryId and isSuit appended as given.
        bottomUrl = InterfaceConstants.SHOW_BY_CLASS + "?categoryId=" + categoryId + "&isSuit=" + isSuit + "&page=1&rows=20";
        OkGo.get(bottomUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after onDestroyView has nulled the bound views, so it is
                // dropped then.
                if (recycleView2 == null) {
                    return;
                }
                final CategoryList categoryList = gson.fromJson(response.body(), CategoryList.class);
                // Each response builds a new adapter, which replaces whatever the grid was
                // showing.
                bottomAdapter = new BottomAdapter(mContext, R.layout.item_search_result, categoryList.getReturnData().getRows());
                // Inflated against the grid's parent for layout params but not attached. Added as
                // a header, it occupies adapter position 0, which getSpanSize widens.
                View top = mActivity.getLayoutInflater().inflate(R.layout.category_top_view, (ViewGroup) recycleView2.getParent(), false);
                ImageView topView = (ImageView) top.findViewById(R.id.image);
                Glide.with(mContext).load(categoryList.getReturnData().getImageUrl()).into(topView);
                bottomAdapter.addHeaderView(top);
                bottomAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Log.e("position", position + "");
                        Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                        intent.putExtra("goodId", categoryList.getReturnData().getRows().get(position).getGoodsUid());
                        intent.putExtra("suitFlag", categoryList.getReturnData().getRows().get(position).getGoodsSuiteFlag());
                        Log.e("goodId", categoryList.getReturnData().getRows().get(position).getGoodsUid());
                        Log.e("suitFlag", categoryList.getReturnData().getRows().get(position).getGoodsSuiteFlag());
                        mContext.startActivity(intent);
                    }
                });
                recycleView2.setAdapter(bottomAdapter);
            }
        });

    }

    private void initBottomRecycleView() {
        // With two spans, position 0 (the header image) spans both columns and each goods item
        // takes one. Items 1 and 2 therefore share the first row below the header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        recycleView2.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, which is what the null checks in onEvent and the goods
        // callback rely on.
        unbinder.unbind();
    }

    @OnClick({R.id.kefu, R.id.search, R.id.men, R.id.women})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kefu:
                Information info = new Information();
                info.setApp_key("YOUR_SOBOT_APP_KEY");
                // A raw map is turned into JSON so the chat receives source and memberId as one
                // parameter string.
                Map map = new HashMap();
                map.put("source", "C2M");

                map.put("memberId", UserAccountStore.get().getMemberId());
                JSONObject jsonObject = new JSONObject(map);
                info.setParams(jsonObject.toString());
                SobotApi.startSobotChat(getActivity(), info);
                break;
            case R.id.search:
                mContext.startActivity(new Intent(mContext, BeautyClothingSearchActivity.class));
                break;
            case R.id.men:
                // The chosen label turns black and the other gray before the strip is refilled
                // with that group.
                men.setTextColor(Color.BLACK);
                women.setTextColor(Color.GRAY);
                initTopData(menList);
                break;
            case R.id.women:
                women.setTextColor(Color.BLACK);
                men.setTextColor(Color.GRAY);
                initTopData(womenList);
                break;
        }
    }
}
