package com.pelvador.vhallrtc.client;

import compat.annotation.NullableValue;

public interface FinishCallback {
    void onFinish(int code, @NullableValue String errMsg);
}
