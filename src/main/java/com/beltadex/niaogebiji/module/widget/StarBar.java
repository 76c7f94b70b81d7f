/*
 * Draws five star glyphs whose colour shows a mark from 0 to 5, and turns touches into a new mark.
 * Each touch position is divided by the width of one star cell. setStarMark clamps the result,
 * rounds it up in integer mode, redraws and tells the listener. onDraw lights as many stars as the
 * mark rounds to.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/** 五颗星的评分条：显示 0~5 分，手指点/划可改分（setIntegerMark(true) 时只取整数分）。 */
public class StarBar extends View {

    /**
     * Sets the number of stars drawn, the upper bound of the mark and the multiplier for the
     * measured width.
     */
    public static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    public float starMark;
    public boolean integerMark;
    public OnStarChangeListener onStarChangeListener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One star cell is starSize plus starPadding wide (18 dp + 4 dp = 22 dp). The same cell width
     * is used for measuring, for mapping touches and for placing each glyph.
     */
    public final int starSize = SizeUtils.dp2px(18);
    public final int starPadding = SizeUtils.dp2px(4);

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(starSize);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public float getStarMark() {
        return starMark;
    }

    public void setStarMark(float mark) {
        // Clamps the mark to 0..5 first. A touch past the last star therefore gives 5, and one
        // left of the view gives 0.
        mark = Math.max(0, Math.min(STAR_COUNT, mark));
        // In integer mode, any part of a star counts as a whole one. For example, 2.3 becomes 3.0
        // and 0.0 stays 0.
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
        // The listener fires on every call, including calls made from code and each move event
        // during a drag, even when the mark is unchanged.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChange(starMark);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 5 × 22 dp = 110 dp by 22 dp, which resolveSize fits to the parent's
        // constraints.
        setMeasuredDimension(resolveSize(STAR_COUNT * (starSize + starPadding), widthMeasureSpec),
                resolveSize(starSize + starPadding, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // The x position is measured in star cells. For example, a touch at 2.5 cell widths
            // gives mark 2.5, or 3 in integer mode.
            setStarMark(event.getX() / (starSize + starPadding));
        }
        // Returning true for every event keeps the gesture, so the following ACTION_MOVE events
        // reach this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // A fractional mark is drawn rounded to whole stars. A mark of 2.5 lights 3 stars
            // (Math.round rounds halves up), while 2.4 lights 2.
            paint.setColor(i < Math.round(starMark) ? Color.parseColor("#FFBA20") : Color.parseColor("#E5E5E5"));
            // The glyph is drawn with its baseline at y = starSize, and each one is shifted right
            // by one cell width.
            canvas.drawText("★", i * (starSize + starPadding), starSize, paint);
        }
    }
}
