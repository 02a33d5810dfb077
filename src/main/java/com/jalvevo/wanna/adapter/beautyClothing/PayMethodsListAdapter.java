/*
 * Lists payment methods as radio rows and keeps one marked as chosen. The chosen row is tracked by
 * index in mSelectedPosition, starting with the first method, and each bind checks the radio only
 * for that index and loads the method's icon. A tap, handled by a listener attached when the
 * holder is created, sends the method's id to the OnPayMethodChooseListener. It then checks the
 * tapped radio directly and moves the stored index, refreshing the row that was chosen before.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.WannaApp;
import com.jalvevo.wanna.adapter.OnPayMethodChooseListener;
import com.jalvevo.wanna.bean.payment.PayMethodBean;
import com.jalvevo.wanna.utils.ImageXUtlsLoader;

import java.util.List;

public class PayMethodsListAdapter extends RecyclerView.Adapter<PayMethodsListAdapter.ViewHolder> {

    private OnPayMethodChooseListener onItemClickListener;

    private List<PayMethodBean.ReturnDataBean> mListData;
    /**
     * Index into mListData of the chosen method; the default 0 pre-selects the first row.
     */
    private int mSelectedPosition = 0;

    public PayMethodsListAdapter(List<PayMethodBean.ReturnDataBean> mListData) {
        this.mListData = mListData;
    }

    public void setOnItemClickListener(OnPayMethodChooseListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_method_layout, parent, false);
        final ViewHolder viewholder = new ViewHolder(v);
        viewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no listener set, a tap does nothing at all, not even moving the selection.
                if (onItemClickListener != null) {
                    // A holder that is being removed or not yet laid out has no adapter position,
                    // and indexing mListData with it would throw.
                    if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    onItemClickListener.onItemClickLitener(mListData.get(viewholder.getAdapterPosition()).getPayMethodId());
                    // Checked here because selectPosition refreshes only the previously chosen
                    // row, not the tapped one.
                    viewholder.mRadio.setChecked(true);
                    selectPosition(viewholder.getAdapterPosition());
                }
            }
        });
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PayMethodBean.ReturnDataBean bean = mListData.get(position);
        holder.mParentLayout.setVisibility(View.VISIBLE);
        holder.mMethodName.setText(bean.getMethodName());
        if (mSelectedPosition == position) {
            holder.mRadio.setChecked(true);
        } else {
            holder.mRadio.setChecked(false);
        }
        // The tag holds the icon value last loaded into this ImageView, so rebinding the same bean
        // skips a reload. != compares references, so an equal but distinct String still reloads.
        if (holder.mIcon.getTag() != bean.getIcon()) {
            ImageXUtlsLoader.getInstence(WannaApp.getInstance()).display(holder.mIcon,
                    bean.getIcon(),
                    R.drawable.icon_image_default,
                    R.drawable.icon_image_default);
            holder.mIcon.setTag(bean.getIcon());
        }
    }

    @Override
    public int getItemCount() {
        return mListData != null ? mListData.size() : 0;
    }

    public void selectPosition(int position) {
        int lastSelectPosition = mSelectedPosition;
        // Example: chosen is 0 and row 2 is tapped, so the index becomes 2 and row 0 rebinds with
        // its radio unchecked. Tapping the chosen row again changes nothing.
        if (lastSelectPosition != position) {
            mSelectedPosition = position;
            notifyItemChanged(lastSelectPosition);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mParentLayout;
        public ImageView mIcon;
        public TextView mMethodName;
        public RadioButton mRadio;

        public ViewHolder(View itemView) {
            super(itemView);
            mParentLayout = (LinearLayout) itemView.findViewById(R.id.item_pay_method_parent_layout);
            mMethodName = (TextView) itemView.findViewById(R.id.item_pay_method_name);
            mIcon = (ImageView) itemView.findViewById(R.id.item_pay_method_image);
            mRadio = (RadioButton) itemView.findViewById(R.id.item_pay_method_radio);
        }
    }
}
