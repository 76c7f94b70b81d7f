package io.rong.imlib.model;

/** Replaces Rong IM's conversation types (not served); see {@link io.rong.imlib.RongIMClient}. */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM
    }
}
