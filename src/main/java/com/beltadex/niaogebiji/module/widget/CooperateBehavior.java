/*
 * Coordinator behavior that watches any TextView sibling and posts a SlugHolder event on every
 * change of that sibling's position: "1" once its y reaches the threshold and "0" below it. The
 * RelativeLayout it is attached to is never modified.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.model.SlugHolder;

import app.core.base.common.config.AppConfig;

import org.greenrobot.eventbus.EventBus;

public class CooperateBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    public int threshold = 0;

    public CooperateBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {

        // The threshold is read from AppConfig lazily on the first change. For example, threshold
        // 200 and y 150 give 0.75, so "0" is posted.
        if (threshold == 0) {
            threshold = AppConfig.COOPERATE_SCROLL_THRESHOLD;
        }

        float y = dependency.getY();

        float alpha = y / threshold;

        if (alpha >= 1) {
            EventBus.getDefault().post(new SlugHolder("1"));
        } else {
            EventBus.getDefault().post(new SlugHolder("0"));
        }
        return true;
    }

}
