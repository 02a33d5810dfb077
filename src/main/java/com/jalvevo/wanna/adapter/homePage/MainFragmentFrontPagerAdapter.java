/*
 * Builds the rows of a home page ListView from a list of typed item beans. getItemViewType maps
 * each item's type string to a view type, and getView uses that type to pick a builder. Each
 * builder either inflates a layout or reuses the recycled view through the holder stored in its
 * tag. It then loads images and attaches click listeners that start activities and log analytics
 * events. Static window indexes for the multi-classify strip are shared by every instance and
 * reset by setData, and rows only have content once setData has supplied a list.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.beautyClothing.MicroCustomizationActivity;
import com.jalvevo.wanna.activity.beautyClothing.ShowByLabelActivity;
import com.jalvevo.wanna.activity.buyersshow.ui.BuyersShowActivity;
import com.jalvevo.wanna.activity.homePage.CotteStyleActivity;
import com.jalvevo.wanna.activity.homePage.NewHomePageActivity;
import com.jalvevo.wanna.activity.homePage.NewProductListActivity;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.activity.homePage.SuitStyleActivity;
import com.jalvevo.wanna.activity.initialize.GenderSelectActivity;
import com.jalvevo.wanna.adapter.homePage.styleview.HorizontalInfiniteCycleViewPager;
import com.jalvevo.wanna.adapter.homePage.styleview.HorizontalPagerAdapter;
import com.jalvevo.wanna.bean.homePage.HomePageBean;
import com.jalvevo.wanna.bean.homePage.HomePageBodyListItemBean;
import com.jalvevo.wanna.bean.homePage.HomePageClassifyImgBean;
import com.jalvevo.wanna.stores.HomePageStore;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.utils.LogUtil;
import com.jalvevo.wanna.utils.ZhuGeIOAdapterUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because this extends BaseAdapter, ListView hands back a recycled view only from a row of the
 * same view type. That is what lets each builder below cast the view's tag straight to its own
 * holder class.
 */
public class MainFragmentFrontPagerAdapter extends BaseAdapter {

    /**
     * Index of the last item in the five-item window shown by the multi-classify strip. It starts
     * at 4, so the window covers items 0 to 4. The field is static, so every adapter instance and
     * every bound strip share it.
     */
    private static int CLASS_VIEW_F_POSITION = 4;
    /**
     * Index of the first item in that window. Every update in the touch handler keeps it exactly
     * four below CLASS_VIEW_F_POSITION, including the clamp at the right edge and the reset at the
     * left edge.
     */
    private static int CLASS_VIEW_B_POSITION = 0;
    /**
     * Horizontal delta from the strip's most recent onScrolled call. Its sign tells the touch
     * handler which way to page when the finger lifts.
     */
    private static int CLASS_VIEW_DIRECTION = 0;

    /**
     * Starts empty, so getCount returns 0 until setData runs. setData assigns the caller's list
     * reference and does not copy it.
     */
    private List<HomePageBodyListItemBean> mData = new ArrayList<>();
    private Context mContext;

    /**
     * View type ids. getItemViewType returns them, getView switches on them, and ListView needs
     * each to lie between 0 and TYPE_COUNT - 1.
     */
    private final int TYPE_BRAND = 0;
    private final int TYPE_RECOMMEND_IMG = 1;
    private final int TYPE_RECOMMEND = 2;
    private final int TYPE_CLICK = 3;
    private final int TYPE_PROMOTION = 4;
    private final int TYPE_NEW_STYLE_IMG = 5;
    private final int TYPE_NEW_PRODUCT_IMG = 6;
    private final int TYPE_SUIT_IMG = 7;
    private final int TYPE_NEW_STYLE = 8;
    private final int TYPE_NEW_PRODUCT = 9;
    private final int TYPE_SUIT = 10;
    private final int TYPE_NEW_STYLE_MORE = 11;
    private final int TYPE_COTTE_IMG = 12;
    private final int TYPE_COTTE_CONTENT = 13;
    /**
     * Equals the number of ids above, 0 through 13, and is returned by getViewTypeCount so
     * ListView keeps one recycle pool per type.
     */
    private final int TYPE_COUNT = 14;


    /**
     * The context inflates every layout, loads drawables and starts every activity a row click
     * opens. getRecommendView also casts it to NewHomePageActivity.
     */
    public MainFragmentFrontPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Swaps in a new item list and rewinds the shared strip window to items 0 to 4. Observers are
     * not notified here, so the list redraws only once notifyDataSetChanged is called.
     */
    public void setData(List<HomePageBodyListItemBean> urls) {
        mData = urls;

        // reset here
        CLASS_VIEW_F_POSITION = 4;
        CLASS_VIEW_B_POSITION = 0;
    }

    @Override
    public int getCount() {
        // Counts every item, including those whose type string is unknown and which render as an
        // empty View.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to whatever item sits at that position
        // after the latest setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views arrive only from rows of the same type, which keeps the holder casts
        // inside each builder valid.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BRAND:
                convertView = getBrandView(position, convertView);
                break;

            case TYPE_RECOMMEND_IMG:
                // Builds a new ImageView on every call without looking at convertView. The footer
                // drawable is set as the view's background, not as its image content.
                convertView = new ImageView(mContext);
                convertView.setBackground(mContext.getResources().getDrawable(R.drawable.fragment_main_tab_create_body_list_footer_img));
                break;

            case TYPE_RECOMMEND:
                convertView = getRecommendView(position, convertView);
                break;

            case TYPE_CLICK:
                convertView = getClickView(position, convertView);
                break;

            case TYPE_PROMOTION:
                convertView = getPromotionView(position, convertView);
                break;

            case TYPE_NEW_STYLE_IMG:
                // The true flag shows the more arrow, which opens NewProductListActivity.
                convertView = getImg(convertView, R.drawable.fragment_main_tab_create_body_list_cotte_choice_img, true);
                break;

            case TYPE_NEW_PRODUCT_IMG:
                // new_product_img rows show the header layout with no image bound to it.
                convertView = getNullImg(convertView);
                break;

            case TYPE_SUIT_IMG:
                convertView = getImg(convertView, R.drawable.fragment_main_tab_create_body_list_suit_img);
                break;

            case TYPE_NEW_STYLE:
                convertView = getNewStyleView(position, convertView);
                break;

            case TYPE_NEW_PRODUCT:
                convertView = getNewProductView(position, convertView);
                break;

            case TYPE_SUIT:
                convertView = getSuitStyleViews(position, convertView);
                break;

            case TYPE_NEW_STYLE_MORE:
                convertView = getNewStyleMoreView(position, convertView);
                break;

            case TYPE_COTTE_IMG:
                // mr_cotte rows get the header image with a more arrow that leads into
                // CotteStyleActivity.
                convertView = moreCotte(convertView);
                break;

            case TYPE_COTTE_CONTENT:
                convertView = getMrCotteContent(position, convertView);
                break;

            default:
                // Unknown types get a blank View. getItemViewType returns -1 for them, which
                // ListView treats as the ignore type, so these views never enter a recycle pool.
                convertView = new View(mContext);
                break;
        }

        return convertView;
    }

    /**
     * Holder for the header layout shared by getNullImg, both getImg overloads and moreCotte. It
     * pairs the header image with its more arrow.
     */
    private class ImgHolder {
        ImageView imageView;
        ImageView mIvMore;

        ImgHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_body_front_label_img);
            mIvMore = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_body_front_label_iv);
        }
    }

    /**
     * Inflates the header layout and tags it with a holder but binds nothing. The row shows only
     * what the layout itself defines.
     */
    private View getNullImg(View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_label_null_item, null);
            ImgHolder holder = new ImgHolder(convertView);
            convertView.setTag(holder);
        } else {
            ImgHolder holder = (ImgHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Header image without a more arrow. Only the image is set; mIvMore's visibility and listener
     * are left untouched.
     */
    private View getImg(View convertView, int imgId) {
        ImgHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_label_item, null);
            holder = new ImgHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImgHolder) convertView.getTag();
        }

        holder.imageView.setImageDrawable(mContext.getResources().getDrawable(imgId));

        return convertView;
    }

    /**
     * Header image with an optional more arrow. Visibility is set on both branches, so a recycled
     * view never keeps an arrow state from a previous bind.
     */
    private View getImg(View convertView, int imgId, boolean hasMore) {
        ImgHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_label_item, null);
            holder = new ImgHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImgHolder) convertView.getTag();
        }

        holder.imageView.setImageDrawable(mContext.getResources().getDrawable(imgId));
        if (hasMore) {
            holder.mIvMore.setVisibility(View.VISIBLE);
            holder.mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the list only once HomePageStore holds home page data. Otherwise the
                    // tap does nothing.
                    if (HomePageStore.get().getHomePageBase() != null) {
                        Intent intent = new Intent(mContext, NewProductListActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            holder.mIvMore.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Header for mr_cotte rows: a fixed drawable plus a more arrow that is always shown.
     */
    private View moreCotte(View convertView) {
        ImgHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_label_item, null);
            holder = new ImgHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ImgHolder) convertView.getTag();
        }

        holder.imageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fragment_main_tab_create_body_list_cotte_fashion_img));
        holder.mIvMore.setVisibility(View.VISIBLE);
        holder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the new-style arrow, the tap is ignored until HomePageStore holds home
                // page data. CotteStyleActivity then receives a fixed title extra.
                if (HomePageStore.get().getHomePageBase() != null) {
                    Intent intent = new Intent(mContext, CotteStyleActivity.class);
                    intent.putExtra("title", "型男风尚");
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * Holder for the single suit image layout.
     */
    private class SuitHolder {
        ImageView imageView;

        SuitHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_body_front_suit_img);
        }
    }

    /**
     * Binds one suit image from the item's suit bean. A tap opens SuitStyleActivity with the style
     * id, category id and style name.
     */
    private View getSuitView(final int position, View convertView) {
        SuitHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_suit_item, null);
            holder = new SuitHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuitHolder) convertView.getTag();
        }

        // Requests a thumbnail sized to the app's screen width at quality 100. For example, width
        // 1080 gives styleUrl + "?imageMogr2/thumbnail/1080/q/100".
        String url = mData.get(position).getSuit().getStyleUrl() + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth + "/q/100";

        // WebP is appended only on API 17 (JELLY_BEAN_MR1) and above, giving
        // ".../q/100/format/webp". Older devices request the default format.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            url += "/format/webp";
        }
        LogUtil.i(url);
        ImageDownloader.getInstance(mContext).displayImage(url, holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures only the position and reads mData when tapped, so it uses
                // whatever list setData last installed.
                Intent intent = new Intent();
                intent.putExtra("styleId", mData.get(position).getSuit().getStyleId());
                intent.putExtra("categoryId", mData.get(position).getSuit().getCategoryId());
                intent.putExtra("title", mData.get(position).getSuit().getStyle());

                intent.setClass(mContext, SuitStyleActivity.class);
                mContext.startActivity(intent);

                // The suit tap is logged to analytics after the activity has been started.
                ZhuGeIOAdapterUtil.markPressHomeSuit(mData.get(position).getSuit().getStyleId(), mData.get(position).getSuit().getCategoryId());
            }
        });

        return convertView;
    }

    /**
     * Inflates a new layout on every call without reusing convertView. It then hands the item's
     * suit list to a HorizontalPagerAdapter built with false and sets that adapter on the cycling
     * pager.
     */
    private View getSuitStyleViews(int position, View convertView) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_suit_style_items, null);
        HorizontalInfiniteCycleViewPager pager = (HorizontalInfiniteCycleViewPager) view.findViewById(R.id.hicvp);
        StyleViewHolder holder = new StyleViewHolder(view);
        view.setTag(holder);
        HorizontalPagerAdapter horizontalPagerAdapter = new HorizontalPagerAdapter(mContext, false);
        horizontalPagerAdapter.setSuitList(mData.get(position).getSuitList());
        holder.horizontalInfiniteCycleViewPager.setAdapter(horizontalPagerAdapter);

        return view;
    }

    /**
     * Holder for the cycling pager, looked up by the same id the builder uses.
     */
    private class StyleViewHolder {
        HorizontalInfiniteCycleViewPager horizontalInfiniteCycleViewPager;

        public StyleViewHolder(View view) {
            horizontalInfiniteCycleViewPager = (HorizontalInfiniteCycleViewPager) view.findViewById(R.id.hicvp);
        }
    }

    /**
     * Lays out the item's suit styles as tiles in a LinearLayout, rebuilding every child on each
     * bind.
     */
    private View getSuitStyleView(int position, View convertView) {
        SuitStyleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_suit_style_item, null);
            holder = new SuitStyleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuitStyleHolder) convertView.getTag();
        }

        // Clearing first keeps a recycled row from stacking its new tiles on top of those from its
        // previous item.
        holder.styleList.removeAllViews();

        List<HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean> suitList = mData.get(position).getSuitList();
        for (int i = 0; i < suitList.size(); i++) {
            final HomePageBean.ReturnDataBean.SuitStyleBean.SuitStyleListBean bean = suitList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_suit_item, null);
            // The view must be added before its params are read. Inflated with a null root it has
            // no params, and addView gives it LinearLayout.LayoutParams, which the cast below
            // relies on.
            holder.styleList.addView(view);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Each tile is half the screen wide and 8dp shorter than it is wide. For example,
            // width 1080 gives 540, and if dip2px(8) returns 24 the height is 516.
            lp.width = WannaApp.getInstance().mScreenWidth / 2;
            lp.height = lp.width - DisplayUtil.dip2px(8);
            lp.topMargin = DisplayUtil.dip2px(5);
            // Odd indexes get half of the 5dp gap on their left and even indexes on their right,
            // splitting the gap within each pair. Integer division drops any half pixel, so 15
            // becomes 7.
            if (i % 2 != 0) {
                lp.leftMargin = DisplayUtil.dip2px(5) / 2;
            } else {
                lp.rightMargin = DisplayUtil.dip2px(5) / 2;
            }

            view.setLayoutParams(lp);

            ImageView img = (ImageView) view.findViewById(R.id.fragment_main_tab_create_body_front_suit_img);

            String url = bean.getStyleUrl() + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth + "/q/100";

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                url += "/format/webp";
            }

            ImageDownloader.getInstance(mContext).displayImage(url, img);
            LogUtil.e("AN++++++++" + url);

            // bean is a fresh final on each iteration, so each tile's listener opens its own style
            // and logs its own ids.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("styleId", bean.getStyleId());
                    intent.putExtra("categoryId", bean.getCategoryId());
                    intent.putExtra("title", bean.getStyle());

                    intent.setClass(mContext, SuitStyleActivity.class);
                    mContext.startActivity(intent);

                    ZhuGeIOAdapterUtil.markPressHomeSuit(bean.getStyleId(), bean.getCategoryId());
                }
            });
        }

        return convertView;
    }

    /**
     * Holder for the container that getSuitStyleView fills with tiles.
     */
    private class SuitStyleHolder {
        LinearLayout styleList;

        SuitStyleHolder(View convertView) {
            styleList = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_suit_style_list);
        }
    }

    /**
     * Inflates the new product layout and tags it with a holder that looks up no views. Nothing is
     * bound per position.
     */
    private View getNewProductView(int position, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_new_product_item, null);
            NewProductHolder holder = new NewProductHolder(convertView);
            convertView.setTag(holder);
        } else {
            NewProductHolder holder = (NewProductHolder) convertView.getTag();
        }

        return convertView;
    }

    /**
     * Row with a more button. The listener is reattached on every bind and opens
     * NewProductListActivity only when HomePageStore has home page data.
     */
    private View getNewStyleMoreView(int position, View convertView) {
        MoreHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_new_style_more_item, null);
            holder = new MoreHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoreHolder) convertView.getTag();
        }

        holder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomePageStore.get().getHomePageBase() != null) {
                    Intent intent = new Intent(mContext, NewProductListActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    private class MoreHolder {
        ImageView moreTv;

        MoreHolder(View convertView) {
            moreTv = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_body_front_new_style_more_tv);
        }
    }

    /**
     * Binds the new-style banner image for the item and opens its detail page when tapped.
     */
    private View getNewStyleView(final int position, View convertView) {
        NewStyleHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_new_style_item, null);
            holder = new NewStyleHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewStyleHolder) convertView.getTag();
        }

        String url = mData.get(position).getNewStyle().getNewsImage() + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth + "/q/100";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            url += "/format/webp";
        }
        LogUtil.e("new============>" + url);
        ImageDownloader.getInstance(mContext).displayImage(url, holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ScrollInfoDetailActivity receives the detail URL, a "from" marker of banner, the
                // title, the news id, and the share text and image. All of these are read from the
                // item's newStyle bean at tap time.
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url", mData.get(position).getNewStyle().getNewsDesc());
                intent.putExtra("from", "banner");
                intent.putExtra("title", mData.get(position).getNewStyle().getNewsTitle());
                intent.putExtra("bannerId", mData.get(position).getNewStyle().getNewsId());
                intent.putExtra("bannerContent", mData.get(position).getNewStyle().getShareDescription());
                intent.putExtra("bannerShareImg", mData.get(position).getNewStyle().getShareImageUrl());
                mContext.startActivity(intent);

                // Analytics records the news id of the tapped banner.
                ZhuGeIOAdapterUtil.markPressHomeNewStyle(mData.get(position).getNewStyle().getNewsId());
            }
        });

        return convertView;
    }

    /**
     * Promotion banner that uses the same thumbnail URL rule as the other banners. A tap opens the
     * promotion detail URL with no title or share extras.
     */
    private View getPromotionView(final int position, View convertView) {
        PromotionHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_list_item, null);
            holder = new PromotionHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PromotionHolder) convertView.getTag();
        }
        String url = mData.get(position).getSalesPromotion().getSalesPromotionImage() + "?imageMogr2/thumbnail/" + WannaApp.getInstance().mScreenWidth + "/q/100";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            url += "/format/webp";
        }

        LogUtil.i(url);
        ImageDownloader.getInstance(mContext).displayImage(url, holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url", mData.get(position).getSalesPromotion().getSalesPromotionDetail());

                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Its constructor looks up nothing, so imageView stays null.
     */
    private static class NewProductHolder {
        ImageView imageView;

        NewProductHolder(View convertView) {
        }
    }

    private static class PromotionHolder {
        ImageView imageView;

        PromotionHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.item_fragment_main_tab_create_body_front_list_img);
        }
    }

    /**
     * Holder for the new-style banner image and the brand story container.
     */
    private static class NewStyleHolder {
        ImageView imageView;
        LinearLayout ll_brand_story;

        NewStyleHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_body_front_new_style_img);
            ll_brand_story = (LinearLayout) convertView.findViewById(R.id.ll_brand_story);
        }
    }

    /**
     * Lays the item's categories out in a FlexboxLayout as fixed-size images, replacing all
     * children on each bind.
     */
    @NonNull
    private View getClassifyView(final int position, View convertView) {
        ClassifyViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_list_meituan_classify_item, null);
            holder = new ClassifyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) convertView.getTag();
        }

        holder.classifyLayout.removeAllViews();
        // Tile width is the screen width divided by half the category count, using integer
        // division. For example, 8 categories on width 1080 give 1080 / 4 = 270, and 9 categories
        // give the same.
        int width = WannaApp.getInstance().mScreenWidth / (mData.get(position).getClassifyList().size() / 2);
        int height = DisplayUtil.dip2px(84);

        for (int i = 0; i < mData.get(position).getClassifyList().size(); i++) {

            ImageView imageView = new ImageView(mContext);
            // addView must come before getLayoutParams, because the new ImageView has no params
            // until the FlexboxLayout supplies its defaults; the cast relies on this.
            holder.classifyLayout.addView(imageView);

            FlexboxLayout.LayoutParams lp = (FlexboxLayout.LayoutParams) imageView.getLayoutParams();

            lp.width = width;
            lp.height = height;

            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // A placeholder shows until the downloader fills in the category image.
            imageView.setImageResource(R.drawable.icon_image_default);


            ImageDownloader.getInstance(mContext).displayImage((mData.get(position).getClassifyList()).get(i).getDefaultImage(), imageView);
            // Both values are copied into finals, so each tile's listener keeps its own category.
            final String click = (mData.get(position).getClassifyList()).get(i).getIsClick();
            final String keyword = (mData.get(position).getClassifyList()).get(i).getCategoryName();

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An isClick of "0" marks a category as open and launches ShowByLabelActivity
                    // by category name. Any other value, including null, shows a long toast
                    // instead.
                    if ("0".equals(click)) {
                        Intent intent = new Intent(mContext, ShowByLabelActivity.class);
                        intent.putExtra("keyword", keyword);
                        LogUtil.d("start ShowByLabelActivity activity from main fragment front pager adapter");
                        mContext.startActivity(intent);
                    } else {
                        Toast.makeText(mContext, "更多商品, 敬请期待", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Horizontal RecyclerView of categories that pages five at a time. On each finger lift, the
     * touch handler moves the shared window and scrolls to its edge.
     */
    @NonNull
    private View getMultiClassifyView(final int position, View convertView) {

        // A new adapter is built on every bind from the converted category list.
        final MainFragmentFrontPagerClassifyMultiItemAdapter adapter = new MainFragmentFrontPagerClassifyMultiItemAdapter(mContext, classifyDataConvert(mData.get(position).getClassifyList()));

        final ClassifyMultiViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_list_meituan_classify_multi_item, null);
            holder = new ClassifyMultiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClassifyMultiViewHolder) convertView.getTag();
        }

        holder.classifyLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.classifyLayout.setAdapter(adapter);

        // Jumps straight to the last category, then a Handler on the calling thread's looper
        // smooth-scrolls back to the first category after 1000 ms, sweeping the strip across its
        // content.
        holder.classifyLayout.scrollToPosition(mData.get(position).getClassifyList().size() - 1);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.classifyLayout.smoothScrollToPosition(0);
            }
        }, 1000);

        // SET MULTI-CLASSIFY SLIDE LISTENER
        holder.classifyLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the last dx is kept: positive while the content moves toward later items,
                // negative toward earlier ones. The lift handler therefore reads the direction of
                // the final scroll step.
                CLASS_VIEW_DIRECTION = dx;
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // SET TOUCH LISTENER
        holder.classifyLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP and ACTION_CANCEL move the window. A zero direction leaves the
                // window unchanged and only updates the left arrow.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        int size = mData.get(position).getClassifyList().size();
                        if (CLASS_VIEW_DIRECTION > 0) {
                            // right
                            CLASS_VIEW_F_POSITION += 5;
                            CLASS_VIEW_B_POSITION += 5;
                            // Moving past the end pins the window to the last five items and hides
                            // the right arrow. With size 12 and a window of 0-4, one lift gives
                            // 5-9 with the arrow shown. The next lift gives 14 > 12, so the window
                            // becomes 7-11 and the arrow hides.
                            if (CLASS_VIEW_F_POSITION > size) {
                                CLASS_VIEW_F_POSITION = size - 1;
                                CLASS_VIEW_B_POSITION = size - 5;

                                holder.rightIv.setVisibility(View.INVISIBLE);
                            } else {
                                holder.rightIv.setVisibility(View.VISIBLE);
                            }
                            // Moving right, the strip scrolls to the window's last index so the
                            // whole window comes into view.
                            holder.classifyLayout.smoothScrollToPosition(CLASS_VIEW_F_POSITION);
                        } else if (CLASS_VIEW_DIRECTION < 0) {
                            // left
                            CLASS_VIEW_F_POSITION -= 5;
                            CLASS_VIEW_B_POSITION -= 5;

                            // Moving before the start resets the window to 0-4. With size 12 and a
                            // window of 7-11, one lift gives 2-6, and since 6 < 7 the right arrow
                            // shows. The next lift gives -3, so the window resets to 0-4 and the
                            // strip scrolls to 0.
                            if (CLASS_VIEW_B_POSITION < 0) {
                                CLASS_VIEW_F_POSITION = 4;
                                CLASS_VIEW_B_POSITION = 0;
                            }

                            if (CLASS_VIEW_F_POSITION < size - 5) {
                                holder.rightIv.setVisibility(View.VISIBLE);
                            } else {
                                holder.rightIv.setVisibility(View.INVISIBLE);
                            }
                            // Moving left, the strip scrolls to the window's first index.
                            holder.classifyLayout.smoothScrollToPosition(CLASS_VIEW_B_POSITION);
                        }

                        // The left arrow hides whenever the window starts at item 0, whichever way
                        // the strip moved.
                        if (CLASS_VIEW_B_POSITION == 0) {
                            holder.leftIv.setVisibility(View.INVISIBLE);
                        } else {
                            holder.leftIv.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Returning false lets the RecyclerView still handle the touch itself, so normal
                // dragging and flinging keep working.
                return false;
            }
        });


        return convertView;
    }

    /**
     * Maps category beans one to one, in order, into image beans for the multi-item adapter. An
     * isClick of "0" becomes topClick true and anything else becomes false, matching the rule in
     * getClassifyView. An empty list gives an empty result.
     */
    private List<HomePageClassifyImgBean> classifyDataConvert(List<HomePageBean.ReturnDataBean.CustomizationCategoriesBean> classifyList) {
        List<HomePageClassifyImgBean> list = new ArrayList<>();

        for (int i = 0; i < classifyList.size(); i++) {
            HomePageClassifyImgBean item = new HomePageClassifyImgBean();
            item.setTopUrl(classifyList.get(i).getDefaultImage());
            item.setTopName(classifyList.get(i).getCategoryName());
            item.setCategoryId(classifyList.get(i).getCategoryId());
            item.setIsSuit(classifyList.get(i).getIsSuit());
            if ("0".equals(classifyList.get(i).getIsClick())) {
                item.setTopClick(true);
            } else {
                item.setTopClick(false);
            }

            list.add(item);
        }

        return list;
    }


    /**
     * Holder for the flex container that getClassifyView fills with category images.
     */
    private static class ClassifyViewHolder {
        FlexboxLayout classifyLayout;

        ClassifyViewHolder(View convertView) {
            classifyLayout = (FlexboxLayout) convertView.findViewById(R.id.item_fragment_main_tab_create_body_meituan_classify_fl);
        }
    }

    /**
     * Holder for the category strip and its left and right arrows, whose visibility the touch
     * handler updates.
     */
    private static class ClassifyMultiViewHolder {
        RecyclerView classifyLayout;

        ImageView leftIv;
        ImageView rightIv;

        ClassifyMultiViewHolder(View convertView) {
            classifyLayout = (RecyclerView) convertView.findViewById(R.id.item_fragment_main_tab_create_body_multi_classify_rv);
            leftIv = (ImageView) convertView.findViewById(R.id.item_fragment_main_tab_create_body_multi_classify_left_iv);
            rightIv = (ImageView) convertView.findViewById(R.id.item_fragment_main_tab_create_body_multi_classify_right_iv);
        }
    }


    /**
     * Holder for a recommend block: its title, goods grid, more area and more arrow.
     */
    private static class RecommendViewHolder {
        TextView title;
        GridLayout goodsList;
        RelativeLayout more;
        ImageView mIvMore;

        RecommendViewHolder(View convertView) {
            title = (TextView) convertView.findViewById(R.id.item_fragment_main_tab_create_body_recommend_title_tv);
            goodsList = (GridLayout) convertView.findViewById(R.id.item_fragment_main_tab_create_body_recommend_goods_gl);
            more = (RelativeLayout) convertView.findViewById(R.id.item_fragment_main_tab_create_body_recommend_more);
            mIvMore = (ImageView) convertView.findViewById(R.id.item_fragment_main_tab_create_more_iv);
        }
    }

    /**
     * Binds one recommend group: the title is chosen by name, then one tile per goods value is
     * added to a GridLayout, each opening that goods' detail.
     */
    @NonNull
    private View getRecommendView(int position, View convertView) {
        final RecommendViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_list_double_img_item, null);
            holder = new RecommendViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (RecommendViewHolder) convertView.getTag();
        }

        final HomePageBean.ReturnDataBean.RecommendGoodsBean goods = mData.get(position).getRecommendGoods();
        // Two names get special handling: one swaps in a fixed title, and the other hides the more
        // area and shows no title. Every other name gets the name plus a suffix as its title.
        // Title text and visibility are set on every bind, so a recycled holder keeps nothing from
        // an earlier binding.
        holder.more.setVisibility(View.VISIBLE);
        if (goods.getRecommendGoodsName().equals("领带")) {
            holder.title.setText("配饰推荐");
        } else if (goods.getRecommendGoodsName().equals("方巾")) {
            holder.more.setVisibility(View.GONE);
            holder.title.setText("");
        } else {
            holder.title.setText(goods.getRecommendGoodsName() + "推荐");
        }

        // The grid is rebuilt from scratch on each bind, so a recycled row drops its old tiles.
        holder.goodsList.removeAllViews();
        for (int i = 0; i < goods.getRecommendGoodsValue().size(); i++) {
            final HomePageBean.ReturnDataBean.RecommendGoodsBean.RecommendGoodsValueBean value = goods.getRecommendGoodsValue().get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_recommend_item, null);
            // Adding the tile first gives it GridLayout.LayoutParams for the cast. Each tile is
            // then set to half the screen wide.
            holder.goodsList.addView(view);
            GridLayout.LayoutParams lp = (GridLayout.LayoutParams) view.getLayoutParams();

            lp.width = WannaApp.getInstance().mScreenWidth / 2;

            view.setLayoutParams(lp);

            ImageView img = (ImageView) view.findViewById(R.id.item_fragment_main_tab_create_body_recommend_good_detail_img);
            ImageDownloader.getInstance(mContext).displayImage(value.getGoodsImage(), img);

            TextView text = (TextView) view.findViewById(R.id.item_fragment_main_tab_create_body_recommend_good_detail_text_en);
            text.setText(value.getGoodsNameEn());

            TextView text_cn = (TextView) view.findViewById(R.id.item_fragment_main_tab_create_body_recommend_good_detail_text_cn);
            text_cn.setText(value.getGoodsName());

            TextView price = (TextView) view.findViewById(R.id.item_fragment_main_tab_create_body_recommend_good_detail_price);
            // The price shows as a ¥ prefix followed by the sell price value as returned.
            price.setText("¥" + value.getGoodsSellPrice());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转商品详情页
                    Intent intent = new Intent(mContext, MicroCustomizationActivity.class);
                    // MicroCustomizationActivity receives goodId and suitFlag. Analytics then logs
                    // the detail entry with a fixed source label.
                    intent.putExtra("goodId", value.getGoodsUid());
                    intent.putExtra("suitFlag", value.getGoodsSuiteFlag());
                    mContext.startActivity(intent);

                    ZhuGeIOAdapterUtil.markEnterProductDetail("首页");
                }
            });
        }

        // Navigation goes through NewHomePageActivity.jumpToShowByClassWithArgs with the group's
        // category id and isSuit flag. mContext must therefore be that activity, or the cast
        // throws ClassCastException.
        holder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowByLabelActivity.class);
                intent.putExtra("categoryId", goods.getCategoryId());
                intent.putExtra("isSuit", goods.getIsSuit());
                ((NewHomePageActivity) mContext).jumpToShowByClassWithArgs(goods.getCategoryId(), goods.getIsSuit(), "");
            }
        });

        return convertView;
    }

    private static class BrandViewHolder {
        FlexboxLayout brandLayout;

        BrandViewHolder(View convertView) {
            brandLayout = (FlexboxLayout) convertView.findViewById(R.id.item_fragment_main_tab_create_body_brand_layout);
        }
    }

    /**
     * Inflates the brand layout and clears its flex container once, when the view is created. A
     * recycled view is returned as it is, with no per-position binding.
     */
    @NonNull
    private View getBrandView(final int position, View convertView) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_body_front_brand, null);
            BrandViewHolder holder = new BrandViewHolder(convertView);
            convertView.setTag(holder);
            holder.brandLayout.removeAllViews();
        }

        return convertView;
    }

    /**
     * Binds the six function icons and their taps. The icon list must hold at least six entries,
     * indexed 0 recommend, 1 measure booking, 2 buyers show, 3 cotte, 4 address and 5 measure
     * data. Each listener reads the list captured at bind time.
     */
    private View getClickView(int position, View convertView) {
        ClickHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_click_list_item, null);
            holder = new ClickHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ClickHolder) convertView.getTag();
        }
        final List<HomePageBean.FunctionsIcons> list = mData.get(position).getFunctionIcons();

        //给图标设置图片url
        ImageDownloader.getInstance(mContext).displayImage(list.get(0).getIcon(), holder.mIvRecommend);
        ImageDownloader.getInstance(mContext).displayImage(list.get(1).getIcon(), holder.mIvMeasure);
        ImageDownloader.getInstance(mContext).displayImage(list.get(2).getIcon(), holder.ivBuyersShow);
        ImageDownloader.getInstance(mContext).displayImage(list.get(3).getIcon(), holder.mIvCotte);
        ImageDownloader.getInstance(mContext).displayImage(list.get(4).getIcon(), holder.mIvAddress);
        ImageDownloader.getInstance(mContext).displayImage(list.get(5).getIcon(), holder.mIvMeasureData);

        //推荐有礼点击事件
        holder.recommendLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a member token, the phone number sent is the string "0"; with one, it is
                // the stored member phone number.
                String phoneNum = "0";
                if (!CommonMethodUtils.isMemberTokenEmpty()) {
                    phoneNum = UserAccountStore.get().getMemberPhoneNo();
                }
                String s = list.get(0).getUrl();
                // The phone number is joined with & when the URL already has a query, and
                // otherwise starts one with ?. For example, page?a=1 becomes page?a=1&phoneNum=0,
                // and page becomes page?phoneNum=0.
                if (s.contains("?")) {
                    s += "&phoneNum=" + phoneNum;
                } else {
                    s += "?phoneNum=" + phoneNum;
                }

                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                Bundle bundle = new Bundle();
                // The icon bean goes into the bundle as Serializable, so FunctionsIcons must
                // implement Serializable or this cast throws.
                bundle.putSerializable("recommendLy", (Serializable) list.get(0));
                intent.putExtras(bundle);
                intent.putExtra("detail_url", s);
                LogUtil.e("AYd======?" + list.get(0));
                intent.putExtra("has_customer_service", true);
                intent.putExtra("title", "推荐有礼");

                mContext.startActivity(intent);
            }
        });

        //礼包预约点击事件
        holder.measureLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                // Here the channel parameter is always joined with ?, whatever the URL already
                // contains.
                intent.putExtra("detail_url", list.get(1).getUrl() + "?channel=android");
                Bundle bundle = new Bundle();
                bundle.putSerializable("measureLy", (Serializable) list.get(1));
                intent.putExtras(bundle);
                intent.putExtra("has_customer_service", true);
                intent.putExtra("title", "Atelier Nova");
                mContext.startActivity(intent);
            }
        });

        //测量模块点击事件
        holder.measureDataLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gender selection starts only when isLogined returns true.
                if (CommonMethodUtils.isLogined(mContext)) {
                    mContext.startActivity(new Intent(mContext, GenderSelectActivity.class));
                }
            }
        });

        // 买家秀点击事件
        holder.mBuyersShowLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buyers show and cotte taps start their activities with no extras.
                mContext.startActivity(new Intent(mContext, BuyersShowActivity.class));
            }
        });

        //风尚点击事件
        holder.cotteLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CotteStyleActivity.class));
            }
        });
        //地址点击事件
        holder.addressLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address page title comes from the icon's own name rather than from a fixed
                // string.
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url", list.get(4).getUrl());
                LogUtil.e("AYd======?" + list.get(4).getUrl());
                intent.putExtra("has_customer_service", true);
                intent.putExtra("title", list.get(4).getIconName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("addressLy", (Serializable) list.get(4));
                intent.putExtras(bundle);

                mContext.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Holder pairing each function's tap area with its icon image.
     */
    private class ClickHolder {
        LinearLayout recommendLy;
        ImageView mIvRecommend;
        LinearLayout measureLy;
        ImageView mIvMeasure;
        LinearLayout measureDataLy;
        ImageView mIvMeasureData;
        LinearLayout cotteLy;
        ImageView mIvCotte;
        LinearLayout addressLy;
        ImageView mIvAddress;
        LinearLayout mBuyersShowLy;
        ImageView ivBuyersShow;

        ClickHolder(View convertView) {
            recommendLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_click_recommend_layout);
            mIvRecommend = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_click_recommend_iv);
            measureLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_click_measure_layout);
            mIvMeasure = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_click_measure_iv);
            measureDataLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_click_measure_data_layout);
            mIvMeasureData = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_click_measure_data_iv);
            cotteLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_click_cotte_layout);
            mIvCotte = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_click_cotte_iv);
            addressLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_click_address_layout);
            mIvAddress = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_click_address_iv);
            mBuyersShowLy = (LinearLayout) convertView.findViewById(R.id.fragment_main_tab_create_buyers_show_layout);
            ivBuyersShow = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_buyers_show_iv);
        }
    }

    /**
     * Binds the mr_cotte content image, sizing it before loading, and opens its link when tapped.
     */
    private View getMrCotteContent(final int position, View convertView) {
        MrCotteHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_main_tab_create_mr_cotte_item, null);
            holder = new MrCotteHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MrCotteHolder) convertView.getTag();
        }
        ViewGroup.LayoutParams params = holder.ivMrCotte.getLayoutParams();
        // The height keeps a 143:187 width-to-height ratio against the screen width. Multiplying
        // first keeps precision: 1080 * 187 / 143 = 201960 / 143 = 1412 after truncation.
        params.height = WannaApp.getInstance().mScreenWidth * 187 / 143;
        holder.ivMrCotte.setLayoutParams(params);
        final HomePageBean.ReturnDataBean.MrCotte.MrCotteListBean bean = mData.get(position).getMrCotte();

        ImageDownloader.getInstance(mContext).displayImage(bean.getImg(), holder.ivMrCotte);
        LogUtil.e("ceshi----------->" + bean.getImg());

        holder.ivMrCotte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                intent.putExtra("detail_url", bean.getUrlLink());
                intent.putExtra("has_customer_service", true);
                intent.putExtra("title", "型男风尚");
                Bundle bundle = new Bundle();
                // The whole bean travels as Serializable under mrCotte, alongside its link and a
                // fixed title.
                bundle.putSerializable("mrCotte", bean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holder for the single mr_cotte content image.
     */
    private class MrCotteHolder {
        ImageView ivMrCotte;

        MrCotteHolder(View convertView) {
            ivMrCotte = (ImageView) convertView.findViewById(R.id.fragment_main_tab_create_mr_cotte_img);
        }
    }

    /**
     * Maps the item's type string to a view type id with a string switch. Any other string yields
     * -1, AdapterView's ignore value, so such rows are built fresh and never recycled. A null type
     * string throws NullPointerException in the switch.
     */
    @Override
    public int getItemViewType(int position) {

        int type;
        switch (mData.get(position).getType()) {
            case "brand":
                type = TYPE_BRAND;
                break;
            case "recommend_img":
                type = TYPE_RECOMMEND_IMG;
                break;
            case "recommend":
                type = TYPE_RECOMMEND;
                break;
            case "click_item":
                type = TYPE_CLICK;
                break;
            case "promotion":
                type = TYPE_PROMOTION;
                break;
            case "new_style_img":
                type = TYPE_NEW_STYLE_IMG;
                break;
            case "new_product_img":
                type = TYPE_NEW_PRODUCT_IMG;
                break;
            case "suit_img":
                type = TYPE_SUIT_IMG;
                break;
            case "new_style":
                type = TYPE_NEW_STYLE;
                break;
            case "new_product":
                type = TYPE_NEW_PRODUCT;
                break;
            case "suit":
                type = TYPE_SUIT;
                break;
            case "new_style_more":
                type = TYPE_NEW_STYLE_MORE;
                break;
            case "mr_cotte":
                // mr_cotte maps to the header-image type and mr_cotte_content maps to the content
                // type.
                type = TYPE_COTTE_IMG;
                break;
            case "mr_cotte_content":
                type = TYPE_COTTE_CONTENT;
                break;
            default:
                type = -1;
                break;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay one above the largest id returned by getItemViewType, since ListView sizes its
        // recycle pools from it.
        return TYPE_COUNT;
    }
}
