/*
 * NestedScrollView whose scrollTo caps the vertical offset at myScrollHeight when that value is
 * positive, while the horizontal offset passes through unchanged.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** NestedScrollView，可限制最多滚动的距离（setMyScrollHeight，0 为不限）。 */
public class MyNestedScrollView extends NestedScrollView {

    public int myScrollHeight;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyScrollHeight(int myScrollHeight) {
        this.myScrollHeight = myScrollHeight;
    }

    @Override
    public void scrollTo(int x, int y) {
        // With myScrollHeight 300, scrollTo(0, 500) lands at 300 and scrollTo(0, 120) at 120; zero
        // or a negative value leaves y as given.
        super.scrollTo(x, myScrollHeight > 0 ? Math.min(y, myScrollHeight) : y);
    }
}
