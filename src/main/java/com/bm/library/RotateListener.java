package com.bm.library;

/**
 * 手势旋转监听类
 */

public interface RotateListener {
    /**
     * 手势每次旋转计算监听
     * @param deltaAngle 每次回调的旋转角度
     * @param focusX 两指中心点的x坐标
     * @param focusY 两指中心点的Y坐标
     */
    void onRotate(float deltaAngle, float focusX, float focusY);
}
