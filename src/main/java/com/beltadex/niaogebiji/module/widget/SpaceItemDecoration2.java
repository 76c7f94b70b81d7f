/*
 * RecyclerView decoration that puts a gap of space pixels to the left of every item except adapter
 * position 0, so items in a horizontal row are spaced apart while the first one sits flush.
 */
package com.beltadex.niaogebiji.module.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 横排图片之间的间距（除第一项外，每项左侧留 space）
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    public int space;

    public SpaceItemDecoration2() {
        // The default gap is 8dp converted to pixels for the screen density.
        this(SizeUtils.dp2px(8));
    }

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = space;
        }
    }
}
