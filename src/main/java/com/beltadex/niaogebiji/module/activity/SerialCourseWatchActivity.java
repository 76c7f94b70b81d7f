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
import com.beltadex.niaogebiji.module.adapter.SerialCourseAdapter;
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
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss.utils.handler.WeakHandler;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.message.ConnectServer;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.chat.contract.ProductBean;
import app.chat.contract.CourseBean;
import app.chat.contract.PlayParam;
import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.TouchDelegate;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.module.event.CourseChangedEvent;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import com.beltadex.niaogebiji.module.live.TimeFormatter;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;
import com.beltadex.niaogebiji.module.widget.header.XnClassicsHeader;
import com.blankj.utilcode.util.SizeUtils;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import app.course.dialog.ConfirmDialog2;
import app.course.dialog.CourseDialog;
import lib.app.core.common.dialog.AddressDialog;
import com.beltadex.niaogebiji.common.dialog.TipDialog;
import app.course.dialog.MessageDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.core.main.model.bean.CourseExtraBean;
import app.core.main.model.bean.CourseItemBean;
import app.model.CollectEvent;
import app.model.LiveEndEvent;
import app.ui.common.ImageLoader;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import app.ui.emoji.input.ChatInputHelper;
import app.ui.emoji.input.InputView;
import java.util.TimerTask;
import master.flame.danmaku.danmaku.model.IDanmakus;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import butterknife.OnClick;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import app.db.DbManager;
import pelvador.com.vss.module.rtc.VssRtcManger;
import android.content.IntentFilter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import java.util.Collections;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.module.chat.VssChatManger;
import android.view.ViewTreeObserver;
import androidx.annotation.RequiresApi;
import com.beltadex.niaogebiji.module.bean.FilterTextBean;
import com.beltadex.niaogebiji.module.bean.HistoryCourseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.pelvador.business.data.RequestCallback;
import com.blankj.utilcode.util.ObjectUtils;
import android.graphics.Canvas;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import app.core.base.common.config.AppConfig;
import app.course.dialog.ShareDialog;
import app.course.dialog.ShareDialog4;
import app.model.CircleSendRecord;
import app.ui.emoji.input.EmojiPages;
import app.ui.emoji.input.MentionTarget;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.google.gson.Gson;
import com.beltadex.niaogebiji.module.bean.SpeakData;
import com.pelvador.player.VHPlayerListener;
import app.chat.contract.RoleInfoBean;
import org.json.JSONArray;
import org.apache.commons.lang3.StringEscapeUtils;
import pelvador.com.vss.data.MessageData;
import pelvador.com.vss.data.ResponseImMessageInfo;
import pelvador.com.vss.data.VssMessageAnnouncementData;
import pelvador.com.vss.data.VssMessageChatData;
import pelvador.com.vss.data.VssMessageQuestionData;
import pelvador.com.vss.data.VssMessageSignData;
import pelvador.com.vss.module.room.callback.IVssMessageLister;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.RequestBuilder;
import lib.app.core.common.dialog.AddressDialog;

/**
 * Holds one watch session at a time in public mutable fields. Tapping a lesson replaces the
 * session in place rather than starting a new activity, so any field a session sets has to be
 * reset or overwritten by the next one.
 */
public class SerialCourseWatchActivity extends BaseActivity {

    /**
     * 横屏倍速列表
     */
    public class LandscapeSpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {
        /**
         * Binds BeiSuBean entries to the item_beisu_hengping row layout, the same row layout that
         * BeiSuAdapter uses for the landscape speed list.
         */
        public LandscapeSpeedAdapter(@Nullable List<BeiSuBean> list) {
            super(R.layout.item_beisu_hengping, list);
        }

        /**
         * Shows the speed name with an " X" suffix, so "1.5" becomes "1.5 X". The selected entry
         * gets the yellow rounded background and every other entry has it cleared. The clearing
         * matters because a recycled holder would otherwise keep the highlight of the row it
         * showed before.
         */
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
        /**
         * Portrait speed grid adapter backed by beiSuList; initSpeedList shows it four columns
         * wide with 12dp spacing.
         */
        public SpeedAdapter(@Nullable List<BeiSuBean> list) {
            super(R.layout.item_beisu, list);
        }

        /**
         * Same binding rule as the landscape adapter: the name plus " X", and a highlight only on
         * the entry whose select flag is set.
         */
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
     * Broadcast action raised by the notification's close button. showPlaybackNotification and
     * initData spell the same string out literally, so all three places must change together.
     */
    public static final String NOTIFICATION_DELETE_ACTION = "notication_delete";
    /**
     * Broadcast action raised by the notification's play/pause button and routed by
     * notificationReceiver to resumePlayback.
     */
    public static final String NOTICATION_PLAY_ACTION = "notication_play";
    /**
     * playType elsewhere uses 1 for live and 2 for playback, not these values.
     */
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
    /**
     * Set true only when the notification toggles live playback. PlayerEventListener then re-posts
     * the notification on the next START or STOP and clears this flag through setPlaybackFlag.
     */
    public boolean isFullscreen;
    public DataHelper dataHelper;
    public ChatAdapter chatAdapter;
    /**
     * Course cover converted from the Glide drawable in bindCourseInfo. The notification shows it
     * only once it is non-null, so a notification posted before the image loads has no cover.
     */
    public Bitmap coverBitmap;
    public MediaHelper mediaHelper;
    public LinearLayoutManager chatLayoutManager;
    public master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuConfig;
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    public int danmakuCount;
    public CourseBuyItemAdapter buyItemAdapter;
    public LinearLayoutManager productLayoutManager;
    /**
     * Parent view for the live video. createLivePlayer moves videoPlayerView into whatever this
     * points to. It defaults to liveContainer, and onDocumentClosed points it at rl_container_22.
     */
    public RelativeLayout docContainerLayout;
    public String chatContent;
    /**
     * Holds the id of the product chosen in the product sheet; exchangeProduct sends it as the
     * "id" parameter.
     */
    public String courseId;
    public String chapterId;
    /**
     * Set true by initWatchData when the viewer is muted on entry; other code reads it only
     * through isPlaying(activity).
     */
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
    public SerialCourseAdapter courseAdapter;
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
    /**
     * Created lazily by ensureVodPlayer. The lesson switch stops it and sets it to null, so the
     * next access builds a fresh player for the new record.
     */
    public VHVodPlayer vodPlayer;
    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;
    public LandscapeSpeedAdapter beisuHengpingAdapter;
    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.hengping_beisu)
    public LinearLayout hengping_beisu;
    /**
     * Written only through setSeekTime, which the playback END state uses to reset it to 0.
     */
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
    /**
     * One-second ticker from startTimer that feeds progressHandler. It is cancelled on pause,
     * stop, destroy and lesson switch, so the seek bar stops moving whenever playback is not
     * running.
     */
    public Timer timer;
    /**
     * The rl_container view looked up in initData; createLivePlayer uses it as the first home of
     * the live video view.
     */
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
    /**
     * The rl_doc_container view that receives the VHOPS active view in live mode;
     * toggleLiveOrientation resizes it.
     */
    public LinearLayout docContainer;
    @BindView(R.id.sv_danmaku)
    public DanmuView mDanmakuView;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public ImageView orientationIcon;
    @BindView(R.id.num_attend)
    public TextView num_attend;
    /**
     * Actually the live_to_pause button. setOutsidePauseIcon keeps it matching
     * live_to_pause_outside.
     */
    public ImageView fullscreenIcon;
    /**
     * From the "isFirstBuy" intent extra. bindCourseInfo opens the tip dialog automatically only
     * when this is true and the bought course has a tip.
     */
    public boolean isFirstBuy;
    @BindView(R.id.oldguide)
    public RelativeLayout oldguide;
    public LinearLayout chatPart;
    /**
     * Position seen on the previous progress tick. progressHandler compares it with
     * currentPlayPosition to skip redundant seek bar and document updates.
     */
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
    /**
     * 1 selects the live layout and role, anything else the playback layout. The webinar callbacks
     * act only on 1 (live) or 2 (playback), so other values stop after the layout switch.
     */
    public int playType;
    /**
     * Surface the playback player draws on: surface_view while a document is being presented,
     * surface_view_22 otherwise. ensureVodPlayer applies it on every call.
     */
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
    /**
     * Tracks whether the live player is in its START state. It is set true on START and false on
     * STOP or error, and the pause button, stopLive and onStop use it to decide between stopping
     * and starting the stream.
     */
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
    /**
     * Room id from the VSS room info; createLivePlayer().start uses it together with liveToken
     * when the player cannot just resume.
     */
    public String liveRoomId;
    public LinearLayout sheetLayout;
    /**
     * Access token from the VSS room info. It is used both for VHOPS in live mode and for starting
     * the live player.
     */
    public String liveToken;
    public Typeface typeface;
    public VHOPS docOps;
    public TextView sheetTitleText;
    public Context context;
    public TextView sheetPriceText;
    public VHLivePlayer livePlayer; //直播播放器
    public ImageView sheetIcon;
    /**
     * Portrait speed options; initSpeedPop fills it with 1.0 selected.
     */
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    /**
     * Landscape speed options, filled once by initBeisuList according to playbackSpeed at that
     * moment.
     */
    public List<BeiSuBean> beisuHengpingList = new ArrayList<>();
    /**
     * Sent as the "sort" parameter of the series request in loadSeriesList.
     */
    public String currentChapterId = "0";
    public boolean isChatVisible = false;
    /**
     * swtichDrawMode always picks the first entry, so live video is drawn in aspect-fit mode.
     */
    public int[] drawModes = {Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue(),
            Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue(), Constants.DrawMode.kPelvaDorDrawModeNone.getValue()};
    public int drawMode = Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue();
    /**
     * Read from the "question" intent extra in initChatPanel.
     */
    public boolean isDanmuEnabled = false;
    /**
     * Latest quality string reported by live player event -260. setChatStatus ignores repeats, and
     * swtichDrawMode passes the value to setDPI.
     */
    public String chatStatus = "same";
    /**
     * Registered in initData and unregistered in onDestroy. The close action first lets a playback
     * session toggle its player through onStatusBarTapped and then finishes the screen. The play
     * action toggles playback through resumePlayback.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(NOTIFICATION_DELETE_ACTION)) {
                KLog.d("tag", "通知栏关闭，关闭界面");
                SerialCourseWatchActivity.triggerProductRefresh(SerialCourseWatchActivity.this);
                SerialCourseWatchActivity.this.finish();
            } else if (action.equals(NOTICATION_PLAY_ACTION)) {
                SerialCourseWatchActivity.handleNotificationPlay(SerialCourseWatchActivity.this);
            }
        }
    };
    /**
     * Send target of the input panel: 1 sends chat, 2 sends a question. ask_ll and checkbox both
     * switch it.
     */
    public int chatPage = 1;
    /**
     * Backing list of ChatQuestionAdapter; clearChatData empties it.
     */
    public List<ChatServer.ChatInfo> chatInfoList = new ArrayList<>();
    public ChatQuestionAdapter chatListAdapter = new ChatQuestionAdapter();
    /**
     * Guard used by loadChatOnce so only one playback comment request runs at a time. setReplaying
     * clears it once the request finishes or fails.
     */
    public boolean isChatLoaded = false;
    public int selectedPosition = -1;
    public List<WatchEntry> watchEntries = new ArrayList<>();
    /**
     * Page of topic notes to load. Page 1 replaces the list and higher pages append;
     * pull-to-refresh resets it to 1 and load-more increments it.
     */
    public int notePage = 1;
    public String[] liveRoomIds = {"50888300", "50888302", "50888297", "50888295", "50888291"};
    public String[] playbackRoomIds = {"50324414", "50884827", "54898674"};
    public String serialCourseId = "0";
    /**
     * courseList receives each loaded page of lessons, while courseList2 is the series adapter's
     * own list and is refilled only for page 1.
     */
    public List<SerialCourseAllBean.SerialCourseBean> courseList = new ArrayList<>();
    public List<SerialCourseAllBean.SerialCourseBean> courseList2 = new ArrayList<>();
    public int[] speedOptions = {0, 1, 2};
    /**
     * Holds the playback duration, not an elapsed time: PlayerEventListener2 stores getDuration()
     * here on START and uses it as the seek bar maximum.
     */
    public long watchTime = 0L;
    /**
     * Formatted duration shown after the slash in the playback time label, for example "00:45:00".
     */
    public String durationText = "00:00:00";
    public int tickCount = 0;
    public int tickInterval = 5;
    /**
     * Distinguishes a pause the user chose from one caused by the lifecycle. onStop resumes the
     * player only while this is false, so playback continues in the background unless the user
     * paused it.
     */
    public boolean pausedByUser = false;
    // 回放进度：播放中且位置变化时同步进度条与文档时间
    public WeakHandler progressHandler = new WeakHandler(new Handler.Callback() {
        // Runs for each tick that startTimer posts as message 0.
        @Override
        public boolean handleMessage(Message message) {
            // Acts only while the playback player exists, has a state and is playing, so ticks
            // that arrive during pause or after a stop change nothing.
            if (message.what == 0 && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this) != null
                    && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this).getState() != null
                    && SerialCourseWatchActivity.getVodPlayer(SerialCourseWatchActivity.this).isPlaying()) {
                SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                // Despite its name, setProgressValue writes currentPlayPosition, which onDestroy
                // later saves to the history row.
                SerialCourseWatchActivity.setProgressValue(activity, SerialCourseWatchActivity.getVodPlayer(activity).getPosition());
                // Moves the seek bar and the document clock only when the position changed since
                // the last tick. For example, two ticks that both read 42000 update them once.
                if (SerialCourseWatchActivity.getLastPosition(activity)
                        != SerialCourseWatchActivity.getCurrentPosition(activity)) {
                    activity.setSeekProgress((int) SerialCourseWatchActivity.getCurrentPosition(activity));
                    if (SerialCourseWatchActivity.getOpsClient(activity) != null) {
                        SerialCourseWatchActivity.getOpsClient(activity)
                                .setTime(SerialCourseWatchActivity.getCurrentPosition(activity));
                    }
                }
                // Remember this tick's position for the next comparison.
                SerialCourseWatchActivity.setLastPosition(activity, SerialCourseWatchActivity.getCurrentPosition(activity));
            }
            return false;
        }
    });
    /**
     * Document listener for playback sessions, attached in enterVssRoom. It moves the document
     * view into the playback document container and switches the layout when the presenter opens
     * or closes a document.
     */
    public VHOPS.EventListener docEventListener = new VHOPS.EventListener() {
        @Override
        public void onError(int errorCode, int innerErrorCode, String errorMsg) {
            // Error routing: code -1 goes straight to the raw toast, 101 shows the "msg" field
            // parsed from errorMsg as JSON, 201 falls through to the raw toast, and every other
            // code is ignored.
            if (errorCode != -1) {
                if (errorCode == 101) {
                    KLog.d("tag", "文档加载错误 ");
                    try {
                        // For 101, errorMsg carries JSON. Only "msg" is shown; "cid" is read and
                        // dropped, and a parse failure just logs and shows nothing.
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
            KLog.d("tag", "文档服务链接错误/文档信息发送错误，演示端生效");
        }

        @Override
        public void onEvent(String key, String type, String cid) {
            KLog.d("result", "event type " + type);
            // Only document operation events are handled; other keys are only logged.
            if (key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {
                    KLog.d("result", "演示端激活文档 ");
                    SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                    // removeAllViews comes before addView because the active view can only have
                    // one parent and repeated ACTIVE events would otherwise stack views or fail on
                    // re-adding.
                    if (activity.rl_doc_container_playback != null && SerialCourseWatchActivity.getOpsClient(activity) != null) {
                        activity.rl_doc_container_playback.removeAllViews();
                        activity.rl_doc_container_playback.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback.addView(SerialCourseWatchActivity.getOpsClient(activity)
                                .getActiveView());
                        // The layout switches to document mode (onDocOpened) only when the client
                        // really has an active view; otherwise the video layout stays.
                        if (SerialCourseWatchActivity.getOpsClient(activity).getActiveView() != null) {
                            KLog.d("result", "文档不为空");
                            SerialCourseWatchActivity.triggerRefreshFeather(activity);
                        }
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    // The presenter closed the document, so the video returns to the main playback
                    // surface and playback continues.
                    SerialCourseWatchActivity.triggerResumePlayback(SerialCourseWatchActivity.this);
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {
                    // SWITCHON re-attaches the active view when there is one and always calls
                    // onDocOpened.
                    SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                    if (activity.rl_doc_container_playback != null
                            && SerialCourseWatchActivity.getOpsClient(activity).getActiveView() != null) {
                        activity.rl_doc_container_playback.removeAllViews();
                        activity.rl_doc_container_playback.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        activity.rl_doc_container_playback.addView(SerialCourseWatchActivity.getOpsClient(activity)
                                .getActiveView());
                    }
                    SerialCourseWatchActivity.triggerRefreshFeather(SerialCourseWatchActivity.this);
                }
            }
        }
    };
    /**
     * Id of the product card last tapped; loadFeatherProduct sends it as "id".
     */
    public String productId;


    /**
     * Course details from the "courseDetaiBean" extra, replaced by loadCourseInfo. Many methods
     * dereference it directly, so it must be set before they run.
     */
    public CourseBean course;
  //当前课程

    public PlayParam chatManager;
             //回放播放器对象
    public boolean isChatForbidden;

    public List<MulChatBean> chatList = new ArrayList<>();

    public boolean isFirstShow = true;


    /**
     * Returns the playback duration stored on START, which is also the seek bar maximum.
     */
    public static long getWatchTime(SerialCourseWatchActivity activity) {
        return activity.watchTime;
    }


    /**
     * Sets up the vertical product card list. A tap records the product id and loads its
     * feather-exchange detail, which opens the bottom sheet once it arrives.
     */
    private void initProductList() {
        productLayoutManager = new LinearLayoutManager(this);
        productLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        products.setLayoutManager(productLayoutManager);


        // The adapter starts on chapterList, but loadProductList later replaces that field with
        // the response list and hands it to the adapter through setNewData.
        buyItemAdapter = new CourseBuyItemAdapter(chapterList);
        products.setAdapter(buyItemAdapter);
        products.setNestedScrollingEnabled(true);
        products.setHasFixedSize(true);

        buyItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            // isFastClick drops a second tap that comes too soon after the first, so one tap
            // starts one detail request.
            if (AppUtils.isFastClick()) return;
            productId = buyItemAdapter.getData().get(position).getId();
            openProductDetail();
            Analytics.onEvent("academy_livehouse_goodscard_2_3_0");
        });
    }


    /**
     * Entry point for the playback document listener when the presenter closes a document.
     */
    public static void triggerResumePlayback(SerialCourseWatchActivity activity) {
        activity.showPlaybackAfterDocClose();
    }


    /**
     * Builds and posts the custom notification. The cover and title come from the course, and the
     * button icon shows pause while the current player plays and play otherwise. Tapping the body
     * reopens this activity, and the close and play buttons send the broadcasts handled by
     * notificationReceiver.
     */
    private void showPlaybackNotification() {

        //定制notification 布局
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_control);

        // The cover is only available after Glide has delivered it in bindCourseInfo.
        if (coverBitmap != null)
            mRemoteViews.setImageViewBitmap(R.id.remote_img, coverBitmap);
        mRemoteViews.setTextViewText(R.id.text_remove, course.getTitle());
        // playType 1 reads the live player and 2 the playback player; any other value leaves the
        // button image from the layout.
        if (playType == 1) {
            if (livePlayer != null && livePlayer.isPlaying())
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_pause);
            else
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_play);
        } else if (playType == 2) {
            KLog.d("tag", "当前状态 " + vodPlayer.isPlaying());
            if (vodPlayer.isPlaying())
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_pause);
            else
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_play);
        }


        //点击整个Notification.默认启动到目标activity
        Intent intent = new Intent(this, SerialCourseWatchActivity.class);
        //打开app
        PendingIntent clickPendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        //删除Notification 的广播
        Intent deleteIntent = new Intent("notication_delete");
        // The action must equal NOTIFICATION_DELETE_ACTION for notificationReceiver to recognise
        // it.
        PendingIntent pi_delete = PendingIntent.getBroadcast(this, 0, deleteIntent, 0);
        //删除
        mRemoteViews.setOnClickPendingIntent(R.id.remove_delete, pi_delete);

        // Must equal NOTICATION_PLAY_ACTION for the receiver to route it to resumePlayback.
        Intent playIntent = new Intent("notication_play");
        PendingIntent pi_play = PendingIntent.getBroadcast(this, 0, playIntent, 0);
        //音乐播放
        mRemoteViews.setOnClickPendingIntent(R.id.remove_button, pi_play);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // Android 8.0 and later require a channel. Creating the "iot" channel again on later posts
        // does not make a second channel, so calling this on every state change is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel("iot", "告警通知服务", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(mChannel);
            // Ongoing, low importance and alert-once, so the frequent re-posts on state changes
            // update the controls without sounding again.
            notification = new NotificationCompat.Builder(this, "iot")
                    .setContent(mRemoteViews)
                    .setContentIntent(clickPendingIntent)
                    .setTicker("通知来啦")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setOnlyAlertOnce(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_icon))
                    .build();
        } else {
            // Before Android 8.0 the channel id is ignored and the plain title and text sit under
            // the custom content view.
            notification = new NotificationCompat.Builder(this, "iot")
                    .setContentTitle("This is a title")
                    .setContentText("This is a context")
                    .setContent(mRemoteViews)
                    .setContentIntent(clickPendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .build();
        }
        // Fixed id 1 makes each post replace the previous one; cancelNotification removes the same
        // id.
        manager.notify(1, notification);


    }


    /**
     * Entry point for the playback document listener when a document becomes active.
     */
    public static void triggerRefreshFeather(SerialCourseWatchActivity activity) {
        activity.onDocOpened();
    }


    /**
     * Re-runs session setup after a lesson switch. Unlike initWatchData it does not re-read the
     * "param" extra, so the new watchId stored in chatManager is the one sent to initWatch. It
     * reaches fields through the static helpers.
     */
    private void initWatchSession() {
        context = this;

        playType = getIntent().getIntExtra("type", 1);
        // The viewer id is built from device build fields and the nickname from the brand, so the
        // same device reports the same identity on each entry.
        String viewerId = Build.BOARD + Build.DEVICE + Build.SERIAL;                  //用户标识
        String nickName = Build.BRAND + "手机用户";          //用户昵称
        // The role sent to initWatch: 1 for live viewing and 4 for playback.
        int roleName = 1;                                 //用户角色

        if (playType == 1) {
            live_part.setVisibility(View.VISIBLE);
            playback_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.VISIBLE);
            part_close.setVisibility(View.VISIBLE);
            roleName = 1;

        } else {
            playback_part.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            roleName = 4;
        }
        // Passing 0 makes a live course with a positive coefficient show the server's people count
        // until the first real online number arrives.
        refreshOnlineNum(0);

        Log.e("tag", "直播间id " + chatManager.watchId);
        //观看端初始化
        PelvadorSDK.initWatch(chatManager.watchId, viewerId, nickName, chatManager.key, roleName, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            // A failed initWatch shows the SDK message and closes the screen, since there is
            // nothing to play.
            @Override
            public void onError(int i, String s) {
                KLog.d("tag", "errorCode " + i + " errorMsg" + s);
                Toast.makeText(SerialCourseWatchActivity.this, s, Toast.LENGTH_SHORT).show();
                SerialCourseWatchActivity.this.finish();
            }

            @Override
            public void onWebinarInfoLoaded(String s, WebinarInfo webinarInfo) {
                getChatManager(SerialCourseWatchActivity.this).webinar_id = webinarInfo.webinar_id;
                // Filters are replaced only when the webinar sends some; an empty list keeps the
                // previous filters.
                if (webinarInfo.filters != null && webinarInfo.filters.size() > 0) {
                    getChatManager(SerialCourseWatchActivity.this).filters.clear();
                    getChatManager(SerialCourseWatchActivity.this).filters.addAll(webinarInfo.filters);
                }

                // VSS room id, token and join id are copied only when the webinar provides a room
                // id; enterRoom and the comment history request depend on them.
                if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        getChatManager(SerialCourseWatchActivity.this).vssRoomId = webinarInfo.vss_room_id;
                        getChatManager(SerialCourseWatchActivity.this).vssToken = webinarInfo.vss_token;
                        getChatManager(SerialCourseWatchActivity.this).join_id = webinarInfo.join_id;
                    }
                }
                //直播
                if (getPlayType(SerialCourseWatchActivity.this) == 1) {
                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content))
                        getChatManager(SerialCourseWatchActivity.this).noticeContent = webinarInfo.notice.content;

                    KLog.d("tag", "个人是否被禁言 " + webinarInfo.chatforbid);
                    // Muted on entry: the input hint reads as muted and canSpeakState "1" makes
                    // sendChat and sendQuestion refuse. isChatForbidden is what sendFilteredText
                    // later uses to tell a personal mute from a mute on everyone.
                    if (webinarInfo.chatforbid) {
                        text_chat_content.setText("禁言中");
                        setSpeakStatus(SerialCourseWatchActivity.this, "1");
                        setChatForbidden(SerialCourseWatchActivity.this, true);
                    }

                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content))
                        getChatManager(SerialCourseWatchActivity.this).noticeContent = webinarInfo.notice.content;

                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        // Enters the VSS room; on success the live chat, document client and
                        // player parameters are set up.
                        VssRoomManger.getInstance().enterRoom(getChatManager(SerialCourseWatchActivity.this).vssToken, getChatManager(SerialCourseWatchActivity.this).vssRoomId, new CallBack<ResponseRoomInfo>() {
                            @Override
                            public void onSuccess(ResponseRoomInfo resultBean) {
                                KLog.d("tag", "result " + resultBean);
                                hideLoading();
                                // Without an SDK login the VSS user id falls back to the
                                // third-party id in the room info.
                                if (!PelvadorSDK.isLogin()) {
                                    VssSdk.getInstance().setUserId(resultBean.getThird_party_user_id());
                                    hideLoading();
                                }
                                // Status 1 means the stream is live. Status 2 with a record id
                                // returns early, so no message listener, document client or chat
                                // room is set up for that room.
                                if (resultBean.getStatus() == 1) {
                                    setLiveStarted(SerialCourseWatchActivity.this, true);
                                } else {
                                    setLiveStarted(SerialCourseWatchActivity.this, false);
                                    if (resultBean.getStatus() == 2 && !TextUtils.isEmpty(resultBean.getRecord_id())) {
                                        KLog.d("tag", "当前是视频回放，还没开始直播");
                                        return;
                                    }
                                    KLog.d("tag", "还没开始直播");

                                }
                                // Subscribes to every message service and to connection state for
                                // this room.
                                VssRoomManger.getInstance().setVssMessageLister(new ChatMessageListener(), "service_all");
                                VssRoomManger.getInstance().setVssCallBackLister(new ConnectStateListener());

                                // Room id and token are stored for createLivePlayer().start and
                                // for VHOPS.
                                setRoomId(SerialCourseWatchActivity.this, resultBean.getRoom_id());
                                setAccessToken(SerialCourseWatchActivity.this, resultBean.getPaas_access_token());

                                // The document client is created and joined on the main looper.
                                // enterChatRoom below runs without waiting for this posted task.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    /**
                                     * 初始化活动
                                     */
                                    setVhOps(SerialCourseWatchActivity.this, new VHOPS(getViewContext(SerialCourseWatchActivity.this).getApplicationContext(), resultBean.getChannel_id(), resultBean.getRoom_id(), getLiveToken(SerialCourseWatchActivity.this)));
                                    getOpsClient(SerialCourseWatchActivity.this).setListener(getOpsEventListener(SerialCourseWatchActivity.this));
                                    getOpsClient(SerialCourseWatchActivity.this).join();
                                });
                                // Clears chat, loads recent chat, applies the draw mode, switches
                                // to the live layout, prepares danmaku and shows the notice.
                                enterChatRoom(SerialCourseWatchActivity.this);
                            }

                            @Override
                            public void onError(int i, String s) {
                                KLog.d("tag", "msg  " + s);
                                setLiveStarted(SerialCourseWatchActivity.this, false);
                                KLog.d("tag", "错误信息 " + i + "  s " + s);
                                // Code 10047 gets a fixed kicked-out message; other codes show the
                                // SDK text.
                                if (10047 == i) AppUtils.showToast("你已被踢出直播间，请联系客服");
                                else AppUtils.showToast(s);
                            }
                        });
                    }
                }
                //回放
                else if (getPlayType(SerialCourseWatchActivity.this) == 2) {
                    KLog.d("tag", "录播");
                    // Resets the chat layout tag so the next toggleChatLayout starts from the
                    // full-size state.
                    live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");

                    // Playback path: enterVssRoom creates the document client and playback player
                    // for the record.
                    loadReplayDoc(SerialCourseWatchActivity.this);
                }
            }
        });
    }


    /**
     * Shows the live or playback area according to playType.
     */
    public static void refreshMainView(SerialCourseWatchActivity activity) {
        activity.updateMainView();
    }


    /**
     * Posted ten seconds after a notice is shown. The null check covers a view that is no longer
     * bound when the delayed task runs.
     */
    public Runnable hideNoticeTask = new Runnable() {
        @Override
        public void run() {
            if (gonggao != null) gonggao.setVisibility(View.GONE);
        }
    };


    /**
     * Auto-hides the control overlay, part_one for live and part_two for playback. It does so only
     * in landscape and only while no document is shown; in portrait or with a document shown it
     * does nothing.
     */
    public Runnable hidePartTask = new Runnable() {
        @Override
        public void run() {
            if (getPlayType(SerialCourseWatchActivity.this) == 1) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && part_one != null && !isDocShown(SerialCourseWatchActivity.this))
                    part_one.setVisibility(View.GONE);
            } else if (getPlayType(SerialCourseWatchActivity.this) == 2) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && part_two != null && !isDocShown(SerialCourseWatchActivity.this))
                    part_two.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Main-thread handler used only to post the notice and overlay hide tasks; messages sent to it
     * are not otherwise handled.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

        }
    };



    /**
     * True while the presenter's document is on screen. It blocks the landscape overlay auto-hide,
     * and isDocShown exposes it to hidePartTask.
     */
    public boolean hasJoined = false;

    /**
     * 互动事件
     */
    public VHOPS.EventListener opsEventListener = new VHOPS.EventListener() {
        // Codes -1 and 201 show the raw message, 101 shows the "msg" field parsed from JSON, and
        // any other code is silent.
        @Override
        public void onError(int errorCode, int subCode, String responseMsg) {
            switch (errorCode) {
                case -1:
                case 201:
                    Toast.makeText(getActivityContext(SerialCourseWatchActivity.this), responseMsg, Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    try {
                        JSONObject jsonObject = new JSONObject(responseMsg);
                        String msg = jsonObject.optString("msg");
                        jsonObject.optString("cid");
                        Toast.makeText(getActivityContext(SerialCourseWatchActivity.this), msg, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // Live document events: ACTIVE swaps the active view into docContainer, SWITCHOFF returns
        // the video to its main container, and SWITCHON switches to the document layout.
        @Override
        public void onEvent(String type, String subType, String content) {
            if (type.equals(VHOPS.KEY_OPERATE)) {
                if (subType.equals(VHOPS.TYPE_ACTIVE)) {
                    // Both the container and the client must exist; the event can arrive before
                    // initData has looked up docContainer.
                    if (getDocContainer(SerialCourseWatchActivity.this) != null && getOpsClient(SerialCourseWatchActivity.this) != null) {
                        getDocContainer(SerialCourseWatchActivity.this).removeAllViews();
                        getDocContainer(SerialCourseWatchActivity.this).addView(getOpsClient(SerialCourseWatchActivity.this).getActiveView());
                    }
                } else if (subType.equals(VHOPS.TYPE_SWITCHOFF)) {
                    onOpsSwitchOff(SerialCourseWatchActivity.this);
                } else if (subType.equals(VHOPS.TYPE_SWITCHON)) {
                    callOnLiveDocOpened(SerialCourseWatchActivity.this);
                }
            }
        }
    };


    /**
     * One page of note items built by showNoteList and appended by loadCourseNotes for pages after
     * the first.
     */
    public List<CircleMultiBean> circleList = new ArrayList<>();

    /**
     * The note adapter's own list, replaced wholesale when page 1 is loaded.
     */
    public List<CircleMultiBean> cachedNoteList = new ArrayList<>();



    /**
     * 连接状态监听
     */
    public class ConnectStateListener implements IVssCallBackLister {
        /**
         * Connection errors and state changes are only logged; nothing reconnects and the UI does
         * not change here.
         */
        @Override
        public void onError(int i, String s) {
            KLog.d("tag", "onError    " + s);
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int i) {
            switch (state) {
                case STATE_DISCONNECT:
                    /**
                     * 连接失败
                     */
                    KLog.d("tag", "ConnectServer   i=   " + i + "   " + "连接失败");
                    break;
                case STATE_CONNECTED:
                    KLog.d("tag", "ConnectServer   i=   " + i + "   " + "连接成功");
                    break;
                default:
            }
        }
    }

    /**
     * Landscape speed list adapter over beisuHengpingList.
     */
    public BeiSuAdapter beiSuAdapter;

    /**
     * Product cards for the course, not chapters. setQuestionList replaces the reference when
     * products load, and toggleOrientation and toggleLiveOrientation restore the product strip
     * only when it is non-empty.
     */
    public List<ProductBean> chapterList = new ArrayList<>();
 //横屏倍速集合
    public int currentPage = 1;

    // 直播播放组件
    public VHOPS opsClient;

    /**
     * Selected playback speed. The speed lists find the selected entry by comparing its name with
     * this value as a string, so 1.5f matches "1.5" and 1.0f matches "1.0".
     */
    public float playbackSpeed;

    // 聊天记录分页参数
    public int chatOffset = 0;
    // 分页加载偏移量
    public int chatPageSize = 5;


    /**
     * Product detail returned by the feather-exchange detail request, set in loadFeatherProduct.
     */
    public static FeatherProductBean getFeatherProduct(SerialCourseWatchActivity activity) {
        return activity.featherProduct;
    }


    public static ExchageDetailBean getExchangeDetail(SerialCourseWatchActivity activity) {
        return activity.exchangeDetail;
    }


    /**
     * Returns the raw list so callbacks can null-check it before opening the sheet.
     */
    public static List getProductList(SerialCourseWatchActivity activity) {
        return activity.productList;
    }


    /**
     * Called once the product detail and its list have arrived.
     */
    public static void callShowProductSheet(SerialCourseWatchActivity activity) {
        activity.showProductSheet();
    }


    public static FeatherProductBean.Productean getSelectedProduct(SerialCourseWatchActivity activity) {
        return activity.selectedProduct;
    }


    public static void callOnExchangeSuccess(SerialCourseWatchActivity activity) {
        activity.onExchangeSuccess();
    }


    /**
     * Called when the heart icon is tapped while the course is not collected.
     */
    public static void callCollectCourse(SerialCourseWatchActivity activity) {
        activity.collectCourse();
    }


    public static void callRefreshLiveState(SerialCourseWatchActivity activity) {
        activity.refreshLiveState();
    }


    public static void callCancelCollect(SerialCourseWatchActivity activity) {
        activity.cancelCollect();
    }


    /**
     * Playback session entry. On success it joins a VHOPS client built from the record id,
     * initialises the playback player with the record id and token, loads the first page of
     * comments, starts the progress timer and switches to the playback layout. On error it shows
     * the code and message and closes the screen.
     */
    private void enterVssRoom() {
        VssRoomManger.getInstance().enterRoom(chatManager.vssToken, chatManager.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo info) {
                // Without an SDK login the VSS user id falls back to the third-party id in the
                // room info.
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(info.getThird_party_user_id());
                }
                VssRoomManger.getInstance().setVssMessageLister(new ChatMessageListener(), "service_all");
                // The playback document client is keyed by the record id, and its listener is
                // docEventListener rather than the live opsEventListener.
                setVhOps(SerialCourseWatchActivity.this, new VHOPS(getContext(SerialCourseWatchActivity.this).getApplicationContext(), info.getRecord_id(), null));
                getOpsClient(SerialCourseWatchActivity.this).setListener(getDocEventListener(SerialCourseWatchActivity.this));
                getOpsClient(SerialCourseWatchActivity.this).join();
                // obtainVodPlayer builds the player if needed and binds it to docSurface. Init
                // success arrives as event -273 in PlayerEventListener2, which then starts
                // playback.
                obtainVodPlayer(SerialCourseWatchActivity.this).init(info.getRecord_id(), info.getPaas_access_token());
                // Offset 0 makes the first comment request start at the newest page.
                setChatOffset(SerialCourseWatchActivity.this, 0);
                // loadChatOnce returns at once if a load is already running.
                loadChatOnce(getChatOffset(SerialCourseWatchActivity.this));
                // Drives progressHandler every second so the seek bar and document follow the
                // player.
                startProgressTimer(SerialCourseWatchActivity.this);
                // 切换为回放布局
                if (rl_live != null && rl_playback != null && part22_playback != null) {
                    rl_live.setVisibility(View.GONE);
                    rl_playback.setVisibility(View.VISIBLE);
                    part22_playback.setVisibility(View.VISIBLE);
                }
                // Hidden here because the playback path never reaches the live enterRoom callback
                // that would hide it.
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoading();
                // A room entry failure leaves nothing to play, so the screen closes after showing
                // the code and message.
                AppUtils.showCenterToast("错误码 " + code, " 错误信息 " + msg);
                com.socks.library.KLog.i("tag", "eventCode " + code + "  msg " + msg);
                finish();
            }
        });
    }


    /**
     * Loads products first, then the series list and the first page of notes.
     */
    private void initRoomData() {
        loadRoomInfo();
    }


    /**
     * Pull-to-refresh reloads the series list and page 1 of the notes. Load-more is disabled here
     * because the note adapter pages on its own.
     */
    private void initRefreshLayout() {
        XnClassicsHeader header = new XnClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            com.socks.library.KLog.i("tag", "进行列表全部刷新 -- 闪一下别强退好");
            // Rebinds the visible notes at once, before the new page arrives.
            recommendAdapter.notifyItemRangeChanged(0, recommendAdapter.getData().size());
            // Clears the product list and resets both page counters, so the series and note
            // responses replace the lists instead of appending.
            chapterList.clear();
            currentPage = 1;
            notePage = 1;
            loadCourses();
        });
    }


    /**
     * Horizontal series list over courseList2. Tapping a lesson records history, moves the
     * selection and, when the lesson has a room id, tears down the current session and starts a
     * new one for that room.
     */
    private void initCourseList() {
        courseLayoutManager = new LinearLayoutManager(this);
        courseLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerView.setLayoutManager(courseLayoutManager);
        courseAdapter = new SerialCourseAdapter(courseList2);
        mRecyclerView.setAdapter(courseAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // 子控件点击处理
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child taps require login; without it the login screen opens instead.
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }
            if (AppUtils.isFastClick()) return;
        });

        // The tapped lesson becomes the only selected item, and the empty CourseChangedEvent tells
        // other screens the lesson changed.
        courseAdapter.setOnCourseClickListener(cellBean -> {
            if (cellBean != null) {
                com.socks.library.KLog.i("tag", "正在点击的 课程是 " + cellBean.getId());
            }
            // Records this lesson both in the serial-course table and as the app-wide history
            // course.
            saveCourseHistory(cellBean);
            // Identity comparison keeps exactly one selected item, the tapped one.
            for (SerialCourseAllBean.SerialCourseBean item : courseAdapter.getData()) {
                item.setSelect(item == cellBean);
            }
            courseAdapter.notifyDataSetChanged();
            // 发送一个空事件通知切课
            EventBus.getDefault().post(new CourseChangedEvent());
            // 切课：使用所点课程的 room_id 重新加载
            if (!TextUtils.isEmpty(cellBean.getRoom_id())) {
                // initWatchSession reads chatManager.watchId, so the new room id must be stored
                // before it runs.
                chatManager.watchId = cellBean.getRoom_id();
                // Returns to the plain video layout and clears hasJoined without starting the old
                // player.
                showVideoAfterDocClose();
                // 停止计时器并释放
                if (timer != null) {
                    // Cancelling the ticker stops progressHandler from reading the old player
                    // during the switch.
                    timer.cancel();
                    timer = null;
                }
                // Releases the danmaku view; initLiveRoom prepares danmaku again for a live
                // session.
                getDanmakuManager().release();
                // 彻底离开上一房间并清空引用
                if (opsClient != null) {
                    // Leaving and nulling the client lets the new session create a client for the
                    // new room.
                    opsClient.leave();
                    opsClient = null;
                }
                if (vodPlayer != null) {
                    // Stopped and nulled so ensureVodPlayer builds a fresh player for the new
                    // record.
                    vodPlayer.stop();
                    vodPlayer = null;
                }
                // 使用新的 room_id 重新初始化会话
                initWatchSession();
            }
        });
    }


    /**
     * Portrait speed grid: four columns and 12dp spacing. A tap selects one speed, applies it to
     * the playback player, updates the speed label and closes both speed panels.
     */
    private void initSpeedList() {
        beisuGridLayoutManager = new GridLayoutManager(this, 4);
        beisu_recyler.setLayoutManager(beisuGridLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) beisu_recyler.getItemAnimator();
        // Change animations are off so re-notifying the whole list on each tap does not flash
        // every row.
        itemAnimator.setSupportsChangeAnimations(false);
        beisuAdapter = new SpeedAdapter(beiSuList);
        beisu_recyler.setAdapter(beisuAdapter);
        beisu_recyler.setNestedScrollingEnabled(false);
        beisu_recyler.setHasFixedSize(true);
        beisu_recyler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(12.0F)));
        beisuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter bsAdapter, View view, int position) {
                // Radio-style selection: every entry is cleared, then only the tapped one is set.
                for (int i = 0; i < getSpeedAdapter(SerialCourseWatchActivity.this).getData().size(); i++) {
                    getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(i).setSelect(false);
                }
                getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).setSelect(true);
                getSpeedAdapter(SerialCourseWatchActivity.this).notifyDataSetChanged();
                // The entry name is parsed as the speed, for example "1.5" gives 1.5f, and the
                // same value is stored in playbackSpeed.
                getVodPlayer(SerialCourseWatchActivity.this).setSpeed(Float.parseFloat(getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                setSpeedRatio(SerialCourseWatchActivity.this, Float.parseFloat(getSpeedAdapter(SerialCourseWatchActivity.this).getData().get(position).getName()));
                com.socks.library.KLog.i("tag", "当前倍数是 " + getPlaybackSpeed(SerialCourseWatchActivity.this));
                // At normal speed the label reads "倍速" in white; otherwise it shows the value, for
                // example "1.5 X", in yellow.
                if (1.0 == getPlaybackSpeed(SerialCourseWatchActivity.this)) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(getPlaybackSpeed(SerialCourseWatchActivity.this) + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }
                // Both panels are hidden after a choice, whichever one was open.
                if (hengping_beisu != null && beisu_ll != null) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Landscape speed list: one column over beisuHengpingList. A tap behaves exactly like the
     * portrait grid: it sets player speed, playbackSpeed, the label and hides both panels.
     */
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
                com.socks.library.KLog.i("tag", "当前倍数是 " + getPlaybackSpeed(SerialCourseWatchActivity.this));
                if (1.0 == getPlaybackSpeed(SerialCourseWatchActivity.this)) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(getPlaybackSpeed(SerialCourseWatchActivity.this) + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }
                if (hengping_beisu != null && beisu_ll != null) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Live room setup after the VSS room is entered: reset and reload chat, apply the draw mode
     * (this also creates the live player), show the live layout, prepare danmaku and show the
     * notice.
     */
    private void initLiveRoom() {
        com.socks.library.KLog.i("tag", "房间初始化中");
        // The room callback can arrive after the screen was closed; touching views then is
        // skipped.
        if (isFinishing()) {
            return;
        }
        resetChatState();
        // Fetches the latest chat from VSS and shows it oldest first.
        initChatServer();
        // swtichDrawMode goes through createLivePlayer, so the live player and its view exist from
        // here on.
        applyLiveLayout();
        // 切换为直播布局
        if (rl_live != null && live_part != null && part22 != null && rl_playback != null) {
            rl_live.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.VISIBLE);
            part22.setVisibility(View.VISIBLE);
            rl_playback.setVisibility(View.GONE);
        }
        // Prepares danmaku again with a fresh context, after a lesson switch released the old one.
        loadLiveMessages();
        // The notice text comes from the webinar info stored in chatManager.
        showNoticeContent(chatManager.noticeContent);
    }


    /**
     * Loads one page of playback comments, using chatPageSize and chatOffset. Both success and
     * failure clear the loading guard so a later loadChatOnce can run.
     */
    private void loadChatHistory() {
        loadCommentHistory(chatManager.watchId, chatPageSize, chatOffset, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatDatas) {
                // 请求成功，更新UI
                onChatRecordLoaded(SerialCourseWatchActivity.this);
                // The loaded page replaces, not extends, the chat list, because onChatRecordLoaded
                // has just cleared chatMessages and chatInfoList.
                setReplaying(SerialCourseWatchActivity.this, false);
                List<ChatMessage> chatMessages = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : chatDatas) {
                    chatMessages.add(ChatMessage.getChatData(chatInfo));
                }
                setChatHistory(chatMessages);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only the guard is cleared and the list is left as it was.
                setReplaying(SerialCourseWatchActivity.this, false);
            }
        });
    }


    /**
     * Landscape speed row adapter in use for beisu_recyler_hengping; its binding matches
     * LandscapeSpeedAdapter.
     */
    public class BeiSuAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public BeiSuAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        /**
         * The selected entry gets the yellow background and every other entry has it removed, so
         * recycled rows do not keep an old highlight.
         */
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


    /**
     * Wires the speed button, widens the seek bar's touch area and seeks only when a drag ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSpeedControls() {
        // 倍速点击展示控制
        beisu.setOnClickListener(v -> {
            // Analytics event for opening the speed panel.
            Analytics.INSTANCE.onEvent("academy_livehouse_speed_2_4_0");
            // In portrait the grid opens and in landscape the vertical list opens. Either way the
            // entry matching playbackSpeed as a string is selected, for example 2.0f selects
            // "2.0".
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
                // Runs after layout, so the bounds are real. The touch rectangle grows 200px on
                // each side and is handed to the parent as a TouchDelegate; for example, a bar at
                // 0..600 by 40..80 becomes -200..800 by -160..280.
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
                // Updates the "current/duration" label on every progress change, including changes
                // made by the ticker.
                setPlaybackTime(TimeFormatter.format(progress), getTimeText(SerialCourseWatchActivity.this));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                com.socks.library.KLog.i("tag", "onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the finger lifts, so a drag issues one seek instead of one per
                // move.
                seekToProgress(seekBar);
                com.socks.library.KLog.i("tag", "onStopTrackingTouch == " + seekBar.getProgress());
            }
        });
    }

    public TextView productTitle;

    public TextView productContent;

    public CourseDialog courseDialog;

    /**
     * Danmaku parser built in initDanmaku. PlayerEventListener checks it together with the
     * document client before adjusting document timing.
     */
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser docHelper;

    /**
     * Latest online count from onOnlineNumChanged; loadCourseInfo passes it back to
     * refreshOnlineNum after reloading the course.
     */
    public int pageIndex;

    public RelativeLayout videoContainer;

    public String playbackId;

    /**
     * From the "course_id" extra. The collect, cancel, detail and goods requests all send it as
     * course_id.
     */
    public String courseId2;

    /**
     * The course's wh_status: "1" shows the live label and animation, while "0" or empty shows the
     * playback label.
     */
    public String whStatus;

    public CourseExtraBean courseExtra;

    /**
     * Container inside the product sheet whose height showProductSheet sets to fit the screen.
     */
    public LinearLayout sheetHeightLayout;

    public Typeface customTypeface;
//自定义字体
    public TextView featherNum;

    public TextView buyButton;

    public ImageView productImage;

    public List<CourseItemBean> courseItemList = new ArrayList<>();

    /**
     * Ids compared with the sender of each chat message; a message from one of them reloads the
     * products and the course detail.
     */
    public String[] presetIds = {"50888300", "50888302", "50888297", "50888295", "50888291"};


    public static class SpeedViewHolder {
        public TextView textView;
    }


    /**
     * Playback document opened: the player draws on surface_view, the video-only container is
     * hidden, the document containers are shown, and playback continues.
     */
    private void onDocOpened() { //主持人打开文档
        hasJoined = true;
        com.socks.library.KLog.i("result", "主持人打开文档 ");
        // Only the target surface changes here. startPlayback goes through getVodPlayer and
        // ensureVodPlayer, which rebinds the display to it.
        docSurface = surface_view;
        if (part22_playback != null && surface_view_22 != null && part11_playback != null) {
            part22_playback.setVisibility(View.GONE);
            surface_view_22.setVisibility(View.GONE);
            part11_playback.setVisibility(View.VISIBLE);
        }
        if (rl_doc_container_playback != null && rl_doc_container_playback_parent != null) {
            rl_doc_container_playback.setVisibility(View.VISIBLE);
            rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
        }

        startPlayback();
    }


    // 以下静态方法供内部类访问本类成员
    public static Context getContext(SerialCourseWatchActivity activity) {
        // Returns the base class's mContext, while contextOf and getViewContext return this
        // class's context field.
        return activity.mContext;
    }


    /**
     * Live document opened: the document and part11 areas are shown, the standalone video areas
     * hidden, and the stream resumed or restarted. createLivePlayer puts the video in
     * docContainerLayout, which this method leaves as it is.
     */
    private void onLiveDocOpened() { //主持人打开文档
        hasJoined = true;
        com.socks.library.KLog.d("tag", "主持人打开文档 ");
        if (docContainer != null && part11 != null && part22 != null && rl_container_22 != null) {
            docContainer.setVisibility(View.VISIBLE);
            part11.setVisibility(View.VISIBLE);
            part22.setVisibility(View.GONE);
            rl_container_22.setVisibility(View.GONE);
        }
        videoContainer = liveContainer;
        // A player that can resume continues its stream; otherwise it starts again from the stored
        // room id and token.
        if (createLivePlayer().resumeAble()) {
            createLivePlayer().resume();
        } else {
            createLivePlayer().start(liveRoomId, liveToken);
        }
    }


    public static boolean isChatLoaded(SerialCourseWatchActivity activity) {
        return activity.isChatLoaded;
    }


    /**
     * Tells the room that this user was muted by sending a custom message
     * {"type":"userForbidChat","content":nickname}. Receivers show it as a system item in the
     * service_custom branch. Without stored user info nothing is sent.
     */
    private void sendForbidChatMessage() {
        RegisterLoginBean.UserInfo info = AppUtils.getUserInfo();
        if (info != null) {
            // A put failure only logs, and the object is still sent with whatever fields were set.
            JSONObject object = new JSONObject();
            try {
                object.put("type", "userForbidChat");
                object.put("content", info.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMessage(object);
        }
    }


    public static VHLivePlayer getLivePlayer(SerialCourseWatchActivity activity) {
        return activity.livePlayer;
    }


    /**
     * Counterpart message with type "cancelUserForbidChat", which receivers show through
     * addQuestionChat.
     */
    private void sendCancelForbidChatMessage() {
        RegisterLoginBean.UserInfo info = AppUtils.getUserInfo();
        if (info != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "cancelUserForbidChat");
                object.put("content", info.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMessage(object);
        }
    }


    public static void callShowLiveEndedDialog(SerialCourseWatchActivity activity) {
        activity.showLiveEndedDialog();
    }


    /**
     * 绑定课程详情信息
     */
    private void bindCourseInfo() {
        // Lesson count label, for example sub_course_num "12" gives "共12讲"; hidden when empty.
        if (!TextUtils.isEmpty(course.getSub_course_num())) {
            num_attend.setText("共" + course.getSub_course_num() + "讲");
            num_attend.setVisibility(View.VISIBLE);
        } else {
            num_attend.setVisibility(View.GONE);
        }
        // The write-note button appears only for courses with a topic; tapping it requires login
        // and opens the composer for this course.
        if (!TextUtils.isEmpty(course.getTopic_id())) {
            create_blog.setVisibility(View.VISIBLE);
            create_blog.setOnClickListener(v -> {
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    if (!AppUtils.isFastClick()) {
                        Navigator.toSendCircle(SerialCourseWatchActivity.this, course);
                    }
                } else {
                    Navigator.toLogin(mContext);
                }
            });
        }
        // Loads the cover through Glide and keeps it as a bitmap for the notification.
        Glide.with(getApplicationContext()).load(course.getImage()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                        SerialCourseWatchActivity.setCoverBitmap(activity, SerialCourseWatchActivity.drawableToBitmap(activity, resource));
                    }
                });
        com.socks.library.KLog.i("tag", "tip " + course.getTip() + " isFirstBuy " + isFirstBuy);
        // A bought course with a tip shows the tip icon; the tip dialog opens automatically only
        // on the first purchase visit.
        if (course.getIs_bought() && !TextUtils.isEmpty(course.getTip())) {
            if (isFirstBuy) {
                showTipDialog();
            }
            icon_true_gonggao.setVisibility(View.VISIBLE);
        }
        tv_title.setText(course.getTitle());
        // A collected course starts with the filled heart; the default icon from the layout is
        // used otherwise.
        if (course.getIs_collect()) {
            iv_love.setImageResource(R.mipmap.icon_news_love_2);
        }
        whStatus = course.getWh_status();
        com.socks.library.KLog.d("tag", "whStatus whStatus  " + whStatus);
        // whStatus "1" starts the live badge animation, while "0" or empty hides it and labels the
        // screen as a replay.
        if ("1".equals(whStatus)) {//正在直播
            living_now.setText("正在直播");
            startLiveAnimation();
        } else if ("0".equals(whStatus) || TextUtils.isEmpty(whStatus)) { //正在直播已结束，
            com.socks.library.KLog.d("tag", "走这里 --- ");
            live_dynamic.setVisibility(View.GONE);
            living_now.setText("课程回放");
        }

        // The first-watch guide shows only once and only for course type "1"; tapping it stores
        // false under "isFirstWatchGuide".
        boolean isFirstWatch = SPUtils.getInstance().getBoolean("isFirstWatchGuide", true);

        com.socks.library.KLog.i("tag", "是否是第一次接入 " + isFirstWatch + "  课程类型 " + course.getType());

        if (isFirstWatch) {
            if ("1".equals(course.getType())) {
                oldguide.setVisibility(View.VISIBLE);
            }
        }
    }


    public static void callSendForbidChatMessage(SerialCourseWatchActivity activity) {
        activity.sendForbidChatMessage();
    }


    /**
     * Fills the sheet from the first product in productList: image, title, content and the point
     * cost in the DIN font. The buy button acts on selectedProduct, so that first product is the
     * one exchanged.
     */
    private void bindProductInfo() {
        selectedProduct = productList.get(0);
        if (selectedProduct != null) {
            ImageLoader.loadImage(this, selectedProduct.getImg_list(), productImage);
            productTitle.setText(selectedProduct.getTitle());
            productContent.setText(selectedProduct.getContent());
            Typeface customTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");// 应用自定义字体
            featherNum.setTypeface(customTypeface);
            featherNum.setText(selectedProduct.getPoint());
        }
    }


    public static void callSendCancelForbidChatMessage(SerialCourseWatchActivity activity) {
        activity.sendCancelForbidChatMessage();
    }


    /**
     * Shown when the product costs more points than the user has. "赚羽毛" opens the earn-feathers
     * screen and the other button only closes the dialog.
     */
    private void showInsufficientFeatherDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        dialog.setPositiveButton("赚羽毛", view -> Navigator.toEarnFeather(SerialCourseWatchActivity.this))
                .setNegativeButton("知道了", view -> {
                })
                .setMessage("当前羽毛不足哦~")
                .setCancelable(false);

        dialog.show();
    }


    public static String getPlaybackId(SerialCourseWatchActivity activity) {
        return activity.playbackId;
    }


    /**
     * Asks for confirmation with the product's point cost, for example "确认消耗 300羽毛兑换商品？".
     * Confirming runs checkPayment.
     */
    private void showExchangeDialog() {
        if (selectedProduct != null) {
            String content = "确认消耗 " +
                    selectedProduct.getPoint() +
                    "羽毛兑换商品？";
            ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
            dialog.setPositiveButton("兑换", view -> checkPayment())
                    .setNegativeButton("再想想", view -> {
                    })
                    .setMessage(content)
                    .setCancelable(false);
            dialog.show();
        }
    }


    public static String[] getPresetIds(SerialCourseWatchActivity activity) {
        return activity.presetIds;
    }


    /**
     * Opens the exchange detail returned by the exchange request.
     */
    private void onExchangeSuccess() {
        AppUtils.showToast("兑换成功");
        Navigator.toExchangeDetail(this, exchangeDetail, "feather", "");
    }


    public static void callRefreshPlayState(SerialCourseWatchActivity activity) {
        activity.refreshPlayState();
    }


    /**
     * Address dialog for physical products; only the item at position 1 submits the exchange with
     * the entered address.
     */
    private void showOptionsDialog() {
        AddressDialog dialog = new AddressDialog(this).builder();
        dialog.setOnDialogItemClickListener((position, item) -> {
            switch (position) {
                case 1:
                    exchangeProduct(item);
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }


    public static void callLoadCourseInfo(SerialCourseWatchActivity activity) {
        activity.loadCourseInfo();
    }


    /**
     * Non-cancelable end-of-live dialog. Confirming posts LiveEndEvent and closes the screen.
     */
    private void showLiveEndedDialog() {
        TipDialog dialog = new TipDialog(this).builder();
        dialog.setTitleText("标题").setPositiveButton("确认", view -> {
            EventBus.getDefault().post(new LiveEndEvent());
            SerialCourseWatchActivity.this.finish();
        }).setMsg("直播已结束").setDialogCancelable(false).setCanceledOnTouchOutside(false);
        dialog.setSingleButton();

        dialog.showDialog();
    }


    public static LinearLayout getDocContainer(SerialCourseWatchActivity activity) {
        return activity.docContainer;
    }


    private void showCourseDialog() {
        com.socks.library.KLog.d("tag", "显示课程dialog");
        courseDialog = new CourseDialog(SerialCourseWatchActivity.this, course);
        courseDialog.show(getSupportFragmentManager(), "tag");
    }


    /**
     * Builds the product bottom sheet, sized to the screen minus a fixed margin and the status
     * bar, and fills it from the first product. Dragging is suppressed, and a settle far from the
     * top closes it.
     */
    private void showProductSheet() {
        View bottomSheet = View.inflate(this, R.layout.dialog_bottom_course_product, null);
        productDialog = new BottomSheetDialog(this, R.style.MyCommentDialog);
        buyButton = bottomSheet.findViewById(R.id.buy);
        productImage = bottomSheet.findViewById(R.id.image);
        productTitle = bottomSheet.findViewById(R.id.title);
        productContent = bottomSheet.findViewById(R.id.content);
        featherNum = bottomSheet.findViewById(R.id.num_feather);
        customTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");// 应用自定义字体
        featherNum.setTypeface(customTypeface);

        View iv_back = bottomSheet.findViewById(R.id.iv_back_1111);
        iv_back.setOnClickListener(v -> productDialog.dismiss());

        // 弹窗内容高度：屏幕高减去固定边距和状态栏高度
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() -
                SizeUtils.dp2px(104) -
                getResources().getDimension(R.dimen.status_bar_height));
        com.socks.library.KLog.d("tag", "height " + dialogHeight + " 屏幕高 " + ScreenUtils.getScreenHeight());
        sheetHeightLayout = bottomSheet.findViewById(R.id.all_part_height);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sheetHeightLayout.getLayoutParams();
        params.height = dialogHeight;
        sheetHeightLayout.setLayoutParams(params);

        // The sheet views must be filled after inflation; bindProductInfo runs right after show
        // and reads the fields assigned above.
        productDialog.setContentView(bottomSheet);
        productDialog.show();
        bindProductInfo();
        // The bottom sheet behaviour belongs to the dialog's container around the content, which
        // exists only after setContentView.
        productSheetBehavior = BottomSheetBehavior.from((View) bottomSheet.getParent());
        // A peek height equal to the content height makes the sheet open fully at once.
        productSheetBehavior.setPeekHeight(dialogHeight);

        productSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet dismisses the dialog and resets the behaviour to collapsed.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    productDialog.dismiss();
                    productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // When a settle starts with the sheet top at 200px or lower, the dialog closes
                // instead of springing back.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    com.socks.library.KLog.d("tag", "屏幕的高度减去状态栏高度是 : " + (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25)) + "   " + bottomSheet.getTop());
                    if (bottomSheet.getTop() >= 200) {
                        productDialog.dismiss();
                        productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                // Forcing collapsed on every drag keeps the sheet from following the finger.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    productSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        buyButton.setOnClickListener(view -> {
            if (AppUtils.isFastClick())
                return;

            if (selectedProduct != null) {
                // exchangeProduct sends courseId as the product id, so it is set here before
                // confirmation.
                courseId = selectedProduct.getId();
                showExchangeDialog();
            }
        });
    }


    public static void callOnLiveDocOpened(SerialCourseWatchActivity activity) {
        activity.onLiveDocOpened();
    }


    private void showTipDialog() {
        MessageDialog dialog = new MessageDialog(this).build();
        if (course != null) {
            dialog.loadContent(course.getTip());
        }
        dialog.setCancelable(true);
        dialog.show();
    }


    public static BeiSuAdapter getBeiSuAdapter(SerialCourseWatchActivity activity) {
        return activity.beiSuAdapter;
    }


    public static master.flame.danmaku.danmaku.parser.BaseDanmakuParser getDocHelper(SerialCourseWatchActivity activity) {
        return activity.docHelper;
    }


    /**
     * Removes the course from the collection. On success the heart icon and course flag are reset
     * and CollectEvent(false) is posted; server errors are silenced by the empty showToast.
     */
    private void cancelCollect() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + courseId2);

        String rawData = ApiClient.buildParams(params);

        ApiClient.getService().uncollectCourse(rawData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showToast("取消成功");
                        SerialCourseWatchActivity.this.iv_love.setImageResource(R.mipmap.icon_news_love_1);
                        SerialCourseWatchActivity.getCourse(SerialCourseWatchActivity.this).setIs_collect(false);
                        EventBus.getDefault().post(new CollectEvent(false));
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }


    public static VHVodPlayer getVodPlayer(SerialCourseWatchActivity activity) {
        return activity.vodPlayer;
    }


    public static boolean isFullscreen(SerialCourseWatchActivity activity) {
        return activity.isFullscreen;
    }


    public static CourseBean getCourse(SerialCourseWatchActivity activity) {
        return activity.course;
    }


    public static void callRefreshDocState(SerialCourseWatchActivity activity) {
        activity.refreshDocState();
    }


    public static int getPageIndex(SerialCourseWatchActivity activity) {
        return activity.pageIndex;
    }


    public static CourseExtraBean getCourseExtra(SerialCourseWatchActivity activity) {
        return activity.courseExtra;
    }


    public static List getCourseItemList(SerialCourseWatchActivity activity) {
        return activity.courseItemList;
    }


    public static int getPlayType(SerialCourseWatchActivity activity) {
        return activity.playType;
    }


    public static CourseBuyItemAdapter getBuyItemAdapter(SerialCourseWatchActivity activity) {
        return activity.buyItemAdapter;
    }


    public static boolean isPlaying(SerialCourseWatchActivity activity) {
        return activity.isPlaying;
    }


    /**
     * Reloads the course detail, re-applies the online count from pageIndex, and shows or hides
     * the tip icon by whether the new course has a tip.
     */
    private void loadCourseInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", "" + courseId2);

        String rawData = ApiClient.buildParams(params);

        ApiClient.getService().getCourseDetail(rawData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CourseBean> response) {
                        if (response.getReturn_data() != null) {
                            SerialCourseWatchActivity.setSerialCourse(SerialCourseWatchActivity.this, response.getReturn_data());
                            SerialCourseWatchActivity activity = SerialCourseWatchActivity.this;
                            // Re-runs the online count display with the latest count now that the
                            // coefficient may have changed.
                            SerialCourseWatchActivity.callSetPlayMode(activity, SerialCourseWatchActivity.getPageIndex(activity));

                            com.socks.library.KLog.i("tag", "卧槽");
                            // A non-empty tip shows the icon if it was hidden, and an empty tip
                            // hides it.
                            if (!TextUtils.isEmpty(SerialCourseWatchActivity.getCourse(SerialCourseWatchActivity.this).getTip())) {
                                ImageView icon_true_gonggao = SerialCourseWatchActivity.this.icon_true_gonggao;
                                if (icon_true_gonggao != null && icon_true_gonggao.getVisibility() == View.GONE) {
                                    com.socks.library.KLog.i("tag", "卧槽111");
                                    SerialCourseWatchActivity.this.icon_true_gonggao.setVisibility(View.VISIBLE);
                                }
                            } else {
                                SerialCourseWatchActivity.this.icon_true_gonggao.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }


    public static boolean isChatVisible(SerialCourseWatchActivity activity) {
        return activity.isChatVisible;
    }

    public InputView chatPanel;

    public SpeedAdapter speedAdapter;


    public int chatMode = -1;

    public String courseTitle;




    public static class TextHolder {
        public TextView text;

    }




    /**
     * Loads the series lessons for this course, sorted by currentChapterId. The subscription is
     * tied to the lifecycle through AutoDispose. An error or an empty series hides the lesson
     * list.
     */
    private void loadSeriesList() {
        Map<String, String> map = new HashMap<>();
        if (course != null) {
            com.socks.library.KLog.i("tag", "course_id " + course.getId());
            map.put("course_id", course.getId());
        }
        map.put("sort", currentChapterId);
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getCourseSeries(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<SerialCourseAllBean>>() {
            @Override
            public void showToast(String msg) {
                com.socks.library.KLog.d("tag", "显示空布局");
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiResponse<SerialCourseAllBean> t) {
                SerialCourseAllBean returnData = t.getReturn_data();
                if (returnData != null) {
                    // The series list stays visible only when the response has at least one
                    // lesson.
                    if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(returnData.getSeries_list())) {
                        loadCourseList(SerialCourseWatchActivity.this, returnData.getSeries_list());
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        com.socks.library.KLog.d("tag", "显示空布局");
                        mRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    public static float getPlaybackSpeed(SerialCourseWatchActivity activity) {
        return activity.playbackSpeed;
    }


    /**
     * Loads the product cards. An error or an empty list hides the product strip and pulls the
     * write-note button to 16dp from the right and 84dp from the bottom. A non-empty list shows
     * the first product's image and title in the collapsed strip.
     */
    private void loadProductList() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", courseId2);

        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getGoods(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<ProductBean>>>() {
            @Override
            public void showToast(String msg) {
                part_close.setVisibility(View.GONE);
                com.socks.library.KLog.i("tag", "no 数据");
                final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) create_blog.getLayoutParams();
                lp.setMargins(0, 0, com.blankj.utilcode.util.SizeUtils.dp2px(16.0F), com.blankj.utilcode.util.SizeUtils.dp2px(84.0F));

                create_blog.setLayoutParams(lp);
            }

            @Override
            public void onSuccess(ApiResponse<List<ProductBean>> t) {
                // Replaces chapterList with the response list and gives the same list to the
                // adapter.
                setQuestionList(SerialCourseWatchActivity.this, t.getReturn_data());
                List<ProductBean> list = getChatMessages(SerialCourseWatchActivity.this);
                getBuyItemAdapter(SerialCourseWatchActivity.this).setNewData(list);
                // The collapsed strip always shows the first card.
                if (!getChatMessages(SerialCourseWatchActivity.this).isEmpty()) {
                    part_close.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(SerialCourseWatchActivity.this, ((ProductBean) getChatMessages(SerialCourseWatchActivity.this).get(0)).getImg_list(), head_icon);
                    first_product_title.setText(((ProductBean) getChatMessages(SerialCourseWatchActivity.this).get(0)).getTitle());
                } else {
                    com.socks.library.KLog.i("tag", "商品没有 数据");
                    final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) create_blog.getLayoutParams();
                    lp.setMargins(0, 0, com.blankj.utilcode.util.SizeUtils.dp2px(16.0F), com.blankj.utilcode.util.SizeUtils.dp2px(84.0F));
                    create_blog.setLayoutParams(lp);
                }
            }
        });
    }


    public static String getLiveToken(SerialCourseWatchActivity activity) {
        return activity.liveToken;
    }


    /**
     * Loads the feather-exchange detail of the tapped product and opens the sheet when both the
     * detail and its product list are present.
     */
    private void loadFeatherProduct() {
        Map<String, String> map = new HashMap<>();
        com.socks.library.KLog.i("tag", "11 商品id " + productId);
        map.put("id", productId);
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getItmeDetailt(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {
            @Override
            public void onSuccess(ApiResponse<FeatherProductBean> t) {
                com.socks.library.KLog.i("tag", t.getReturn_code());
                setFeatherProduct(SerialCourseWatchActivity.this, t.getReturn_data());
                if (getFeatherProduct(SerialCourseWatchActivity.this) != null) {
                    setProductList(SerialCourseWatchActivity.this, getFeatherProduct(SerialCourseWatchActivity.this).getList());
                    if (getProductList(SerialCourseWatchActivity.this) != null) {
                        callShowProductSheet(SerialCourseWatchActivity.this);
                    }
                }
            }
        });
    }


    public static void invokeApplyDeferredUpdate(SerialCourseWatchActivity activity) {
        activity.applyDeferredUpdate();
    }


    /**
     * Loads one page of topic notes with sort_type "0". Page 1 replaces the list or shows the
     * empty view; later pages append or end load-more.
     */
    private void loadCourseNotes() {
        Map map = new HashMap<>();
        com.socks.library.KLog.i("tag", "获取数据 tipId是 " + course.getTopic_id() + " page " + notePage);
        map.put("page", "" + notePage);
        map.put("sort_type", "0");
        map.put("topic_id", course.getTopic_id());

        String sign = ApiClient.buildParams(map);
        ApiClient.getService().getListByTopicId(sign).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<CircleBean>>>() {
            @Override
            public void showToast(String msg) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(ApiResponse<List<CircleBean>> t) {

                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                }

                List<CircleBean> itemList = t.getReturn_data();
                // getPageSize returns notePage, so this tests for the first page.
                if (1 == getPageSize(SerialCourseWatchActivity.this)) {
                    if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(itemList)) {

                        // showNoteList fills cachedNoteList on page 1, and that list is what the
                        // adapter is given.
                        forwardNoteList(SerialCourseWatchActivity.this, itemList);
                        recommendAdapter.setNewData(cachedNoteList);
                        // A first page shorter than 10 items has no more pages, for example 7
                        // items end load-more at once.
                        if (itemList.size() < 10) {
                            recommendAdapter.loadMoreEnd();
                        }
                        recycler_course_note.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        // An empty first page swaps the list for the empty view with its article
                        // icon and text.
                        com.socks.library.KLog.d("tag", "设置空布局");
                        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空入也");
                        recycler_course_note.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemList != null && itemList.size() > 0) {

                        // For later pages showNoteList fills circleList, which is appended after
                        // load-more completes.
                        forwardNoteList(SerialCourseWatchActivity.this, itemList);
                        recommendAdapter.loadMoreComplete();
                        recommendAdapter.addData(circleList);
                    } else {
                        // An empty or null later page ends load-more.
                        recommendAdapter.loadMoreEnd();
                    }
                }

            }
        });
    }


    public static VHOPS getOpsClient(SerialCourseWatchActivity activity) {
        return activity.opsClient;
    }


    /**
     * Creates the playback player on first use with PlayerEventListener2, and on every call
     * rebinds its display to docSurface. For example, after onDocOpened sets surface_view, the
     * next getVodPlayer call moves the picture there.
     */
    private VHVodPlayer ensureVodPlayer() {
        // Without a document the picture goes to the main video surface.
        if (docSurface == null) {
            docSurface = surface_view_22;
        }
        if (vodPlayer == null) {
            vodPlayer = new VHVodPlayer(this);
            vodPlayer.setListener(new PlayerEventListener2());
        }
        vodPlayer.setDisplay(docSurface);
        return vodPlayer;
    }


    public static Context getActivityContext(SerialCourseWatchActivity activity) {
        return activity.mContext;
    }


    /**
     * Reached from the notification's close broadcast just before finish. Only playback sessions
     * act, by toggling the player once through onPlaybackClick.
     */
    private void onStatusBarTapped() {
        if (playType == 2) {
            com.socks.library.KLog.i("tag", "不管是暂停还是播放，点击状态栏进入");
            onPlaybackClick();
        }
    }


    public static VHOPS.EventListener getDocEventListener(SerialCourseWatchActivity activity) {
        return activity.docEventListener;
    }


    /**
     * Notification play/pause. For playback a stopped player resumes and a playing one stops; the
     * notification is re-posted with the new icon either way. For live, a playing stream stops,
     * otherwise it resumes or restarts, and isFullscreen makes the listener re-post the
     * notification once the state changes.
     */
    private void resumePlayback() {
        if (playType == 2) {

            if (vodPlayer != null) {

                // Pausing uses stop(), so STOP is the paused state here, and onPlaybackClick
                // resumes from it.
                if (Constants.State.STOP == ensureVodPlayer().getState()) {
                    com.socks.library.KLog.i("tag", "如果是暂停，或者界面销毁状态进入，直接播放上次位置 " + ensureVodPlayer().getState());
                    onPlaybackClick();
                    showPlaybackNotification();
                } else {
                    com.socks.library.KLog.i("tag", "如果是播放，暂停即可" + ensureVodPlayer().getState());
                    // Other states such as buffering leave the player alone unless it reports
                    // playing.
                    if (ensureVodPlayer().isPlaying()) {
                        if (timer != null) {
                            timer.cancel();
                        }
                        ensureVodPlayer().stop();
                        updatePlayIcon(true);
                        showPlaybackNotification();
                    }
                }
            }
        } else if (playType == 1 && livePlayer != null) {
            // The live player reports START or STOP later; this flag makes its listener refresh
            // the notification then.
            isFullscreen = true;
            com.socks.library.KLog.i("tag", "如果是暂停进入，直接播放上次位置 " + isDocVisible);
            if (livePlayer.isPlaying()) {
                stopLive();
            } else {
                if (createLivePlayer().resumeAble()) {
                    com.socks.library.KLog.i("tag", "点击通知栏播放0");
                    createLivePlayer().resume();
                } else {
                    com.socks.library.KLog.i("tag", "点击通知栏播放1");
                    createLivePlayer().start(liveRoomId, liveToken);
                }
            }
        }
    }


    public static void invokeApplyPendingUpdate(SerialCourseWatchActivity activity) {
        activity.noOp();
    }


    // Posts a tick to the handler once per second.
    private void startTimer() {
        // Cancelling first keeps at most one ticker running, so a second call does not double the
        // ticks.
        if (timer != null) {
            timer.cancel();
        }
        // Timer runs on its own thread, so each tick only posts message 0 to progressHandler,
        // which handles it on the main thread. The first tick fires at once and then every 1000
        // ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getHandler(SerialCourseWatchActivity.this).sendEmptyMessage(0);
            }
        }, 0, 1000);
    }


    public static VHOPS.EventListener getOpsEventListener(SerialCourseWatchActivity activity) {
        return activity.opsEventListener;
    }


    public static VHVodPlayer obtainVodPlayer(SerialCourseWatchActivity activity) {
        return activity.ensureVodPlayer();
    }


    /**
     * Builds the landscape speed list with the entry for playbackSpeed selected. initSpeedPop sets
     * 1.0 first, so in initData "1.0" is the selected entry. A speed outside the four values would
     * leave the list empty.
     */
    private void initBeisuList() {
        if (0.5f == playbackSpeed) {
            beisuHengpingList.add(new BeiSuBean("0.5", true));
            beisuHengpingList.add(new BeiSuBean("1.0", false));
            beisuHengpingList.add(new BeiSuBean("1.5", false));
            beisuHengpingList.add(new BeiSuBean("2.0", false));
        }

        if (1.0f == playbackSpeed) {
            beisuHengpingList.add(new BeiSuBean("0.5", false));
            beisuHengpingList.add(new BeiSuBean("1.0", true));
            beisuHengpingList.add(new BeiSuBean("1.5", false));
            beisuHengpingList.add(new BeiSuBean("2.0", false));
        }

        if (1.5f == playbackSpeed) {
            beisuHengpingList.add(new BeiSuBean("0.5", false));
            beisuHengpingList.add(new BeiSuBean("1.0", false));
            beisuHengpingList.add(new BeiSuBean("1.5", true));
            beisuHengpingList.add(new BeiSuBean("2.0", false));
        }

        if (2.0f == playbackSpeed) {
            beisuHengpingList.add(new BeiSuBean("0.5", false));
            beisuHengpingList.add(new BeiSuBean("1.0", false));
            beisuHengpingList.add(new BeiSuBean("1.5", false));
            beisuHengpingList.add(new BeiSuBean("2.0", true));
        }


    }


    public static SpeedAdapter getSpeedAdapter(SerialCourseWatchActivity activity) {
        return activity.beisuAdapter;
    }


    /**
     * Sets up the chat input panel. chatMode comes from the same "type" extra as playType but
     * defaults to 0, and it decides both how the orientation button behaves and how text is sent.
     */
    private void initChatPanel() {
        isDanmuEnabled = getIntent().getBooleanExtra("question", false);
        chatMode = getIntent().getIntExtra("type", 0);
        com.socks.library.KLog.d("tag", "status " + chatMode);

        findViewById(R.id.text_chat_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the input panel through updateChatPanel; type 0 leaves the panel type
                // unchanged.
                updateChatPanel(false, null, 0);
            }
        });
        String liveChatToFullscreenTag = ("live_chat_to_fullscreen");
        live_chat_to_fullscreen.setTag(liveChatToFullscreenTag);


        // The panel starts with the chat and question heights saved from earlier sessions.
        chatPanel = new InputView(this, ChatInputHelper.getChatHeight(this), ChatInputHelper.getQuestionHeight(this));
        chatPanel.attachToActivity(this);
        chatPanel.setHideListener(new InputView.OnHideListener() {
            @Override
            public void onHide() {
            }
        });

        // Non-empty text goes to sendMessageByMode with chatPage, 1 for chat or 2 for a question;
        // empty text is dropped.
        chatPanel.setSendListener((text, parseMaker) -> {
            if (chatPage == 1) {
                com.socks.library.KLog.d("tag", "聊天 ");
                if (text != null && !TextUtils.isEmpty(text)) {
                    sendMessageByMode(text, chatPage);
                }
            } else if (chatPage == 2) {
                com.socks.library.KLog.d("tag", "提问 ");
                if (text != null && !TextUtils.isEmpty(text)) {
                    sendMessageByMode(text, chatPage);
                }
            }
        });
        chatPanel.setHeightListener(new InputView.OnHeightChangeListener() {
            @Override
            public void onHeightChanged(int type, int size) {

                // Type 1 saves the chat panel height and any other type the question panel height,
                // for the next InputView.
                if (type == 1) {
                    ChatInputHelper.saveChatHeight(SerialCourseWatchActivity.this, size);
                } else {
                    ChatInputHelper.saveQuestionHeight(SerialCourseWatchActivity.this, size);
                }
            }
        });
    }


    public static int getChatOffset(SerialCourseWatchActivity activity) {
        return activity.chatOffset;
    }

    /**
     * Last known playback position, set by the progress ticks and by seeking. onDestroy saves it
     * into the serial-course history row, and startPlayback later seeks back to it.
     */
    private long currentPlayPosition = 0;


    /**
     * Backing list of chatAdapter. setChatHistory adds to it and clearChatData empties it.
     */
    private List<MulChatBean> chatMessages = new ArrayList<>();



    /**
     * Wires the question toggle, the danmaku toggle and their checkbox twins. The ask_ll tag flips
     * between empty or "no_ask" and "yes_ask", setting chatPage to 2 for questions or back to 1
     * for chat.
     */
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
            // The danmaku toggle acts only after the danmaku view is prepared; before that a tap
            // only logs.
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
        // The checkbox sets the same chatPage as ask_ll, so whichever was used last wins.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chatPage = 2;
            } else {
                chatPage = 1;
            }
        });

        // Shows or hides danmaku with the checkbox, again only once the view is prepared.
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
     * Chat list over chatMessages. Scrolling keeps atBottom up to date, which decides whether new
     * messages auto-scroll or raise the new-message icon.
     */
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
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) false means the last item is fully visible, so new
                // messages can scroll into view and the icon can go.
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

    public RecyclerViewNoBugLinearLayoutManager noBugLayoutManager;

    /**
     * Each scroll hands the layout manager to AppUtils.onListScrolled, and load-more advances
     * notePage and fetches the next page.
     */
    private void initNoteListeners() {
        recycler_course_note.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    AppUtils.onListScrolled(layoutManager);

                }
            }
        });
        // Increments before loading so loadCourseNotes sees the next page number.
        recommendAdapter.setOnLoadMoreListener(() -> {
            notePage++;
            loadCourseNotes();
        }, recycler_course_note);
    }

    /**
     * Note list over cachedNoteList, using RecyclerViewNoBugLinearLayoutManager, then attaches its
     * scroll and load-more listeners.
     */
    private void initNoteRecycler() {
        noBugLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        noBugLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_course_note.setLayoutManager(noBugLayoutManager);
        recommendAdapter = new CircleRecommentAdapterNewV3(cachedNoteList);
        recycler_course_note.setAdapter(recommendAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recycler_course_note.setNestedScrollingEnabled(true);
        recycler_course_note.setHasFixedSize(true);
        initNoteListeners();
    }



    /**
     * First session setup from initData. It reads PlayParam from the "param" extra and playType
     * from "type", switches layout and role, then initWatch. On webinar info, live enters the VSS
     * room and playback runs enterVssRoom; on failure the screen closes.
     */
    private void initWatchData() {

        //-----------------------------------------------------------------------

        context = this;
        // chatManager carries watchId and key into initWatch and receives the webinar, VSS room
        // and notice values the later steps read.
        chatManager = (PlayParam) getIntent().getSerializableExtra("param");

        //播放类型 1 直播
        playType = getIntent().getIntExtra("type", 1);

        // Viewer id and nickname follow the same device-based rule as initWatchSession.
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

                // Filters are replaced only when the webinar sends some.
                if (webinarInfo.filters != null && webinarInfo.filters.size() > 0) {
                    chatManager.filters.clear();
                    chatManager.filters.addAll(webinarInfo.filters);
                }

                // Room id, token and join id are copied only when the webinar has a VSS room.
                if (!TextUtils.isEmpty(webinarInfo.vss_room_id) && !TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                    chatManager.vssRoomId = webinarInfo.vss_room_id;
                    chatManager.vssToken = webinarInfo.vss_token;
                    chatManager.join_id = webinarInfo.join_id;
                }
                if (playType == 1) {

                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content)) {
                        chatManager.noticeContent = webinarInfo.notice.content;

                    }
                    com.socks.library.KLog.i("tag", "个人是否被禁言 " + webinarInfo.chatforbid);

                    //个人禁言状态
                    if (webinarInfo.chatforbid) {
                        //禁言中
                        text_chat_content.setText("禁言中");
                        // Muted on entry: canSpeakState "1" blocks sending. This path sets
                        // isPlaying rather than isChatForbidden, so sendFilteredText treats a
                        // later mute error as a mute on everyone.
                        canSpeakState = "1";
                        isPlaying = true;
                    }

                    //公告内容
                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content)) {
                        chatManager.noticeContent = webinarInfo.notice.content;

                    }

                    // Live rooms without a VSS room id stop here: no room entry, no chat and no
                    // player setup.
                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        VssRoomManger.getInstance().enterRoom(chatManager.vssToken, chatManager.vssRoomId, new CallBack<ResponseRoomInfo>() {
                            @Override
                            public void onSuccess(ResponseRoomInfo result) {
                                com.socks.library.KLog.i("tag", "result " + result);
                                // Hides the loading view whether or not the room is live.
                                hideLoading();
                                if (!PelvadorSDK.isLogin()) {
                                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                                    hideLoading();

                                }

                                // Status 1 is live. Status 2 with a record id returns before any
                                // listener, document client or chat setup.
                                if (result.getStatus() == 1) {
                                    isLiveStarted = true;

                                } else {
                                    isLiveStarted = false;

                                    if (result.getStatus() == 2 && !TextUtils.isEmpty(result.getRecord_id())) {
                                        com.socks.library.KLog.d("tag", new Object[]{"当前是视频回放，还没开始直播"});
                                        return;
                                    }
                                    com.socks.library.KLog.d("tag", new Object[]{"还没开始直播"});
                                }

                                // Subscribes to every message service and to connection state for
                                // this room.
                                VssRoomManger.getInstance().setVssMessageLister(new ChatMessageListener(), "service_all");
                                VssRoomManger.getInstance().setVssCallBackLister(new ConnectStateListener());

                                // Stored for createLivePlayer().start and for the VHOPS client
                                // below.
                                liveRoomId = result.getRoom_id();

                                liveToken = result.getPaas_access_token();

                                // The document client is created and joined on the main looper;
                                // initLiveRoom runs without waiting for it.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    opsClient = new VHOPS(context.getApplicationContext(), result.getChannel_id(), result.getRoom_id(), liveToken);

                                    opsClient.setListener(opsEventListener);
                                    opsClient.join();
                                });
                                initLiveRoom();
                            }

                            @Override
                            public void onError(int errorCode, String msg) {

                                com.socks.library.KLog.i("tag", "msg  " + msg);
                                isLiveStarted = false;

                                com.socks.library.KLog.i("tag", "错误信息 " + errorCode + "  s " + msg);
                                // Code 10047 gets the fixed kicked-out message; other codes show
                                // the SDK text.
                                if (10047 == errorCode) {
                                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                                } else {
                                    AppUtils.showToast(msg);

                                }

                            }
                        });
                    }
                } else if (playType == 2) {
                    com.socks.library.KLog.i("tag", "录播");
                    live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");

                    // Playback: enters the room and builds the document client and player from the
                    // record id.
                    enterVssRoom();

                }

            }

            /**
             * 初始化失败处理
             */
            @Override
            public void onError(int errorCode, String msg) {
                com.socks.library.KLog.i("tag", "errorCode " + errorCode + " errorMsg" + msg);

                Toast.makeText(SerialCourseWatchActivity.this, msg, Toast.LENGTH_SHORT).show();
                // initWatch failure leaves nothing to show, so the screen closes after the toast.
                finish();
            }
        });

    }


    /**
     * Row holder for ChatQuestionAdapter: question avatar, name, time and content, plus the answer
     * block shown only when the question has an answer.
     */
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


    /****************弹幕*****************/
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;


    /**
     * Configures the danmaku view hidden, with a parser that yields nothing, so every item comes
     * from sendDanmaku while the stream plays. The view starts drawing as soon as it reports
     * prepared.
     */
    private void initDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Keys are danmaku type codes. Type 1, the type sendDanmaku creates, is limited to 5
        // lines.
        maxLinesPair.put(1, 5);
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Overlap prevention is enabled for types 1 and 5.
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        // Hidden until the user turns danmaku on with tanmu_ll or checkbox_tanmu.
        mDanmakuView.hide();
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
        // Duplicates are not merged, scrolling runs at 2.2 times, and text is scaled 1.2 times.
        danmakuContext.setDanmakuStyle(2, new float[]{3.0f})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(2.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            // An empty parse result, because nothing is preloaded; live messages are added one by
            // one.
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

                // Starting on prepared is what makes isPrepared true for the toggles and for
                // onPause and onResume.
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



    /**
     * Sets up the window only: a transparent status bar with dark icons over a full-screen layout,
     * the screen kept on, a translucent pixel format and panned input with the keyboard hidden.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor and the system bar background flag need Android 5.0.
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

        // A translucent window format lets the player SurfaceViews blend with the views drawn over
        // them.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the screen on for the whole visit, since the screen is mainly for watching.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Panning keeps the video in place when the keyboard opens, and the keyboard stays hidden
        // on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    /**
     * Wires the remaining buttons after setupSpeedControls and initClickListeners.
     */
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



        // Jumps to the newest chat item and hides the new-message icon.
        icon_new_chat_msg.setOnClickListener(v->{
            if (AppUtils.isFastClick()) return;
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
            icon_new_chat_msg.setVisibility(View.GONE);
        });
        // In landscape with no document, tapping the live video area shows part_one again and
        // schedules hidePartTask five seconds later.
        rl_container_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !hasJoined) {
                if (part_one != null && part_one.getVisibility() == View.GONE) {
                    part_one.setVisibility(View.VISIBLE);
                    handler.postDelayed(hidePartTask, 5000);

                }

            }


        });

        // A first tap while the landscape speed list is open only closes that list.
        surface_view_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (hengping_beisu != null && hengping_beisu.getVisibility() == View.VISIBLE) {
                hengping_beisu.setVisibility(View.GONE);
                return;
            }

            // Same overlay rule as the live area, for part_two during playback.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !hasJoined) {
                if (part_two != null && part_two.getVisibility() == View.GONE) {
                    part_two.setVisibility(View.VISIBLE);
                    handler.postDelayed(hidePartTask, 5000);
                }

            }


        });


        // Collapses the product strip to its small handle; the img_spread_part click in clicks
        // reverses it.
        part_close.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.VISIBLE);
        });


        // The heart toggles by the course's collect flag, which the collect and cancel calls
        // update on success.
        iv_love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getCourse(SerialCourseWatchActivity.this).getIs_collect()) {
                    callCancelCollect(SerialCourseWatchActivity.this);
                } else {
                    callCollectCourse(SerialCourseWatchActivity.this);
                }
            }
        });


        // The only exit control on screen, since onBackPressed is overridden without calling
        // super.
        icon_back.setOnClickListener(v -> {
            finish();
        });


    }


    /**
     * ButterKnife click routing for buttons that the live and playback layouts share or duplicate.
     */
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


            // Expands the product strip again.
            case R.id.img_spread_part:

                part_close.setVisibility(View.VISIBLE);
                part_spread.setVisibility(View.GONE);


                break;
            // Toggles whether the video area is shown above the chat.
            case R.id.live_chat_to_fullscreen:


                toggleChatLayout(view);


                break;

            case R.id.iv_right_1:

                showCircleShareDialog(course);


                break;


            // Both live pause buttons go through pausePlayback, which stops the live stream only
            // while it is playing.
            case R.id.live_to_pause:
            case R.id.live_to_pause_outside:

                pausePlayback();


                break;


            // Playback play/pause toggle.
            case R.id.live_to_pause_playback:

                onPlaybackClick();


                break;

            case R.id.click_rtmp_orientation:
            case R.id.click_rtmp_orientation_outside:
            case R.id.click_rtmp_orientation_playback:

                Analytics.onEvent("academy_livehouse_fuuscreen_2_4_0");

                // chatMode comes from the "type" extra: 1 runs the live orientation switch and 2
                // the playback one; any other value does nothing.
                if (chatMode == 1) {
                    toggleLiveOrientation();


                } else if (chatMode == 2) {
                    toggleOrientation();
                }


                break;


            // Opens the course content dialog.
            case R.id.course_content:


                showCourseDialog();


                break;


        }

    }


    /**
     * Saves the last position to the serial-course history row, unregisters the notification
     * receiver, releases the live or playback resources, removes the notification and leaves the
     * RTC and VSS rooms.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (course != null) {
            // Only an existing history row is updated; saveCourseHistory creates rows when a
            // lesson is tapped.
            HistorySerialCourseBean historySerialCourseBean = DbManager.getInstance().findSerialCourse(course.getId());
            if (historySerialCourseBean != null) {
                historySerialCourseBean.setCurrentPosition(currentPlayPosition);
                DbManager.getInstance().updateSerialCourse(historySerialCourseBean);
            }
        }
        // notificationReceiver is set at field initialisation and registered in initData, so it is
        // unregistered unconditionally here.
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

            // release goes through getVodPlayer(), which builds the player first if the field is
            // null.
            getVodPlayer().release();


            if (opsClient != null) {
                opsClient.leave();
                opsClient = null;
            }
        }
        cancelNotification();
        // Leaves both rooms whatever the play type, after the players are released.
        VssRtcManger.leaveRoom();
        VssRoomManger.leaveRoom();
    }


    /**
     * Playback stops with its ticker when the screen pauses, and live danmaku pauses. pausedByUser
     * is untouched, so onStop can still resume playback.
     */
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


    /**
     * Coming back: a stopped playback player resumes through onPlaybackClick and one in START is
     * resumed by startPlayback. The live stream resumes or restarts and paused danmaku resumes.
     * The notification is removed because the screen is visible again.
     */
    @Override
    public void onResume() {
        super.onResume();


        if (playType == 2) { // 回播
            com.socks.library.KLog.i("tag", "这里第一次进入 回播，或者切换回来了，走这里的逻辑 " + getVodPlayer().getState());
            if (getVodPlayer() != null && Constants.State.STOP == getVodPlayer().getState()) {

                com.socks.library.KLog.i("tag", "如果是暂停，或者界面销毁状态进入，直接播放上次位置");
                onPlaybackClick();
            } else if (getVodPlayer() != null && Constants.State.START == getVodPlayer().getState()) {
                startPlayback();
            }

        }

        if (playType == 1) { // 直播
            // createLivePlayer always returns a player, building it when the field is null, so the
            // null check below always passes.
            VHLivePlayer player = livePlayer != null ? livePlayer : createLivePlayer();
            com.socks.library.KLog.i("tag", "这里第一次进入 直播，或者切换回来了，走这里的逻辑 " + player.getState());
            if (player != null && player.resumeAble()) {
                com.socks.library.KLog.i("tag", "heare000");
                player.resume();
            } else {
                com.socks.library.KLog.i("tag", "heare111");
                player.start(liveRoomId, liveToken);
            }


            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                mDanmakuView.resume();
            }

        }


        // The notification only exists while the screen is stopped, since onStop posts it.
        cancelNotification();
    }



    /**
     * Stops the player, then resumes it when the user had not paused, so audio continues while the
     * screen is in the background. Finally posts the notification so playback can be controlled
     * from outside.
     */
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

            // The live stream is stopped only if it was playing, and the icons follow.
            if (isDocVisible && livePlayer != null) {
                livePlayer.stop();
                isDocVisible = false;

                setOutsidePauseIcon(isDocVisible);
            }

        }


        if (playType == 2) {
            com.socks.library.KLog.i("tag", "当前是否点击了暂停按钮  " + pausedByUser + " 视频是否在播放 " + vodPlayer.isPlaying());
            // Picks playback up again after the stop above unless the user paused.
            if (!pausedByUser && !vodPlayer.isPlaying()) {
                vodPlayer.resume();
            }
        } else if (playType == 1) {
            // A live stream that is not playing is resumed unless the user paused it.
            if (!pausedByUser && livePlayer != null && !livePlayer.isPlaying()) {
                livePlayer.resume();
            }
        }


        // Posted after the resume so the button shows the resulting state.
        showPlaybackNotification();
    }


    // 切换回播的横竖屏，返回切换后的方向
    private int toggleOrientation() {

        // Portrait to landscape: full screen, the title, chat, tip and product strip hidden, and
        // the document and video areas enlarged. Landscape to portrait reverses this with the
        // 210dp height. Returns the requested orientation after the switch.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // 由竖屏--》横屏


            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


            com.socks.library.KLog.i("tag", "当前回播为横屏11 ");


            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Draw mode 1 is applied in both directions and on every start of playback.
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
            // The document area leaves 60dp for the controls, for example 1080 - 180 = 900px at
            // density 3.
            parentParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(60.0F);
            parentParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback_parent.setLayoutParams(parentParams);


            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) rl_doc_container_playback.getLayoutParams();
            containerParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(60.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback.setLayoutParams(containerParams);



            // The video container fills the screen in landscape.
            RelativeLayout.LayoutParams playbackParams = (RelativeLayout.LayoutParams) part22_playback.getLayoutParams();
            playbackParams.height = ScreenUtils.getScreenHeight();
            playbackParams.width = ScreenUtils.getScreenWidth();
            part22_playback.setLayoutParams(playbackParams);

            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surface_view_22.getLayoutParams();
            surfaceParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            surfaceParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            surface_view_22.setLayoutParams(surfaceParams);

            // Without a document the overlay hides itself after five seconds.
            if (!hasJoined) {
                com.socks.library.KLog.d("tag", new Object[]{"走任务"});

                handler.postDelayed(hidePartTask, 5000);
            }


        } else { // 由横屏--》竖屏

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


            com.socks.library.KLog.i("tag", "当前回播为竖屏11");


            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            getVodPlayer().setDrawMode(1);


            // The tip icon and product strip return only when there is a tip or products to show.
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
            // The portrait video band is 210dp tall, for example 630px at density 3.
            parentParams.height = SizeUtils.dp2px(210.0F);
            parentParams.width = ScreenUtils.getScreenWidth();
            rl_doc_container_playback_parent.setLayoutParams(parentParams);


            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) rl_doc_container_playback.getLayoutParams();
            containerParams.height = SizeUtils.dp2px(210.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            // Top gravity keeps the document at the top of its 210dp band.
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
        // Empties both the question list and the chat list; the adapters are not notified here.
        if (chatInfoList != null) {
            chatInfoList.clear();

        }

        if (chatMessages != null) {
            chatMessages.clear();
        }

    }


    /**
     * Playback document closed: clears hasJoined, moves the picture back to surface_view_22, shows
     * the video containers and the spinner, and continues playback.
     */
    private void showPlaybackAfterDocClose() {
        hasJoined = false;

        com.socks.library.KLog.d("tag", new Object[]{"主持人关闭文档 "});

        // startPlayback applies this surface through ensureVodPlayer.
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


        // The spinner shows until PlayerEventListener2 reports START.
        if (progressbar_22_playback != null) {
            progressbar_22_playback.setVisibility(View.VISIBLE);
        }


        startPlayback();


    }


    /**
     * Returns its argument so callers can assign and use it in one expression.
     */
    public static CourseBean setSerialCourse(SerialCourseWatchActivity activity, CourseBean course) {
        activity.course = course;
        return course;
    }


    /**
     * Same layout change as showPlaybackAfterDocClose but without touching the player, for the
     * lesson switch that is about to replace it.
     */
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


    /**
     * Returns the value that was set.
     */
    public static boolean setChatVisible(SerialCourseWatchActivity activity, boolean value) {
        activity.isChatVisible = value;
        return value;
    }
 //1直播聊天室，2录播聊天室
    public float seekProgress;

    public String playbackUrl;

    /**
     * True while the live stream is running: set from room status 1, live_start and live_over. It
     * decides whether a live player error toasts or only logs.
     */
    public boolean isLiveStarted;



    /**
     * Sets up the screen in an order the calls depend on: speed lists before their adapters,
     * course extras before anything that reads course, list adapters before the loads that fill
     * them, and initWatchData before the manual view lookups and click wiring. The product list is
     * wired just before initRoomData loads products into it.
     */
    @Override
    public void initData() {
        //注册收到通知停止播放通知监听
        IntentFilter intentFilter = new IntentFilter();
        // Literal action strings here must match the notification PendingIntents.
        intentFilter.addAction("notication_delete");
        intentFilter.addAction(NOTICATION_PLAY_ACTION);
        registerReceiver(notificationReceiver, intentFilter);
        //老的引导点击
        oldguide.setOnClickListener(v -> {
            oldguide.setVisibility(View.GONE);
            // The guide is dismissed for good by storing false under "isFirstWatchGuide".
            com.blankj.utilcode.util.SPUtils.getInstance().put("isFirstWatchGuide", false);
        });

        // initSpeedPop fills the portrait list and sets playbackSpeed 1.0 before the grid adapter
        // and initBeisuList read them.
        initSpeedPop();
        initSpeedList();
        initBeisuList();
        initHengpingSpeedList();

        // The loading view stays up until a room entry callback hides it.
        showLoading();

        // bindCourseInfo runs only when extras exist; later code that reads course assumes they
        // did.
        if (getIntent().getExtras() != null) {
            course = (CourseBean) getIntent().getExtras().getSerializable("courseDetaiBean");
            isFirstBuy = getIntent().getBooleanExtra("isFirstBuy", false);
            bindCourseInfo();
        }
        // Separate extra used by the collect, detail and goods requests.
        courseId2 = getIntent().getStringExtra("course_id");

        initRefreshLayout();
        initCourseList();
        initHeader();
        initNoteRecycler();
        initDanmaku();
        initChatList();
        initWatchData();


        // These views are looked up by hand after initWatchData and are null until then; listeners
        // that might fire earlier check them.
        liveContainer = findViewById(R.id.rl_container);

        docContainer = findViewById(R.id.rl_doc_container);
        fullscreenIcon = findViewById(R.id.live_to_pause);
        orientationIcon = findViewById(R.id.click_rtmp_orientation);
        chatPart = findViewById(R.id.chat_part);

        bindClickListeners();
        initProductList();
        // Loads products, the series list and page 1 of notes.
        initRoomData();
        initChatPanel();
    }


    /**
     * Switches the chat between sharing the screen with the video and taking it over, flipping the
     * button tag and icon. chatMode 1 acts on the live video area and 2 on the playback area.
     */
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


    /**
     * Loops the live badge animation from the "images" assets folder.
     */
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


    /**
     * actId is not used. The guard flag ensures that repeated calls start only one comment request
     * until that request clears the flag.
     */
    private void loadChatOnce(int actId) {
        if (isChatLoaded) return;
        isChatLoaded = true;
        loadChatHistory();
    }


    /**
     * Returns the single live player, creating it and its VHVideoPlayerView on first use. Each
     * call also makes sure the view sits in docContainerLayout, moving it from any other parent.
     * For example, after onDocumentClosed points docContainerLayout at rl_container_22, the next
     * call moves the view there.
     */
    public VHLivePlayer createLivePlayer() {
        // Until a document callback picks a container, the video goes to liveContainer.
        if (docContainerLayout == null) {
            docContainerLayout = liveContainer;
        }
        if (livePlayer == null) {
            videoPlayerView = new VHVideoPlayerView(context);
            videoPlayerView.setDrawMode(1);
            livePlayer = new VHLivePlayer.Builder()
                    .videoPlayer(videoPlayerView)
                    .listener(new PlayerEventListener())
                    .build();
        }
        // A view can only have one parent, so it is detached from the old container before being
        // added to the new one.
        if (videoPlayerView.getParent() != docContainerLayout) {
            if (videoPlayerView.getParent() != null) {
                ((ViewGroup) videoPlayerView.getParent()).removeView(videoPlayerView);
            }
            docContainerLayout.addView(videoPlayerView);
        }
        return livePlayer;
    }


    /**
     * Live document closed: clears hasJoined, hides the document areas, shows the standalone video
     * container, moves the video there and resumes or restarts the stream.
     */
    private void onDocumentClosed() {
        hasJoined = false;
        com.socks.library.KLog.d("tag", "主持人关闭文档");
        if (docContainer != null && part11 != null&&part22!=null&&rl_container_22!=null) {
            docContainer.setVisibility(View.GONE);
            part11.setVisibility(View.GONE);
            part22.setVisibility(View.VISIBLE);
            rl_container_22.setVisibility(View.VISIBLE);
        }
        // createLivePlayer below reads this to place the video view.
        docContainerLayout = rl_container_22;
        if (createLivePlayer().resumeAble()) {
            createLivePlayer().resume();
        } else {
            createLivePlayer().start(liveRoomId, liveToken);
        }
    }



    /**
     * Checks that the user can pay before exchanging. With cost "300" and balance "120" the
     * insufficient-feathers dialog opens. Products in categories "2" and "4" first ask for an
     * address, and all others exchange straight away with empty address fields. Without user info
     * nothing happens.
     */
    private void checkPayment() {
        if (selectedProduct != null) {
            String feather1 = selectedProduct.getPoint(); //要消耗的金币数
            if (AppUtils.getUserInfo() == null) return;
            String feather2 = AppUtils.getUserInfo().getPoint(); //我的金币数
            com.socks.library.KLog.d("tag", "我的金币数为 " + feather2);
            // The balance comparison runs only when both values are non-empty strings; otherwise
            // the exchange goes ahead.
            if (!TextUtils.isEmpty(feather1) && !TextUtils.isEmpty(feather2)) {
                long a = Long.parseLong(feather1);
                long b = Long.parseLong(feather2);
                if (a > b) {
                    showInsufficientFeatherDialog();
                    return;
                }
            }
            if (selectedProduct != null) {
                // Categories "2" and "4" need a delivery address, collected by showOptionsDialog.
                if ("2".equals(selectedProduct.getCat()) || "4".equals(selectedProduct.getCat())) {
                    showOptionsDialog();
                    return;
                }
            }
            exchangeProduct((AddressDialog.AddressInfo) null);
        }
    }



    /**
     * 收藏课程
     */
    private void collectCourse() {
        // Adds the course to the collection. On success the heart fills, the course flag is set
        // and CollectEvent(true) is posted; server errors are silenced by the empty showToast.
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


    /**
     * Removes the notification with id 1, the id showPlaybackNotification posts.
     */
    private void cancelNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
    }



    /**
     * Applies the first draw mode and the last reported quality to the live player, creating it if
     * needed, and returns the mode.
     */
    public int swtichDrawMode() {
        drawMode = drawModes[0];
        createLivePlayer().setDrawMode(drawMode);
        createLivePlayer().setDPI(chatStatus);
        return drawMode;
    }


    /**
     * Playback stops its ticker and player and shows the play icon. Live stops only while the
     * stream is playing, then updates the icons.
     */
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
                setOutsidePauseIcon(isDocVisible);
            }
        }
    }


    /**
     * Playback play/pause. Pausing marks pausedByUser; playing clears it and restarts from 0 if
     * the player had ended.
     */
    public void onPlaybackClick() {
        if (getVodPlayer() == null) return;
        if (getVodPlayer().isPlaying()) {
            com.socks.library.KLog.i("tag", "回播点击 暂停 按钮");
            pausedByUser = true;
            pausePlayback();
        } else {
            // After END both the player and the document clock go back to 0 before playback
            // restarts.
            if (getVodPlayer().getState() == Constants.State.END) {//播放器结束播放，重置播放位置为0
                getVodPlayer().seekto(0);
                opsClient.seekTo(0);
            }
            pausedByUser = false;
            startPlayback();
            com.socks.library.KLog.i("tag", "录播点击 播放 按钮");
        }
    }


    /**
     * Live play/pause. It does nothing without a network, warns on mobile data, and resumes or
     * restarts the stream when stopped.
     */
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


    /**
     * Shows the full-screen loading view with a looping animation from images/loading.json.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }



    /**
     * Safe to call more than once; the room callbacks call it again after login.
     */
    public void hideLoading() {
        if (lottieAnimationView != null) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }



    /**
     * Starts or continues playback according to player state: START and STOP resume with the
     * ticker, END seeks player and document to 0, and any other state starts fresh. A fresh start
     * seeks to the position saved in history when it is non-zero.
     */
    public void startPlayback() {
        if (NetworkUtils.isMobileData()) {
            AppUtils.showToast("当前正在使用移动网络，请注意网络使用情况");
        }

        // Setting draw mode through getVodPlayer also rebinds the display to docSurface.
        getVodPlayer().setDrawMode(1);
        updatePlayIcon(false);

        if (getVodPlayer().getState() == Constants.State.START) {
            getVodPlayer().resume();
            startProgressTimer();
        } else if (getVodPlayer().getState() == Constants.State.END) { //播放器播放结束，在次重新开始播放，则播放位置为0
            // After END both player and document go back to the start.
            getVodPlayer().seekto(0);
            opsClient.seekTo(0);
        } else if (getVodPlayer().getState() == Constants.State.STOP) { //之前的播放器状态为暂停
            getVodPlayer().resume();
            startProgressTimer();
        } else {
            com.socks.library.KLog.i("tag", "start 刚开始播放中....");
            getVodPlayer().start();
            // A fresh start seeks to the saved position, for example a history position of 125000
            // resumes there on the player and on the document clock.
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



    /**
     * Stops the live stream only while it is playing and then shows the play icons.
     */
    public void stopLive() {
        if (isDocVisible) {
            if (livePlayer != null) {
                livePlayer.stop();
                isDocVisible = false;
                setOutsidePauseIcon(isDocVisible);
            }
        }
    }

    public long lastPlayTime;

    /**
     * "0" allows sending, "1" means this user is muted and "2" means everyone is muted. sendChat
     * and sendQuestion check it, and the room's disable and permit messages set it.
     */
    public String canSpeakState = "0";

    /**
     * Updated by the chat list scroll listener. While true, new items scroll into view; while
     * false, the new-message icon appears instead.
     */
    public boolean atBottom = true;


    //  显示公告
    private void showNoticeContent(String noticeContent) {
        // Shows chatManager.noticeContent for ten seconds. The text comes from that field, so the
        // parameter only decides whether the notice appears.
        if (!TextUtils.isEmpty(noticeContent)) {

            com.socks.library.KLog.i("tag", "公告 " + chatManager.noticeContent);
            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(chatManager.noticeContent);
            // Removing the pending hide first means a new notice gets its own full ten seconds.
            handler.removeCallbacks(hideNoticeTask);
            int duration = 10000;
            //10秒后隐藏公告
            handler.postDelayed(hideNoticeTask, duration);
        }
    }


    //  显示公告
    private void showNotice(String noticeContent) {
        // Same ten-second display, but the text comes from the parameter; used for room
        // announcements.
        if (!TextUtils.isEmpty(noticeContent)) {

            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(noticeContent);
            handler.removeCallbacks(hideNoticeTask);
            int duration = 10000;
            //10秒后隐藏公告
            handler.postDelayed(hideNoticeTask, duration);
        }
    }


    /**
     * Appends a normal chat item (item type 1). At the bottom the list scrolls to it; otherwise
     * the new-message icon appears and the last row is re-bound.
     */
    public void addChatMessage(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        chatBean.setItemType(1);
        chatAdapter.addData(chatBean);
        if (atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            // chatMessages is the adapter's own list, so its last index is the item just added.
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }


    /**
     * Item type 5; the service_custom branch uses it for the cancelled-mute custom message.
     */
    public void addQuestionChat(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        chatBean.setItemType(5);
        chatAdapter.addData(chatBean);
        if (atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }


    /**
     * Item type 3, used for the online notices that Join messages create.
     */
    public void addNoticeChat(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        chatBean.setItemType(3);
        if (atBottom) {
            chatAdapter.addData(chatBean);
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            chatAdapter.addData(chatBean);
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }


    /**
     * Item type 4, used for the muted-user custom message.
     */
    public void addSystemChat(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        chatBean.setItemType(4);
        chatAdapter.addData(chatBean);
        if (atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }



    /**
     * All four spinners, live and playback, are shown or hidden together; only the first is
     * null-checked.
     */
    public void setProgressBarVisible(boolean isVisible) {
        if (isVisible) {
            if (progressbar != null) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar_22.setVisibility(View.VISIBLE);
                progressbar_playback.setVisibility(View.VISIBLE);
                progressbar_22_playback.setVisibility(View.VISIBLE);
            }

        } else {
            if (progressbar != null) {
                progressbar.setVisibility(View.GONE);
                progressbar_22.setVisibility(View.GONE);
                progressbar_playback.setVisibility(View.GONE);
                progressbar_22_playback.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Shows the people count. A coefficient of 0 hides it, and playback otherwise shows the
     * course's num. For live with a positive coefficient, an online count of 40 and a coefficient
     * of 2.5 show 100; an online count of 0 falls back to the server's people count; a negative
     * coefficient shows num.
     */
    private void refreshOnlineNum(int onlineNum) {
        float coefficient;
        if (playType == 2) {
            if (course != null) {
                coefficient = course.getCoefficient();
                if (0 == coefficient) {
                    live_people_num.setVisibility(View.GONE);
                } else if (0 > coefficient) {
                    AppUtils.setCountText(100000, 10000, course.getNum() + "", live_people_num, "人", "");
                } else {
                    AppUtils.setCountText(100000, 10000, course.getNum() + "", live_people_num, "人", "");
                }

            }
        } else if (playType == 1) {
            if (course != null) {
                coefficient = course.getCoefficient();
                if (0 == coefficient) {
                    live_people_num.setVisibility(View.GONE);
                } else if (0 < coefficient) {
                    // The first call passes 0, so the server's count shows until the room reports
                    // a real count.
                    if (onlineNum > 0) {
                        AppUtils.setCountText(100000, 10000, (int) ((onlineNum * course.getCoefficient())) + "", live_people_num, "人", "");
                    } else {
                        AppUtils.setCountText(100000, 10000, course.getServerPeopleNum() + "", live_people_num, "人", "");
                    }

                } else {
                    AppUtils.setCountText(100000, 10000, course.getNum() + "", live_people_num, "人", "");
                }

            }


        }

    }


    /**
     * Reports a finished series lesson; PlayerEventListener2 calls it on END with the history
     * row's self_id.
     */
    private void reportSeriesWatch(String seriesId) {
        Map<String, String> params = new HashMap<>();
        params.put("series_id", seriesId);

        final String param = ApiClient.buildParams(params);
        ApiClient.getService().watchSeriesCourse(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(new ResponseSubscriber<ApiResponse>() {
            @Override
            @RequiresApi(api = 21)
            public void onSuccess(ApiResponse apiResponse) {
                com.socks.library.KLog.i("tag", "课程观看结束");
            }
        });
    }



    /**
     * Stores the room's online count in pageIndex so loadCourseInfo can reapply it, then updates
     * the label.
     */
    public void onOnlineNumChanged(final int onlineNum) {
        com.socks.library.KLog.d("tag", new Object[]{"在线人数：" + onlineNum});
        pageIndex = onlineNum;
        refreshOnlineNum(pageIndex);
    }


    /**
     * true shows the play icon, meaning playback is stopped; false shows the pause icon.
     */
    public void updatePlayIcon(boolean isPlay) {
        if (isPlay) {
            if (live_to_pause_playback != null)
                live_to_pause_playback.setImageResource(R.mipmap.live_to_play);
        } else {
            if (live_to_pause_playback != null)
                live_to_pause_playback.setImageResource(R.mipmap.live_to_pause);
        }
    }


    /**
     * Called with the duration on START, so seek bar positions are player positions.
     */
    public void setSeekMax(int max) {
        seekbar.setMax(max);

    }


    public void setSeekProgress(int progress) {
        if (seekbar != null)
            seekbar.setProgress(progress);

    }


    /**
     * Fills the series list from one response. The lesson saved in history for this course is
     * preselected by matching course_id followed by title, for example "12"+"Lesson 3". Page 1 is
     * copied into the adapter's list, and load-more is ended since the series comes as a single
     * page.
     */
    private void appendCourseList(List<SerialCourseAllBean.SerialCourseBean> list) {
        courseList.clear();

        // Only the history row of the current course is used for preselection.
        HistorySerialCourseBean bean = DbManager.getInstance().findSerialCourse(course.getId());
        if (bean != null && course.getId().equals(bean.getCourse_id())) {
            for (int i = 0; i < list.size(); i++) {
                // The first lesson whose id and title both match is selected and the search stops.
                if ((bean.getCourse_id() + bean.getTitle()).equals(list.get(i).getCourse_id() + list.get(i).getTitle())) {
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }

        courseList.addAll(list);

        // Only page 1 reaches the adapter's list; other pages stay in courseList.
        if (currentPage == 1) {
            courseList2.clear();
            courseList2.addAll(courseList);
        }


        courseAdapter.loadMoreComplete();
        courseAdapter.loadMoreEnd();

    }


    /**
     * Inserts or updates the serial-course history row keyed by course_id with the lesson's id,
     * title and room. It also saves the app-wide history course with the serial flag and the
     * parent course title.
     */
    private void saveCourseHistory(SerialCourseAllBean.SerialCourseBean bean) {
        HistorySerialCourseBean history = DbManager.getInstance().findSerialCourse(bean.getCourse_id());
        if (history == null) {
            HistorySerialCourseBean record = new HistorySerialCourseBean();
            record.setCourse_id(bean.getCourse_id());
            record.setSelf_id(bean.getId());
            record.setTitle(bean.getTitle());
            record.setRoom_id(bean.getRoom_id());
            DbManager.getInstance().insertSerialCourse(record);
        } else {
            history.setCourse_id(bean.getCourse_id());
            history.setSelf_id(bean.getId());
            history.setTitle(bean.getTitle());
            history.setRoom_id(bean.getRoom_id());
            DbManager.getInstance().updateSerialCourse(history);
        }

        HistoryCourseBean historyCourse = AppUtils.getHistoryCourse();
        if (historyCourse == null) {
            historyCourse = new HistoryCourseBean();
        }
        historyCourse.setSerialCourse(true);
        historyCourse.setCourseId(bean.getCourse_id());
        historyCourse.setRoomId(bean.getRoom_id());
        historyCourse.setTitle(bean.getTitle());
        historyCourse.setMotherTitle(course.getTitle());
        AppUtils.saveHistoryCourse(historyCourse);
    }


    /**
     * Sends a question when the SDK is logged in and the viewer is not muted. A server error shows
     * the returned message.
     */
    public void sendQuestion(String question) {

        com.socks.library.KLog.i("tag", "提问中 。。。。。 speak的状态 " + canSpeakState);
        if (!PelvadorSDK.isLogin()) {
            return;
        }
        if ("1".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败，你被禁言");
        } else if ("2".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
        } else {
            sendQuestionRequest(PelvadorSDK.user.user_id, question, new RequestCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errorNo, String msg) {
                    AppUtils.showToast(msg);

                }

            });

        }


    }


    /**
     * Sends chat when logged in, not muted and online, after passing the text through the server
     * word filter.
     */
    public void sendChat(String message) {
        com.socks.library.KLog.i("tag", "聊天中。。。。。 canSpeck " + canSpeakState);

        if (!PelvadorSDK.isLogin()) {
            ToastUtils.showShort(R.string.pelvador_login_first);
            com.socks.library.KLog.d("tag", Integer.valueOf(R.string.pelvador_login_first));
            return;
        }

        if ("1".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 你被禁言");
        } else if ("2".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
        } else {
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("无网络连接");
                return;
            }
            sendFilteredText(message);
        }

    }


    /**
     * 发送前，先敏感自词过滤
     *
     * @param word
     */
    private void sendFilteredText(String word) {
        // The server returns a filtered version of the text, and only a non-empty filtered text is
        // sent. A send error of -1 means muted: with isChatForbidden set it is taken as a personal
        // mute, otherwise as a mute on everyone, and canSpeakState is updated to match.
        Map<String, String> params = new HashMap<>();
        params.put("word", word);

        final String param = ApiClient.buildParams(params);
        ApiClient.getService().filterWords(param).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<FilterTextBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FilterTextBean> resp) {
                        FilterTextBean filterTextBean = resp.getReturn_data();
                        if (filterTextBean != null && !TextUtils.isEmpty(filterTextBean.getNew_word())) {
                            VssRoomManger.getInstance().sendMsg(filterTextBean.getNew_word(), "", new CallBack<ResponseRoomInfo>() {
                                @Override
                                public void onSuccess(ResponseRoomInfo object) {
                                    com.socks.library.KLog.i("tag", "文本发送成功");
                                }

                                @Override
                                public void onError(int errorNo, String msg) {
                                    com.socks.library.KLog.i("tag", "eventCode " + errorNo + " msg " + msg);
                                    if (-1 == errorNo) {//直播被禁言
                                        if (isRecording(SerialCourseWatchActivity.this)) {
                                            canSpeakState = "1";
                                            AppUtils.showToast("文本发送失败， 你被禁言");
                                        } else {
                                            canSpeakState = "2";
                                            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
                                        }
                                    } else {
                                        AppUtils.showToast("文本发送失败 " + msg);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void showServerError(String code, String msg) {

                    }
                });
    }


    /**
     * Turns note beans into adapter items in circleList. Type 100 is skipped, and types 11, 22,
     * 33, 44 and 66 are prepared as transfers first. Page 1 also copies the result into
     * cachedNoteList.
     */
    private void showNoteList(List<CircleBean> list) {
        circleList.clear();
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CircleBean bean = list.get(i);
                int cType = AppUtils.getCircleType(bean);
                if (bean != null) {
                    // Beans with blog content are processed before their type is applied.
                    if (!TextUtils.isEmpty(bean.getBlog())) {
                        AppUtils.processBlog(bean);
                    }
                }
                if (cType == 44 || cType == 11 || cType == 33 || cType == 22 || cType == 66) {
                    AppUtils.prepareTransfer(bean);
                }
                if (100 != cType) {
                    bean.setCircleType(cType);
                    bean.setNoShowTopicText(false);//全部显示
                    CircleMultiBean circleBean = new CircleMultiBean();
                    // Every item uses adapter view type 555.
                    circleBean.setType(555);
                    circleBean.setCircleBean(bean);
                    circleList.add(circleBean);
                }
            }

            if (notePage == 1) {
                cachedNoteList.clear();
                cachedNoteList.addAll(circleList);
            }


        }
        // Logs the list height after the next layout and then removes itself, so it runs once per
        // call.
        recycler_course_note.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                com.socks.library.KLog.i("tag ", "mRecyclerView的高度 " + recycler_course_note.getHeight());
                recycler_course_note.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    public String statusFlag = "0";


    @Override
    public int getLayoutId() {
        return R.layout.serial_course_activity;
    }


    /**
     * Swipe-back is on, so a horizontal swipe can close the screen even though the back key is
     * swallowed.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }



    @Override
    public void initView() {


    }



    /**
     * Back presses are consumed without closing the screen; icon_back and swipe-back are the ways
     * out.
     */
    @Override
    public void onBackPressed() {

    }


    /**
     * Only a changed value replaces the stored quality string.
     */
    public void setChatStatus(String status) {
        if (status.equals(chatStatus)) return;
        chatStatus = status;
    }


    private void noOp() {
    }




    /**
     * 播放器事件监听
     */
    public class PlayerEventListener implements VHPlayerListener {

        /**
         * Live player listener. Errors, buffering, start and stop update isDocVisible, the
         * spinners and the pause icons, and START also sets the document delay.
         */
        @Override
        public void onError(int what, int errorCode, String msg) {
            // On error -1 the stream counts as stopped. The message is shown only while the live
            // stream has started, so an error before the stream begins only logs.
            if (what == -1) {
                isDocVisible = false;
                setProgressBarVisible(false);
                setOutsidePauseIcon(isDocVisible);
                if (!isFirstWatch(SerialCourseWatchActivity.this)) {
                    KLog.d("tag","还没开始直播");
                } else {
                    Toast.makeText(SerialCourseWatchActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onEvent(int event, String json) {
            switch (event) {
                // Event -261 carries the list of supported resolutions as a JSON array.
                case -261:
                    try {
                        JSONArray arr = new JSONArray(json);
                        HashMap<String, Integer> map = new HashMap<>();
                        for (int j = 0; j < arr.length(); j++) {
                            String level = (String) arr.opt(j);
                            map.put(level, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Event -260 reports the current quality, kept through setChatStatus.
                case -260:
                    setChatStatus(json);
                    break;
                case -265:
                    KLog.d("tag",json);
                    break;
            }
        }

        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                // Buffering shows the spinner only while the stream counts as playing.
                case BUFFER:
                    if (isDocVisible){
                        setProgressBarVisible(true);
                    }
                    break;
                case START:
                    KLog.d("tag","开始播放");
                    isDocVisible = true;
                    setProgressBarVisible(false);
                    setOutsidePauseIcon(isDocVisible);
                    // Delays the document by the player's buffer time plus 2500, keeping slides
                    // behind the video the same amount; for example a buffer time of 3000 gives
                    // 5500.
                    if (getOpsClient(SerialCourseWatchActivity.this) != null
                            && getDocHelper(SerialCourseWatchActivity.this) != null
                            && getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        getOpsClient(SerialCourseWatchActivity.this)
                                .setDealTime(getLivePlayer(SerialCourseWatchActivity.this).getRealityBufferTime() + 2500);
                    }
                    // When the notification toggled the stream, the notification is re-posted with
                    // the new state and the flag cleared.
                    if (isFullscreen(SerialCourseWatchActivity.this)) {
                        triggerPageUpdate(SerialCourseWatchActivity.this);
                        setPlaybackFlag(SerialCourseWatchActivity.this, false);
                    }
                    break;
                case STOP:
                    KLog.d("tag","停止播放");
                    isDocVisible = false;
                    setProgressBarVisible(false);
                    setOutsidePauseIcon(isDocVisible);
                    if (isFullscreen(SerialCourseWatchActivity.this)) {
                        triggerPageUpdate(SerialCourseWatchActivity.this);
                        setPlaybackFlag(SerialCourseWatchActivity.this, false);
                    }
                    break;
            }
        }

    }



    /**
     * IM 消息监听
     */
    public class ChatMessageListener implements IVssMessageLister {
        /**
         * Room message listener. It dispatches on message type to chat, questions, announcements,
         * live start and end, mute changes, joins and leaves, and custom messages.
         */
        @Override
        public void onError(int code, String msg) {
            Log.e("tag",msg);
        }

        @Override
        public void onMessage(MessageData msgData) {
            // Messages without a type cannot be routed and are dropped.
            if (msgData == null || TextUtils.isEmpty(msgData.getType())) {
                return;
            }
            switch (msgData.getType()) {
                case "service_im"://正常聊天消息
                    KLog.d("tag",  " --- 正常聊天消息到达 --- ");
                    //角色名称，默认是 "2"
                    String roleName = "2";
                    //解析消息中的角色信息
                    ResponseImMessageInfo imBean = msgData.getImMessageInfo();
                    if (null != imBean) {
                        String roleInfo = imBean.getContext();
                        KLog.d("tag",roleInfo);
                        roleName = new Gson().fromJson(roleInfo, RoleInfoBean.class).getRole_name();
                    }

                    //正常聊天信息
                    VssMessageChatData chatData = (VssMessageChatData) msgData.getT();
                    ChatMessage chatMessage = new ChatMessage();
                    if (null != chatData) {


                            KLog.d("tag",  "用户id是 " + chatData.getUserId());
                            // A message from one of the preset user ids reloads the products and
                            // the course detail.
                            if (!TextUtils.isEmpty(chatData.getUserId())) {
                                String[] roomIds = getPresetIds(SerialCourseWatchActivity.this);
                                for (String userId : roomIds) {
                                    if (userId.equals(chatData.getUserId())) {
                                        triggerRefresh(SerialCourseWatchActivity.this);
                                        callLoadCourseInfo(SerialCourseWatchActivity.this);
                                    }
                                }

                            }

                        chatMessage.setAsk_type("1");
                        chatMessage.setRole_name(roleName);
                        chatMessage.setType(chatData.getType());
                        chatMessage.setAvatar(chatData.getAvatar());
                        KLog.d("tag",  "获取的聊天头像是 "+chatData.getAvatar());
                        chatMessage.setNickname(chatData.getNickname());
                        chatMessage.setMy(chatData.isMy());
                        chatMessage.setUserId(chatData.getUserId());
                        chatMessage.setTime(chatData.getTime());
                        chatMessage.event = chatData.event;
                        chatMessage.setRoom_id(chatData.getRoom_id());
                        chatMessage.setImage_urls(chatData.getImage_urls());
                        chatMessage.setImage_url(chatData.getImage_url());
                        // A reply is shown with a prefix taken from the context's replyMsg, for
                        // example "Ann：   hello\n回复：" followed by the new text. Without a reply,
                        // or on a JSON error, the text stands alone.
                        String replayText = "";
                        try {
                            if (imBean != null) {
                            JSONObject jsonObject = new JSONObject(imBean.getContext());
                            JSONObject replyMsg = jsonObject.getJSONObject("replyMsg");
                            if(replyMsg!=null)
                            replayText = replyMsg.optString("nickName") + "：   " + replyMsg.optJSONObject("content").optString("text_content")+"\n回复：";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        chatMessage.setText_content(replayText+chatData.getText_content());
                        addChatMessage(chatMessage);



                        // Each chat message carries the room's count, which refreshes the people
                        // label.
                        if (msgData.getImMessageInfo() != null) {
                            onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                        }
                        // Every chat message is also sent across the video as danmaku.
                        sendDanmaku(chatData.getText_content());
                        KLog.d("tag",  "聊天消息的内容 " + chatData.getText_content());
                    }
                    break;
                // New or answered questions are shown in the chat as question items (ask_type
                // "2"). The answer's is_open string is parsed as an int.
                case "question_answer_create":
                case "question_answer_commit":
                    VssMessageQuestionData vssMessageQuestionData = (VssMessageQuestionData) msgData.getT();

                    //新增问答回答和回复信息
                    if (vssMessageQuestionData != null) {
                        ChatServer.ChatInfo chatInfo = new ChatServer.ChatInfo();

                        ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
                        questionData.avatar = vssMessageQuestionData.getAvatar();
                        questionData.content = vssMessageQuestionData.getContent();
                        questionData.created_at = vssMessageQuestionData.getCreated_at();
                        questionData.id = String.valueOf(vssMessageQuestionData.getId());
                        questionData.join_id = String.valueOf(vssMessageQuestionData.getJoin_id());
                        questionData.nick_name = vssMessageQuestionData.getNick_name();
                        questionData.type = vssMessageQuestionData.getType();
                        VssMessageQuestionData.AnswerBean answerBean = vssMessageQuestionData.getAnswer();
                        if (answerBean != null) {
                            ChatServer.ChatInfo.QuestionData answerData = new ChatServer.ChatInfo.QuestionData();
                            answerData.avatar = answerBean.getAvatar();
                            answerData.content = answerBean.getContent();
                            answerData.created_at = answerBean.getCreated_at();
                            answerData.id = String.valueOf(answerBean.getId());
                            answerData.join_id = String.valueOf(answerBean.getJoin_id());
                            answerData.nick_name = answerBean.getNick_name();
                            answerData.is_open = Integer.parseInt(answerBean.getIs_open());
                            questionData.answer = answerData;
                        }
                        chatInfo.questionData = questionData;
                        forwardQuestion(SerialCourseWatchActivity.this, questionData);
                        KLog.d("tag",  "提问的内容 " + questionData.content);
                    }
                    break;

                case "question_answer_open":

                    KLog.d("tag",  "问答开始 ");
                    break;
                case "question_answer_close":
                    KLog.d("tag",  "问答结束 ");
                    break;


                // Announcements appear in the notice bar for ten seconds.
                case "room_announcement":
                    //公告信息
                    VssMessageAnnouncementData vssMessageAnnouncementData = (VssMessageAnnouncementData) msgData.getT();
                    KLog.d("tag",  "公告内容 " + vssMessageAnnouncementData.getRoom_announcement_text());
                    showMessage(SerialCourseWatchActivity.this, vssMessageAnnouncementData.getRoom_announcement_text());
                    break;
                // Marks the stream live; if the player is already playing nothing more happens.
                case "live_start":
                    setPortraitLocked(SerialCourseWatchActivity.this, true);//主播开始推流
                    if (getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        if (getLivePlayer(SerialCourseWatchActivity.this).isPlaying()) {
                            return;
                        }
                    }
                    KLog.d("tag","主播开始推流 ");
                    break;
                // Marks the stream ended. In portrait the end dialog opens at once. In landscape
                // the screen turns to portrait first and the dialog opens 500 ms later, if the
                // screen has not closed. A playing stream is then paused.
                case "live_over":

                    setPortraitLocked(SerialCourseWatchActivity.this, false);//主播停止推流
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (!isFinishing()) {
                            callShowLiveEndedDialog(SerialCourseWatchActivity.this);
                        }
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            if (!isFinishing()){
                                callShowLiveEndedDialog(SerialCourseWatchActivity.this);
                            }
                        }, 500);

                    }
                    KLog.d("tag","主播停止推流 ");

                    // A player that is not playing needs no pause, so the branch ends here.
                    if (getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        if (!getLivePlayer(SerialCourseWatchActivity.this).isPlaying()) {
                            return;
                        }

                    }
                    if (getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        getLivePlayer(SerialCourseWatchActivity.this).pause();
                    }
                    break;
                case "live_converted":
                    KLog.d("tag","不允许用户上麦 ");
                    break;

                case "vrtc_connect_close":

                    KLog.d("tag","不允许用户上麦 ");
                    break;

                case "vrtc_connect_open":
                    KLog.d("tag","允许用户上麦 ");
                    break;

                case "vrtc_connect_invite":
                    KLog.d("tag","用户收到上麦邀请 ");
                    break;

                case "vrtc_connect_agree":
                    KLog.d("tag","用户被同意上麦 ");
                    break;

                // Kicked from the room: show the message and close.
                case "room_kickout":
                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                    finish();
                    break;

                // Personal mute: sending is blocked, the room is told through a custom message and
                // the hint shows the muted text.
                case "disable": {
                    setCanSpeakState(SerialCourseWatchActivity.this, "1");
                    KLog.d("tag","您已被禁言，单独发送自定义事件");
                    callSendForbidChatMessage(SerialCourseWatchActivity.this);
                    text_chat_content.setText("禁言中");
                    break;
                }

                // Room-wide mute: sending is blocked and a type 2 item is added to the chat.
                case "disable_all": {
                    setCanSpeakState(SerialCourseWatchActivity.this, "2");
                    KLog.d("tag","全员禁言中 ");
                    text_chat_content.setText("全员禁言中");
                    ChatMessage forbidAllMessage = new ChatMessage();
                    addForbidAllMessage(forbidAllMessage);
                    break;
                }

                // Personal mute lifted: the hint text is restored, the room is told and sending is
                // allowed.
                case "permit": {
                    KLog.d("tag","您已被取消禁言 ,单独发送自定义事件");
                    text_chat_content.setText("我来说几句");
                    callSendCancelForbidChatMessage(SerialCourseWatchActivity.this);
                    setCanSpeakState(SerialCourseWatchActivity.this, "0");
                    break;
                }

                // Room-wide mute lifted: a type 6 item is added and sending is allowed.
                case "permit_all": {
                    text_chat_content.setText("我来说几句");
                    KLog.d("tag","全员已被取消禁言 ");
                    ChatMessage permitAllMessage = new ChatMessage();
                    addPermitAllMessage(permitAllMessage);
                    setCanSpeakState(SerialCourseWatchActivity.this, "0");
                    break;
                }

                // Join: an online notice and a count update, unless the id equals the previous
                // join's. A second Join with the same id in a row adds nothing.
                case "Join": {
                    JSONObject joinObject = (JSONObject) msgData.getT();
                    KLog.d("tag","joinObject " + joinObject.toString());
                    String joinId = joinObject.optString("id");
                    KLog.d("tag","Join Id  " + joinId + " tempUid " + getTempUid(SerialCourseWatchActivity.this));
                    if (!TextUtils.isEmpty(joinId) && !joinId.equals(getTempUid(SerialCourseWatchActivity.this))) {
                        setLastJoinId(SerialCourseWatchActivity.this, joinId);
                        ChatMessage onlineMessage = new ChatMessage();
                        onlineMessage.event = "online";
                        onlineMessage.setTime(joinObject.optString("time"));
                        onlineMessage.setNickname(joinObject.optString("name"));
                        onlineMessage.setAvatar(joinObject.optString("avatar"));
                        KLog.d("tag","上线 " + joinObject.optString("avatar"));
                        addNoticeChat(onlineMessage);
                        onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                    }
                    break;
                }

                // Leave: only the online count is refreshed.
                case "Leave": {
                    JSONObject leaveObject = (JSONObject) msgData.getT();
                    ChatMessage offlineMessage = new ChatMessage();
                    offlineMessage.setTime(leaveObject.optString("time"));
                    offlineMessage.setNickname(leaveObject.optString("name"));
                    offlineMessage.setAvatar(leaveObject.optString("avatar"));
                    KLog.d("tag","下线 " + leaveObject.optString("avatar"));
                    offlineMessage.event = "offline";
                    KLog.d("tag","Leave Leave ");
                    onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                    break;
                }

                case "sign_in_push": {
                    VssMessageSignData signData = (VssMessageSignData) msgData.getT();
                    KLog.d("tag","sign_in_push ");
                    break;
                }

                // Custom messages carry escaped JSON text. It is unescaped, and a quote before an
                // opening brace is dropped so "{...}" parses. A type of userForbidChat adds a
                // system item with the nickname, and cancelUserForbidChat adds a type 5 item.
                case "service_custom": {
                    KLog.d("tag"," --- 自定义消息到达 --- ");
                    String customText = StringEscapeUtils.unescapeJava(((VssMessageChatData) msgData.getT()).getText_content());
                    if (!TextUtils.isEmpty(customText) && customText.contains("\"{")) {
                        customText = customText.replace("\"{", "{");
                    }
                    KLog.d("tag","定义的获取的字符串  " + customText);
                    String customContent = "";
                    String customType;
                    if (!TextUtils.isEmpty(customText)) {
                        SpeakData speakData = new Gson().fromJson(customText, SpeakData.class);
                        customContent = speakData.getContent();
                        customType = speakData.getType();
                    } else {
                        customType = "";
                    }
                    if ("userForbidChat".equals(customType)) {
                        ChatMessage forbidMessage = new ChatMessage();
                        forbidMessage.setNickname(customContent);
                        addSystemChat(forbidMessage);
                        break;
                    }
                    if ("cancelUserForbidChat".equals(customType)) {
                        ChatMessage permitMessage = new ChatMessage();
                        permitMessage.setNickname(customContent);
                        addQuestionChat(permitMessage);
                    }
                    break;
                }

                    // 问卷推送
                case "questionnaire_push":
                    // Builds a survey item from questionnaire_id and the webinar id, through
                    // PelvadorSDK.getSurveyUrl.
                    JSONObject supportMSg = (JSONObject) msgData.getT();
                    ChatMessage surveyItem = new ChatMessage();
                    //  链接(survey)
                    surveyItem.event = "survey";
                    surveyItem.setUrl(PelvadorSDK.getSurveyUrl(supportMSg.optString("questionnaire_id"), getChatManager(SerialCourseWatchActivity.this).webinar_id, ""));
                    surveyItem.setId(supportMSg.optString("questionnaire_id"));
                    KLog.d("tag","questionnaire_push ");
                    break;
            }


        }
    }




    /**
     * ListView adapter over chatInfoList that reuses rows through ChatQuestionHolder. Each row
     * shows a question and, when present, its answer.
     */
    public class ChatQuestionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return chatInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return chatInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ChatQuestionHolder holder;
            // Rows are inflated once and their views cached in the tag; recycled rows only rebind
            // data.
            if (convertView == null) {
                convertView = View.inflate(SerialCourseWatchActivity.this, R.layout.chat_question_item, null);
                holder = new ChatQuestionHolder();
                holder.icon = convertView.findViewById(R.id.iv_question_avatar);
                holder.content = convertView.findViewById(R.id.tv_question_content);
                holder.name = convertView.findViewById(R.id.tv_question_name);
                holder.subtitle = convertView.findViewById(R.id.tv_question_time);
                holder.container = convertView.findViewById(R.id.ll_answer);
                holder.answerAvatar = convertView.findViewById(R.id.iv_answer_avatar);
                holder.answerContent = convertView.findViewById(R.id.tv_answer_content);
                holder.answerName = convertView.findViewById(R.id.tv_answer_name);
                holder.answerTime = convertView.findViewById(R.id.tv_answer_time);
                convertView.setTag(holder);
            } else {
                holder = (ChatQuestionHolder) convertView.getTag();
            }

            ChatServer.ChatInfo chatInfo = chatInfoList.get(position);
            ChatServer.ChatInfo.QuestionData question = chatInfo.questionData;
            // The question avatar loads only when present, with the default head image on failure.
            if (question != null && !TextUtils.isEmpty(question.avatar)) {
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.avatar)
                        .error(R.mipmap.icon_head_default))
                        .into(holder.icon);

            }

            holder.name.setText(question.nick_name);
            holder.subtitle.setText(question.created_at);
            holder.content.setText(EmojiPages.parseEmoji(SerialCourseWatchActivity.this, question.content), TextView.BufferType.SPANNABLE);
            // With an answer, the answer block is shown and both avatars load; without one, the
            // block hides and the icon shows chatInfo's avatar instead.
            if (question.answer != null) {
                holder.container.setVisibility(View.VISIBLE);
                holder.answerContent.setText(EmojiPages.parseEmoji(SerialCourseWatchActivity.this, question.answer.content), TextView.BufferType.SPANNABLE);
                holder.answerName.setText(question.answer.nick_name);
                holder.answerTime.setText(question.answer.created_at);
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.answer.avatar)
                        .error(R.mipmap.icon_head_default))
                        .into(holder.answerAvatar);
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(question.avatar)
                        .error(R.mipmap.icon_head_default))
                        .into(holder.icon);
            } else {
                ((RequestBuilder) Glide.with(SerialCourseWatchActivity.this)
                        .load(chatInfo.avatar)
                        .error(R.mipmap.icon_head_default))
                        .into(holder.icon);
                holder.container.setVisibility(View.GONE);
            }
            return convertView;
        }




    }


    /** Holder with two image views and four text views. */
    public static class ImageTextHolder {
        public ImageView firstImage;
        public TextView firstText;
        public ImageView secondImage;
        public TextView secondText;
        public TextView thirdText;
        public TextView fourthText;
    }


    public class PlayerEventListener2 implements VHPlayerListener {

        /**
         * Playback player state handling. START records the duration and seek range and hides the
         * spinner. BUFFER shows the spinner. END resets the position, shows the play icon and
         * reports the lesson as watched.
         */
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case IDLE:
                    com.socks.library.KLog.i("MyPlayer", "STATE_IDLE");
                    break;
                case START:
                    if (getVodPlayer(SerialCourseWatchActivity.this) != null) {
                        getVodPlayer(SerialCourseWatchActivity.this).setDrawMode(1);
                        setProgressBarVisible(false);
                        com.socks.library.KLog.i("MyPlayer", "START");
                        updatePlayIcon(false);
                        // The duration becomes both the seek bar maximum and the label text, for
                        // example 2700000 gives max 2700000 and the formatted duration.
                        setCourseStartTime(SerialCourseWatchActivity.this, getVodPlayer(SerialCourseWatchActivity.this).getDuration());
                        setCurrentPosition(SerialCourseWatchActivity.this, TimeFormatter.format(getWatchTime(SerialCourseWatchActivity.this)));
                        setSeekMax((int) getWatchTime(SerialCourseWatchActivity.this));

                    }
                    break;
                case BUFFER:
                    if (getVodPlayer(SerialCourseWatchActivity.this) != null) {
                        getVodPlayer(SerialCourseWatchActivity.this).setDrawMode(1);
                        com.socks.library.KLog.i("MyPlayer", "STATE_BUFFERING");
                        setProgressBarVisible(true);
                    }
                    break;
                case STOP:
                    Log.e("MyPlayer", "录播的 STATE_STOP ");
                    break;
                case PAUSE:
                    com.socks.library.KLog.i("MyPlayer", "STATE_PAUSE");
                    break;
                case END:
                    setProgressBarVisible(false);
                    Log.e("MyPlayer", "STATE_ENDED");
                    // The reset writes currentPosition, while currentPlayPosition keeps the last
                    // ticked value.
                    setSeekTime(SerialCourseWatchActivity.this, 0L);
                    updatePlayIcon(true);
                    // Only lessons saved in history are reported, using the stored self_id.
                    HistorySerialCourseBean searchCourse = DbManager.getInstance().findSerialCourse(getCourse(SerialCourseWatchActivity.this).getId());
                    if (searchCourse != null) {
                        sendMessage(SerialCourseWatchActivity.this, searchCourse.getSelf_id());
                    }
                    break;
            }
        }

        /**
         * Any player error hides the spinner and shows the play icon; codes -1 and -2 log specific
         * texts.
         */
        @Override
        public void onError(int i, int i1, String s) {
            switch (i) {
                case -1:
                    com.socks.library.KLog.i("tag", "初始化失败");
                    break;
                case -2:
                    com.socks.library.KLog.i("tag", "请先初始化");
                    break;
                default:
                    com.socks.library.KLog.i("tag", "播放出错：" + s);
                    break;
            }
            setProgressBarVisible(false);
            updatePlayIcon(true);
        }

        @Override
        public void onEvent(int i, String s) {
            switch (i) {
                //回播播放器初始化成功
                case -273:
                    // Player init succeeded: the document client gets the recording's cue points,
                    // then playback starts through onPlaybackClick.
                    com.socks.library.KLog.i("tag", "回播播放器初始化成功");
                    if (getOpsClient(SerialCourseWatchActivity.this) != null) {
                        getOpsClient(SerialCourseWatchActivity.this).setCue_point(getVodPlayer(SerialCourseWatchActivity.this).getCurePoint());
                    }

                    onPlaybackClick();
                    break;
                //设置画质
                case -260:
                    com.socks.library.KLog.i("tag", "设置画质");
                    break;
                //服务器支持的视频分辨率列表
                case -261:
                    com.socks.library.KLog.i("tag", "服务器支持的视频分辨率列表");
                    break;
            }
        }

    }

    /**
     * Called by the notification's close broadcast before the screen finishes.
     */
    public static void triggerProductRefresh(SerialCourseWatchActivity activity) {
        activity.onStatusBarTapped();
    }


    /**
     * Called by the notification's play broadcast.
     */
    public static void handleNotificationPlay(SerialCourseWatchActivity activity) {
        activity.resumePlayback();
    }


    /**
     * Writes currentPlayPosition, the value onDestroy saves.
     */
    public static void setProgressValue(SerialCourseWatchActivity activity, long position) {
        activity.currentPlayPosition = position;
    }


    public static long getCurrentPosition(SerialCourseWatchActivity activity) {
        return activity.currentPlayPosition;
    }


    public static long getLastPosition(SerialCourseWatchActivity activity) {
        return activity.lastPosition;
    }


    public static void setLastPosition(SerialCourseWatchActivity activity, long position) {
        activity.lastPosition = position;
    }


    public static void setVhOps(SerialCourseWatchActivity activity, VHOPS ops) {
        activity.opsClient = ops;
    }


    /**
     * Returns the context field set in initWatchData and initWatchSession, null before either
     * runs.
     */
    public static Context contextOf(SerialCourseWatchActivity activity) {
        return activity.context;
    }


    public static Context getViewContext(SerialCourseWatchActivity activity) {
        return activity.context;
    }


    private void openProductDetail() {
        loadFeatherProduct();
    }


    /**
     * The PlayParam loaded in initWatchData; the lesson switch changes its watchId before
     * initWatchSession.
     */
    public static PlayParam getChatManager(SerialCourseWatchActivity activity) {
        return activity.chatManager;
    }


    public static void setSpeakStatus(SerialCourseWatchActivity activity, String status) {
        activity.canSpeakState = status;
    }


    public static void setChatForbidden(SerialCourseWatchActivity activity, boolean forbidden) {
        activity.isChatForbidden = forbidden;
    }


    /**
     * Written from room status and by the live_start and live_over messages.
     */
    public static void setLiveStarted(SerialCourseWatchActivity activity, boolean started) {
        activity.isLiveStarted = started;
    }


    public static void setRoomId(SerialCourseWatchActivity activity, String roomId) {
        activity.liveRoomId = roomId;
    }


    public static void setAccessToken(SerialCourseWatchActivity activity, String token) {
        activity.liveToken = token;
    }


    /**
     * Runs live room setup from inside the room callback.
     */
    public static void enterChatRoom(SerialCourseWatchActivity activity) {
        activity.initLiveRoom();
    }


    /**
     * Runs playback room entry from the webinar callback.
     */
    public static void loadReplayDoc(SerialCourseWatchActivity activity) {
        activity.enterVssRoom();
    }


    public static boolean isDocShown(SerialCourseWatchActivity activity) {
        return activity.hasJoined;
    }


    /**
     * Called for the live SWITCHOFF document event.
     */
    public static void onOpsSwitchOff(SerialCourseWatchActivity activity) {
        activity.onDocumentClosed();
    }


    // 按播放类型切换直播/回放主界面
    private void updateMainView() {
        // playType 1 shows only the live area; every other value shows only the playback area.
        live_part.setVisibility(playType == 1 ? View.VISIBLE : View.GONE);
        playback_part.setVisibility(playType == 1 ? View.GONE : View.VISIBLE);
    }


    // 按是否开播刷新直播状态标识
    private void refreshLiveState() {
        // Live shows "正在直播" with the looping animation; otherwise the animation view hides and the
        // label reads as a replay.
        if (isLiveStarted) {
            living_now.setText("正在直播");
            startLiveAnimation();
        } else {
            live_dynamic.setVisibility(View.GONE);
            living_now.setText("课程回放");
        }
    }

    public static void setChatOffset(SerialCourseWatchActivity activity, int offset) {
        activity.chatOffset = offset;
    }

    public static void startProgressTimer(SerialCourseWatchActivity activity) {
        activity.startTimer();
    }

    private void loadRoomInfo() {
        loadProductList();
        loadCourses();
    }

    // 刷新：课程列表与课程笔记
    private void loadCourses() {
        // Series lessons and topic notes load in parallel; neither waits for the other.
        loadSeriesList();
        loadCourseNotes();
    }

    private DanmuView getDanmakuManager() {
        return mDanmakuView;
    }

    public static void setSpeedRatio(SerialCourseWatchActivity activity, float speed) {
        activity.playbackSpeed = speed;
    }

    private void resetChatState() {
        clearChatData();
    }

    // 直播聊天记录
    private void initChatServer() {
        // Fetches recent live chat. A null entry stops the whole load without showing anything.
        // The list is reversed before display, so the first entry returned is shown last, and the
        // view scrolls to that last item.
        VssChatManger.getInstance().chatLists("", "", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> t) {
                if (null != t && t.size() != 0) {
                    List<ChatMessage> chatMessages = new ArrayList<>();
                    for (int i = 0; i < t.size(); i++) {
                        ResponseChatInfo chatInfo = t.get(i);
                        if (null == chatInfo) {
                            return;
                        }
                        chatMessages.add(ChatMessage.getChatData(chatInfo));
                    }
                    // The reversal puts the entry returned first at the bottom, next to new
                    // messages.
                    Collections.reverse(chatMessages);
                    setChatHistory(chatMessages);
                    if (!chatMessages.isEmpty() && null != lv_chat) {
                        lv_chat.scrollToPosition(chatMessages.size() - 1);
                    }
                }
            }

            @Override
            public void onError(int eventCode, String msg) {
                com.socks.library.KLog.i("tag", "聊天信息  eventCode" + eventCode + " msg" + msg);
            }
        });
    }

    /**
     * Live layout setup currently consists of applying the draw mode.
     */
    private void applyLiveLayout() {
        swtichDrawMode();
    }

    /**
     * Live message setup prepares danmaku again.
     */
    private void loadLiveMessages() {
        initDanmaku();
    }

    /**
     * Loads playback comments for the join id. A limit of 0 or less, or a negative offset, fails
     * at once with 20003 before any request. Results and errors pass straight to the caller.
     */
    private void loadCommentHistory(String msgId, final int limit, final int offset, final ChatServer.ChatRecordCallback callback) {
        if(limit <= 0 || offset < 0) {
            callback.onFailed(20003, "error param !");
            return;
        }
        //调用接口获取评论列表数据
        final WebinarInfoRepository webinarInfoRepository = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
        // join_id comes from the webinar info, so this must run after initWatch has filled it.
        webinarInfoRepository.getCommentHistory(chatManager.join_id, msgId, String.valueOf(limit), String.valueOf(offset), new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> chatInfoList) {
                for (ChatServer.ChatInfo chatInfo : chatInfoList) {
                }
                callback.onDataLoaded(chatInfoList);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                callback.onFailed(errorCode, message);
            }
        });
    }

    /**
     * Clears chat data just before a loaded page is shown, so the page replaces the previous list.
     */
    public static void onChatRecordLoaded(SerialCourseWatchActivity activity) {
        activity.clearChatData();
    }

    /**
     * Clears or sets the comment-loading guard that loadChatOnce checks.
     */
    public static void setReplaying(SerialCourseWatchActivity activity, boolean value) {
        activity.isChatLoaded = value;
    }

    /**
     * Appends each message as a type 1 item to chatMessages and then gives that same list to the
     * adapter.
     */
    public void setChatHistory(List<ChatMessage> chatList) {

        for (int i = 0; i < chatList.size(); i++) {
            MulChatBean  mulChatBean = new MulChatBean();

            mulChatBean.setMessageChatData(chatList.get(i));
            mulChatBean.setItemType(1);
            chatMessages.add(mulChatBean);


        }
        chatAdapter.setNewData(chatMessages);
        com.socks.library.KLog.i("tag", "聊天的长度是 " + chatMessages.size());
    }

    public static String getTimeText(SerialCourseWatchActivity activity) {
        return activity.durationText;
    }

    /**
     * Seeks player and document to the released seek bar value, starting playback first if it was
     * stopped, so a seek while paused also resumes.
     */
    public void seekToProgress(SeekBar seekBar) {
        currentPlayPosition = seekBar.getProgress();
        if(!ensureVodPlayer().isPlaying())
            startPlayback();
        ensureVodPlayer().seekto(currentPlayPosition);

        opsClient.seekTo(currentPlayPosition);
    }

    /**
     * Shows current time over duration, for example "00:01:05/00:45:00".
     */
    @SuppressLint("SetTextI18n")
    public void setPlaybackTime(String currentTime, String duration) {

        live_time_playback.setText(currentTime + "/" + duration);

    }

    /**
     * Sends JSON as a "service_custom" room message, which other viewers handle in the
     * service_custom branch. It requires an SDK login, and errors are only logged.
     */
    public void sendCustomMessage(JSONObject jsonObject) {

        if (!PelvadorSDK.isLogin()) {
            ToastUtils.showShort(R.string.pelvador_login_first);
            return;
        }

        VssRoomManger.getInstance().sendMsg(jsonObject.toString(), "service_custom", new CallBack<ResponseRoomInfo>() {

            @Override
            public void onError(int i, String s) {
                com.socks.library.KLog.i("tag", "eventCode " + i + " msg " + s);
            }

            @Override
            public void onSuccess(ResponseRoomInfo responseRoomInfo) {
            }
        });
    }

    public static void setCoverBitmap(SerialCourseWatchActivity activity, Bitmap bitmap) {
        activity.coverBitmap = bitmap;
    }

    /**
     * Static bridge for the Glide callback; the conversion is done by the private overload.
     */
    public static Bitmap drawableToBitmap(SerialCourseWatchActivity activity, Drawable drawable) {
        return activity.drawableToBitmap(drawable);
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size; a null drawable gives
     * null.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // 创建 Bitmap 对象
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    // 回放播放图标与播放器状态一致
    private void refreshPlayState() {
        // Play icon when the player is not playing, pause icon when it is.
        updatePlayIcon(!ensureVodPlayer().isPlaying());
    }

    // 文档是否在演示：显示文档布局或回到视频布局
    private void refreshDocState() {
        // An active document view selects the document layout; anything else returns to the video
        // layout. Both paths continue playback.
        if (opsClient != null && opsClient.getActiveView() != null) {
            onDocOpened();
        } else {
            showPlaybackAfterDocClose();
        }
    }

    /**
     * Schedules the overlay auto-hide five seconds from now.
     */
    private void applyDeferredUpdate() {
        handler.postDelayed(hidePartTask, 5000);
    }

    /**
     * Despite its name, only refreshes the people count with the given number.
     */
    public static void callSetPlayMode(SerialCourseWatchActivity activity, int onlineNum) {
        activity.refreshOnlineNum(onlineNum);
    }

    public static void loadCourseList(SerialCourseWatchActivity activity, List<SerialCourseAllBean.SerialCourseBean> list) {
        activity.appendCourseList(list);
    }

    /**
     * Replaces the field's reference; the adapter still holds whatever list it was last given.
     */
    public static void setQuestionList(SerialCourseWatchActivity activity, List<ProductBean> list) {
        activity.chapterList = list;
    }

    public static List<ProductBean> getChatMessages(SerialCourseWatchActivity activity) {
        return activity.chapterList;
    }

    public static void setFeatherProduct(SerialCourseWatchActivity activity, FeatherProductBean bean) {
        activity.featherProduct = bean;
    }

    public static void setProductList(SerialCourseWatchActivity activity, List<FeatherProductBean.Productean> list) {
        activity.productList = list;
    }

    /**
     * Returns notePage, the current note page number.
     */
    public static int getPageSize(SerialCourseWatchActivity activity) {
        return activity.notePage;
    }

    public static void forwardNoteList(SerialCourseWatchActivity activity, List<CircleBean> list) {
        activity.showNoteList(list);
    }


    /**
     * Portrait speed options with 1.0 selected, and playbackSpeed set to 1.0 to match. Must run
     * before initBeisuList, which selects from playbackSpeed.
     */
    private void initSpeedPop() {
        beiSuList.add(new BeiSuBean("0.5", false));
        beiSuList.add(new BeiSuBean("1.0", true));
        beiSuList.add(new BeiSuBean("1.5", false));
        beiSuList.add(new BeiSuBean("2.0", false));
        playbackSpeed = 1.0f;
    }

    /**
     * The WeakHandler the ticker posts to.
     */
    public static Handler getHandler(SerialCourseWatchActivity activity) {
        return activity.progressHandler;
    }

    /**
     * Never returns null: it goes through ensureVodPlayer, which also rebinds the display.
     */
    public VHVodPlayer getVodPlayer() {
        return ensureVodPlayer();
    }

    public void updateChatPanel(boolean show, MentionTarget target, int type) {
        // Type 0 keeps the panel's current type; a positive type switches it before opening.
        if (type > 0) {
            chatPanel.setPanelType(type);
        }
        chatPanel.open(show, target);
    }

    /**
     * chatMode 0 and 2 always send chat. chatMode 1 sends chat for mode 1 and a question for mode
     * 2. Any other chatMode sends nothing.
     */
    public void sendMessageByMode(String text, int mode) {
        if (chatMode == 0) {
            sendChat(text);
        } else if (chatMode == 1) {
            if (mode == 1) {
                sendChat(text);
            } else if (mode == 2) {
                sendQuestion(text);
            }
        } else if (chatMode == 2) {
            sendChat(text);
        }
    }

    /**
     * Keeps both pause buttons on the same icon: pause while playing, play otherwise.
     */
    public void setOutsidePauseIcon(boolean playing) {
        if (playing) {
            if (fullscreenIcon != null && live_to_pause_outside != null) {
                fullscreenIcon.setImageResource(R.mipmap.live_to_pause);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_pause);
            }
        } else {
            if (fullscreenIcon != null && live_to_pause_outside != null) {
                fullscreenIcon.setImageResource(R.mipmap.live_to_play);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_play);
            }
        }
    }

    /**
     * Share sheet actions: position 0 shares a "circle_link", 1 a "weixin_link", 2 copies title
     * and URL, and 4 opens the transfer-to-circle composer. Other positions do nothing.
     */
    private void showCircleShareDialog(CourseBean course) {
        ShareDialog dialog = new ShareDialog(this, course).createDialog();
        dialog.showCopyLinkButton();
        dialog.setCancelable(true);
        dialog.setOnDialogItemClickListener(position -> {
            // AppConfig.isSharing is set before each share call.
            if (position == 0) {
                AppConfig.isSharing = true;
                ShareBean bean = new ShareBean();
                bean.setShareType("circle_link");
                bean.setImg(course.getShare_icon());
                bean.setLink(course.getShare_url());
                bean.setTitle(course.getShare_title());
                bean.setContent(course.getMoments_share_title());
                AppUtils.share(this, bean);
            } else if (position == 1) {
                AppConfig.isSharing = true;
                ShareBean bean = new ShareBean();
                bean.setShareType("weixin_link");
                bean.setImg(course.getShare_icon());
                bean.setLink(course.getShare_url());
                bean.setTitle(course.getShare_title());
                bean.setContent(course.getShare_content());
                AppUtils.share(this, bean);
            } else if (position == 2) {
                if (course != null) {
                    AppUtils.copyText(course.getTitle() + "\n" + course.getShare_url());
                }
            } else if (position == 4) {
                NewsDetailBean bean = new NewsDetailBean();
                bean.setCourse_id(course.getId());
                bean.setCourse_title(course.getTitle());
                bean.setCourse_image(course.getImage());
                Navigator.toTransferCircle(this, null, bean);
            }
        });
        dialog.show();
    }

    // 切换直播的横竖屏，返回切换后的方向
    public int toggleLiveOrientation() {
        // Ratio of the 210dp portrait band to the screen width. For example 630px over 1080px is
        // about 0.583, so a document box 630 high gets 630 / 0.583 = 1080 wide.
        double ratio = SizeUtils.dp2px(210.0F) / (ScreenUtils.getScreenWidth() * 1.0);
        // Portrait to landscape: chrome hidden, document height = screen height - 139dp with width
        // from the ratio, and the video container filling the screen. The reverse restores the
        // 210dp band under part_one. Returns the requested orientation.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            com.socks.library.KLog.i("tag", "当前为直播横屏11");
            icon_true_gonggao.setVisibility(View.GONE);
            chatPart.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.GONE);
            orientationIcon.setImageResource(R.mipmap.live_to_solidscreen);
            LinearLayout.LayoutParams docParams = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            docParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(139.0F);
            // Width follows height through the ratio, so the document keeps the proportions of the
            // portrait band.
            docParams.width = (int) (docParams.height * 1.0 / ratio);
            docParams.gravity = Gravity.CENTER;
            docContainer.setLayoutParams(docParams);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            containerParams.height = ScreenUtils.getScreenHeight();
            containerParams.width = ScreenUtils.getScreenWidth();
            rl_container_22.setLayoutParams(containerParams);
            // Without a document the overlay hides itself after five seconds.
            if (!hasJoined) {
                handler.postDelayed(hidePartTask, 5000);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            com.socks.library.KLog.i("tag", "当前直播为竖屏11");
            if (!TextUtils.isEmpty(course.getTip())) {
                icon_true_gonggao.setVisibility(View.VISIBLE);
            }
            chatPart.setVisibility(View.VISIBLE);
            if (!chapterList.isEmpty()) {
                part_close.setVisibility(View.VISIBLE);
            }
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.VISIBLE);
            orientationIcon.setImageResource(R.mipmap.live_to_fullscreen);
            LinearLayout.LayoutParams docParams = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            docParams.height = SizeUtils.dp2px(210.0F);
            docParams.width = (int) (docParams.height * 1.0 / ratio);
            docParams.gravity = Gravity.CENTER;
            docContainer.setLayoutParams(docParams);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            containerParams.height = SizeUtils.dp2px(210.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            // Back in portrait the video band sits below part_one again.
            containerParams.addRule(RelativeLayout.BELOW, R.id.part_one);
            rl_container_22.setLayoutParams(containerParams);
        }
        return getRequestedOrientation();
    }


    /**
     * Id of the last Join that produced an online notice, used to skip an immediate repeat.
     */
    public String tempUid;


    private void startProgressTimer() {
        startTimer();
    }


    private void sendQuestionRequest(String userId, String content, RequestCallback callback) {
        // Questions must be 1 to 200 characters; otherwise the callback gets 20003.
        if (!TextUtils.isEmpty(content) && content.length() <= 200) {
            // Without a user id or webinar id the callback gets 20001 and nothing is sent.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(chatManager.webinar_id)) {
                UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance())
                        .sendQuestion(userId, chatManager.webinar_id, content, new RequestCallback() {
                            @Override
                            public void onError(int errorCode, String reason) {
                                com.socks.library.KLog.d("tag", "reason " + reason);
                                PelvadorCallback.ErrorCallback(callback, errorCode, reason);
                            }

                            @Override
                            public void onSuccess() {
                                if (callback != null) {
                                    callback.onSuccess();
                                }
                            }
                        });
                return;
            }
            PelvadorCallback.ErrorCallback(callback, 20001, "获取视频信息失败！");
            return;
        }
        PelvadorCallback.ErrorCallback(callback, 20003, "聊天内容长度在0-200之间");
    }


    /**
     * 兑换商品，实物商品带收货信息
     */
    private void exchangeProduct(AddressDialog.AddressInfo addressInfo) {
        Map<String, String> map = new HashMap<>();
        // courseId holds the selected product id, set when the buy button was tapped.
        map.put("id", courseId);
        // Products without an address send empty name, mobile and address.
        if (addressInfo != null) {
            map.put("name", addressInfo.name);
            map.put("mobile", addressInfo.phone);
            map.put("address", addressInfo.location);
        } else {
            map.put("name", "");
            map.put("mobile", "");
            map.put("address", "");
        }
        String params = ApiClient.buildParams(map);
        ApiClient.getService().exchangePoint(params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ExchageDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ExchageDetailBean> response) {
                        // On success the product is marked exchanged, and the detail screen opens
                        // only when the response carries detail data.
                        if (selectedProduct != null) {
                            selectedProduct.setHas_exch(1);
                            exchangeDetail = response.getReturn_data();
                            if (exchangeDetail != null) {
                                onExchangeSuccess();
                                productDialog.dismiss();
                            }
                        }
                    }
                });
    }


    public void sendDanmaku(String text) {
        // Creates a type 1 item, the type limited to 5 lines in initDanmaku. It uses the
        // emoji-rendered text, 5px padding, the view's current time, 16sp white text without
        // shadow, and marks it live.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = EmojiPages.toSpannable(mContext, text);
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = true;
            danmaku.setTime(mDanmakuView.getCurrentTime());
            danmaku.textSize = SizeUtils.sp2px(16.0F);
            // -1 as an ARGB int is opaque white.
            danmaku.textColor = -1;
            danmaku.textShadowColor = 0;
            mDanmakuView.addDanmaku(danmaku);
        }
    }


    /**
     * Shows a question as a chat item with role "2" and ask_type "2".
     */
    private void addQuestionMessage(ChatServer.ChatInfo.QuestionData questionData) {
        ChatMessage chatMessage = new ChatMessage();
        if (questionData != null) {
            chatMessage.setRole_name("2");
            chatMessage.setAsk_type("2");
            chatMessage.setType(questionData.type);
            chatMessage.setAvatar(questionData.avatar);
            chatMessage.setNickname(questionData.nick_name);
            chatMessage.setText_content(questionData.content);
            addChatMessage(chatMessage);
        }
    }


    public void addForbidAllMessage(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        // Item type 2 marks the room-wide mute notice.
        chatBean.setItemType(2);
        chatAdapter.addData(chatBean);
        if (atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }


    public void addPermitAllMessage(ChatMessage chatMessage) {
        MulChatBean chatBean = new MulChatBean();
        chatBean.setMessageChatData(chatMessage);
        // Item type 6 marks the room-wide unmute notice.
        chatBean.setItemType(6);
        chatAdapter.addData(chatBean);
        if (atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }


    /**
     * Reads isChatForbidden; sendFilteredText uses it to tell a personal mute from a mute on
     * everyone.
     */
    public static boolean isRecording(SerialCourseWatchActivity activity) {
        return activity.isChatForbidden;
    }


    /**
     * Reads isLiveStarted; PlayerEventListener toasts errors only when it is true.
     */
    public static boolean isFirstWatch(SerialCourseWatchActivity activity) {
        return activity.isLiveStarted;
    }


    /**
     * Writes isLiveStarted, from the live_start and live_over messages.
     */
    public static void setPortraitLocked(SerialCourseWatchActivity activity, boolean value) {
        activity.isLiveStarted = value;
    }


    /**
     * Re-posts the notification.
     */
    public static void triggerPageUpdate(SerialCourseWatchActivity activity) {
        activity.showPlaybackNotification();
    }


    /**
     * Writes isFullscreen; the live listener passes false once it has refreshed the notification.
     */
    public static void setPlaybackFlag(SerialCourseWatchActivity activity, boolean value) {
        activity.isFullscreen = value;
    }


    /**
     * Reloads the product cards.
     */
    public static void triggerRefresh(SerialCourseWatchActivity activity) {
        activity.loadProductList();
    }


    public static void forwardQuestion(SerialCourseWatchActivity activity, ChatServer.ChatInfo.QuestionData questionData) {
        activity.addQuestionMessage(questionData);
    }


    public static void showMessage(SerialCourseWatchActivity activity, String notice) {
        activity.showNotice(notice);
    }


    public static void setCanSpeakState(SerialCourseWatchActivity activity, String value) {
        activity.canSpeakState = value;
    }


    public static String getTempUid(SerialCourseWatchActivity activity) {
        return activity.tempUid;
    }


    public static void setLastJoinId(SerialCourseWatchActivity activity, String value) {
        activity.tempUid = value;
    }



    /**
     * Stores the duration reported on START.
     */
    public static void setCourseStartTime(SerialCourseWatchActivity activity, long value) {
        activity.watchTime = value;
    }


    /**
     * Stores the formatted duration text used after the slash in the time label.
     */
    public static void setCurrentPosition(SerialCourseWatchActivity activity, String value) {
        activity.durationText = value;
    }


    public static void setSeekTime(SerialCourseWatchActivity activity, long value) {
        activity.currentPosition = value;
    }


    /**
     * Reports the finished lesson with the given series id.
     */
    public static void sendMessage(SerialCourseWatchActivity activity, String seriesId) {
        activity.reportSeriesWatch(seriesId);
    }


    /** 头部：它的内容（课程标题、讲数、封面）在 bindCourseInfo 里已设置 */
    private void initHeader() {
    }

}
