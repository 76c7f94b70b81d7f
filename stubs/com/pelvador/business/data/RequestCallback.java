// Stand-in for the Vhall SDK's plain answer callback (com.vhall.business.data.RequestCallback; not served).
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
