/*
 * Builds a bottom-anchored dialog in code: a white vertical layout holding a ListView of the given
 * option labels, with a centred cancel text below it. Tapping an option closes the dialog and then
 * passes the tap on to the caller's listener. The cancel text and a touch outside only close it.
 */
package com.jalvevo.wanna.activity.buyersshow.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * 底部弹出的选项列表（如“拍照”“从手机相册选择”），末尾有“取消”；点选项回调后关闭
 */
public class SelectDialog extends Dialog {

    /**
     * Receives the list's own click arguments, so position is the index into the names given to
     * the constructor.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before the callback, so the dialog is already closing whatever the
                // listener then does.
                dismiss();
                listener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        // Adds 14 dp above and below, converted to pixels by the screen density, e.g. 42 px at
        // density 3.
        cancel.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Pinned to the bottom edge at full screen width, with the height following the
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
