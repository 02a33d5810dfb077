/*
 * A popup list of bank names hands the tapped name to the subclass. The constructor builds an
 * ArrayAdapter over the given list, and the item click listener looks up the same list by
 * position, calls setSelect and dismisses. The window spans the screen width and wraps its content
 * height.
 */
package com.jalvevo.wanna.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.jalvevo.wanna.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ChooseBankPopupWindow extends PopupWindow {


    private View view;
    private ListView mListView;
    private ArrayAdapter mAdapter;
    /**
     * Replaced by the constructor argument, so the adapter and the click handler share one list,
     * and a change to that list changes what a position resolves to.
     */
    private List<String> mDatas = new ArrayList<>();
    private Activity context;

    public abstract void setSelect(String select);

    public ChooseBankPopupWindow(Activity context, List<String> datas) {
        this.context = context;
        mDatas = datas;
        view = ((LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_choose_bank, null);

        mListView = (ListView) view.findViewById(R.id.list_choose_bank_popup);
        // Each row inflates item_choose_bank_list and shows its string in the tv_item_choose_bank
        // text view.
        mAdapter = new ArrayAdapter(context, R.layout.item_choose_bank_list, R.id.tv_item_choose_bank, datas);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 VdsAgent.onItemClick(this, adapterView, view, i, l);
                 // Position i indexes the list behind the adapter, so tapping the third row passes
                 // datas.get(2).
                 setSelect(mDatas.get(i));
                 dismiss();
            }
        });
        // 设置View
        this.setContentView(view);
        // 设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置动画
        this.setAnimationStyle(R.style.popupStyle);
        // 设置PopupWindow可获得焦点
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable());
        // 外面是否可以处理
        this.setOutsideTouchable(true);
        //  刷新状态
        this.update();
    }

}
