package app.client.core.module.activity;

import app.core.shared.feature.share.WeixinShareTarget;

/** 分享给微信好友的图标目标（发起页的 shareBean 的 shareType 为 "weixin_link"）。 */
public class FriendShareTarget extends WeixinShareTarget {

    public FriendShareTarget(Object host) {
        super(host);
    }
}
