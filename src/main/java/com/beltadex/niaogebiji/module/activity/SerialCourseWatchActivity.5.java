package com.beltadex.niaogebiji.module.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CircleRecommentAdapterNewV3;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvador.lss.play.VHLivePlayer;
import com.pelvador.ops.VHOPS;
import com.pelvador.vod.VHVodPlayer;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.ui.common.ImageLoader;
import app.chat.contract.CourseBean;
import app.chat.contract.ProductBean;
import app.ui.emoji.input.ChatInputHelper;
import app.ui.emoji.input.InputView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SerialCourseWatchActivity extends BaseActivity  {
    @BindView(R.id.part_close)
    public RelativeLayout part_close;
    @BindView(R.id.first_product_title)
    public TextView first_product_title;
    @BindView(R.id.create_blog)
    public ImageView create_blog;
    @BindView(R.id.head_icon)
    public ImageView head_icon;

    public Context context;

    public SurfaceView docSurface;
    public VHVodPlayer vodPlayer;
    public VHLivePlayer livePlayer;
    @BindView(R.id.recycler_course_note)
    public RecyclerView recycler_course_note;
    public boolean isFullscreen;

    @BindView(R.id.text_chat_content)
    public TextView text_chat_content;
    @BindView(R.id.surface_view_22)
    public SurfaceView surface_view_22;
    public InputView chatPanel;
    public long watchTime;
    public int playType;
    public String courseId2;

    public List<BeiSuBean> beisuHengpingList=new ArrayList<>();
    public List<BeiSuBean> beiSuList=new ArrayList<>();
    public SpeedAdapter speedAdapter;

    public float playbackSpeed;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    public CircleRecommentAdapterNewV3 recommendAdapter;

    public boolean isDocVisible = false;
    public int chatPage = 1;
    public boolean isDanmuEnabled = false;

    public CourseBean course;

    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.live_chat_to_fullscreen)
    public LinearLayout live_chat_to_fullscreen;

    public int chatMode = -1;
    public String currentChapterId = "0";
    public int chatOffset=0;

    public List<CircleMultiBean> circleList=new ArrayList<>();
    public int notePage = 1;
    public String courseTitle;

    public VHOPS opsClient;
    public String liveToken;
    public String liveRoomId;
    public List<CircleMultiBean> cachedNoteList = new ArrayList<>();

    public boolean isPlaying;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    public Timer timer;



    public static class TextHolder {
        public TextView text;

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
                setQuestionList(SerialCourseWatchActivity.this, t.getReturn_data());
                List<ProductBean> list = getChatMessages(SerialCourseWatchActivity.this);
                getBuyItemAdapter(SerialCourseWatchActivity.this).setNewData(list);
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

    private void loadFeatherProduct() {
        Map<String, String> map = new HashMap<>();
        com.socks.library.KLog.i("tag", "11 商品id " + courseTitle);
        map.put("id", courseTitle);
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
                        setupProductPanel(SerialCourseWatchActivity.this);
                    }
                }
            }
        });
    }

    public static void invokeApplyDeferredUpdate(SerialCourseWatchActivity activity) {
        activity.applyDeferredUpdate();
    }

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
                if (1 == getPageSize(SerialCourseWatchActivity.this)) {
                    if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(itemList)) {

                        forwardNoteList(SerialCourseWatchActivity.this, itemList);
                        recommendAdapter.setNewData(cachedNoteList);
                        if (itemList.size() < 10) {
                            recommendAdapter.loadMoreEnd();
                        }
                        recycler_course_note.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    } else {
                        com.socks.library.KLog.d("tag", "设置空布局");
                        ((ImageView) ll_empty.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.icon_empty_article);
                        ((TextView) ll_empty.findViewById(R.id.tv_empty)).setText("空空入也");
                        recycler_course_note.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (itemList != null && itemList.size() > 0) {

                        forwardNoteList(SerialCourseWatchActivity.this, itemList);
                        recommendAdapter.loadMoreComplete();
                        recommendAdapter.addData(circleList);
                    } else {
                        recommendAdapter.loadMoreEnd();
                    }
                }

            }
        });
    }

    public static VHOPS getOpsClient(SerialCourseWatchActivity activity) {
        return activity.opsClient;
    }

    private VHVodPlayer ensureVodPlayer() {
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

    private void onStatusBarTapped() {
        if (playType == 2) {
            com.socks.library.KLog.i("tag", "不管是暂停还是播放，点击状态栏进入");
            onPlaybackClick();
        }
    }

    public static VHOPS.EventListener getDocEventListener(SerialCourseWatchActivity activity) {
        return activity.docEventListener;
    }

    private void resumePlayback() {
        if (playType == 2) {

            if (vodPlayer != null) {

                if (com.pelvador.player.Constants.State.STOP == ensureVodPlayer().getState()) {
                    com.socks.library.KLog.i("tag", "如果是暂停，或者界面销毁状态进入，直接播放上次位置 " + ensureVodPlayer().getState());
                    onPlaybackClick();
                    showPlaybackNotification();
                } else {
                    com.socks.library.KLog.i("tag", "如果是播放，暂停即可" + ensureVodPlayer().getState());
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
        activity.applyPendingUpdate();
    }

    // Posts a tick to the handler once per second.
    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getHandler(SerialCourseWatchActivity.this).sendEmptyMessage(0);
            }
        }, 0, 1000);
    }

    public static Context getContext(SerialCourseWatchActivity activity) {
        return activity.context;
    }

    public static VHOPS.EventListener getOpsEventListener(SerialCourseWatchActivity activity) {
        return activity.opsEventListener;
    }

    private void initSpeedList() {
        beiSuList.add(new BeiSuBean("0.5", false));
        beiSuList.add(new BeiSuBean("1.0", true));
        beiSuList.add(new BeiSuBean("1.5", false));
        beiSuList.add(new BeiSuBean("2.0", false));
        playbackSpeed = 1.0f;
    }

    public static VHVodPlayer obtainVodPlayer(SerialCourseWatchActivity activity) {
        return activity.ensureVodPlayer();
    }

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
        return activity.speedAdapter;
    }

    private void initChatPanel() {
        isDanmuEnabled = getIntent().getBooleanExtra("question", false);
        chatMode = getIntent().getIntExtra("type", 0);
        com.socks.library.KLog.d("tag", "status " + chatMode);

        findViewById(R.id.text_chat_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateChatPanel(false, null, 0);
            }
        });
        String liveChatToFullscreenTag = ("live_chat_to_fullscreen");
        live_chat_to_fullscreen.setTag(liveChatToFullscreenTag);


        chatPanel = new InputView(this, ChatInputHelper.getChatHeight(this), ChatInputHelper.getQuestionHeight(this));
        chatPanel.attachToActivity(this);
        chatPanel.setHideListener(new InputView.OnHideListener() {
            @Override
            public void onHide() {
            }
        });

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

}
