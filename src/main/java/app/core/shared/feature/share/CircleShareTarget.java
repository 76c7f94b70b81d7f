package app.core.shared.feature.share;

/** 分享到微信朋友圈的图标目标（发起页的 shareBean 的 shareType 为 "circle_link"）。 */
public class CircleShareTarget extends WeixinShareTarget {

    public CircleShareTarget(Object host) {
        super(host);
    }
}
