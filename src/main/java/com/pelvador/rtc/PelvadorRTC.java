/*
 * Wraps a Room and a single local Stream behind the IPelvadorRTC interface, with one shared EGL
 * context and an audio manager created at construction. Callers build a camera or screen stream,
 * enter the room, publish, subscribe to remote streams, then leave or release. Creating a new
 * local stream disposes the previous one, and audio routing starts and stops on the main thread.
 */
package com.pelvador.rtc;

import android.content.Context;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.vhallrtc.client.FinishCallback;
import com.pelvador.vhallrtc.client.Room;
import com.pelvador.vhallrtc.client.Stream;
import com.pelvador.vhallrtc.common.AppRTCAudioManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;

import rtc.support.EglBaseFactory;

public class PelvadorRTC implements IPelvadorRTC{
    public static final String TAG = "PelvadorRTC";
    public Room mRoom;
    public Context mContext;
    public Stream mLocalStream;
    public EglBase mRootEglBase;
    /**
     * Main-looper handler, so the audio manager's start and stop run on the UI thread whatever
     * thread calls enterRoom or leaveRoom.
     */
    public Handler handler=new Handler(Looper.getMainLooper());
    public AppRTCAudioManager audioManager;
    /**
     * PelvadorRTC 构建
     */
    public PelvadorRTC(Context context,boolean debug){
        if(context==null){
            throw new IllegalArgumentException("context should not be null");
        }else {
            this.mContext=context;
            // Root EGL context shared by every Stream this instance creates; release() frees it
            // last.
            mRootEglBase=EglBaseFactory.create();
            mRoom=new Room(mContext,null,debug);
            audioManager = AppRTCAudioManager.create(context);
        }
    }

    /**
     * 创建本地流
     * @param layerType 几层流
     */
    @Override
    public Stream createLocalStream(int frameType,String capturetype,int layerType) {
        // Camera and audio config with a fixed 15 fps; resolution comes from frameType and the
        // spatial layer count from layerType.
        JSONObject obj = new JSONObject();
        try {
            obj.put("videoFps",15);
            obj.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeAudioAndVideo.getValue());
             obj.put("frameResolutionType", frameType);
            obj.put("numSpatialLayers", layerType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createLocalStream(obj,capturetype);
    }
    /**
     * 创建屏幕本地流
     * @param layerType 几层流
     */
    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection,String capturetype,int layerType) {
        // Screen config is fixed at 1280x720 and 15 fps, with bitrate between 700 and 1024 kbps
        // starting at 800; only the layer count is chosen by the caller.
        JSONObject obj = new JSONObject();
        try {
            obj.put("videoFps",15);
            obj.put("streamType", Stream.PelvadorStreamType.PelvadorStreamTypeScreen.getValue());
            obj.put("videoWidth",1280);
            obj.put("videoHeight",720);
            obj.put("minBitrateKbps", 700);
            obj.put("currentBitrateKbps", 800);
            obj.put("maxBitrateKbps", 1024);
             obj.put("numSpatialLayers", layerType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return createScreenLocalStream(mediaProjection,obj,capturetype);
    }
    @Override
    public Stream createLocalStream(JSONObject configuration,String capturetype) {
        // Only one local stream is held: the previous camera or screen stream has its stats
        // stopped and is disposed before the new one replaces it.
        if (this.mLocalStream!=null){
            this.mLocalStream.stopStats();
            this.mLocalStream.dispose();
            this.mLocalStream=null;
        }
         this.mLocalStream=new Stream(this.mContext,mRootEglBase,mRoom.getPeerConnectionFactory(),configuration,capturetype);
        return this.mLocalStream;
    }

    @Override
    public Stream createScreenLocalStream(MediaProjection mediaProjection,JSONObject configuration,String capturetype) {
        // Same single-slot replacement as the camera path, so a screen stream also replaces a
        // camera stream and the reverse.
        if (this.mLocalStream!=null){
            this.mLocalStream.stopStats();
            this.mLocalStream.dispose();
            this.mLocalStream=null;
        }
        this.mLocalStream=new Stream(
                1,
                mediaProjection,
                this.mContext,
                mRootEglBase,
                mRoom.getPeerConnectionFactory(),
                configuration,
                capturetype);
        return this.mLocalStream;
    }

    @Override
    public void setListener(Room.RoomDelegate delegate) {
         this.mRoom.setRoomDeleagte(delegate);
    }

    @Override
    public void enterRoom(String connectToken,String chatId) {
        // A null or empty token skips the connection, but the audio manager is still started
        // below.
        if(!TextUtils.isEmpty(connectToken)){
            this.mRoom.connectWithEncodedToken(connectToken,chatId);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.start(null);
            }
        });
    }

    @Override
    public void leaveRoom() {
        // Any unpublish failure is swallowed so that the room leave and audio stop still run.
        try{
            this.unpublish();
        }catch (Exception e){

        }
        this.mRoom.leave();
        handler.post(new Runnable() {
            @Override
            public void run() {
                audioManager.stop();
            }
        });
    }

    @Override
    public void publish() {
        // No-op when no local stream has been created.
        if (this.mLocalStream!=null)
            this.mRoom.publish(this.mLocalStream);
    }

    @Override
    public void unpublish() {
        if (this.mLocalStream!=null)
            this.mLocalStream.stopStats();
        // The room is told to unpublish even when no local stream exists.
        this.mRoom.unpublish();
    }

    @Override
    public void subscribeStream(Stream remoteStream) {
        if(remoteStream!=null)
        this.mRoom.subscribe(remoteStream);
    }

    @Override
    public void unsubscribeStream(Stream remoteStream) {
        if(remoteStream!=null)
        this.mRoom.unsubscribe(remoteStream);
    }

    @Override
    public void release() {
        // Teardown order: leave first, then dispose the local stream and the room, and release the
        // EGL context last because the streams were built on it.
        this.leaveRoom();
        if (this.mLocalStream!=null)
            this.mLocalStream.dispose();
        this.mRoom.dispose();
        this.mRootEglBase.release();
    }

    @Override
    public void setDataReport(JSONObject dObj) {
        this.mRoom.setReportLogData(dObj);
    }

    @Override
    public void switchDualStream(Stream remoteStream, int dualStream, FinishCallback finishCallback) {
        // Null streams are ignored; otherwise the dualStream choice and the callback go straight
        // to the stream.
        if(remoteStream!=null)
        remoteStream.switchDualStream(dualStream,finishCallback);
    }

    public void setDefaultAudioDevice(AppRTCAudioManager.AudioDevice device){
        audioManager.setDefaultAudioDevice(device);
    }
}
