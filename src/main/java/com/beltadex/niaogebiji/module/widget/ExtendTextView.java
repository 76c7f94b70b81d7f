/*
 * Text view that starts as one ellipsized line and switches between that and unlimited lines on
 * each tap, tracking the state in expanded.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 公告文字：一行显示，点一下展开全文，再点收起。
 */
public class ExtendTextView extends AppCompatTextView {

    public static final int COLLAPSED_LINES = 1;

    public boolean expanded;

    public ExtendTextView(Context context) {
        this(context, null);
    }

    public ExtendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        // Setting another click listener on this view replaces this toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
