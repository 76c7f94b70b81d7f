package com.beltadex.niaogebiji.module.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.pelvador.message.ChatServer;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.ops.VHOPS;
import com.pelvador.vod.VHVodPlayer;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.db.DbManager;
import app.chat.contract.CourseBean;
import app.chat.contract.ProductBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.rtc.VssRtcManger;

public class SerialCourseWatchActivity extends BaseActivity {
    @BindView(R.id.icon_new_chat_msg)
    public ImageView icon_new_chat_msg;

    @BindView(R.id.sv_danmaku)
    public DanmuView mDanmakuView;

    @BindView(R.id.icon_true_gonggao)
    public ImageView icon_true_gonggao;

    @BindView(R.id.icon_small_close)
    public ImageView icon_small_close;

    @BindView(R.id.icon_back)
    public ImageView icon_back;

    @BindView(R.id.iv_love)
    public ImageView iv_love;


    @BindView(R.id.click_rtmp_orientation_playback)
    public ImageView click_rtmp_orientation_playback;

    @BindView(R.id.rl_common_title)
    public RelativeLayout rl_common_title;

    @BindView(R.id.create_blog)
    public ImageView create_blog;

    @BindView(R.id.hengping_beisu)
    public LinearLayout hengping_beisu;

    @BindView(R.id.beisu_ll)
    public LinearLayout beisu_ll;

    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;

    public VHOPS opsClient;

    @BindView(R.id.part_close)
    public RelativeLayout part_close;

    @BindView(R.id.part_spread)
    public RelativeLayout part_spread;

    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;

    public LinearLayout chatPart;

    public ChatAdapter chatAdapter;

    public SurfaceView docSurface;

    public int playType;

    public String liveRoomId; // 针对直播使用

    public String liveToken; // 直播使用

    public VHVodPlayer vodPlayer; // 回播使用

    public VHLivePlayer livePlayer; // 直播使用

    public boolean hasJoined = false;

    @BindView(R.id.surface_view_22)
    public SurfaceView surface_view_22;


    @BindView(R.id.rl_doc_container_playback)
    public LinearLayout rl_doc_container_playback;

    @BindView(R.id.rl_doc_container_playback_parent)
    public RelativeLayout rl_doc_container_playback_parent;


    public CourseBean course;


    public List<BeiSuBean> beiSuList = new ArrayList<>();

    public Timer timer;

    public boolean isChatVisible = false;

    public boolean isDocVisible = false;

    @BindView(R.id.rl_container_22)
    public RelativeLayout rl_container_22;


    @BindView(R.id.part_two)
    public RelativeLayout part_two;

    @BindView(R.id.part_one)
    public RelativeLayout part_one;

    @BindView(R.id.part22_playback)
    public RelativeLayout part22_playback;

    @BindView(R.id.part11_playback)
    public RelativeLayout part11_playback;

    @BindView(R.id.progressbar_22_playback)
    public ProgressBar progressbar_22_playback;

    public List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();

    public int chatMode = -1;

    public List<ProductBean> chapterList = new ArrayList<>();

    public long currentPlayPosition = 0;

    public List<MulChatBean> chatMessages = new ArrayList<>();

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
        }
    };

    public boolean pausedByUser = false;

    public static class ViewHolder {
        public ImageView ivAvatar;
        public TextView tvName;
        public TextView tvContent;
        public TextView tvTime;
        public LinearLayout llContent;
        public ImageView ivImage;
        public TextView tvLabel;
        public TextView tvCount;
        public TextView tvTip;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);

            setStatusBarLightMode(true, this);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private void bindClickListeners() {


        setupSpeedControls();

        initClickListeners();


        icon_true_gonggao.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            showTipDialog();


        });
        icon_small_close.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            gonggao.setVisibility(View.GONE);
        });



        icon_new_chat_msg.setOnClickListener(v->{
            if (AppUtils.isFastClick()) return;
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
            icon_new_chat_msg.setVisibility(View.GONE);
        });
        rl_container_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !hasJoined) {
                if (part_one != null && part_one.getVisibility() == View.GONE) {
                    part_one.setVisibility(View.VISIBLE);
                    handler.postDelayed(hidePartTask, 5000);

                }

            }


        });

        surface_view_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (hengping_beisu != null && hengping_beisu.getVisibility() == View.VISIBLE) {
                hengping_beisu.setVisibility(View.GONE);
                return;
            }

            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !hasJoined) {
                if (part_two != null && part_two.getVisibility() == View.GONE) {
                    part_two.setVisibility(View.VISIBLE);
                    handler.postDelayed(hidePartTask, 5000);
                }

            }


        });


        part_close.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.VISIBLE);
        });


        iv_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCourse(SerialCourseWatchActivity.this).getIs_collect()) {
                    uncollectCourse(SerialCourseWatchActivity.this);
                } else {
                    collectCourse(SerialCourseWatchActivity.this);
                }
            }
        });


        icon_back.setOnClickListener(v -> {
            finish();
        });


    }

    @OnClick({R.id.click_rtmp_orientation,
            R.id.click_rtmp_orientation_outside,
            R.id.click_rtmp_orientation_playback,
            R.id.live_chat_to_fullscreen,
            R.id.live_to_pause,
            R.id.live_to_pause_outside,
            R.id.live_to_pause_playback,
            R.id.iv_right_1,
            R.id.course_content,
            R.id.img_spread_part
    })
    public void clicks(View view) {

        switch (view.getId()) {


            case R.id.img_spread_part:

                part_close.setVisibility(View.VISIBLE);
                part_spread.setVisibility(View.GONE);


                break;
            case R.id.live_chat_to_fullscreen:


                toggleChatLayout(view);


                break;

            case R.id.iv_right_1:

                showCircleShareDialog(course);


                break;


            case R.id.live_to_pause:
            case R.id.live_to_pause_outside:

                pausePlayback();


                break;


            case R.id.live_to_pause_playback:

                onPlaybackClick();


                break;

            case R.id.click_rtmp_orientation:
            case R.id.click_rtmp_orientation_outside:
            case R.id.click_rtmp_orientation_playback:

                Analytics.onEvent("academy_livehouse_fuuscreen_2_4_0");

                if (chatMode == 1) {
                    toggleLiveOrientation();


                } else if (chatMode == 2) {
                    toggleOrientation();
                }


                break;


            case R.id.course_content:


                showCourseDialog();


                break;


        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (course != null) {
            HistorySerialCourseBean historySerialCourseBean = DbManager.getInstance().findSerialCourse(course.getId());
            if (historySerialCourseBean != null) {
                historySerialCourseBean.setCurrentPosition(currentPlayPosition);
                DbManager.getInstance().updateSerialCourse(historySerialCourseBean);
            }
        }
        if (notificationReceiver != null) {
            unregisterReceiver(notificationReceiver);
        }

        if (playType == 1) {
            if (livePlayer != null) {
                livePlayer.release();
                livePlayer = null;
            }

            if (opsClient != null) {
                opsClient.leave();
                opsClient = null;
            }

            if (mDanmakuView != null) {
                mDanmakuView.release();
                mDanmakuView = null;
            }
        }

        if (playType == 2) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            getVodPlayer().release();


            if (opsClient != null) {
                opsClient.leave();
                opsClient = null;
            }
        }
        cancelNotification();
        VssRtcManger.leaveRoom();
        VssRoomManger.leaveRoom();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (playType == 2) {
            if (timer != null) {
                timer.cancel();
            }
            getVodPlayer().stop();
            updatePlayIcon(true);
        }


        if (playType == 1) {

            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                mDanmakuView.pause();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();


        if (playType == 2) { // 回播
            com.socks.library.KLog.i("tag", "这里第一次进入 回播，或者切换回来了，走这里的逻辑 " + getVodPlayer().getState());
            if (getVodPlayer() != null && com.pelvador.player.Constants.State.STOP == getVodPlayer().getState()) {

                com.socks.library.KLog.i("tag", "如果是暂停，或者界面销毁状态进入，直接播放上次位置");
                onPlaybackClick();
            } else if (getVodPlayer() != null && com.pelvador.player.Constants.State.START == getVodPlayer().getState()) {
                startPlayback();
            }

        }

        if (playType == 1) { // 直播
            com.socks.library.KLog.i("tag", "这里第一次进入 直播，或者切换回来了，走这里的逻辑 " + createLivePlayer().getState());
            if (createLivePlayer() != null && createLivePlayer().resumeAble()) {
                com.socks.library.KLog.i("tag", "heare000");
                createLivePlayer().resume();
            } else {
                com.socks.library.KLog.i("tag", "heare111");
                createLivePlayer().start(liveRoomId, liveToken);
            }


            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                mDanmakuView.resume();
            }

        }


        cancelNotification();
    }


    @Override
    public void onStop() {
        super.onStop();

        if (playType == 2) {

            if (timer != null) {
                timer.cancel();
            }
            getVodPlayer().stop();
            updatePlayIcon(true);
        }


        if (playType == 1) {

            if (isDocVisible && livePlayer != null) {
                livePlayer.stop();
                isDocVisible = false;

                updatePlayIcon2(isDocVisible);
            }

        }


        if (playType == 2) {
            com.socks.library.KLog.i("tag", "当前是否点击了暂停按钮  " + pausedByUser + " 视频是否在播放 " + vodPlayer.isPlaying());
            if (!pausedByUser && !vodPlayer.isPlaying()) {
                vodPlayer.resume();
            }
        } else if (playType == 1) {
            if (!pausedByUser && livePlayer != null && !livePlayer.isPlaying()) {
                livePlayer.resume();
            }
        }


        showPlaybackNotification();
    }

    // 切换回播的横竖屏，返回切换后的方向
    private int toggleOrientation() {

        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 由竖屏--》横屏


            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


            com.socks.library.KLog.i("tag", "当前回播为横屏11 ");


            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getVodPlayer().setDrawMode(1);

            icon_true_gonggao.setVisibility(View.GONE);
            chatPart.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.GONE);

            rl_common_title.setVisibility(View.GONE);
            create_blog.setVisibility(View.GONE);
            beisu_ll.setVisibility(View.GONE);

            click_rtmp_orientation_playback.setImageResource(R.mipmap.live_to_solidscreen);


            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) rl_doc_container_playback_parent.getLayoutParams();
            parentParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(60.0F);
            parentParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback_parent.setLayoutParams(parentParams);


            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) rl_doc_container_playback.getLayoutParams();
            containerParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(60.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback.setLayoutParams(containerParams);



            RelativeLayout.LayoutParams playbackParams = (RelativeLayout.LayoutParams) part22_playback.getLayoutParams();
            playbackParams.height = ScreenUtils.getScreenHeight();
            playbackParams.width = ScreenUtils.getScreenWidth();
            part22_playback.setLayoutParams(playbackParams);

            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surface_view_22.getLayoutParams();
            surfaceParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            surfaceParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            surface_view_22.setLayoutParams(surfaceParams);

            if (!hasJoined) {
                com.socks.library.KLog.d("tag", new Object[]{"走任务"});

                handler.postDelayed(hidePartTask, 5000);
            }


        } else { // 由横屏--》竖屏

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            com.socks.library.KLog.i("tag", "当前回播为竖屏11");


            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getVodPlayer().setDrawMode(1);


            if (!TextUtils.isEmpty(course.getTip())) {
                icon_true_gonggao.setVisibility(View.VISIBLE);
            }
            chatPart.setVisibility(View.VISIBLE);
            if (!chapterList.isEmpty()) {
                part_close.setVisibility(View.VISIBLE);
            }
            create_blog.setVisibility(View.VISIBLE);
            part_spread.setVisibility(View.GONE);


            rl_common_title.setVisibility(View.VISIBLE);
            click_rtmp_orientation_playback.setImageResource(R.mipmap.live_to_fullscreen);


            RelativeLayout.LayoutParams parentParams = (RelativeLayout.LayoutParams) rl_doc_container_playback_parent.getLayoutParams();
            parentParams.height = SizeUtils.dp2px(210.0F);
            parentParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback_parent.setLayoutParams(parentParams);


            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) rl_doc_container_playback.getLayoutParams();
            containerParams.height = SizeUtils.dp2px(210.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            containerParams.gravity = Gravity.TOP;
            rl_doc_container_playback.setLayoutParams(containerParams);



            RelativeLayout.LayoutParams playbackParams = (RelativeLayout.LayoutParams) part22_playback.getLayoutParams();
            playbackParams.height = SizeUtils.dp2px(210.0F);
            playbackParams.width = ScreenUtils.getScreenWidth();
            part22_playback.setLayoutParams(playbackParams);

            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surface_view_22.getLayoutParams();
            surfaceParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            surfaceParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            surface_view_22.setLayoutParams(surfaceParams);


        }

        return getRequestedOrientation();
    }

    // 清空所有的聊天数据

    private void clearChatData() {
        if (chatInfoList != null) {
            chatInfoList.clear();

        }

        if (chatMessages != null) {
            chatMessages.clear();
        }

    }

    private void showPlaybackAfterDocClose() {
        hasJoined = false;

        com.socks.library.KLog.d("tag", new Object[]{"主持人关闭文档 "});

        docSurface = surface_view_22;


        if (rl_doc_container_playback != null && rl_doc_container_playback_parent != null) {
            rl_doc_container_playback.setVisibility(View.GONE);
            rl_doc_container_playback_parent.setVisibility(View.GONE);
        }


        if (part22_playback != null && surface_view_22 != null && part11_playback != null) {

            part22_playback.setVisibility(View.VISIBLE);
            surface_view_22.setVisibility(View.VISIBLE);

            part11_playback.setVisibility(View.GONE);
        }


        if (progressbar_22_playback != null) {
            progressbar_22_playback.setVisibility(View.VISIBLE);
        }


        startPlayback();


    }

    public static CourseBean setSerialCourse(SerialCourseWatchActivity activity, CourseBean course) {
        activity.course = course;
        return course;
    }

    private void showVideoAfterDocClose() {
        hasJoined = false;

        com.socks.library.KLog.d("tag", new Object[]{"主持人关闭文档 "});

        docSurface = surface_view_22;


        if (rl_doc_container_playback != null && rl_doc_container_playback_parent != null) {
            rl_doc_container_playback.setVisibility(View.GONE);
            rl_doc_container_playback_parent.setVisibility(View.GONE);
        }

        if (part22_playback != null && surface_view_22 != null && part11_playback != null) {

            part22_playback.setVisibility(View.VISIBLE);
            surface_view_22.setVisibility(View.VISIBLE);

            part11_playback.setVisibility(View.GONE);
        }


        if (progressbar_22_playback != null) {
            progressbar_22_playback.setVisibility(View.VISIBLE);
        }


    }

    public static boolean setChatVisible(SerialCourseWatchActivity activity, boolean value) {
        activity.isChatVisible = value;
        return value;
    }


}
