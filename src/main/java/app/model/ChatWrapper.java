/*
 * Holds one MulRadioShowChatBean. The no-argument constructor leaves it null, so getChat returns
 * null until the field is assigned directly.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.MulRadioShowChatBean;

public class ChatWrapper {
    public MulRadioShowChatBean chat;

    public ChatWrapper() {
    }


    public MulRadioShowChatBean getChat() {
        return chat;
    }

    public ChatWrapper(MulRadioShowChatBean chat) {
        this.chat = chat;
    }
}
