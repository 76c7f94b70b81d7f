package app.client.core.module.activity;

import app.core.shared.feature.share.WeixinShareTarget;

/** 分享到微信朋友圈的图标目标（发起页的 shareBean 的 shareType 为 "circle_link"）。 */
public class MomentsShareTarget extends WeixinShareTarget {

    public MomentsShareTarget(Object host) {
        super(host);
    }
}
