package com.beltadex.niaogebiji.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.beltadex.niaogebiji.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * 所有页面的基类：页面布局放进 activity_base 的 base_content 里（同层还有圈子发布状态条和小音频播放条，见
 * BaseActivity_ViewBinding），ButterKnife 绑定，按开关注册 EventBus；onPostCreate 里依次调用
 * initFirstData / initView / initData / initListener。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 发布圈子时上传的总进度（每张图 100） */
    public static int uploadProgressMax = 100;

    public Context mContext;

    // 圈子发布状态条
    public TextView text11;
    public LinearLayout ll_circle_send;
    public RelativeLayout rl_sending;
    public ProgressBar progressBar;
    public RelativeLayout rl_send_ok;
    public RelativeLayout rl_send_fail;
    public TextView send_num;
    public ImageView icon_send_cancel;
    public TextView toReSend;

    // 小音频播放条
    public ImageView pause;
    public ImageView play;
    public ImageView close;
    public TextView time;
    public SeekBar seekbar;
    public TextView audio_title;
    public RelativeLayout part_audio;
    public ImageView toDetail;

    protected abstract int getLayoutId();

    /** 读取 Intent 里的参数，最先调用 */
    protected void initFirstData() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** 默认：本类有 @Subscribe 方法时注册 */
    protected boolean useEventBus() {
        return hasSubscriber();
    }

    /** 沉浸式状态栏 */
    protected boolean isStatusBarTranslucent() {
        return false;
    }

    /** 侧滑返回开关（本工程未接侧滑库，只保留开关） */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /** 标题栏开关（基类没有标题栏，只保留开关） */
    public boolean isTitleVisible() {
        return true;
    }

    public void onCloseRequested() {
    }

    /** 清除本页保存的草稿 */
    public void clearDraft() {
    }

    protected void onDestroyCleanup() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isStatusBarTranslucent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_base);
        LayoutInflater.from(this).inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        ButterKnife.bind(this);
        if (useEventBus() && hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** 子类 onCreate 里 super 之后的代码（如读取 Intent 参数）先执行完，再调用各 init 钩子 */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initFirstData();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        onDestroyCleanup();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** 状态栏文字深色（true）或浅色 */
    public void setStatusBarLightMode(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /** 当前任务栈里本页下面还有页面（没有时由调用方回到首页） */
    protected boolean hasPreviousActivity() {
        return !isTaskRoot();
    }

    public void initWebSettings(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
