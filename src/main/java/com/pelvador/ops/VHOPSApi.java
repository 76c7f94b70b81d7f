/*
 * Wraps document and message endpoints of the OPS backend as asynchronous OkHttp calls. Each
 * method starts from VHAPI's base form or multipart builder for the token and adds its own fields.
 * It then posts the body to a relative path through VHAPI.getRequest and enqueues the call on
 * VHAPI's shared client. A null callback is replaced by VHAPI.DefaultCallback, so the request is
 * still sent and only the response handling changes. uploadLog differs by building a GET URL from
 * a format string and the SDK's log host.
 */
package com.pelvador.ops;

import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;

import java.io.File;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * OPS后台相关接口
 */
public class VHOPSApi {
    public static final String TAG = "VHOPSApi";

    public static final String TYPE_DOCUMENT = "service_document";
    /**
     * Six placeholders, filled in order: host, k, id, s, bu and token, with bu taking an int
     * through %d. For example, host "H" with "a", "b", "c", 1, "tok" gives
     * "H?k=a&id=b&s=c&bu=1&token=tok". Values are inserted as given, without URL encoding.
     */
    public static String formatter = "%s?k=%s&id=%s&s=%s&bu=%d&token=%s";

    /**
     * 向聊天中发送文档消息
     *
     * @param body     消息体
     * @param token    Token
     * @param room_id  直播房间ID （可选）
     * @param callback 回调接口
     */
    public static void sendDocumentMsg(String body, String token, String channelId, String room_id, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token)
                .add("body", body)
                .add("type", TYPE_DOCUMENT)
                .add("channel_id", channelId);
        // room_id is sent only when it is non-empty, whereas channel_id is always added.
        if (!TextUtils.isEmpty(room_id)) {
            builder.add("room_id", room_id);
        }
        // The call is enqueued, so this method returns at once and the response arrives later on
        // an OkHttp worker thread.
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/send", builder.build()));
        // Substituting DefaultCallback keeps a null callback from stopping the request.
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取文档推流信息
     *
     * @param document_id 文档ID
     * @param token       Token
     * @param callback    回调接口
     */
    public static void getDocInfo(String document_id, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token)
                .add("document_id", document_id);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/get-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 重置文档推流信息
     *
     * @param channel_id 频道id
     * @param token      Token
     * @param callback   回调接口
     */
    public static void resetWatchInfo(String channel_id, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token)
                .add("channel_id", channel_id);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/reset-watch-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取文档转码信息-当前网页转码过程
     *
     * @param channel_id 频道id
     * @param token      Token
     * @param callback   回调接口
     */
    public static void getWatchDoc(String channel_id, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token)
                .add("channel_id", channel_id);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/get-watch-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取文件日志
     *
     * @param token    Token
     * @param callback 回调接口
     */
    public static void docGetLogInfo(String token, Callback callback) {
        // Only the fields derived from the token are sent; this endpoint gets no extra parameters.
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/get-log-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 发送特殊消息
     *
     * @param room_id  直播房间ID
     * @param token    Token
     * @param callback 回调接口
     */
    public static void sendSpecial(String room_id, String channelId, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token)
                .add("room_id", room_id)
                .add("channel_id", channelId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/send-special", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 上传文档
     *
     * @param path     文件路径
     * @param fileName 文件名（需带后缀）
     * @param token    Token
     * @param listener 上传进度
     * @param callback 回调接口
     */
    public static void upload(String path, String fileName, String token, VHAPI.ProgressRequestBody.ProgressListener listener, Callback callback) {
        File file = new File(path);
        // A null or empty fileName falls back to the file's own name, so the path "/sdcard/a.pdf"
        // gives "a.pdf". Per the javadoc, a passed name should carry its extension.
        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }
        MultipartBody.Builder builder = VHAPI.getMultipartBodyBuild(token)
                .addFormDataPart("document", fileName, new VHAPI.ProgressRequestBody("application/octet-stream", file, listener));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/document/upload", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    public static void uploadLog(String t, String cuid, String term, int status, String token) {
        // status fills the bu parameter, and the log host from the SDK instance becomes the URL
        // base.
        String url = String.format(formatter, PelvadorSDK.getInstance().mLogHost, t, cuid, term, status, token);
        Log.e(TAG, "log url->" + PelvadorSDK.getInstance().mLogHost);
        Request request = new Request.Builder().url(url).build();
        // Sent as a plain GET with the default callback, so no caller sees the outcome.
        VHAPI.getOkHttpClient().newCall(request).enqueue(new VHAPI.DefaultCallback());
    }

}
