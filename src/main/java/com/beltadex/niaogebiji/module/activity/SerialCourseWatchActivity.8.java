package com.beltadex.niaogebiji.module.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.pelvador.business.common.Constants;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.core.base.common.dialog.ExchangeDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.db.DbManager;
import app.model.CollectEvent;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.CourseBean;
import app.chat.contract.ProductBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.module.chat.VssChatManger;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;

public class SerialCourseWatchActivity extends BaseActivity {
    public static final String NOTICATION_PLAY_ACTION = "notication_play";

    public boolean isFirstBuy;
    public CourseBean course;
    public FeatherProductBean.Productean selectedProduct;
    public Context context;
    public int[] drawModes = {Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue(),
            Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue(), Constants.DrawMode.kPelvaDorDrawModeNone.getValue()};
    public int drawMode = Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue();   //窗口模式
    public VHLivePlayer livePlayer;
    public String chatStatus = "same";
    public int chatMode = -1; //1直播聊天室，2录播聊天室
    public float seekProgress;


    public TextView buyButton;
    public Timer timer;
    public List<BeiSuBean> beiSuList = new ArrayList<>();

    public int playType;  //1,直播模式,2，录播模式

    public List<ProductBean> chapterList = new ArrayList<>();
    public String currentChapterId = "0";

    public List<SerialCourseAllBean.SerialCourseBean> courseList2 = new ArrayList<>();
    public String currentPosition = "00:00:00";
    public String courseId2;
    public String playbackUrl;
    public boolean isLiveStarted;

    public boolean isChatLoaded = false; // 是否加载历史聊天记录

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
        }
    };

    @BindView(R.id.live_chat_to_fullscreen)
    public LinearLayout live_chat_to_fullscreen;
    @BindView(R.id.live_chat_to_fullscreen_img)
    public ImageView live_chat_to_fullscreen_img;

    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.live_dynamic)
    public LottieAnimationView live_dynamic;
    @BindView(R.id.rl_container_22)
    public RelativeLayout rl_container_22;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    //聊天业务
    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;
    @BindView(R.id.iv_love)
    public ImageView iv_love;

    @BindView(R.id.rl_live)
    public LinearLayout rl_live;
    @BindView(R.id.rl_playback)
    public LinearLayout rl_playback;
    @BindView(R.id.icon_true_gonggao)
    public ImageView icon_true_gonggao;
    @BindView(R.id.rl_common_title)
    public RelativeLayout rl_common_title;
    @BindView(R.id.create_blog)
    public ImageView create_blog;
    @BindView(R.id.oldguide)
    public RelativeLayout oldguide;

    public RelativeLayout liveContainer;
    public LinearLayout docContainer;
    public RelativeLayout docContainerLayout;  //播放器视图的父容器
    public ImageView fullscreenIcon;
    public ImageView orientationIcon;
    public LinearLayout chatPart;
    @BindView(R.id.part11)
    public RelativeLayout part11;
    @BindView(R.id.part22)
    public RelativeLayout part22;
    @BindView(R.id.part_close)
    public RelativeLayout part_close;
    @BindView(R.id.part_spread)
    public RelativeLayout part_spread;


    public class ConnectStateListener implements IVssCallBackLister {

        public ConnectStateListener() {
        }

        @Override
        public void onError(int i, String s) {
            com.socks.library.KLog.i("tag", "onError    " + s);
        }

        @Override
        public void onStateChanged(ConnectServer.State status, int i) {
            //状态改变
            switch (status) {
                case STATE_CONNECTED:
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接成功");
                    break;
                case STATE_DISCONNECT:
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接失败");
                    break;
            }
        }
    }


    public VHVideoPlayerView videoPlayerView;
    public VHOPS opsClient;


    @Override
    public void initData() {
        //注册收到通知停止播放通知监听
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notication_delete");
        intentFilter.addAction(NOTICATION_PLAY_ACTION);
        registerReceiver(notificationReceiver, intentFilter);
        //老的引导点击
        oldguide.setOnClickListener(v -> {
            oldguide.setVisibility(View.GONE);
            com.blankj.utilcode.util.SPUtils.getInstance().b("isFirstWatchGuide", false);
        });

        initSpeedPop();
        initColorSpeedList();
        initHengpingSpeedPop();
        initHengpingSpeedList();

        showLoading();

        if (getIntent().getExtras() != null) {
            course = (CourseBean) getIntent().getExtras().getSerializable("courseDetaiBean");
            isFirstBuy = getIntent().getBooleanExtra("isFirstBuy", false);
            bindCourseInfo();
        }
        courseId2 = getIntent().getStringExtra("course_id");

        initRefreshLayout();
        initCourseList();
        initHeader();
        initViewPager();
        initPlayerView();
        initChatList();
        initWatchData();


        liveContainer = findViewById(R.id.rl_container);

        docContainer = findViewById(R.id.rl_doc_container);
        fullscreenIcon = findViewById(R.id.live_to_pause);
        orientationIcon = findViewById(R.id.click_rtmp_orientation);
        chatPart = findViewById(R.id.chat_part);

        initViewClickEvent();
        initProductList();
        initRoomData();
        initListeners();
    }

    private void toggleChatLayout(View v) {
        if (chatMode == 1) {
            if ("live_chat_to_fullscreen".equals(v.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_small");
                rl_live.setVisibility(View.GONE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_small);
            } else if ("live_chat_to_small".equals(v.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
                rl_live.setVisibility(View.VISIBLE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_full);
            }
        } else if (chatMode == 2) {
            if ("live_chat_to_fullscreen".equals(v.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_small");
                rl_playback.setVisibility(View.GONE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_small);
            } else if ("live_chat_to_small".equals(v.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
                rl_playback.setVisibility(View.VISIBLE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_full);
            }
        }
    }

    public void startLiveAnimation() {
        live_dynamic.setImageAssetsFolder("images");
        live_dynamic.setAnimation("images/live.json");
        live_dynamic.loop(true);
        live_dynamic.playAnimation();
    }

    public void stopLiveAnimation() {
        if (live_dynamic != null) {
            live_dynamic.cancelAnimation();
        }
    }

    private void loadChatOnce(int actId) {
        if (isChatLoaded) return;
        isChatLoaded = true;
        loadChatHistory();
    }

    private void loadChatHistory() {
        VssChatManger.getInstance().chatLists("", "", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> responseChatInfos) {
                if (responseChatInfos == null || responseChatInfos.size() == 0) {
                    return;
                }
                List<ChatMessage> list = new ArrayList<>();
                for (int i = 0; i < responseChatInfos.size(); i++) {
                    if (responseChatInfos.get(i) == null) {
                        return;
                    } else {
                        list.add(ChatMessage.getChatData(responseChatInfos.get(i)));
                    }
                }
                Collections.reverse(list);
                setChatHistory(list);
                if (!list.isEmpty() && lv_chat != null) {
                    lv_chat.scrollToPosition(list.size() - 1);
                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                com.socks.library.KLog.i("tag", "聊天信息  eventCode" + eventCode + " msg" + msg);
            }
        });
    }

    public VHLivePlayer createLivePlayer() {
        if (docContainerLayout == null) {
            docContainerLayout = liveContainer;
        }
        videoPlayerView = new VHVideoPlayerView(context);
        videoPlayerView.setDrawMode(1);
        docContainerLayout.addView(videoPlayerView);

        livePlayer = new VHLivePlayer.Builder()
                .videoPlayer(videoPlayerView)
                .listener(new PlayerEventListener())
                .build();
        return livePlayer;
    }

    private void onDocumentClosed() {
        hasJoined = false;
        com.socks.library.KLog.d("tag", "主持人关闭文档");
        if (docContainer != null && part11 != null&&part22!=null&&rl_container_22!=null) {
            docContainer.setVisibility(View.GONE);
            part11.setVisibility(View.GONE);
            part22.setVisibility(View.VISIBLE);
            rl_container_22.setVisibility(View.VISIBLE);
        }
        docContainerLayout = rl_container_22;
        if (createLivePlayer().resumeAble()) {
            createLivePlayer().resume();
        } else {
            createLivePlayer().start(liveRoomId, liveToken);
        }
    }


    private void checkPayment() {
        if (selectedProduct != null) {
            String feather1 = selectedProduct.getPoint(); //要消耗的金币数
            if (AppUtils.getUserInfo() == null) return;
            String feather2 = AppUtils.getUserInfo().getPoint(); //我的金币数
            com.socks.library.KLog.d("tag", "我的金币数为 " + feather2);
            if (!TextUtils.isEmpty(feather1) && !TextUtils.isEmpty(feather2)) {
                long a = Long.parseLong(feather1);
                long b = Long.parseLong(feather2);
                if (a > b) {
                    showInsufficientFeatherDialog();
                    return;
                }
            }
            if (selectedProduct != null) {
                if ("2".equals(selectedProduct.getCat()) || "4".equals(selectedProduct.getCat())) {
                    showOptionsDialog();
                    return;
                }
            }
            exchangeProduct((ExchangeDialog.OnExchangeListener) null);
        }
    }


    /**
     * 收藏课程
     */
    private void collectCourse() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", "" + courseId2);

        String params = ApiClient.buildParams(map);
        ApiClient.getService().collectCourse(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showCenterToast("收藏成功", "请在我的-我的课程中查看");
                        iv_love.setImageResource(R.mipmap.icon_news_love_2);
                        course.setIs_collect(true);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(true));
                    }

                    @Override
                    public void showToast(String msg) {

                    }


                });

    }

    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }


    public int swtichDrawMode() {
        drawMode = drawModes[0];
        createLivePlayer().setDrawMode(drawMode);
        createLivePlayer().setDPI(chatStatus);
        return drawMode;
    }


    public int toggleOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            com.socks.library.KLog.i("tag", "当前为直播横屏11");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            icon_true_gonggao.setVisibility(View.GONE);

            chatPart.setVisibility(View.GONE);

            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.GONE);

            rl_common_title.setVisibility(View.GONE);

            create_blog.setVisibility(View.GONE);

            orientationIcon.setImageResource(R.mipmap.live_to_solidscreen);
            //直播视频横屏的由竖屏 调整为 现在的横屏
            LinearLayout.LayoutParams docContainerLp = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            docContainerLp.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() - SizeUtils.dp2px(60);
            docContainerLp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            docContainerLp.gravity = Gravity.CENTER;  //设置为居中
            docContainer.setLayoutParams(docContainerLp);

            RelativeLayout.LayoutParams rl_container_22Lp = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            rl_container_22Lp.height = com.blankj.utilcode.util.ScreenUtils.getScreenHeight();
            rl_container_22Lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            rl_container_22.setLayoutParams(rl_container_22Lp);


            //进来如果没有加入直播，则走5秒后隐藏任务
            if (!hasJoined) {
                com.socks.library.KLog.d("tag", "走任务");
                handler.postDelayed(hidePartTask, 5 * 1000);
            }

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            com.socks.library.KLog.d("tag", "当前直播为竖屏11");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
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
            orientationIcon.setImageResource(R.mipmap.live_to_fullscreen);
            LinearLayout.LayoutParams docContainerLp = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            docContainerLp.height = SizeUtils.dp2px(210);
            double a = (docContainerLp.height * 1.0) / seekProgress;
            double b = a;
            docContainerLp.width = (int) b;
            docContainerLp.gravity = Gravity.TOP;
            docContainer.setLayoutParams(docContainerLp);

            RelativeLayout.LayoutParams rl_container_22Lp = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            rl_container_22Lp.height = SizeUtils.dp2px(210);
            rl_container_22Lp.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
            rl_container_22Lp.addRule(RelativeLayout.BELOW, R.id.part_one);
            rl_container_22.setLayoutParams(rl_container_22Lp);
        }
        int type = getRequestedOrientation();
        return type;
    }

    public void pausePlayback() {
        if (playType == 2) {
            if (timer != null) {
                timer.cancel();
            }
            getVodPlayer().stop();
            updatePlayIcon(true);
        }
        if (playType == 1 && isDocVisible) {
            if (livePlayer != null) {
                livePlayer.stop();
                isDocVisible = false;
                updatePlayIcon2(isDocVisible);
            }
        }
    }

    public void onPlaybackClick() {
        if (getVodPlayer() == null) return;
        if (getVodPlayer().isPlaying()) {
            com.socks.library.KLog.i("tag", "回播点击 暂停 按钮");
            pausedByUser = true;
            pausePlayback();
        } else {
            if (getVodPlayer().getState() == com.pelvador.player.Constants.State.END) {//播放器结束播放，重置播放位置为0
                getVodPlayer().seekto(0);
                opsClient.seekTo(0);
            }
            pausedByUser = false;
            startPlayback();
            com.socks.library.KLog.i("tag", "录播点击 播放 按钮");
        }
    }

    public void onLivePlayClick() {

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("没有网络连接");
            return;
        }
        if (isDocVisible) {
            com.socks.library.KLog.i("tag", " 直播按钮 点击暂停 事件 ");
            stopLive();
            pausedByUser = true;
        } else { //播放
            com.socks.library.KLog.i("tag", " 直播按钮 点击播放 事件 ");
            if (NetworkUtils.isMobileData()) {
                AppUtils.showToast("当前正在使用移动网络，请注意网络使用情况");
            }
            pausedByUser = false;
            if (createLivePlayer().resumeAble()) {
                createLivePlayer().resume();
            } else {
                createLivePlayer().start(liveRoomId, liveToken);
            }
        }
    }

    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }


    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }


    public void startPlayback() {
        if (NetworkUtils.isMobileData()) {
            AppUtils.showToast("当前正在使用移动网络，请注意网络使用情况");
        }

        getVodPlayer().setDrawMode(1);
        updatePlayIcon(false);

        if (getVodPlayer().getState() == com.pelvador.player.Constants.State.START) {
            getVodPlayer().resume();
            startProgressTimer();
        } else if (getVodPlayer().getState() == com.pelvador.player.Constants.State.END) { //播放器播放结束，在次重新开始播放，则播放位置为0
            getVodPlayer().seekto(0);
            opsClient.seekTo(0);
        } else if (getVodPlayer().getState() == com.pelvador.player.Constants.State.STOP) { //之前的播放器状态为暂停
            getVodPlayer().resume();
            startProgressTimer();
        } else {
            com.socks.library.KLog.i("tag", "start 刚开始播放中....");
            getVodPlayer().start();
            HistorySerialCourseBean historyCourse = DbManager.getInstance().findSerialCourse(course.getId());
            if (null != historyCourse && historyCourse.getCurrentPosition() != 0) {
                getVodPlayer().seekto(historyCourse.getCurrentPosition());
                if (opsClient != null) {
                    opsClient.seekTo(historyCourse.getCurrentPosition());  //调整到上次播放位置
                }
                com.socks.library.KLog.i("tag", "start getCurrentPosition.... " + historyCourse.getCurrentPosition());
            } else {
                getVodPlayer().start();  //初次开始播放
            }
        }
    }


    public void stopLive() {
        if (isDocVisible) {
            if (livePlayer != null) {
                livePlayer.stop();
                isDocVisible = false;
                updatePlayIcon2(isDocVisible);
            }
        }
    }


    public String liveToken;
    public String liveRoomId;


    public boolean isDocVisible = false;

    public static class TextHolder {
        public TextView text;
    }

    public boolean pausedByUser;


    public boolean hasJoined = false;
}
