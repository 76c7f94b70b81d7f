/*
 * Shows a full-screen, swipeable list of images passed in by intent, with a page counter and an
 * optional download button. initData reads the intent first, builds one PicBean per image and
 * gives them to the pager adapter, then adds the page listener and shows the counter. The shared
 * index field chooses the image that pic_look and download act on. A download loads the bitmap on
 * a background thread and stores it in a field, then sends a message whose handler saves that
 * bitmap on the main thread.
 */
package com.beltadex.niaogebiji.module.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import app.ui.view.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PicPreviewActivityWithRadioShow extends BaseActivity {
    @BindView(R.id.icon_preview_back)
    ImageView icon_preview_back;
    @BindView(R.id.loading_progress)
    ProgressBar loading_progress;
    @BindView(R.id.number_textview)
    TextView mNumberTextView;
    @BindView(R.id.imageBrowseViewPager)
    ViewPager imageBrowseViewPager;
    @BindView(R.id.icon_preview_download)
    ImageView icon_preview_download;
    @BindView(R.id.head_part)
    RelativeLayout head_part;
    /**
     * Holds one bean per imageList entry; it is the data behind the adapter.
     */
    private ArrayList<PicBean> picList = new ArrayList<>();
    private String picThumb;
    private PicBean picBean;
    private int position;
    private ImagePagerAdapter adapter;
    private ArrayList<String> imageList = new ArrayList<>();//必选参数 图片集合
    private ArrayList<String> pathList = new ArrayList<>();
    /**
     * Starts as the intent's page and is then overwritten by onPageScrolled; the click handlers
     * use it to pick the current image.
     */
    int index = 0;// 从第几张
    boolean fromNet = false;
    private boolean isShowDown;
    /**
     * Copied unchanged into every bean.
     */
    private int listPosition;
    private ExecutorService executor;
    /**
     * Written by the executor thread and read by the handler on the main thread.
     */
    Bitmap bitmap = null;

    @Override
    public void initData() {
        // Created before any click can submit a download task.
        executor = Executors.newFixedThreadPool(2);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // readIntent must run first, because the counter uses imageList and index, and the
        // listener needs the pager adapter.
        readIntent();  // 读取意图
        initPageListener();  // 初始化页面监听
        showInitialCounter(); // 显示指示器
    }


    private void initPageListener() {
        imageBrowseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // i is the leftmost page being shown, so index follows the page on screen once a
                // swipe settles.
                index = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // position is 0-based and the counter is 1-based: on page 0 of 5 it shows "1/5".
                position = i;
                setCounterText(position + 1); // 更新计数器
            }
        });
    }

    /**
     * 读取意图
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            listPosition = intent.getIntExtra("list_position", 0);
            index = intent.getIntExtra("index", 0); // 从多少开始
            fromNet = intent.getBooleanExtra("fromNet", false); // 是否从网络加载
            isShowDown = intent.getBooleanExtra("isShowDown", true); // 是否显示下载
            // Callers must pass a non-empty list, because the log line and the check below read
            // its first element.
            imageList = intent.getStringArrayListExtra("imageList"); // 使用 intent 获取原图片 URL 集合
            picThumb = intent.getStringExtra("picThumb");
            com.socks.library.KLog.i("tag", "电台预览图片是 " + imageList.get(0));
            // Only the first entry decides the mode for all of them. If it starts with "http",
            // each bean shows picThumb scaled and its own URL in full; otherwise each path is used
            // for both. If the first entry is empty, picList stays empty.
            if (!TextUtils.isEmpty(imageList.get(0))) {
                if (imageList.get(0).startsWith("http")) {
                    for (int i = 0; i < imageList.size(); i++) {
                        picBean = new PicBean();
                        picBean.setScalePic(picThumb);
                        picBean.setPic(imageList.get(i));
                        picBean.setListPosition(listPosition);
                        picList.add(picBean);
                    }
                } else {
                    for (int i = 0; i < imageList.size(); i++) {
                        picBean = new PicBean();
                        picBean.setScalePic(imageList.get(i));
                        picBean.setPic(imageList.get(i));
                        picBean.setListPosition(listPosition);
                        picList.add(picBean);
                    }
                }
            }


            adapter = new ImagePagerAdapter(this, picList); // 设置适配器
            imageBrowseViewPager.setAdapter(adapter);
            imageBrowseViewPager.setCurrentItem(index); // 设置第几个
            // Keeps up to four pages on each side of the current page alive.
            imageBrowseViewPager.setOffscreenPageLimit(4);
            // isShowDown defaults to true; false hides the whole header, including the back and
            // download buttons.
            if (!isShowDown) {
                head_part.setVisibility(View.GONE);
            } else {
                head_part.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
    显示原始计数器
    */
    private void showInitialCounter() {
        // No counter is set when the list is empty.
        if (imageList.size() > 0) {
            setCounterText(index + 1);
        }
    }

    /**
     * 设置计数器文本
     */
    private void setCounterText(int current) {
        // The total counts imageList, not picList, so it can differ when picList was left empty.
        mNumberTextView.setText(current + "/" + imageList.size());
    }

    /**
     * 获取 position
     */
    public int getPosition() {
        // Stays 0 until the user selects a page, even when the pager opened on a later index.
        return position;
    }

    @OnClick({R.id.icon_preview_back, R.id.icon_preview_download, R.id.pic_look})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.icon_preview_back:
                finish();
                break;
            case R.id.pic_look:
                com.socks.library.KLog.d("tag", new Object[]{"获取图片的原图路径是 " + imageList.get(index)});
                // Points the current bean at the original image and flags it, then redraws the
                // pages through the adapter.
                picList.get(index).setPic(imageList.get(index));
                picList.get(index).setYuanTu(true);
                adapter.notifyDataSetChanged();
                break;
            case R.id.icon_preview_download:
                // A tap that comes too soon after the previous one is ignored.
                if (AppUtils.isFastClick()) {//若双击
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // When permission is missing, this only asks for it; the user must tap again,
                    // since onRequestPermissionsResult does nothing more.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    com.socks.library.KLog.d("tag", new Object[]{icon_preview_download.isEnabled() + " " + imageList.get(index)});
                    executor.submit(() -> {
                        // index is read when the task runs, not when the tap happened.
                        bitmap = AppUtils.loadBitmap(imageList.get(index));
                        if (bitmap != null) {
                            // handleMessage does not check the message code; it saves whatever
                            // bitmap is in the field.
                            handler.sendEmptyMessage(0x113);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            if (bitmap != null) {
                AppUtils.saveBitmap(bitmap, BaseApp.getInstance());
            }

        }

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the fade applies to the closing transition.
        overridePendingTransition(R.anim.fade_in_disappear, R.anim.fade_out_disappear);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops queued save messages so none are handled after destroy.
            handler.removeCallbacksAndMessages(null);
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
