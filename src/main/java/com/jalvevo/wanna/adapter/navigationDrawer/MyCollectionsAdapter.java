/*
 * Backs a grid of collected goods. Each row shows one item's price, name, English name and first
 * image, plus a VIP discount price and, in edit mode, a delete button. Deleting asks for
 * confirmation, then posts a cancel-collection request with the member id and either a suite id or
 * a goods id. On success it removes the item from the shared list, refreshes the grid, and passes
 * the new count to the hosting CollectionActivity. The edit flag controls both the button's
 * visibility and whether the request is sent.
 */
package com.jalvevo.wanna.adapter.navigationDrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.activity.navigationDrawer.CollectionActivity;
import com.jalvevo.wanna.bean.beautyClothing.SearchResultBean;
import com.jalvevo.wanna.constants.InterfaceConstants;
import com.jalvevo.wanna.stores.UserAccountStore;
import com.jalvevo.wanna.utils.CommonMethodUtils;
import com.jalvevo.wanna.utils.DisplayUtil;
import com.jalvevo.wanna.utils.HttpRequestCallBack;
import com.jalvevo.wanna.utils.HttpUtil;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏页面的适配器.
 * <br>Project：Wanna
 */
@Instrumented
public class MyCollectionsAdapter extends BaseAdapter {
    /**
     * Public and also returned by getDatas, so callers share this list with the adapter. It must
     * be non-null, because getCount reads its size.
     */
    public List<SearchResultBean.Rows> mDatas = null;
    /**
     * Set through setEidtable with no redraw; rows pick up the new delete-button visibility when
     * next drawn.
     */
    private boolean isEidtable;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        return mDatas.size();
    }

    /**
     * 我的收藏页面的适配器子类.
     */
    class ViewHolder {
        /**
         * These fields are filled by ButterKnife.bind in getView and cleared by the holder's
         * unbinder.
         */
        @BindView(R.id.textView_cloth_name_en)
        TextView mNameEn;
        @BindView(R.id.textView_cloth_price)
        TextView mPriceTextView;
        @BindView(R.id.textView_cloth_discount_price)
        TextView mDiscountPriceTextView;
        @BindView(R.id.textView_cloth_material)
        TextView mMaterialTextView;
        @BindView(R.id.image_clothes)
        ImageView mClothImageView;
        @BindView(R.id.button_cloth_delete)
        ImageButton mDeleteImageButton;
        @BindView(R.id.my_collect_all_layout)
        LinearLayout mRlAllLayout;
    }

    public MyCollectionsAdapter(Context context, List<SearchResultBean.Rows> list) {
        this.context = context;
        this.mDatas = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SearchResultBean.Rows bean = mDatas.get(position);
        // The image width is half the screen width less 15dp. For example, 1080px at density 3
        // gives (1080 - 45) / 2 = 517px, which becomes the thumbnail size in the image URL.
        int imageWidth = (WannaApp.getInstance().mScreenWidth - DisplayUtil.dip2px(15, WannaApp
                .getInstance().mScreenDensity)) / 2;
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_collection_gridview,
                    parent, false);
            ButterKnife.bind(holder, convertView);
            // The row height is half the screen height less 24dp. It is set only on newly inflated
            // rows, and recycled rows keep it.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, WannaApp.getInstance().mScreenHeight / 2
                    - DisplayUtil.dip2px(24, WannaApp
                    .getInstance().mScreenDensity));
            holder.mRlAllLayout.setLayoutParams(lp);
            convertView.setTag(holder);
            convertView.setTag(holder);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The listener is replaced on each bind so the dialog deletes this position's bean, not
        // the one the recycled view showed before.
        holder.mDeleteImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("确认要取消收藏吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The dialog is dismissed before the request is sent; the result
                                // arrives later through the HTTP callback.
                                deleteItem(bean);
                            }
                        }).create();
                dialog.show();

            }
        });

        // Removes every ".00" in the price text, so "299.00" shows as "￥299".
        holder.mPriceTextView.setText("￥" + bean.getGoodsSellPrice().replace(".00", ""));
        holder.mMaterialTextView.setText(bean.getGoodsName());
        holder.mNameEn.setVisibility(View.VISIBLE);
        holder.mNameEn.setText(bean.getGoodsNameEn());
        // Only the first of the comma-separated image URLs is shown, with a thumbnail query sized
        // to the computed width. The default icon serves as both the loading image and the failure
        // image.
        ImageXUtlsLoader.getInstence(context).display(holder.mClothImageView, bean.getGoodsImage().split(",")[0] +
                "?imageMogr2/thumbnail/" + imageWidth, R.drawable.icon_image_default, R.drawable.icon_image_default);
        if (CommonMethodUtils.isVip()) {
            // setFlags replaces the paint flags with strike-through alone. The discount is
            // computed from getGoodsPrice, not from the sell price shown above.
            holder.mPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mPriceTextView.setTextColor(context.getResources().getColor(R.color.light_gray));
            holder.mDiscountPriceTextView.setVisibility(View.VISIBLE);
            String discountPrice = CommonMethodUtils.calculateDiscountPrice(context, bean.getGoodsPrice());
            holder.mDiscountPriceTextView.setText("￥" + discountPrice);
        } else {
            holder.mDiscountPriceTextView.setVisibility(View.GONE);
        }
        if (isEidtable) {
            holder.mDeleteImageButton.setVisibility(View.VISIBLE);
        } else {
            holder.mDeleteImageButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void deleteItem(final SearchResultBean.Rows row) {
        // Does nothing outside edit mode, even if the dialog was opened while editing.
        if (isEidtable) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("memberId", UserAccountStore.get().getMemberId());
                // Items whose suite flag is "1" are sent as suitId and all others as goodsId, both
                // using the same uid.
                if ("1".equals(row.getGoodsSuiteFlag())) {
                    jsonObject.put("suitId", row.getGoodsUid());
                } else {
                    jsonObject.put("goodsId", row.getGoodsUid());
                }
                jsonObject.put("flag", false);//true:收藏 ;false:取消收藏

            } catch (JSONException e) {
                // A JSON error is only printed; the request is still sent with whatever fields
                // were added before it.
                e.printStackTrace();
            }
            HttpUtil.sendJsonRequest(HttpRequest.HttpMethod.POST, InterfaceConstants.MEMBERS_GOODS_COLLECT,
                    jsonObject.toString(), new HttpRequestCallBack<Object>() {
                        @Override
                        public void onSuccessed(ResponseInfo<Object> responseInfo) {
                            // Removes the row by object equality, refreshes the grid, and reports
                            // the new count. The context must be a CollectionActivity, or the cast
                            // throws ClassCastException.
                            mDatas.remove(row);
                            notifyDataSetChanged();
                            ((CollectionActivity) context).setClothesCount(mDatas.size());
                        }

                        @Override
                        public void onFailed(HttpException exception, String reason) {
                            LogUtil.d("验证接口：onFailed()" + reason);
                            // On failure the list stays unchanged and a long toast is shown.
                            showMessage("取消收藏失败");
                        }
                    }, 0);
        }
    }

    public List<SearchResultBean.Rows> getDatas() {
        return mDatas;
    }

    public boolean isEidtable() {
        return isEidtable;
    }

    public void setEidtable(boolean isEidtable) {
        this.isEidtable = isEidtable;
    }

    private void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
