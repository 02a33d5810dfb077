/*
 * Binds each DesignerBean to a row showing the designer's name, avatar, a background image and,
 * when the designer has suits, a panel for the first suit. Rows are recycled through a ViewHolder
 * filled by ViewUtils, so getView rebinds text, visibility, background and listeners on each call.
 * The background is fetched asynchronously by loadBg and applied only if the row's tag still holds
 * the same URL. Taps on the avatar or enter text open the designer detail screen, and taps on the
 * suit panel open the suit detail screen.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.BeautifyLargeDetailActivity;
import com.jalvevo.wanna.activity.homePage.DesignerDetailActivity;
import com.jalvevo.wanna.bean.beautyClothing.LargeBeautifyBean;
import com.jalvevo.wanna.bean.homePage.DesignerBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.CircularImageView;
import com.jalvevo.wanna.view.LetterSpacingTextView;

import java.util.List;

/**
 * 首页设计师列表页Adapter
 */
public class DesignersListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself rather than a copy, so getCount and getView see changes to it
     * once the adapter is notified.
     */
    private List<DesignerBean> mListData; // 设计师列表数据
    private Context mContext; // 上下文

    /**
     * 构造方法，初始化传过来的参数
     */
    public DesignersListAdapter(Context context, List<DesignerBean> list) {
        mContext = context;
        mListData = list;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its views injected into a fresh holder only when no recycled
        // view is offered; otherwise the holder stored in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_designers_list, null);
            holder = new ViewHolder();
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DesignerBean designerBean = mListData.get(position);

        // Prefers the English name and falls back to the Chinese one when the English name is
        // empty, so an empty English name with a Chinese name set shows the Chinese name.
        if (CommonMethodUtils.isEmpty(designerBean.getDesignerNameEn())) {
            holder.mTvDesignName.setText(designerBean.getDesignerNameCn());
        } else {
            holder.mTvDesignName.setText(designerBean.getDesignerNameEn());
        }

        // 有头像地址时加载设计师头像
        if (!CommonMethodUtils.isEmpty(designerBean.getDesignerUrl())) {
            ImageDownloader.getInstance(mContext).displayImage(designerBean.getDesignerUrl(), holder.mIvHead,
                    WannaApp.getInstance().initOptions(R.drawable.icon_user_head_default));
        }

        // 设置背景
        holder.mLyBg.setTag(R.id.item_designers_bg_layout, designerBean.getDesignerBg());
        // The tag set just above records which background URL this row now wants, and the default
        // drawable replaces any bitmap left by a recycled row until loadBg delivers the new one;
        // with an empty URL the default stays.
        holder.mLyBg.setBackgroundResource(R.drawable.icon_designer_list_bg);
        if (!CommonMethodUtils.isEmpty(designerBean.getDesignerBg())) {
            loadBg(holder, designerBean);
        }

        // A null or empty suit list hides the panel with GONE so it takes no space; otherwise only
        // the first suit is shown, loaded with the thumbnail suffix appended to its picture URL.
        if (designerBean.getSuits() != null && designerBean.getSuits().size() > 0) {
            holder.mLyLarge.setVisibility(View.VISIBLE);
            // 设置文字间隔
            holder.mTvLargeName.setLetterSpacing(1f);
            holder.mTvLargeNameEn.setLetterSpacing(5f);
            holder.mTvLargeDescription.setLetterSpacing(5f);
            // 设置文本显示
            holder.mTvLargeNameEn.setText(designerBean.getSuits().get(0).getSuitNameEn());
            holder.mTvLargeName.setText(designerBean.getSuits().get(0).getSuitName());
            holder.mTvLargeDescription.setText(designerBean.getSuits().get(0).getSuitDescription());

            // 加载 ImageView
            ImageDownloader.getInstance(mContext).displayImage(
                    designerBean.getSuits().get(0).getSuitPictureUrl() + InterfaceConstants.IMAGE_THUMBNAILS_URL,
                    holder.mIvLarge, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
            // The listener captures this bind's first suit, replacing the one set on any earlier
            // bind of this recycled view.
            holder.mLyLarge.setOnClickListener(largeOnClick(designerBean.getSuits().get(0)));
        } else {
            holder.mLyLarge.setVisibility(View.GONE);
        }
        // 设置监听器
        holder.mIvHead.setOnClickListener(designerDetaiOnClick(designerBean));
        // Both the avatar and the enter text get their own listener for the same designer, set on
        // each bind so a recycled row opens the designer it now shows.
        holder.mTvEnter.setOnClickListener(designerDetaiOnClick(designerBean));

        return convertView;
    }

    /**
     * Returns a listener that opens DesignerDetailActivity with the bean under the extra key
     * designer.
     */
    private View.OnClickListener designerDetaiOnClick(final DesignerBean designerBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(mContext, DesignerDetailActivity.class);
                intent.putExtra("designer", designerBean);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * Returns a listener that opens BeautifyLargeDetailActivity with type set to designer and the
     * suit under the extra key suit.
     */
    private View.OnClickListener largeOnClick(final LargeBeautifyBean large) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(mContext, BeautifyLargeDetailActivity.class);
                intent.putExtra("type", "designer");
                intent.putExtra("suit", large);
                mContext.startActivity(intent);
            }
        };
    }

    /**
     * Loads the bitmap without binding it to a view, then sets it as the layout background. The
     * bitmap is applied only if the row still shows the designer whose background was requested.
     */
    private void loadBg(final ViewHolder holder, DesignerBean designerBean) {
        ImageDownloader.getInstance(mContext).loadImage(designerBean.getDesignerBg(),
                WannaApp.getInstance().initOptions(R.drawable.icon_designer_list_bg), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    // On failure nothing is done, so the row keeps the default background set in
                    // getView.
                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                    }

                    // setBackground was added in API level 16, which this annotation declares for
                    // the method.
                    @TargetApi(16)
                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // s is the URL that was requested; comparing it with the row's current tag
                        // drops bitmaps meant for an earlier binding, e.g. a row rebound from
                        // designer A to B ignores A's bitmap arriving late because the tag now
                        // holds B's URL.
                        if (s != null && s.equals(holder.mLyBg.getTag(R.id.item_designers_bg_layout))) {
                            holder.mLyBg.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }

    /**
     * Filled by ViewUtils.inject from the ViewInject ids in the row layout; the background
     * layout's id is also reused as the tag key for its pending URL.
     */
    class ViewHolder {
        @ViewInject(R.id.item_designers_iv_head)
        private CircularImageView mIvHead; // 设计师头像
        @ViewInject(R.id.item_designers_tv_name)
        private TextView mTvDesignName; // 设计师名字

        @ViewInject(R.id.item_designers_tv_to_shop)
        private TextView mTvEnter; // 进入商店文本
        @ViewInject(R.id.item_designers_bg_layout)
        private LinearLayout mLyBg; // 背景布局

        @ViewInject(R.id.designers_large_layout)
        private LinearLayout mLyLarge;
        @ViewInject(R.id.item_designers_iv_large)
        private ImageView mIvLarge;
        @ViewInject(R.id.item_designers_large_tv_description)
        private LetterSpacingTextView mTvLargeDescription;
        @ViewInject(R.id.item_designers_large_tv_name)
        private LetterSpacingTextView mTvLargeName;
        @ViewInject(R.id.item_designers_large_tv_name_en)
        private LetterSpacingTextView mTvLargeNameEn;

    }

}
