/*
 * Single-line TextView that uses Android's own marquee to scroll its text once. It estimates when
 * the scroll ends with a timer of speedTime milliseconds per character, which then calls the
 * finish listener. startScroll selects the view, because the marquee runs only while the view is
 * selected, and rearms the timer. stopScroll cancels both, and stopAndHide also hides the view
 * while keeping its space.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * MarqueeView 的一条：单行文字从右向左滚过，滚完通知 OnScrollFinishListener。
 */
public class TextHorizontalView extends TextView {

    public interface OnScrollFinishListener {
        void onTextScrollFinish();
    }

    /** 每个字滚过所用的毫秒数 */
    public int speedTime = 200;
    public OnScrollFinishListener listener;
    private final Runnable finishRunnable = () -> {
        if (listener != null) {
            listener.onTextScrollFinish();
        }
    };

    public TextHorizontalView(Context context) {
        this(context, null);
    }

    public TextHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // One pass of the marquee; the text is not repeated.
        setMarqueeRepeatLimit(1);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setTextSpeedTime(int speedTime) {
        this.speedTime = speedTime;
    }

    /** 字号（像素） */
    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setData(String text) {
        setText(text);
    }

    public void setOnTextScrollFinishListener(OnScrollFinishListener listener) {
        this.listener = listener;
    }

    public void startScroll() {
        setVisibility(View.VISIBLE);
        setSelected(true);
        removeCallbacks(finishRunnable);
        // The delay is speedTime times the character count, with at least one character: 10
        // characters at 200 ms give 2000 ms, and empty text still waits 200 ms. Removing the
        // earlier post first leaves a single pending finish per start.
        postDelayed(finishRunnable, (long) speedTime * Math.max(1, length()));
    }

    public void stopScroll() {
        removeCallbacks(finishRunnable);
        setSelected(false);
    }

    public void stopAndHide() {
        stopScroll();
        setVisibility(View.INVISIBLE);
    }
}
