/*
 * Lets the user drag this layout around the screen while still allowing taps. Each MOVE shifts the
 * view by the raw-coordinate change since the previous event, clamps it to the ScreenUtils screen
 * size and places it with layout(). On UP, the net movement since DOWN decides whether the gesture
 * was a drag or a tap.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;

public class MyMoveView extends RelativeLayout {
    public int lastX, lastY;
    public int downX, downY;//定义一个全局变量lastX、lastY，在手指按下的时候，记录按下的坐标（downX,downY），以及当前坐标(lastX,lastY)。

    public int deltaX, deltaY;

    public MyMoveView(Context context) {
        super(context);
    }

    public MyMoveView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // MOVE and UP reach this method only if DOWN was consumed, and that depends on
        // super.onTouchEvent, which consumes it when the view is clickable.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                downX = lastX;
                downY = lastY;
                break;
            case MotionEvent.ACTION_MOVE:
                //计算位移的距离
                deltaX = (int) ev.getRawX() - lastX;
                deltaY = (int) ev.getRawY() - lastY;

                //拖动View
                int left = getLeft() + deltaX;
                int top = getTop() + deltaY;
                int right = getRight() + deltaX;
                int bottom = getBottom() + deltaY;

                //控制上下左右不出屏幕
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }

                if (right > ScreenUtils.getScreenWidth()) {
                    right = ScreenUtils.getScreenWidth();
                    left = right - getWidth();
                }

                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }

                if (bottom > ScreenUtils.getScreenHeight()) {
                    bottom = ScreenUtils.getScreenHeight();
                    top = bottom - getHeight();
                }

                layout(left, top, right, bottom);

                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int dx = (int) (ev.getRawX() - downX);//过滤拖动和点击事件
                int dy = (int) (ev.getRawY() - downY);
                // Any net movement consumes UP without calling super, so no click fires after a
                // drag. Zero movement falls through to super, where a click can be performed.
                if (dx != 0 || dy != 0) {//表示当前执行了移动操作
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
