package com.tencent.sonic.sdk;

import android.os.Bundle;

/**
 * Replaces VasSonic's session client (com.tencent.sonic:sdk, not served): the app's subclass loads into its WebView.
 */
public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public SonicSession getSession() {
        return session;
    }

    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
