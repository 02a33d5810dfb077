/*
 * Feeds a grid of recommended items from a list the adapter holds by reference: getCount, getItem
 * and getItemId read that list by position. getView reuses cells through a ViewHolder kept in the
 * view's tag, sets the name and price, and for VIP users also a struck-through price with a
 * discounted price. The image is blended from component URLs supplied by CustomizationStore and
 * arrives in a callback. mPosition on the holder is the state shared between getView and that
 * callback, so a late image is dropped if the cell has been rebound.
 */
package com.jalvevo.wanna.adapter.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.payment.CreationRecommendationBean;
import com.jalvevo.wanna.stores.customization.CustomizationStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DensityUtil;
import com.jalvevo.wanna.view.WannaImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendationAdapter extends BaseAdapter {
    private Context mContext;
    private List<CreationRecommendationBean.CreationRecommendationItem> mRecommendationData;
    /**
     * Converts the 160dp render size into pixels for each image request.
     */
    private DensityUtil mDensity;

    public RecommendationAdapter(Context context,
            List<CreationRecommendationBean.CreationRecommendationItem> recommendationData) {
        mContext = context;
        mRecommendationData = recommendationData;
        mDensity = new DensityUtil(context);
    }

    @Override
    public int getCount() {
        return mRecommendationData.size();
    }

    @Override
    public Object getItem(int position) {
        return mRecommendationData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so ids follow list order and are not tied to
        // items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        if(convertView == null){
            // Inflated with a null parent, so the row layout is built without parent layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_detail_gridview_item,null);
            vHolder = new ViewHolder();
            ButterKnife.bind(vHolder,convertView);
            // The listener is added once, when the cell is inflated. When the image view leaves the
            // window its bitmap reference is dropped, so a detached cell does not keep the rendered
            // bitmap.
            vHolder.mPicIv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ImageView iv = (ImageView) v;
                    iv.setImageBitmap(null);

                }
            });
            convertView.setTag(vHolder);
        }else{
            vHolder = (ViewHolder) convertView.getTag();
        }
        // Cells are filled on every call, so a recycled view always shows the requested item.
        vHolder.mPosition = position;
        // Clears the bitmap left by the previous item, so a recycled cell shows no stale image
        // while the new one renders.
        vHolder.mPicIv.setImageBitmap(null);
        vHolder.mNameTv.setText(mRecommendationData.get(position).getName());
        vHolder.mPriceTv.setText("¥" + mRecommendationData.get(position).getPrice());
        // VIP users see the list price struck through in light gray, with the discounted price
        // shown beside it; everyone else has the discount view hidden.
        if (CommonMethodUtils.isVip()) {
            vHolder.mPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            vHolder.mPriceTv.setTextColor(mContext.getResources().getColor(R.color.light_gray));
            vHolder.mDiscoutPriceTv.setVisibility(View.VISIBLE);
            String processedPrice = CommonMethodUtils.calculateDiscountPrice(mContext,mRecommendationData.get(position).getPrice());
            vHolder.mDiscoutPriceTv.setText("¥" + processedPrice);
        } else {
            vHolder.mDiscoutPriceTv.setVisibility(View.GONE);
        }
        // Component image URLs are built from the item's category, material code, design code,
        // custom positions and kind.
        ArrayList<String> list = CustomizationStore.get().getProductComponentsUrls(mRecommendationData.get(position).getCategoryId(),"F",mRecommendationData.get(position).getMaterialCode(),mRecommendationData.get(position).getDesignCode(),mRecommendationData.get(position).getCustomPositions(), mRecommendationData.get(position).getKind());
        // A fresh WannaImageView is used only to do the blending, and the result is placed on the
        // cell's own mPicIv.
        WannaImageView wannaImageView = new WannaImageView(mContext);
        final ViewHolder finalViewHolder = vHolder;
        final int boundPosition = position;
        // Blends the components at 160dp and hands back the bitmap asynchronously.
        wannaImageView.addPicsBlend(list, new WannaImageView.RenderPicCallback() {

                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        // Example: a cell bound to position 3 is scrolled away and rebound to
                        // position 9, which sets mPosition to 9. When the render for 3 finishes, 9
                        // != 3, so that bitmap is discarded.
                        if (finalViewHolder.mPicIv != null && finalViewHolder.mPosition == boundPosition) {
                            finalViewHolder.mPicIv.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                },mDensity.dip2px(160));
        return convertView;
    }

    /**
     * ButterKnife fills the annotated views once per inflated cell.
     */
    static class ViewHolder {
        @BindView(R.id.order_detail_griditem_name)
        TextView mNameTv;
        @BindView(R.id.order_detail_griditem_price)
        TextView mPriceTv;
        @BindView(R.id.order_detail_griditem_discount_price)
        TextView mDiscoutPriceTv;
        @BindView(R.id.order_detail_griditem_image)
        WannaImageView mPicIv;
        /**
         * The position this cell was last bound to, read by the image callback.
         */
        int mPosition;
    }
}
