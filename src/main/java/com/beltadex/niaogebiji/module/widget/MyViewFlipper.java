/*
 * Lets a ViewFlipper leave the window without crashing, by absorbing an IllegalArgumentException
 * raised while detaching.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * 轮播文字的 ViewFlipper：离开窗口时系统可能已注销广播，这里吞掉重复注销的异常。
 */
public class MyViewFlipper extends ViewFlipper {

    public MyViewFlipper(Context context) {
        super(context);
    }

    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the framework's detach throws IllegalArgumentException, the exception is swallowed
        // and flipping is stopped directly, so the auto-advance does not keep running.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            stopFlipping();
        }
    }
}
