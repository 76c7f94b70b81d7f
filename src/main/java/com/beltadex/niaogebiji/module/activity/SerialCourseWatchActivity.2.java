package com.beltadex.niaogebiji.module.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CourseBuyItemAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.message.ConnectServer;
import com.pelvador.ops.VHOPS;
import com.pelvador.vod.VHVodPlayer;

import lib.log.core.Logger;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.chat.contract.ProductBean;
import app.chat.contract.CourseBean;
import app.chat.contract.PlayParam;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;

public class SerialCourseWatchActivity extends BaseActivity {

    @BindView(R.id.products)
    public RecyclerView products;
    public LinearLayoutManager productLayoutManager;
    public CourseBuyItemAdapter buyItemAdapter;
    public List<ProductBean> productList = new ArrayList<>();
    public Bitmap coverBitmap;
    public String productId;

    public CourseBean course;  //当前课程

    public PlayParam chatManager;

    @BindView(R.id.chat_view)
    public LinearLayout chat_view;

    @BindView(R.id.part_close)
    public RelativeLayout part_close;

    @BindView(R.id.text_chat_content)
    public TextView text_chat_content;

    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;

    @BindView(R.id.live_part)
    public LinearLayout live_part;

    @BindView(R.id.playback_part)
    public LinearLayout playback_part;

    @BindView(R.id.part_one)
    public RelativeLayout part_one;

    @BindView(R.id.part_two)
    public RelativeLayout part_two;

    @BindView(R.id.live_chat_to_fullscreen)
    public LinearLayout live_chat_to_fullscreen;



    public Context context;
    public VHLivePlayer livePlayer;         //直播播放器对象
    public VHVodPlayer vodPlayer;             //回放播放器对象
    public boolean isChatForbidden;
    public int playType;                            //直播状态
    public long watchTime;                                   //观看时长


    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public List<MulChatBean> chatList = new ArrayList<>();
    public boolean isFirstShow = true;

    public static long getWatchTime(SerialCourseWatchActivity activity) {
        return activity.watchTime;
    }

    private void initProductList() {
        productLayoutManager = new LinearLayoutManager(this);
        productLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        products.setLayoutManager(productLayoutManager);


        buyItemAdapter = new CourseBuyItemAdapter(productList);
        products.setAdapter(buyItemAdapter);
        products.setNestedScrollingEnabled(true);
        products.setHasFixedSize(true);

        buyItemAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtils.isFastClick()) return;
            productId = buyItemAdapter.getData().get(position).getId();
            openProductDetail();
            Analytics.onEvent("academy_livehouse_goodscard_2_3_0");
        });
    }

    public static void triggerResumePlayback(SerialCourseWatchActivity activity) {
        activity.showPlaybackAfterDocClose();
    }

    private void showPlaybackNotification() {

        //定制notification 布局
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_control);

        if (coverBitmap != null)
            mRemoteViews.setImageViewBitmap(R.id.remote_img, coverBitmap);
        mRemoteViews.setTextViewText(R.id.text_remove, course.getTitle());
        if (playType == 1) {
            if (livePlayer != null && livePlayer.isPlaying())
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_pause);
            else
                mRemoteViews.setImageViewResource(R.id.remove_button, R.mipmap.icon_audio_play);
        } else if (playType == 2) {
            Logger.d("tag", "当前状态 " + vodPlayer.isPlaying());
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
        PendingIntent pi_delete = PendingIntent.getBroadcast(this, 0, deleteIntent, 0);
        //删除
        mRemoteViews.setOnClickPendingIntent(R.id.remove_delete, pi_delete);

        Intent playIntent = new Intent("notication_play");
        PendingIntent pi_play = PendingIntent.getBroadcast(this, 0, playIntent, 0);
        //音乐播放
        mRemoteViews.setOnClickPendingIntent(R.id.remove_button, pi_play);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel mChannel = new NotificationChannel("iot", "告警通知服务", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(mChannel);
            notification = new NotificationCompat.Builder(this, "iot")
                    .c(mRemoteViews)
                    .a(clickPendingIntent)
                    .e("通知来啦")
                    .f(Notification.PRIORITY_DEFAULT)
                    .g(true)
                    .b(System.currentTimeMillis())
                    .i(true)
                    .g(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.logo_icon))
                    .a();
        } else {
            notification = new NotificationCompat.Builder(this, "iot")
                    .c("This is a title")
                    .b("This is a context")
                    .c(mRemoteViews)
                    .a(clickPendingIntent)
                    .b(System.currentTimeMillis())
                    .g(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .a();
        }
        manager.notify(1, notification);


    }

    public static void triggerRefreshFeather(SerialCourseWatchActivity activity) {
        activity.onDocOpened();
    }

    private void initWatchSession() {
        context = this;

        playType = getIntent().getIntExtra("type", 1);
        String viewerId = Build.BOARD + Build.DEVICE + Build.SERIAL;                  //用户标识
        String nickName = Build.BRAND + "手机用户";          //用户昵称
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
        refreshOnlineNum(0);

        Log.e("tag", "直播间id " + chatManager.watchId);
        //观看端初始化
        PelvadorSDK.initWatch(chatManager.watchId, viewerId, nickName, chatManager.key, roleName, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onError(int i, String s) {
                Logger.d("tag", "errorCode " + i + " errorMsg" + s);
                Toast.makeText(SerialCourseWatchActivity.this, s, Toast.LENGTH_SHORT).show();
                SerialCourseWatchActivity.this.finish();
            }

            @Override
            public void onWebinarInfoLoaded(String s, WebinarInfo webinarInfo) {
                getChatManager(SerialCourseWatchActivity.this).webinar_id = webinarInfo.webinar_id;
                if (webinarInfo.filters != null && webinarInfo.filters.size() > 0) {
                    getChatManager(SerialCourseWatchActivity.this).filters.clear();
                    getChatManager(SerialCourseWatchActivity.this).filters.addAll(webinarInfo.filters);
                }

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

                    Logger.d("tag", "个人是否被禁言 " + webinarInfo.chatforbid);
                    if (webinarInfo.chatforbid) {
                        text_chat_content.setText("禁言中");
                        setSpeakStatus(SerialCourseWatchActivity.this, "1");
                        setChatForbidden(SerialCourseWatchActivity.this, true);
                    }

                    if (webinarInfo.notice != null && !TextUtils.isEmpty(webinarInfo.notice.content))
                        getChatManager(SerialCourseWatchActivity.this).noticeContent = webinarInfo.notice.content;

                    if (!TextUtils.isEmpty(webinarInfo.vss_room_id)) {
                        VssRoomManger.getInstance().enterRoom(getChatManager(SerialCourseWatchActivity.this).vssToken, getChatManager(SerialCourseWatchActivity.this).vssRoomId, new CallBack<ResponseRoomInfo>() {
                            @Override
                            public void onSuccess(ResponseRoomInfo resultBean) {
                                Logger.d("tag", "result " + resultBean);
                                hideLoading();
                                if (!PelvadorSDK.isLogin()) {
                                    VssSdk.getInstance().setUserId(resultBean.getThird_party_user_id());
                                    hideLoading();
                                }
                                if (resultBean.getStatus() == 1) {
                                    setLiveStarted(SerialCourseWatchActivity.this, true);
                                } else {
                                    setLiveStarted(SerialCourseWatchActivity.this, false);
                                    if (resultBean.getStatus() == 2 && !TextUtils.isEmpty(resultBean.getRecord_id())) {
                                        Logger.d("tag", "当前是视频回放，还没开始直播");
                                        return;
                                    }
                                    Logger.d("tag", "还没开始直播");

                                }
                                VssRoomManger.getInstance().setVssMessageLister(new ChatMessageListener(), "service_all");
                                VssRoomManger.getInstance().setVssCallBackLister(new ConnectStateListener());

                                setRoomId(SerialCourseWatchActivity.this, resultBean.getRoom_id());
                                setAccessToken(SerialCourseWatchActivity.this, resultBean.getPaas_access_token());

                                new Handler(Looper.getMainLooper()).post(() -> {
                                    /**
                                     * 初始化活动
                                     */
                                    setVhOps(SerialCourseWatchActivity.this, new VHOPS(getViewContext(SerialCourseWatchActivity.this).getApplicationContext(), resultBean.getChannel_id(), resultBean.getRoom_id(), getAccessToken(SerialCourseWatchActivity.this)));
                                    getOpsClient(SerialCourseWatchActivity.this).setListener(getOpsEventListener(SerialCourseWatchActivity.this));
                                    getOpsClient(SerialCourseWatchActivity.this).join();
                                });
                                enterChatRoom(SerialCourseWatchActivity.this);
                            }

                            @Override
                            public void onError(int i, String s) {
                                Logger.d("tag", "msg  " + s);
                                setLiveStarted(SerialCourseWatchActivity.this, false);
                                Logger.d("tag", "错误信息 " + i + "  s " + s);
                                if (10047 == i) AppUtils.showToast("你已被踢出直播间，请联系客服");
                                else AppUtils.showToast(s);
                            }
                        });
                    }
                }
                //回放
                else if (getPlayType(SerialCourseWatchActivity.this) == 2) {
                    Logger.d("tag", "录播");
                    live_chat_to_fullscreen.setTag("live_chat_to_fullscreen");

                    loadReplayDoc(SerialCourseWatchActivity.this);
                }
            }
        });
    }

    public static void refreshMainView(SerialCourseWatchActivity activity) {
        activity.updateMainView();
    }

    public Runnable hideNoticeTask = new Runnable() {
        @Override
        public void run() {
            if (gonggao != null) gonggao.setVisibility(View.GONE);
        }
    };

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

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

        }
    };


    public boolean hasJoined = false;
    /**
     * 互动事件
     */
    public VHOPS.EventListener opsEventListener = new VHOPS.EventListener() {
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

        @Override
        public void onEvent(String type, String subType, String content) {
            if (type.equals(VHOPS.KEY_OPERATE)) {
                if (subType.equals(VHOPS.TYPE_ACTIVE)) {
                    if (getVideoLayout(SerialCourseWatchActivity.this) != null && getOpsClient(SerialCourseWatchActivity.this) != null) {
                        getVideoLayout(SerialCourseWatchActivity.this).removeAllViews();
                        getVideoLayout(SerialCourseWatchActivity.this).addView(getOpsClient(SerialCourseWatchActivity.this).getActiveView());
                    }
                } else if (subType.equals(VHOPS.TYPE_SWITCHOFF)) {
                    onOpsSwitchOff(SerialCourseWatchActivity.this);
                } else if (subType.equals(VHOPS.TYPE_SWITCHON)) {
                    onOpsSwitchOn(SerialCourseWatchActivity.this);
                }
            }
        }
    };

    public List<CircleMultiBean> circleList = new ArrayList<>();
    public int notePage = 1;
    public List<CircleMultiBean> cachedNoteList = new ArrayList<>();


    /**
     * 连接状态监听
     */
    public class ConnectStateListener implements IVssCallBackLister {
        @Override
        public void onError(int i, String s) {
            Logger.d("tag", "onError    " + s);
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int i) {
            switch (state) {
                case STATE_DISCONNECT:
                    /**
                     * 连接失败
                     */
                    Logger.d("tag", "ConnectServer   i=   " + i + "   " + "连接失败");
                    break;
                case STATE_CONNECTED:
                    Logger.d("tag", "ConnectServer   i=   " + i + "   " + "连接成功");
                    break;
                default:
            }
        }
    }

}
