/*
 * Shows a draggable 56dp floating image over other apps and opens the radio show screen when it is
 * tapped. onCreate registers a receiver for close-system-dialogs broadcasts, builds the overlay
 * window parameters and view, and wires touch handling. onStartCommand adds the window once.
 * Touches first move the window, then go to a gesture detector that turns an unmoved single tap
 * into navigation. onDestroy removes the window and unregisters the receiver.
 */
package com.beltadex.niaogebiji.common.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.widget.HomeWatcherReceiver;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.socks.library.KLog;

public class MyRadioViewService extends Service implements View.OnClickListener {

    public HomeWatcherReceiver mHomeWatcher;
    /**
     * Starts true so that only the first onStartCommand adds the window; repeated starts would
     * otherwise add the same view again.
     */
    public boolean addPending = true;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public ImageView radioView;
    public ImageView radioShow;
    // 拖动时上一次的屏幕坐标
    public int lastRawX;
    public int lastRawY;
    // 拖动时当前的屏幕坐标
    public int rawX;
    public int rawY;
    // 按下时在控件内的坐标
    public int downX;
    public int downY;
    // 抬起时在控件内的坐标
    public int touchX;
    public int touchY;
    /**
     * Set on ACTION_UP and read by the later single-tap callback to tell a drag from a click.
     */
    public boolean moved;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so the service can only be started, not bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onClick(View view) {
        Navigator.toRadioShow(BaseApp.getInstance());
    }

    public class TouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // 触摸悬浮窗时 为点击还是移动进行判断
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) event.getRawX();
                    rawY = (int) event.getRawY();
                    // The window follows the finger by the raw screen delta since the last event:
                    // lastRawX 500 and rawX 510 shift x by 10px.
                    layoutParams.x += rawX - lastRawX;
                    layoutParams.y += rawY - lastRawY;
                    windowManager.updateViewLayout(radioView, layoutParams);
                    lastRawX = rawX;
                    lastRawY = rawY;
                    break;
                case MotionEvent.ACTION_UP:
                    touchX = (int) event.getX();
                    touchY = (int) event.getY();
                    // A difference of even 1px in view-local coordinates between down and up
                    // counts as a move and suppresses the click.
                    if (Math.abs(downX - touchX) >= 1 || Math.abs(downY - touchY) >= 1) {
                        moved = true;
                    }
                    break;
            }
            // Every event also reaches the detector, so taps are recognised even after the drag
            // bookkeeping above.
            return gestureDetector.onTouchEvent(event);
        }
    }


    public GestureDetector gestureDetector;

    public class TapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // 判断是否移动来决定是否为点击
            if (!moved && AppUtils.isFastClick()) {
                // When AppUtils.isFastClick reports true, the tap is consumed without navigating.
                return true;
            }
            if (!moved) {
                onClick(radioView); // 点一下悬浮窗：回到直播间
            }
            return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHomeWatcher = new HomeWatcherReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        this.registerReceiver(mHomeWatcher, filter);
        KLog.d("tag", "注册广播 ");
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // 判断是否为26以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above require the application overlay type for windows drawn over other
            // apps.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 格式
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // The overlay never takes key focus, so keyboard input stays with the window underneath.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // 宽高
        layoutParams.width = SizeUtils.dp2px(56);
        layoutParams.height = SizeUtils.dp2px(56);
        // 坐标
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(72);
        layoutParams.y = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(261);
        // 显示位置
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        // The inflated root is the overlay window, while the touch listener goes on its radioshow
        // child.
        radioView = (ImageView) View.inflate(BaseApp.getInstance(), R.layout.window_view, null);
        radioShow = radioView.findViewById(R.id.radioshow);
        // The detector must exist before the touch listener is attached, because onTouch always
        // calls it.
        gestureDetector = new GestureDetector(this, new TapListener());
        radioShow.setOnTouchListener(new TouchListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (radioView != null) {
            // Runs on every destroy, including when onStartCommand never added the view.
            windowManager.removeView(radioView);
        }
        if (mHomeWatcher != null) {
            unregisterReceiver(mHomeWatcher);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Adding the view here rather than in onCreate ties its appearance to the first start
        // request.
        if (addPending) {
            addPending = false;
            // 添加悬浮窗
            windowManager.addView(radioView, layoutParams);
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
