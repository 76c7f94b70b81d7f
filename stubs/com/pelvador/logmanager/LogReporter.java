// Stand-in for the Vhall SDK's log reporter (com.vhall.logmanager.LogReporter; the vendor's log server is not served):
// the events are written to the SDK log instead of being uploaded.
package com.pelvador.logmanager;

import android.content.Context;

import org.json.JSONObject;

public class LogReporter {
    private static final LogReporter INSTANCE = new LogReporter();
    private String userId = "";
    private String err = "";

    public static LogReporter getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String version, int type, String appId, String userId) {
        this.userId = userId;
    }

    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void onCollection(String key, JSONObject extra) {
        onCollection(key, true, extra);
    }

    public void onCollection(String key, boolean success, JSONObject extra) {
        L.i("LogReporter", key + " " + success + " user=" + userId + (success ? "" : " err=" + err) + (extra == null ? "" : " " + extra));
    }
}
