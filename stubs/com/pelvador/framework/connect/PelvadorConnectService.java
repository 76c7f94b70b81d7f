// Stand-in for the Vhall SDK's long-connection service (com.vhall.framework.connect.VhallConnectService; the vendor's
// message server is not served): subscribers join by channel, and a message dispatched goes back to the subscribers of
// its channel ("channel_id" in the message JSON; all of them when it names none).
package com.pelvador.framework.connect;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.message.ConnectServer;

import org.json.JSONObject;

import java.util.concurrent.CopyOnWriteArrayList;

public class PelvadorConnectService extends Service {
    private final CopyOnWriteArrayList<IVHService> services = new CopyOnWriteArrayList<>();
    private PelvadorSDK.InitCallback initCallback;
    private String userId;
    private String userInfo;
    private boolean hide;

    public interface OnConnectStateChangedListener {
        void onStateChanged(ConnectServer.State state, int reason);
    }

    public class ConnectBinder extends Binder {
        public PelvadorConnectService getService() {
            return PelvadorConnectService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        userId = intent.getStringExtra("third_party_user_id");
        userInfo = intent.getStringExtra("userInfo");
        hide = intent.getBooleanExtra("hint", false);
        return new ConnectBinder();
    }

    public boolean isInited() {
        return true;
    }

    public void setInitCallback(PelvadorSDK.InitCallback callback) {
        initCallback = callback;
        if (callback != null) callback.onSuccess();
    }

    public void disPatchMsg(String msg) {
        String channel = "";
        try {
            channel = new JSONObject(msg).optString("channel_id");
        } catch (Exception ignored) {
        }
        for (IVHService service : services) {
            if (channel.isEmpty() || channel.equals(service.getChannelId())) service.onMessage(msg);
        }
    }

    public void join(IVHService service) {
        services.addIfAbsent(service);
        service.onConnectStateChanged(ConnectServer.State.STATE_CONNECTED, 0);
    }

    public void leave(IVHService service) {
        services.remove(service);
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public void updateUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }
}
