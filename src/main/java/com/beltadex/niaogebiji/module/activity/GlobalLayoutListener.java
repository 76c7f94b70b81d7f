/*
 * Unregisters itself from the web view's layout observer on the first layout pass in which that
 * view in the given activity has a positive height.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.ViewTreeObserver;

/** 正文排好版后记下屏幕内可见的正文高度（用于判断读到一半以下），只取一次 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NewsDetailActivityV2 activity;

    GlobalLayoutListener(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A height of zero means the view has not been laid out yet, so the listener stays
        // registered and runs again on the next pass.
        if (activity.mMyWebView.getHeight() > 0) {
            activity.mMyWebView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
