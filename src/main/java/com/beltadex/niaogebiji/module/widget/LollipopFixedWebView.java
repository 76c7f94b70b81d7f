/*
 * Wraps WebView so that every constructor passes its context through createCompatContext before
 * reaching the superclass. Only API levels 21 and 22 get a substituted context; all other levels
 * build the view on the caller's context unchanged.
 */
package com.beltadex.niaogebiji.module.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(createCompatContext(context));
    }

    /**
     * On API 21 and 22 returns a context created with a fresh Configuration,
     * otherwise the given context.
     */
    public static Context createCompatContext(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if ((sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
                && (sdkVersion < Build.VERSION_CODES.M)) {
            // createConfigurationContext returns a new context whose resources use this default
            // Configuration instead of the caller's. The given context itself is not modified.
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }

    }

    /**
     * The four-argument WebView constructor exists only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(createCompatContext(context), attrs, defStyleAttr, defStyleRes);
    }


    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createCompatContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createCompatContext(context), attrs, defStyleAttr);
    }
}
