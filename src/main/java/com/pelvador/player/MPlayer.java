/*
 * Presents one VHPlayer that wraps either a LivePlayer or a VodPlayer, chosen by the type given to
 * the constructor, and routes URL resolution through a LocalDispatch. startPlay(url, urls) hands
 * the dispatch URL to the dispatcher. It reports back through dispatchListener, and the handling
 * is posted to the main looper: event -260 starts the inner player with the resolved URL, event 3
 * becomes an error and a stop, and other events go to a LivePlayer. Player events flow the other
 * way through innerListener into the dispatcher. A network receiver pauses playback on loss and
 * resumes it on reconnect. Outward callbacks to outListener are also posted to the main thread.
 */
package com.pelvador.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.pelvador.net.NetBroadcastReceiver;
import com.pelvador.net.NetUtil;
import com.pelvador.player.stream.LivePlayer;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;
import com.pelvador.player.vod.VodPlayer;
import com.pelvador.player.vod.VodPlayerView;

public class MPlayer implements VHPlayer {
    /**
     * Chooses the inner player in the constructor and gates the live-only and VOD-only methods. A
     * value other than the two constants leaves mPlayer null.
     */
    public int playerType = PLAYER_TYPE_LIVE;

    public VHPlayerListener outListener;

    public static final int PLAYER_TYPE_LIVE = 1;
    public static final int PLAYER_TYPE_VOD = 2;

    public VHPlayer mPlayer;

    public NetUtil netUtil;
    /**
     * Set only when a network loss paused active playback, so a reconnect resumes only in that
     * case.
     */
    public boolean reconnectNet = false;

    public Context mContext;

    public String currentUrl = "";

    public DispatchListener dispatchListener;
    public VHPlayerInnerListener innerListener;

    public LocalDispatch mDispatcher;

    /**
     * Main-thread handler. Dispatcher callbacks and all outward listener calls are posted here, so
     * they run on the main thread whichever thread raised them.
     */
    public Handler dispatch = new Handler(Looper.getMainLooper());
    /**
     * Last dispatch URL seen by startPlay(url, urls); it is updated only for a VodPlayer.
     */
    public String curDispatchUrl = "";

    public MPlayer(Context context,int type){
        playerType = type;
        mContext = context;
        mDispatcher = new LocalDispatch();
        innerListener = new VHPlayerInnerListener() {
            @Override
            public void onEvent(int what, String msg) {
                // Feeds every inner-player event back to the dispatcher so the switch sees
                // playback state.
                mDispatcher.setPlayEvent(what,msg);
            }
        };
        dispatchListener = new DispatchListener() {
            @Override
            public void onEvent(final int what, final String msg, final String extra) {
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        switch (what){
                            // Traced from LocalDispatch.OnStartWithUrl: msg is the DPI, which is
                            // passed outward, and extra is the URL, which is kept and played.
                            case -260:
                                sendEvent(what,msg);
                                currentUrl = extra;
                                mPlayer.startPlay(currentUrl);
                                break;
                            case -261:
                                sendEvent(what,msg);
                                break;
                            // Event 3 from the dispatcher is reported outward as error -1, and
                            // playback stops.
                            case 3:
                                sendError(-1,msg);
                                mPlayer.stop();
                                break;
                            // Any other code reaches only a LivePlayer; for VOD it is dropped.
                            default:
                                if (mPlayer instanceof LivePlayer){
                                    ((LivePlayer)mPlayer).dealEvent(what,msg);
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public void onStop() {
                dispatch.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayer.stop();
                    }
                });

            }
        };
        mDispatcher.setDispatchListener(dispatchListener);
        // Live uses the "rtmp_url" stream type. VOD uses "hls_domainname" and is told it has
        // dispatch. Both get innerListener so their events reach the dispatcher.
        switch (playerType){
            case PLAYER_TYPE_LIVE:
                mPlayer = new LivePlayer.Builder().build();
                mDispatcher.mCurrentStreamType = "rtmp_url";
                ((LivePlayer) mPlayer).setInnerListener(innerListener);
                break;
            case PLAYER_TYPE_VOD:
                mPlayer = VodPlayer.newInstance(context);
                mDispatcher.mCurrentStreamType = "hls_domainname";
                ((VodPlayer) mPlayer).setInnerListener(innerListener);
                ((VodPlayer) mPlayer).setHasDispatch(true);
                break;
            default:
                break;
        }
        registerNetBroadCastReceiver();
    }

    private void registerNetBroadCastReceiver() {
        // The netUtil check keeps the constructor and setVideoPlayer from registering two
        // receivers. A null context skips registration until setVideoPlayer supplies one.
        if (mContext != null && netUtil == null){
            netUtil = new NetUtil(mContext, new NetBroadcastReceiver.NetChangeListener() {
                @Override
                public void onChangeListener(int status) {
                    switch (status){
                        // Status -1 always sends error -3, but it pauses and marks a reconnect
                        // only if something was playing.
                        case -1:
                            if (mPlayer != null && mPlayer.isPlaying()){
                                pause();
                                reconnectNet = true;
                            }
                            sendError(-3,"网络连接断开");
                            break;
                        case 0:
                        case 1:
                            if (reconnectNet){
                                resume();
                                reconnectNet = false;
                            }
                            break;
                    }
                }
            });
        }
    }

    public void setDisplay(VodPlayerView playerView) {
        if (mPlayer instanceof VodPlayer){
            ((VodPlayer) mPlayer).setDisplay(playerView);
        }
    }

    @Override
    public void pause() {
        // The dispatcher is stopped before the player, so no new start event arrives while
        // pausing.
        mDispatcher.stop();
        mPlayer.pause();
    }

    @Override
    public void resume() {
        // Resuming is refused without a network. Live resumes by restarting dispatch, only while a
        // dispatch URL is kept. VOD resumes its own player.
        if (NetUtil.getNetWorkState(mContext) == -1){
            sendError(-3,"网络连接断开");
            return;
        }
        if (playerType == PLAYER_TYPE_LIVE){
            if (mDispatcher.resumeAble()){
                mDispatcher.onStart();
            }
        }else {
            mPlayer.resume();
        }
    }

    @Override
    public void stop() {
        // Stop is only a pause, so the dispatch URL survives and resume can restart a live stream.
        pause();
    }

    @Override
    public void release() {
        // outListener is cleared before the dispatcher is released. Posted callbacks check it when
        // they run, so pending ones are dropped.
        mPlayer.release();
        outListener = null;
        mDispatcher.release();
        if (netUtil != null){
            netUtil.release();
            netUtil = null;
        }
    }

    @Override
    public long getPosition() {
        if (playerType == PLAYER_TYPE_VOD){
            return mPlayer.getPosition();
        }
        return 0;
    }

    @Override
    public void seekto(long position) {
        if (playerType == PLAYER_TYPE_VOD){
            mPlayer.seekto(position);
        }
    }

    @Override
    public void startPlay(String url) {
        mPlayer.startPlay(url);
    }

    public void startPlay(String url, String urls) {
        // A new dispatch URL resets the VOD maximum seek to 0 before dispatch starts.
        if (curDispatchUrl != url){
            if (mPlayer instanceof VodPlayer){
                ((VodPlayer) mPlayer).setMaxSeek(0l);
                curDispatchUrl = url;
            }
        }
        mDispatcher.onStart(url,urls);
    }


    @Override
    public long getDuration() {
        if (playerType == PLAYER_TYPE_VOD){
            return mPlayer.getDuration();
        }
        return 0;
    }

    @Override
    public void setLogParam(String param) {
        mPlayer.setLogParam(param);
    }

    @Override
    public float setSpeed(float speed) {
        if (playerType == PLAYER_TYPE_VOD){
            // Only VOD clamps speed to 0.25–2, for example 3 becomes 2 and 0.1 becomes 0.25. Live
            // passes the value through unchanged.
            if (speed < 0.25){
                speed = 0.25f;
            }else if (speed > 2){
                speed = 2f;
            }
        }
       return mPlayer.setSpeed(speed);
    }

    @Override
    public Constants.State getState() {
        return mPlayer.getState();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }


    @Override
    public void setDrawMode(int mode) {
        mPlayer.setDrawMode(mode);
    }

    @Override
    public void setVideoPlayer(IVHVideoPlayer videoPlayer) {
        if (playerType == PLAYER_TYPE_LIVE){
            mPlayer.setVideoPlayer(videoPlayer);
            // A View video player supplies the context, which enables network monitoring if the
            // constructor had none.
            if (videoPlayer instanceof View){
                mContext = ((View) videoPlayer).getContext();
                registerNetBroadCastReceiver();
            }
        }
    }

    @Override
    public void setAudioPlayer(IVHAudioPlayer audioPlayer) {
        if (playerType == PLAYER_TYPE_LIVE){
            mPlayer.setAudioPlayer(audioPlayer);
        }
    }

    @Override
    public void setDisplay(SurfaceView surface) {
        mPlayer.setDisplay(surface);
    }

    @Override
    public void setListener(VHPlayerListener listener) {
        this.outListener = listener;
        mPlayer.setListener(outListener);
    }

    public void setDefinition(String dpi){
        // While playing, the stream is paused and dispatch restarts with the new DPI. Otherwise
        // the DPI is only stored and used at the next dispatch start.
        if (mPlayer.isPlaying()){
            pause();
            mDispatcher.onStart(dpi);
        }else {
            mDispatcher.mCurrentDPI = dpi;
        }
    }

    public void setStreamType(String type){
        mDispatcher.mCurrentStreamType = type;
    }

    public int getRealityBufferTime(){
        if (playerType == PLAYER_TYPE_LIVE){
            // The cast matches the live type; a VOD player returns 0.
            return ((LivePlayer)mPlayer).getRealityBufferTime();
        }
        return 0;
    }

    public long getBufferPosition(){
        if (playerType == PLAYER_TYPE_VOD){
            return ((VodPlayer)mPlayer).getBufferedPosition();
        }
        return 0;
    }

    public void setFreeSeekAble(boolean ok){
        if (mPlayer instanceof VodPlayer){
            ((VodPlayer)mPlayer).setFreeSeekAble(ok);
        }
    }

    public boolean isFreeSeekAble(){
        if (mPlayer instanceof VodPlayer){
            return ((VodPlayer)mPlayer).isFreeSeekAble();
        }
        return false;
    }

    private void changeState(final Constants.State state){
        // Like sendError and sendEvent, this posts to the main thread and checks outListener only
        // when it runs.
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null){
                    outListener.onStateChanged(state);
                }
            }
        });
    }

    private void sendError(final int what, final String msg){
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null){
                    outListener.onError(what,0,msg);
                }
            }
        });
    }

    private void sendEvent(final int what, final String msg){
        dispatch.post(new Runnable() {
            @Override
            public void run() {
                if (outListener != null){
                    outListener.onEvent(what,msg);
                }
            }
        });
    }

    public boolean resumeAble(){
        return mDispatcher.resumeAble();
    }

    public String getOriginalUrl(){
        return mDispatcher.getOriginalUrl();
    }

    public void pushMsgInfo(){
        mDispatcher.pushMsgInfo();
    }

    public void setmStreamType(int type){
        if (playerType == PLAYER_TYPE_LIVE){
            ((LivePlayer)mPlayer).setmStreamType(type);
        }
    }

    public void setmBufferSeconds(int seconds){
        if (playerType == PLAYER_TYPE_LIVE){
            ((LivePlayer)mPlayer).setmBufferSeconds(seconds);
        }
    }

    public void setmReconnectTimes(int times){
        if (playerType == PLAYER_TYPE_LIVE){
            ((LivePlayer)mPlayer).setmReconnectTimes(times);
        }
    }

    public void setmDecodeMode(int mode){
        if (playerType == PLAYER_TYPE_LIVE){
            ((LivePlayer)mPlayer).setmDecodeMode(mode);
        }
    }

    public void setmConnectTimeout(int timeout){
        if (playerType == PLAYER_TYPE_LIVE){
            ((LivePlayer)mPlayer).setmConnectTimeout(timeout);
        }
    }

}
