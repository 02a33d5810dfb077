/*
 * Shows a list of materials as price-and-picture tiles and tracks one selected position, which
 * starts at 0. Tapping a different tile redraws the old and new tiles, moves the selection and
 * then reports the new position to the registered listener. Only the selected tile shows an
 * enabled button, and that button opens the detail screen for the material. setLastSelectPosition
 * can also change the selection from outside, but it redraws nothing by itself.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.activity.creationClothing.FabricDetailActiity;
import com.jalvevo.wanna.bean.creationClothing.SurfaceMaterialBean;
import com.jalvevo.wanna.utils.ImageDownloader;

import java.io.Serializable;
import java.util.List;

public class SelectMaterialAdapter extends RecyclerView.Adapter<SelectMaterialAdapter.ViewHolder> {

    private List<SurfaceMaterialBean> mMaterialList;
    private Context mContext;
    //默认选中的为第一个
    private int mLastSelectPosition;

    public SelectMaterialAdapter(Context context, List<SurfaceMaterialBean> materialList) {
        this.mContext = context;
        this.mMaterialList = materialList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_web_gl_select_material, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The selection moves only when a listener is registered and the tapped row is not
                // already selected, so a tap on the current tile, or any tap with no listener set,
                // changes nothing.
                if (onItemClickListener != null && mLastSelectPosition != viewHolder.getLayoutPosition()) {
                    //更新上次选中布局
                    notifyItemChanged(mLastSelectPosition);
                    //更新本次选中布局
                    notifyItemChanged(viewHolder.getLayoutPosition());
                    // Both rows are marked changed before the field is updated, but they are
                    // rebound on a later layout pass. By then onBindViewHolder reads the new
                    // value, so the old tile hides its button and the new one shows it.
                    mLastSelectPosition = viewHolder.getLayoutPosition();
                    onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvPrice.setText("¥" + mMaterialList.get(position).getMaterialPrice());
        //图片显示
        ImageDownloader.getInstance(mContext).displayImage(mMaterialList.get(position).getPictureDefault(), holder.mIvPic);
        holder.mTvMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(mContext, FabricDetailActiity.class);
                // Reads the selected position rather than this row's position. Only the selected
                // row's button is enabled, so the two are the same whenever a tap gets through.
                intent.putExtra("detailurl", mMaterialList.get(mLastSelectPosition).getDetailHtmlUrl());
                intent.putExtra("fabric_bean", (Serializable) mMaterialList.get(mLastSelectPosition));
                mContext.startActivity(intent);

            }
        });
        // Hidden buttons use INVISIBLE rather than GONE, so they still take up space and every
        // tile keeps the same layout whether it is selected or not.
        if (mLastSelectPosition == position){
            holder.mTvMaterial.setVisibility(View.VISIBLE);
            holder.mTvMaterial.setEnabled(true);
        }else {
            holder.mTvMaterial.setVisibility(View.INVISIBLE);
            holder.mTvMaterial.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return mMaterialList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvPic;
        private TextView mTvPrice;
        private TextView mTvMaterial;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvPic = ((ImageView) itemView.findViewById(R.id.item_select_material_iv));
            mTvPrice = ((TextView) itemView.findViewById(R.id.item_select_material_price_tv));
            mTvMaterial = (TextView) itemView.findViewById(R.id.item_select_material_btn);
        }
    }

    /**
     * Sets the selection without calling any notify method, so tiles show the change only when
     * they are next bound.
     */
    public void setLastSelectPosition(int mLastSelectPosition) {
        this.mLastSelectPosition = mLastSelectPosition;
    }

    /**
     * 添加条目点击事件
     */
    private RecyclerOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(RecyclerOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
