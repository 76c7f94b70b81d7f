/*
 * Adds no behaviour of its own: both constructors pass context and XML attributes straight to the
 * app TabLayout, which handles all tab drawing.
 */
package com.beltadex.niaogebiji.common.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 全部课程页（CourseAllActivity）顶部的 TabLayout
 */
public class CourseTabLayout extends TabLayout {

    public CourseTabLayout(Context context) {
        super(context);
    }

    public CourseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
