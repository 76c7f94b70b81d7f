/*
 * Grid layout manager whose vertical scrolling can be switched off with setScrollEnabled(false);
 * canScrollVertically then returns false, so the RecyclerView stops scrolling vertically while the
 * grid stays laid out.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 可关闭竖向滚动的网格布局（嵌在弹框里的筛选项）
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
