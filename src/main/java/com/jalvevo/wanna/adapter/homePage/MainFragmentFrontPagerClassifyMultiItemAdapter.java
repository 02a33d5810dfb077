/*
 * Binds each home-page category cell in a row of five. It sizes the cell's root to a fifth of the
 * usable screen width, loads the category's top image through ImageDownloader, and sets a click
 * handler on that image. For categories marked clickable, a click passes the category id and suit
 * flag to the hosting NewHomePageActivity and records an analytics event; for the others it shows
 * a "coming soon" toast. The click handler casts the adapter's context to NewHomePageActivity, so
 * the adapter must be created with that activity as its context.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.ShowByLabelActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.bean.homePage.HomePageClassifyImgBean;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.util.List;

/**
 *
 * 首页分类模块适配器，用于点击时跳转
 */
public class MainFragmentFrontPagerClassifyMultiItemAdapter extends BaseQuickAdapter<HomePageClassifyImgBean> {
    /**
     * Divisor for the cell width in convert, which sets how many cells fit across the screen.
     */
    private int SCREEN_CLASSIFY_NUM=5;//每行数量为5

    public MainFragmentFrontPagerClassifyMultiItemAdapter(Context context, List<HomePageClassifyImgBean> data) {
        super(context, R.layout.fragment_main_tab_create_body_list_multi_classify_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final HomePageClassifyImgBean customizationComponentItemData) {
        //宽度
        LinearLayout ll = baseViewHolder.getView(R.id.fragment_main_tab_create_body_list_multi_classify_adapter_ll);
        // The cast requires the item layout's root to be a direct child of a RecyclerView; any
        // other parent type makes this throw ClassCastException.
        RecyclerView.LayoutParams rp = (RecyclerView.LayoutParams) ll.getLayoutParams();
        // Takes a 36-dp margin, converted by DisplayUtil.dip2px, off the screen width and splits
        // the rest five ways with integer division. For example, if the margin comes to 108 px on
        // a 1080-px screen, each cell is 972 / 5 = 194 px wide.
        rp.width = (WannaApp.getInstance().mScreenWidth-DisplayUtil.dip2px(36))/SCREEN_CLASSIFY_NUM;
        // Setting the params again makes the view request a new layout with the changed width.
        ll.setLayoutParams(rp);
        final ImageView imgTop = baseViewHolder.getView(R.id.fragment_main_tab_create_body_list_multi_classify_adapter_top_img);
        imgTop.setVisibility(View.VISIBLE);
        ImageDownloader.getInstance(mContext).displayImage(customizationComponentItemData.getTopUrl(), imgTop, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Only a successful load clears the background, so a failed or cancelled load
                // leaves the layout's background in place behind the view.
                imgTop.setBackgroundColor(Color.TRANSPARENT);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
            }
        });
        //添加点击事件
        baseViewHolder.setOnClickListener(R.id.fragment_main_tab_create_body_list_multi_classify_adapter_top_img, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Reports the click to the GrowingIO SDK before the app's own handling runs.
                VdsAgent.onClick(this, view);
                // The bean's isTopClick flag decides between navigation and the toast; both
                // branches come from a tap on the same image view.
                if (customizationComponentItemData.isTopClick()){
                    LogUtil.d("start ShowByLabelActivity from main fragment front pager classify multi item adapter");
                    Intent intent = new Intent(mContext, ShowByLabelActivity.class);
                    intent.putExtra("categoryId", customizationComponentItemData.getCategoryId());
                    intent.putExtra("isSuit", customizationComponentItemData.getIsSuit());
                    ((NewHomePageActivity)mContext).jumpToShowByClassWithArgs(customizationComponentItemData.getCategoryId(), customizationComponentItemData.getIsSuit(), "");
                    // Records the click under the category's display name after the jump is
                    // requested.
                    ZhuGeIOAdapterUtil.markClickHomeClassEntry(customizationComponentItemData.getTopName());//事件统计
                }else {
                    // The toast is passed to VdsAgent.showToast rather than shown directly.
                    Toast toast = Toast.makeText(mContext,"更多商品, 敬请期待",Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                }
            }
        });
    }
}
