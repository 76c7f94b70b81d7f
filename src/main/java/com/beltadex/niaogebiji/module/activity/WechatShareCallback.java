/*
 * Wraps SpecialActicleActivity as a WeixinShareTarget; all behavior comes from the superclass,
 * which receives the activity.
 */
package com.beltadex.niaogebiji.module.activity;

import app.core.shared.feature.share.WeixinShareTarget;

/** 专题分享给微信好友：分享图标加载好后分享 SpecialActicleActivity 的 shareBean。 */
class WechatShareCallback extends WeixinShareTarget {

    WechatShareCallback(SpecialActicleActivity activity) {
        super(activity);
    }
}
