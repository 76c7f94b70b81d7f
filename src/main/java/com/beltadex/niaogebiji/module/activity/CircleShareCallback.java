/*
 * Binds a WeixinShareTarget to a SpecialActicleActivity; all sharing behaviour comes from the
 * superclass.
 */
package com.beltadex.niaogebiji.module.activity;

import app.core.shared.feature.share.WeixinShareTarget;

/** 专题分享到朋友圈：分享图标加载好后分享 SpecialActicleActivity 的 shareBean。 */
class CircleShareCallback extends WeixinShareTarget {

    CircleShareCallback(SpecialActicleActivity activity) {
        super(activity);
    }
}
