/*
 * Builds 250 ms vertical slide animations for a drop-down bar.
 */
package com.app.core.module.ui;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/** 下拉栏的展开/收起动画：从 fromYDelta 滑到原位，或反过来 */
public class AnimUtils {

    public static final long DURATION = 250;

    public static Animation showAnim(Context context, int fromYDelta) {
        // fromYDelta is a pixel offset from the view's own position. showAnim moves from that
        // offset to 0, and hideAnim moves from 0 to it, so a negative value slides the bar up out
        // of place.
        Animation animation = new TranslateAnimation(0, 0, fromYDelta, 0);
        animation.setDuration(DURATION);
        return animation;
    }

    public static Animation hideAnim(Context context, int fromYDelta) {
        Animation animation = new TranslateAnimation(0, 0, 0, fromYDelta);
        animation.setDuration(DURATION);
        return animation;
    }
}
