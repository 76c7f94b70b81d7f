/*
 * Wraps a single MulRadioShowChatBean set at construction; the getter returns that same reference,
 * and the public field stays writable.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.MulRadioShowChatBean;

public class ChatMessageHolder {
    public MulRadioShowChatBean chat;

    public ChatMessageHolder(MulRadioShowChatBean chat) {
        this.chat = chat;
    }

    public MulRadioShowChatBean getChat() {
        return chat;
    }
}
