/*
 * Drives one live publish session: capture callbacks feed audio and video into the native push
 * API, and the native layer reports back through events. Those events are posted to the main
 * looper and mapped to state changes, errors and listener events. start configures the native side
 * and begins publishing, but data only flows once event 0 sets mIsConnected. pause stops
 * everything but keeps the URL, so resume can restart it; stop also clears the URL. release tears
 * down captures, encoder and observer.
 */
package com.pelvador.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.jni.PelvadorLiveObs;
import com.pelvador.jni.VideoInfo;
import com.pelvador.business.common.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.push.coder.HardEncoderInterface;
import com.pelvador.push.coder.SurfaceHardEncoder;
import com.pelvador.push.listener.OnDataReceivedListener;

public class LivePusher implements IVHLivePusher {

    public static final String TAG = "LivePusher";
    /**
     * Video capture is cast to IVHVideoCapture when the hard encoder starts, so it must be that
     * type whenever encodeType is 1.
     */
    public IVHCapture mVideoCapture, mAudioCapture;
    public Constants.State mState = Constants.State.IDLE;
    /**
     * Set true only by native event 0 and false on pause or failure events; capture callbacks drop
     * all data while it is false.
     */
    public boolean mIsConnected = false;
    public String mUrl;
    public VHPlayerListener mListener;
    public PelvadorLiveApi mApi;
    public PelvadorLiveObs mObs;
    public String mConfigParam = "";
    public String mLog;
    public HardEncoderInterface mSurfaceHardEncoder;
    /**
     * 1 selects the hardware path: audio arrives as AAC and video goes through the encoder
     * surface. Any other value pushes raw PCM and raw video frames.
     */
    public int encodeType = 0;
    public Handler mDispatcher;

    public LivePusher(IVHCapture videoCapture, IVHCapture audioCapture, VHLivePushConfig config) {
        // Bitrates of 2000 or less are read as kbps and scaled, so 800 becomes 800000. This
        // mutates the caller's config before it is serialized for the native layer.
        if (config.videoBitrate <= 2000) {
            config.videoBitrate = config.videoBitrate * 1000;
        }
        mConfigParam = config.toString();
        mAudioCapture = audioCapture;
        mVideoCapture = videoCapture;
        mApi = PelvadorLiveApi.getPushInstance();
        mObs = new PelvadorLiveObs(new VHApiEventCallback());
        mApi.AddPushObs(mObs);
        mDispatcher = new Handler(Looper.getMainLooper(), new OpenHandlerCallback());
        if (mAudioCapture != null) {
            mAudioCapture.setOnDataReceivedListener(new OnDataReceivedListener() {
                @Override
                public void onData(byte[] data, long pts) {
                    // The listeners read encodeType and mIsConnected when each sample arrives, not
                    // when they are registered, so assigning encodeType later in the constructor
                    // still takes effect.
                    if (!mIsConnected) {
                        return;
                    }
                    if (encodeType == 1) {//外部aac
                        mApi.PushAACData(data,data.length, pts);
                    } else {//pcm
                        mApi.PushAudioDataMs(data, data.length, pts);
                    }
                }
            });
            mAudioCapture.init(config);
        }
        if (mVideoCapture != null) {
            mVideoCapture.setOnDataReceivedListener(new OnDataReceivedListener() {
                @Override
                public void onData(byte[] data,long pts) {
                    if (!mIsConnected) {
                        return;
                    }
                    // In hardware mode, raw frames are ignored here because the camera renders
                    // into the encoder's input surface, and encoded H.264 comes back through
                    // onSample.
                    if (encodeType != 1) {//软编
                        mApi.PushVideoDataMs(data, data.length, pts);
                    }
                }
            });
            mVideoCapture.init(config);
        }

        encodeType = config.encodeType;
        if (encodeType == 1) {
            mSurfaceHardEncoder = new SurfaceHardEncoder();
            mSurfaceHardEncoder.setOnEncodedListener(new HardEncoderInterface.OnEncodedListener() {
                @Override
                public void onSample(byte[] h264, int frameType, long timeStamp) {
                    mApi.PushH264Data(h264, h264.length, frameType, timeStamp);
                }
            });
            // Any non-zero orientation swaps width and height, matching the swap toString sends to
            // the native layer.
            if (config.screenOri == 0) {
                mSurfaceHardEncoder.init(config.getVideoWidth(), config.getVideoHeight(), 
                                         config.videoFrameRate, config.videoBitrate, config.getGop());
            } else {//横屏
                mSurfaceHardEncoder.init(config.getVideoHeight(), config.getVideoWidth(), 
                                         config.videoFrameRate, config.videoBitrate, config.getGop());
            }
        }
    }

    /**
     * Native observer callbacks; only notifyEvent does work, the others return defaults.
     */
    public class VHApiEventCallback implements PelvadorLiveObs.LiveCallback {

        @Override
        public int notifyAudioData(byte[] data, int len) {
            return 0;
        }

        @Override
        public void onHardDecodeVideoData(final byte[] nv21, int w, 
                                          int h, int frameType, long timeStamp) {

        }

        @Override
        public void notifyVideoData(byte[] data, int length, int frameType) {

        }

        @Override
        public VideoInfo insertHardDecodedData() {
            return null;
        }

        @Override
        public void notifyEvent(int what, String obj) {
            // Events are re-posted to the main-looper handler, so OpenHandlerCallback and the
            // listener always run on the main thread, whatever thread the native side calls from.
            Message message = new Message();
            message.what = what;
            message.obj = obj;
            mDispatcher.sendMessage(message);
        }
    }


    public class OpenHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            String info = (String) msg.obj;
            switch (msg.what) {
                // Event 0 means the server connection is up. Only now is the hardware encoder
                // started and its surface handed to video capture.
                case 0:
                    mIsConnected = true;
                    mState = Constants.State.START;
                    changeState(mState);
                    if (mSurfaceHardEncoder != null) {
                        if (encodeType == 1) {//硬编
                            mSurfaceHardEncoder.start();
                            ((IVHVideoCapture) mVideoCapture).setEncSurface(mSurfaceHardEncoder.getInputSurface());
                        }
                    }
                    break;
                // Events 1, 8 and 6 are failures. Each reports an error of type 1 with its own
                // code and pauses, which keeps mUrl so resume can retry.
                case 1:
                    mIsConnected = false;
                    sendError(1, -1, "连接服务器失败！");
                    pause();
                    break;
                case 8:
                    mIsConnected = false;
                    sendError(1, 2, "发送数据失败！");
                    pause();
                    break;
                case 6:
                    mIsConnected = false;
                    sendError(1, 3, "参数设置有误!");
                    pause();
                    break;
                // Events 9, 14 and 15 are forwarded as listener events 4, 5 and 6 without changing
                // state.
                case 9:
                    sendEvent(4, info);
                    break;
                case 14:
                    sendEvent(5, "网络阻塞");
                    break;
                case 15:
                    sendEvent(6, "网络恢复");
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }

    public void changeState(Constants.State state) {
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }

    @Override
    public Constants.State getState() {
        return mState;
    }

    /**
     * This helper and the push/volume helpers below return -1 when there is no native API
     * instance, otherwise the native result.
     */
    public int openNoiseCancelling(boolean open){
        int ret = -1;
        if (null != mApi){
            ret = mApi.OpenNoiseCancelling(open);
        }
        return ret;
    }

    /**
     * 暂停推流
     */
    @Override
    public void pause() {
        // Clears the flag first so capture callbacks stop pushing before the publish and captures
        // are shut down.
        mIsConnected = false;
        mApi.StopPublish();
        if (mVideoCapture != null) {
            mVideoCapture.stopCapture();
        }
        if (mAudioCapture != null) {
            mAudioCapture.stopCapture();
        }
        if (encodeType == 1) {
            mSurfaceHardEncoder.stop();
        }
        mState = Constants.State.STOP;
        changeState(mState);
    }

    public int pushAACDataTs(byte[] data, int length, int flag, long timeStamp) {
        int ret = -1;
        if (null != mApi) {
            ret = mApi.PushAACDataTs(data, length, flag, timeStamp);
        }
        return ret;
    }

    public int pushH264DataTs(byte[] data, int length, int frameType, long timeStamp) {
        int ret = -1;
        if (null != mApi) {
            ret = mApi.PushH264DataTs(data, length, frameType, timeStamp);
        }
        return ret;
    }

    @Override
    public void release() {
        // Only a started session is stopped first; stop also empties mUrl, so resume after release
        // does nothing.
        if (mState == Constants.State.START) {
            stop();
        }

        if (mVideoCapture != null) {
            mVideoCapture.releaseCapture();
        }
        if (mAudioCapture != null) {
            mAudioCapture.releaseCapture();
        }
        if (encodeType == 1) {
            mSurfaceHardEncoder.release();
        }
        if (mObs != null) {
            mObs.release();
        }
        mState = Constants.State.END;
    }

    @Override
    public void resume() {
        if (resumeAble()) {
            start(mUrl);
        }
    }

    /**
     * True whenever a URL from start is still held, meaning pause happened but not stop.
     */
    public boolean resumeAble() {
        return !TextUtils.isEmpty(mUrl);
    }



    public void sendError(int type, int code, String msg) {
        if (mListener != null) {
            mListener.onError(type, code, msg);
        }
    }

    public void sendEvent(int type, String msg) {
        if (mListener != null) {
            mListener.onEvent(type, msg);
        }
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        mListener = listener;
    }

    /**
     * 设置日志参数
     *
     * @param log
     */
    public void setLogParam(String log) {
        mLog = log;
    }

    /**
     * 设置音量增益
     *
     * @param volume 增益音量大小
     * @return
     */
    public int setVolumeAmplificateSize(final float volume) {
        int ret = -1;
        if (null != mApi) {
            ret = mApi.SetVolumeAmplificateSize(volume);
        }
        return ret;
    }

    /**
     * 推流
     *
     * @param url
     */
    @Override
    public void start(String url) {
        // An empty URL is ignored and leaves mUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mUrl = url;
        if (mVideoCapture != null) {
            // Only a return of -1 from startCapture counts as success; any other value is reported
            // as the error code and aborts the start.
            int result = mVideoCapture.startCapture();
            if (result != -1) {
                sendError(2, result, "视频采集启动失败！");
                return;
            }
        }
        if (mAudioCapture != null) {
            int result = mAudioCapture.startCapture();
            if (result != -1) {
                sendError(3, result, "音频采集启动失败");
                return;
            }
        }
        // The config JSON must be accepted before StartPublish; a non-zero result aborts with
        // error type 2, code 3.
        int ret = mApi.SetParam(mConfigParam, PelvadorLiveApi.LiveCreateType.kLivePublish.getValue());
        if (ret != 0) {
            sendError(2, 3, "直播参数有误");
            return;
        }
        if (mLog != null) {
            mApi.SetMonitorLogParam(mLog);
        }
        mApi.StartPublish(url);
        // State is START here even though the connection is not yet confirmed; mIsConnected stays
        // false until event 0.
        mState = Constants.State.START;
        // 连接成功的回调由 OpenHandlerCallback 处理
    }

    /**
     * 停止推流
     */
    @Override
    public void stop() {
        // Clearing mUrl after pause is what makes resumeAble return false.
        pause();
        mUrl = "";
    }
}
