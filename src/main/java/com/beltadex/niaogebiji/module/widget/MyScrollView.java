/*
 * HorizontalScrollView that keeps a title array and a ViewPager handed in through its setters; the
 * shown code only stores them and adds no scrolling or layout of its own.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滚动的标题栏，与 ViewPager 联动
 */
public class MyScrollView extends HorizontalScrollView {

    /**
     * Both fields are public and stay null until their setters run.
     */
    public String[] titles;
    public ViewPager viewPager;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
