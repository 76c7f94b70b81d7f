/*
 * Danmaku view with only the two standard constructors, so it can be created in code or inflated
 * from a layout; all drawing comes from DanmakuView.
 */
package com.beltadex.niaogebiji.module.live;

import android.content.Context;
import android.util.AttributeSet;

import master.flame.danmaku.ui.widget.DanmakuView;

/** The course watch screens' danmaku layer (R.id.sv_danmaku). */
public class DanmuView extends DanmakuView {

    public DanmuView(Context context) {
        super(context);
    }

    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
