/*
 * A ViewPager whose swiping can be switched off. While scanEnabled is false, both touch hooks
 * return false, so the pager neither steals nor consumes touches and they stay with its children.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPagerNoCheck extends ViewPager {

    public boolean scanEnabled = false;


    public CustomViewPagerNoCheck(Context context) {
        super(context);
    }

    public CustomViewPagerNoCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 重写此方法，不拦截事件，事件全部交给子view来分发
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the pager's own drag detection runs only while swiping is
        // enabled.
        return scanEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanEnabled && super.onTouchEvent(ev);
    }


    /**
     * 设置是否可以滑动
     * @param scanEnabled true 可以滑动；false 禁用
     */
    public void setScanScroll(boolean scanEnabled){
        this.scanEnabled = scanEnabled;
    }
}
