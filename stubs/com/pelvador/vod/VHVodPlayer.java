// Stand-in for the Vhall SDK's playback player (com.vhall.vod.VHVodPlayer; its ExoPlayer build is not served): keeps the
// record asked for, the play state, speed and position (advancing with the clock while playing) and reports each state
// change to the listener on the main thread, and a record found as the init event (-273); no picture, no sound.
package com.pelvador.vod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.pelvador.business.common.Constants;
import com.pelvador.player.VHPlayerListener;

public class VHVodPlayer {
    public Context context;
    public VHPlayerListener listener;
    public SurfaceView display;
    public String recordId;
    public String accessToken;
    public Constants.State state = Constants.State.IDLE;
    public int drawMode;
    private float speed = 1f;
    private long position;
    private long playingSince;
    private final Handler main = new Handler(Looper.getMainLooper());

    public VHVodPlayer(Context context) {
        this.context = context;
    }

    public void setListener(VHPlayerListener listener) {
        this.listener = listener;
    }

    public void setDisplay(SurfaceView display) {
        this.display = display;
    }

    public void init(String recordId, String accessToken) {
        this.recordId = recordId;
        this.accessToken = accessToken;
        position = 0;
        final VHPlayerListener target = listener;
        if (!TextUtils.isEmpty(recordId)) main.post(() -> { if (target != null) target.onEvent(-273, recordId); });
    }

    public void start() {
        if (TextUtils.isEmpty(recordId)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onError(-1, 0, "回放不存在");
                }
            });
            return;
        }
        play();
    }

    public void resume() {
        if (state == Constants.State.STOP) play();
    }

    public void pause() {
        if (state != Constants.State.START) return;
        position = getPosition();
        changeState(Constants.State.STOP);
    }

    public void stop() {
        pause();
    }

    public void release() {
        position = getPosition();
        changeState(Constants.State.END);
        listener = null;
    }

    public void seekto(long position) {
        this.position = Math.max(0, position);
        playingSince = SystemClock.elapsedRealtime();
    }

    public long getPosition() {
        if (state != Constants.State.START) return position;
        return position + (long) ((SystemClock.elapsedRealtime() - playingSince) * speed);
    }

    public long getCurePoint() {
        return getPosition();
    }

    public long getDuration() {
        return 0;
    }

    public float setSpeed(float speed) {
        position = getPosition();
        playingSince = SystemClock.elapsedRealtime();
        this.speed = speed;
        return speed;
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    public Constants.State getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == Constants.State.START;
    }

    private void play() {
        playingSince = SystemClock.elapsedRealtime();
        changeState(Constants.State.START);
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
