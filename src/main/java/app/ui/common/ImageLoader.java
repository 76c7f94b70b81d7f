/*
 * Static helpers that start Glide loads of a URL or a drawable resource into an ImageView. The
 * variants differ in placeholder, error image, cropping and disk caching. Each method first
 * returns without doing anything when the context is null or is an Activity that is already
 * finishing, so no request is started for a screen that is going away.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.beltadex.niaogebiji.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        // Only Activity contexts can be checked for finishing, so an application or service
        // context passes straight through to Glide.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // Plain load with Glide's default options: no placeholder, no error image and no size
        // hint.
        Glide.with(context)
                .load(url)
                .into(target);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }

        // thumbnail(0.1f) first shows a copy decoded at a tenth of the target size. The same
        // placeholder covers loading, failure and a null URL (fallback). RESOURCE caches only the
        // decoded, transformed image on disk, not the original download.
        Glide.with(context)
                .load(url)
                .thumbnail(0.1f)
                .placeholder(R.mipmap.common_placeholder)
                .error(R.mipmap.common_placeholder)
                .fallback(R.mipmap.common_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target);
    }

    public static void loadImageWithSize(Context context, @androidx.annotation.Nullable String url, ImageView target, @androidx.annotation.Px int width, int height) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
    }

    public static void loadHeadImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Only a placeholder drawable is set here, with no error or fallback image.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_head_default)
                .into(target);
    }

    public static void loadIndexImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // Same pattern as the head image, with the index icon as the placeholder.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.icon_index_20)
                .into(target);
    }

    public static void loadImageResource(Context context, int id, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // An empty RequestOptions adds nothing, so the resource id loads with Glide's defaults.
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(id)
                .apply(options)
                .into(target);
    }

    public static void loadAdvImage(Context context, String url, ImageView target) {
        if (context == null) {
            return;
        }

        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        // centerCrop scales the image to fill the view and crops the overflow. The ad background
        // is both the placeholder and the error image, and RESOURCE disk caching keeps the cropped
        // result.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.adv_bg)
                .error(R.mipmap.adv_bg)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target);
    }
}
