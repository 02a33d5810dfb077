/*
 * A multi-line EditText that limits input to numLength characters and paints a "(count/limit)"
 * counter in its bottom-right corner. onTextChanged rebuilds the counter string and requests a
 * redraw. onDraw measures the string and places it from the stored width and height. A one-shot
 * global layout listener records those dimensions after the first layout.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * 带有统计输入字数的多行文本框
 */
public class EditTextWithCounter extends EditText {

    private int editHeight;
    private int editWidth;
    /**
     * Used for both the LengthFilter and the shown limit, so the counter cannot go past 150.
     */
    private int numLength = 150;
    private String numStr = "(" + 0 + "/" + numLength + ")";
    /**
     * Raw pixels passed to Paint.setTextSize, not scaled for screen density.
     */
    private int numSize = 36;
    private EditText edit = this;
    private Rect mBound;
    private Paint mPaint;

    public EditTextWithCounter(Context context) {
        this(context, null);
    }


    public EditTextWithCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(numLength)});
        //初始化画笔（注意和这个画笔的属性）
        mPaint = new Paint();
        mPaint.setColor(0xff888888);
        mPaint.setTextSize(numSize);
        //返回包围整个字符串的最小的一个Rect区域
        mBound = new Rect();
        // Bounds are measured here from "(0/150)" and again before each draw, so wider counts
        // such as "(150/150)" are placed using their own box.
        mPaint.getTextBounds(numStr, 0, numStr.length(), mBound);

        // The 20 px bottom padding keeps room below the text for the counter.
        edit.setPadding(10, 0, 10, 20);
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the width is captured only once; editHeight is
                // also refreshed in onTextChanged.
                edit.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                editWidth = edit.getWidth();
                editHeight = edit.getHeight();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在右下角绘制字数统计
        mPaint.getTextBounds(numStr, 0, numStr.length(), mBound);
        // Adding the scroll offsets keeps the counter fixed on screen while the text scrolls. With
        // width 600 and a 100 px wide string, x = 0 + 600 - 100 - 10 = 490.
        canvas.drawText(numStr, getScrollX() + editWidth - mBound.width() - 10, getScrollY() + editHeight - mBound.height() - 5, mPaint);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // A multi-line box can grow as text is entered, so the height is read again on each
        // change.
        editHeight = getHeight();
        //获取输入字的个数
        int num = text.length();
        //输入字的个数变化则更新
        numStr = "(" + num + "/" + numLength + ")";

        postInvalidate();
        invalidate();
    }

    /**
     * 设置view的hint
     */
    public void setEditHint(String str) {
        edit.setHint(str);
        this.requestLayout();
    }
}
