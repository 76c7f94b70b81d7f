// Stand-in for the Vhall SDK's long-connection contract (com.vhall.message.ConnectServer; not served): the states and
// callback that ChatServer (WebSocket) and MessageServer (socket.io) report through.
package com.pelvador.message;

public interface ConnectServer {
    enum State {
        STATE_CONNECTIONG, STATE_CONNECTED, STATE_DISCONNECT
    }

    interface EventCallback {
        void onMsg(String msg);

        void onStateChanged(State state);
    }

    void connect(String url);

    void disconnect();

    State getState();

    void setEventCallback(EventCallback callback);
}
