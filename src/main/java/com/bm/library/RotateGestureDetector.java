/*
 * Turns two-finger MotionEvents into rotation callbacks. Pointer down or up stores a baseline
 * slope for the line between pointers 0 and 1. Each move with several pointers turns the old and
 * new slopes into degrees and reports the difference with the fingers' midpoint. Pointer positions
 * and the last slope are kept in fields between calls.
 */
package com.bm.library;

import android.view.MotionEvent;

/**
 * 手势监听封装类，主要监听双指手势进行旋转
 */
public class RotateGestureDetector {
    // 两根手指的位置坐标
    public float x0, y0, x1, y1;
    // 两次滑动时两指连线的斜率
    public float lastAngle, angle;
    // 监听
    public RotateListener listener;
    // 两次滑动的最大角度
    public static final int MAX_ANGLE_DELTA = 120;

    public RotateGestureDetector(RotateListener listener) {
        this.listener = listener;
    }

    public void handleTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            // 有一个手指移动
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    angle = computeAngle(event);
                    // 两次滑动的角度差
                    double delta = Math.toDegrees(Math.atan(angle))
                        - Math.toDegrees(Math.atan(lastAngle));
                    // atan keeps each angle within ±90°, so delta lies between -180 and 180.
                    // Passing vertical, as from 85° to -85°, gives -170 and is dropped. A NaN
                    // delta also fails this test.
                    if (Math.abs(delta) <= MAX_ANGLE_DELTA) {
                        listener.onRotate((float) delta, (x0 + x1) / 2.0F,
                            (y0 + y1) / 2.0F);
                    }
                    // Updated even when the delta was rejected, so the next move compares against
                    // this slope.
                    lastAngle = angle;
                }
                break;
            // 有手指松开或者按下
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The count includes the pointer going down or up, so the baseline is taken
                // whenever the event carries exactly two pointers.
                if (event.getPointerCount() == 2) {
                    lastAngle = computeAngle(event);
                }
                break;
        }
    }

    /**
     * 计算两指连线的斜率
     *
     * @param event MOTION事件
     * @return 两指所连接直线的斜率
     */
    private float computeAngle(MotionEvent event) {
        // Kept in fields so that handleTouch can report their midpoint as the focus.
        x0 = event.getX(0);
        y0 = event.getY(0);
        x1 = event.getX(1);
        y1 = event.getY(1);
        float angle;
        // This is a slope, not an angle. Equal x values give infinity, which atan maps to 90°, and
        // coinciding points give NaN.
        angle = (y1 - y0) / (x1 - x0);
        return angle;
    }
}
