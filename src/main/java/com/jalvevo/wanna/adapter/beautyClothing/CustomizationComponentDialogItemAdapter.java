/*
 * Shows a component's items as pictures, each with a mask view. A mask at 0.8 alpha marks the
 * chosen item, and 0 alpha hides it. The last chosen mask view and item are remembered in
 * mPreClickView and mPreClickData, so choosing another item fades the old mask and clears its
 * chosen flag before marking the new one. Binding an already chosen item and tapping a mask both
 * go through changeChooseView. It reports the row's adapter position to ItemCallback as onInit or
 * onClick respectively.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentItemData;
import com.jalvevo.wanna.utils.LogUtil;

import java.util.List;

public class CustomizationComponentDialogItemAdapter extends BaseQuickAdapter<CustomizationComponentItemData> {
    /**
     * Both start null, so the first choice has no earlier mask or flag to undo.
     */
    private View mPreClickView;
    private CustomizationComponentItemData mPreClickData;

    public CustomizationComponentDialogItemAdapter(Context context, List<CustomizationComponentItemData> list) {
        super(context, R.layout.customization_component_dialog_chose_list_item, list);
    }
    private ItemCallback listener;

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public interface ItemCallback {
        void onClick(int position);
        void onInit(int position);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final CustomizationComponentItemData customizationComponentItemData) {
        LogUtil.i(customizationComponentItemData.getName());
        //贴图url
        baseViewHolder.setImageUrl(R.id.customization_component_dialog_chose_list_item_img, customizationComponentItemData.getUrl());

        if (customizationComponentItemData.isChoose()){
            changeChooseView(baseViewHolder.getView(R.id.customization_component_dialog_chose_list_item_mask),baseViewHolder,customizationComponentItemData,true);
        } else {
            View mask = baseViewHolder.getView(R.id.customization_component_dialog_chose_list_item_mask);
            // Reset on every bind, because a recycled mask may still carry the 0.8 alpha of the
            // item it showed before.
            mask.setAlpha(0f);
        }
        baseViewHolder.setOnClickListener(R.id.customization_component_dialog_chose_list_item_mask, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                changeChooseView(view,baseViewHolder,customizationComponentItemData,false);
            }
        });
    }

    /**
     * Hides the previous selection mask, marks the given item as chosen and notifies the listener.
     */
    private void changeChooseView(View v,BaseViewHolder baseViewHolder,CustomizationComponentItemData customizationComponentItemData,boolean isInit){
        if (mPreClickView != null) {
            mPreClickView.setAlpha(0f);
        }
        mPreClickView = v;
        if (mPreClickData != null) {
            mPreClickData.setChoose(false);
        }
        mPreClickData = customizationComponentItemData;
        v.setAlpha(0.8f);
        customizationComponentItemData.setChoose(true);

        if (listener != null) {
            if (isInit){
                // getAdapterPosition is read at call time, so the index reported is the holder's
                // place in the list when the choice happens.
                listener.onInit(baseViewHolder.getAdapterPosition());
            }else{
                listener.onClick(baseViewHolder.getAdapterPosition());
            }
        }
    }
}
