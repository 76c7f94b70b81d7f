/*
 * Declares no fields or overrides; both constructors forward to the app TabLayout, so indicator
 * look and width depend only on attributes read by the Material parent.
 */
package com.beltadex.niaogebiji.common.tab;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 合作页的分类 tab（指示条为实心、宽度随文字）
 */
public class TabLayoutSolidWidth extends TabLayout {

    public TabLayoutSolidWidth(Context context) {
        super(context);
    }

    public TabLayoutSolidWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
