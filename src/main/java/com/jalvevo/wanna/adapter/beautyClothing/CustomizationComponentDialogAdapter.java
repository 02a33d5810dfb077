/*
 * Lists customization components, one row each with the component's cn and en names, a chosen-item
 * index over the item count, the chosen item's name, and a horizontal RecyclerView of its items.
 * Each bind builds a fresh CustomizationComponentDialogItemAdapter for that nested list. Its
 * onInit and onClick callbacks update the row's index and name texts. onClick also forwards the
 * picked item and the component's position to the update callback when one is set.
 */
package com.jalvevo.wanna.adapter.beautyClothing;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentData;
import com.jalvevo.wanna.bean.beautyClothing.CustomizationComponentItemData;

import java.util.List;

public class CustomizationComponentDialogAdapter extends BaseQuickAdapter<CustomizationComponentData> {

    private Context mContext;

    /**
     * Optional; when it is null, taps still update the row's texts.
     */
    private CustomizationComponentImgUpdateCallback listener;

    public void setListener(CustomizationComponentImgUpdateCallback listener) {
        this.listener = listener;
    }

    public interface CustomizationComponentImgUpdateCallback {
        /**
         * position is the component's own value from getPosition, not a list index.
         */
        void updateImg(CustomizationComponentItemData data, String position);
    }

    public CustomizationComponentDialogAdapter(Context context, List<CustomizationComponentData> list) {
        super(context, R.layout.customization_component_dialog_chose_item, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomizationComponentData customizationComponentData) {
        // The counter is split into two texts: the index, reset to "0" here, and "/" plus the item
        // count. A row with five items therefore first reads "0" and "/5".
        baseViewHolder.setText(R.id.customization_component_dialog_chose_item_position_total_tv, "/" + customizationComponentData.getItems().size());
        baseViewHolder.setText(R.id.customization_component_dialog_chose_item_position_tv, "0");

        baseViewHolder.setText(R.id.customization_component_dialog_chose_item_type_cn_tv, customizationComponentData.getCnName());
        baseViewHolder.setText(R.id.customization_component_dialog_chose_item_type_en_tv, customizationComponentData.getEnName());

        initCustomItems(baseViewHolder, customizationComponentData);
    }

    private void initCustomItems(final BaseViewHolder baseViewHolder, final CustomizationComponentData customizationComponentData) {
        RecyclerView rv = baseViewHolder.getView(R.id.customization_component_dialog_chose_item_detail_list);
        // A new layout manager and item adapter are set on every bind, so a recycled row never
        // keeps the previous component's items or callbacks.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CustomizationComponentDialogItemAdapter itemAdapter = new CustomizationComponentDialogItemAdapter(mContext, customizationComponentData.getItems());
        itemAdapter.setListener(new CustomizationComponentDialogItemAdapter.ItemCallback() {
            @Override
            public void onClick(int position) {
                // Items are zero-based and the shown index is one-based, so tapping the first item
                // shows "1".
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_position_tv, "" + (position+1));
                if (listener != null) {
                    listener.updateImg(customizationComponentData.getItems().get(position), customizationComponentData.getPosition());
                }
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_type_select_tv, customizationComponentData.getItems().get(position).getName());
            }

            @Override
            public void onInit(int position) {
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_position_tv, "" + (position+1));
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_type_select_tv, customizationComponentData.getItems().get(position).getName());
            }
        });
        rv.setAdapter(itemAdapter);
        // Fills the texts from the chosen flags right away. With several chosen items the last one
        // wins. With none, the index stays "0" and the select text is left unchanged.
        for (int i = 0; i < customizationComponentData.getItems().size(); i++) {
            if (customizationComponentData.getItems().get(i).isChoose()) {
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_position_tv, "" + (i+1));
                baseViewHolder.setText(R.id.customization_component_dialog_chose_item_type_select_tv, customizationComponentData.getItems().get(i).getName());
            }
        }

    }

}
