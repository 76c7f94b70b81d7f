/*
 * Plays a live stream by driving a native receive API and routing the audio and video it hands
 * back to pluggable audio and video renderers. A Builder creates the player and sets connection,
 * buffer and format options, which getParam turns into JSON for the native side at each startPlay.
 * The native observer calls back into notifyAudioData, notifyVideoData and notifyEvent. Events go
 * either to an inner listener or to dealEvent, which maps them to state changes, errors and
 * listener events. Listener callbacks are posted to a main-looper Handler, and an audio lock keeps
 * release from clearing the audio player while a frame is being played.
 */
package com.pelvador.player.stream;

import android.media.AudioFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.jni.PelvadorLiveObs;
import com.pelvador.jni.VideoInfo;
import com.pelvador.player.Constants.State;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.stream.play.impl.VHAudioPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives frames and events through LiveCallback and exposes the VHPlayer controls to callers.
 */
public class LivePlayer implements PelvadorLiveObs.LiveCallback, VHPlayer {
    public static final String TAG = "LivePlayer";
    public IVHAudioPlayer mAudioPlayer = null;
    /**
     * Guards mAudioPlayer between release, which nulls it, and notifyAudioData, which plays
     * buffers through it.
     */
    private final Object mAudioLock = new Object();
    public IVHVideoPlayer mVideoPlayer = null;
    public VHPlayerListener mListener = null;
    public Handler mDispatch;
    public PelvadorLiveApi mAPI;
    public PelvadorLiveObs mObs;
    public String url = "";
    public boolean mPlaying = false;
    /**
     * Sent as watch_timeout by getParam; Builder.connectTimeout keeps this default unless given a
     * positive value.
     */
    public int mConnectTimeout = 5 * 1000;// 超时时间
    public int mReconnectTimes = 0;// 重连次数
    public int mBufferSeconds = 6;//播放缓冲区
    /**
     * Builder accepts only 1 or 2 for this field and for mStreamType, but the plain setters accept
     * any value.
     */
    public int mDecodeMode = 1; // 解码模式
    public int mStreamType = 1; // 直播格式
    /**
     * Last frame size seen by notifyVideoData; it stays zero until the first frame, and
     * setVideoPlayer uses it to init a renderer attached late.
     */
    public int videoWith=0;
    public int videoHeight=0;
    public VHPlayerInnerListener innerListener;
    public State state = State.NONE;
    /**
     * Reachable only through Builder; the observer created here is registered with the API only in
     * startPlay.
     */
    private LivePlayer() {
        mAPI = PelvadorLiveApi.getPlayInstance();
        mObs = new PelvadorLiveObs(this);
        mDispatch = new Handler(Looper.getMainLooper());
        mAudioPlayer = new VHAudioPlayer();
    }

    @Override
    public void startPlay(String url) {
        // Registering the observer routes native audio, video and events into this object's notify
        // methods.
        mAPI.AddPlayerObs(mObs);
        this.url = url;
        // The options are read from the current fields here, so later setter calls reach the
        // native side only at the next startPlay.
        mAPI.SetParam(getParam(), PelvadorLiveApi.LiveCreateType.kLivePlayer.getValue());
        // A negative return aborts before audio output starts, so mPlaying stays false.
        if(mAPI.StartRecv(this.url) < 0){
            sendError(-1, "播放失败");
            return;
        }
        if (mAudioPlayer != null) {
            mAudioPlayer.start();
            mPlaying = true;
        }else{
            sendError(-1, "播放失败");
        }

    }

    @Override
    public void pause() {
        // pause and stop behave the same: both stop receiving and audio output, and resume
        // restarts from the stored url.
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void resume() {
        // resume neither re-registers the observer nor resends parameters; it reuses those from
        // the last startPlay.
        int ret = mAPI.StartRecv(url);
        if(ret < 0){
            sendError(-1, "恢复播放失败");
        }else {
            mAudioPlayer.start();
            mPlaying = true;
        }
    }

    @Override
    public void stop() {
        if (isPlaying()) {
            stopPlay();
        }
    }

    @Override
    public void release() {
        // stopPlay runs unconditionally, so listeners are sent STOP even though the field is then
        // set to NONE.
        stopPlay();
        state = State.NONE ;
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
            mVideoPlayer = null;
        }
        // Releasing under the lock lets an in-flight notifyAudioData finish first; later frames
        // see null and are dropped.
        synchronized (mAudioLock){
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
        mListener = null;
    }



    @Override
    public void seekto(long milliSeconds) {

    }

    @Override
    public void setDisplay(SurfaceView videoView) {

    }

    @Override
    public VideoInfo insertHardDecodedData() {
        return null;
    }

    @Override
    public void onHardDecodeVideoData(byte[] videoData, int width, int height, int keyFrame, long timeStamp) {

    }

    @Override
    public float setSpeed(float rate) {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        // A renderer attached after frames have arrived is initialised with the last seen size;
        // one attached before the first frame waits for notifyVideoData to init it.
        if(videoPlayer!=null){
            mVideoPlayer = videoPlayer;
            if(videoWith!=0&&videoHeight!=0){
                if(!mVideoPlayer.isReady()){
                    mVideoPlayer.init(videoWith,videoHeight);
                }
            }
        }

    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
        if (audioPlayer != null) {
            mAudioPlayer = audioPlayer;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        // Null is ignored, so this cannot clear a listener; only release and Builder.listener can
        // set it to null.
        if (listener != null) {
            mListener = listener;
        }
    }

    /**
     * When set, notifyEvent hands every native event here and dealEvent is skipped, so this class
     * raises no state changes or errors for them.
     */
    public void setInnerListener(VHPlayerInnerListener listener) {
       this.innerListener = listener;
    }

    @Override
    public void setLogParam(String param) {
        mAPI.SetMonitorLogParam(param);
    }

    @Override
    public void setDrawMode(int mode) {
        if (mVideoPlayer != null) {
            mVideoPlayer.setDrawMode(mode);
        }
    }

    @Override
    public State getState() {
        return state;
    }

    /**
     * With the defaults this yields watch_timeout 5000, watch_reconnect_times 0, buffer_time 6,
     * video_decoder_mode 1 and live_format 1.
     */
    private String getParam() {
        JSONObject json = new JSONObject();
        try {
            json.put("watch_timeout", mConnectTimeout);
            json.put("watch_reconnect_times", mReconnectTimes);
            json.put("buffer_time", mBufferSeconds);
            json.put("video_decoder_mode", mDecodeMode);
            json.put("platform", 5);
            json.put("device_type", android.os.Build.MODEL);//名称
            json.put("device_identifier", ""); //设备唯一id
            json.put("live_format", mStreamType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Posting to the main looper runs listeners on the main thread; mListener is read when the
     * task runs, so an error posted just before release is dropped.
     */
    private void sendError(int what, String text) {
        final int code = what;
        final String msg = text;
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(code, 0, msg);
                }
            }
        });
    }

    private void sendEvent(int what, String text) {
        final int code = what;
        final String msg = text;
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onEvent(code, msg);
                }
            }
        });
    }

    /**
     * The state is captured as a parameter, so the posted task reports the value at call time even
     * if the field changes before it runs.
     */
    private void changeState(final State state){
        mDispatch.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStateChanged(state);
                }
            }
        });
    }

    /**
     * Shared by pause, stop, release and the failure events; each call posts STOP to the listener.
     */
    private void stopPlay() {
        mAPI.StopRecv();
          mAudioPlayer.stop();
        mPlaying = false;
        state= State.STOP;
        changeState(state);
    }

    @Override
    public int   notifyAudioData(byte[] buffer, int length) {
        synchronized (mAudioLock) {
            if (mAudioPlayer != null) {
                if (mAudioPlayer.isReady()) {
                    mAudioPlayer.play(buffer, length);
                }
            }
        }
        return 1;
    }

    @Override
    public void notifyVideoData(byte[] data, int mVideoWidth, int mVideoHeight) {
        // Any size change, including the first frame against the initial 0x0, re-initialises the
        // renderer; a switch from 320x240 to 640x360 calls init(640, 360) before that frame is
        // drawn.
        if (mVideoWidth != videoWith || mVideoHeight != videoHeight) {
            if (mVideoPlayer != null) {
                mVideoPlayer.init(mVideoWidth, mVideoHeight);
            }
            videoHeight = mVideoHeight;
            videoWith = mVideoWidth;
        }
        if (mVideoPlayer != null) {
            if(mVideoPlayer.isReady()){
                mVideoPlayer.play(data, mVideoWidth, mVideoHeight);
            }
        }
    }

    @Override
    public void notifyEvent(int eventid, String msg) {
        if(innerListener!=null){
            innerListener.onEvent(eventid, msg);
        }else{
            dealEvent(eventid, msg);
        }
    }

    /**
     * Maps native event ids onto player state, errors and listener events; ids not listed are
     * ignored.
     */
    public void dealEvent(final int eventId, final String msg) {
        switch (eventId) {
            // With no break, listeners receive START and then BUFFER, and the field ends as
            // BUFFER.
            case 2: {
                // 开始播放，随后进入缓冲状态
                state = State.START;
                changeState(state);
            }
            case 4: {
                // 开始缓冲/连接
                state = State.BUFFER;
                changeState(state);
                break;
            }
            // The error is posted before stopPlay posts STOP, so listeners get onError first.
            case 3: {
                //播放失败
                sendError(-1, msg);
                stopPlay();
                break;
            }
            case 5: {
                //播放成功/已连接
                state= State.START;
                changeState(state);
                break;
            }
            // Same handling as event 3, but reported with code -2.
            case 7: {
                //启播失败
                sendError(-2, msg);
                stopPlay();
                break;
            }
            case 10: {
                sendEvent(-262, msg);
                break;
            }
            // Forwarded with the raw JSON only when both width and height are non-zero; malformed
            // JSON is logged and skipped.
            case 12: {
                //视频分辨率 str={"width":320,"height":240}

                try {
                    JSONObject json = new JSONObject(msg);
                    int width = json.optInt("width");
                    int height = json.optInt("height");
                    if (width!=0&&height!=0) {
                        sendEvent(-265, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            }
            case 13: {
                //音频格式
                try {
                    JSONObject json = new JSONObject(msg);
                    int bitsPerSample = json.optInt("bitsPerSample");
                    int numOfChannels = json.optInt("numOfChannels");
                    int samplesPerSecond = json.optInt("samplesPerSecond");

                    // One channel maps to mono and any other count to stereo; 16 bits maps to
                    // 16-bit PCM and any other value to 8-bit, so 44100 Hz, 2 channels, 16 bits
                    // gives init(44100, stereo, 16-bit).
                    if (mAudioPlayer != null) {
                        decodeAudio(samplesPerSecond, numOfChannels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, bitsPerSample == 16 ? AudioFormat.ENCODING_PCM_16BIT : AudioFormat.ENCODING_PCM_8BIT);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 23:
                sendEvent(-274, msg);
                break;
            default: {
                break;
            }
        }

    }

    /**
     * The second and third arguments carry AudioFormat channel and encoding constants as dealEvent
     * passes them; a ready player is released first so a new format replaces the old output.
     */
    public void decodeAudio(int samplesPerSecond,int numOfChannels,int bitsPerSample){
            if (mAudioPlayer.isReady()) {
                mAudioPlayer.release();
                mAudioPlayer.init(samplesPerSecond, numOfChannels, bitsPerSample);
            } else {
                //未ready
                mAudioPlayer.init(samplesPerSecond, numOfChannels, bitsPerSample);
            }

    }

    /**
     * Holds a fresh player from construction; each option method ignores out-of-range values and
     * keeps the default.
     */
    public static class Builder {
        public LivePlayer player;


        public Builder() {
            player = new LivePlayer();
        }

        public Builder audioPlayer(IVHAudioPlayer audio) {
            if (audio != null) {
                player.mAudioPlayer = audio;
            }
            return this;
        }

        public Builder videoPlayer(IVHVideoPlayer video) {
            if (video != null) {
                player.mVideoPlayer = video;
            }
            return this;
        }

        public Builder connectTimeout(int timeout) {
            if (timeout > 0) {
                player.mConnectTimeout = timeout;
            }
            return this;
        }

        public Builder bufferSeconds(int buffer) {
            if (buffer > 0) {
                player.mBufferSeconds = buffer;
            }
            return this;
        }

        /**
         * Only 1 and 2 are accepted; other values leave the default of 1.
         */
        public Builder mStreamType(int buffer) {
            if (buffer > 0&&buffer<3) {
                player.setmStreamType(buffer);
            }
            return this;
        }
        public Builder mDecodeMode(int buffer) {
            if (buffer > 0&&buffer<3) {
                player.setmDecodeMode(buffer);
            }
            return this;
        }

        public Builder reconnectTimes(int times) {
            if (times > 0) {
                player.mReconnectTimes = times;
            }
            return this;
        }

        /**
         * Unlike setListener, this assigns null too.
         */
        public Builder listener(VHPlayerListener listener) {
            player.mListener = listener;
            return this;
        }

        public LivePlayer build() {
            // Ensures the built player has an audio player even if the field was cleared.
            if (player.mAudioPlayer == null) {
                player.mAudioPlayer = new VHAudioPlayer();
            }
            return player;
        }


    }

    /**
     * Needs a video player already set; it marks IDLE without notifying the listener.
     */
    public void init(int width, int height) {
        mVideoPlayer.init(width, height);
        state = State.IDLE;
    }
    /**
     * Returns 0 when there is no API instance, otherwise the buffered time the native side
     * reports.
     */
    public int getRealityBufferTime(){
        if (mAPI!=null){
            return mAPI.GetRealityBufferTime();
        }
        return 0;
    }
    /**
     * These setters skip the Builder range checks and take effect only at the next startPlay.
     */
    public void setmBufferSeconds(int mBufferSeconds) {
        this.mBufferSeconds = mBufferSeconds;
    }

    public void setmConnectTimeout(int mConnectTimeout) {
        this.mConnectTimeout = mConnectTimeout;
    }

    public void setmDecodeMode(int mDecodeMode) {
        this.mDecodeMode = mDecodeMode;
    }

    public void setmReconnectTimes(int mReconnectTimes) {
        this.mReconnectTimes = mReconnectTimes;
    }

    public void setmStreamType(int mStreamType) {
        this.mStreamType = mStreamType;
    }
}
