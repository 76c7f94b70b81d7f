/*
 * Plays a single video full screen: initView closes the screen at once when the "videoPath" extra
 * is null or empty, otherwise attaches playback controls, points the VideoView at the path and
 * starts it from the prepared callback; onDestroy stops playback.
 */
package com.beltadex.niaogebiji.module.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;

/** 全屏播放一段视频（圈子里的视频、发布页里选的本地视频）；extra "videoPath" 为网址或本地路径。 */
public class PLVideoViewActivity extends BaseActivity {

    public VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pl_video_view;
    }

    @Override
    public void initView() {
        videoView = findViewById(R.id.video_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String videoPath = getIntent().getStringExtra("videoPath");
        if (TextUtils.isEmpty(videoPath)) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(videoPath.startsWith("http") ? Uri.parse(videoPath) : Uri.fromFile(new java.io.File(videoPath)));
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
