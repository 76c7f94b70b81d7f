package com.beltadex.niaogebiji.module.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.blankj.utilcode.util.NetworkUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.adapter.SerialCourseWatchAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleMultiBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.FilterTextBean;
import com.beltadex.niaogebiji.module.bean.HistoryCourseBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.beltadex.niaogebiji.module.widget.ExtendTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.ops.VHOPS;

import app.db.DbManager;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.CourseBean;
import app.chat.contract.PlayParam;
import app.chat.contract.ProductBean;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ObjectUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

public class SerialCourseWatchActivity extends BaseActivity {


    @BindView(R.id.tv_notice)
    public ExtendTextView tv_notice;
    @BindView(R.id.gonggao)
    public RelativeLayout gonggao;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.progressbar_playback)
    public ProgressBar progressbar_playback;
    @BindView(R.id.progressbar_22)
    public ProgressBar progressbar_22;
    @BindView(R.id.progressbar_22_playback)
    public ProgressBar progressbar_22_playback;

    @BindView(R.id.live_people_num)
    public TextView live_people_num;


    @BindView(R.id.seekbar)
    public SeekBar seekbar;

    @BindView(R.id.icon_new_chat_msg)
    public ImageView icon_new_chat_msg;

    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;

    @BindView(R.id.live_to_pause_playback)
    public ImageView live_to_pause_playback;
    @BindView(R.id.recycler_course_note)
    public RecyclerView recycler_course_note;
    public int pageIndex = 0;
    public VHOPS opsClient;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public boolean isPlaying = false;
    public CourseBean course;
    public PlayParam chatManager;
    public int playType; // 1 直播 2回放
    public long watchTime;
    public long lastPlayTime;
    public String currentCourseId = "0";
    public float playbackSpeed;
    public boolean isFullscreen = false;
    public List<FeatherProductBean.Productean> productList;
    public List<ProductBean> chapterList = new ArrayList<>();
    public FeatherProductBean featherProduct;
    public ExchageDetailBean exchangeDetail;
    public int currentPage = 1;
    public String currentChapterId = "0";
    public List<SerialCourseAllBean.SerialCourseBean> courseList = new ArrayList<>();
    public List<SerialCourseAllBean.SerialCourseBean> courseList2 = new ArrayList<>();
    public long currentPlayPosition = 0;
    public Bitmap coverBitmap;
    public int chatOffset = 0;
    public boolean isChatLoaded = false;
    public List<MulChatBean> chatMessages = new ArrayList<>();
    public boolean atBottom = true;
    public ChatAdapter chatAdapter;
    public SerialCourseWatchAdapter courseAdapter;
    public Runnable hideNoticeTask = new Runnable() {
        @Override
        public void run() {
            if (gonggao != null) {
                gonggao.setVisibility(View.GONE);
            }
        }
    };

    //  显示公告
    private void showNoticeContent(String noticeContent) {
        if (!TextUtils.isEmpty(noticeContent)) {

            com.socks.library.KLog.i("tag", "公告 " + chatManager.noticeContent);
            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(chatManager.noticeContent);
            handler.removeCallbacks(hideNoticeTask);
            int duration = 10000;
            //10秒后隐藏公告
            handler.postDelayed(hideNoticeTask, duration);
        }
    }

    //  显示公告
    private void showNotice(String noticeContent) {
        if (!TextUtils.isEmpty(noticeContent)) {

            gonggao.setVisibility(View.VISIBLE);
            tv_notice.setText(noticeContent);
            handler.removeCallbacks(hideNoticeTask);
            int duration = 10000;
            //10秒后隐藏公告
            handler.postDelayed(hideNoticeTask, duration);
        }
    }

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
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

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


    public void onOnlineNumChanged(final int onlineNum) {
        com.socks.library.KLog.d("tag", new Object[]{"在线人数：" + onlineNum});
        pageIndex = onlineNum;
        refreshOnlineNum(pageIndex);
    }

    public void updatePlayIcon(boolean isPlay) {
        if (isPlay) {
            if (live_to_pause_playback != null)
                live_to_pause_playback.setImageResource(R.mipmap.live_to_play);
        } else {
            if (live_to_pause_playback != null)
                live_to_pause_playback.setImageResource(R.mipmap.live_to_pause);
        }
    }

    public void setSeekMax(int max) {
        seekbar.setMax(max);

    }

    public void setSeekProgress(int progress) {
        if (seekbar != null)
            seekbar.setProgress(progress);

    }

    private void appendCourseList(List<SerialCourseAllBean.SerialCourseBean> list) {
        courseList.clear();

        HistorySerialCourseBean bean = DbManager.getInstance().findSerialCourse(course.getId());
        if (bean != null && course.getId().equals(bean.getCourse_id())) {
            for (int i = 0; i < list.size(); i++) {
                if ((bean.getCourse_id() + bean.getTitle()).equals(list.get(i).getCourse_id() + list.get(i).getTitle())) {
                    list.get(i).setSelect(true);
                    break;
                }
            }
        }

        courseList.addAll(list);

        if (currentPage == 1) {
            courseList2.clear();
            courseList2.addAll(courseList);
        }


        courseAdapter.loadMoreComplete();
        courseAdapter.loadMoreEnd();

    }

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
        AppUtils.saveHistoryCourse(historyCourse);
    }

    public void sendQuestion2(String question) {

        com.socks.library.KLog.i("tag", "提问中 。。。。。 speak的状态 " + currentCourseId);
        if (!PelvadorSDK.isLogin()) {
            return;
        }
        if ("1".equals(currentCourseId)) {
            AppUtils.showToast("文本发送失败，你被禁言");
        } else if ("2".equals(currentCourseId)) {
            AppUtils.showToast("文本发送失败， 管理员开启了全员禁言");
        } else {
            sendQuestion3(PelvadorSDK.user.user_id, question, new RequestCallback() {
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

    public void sendChat(String message) {
        com.socks.library.KLog.i("tag", "聊天中。。。。。 canSpeck " + currentCourseId);

        if (!PelvadorSDK.isLogin()) {
            ToastUtils.showShort(R.string.pelvador_login_first);
            com.socks.library.KLog.d("tag", Integer.valueOf(R.string.pelvador_login_first));
            return;
        }

        if ("1".equals(currentCourseId)) {
            AppUtils.showToast("文本发送失败， 你被禁言");
        } else if ("2".equals(currentCourseId)) {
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
                                            currentCourseId = "1";
                                            AppUtils.showToast("文本发送失败， 你被禁言");
                                        } else {
                                            currentCourseId = "2";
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

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }

    };

    public int notePage = 1;
    public List<CircleMultiBean> cachedNoteList = new ArrayList<>();

    private void showNoteList(List<CircleBean> list) {
        circleList.clear();
        if (ObjectUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                CircleBean bean = list.get(i);
                int cType = AppUtils.getCircleType(bean);
                if (bean != null) {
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
        recycler_course_note.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                com.socks.library.KLog.i("tag ", "mRecyclerView的高度 " + recycler_course_note.getHeight());
                recycler_course_note.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }


    public List<CircleMultiBean> circleList = new ArrayList<>();

    public static class TextHolder {

        public TextView text;

    }

}
