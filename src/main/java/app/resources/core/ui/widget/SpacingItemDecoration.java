/*
 * Gives each item of a vertical list a top gap of 8dp, converted to pixels once in the
 * constructor, except the item at adapter position 0.
 */
package app.resources.core.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 竖向列表的项间距：除第一项外，每项上方留 8dp
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingItemDecoration(Context context) {
        this.spacing = SizeUtils.dp2px(8f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions are adapter positions, so the gap follows data order rather than on-screen
        // order.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing;
        }
    }
}
