/*
 * Static helpers for screen geometry, status-bar height, dp/px conversion, immersive full-screen
 * mode and toasts shown on the main thread. The size queries read the default display through the
 * WindowManager. When asked for dp, they divide the pixel value by DisplayMetrics.density and
 * truncate. The toast path shares the static mainHandler with runOnUiThread: showToast assigns it
 * before calling runOnUiThread, so the off-main-thread branch relies on mainHandler having been
 * set first.
 */
package app.ui.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class ScreenUtils {
    /**
     * 无法被实例化
     */
    public ScreenUtils() {
        // Throwing here keeps the class a holder of static methods: any attempt to construct it
        // fails at runtime, even though the constructor is public.
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * 隐藏状态栏和导航栏（沉浸式全屏）
     */
    public static void hideSystemUi(Activity activity) {

        try {
            // Both flag sets hide the status and navigation bars and lay content out behind them.
            // On KitKat and later, IMMERSIVE_STICKY is added so the bars only reappear briefly on
            // a swipe; older levels get LOW_PROFILE instead.
            int systemUiFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
            activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
        } catch (Exception e) {
            // Any failure while setting the flags is only printed, and the window keeps its
            // previous visibility.
            e.printStackTrace();
        }


    }

    /**
     * 获取屏幕宽高中的最小值，单位为 dp
     * 如果 dpValue = false，单位为 px
     */
    public static int getScreenMinSide(Context context, boolean dpValue) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // 高和宽中最小的值
        int width = size.x;
        int height = size.y;
        // Picks the shorter edge whatever the orientation, so 1080x2340 in portrait and 2340x1080
        // in landscape both give 1080.
        int minSide = width > height ? height : width;

        // 转换为 dp
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        if (dpValue == false) {
            return minSide;
        }

        // The cast truncates: 1080 px at density 2.75 is 392.7, returned as 392 dp.
        return (int) (minSide / dm.density);
    }


    // 获取状态栏高度
    public static int getStatusBarHeightDp(Context context, boolean dpValue) {
        // -1 is the result when the reflective lookup throws before a height is read.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID

        try {
            // The height comes from the platform's internal dimen class: its static field
            // status_bar_height holds a resource id, which the app's Resources then resolve to
            // pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();

            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);

            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);


            if (dpValue == false) {
                return statusBarHeight;
            }
            // Same truncating conversion, e.g. 72 px at density 3.0 gives 24 dp.
            return (int) (statusBarHeight / dm.density);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when the try block threw.
        return statusBarHeight;
    }


    public static int getScreenHeight(Context context, boolean dpValue) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        if (dpValue == false) {
            return dm.heightPixels;
        }
        // 2340 px at density 3.0 gives 780 dp; fractions are dropped by the cast.
        return (int) (dm.heightPixels / dm.density);
    }

    // 获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        // Pixel-only variant of the lookup above, again returning -1 on failure.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }



    public static Handler mainHandler;
    public static void showToast(final Context context, final String s) {
        // A new main-looper Handler replaces the shared field on every call; runOnUiThread posts
        // through it when it is called off the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this method returns; elsewhere
        // it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

}
