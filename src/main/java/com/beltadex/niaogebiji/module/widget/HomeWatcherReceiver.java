/*
 * Reacts to the system broadcast that closes system dialogs, using its "reason" extra to tell
 * apart a Home press, the recent-apps screen, a screen lock and the assist gesture. Only the
 * recent-apps case changes state: it marks the radio window closed in AppConfig and stops
 * MyRadioViewService. The other reasons are only logged.
 */
package com.beltadex.niaogebiji.module.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beltadex.niaogebiji.common.service.MyRadioViewService;
import app.core.base.common.config.AppConfig;

import com.socks.library.KLog;

public class HomeWatcherReceiver extends BroadcastReceiver {
    public static final String TAG = "HomeWatcherReceiver";
    /**
     * Several constants hold equal strings, so either name in a pair matches the same extra:
     * KEY_REASON and EXTRA_REASON, REASON_HOME and REASON_HOME_KEY, REASON_RECENT and
     * REASON_RECENT_APPS, REASON_LOCK_SCREEN and REASON_LOCK.
     */
    public static final String KEY_REASON = "reason";
    public static final String REASON_HOME = "homekey";
    public static final String REASON_RECENT = "recentapps";
    public static final String REASON_LOCK_SCREEN = "lock";
    public static final String REASON_ASSIST = "assist";
    public static final String REASON_HOME_KEY = "homekey";
    public static final String EXTRA_REASON = "reason";
    public static final String REASON_RECENT_APPS = "recentapps";
    public static final String REASON_LOCK = "lock";

    @Override
    public void onReceive(Context context, Intent intent) {
        //通过广播接收者，接收系统的广播，home键的广播
        String action = intent.getAction();

        KLog.e(TAG, "onReceive: action: " + action);
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {   // 系统发出的关闭广播
            // A missing extra gives null, which matches none of the branches below, because each
            // one calls equals on the constant rather than on reason.
            String reason = intent.getStringExtra(KEY_REASON);
            KLog.e(TAG, "from: " + reason);

            if (REASON_HOME.equals(reason)) {   // 按 Home键
                KLog.e(TAG, "Home Ke111");
            } else if (REASON_RECENT.equals(reason)) {  // 长按Home键 或者 activity切换键
                KLog.e(TAG, "long press home key or activity switch");
                AppConfig.radioWindowClosed = true;
                context.stopService(new Intent(context, MyRadioViewService.class));
            } else if (REASON_LOCK_SCREEN.equals(reason)) {   // 锁屏
                KLog.e(TAG, "Home Key333");
            } else if (REASON_ASSIST.equals(reason)) {    // 长按Home键
                KLog.e(TAG, "Home Key444");
            }
        }
    }

}
