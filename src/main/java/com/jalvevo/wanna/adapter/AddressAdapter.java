/*
 * Binds address records into ListView rows, each built from the address_item layout inside a
 * RelativeLayout wrapper. The constructor's callback picks the mode. With none, rows are read-only
 * and show a selected or unselected default icon. With one, rows show edit, delete and set-default
 * controls, and every click is forwarded to it with the clicked view, the parent list and the row
 * position. In that second mode binding also records which row is the default, readable through
 * getDefaultPosition.
 */
package com.jalvevo.wanna.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;
import com.jalvevo.wanna.bean.AddressInfoBean;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    private Context context;
    private List<AddressInfoBean> list;
    /**
     * Default row as last seen while binding in callback mode; -1 until such a row is bound, and
     * changed only there or through setDefaultPosition.
     */
    private int defaultPosition=-1;

    /**
     * A null callback makes every row read-only; the list is kept by reference, not copied.
     */
    public AddressAdapter(Context context, List<AddressInfoBean> list, ListItemClickHelper callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        RelativeLayout rl;
        if (convertView!=null){
            rl= (RelativeLayout) convertView.getTag();
        }else {
            rl=new RelativeLayout(context);
            LayoutInflater vi=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot true, inflate returns the root, so convertView becomes the wrapper
            // rl, its tag points at itself, and getView always returns that wrapper.
            convertView= vi.inflate(R.layout.address_item,rl,true);
            convertView.setTag(rl);
        }
        TextView nameText = (TextView) convertView.findViewById(R.id.address_name);
        TextView phoneText = (TextView) convertView.findViewById(R.id.address_phone);
        TextView addressText = (TextView) convertView.findViewById(R.id.address_address);
        // Read-only mode: hide the action buttons and show only the icon that marks the default
        // address.
        if (callback==null){
            LinearLayout buttons= (LinearLayout) convertView.findViewById(R.id.extra_buttons);
            buttons.setVisibility(View.GONE);
            ImageView isDefault= (ImageView) convertView.findViewById(R.id.isDefault);
            isDefault.setVisibility(View.VISIBLE);
            if (list.get(position).getIsDefault()){
                isDefault.setBackgroundResource(R.drawable.item_address_icon_s);
            }else {
                isDefault.setBackgroundResource(R.drawable.item_address_icon_u);
            }
        }else {
            // Each branch below sets background, text colour, text and icon, so a recycled row
            // never keeps the previous row's default styling.
            LinearLayout buttons= (LinearLayout) convertView.findViewById(R.id.extra_buttons);
            buttons.setVisibility(View.VISIBLE);
            ImageView edit = (ImageView) convertView.findViewById(R.id.address_edit);
            ImageView delete = (ImageView) convertView.findViewById(R.id.address_delete);
            TextView setDefault = (TextView) convertView.findViewById(R.id.address_default);
            RelativeLayout address_item = (RelativeLayout) convertView.findViewById(R.id.address_item);
            if (list.get(position).getIsDefault()) {
                address_item.setBackgroundColor(Color.parseColor("#f4f4f4"));
                // Records the last default row drawn, not the result of a scan of the whole list.
                defaultPosition=position;
                setDefault.setTextColor(Color.rgb(82,22,122));
                setDefault.setText("      默认地址");
                Drawable drawable = context.getResources().getDrawable(R.drawable.item_address_icon_s);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first or the icon would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                setDefault.setCompoundDrawables(drawable, null, null, null);
            } else {
                address_item.setBackgroundColor(Color.parseColor("#ffffff"));
                setDefault.setTextColor(Color.BLACK);
                setDefault.setText("      设为默认地址");
                Drawable drawable = context.getResources().getDrawable(R.drawable.item_address_icon_u);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                setDefault.setCompoundDrawables(drawable, null, null, null);
            }

            // All three controls pass the same parent and bind-time position; the clicked view v
            // is the only argument that differs between them.
            setDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AddressAdapter.this.callback.onClick(v, parent,position);
                }
            });
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AddressAdapter.this.callback.onClick(v, parent,position);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AddressAdapter.this.callback.onClick(v, parent,position);
                }

            });
        }
        nameText.setText(list.get(position).getReceiver());
        phoneText.setText(list.get(position).getPhoneNo());
        // Header string, then province, city, suburb and detail joined with no separators: header
        // "Addr:" and parts A, B, C, D give "Addr:ABCD".
        addressText.setText(context.getResources().getString(R.string.address_detail_header)  + list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getSuburb() + list.get(position).getDetail());
        return rl;
    }

    public interface RecyItemClickHelper {
        void onClick(View v, int index);
    }

    private ListItemClickHelper callback;

    public interface ListItemClickHelper {
        void onClick(View v, View p, int index);
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, truncated to
     * 21.
     */
    private int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding: at density 2.0, 25 px gives 12.5 + 0.5 = 13.
     */
    private int px2dp(float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
