/*
 * Shows one pager page per PicBean, with a scaled preview by default and the full picture once it
 * has been downloaded. Each bind looks up the MD5 of the full URL (getPic) in a DiskLruCache under
 * the app cache directory. On a hit it hides the "look" button and loads the full URL through
 * loadImage; on a miss it shows the button and loads the scaled URL (getScalePic). Tapping the
 * button streams the full URL into the cache on one background thread, showing percent progress,
 * then flags the item with setYuanTu(true) and rebinds it. The rebind then finds the cache entry.
 * In both paths, Glide's first decode picks PhotoView for ordinary images or
 * SubsamplingScaleImageView for tall or large ones.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PicBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.disklrucache.DiskLruCache;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicPreViewItemAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    /**
     * Reassigned on every bind and in loadImage; the large-image branches reuse whatever manager
     * was stored here last.
     */
    public RequestManager requestManager;
    /**
     * Written by downloadTo from the response header and used as the divisor for the percent;
     * shared by all downloads.
     */
    public int contentLength;

    //磁盘缓存设置
    public static final long DISK_CACHE_SIZE = 1024 * 1024 * 10;
    /**
     * An image goes to the subsampling view when its integer height/width quotient exceeds this
     * value, e.g. 400 wide by 3600 tall gives 9 > 8.
     */
    public static final int MAX_HEIGHT_RATIO = 8;
    /**
     * Images whose intrinsic height is at or above this value go to the subsampling view whatever
     * their ratio.
     */
    public static final int MAX_IMAGE_HEIGHT = 4096;
    /**
     * Opened with one value per entry (index 0); stays null if opening throws.
     */
    public DiskLruCache diskCache;
    /**
     * A single worker, so downloads run one at a time in the order they were tapped.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);

    /**
     * progress and lastProgress are shared fields, so they are overwritten by whichever download
     * is running.
     */
    public int progress;
    public int lastProgress;


    /**
     * The disk cache is opened here because every convert call reads from it.
     */
    public PicPreViewItemAdapter(@Nullable List<PicBean> data, Context mContext) {
        super(R.layout.pict_pager_item_view, data);

        initDiskCache(mContext);
    }


    /**
     * Binds one page by checking the disk cache, choosing the full or scaled URL, and wiring the
     * full-image download to the "look" button.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, PicBean item) {

        PhotoView photoView = helper.getView(R.id.photoView);
        SubsamplingScaleImageView zoomPhotoView = helper.getView(R.id.sub_imageview);
        TextView look = helper.getView(R.id.pic_look);
        ProgressBar pb = helper.getView(R.id.progressBar);

        look.setOnClickListener(v -> {
            // Repeated quick taps are dropped so the same download is not queued twice.
            if (AppUtils.isFastClick()) {
                return;
            }
            executor.submit(() -> {

                String url = item.getPic();
                String key = hashKey(url);

                DiskLruCache.Editor editor = null;
                try {
                    // DiskLruCache returns null while another edit of the same key is open, so a
                    // second concurrent download of one URL writes nothing.
                    editor = diskCache.edit(key);
                    if (editor != null) {

                        OutputStream outputStream = editor.newOutputStream(0);

                        // The entry is committed only after the whole body has been copied; abort
                        // discards a partial file, so a failed download never becomes a cache hit.
                        if (downloadTo(url, outputStream, helper.getAdapterPosition(), pb, look)) {
                            editor.commit();
                        } else {
                            editor.abort();
                        }
                    }
                    // Flushes the cache journal so the new entry is recorded on disk.
                    diskCache.flush();

                    com.socks.library.KLog.d("tag", new Object[]{""});

                    // Runs on the UI thread and re-reads the position, since the holder may have
                    // been recycled or moved during the download. notifyItemChanged reruns
                    // convert, which now hits the cache.
                    look.post(() -> {
                        int adapterPosition = helper.getAdapterPosition();
                        if (adapterPosition >= 0 && adapterPosition < mData.size()) {
                            mData.get(adapterPosition).setYuanTu(true);
                            notifyItemChanged(adapterPosition);
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        });

        // Cleared on every bind so a bitmap left from a previous item cannot make this one look
        // cached.
        diskBitmap = null;

        try {
            String url = item.getPic();
            com.socks.library.KLog.d("tag", new Object[]{"imageUrl " + url});
            /// 根据url的key取出对应缓存的 输入流
            String key = hashKey(url);
            // Returns null when no committed entry exists for the key.
            DiskLruCache.Snapshot snapShot = diskCache.get(key);
            ///如果有磁盘缓存就使用磁盘缓存
            if (snapShot != null) {
                com.socks.library.KLog.d("tag", new Object[]{"加载的是磁盘缓存  "});
                InputStream inputStream = snapShot.getInputStream(0);
                // The decoded bitmap only serves as the cache-hit flag below; the view itself is
                // filled by loadImage from the URL.
                diskBitmap = BitmapFactory.decodeStream(inputStream);
                snapShot.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (diskBitmap == null) {
            ///这张图 有加载的可能 进入加载 没有就走进这里面

            look.setVisibility(View.VISIBLE);

            requestManager = Glide.with(mContext);
            requestManager.load(item.getScalePic()).centerCrop().dontAnimate()
                    .placeholder(R.mipmap.img_loading).into(new SimpleTarget<Drawable>() {
                @SuppressLint("CheckResult")
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    //判断加载大图，还是加载小图
                    int height = drawable.getIntrinsicHeight();
                    int width = drawable.getIntrinsicWidth();
                    // Example: a 1000x3000 drawable has height 3000 < 4096 and 3000/1000 = 3 <= 8,
                    // so it goes to PhotoView.
                    if (height < MAX_IMAGE_HEIGHT && height / width <= MAX_HEIGHT_RATIO) {//小图
                        photoView.setVisibility(View.VISIBLE);
                        zoomPhotoView.setVisibility(View.GONE);


                        // The scaled URL is requested again, this time straight into PhotoView.
                        Glide.with(mContext).load(item.getScalePic()).centerCrop()
                                .dontAnimate().placeholder(R.mipmap.img_loading).into(photoView);
                        //设置图片的显示方式
                        photoView.enable();
                        photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        photoView.setMaxScale(2.5f);
                        //单击事件

                        photoView.setOnClickListener(v -> {
                            // A tap returns the zoomed preview to its initial scale.
                            photoView.reset();
                            com.socks.library.KLog.d("tag", new Object[]{"单击"});
                        });
                    } else {
                        //大图加载
                        photoView.setVisibility(View.GONE);
                        zoomPhotoView.setVisibility(View.VISIBLE);
                        zoomPhotoView.setMaxScale(10.0f);

                        // downloadOnly yields a file on disk, which the subsampling view decodes
                        // region by region from its path.
                        requestManager.load(item.getScalePic()).placeholder(R.mipmap.img_loading)
                                .downloadOnly(new SimpleTarget<File>() {
                                    @Override
                                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {

                                        // The initial state uses this scale with its center at
                                        // (0,0), so the view opens at the image's top-left corner.
                                        float scale = computeScale(mContext, resource.getAbsolutePath());
                                        zoomPhotoView.setImage(ImageSource.uri(resource.getAbsolutePath()),
                                                new ImageViewState(scale, new PointF(0, 0), 0));

                                    }
                                });
                    }
                }
            });

        } else {///加载的是磁盘缓存
            look.setVisibility(View.GONE);
            loadImage(item, look, photoView, zoomPhotoView);
        }

    }

    /**
     * Mirrors the cache-miss branch of convert but uses the full URL, has no placeholder, and its
     * tap only logs instead of resetting zoom.
     */
    private void loadImage(PicBean item, TextView look, PhotoView photoView, SubsamplingScaleImageView zoomPhotoView) {

        requestManager = Glide.with(mContext);
        requestManager.load(item.getPic()).centerCrop().dontAnimate().into(new SimpleTarget<Drawable>() {
            @SuppressLint("CheckResult")
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                //判断加载大图，还是加载小图
                int height = drawable.getIntrinsicHeight();
                int width = drawable.getIntrinsicWidth();
                if (height < MAX_IMAGE_HEIGHT && height / width <= MAX_HEIGHT_RATIO) {//小图
                    photoView.setVisibility(View.VISIBLE);
                    zoomPhotoView.setVisibility(View.GONE);


                    Glide.with(mContext).load(item.getPic()).centerCrop()
                            .dontAnimate().into(photoView);
                    //设置图片的显示方式
                    photoView.enable();
                    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    photoView.setMaxScale(2.5f);
                    //单击事件

                    photoView.setOnClickListener(v -> {
                        com.socks.library.KLog.d("tag", new Object[]{"单击"});
                    });
                } else {
                    //大图加载
                    photoView.setVisibility(View.GONE);
                    zoomPhotoView.setVisibility(View.VISIBLE);

                    requestManager.load(item.getPic()).downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            float scale = computeScale(mContext, resource.getAbsolutePath());
                            zoomPhotoView.setImage(ImageSource.uri(resource.getAbsolutePath()),
                                    new ImageViewState(scale, new PointF(0, 0), 0));
                        }
                    });

                }
            }
        });
    }

    /**
     * Copies the HTTP body in 8 KiB chunks into the cache editor's stream. It returns true only
     * when the stream reaches end of input and false after an IOException.
     */
    private boolean downloadTo(String urlString, OutputStream outputStream,
                               int position, ProgressBar pb, TextView look) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        BufferedInputStream in = null;

        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            contentLength = urlConnection.getContentLength();
            in = new BufferedInputStream(urlConnection.getInputStream(), 8 * 1024);
            out = new BufferedOutputStream(outputStream, 8 * 1024);
            byte[] data = new byte[8 * 1024];
            int count;
            int currentLength = 0;
            while ((count = in.read(data)) != -1) {
                out.write(data, 0, count);
                currentLength += count;
                //控制进度条
                progress = (int) (currentLength * 100L / contentLength);
                // Posting only when the percent changes keeps the main thread from getting a post
                // for every 8 KiB chunk.
                if (lastProgress != progress) {
                    // The lambda reads the progress field when it runs, so it may show a newer
                    // value than the one that triggered the post.
                    pb.post(() -> {
                        com.socks.library.KLog.d("tag", new Object[]{"当前进度是 " + progress});
                        if (pb != null) {
                            pb.setProgress(progress);
                            look.setText(progress + "%");
                        }
                    });

                }
                lastProgress = progress;
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike. Closing out flushes its buffer into the editor's
            // stream, and this happens before convert calls commit.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }

            } catch (final IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Turns the URL into 32 lowercase hex characters from its MD5 digest. If MD5 is unavailable,
     * it falls back to the decimal String.hashCode.
     */
    private String hashKey(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same URL always yields the same
            // key on one device.
            mDigest.update(key.getBytes());
            cacheKey = toHex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }

    /**
     * A single field reused by every bind; convert clears it each time.
     */
    public Bitmap diskBitmap;

    /**
     * Fetches and decodes a bitmap synchronously with a 6-second connect timeout, returning null
     * on any exception. Android forbids this network access on the main thread.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(6000);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void initDiskCache(Context mContext) {
        // Cache entries live in a "bitmap" folder inside the app's cache directory.
        File diskCacheDir = new File(mContext.getCacheDir().getPath() + "/bitmap");
        if (!diskCacheDir.exists()) {
            diskCacheDir.mkdirs();
        }
        try {
            // App version 1, one value per key, and a limit of DISK_CACHE_SIZE bytes, beyond which
            // least-recently-used entries are evicted.
            diskCache = DiskLruCache.open(diskCacheDir, 1, 1, DISK_CACHE_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file only to read its size and returns the zoom that fits its width to the
     * screen. It returns 2 when the path is empty or decoding fails, including out of memory. The
     * context must be an Activity because of the cast below.
     */
    public static float computeScale(Context context, String imageFile) {
        if (TextUtils.isEmpty(imageFile)) {
            return 2f;
        }

        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile((imageFile));
        } catch (OutOfMemoryError err) {
            err.printStackTrace();
        }
        if (bmp == null) {
            return 2f;
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        WindowManager wm = ((Activity) context).getWindowManager();
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();

        // All four branches give the same width fit; e.g. on a 1080-wide screen a 540-wide bitmap
        // gets 2.0 and a 2160-wide one 0.5. The else branch keeps 1 only when the bitmap is no
        // larger than the screen and equals it in width or height.
        float scale = 1f;

        // 图片大于屏幕
        if (bmpWidth > screenWidth && bmpHeight > screenHeight) {
            scale = screenWidth * 1.0f / bmpWidth;
            //   图片小于屏幕
        } else if (bmpWidth < screenWidth && bmpHeight < screenHeight) {
            scale = screenWidth * 1.0f / bmpWidth;
            //        1. 宽度小于屏幕的图片
        } else if (bmpWidth <= screenWidth && bmpHeight > screenHeight) {
            scale = screenWidth * 1.0f / bmpWidth;
            //        1. 高度小于屏幕的图片
        } else if (bmpWidth > screenWidth && bmpHeight <= screenHeight) {
            scale = screenWidth * 1.0f / bmpWidth;
        } else {
            scale = 1f;
        }

        // Frees the pixels of the temporary bitmap, which was only needed for its dimensions.
        bmp.recycle();
        return scale;
    }

    /**
     * Adds 256 to negative bytes and pads to two digits, e.g. -1 becomes 255, "ff", and 10 becomes
     * "a", then "0a".
     */
    private String toHex(byte[] digest) {
        int i;
        StringBuilder cacheKey = new StringBuilder();
        for (byte c : digest) {
            i = c;
            if (i < 0) {
                i += 256;
            }
            String hexString = Integer.toHexString(i);
            if (hexString.length() == 1) {
                cacheKey.append('0');
            }
            cacheKey.append(hexString);
        }
        return cacheKey.toString();
    }
}
