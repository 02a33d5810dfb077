/*
 * Shows promotion entries as rows made of a banner image plus an overlay that marks expired
 * entries. Tapping a current entry opens its detail page in ScrollInfoDetailActivity, while
 * tapping an expired one shows a short toast. Data comes from mListData, which starts empty.
 * notifyDataSetChanged clears it before notifying, so the adapter reports no rows after any such
 * call. Rows are recycled through a ViewHolder held in the view tag.
 */
package com.jalvevo.wanna.adapter.homePage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.homePage.ScrollInfoDetailActivity;
import com.jalvevo.wanna.bean.homePage.WorthBuyActivityBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WorthBuyActivityAdapter extends BaseAdapter{

    private List<WorthBuyActivityBean.SalesPromotionListBean> mListData = new ArrayList<>();

    private Context mContext;

    public WorthBuyActivityAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    /**
     * Every row reports the same id, 0, so ids cannot tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout_ attributes on the row's root get no parent
            // LayoutParams and are ignored.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_worth_buy_activity, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final WorthBuyActivityBean.SalesPromotionListBean bean
                = mListData.get(position);

        ImageDownloader.getInstance(mContext).displayImage(
                bean.getSalesPromotionImage(), holder.mImage);

        // isOvertime "1" shows the disabled overlay. Any other value, including null, hides it, so
        // a recycled row does not keep the previous row's overlay.
        if ("1".equals(bean.getIsOvertime())) {
            holder.mIvDisable.setVisibility(View.VISIBLE);
        } else {
            holder.mIvDisable.setVisibility(View.GONE);
        }

        // The listener is rebound on each call so the recycled image acts on the current row's
        // bean.
        setOnClick(holder, bean);

        return convertView;
    }


    private void setOnClick(ViewHolder holder, final WorthBuyActivityBean.SalesPromotionListBean bean) {
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only "0" opens the detail page; null, "1" or "2" all lead to the toast. The
                // overlay test above checks for "1", so a null value hides the overlay yet still
                // lands here.
                if ("0".equals(bean.getIsOvertime())) {
                    Intent intent;
                    intent = new Intent(mContext, ScrollInfoDetailActivity.class);
                    // The promotion's detail link travels as the detail_url extra.
                    intent.putExtra("detail_url", bean.getSalesPromotionDetail());
                    mContext.startActivity(intent);
                } else {
                    Toast toast = Toast.makeText(mContext, "活动已过期", Toast.LENGTH_SHORT);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                }
            }
        });
    }

    /**
     * Clearing before calling super means observers that re-query getCount get 0.
     */
    @Override
    public void notifyDataSetChanged() {
        mListData.clear();
        super.notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.item_worth_buy_activity_image)
        ImageView mImage;
        @BindView(R.id.item_worth_buy_activity_disable_image)
        ImageView mIvDisable;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
