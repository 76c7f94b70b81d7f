/*
 * Image spans for icons inline with text, built either from a resource or from a ready drawable.
 */
package app.core.base.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/** 文字里的小图标（置顶、链接等），verticalAlignment 同 ImageSpan（2 为居中）。 */
public class IconSpan extends ImageSpan {

    public IconSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    /** 已设好大小的图，居中对齐 */
    public IconSpan(Drawable drawable) {
        // The drawable's bounds must already be set, because the span takes its size from them.
        super(drawable, ALIGN_CENTER);
    }
}
