/*
 * Shows the custom-made category list, where each row has a background image and a collapsible
 * panel that lists price ranges for that category. convert loads the image, collapses the panel to
 * height 0 and builds a nested price list. Tapping the row's frame animates its panel open to a
 * computed height and closes the panel opened before it. Tapping a price range reports the choice
 * and starts FactoryActivity with the category id and price range. The adapter shares two values
 * across all rows: the last opened panel and the largest panel height computed so far.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.creationClothing.FactoryActivity;
import com.jalvevo.wanna.bean.homePage.CustomCategoryBean;
import com.jalvevo.wanna.bean.homePage.CustomMadeListData;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;
import android.animation.ValueAnimator;

import java.util.List;

public class CustomMadeListAdapter extends BaseQuickAdapter<CustomMadeListData> {

    /**
     * Height of one price-range row in pixels; the click handler adds it once per range to a 55 dp
     * header to size the panel.
     */
    private final int SUBDIVISION_CELL_HEIGHT = DisplayUtil.dip2px(76);

    //分类容器展开高度
    private int SUBDIVISION_HEIGHT = DisplayUtil.dip2px(356);

    //记录上一次点击的高度视图
    private View mPreClickView;

    public CustomMadeListAdapter(Context context, List<CustomMadeListData> data) {
        super(context, R.layout.fragment_main_tab_custom_made_list_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CustomMadeListData customMadeListData) {
        // Builds a thumbnail URL sized to the screen width. For example, a width of 1080 gives
        // "<url>?imageMogr2/thumbnail/1080/q/100".
        String url = customMadeListData.getUrl() + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth + "/q/100";
        LogUtil.e("CustomMadeListAdapter=========>" + url);

        //如果android版本支持的话，我们使用webp格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The suffix goes after the quality segment, so on API 17 and above the URL ends with
            // /format/webp, while older devices keep the default format.
            url = url + "/format/webp";
        }
        ImageView bgImg = baseViewHolder.getView(R.id.fragment_main_tab_made_custom_list_item_bg_img);
        ImageDownloader.getInstance(mContext).displayImage(url, bgImg);

        //复用的item先收起分类容器
        View subdivisionLayout = baseViewHolder.getView(R.id.fragment_main_tab_made_custom_list_item_detail_ll);
        FrameLayout.LayoutParams subdivisionLayoutParams = (FrameLayout.LayoutParams) subdivisionLayout.getLayoutParams();
        // The click handler reads a height of 0 as collapsed, so a recycled row must start from 0
        // here, or its first tap would close the panel instead of opening it.
        subdivisionLayoutParams.height = 0;
        subdivisionLayout.setLayoutParams(subdivisionLayoutParams);

        initSubdivision(baseViewHolder, customMadeListData);
    }

    /**
     * 初始化分类容器
     *
     * @param baseViewHolder
     */
    private void initSubdivision(final BaseViewHolder baseViewHolder, final CustomMadeListData customMadeListData) {
        RecyclerView list = baseViewHolder.getView(R.id.fragment_main_tab_made_custom_list_item_detail_contents);
        // The nested list gets a new layout manager and adapter on every bind, so the panel shows
        // the current row's subdivisions rather than a recycled row's.
        list.setLayoutManager(new LinearLayoutManager(mContext));
        final CustomMadeListPriceAdapter adapter = new CustomMadeListPriceAdapter(mContext, customMadeListData.getSubdivision());
        list.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String categoryId = customMadeListData.getId();
                // i is the position in the nested adapter, which was built from getSubdivision(),
                // so the same index selects the tapped price range.
                String priceRange = customMadeListData.getSubdivision().get(i).getPrice();
                //数据上报
                ZhuGeIOAdapterUtil.markCustomType(categoryId, priceRange);

                Intent intent = new Intent(mContext, FactoryActivity.class);
                intent.putExtra("categoryId", categoryId);
                LogUtil.json("Custom+======" + customMadeListData.getSubdivision().toString());
                intent.putExtra("priceRange", priceRange);
                intent.putExtra("type", FactoryActivity.TYPE_NORMAL);
                mContext.startActivity(intent);
            }
        });
        baseViewHolder.setText(R.id.fragment_main_tab_made_custom_list_item_detail_title_cn, customMadeListData.getTypeCn());
        baseViewHolder.setText(R.id.fragment_main_tab_made_custom_list_item_detail_title_en, customMadeListData.getTypeEn());

        LogUtil.e("这是定制页面" + customMadeListData.getTypeCn());
        LogUtil.e("这是定制页面" + customMadeListData.getTypeEn());

        baseViewHolder.setOnClickListener(R.id.fragment_main_tab_made_custom_list_item_fl, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the analytics agent before the expand logic runs.
                VdsAgent.onClick(this, v);
                //分类item布局
                View subdivisionLayout = baseViewHolder.getView(R.id.fragment_main_tab_made_custom_list_item_detail_ll);

                // The panel height is the 55 dp header plus 76 dp per range, each converted to
                // pixels. At density 2, four ranges give 110 + 4 × 152 = 718 px, which beats the
                // 712 px default. The field keeps only the larger value and is never lowered, so
                // panels opened later use at least that height, even for rows with fewer ranges.
                int SUBDIVISION_TOP_HEIGHT = DisplayUtil.dip2px(55);

                //根据分类数来计算出分类容器的高度
                int height = SUBDIVISION_TOP_HEIGHT + customMadeListData.getSubdivision().size() * SUBDIVISION_CELL_HEIGHT;
                //获取更大的值
                SUBDIVISION_HEIGHT = SUBDIVISION_HEIGHT > height ? SUBDIVISION_HEIGHT : height;


                //分类容器布局参数

                final FrameLayout.LayoutParams subdivisionLayoutParams = (FrameLayout.LayoutParams) subdivisionLayout.getLayoutParams();

                //展开or收起
                if (subdivisionLayoutParams.height == 0) {
                    // The previously opened panel is collapsed first, so opening one panel closes
                    // the last one. mPreClickView is null before any panel has opened, and
                    // hideSubdivision skips null.
                    hideSubdivision(mPreClickView);
                    showSubdivision(subdivisionLayout, SUBDIVISION_HEIGHT);
                } else {
                    // Any nonzero height counts as open, and the panel collapses from that height.
                    hideSubdivision(subdivisionLayout);
                }

            }
        });
    }

    /**
     * 隐藏分类容器
     *
     * @param subdivisionLayout
     */
    private void hideSubdivision(final View subdivisionLayout) {

        if (subdivisionLayout != null) {
            final FrameLayout.LayoutParams subdivisionLayoutParams = (FrameLayout.LayoutParams) subdivisionLayout.getLayoutParams();
            // Animates from the current height down to 0 over 500 ms, writing each frame's value
            // back into the same layout params object.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(subdivisionLayoutParams.height, 0);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    subdivisionLayoutParams.height = (int) animation.getAnimatedValue();
                    subdivisionLayout.setLayoutParams(subdivisionLayoutParams);
                }
            });
            valueAnimator.setDuration(500).start();
        }
    }

    /**
     * 展开分类容器
     *
     * @param subdivisionLayout
     * @param subdivisionHeight
     */
    private void showSubdivision(final View subdivisionLayout, final int subdivisionHeight) {
        final FrameLayout.LayoutParams subdivisionLayoutParams = (FrameLayout.LayoutParams) subdivisionLayout.getLayoutParams();
        // Starts from 0 rather than the current height. The panel is then recorded in
        // mPreClickView so the next opening can collapse it.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, subdivisionHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                subdivisionLayoutParams.height = (int) animation.getAnimatedValue();
                subdivisionLayout.setLayoutParams(subdivisionLayoutParams);
            }
        });
        valueAnimator.setDuration(500).start();
        mPreClickView = subdivisionLayout;
    }
}
