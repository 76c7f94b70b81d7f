/*
 * Shows a full-screen, swipeable preview of images passed in the launching Intent. It also shows a
 * "current/total" counter and an optional header bar, and offers a button to switch the current
 * page to its full image and a download button. initData runs setup in order: it reads the extras,
 * builds the PicBean list and adapter, attaches the page listener, then draws the first counter.
 * The page listener writes index and currentPosition, which the click handler reads to pick the
 * image. Downloads run on a two-thread pool and write a timestamped .gif under an "ngbj" folder in
 * the download directory.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.PicBean;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import sdk.shanyan.storage.StorageUtils;
import app.feature.util.DownloadTask;
import lib.app.core.module.callback.DownloadListener;
import app.ui.view.GifPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicPreviewActivityWithRadioShowGif extends BaseActivity {


    @BindView(R.id.icon_preview_back)
    public ImageView icon_preview_back;

    @BindView(R.id.loading_progress)
    public ProgressBar loading_progress;
    @BindView(R.id.number_textview)
    public TextView mNumberTextView;
    @BindView(R.id.imageBrowseViewPager)
    public ViewPager imageBrowseViewPager;
    @BindView(R.id.icon_preview_download)
    public ImageView icon_preview_download;
    @BindView(R.id.head_part)
    public RelativeLayout head_part;

    /**
     * Holds one PicBean per imageList entry, in the same order, so a pager position indexes both
     * lists.
     */
    public ArrayList<PicBean> picBeans = new ArrayList<>();
    public PicBean picBean;

    public GifPagerAdapter adapter;
    public int currentPosition;
    public ArrayList<String> imageList = new ArrayList<>();
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * Starts from the "index" extra, then follows the pager as it scrolls; pic_look and the
     * download log read it to find the current image.
     */
    public int index = 0;
    public boolean isShowDown;
    public boolean fromNet = false;

    public Bitmap bitmap = null;
    public String picThumb;
    public ExecutorService executor;

    @Override
    public void initData() {
        // Created first because download clicks submit work to it; two threads let two downloads
        // overlap.
        executor = Executors.newFixedThreadPool(2);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Must run before showInitialPageNumber, which reads the imageList and index set here.
        loadIntentData();
        initViewPager();
        showInitialPageNumber();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    private void initViewPager() {
        imageBrowseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Keeps index in step with the page being shown, including during a swipe, before
                // onPageSelected fires.
                index = position;
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Positions are zero-based and the counter is one-based, so position 2 of 5 images
                // shows "3/5".
                setPageNumber(currentPosition + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * 加载传过来的数据
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", 0);
            fromNet = intent.getBooleanExtra("fromNet", false);
            isShowDown = intent.getBooleanExtra("isShowDown", true);
            imageList = intent.getStringArrayListExtra("imageList");
            picThumb = intent.getStringExtra("picThumb");
            com.socks.library.KLog.i("tag", "电台预览图片是 " + imageList.get(0));
            //如果访问网络的话执行以下的代码
            if (!TextUtils.isEmpty(imageList.get(0))) {
                // The first entry decides for every entry: web URLs share picThumb as the scaled
                // image, while local paths use themselves for both.
                if (imageList.get(0).startsWith("http")) {
                    for (int i = 0; i < imageList.size(); i++) {
                        picBean = new PicBean();
                        picBean.setScalePic(picThumb);
                        picBean.setPic(imageList.get(i));
                        picBeans.add(picBean);
                    }
                } else {
                    //如果访问本地图片
                    for (int i = 0; i < imageList.size(); i++) {
                        picBean = new PicBean();
                        picBean.setScalePic(imageList.get(i));
                        picBean.setPic(imageList.get(i));
                        picBeans.add(picBean);
                    }
                }
            }
            adapter = new GifPagerAdapter(this, picBeans);
            imageBrowseViewPager.setAdapter(adapter);
            // Called before initViewPager adds the listener, so onPageSelected does not fire for
            // the first page and showInitialPageNumber draws that counter instead.
            imageBrowseViewPager.setCurrentItem(index);
            // Keeps up to four pages on each side attached so swiping back does not rebuild them.
            imageBrowseViewPager.setOffscreenPageLimit(4);
            // isShowDown defaults to true; false hides the whole header, taking the back and
            // download buttons with it.
            if (!isShowDown) {
                head_part.setVisibility(View.GONE);
            } else {
                head_part.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * page region
     */
    private void showInitialPageNumber() {
        // Skips the counter for an empty list rather than showing "1/0".
        if (imageList.size() > 0) {
            setPageNumber(index + 1);
        }
    }

    private void setPageNumber(int pageNumber) {
        mNumberTextView.setText(pageNumber + "/" + imageList.size());
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the closing transition uses the disappear animations
        // instead of the defaults.
        overridePendingTransition(R.anim.fade_in_disappear, R.anim.fade_out_disappear);
    }

    @OnClick({R.id.icon_preview_back, R.id.icon_preview_download, R.id.pic_look})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.icon_preview_back:
                finish();
                break;
            case R.id.pic_look:
                ////////查看原图

                com.socks.library.KLog.d("tag", "获取图片的原图路径是 " + imageList.get(index));
                // Resets the current bean to its imageList entry and flags it, then asks the
                // adapter to rebind the pages.
                picBeans.get(index).setPic(imageList.get(index));
                picBeans.get(index).setYuanTu(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.icon_preview_download:
                // Drops repeated taps that arrive too close together.
                if (AppUtils.isFastClick()) {
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {   //未授权
                    // Request code 1; onRequestPermissionsResult only calls super, so after
                    // granting, the user must tap download again.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    com.socks.library.KLog.d("tag", icon_preview_download.isEnabled() + " " + imageList.get(index));
                    executor.submit(() -> {
                        // The millisecond timestamp gives each download a distinct name unless two
                        // start in the same millisecond.
                        String fileName = System.currentTimeMillis() + ".gif";
                        File appDir = StorageUtils.getDownloadDir(mContext);
                        File image = new File(appDir, "ngbj");
                        if (!image.exists()) {
                            // mkdirs also creates any missing parent folders.
                            image.mkdirs();
                        }
                        File targetFile = new File(image, fileName);
                        DownloadTask downloadTask = new DownloadTask();
                        // Fetches the picThumb URL, not the current page's image, into targetFile
                        // on the pool thread.
                        downloadTask.download(picThumb, targetFile, new DownloadListener(this, targetFile));
                    });

                }
                break;
        }
    }


    public static Context getLoadContext(PicPreviewActivityWithRadioShowGif picPreviewActivityWithRadioShowGif) {
        return picPreviewActivityWithRadioShowGif.mContext;
    }

    /**
     * Created during field initialisation on the main thread, so its messages run there; any
     * message, whatever its what, saves the bitmap field when it is non-null.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (getBitmap(PicPreviewActivityWithRadioShowGif.this) != null) {
                AppUtils.saveBitmap(getBitmap(PicPreviewActivityWithRadioShowGif.this), BaseApp.getInstance());
            }
        }
    };

    /**
     * Static accessors let code that holds only an activity reference read its bitmap and context.
     */
    public static Bitmap getBitmap(PicPreviewActivityWithRadioShowGif picreivew) {
        return picreivew.bitmap;
    }

    public static Context getActivityContext(PicPreviewActivityWithRadioShowGif picreivew) {
        return picreivew.mContext;
    }

    public static Context getDownloadContext(PicPreviewActivityWithRadioShowGif picreivew) {
        return picreivew.mContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Clears pending messages so no save runs after the activity is destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
