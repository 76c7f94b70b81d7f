/*
 * ViewPager that sizes its height to the current page. Each page registers its root view by
 * position, and onMeasure measures that view with unlimited height, then fixes the pager to the
 * resulting height.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页内容变化的 ViewPager：各页通过 setViewForPosition 登记自己的根布局
 */
public class WrapContentHeightViewPager extends ViewPager {

    public Map<Integer, View> views = new HashMap<>();

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
        // Lays out again so a newly registered view can change the pager's height; a later call
        // for the same position replaces the earlier view.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the current page has no registered view, the incoming height spec is used unchanged.
        View view = views.get(getCurrentItem());
        if (view != null) {
            // UNSPECIFIED lets the page report its full natural height; content 1200px tall under
            // a 600px spec makes the pager 1200px tall.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
