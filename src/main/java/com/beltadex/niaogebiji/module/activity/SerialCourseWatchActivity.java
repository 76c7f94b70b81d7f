package com.beltadex.niaogebiji.module.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.adapter.CourseBuyItemAdapter;
import com.beltadex.niaogebiji.module.adapter.SerialCourseWatchAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvador.message.ChatServer;
import com.pelvador.business.common.Constants;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.vod.VHVodPlayer;
import androidx.annotation.Nullable;
import lib.course.core.data.entity.DataHelper;
import lib.course.core.watch.model.WatchEntry;
import lib.course.core.watch.model.WatchHelper;
import lib.course.core.watch.model.WatchState;
import lib.course.core.watch.model.media.MediaHelper;
import lib.log.core.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss.utils.handler.WeakHandler;

public class SerialCourseWatchActivity extends BaseActivity {

    /**
     * 横屏倍速列表
     */
    public class LandscapeSpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {
        public LandscapeSpeedAdapter(@Nullable List<BeiSuBean> list) {
            super(R.layout.item_beisu_hengping, list);
        }

        @Override
        public void convert(BaseViewHolder holder, BeiSuBean bean) {
            TextView view = (TextView) holder.getView(R.id.one_x);
            view.setText(bean.getName() + " X");
            if (bean.isSelect()) {
                view.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                view.setBackground(null);
            }
        }
    }

    /**
     * 竖屏倍速列表
     */
    public class SpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {
        public SpeedAdapter(@Nullable List<BeiSuBean> list) {
            super(R.layout.item_beisu, list);
        }

        @Override
        public void convert(BaseViewHolder holder, BeiSuBean bean) {
            TextView view = (TextView) holder.getView(R.id.one_x);
            view.setText(bean.getName() + " X");
            if (bean.isSelect()) {
                view.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                view.setBackground(null);
            }
        }
    }

    public static final String NOTIFICATION_DELETE_ACTION = "notication_delete";
    public static final String NOTICATION_PLAY_ACTION = "notication_play";
    public static final int MODE_LIVE = 0;
    public static final int MODE_PLAYBACK = 1;
    public VHVideoPlayerView videoPlayerView;
    public TextView sheetDescText;
    public TextView sheetButtonText;
    public String sheetTitle;
    public String sheetPrice;
    public FeatherProductBean featherProduct;
    public float progressValue;
    public FeatherProductBean.Productean selectedProduct;
    public WatchState watchState;
    public List<FeatherProductBean.Productean> productList;
    public float playSpeed;
    public ExchageDetailBean exchangeDetail;
    public boolean isFullscreen;
    public DataHelper dataHelper;
    public ChatAdapter chatAdapter;
    public Bitmap coverBitmap;
    public MediaHelper mediaHelper;
    public LinearLayoutManager chatLayoutManager;
    public master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuConfig;
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    public int danmakuCount;
    public CourseBuyItemAdapter buyItemAdapter;
    public LinearLayoutManager productLayoutManager;
    public RelativeLayout docContainerLayout;
    public String chatContent;
    public String courseId;
    public String chapterId;
    public boolean isPlaying;
    public CircleRecommentAdapterNewV3 recommendAdapter;
    @BindView(R.id.ask_icon)
    public ImageView ask_icon;
    @BindView(R.id.ask_ll)
    public LinearLayout ask_ll;
    public RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager;
    @BindView(R.id.beisu)
    public TextView beisu;
    @BindView(R.id.beisu_ll)
    public LinearLayout beisu_ll;
    @BindView(R.id.beisu_recyler)
    public RecyclerView beisu_recyler;
    @BindView(R.id.beisu_recyler_hengping)
    public RecyclerView beisu_recyler_hengping;
    public SerialCourseWatchAdapter courseAdapter;
    @BindView(R.id.chat_view)
    public LinearLayout chat_view;
    @BindView(R.id.checkbox)
    public CheckBox checkbox;
    @BindView(R.id.checkbox_tanmu)
    public CheckBox checkbox_tanmu;
    @BindView(R.id.click_rtmp_orientation_outside)
    public ImageView click_rtmp_orientation_outside;
    @BindView(R.id.click_rtmp_orientation_playback)
    public ImageView click_rtmp_orientation_playback;
    @BindView(R.id.create_blog)
    public ImageView create_blog;
    public LinearLayoutManager courseLayoutManager;
    @BindView(R.id.first_product_title)
    public TextView first_product_title;
    public LinearLayoutManager noteLayoutManager;
    public VHVodPlayer vodPlayer;
    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;
    public LandscapeSpeedAdapter beisuHengpingAdapter;
    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.hengping_beisu)
    public LinearLayout hengping_beisu;
    public long currentPosition;
    @BindView(R.id.icon_back)
    public ImageView icon_back;
    @BindView(R.id.icon_new_chat_msg)
    public ImageView icon_new_chat_msg;
    @BindView(R.id.icon_small_close)
    public ImageView icon_small_close;
    @BindView(R.id.icon_true_gonggao)
    public ImageView icon_true_gonggao;
    @BindView(R.id.img_spread)
    public ImageView img_spread;
    @BindView(R.id.iv_love)
    public ImageView iv_love;
    public GridLayoutManager beisuGridLayoutManager;
    public SpeedAdapter beisuAdapter;
    public Timer timer;
    public RelativeLayout liveContainer;
    @BindView(R.id.live_chat_to_fullscreen)
    public LinearLayout live_chat_to_fullscreen;
    @BindView(R.id.live_chat_to_fullscreen_img)
    public ImageView live_chat_to_fullscreen_img;
    @BindView(R.id.live_dynamic)
    public LottieAnimationView live_dynamic;
    @BindView(R.id.live_part)
    public LinearLayout live_part;
    @BindView(R.id.live_people_num)
    public TextView live_people_num;
    @BindView(R.id.live_time_playback)
    public TextView live_time_playback;
    @BindView(R.id.live_to_pause_outside)
    public ImageView live_to_pause_outside;
    @BindView(R.id.live_to_pause_playback)
    public ImageView live_to_pause_playback;
    @BindView(R.id.living_now)
    public TextView living_now;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;
    public LinearLayout docContainer;
    @BindView(R.id.sv_danmaku)
    public DanmuView mDanmakuView;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public ImageView orientationIcon;
    @BindView(R.id.num_attend)
    public TextView num_attend;
    public ImageView fullscreenIcon;
    public boolean isFirstBuy;
    @BindView(R.id.oldguide)
    public RelativeLayout oldguide;
    public LinearLayout chatPart;
    public long lastPosition;
    @BindView(R.id.part11)
    public RelativeLayout part11;
    @BindView(R.id.part11_playback)
    public RelativeLayout part11_playback;
    @BindView(R.id.part22)
    public RelativeLayout part22;
    @BindView(R.id.part22_playback)
    public RelativeLayout part22_playback;
    @BindView(R.id.part_close)
    public RelativeLayout part_close;
    @BindView(R.id.part_one)
    public RelativeLayout part_one;
    @BindView(R.id.part_options)
    public LinearLayout part_options;
    @BindView(R.id.part_outSide)
    public RelativeLayout part_outSide;
    @BindView(R.id.part_spread)
    public RelativeLayout part_spread;
    @BindView(R.id.part_two)
    public RelativeLayout part_two;
    @BindView(R.id.playback_part)
    public LinearLayout playback_part;
    @BindView(R.id.products)
    public RecyclerView products;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.progressbar_22)
    public ProgressBar progressbar_22;
    @BindView(R.id.progressbar_22_playback)
    public ProgressBar progressbar_22_playback;
    @BindView(R.id.progressbar_playback)
    public ProgressBar progressbar_playback;
    public WatchHelper watchHelper;
    public int playType;
    public SurfaceView docSurface;
    @BindView(R.id.recycler_course_note)
    public RecyclerView recycler_course_note;
    @BindView(R.id.rl_common_title)
    public RelativeLayout rl_common_title;
    @BindView(R.id.rl_container_22)
    public RelativeLayout rl_container_22;
    @BindView(R.id.rl_doc_container_playback)
    public LinearLayout rl_doc_container_playback;
    @BindView(R.id.rl_doc_container_playback_parent)
    public RelativeLayout rl_doc_container_playback_parent;
    @BindView(R.id.rl_live)
    public LinearLayout rl_live;
    @BindView(R.id.rl_playback)
    public LinearLayout rl_playback;
    public boolean isDocVisible;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.seekbar_parent)
    public RelativeLayout seekbar_parent;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.surface_view)
    public SurfaceView surface_view;
    @BindView(R.id.surface_view_22)
    public SurfaceView surface_view_22;
    public BottomSheetDialog productDialog;
    @BindView(R.id.tanmu_icon)
    public ImageView tanmu_icon;
    @BindView(R.id.tanmu_ll)
    public LinearLayout tanmu_ll;
    @BindView(R.id.text_chat_content)
    public TextView text_chat_content;
    @BindView(R.id.tv_notice)
    public ExtendTextView tv_notice;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public BottomSheetBehavior productSheetBehavior;
    public String liveRoomId;
    public LinearLayout sheetLayout;
    public String liveToken;
    public Typeface typeface;
    public VHOPS docOps;
    public TextView sheetTitleText;
    public Context context;
    public TextView sheetPriceText;
    public VHLivePlayer livePlayer; //直播播放器
    public ImageView sheetIcon;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public List<BeiSuBean> beisuHengpingList = new ArrayList<>();
    public String currentChapterId = "0";
    public boolean isChatVisible = false;
    public int[] drawModes = {Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue(),
            Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue(), Constants.DrawMode.kPelvaDorDrawModeNone.getValue()};
    public int drawMode = Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue();
    public boolean isDanmuEnabled = false;
    public String chatStatus = "same";
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTIFICATION_DELETE_ACTION)) {
                Logger.d("tag", "通知栏关闭，关闭界面");
                SerialCourseWatchActivity.triggerProductRefresh(SerialCourseWatchActivity.this);
                SerialCourseWatchActivity.this.finish();
            } else if (action.equals(NOTICATION_PLAY_ACTION)) {
                SerialCourseWatchActivity.handleNotificationPlay(SerialCourseWatchActivity.this);
            }
        }
    };
    public int chatPage = 1;
    public List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
    public ChatInfoAdapter chatListAdapter = new ChatInfoAdapter();
    public boolean isChatLoaded = false;
    public int selectedPosition = -1;
    public List<WatchEntry> watchEntries = new ArrayList<>();
    public int notePage = 1;
    public String[] liveRoomIds = {"50888300", "50888302", "50888297", "50888295", "50888291"};
    public String[] playbackRoomIds = {"50324414", "50884827", "54898674"};
    public String serialCourseId = "0";
    public List<SerialCourseAllBean.SerialCourseBean> courseList = new ArrayList<>();
    public List<SerialCourseAllBean.SerialCourseBean> courseList2 = new ArrayList<>();
    public int[] speedOptions = {0, 1, 2};
    public long watchTime = 0L;
    public String durationText = "00:00:00";
    public int tickCount = 0;
    public int tickInterval = 5;
    public boolean pausedByUser = false;
    // 回放进度：播放中且位置变化时同步进度条与文档时间
    public WeakHandler progressHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0 && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this) != null
                    && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this).getState() != null
                    && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this).isPlaying()) {
                SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                SerialCourseWatchActivity.setProgressValue(activity, SerialCourseWatchActivity.getVodPlayer(activity).getPosition());
                if (SerialCourseWatchActivity.getLastPosition(activity)
                        != SerialCourseWatchActivity.getCurrentPosition(activity)) {
                    activity.updateSeekProgress((int) SerialCourseWatchActivity.getCurrentPosition(activity));
                    if (SerialCourseWatchActivity.getDocOps(activity) != null) {
                        SerialCourseWatchActivity.getDocOps(activity)
                                .setTime(SerialCourseWatchActivity.getCurrentPosition(activity));
                    }
                }
                SerialCourseWatchActivity.setLastPosition(activity, SerialCourseWatchActivity.getCurrentPosition(activity));
            }
            return false;
        }
    });
    public VHOPS.EventListener docEventListener = new VHOPS.EventListener() {
        @Override
        public void onError(int errorCode, int innerErrorCode, String errorMsg) {
            if (errorCode != -1) {
                if (errorCode == 101) {
                    Logger.d("tag", "文档加载错误 ");
                    try {
                        JSONObject object = new JSONObject(errorMsg);
                        String msg = object.optString("msg");
                        object.optString("cid");
                        Toast.makeText(SerialCourseWatchActivity.contextOf(SerialCourseWatchActivity.this), msg, Toast.LENGTH_SHORT).show();
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (errorCode != 201) {
                    return;
                }
            }
            Toast.makeText(SerialCourseWatchActivity.contextOf(SerialCourseWatchActivity.this), errorMsg, Toast.LENGTH_SHORT).show();
            Logger.d("tag", "文档服务链接错误/文档信息发送错误，演示端生效");
        }

        @Override
        public void onEvent(String key, String type, String cid) {
            Logger.d("result", "event type " + type);
            if (key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    Logger.d("result", "演示端激活文档 ");
                    SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                    if (activity.rl_doc_container_playback != null && SerialCourseWatchActivity.getDocOps(activity) != null) {
                        activity.rl_doc_container_playback.removeAllViews();
                        activity.rl_doc_container_playback.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback.addView(SerialCourseWatchActivity.getDocOps(activity)
                                .getActiveView());
                        if (SerialCourseWatchActivity.getDocOps(activity).getActiveView() != null) {
                            Logger.d("result", "文档不为空");
                            SerialCourseWatchActivity.showDocumentLayout(activity);
                        }
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    SerialCourseWatchActivity.hideDocumentLayout(SerialCourseWatchActivity.this);
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                    if (activity.rl_doc_container_playback != null
                            && SerialCourseWatchActivity.getDocOps(activity).getActiveView() != null) {
                        activity.rl_doc_container_playback.removeAllViews();
                        activity.rl_doc_container_playback.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback.addView(SerialCourseWatchActivity.getDocOps(activity)
                                .getActiveView());
                    }
                    SerialCourseWatchActivity.showDocumentLayout(SerialCourseWatchActivity.this);
                }
            }
        }
    };
}
