package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.adapter.SerialCourseWatchAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.beltadex.niaogebiji.module.event.CourseChangedEvent;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.PlayParam;
import app.chat.contract.ProductBean;
import com.beltadex.niaogebiji.module.live.TimeFormatter;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvador.message.ChatServer;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.ops.VHOPS;
import com.pelvador.vod.VHVodPlayer;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

public class SerialCourseWatchActivity extends BaseActivity {

    @BindView(R.id.beisu_recyler)
    public RecyclerView beisu_recyler;
    @BindView(R.id.beisu)
    public TextView beisu;
    @BindView(R.id.beisu_ll)
    public LinearLayout beisu_ll;
    public BeiSuAdapter beiSuAdapter;
    public LinearLayoutManager noteLayoutManager;
    @BindView(R.id.hengping_beisu)
    public LinearLayout hengping_beisu;
    @BindView(R.id.beisu_recyler_hengping)
    public RecyclerView beisu_recyler_hengping;
    public GridLayoutManager beisuGridLayoutManager;
    public SpeedAdapter beisuAdapter;

    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public LinearLayoutManager courseLayoutManager;
    public SerialCourseWatchAdapter courseAdapter;
    public List<SerialCourseAllBean.SerialCourseBean> courseList2 = new ArrayList<>();

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public ExchageDetailBean exchangeDetail;

    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.rl_live)
    public LinearLayout rl_live;
    @BindView(R.id.live_part)
    public LinearLayout live_part;
    @BindView(R.id.part22)
    public RelativeLayout part22;
    @BindView(R.id.rl_playback)
    public LinearLayout rl_playback;
    @BindView(R.id.part22_playback)
    public RelativeLayout part22_playback;

    public PlayParam chatManager;
    public String liveRoomId;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public List<ProductBean> chapterList = new ArrayList<>();
    public CircleRecommentAdapterNewV3 recommendAdapter;
    public List<BeiSuBean> beisuHengpingList = new ArrayList<>(); //横屏倍速集合
    public int currentPage = 1;
    public FeatherProductBean featherProduct;
    // 直播播放组件
    public VHOPS opsClient;
    public VHVodPlayer vodPlayer;

    public long watchTime;
    public Timer timer;
    public float playbackSpeed;
    public boolean isPlaying;
    // 聊天记录分页参数
    public int chatOffset = 0;    // 分页加载偏移量
    public int chatPageSize = 5;  // 每页聊天记录大小
    public List<FeatherProductBean.Productean> productList;
    public FeatherProductBean.Productean selectedProduct;

    public static FeatherProductBean getFeatherProduct(SerialCourseWatchActivity activity) {
        return activity.featherProduct;
    }

    public static ExchageDetailBean getExchangeDetail(SerialCourseWatchActivity activity) {
        return activity.exchangeDetail;
    }

    public static List getProductList(SerialCourseWatchActivity activity) {
        return activity.productList;
    }

    public static void callShowProductSheet(SerialCourseWatchActivity activity) {
        activity.showProductSheet();
    }

    public static FeatherProductBean.Productean getSelectedProduct(SerialCourseWatchActivity activity) {
        return activity.selectedProduct;
    }

    public static void callOnExchangeSuccess(SerialCourseWatchActivity activity) {
        activity.onExchangeSuccess();
    }

    public static void callCollectCourse(SerialCourseWatchActivity activity) {
        activity.collectCourse();
    }

    public static void callRefreshLiveState(SerialCourseWatchActivity activity) {
        activity.refreshLiveState();
    }

    public static void callCancelCollect(SerialCourseWatchActivity activity) {
        activity.cancelCollect();
    }

    private void enterVssRoom() {
        VssRoomManger.getInstance().enterRoom(chatManager.vssToken, chatManager.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo info) {
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(info.getThird_party_user_id());
                }
                setVhOps(SerialCourseWatchActivity.this, new VHOPS(getHostContext(SerialCourseWatchActivity.this).getApplicationContext(), info.getRecord_id(), null));
                getVhOps(SerialCourseWatchActivity.this).setListener(getPlayerListener(SerialCourseWatchActivity.this));
                getVhOps(SerialCourseWatchActivity.this).join();
                getPlayerInstance(SerialCourseWatchActivity.this).init(info.getRecord_id(), info.getPaas_access_token());
                setChatOffset(SerialCourseWatchActivity.this, 0);
                setTotalTimeText(SerialCourseWatchActivity.this, getDurationText(SerialCourseWatchActivity.this));
                startProgressTimer(SerialCourseWatchActivity.this);
                // 切换为回放布局
                if (rl_live != null && rl_playback != null && part22_playback != null) {
                    rl_live.setVisibility(View.GONE);
                    rl_playback.setVisibility(View.VISIBLE);
                    part22_playback.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                AppUtils.showCenterToast("错误码 " + code, " 错误信息 " + msg);
                com.socks.library.KLog.i("tag", "eventCode " + code + "  msg " + msg);
                finish();
            }
        });
    }

    private void initRoomData() {
        loadRoomInfo();
    }

    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            com.socks.library.KLog.i("tag", "进行列表全部刷新 -- 闪一下别强退好");
            recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.getData().size());
            chapterList.clear();
            currentPage = 1;
            loadCourses();
        });
    }

    private void initCourseList() {
        courseLayoutManager = new LinearLayoutManager(this);
        courseLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(courseLayoutManager);
        courseAdapter = new SerialCourseWatchAdapter(courseList2);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // 子控件点击处理
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            if (AppUtils.isFastClick()) return;
        });

        courseAdapter.setOnCourseClickListener(cellBean -> {
            if (cellBean != null) {
                com.socks.library.KLog.i("tag", "正在点击的 课程是 " + cellBean.getId());
            }
            recordHistory(cellBean);
            // 发送一个空事件通知切课
            EventBus.getDefault().post(new CourseChangedEvent());
            // 切课：使用所点课程的 room_id 重新加载
            if (!TextUtils.isEmpty(cellBean.getRoom_id())) {
                chatManager.watchId = cellBean.getRoom_id();
                showVideoAfterDocClose();
                // 停止计时器并释放
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                getDanmakuManager().release();
                // 彻底离开上一房间并清空引用
                if (opsClient != null) {
                    opsClient.leave();
                    opsClient = null;
                }
                vodPlayer = null;
                // 使用新的 room_id 重新初始化会话
                initWatchSession();
            }
        });
    }

    private void initSpeedList() {
        beisuGridLayoutManager = new GridLayoutManager(this, 4);
        beisu_recyler.setLayoutManager(beisuGridLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) beisu_recyler.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        beisuAdapter = new SpeedAdapter(beiSuList);
        beisu_recyler.setAdapter(beisuAdapter);
        beisu_recyler.setNestedScrollingEnabled(false);
        beisu_recyler.setHasFixedSize(true);
        beisu_recyler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(12.0F)));
        beisuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter bsAdapter, View view, int position) {
                for (int i = 0; i < getSpeedAdapter(SerialCourseWatchActivity.this).getData().size(); i++) {
                    getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(i).setSelect(false);
                }
                getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).setSelect(true);
                getSpeedAdapter(SerialCourseWatchActivity.this).notifyDataSetChanged();
                getVodPlayer(SerialCourseWatchActivity.this).setSpeed(Float.parseFloat(getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                setSpeedRatio(SerialCourseWatchActivity.this, Float.parseFloat(getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                com.socks.library.KLog.i("tag", "当前倍数是 " + getSpeedRatio(SerialCourseWatchActivity.this));
                if (1.0 == getSpeedRatio(SerialCourseWatchActivity.this)) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(getSpeedRatio(SerialCourseWatchActivity.this) + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }
                if (hengping_beisu != null && beisu_ll != null) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initHengpingSpeedList() {
        noteLayoutManager = new LinearLayoutManager(this);
        beisu_recyler_hengping.setLayoutManager(noteLayoutManager);
        SimpleItemAnimator itemAnimator1 = (SimpleItemAnimator) beisu_recyler_hengping.getItemAnimator();
        itemAnimator1.setSupportsChangeAnimations(false);
        beiSuAdapter = new BeiSuAdapter(beisuHengpingList);
        beisu_recyler_hengping.setAdapter(beiSuAdapter);
        beisu_recyler_hengping.setNestedScrollingEnabled(false);
        beisu_recyler_hengping.setHasFixedSize(true);
        beiSuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter bsAdapter, View view, int position) {
                for (int i = 0; i < getBeiSuAdapter(SerialCourseWatchActivity.this).getData().size(); i++) {
                    getBeiSuAdapter(SerialCourseWatchActivity.this).getData().get(i).setSelect(false);
                }
                getBeiSuAdapter(SerialCourseWatchActivity.this).getData().get(position).setSelect(true);
                getBeiSuAdapter(SerialCourseWatchActivity.this).notifyDataSetChanged();
                getVodPlayer(SerialCourseWatchActivity.this).setSpeed(Float.parseFloat(getBeiSuAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                setSpeedRatio(SerialCourseWatchActivity.this, Float.parseFloat(getBeiSuAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                com.socks.library.KLog.i("tag", "当前倍数是 " + getSpeedRatio(SerialCourseWatchActivity.this));
                if (1.0 == getSpeedRatio(SerialCourseWatchActivity.this)) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(getSpeedRatio(SerialCourseWatchActivity.this) + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }
                if (hengping_beisu != null && beisu_ll != null) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initLiveRoom() {
        com.socks.library.KLog.i("tag", "房间初始化中");
        if (isFinishing()) {
            return;
        }
        resetChatState();
        initChatServer();
        applyLiveLayout();
        // 切换为直播布局
        if (rl_live != null && live_part != null && part22 != null && rl_playback != null) {
            rl_live.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.VISIBLE);
            part22.setVisibility(View.VISIBLE);
            rl_playback.setVisibility(View.GONE);
        }
        loadLiveMessages();
        showNoticeContent(chatManager.noticeContent);
    }

    private void loadChatHistory() {
        loadCommentHistory(chatManager.watchId, chatPageSize, chatOffset, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatDatas) {
                // 请求成功，更新UI
                onChatRecordLoaded(SerialCourseWatchActivity.this);
                setReplaying(SerialCourseWatchActivity.this, false);
                List<ChatMessage> chatMessages = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : chatDatas) {
                    chatMessages.add(ChatMessage.getChatData(chatInfo));
                }
                setChatHistory(chatMessages);
            }

            @Override
            public void onFailed(int code, String msg) {
                setReplaying(SerialCourseWatchActivity.this, false);
            }
        });
    }

    public class BeiSuAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public BeiSuAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean item) {
            TextView oneX = helper.getView(R.id.one_x);
            oneX.setText(item.getName() + " X");
            if (item.isSelect()) {
                oneX.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                oneX.setBackground(null);
            }
        }
    }

    public class SpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public SpeedAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu, data);
        }

        @Override
        public void convert(BaseViewHolder helper, BeiSuBean item) {
            TextView oneX = helper.getView(R.id.one_x);
            oneX.setText(item.getName() + " X");
            if (item.isSelect()) {
                oneX.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                oneX.setBackground(null);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupSpeedControls() {
        // 倍速点击展示控制
        beisu.setOnClickListener(v -> {
            Analytics.INSTANCE.onEvent("academy_livehouse_speed_2_4_0");
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                for (int i = 0; i < beisuAdapter.getData().size(); i++) {
                    if ((playbackSpeed + "").equals(beisuAdapter.getData().get(i).getName())) {
                        beisuAdapter.getData().get(i).setSelect(true);
                    } else {
                        beisuAdapter.getData().get(i).setSelect(false);
                    }
                }
                beisuAdapter.notifyDataSetChanged();
                beisu_ll.setVisibility(View.VISIBLE);
                hengping_beisu.setVisibility(View.GONE); // 竖屏展示竖屏倍速布局
            } else {
                for (int i = 0; i < beiSuAdapter.getData().size(); i++) {
                    if ((playbackSpeed + "").equals(beiSuAdapter.getData().get(i).getName())) {
                        beiSuAdapter.getData().get(i).setSelect(true);
                    } else {
                        beiSuAdapter.getData().get(i).setSelect(false);
                    }
                }
                beiSuAdapter.notifyDataSetChanged();
                beisu_ll.setVisibility(View.GONE);
                hengping_beisu.setVisibility(View.VISIBLE);
            }
        });
        // 扩大 seekbar 触摸热区，提升点击与拖动体验
        seekbar.post(new Runnable() {
            @Override
            public void run() {
                int left = seekbar.getLeft();
                int top = seekbar.getTop();
                int right = seekbar.getRight();
                int bottom = seekbar.getBottom();
                Rect touchRect = new Rect(left - 200, top - 200, right + 200, bottom + 200);
                TouchDelegate touchDelegate = new TouchDelegate(touchRect, seekbar);
                ((View) seekbar.getParent()).setTouchDelegate(touchDelegate);
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setPlaybackTime(TimeFormatter.format(progress), getTimeText(SerialCourseWatchActivity.this));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                com.socks.library.KLog.i("tag", "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekToProgress(seekBar);
                com.socks.library.KLog.i("tag", "onStopTrackingTouch == " + seekBar.getProgress());
            }
        });
    }
}
