/*
 * Shows body-measurement records as rows with a name, a date and a checkbox, where the checkbox
 * marks the one default record. The default flag is kept as the string "1" or "0" on each record,
 * and mLastPosition tracks the row marked "1" so a new choice can clear the old one. Checking an
 * unchecked row updates both records, dispatches setDefaultMeasure with the new measure id and
 * refreshes the list. Binding a default row also copies its id into the shopping-cart store's
 * default measure bean when that bean exists.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.actions.ShoppingCartActionsCreator;
import com.jalvevo.wanna.bean.navigationDrawer.NewMeasureListBean;
import com.jalvevo.wanna.stores.ShoppingCartStore;

import java.util.List;

public class FigureMeasureAdapter extends BaseAdapter {

    private Context context;
    private List<NewMeasureListBean.ReturnData> mListData ;
    private int resource;
    private LayoutInflater inflater;
    private Holder holder;
    /**
     * Row holding the default, or -1 until a default row is bound or chosen; set during binding as
     * well as on clicks.
     */
    private int mLastPosition = -1;

    /**
     * Swaps the list without refreshing; notifyDataSetChanged is needed before rows redraw.
     */
    public void setmListData(List<NewMeasureListBean.ReturnData> mListData) {
        this.mListData = mListData;
    }

    public FigureMeasureAdapter(Context context, List<NewMeasureListBean.ReturnData> list){
        this.context = context;
        this.mListData = list;
        resource = R.layout.layout_measure_item;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {return mListData.size(); }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView != null) {
            holder=(Holder)convertView.getTag();
        }else {
            convertView=inflater.inflate(resource,null);
            holder=new Holder();
            holder.tv_name= (TextView) convertView.findViewById(R.id.tv_measure_name);
            holder.tv_date= (TextView) convertView.findViewById(R.id.tv_measure_date);
            holder.mCheckBox= (CheckBox) convertView.findViewById(R.id.item_measure_default_checkbox);
            convertView.setTag(holder);
        }
        final NewMeasureListBean.ReturnData bean = mListData.get(position);

        // The recycled row's old listener is detached first, or setChecked below would fire it for
        // another record and rewrite defaults.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // Only the exact string "1" counts as default; any other value, null included, shows
        // unchecked.
        if ("1".equals(bean.getIsDefault())) {
            mLastPosition = position;
            holder.mCheckBox.setChecked(true);
            if (ShoppingCartStore.get().getCheckDefaultMeasureBean() != null){
                ShoppingCartStore.get().getCheckDefaultMeasureBean().getReturnData().setMeasureId(bean.getMeasureId());
            }
        } else {
            holder.mCheckBox.setChecked(false);
        }

        holder.tv_name.setText(bean.getMeasurerName());
        holder.tv_date.setText(bean.getMeasureDate());

        setChecked(holder, bean, position);
        return convertView;
    }

    class Holder {
        TextView tv_name, tv_date;
        CheckBox mCheckBox;
    }

    private void setChecked(Holder holder,final NewMeasureListBean.ReturnData bean,final int position){

        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Acts only when a row still marked "0" is checked; unchecking changes no data.
                // Example: row 0 is default and row 2 is tapped, so row 2 becomes "1", row 0
                // becomes "0", mLastPosition becomes 2, and the refresh redraws row 0 unchecked.
                if (isChecked && "0".equals(bean.getIsDefault())) {
                    bean.setIsDefault("1");
                    if (mLastPosition != -1) {
                        mListData.get(mLastPosition).setIsDefault("0");
                    }
                    mLastPosition = position;

                    ShoppingCartActionsCreator.get().setDefaultMeasure(bean.getMeasureId());

                    notifyDataSetChanged();
                }
            }
        });
    }

}
