/*
 * Shows a bottom-anchored dialog with a white column of text items above a separate cancel item.
 * Callers add titles with addItems, supply a list of listeners with addItemsListener, then call
 * showMenu; each tap dismisses the dialog and runs the listener at the same position as the tapped
 * item. The cancel item only dismisses.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项菜单：按顺序显示选项，点击某项执行同位置的监听并关闭
 */
public class ActionSheet extends android.app.Dialog {

    private Context mContext;
    private LinearLayout mItemsLayout;
    private List<View.OnClickListener> mListeners = new ArrayList<>();

    public ActionSheet(Context context) {
        // The translucent theme plus the window settings below leave only the dimmed backdrop and
        // the item column visible.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mContext = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mItemsLayout.setBackgroundColor(0xffffffff);
        root.addView(mItemsLayout);
        // The cancel item is added to root, not to mItemsLayout, so it takes no index among the
        // listener positions; its 8dp top margin shows the dim backdrop as a gap.
        TextView cancel = createItem("取消");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.4f);
        window.setGravity(Gravity.BOTTOM);
        // The window spans the full screen width and wraps its height around the items.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(int v) {
        // Converts dp to pixels and truncates; with density 2.0, dp(8) is 16 and dp(14) is 28.
        return (int) (v * mContext.getResources().getDisplayMetrics().density);
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(0xff333333);
        tv.setBackgroundColor(0xffffffff);
        tv.setPadding(0, dp(14), 0, dp(14));
        return tv;
    }

    public void addItems(String... titles) {
        for (String title : titles) {
            // The index is the child count before this item is added, so items from several
            // addItems calls are numbered 0, 1, 2 and so on in display order.
            final int index = mItemsLayout.getChildCount();
            TextView item = createItem(title);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first; an item with no listener at its position, or a null
                    // one, only closes it.
                    dismiss();
                    if (index < mListeners.size() && mListeners.get(index) != null) {
                        mListeners.get(index).onClick(v);
                    }
                }
            });
            mItemsLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public void addItemsListener(List<View.OnClickListener> listeners) {
        // The list is stored as given, not copied, so later changes to it are seen on the next
        // tap; it can be set before or after addItems.
        mListeners = listeners;
    }

    public void setCancelableOnTouchMenuOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void showMenu() {
        show();
    }
}
