/*
 * Wraps one ChatMessage as a row for a multi-type list adapter. The adapter reads getItemType to
 * choose the row's view type, and the message is read back through getMessageChatData.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.core.common.model.base.BaseModel;

public class MulChatBean extends BaseModel implements MultiItemEntity {

    public int itemType;
    public ChatMessage mMessageChatData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public ChatMessage getMessageChatData() {
        return mMessageChatData;
    }

    public void setMessageChatData(ChatMessage messageChatData) {
        mMessageChatData = messageChatData;
    }
}
