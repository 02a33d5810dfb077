/*
 * Abstract popup window that lists ChargeBean items in a ListView and lets each row delete itself.
 * The adapter is built over chargeBeans. refreshView, clearData and deleteAnyView all change that
 * list in place and then notify the adapter. A subclass supplies deletePosition to learn of each
 * deletion, and the window dismisses itself when the last row is removed.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvevo.wanna.R;
import com.jalvevo.wanna.adapter.individualization.IndividualChargeAdapter;
import com.jalvevo.wanna.bean.individualization.ChargeBean;

import java.util.ArrayList;
import java.util.List;

public abstract class IndividualPopupWindow extends PersonalMaterialPopupWindow {

    private View view;
    private ListView mListView;
    private IndividualChargeAdapter individualChargeAdapter;
    private List<ChargeBean> chargeBeans = new ArrayList<>();

    public IndividualPopupWindow(Activity context) {
        //获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(context);
        //调用inflate方法加载布局
        view = inflater.inflate(R.layout.popup_individual, null);
        mListView = (ListView) view.findViewById(R.id.ll_view_group);

        //设置弹出窗体的View
        this.setContentView(view);

        // The adapter's deleteView is routed to deleteAnyView, so row deletions go through the
        // same list and callback path.
        individualChargeAdapter = new IndividualChargeAdapter(context, chargeBeans) {
            @Override
            public void deleteView(int position) {
                deleteAnyView(position);
            }
        };
        mListView.setAdapter(individualChargeAdapter);

        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setFocusable(true);

        this.setAnimationStyle(R.style.popupStyle);
        // A fully transparent background, so only the inflated layout's own drawing shows.
        ColorDrawable dw = new ColorDrawable(0x0);

        this.setBackgroundDrawable(dw);

        this.setOutsideTouchable(true);
        this.update();
    }

    /**
     * Hands everything to the parent constructor; the list, adapter and window settings of the
     * other constructor are not set up on this path.
     */
    public IndividualPopupWindow(Activity context, int viewLenth, String parseFileName) {
        super(context, viewLenth, parseFileName);
    }

    public void refreshView(List<ChargeBean> chargeBeans){
        // Copies into the existing list instead of replacing the field, because the adapter was
        // built with this list instance.
        this.chargeBeans.clear();
        this.chargeBeans.addAll(chargeBeans);
        individualChargeAdapter.notifyDataSetChanged();
    }

    public void clearData(){
        chargeBeans.clear();
        individualChargeAdapter.notifyDataSetChanged();
    }

    public void deleteAnyView(int position) {
        // position must be a valid row index, or remove throws IndexOutOfBoundsException.
        chargeBeans.remove(position);
        individualChargeAdapter.notifyDataSetChanged();
        // The subclass is told only after the row is gone from both the list and the adapter's
        // view.
        deletePosition(position);
        if (chargeBeans.size() == 0) {
            dismiss();
        }
    }

    public abstract void deletePosition(int position);

}
