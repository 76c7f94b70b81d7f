/*
 * ScrollView that forwards each change of its vertical scroll offset to one listener and offers an
 * animated scroll by wrapping smoothScrollTo.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 能通知滚动位置、能平滑滚动到某处的 ScrollView
 */
public class ObservableScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(int scrollY);
    }

    public ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    /**
     * Animates instead of jumping, and the listener hears the intermediate offsets as the
     * animation moves.
     */
    public void scrollToWithAnim(int x, int y) {
        smoothScrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            // Only the new top offset t is passed on; the horizontal and old offsets are dropped,
            // and with no listener the change is handled by ScrollView alone.
            scrollViewListener.onScrollChanged(t);
        }
    }
}
