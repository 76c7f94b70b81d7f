/*
 * View pager that still runs its normal touch handling but reports a move as unhandled when the
 * finger has travelled more vertically than horizontally since the last down event.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomViewPager extends ViewPager {
    public float downY;
    public float downX;
    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean b = super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a down at (100,100) followed by a move to (110,140) gives 40 - 10 =
                // 30 > 0, so false is returned even though super has already processed the move.
                if ((Math.abs(event.getY() - downY) - Math.abs(event.getX() - downX)) > 0) {
                    b = false;
                }
                break;
        }
        return b;
    }
}
