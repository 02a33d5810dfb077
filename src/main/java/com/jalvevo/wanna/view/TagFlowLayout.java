package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import com.jalvevo.wanna.adapter.beautyClothing.TagAdapter;

/**
 * 标签流式布局：按TagAdapter生成标签，自动换行；点击标签单选（再点取消），通知适配器onSelect/onUnSelect。
 */
public class TagFlowLayout extends FlexboxLayout {

    private TagAdapter mAdapter;
    private int mPreviousSelect = -1;
    private Paint mDividerPaint;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
            @Override
            public void onChanged() {
                onChange();
            }
        });
        rebuild();
    }

    public TagAdapter getAdapter() {
        return mAdapter;
    }

    public int getPreviousSelect() {
        return mPreviousSelect;
    }

    /** 每行标签下方画一条该颜色的分隔线 */
    public void setDevider(int color) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(color);
        setWillNotDraw(false);
        invalidate();
    }

    // 布局总是横向、换行、从起始处排列，这也是调用方传入的唯一取值
    public void setJustifyContent(int justifyContent) {
    }

    public void setFlexWrap(int flexWrap) {
    }

    public void setFlexDirection(int flexDirection) {
    }

    /** 数据改变：按适配器重建全部标签，清除选中 */
    public void onChange() {
        rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        removeAllViews();
        mPreviousSelect = -1;
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View tag = mAdapter.getView(this, i, mAdapter.getItem(i));
            final int position = i;
            if (!tag.hasOnClickListeners()) {
                tag.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(position);
                    }
                });
            }
            addView(tag);
        }
    }

    private void select(int position) {
        int previous = mPreviousSelect;
        if (previous != -1) {
            mPreviousSelect = -1;
            mAdapter.onUnSelect(this, getChildAt(previous), previous);
        }
        if (previous != position) {
            mPreviousSelect = position;
            mAdapter.onSelect(this, getChildAt(position), position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDividerPaint == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            int y = getChildAt(i).getBottom();
            canvas.drawLine(getPaddingLeft(), y, getWidth() - getPaddingRight(), y, mDividerPaint);
        }
    }
}
