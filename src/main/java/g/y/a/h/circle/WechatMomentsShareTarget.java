/*
 * Glide delivers a loaded Drawable, which is converted to a bitmap and compressed onto the
 * fragment's share bean before sharing starts from the fragment's host context. Log calls mark the
 * points before and after the conversion.
 */
package g.y.a.h.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.beltadex.niaogebiji.module.fragment.FlashFragmentCircleV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.socks.library.KLog;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.beltadex.niaogebiji.common.utils.AppUtils;

public class WechatMomentsShareTarget extends SimpleTarget<Drawable> {

    /**
     * The fragment whose share bean and host context are read through its class's static accessors
     * when the image is ready.
     */
    public final FlashFragmentCircleV2 fragment;

    public WechatMomentsShareTarget(FlashFragmentCircleV2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // The two log calls bracket the drawable-to-bitmap conversion and show in the log whether
        // it finished.
        KLog.i("tag", "微信 朋友 分享 11111");
        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
        KLog.i("tag", "微信 朋友 分享 22222");

        // A null bitmap leaves the share bean's bitmap unset, and the share below still runs.
        if (bitmap != null) {
            Bitmap newBitmap = AppUtils.compressBitmap(bitmap);
            FlashFragmentCircleV2.getShareBean(fragment).setBitmap(newBitmap);
        }

        // The host context is cast to Activity, so this throws ClassCastException if it is not an
        // Activity.
        AppUtils.share((Activity) FlashFragmentCircleV2.getHostContext(fragment), FlashFragmentCircleV2.getShareBean(fragment));
    }
}
