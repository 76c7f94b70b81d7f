/*
 * Measures a view with no size limit in either direction and returns the height it wants, in
 * pixels.
 */
package com.app.core.module.ui;

import android.view.View;

/** 量出 View 自然的高度 */
public class ViewUtils {

    public static int measureHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }
}
