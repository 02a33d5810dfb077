/*
 * A step-progress bar built from one of two layouts, chosen by a background attribute. It then
 * highlights one step by index. The attribute constructor reads styleable index 0 as the
 * background name and index 1 as the selected step.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvevo.wanna.R;

/**
 * 描述：步骤流程条
 *
 */

public class StepView extends RelativeLayout {
    private String mBackgroudColor = "black";//背景色
    private int mItemIndex;

    /**
     * This constructor inflates nothing, so itemSelected can only be used on views created through
     * the attribute constructor.
     */
    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stepview);
        mItemIndex = a.getInt(1, 0);
        // This is null when the attribute is absent. "white".equals(null) is false, so a missing
        // value gets the black-background layout and text color.
        mBackgroudColor = a.getString(0);
        initView(context, mBackgroudColor);
        itemSelected(mItemIndex);
    }

    private void initView(Context context, String mBackgroudColor) {
        View v;
        if ("white".equals(mBackgroudColor)) {
            v = LayoutInflater.from(context).inflate(R.layout.step_view_whitebg, null);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.step_view_blackbg, null);
        }
        addView(v);
    }

    /**
     * itemIndex is a child position in both step_num_ll and step_name_ll. Each number child must
     * be a RelativeLayout whose first child is a TextView. The method never clears an earlier
     * selection.
     */
    public void itemSelected(int itemIndex) {
        LinearLayout numll = (LinearLayout) findViewById(R.id.step_num_ll);
        RelativeLayout relativeLayout = (RelativeLayout) numll.getChildAt(itemIndex);
        TextView numTv = (TextView) relativeLayout.getChildAt(0);
        numTv.setTextSize(14);//设置字体大小
        numTv.setSelected(true);

        LinearLayout namell = (LinearLayout) findViewById(R.id.step_name_ll);
        TextView nameTv = (TextView) namell.getChildAt(itemIndex);
        nameTv.setTextSize(14);//设置字体大小
        // The name color follows the same "white" check that chose the layout in initView.
        if ("white".equals(mBackgroudColor)) {
            nameTv.setTextColor(0xfffdfdfd);
        } else {
            nameTv.setTextColor(0xff181818);
        }
    }
}
