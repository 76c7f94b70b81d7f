// Stand-in for the Vhall VSS SDK room connection listener (vhall.com.vss.module.room.callback; not served).
package pelvador.com.vss.module.room.callback;

import com.pelvador.message.ConnectServer;

public interface IVssCallBackLister {
    void onError(int code, String msg);

    void onStateChanged(ConnectServer.State state, int code);
}
