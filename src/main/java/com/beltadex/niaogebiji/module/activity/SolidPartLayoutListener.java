/*
 * Waits for the author bar to be laid out, then copies its bottom edge onto the activity as the
 * scroll threshold and unregisters itself.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.ViewTreeObserver;

/** 作者栏排好版后，滚过它的底部才显示顶部小标题和回到顶部 */
class SolidPartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final NewsDetailActivityV2 activity;

    SolidPartLayoutListener(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Layout passes that leave the bar with zero height are skipped, and removing the listener
        // afterwards makes the threshold get set only once.
        if (activity.solid_part.getHeight() > 0) {
            activity.scrollThreshold = activity.solid_part.getBottom();
            activity.solid_part.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
