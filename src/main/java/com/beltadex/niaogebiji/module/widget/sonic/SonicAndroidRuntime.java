/*
 * Sonic runtime whose only constructor passes the context straight to SonicRuntime and adds
 * nothing else.
 */
package com.beltadex.niaogebiji.module.widget.sonic;

import android.content.Context;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic 运行时（应用上下文）
 */
public class SonicAndroidRuntime extends SonicRuntime {

    public SonicAndroidRuntime(Context context) {
        super(context);
    }
}
