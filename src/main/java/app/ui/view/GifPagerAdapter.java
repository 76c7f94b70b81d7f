/*
 * Builds ViewPager pages that each show one animated picture from a list of PicBean items. For
 * each page, instantiateItem inflates the item layout and starts a rotating loading indicator. It
 * then asks Glide for a small decode of the picture only to learn its aspect ratio, sizes the
 * SimpleDraweeView from that ratio, and hands the original picture address to a Fresco controller
 * that plays the animation. Pages are added on demand and removed in destroyItem, and
 * getItemPosition makes every page rebuild after a data change. computeScale and drawableToBitmap
 * are standalone static helpers.
 */
package app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PicBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.ArrayList;

public class GifPagerAdapter extends PagerAdapter {

    /**
     * Holds the animation made by the latest startLoadingAnimation call; each new page replaces
     * it.
     */
    public Animation loadingAnimation;

    /**
     * The caller's list is kept by reference, not copied; getCount reads its size each time, and
     * instantiateItem indexes it directly by page position.
     */
    public ArrayList<PicBean> picList;

    public GifPagerAdapter(Activity activity, ArrayList<PicBean> list) {
        this.picList = list;
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are identified by their root View: instantiateItem returns the same view it adds
        // to the container.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, so removing it detaches the
        // whole page.
        container.removeView((View) object);
    }

    private void startLoadingAnimation(Context mContext, ImageView mLoadingView) {
        // A fresh rotation animation is loaded for every page, and the linear interpolator keeps
        // the spin at an even speed.
        loadingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.video_loading_rotate);
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnimation.setInterpolator(lir);
        if (loadingAnimation != null) {
            mLoadingView.startAnimation(loadingAnimation);
        }
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        Context context = container.getContext();
        // Inflated without a parent; the view is attached later by container.addView, after its
        // children are set up.
        View view = LayoutInflater.from(context).inflate(R.layout.pict_pager_item_view, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        final SubsamplingScaleImageView sub_imageview = (SubsamplingScaleImageView) view.findViewById(R.id.sub_imageview);
        final TextView pic_look = (TextView) view.findViewById(R.id.pic_look);
        final SimpleDraweeView gif_pic = view.findViewById(R.id.gif_pic);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView img_loading = (ImageView) view.findViewById(R.id.img_loading);

        final PicBean bean = picList.get(position);
        // The scaled address is preferred for measuring, and the original is used when it is
        // empty; either way Fresco later plays bean.getPic().
        String path = AppUtils.isNotEmpty(bean.getScalePic()) ? bean.getScalePic() : bean.getPic();
        com.socks.library.KLog.i("tag", "最后的path " + path);
        img_loading.setVisibility(View.VISIBLE);
        startLoadingAnimation(context, img_loading);
        photoView.setVisibility(View.GONE);
        gif_pic.setVisibility(View.VISIBLE);
        // Glide decodes the picture within a 600×200 bound only to read its proportions, and its
        // drawable is never displayed. Placeholder, error and fallback share one image, and
        // RESOURCE caching keeps the decoded result on disk.
        Glide.with(context).load(path)
                .apply(new RequestOptions().override(600,200))
                .placeholder(R.mipmap.radio_show_gif_placeholder)
                .error(R.mipmap.radio_show_gif_placeholder)
                .fallback(R.mipmap.radio_show_gif_placeholder)
                .apply(new RequestOptions().override(600,200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        int realWidth = resource.getIntrinsicWidth();
                        int realHeight = resource.getIntrinsicHeight();
                        // Tall or square pictures get a fixed 156 dp width and a height of width ×
                        // h / w. Example: a 300×600 resource gives scale 0.5, so at 3 px per dp
                        // the width is 468 px and the height 936 px.
                        if (realHeight >= realWidth) {
                            double scale = realWidth * 1.0 / realHeight;
                            int maxWidth = SizeUtils.dp2px(156.0F);
                            // The cast requires gif_pic's parent in the item layout to be a
                            // FrameLayout.
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gif_pic.getLayoutParams();
                            layoutParams.height = (int) ((float) maxWidth / (float) scale);
                            layoutParams.width = maxWidth;
                            gif_pic.setLayoutParams(layoutParams);
                        } else {
                            // Wide pictures take two thirds of the screen width, with the height
                            // scaled by h / w. Example: on a 1080 px screen an 800×400 resource
                            // gives width 720 and height 360.
                            double scale = realHeight * 1.0 / realWidth;
                            int maxWidth = (int) (ScreenUtils.getScreenWidth() * 2.0f / 3.0f);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gif_pic.getLayoutParams();
                            layoutParams.height = (int) ((float) maxWidth * (float) scale);
                            layoutParams.width = maxWidth;
                            gif_pic.setLayoutParams(layoutParams);
                        }

                        // Playback uses the original address, not the one measured above, and
                        // autoplay starts the animation without further calls.
                        Uri uri = Uri.parse(bean.getPic());
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        gif_pic.setController(controller);
                        // The spinner is stopped only after sizing is done and playback has been
                        // requested.
                        if (img_loading != null) {
                            img_loading.setVisibility(View.GONE);
                            img_loading.clearAnimation();
                        }


                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        com.socks.library.KLog.i("tag","加载失败 ");
                        if (img_loading != null) {
                            img_loading.setVisibility(View.GONE);
                            img_loading.clearAnimation();
                        }

                        // Even when the measuring load fails, Fresco still gets the original
                        // address, so the view keeps the size from the item layout.
                        Uri uri = Uri.parse(bean.getPic());
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                                .setAutoPlayAnimations(true)
                                .build();
                        gif_pic.setController(controller);
                    }
                });

        // Stores the page index on the view under the R.id.account key.
        view.setTag(R.id.account, position);
        // Adding and returning the same view is what isViewFromObject checks for.
        container.addView(view);
        return view;
    }

    /**
     * Returns a zoom factor that fits the picture's width to the screen width. An empty path, or a
     * file that cannot be decoded or runs out of memory while decoding, yields 2. The context must
     * be an Activity because of the cast below.
     */
    public static float computeScale(Context context, String picturePath) {
        if (TextUtils.isEmpty(picturePath)) {
            return 2;
        }
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(picturePath);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return 2;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        WindowManager wm = ((Activity) context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        float scale = 1.0f ;
        // Each branch computes screenWidth / w; scale stays 1 only when a side equals the screen
        // size and no branch matches. Example: on a 1080×1920 screen a 540×800 picture gives 2.0,
        // and a 1080×800 picture gives 1.0.
        if (w > screenWidth && h > screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w < screenWidth && h < screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w <= screenWidth && h > screenHeight) {
            scale = screenWidth * 1.0f / w;
        } else if (w > screenWidth && h <= screenHeight) {
            scale = screenWidth * 1.0f / w;
        }
        // The decoded bitmap was needed only for its size, so it is recycled before returning.
        bitmap.recycle();
        return scale;
    }


    /**
     * Draws the drawable into a new bitmap at its intrinsic size and overwrites the drawable's
     * bounds to match. The size must be positive, since Bitmap.createBitmap rejects zero or
     * negative dimensions. Opaque drawables use RGB_565 at 2 bytes per pixel, and all others use
     * ARGB_8888 at 4 bytes so transparency is kept.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(0,0,width,height);
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() !=
                        PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so changes to
        // picList reach pages already shown.
        return POSITION_NONE;
    }
}
