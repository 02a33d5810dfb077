/*
 * Binds a list of GoodInfoCur entries to list rows, each entry carrying either a single goods
 * record or a suit. getView picks a branch per entry. A goods record shows its English name, name
 * and description, hides the prices, and loads an image URL built from the goods uid and the first
 * material's category id. A suit hides the name, shows its price with a struck-through derived
 * original price, and loads its first scroll picture. Every bind sets a click listener on the
 * image that opens StrugglerDeatailsActivity, with extras chosen by the same branching.
 */
package com.jalvevo.wanna.adapter.struggler;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.struggler.StrugglerDeatailsActivity;
import com.jalvevo.wanna.bean.beautyClothing.BeautifyNormalBean;
import com.jalvevo.wanna.bean.struggler.GoodsList;
import com.jalvevo.wanna.bean.struggler.SuitItem;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.ImageDownloader;
import com.jalvevo.wanna.view.LetterSpacingTextView;

import java.util.ArrayList;
import java.util.List;

public class SuitListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    public SuitListAdapter(List<GoodsList.GoodInfoCur> list, Context context) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Field initializers run before the constructor body, so this empty list is always replaced by
     * the constructor's argument.
     */
    private List<GoodsList.GoodInfoCur> list = new ArrayList<GoodsList.GoodInfoCur>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_struggle_larges, null);
            holder = new ViewHolder();
            // xUtils fills the holder's @ViewInject fields with the views found by their ids in
            // the inflated row.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GoodsList.GoodInfoCur bean = list.get(position);

        // A goods record takes precedence when an entry has both; onClick applies the same rule.
        if (bean.getGoodInfo() != null) {
            BeautifyNormalBean goodInfo = bean.getGoodInfo();

            holder.mTvEnName.setText(goodInfo.getGoodsNameEn());
            holder.mTvName.setText(goodInfo.getGoodsName());
            holder.mTvDescription.setText(goodInfo.getGoodsDescription());

            // Visibility is set in both branches because a recycled row may have shown the other
            // kind of entry.
            holder.mTvName.setVisibility(View.VISIBLE);
            holder.mNowPrice.setVisibility(View.GONE);
            holder.mOrignialPrice.setVisibility(View.GONE);

            //display picture
            int imageWidth = WannaApp.getInstance().mScreenWidth;
            // get(0) requires a non-empty material list; an empty one throws.
            String pictureUrl = "http://images.example/image/goodsFile/" + goodInfo.getGoodsUid() + "/" + goodInfo.getGoodsMaterial().get(0).getMaterialCategoryId() + "/F.jpg?imageView2/2/w/" + imageWidth;

            ImageDownloader.getInstance(context).displayImage(pictureUrl, holder.mImageView, WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
        } else {
            if (bean.getSuitItem() != null) {
                SuitItem item = bean.getSuitItem();
                holder.mTvName.setVisibility(View.GONE);
                holder.mNowPrice.setVisibility(View.VISIBLE);
                holder.mOrignialPrice.setVisibility(View.VISIBLE);


                holder.mTvEnName.setText(item.getSuitName());
                // The description is cleared because a recycled row may still hold a goods
                // description.
                holder.mTvDescription.setText("");

                String price = item.getSuitPrice();
                // The price text is shown as given, for example "¥ 199.50".
                holder.mNowPrice.setText("¥ " + price);
                if (!CommonMethodUtils.isEmpty(price)) {
                    // The fraction is dropped before parsing, so "199.50" becomes "199".
                    if (price.contains(".")) {
                        price = price.substring(0, price.indexOf("."));
                    }
                    int nowPrice = Integer.valueOf(price);
                    // The original price is derived from the current price; for example, 199 gives
                    // (199 + 1) * 3 = 600, shown as "¥600.00".
                    int orignalPrice = (nowPrice + 1) * 3;

                    holder.mOrignialPrice.getPaint().setAntiAlias(true);
                    // Setting the flags replaces any earlier paint flags, so anti-aliasing is
                    // included here together with the strike-through.
                    holder.mOrignialPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mOrignialPrice.setText("¥" + orignalPrice + ".00");
                }

                List<String> pictures = item.getSuitScrollPictureUrl();
                if (pictures != null && pictures.size() != 0) {
                    String pictureUrl = pictures.get(0);
                    // The width is half of the screen minus 15dp. For example, a 1080px screen at
                    // density 3 gives 15dp = 45px and a width of (1080 - 45) / 2 = 517.
                    int imageWidth = (WannaApp.getInstance().mScreenWidth - DisplayUtil.dip2px(15, WannaApp.getInstance().mScreenDensity)) / 2;
                    pictureUrl = pictureUrl + "?imageView2/2/w/" + imageWidth;
                    // The thumbnail suffix is appended after the width query, and an image loads
                    // only when the suit has at least one picture.
                    ImageDownloader.getInstance(context).displayImage(
                            pictureUrl + InterfaceConstants.IMAGE_THUMBNAILS_URL,
                            holder.mImageView,
                            WannaApp.getInstance().initOptions(R.drawable.icon_image_default));
                }
            }
        }
        // The listener is rebound on every call so the captured bean matches the row's current
        // entry.
        onClick(holder, bean);
        return convertView;
    }

    /*设置点击事件*/
    private void onClick(ViewHolder holder, final GoodsList.GoodInfoCur bean) {
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                Intent intent = new Intent(context, StrugglerDeatailsActivity.class);
                // A suit passes its fields one by one, while a goods record passes the whole bean
                // under "goods_info". An entry with neither still starts the activity, but without
                // extras.
                if (bean.getGoodInfo() == null && bean.getSuitItem() != null) {
                    SuitItem item = bean.getSuitItem();
                    intent.putExtra("suitId", item.getSuitId());
                    intent.putExtra("suitScrollPictureUrl", item.getSuitScrollPictureUrl());
                    intent.putExtra("suitNameEn", item.getSuitNameEn());
                    intent.putExtra("suitDescription", item.getSuitDescription());
                    intent.putExtra("suitPrice", item.getSuitPrice());
                    intent.putExtra("suitName", item.getSuitName());
                    intent.putExtra("memberGoodsCollect", item.getMemberGoodsCollect());
                } else {
                    if (bean.getGoodInfo() != null) {
                        intent.putExtra("goods_info", bean.getGoodInfo());
                        intent.putExtra("memberGoodsCollect", bean.getGoodInfo().getMemberGoodsCollect());
                    }
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * The fields stay null until ViewUtils.inject fills them from the ids in their annotations.
     */
    class ViewHolder {
        @ViewInject(R.id.item_main_new_article_list_iamge)
        private ImageView mImageView;

        @ViewInject(R.id.item_main_new_article_list_name_en)
        private LetterSpacingTextView mTvEnName;

        @ViewInject(R.id.item_main_new_article_list_name)
        private LetterSpacingTextView mTvName;

        @ViewInject(R.id.item_main_new_article_list_description)
        private LetterSpacingTextView mTvDescription;

        @ViewInject(R.id.item_struggle_large_new_price)
        private LetterSpacingTextView mNowPrice;

        @ViewInject(R.id.item_struggle_large_original_price)
        private LetterSpacingTextView mOrignialPrice;
    }
}
