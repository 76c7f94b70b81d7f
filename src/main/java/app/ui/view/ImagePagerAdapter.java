/*
 * Builds ViewPager pages that preview a list of pictures, choosing per page between animated
 * playback and a zoomable still image. When the chosen address has a gif extension,
 * instantiateItem plays the original with Fresco and sizes the view from a small Glide decode.
 * Otherwise it shows a bitmap from the Cache library if one exists, or else loads a 600×200
 * thumbnail with Glide and then the full-size original. That original is stored in the memory LRU
 * and the Cache library and announced over EventBus. The constructor opens both caches before any
 * page is built, and setupPhotoView is the shared step that configures the zoom view.
 */
package app.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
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

import cc.fussen.cache.Cache;

import com.bm.library.PhotoView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PicBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.collection.LruCache;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.IndexHolder;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * 图片预览的adaper
 */

public class ImagePagerAdapter extends PagerAdapter {
    public static final int MAX_RETRY_COUNT = 8;
    /**
     * DiskLruCache缓存大小
     */
    public static final long DISK_CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * Buffer size of 4096 bytes.
     */
    public static final int IO_BUFFER_SIZE = 1024 * 4;

    public RequestManager requestManager;

    /**
     * Holds the animation made by the latest startLoadingAnimation call; each new page replaces
     * it.
     */
    public Animation loadingAnimation;
    /**
     * Disk LRU in the app cache's bitmap folder, capped at DISK_CACHE_SIZE (10,485,760 bytes); it
     * stays null if opening fails.
     */
    public com.jakewharton.disklrucache.DiskLruCache diskCache;
    /**
     * In-memory LRU keyed by the hashed picture address and sized in bitmap bytes.
     */
    public LruCache<String, Bitmap> memoryCache;
    public ArrayList<PicBean> picList;
    /**
     * The still-image path binds its Glide requests and cache directory lookups to this activity
     * rather than to the container's context.
     */
    public Activity activity;

    public ImagePagerAdapter(Activity activity, ArrayList<PicBean> list) {
        this.activity = activity;
        picList = list;
        // Both caches are set up in the constructor, before any page exists, so memoryCache is
        // non-null by the time instantiateItem runs.
        initDiskCache(activity);
        initMemoryCache();
    }

    /**
     * Turns an address into a cache key: the 32-character hex MD5 of its bytes in the platform
     * default charset, or the decimal String.hashCode when MD5 is unavailable.
     */
    private String hashKey(String key){
        String cacheKey;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(key.getBytes());
            cacheKey = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }
    /**
     * 初始化内存缓存
     */
    private void initMemoryCache() {
        // The limit is counted in bytes through sizeOf below. Example: a 1000×1000 ARGB_8888
        // bitmap uses 4,000,000 of the 4,194,304 available.
        int cacheSize = 4 * 1024 * 1024;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // entry size in bytes
                return value.getByteCount();
            }
        };
    }

    private void putMemoryCache(String key, Bitmap bitmap){
        // Existing entries win: a bitmap is stored only when none is cached under the key and the
        // new one is non-null. Callers pass the raw address, and both put and get hash it, so the
        // keys match.
        Bitmap tempBitmap = getMemoryCache(key);
        if (tempBitmap == null && bitmap != null) {
            String cacheKey = hashKey(key);
            memoryCache.put(cacheKey, bitmap);
        }
    }

    private Bitmap getMemoryCache(String key) {
        String cacheKey = hashKey(key);
        return memoryCache.get(cacheKey);
    }

    /**
     * 初始化DiskCache
     */
    private void initDiskCache(Context context) {
        // The bitmap folder under the app cache directory is created when absent.
        File diskCacheDir = new File(context.getCacheDir().getPath() + "/bitmap");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }
        try {
            // Uses app version 1 and one value per entry; an IOException leaves diskCache null.
            diskCache = com.jakewharton.disklrucache.DiskLruCache.open(diskCacheDir, 1, 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return picList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xFF turns negative bytes
     * positive, and a leading zero pads small values. Example: bytes {0x0A, -1} give "0aff".
     */
    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            String hex = Integer.toHexString(0xFF & aByte);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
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
        // Inflated without a parent; the view is attached later by container.addView.
        View view = LayoutInflater.from(context).inflate(R.layout.pict_pager_item_view, null);
        final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
        final SubsamplingScaleImageView sub_imageview = (SubsamplingScaleImageView) view.findViewById(R.id.sub_imageview);
        final TextView pic_look = (TextView) view.findViewById(R.id.pic_look);
        final SimpleDraweeView gif_pic = view.findViewById(R.id.gif_pic);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        ImageView img_loading = (ImageView) view.findViewById(R.id.img_loading);

        final PicBean bean = picList.get(position);
        com.socks.library.KLog.i("tag", "点击预览的图片路径 " + bean.getScalePic() + " 11 " + bean.getPic());
        String path ;
        // An original address ending in gif is used as is; otherwise the scaled address is
        // preferred when it is not empty. Example: pic "a.gif" with scalePic "a_s.jpg" gives
        // "a.gif".
        if (bean.getPic().endsWith("gif")) {
            path = bean.getPic();
        } else {
            path = AppUtils.isNotEmpty(bean.getScalePic()) ? bean.getScalePic() : bean.getPic();
        }
        String endName = FileUtils.getFileExtension(path);
        com.socks.library.KLog.i("tag", "最后的path " + path + " 后缀名 " + endName);
        // Only an extension exactly equal to lowercase "gif" selects the animated branch; any
        // other value, including an empty one, goes to the zoom view.
        if ("gif".equals(endName)) {
            // Fresco gets the original address up front, while Glide below only measures
            // proportions within a 600×200 bound.
            Uri uri = Uri.parse(bean.getPic());
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();
            gif_pic.setController(controller);
            img_loading.setVisibility(View.VISIBLE);
            startLoadingAnimation(context, img_loading);
            photoView.setVisibility(View.GONE);
            gif_pic.setVisibility(View.VISIBLE);
            Glide.with(context).load(path)
                    .apply(new RequestOptions().override(600,200))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (img_loading != null) {
                                img_loading.setVisibility(View.GONE);
                                img_loading.clearAnimation();
                            }
                            int realWidth = resource.getIntrinsicWidth();
                            int realHeight = resource.getIntrinsicHeight();
                            // Tall or square pictures get a fixed 156 dp width and a height of
                            // width × h / w.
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
                                // Wide pictures fill the whole screen width. Example: on a 1080 px
                                // screen an 800×400 resource gives 1080×540.
                                double scale = realHeight * 1.0 / realWidth;
                                int maxWidth = ScreenUtils.getScreenWidth();
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) gif_pic.getLayoutParams();
                                layoutParams.height = (int) ((float) maxWidth * (float) scale);
                                layoutParams.width = maxWidth;
                                gif_pic.setLayoutParams(layoutParams);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure only the spinner stops, and the Fresco controller set
                            // earlier keeps the layout's size.
                            super.onLoadFailed(errorDrawable);
                            com.socks.library.KLog.i("tag","加载失败 ");
                            if (img_loading != null) {
                                img_loading.setVisibility(View.GONE);
                                img_loading.clearAnimation();
                            }
                        }
                    });
        } else {
            gif_pic.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            img_loading.setVisibility(View.VISIBLE);
            startLoadingAnimation(context, img_loading);

            // The still-image path needs the cache directory; when it is null, no load is started.
            if (activity.getCacheDir() != null) {
                String cachePath = activity.getCacheDir().getAbsolutePath();
                Bitmap cacheBitmap = null;
                // The Cache library is queried by the original address, and the lookup is repeated
                // to take the bitmap once it is known to be non-null.
                if (Cache.with(activity).path(cachePath) != null
                        && Cache.with(activity).path(cachePath).getImageCache(bean.getPic()) != null) {
                    cacheBitmap = Cache.with(activity).path(cachePath).getImageCache(bean.getPic());
                }
                com.socks.library.KLog.d("tag", new Object[]{"cacheBitmap " + cacheBitmap});
                if (cacheBitmap != null) {
                    if (img_loading != null) {
                        img_loading.setVisibility(View.GONE);
                        img_loading.clearAnimation();
                    }
                    // A cached full picture skips both Glide loads.
                    setupPhotoView(photoView, new BitmapDrawable(cacheBitmap), bean.getScalePic());
                } else {
                    // thumbnail first, then the original picture
                    Glide.with(activity).load(path)
                            .apply(new RequestOptions().override(600,200))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    com.socks.library.KLog.i("tag","图片加载缩略图 回调监听 00000");
                                    if (img_loading != null) {
                                        img_loading.setVisibility(View.GONE);
                                        img_loading.clearAnimation();
                                    }
                                    // The thumbnail is shown first so the page has content while
                                    // the original loads. The original is requested only from this
                                    // success callback, so a failed thumbnail load means no
                                    // original load.
                                    setupPhotoView(photoView, resource, bean.getScalePic());
                                    // SIZE_ORIGINAL asks for the full-size decode, and ALL keeps
                                    // both the source data and the decoded result in Glide's disk
                                    // cache.
                                    Glide.with(activity).load(bean.getPic())
                                            .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                    com.socks.library.KLog.i("tag","图片加载原图 回调监听 11111 " + bean.getPic());
                                                    // The full picture replaces the thumbnail in the
                                                    // same zoom view, and setupPhotoView sets its
                                                    // options and click listener again.
                                                    setupPhotoView(photoView, resource, bean.getPic());
                                                    // The conversion requires a positive intrinsic size;
                                                    // see drawableToBitmap.
                                                    Bitmap cacheBitmap = drawableToBitmap(resource);
                                                    if (cacheBitmap != null) {
                                                        // Stored under the original address, the same key
                                                        // getMemoryCache would be asked with.
                                                        putMemoryCache(bean.getPic(), cacheBitmap);
                                                        String picturePath = bean.getPic();
                                                        String cachePath = activity.getCacheDir().getAbsolutePath();
                                                        // Records the original address with the Cache
                                                        // library, which the lookup above reads from.
                                                        Cache.with(context).path(cachePath).saveImage(picturePath);
                                                        // A list position of -1 means none; any other value
                                                        // is posted as an IndexHolder event once the
                                                        // original has loaded.
                                                        if (-1 != bean.getListPosition()) {
                                                            EventBus.getDefault().post(new IndexHolder(bean.getListPosition()));
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    super.onLoadFailed(errorDrawable);
                                                    com.socks.library.KLog.i("tag","图片加载原图 回调监听 加载失败 ");
                                                }
                                            });
                                }
                            });
                }
            }
        }
        // Stores the page index on the view under the R.id.account key, and the same view is added
        // and returned for isViewFromObject.
        view.setTag(R.id.account, position);
        container.addView(view);
        return view;
    }

    /**
     * Shows the drawable in the zoom view with gestures enabled, fit-centered and zoomable up to
     * 2.5×, and a tap resets the zoom. Each call replaces the previous click listener.
     */
    private void setupPhotoView(PhotoView photoView, Drawable drawable, final String pic) {
        photoView.setImageDrawable(drawable);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setMaxScale(2.5f);
        photoView.setOnClickListener((view)->{
            photoView.reset();
            com.socks.library.KLog.d("tag", new Object[]{"单击"});
        });
    }

    /**
     * Returns a zoom factor that fits the picture's width to the screen width. An empty path, or a
     * file that cannot be decoded or runs out of memory while decoding, yields 2, and the context
     * must be an Activity because of the cast below.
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
        // size. Example: on a 1080×1920 screen, 540×800 gives 2.0 and 1080×800 gives 1.0.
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
     * Draws the drawable into a new bitmap at its positive intrinsic size and overwrites the
     * drawable's bounds. Opaque drawables use 2-byte RGB_565 pixels, and all others use 4-byte
     * ARGB_8888.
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
        // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page.
        return POSITION_NONE;
    }
}
