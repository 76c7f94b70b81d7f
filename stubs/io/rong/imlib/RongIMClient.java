package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

/**
 * Replaces the Rong IM client (cn.rongcloud.sdk:im_lib), which no registry serves. There is no IM server here:
 * every call answers at once that the network is unavailable, so the chat room works without a live connection
 * (messages go to the app server through its HTTP paths instead). Only the members the app calls.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) {
        if (callback != null) {
            callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /**
     * Both callbacks run on the caller's thread before this returns, unlike the Rong client, which
     * answers asynchronously. A null callback is ignored.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback != null) {
            callback.onAttached(message);
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        if (callback != null) {
            callback.onAttached(message);
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                                 String pushContent, String pushData, SendImageMessageCallback callback) {
        sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (callback != null) {
            callback.onAttached(message);
            callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }
}
