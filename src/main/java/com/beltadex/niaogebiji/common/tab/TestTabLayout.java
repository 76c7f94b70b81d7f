/*
 * Adds nothing to the app TabLayout; the two constructors forward context and XML attributes, so
 * this page gets a plain Material tab bar.
 */
package com.beltadex.niaogebiji.common.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 测试列表页（TestAllActivity）顶部的 TabLayout
 */
public class TestTabLayout extends TabLayout {

    public TestTabLayout(Context context) {
        super(context);
    }

    public TestTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
