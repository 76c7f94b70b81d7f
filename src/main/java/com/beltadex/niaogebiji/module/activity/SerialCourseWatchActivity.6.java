package com.beltadex.niaogebiji.module.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.chat.contract.PlayParam;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;

/**
 * 连载课 观看页面 和 视频播放页面
 */
public class SerialCourseWatchActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.lv_chat)
    RecyclerView lv_chat;
    @BindView(R.id.sv_danmaku)
    DanmuView mDanmakuView;
    @BindView(R.id.chat_view)
    LinearLayout chat_view;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.checkbox_tanmu)
    CheckBox checkbox_tanmu;
    @BindView(R.id.part_close)
    RelativeLayout part_close;
    @BindView(R.id.recycler_course_note)
    RecyclerView recycler_course_note;
    @BindView(R.id.live_part)
    LinearLayout live_part;
    @BindView(R.id.playback_part)
    LinearLayout playback_part;
    @BindView(R.id.ask_icon)
    ImageView ask_icon;
    @BindView(R.id.ask_ll)
    LinearLayout ask_ll;
    @BindView(R.id.live_chat_to_fullscreen)
    LinearLayout live_chat_to_fullscreen;
    @BindView(R.id.tanmu_icon)
    ImageView tanmu_icon;
    @BindView(R.id.tanmu_ll)
    LinearLayout tanmu_ll;
    @BindView(R.id.icon_new_chat_msg)
    ImageView icon_new_chat_msg;

    private List<BeiSuBean> beiSuList = new ArrayList<>();
    private int chatPage = 1;

    private PlayParam chatManager;
    private long watchTime;
    private long currentPlayPosition = 0;
    private String currentPosition = "00:00:00";


    /***-----直播---***/
    private VHLivePlayer livePlayer; //播放器

    /**
     * 直播间接口事件监听
     */
    class ConnectStateListener implements IVssCallBackLister {

        /**
         * 连接状态改变监听
         */
        @Override
        public void onStateChanged(ConnectServer.State state, int i) {
            switch (state) {
                case STATE_CONNECTED://连接成功
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接成功");
                    break;
                case STATE_DISCONNECT://连接失败
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接失败");
                    break;
                default:
                    break;
            }
        }

        /**
         * 错误监听
         */
        @Override
        public void onError(int i, String msg) {
            com.socks.library.KLog.i("tag", "onError    " + msg);
        }
    }

    private List<MulChatBean> chatMessages = new ArrayList<>();


    private void initClickListeners() {
        ask_ll.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if ("no_ask".equals(v.getTag()) || TextUtils.isEmpty((CharSequence) v.getTag())) {
                v.setTag("yes_ask");
                ask_icon.setImageResource(R.mipmap.icon_login_cb);
                chatPage = 2;
            } else if ("yes_ask".equals(v.getTag())) {
                v.setTag("no_ask");
                ask_icon.setImageResource(R.mipmap.icon_login_cb_false);
                chatPage = 1;
            }
        });
        tanmu_ll.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                if ("no_tanmu".equals(v.getTag()) || TextUtils.isEmpty((CharSequence) v.getTag())) {
                    v.setTag("yes_tanmu");
                    tanmu_icon.setImageResource(R.mipmap.icon_login_cb);
                   mDanmakuView.show();
                    com.socks.library.KLog.i("tag", "弹幕开启");

                } else if ("yes_tanmu".equals(v.getTag())) {
                    v.setTag("no_tanmu");
                    tanmu_icon.setImageResource(R.mipmap.icon_login_cb_false);
                    if (mDanmakuView.isShown()) {
                        mDanmakuView.hide();
                    }
                }
            } else {
                com.socks.library.KLog.i("tag", "弹幕没有准备好");
            }

        });
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chatPage = 2;
            } else {
                chatPage = 1;
            }
        });

        checkbox_tanmu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                if (isChecked) {
                    mDanmakuView.show();
                } else {
                    if (mDanmakuView.isShown()) {
                        mDanmakuView.hide();
                    }
                }
            } else {
                com.socks.library.KLog.i("tag", "弹幕没有准备好");
            }
        });
    }

    /**
     * 聊天列表适配器
     */
    private ChatAdapter chatAdapter;
    private LinearLayoutManager chatLayoutManager;

    private void initChatList() {

        chatLayoutManager = new LinearLayoutManager(this);
        chatLayoutManager.setOrientation(RecyclerView.VERTICAL);
        lv_chat.setLayoutManager(chatLayoutManager);
        chatAdapter = new ChatAdapter(chatMessages);
        lv_chat.setAdapter(chatAdapter);
        lv_chat.setNestedScrollingEnabled(true);
        lv_chat.setHasFixedSize(true);
        lv_chat.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void a(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    if (icon_new_chat_msg != null && icon_new_chat_msg.getVisibility() == View.VISIBLE) {
                        icon_new_chat_msg.setVisibility(View.GONE);
                    }
                    atBottom = true;
                } else {
                    atBottom = false;
                }
            }
        });
    }

    private List<CircleMultiBean> cachedNoteList = new ArrayList<>();//课程笔记
    private int notePage = 1;
    public RecyclerViewNoBugLinearLayoutManager noBugLayoutManager;
    private void initNoteListeners() {
        recycler_course_note.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void a(RecyclerView recyclerView, int newState) {
                super.a(recyclerView, newState);
            }

            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    AppUtils.onListScrolled(layoutManager);

                }
            }
        });
        recommendAdapter.setOnLoadMoreListener(() -> {
            notePage++;
            loadNotePage();
        }, recycler_course_note);
    }
    private CircleRecommentAdapterNewV3 recommendAdapter;
    private void initNoteRecycler() {
        noBugLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        noBugLayoutManager.l(RecyclerView.VERTICAL);
        recycler_course_note.setLayoutManager(noBugLayoutManager);
        recommendAdapter = new CircleRecommentAdapterNewV3(cachedNoteList);
        recycler_course_note.setAdapter(recommendAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_course_note.setNestedScrollingEnabled(true);
        recycler_course_note.setHasFixedSize(true);
        initNoteListeners();
    }


    private void initWatchData() {

        //-----------------------------------------------------------------------

        context = this;
        chatManager = (PlayParam) getIntent().getSerializableExtra("param");

        //播放类型 1 直播
        playType = getIntent().getIntExtra("type", 1);

        String id = Build.BOARD + Build.DEVICE + Build.SERIAL;
        String name = Build.BRAND + "手机用户";
        int type;
        if (playType == 1) {
            live_part.setVisibility(View.VISIBLE);
            playback_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.VISIBLE);
            part_close.setVisibility(View.VISIBLE);
            type = 1;

        } else {
            playback_part.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            type = 4;
        }

        refreshOnlineNum(0);
        //调用初始化接口
        Log.e("tag", "直播间id " + chatManager.watchId);

        PelvadorSDK.initWatch(chatManager.watchId, id, name, chatManager.key, type, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String groupId, WebinarInfo webinarInfo) {
                chatManager.webinar_id = webinarInfo.webinar_id;

                if (webinarInfo.filters != null && webinarInfo.filters.size() > 0) {
                    chatManager.filters.clear();
                    chatManager.filters.addAll(webinarInfo.filters);
                }

                if (!TextUtils.isEmpty(webinarInfo.vss_room_id) && !TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                    chatManager.vssRoomId = webinarInfo.vss_room_id;
                    chatManager.vssToken = webinarInfo.vss_token;
                    chatManager.join_id = webinarInfo.join_id;
                }
                if (currentIndex == 1) {

                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content)) {
                        chatManager.noticeContent = webinarInfo.notice.content;

                    }
                    com.socks.library.KLog.i("tag", "个人是否被禁言 " + webinarInfo.chatforbid);

                    //个人禁言状态
                    if (webinarInfo.chatforbid) {
                        //禁言中
                        text_chat_content.setText("禁言中");
                        speakStatus = "1";
                        isPlaying = true;
                    }

                    //公告内容
                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content)) {
                        chatManager.noticeContent = webinarInfo.notice.content;

                    }

                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        VssRoomManger.getInstance().enterRoom(chatManager.vssToken, chatManager.vssRoomId, new CallBack<ResponseRoomInfo>() {
                            @Override
                            public void onSuccess(ResponseRoomInfo result) {
                                com.socks.library.KLog.i("tag", "result " + result);
                                hideLoading();
                                if (!PelvadorSDK.isLogin()) {
                                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                                    hideLoading();

                                }

                                if (result.getStatus() == 1) {
                                    portraitLocked = true;

                                } else {
                                    portraitLocked = false;

                                    if (result.getStatus() == 2 && !TextUtils.isEmpty(result.getRecord_id())) {
                                        com.socks.library.KLog.d("tag", new Object[]{"当前是视频回放，还没开始直播"});
                                        return;
                                    }
                                    com.socks.library.KLog.d("tag", new Object[]{"还没开始直播"});
                                }

                                VssRoomManger.getInstance().setVssMessageLister(new ChatMessageListener(), "service_all");
                                VssRoomManger.getInstance().setVssCallBackLister(new ConnectStateListener());

                                liveUrl = result.getRoom_id();

                                playbackUrl = result.getPaas_access_token();

                                new Handler(Looper.getMainLooper()).post(() -> {
                                    vhOps = new VHOPS(context.getApplicationContext(), result.getChannel_id(), result.getRoom_id(), accessToken);

                                    vhOps.setListener(opsListener);
                                    vhOps.join();
                                });
                                onRoomEntered();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {

                                com.socks.library.KLog.i("tag", "msg  " + msg);
                                portraitLocked = false;

                                com.socks.library.KLog.i("tag", "错误信息 " + errorCode + "  s " + msg);
                                if (10047 == errorCode) {
                                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                                } else {
                                    AppUtils.showToast(msg);

                                }

                            }
                        });
                    }
                } else if (currentIndex == 2) {
                    com.socks.library.KLog.i("tag", "录播");
                    live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");

                    initPlayback();

                }

            }

            /**
             * 初始化失败处理
             */
            @Override
            public void onError(int errorCode, String msg) {
                com.socks.library.KLog.i("tag", "errorCode " + errorCode + " errorMsg" + msg);

                Toast.makeText(SerialCourseWatchActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    public static class ChatQuestionHolder {
        public ImageView icon;
        public TextView name;
        public TextView subtitle;
        public TextView content;
        public LinearLayout container;
        //回复的
        public ImageView answerAvatar;
        public TextView answerName;
        public TextView answerTime;
        public TextView answerContent;
    }


    /**
     * 适配器
     */
    public class BeiSuAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public BeiSuAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean item) {
            TextView one_x = helper.getView(R.id.one_x);
            one_x.setText(item.getName() + " X");
            if (item.isSelect()) {
                one_x.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                one_x.setBackground(null);

            }
        }
    }

    public class SpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public SpeedAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean item) {
            TextView one_x = helper.getView(R.id.one_x);
            one_x.setText(item.getName() + " X");
            if (item.isSelect()) {
                one_x.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                one_x.setBackground(null);

            }
        }
    }

    /****************弹幕*****************/
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser docHelper;

    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(1, 5);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        mDanmakuView.hide();
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, new float[]{3.0f})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            docHelper = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
                @Override
                public IDanmakus parse() {
                    return new master.flame.danmaku.danmaku.model.android.Danmakus();
                }
            };
            mDanmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmakus) {

                }

                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmu) {

                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                }

            });
            mDanmakuView.prepare(docHelper, danmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

}
