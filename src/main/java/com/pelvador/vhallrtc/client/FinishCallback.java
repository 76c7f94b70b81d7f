/*
 * Reports the end of an operation as an integer code plus an optional error message.
 */
package com.pelvador.vhallrtc.client;

import androidx.annotation.Nullable;

public interface FinishCallback {
    void onFinish(int code, @Nullable String errMsg);
}
