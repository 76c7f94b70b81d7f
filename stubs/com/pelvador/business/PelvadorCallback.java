// Stand-in for the Vhall SDK's callback helper (com.vhall.business.VhallCallback; not served).
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;

public class PelvadorCallback {
    public static void ErrorCallback(RequestCallback callback, int errorCode, String errorMsg) {
        if (callback != null) callback.onError(errorCode, errorMsg);
    }
}
