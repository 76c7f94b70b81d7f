/*
 * Draws a progress ring: a light grey circle, an amber arc sweeping clockwise from the top in
 * proportion to progress, and a status mark on top. Loading shows two vertical bars when
 * showMiddleLine is set, Pause shows a filled triangle, and Waiting or Finish show only the ring.
 * Every setter calls postInvalidate, so state can change off the UI thread.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形下载/上传进度：灰色底圈 + 进度弧；下载中显示暂停竖线，暂停时显示继续三角
 */
public class CircleProgressBar extends View {

    public enum Status {
        Waiting, Loading, Pause, Finish
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Status status = Status.Waiting;
    private int progress;
    private boolean showMiddleLine = true;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        postInvalidate();
    }

    public int getProgress() {
        return progress;
    }

    /** 0..100，可在任意线程调用 */
    public void setProgress(int progress) {
        // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    public void setShowMiddleLine(boolean showMiddleLine) {
        this.showMiddleLine = showMiddleLine;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Skips drawing until the view has been laid out with a size.
        if (size <= 0) {
            return;
        }
        // Sizes scale with the shorter side: a 48 px view gets a 4 px stroke and radius 20, so the
        // centred stroke stays inside the bounds.
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        // Reset on every frame because the Pause branch leaves the shared Paint in FILL style.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.parseColor("#FFB300"));
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // A start angle of -90 begins the arc at twelve o'clock; progress 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);
        if (status == Status.Loading && showMiddleLine) {
            canvas.drawLine(cx - r / 4, cy - r / 3, cx - r / 4, cy + r / 3, paint);
            canvas.drawLine(cx + r / 4, cy - r / 3, cx + r / 4, cy + r / 3, paint);
        } else if (status == Status.Pause) {
            paint.setStyle(Paint.Style.FILL);
            android.graphics.Path path = new android.graphics.Path();
            path.moveTo(cx - r / 4, cy - r / 3);
            path.lineTo(cx + r / 3, cy);
            path.lineTo(cx - r / 4, cy + r / 3);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
