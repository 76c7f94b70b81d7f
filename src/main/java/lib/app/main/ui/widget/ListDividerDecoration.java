/*
 * RecyclerView decoration that reserves height pixels above every item after adapter position 0.
 * It paints a rectangle of that height in each reserved gap, spanning the list's width inside its
 * horizontal padding.
 */
package lib.app.main.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表的分割线：相邻两项之间画一条 1px 的浅灰线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    public Paint paint = new Paint();
    public int height = 1;

    public ListDividerDecoration(Context context) {
        paint.setColor(0xFFF0F0F0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Starts at child 1 because the first laid-out child gets no line above it. Each rectangle
        // runs from height pixels above a child's top down to that top.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), child.getTop() - height, parent.getWidth() - parent.getPaddingRight(), child.getTop(), paint);
        }
    }
}
