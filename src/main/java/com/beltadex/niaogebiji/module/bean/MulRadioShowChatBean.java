/*
 * Wraps one RadioShowChatBean as a row for a multi-type list adapter. The adapter reads
 * getItemType to pick the row's view type, and the chat payload passes unchanged through the
 * getter and setter.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

public class MulRadioShowChatBean extends BaseModel implements MultiItemEntity {

    public int itemType;
    public RadioShowChatBean mRadioShowChatBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RadioShowChatBean getRadioShowChatBean() {
        return mRadioShowChatBean;
    }

    public void setRadioShowChatBean(RadioShowChatBean radioShowChatBean) {
        mRadioShowChatBean = radioShowChatBean;
    }
}
