/*
 * Wraps an ExoPlayer SimpleExoPlayer as a VHPlayer that plays a URL, keeps a coarse playback
 * state, and can stop seeks past the furthest point reached. It also sizes a SurfaceView or
 * VodPlayerView to the video according to a draw mode. ExoPlayer callbacks arrive through the
 * inner PlayerEventListener and VideoListener, which update the fields and forward changes to the
 * VHPlayerListener on the main thread through mDispatch. An optional LogReport, created by
 * setLogParam, is fed state changes, seeks and errors, counts buffering stalls and played time,
 * and sends reports from Timer threads as GET URLs whose token is the report JSON in Base64. The
 * static buffer durations are read only when newInstance builds a player, so they must be set
 * before that call.
 */
package com.pelvador.player.vod;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.pelvador.player.AsyncHttpsURLConnection;
import com.pelvador.player.Constants.State;
import com.pelvador.player.VHPlayer;
import com.pelvador.player.VHPlayerInnerListener;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.IVHAudioPlayer;
import com.pelvador.player.stream.play.IVHVideoPlayer;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class VodPlayer extends SimpleExoPlayer implements VHPlayer {

    public static final String TAG ="VodPlayer";
    public Context mContext;
    public int startWindow = C.INDEX_UNSET;
    /**
     * Position in ms that the next startPlay seeks to; C.TIME_UNSET means start from the
     * beginning. pause and seekto set it, and release or a new URI resets it.
     */
    public long startPosition = C.TIME_UNSET;
    /**
     * Set on the first STATE_BUFFERING and cleared on STATE_READY, so a run of buffering callbacks
     * notifies listeners only once per stall.
     */
    public boolean buffering = false;
    /**
     * Coarse state mirrored from ExoPlayer callbacks: IDLE after the main constructor and NONE
     * after release.
     */
    public State state = State.NONE;
    public PlayerEventListener eventListener;
    /**
     * Furthest position in ms the viewer may seek to when freeSeekAble is false. seekto raises it
     * to the current position, playback end raises it to the duration, and startPlay with a new
     * URI resets it to 0.
     */
    public long maxSeek = 0;
    public VHPlayerListener mListener;
    public VHPlayerInnerListener innerListener;
    public VodPlayer.VideoListener videoListener;
    public MediaSource mediaSource;
    public LogReport logReport;
    public boolean freeSeekAble = true;
    /**
     * Handler on the main looper, so every VHPlayerListener callback runs on the UI thread
     * whatever thread ExoPlayer reports on.
     */
    public Handler mDispatch;
    public VodPlayerView playerView;

    /**
     * Draw mode for the SurfaceView path: 0 stretches the video to the parent, 1 fits the whole
     * video inside it, and 2 scales it to cover the parent with the overflow cut off.
     */
    public int mode = 0;
    public int videoWidth;
    public int videoHeight;
    public SurfaceView surfaceView;
    /**
     * Parent size used by changeVideoSize: the P pair is cached on the first portrait layout, and
     * the L pair is re-read on every landscape layout.
     */
    public int surWL;
    public int surHL;
    public int surWP;
    public int surHP;
    public int windownOrientation;
    /**
     * When true, startPlay keeps currentUri, maxSeek and startPosition even if the URL changes.
     */
    public boolean hasDispatch = false;
    public void setHasDispatch(boolean hasDispatch) {
        this.hasDispatch = hasDispatch;
    }
    public boolean isHasDispatch() {
        return hasDispatch;
    }
    public Uri currentUri;
    public VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollectorFactory, Clock clock, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollectorFactory, clock, looper);
    }

    public VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, BandwidthMeter bandwidthMeter, AnalyticsCollector.Factory analyticsCollectorFactory, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, drmSessionManager, bandwidthMeter, analyticsCollectorFactory, looper);

    }

    /**
     * Only this constructor registers the two listeners, sets IDLE and creates mDispatch and
     * userAgent; the other two only pass their arguments to SimpleExoPlayer. newInstance uses this
     * one.
     */
    public VodPlayer(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl, BandwidthMeter bandwidthMeter, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, Looper looper) {
        super(context, renderersFactory, trackSelector, loadControl, bandwidthMeter, drmSessionManager, looper);
        mContext = context;
        eventListener = new PlayerEventListener();
        this.addListener(eventListener);
        videoListener = new VideoListener();
        this.addVideoListener(videoListener);
        state = State.IDLE;
        mDispatch=new Handler(Looper.getMainLooper());
        this.userAgent = Util.getUserAgent(context, "VHallPlayer3");
    }

    /**
     * One meter shared by all players in the process; LogReport reads its bitrate estimate for the
     * tf field.
     */
    public @Nullable
    static BandwidthMeter singletonBandwidthMeter;
    public String userAgent;
    /**
     * Synchronized so that concurrent first calls still create a single meter.
     */
    public static synchronized BandwidthMeter getDefaultBandwidthMeter(Context context) {
        if (singletonBandwidthMeter == null) {
            singletonBandwidthMeter = new DefaultBandwidthMeter.Builder(context).build();
        }
        return singletonBandwidthMeter;
    }

    /**
     * Builds the load control from the static buffer fields as they are at call time, with default
     * renderers and track selector, no DRM session manager and the looper from Util.getLooper.
     */
    public static VodPlayer newInstance(Context context) {
        LoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .createDefaultLoadControl();
        return new VodPlayer(context, new DefaultRenderersFactory(context), new DefaultTrackSelector(), loadControl, getDefaultBandwidthMeter(context),null, Util.getLooper());
    }
    // 以下参数需要在创建player前进行设置
    public static int minBufferMs = 15000;
    public static int maxBufferMs = 30000;
    /**
     * DefaultLoadControl.Builder rejects combinations where minBufferMs is below either playback
     * threshold or maxBufferMs is below minBufferMs, so change these values together.
     */
    public static int bufferForPlaybackMs = 2500;
    public static int bufferForPlaybackAfterRebufferMs = 5000;

    /**
     * Static, so it affects only players that newInstance creates afterwards, and every one of
     * them.
     */
    public static void setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) {
        VodPlayer.minBufferMs = minBufferMs;
        VodPlayer.maxBufferMs = maxBufferMs;
        VodPlayer.bufferForPlaybackMs = bufferForPlaybackMs;
        VodPlayer.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }

    /**
     * Turns ExoPlayer's state and error callbacks into this class's State, innerListener events
     * and listener calls.
     */
    public class PlayerEventListener implements Player.EventListener{

        private PlayerEventListener() {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // LogReport is given every raw state change before the duplicate-buffering filter
            // below, so it can time each stall itself.
            if (logReport != null) {
                logReport.stateChanged(playWhenReady,playbackState);
            }
            switch (playbackState){
                case Player.STATE_IDLE:
                    state = State.IDLE;
                    onStateChanged(state);
                    break;
                case Player.STATE_BUFFERING:
                    state = State.BUFFER;
                    // state is still set to BUFFER, but a repeated buffering report returns before
                    // any listener is told.
                    if(buffering){
                        return;
                    }
                    buffering = true;
                    onStateChanged(state);
                    if(innerListener != null){
                        innerListener.onEvent(4,"");
                    }
                    break;
                case Player.STATE_READY:
                    buffering =false;
                    // READY splits into START or STOP by playWhenReady, and isPlaying is true only
                    // for START.
                    state = playWhenReady? State.START:State.STOP ;
                    onStateChanged(state);
                    if(innerListener != null){
                        innerListener.onEvent(5,"");
                    }
                    break;
                case Player.STATE_ENDED:
                    state = State.END;
                    onStateChanged(state);
                    // After playback ends, the whole timeline becomes seekable even when
                    // freeSeekAble is false.
                    maxSeek = getDuration();
                    break;
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }


        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // With innerListener set, the error goes to it as event 3; otherwise mListener gets
            // onError(-1, 0, "").
            if (logReport != null) {
                logReport.playerError();
            }
            if(innerListener != null){
                innerListener.onEvent(3,"");
            }else {
                sendError(-1,0,"");
            }
        }


    }

    /**
     * Captures the state value at call time, so the posted runnable delivers it even if the field
     * changes before the main thread runs it; mListener is read when the runnable runs.
     */
    private void onStateChanged(final State state){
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
     * Keeps videoWidth and videoHeight current and re-lays out the display when the video or
     * surface size changes.
     */
    public class VideoListener implements com.google.android.exoplayer2.video.VideoListener {

        private VideoListener() {
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
            if(surfaceView != null){
                changeVideoSize();
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            videoWidth = width;
            videoHeight = height;
            // A VodPlayerView takes precedence: it gets the mode and size and does its own
            // scaling, and changeVideoSize is used only for a bare SurfaceView.
            if(playerView != null){
                playerView.setDrawMode(mode);
                playerView.setVideoWH(videoWidth, videoHeight);
            }else if (surfaceView != null){
                changeVideoSize();
            }
        }
    }


    /**
     * Nothing is posted when mListener is null at call time.
     */
    private void sendError(final int errType, final int errCode, final String errMsg){
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onError(errType, errCode, errMsg);
                }
            });
        }
    }

    private void sendEvent(final int evenType, final String errMsg){
        if (mListener != null) {
            mDispatch.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onEvent(evenType, errMsg);
                }
            });
        }
    }

    @Override
    public long getContentPosition() {
        return super.getContentPosition();
    }

    @Override
    public long getPosition() {
        return getCurrentPosition();
    }

    @Override
    public State getState() {
        return this.state;
    }

    /**
     * Based on the tracked state, not on ExoPlayer's own flags, so it reads false while buffering
     * or paused.
     */
    @Override
    public boolean isPlaying() {
        return state == State.START;
    }

    public long getMaxSeek() {
        return maxSeek;
    }

    public void setMaxSeek(long maxSeek) {
        this.maxSeek = maxSeek;
    }

    public void setInnerListener(VHPlayerInnerListener innerListener) {
        this.innerListener = innerListener;
    }

    /**
     * Null is ignored, so only release clears the listener.
     */
    @Override
    public void setListener(VHPlayerListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
    }

    /**
     * Any previous report is released first, which sends its last data pack, cancels its timer and
     * ends its worker thread. The new report parses logParam as a JSON object on every send.
     */
    @Override
    public void setLogParam(String logParam) {
        if (logReport != null) {
            logReport.release();
            logReport = null;
        }
        logReport = new LogReport(logParam, this);
    }

    @Override
    public void startPlay(String url) {
        // The pull-start report is sent before the URL is checked for emptiness.
        if (logReport != null) {
            logReport.setURL(url);
            try {
                logReport.sendReport(LogReport.kPullStart);
            }catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if(TextUtils.isEmpty(url)){
            sendError(-1,0,"播放失败");
            return;
        }
        // A URL that parses to a different Uri resets maxSeek and startPosition. The same URL
        // keeps them, so playback resumes where pause or seekto left it.
        if(!hasDispatch){
            Uri newUri = Uri.parse(url);
            if(!newUri.equals(currentUri)) {
                currentUri = newUri;
                maxSeek = 0;
                startPosition = C.TIME_UNSET;
            }
        }


        this.setPlayWhenReady(true);
        mediaSource = buildMediaSource(Uri.parse(url), null);
        // Example: pause at 42000 ms stores startPosition 42000. The next startPlay seeks there
        // and prepares with resetPosition false, so the seek made before prepare is kept. Without
        // a start position, resetPosition is true and playback starts at 0.
        boolean haveStartPosition = startPosition != C.TIME_UNSET;
        if (haveStartPosition) {
            this.seekTo(startPosition);
        }

        prepare(mediaSource, !haveStartPosition, false);
    }

    /**
     * The Uri argument is ignored; this just prepares the source with default reset flags.
     */
    @Deprecated
    public void prepare(MediaSource mediaSource, Uri device) {
        super.prepare(mediaSource);
    }

    @Override
    public void release() {
        // super.release runs first, then the listeners are removed and nulled so no further
        // callbacks reach this object.
        super.release();
        removeListener(eventListener);
        removeVideoListener(videoListener);
        videoListener = null;
        mListener = null;
        innerListener = null;
        eventListener = null;
        state = State.NONE;
        startPosition = C.TIME_UNSET;
        // LogReport.release sends a final data pack, cancels its timer and stops its worker
        // thread.
        if (logReport != null) {
            logReport.release();
        }
    }

    @Override
    public void resume() {
        this.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        // Remembers the position so that a later startPlay of the same URL resumes here.
        this.startPosition = this.getCurrentPosition();
        this.setPlayWhenReady(false);
    }

    @Override
    public void seekto(long millis) {
        // The current position counts as reached before the limit is checked. Example: with
        // freeSeekAble false and playback at 60000 ms, seekto(90000) is ignored and seekto(30000)
        // proceeds.
        if (maxSeek < getPosition()) {
            maxSeek = getPosition();
        }
        if (!freeSeekAble && millis > maxSeek) {
            return;
        }
        // startSeekTo banks the play time up to the seek point, and finishSeekTo moves the
        // baseline to the target, so the jump itself is not counted as played time.
        if (logReport != null) {
            logReport.startSeekTo();
        }
        // Stored so that a later startPlay resumes from the seek target.
        this.startPosition = millis;
        this.seekTo(millis);
        if (logReport != null) {
            logReport.finishSeekTo();
        }

    }

    @Override
    public float setSpeed(float speed) {
        // Only the speed is set; pitch stays at the default of 1, and the requested value is
        // returned unchanged.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        this.setPlaybackParameters(playbackParameters);
        return speed;
    }

    @Override
    public void setDisplay(SurfaceView surface) {
        // Each call adds another layout listener to the view, and every layout pass recomputes the
        // size through changeVideoSize.
        if(surface==null) return;
        surfaceView = surface;

        surfaceView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                changeVideoSize();
            }
        });
        setVideoSurfaceView(surfaceView);
    }

    /**
     * Renders into the view's TextureView; sizing is left to the view through setDrawMode and
     * setVideoWH.
     */
    public void setDisplay(VodPlayerView view) {
        if(view==null) return;
        playerView =view;
        setVideoTextureView(view.getTextureView());
    }

    public boolean isFreeSeekAble() {
        return freeSeekAble;
    }

    public void setFreeSeekAble(boolean freeSeekAble) {
        this.freeSeekAble = freeSeekAble;
    }

    @Override
    public void setDrawMode(int mode) {
        // The mode is stored even with no display attached and is applied when a video size is
        // next reported.
        this.mode = mode;

        if(playerView != null){
            playerView.setDrawMode(mode);
            playerView.setVideoWH(videoWidth, videoHeight);
        }else if(surfaceView != null){
            changeVideoSize();
        }

    }

    /**
     * Does nothing; the argument is ignored.
     */
    @Override
    public void setAudioPlayer(IVHAudioPlayer player) {
    }

    /**
     * Does nothing; the argument is ignored.
     */
    @Override
    public void setVideoPlayer(IVHVideoPlayer player) {
    }

    /**
     * Sizes the SurfaceView inside its parent for the current mode and orientation, then centres
     * it when the parent is a RelativeLayout or LinearLayout. Example, mode 1 with a 1080x608
     * parent and 1920x1080 video: ratios are 1.7778 and 1.7763, max 1.7778, giving 1080x608 after
     * ceil. Mode 2 with a 1080x1920 parent: min ratio 0.5625 gives 3414x1920, so the sides are
     * cropped.
     */
    private void changeVideoSize() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        int videoShowWidth;
        int videoShowHeight;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            windownOrientation = Configuration.ORIENTATION_PORTRAIT;
            // Portrait parent size is read once and then reused, even if the parent later changes
            // size in portrait.
            if (surWP == 0 || surHP == 0) {
                surWP = ((View) surfaceView.getParent()).getWidth();
                surHP = ((View) surfaceView.getParent()).getHeight();
            }
            float scaleX = 0f;
            if (mode == 1) {
                scaleX = Math.max((float) videoWidth / surWP, (float) videoHeight / surHP);
            } else if(mode == 2){
                scaleX = Math.min((float) videoWidth / surWP,(float) videoHeight / surHP);
            }
            // mode 0 fills the whole parent
            if(mode==0){
                videoShowWidth=surWP;
                videoShowHeight=surHP;
            } else {
                videoShowWidth = (int) Math.ceil(videoWidth / scaleX);
                videoShowHeight = (int) Math.ceil(videoHeight / scaleX);

            }
        } else {
            windownOrientation = Configuration.ORIENTATION_LANDSCAPE;
            // surWL takes the parent's height and surHL its width, and the ratios below pair
            // videoWidth with surHL, so width is still compared with width.
            surWL = ((View) surfaceView.getParent()).getHeight();
            surHL = ((View) surfaceView.getParent()).getWidth();
            float scaleY = 0f;
            if (mode == 1) {
                scaleY = Math.max((float) videoWidth / surHL, (float) videoHeight / surWL);
            } else if(mode == 2) {
                scaleY = Math.min((float) videoWidth / surHL,(float) videoHeight / surWL);
            }
            if(mode == 0){
                videoShowWidth=surHL;
                videoShowHeight=surWL;
            }else {
                videoShowWidth = (int) Math.ceil(videoWidth / scaleY);
                videoShowHeight = (int) Math.ceil(videoHeight / scaleY);
            }
        }
        // A computed size of 0, e.g. when the parent has not been laid out yet, falls back to
        // MATCH_PARENT.
        surfaceView.getLayoutParams().width = videoShowWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : videoShowWidth;
        surfaceView.getLayoutParams().height = videoShowHeight == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : videoShowHeight;
        if (surfaceView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) surfaceView.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (surfaceView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) surfaceView.getLayoutParams()).gravity = Gravity.CENTER;
        }
    }

    /**
     * Util.inferContentType picks the type from the URI's extension: .m3u8 gives HLS, and ordinary
     * files give TYPE_OTHER for progressive extraction. DASH or SmoothStreaming URIs hit the
     * default branch, and the IllegalStateException propagates out of startPlay.
     */
    private MediaSource buildMediaSource(Uri uri, @Nullable String overrideExtension) {
        @C.ContentType int type = Util.inferContentType(uri, overrideExtension);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                new DefaultHttpDataSourceFactory(userAgent));
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory).setPlaylistParserFactory(new DefaultHlsPlaylistParserFactory())
                        .createMediaSource(uri);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Collects play time, stall counts and traffic for one playback and sends them as reports
     * built by sendReport. Its Timer tasks run only between startPlayer and stopPlayer.
     */
    public class LogReport {
        public static final int kPullStart = 92001;

        /**
         * Stall totals per report window: the caton fields are cleared after each minute report,
         * and the catonDatePack fields after each data pack.
         */
        public long catonAllTimes;
        public int catonDatePackCount = 0;
        public long catonDatePackTimes;

        public final String TAG = "LogReport";

        public String mHost = "";
        public String mStreamName = "";
        public String mFD = "";
        /**
         * JSON object text supplied by setLogParam; sendReport parses it on every call, so invalid
         * JSON makes every report throw JSONException.
         */
        public String mExtendParam = "{}";

        public long startTime = 0;
        public long pasueTime = 0;
        public Long pauseTimes;
        public long startBufferTime = 0;
        public long stopBufferTime = 0;
        public boolean isStartBuffer = false;

        public String sessionId;
        public final Object syncThread = new Object();

        /**
         * Runnables added by runOnThread and drained by the worker thread started in the
         * constructor.
         */
        public final Queue<Runnable> mRunOnThread;
        public AtomicBoolean quit = new AtomicBoolean(false);

        public int catonCount = 0;

        public String logId;
        public SimpleExoPlayer exoPlayer;

        public Timer timer = null;

        public long downloadByte = 0;

        /**
         * Periods for the Timer tasks in startPlayer, in ms.
         */
        public final long oneMinuteMS = 1000 * 60 + 100;
        public long oneMinuteDelayTimes = oneMinuteMS;
        public final long halfMinuteMS = 1000 * 30 + 100;
        public final long oneMS = 1000;

        public final int kPullStop = 92002;
        public final int kPullALive = 92003;
        public final int kPullPasue = 92004;
        public final int kPullDataPack = 92005;
        public final int kPullCaton = 94001;

        public boolean isStopPlay = false;
        public long mNewStartTimes = 0;
        public long catonTimes = 0;
        public long lastPlayTime = 0;
        public int mRunTimes = 0;
        public int mOneMinuteRunTimes = 0;

        public LogReport(String extendParam, SimpleExoPlayer exoPlayer) {
            this.exoPlayer = exoPlayer;
            if (extendParam != null) {
                mExtendParam = extendParam;
            }

            quit.set(false);
            catonCount = 0;
            catonDatePackCount = 0;
            // sessionId is always null at this point, so it starts as a timestamp value;
            // sendReport later replaces it with the s field of the parameters.
            if (sessionId == null || sessionId.length() <= 0) {
                sessionId = "Android" + System.currentTimeMillis();
            }
            mRunOnThread = new LinkedList<>();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Waits on syncThread while the queue is empty, is woken by sendReport or
                    // release, runs everything queued, and loops until quit is set.
                    while (!quit.get()) {
                        synchronized (syncThread) {
                            try {
                                if (mRunOnThread.isEmpty()) {
                                    syncThread.wait();
                                }
                            } catch (InterruptedException e) {
                            }
                        }
                        runAll(mRunOnThread);
                    }
                }
            }).start();
        }

        /**
         * Takes the stream name from the path: "/vod/abc/index.m3u8" gives "abc", while a path
         * ending in .mp4, e.g. "/vod/abc/v.mp4", gives "v.mp4". mFD is the URL up to the first
         * '?'.
         */
        public void setURL(String url) {
            Uri uri = Uri.parse(url);
            mHost = uri.getHost();
            String path = uri.getPath();
            if (path != null && path.contains("/")) {
                String[] ss = path.split("/");
                if (ss != null && ss.length >= 2) {
                    if (path.endsWith(".mp4")) {
                        mStreamName = ss[ss.length - 1];
                    } else {
                        mStreamName = ss[ss.length - 2];
                    }
                }
            }
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    mFD = url.split("[?]")[0];
                } else {
                    mFD = url;
                }
            }
        }

        public void stop() {
            stopPlayer();
        }

        /**
         * isStopPlay makes the next startPlayer send a pause report. The timer is cancelled so no
         * periodic reports run while stopped, and startPlayer creates a fresh one.
         */
        private void stopPlayer() {
            pasueTime = System.currentTimeMillis();
            pauseTimes = System.currentTimeMillis();
            isStopPlay = true;
            try {
                sendReport(kPullStop);
                sendReport(kPullDataPack);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }

        public void playerError() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the last data pack, stops the timer, then wakes the worker and sets quit so its
         * loop can end.
         */
        public void release() {
            try {
                sendReport(kPullDataPack);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            synchronized (syncThread) {
                syncThread.notify();
            }
            quit.set(true);
        }

        /**
         * The first call records startTime, and later calls record mNewStartTimes.
         */
        public void startPlayer() {
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            else{
                mNewStartTimes = System.currentTimeMillis();
            }

            try {
                if (isStopPlay) {
                    sendReport(kPullPasue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A timer is created only when none exists, so repeated READY callbacks do not stack
            // tasks. It runs three tasks: alive and stall reports every 60.1 s followed by the
            // per-minute reset, a data pack every 30.1 s, and a play-time sample every second.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            sendReport(kPullALive);
                            sendReport(kPullCaton);
                            refreshReportDataClear();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, oneMinuteDelayTimes, oneMinuteMS);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            sendReport(kPullDataPack);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, halfMinuteMS, halfMinuteMS);

                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Adds the content position advance since the last sample to both
                        // play-time counters. Example: lastPlayTime 10000 and position 11000 add
                        // 1000 ms.
                        long time = exoPlayer.getContentPosition();
                        mRunTimes += (int) (time - lastPlayTime);

                        mOneMinuteRunTimes += (int) (time - lastPlayTime);
                        lastPlayTime = time;
                    }
                }, oneMS, oneMS);
            }

            // Cleared here, so a buffering that began before play resumed is not counted as a
            // stall.
            isStartBuffer = false;
            isStopPlay = false;
        }

        /**
         * Resets only the per-minute counters; mRunTimes and the catonDatePack counters are reset
         * by the data pack in sendReport.
         */
        private void refreshReportDataClear() {
            catonCount = 0;
            catonAllTimes = 0;
            mOneMinuteRunTimes = 0;
            pauseTimes = 0L;
            oneMinuteDelayTimes = oneMinuteMS;
        }

        /**
         * Locks the queue itself, the same lock runOnThread takes, so no runnable is added while
         * the queue is being drained.
         */
        private void runAll(Queue<Runnable> queue) {
            synchronized (queue) {
                while (!queue.isEmpty()) {
                    queue.poll().run();
                }
            }
        }

        public void runOnThread(Runnable runnable) {
            synchronized (mRunOnThread) {
                mRunOnThread.add(runnable);
            }
        }

        /**
         * Counts a stall as BUFFERING followed by READY. Example: buffering at 5000 ms and ready
         * at 6200 ms adds 1200 ms and one stall to both the minute and data-pack totals.
         */
        public void stateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_READY:
                    if (isStartBuffer) {
                        // the first buffering end only records the time and is not counted
                        if (stopBufferTime == 0) {
                            stopBufferTime = System.currentTimeMillis();
                        } else {
                            catonCount += 1;
                            catonDatePackCount += 1;
                            catonTimes = System.currentTimeMillis() - startBufferTime;
                            catonAllTimes += catonTimes;
                            catonDatePackTimes += catonTimes;
                        }
                    }

                    // READY while playing starts or resumes the timers; READY while paused sends
                    // the stop and data-pack reports and cancels them.
                    if (playWhenReady) {
                        logReport.startPlayer();
                    } else {
                        logReport.stopPlayer();
                    }
                    break;
                case Player.STATE_BUFFERING:
                    isStartBuffer = true;
                    startBufferTime = System.currentTimeMillis();
                    break;
                default:
                    break;
            }
        }

        /**
         * Banks the play time up to the seek point before the position jumps.
         */
        public void startSeekTo() {
            final long time = exoPlayer.getContentPosition();
            mRunTimes += (int) (time - lastPlayTime);
            mOneMinuteRunTimes += (int) (time - lastPlayTime);
            lastPlayTime = time;
        }

        public void finishSeekTo() {
            // Moves the baseline to the seek target so the next one-second sample measures only
            // real playback.
            lastPlayTime = exoPlayer.getContentPosition();
        }

        /**
         * Builds the report from the extend parameters plus p, sd and fd, where p is the
         * parameters' aid when non-empty, otherwise the stream name. It adds kind-specific fields,
         * turns the result into a GET URL and hands it to AsyncHttpsURLConnection.
         */
        private void sendReport(final int kind) throws JSONException, UnsupportedEncodingException {
            JSONObject jsonObject = new JSONObject(mExtendParam);
            if(jsonObject.has("aid") && !TextUtils.isEmpty(jsonObject.optString("aid"))){
                jsonObject.put("p", jsonObject.optString("aid"));
            } else {
                jsonObject.put("p", mStreamName);
            }

            jsonObject.put("sd", mHost);
            jsonObject.put("fd", mFD);
            if (kind == kPullCaton) {

                jsonObject.put("tt", "" + mOneMinuteRunTimes);
                jsonObject.put("_bt", "" + catonAllTimes);
                jsonObject.put("_bc", catonCount);
            }

            if (kind == kPullALive) {
                jsonObject.put("tt", "" + mOneMinuteRunTimes);
                jsonObject.put("_bc", catonCount);
                long totalNetData;
                // tf is the rise in the meter's bitrate estimate since the last alive or data-pack
                // report, floored at 0. Example: 800000 then 1200000 gives 400000, and a drop
                // gives 0. Both kinds share downloadByte.
                if(singletonBandwidthMeter!=null) {
                    totalNetData = singletonBandwidthMeter.getBitrateEstimate();
                }
                else  totalNetData = 0;
                long trafficData = (totalNetData - downloadByte);
                if(trafficData<=0){
                    trafficData = 0;
                }
                jsonObject.put("tf", trafficData);
                downloadByte = totalNetData;
            }
            // A data pack reports the totals since the previous pack and then clears them, so each
            // stall or millisecond is reported once.
            if (kind==kPullDataPack) {
                long totalNetData;
                if(singletonBandwidthMeter!=null) {
                    totalNetData = singletonBandwidthMeter.getBitrateEstimate();
                }
                else  totalNetData = 0;
                long trafficData = (totalNetData - downloadByte);
                if(trafficData<=0){
                    trafficData = 0;
                }
                jsonObject.put("tf", trafficData);
                downloadByte = totalNetData;
                jsonObject.put("tt", mRunTimes);
                jsonObject.put("_bt", "" + catonDatePackTimes);
                jsonObject.put("_bc", catonDatePackCount);

                // 重置数据
                catonDatePackCount = 0;
                catonDatePackTimes = 0;
                catonTimes = 0;
                mRunTimes = 0;

            }

            // host comes from the parameters; when it is absent, optString yields "" and the URL
            // starts with "?".
            String hostReport = jsonObject.optString("host") + "?";
            // sessionId is replaced on every report by the parameters' s value, or "" if there is
            // none.
            sessionId = jsonObject.optString("s");
            int bu = jsonObject.optInt("bu");

            String json = jsonObject.toString();
            String param = "k=" + kind + "&id=Android" + System.currentTimeMillis() + "&s=" + sessionId + "&bu=" + bu;
            // The token is the Base64 of the whole JSON without line breaks; k, id, s and bu are
            // also sent as plain query fields.
            String reportUrl = hostReport + param + "&token=" + new String(Base64.encode(json.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
            new AsyncHttpsURLConnection(reportUrl, null).get();
            // Wakes the worker thread so that anything queued by runOnThread runs after each
            // report.
            synchronized (syncThread) {
                syncThread.notify();
            }
        }

    }

}
