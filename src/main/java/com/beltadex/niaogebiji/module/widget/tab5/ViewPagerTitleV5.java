/*
 * HorizontalScrollView subclass whose two constructors pass straight to the parent; it adds no
 * title views, listeners or scrolling behavior of its own.
 */
package com.beltadex.niaogebiji.module.widget.tab5;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 学院页顶部的标题栏（标题由 CourseAllFragment 自己放进 top_llco）
 */
public class ViewPagerTitleV5 extends HorizontalScrollView {

    public ViewPagerTitleV5(Context context) {
        super(context);
    }

    public ViewPagerTitleV5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
