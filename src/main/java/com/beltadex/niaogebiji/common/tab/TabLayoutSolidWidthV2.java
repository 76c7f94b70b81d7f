/*
 * Same shape as TabLayoutSolidWidth: no overrides, just two constructors handing context and
 * attributes to the app TabLayout, so it acts as a plain Material tab bar.
 */
package com.beltadex.niaogebiji.common.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 合作页的分类 tab（指示条为实心、宽度随文字）
 */
public class TabLayoutSolidWidthV2 extends TabLayout {

    public TabLayoutSolidWidthV2(Context context) {
        super(context);
    }

    public TabLayoutSolidWidthV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
