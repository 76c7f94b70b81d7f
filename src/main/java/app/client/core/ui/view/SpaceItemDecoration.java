/*
 * Gives each RecyclerView item fixed offsets, with a separate Rect for the item at adapter
 * position 0.
 */
package app.client.core.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 图片列表的间距：第一项用 firstOffsets，其余各项用 itemOffsets（默认每项右侧 6dp）
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final Rect firstOffsets;
    public final Rect itemOffsets;

    public SpaceItemDecoration() {
        // Both Rects default to 6dp on the right only, so by default the first item gets the same
        // gap as every other item.
        this(new Rect(0, 0, SizeUtils.dp2px(6f), 0), new Rect(0, 0, SizeUtils.dp2px(6f), 0));
    }

    public SpaceItemDecoration(Rect firstOffsets, Rect itemOffsets) {
        this.firstOffsets = firstOffsets;
        this.itemOffsets = itemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // set copies the values, so the shared Rects are never changed. A view with no adapter
        // position (-1) gets itemOffsets.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? firstOffsets : itemOffsets);
    }
}
