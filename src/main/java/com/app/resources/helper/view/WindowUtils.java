/*
 * Makes a dialog window fill the screen with a transparent background. A null window is ignored.
 */
package com.app.resources.helper.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏弹窗的窗口样式：铺满屏幕、透明背景
 */
public class WindowUtils {

    public static void setWindowStyle(Window window) {
        if (window == null) {
            return;
        }
        // A transparent background drops the default window background, so the content's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
