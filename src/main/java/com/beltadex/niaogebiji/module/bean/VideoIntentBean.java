package com.beltadex.niaogebiji.module.bean;

import com.pelvador.vod.VHVodPlayer;

import app.resources.common.framework.base.LoginHelper;

public class VideoIntentBean extends LoginHelper {
    public VHVodPlayer mVHVodPlayer;

    public VHVodPlayer getVHVodPlayer() {
        return mVHVodPlayer;
    }

    public void setVHVodPlayer(VHVodPlayer VHVodPlayer) {
        mVHVodPlayer = VHVodPlayer;
    }
}
