/*
 * WebView that reports its new height to one registered listener each time its size changes, after
 * WebView has handled the change itself.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 文章正文的 WebView：内容高度变化时告诉页面
 */
public class MyWebView_above5 extends WebView {

    public interface OnHeightChangeListener {
        void onHeightChange(int height);
    }

    public OnHeightChangeListener heightChangeListener;

    public MyWebView_above5(Context context) {
        super(context);
    }

    public MyWebView_above5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the listener; passing null stops further height reports.
     */
    public void setActivity(OnHeightChangeListener listener) {
        this.heightChangeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (heightChangeListener != null) {
            // h is the view's own new height in pixels, not the scroll height of the loaded page.
            heightChangeListener.onHeightChange(h);
        }
    }
}
