/*
 * Base for the bottom-sheet pickers. A subclass fills mContentContainer, a white vertical layout,
 * with a title bar or custom layout and then its wheels. show wraps that container in a
 * translucent, bottom-aligned Dialog on the first call, reuses the same dialog afterwards, and
 * plays the slide-in animation on every show. Confirming on the default bar calls the subclass's
 * returnData and then dismisses.
 */
package com.jalvevo.wanna.activity.navigationDrawer.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvevo.wanna.activity.navigationDrawer.pickerview.utils.PickerViewAnimateUtil;

/**
 * 选择器的公共部分：从底部弹出的窗口，内容是顶部按钮栏（或自定义布局）加选择轮
 */
public abstract class BasePickerView {

    protected Context mContext;
    /**
     * Filled by subclasses in their constructors, before show is first called.
     */
    protected LinearLayout mContentContainer;
    /**
     * Created lazily by show, so isShowing and dismiss must handle it being null.
     */
    private Dialog mDialog;

    public BasePickerView(Context context) {
        mContext = context;
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(0xffffffff);
    }

    /**
     * 默认的顶部按钮栏：“取消”关闭，“确定”回传选择结果后关闭
     */
    protected void addDefaultTitleBar() {
        LinearLayout bar = new LinearLayout(mContext);
        // 12dp converted to pixels; for example, a density of 2.0 gives 24px of padding.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(mContext);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = new TextView(mContext);
        submit.setText("确定");
        submit.setGravity(Gravity.RIGHT);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the wheel values before the dialog closes.
                returnData(v);
                dismiss();
            }
        });
        // Equal weights split the bar into two halves, with the confirm text aligned to the right
        // edge of its half.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mContentContainer.addView(bar);
    }

    protected abstract void returnData(View clickView);

    public void show() {
        // Built only once, because the container can be attached to only one dialog; later calls
        // just show it again.
        if (mDialog == null) {
            mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            mDialog.setContentView(mContentContainer);
            // Closing by an outside tap never calls returnData, so the listener is not notified.
            mDialog.setCanceledOnTouchOutside(true);
            Window window = mDialog.getWindow();
            // The transparent window background leaves only the container white, while the screen
            // behind is dimmed to 0.4.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.4f);
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
        mContentContainer.startAnimation(AnimationUtils.loadAnimation(mContext,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        // Reports false before the first show, when no dialog exists yet.
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        // Does nothing if show was never called.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
