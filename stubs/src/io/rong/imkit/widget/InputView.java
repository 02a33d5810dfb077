// Working replacement for RongCloud IMKit 2.x (the chat server is not available here; everything is kept in the
// process): the input bar of a conversation: the main provider's area, a "+" button, and the board of
// extension providers it opens.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    private final FrameLayout mMainArea;
    private final Button mPlus;
    private final LinearLayout mExtendBoard;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mMainArea = new FrameLayout(context);
        row.addView(mMainArea, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mPlus = new Button(context);
        mPlus.setText("+");
        mPlus.setVisibility(GONE);
        row.addView(mPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        mExtendBoard = new LinearLayout(context);
        scroll.addView(mExtendBoard);
        scroll.setVisibility(GONE);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final View board = scroll;
        mPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                board.setVisibility(board.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    /** Where the main input provider puts its view. */
    public FrameLayout getMainArea() {
        return mMainArea;
    }

    /** Adds a button to the extension board and shows the "+" button. */
    public void addExtendView(View view) {
        mExtendBoard.addView(view);
        mPlus.setVisibility(VISIBLE);
    }
}
