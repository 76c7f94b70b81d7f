/*
 * Sets each image grid item's offsets by copying one of two caller-owned Rects, chosen by whether
 * the item is at adapter position 0.
 */
package app.core.base.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 图片九宫格的间距：第一项用 firstItemRect，其余项用 otherItemRect（左、上、右、下）。 */
public class PicItemDecoration extends RecyclerView.ItemDecoration {

    public final Rect firstItemRect;
    public final Rect otherItemRect;

    public PicItemDecoration(Rect firstItemRect, Rect otherItemRect) {
        this.firstItemRect = firstItemRect;
        this.otherItemRect = otherItemRect;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Changing either Rect later affects every item at the next layout. A view with no adapter
        // position gets otherItemRect.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? firstItemRect : otherItemRect);
    }
}
