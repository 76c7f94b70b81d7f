/*
 * Wraps one MediaFile as a row for a multi-type list adapter, which calls getItemType to choose
 * the row's view type.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.xzh.imagepicker.bean.MediaFile;
import app.core.common.model.base.BaseModel;

public class MulMediaFile extends BaseModel implements MultiItemEntity {
    public int itemType;
    public MediaFile mMediaFile;
    /**
     * Free-form string kept alongside the media file. Nothing in this class sets or checks its
     * value, so it is null until a caller assigns it.
     */
    public String lastType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLastType() {
        return lastType;
    }

    public void setLastType(String lastType) {
        this.lastType = lastType;
    }

    public MediaFile getMediaFile() {
        return mMediaFile;
    }

    public void setMediaFile(MediaFile mediaFile) {
        mMediaFile = mediaFile;
    }
}
