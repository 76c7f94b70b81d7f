/*
 * ViewPager whose height follows its tallest child and whose swiping can be switched off.
 * onMeasure forces the pager to the largest measured child height. setCurrentPage separately
 * writes pagerHeight into the layout params. The scrollable flag gates both touch handling and
 * interception.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 自定义 ViewPager：高度取所有子页面中的最大高度，并可禁止滑动
 */
public class CustomScrollViewPager extends ViewPager {
    public int pagerHeight = 0;
    /**
     * Keyed by page position; LinkedHashMap keeps insertion order, and adding a view at an
     * existing position replaces the earlier one.
     */
    public HashMap<Integer, View> pageViews = new LinkedHashMap<>();

    public int position;

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageView(View pageView, int position) {
        pageViews.put(position, pageView);
    }

    public void setCurrentPage(int position) {
        this.position = position;
        // Height is applied only when more views are registered than position: with three views,
        // position 2 passes and position 3 does not; position is stored either way.
        if (pageViews.size() > position) {
            ViewGroup.LayoutParams layoutParams1 = getLayoutParams();
            LinearLayout.LayoutParams layoutParams = null;
            if (layoutParams1 == null) {
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight);
            } else {
                // Existing params are cast to LinearLayout.LayoutParams, so the pager must sit in
                // a LinearLayout or this throws ClassCastException.
                layoutParams = (LinearLayout.LayoutParams) layoutParams1;
                layoutParams.height = pagerHeight;
            }
            setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int tempHeight = 0;// 临时高度
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured with unbounded height so it reports its full natural height;
            // children of 200 and 350 px make the pager exactly 350 px tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > tempHeight) {
                tempHeight = h;
            }
        }
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(tempHeight, MeasureSpec.EXACTLY));
    }

    public boolean scrollable = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // When disabled, touches are consumed without turning pages, so they do not pass back
            // up to the parent's onTouchEvent.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollable) {
            // Never intercepting leaves every touch to the child pages, so content inside them
            // still responds while paging is off.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
