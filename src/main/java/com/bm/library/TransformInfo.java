/*
 * Records a snapshot of an image's transform state. The constructor copies each given rectangle
 * and the pivot into the object's own instances. Scale, rotation and scale type are stored as
 * given.
 */
package com.bm.library;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 记录经过变换后的图片信息类
 */

public class TransformInfo {
    // 未变换前的显示区域
    public RectF baseRect = new RectF();
    //经过变换后的图片区域
    public RectF imageRect = new RectF();
    // 经过相交运算后的剪裁区域
    public RectF clipRect = new RectF();
    // 最终显示区域
    public RectF displayRect = new RectF();
    // 图片的旋转中心信息
    public PointF pivot = new PointF();
    //图片的缩放比例信息
    public float scale;
    //图片的拉伸方式
    public ImageView.ScaleType scaleType;
    //图片的旋转信息
    public float rotation;

    public TransformInfo(RectF baseRect, RectF imageRect, RectF clipRect,
        RectF displayRect, PointF pivot, float scale, float rotation, ImageView.ScaleType scaleType) {
        // RectF.set copies the coordinates, so later changes to the caller's rectangles leave this
        // snapshot unchanged.
        this.baseRect.set(baseRect);
        this.imageRect.set(imageRect);
        this.clipRect.set(clipRect);
        this.scale = scale;
        this.scaleType = scaleType;
        this.rotation = rotation;
        this.displayRect.set(displayRect);
        this.pivot.set(pivot);
    }
}
