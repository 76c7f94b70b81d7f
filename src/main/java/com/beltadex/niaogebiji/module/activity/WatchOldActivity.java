/*
 * Runs a course-watching screen that plays either a live stream (watchType 1) or a recorded
 * playback (watchType 2), with synced slide documents, chat, danmaku, speed control and a product
 * sheet. initView builds the lists and then calls initPelvadorWatch, which loads webinar info and
 * enters the chat room. From there, live mode goes through initLiveRoom and obtainLivePlayer,
 * while playback goes through enterVssRoom and ensureVodPlayer. RoomMessageListener turns room
 * messages into chat rows, mute state, notices and online counts. Shared flags such as isDocOpen,
 * canSpeakState, currentSurface and currentPlayerContainer decide which views show and where video
 * is drawn.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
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
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.adapter.CourseBuyItemAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.FilterTextBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.SpeakData;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.pelvador.message.ChatServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.common.Constants;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.vod.VHVodPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

import app.core.base.common.config.AppConfig;
import lib.app.core.common.dialog.AddressDialog;
import app.course.dialog.ConfirmDialog2;
import app.course.dialog.CourseDialog;
import app.course.dialog.MessageDialog;
import app.course.dialog.ShareDialog;
import com.beltadex.niaogebiji.common.dialog.TipDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.model.CollectEvent;
import app.model.LiveEndEvent;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.CourseBean;
import com.beltadex.niaogebiji.module.bean.ImRoleBean;
import app.chat.contract.PlayParam;
import app.chat.contract.ProductBean;
import com.beltadex.niaogebiji.module.live.TimeFormatter;
import app.ui.emoji.input.ChatInputHelper;
import app.ui.emoji.input.EmojiPages;
import app.ui.emoji.input.InputView;
import app.ui.emoji.input.MentionTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.MessageData;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.data.ResponseImMessageInfo;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.data.VssMessageAnnouncementData;
import pelvador.com.vss.data.VssMessageChatData;
import pelvador.com.vss.data.VssMessageQuestionData;
import pelvador.com.vss.data.VssMessageSignData;
import pelvador.com.vss.module.chat.VssChatManger;
import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import pelvador.com.vss.module.room.callback.IVssMessageLister;
import pelvador.com.vss.module.rtc.VssRtcManger;
import pelvador.com.vss.utils.handler.WeakHandler;

public class WatchOldActivity extends BaseActivity {
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public VHVideoPlayerView playerView;
    public LinearLayoutManager chatLayoutManager;
    public master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    /**
     * Height-to-width ratio of the portrait document area, set once in initView as 210dp divided
     * by screen width. toggleLiveOrientation divides a chosen height by it to get the document
     * width.
     */
    public float docAspectRatio;
    public int onlineCount;
    public CourseBean courseDetail;
    /**
     * Current playback rate. It starts at 1.0 in initPortraitSpeeds and is updated by either speed
     * list. Its string form ("1.0", "1.5") is matched against BeiSuBean names to re-mark the
     * selected item.
     */
    public float playbackSpeed;
    public InputView inputPanel;
    /**
     * ViewGroup that obtainLivePlayer moves the live video view into. It is playerContainer while
     * a document is open and rl_container_22 once the host closes it.
     */
    public RelativeLayout currentPlayerContainer;
    /**
     * Id of the most recent "Join" message already shown. A repeat of the same id in a row is not
     * announced again.
     */
    public String tempUid;
    public CourseBuyItemAdapter productAdapter;
    public LinearLayoutManager productLayoutManager;
    public String courseId;
    /**
     * Live status string taken from the course detail. "1" starts the live animation, while "0" or
     * empty shows the replay label.
     */
    public String whStatus;
    public boolean isFirstBuy;
    public VHVodPlayer vodPlayer;
    public long duration;
    @BindView(R.id.ask_icon)
    public ImageView ask_icon;
    @BindView(R.id.ask_ll)
    public LinearLayout ask_ll;
    @BindView(R.id.beisu)
    public TextView beisu;
    @BindView(R.id.beisu_ll)
    public LinearLayout beisu_ll;
    @BindView(R.id.beisu_recyler)
    public RecyclerView beisu_recyler;
    @BindView(R.id.beisu_recyler_hengping)
    public RecyclerView beisu_recyler_hengping;
    /**
     * Fires every 150 ms while playback runs, sending message 0 to uiHandler. It is cancelled and
     * recreated by startProgressTimer and cancelled on pause, stop and destroy.
     */
    public Timer progressTimer;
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
    @BindView(R.id.first_product_title)
    public TextView first_product_title;
    public LinearLayoutManager landscapeLayoutManager;
    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;
    public LandscapeSpeedAdapter landscapeSpeedAdapter;
    /**
     * Surface the playback player renders into. It is set to surface_view when a document opens
     * and to surface_view_22 when it closes, and ensureVodPlayer re-applies it on every call.
     */
    public SurfaceView currentSurface;
    @BindView(R.id.head_icon)
    public ImageView head_icon;
    @BindView(R.id.hengping_beisu)
    public LinearLayout hengping_beisu;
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
    public GridLayoutManager portraitLayoutManager;
    public BottomSheetDialog productDialog;
    public PortraitSpeedAdapter portraitSpeedAdapter;
    public BottomSheetBehavior bottomSheetBehavior;
    public RelativeLayout playerContainer;
    public LinearLayout allPartHeight;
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
    @BindView(R.id.loading_dialog)
    public LinearLayout loading_dialog;
    @BindView(R.id.lottieAnimationView)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;
    public LinearLayout docContainer;
    public Typeface dinTypeface;
    @BindView(R.id.sv_danmaku)
    public DanmuView mDanmakuView;
    public ImageView livePauseOutside;
    public TextView numFeather;
    public ImageView rtmpOrientationButton;
    public TextView buyButton;
    @BindView(R.id.oldguide)
    public RelativeLayout oldguide;
    public LinearLayout chatPart;
    public ImageView productImage;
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
    @BindView(R.id.part_gonggao)
    public RelativeLayout part_gonggao;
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
    /**
     * Launch parameters from the "param" extra. initPelvadorWatch fills in the webinar id,
     * filters, room ids, tokens and notice after the webinar info loads.
     */
    public PlayParam watchParams;
    public TextView productTitle;
    /**
     * 1 selects the live layout and player, any other value the playback layout. Only 1 and 2
     * drive the lifecycle branches. It is read from the "type" extra with default 1.
     */
    public int watchType;
    public TextView productContent;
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
     * Set to true only when the initial webinar info reports this viewer as chat-forbidden.
     * filterAndSendText uses it to decide whether a send error -1 means a personal mute or an
     * all-room mute.
     */
    public boolean isHost;
    public String selectedProductId;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.seekbar_parent)
    public RelativeLayout seekbar_parent;
    @BindView(R.id.surface_view)
    public SurfaceView surface_view;
    @BindView(R.id.surface_view_22)
    public SurfaceView surface_view_22;
    /**
     * Id of the product card last tapped in the product list, sent as "id" by loadProductDetail.
     */
    public String chatProductId;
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
    public FeatherProductBean featherProduct;
    /**
     * Room id from the successful live enterRoom result. It is passed with paasAccessToken to the
     * live player's start call.
     */
    public String vssRoomToken;
    public FeatherProductBean.Productean selectedProduct;
    public String paasAccessToken;
    public List<FeatherProductBean.Productean> productItems;
    public VHOPS pelvadorOps;
    public ExchageDetailBean exchangeDetail;
    public Context appContext;
    public CourseDialog courseBuyDialog;
    public VHLivePlayer livePlayer;
    public ChatAdapter chatAdapter;
    public List<BeiSuBean> landscapeSpeedList = new ArrayList<>();
    public List<BeiSuBean> portraitSpeedList = new ArrayList<>();
    /**
     * Speaking permission. "0" may speak, "1" is personally muted and "2" is under an all-room
     * mute. sendChatMessage and sendQuestion refuse to send for "1" and "2", and room messages and
     * send errors update it.
     */
    public String canSpeakState = "0";
    /**
     * True while the room reports an active broadcast: status 1 on entering, or after live_start.
     * The live player's error handler only shows a toast when this is true.
     */
    public boolean isLiveOn = false;
    /**
     * Draw modes indexed by position. initPlayerDrawMode always picks index 0, the aspect-fit
     * mode.
     */
    public int[] drawModes = {Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue(),
            Constants.DrawMode.kPelvaDorDrawModeAspectFill.getValue(),
            Constants.DrawMode.kPelvaDorDrawModeNone.getValue()};
    public int drawMode = Constants.DrawMode.kPelvaDorDrawModeAspectFit.getValue();
    /**
     * Tracks whether the live player is in its START state. It is set by LivePlayerListener and
     * cleared on stop, and it drives the play/pause icons and onLivePlayClick.
     */
    public boolean isLivePlaying = false;
    /**
     * Resolution string passed to the live player's setDPI. The player's -260 event replaces it
     * through setChatMode.
     */
    public String chatMode = "same";
    /**
     * 1 sends input as chat, 2 as a question. It is toggled by ask_ll or checkbox and read in the
     * input send listener.
     */
    public int askType = 1;
    public List<ChatServer.ChatInfo> questionList = new ArrayList<>();
    public QuestionAdapter questionAdapter = new QuestionAdapter();
    public boolean isQuestionMode = false;
    /**
     * Read from the same "type" extra as watchType, but with default 0. It stays -1 until
     * readIntentExtras runs, and it routes orientation clicks, chat fullscreen and sendByMode.
     */
    public int chatType = -1;
    public List<ProductBean> productList = new ArrayList<>();
    public int pageCount = 1;
    /**
     * User ids whose chat messages make service_im reload the product list and the course detail.
     */
    public String[] vssMessageAuthors = {"50888300", "50888302", "50888297", "50888295", "50888291"};
    public String[] vssAuthorIds = {"50324414", "50884827"};
    public int[] selectOrder = {0, 1, 2};
    /**
     * Last known playback position, updated every timer tick and on seek stop, and reset to 0 when
     * playback ends.
     */
    public long playbackProgress = 0L;
    /**
     * Formatted total duration shown after the slash in live_time_playback. It is set once
     * playback reaches START.
     */
    public String playbackTime = "00:00:00";
    public int currentOnline = 0;
    /**
     * Page size passed to requestChatHistory by loadChatRecord.
     */
    public int chatPageSize = 5;
    /**
     * Guard against overlapping history loads. onChatLoadOnce sets it, and only loadChatRecord's
     * callbacks clear it.
     */
    public boolean isLoadingHistory = false;
    /**
     * Runs on the thread the activity was built on and receives the 150 ms ticks. Message 0 copies
     * the player position into the seekbar and, through setTime, into the document module so
     * slides follow the video.
     */
    public WeakHandler uiHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            //更新seekbar
            if (message.what == 0 && null != ensureVodPlayer().getState() && ensureVodPlayer().isPlaying()) {
                // Reads are skipped unless the player has a state and is playing, so a paused or
                // ended player leaves the seekbar where it is.
                playbackProgress = ensureVodPlayer().getPosition();
                setSeekProgress((int) playbackProgress);
                if (null != pelvadorOps) {
                    pelvadorOps.setTime(playbackProgress);
                }
            }
            return false;
        }
    });
    /**
     * Document-module listener for playback mode. It moves the active document view into the
     * playback document container and switches the layout between video-only and
     * document-plus-video.
     */
    public VHOPS.EventListener vodEventListener = new VHOPS.EventListener() {
        @Override
        public void onError(int code, int subcode, String msg) {
            // Codes -1 and 201 show the raw message. Code 101 carries JSON whose "msg" field is
            // shown instead. Other codes are ignored.
            switch (code) {
                case -1:
                case 201:
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    com.socks.library.KLog.i("tag", "文档服务链接错误/文档信息发送错误，演示端生效");
                    break;
                case 101:
                    com.socks.library.KLog.i("tag", "文档加载错误 ");
                    try {
                        // A 101 message that is not valid JSON throws JSONException, which is only
                        // printed, so no toast appears.
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.optString("msg");
                        jsonObject.optString("cid");
                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onEvent(String key, String type, String data) {
            // Only KEY_OPERATE events matter. Other keys are dropped.
            if (key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {//文档激活
                    com.socks.library.KLog.i("tag", "演示端激活文档 ");
                    if (null != rl_doc_container_playback && null != pelvadorOps) {
                        rl_doc_container_playback.setVisibility(View.VISIBLE);
                        rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        // Old document views are removed first so the container holds only the
                        // module's current active view.
                        rl_doc_container_playback.removeAllViews();
                        rl_doc_container_playback.addView(pelvadorOps.getActiveView());
                    }
                    // onHostOpenDoc runs only when an active view exists, so an activation without
                    // a view leaves the video layout unchanged.
                    if (null != pelvadorOps.getActiveView()) {
                        com.socks.library.KLog.i("tag", "文档不为空");
                        onHostOpenDoc();
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    // Document switched off: onHostCloseDoc hides the document area and moves
                    // video back to surface_view_22.
                    onHostCloseDoc();
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {//文档切换
                    // On switch-on the view is re-attached only if one exists, but the layout
                    // switch to document mode happens either way.
                    if (null != rl_doc_container_playback && null != pelvadorOps.getActiveView()) {
                        rl_doc_container_playback.setVisibility(View.VISIBLE);
                        rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
                        rl_doc_container_playback.removeAllViews();
                        rl_doc_container_playback.addView(pelvadorOps.getActiveView());
                    }
                    onHostOpenDoc();
                }
            }
        }
    };
    /**
     * Backing list for chatAdapter. loadChatItems appends history to it, and clearChatData empties
     * it before a fresh load.
     */
    public List<MulChatBean> chatMessages = new ArrayList<>();
    /**
     * True while the chat list cannot scroll further down. The add-message helpers then
     * auto-scroll instead of showing the new-message icon.
     */
    public boolean isAtBottom = true;
    /**
     * Posted 10 s after a notice is shown to hide the gonggao banner. Earlier posts are removed
     * first, so only the latest notice sets the timer.
     */
    public Runnable hideNoticeRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != gonggao) {
                gonggao.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Posted 5 s after landscape controls appear. It hides part_one (live) or part_two (playback),
     * but only while still in landscape and with no document open, so controls stay visible beside
     * a document.
     */
    public Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            // Live mode hides part_one and playback mode hides part_two. Any other watchType does
            // nothing.
            if (watchType == 1) {
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        && null != part_one && !isDocOpen) {
                    part_one.setVisibility(View.GONE);
                }
            } else if (watchType == 2 && getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (null != part_two && !isDocOpen) {
                    part_two.setVisibility(View.GONE);
                }
            }
        }
    };
    /**
     * Main-thread handler used only for delayed posts of the hide runnables. Its handleMessage
     * adds nothing to the default.
     */
    public Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
        }
    };
    /**
     * True while the host shows a document. It stops the landscape controls from auto-hiding and
     * from being re-shown by taps on the video.
     */
    public boolean isDocOpen = false;
    /**
     * Document-module listener for live mode. Activation only swaps the view into docContainer,
     * while switch on and off call the live layout helpers that also move the player view.
     */
    public VHOPS.EventListener liveEventListener = new VHOPS.EventListener() {
        @Override
        public void onError(int code, int subcode, String msg) {
            switch (code) {
                case -1:
                case 201:
                    Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        String message = jsonObject.optString("msg");
                        jsonObject.optString("cid");
                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onEvent(String key, String type, String data) {
            if (key.equals(VHOPS.KEY_OPERATE)) {
                if (type.equals(VHOPS.TYPE_ACTIVE)) {//文档激活
                    // Both docContainer and the module must exist, since docContainer is looked up
                    // only after initPelvadorWatch starts.
                    if (null != docContainer && null != pelvadorOps) {
                        docContainer.removeAllViews();
                        docContainer.addView(pelvadorOps.getActiveView());
                    }
                } else if (type.equals(VHOPS.TYPE_SWITCHOFF)) {
                    onHostCloseDocLive();
                } else if (type.equals(VHOPS.TYPE_SWITCHON)) {//文档切换
                    onHostOpenDocLive();
                }
            }
        }
    };

    /**
     * Broadcasts a custom room message of type "userForbidChat" carrying this user's nickname. The
     * service_custom branch turns it into a mute row for everyone. Nothing is sent when no user
     * info is stored.
     */
    private void sendUserForbidChat() {
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (null != userInfo) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "userForbidChat");
                object.put("content", userInfo.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMsg(object);
        }
    }

    /**
     * 取消禁言的自定义消息
     */
    private void sendCancelUserForbidChat() {
        RegisterLoginBean.UserInfo userInfo = AppUtils.getUserInfo();
        if (null != userInfo) {
            JSONObject object = new JSONObject();
            try {
                object.put("type", "cancelUserForbidChat");
                object.put("content", userInfo.getNickname());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCustomMsg(object);
        }
    }

    /**
     * Fills the header from courseDetail. It needs courseDetail to be non-null, and initView only
     * calls it when the intent has extras.
     */
    private void bindCourseData() {
        // The tip dialog opens automatically only on a first purchase with a non-empty tip. The
        // notice icon shows for any bought course with a tip.
        if (courseDetail.getIs_bought() && !TextUtils.isEmpty(courseDetail.getTip())) {
            if (isFirstBuy) {
                showCourseNoticeDialog();
            }
            icon_true_gonggao.setVisibility(View.VISIBLE);
        }

        tv_title.setText(courseDetail.getTitle());
        if (courseDetail.getIs_collect()) {
            iv_love.setImageResource(R.mipmap.icon_news_love_2);
        }

        // Only "1", "0" and empty are handled here. Any other status leaves the label and
        // animation as inflated.
        whStatus = courseDetail.getWh_status();
        com.socks.library.KLog.d("tag", new Object[]{"whStatus whStatus  " + whStatus});
        if ("1".equals(whStatus)) {
            living_now.setText("正在直播");
            startLiveAnimation();
        } else if ("0".equals(whStatus) || TextUtils.isEmpty(whStatus)) {
            com.socks.library.KLog.d("tag", new Object[]{"走这里 --- "});
            live_dynamic.setVisibility(View.GONE);
            living_now.setText("课程回放");
        }
        // The guide overlay shows once: tapping it in initView stores false under
        // "isFirstWatchGuide". It appears only for course type "1".
        if (SPUtils.getInstance().getBoolean("isFirstWatchGuide", true)) {
            if ("1".equals(courseDetail.getType())) {
                oldguide.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Takes the first entry of productItems as the selection and binds its image, title,
     * description and point cost. The cost uses the DIN font from assets.
     */
    private void bindFeatherProduct() {
        selectedProduct = productItems.get(0);
        if (null != selectedProduct) {
            ImageLoader.loadImage(this, selectedProduct.getImg_list(), productImage);
            productTitle.setText(selectedProduct.getTitle());
            productContent.setText(selectedProduct.getContent());
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
            numFeather.setTypeface(typeface);
            numFeather.setText(selectedProduct.getPoint());
        }
    }

    /**
     * Shown by buyProduct when the price exceeds the user's points. The positive button opens the
     * earn-points screen, and the negative one just closes.
     */
    private void showInsufficientPoints() {
        ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
        dialog.setPositiveButton("赚羽毛", v -> {
            Navigator.toEarnFeather(this);
        }).setNegativeButton("知道了", v -> {
        }).setMessage("当前羽毛不足哦~").setCancelable(false);
        dialog.show();
    }

    /**
     * Asks for confirmation of the point cost and hands off to buyProduct. Nothing shows if no
     * product is selected.
     */
    private void showExchangeConfirm() {
        if (null != selectedProduct) {
            ConfirmDialog2 dialog = new ConfirmDialog2(this).create();
            dialog.setPositiveButton("兑换", v -> {
                buyProduct();
            }).setNegativeButton("再想想", v -> {
            }).setMessage("确认消耗 " + selectedProduct.getPoint() + "羽毛兑换商品？").setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Called after a successful exchange with exchangeDetail already set, and opens its detail
     * page.
     */
    private void onExchangeSuccess() {
        AppUtils.showToast("兑换成功");
        Navigator.toExchangeDetail(this, exchangeDetail, "feather", "");
    }

    /**
     * The address dialog reports item position 1 with the entered address. Only then is the
     * exchange submitted with it, and any other position just closes.
     */
    private void showAddressDialog() {
        final AddressDialog dialog = new AddressDialog(this).builder();
        dialog.setOnDialogItemClickListener((postion, data) -> {
            if (postion == 1) {
                submitExchange(data);
            }
        });
        dialog.show();
    }

    /**
     * A non-cancellable single-button dialog. Confirming posts LiveEndEvent on the EventBus and
     * closes the activity.
     */
    private void showLiveEndedDialog() {
        TipDialog dialog = new TipDialog(this).builder();
        dialog.setPositiveButton("确认", v -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new LiveEndEvent());
            finish();
        }).setMsg("直播已结束").setDialogCancelable(false).setCanceledOnTouchOutside(false);
        dialog.setSingleButton();
        dialog.showDialog();
    }

    /**
     * Opens the course contents as a dialog fragment built from the current courseDetail.
     */
    private void showCourseDialog() {
        com.socks.library.KLog.d("tag", new Object[]{"显示课程dialog"});
        courseBuyDialog = new CourseDialog(this, courseDetail);
        courseBuyDialog.show(getSupportFragmentManager(), "tag");
    }

    /**
     * Builds and shows the bottom sheet for one exchangeable product. It must run after
     * productItems is loaded, because bindFeatherProduct reads its first entry right after show.
     */
    private void showProductDialog() {
        View inflate = View.inflate(this, R.layout.dialog_bottom_course_product, null);

        productDialog = new BottomSheetDialog(this, R.style.MyCommentDialog);
        buyButton = inflate.findViewById(R.id.buy);
        productImage = inflate.findViewById(R.id.image);
        productTitle = inflate.findViewById(R.id.title);
        productContent = inflate.findViewById(R.id.content);
        numFeather = inflate.findViewById(R.id.num_feather);
        dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Medium.otf");
        numFeather.setTypeface(dinTypeface);

        inflate.findViewById(R.id.iv_back_1111).setOnClickListener(v -> {
            productDialog.dismiss();
        });

        // Sheet height equals screen height minus 104dp minus the status bar dimension. For
        // example, 2340px minus 312px (104dp at density 3) minus 75px gives 1953px, which is also
        // used as the peek height.
        int dialogHeight = (int) (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(104.0F) - getResources().getDimension(R.dimen.status_bar_height));
        com.socks.library.KLog.d("tag", new Object[]{"height " + dialogHeight + " 屏幕高 " + ScreenUtils.getScreenHeight()});
        allPartHeight = inflate.findViewById(R.id.all_part_height);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) allPartHeight.getLayoutParams();
        params.height = dialogHeight;
        allPartHeight.setLayoutParams(params);
        productDialog.setContentView(inflate);
        productDialog.show();
        bindFeatherProduct();

        // The behavior can only be fetched after setContentView and show, once the inflated view
        // has its sheet parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) inflate.getParent());
        bottomSheetBehavior.setPeekHeight(dialogHeight);

        //dialog的BottomSheetBehavior的回调
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            //每当dialog状态改变的时候回调
            @Override
            public void onStateChanged(@NonNull View view, int newState) {

                // Hiding the sheet dismisses the dialog and resets it to collapsed, so a later
                // show starts from the fixed peek height.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    productDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                // Settling with the top edge at least 200px down counts as a swipe down and closes
                // the sheet.
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    com.socks.library.KLog.d("tag", new Object[]{"屏幕的高度减去状态栏高度是 : " + (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(25.0F)) + "   " + view.getTop()});
                    if (view.getTop() >= 200) {
                        productDialog.dismiss();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                // Any drag is forced straight back to collapsed, so the user cannot resize the
                // sheet by dragging.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Fast repeat taps are dropped. The selected product's id is stored in selectedProductId
        // for submitExchange before confirmation.
        buyButton.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            if (null != selectedProduct) {
                selectedProductId = selectedProduct.getId();
                showExchangeConfirm();
            }
        });
    }

    /**
     * Shows the course tip in a cancelable dialog. It opens empty if courseDetail is null.
     */
    private void showCourseNoticeDialog() {
        MessageDialog dialog = new MessageDialog(this).build();
        if (null != courseDetail) {
            dialog.loadContent(courseDetail.getTip());
        }
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Sends the course id to the uncollect API. On success it flips the heart icon and
     * courseDetail's flag and posts CollectEvent(false). Server errors are silenced by the empty
     * showToast override.
     */
    private void cancelCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", "" + courseId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().uncollectCourse(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showToast("取消成功");
                        iv_love.setImageResource(R.mipmap.icon_news_love_1);
                        courseDetail.setIs_collect(false);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(false));
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    /**
     * 主持人关闭文档
     */
    private void onHostCloseDocLive() {
        // Live-mode document close: hides the document and small player area and shows the large
        // rl_container_22.
        isDocOpen = false;
        com.socks.library.KLog.d("tag", new Object[]{"主持人关闭文档"});
        if (null != docContainer && null != part11 && null != part22 && null != rl_container_22) {
            docContainer.setVisibility(View.GONE);
            part11.setVisibility(View.GONE);
            part22.setVisibility(View.VISIBLE);
            rl_container_22.setVisibility(View.VISIBLE);
        }
        // Repointing the container before obtainLivePlayer makes it move the existing video view
        // into rl_container_22.
        currentPlayerContainer = rl_container_22;

        // A paused player is resumed. Otherwise playback restarts from the stored room id and
        // access token.
        if (obtainLivePlayer().resumeAble())
            obtainLivePlayer().resume();
        else
            obtainLivePlayer().start(vssRoomToken, paasAccessToken);
    }

    /**
     * Mirror of cancelCollect: on success it sets the filled heart, marks courseDetail collected
     * and posts CollectEvent(true).
     */
    private void addCollect() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", "" + courseId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().collectCourse(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        AppUtils.showCenterToast("收藏成功", "请在我的-我的课程中查看");
                        iv_love.setImageResource(R.mipmap.icon_news_love_2);
                        courseDetail.setIs_collect(true);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new CollectEvent(true));
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    /**
     * Checks points and routes the exchange. It returns quietly when no user is stored.
     */
    private void buyProduct() {
        if (null != selectedProduct) {
            String productPrice = selectedProduct.getPoint();
            if (null == AppUtils.getUserInfo()) {
                return;
            }
            String myMoney = AppUtils.getUserInfo().getPoint();
            com.socks.library.KLog.d("tag", new Object[]{"我的金币数为 " + myMoney});
            // Both strings must parse as longs when non-empty. For example, price "500" against
            // balance "300" opens the insufficient-points dialog and stops.
            if (!TextUtils.isEmpty(productPrice) && !TextUtils.isEmpty(myMoney)) {
                if (Long.parseLong(productPrice) > Long.parseLong(myMoney)) {
                    showInsufficientPoints();
                    return;
                }
            }
            if (null != selectedProduct) {
                // Categories "2" and "4" need a shipping address first. Others submit with empty
                // name, mobile and address.
                if ("2".equals(selectedProduct.getCat()) || "4".equals(selectedProduct.getCat())) {
                    showAddressDialog();
                } else {
                    submitExchange((AddressDialog.AddressInfo) null);
                }
            }
        }
    }

    /**
     * Fetches room chat history with empty filter arguments, converts each entry to ChatMessage,
     * reverses the order, appends it and scrolls to the newest row.
     */
    private void loadChatHistory() {
        VssChatManger.getInstance().chatLists("", "", "", new CallBack<List<ResponseChatInfo>>() {
            @Override
            public void onSuccess(List<ResponseChatInfo> t) {
                // A null or empty result leaves the chat list untouched.
                if (null != t && t.size() != 0) {
                    List<ChatMessage> chatMessages = new ArrayList<>();
                    for (int i = 0; i < t.size(); i++) {
                        ResponseChatInfo chatInfo = t.get(i);
                        // A null entry returns from the callback, so that whole batch is discarded
                        // and nothing is shown.
                        if (null == chatInfo) {
                            return;
                        }
                        chatMessages.add(ChatMessage.getChatData(chatInfo));
                    }

                    // The order of the fetched list is reversed before display, so it appears in
                    // the opposite order from what the SDK returned.
                    Collections.reverse(chatMessages);

                    loadChatItems(chatMessages);

                    if (!chatMessages.isEmpty()) {
                        if (null != lv_chat) {
                            lv_chat.scrollToPosition(chatMessages.size() - 1);
                        }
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
     * Re-fetches course detail, used when a chat from a listed author arrives. It replaces
     * courseDetail and refreshes the online count with it.
     */
    private void loadCourseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", "" + courseId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().getCourseDetail(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<CourseBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<CourseBean> response) {
                        if (null != response.getReturn_data()) {
                            courseDetail = response.getReturn_data();
                            // The count is refreshed with the new coefficient, server count and
                            // number, using the last known onlineCount.
                            refreshOnlineCount(onlineCount);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                    }
                });
    }

    /**
     * Loads the course's product cards into productAdapter. When the list is empty or the request
     * fails, it hides part_close and moves the notice icon to 16dp right and 74dp bottom margins.
     */
    private void loadProducts() {
        Map<String, String> map = new HashMap<>();
        map.put("course_id", courseId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().getGoods(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<ProductBean>>>() {

                    // This override runs on the error path. It applies the same no-products layout
                    // as an empty result.
                    @Override
                    public void showToast(String msg) {
                        part_close.setVisibility(View.GONE);
                        com.socks.library.KLog.i("tag", "no 数据");
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon_true_gonggao.getLayoutParams();
                        layoutParams.setMargins(0, 0, SizeUtils.dp2px(16.0F), SizeUtils.dp2px(74.0F));
                        icon_true_gonggao.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ProductBean>> response) {
                        // productList is replaced, not appended. The orientation toggles later
                        // read it to decide whether part_close returns.
                        productList = response.getReturn_data();
                        productAdapter.setNewData(productList);
                        // The collapsed card previews the first product's image and title.
                        if (!productList.isEmpty()) {
                            part_close.setVisibility(View.VISIBLE);
                            ImageLoader.loadImage(WatchOldActivity.this, productList.get(0).getImg_list(), head_icon);
                            first_product_title.setText(productList.get(0).getTitle());
                        } else {
                            com.socks.library.KLog.i("tag", "no 数据");
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) icon_true_gonggao.getLayoutParams();
                            layoutParams.setMargins(0, 0, SizeUtils.dp2px(16.0F), SizeUtils.dp2px(74.0F));
                            icon_true_gonggao.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    /**
     * Loads the exchange items for chatProductId and opens the product sheet. The call is tied to
     * the activity lifecycle through AutoDispose, so it is dropped once the activity is destroyed.
     */
    private void loadProductDetail() {
        Map<String, String> map = new HashMap<>();
        com.socks.library.KLog.i("tag", "11 商品id " + chatProductId);
        map.put("id", chatProductId);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().getItmeDetailt(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<FeatherProductBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<FeatherProductBean> response) {
                        com.socks.library.KLog.i("tag", response.getReturn_code());
                        featherProduct = response.getReturn_data();
                        if (null != featherProduct) {
                            productItems = featherProduct.getList();
                            if (null != productItems) {
                                showProductDialog();
                            }
                        }
                    }
                });
    }

    /**
     * Returns the single playback player, creating it on first use with the current surface and a
     * PlaybackPlayerListener.
     */
    private VHVodPlayer ensureVodPlayer() {
        // Before any document event, video goes to surface_view_22.
        if (currentSurface == null) {
            currentSurface = surface_view_22;
        }
        if (vodPlayer == null) {
            vodPlayer = new VHVodPlayer(this);
            vodPlayer.setDisplay(currentSurface);
            vodPlayer.setListener(new PlaybackPlayerListener());
        }
        // The display is set on every call, so a surface change made by a document event takes
        // effect the next time any code asks for the player.
        vodPlayer.setDisplay(currentSurface);
        return vodPlayer;
    }

    /**
     * Cancels any running timer before scheduling a new one, so only one 150 ms tick stream
     * updates the seekbar.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        // Timer threads cannot touch views, so each tick just posts message 0 to uiHandler.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(0);
            }
        }, 150L, 150L);
    }

    private void loadChatRecordUnused() {
    }

    /**
     * Four fixed rates with 1.0 selected. It also sets playbackSpeed to 1.0, which
     * initLandscapeSpeeds relies on, so it must run first.
     */
    private void initPortraitSpeeds() {
        portraitSpeedList.add(new BeiSuBean("0.5", false));
        portraitSpeedList.add(new BeiSuBean("1.0", true));
        portraitSpeedList.add(new BeiSuBean("1.5", false));
        portraitSpeedList.add(new BeiSuBean("2.0", false));
        playbackSpeed = 1.0f;
    }

    /**
     * Builds the landscape list with the entry matching playbackSpeed marked. A speed outside 0.5,
     * 1.0, 1.5 and 2.0 leaves the list empty.
     */
    private void initLandscapeSpeeds() {
        if (0.5f == playbackSpeed) {
            landscapeSpeedList.add(new BeiSuBean("0.5", true));
            landscapeSpeedList.add(new BeiSuBean("1.0", false));
            landscapeSpeedList.add(new BeiSuBean("1.5", false));
            landscapeSpeedList.add(new BeiSuBean("2.0", false));
        } else if (1.0f == playbackSpeed) {
            landscapeSpeedList.add(new BeiSuBean("0.5", false));
            landscapeSpeedList.add(new BeiSuBean("1.0", true));
            landscapeSpeedList.add(new BeiSuBean("1.5", false));
            landscapeSpeedList.add(new BeiSuBean("2.0", false));
        } else if (1.5f == playbackSpeed) {
            landscapeSpeedList.add(new BeiSuBean("0.5", false));
            landscapeSpeedList.add(new BeiSuBean("1.0", false));
            landscapeSpeedList.add(new BeiSuBean("1.5", true));
            landscapeSpeedList.add(new BeiSuBean("2.0", false));
        } else if (2.0f == playbackSpeed) {
            landscapeSpeedList.add(new BeiSuBean("0.5", false));
            landscapeSpeedList.add(new BeiSuBean("1.0", false));
            landscapeSpeedList.add(new BeiSuBean("1.5", false));
            landscapeSpeedList.add(new BeiSuBean("2.0", true));
        }
    }

    /**
     * Reads the question flag and chatType from the intent and sets up the emoji/keyboard input
     * panel. It runs last in initView, so chatType is -1 during the earlier setup.
     */
    private void readIntentExtras() {
        isQuestionMode = getIntent().getBooleanExtra("question", false);
        chatType = getIntent().getIntExtra("type", 0);
        com.socks.library.KLog.d("tag", new Object[]{"status " + chatType});
        // Tapping the chat hint opens the input without a mention target. Type 0 keeps the panel's
        // current type.
        findViewById(R.id.text_chat_content).setOnClickListener(v -> {
            openInput(false, null, 0);
        });
        live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
        // Panel heights come from values saved by ChatInputHelper, which the height listener below
        // stores whenever they change.
        inputPanel = new InputView(this, ChatInputHelper.getKeyboardHeight(this), ChatInputHelper.getEmojiHeight(this));
        inputPanel.attachToActivity(this);
        inputPanel.setHideListener(new InputView.OnHideListener() {
            @Override
            public void onHide() {
            }
        });
        // Empty text is never sent. Non-empty text goes to sendByMode with askType, where 1 is
        // chat and 2 is question.
        inputPanel.setSendListener((text, target) -> {
            if (askType == 1) {//聊天
                com.socks.library.KLog.d("tag", new Object[]{"聊天 "});
                if (!TextUtils.isEmpty(text)) {
                    sendByMode(text, askType);
                }
            } else if (askType == 2) {//提问
                com.socks.library.KLog.d("tag", new Object[]{"提问 "});
                if (!TextUtils.isEmpty(text)) {
                    sendByMode(text, askType);
                }
            }

        });

        // Type 1 reports the keyboard height and any other type the emoji panel height. Each is
        // saved for the next panel.
        inputPanel.setHeightListener(new InputView.OnHeightChangeListener() {
            @Override
            public void onHeightChanged(int type, int height) {
                if (type == 1) {
                    ChatInputHelper.saveKeyboardHeight(WatchOldActivity.this, height);
                } else {
                    ChatInputHelper.saveEmojiHeight(WatchOldActivity.this, height);
                }
            }
        });
    }

    /**
     * Wires the ask and danmaku toggles, which keep their on/off state in the view tag, and the
     * two checkboxes that do the same through checked state.
     */
    private void initToggleListeners() {
        ask_ll.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // A missing tag counts as off, so the first tap always switches asking on and sets
            // askType to 2.
            if ("no_ask".equals(v.getTag()) || TextUtils.isEmpty((CharSequence) v.getTag())) {
                ask_ll.setTag("yes_ask");
                ask_icon.setImageResource(R.mipmap.icon_login_cb);
                askType = 2;
            } else if ("yes_ask".equals(v.getTag())) {
                ask_ll.setTag("no_ask");
                ask_icon.setImageResource(R.mipmap.icon_login_cb_false);
                askType = 1;
            }
        });

        tanmu_ll.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // The toggle changes nothing until the danmaku view is prepared, and the tag stays as
            // it was.
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                if ("no_tanmu".equals(v.getTag()) || TextUtils.isEmpty((CharSequence) v.getTag())) {
                    tanmu_ll.setTag("yes_tanmu");
                    tanmu_icon.setImageResource(R.mipmap.icon_login_cb);
                    mDanmakuView.show();
                    com.socks.library.KLog.i("tag", "弹幕开启");
                } else if ("yes_tanmu".equals(v.getTag())) {
                    tanmu_ll.setTag("no_tanmu");
                    tanmu_icon.setImageResource(R.mipmap.icon_login_cb_false);
                    if (mDanmakuView.isShown()) {
                        mDanmakuView.hide();
                    }
                }
            } else {
                com.socks.library.KLog.i("tag", "弹幕没有准备好");
            }
        });

        // The checkbox sets askType directly, so it and ask_ll both write the same field.
        checkbox.setOnCheckedChangeListener((compoundButton, checkState) -> {
            if (checkState) {
                askType = 2;
            } else {
                askType = 1;
            }
        });

        // Shows or hides danmaku only when prepared. Otherwise it just logs, leaving the checkbox
        // checked.
        checkbox_tanmu.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                if (isChecked) {
                    mDanmakuView.show();
                } else if (mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                }
            } else {
                com.socks.library.KLog.i("tag", "弹幕没有准备好");
            }
        });
    }

    /**
     * Binds chatMessages to a vertical list and tracks whether the user is scrolled to the end.
     */
    private void initChatList() {
        chatLayoutManager = new LinearLayoutManager(this);
        chatLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_chat.setLayoutManager(chatLayoutManager);
        chatAdapter = new ChatAdapter(chatMessages);
        lv_chat.setAdapter(chatAdapter);
        lv_chat.setNestedScrollingEnabled(true);
        lv_chat.setHasFixedSize(true);
        // canScrollVertically(1) is false only at the bottom. There the new-message icon is hidden
        // and isAtBottom set, and any upward position clears it.
        lv_chat.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    if (null != icon_new_chat_msg) {
                        if (icon_new_chat_msg.getVisibility() == View.VISIBLE) {
                            icon_new_chat_msg.setVisibility(View.GONE);
                        }
                    }
                    isAtBottom = true;
                } else {
                    isAtBottom = false;
                }
            }
        });
    }

    /**
     * Sets up the danmaku overlay for live mode: at most 5 lines, stroked text, faster scroll, and
     * an empty parser so only messages added by showDanmaku appear.
     */
    private void initDanmaku() {

        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Key 1 is the danmaku type showDanmaku creates, so it is limited to 5 lines.
        maxLinesPair.put(1, 5);

        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Overlap settings are given for types 1 and 5.
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        // The overlay starts hidden, and the danmaku toggles show it.
        mDanmakuView.hide();
        danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();

        // Style 2 with a 3.0 stroke width, duplicate merging off, scroll speed factor 2.2 and text
        // scale 1.2.
        danmakuContext.setDanmakuStyle(2, new float[]{3.0f})//描边的厚度
                .setDuplicateMergingEnabled(false) // 是否启用合并重复弹幕
                .setScrollSpeedFactor(2.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);

        if (mDanmakuView != null) {
            // The parser supplies no preloaded items, so the timeline starts empty.
            danmakuParser = new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
                @Override
                public IDanmakus parse() {
                    return new master.flame.danmaku.danmaku.model.android.Danmakus();
                }
            };

            // Drawing starts only after preparation completes, which is also what isPrepared
            // checks in the toggles.
            mDanmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {
                @Override
                public void prepared() {
                    mDanmakuView.start();
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {

                }
            });
            // prepare needs both the parser and context built above.
            mDanmakuView.prepare(danmakuParser, danmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Reads launch parameters, sets the live or playback layout, and asks the SDK for webinar
     * info. Live continues into room entry and initLiveRoom, playback into enterVssRoom, and
     * failure closes the screen.
     */
    private void initPelvadorWatch() {
        appContext = this;
        watchParams = (PlayParam) getIntent().getSerializableExtra("param");
        watchType = getIntent().getIntExtra("type", 1);
        // The device id is concatenated from board, device and serial. The nickname is the brand
        // plus a fixed phone-user suffix.
        final String uuid = Build.BOARD + Build.DEVICE + Build.SERIAL;
        final String nickName = Build.BRAND + "手机用户";
        int role;
        // Live uses role 1 and shows chat and the product card. Playback uses role 4 and hides
        // both.
        if (watchType == 1) {
            live_part.setVisibility(View.VISIBLE);
            playback_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.VISIBLE);
            part_close.setVisibility(View.VISIBLE);
            role = 1;
        } else {
            playback_part.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.GONE);
            chat_view.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            role = 4;
        }

        // Seeds the people counter with 0. This needs courseDetail set, which bindCourseData's
        // caller does from the intent.
        refreshOnlineCount(0);
        Log.e("tag", "直播间id " + watchParams.watchId);

        // initWatch loads webinar info for the watch id and key. The callback fills watchParams
        // before any room is entered.
        PelvadorSDK.initWatch(watchParams.watchId, uuid, nickName, watchParams.key, role, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onError(int errorCode, String msg) {
                com.socks.library.KLog.i("tag", "errorCode " + errorCode + " errorMsg" + msg);
                Toast.makeText(WatchOldActivity.this, msg, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onWebinarInfoLoaded(String tag, WebinarInfo initiator) {

                // Filters are replaced only when the response has some, so an empty list keeps
                // what the launch parameters carried.
                watchParams.webinar_id = initiator.webinar_id;
                if (null != initiator.filters && initiator.filters.size() > 0) {
                    watchParams.filters.clear();
                    watchParams.filters.addAll(initiator.filters);
                }
                if (!TextUtils.isEmpty(initiator.vss_room_id) && !TextUtils.isEmpty(initiator.vss_room_id)) {
                    watchParams.vssRoomId = initiator.vss_room_id;
                    watchParams.vssToken = initiator.vss_token;
                    watchParams.join_id = initiator.join_id;
                }
                if (watchType == 1) {

                    if ((null != initiator.notice && !TextUtils.isEmpty(initiator.notice.content))) {
                        watchParams.noticeContent = initiator.notice.content;
                    }
                    //chatforbid为true说明当前参会者是被禁言状态
                    com.socks.library.KLog.i("tag", "个人是否被禁言 " + initiator.chatforbid);

                    // A forbidden viewer starts muted: the hint reads muted, canSpeakState becomes
                    // "1" and isHost is set.
                    if (initiator.chatforbid) {
                        text_chat_content.setText("禁言中");
                        canSpeakState = "1";
                        isHost = true;
                    }
                    if ((null != initiator.notice && !TextUtils.isEmpty(initiator.notice.content))) {
                        watchParams.noticeContent = initiator.notice.content;
                    }

                    // Live room entry needs a room id. Without one no listeners, player or
                    // document module are set up.
                    if (!TextUtils.isEmpty(initiator.vss_room_id)) {
                        VssRoomManger.getInstance().enterRoom(watchParams.vssToken, watchParams.vssRoomId, new CallBack<ResponseRoomInfo>() {
                            @Override
                            public void onSuccess(ResponseRoomInfo result) {
                                com.socks.library.KLog.i("tag", "result " + result);
                                hideLoading();
                                // When the SDK has no logged-in user, the room's third-party user
                                // id is used as the chat identity.
                                if (!PelvadorSDK.isLogin()) {
                                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                                    hideLoading();
                                }
                                // Status 1 means live. Status 2 with a record id returns before
                                // any listener or player setup, and other statuses still set up
                                // the room while not live.
                                if (result.getStatus() == 1) {
                                    isLiveOn = true;
                                } else {
                                    isLiveOn = false;
                                    if (result.getStatus() == 2 && !TextUtils.isEmpty(result.getRecord_id())) {
                                        com.socks.library.KLog.d("tag", new Object[]{"当前是视频回放，还没开始直播"});
                                        return;
                                    } else {
                                        com.socks.library.KLog.d("tag", new Object[]{"还没开始直播"});
                                    }
                                }
                                // Listeners are attached only after a successful entry. The string
                                // selects which message types are delivered.
                                VssRoomManger.getInstance().setVssMessageLister(new RoomMessageListener(), "service_all");
                                VssRoomManger.getInstance().setVssCallBackLister(new RoomCallbackListener());

                                vssRoomToken = result.getRoom_id();
                                paasAccessToken = result.getPaas_access_token();
                                // The document module is built on the main looper, since the
                                // callback thread is not guaranteed to be the UI thread.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    pelvadorOps = new VHOPS(appContext, result.getChannel_id(), result.getRoom_id(), paasAccessToken);
                                    pelvadorOps.setListener(liveEventListener);
                                    pelvadorOps.join();
                                });
                                // initLiveRoom builds the player and chat. Its isFinishing check
                                // avoids work after the user has left.
                                initLiveRoom();
                            }

                            @Override
                            public void onError(int eventCode, String msg) {
                                com.socks.library.KLog.i("tag", "msg  " + msg);
                                isLiveOn = false;
                                com.socks.library.KLog.i("tag", "错误信息 " + eventCode + "  s " + msg);
                                // Error 10047 gets a fixed kicked-out toast. Other errors show the
                                // server message, and the screen stays open.
                                if (10047 == eventCode) {
                                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                                } else {
                                    AppUtils.showToast(msg);
                                }

                            }
                        });

                    }


                } else if (watchType == 2) {
                    // Playback: enterVssRoom creates the playback player and document module from
                    // the room's record id.
                    com.socks.library.KLog.i("tag", "录播");
                    live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
                    enterVssRoom();
                }

            }

        });

    }

    /**
     * Wires the remaining taps: speed and toggle controls, notice opening and closing, new-message
     * jump, landscape control reveal, product card collapse, favourite and back.
     */
    private void initClickListeners() {
        initSpeedControls();
        initToggleListeners();
        icon_true_gonggao.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showCourseNoticeDialog();
        });
        part_gonggao.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showCourseNoticeDialog();

        });

        icon_small_close.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            gonggao.setVisibility(View.GONE);
        });

        // Jumps to the last chat row and hides the icon. Scrolling there also sets isAtBottom
        // through the scroll listener.
        icon_new_chat_msg.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
            icon_new_chat_msg.setVisibility(View.GONE);
        });

        // In landscape without a document, a tap on the live video reveals part_one and schedules
        // hideControlsRunnable 5 s later.
        rl_container_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            // Portrait or an open document skips this, since the controls are not auto-hidden
            // then.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !isDocOpen) {
                if (null != part_one && part_one.getVisibility() == View.GONE) {
                    part_one.setVisibility(View.VISIBLE);
                    mainHandler.postDelayed(hideControlsRunnable, 5000L);
                }
            }
        });

        // Playback video tap: a visible landscape speed list is closed first and the tap ends
        // there. Otherwise it acts like the live tap, with part_two.
        surface_view_22.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }

            if (null != hengping_beisu && hengping_beisu.getVisibility() == View.VISIBLE) {
                hengping_beisu.setVisibility(View.GONE);
                return;
            }

            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE && !isDocOpen) {
                if (null != part_two && part_two.getVisibility() == View.GONE) {
                    part_two.setVisibility(View.VISIBLE);
                    mainHandler.postDelayed(hideControlsRunnable, 5000L);
                }
            }
        });

        // Collapses the product card into the spread button. img_spread_part in clicks reverses
        // it.
        part_close.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.VISIBLE);
        });

        // Chooses uncollect or collect from courseDetail's current flag, which each call updates
        // on success.
        iv_love.setOnClickListener(view -> {
            if (courseDetail.getIs_collect()) {
                cancelCollect();
            } else {
                addCollect();
            }
        });

        // Back arrow closes the activity directly, even in landscape, unlike onBackPressed.
        icon_back.setOnClickListener(v -> finish());
    }

    /**
     * Binds productList to the product card list. A tap stores the product id, loads its exchange
     * items and logs an analytics event.
     */
    private void initProductList() {
        productLayoutManager = new LinearLayoutManager(this);
        productLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        products.setLayoutManager(productLayoutManager);
        productAdapter = new CourseBuyItemAdapter(productList);
        products.setAdapter(productAdapter);
        products.setNestedScrollingEnabled(true);
        products.setHasFixedSize(true);

        // Fast repeat taps are dropped so one tap opens one sheet.
        productAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            chatProductId = ((ProductBean) productAdapter.getData().get(position)).getId();
            loadProductDetail();
            Analytics.onEvent("academy_livehouse_goodscard_2_3_0");
        });

    }

    /**
     * Shows the speed picker for the current orientation, enlarges the seekbar touch area, and
     * links seekbar drags to the time label and seeking.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initSpeedControls() {
        // Before showing, the list for the current orientation is re-marked from playbackSpeed,
        // since the other list may have changed it.
        beisu.setOnClickListener(v -> {
            Analytics.onEvent("academy_livehouse_speed_2_4_0");
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                for (int i = 0; i < portraitSpeedAdapter.getData().size(); i++) {
                    // String form is compared, for example "" + 1.5f is "1.5", which equals the
                    // "1.5" item name.
                    if (("" + playbackSpeed).equals(portraitSpeedAdapter.getData().get(i).getName())) {
                        portraitSpeedAdapter.getData().get(i).setSelect(true);
                    } else {
                        portraitSpeedAdapter.getData().get(i).setSelect(false);
                    }
                }
                portraitSpeedAdapter.notifyDataSetChanged();
                beisu_ll.setVisibility(View.VISIBLE);
                hengping_beisu.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < landscapeSpeedAdapter.getData().size(); i++) {
                    if (("" + playbackSpeed).equals(landscapeSpeedAdapter.getData().get(i).getName())) {
                        landscapeSpeedAdapter.getData().get(i).setSelect(true);
                    } else {
                        landscapeSpeedAdapter.getData().get(i).setSelect(false);
                    }
                }
                landscapeSpeedAdapter.notifyDataSetChanged();
                beisu_ll.setVisibility(View.GONE);
                hengping_beisu.setVisibility(View.VISIBLE);
            }
        });
        // Runs after layout so the seekbar's bounds are real. The parent then forwards touches up
        // to 200px around the bar to it.
        seekbar.post(new Runnable() {
            @Override
            public void run() {
                //获取滚动条的坐标位置
                int left = seekbar.getLeft();
                int top = seekbar.getTop();
                int right = seekbar.getRight();
                int bottom = seekbar.getBottom();
                //创建触摸区域
                Rect rect = new Rect(left - 200, top - 200, right + 200, bottom + 200);
                //绑定TouchDelegate
                TouchDelegate touchDelegate = new TouchDelegate(rect, seekbar);
                //绑定ParentView
                ((View) seekbar.getParent()).setTouchDelegate(touchDelegate);
            }
        });
        // Progress changes relabel the current time while dragging. Seeking happens only when the
        // drag ends.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates the left time on every progress change, including timer updates, and
                // keeps the total from playbackTime.
                setPlaybackTime(TimeFormatter.format(progress), playbackTime);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                onSeekStop(seekBar);
                com.socks.library.KLog.i("tag", "onStopTrackingTouch == " + seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Enters the room for playback. On success it initialises the playback player and a document
     * module from the record id, loads chat history once, starts the tick timer and shows the
     * playback layout. On failure it shows the code and closes.
     */
    private void enterVssRoom() {
        VssRoomManger.getInstance().enterRoom(watchParams.vssToken, watchParams.vssRoomId, new CallBack<ResponseRoomInfo>() {
            @Override
            public void onSuccess(ResponseRoomInfo result) {
                com.socks.library.KLog.i("tag", "result " + result);
                if (!PelvadorSDK.isLogin()) {
                    VssSdk.getInstance().setUserId(result.getThird_party_user_id());
                }

                // init needs the record id and access token from this result. Playback starts
                // later from the player's init event.
                ensureVodPlayer().init(result.getRecord_id(), result.getPaas_access_token());
                // The document module follows the same record, so doc pages can be sought along
                // with the video.
                pelvadorOps = new VHOPS(appContext, result.getRecord_id(), null);
                pelvadorOps.setListener(vodEventListener);
                pelvadorOps.join();
                // Chat history starts from position 0.
                currentOnline = 0;
                onChatLoadOnce(currentOnline);
                startProgressTimer();
                // Switches the container to playback views. It is skipped if any of them is
                // missing.
                if (null != rl_live && null != rl_playback && null != part22_playback) {
                    rl_live.setVisibility(View.GONE);
                    rl_playback.setVisibility(View.VISIBLE);
                    part22_playback.setVisibility(View.VISIBLE);
                }
                hideLoading();
            }

            @Override
            public void onError(int eventCode, String msg) {
                // Any entry error ends the screen, since playback cannot continue without a record
                // id.
                hideLoading();
                AppUtils.showCenterToast("错误码 " + eventCode, " 错误信息 " + msg);
                com.socks.library.KLog.i("tag", "eventCode " + eventCode + "  msg " + msg);
                finish();
            }
        });

    }

    /**
     * Reloads the product card list.
     */
    private void refreshProducts() {
        loadProducts();
    }

    /**
     * Portrait speed picker: four items in one grid row with 12dp spacing. A tap applies the rate
     * to the playback player.
     */
    private void initPortraitSpeedList() {
        // Span count 4 matches the four speed entries, so they sit on one row.
        portraitLayoutManager = new GridLayoutManager(this, 4);
        beisu_recyler.setLayoutManager(portraitLayoutManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) beisu_recyler.getItemAnimator()).setSupportsChangeAnimations(false);
        portraitSpeedAdapter = new PortraitSpeedAdapter(portraitSpeedList);
        beisu_recyler.setAdapter(portraitSpeedAdapter);
        beisu_recyler.setNestedScrollingEnabled(false);
        beisu_recyler.setHasFixedSize(true);
        beisu_recyler.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(12.0F)));

        // Marks only the tapped item, applies its rate to vodPlayer, relabels the speed button and
        // closes both pickers. vodPlayer must already exist, which is the case once playback has
        // initialised.
        portraitSpeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is cleared first, so exactly one stays selected.
                for (int i = 0; i < portraitSpeedAdapter.getData().size(); i++) {
                    portraitSpeedAdapter.getData().get(i).setSelect(false);
                }
                portraitSpeedAdapter.getData().get(position).setSelect(true);
                portraitSpeedAdapter.notifyDataSetChanged();

                // The item name is parsed as the rate, for example "1.5" gives 1.5f.
                vodPlayer.setSpeed(Float.parseFloat(portraitSpeedAdapter.getData().get(position).getName()));
                playbackSpeed = Float.parseFloat(portraitSpeedAdapter.getData().get(position).getName());
                com.socks.library.KLog.i("tag", "当前倍数是 " + playbackSpeed);

                // At 1.0 the button shows the plain label in white. Other rates show the value,
                // like "1.5 X", in yellow.
                if (1.0 == playbackSpeed) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(playbackSpeed + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }

                if (null != hengping_beisu && null != beisu_ll) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Landscape speed picker: the same behavior as the portrait one, in a vertical list.
     */
    private void initLandscapeSpeedList() {
        landscapeLayoutManager = new LinearLayoutManager(this);
        beisu_recyler_hengping.setLayoutManager(landscapeLayoutManager);
        ((androidx.recyclerview.widget.SimpleItemAnimator) beisu_recyler_hengping.getItemAnimator()).setSupportsChangeAnimations(false);
        landscapeSpeedAdapter = new LandscapeSpeedAdapter(landscapeSpeedList);
        beisu_recyler_hengping.setAdapter(landscapeSpeedAdapter);
        beisu_recyler_hengping.setNestedScrollingEnabled(false);
        beisu_recyler_hengping.setHasFixedSize(true);
        // Same selection and rate logic as the portrait picker, so playbackSpeed stays shared
        // between both.
        landscapeSpeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < landscapeSpeedAdapter.getData().size(); i++) {
                    landscapeSpeedAdapter.getData().get(i).setSelect(false);
                }
                landscapeSpeedAdapter.getData().get(position).setSelect(true);
                landscapeSpeedAdapter.notifyDataSetChanged();

                vodPlayer.setSpeed(Float.parseFloat(landscapeSpeedAdapter.getData().get(position).getName()));
                playbackSpeed = Float.parseFloat(landscapeSpeedAdapter.getData().get(position).getName());
                com.socks.library.KLog.i("tag", "当前倍数是 " + playbackSpeed);


                if (1.0 == playbackSpeed) {
                    beisu.setText("倍速");
                    beisu.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    beisu.setText(playbackSpeed + " X");
                    beisu.setTextColor(Color.parseColor("#FFDC00"));
                }

                if (null != hengping_beisu && null != beisu_ll) {
                    beisu_ll.setVisibility(View.GONE);
                    hengping_beisu.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Prepares the live view after room entry: clears and reloads chat, creates the live player,
     * shows the live layout, sets up danmaku and shows the notice.
     */
    private void initLiveRoom() {
        // Stops if the activity is already closing when the async room entry returns.
        if (isFinishing()) {
            return;
        }
        clearChatData();
        loadChatHistory();
        // Creating the draw mode also creates the live player through obtainLivePlayer.
        initPlayerDrawMode();
        if (null != rl_live && null != live_part && null != part22 && null != rl_playback) {
            rl_live.setVisibility(View.VISIBLE);
            live_part.setVisibility(View.VISIBLE);
            part22.setVisibility(View.VISIBLE);
            rl_playback.setVisibility(View.GONE);
        }
        // Danmaku is only set up here, so playback mode never prepares the overlay.
        initDanmaku();
        showNotice(watchParams.noticeContent);
    }

    /**
     * Paged history from the webinar repository starting at currentOnline, replacing the chat
     * list. It also clears isLoadingHistory on both outcomes.
     */
    private void loadChatRecord() {
        requestChatHistory(watchParams.watchId, chatPageSize, currentOnline, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> data) {
                // The list is cleared before appending, so each page replaces the previous one.
                clearChatData();
                isLoadingHistory = false;
                List<ChatMessage> chatMessages = new ArrayList<>();
                for (ChatServer.ChatInfo chatInfo : data) {
                    chatMessages.add(ChatMessage.getChatData(chatInfo));
                }
                loadChatItems(chatMessages);
            }

            @Override
            public void onFailed(int i, String s) {
                isLoadingHistory = false;
            }
        });
    }

    /**
     * Playback document open: video moves to the small surface_view while the document area shows.
     * getPlayerSurface then continues playback onto the new surface.
     */
    private void onHostOpenDoc() {
        isDocOpen = true;
        com.socks.library.KLog.d("tag", new Object[]{"主持人打开文档 "});
        // Must be set before getPlayerSurface, which calls ensureVodPlayer and applies this
        // surface.
        currentSurface = surface_view;
        if (null != part22_playback && null != surface_view_22 && null != part11_playback) {
            part22_playback.setVisibility(View.GONE);
            surface_view_22.setVisibility(View.GONE);
            part11_playback.setVisibility(View.VISIBLE);
        }

        if (null != rl_doc_container_playback && null != rl_doc_container_playback_parent) {
            rl_doc_container_playback.setVisibility(View.VISIBLE);
            rl_doc_container_playback_parent.setVisibility(View.VISIBLE);
        }
        // Resumes, restarts or rewinds playback so video keeps running beside the document.
        getPlayerSurface();

    }

    /**
     * Live document open: shows the document with the small player area and hides the large
     * container. The player view then moves into playerContainer.
     */
    private void onHostOpenDocLive() {
        isDocOpen = true;
        com.socks.library.KLog.d("tag", new Object[]{"主持人打开文档 "});
        if (null != docContainer && null != part11 && null != part22 && null != rl_container_22) {
            docContainer.setVisibility(View.VISIBLE);
            part11.setVisibility(View.VISIBLE);
            part22.setVisibility(View.GONE);
            rl_container_22.setVisibility(View.GONE);
        }
        // obtainLivePlayer compares this with the view's parent and reparents the view when they
        // differ.
        currentPlayerContainer = playerContainer;

        if (obtainLivePlayer().resumeAble())
            obtainLivePlayer().resume();
        else
            obtainLivePlayer().start(vssRoomToken, paasAccessToken);

    }

    /**
     * Shared handler for bound buttons: orientation, course contents, card expand, share, chat
     * fullscreen, live play/pause and playback play/pause.
     */
    @OnClick({R.id.click_rtmp_orientation_outside, R.id.click_rtmp_orientation, R.id.click_rtmp_orientation_playback,
            R.id.live_to_pause_outside, R.id.live_to_pause, R.id.course_content, R.id.iv_right_1,
            R.id.live_chat_to_fullscreen, R.id.live_to_pause_playback, R.id.img_spread_part})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.click_rtmp_orientation:
            case R.id.click_rtmp_orientation_outside:
            case R.id.click_rtmp_orientation_playback:
                Analytics.onEvent("academy_livehouse_fuuscreen_2_4_0");
                // Routes by chatType, so a value other than 1 or 2 makes the orientation buttons
                // do nothing.
                if (chatType == 1) {
                    toggleLiveOrientation();
                } else if (chatType == 2) {
                    switchPlaybackOrientation();
                }
                break;
            case R.id.course_content:
                showCourseDialog();
                break;
            case R.id.img_spread_part:
                part_close.setVisibility(View.VISIBLE);
                part_spread.setVisibility(View.GONE);
                break;
            case R.id.iv_right_1:
                showShareDialog(courseDetail);
                break;
            case R.id.live_chat_to_fullscreen:
                toggleChatFullscreen(view);
                break;
            case R.id.live_to_pause:
            case R.id.live_to_pause_outside:
                onLivePlayClick();
                break;
            case R.id.live_to_pause_playback:
                toggleOrientationPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * In landscape, back rotates to portrait using the watchType-matched method. Only in portrait
     * does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        // The requested orientation is what the toggle methods set, so it reflects their last
        // choice.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (watchType == 2) {
                switchPlaybackOrientation();
            } else {
                toggleLiveOrientation();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Sets window flags: transparent status bar with dark icons on Lollipop and later, translucent
     * format, screen kept on, and pan-mode input with the keyboard hidden at start.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent bars are cleared so the status bar color can be set directly. Layout
            // still extends under it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            setStatusBarLightMode(true, this);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // A translucent pixel format is set on the window, which hosts SurfaceViews.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the screen awake for the whole time the activity is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pan mode shifts the window to keep input visible instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Releases mode-specific resources, then leaves the RTC and room sessions in both modes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Live: releases the player, leaves the document module and releases danmaku, nulling each
        // so later callbacks see them gone.
        if (watchType == 1) {
            if (livePlayer != null) {
                livePlayer.release();
                livePlayer = null;
            }
            if (pelvadorOps != null) {
                pelvadorOps.leave();
                pelvadorOps = null;
            }
            if (mDanmakuView != null) {
                mDanmakuView.release();
                mDanmakuView = null;
            }
        }
        // Playback: stops the tick timer first so no tick touches the released player.
        if (watchType == 2) {
            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
            ensureVodPlayer().release();
            if (pelvadorOps != null) {
                pelvadorOps.leave();
                pelvadorOps = null;
            }
        }
        // Room and RTC are left regardless of mode.
        VssRtcManger.leaveRoom();
        VssRoomManger.leaveRoom();
    }

    /**
     * Playback is stopped and shows the play icon. Live keeps playing, but the danmaku overlay
     * pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled but not nulled, and startProgressTimer replaces it on resume.
        if (watchType == 2) {
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            ensureVodPlayer().stop();
            setPauseIcon(true);
        }
        // Pausing only a prepared overlay matches what onResume checks before resuming.
        if (watchType == 1) {
            if (mDanmakuView != null && mDanmakuView.isPrepared()) {
                mDanmakuView.pause();
            }
        }
    }

    /**
     * Playback resumes only from STOP through the play/pause toggle. Live always resumes or
     * restarts the player and the danmaku.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (watchType == 2) {
            com.socks.library.KLog.i("tag", "这里第一次进入 回播，或者切换回来了，走这里的逻辑 " + ensureVodPlayer().getState());
            // STOP covers both onPause and onStop. First entry is in another state, so playback
            // waits for the player's init event.
            if (Constants.State.STOP == ensureVodPlayer().getState()) {
                com.socks.library.KLog.i("tag", "如果是暂停，或者界面销毁状态进入，直接播放上次位置");
                toggleOrientationPlayback();
            }
        }
        if (watchType == 1) {
            com.socks.library.KLog.i("tag", "这里第一次进入 直播，或者切换回来了，走这里的逻辑");
            // A resumable live player continues. Otherwise start uses the stored room id and
            // token.
            if (obtainLivePlayer().resumeAble()) {
                com.socks.library.KLog.i("tag", "heare");
                obtainLivePlayer().resume();
            } else {
                obtainLivePlayer().start(vssRoomToken, paasAccessToken);
            }
            // Only a prepared and paused overlay is resumed.
            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
                mDanmakuView.resume();
            }
        }
    }

    /**
     * Same playback stop as onPause. Live stops only if actually playing and updates the icons.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (watchType == 2) {
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            ensureVodPlayer().stop();
            setPauseIcon(true);
        }
        // livePlayer is only touched when isLivePlaying is true, which the listener sets only
        // after the player exists.
        if (watchType == 1 && isLivePlaying) {
            livePlayer.stop();
            isLivePlaying = false;
            setOutsidePauseIcon(isLivePlaying);
        }
    }

    /**
     * Toggles playback between portrait and landscape and returns the newly requested orientation.
     * It resizes the document area and the video container to full screen or back to 210dp and
     * hides or restores the portrait chrome.
     */
    private int switchPlaybackOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            com.socks.library.KLog.i("tag", "当前回放为横屏11 ");
            // Draw mode 1 is re-applied on each orientation change.
            ensureVodPlayer().setDrawMode(1);
            icon_true_gonggao.setVisibility(View.GONE);
            chatPart.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.GONE);
            beisu_ll.setVisibility(View.GONE);
            click_rtmp_orientation_playback.setImageResource(R.mipmap.live_to_solidscreen);
            // The document parent fills the screen height in landscape and is centered.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_doc_container_playback_parent.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            rl_doc_container_playback_parent.setLayoutParams(layoutParams);
            // Screen sizes are taken at request time, before the rotation is applied.
            RelativeLayout.LayoutParams partParams = (RelativeLayout.LayoutParams) part22_playback.getLayoutParams();
            partParams.height = ScreenUtils.getScreenHeight();
            partParams.width = ScreenUtils.getScreenWidth();
            part22_playback.setLayoutParams(partParams);
            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surface_view_22.getLayoutParams();
            surfaceParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            surfaceParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            surface_view_22.setLayoutParams(surfaceParams);
            // Auto-hide is scheduled only without a document, matching hideControlsRunnable's own
            // check.
            if (!isDocOpen) {
                com.socks.library.KLog.d("tag", new Object[]{"走任务"});
                mainHandler.postDelayed(hideControlsRunnable, 5000L);
            }
        } else {
            // Portrait restores the chrome. The notice icon returns only with a tip, and the
            // product card only with products.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            com.socks.library.KLog.d("tag", new Object[]{"当前回放为竖屏11"});
            ensureVodPlayer().setDrawMode(1);
            if (!TextUtils.isEmpty(courseDetail.getTip())) {
                icon_true_gonggao.setVisibility(View.VISIBLE);
            }
            chatPart.setVisibility(View.VISIBLE);
            // Reads productList, so the card stays hidden when no products loaded.
            if (!productList.isEmpty()) {
                part_close.setVisibility(View.VISIBLE);
            }
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.VISIBLE);
            click_rtmp_orientation_playback.setImageResource(R.mipmap.live_to_fullscreen);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_doc_container_playback_parent.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(210.0F);
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.gravity = Gravity.CENTER;
            rl_doc_container_playback_parent.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams partParams = (RelativeLayout.LayoutParams) part22_playback.getLayoutParams();
            partParams.height = SizeUtils.dp2px(210.0F);
            partParams.width = ScreenUtils.getScreenWidth();
            part22_playback.setLayoutParams(partParams);
            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) surface_view_22.getLayoutParams();
            surfaceParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            surfaceParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            surface_view_22.setLayoutParams(surfaceParams);
        }
        // Returns the orientation just requested.
        return getRequestedOrientation();
    }

    /**
     * Empties the question and chat lists. The adapter sees the change on its next setNewData.
     */
    private void clearChatData() {
        if (null != questionList) {
            questionList.clear();
        }
        if (null != chatMessages) {
            chatMessages.clear();
        }
    }

    /**
     * 主持人关闭文档
     */
    private void onHostCloseDoc() {
        // Playback document close: the document area hides, video returns to the large
        // surface_view_22 and playback continues there.
        isDocOpen = false;
        com.socks.library.KLog.d("tag", new Object[]{"主持人关闭文档 "});
        // Reset before getPlayerSurface so ensureVodPlayer redirects output here.
        currentSurface = surface_view_22;
        if (null != rl_doc_container_playback && null != rl_doc_container_playback_parent) {
            rl_doc_container_playback.setVisibility(View.GONE);
            rl_doc_container_playback_parent.setVisibility(View.GONE);
        }

        if (null != part22_playback && null != surface_view_22 && null != part11_playback) {
            part22_playback.setVisibility(View.VISIBLE);
            surface_view_22.setVisibility(View.VISIBLE);
            part11_playback.setVisibility(View.GONE);
        }
        getPlayerSurface();
    }

    /**
     * Starts a history load unless one is already marked running. The flag stays set after
     * loadChatHistory, since only loadChatRecord clears it.
     */
    private void onChatLoadOnce(int page) {
        if (isLoadingHistory) {
            return;
        }
        isLoadingHistory = true;
        loadChatHistory();
    }

    /**
     * Flips the button tag between full and small. Full hides the video block (rl_live for
     * chatType 1, rl_playback for 2) so chat takes the space.
     */
    private void toggleChatFullscreen(View view) {
        if (chatType == 1) {
            // The tag starts as "live_chat_to_fullscreen" from readIntentExtras. Any other tag
            // value changes nothing.
            if ("live_chat_to_fullscreen".equals(view.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_small");
                rl_live.setVisibility(View.GONE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_small);
            } else if ("live_chat_to_small".equals(view.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
                rl_live.setVisibility(View.VISIBLE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_full);
            }
        } else if (chatType == 2) {
            if ("live_chat_to_fullscreen".equals(view.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_small");
                rl_playback.setVisibility(View.GONE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_small);
            } else if ("live_chat_to_small".equals(view.getTag())) {
                live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");
                rl_playback.setVisibility(View.VISIBLE);
                live_chat_to_fullscreen_img.setImageResource(R.mipmap.live_chat_to_full);
            }
        }
    }

    /**
     * Toggles live mode between portrait and landscape and returns the new requested orientation.
     * It hides or restores chrome and sizes the document and video containers.
     */
    public int toggleLiveOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            com.socks.library.KLog.i("tag", "当前为直播横屏11");
            icon_true_gonggao.setVisibility(View.GONE);
            chatPart.setVisibility(View.GONE);
            part_close.setVisibility(View.GONE);
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.GONE);
            rtmpOrientationButton.setImageResource(R.mipmap.live_to_solidscreen);
            // Landscape document height is the screen height minus 139dp. Width comes from the
            // stored ratio.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(139.0F);
            double docHeight = layoutParams.height;
            double ratio = docAspectRatio;
            // Width is height divided by docAspectRatio. In portrait, 630px / (630/1080) gives
            // 1080px, the full screen width.
            layoutParams.width = (int) (docHeight * 1.0 / ratio);
            layoutParams.gravity = Gravity.CENTER;
            docContainer.setLayoutParams(layoutParams);
            // The video container fills the screen in landscape.
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            containerParams.height = ScreenUtils.getScreenHeight();
            containerParams.width = ScreenUtils.getScreenWidth();
            rl_container_22.setLayoutParams(containerParams);
            if (!isDocOpen) {
                com.socks.library.KLog.d("tag", new Object[]{"走任务"});
                mainHandler.postDelayed(hideControlsRunnable, 5000L);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            com.socks.library.KLog.d("tag", new Object[]{"当前直播为竖屏11"});
            if (!TextUtils.isEmpty(courseDetail.getTip())) {
                icon_true_gonggao.setVisibility(View.VISIBLE);
            }
            chatPart.setVisibility(View.VISIBLE);
            if (!productList.isEmpty()) {
                part_close.setVisibility(View.VISIBLE);
            }
            part_spread.setVisibility(View.GONE);
            rl_common_title.setVisibility(View.VISIBLE);
            rtmpOrientationButton.setImageResource(R.mipmap.live_to_fullscreen);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) docContainer.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(210.0F);
            double docHeight = layoutParams.height;
            double ratio = docAspectRatio;
            layoutParams.width = (int) (docHeight * 1.0 / ratio);
            layoutParams.gravity = Gravity.CENTER;
            docContainer.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) rl_container_22.getLayoutParams();
            containerParams.height = SizeUtils.dp2px(210.0F);
            containerParams.width = ScreenUtils.getScreenWidth();
            // In portrait the container is placed below part_one again.
            containerParams.addRule(RelativeLayout.BELOW, R.id.part_one);
            rl_container_22.setLayoutParams(containerParams);
        }
        return getRequestedOrientation();
    }

    /**
     * Returns the single live player, creating it with its own video view on first call. The view
     * is moved into currentPlayerContainer whenever it sits elsewhere.
     */
    public VHLivePlayer obtainLivePlayer() {
        // Falls back to the small playerContainer. This must not be null when the player is first
        // built, since initView looks it up after initPelvadorWatch.
        if (currentPlayerContainer == null) {
            currentPlayerContainer = playerContainer;
        }
        // Built once with draw mode 1 and a LivePlayerListener that tracks play state.
        if (livePlayer == null) {
            playerView = new VHVideoPlayerView(appContext);
            playerView.setDrawMode(1);
            livePlayer = new VHLivePlayer.Builder().videoPlayer(playerView).listener(new LivePlayerListener()).build();
        }
        // A view can have only one parent, so it is detached from the old container before being
        // added to the new one.
        if (playerView.getParent() != currentPlayerContainer) {
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeView(playerView);
            }
            currentPlayerContainer.addView(playerView);
        }
        return livePlayer;
    }

    /**
     * Stops the "living now" animation if the view is bound.
     */
    public void stopLiveAnimation() {
        if (null != live_dynamic) {
            live_dynamic.cancelAnimation();
        }
    }

    /**
     * Hides the loading overlay and stops its animation. Both room entry paths call it when they
     * finish.
     */
    public void hideLoading() {
        if (null != lottieAnimationView) {
            loading_dialog.setVisibility(View.GONE);
            lottieAnimationView.cancelAnimation();
        }
    }

    /**
     * Play/pause for playback: when playing it stops the timer and player and shows the play icon.
     * Otherwise it rewinds an ended player and continues through getPlayerSurface.
     */
    public void toggleOrientationPlayback() {
        com.socks.library.KLog.i("tag", "回播点击 播放/暂停 按钮");
        if (ensureVodPlayer() != null) {
            if (ensureVodPlayer().isPlaying()) {
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                ensureVodPlayer().stop();
                setPauseIcon(true);
            } else {
                // An ended video is rewound in both the player and the document module so slides
                // restart too.
                if (ensureVodPlayer().getState() == Constants.State.END) {
                    ensureVodPlayer().seekto(0L);
                    pelvadorOps.seekTo(0L);
                }
                // Resumes, restarts or starts depending on state.
                getPlayerSurface();
            }
        }
    }

    /**
     * Live play/pause. Without a network it only toasts. Otherwise it stops a playing stream, or
     * resumes or restarts it with a mobile-data warning.
     */
    public void onLivePlayClick() {
        com.socks.library.KLog.d("tag", new Object[]{" 直播按钮点击事件 "});
        // Checked first so neither stop nor start runs offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("没有网络连接");
            return;
        }
        // isLivePlaying comes from the player listener, not from the button image.
        if (isLivePlaying) {
            stopLivePlayer();
        } else {
            if (NetworkUtils.isMobileData()) {
                AppUtils.showToast("当前正在使用移动网络，请注意网络使用情况");
            }
            // Same resume-or-start rule as onResume.
            if (obtainLivePlayer().resumeAble()) {
                obtainLivePlayer().resume();
            } else {
                obtainLivePlayer().start(vssRoomToken, paasAccessToken);
            }
        }
    }

    /**
     * Applies draw mode index 0 and the current resolution to the live player, creating it if
     * needed, and returns the mode.
     */
    public int initPlayerDrawMode() {
        drawMode = drawModes[0];
        obtainLivePlayer().setDrawMode(drawMode);
        obtainLivePlayer().setDPI(chatMode);
        return drawMode;
    }

    /**
     * Loops the live indicator animation from the images assets folder.
     */
    public void startLiveAnimation() {
        live_dynamic.setImageAssetsFolder("images");
        live_dynamic.setAnimation("images/live.json");
        live_dynamic.loop(true);
        live_dynamic.playAnimation();
    }

    /**
     * Shows the loading overlay with a looping animation. hideLoading undoes it once room entry
     * finishes.
     */
    public void showLoading() {
        loading_dialog.setVisibility(View.VISIBLE);
        lottieAnimationView.setImageAssetsFolder("images");
        lottieAnimationView.setAnimation("images/loading.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
    }

    /**
     * Continues playback in the current state: START or STOP resume and restart the timer, END
     * rewinds both player and document, and anything else calls start.
     */
    public void getPlayerSurface() {
        if (NetworkUtils.isMobileData()) {
            AppUtils.showToast("当前正在使用移动网络，请注意网络使用情况");
        }
        com.socks.library.KLog.i("tag", "对象状态 " + vodPlayer.getState());
        ensureVodPlayer().setDrawMode(1);
        setPauseIcon(false);
        // Resuming restarts the tick timer, since stop paths cancel it.
        if (ensureVodPlayer().getState() == Constants.State.START) {
            ensureVodPlayer().resume();
            startProgressTimer();
        } else if (ensureVodPlayer().getState() == Constants.State.END) {
            ensureVodPlayer().seekto(0L);
            pelvadorOps.seekTo(0L);
        } else if (ensureVodPlayer().getState() == Constants.State.STOP) {
            ensureVodPlayer().resume();
            startProgressTimer();
        } else {
            com.socks.library.KLog.i("tag", "start 开始播放中....");
            ensureVodPlayer().start();
        }
    }

    /**
     * Stops the live player only if it is playing and flips the outside icons to play.
     */
    public void stopLivePlayer() {
        if (isLivePlaying) {
            livePlayer.stop();
            isLivePlaying = false;
            setOutsidePauseIcon(isLivePlaying);
        }
    }

    /**
     * Builds the screen in order: speed lists (portrait before landscape, so the default 1.0 is
     * known), loading overlay, document ratio, course data, chat list, SDK start, view lookups,
     * click wiring, products and input panel.
     */
    @Override
    public void initView() {
        oldguide.setOnClickListener(v -> {
            oldguide.setVisibility(View.GONE);
            SPUtils.getInstance().put("isFirstWatchGuide", false);
        });

        // Must precede initLandscapeSpeeds, which reads the playbackSpeed it sets.
        initPortraitSpeeds();
        initPortraitSpeedList();
        initLandscapeSpeeds();
        initLandscapeSpeedList();
        showLoading();
        // Ratio is 210dp over screen width. For example 630px / 1080px is about 0.583.
        double docHeight = SizeUtils.dp2px(210.0F);
        double screenWidth = ScreenUtils.getScreenWidth();
        docAspectRatio = (float) (docHeight / (screenWidth * 1.0));
        com.socks.library.KLog.d("tag", new Object[]{"文档的高宽比例 " + docAspectRatio});
        // Course data comes from the "courseDetaiBean" extra. Without extras, courseDetail stays
        // null, which later code reads.
        if (getIntent().getExtras() != null) {
            courseDetail = (CourseBean) getIntent().getExtras().getSerializable("courseDetaiBean");
            isFirstBuy = getIntent().getBooleanExtra("isFirstBuy", false);
            bindCourseData();
        }
        // The course id is used by collect, detail and product requests.
        courseId = getIntent().getStringExtra("course_id");
        initChatList();
        // Starts the async watch setup. The view lookups below finish before its callbacks run on
        // the main thread.
        initPelvadorWatch();
        // Found by id, not bound by annotation. obtainLivePlayer and the orientation toggles use
        // them.
        playerContainer = findViewById(R.id.rl_container);
        docContainer = findViewById(R.id.rl_doc_container);
        livePauseOutside = findViewById(R.id.live_to_pause);
        rtmpOrientationButton = findViewById(R.id.click_rtmp_orientation);
        chatPart = findViewById(R.id.chat_part);
        // Runs after initPelvadorWatch so the lookups above exist before any tap.
        initClickListeners();
        initProductList();
        refreshProducts();
        // Last, so chatType is read after the click wiring.
        readIntentExtras();
    }

    /**
     * Shows the people count. Coefficient 0 hides it. Live with a positive coefficient scales the
     * live count, for example 40 viewers times 1.5 shows 60, falling back to the server count when
     * the live count is 0. Other cases show the course number.
     */
    private void refreshOnlineCount(int count) {
        if (watchType == 2) {
            float coefficient = courseDetail.getCoefficient();
            // In playback any non-zero coefficient shows the course number, since both branches
            // are identical.
            if (0.0F == coefficient) {
                live_people_num.setVisibility(View.GONE);
            } else if (0.0F > coefficient) {
                AppUtils.setCountText(100000, 10000, "" + courseDetail.getNum(), live_people_num, "人", "");
            } else {
                AppUtils.setCountText(100000, 10000, "" + courseDetail.getNum(), live_people_num, "人", "");
            }
        } else if (watchType == 1) {
            // Live: a negative coefficient shows the course number rather than a scaled count.
            float coefficient = courseDetail.getCoefficient();
            if (0.0F == coefficient) {
                live_people_num.setVisibility(View.GONE);
            } else if (0.0F < coefficient) {
                // A count of 0, as set before room messages arrive, uses the server-provided
                // number.
                if (count > 0) {
                    AppUtils.setCountText(100000, 10000, "" + (int) (count * courseDetail.getCoefficient()), live_people_num, "人", "");
                } else {
                    AppUtils.setCountText(100000, 10000, "" + courseDetail.getServerPeopleNum(), live_people_num, "人", "");
                }
            } else {
                AppUtils.setCountText(100000, 10000, "" + courseDetail.getNum(), live_people_num, "人", "");
            }
        }
    }

    /**
     * Stores the pv count from room messages and redraws the counter.
     */
    public void setOnlineCount(int count) {
        com.socks.library.KLog.d("tag", new Object[]{"在线人数：" + count});
        onlineCount = count;
        refreshOnlineCount(onlineCount);
    }

    /**
     * Shows a room announcement in the banner for 10 s. An empty text is ignored.
     */
    private void showRoomNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(notice);
            // Removing first restarts the 10 s timer for each new notice.
            mainHandler.removeCallbacks(hideNoticeRunnable);
            mainHandler.postDelayed(hideNoticeRunnable, 10000L);
        }
    }

    /**
     * true shows the play image, false the pause image, on the playback button.
     */
    public void setPauseIcon(boolean paused) {
        if (paused) {
            if (null != live_to_pause_playback) {
                live_to_pause_playback.setImageResource(R.mipmap.live_to_play);
            }
        } else {
            if (null != live_to_pause_playback) {
                live_to_pause_playback.setImageResource(R.mipmap.live_to_pause);
            }
        }
    }

    /**
     * Updates the seekbar if bound. This triggers onProgressChanged, which relabels the time.
     */
    public void setSeekProgress(int progress) {
        if (null != seekbar) {
            seekbar.setProgress(progress);
        }
    }

    /**
     * Appends a mute row with item type 4. At the bottom it auto-scrolls, otherwise it shows the
     * new-message icon.
     */
    public void addForbidChatMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(4);
        chatAdapter.addData(bean);
        // Auto-scroll only when the user is already at the end, so reading older messages is not
        // interrupted.
        if (isAtBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Appends an unmute row with item type 5, with the same scroll rule.
     */
    public void addCancelForbidChatMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(5);
        chatAdapter.addData(bean);
        if (isAtBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Appends the all-unmute row with item type 6, with the same scroll rule.
     */
    public void addAllMuteMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(6);
        chatAdapter.addData(bean);
        if (isAtBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Appends a regular chat row with item type 1, with the same scroll rule. Questions use it
     * too.
     */
    public void addNormalChatMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(1);
        chatAdapter.addData(bean);
        if (isAtBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Sends chat text only when logged in, allowed to speak ("0") and online. The text is then
     * filtered by the server before sending.
     */
    public void sendChatMessage(String text) {
        com.socks.library.KLog.i("tag", "聊天中。。。。。 canSpeck " + canSpeakState);
        // Not logged in shows the login prompt and stops.
        if (!PelvadorSDK.isLogin()) {
            ToastUtils.showShort(R.string.pelvador_login_first);
            com.socks.library.KLog.d("tag", Integer.valueOf(R.string.pelvador_login_first));
            return;
        }
        // Muted states each show their own refusal toast.
        if ("1".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 你被禁言");
            return;
        }
        if ("2".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
            return;
        }
        // Network is checked after permission, so a muted user sees the mute toast even when
        // offline.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("无网络连接");
            return;
        }
        // filterAndSendText sends the filtered word, not the raw input.
        filterAndSendText(text);
    }

    /**
     * Shows or hides all four loading spinners together, guarded only by the first being bound.
     */
    public void setProgressVisible(boolean visible) {
        if (visible) {
            if (null != progressbar) {
                progressbar.setVisibility(View.VISIBLE);
                progressbar_22.setVisibility(View.VISIBLE);
                progressbar_playback.setVisibility(View.VISIBLE);
                progressbar_22_playback.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != progressbar) {
                progressbar.setVisibility(View.GONE);
                progressbar_22.setVisibility(View.GONE);
                progressbar_playback.setVisibility(View.GONE);
                progressbar_22_playback.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends a question when logged in and not muted. Not being logged in returns silently, and
     * errors are shown as a toast.
     */
    public void sendQuestion(String text) {
        com.socks.library.KLog.i("tag", "提问中 。。。。。 speak的状态 " + canSpeakState);
        if (!PelvadorSDK.isLogin()) {
            return;
        }
        if ("1".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败，你被禁言");
            return;
        }
        if ("2".equals(canSpeakState)) {
            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
            return;
        }
        // Uses the SDK user's id. sendQuestionRequest validates length and webinar id.
        sendQuestionRequest(PelvadorSDK.user.user_id, text, new RequestCallback() {
            @Override
            public void onError(int errorCode, String reason) {
                AppUtils.showToast(reason);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Sets the seekbar range to the duration in the player's units.
     */
    public void setSeekMax(int max) {
        seekbar.setMax(max);
    }

    /**
     * Fetches comment history for the join id. Invalid paging is failed at once with code 20003
     * and no request.
     */
    private void requestChatHistory(String watchId, int limit, int pos, ChatServer.ChatRecordCallback callback) {
        // limit must be positive and pos non-negative. For example (5, 0) requests the first five.
        if (limit > 0 && pos >= 0) {
            WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance())
                    .getCommentHistory(watchParams.join_id, watchId, String.valueOf(limit), String.valueOf(pos),
                            new ChatServer.ChatRecordCallback() {
                                @Override
                                public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                                    for (ChatServer.ChatInfo info : list) {
                                    }
                                    callback.onDataLoaded(list);
                                }

                                @Override
                                public void onFailed(int errorCode, String reason) {
                                    callback.onFailed(errorCode, reason);
                                }
                            });
            return;
        }
        // Reached only when the paging check failed.
        callback.onFailed(20003, "error param !");
    }

    /**
     * Sends text to the server word filter, then posts the returned replacement to the room. An
     * empty replacement means nothing is sent.
     */
    private void filterAndSendText(String text) {
        Map<String, String> map = new HashMap<>();
        map.put("word", text);
        String json = ApiClient.buildParams(map);
        ApiClient.getService().filterWords(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<FilterTextBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<FilterTextBean> response) {
                        FilterTextBean return_data = response.getReturn_data();
                        // Only a non-empty filtered word is sent.
                        if (null != return_data && !TextUtils.isEmpty(return_data.getNew_word())) {
                            VssRoomManger.getInstance().sendMsg(return_data.getNew_word(), "", new CallBack<ResponseRoomInfo>() {
                                @Override
                                public void onSuccess(ResponseRoomInfo result) {
                                    com.socks.library.KLog.i("tag", "文本发送成功");
                                }

                                @Override
                                public void onError(int eventCode, String msg) {
                                    com.socks.library.KLog.i("tag", "eventCode " + eventCode + " msg " + msg);
                                    // Error -1 is taken as a mute. isHost selects personal mute
                                    // "1" or all-room mute "2", and the matching toast is shown.
                                    if (-1 == eventCode) {
                                        if (isHost) {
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
                    public void showServerError(String returnCode, String msg) {
                    }
                });
    }

    /**
     * Stores a new resolution string from the live player's -260 event. An equal value is ignored,
     * and this needs a non-null mode.
     */
    public void setChatMode(String mode) {
        if (mode.equals(chatMode)) {
            return;
        }
        chatMode = mode;
    }

    /**
     * Applies a finished seekbar drag: starts playback if stopped, then seeks both player and
     * document module to the same position so slides match.
     */
    public void onSeekStop(SeekBar seekBar) {
        playbackProgress = seekBar.getProgress();
        if (!ensureVodPlayer().isPlaying()) {
            getPlayerSurface();
        }
        // Seeks after starting, so a stopped player jumps to the dragged point.
        ensureVodPlayer().seekto(playbackProgress);
        pelvadorOps.seekTo(playbackProgress);
    }

    /**
     * Appends an online notice row with item type 3, with the same scroll rule as other rows.
     */
    public void addOnlineMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(3);
        if (isAtBottom) {
            chatAdapter.addData(bean);
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            chatAdapter.addData(bean);
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Shows "current/total", for example "00:01:05/00:30:00".
     */
    public void setPlaybackTime(String current, String total) {
        live_time_playback.setText(current + "/" + total);
    }

    /**
     * true shows pause images on both live play buttons, false shows play images. Both views must
     * be bound.
     */
    public void setOutsidePauseIcon(boolean playing) {
        if (playing) {
            if (null != livePauseOutside && null != live_to_pause_outside) {
                livePauseOutside.setImageResource(R.mipmap.live_to_pause);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_pause);
            }
        } else {
            if (null != livePauseOutside && null != live_to_pause_outside) {
                livePauseOutside.setImageResource(R.mipmap.live_to_play);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_play);
            }
        }
    }

    /**
     * Submits the exchange for selectedProductId, with the given address or three empty fields. On
     * success it marks the item exchanged, stores the detail, opens it and closes the sheet.
     */
    private void submitExchange(AddressDialog.AddressInfo addressInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("id", selectedProductId);
        // A null address means a category that needs no shipping.
        if (null != addressInfo) {
            map.put("name", addressInfo.name);
            map.put("mobile", addressInfo.phone);
            map.put("address", addressInfo.location);
        } else {
            map.put("name", "");
            map.put("mobile", "");
            map.put("address", "");
        }
        String json = ApiClient.buildParams(map);
        ApiClient.getService().exchangePoint(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ExchageDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ExchageDetailBean> response) {
                        com.socks.library.KLog.i("tag", response.getReturn_code());
                        // Only updates when a product is still selected and the response has
                        // detail data.
                        if (null != selectedProduct) {
                            selectedProduct.setHas_exch(1);
                            exchangeDetail = response.getReturn_data();
                            if (null != exchangeDetail) {
                                onExchangeSuccess();
                                productDialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Shows the live notice from watchParams for 10 s. The argument is only checked for emptiness,
     * and the banner shows watchParams.noticeContent.
     */
    private void showNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            com.socks.library.KLog.i("tag", "公告 " + watchParams.noticeContent);
            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(watchParams.noticeContent);
            mainHandler.removeCallbacks(hideNoticeRunnable);
            mainHandler.postDelayed(hideNoticeRunnable, 10000L);
        }
    }

    /**
     * Shares the course. Position 0 shares a moments link, 1 a chat link, 2 copies title and link,
     * and 4 opens the transfer screen. Other positions do nothing.
     */
    private void showShareDialog(CourseBean course) {
        ShareDialog dialog = new ShareDialog(this, course).createDialog();
        dialog.showCopyLinkButton();
        dialog.setCancelable(true);
        dialog.setOnDialogItemClickListener(position -> {
            // Both share types set AppConfig.isSharing before handing off to AppUtils.share.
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
                com.socks.library.KLog.d("tag", new Object[]{"朋友 是链接"});
                ShareBean bean = new ShareBean();
                bean.setShareType("weixin_link");
                bean.setImg(course.getShare_icon());
                bean.setLink(course.getShare_url());
                bean.setTitle(course.getShare_title());
                bean.setContent(course.getShare_content());
                AppUtils.share(this, bean);
            } else if (position == 2) {
                // Copies the title and share link separated by a newline.
                if (null != course) {
                    com.socks.library.KLog.d("tag", new Object[]{"复制链接"});
                    AppUtils.copyText(course.getTitle() + "\n" + course.getShare_url());
                }
            } else if (position == 4) {
                // Position 4 passes only id, title and image to the transfer screen.
                NewsDetailBean bean = new NewsDetailBean();
                bean.setCourse_id(course.getId());
                bean.setCourse_title(course.getTitle());
                bean.setCourse_image(course.getImage());
                com.socks.library.KLog.d("tag", new Object[]{"课程的名称" + bean.getCourse_id() + " " + bean.getCourse_title()});
                Navigator.toTransferCircle(this, null, bean);
            }
        });
        dialog.show();
    }

    /**
     * Appends a system row with item type 2, used for the all-mute notice, with the same scroll
     * rule.
     */
    public void addSystemChatMessage(ChatMessage chatMessage) {
        MulChatBean bean = new MulChatBean();
        bean.setMessageChatData(chatMessage);
        bean.setItemType(2);
        chatAdapter.addData(bean);
        if (isAtBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    /**
     * Appends history entries as type 1 rows to chatMessages and resets the adapter with that
     * list.
     */
    public void loadChatItems(List<ChatMessage> list) {
        for (int i = 0; i < list.size(); i++) {
            MulChatBean bean = new MulChatBean();
            bean.setMessageChatData(list.get(i));
            bean.setItemType(1);
            chatMessages.add(bean);
        }
        // setNewData with the same list makes the adapter redraw all rows.
        chatAdapter.setNewData(chatMessages);
        com.socks.library.KLog.i("tag", "聊天的长度是 " + chatMessages.size());
    }

    /**
     * Routes input: chatType 0 or 2 always chats, chatType 1 chats for mode 1 and asks for mode 2.
     * Other chatType values drop the text.
     */
    public void sendByMode(String text, int mode) {
        if (chatType == 0) {
            sendChatMessage(text);
        } else if (chatType == 1) {
            if (mode == 1) {
                sendChatMessage(text);
            } else if (mode == 2) {
                sendQuestion(text);
            }
        } else if (chatType == 2) {
            sendChatMessage(text);
        }
    }

    /**
     * Sends a question through the user repository. Content must be 1 to 200 chars, and both the
     * user id and webinar_id must be set. Otherwise the callback gets 20003 or 20001.
     */
    private void sendQuestionRequest(String userId, String content, RequestCallback callback) {
        // For example, a 201-character text fails with 20003 and no request.
        if (!TextUtils.isEmpty(content) && content.length() <= 200) {
            // A missing webinar_id means webinar info has not loaded.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(watchParams.webinar_id)) {
                UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance())
                        .sendQuestion(userId, watchParams.webinar_id, content, new RequestCallback() {
                            @Override
                            public void onError(int errorCode, String reason) {
                                com.socks.library.KLog.d("tag", new Object[]{"reason " + reason});
                                PelvadorCallback.ErrorCallback(callback, errorCode, reason);
                            }

                            @Override
                            public void onSuccess() {
                                if (null != callback) {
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
     * Opens the input panel, first switching its panel type when type is positive.
     */
    public void openInput(boolean show, MentionTarget target, int type) {
        if (type > 0) {
            inputPanel.setPanelType(type);
        }
        inputPanel.open(show, target);
    }

    /**
     * Adds live chat text as a danmaku at the view's current time: type 1, emoji spans, 16sp,
     * opaque white (-1), shadow color 0.
     */
    public void showDanmaku(String text) {
        // The factory returns null for unusable types, and the check below covers that and a
        // released view.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = EmojiPages.toSpannable(appContext, text);
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = true;
            danmaku.setTime(mDanmakuView.getCurrentTime());
            danmaku.textSize = SizeUtils.sp2px(16.0F);
            // -1 is 0xFFFFFFFF, opaque white.
            danmaku.textColor = -1;
            danmaku.textShadowColor = 0;
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * Sends a JSON custom message to the room under "service_custom". It needs a logged-in user,
     * and errors are only logged.
     */
    public void sendCustomMsg(JSONObject object) {
        if (!PelvadorSDK.isLogin()) {
            ToastUtils.showShort(R.string.pelvador_login_first);
            return;
        }
        // Other clients receive this through the service_custom branch of RoomMessageListener.
        VssRoomManger.getInstance().sendMsg(object.toString(), "service_custom", new CallBack<ResponseRoomInfo>() {
            @Override
            public void onError(int eventCode, String msg) {
                com.socks.library.KLog.i("tag", "eventCode " + eventCode + " msg " + msg);
            }

            @Override
            public void onSuccess(ResponseRoomInfo result) {
            }
        });
    }

    /**
     * Turns question data into a chat row with role "2" and ask type "2". A null argument adds
     * nothing.
     */
    private void addQuestionMessage(ChatServer.ChatInfo.QuestionData questionData) {
        ChatMessage chatMessage = new ChatMessage();
        if (null != questionData) {
            chatMessage.setRole_name("2");
            chatMessage.setAsk_type("2");
            chatMessage.setType(questionData.type);
            chatMessage.setAvatar(questionData.avatar);
            chatMessage.setNickname(questionData.nick_name);
            chatMessage.setText_content(questionData.content);
            addNormalChatMessage(chatMessage);
        }
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.watch_activity;
    }

    @Override
    public void initFirstData() {
    }

    @Override
    public void initData() {
    }

    /**
     * Tracks live player state: sets isLivePlaying, shows the spinner while buffering, updates the
     * play icons and syncs the document delay on start.
     */
    public class LivePlayerListener implements VHPlayerListener {
        @Override
        public void onError(int eventCode, int errorCode, String msg) {
            // Error -1 stops play and clears the spinner. A toast shows only while live, so errors
            // before the broadcast stay silent.
            if (eventCode == -1) {
                isLivePlaying = false;
                setProgressVisible(false);
                setOutsidePauseIcon(isLivePlaying);
                if (!isLiveOn) {
                    com.socks.library.KLog.d("tag", new Object[]{"还没开始直播"});
                } else {
                    Toast.makeText(WatchOldActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Event -265 is only logged, -261's list is parsed but not kept, and -260 updates the
         * resolution string.
         */
        @Override
        public void onEvent(int event, String msg) {
            // Handled before the switch and returns early.
            if (event == -265) {
                com.socks.library.KLog.d("tag", new Object[]{msg});
                return;
            }
            switch (event) {
                // Parses the message as a JSON array of strings into a map.
                case -261:
                    try {
                        JSONArray jsonArray = new JSONArray(msg);
                        HashMap<String, Integer> dpiMap = new HashMap<>();
                        for (int index = 0; index < jsonArray.length(); index++) {
                            dpiMap.put((String) jsonArray.opt(index), 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The message text becomes chatMode for the next setDPI call.
                case -260:
                    setChatMode(msg);
                    break;
                default:
                    break;
            }
        }

        /**
         * START sets playing and hides the spinner. BUFFER shows the spinner only while playing.
         * STOP clears playing.
         */
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case START:
                    com.socks.library.KLog.i("tag", "开始播放");
                    isLivePlaying = true;
                    setProgressVisible(false);
                    setOutsidePauseIcon(isLivePlaying);
                    // The document delay is the player's actual buffer time plus 2500 ms, set only
                    // once both the module and danmaku are ready.
                    if (pelvadorOps != null && danmakuParser != null) {
                        pelvadorOps.setDealTime(livePlayer.getRealityBufferTime() + 2500);
                    }
                    break;
                // Buffering before the first START does not show the spinner.
                case BUFFER:
                    if (isLivePlaying) {
                        setProgressVisible(true);
                    }
                    break;
                case STOP:
                    com.socks.library.KLog.i("tag", "停止播放");
                    isLivePlaying = false;
                    setProgressVisible(false);
                    setOutsidePauseIcon(isLivePlaying);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Connection listener for the room that only logs errors and connect or disconnect states.
     */
    public class RoomCallbackListener implements IVssCallBackLister {

        @Override
        public void onError(int i, String s) {
            com.socks.library.KLog.i("tag", "onError    " + s);
        }

        /**
         * The int is logged beside the state.
         */
        @Override
        public void onStateChanged(ConnectServer.State state, int i) {
            switch (state) {
                case STATE_DISCONNECT:
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接失败");
                    break;
                case STATE_CONNECTED:
                    com.socks.library.KLog.i("tag", "ConnectServer   i=   " + i + "   连接成功");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles every delivered room message by type: live start and end, kicks, mute changes, joins
     * and leaves, questions, announcements, chat and custom mute broadcasts.
     */
    public class RoomMessageListener implements IVssMessageLister {
        @Override
        public void onError(int errorCode, String errorMsg) {
            Log.e("tag", errorMsg);
        }

        /**
         * Messages with no type are dropped. roleName defaults to "2" and content to empty until a
         * branch fills them.
         */
        @Override
        public void onMessage(MessageData message) {
            // Both null and empty types are ignored.
            if (message == null || TextUtils.isEmpty(message.getType())) {
                return;
            }
            String roleName = "2";
            String content = "";
            // Types not listed fall to default and are ignored.
            switch (message.getType()) {
                // Marks live. If the player already plays it returns, otherwise it only logs.
                case "live_start":
                    isLiveOn = true;
                    if (livePlayer.isPlaying()) {
                        return;
                    }
                    com.socks.library.KLog.d("tag", new Object[]{"主播开始推流 "});
                    break;
                // Ends live and shows the end dialog. In landscape it rotates first and shows the
                // dialog after 500 ms, then pauses a playing player.
                case "live_over":
                    isLiveOn = false;
                    // Portrait shows the dialog at once.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        showLiveEndedDialog();
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        new Handler().postDelayed(() -> showLiveEndedDialog(), 500L);
                    }
                    com.socks.library.KLog.d("tag", new Object[]{"主播停止推流 "});
                    // A player that is not playing needs no pause.
                    if (!livePlayer.isPlaying()) {
                        return;
                    }
                    if (null != livePlayer) {
                        livePlayer.pause();
                    }
                    break;
                case "live_converted":
                    com.socks.library.KLog.d("tag", new Object[]{"不允许用户上麦 "});
                    break;
                case "vrtc_connect_close":
                    com.socks.library.KLog.d("tag", new Object[]{"不允许用户上麦 "});
                    break;
                case "vrtc_connect_open":
                    com.socks.library.KLog.d("tag", new Object[]{"允许用户上麦 "});
                    break;
                case "vrtc_connect_invite":
                    com.socks.library.KLog.d("tag", new Object[]{"用户收到上麦邀请 "});
                    break;
                case "vrtc_connect_agree":
                    com.socks.library.KLog.d("tag", new Object[]{"用户被同意上麦 "});
                    break;
                // Being kicked out shows a toast and closes the screen.
                case "room_kickout":
                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                    finish();
                    break;
                // Personal mute: sets state "1", broadcasts this user's mute as a custom message
                // and changes the hint.
                case "disable": {
                    canSpeakState = "1";
                    com.socks.library.KLog.d("tag", new Object[]{"您已被禁言，单独发送自定义事件"});
                    sendUserForbidChat();
                    text_chat_content.setText("禁言中");
                    break;
                }
                // All-room mute: state "2", hint updated and a system row added.
                case "disable_all": {
                    canSpeakState = "2";
                    com.socks.library.KLog.d("tag", new Object[]{"全员禁言中 "});
                    text_chat_content.setText("全员禁言中");
                    ChatMessage forbidChat = new ChatMessage();
                    addSystemChatMessage(forbidChat);
                    break;
                }
                // Personal unmute: hint restored, unmute broadcast, state "0".
                case "permit": {
                    com.socks.library.KLog.d("tag", new Object[]{"您已被取消禁言 ,单独发送自定义事件"});
                    text_chat_content.setText("我来说几句");
                    sendCancelUserForbidChat();
                    canSpeakState = "0";
                    break;
                }
                case "permit_all": {
                    text_chat_content.setText("我来说几句");
                    com.socks.library.KLog.d("tag", new Object[]{"全员已被取消禁言 "});
                    ChatMessage allCancle = new ChatMessage();
                    addAllMuteMessage(allCancle);
                    canSpeakState = "0";
                    break;
                }
                // Join: the payload is JSON with id, time, name and avatar. A non-empty id that
                // differs from the previous join adds an online row and updates the count from pv.
                case "Join": {
                    JSONObject joinObject = (JSONObject) message.getT();
                    com.socks.library.KLog.i("tag", "joinObject " + joinObject.toString());
                    String joinId = joinObject.optString("id");
                    com.socks.library.KLog.i("tag", "Join Id  " + joinId + " tempUid " + tempUid);
                    // Only compares with the last join, so A, B, A shows three joins, while A, A
                    // shows one.
                    if (!TextUtils.isEmpty(joinId) && !joinId.equals(tempUid)) {
                        tempUid = joinId;
                        ChatMessage onlineChat = new ChatMessage();
                        onlineChat.event = "online";
                        onlineChat.setTime(joinObject.optString("time"));
                        onlineChat.setNickname(joinObject.optString("name"));
                        onlineChat.setAvatar(joinObject.optString("avatar"));
                        com.socks.library.KLog.i("tag", "上线 " + joinObject.optString("avatar"));
                        addOnlineMessage(onlineChat);
                        // pv from the message metadata becomes the new online count.
                        setOnlineCount(message.getImMessageInfo().getPv());
                    }
                    break;
                }
                // Leave builds an offline message that is not added to the list. Only the online
                // count updates.
                case "Leave": {
                    JSONObject leaveObejct = (JSONObject) message.getT();
                    ChatMessage offlineChat = new ChatMessage();
                    offlineChat.setTime(leaveObejct.optString("time"));
                    offlineChat.setNickname(leaveObejct.optString("name"));
                    offlineChat.setAvatar(leaveObejct.optString("avatar"));
                    com.socks.library.KLog.d("tag", new Object[]{"下线 " + leaveObejct.optString("avatar")});
                    offlineChat.event = "offline";
                    com.socks.library.KLog.d("tag", new Object[]{"Leave Leave "});
                    setOnlineCount(message.getImMessageInfo().getPv());
                    break;
                }
                case "question_answer_open":
                    com.socks.library.KLog.d("tag", new Object[]{"问答开始 "});
                    break;
                case "question_answer_close":
                    com.socks.library.KLog.d("tag", new Object[]{"问答结束 "});
                    break;
                // Create and commit both convert the question and any answer into QuestionData and
                // add it as a question row.
                case "question_answer_create":
                case "question_answer_commit": {
                    VssMessageQuestionData chatQuestionInfo = (VssMessageQuestionData) message.getT();
                    if (null != chatQuestionInfo) {
                        ChatServer.ChatInfo questionChatInfo = new ChatServer.ChatInfo();
                        ChatServer.ChatInfo.QuestionData questionData = new ChatServer.ChatInfo.QuestionData();
                        questionData.avatar = chatQuestionInfo.getAvatar();
                        questionData.content = chatQuestionInfo.getContent();
                        questionData.created_at = chatQuestionInfo.getCreated_at();
                        questionData.id = String.valueOf(chatQuestionInfo.getId());
                        questionData.join_id = String.valueOf(chatQuestionInfo.getJoin_id());
                        questionData.nick_name = chatQuestionInfo.getNick_name();
                        questionData.type = chatQuestionInfo.getType();

                        VssMessageQuestionData.AnswerBean answer = chatQuestionInfo.getAnswer();
                        if (null != answer) {
                            ChatServer.ChatInfo.QuestionData answerData = new ChatServer.ChatInfo.QuestionData();
                            answerData.avatar = answer.getAvatar();
                            answerData.content = answer.getContent();
                            answerData.created_at = answer.getCreated_at();
                            answerData.id = String.valueOf(answer.getId());
                            answerData.join_id = String.valueOf(answer.getJoin_id());
                            answerData.nick_name = answer.getNick_name();
                            // is_open arrives as a string. A non-numeric value throws
                            // NumberFormatException.
                            answerData.is_open = Integer.parseInt(answer.getIs_open());
                            questionData.answer = answerData;
                        }

                        questionChatInfo.questionData = questionData;
                        // Only the question row is added. Its answer data is not shown by
                        // addQuestionMessage.
                        addQuestionMessage(questionData);
                        com.socks.library.KLog.d("tag", new Object[]{"提问的内容 " + questionData.content});
                    }
                    break;
                }
                case "sign_in_push": {
                    VssMessageSignData signData = (VssMessageSignData) message.getT();
                    com.socks.library.KLog.d("tag", new Object[]{"sign_in_push "});
                    break;
                }
                // Room announcements reuse the 10 s notice banner.
                case "room_announcement": {
                    VssMessageAnnouncementData vssMessageAnnouncementData = (VssMessageAnnouncementData) message.getT();
                    com.socks.library.KLog.i("tag", "公告内容 " + vssMessageAnnouncementData.getRoom_announcement_text());
                    showRoomNotice(vssMessageAnnouncementData.getRoom_announcement_text());
                    break;
                }
                // Normal chat. The role name comes from the JSON context, a listed author triggers
                // reloads, a reply prefix is built if present, and the row, online count and
                // danmaku are added.
                case "service_im": {
                    com.socks.library.KLog.i("tag", " --- 正常聊天消息到达 --- ");
                    ResponseImMessageInfo responseImMessageInfo = message.getImMessageInfo();
                    if (null != responseImMessageInfo) {
                        String context = responseImMessageInfo.getContext();
                        com.socks.library.KLog.d("tag", new Object[]{context});
                        // The context is JSON parsed with Gson to read role_name.
                        roleName = new Gson().fromJson(context, ImRoleBean.class).getRole_name();
                    }

                    VssMessageChatData chatInfo = (VssMessageChatData) message.getT();
                    ChatMessage chatMessage = new ChatMessage();
                    if (null != chatInfo) {
                        com.socks.library.KLog.i("tag", "用户id是 " + chatInfo.getUserId());
                        if (!TextUtils.isEmpty(chatInfo.getUserId())) {
                            // Matching any id in vssMessageAuthors refreshes products and course
                            // detail.
                            for (String userId : vssMessageAuthors) {
                                if (userId.equals(chatInfo.getUserId())) {
                                    loadProducts();
                                    loadCourseDetail();
                                }
                            }
                        }
                        chatMessage.setAsk_type("1");
                        chatMessage.setRole_name(roleName);
                        chatMessage.setType(chatInfo.getType());
                        chatMessage.setAvatar(chatInfo.getAvatar());
                        com.socks.library.KLog.i("tag", "获取的聊天头像是 " + chatInfo.getAvatar());
                        chatMessage.setNickname(chatInfo.getNickname());
                        chatMessage.setMy(chatInfo.isMy());
                        chatMessage.setUserId(chatInfo.getUserId());
                        chatMessage.setTime(chatInfo.getTime());
                        chatMessage.event = chatInfo.event;
                        chatMessage.setRoom_id(chatInfo.getRoom_id());
                        chatMessage.setImage_urls(chatInfo.getImage_urls());
                        chatMessage.setImage_url(chatInfo.getImage_url());

                        // getJSONObject throws when "replyMsg" is missing. The catch then leaves
                        // content empty, so plain messages get no prefix.
                        try {
                            if (null != responseImMessageInfo) {
                                // A reply becomes "nickName：   quoted text" plus a newline and the
                                // reply label, then the new text follows.
                                JSONObject replyObject = new JSONObject(responseImMessageInfo.getContext())
                                        .getJSONObject("replyMsg");
                                if (null != replyObject) {
                                    content = replyObject.optString("nickName") + "：   "
                                            + replyObject.optJSONObject("content").optString("text_content")
                                            + "\n回复：";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The prefix is added only to the chat row. The danmaku gets the plain
                        // text.
                        chatMessage.setText_content(content + chatInfo.getText_content());
                        addNormalChatMessage(chatMessage);
                        if (message.getImMessageInfo() != null) {
                            setOnlineCount(message.getImMessageInfo().getPv());
                        }
                        // Every chat also scrolls across the danmaku overlay, shown only if the
                        // overlay is visible.
                        showDanmaku(chatInfo.getText_content());
                        com.socks.library.KLog.d("tag", new Object[]{"聊天消息的内容 " + chatInfo.getText_content()});
                    }
                    break;
                }
                // Custom messages: unescapes Java escapes, turns a quoted "{ into {, parses
                // SpeakData, and adds a mute or unmute row for the named user.
                case "service_custom": {
                    com.socks.library.KLog.i("tag", " --- 自定义消息到达 --- ");
                    // The payload arrives escaped, and unescaping restores the inner quotes before
                    // parsing.
                    String text_content = StringEscapeUtils.unescapeJava(((VssMessageChatData) message.getT()).getText_content());
                    // For example "\"{..." becomes "{..." so Gson sees an object.
                    if (!TextUtils.isEmpty(text_content) && text_content.contains("\"{")) {
                        text_content = text_content.replace("\"{", "{");
                    }
                    com.socks.library.KLog.i("tag", "定义的获取的字符串  " + text_content);
                    String type;
                    if (!TextUtils.isEmpty(text_content)) {
                        SpeakData speakData = new Gson().fromJson(text_content, SpeakData.class);
                        content = speakData.getContent();
                        type = speakData.getType();
                    } else {
                        type = "";
                    }

                    // The type names match those sent by sendUserForbidChat and
                    // sendCancelUserForbidChat. Others add nothing.
                    if ("userForbidChat".equals(type)) {
                        // 用户禁言
                        ChatMessage forbidChat = new ChatMessage();
                        forbidChat.setNickname(content);
                        addForbidChatMessage(forbidChat);
                        break;
                    }
                    if ("cancelUserForbidChat".equals(type)) {
                        // 取消用户禁言
                        ChatMessage cancelForbidChat = new ChatMessage();
                        cancelForbidChat.setNickname(content);
                        addCancelForbidChatMessage(cancelForbidChat);
                    }
                    break;
                }
                // Builds a survey item from questionnaire_id and webinar_id but does not add it to
                // the chat.
                case "questionnaire_push": {
                    JSONObject questionObject = (JSONObject) message.getT();
                    ChatMessage surveyItem = new ChatMessage();
                    surveyItem.event = "survey";
                    surveyItem.setUrl(PelvadorSDK.getSurveyUrl(questionObject.optString("questionnaire_id"), watchParams.webinar_id, ""));
                    surveyItem.setId(questionObject.optString("questionnaire_id"));
                    com.socks.library.KLog.d("tag", new Object[]{"questionnaire_push "});
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Playback player listener: logs errors and resets icons, starts playback on its init event,
     * and on START fixes the seekbar range and total time.
     */
    public class PlaybackPlayerListener implements VHPlayerListener {
        @Override
        public void onError(int subCode, int errorType, String msg) {
            // Codes -2 and -1 log specific failures, and anything else logs the message.
            switch (subCode) {
                case -2:
                    com.socks.library.KLog.i("tag", "请先初始化");
                    break;
                case -1:
                    com.socks.library.KLog.i("tag", "初始化失败");
                    break;
                default:
                    com.socks.library.KLog.i("tag", "播放出错：" + msg);
                    break;
            }
            // Any error hides the spinner and shows the play icon.
            setProgressVisible(false);
            setPauseIcon(true);
        }

        /**
         * -273 means the player is ready: cue points go to the document module and playback
         * starts. Other events only log.
         */
        @Override
        public void onEvent(int event, String msg) {
            switch (event) {
                // Cue points are copied before playback so the document timeline matches the
                // video.
                case -273:
                    com.socks.library.KLog.i("tag", "回播播放器初始化成功");
                    if (pelvadorOps != null) {
                        pelvadorOps.setCue_point(ensureVodPlayer().getCurePoint());
                    }
                    toggleOrientationPlayback();
                    break;
                case -261:
                    com.socks.library.KLog.i("tag", "服务器支持的视频分辨率列表");
                    break;
                case -260:
                    com.socks.library.KLog.i("tag", "设置画质");
                    break;
                default:
                    break;
            }
        }

        /**
         * START: spinner off, pause icon, duration taken. BUFFER: spinner on. STOP: play icon.
         * END: position reset to 0 and play icon.
         */
        @Override
        public void onStateChanged(Constants.State state) {
            switch (state) {
                case IDLE:
                    com.socks.library.KLog.i("tag", "STATE_IDLE");
                    break;
                // Duration is read here because it is known once playback starts.
                case START:
                    ensureVodPlayer().setDrawMode(1);
                    setProgressVisible(false);
                    com.socks.library.KLog.i("tag", "START");
                    setPauseIcon(false);
                    // For example a duration of 1800000 is formatted for the total label and sets
                    // the seekbar max to the same value.
                    duration = ensureVodPlayer().getDuration();
                    playbackTime = TimeFormatter.format(duration);
                    setSeekMax((int) duration);
                    break;
                case BUFFER:
                    ensureVodPlayer().setDrawMode(1);
                    com.socks.library.KLog.i("tag", "STATE_BUFFERING");
                    setProgressVisible(true);
                    break;
                case STOP:
                    setProgressVisible(false);
                    Log.e("tag", "STATE_STOP");
                    setPauseIcon(true);
                    break;
                case PAUSE:
                    com.socks.library.KLog.i("tag", "STATE_STOP");
                    break;
                // Resetting playbackProgress means the next play starts over, with
                // getPlayerSurface handling the rewind.
                case END:
                    setProgressVisible(false);
                    Log.e("tag", "STATE_ENDED");
                    playbackProgress = 0L;
                    setPauseIcon(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Caches the question row's views for QuestionAdapter, including the answer block.
     */
    public static class QuestionViewHolder {
        public ImageView questionAvatar;
        public TextView questionContent;
        public TextView questionTime;
        public TextView questionName;
        public LinearLayout answerLayout;
        public ImageView answerAvatar;
        public TextView answerContent;
        public TextView answerTime;
        public TextView answerName;
    }

    /**
     * Holder with a single text view.
     */
    public static class TextViewHolder {
        public TextView text;
    }

    /**
     * Holder for a product row.
     */
    public static class ProductViewHolder {
        public ImageView icon;
        public TextView title;
        public ImageView image;
        public TextView num;
        public TextView content;
        public TextView price;
    }

    /**
     * List adapter over questionList. It shows each question with name, time and emoji text, and
     * an answer block when an answer exists.
     */
    public class QuestionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return questionList.size();
        }

        @Override
        public Object getItem(int position) {
            return questionList.get(position);
        }

        /**
         * Reuses convertView and its holder, inflating and caching a new one only when none is
         * given.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionViewHolder questionViewHolder;
            // The holder is stored in the tag so a recycled view skips the lookups.
            if (null == convertView) {
                convertView = View.inflate(WatchOldActivity.this, R.layout.chat_question_item, null);
                questionViewHolder = new QuestionViewHolder();
                questionViewHolder.questionAvatar = (ImageView) convertView.findViewById(R.id.iv_question_avatar);
                questionViewHolder.questionContent = (TextView) convertView.findViewById(R.id.tv_question_content);
                questionViewHolder.questionName = (TextView) convertView.findViewById(R.id.tv_question_name);
                questionViewHolder.questionTime = (TextView) convertView.findViewById(R.id.tv_question_time);
                questionViewHolder.answerLayout = (LinearLayout) convertView.findViewById(R.id.ll_answer);
                questionViewHolder.answerAvatar = (ImageView) convertView.findViewById(R.id.iv_answer_avatar);
                questionViewHolder.answerContent = (TextView) convertView.findViewById(R.id.tv_answer_content);
                questionViewHolder.answerName = (TextView) convertView.findViewById(R.id.tv_answer_name);
                questionViewHolder.answerTime = (TextView) convertView.findViewById(R.id.tv_answer_time);
                convertView.setTag(questionViewHolder);
            } else {
                questionViewHolder = (QuestionViewHolder) convertView.getTag();
            }

            ChatServer.ChatInfo chatInfo = questionList.get(position);
            ChatServer.ChatInfo.QuestionData questionData = chatInfo.questionData;

            // The avatar loads only when questionData exists and has one. The default head shows
            // on load error.
            if (null != questionData && !TextUtils.isEmpty(questionData.avatar)) {
                com.bumptech.glide.Glide.with(WatchOldActivity.this).load(questionData.avatar)
                        .error(R.mipmap.icon_head_default)
                        .into(questionViewHolder.questionAvatar);
            }
            questionViewHolder.questionName.setText(questionData.nick_name);
            questionViewHolder.questionTime.setText(questionData.created_at);
            questionViewHolder.questionContent.setText(EmojiPages.toSpannable(WatchOldActivity.this, questionData.content), TextView.BufferType.SPANNABLE);

            // With an answer, the answer block is filled and shown. Otherwise it is hidden and the
            // chat info's avatar is used.
            if (null != questionData.answer) {
                questionViewHolder.answerLayout.setVisibility(View.VISIBLE);
                questionViewHolder.answerContent.setText(EmojiPages.toSpannable(WatchOldActivity.this, questionData.answer.content), TextView.BufferType.SPANNABLE);
                questionViewHolder.answerName.setText(questionData.answer.nick_name);
                questionViewHolder.answerTime.setText(questionData.answer.created_at);
                com.bumptech.glide.Glide.with(WatchOldActivity.this).load(questionData.answer.avatar)
                        .error(R.mipmap.icon_head_default)
                        .into(questionViewHolder.answerAvatar);
                com.bumptech.glide.Glide.with(WatchOldActivity.this).load(questionData.avatar)
                        .error(R.mipmap.icon_head_default)
                        .into(questionViewHolder.questionAvatar);
            } else {
                // The no-answer path takes the avatar from the chat info, not from questionData.
                com.bumptech.glide.Glide.with(WatchOldActivity.this).load(chatInfo.avatar)
                        .error(R.mipmap.icon_head_default)
                        .into(questionViewHolder.questionAvatar);
                questionViewHolder.answerLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Landscape speed row: name plus " X", with a yellow rounded background for the selected rate.
     */
    public class LandscapeSpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public LandscapeSpeedAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu_hengping, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BeiSuBean oneX) {
            TextView text = baseViewHolder.getView(R.id.one_x);
            text.setText(oneX.getName() + " X");
            // Unselected rows clear the background, so recycled views do not keep the highlight.
            if (oneX.isSelect()) {
                text.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                text.setBackground(null);
            }
        }
    }

    /**
     * Portrait speed cell with the same label and highlight rules as the landscape one.
     */
    public class PortraitSpeedAdapter extends BaseQuickAdapter<BeiSuBean, BaseViewHolder> {

        public PortraitSpeedAdapter(@Nullable List<BeiSuBean> data) {
            super(R.layout.item_beisu, data);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BeiSuBean oneX) {
            TextView text = baseViewHolder.getView(R.id.one_x);
            text.setText(oneX.getName() + " X");
            if (oneX.isSelect()) {
                text.setBackgroundResource(R.drawable.bg_corners_8_yellow);
            } else {
                text.setBackground(null);
            }
        }
    }
}
