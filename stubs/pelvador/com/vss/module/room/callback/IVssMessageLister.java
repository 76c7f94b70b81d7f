// Stand-in for the Vhall VSS SDK room message listener (vhall.com.vss.module.room.callback; not served).
package pelvador.com.vss.module.room.callback;

import pelvador.com.vss.data.MessageData;

public interface IVssMessageLister {
    void onError(int code, String msg);

    void onMessage(MessageData msgData);
}
