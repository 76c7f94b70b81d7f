package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.beltadex.niaogebiji.module.activity.CourseIntroduceActivity;

import d.a.h0;

import g.b0.b.a;
import app.model.LoginEvent2;

import r.c.a.c_2;

public class CourseIntroduceTranslucentBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {
    public int threshold = 0;

    @Override
    public void onNestedPreScroll(@h0 CoordinatorLayout coordinatorLayout, @h0 RelativeLayout child, @h0 View target, int dx, int dy, @h0 int[] consumed, int type) {
        a.d("tag", "的角度看基督教卡 " + dy);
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
        if (threshold == 0) {
            threshold = CourseIntroduceActivity.headerHeight - CourseIntroduceActivity.titleBarHeight;
        }

        float y = dependency.getY();

        float alpha = y / threshold;

        if (alpha >= 1) {
            alpha = 1;
            c_2.f().c(new LoginEvent2("1"));
        } else {
            c_2.f().c(new LoginEvent2("0"));
        }

        child.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
        return true;
    }

    @Override
    public void onNestedScroll(@h0 CoordinatorLayout coordinatorLayout, @h0 RelativeLayout child, @h0 View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        a.d("tag", "的角度看基督教卡 " + dyConsumed);
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
