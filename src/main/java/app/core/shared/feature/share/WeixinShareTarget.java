/*
 * Receives the share icon from Glide, turns it into a compressed bitmap on the share content, then
 * starts the share whether or not the icon loaded. The content comes either straight from the
 * caller or, by reflection, from a public shareBean field on the host object.
 */
package app.core.shared.feature.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.ShareBean;

/**
 * Glide 目标：分享图标加载好后作为缩略图放进发起页的 shareBean，再分享到微信
 * （shareBean 的 shareType 决定是好友还是朋友圈）。
 */
public class WeixinShareTarget extends SimpleTarget<Drawable> {

    public final Context context;
    public final ShareBean shareBean;

    /** host：发起分享的页面或列表 adapter，它的 public 字段 shareBean 是刚准备好的分享内容 */
    public WeixinShareTarget(Object host) {
        // A host that is not a Context falls back to the application context.
        this.context = host instanceof Context ? (Context) host : BaseApp.getInstance();
        ShareBean bean = null;
        try {
            // getField finds only public fields. If the field is absent or is not a ShareBean, the
            // bean stays null.
            bean = (ShareBean) host.getClass().getField("shareBean").get(host);
        } catch (ReflectiveOperationException | ClassCastException ignored) {
        }
        this.shareBean = bean;
    }

    /** 分享内容已准备好（不在发起页的 shareBean 字段里）时直接给出 */
    public WeixinShareTarget(Context context, ShareBean shareBean) {
        this.context = context;
        this.shareBean = shareBean;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
        // If there is no bitmap, or no bean, no thumbnail is set, but AppUtils.share is still
        // called.
        if (bitmap != null && shareBean != null) {
            shareBean.setBitmap(AppUtils.compressBitmap(bitmap));
        }
        AppUtils.share(context, shareBean);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // A failed icon load still shares, just without a thumbnail.
        AppUtils.share(context, shareBean);
    }
}
