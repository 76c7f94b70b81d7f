// Stand-in for the Vhall SDK's player listener (com.vhall.player.VHPlayerListener; not served).
package com.pelvador.player;

import com.pelvador.business.common.Constants;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int event, String msg);

    void onError(int errorCode, int innerCode, String msg);
}
