// Stand-in for the Vhall SDK's webinar server (com.vhall.business.data.WebinarInfoRemoteDataSource; the vendor's
// server is not served): answers the webinar asked for, its chat room being the webinar's own id. The answer comes on
// the main thread after the caller's current work, as the vendor's network answer does.
package com.pelvador.business.data;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.business.data.source.WebinarInfoDataSource;

public class WebinarInfoRemoteDataSource implements WebinarInfoDataSource {
    private static WebinarInfoRemoteDataSource instance;

    public static synchronized WebinarInfoRemoteDataSource getInstance() {
        if (instance == null) instance = new WebinarInfoRemoteDataSource();
        return instance;
    }

    public void getWatchWebinarInfo(String webinarId, String joinId, String key, LoadWebinarInfoCallback callback) {
        if (TextUtils.isEmpty(webinarId)) {
            callback.onError(20001, "获取视频信息失败！");
            return;
        }
        WebinarInfo info = new WebinarInfo();
        info.webinar_id = webinarId;
        info.vss_room_id = webinarId;
        info.vss_token = key;
        info.join_id = joinId;
        new Handler(Looper.getMainLooper()).post(() -> callback.onWebinarInfoLoaded(webinarId, info));
    }
}
