/*
 * A ViewPager that insets each page by 40dp on both sides with clipping off, so the neighboring
 * pages show inside the padding with a 10dp gap between pages. At density 2 that is 80 px insets
 * and a 20 px gap.
 */
package com.jalvevo.wanna.adapter.homePage.styleview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页套装风格的横向翻页：相邻页露出一部分
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public HorizontalInfiniteCycleViewPager(Context context) {
        this(context, null);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        int margin = (int) (10 * context.getResources().getDisplayMetrics().density);
        setClipToPadding(false);
        setPadding(margin * 4, 0, margin * 4, 0);
        setPageMargin(margin);
    }
}
