// Stand-in for the Vhall SDK's long-connection subscriber contract (com.vhall.framework.connect.IVHService; not served).
package com.pelvador.framework.connect;

import com.pelvador.message.ConnectServer;

public interface IVHService {
    String getChannelId();

    void onConnectStateChanged(ConnectServer.State state, int reason);

    void onMessage(String message);
}
