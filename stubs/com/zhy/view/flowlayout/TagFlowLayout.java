// Replacement for com.zhy:flowlayout-lib (not served): only the members this app calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link FlowLayout} filled from a {@link TagAdapter}. It tells a listener how many rows the tags need, and can be
 * told to show only the first rows (the app's "show more" toggle).
 */
public class TagFlowLayout extends FlowLayout {

    /** Told the number of rows the tags need, once they are measured. */
    public interface setMarkTags {
        void setMark(int line);
    }

    private TagAdapter<?> adapter;
    private setMarkTags markListener;
    private boolean first = true;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(TagAdapter adapter) {
        // Unlike the library, the layout does not listen to the adapter, so after its data
        // changes, call setAdapter again.
        this.adapter = adapter;
        removeAllViews();
        lineCount = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setMyListeer(setMarkTags listener) {
        this.markListener = listener;
        if (listener != null && lineCount > 0) listener.setMark(lineCount);
    }

    @Override
    void onLineCountChanged(final int lines) {
        if (markListener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (markListener != null) markListener.setMark(lines);
                }
            });
        }
    }

    /** Shows only the first {@code line} rows (0 = all). */
    public void setShowLine(int line) {
        if (maxLines != line) {
            maxLines = line;
            requestLayout();
        }
    }

    /** Shows {@code line} rows after the user asked to see them all. */
    public void setShowLineOrline(int line) {
        maxLines = line;
        requestLayout();
        invalidate();
    }

    public boolean isFirst() {
        return first;
    }

    public void setIsfirst(boolean first) {
        this.first = first;
    }
}
