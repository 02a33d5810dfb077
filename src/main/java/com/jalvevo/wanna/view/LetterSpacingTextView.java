/*
 * Creates letter spacing by putting a no-break space between every pair of characters and
 * narrowing each space with ScaleXSpan. The unspaced text is kept, so a new spacing can be applied
 * again.
 */
package com.jalvevo.wanna.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可设置字间距的TextView：字与字之间插入按间距缩放的空格（间距0为正常）
 */
public class LetterSpacingTextView extends TextView {

    private float mSpacing;
    private CharSequence mOriginal;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setLetterSpacing(float spacing) {
        mSpacing = spacing;
        // Runs setText again on the stored text so the new spacing takes effect.
        setText(mOriginal);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        mOriginal = text == null ? "" : text;
        // A spacing of 0 or below, or text with fewer than two characters, is shown unchanged.
        if (mSpacing <= 0 || mOriginal.length() < 2) {
            super.setText(mOriginal, type);
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mOriginal.length(); i++) {
            if (i > 0) sb.append('\u00A0');
            sb.append(mOriginal.charAt(i));
        }
        SpannableString s = new SpannableString(sb);
        for (int i = 1; i < sb.length(); i += 2) {
            // The spaces sit at odd indexes; a spacing of 1 scales them to 0.2 of their width, and
            // a spacing of 9 leaves them at full width.
            s.setSpan(new ScaleXSpan((mSpacing + 1) / 10), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(s, BufferType.SPANNABLE);
    }
}
