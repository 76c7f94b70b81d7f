/*
 * Draws a filled horizontal bar from startX to endX along the top of a view with a fixed measured
 * height. Callers move the bar with setRange, which stores both ends and invalidates the view so
 * that onDraw redraws the rectangle with the yellow paint. The rect is allocated once in the
 * constructor and reused on every draw.
 */
package com.beltadex.niaogebiji.module.widget.tab4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 新闻tab4的动态线条
 */
public class DynamicLineNoRadiu4 extends View {

    public float startX,endX;
    public Paint paint;
    public int color;
    public RectF rect;


    public DynamicLineNoRadiu4(Context context) {
        this(context, null);
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.yellow));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth((float)1);//画笔的宽度

    }


    @Override
    public void onDraw(Canvas canvas) {
        // The bar is 5dp tall, converted to pixels. When startX equals endX the rectangle has zero
        // width and nothing is drawn.
        rect.set(startX, 0, endX, SizeUtils.dp2px(5f));
        canvas.drawRect(rect,paint);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's height mode but replaces the size with 10 pixels, so an EXACTLY spec
        // yields a 10 px tall view.
        int height = MeasureSpec.makeMeasureSpec(10,MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec,height);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public DynamicLineNoRadiu4(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DynamicLineNoRadiu4(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both ends are still 0 here, so the bar stays empty until setRange is called.
        rect = new RectF(startX, 0, endX, 0);
        initPaint();
    }


    /**
     * 获取手机的宽度
     */
    public int getScreenWidth(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public void setRange(float start, float end) {
        this.startX = start;
        this.endX = end;
        // Schedules onDraw so the new ends take effect.
        invalidate();
    }

}
