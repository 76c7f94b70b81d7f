/*
 * Thin subclass of the Material TabLayout that adds nothing; its two constructors forward
 * unchanged, and every other tab layout shown here extends it.
 */
package com.beltadex.niaogebiji.common.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用内使用的 TabLayout（Material TabLayout）
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
