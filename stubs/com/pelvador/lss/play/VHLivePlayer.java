// Stand-in for the Vhall SDK's live player (com.vhall.lss.play.VHLivePlayer; its native stream player is not rebuilt):
// keeps the play state the calls set and reports each change to the listener on the main thread; no picture, no sound.
package com.pelvador.lss.play;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.pelvador.business.common.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

public class VHLivePlayer {
    public VHVideoPlayerView videoPlayer;
    public VHPlayerListener listener;
    public Constants.State state = Constants.State.IDLE;
    public String roomId;
    public String accessToken;
    public String dpi = "same";
    private long startedAt;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static class Builder {
        private final VHLivePlayer player = new VHLivePlayer();

        public Builder videoPlayer(VHVideoPlayerView view) {
            player.videoPlayer = view;
            return this;
        }

        public Builder listener(VHPlayerListener listener) {
            player.listener = listener;
            return this;
        }

        public VHLivePlayer build() {
            return player;
        }
    }

    public void start(String roomId, String accessToken) {
        this.roomId = roomId;
        this.accessToken = accessToken;
        startedAt = SystemClock.elapsedRealtime();
        changeState(Constants.State.START);
    }

    /** Whether a stream was started that can be played again. */
    public boolean resumeAble() {
        return roomId != null;
    }

    /** Switches the definition; a playing stream restarts in it. */
    public void setDPI(String dpi) {
        this.dpi = dpi;
        if (isPlaying()) changeState(Constants.State.START);
    }

    public void resume() {
        if (roomId != null) changeState(Constants.State.START);
    }

    public void pause() {
        changeState(Constants.State.STOP);
    }

    public void stop() {
        changeState(Constants.State.STOP);
    }

    public void release() {
        changeState(Constants.State.END);
        listener = null;
    }

    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    public Constants.State getState() {
        return state;
    }

    public void setDrawMode(int mode) {
        if (videoPlayer != null) videoPlayer.setDrawMode(mode);
    }

    public int getRealityBufferTime() {
        return 0;
    }

    public long getDuration() {
        return startedAt == 0 ? 0 : SystemClock.elapsedRealtime() - startedAt;
    }

    public long getCurePoint() {
        return getDuration();
    }

    private void changeState(final Constants.State newState) {
        state = newState;
        final VHPlayerListener target = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) target.onStateChanged(newState);
            }
        });
    }
}
