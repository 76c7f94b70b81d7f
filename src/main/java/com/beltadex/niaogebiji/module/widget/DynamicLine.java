/*
 * Draws one rounded bar between the horizontal offsets left and right, filled with R.color.yellow.
 * Callers move it with setRange, which stores the new offsets and invalidates the view so onDraw
 * repaints the bar at the new spot. Its height is fixed at measure time, while its width follows
 * the parent's spec.
 */
package com.beltadex.niaogebiji.module.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Scroller;

import com.beltadex.niaogebiji.R;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 首页-tab滚动线
 */
public class DynamicLine extends View {

    public Paint paint;
    public Scroller scroller;
    public float left;
    public float right;
    public RectF rect = new RectF(left, 0, right, 0);

    public DynamicLine(Context context) {
        this(context, null);
    }

    public DynamicLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(getResources().getColor(R.color.yellow));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Vertically the bar spans 0 to 10dp in pixels, and the 5dp corner radius on both axes is
        // half that height, so the two ends come out as half-circles.
        rect.set(left,0,right, SizeUtils.dp2px(10.0F));
        canvas.drawRoundRect(rect, SizeUtils.dp2px(5.0F),SizeUtils.dp2px(5.0F),paint);//绘制遮盖
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This keeps the parent's mode but replaces the size with 20 pixels, so under EXACTLY or
        // AT_MOST the default measuring gives this view a height of 20.
        int HeightSpec=MeasureSpec.makeMeasureSpec(20,MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, HeightSpec);
    }

    //获取屏幕宽度
    public int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    //重新设置起始点
    public void setRange(float left,float right){
        this.left = left;
        this.right = right;
        invalidate();
    }
}
