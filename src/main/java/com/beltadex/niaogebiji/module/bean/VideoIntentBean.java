/*
 * Holds one VHVodPlayer instance; the accessors store and return that same object, not a copy.
 */
package com.beltadex.niaogebiji.module.bean;

import com.pelvador.vod.VHVodPlayer;

import app.core.common.model.base.BaseModel;

public class VideoIntentBean extends BaseModel {
    public VHVodPlayer mVHVodPlayer;

    public VHVodPlayer getVHVodPlayer() {
        return mVHVodPlayer;
    }

    public void setVHVodPlayer(VHVodPlayer VHVodPlayer) {
        mVHVodPlayer = VHVodPlayer;
    }
}
