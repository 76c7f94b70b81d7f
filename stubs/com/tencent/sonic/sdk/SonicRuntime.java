package com.tencent.sonic.sdk;

import android.content.Context;

/**
 * Replaces VasSonic (com.tencent.sonic:sdk), which no registry serves: the runtime the app passes to
 * {@link SonicEngine#createInstance}. Only the members the app calls.
 */
public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
