/*
 * Requests room publish and watch information, resolves a dispatch address, and names the room
 * broadcast message types. The two info methods share one pattern. Each starts from VHAPI's base
 * form builder for the access token, adds room_id, and builds the request with VHAPI.getRequest on
 * a relative path. It then enqueues the call asynchronously on VHAPI's shared client.
 * getDispatchURL instead blocks the calling thread and falls back to a default value when anything
 * fails.
 */
package com.pelvador.lss;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//广播类型
public class VHLssApi {

  

    /**
     * TYPE_ROOM is the channel type VHLivePusher passes to VHAPI.sendMsg, while the stream
     * constants fill the JSON message's type field.
     */
    public final static String TYPE_ROOM = "service_room";
    public final static String TYPE_STREAM_START = "live_start";
    public final static String TYPE_STREAM_CONVERT = "live_converted";
    public final static String TYPE_STREAM_STOP = "live_over";


/**
     * 获取开播信息
     *
     * @param roomId
     * @param access_token 乐享Token
     * @param callback     回调
     */
    public static void getPublishInfo(final String roomId, final String access_token, Callback callback) {
        FormBody.Builder builder =
                VHAPI.getBaseBuilder(access_token)
                        .add("room_id", roomId);

        String url = "v2/room/get-publish-info";
        OkHttpClient client = VHAPI.getOkHttpClient();
        Request request = VHAPI.getRequest(url, builder.build());
        Call call = client.newCall(request);
        // A null callback still sends the request; VHAPI.DefaultCallback receives the result
        // instead.
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取观看信息
     *
     * @param roomId
     * @param access_token 乐享Token
     * @param callback     回调
     */
    public static void getWatchLiveInfo(final String roomId, final String access_token, Callback callback) {
        FormBody.Builder builder =
                VHAPI.getBaseBuilder(access_token)
                        .add("room_id", roomId);
        String url = "v2/room/get-watch-info";
        OkHttpClient client = VHAPI.getOkHttpClient();
        Request request = VHAPI.getRequest(url, builder.build());
        Call call = client.newCall(request);
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取调度地址
     *
     * @param API    调度API地址
     * @param defURL 出错时返回值
     * @return 调度地址
     */
    public static String getDispatchURL(String API, String defURL) {

        // An empty or null API returns defURL without any network call.
        if (TextUtils.isEmpty(API)) {
            return defURL;
        }
        Request request = new Request.Builder().url(API).build();
        OkHttpClient okHttpClient = VHAPI.getOkHttpClient();
        try {
            // execute() is synchronous, so this must not be called on Android's main thread, where
            // network I/O is not allowed.
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // The whole response body is returned as the address; a non-2xx status or an
                // IOException falls through to defURL, e.g. a 404 yields defURL.
                String dispatchURL = response.body().string();
                return dispatchURL;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return defURL;
    }

}
