/*
 * Manages one Socket.IO chat connection that authenticates by putting mToken in the query string.
 * connect builds the socket, registers the listener fields below, then opens it; those listeners
 * update mState and forward state changes and payloads to mCallback. setToken must be called
 * before connect, and setEventCallback before it too if the connecting-state notice is wanted.
 * disconnect removes the same listeners and releases the socket.
 */
package com.pelvador.message;

import android.text.TextUtils;

import java.net.URISyntaxException;

import io.socket.client.Socket;
import io.socket.client.IO;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

/**
 * 聊天socketIO服务
 * 此方式采用socketIO实现
 */
public final class MessageServer implements ConnectServer {

    public Socket mSocket;
    public EventCallback mCallback;
    public String mToken;
    /**
     * Written by connect, disconnect and the listener fields, so it reflects the most recent of
     * those events.
     */
    public State mState = ConnectServer.State.STATE_DISCONNECT;
    public static final String MSG_KEY = "msg";
    public static final String JOINED_KEY = "joined";

    @Override
    public void connect(String url) {
        // Empty url or token returns without doing anything, leaving state and callback untouched.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mToken)) return;
        if (mState == State.STATE_CONNECTED){
            return;
        }
        try {
            IO.Options options=new IO.Options();
            // A token of abc becomes the query "token=abc", with no encoding applied here.
            options.query="token="+mToken;
            options.forceNew=false;
            // WebSocket is tried first and polling is the fallback; upgrade lets a polling session
            // move to WebSocket.
            options.transports=new String[]{"websocket","polling"};
            options.upgrade=true;
            mSocket= IO.socket(url,options);
        } catch (URISyntaxException e) {
            // On a failed socket creation the method returns before the state changes, so no
            // callback fires.
            e.printStackTrace();
            return;
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // Set and reported before open, so the connect or error listeners move it on from here.
        mState = State.STATE_CONNECTIONG;
        if (mCallback != null){
            mCallback.onStateChanged(State.STATE_CONNECTIONG);
        }

        mSocket.on("connect",connect);
        mSocket.on("connect_error",connect_error);
        // A timeout reuses the error listener, so both end in the disconnected state.
        mSocket.on("connect_timeout",connect_error);
        mSocket.on("disconnect",onDisconnect);
        mSocket.on("msg",msg);
        mSocket.on("joined",joined);
        // Opened only after every handler is registered, so early events reach them.
        mSocket.open();
    }

    @Override
    public void disconnect() {
        if (mSocket != null){
            //调用这个方法会与服务端断开
            mSocket.off("connect",connect);
            mSocket.off("connect_error",connect_error);
            mSocket.off("connect_timeout",connect_error);
            mSocket.off("disconnect",onDisconnect);
            mSocket.off("msg",msg);
            mSocket.off("joined",joined);
            //断开连接并关闭socket  清理资源
            mSocket.disconnect();
            mSocket.close();
            mSocket = null;
            mState = State.STATE_DISCONNECT;
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    /**
     * 加入直播房间
     * @param msg 数据参数
     */
    public void join(JSONObject  msg){
        // With no socket the join is dropped silently.
        if (mSocket != null){
            mSocket.emit("join", msg);//发送数据
        }
    }

    /**
     * 离开直播房间
     * @param msg 数据参数
     */
    public void leave(JSONObject  msg){
        if (mSocket != null){
            mSocket.emit("leave",msg);//发送数据
        }
    }

    public void sendMsg(String key, String msg){
        if (mSocket != null){
            // Sends a plain string payload; the JSONObject overload below sends a JSON object
            // under the given event name.
            mSocket.emit(key,msg);
        }
    }

    @Override
    public void setEventCallback(EventCallback callback) {
        mCallback = callback;
    }

    public void setToken(String token) {
        this.mToken = token;
    }

    /**
     * 发送特殊消息
     * @param key 消息key
     * @param msg 数据
     */
    public void sendMsg(String key, JSONObject msg){
        if (mSocket != null){
            mSocket.emit(key,msg);
        }
    }

    /**
     * socket 连接成功回调
     */
    public Emitter.Listener connect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_CONNECTED;
            if (mCallback != null){
                mCallback.onStateChanged(State.STATE_CONNECTED);
            }
        }
    };

    /**
     * socket 连接失败 超时回调
     */
    public Emitter.Listener connect_error = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback != null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };

    /**
     * 断开连接回调
     */
    public Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mState = State.STATE_DISCONNECT;
            if (mCallback != null){
                mCallback.onStateChanged(State.STATE_DISCONNECT);
            }
        }
    };

    /**
     * 消息回调
     */
    public Emitter.Listener msg = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only the first argument is used, converted to text.
            String result = args[0].toString();
            if (mCallback != null){
                mCallback.onMsg(result);
            }
        }
    };

    /**
     * 加入房间回调
     */
    public Emitter.Listener joined = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            String result = args[0].toString();
            if (mCallback != null){
                // Joined payloads go through the same onMsg as ordinary messages, so the callback
                // cannot tell them apart by method.
                mCallback.onMsg(result);
            }
        }
    };

    /** A message of the live room's message channel. */
    public static class MsgInfo {
    }
}
