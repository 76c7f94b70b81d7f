package com.beltadex.niaogebiji.module.widget.tab1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 圈子页顶部的标题栏（标题 推荐 / 关注 / 快讯 由 CircleFragment 自己的 one / two / third 显示）
 */
public class ViewPagerTitle extends LinearLayout {

    public ViewPagerTitle(Context context) {
        super(context);
    }

    public ViewPagerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
