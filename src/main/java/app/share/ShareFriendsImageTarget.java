/*
 * Receives a drawable from a Glide load, turns it into a bitmap, compresses it into the owner's
 * share payload, and then starts a share using the owner's context.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bridge.NativeJsBridge;

import com.socks.library.KLog;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 图片加载完成后压缩并分享
 */
public class ShareFriendsImageTarget extends SimpleTarget<Drawable> {
    /**
     * The bridge supplies both the share payload object and the context, and owner.shareImage is
     * dereferenced on every ready callback.
     */
    public final NativeJsBridge owner;

    public ShareFriendsImageTarget(NativeJsBridge owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        KLog.i("tag", "微信 朋友 分享 11111");
        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
        KLog.i("tag", "微信 朋友 分享 22222");

        // If the conversion yields null, the share below still runs with whatever bitmap
        // shareImage already held.
        if (bitmap != null) {
            Bitmap result = AppUtils.compressBitmap(bitmap);
            owner.shareImage.setBitmap(result);
        }

        AppUtils.share(owner.context, owner.shareImage);
    }
}
