/*
 * Glide hands over the loaded image as a Drawable, which is turned into a bitmap, compressed and
 * put on the fragment's share bean before the share starts from the fragment's context.
 */
package g.y.a.h.circle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.beltadex.niaogebiji.module.fragment.FlashFragmentCircleV2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.beltadex.niaogebiji.common.utils.AppUtils;

public class ShareImageTarget extends SimpleTarget<Drawable> {

    /**
     * The share bean and context are reached through static accessors on the fragment's class each
     * time an image arrives.
     */
    public final FlashFragmentCircleV2 fragment;

    public ShareImageTarget(FlashFragmentCircleV2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Bitmap bitmap = ImageUtils.drawable2Bitmap(resource);
        // When the conversion returns null, no bitmap is set on the share bean, but the share
        // below still runs.
        if (bitmap != null) {
            Bitmap newBitmap = AppUtils.compressBitmap(bitmap);
            FlashFragmentCircleV2.getShareBean(fragment).setBitmap(newBitmap);
        }
        // The context is cast to Activity, so this call throws ClassCastException if it is any
        // other kind of context.
        AppUtils.share((Activity) FlashFragmentCircleV2.getAppContext(fragment), FlashFragmentCircleV2.getShareBean(fragment));
    }
}
