/*
 * Builds and asynchronously sends the interactive-room (inav) requests, one static method per
 * server endpoint under v2/inav/. Each method starts from VHAPI.getBaseBuilder(token), adds the
 * room id (as inav_id in all but getPermission) plus its own form fields, wraps the body with
 * VHAPI.getRequest and the endpoint path, and enqueues it on the OkHttpClient from VHAPI. No state
 * is kept between calls, so they can be made in any order. The caller's Callback receives the raw
 * OkHttp response on OkHttp's background thread, and a null callback is replaced by
 * VHAPI.DefaultCallback.
 */
package com.pelvador.ilss;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public class VHInteractiveApi {

    /**
     * 加入连麦请求
     * @param channelId
     * @param token
     * @param callback
     */
    static public void reqPush(String channelId,String token, Callback callback) {
        // The base builder comes first so the token-derived fields are in the form before the
        // call-specific ones are appended; every method in this class follows the same pattern.
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        builder.add("inav_id",channelId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/apply-inav-publish", builder.build()));
        // A null argument falls back to VHAPI.DefaultCallback, so callers may skip handling the
        // result; every method except onLeave repeats this choice.
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 通知房间内要视频的用户
     * @param channelId
     * @param token
     * @param liveId
     * @param callback
     */
    static public void invitePush(String channelId, String token,String liveId, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // The user being asked is sent as askfor_third_user_id next to the room id.
        builder.add("inav_id",channelId)
                .add("askfor_third_user_id",liveId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/askfor-inav-publish", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * 审核连麦请求
     * @param channelId
     * @param token
     * @param liveId
     * @param type
     * @param callback
     */
    static public void checkPushReq(String channelId,String token, String liveId,int type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // The int type is sent as its decimal string, e.g. type 1 becomes audit_type="1".
        builder.add("inav_id",channelId)
                .add("audit_user_id",liveId)
                .add("audit_type",String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/audit-inav-publish", builder.build()));

        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    static public void getPermission(String channelId,String token, String type, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // Unlike the other methods, the room id goes out under resourse_id, and type is a string
        // sent unchanged as permission.
        builder.add("resourse_id",channelId)
                .add("permission",type);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/get-access-token-permission", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    static public final String TYPE_INAV="Inav";

    /**
     * 获取房间信息
     * @param channelId
     * @param token
     * @param callback
     */
    static public void getRoomInfo(String channelId, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        builder.add("inav_id",channelId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/get-inav-info", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取房间成员信息
     * @param channelId
     * @param token
     * @param callback
     */
    static public void getRoomMember(String channelId, String token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // getRoomInfo and getRoomMember send identical forms; only the endpoint path differs.
        builder.add("inav_id",channelId);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/inav-user-list", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * 离开房间
     * @param channelId
     * @param token
     */
    static public void onLeave(String channelId, String token) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        builder.add("inav_id",channelId);
        // There is no callback parameter: the request always uses VHAPI.DefaultCallback, so the
        // caller cannot learn whether leaving succeeded.
        VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/leave-inav", builder.build())).enqueue(new VHAPI.DefaultCallback());
    }

    /**
     * 踢出流
     * @param channelId
     * @param token
     * @param userId
     * @param type
     * @param callback
     */
    static public void kickoutPush(String channelId, String token,String userId,int type, Callback callback){
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // Sends the same three fields as kickoutRoom; only the endpoint, kick-inav-stream,
        // differs.
        builder.add("inav_id",channelId)
                .add("kick_user_id",userId)
                .add("type",String.valueOf(type));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/kick-inav-stream", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 踢出房间
     * @param channelId
     * @param token
     * @param kickId
     * @param type
     * @param callback
     */
    static public void kickoutRoom(String channelId, String token,String kickId,int type, Callback callback){
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        builder.add("inav_id",channelId)
                .add("kick_user_id",kickId)
                .add("type",String.valueOf(type));

        // Same form as kickoutPush but sent to kick-inav.
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/kick-inav", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * 通知服务器开播
     * @param channelId
     * @param token
     * @param streamId
     * @param type
     * @param callback
     */
    static public void onStateChanged(String channelId, String token,String streamId,int type, Callback callback){
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // Reports the stream id together with the int type as a decimal string.
        builder.add("inav_id",channelId)
                .add("stream_id",streamId)
                .add("type",String.valueOf(type));

        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/user-publish-callback", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }
    /**
     * 通知转播连麦
     * @param channelId
     * @param token
     * @param roomId
     * @param type
     * @param dpi
     * @param frameRate
     * @param bitrate
     * @param layout
     * @param maxScreenStream
     * @param callback
     */
    static public void onBrocast(String channelId, String token,String roomId,int type, String dpi, int frameRate, int bitrate, String layout,String maxScreenStream, Callback callback){
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // The room id, room_id and type are always sent; the settings below are optional.
        builder.add("inav_id",channelId)
                .add("room_id",roomId)
                .add("type",String.valueOf(type));
        // dpi and layout are left out when null or empty, so the request carries only the settings
        // the caller gave.
        if (!TextUtils.isEmpty(dpi)) {
            builder.add("dpi", dpi);
        }
        // -1 marks frame rate and bitrate as not given: frameRate 15 adds frame_rate="15", while
        // frameRate -1 leaves the field out; any other value, including 0, is sent.
        if (frameRate!=-1) {
            builder.add("frame_rate", String.valueOf(frameRate));
        }
        if (bitrate!=-1) {
            builder.add("bitrate", String.valueOf(bitrate));
        }
        if (!TextUtils.isEmpty(layout)) {
            builder.add("layout", layout);
        }


        // Unlike the four optional settings above, max_screen_stream is added without a check.
        builder.add("max_screen_stream",maxScreenStream);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/publish-inav-another", builder.build()));

        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 强制下麦
     * @param channelId
     * @param token
     * @param kickId
     * @param callback
     */
    static public void forceLeaveRoom(String channelId, String token,String kickId,Callback callback){
        FormBody.Builder builder = VHAPI.getBaseBuilder(token);
        // Only the room and the user are sent; unlike kickoutRoom there is no type field.
        builder.add("inav_id",channelId)
                .add("kick_user_id",kickId);

        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/inav/leave-room-force-inav", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }



}
