/*
 * Coordinator behavior that fades in a RelativeLayout's white background as a TextView sibling
 * moves. It posts a LoginEvent2 with "1" once the fade is complete and "0" otherwise. The fade
 * ratio is the sibling's y divided by a threshold taken from CourseIntroduceActivity's static
 * header and title bar heights, unless setThreshold supplied one earlier. The nested scroll
 * callbacks only log the offsets and defer to the base behavior.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.beltadex.niaogebiji.module.activity.CourseIntroduceActivity;

import androidx.annotation.NonNull;

import com.socks.library.KLog;
import app.model.LoginEvent2;

import org.greenrobot.eventbus.EventBus;

public class CourseIntroduceTranslucentBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    public int threshold = 0;

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Logs the vertical delta before delegating; the consumed array is left to the base class.
        KLog.i("tag", "的角度看基督教卡 " + dy);
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        //dx/dy 向右/向下滑动大于0，反之小于0
    }

    public CourseIntroduceTranslucentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Zero means the threshold is not set yet. A nonzero value given to setThreshold
        // beforehand is kept, and setting 0 makes the next change recompute it.
        if (threshold == 0) {
            threshold = CourseIntroduceActivity.headerHeight - CourseIntroduceActivity.titleBarHeight;
        }

        float y = dependency.getY();

        float alpha = y / threshold;

        if (alpha >= 1) {
            // The ratio is clamped so the colour alpha never goes above 255. For example,
            // threshold 300 and y 150 give 0.5, and the argb alpha becomes (int) 127.5 = 127.
            alpha = 1;
            EventBus.getDefault().post(new LoginEvent2("1"));
        } else {
            EventBus.getDefault().post(new LoginEvent2("0"));
        }

        child.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        KLog.i("tag", "的角度看基督教卡 " + dyConsumed);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
