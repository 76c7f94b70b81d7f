/*
 * Sets item offsets so a grid shows gaps of spacing pixels between columns and between rows, with
 * no gap at the outer edges. The span count comes from a GridLayoutManager, or is 1 for any other
 * layout manager.
 */
package app.resources.core.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列与列、行与行之间留 spacing，四周不留
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public GridSpacingItemDecoration() {
        this(com.blankj.utilcode.util.SizeUtils.dp2px(8));
    }

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int column = position % spanCount;
        // With spacing 8 and 3 columns, column 0 gets left 0 and right 6, column 1 gets left 2 and
        // right 3, and column 2 gets left 5 and right 0. Each pair of neighbours adds up to 8.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Only items after the first row get a top offset, so the first row sits flush with the
        // top.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
