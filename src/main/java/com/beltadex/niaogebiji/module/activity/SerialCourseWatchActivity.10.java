package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.ChatAdapter;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.live.DanmuView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvador.message.ChatServer;
import com.pelvador.business.PelvadorCallback;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfoRemoteDataSource;
import com.pelvador.business.data.source.UserInfoRepository;
import com.pelvador.business.data.source.WebinarInfoRepository;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;
import com.pelvador.ops.VHOPS;
import app.core.base.common.config.AppConfig;
import app.core.base.common.dialog.ExchangeDialog;
import app.course.dialog.ShareDialog;
import app.course.dialog.ShareDialog4;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.CircleSendRecord;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.CourseBean;
import app.chat.contract.PlayParam;
import app.ui.emoji.input.EmojiPages;
import app.ui.emoji.input.InputView;
import app.ui.emoji.input.MentionTarget;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.module.room.VssRoomManger;

public class SerialCourseWatchActivity extends BaseActivity {

    @BindView(R.id.live_time_playback)
    public TextView live_time_playback;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.live_to_pause_outside)
    public ImageView live_to_pause_outside;
    @BindView(R.id.sv_danmaku)
    public DanmuView mDanmakuView;
    @BindView(R.id.lv_chat)
    public RecyclerView lv_chat;
    @BindView(R.id.icon_new_chat_msg)
    public ImageView icon_new_chat_msg;
    public ChatAdapter chatAdapter;
    public InputView chatPanel;
    public long currentPlayPosition = 0L;
    public List<MulChatBean> chatMessages = new ArrayList<>();
    public String chatStatus = "same";
    public int chatMode = -1;
    public master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    public String courseId;
    public PlayParam chatManager;
    public CourseBean course;
    public boolean isPlaying;
    public Context context;
    public ImageView fullscreenIcon;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public String statusFlag = "0";
    public BottomSheetDialog productDialog;
    public VHOPS opsClient;
    public boolean atBottom = true;

    @Override
    public int getLayoutId() {
        return R.layout.serial_course_activity;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }


    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }


    @Override
    public void onBackPressed() {

    }

    public void setChatStatus(String status) {
        if (status.equals(chatStatus)) return;
        chatStatus = status;
    }

    public static class TextHolder
    {
        public TextView text;
    }

    private void noOp() {
    }

    public void updatePlayIcon(boolean playing) {
        if (playing) {
            ImageView icon = this.fullscreenIcon;
            if (icon != null && live_to_pause_outside != null) {
                icon.setImageResource(R.mipmap.live_to_pause);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_pause);
            }
        } else {
            ImageView icon = this.fullscreenIcon;
            if (icon != null && live_to_pause_outside != null) {
                icon.setImageResource(R.mipmap.live_to_play);
                live_to_pause_outside.setImageResource(R.mipmap.live_to_play);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(CircleSendRecord event) {
        com.socks.library.KLog.i("tag", "自动关注，并且更新发布帖子");

        joinTopic(course.getTopic_id() + "");
        if (mRecyclerView != null) {
            com.socks.library.KLog.i("tag", "我要回到顶部");
            mRecyclerView.scrollToPosition(0);
            smartRefreshLayout.autoRefresh();
        }


    }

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


    private void loadCommentHistory(String msgId, final int limit, final int offset, final ChatServer.ChatRecordCallback callback) {
        if(limit <= 0 || offset < 0) {
            callback.onFailed(20003, "error param !");
            return;
        }
        //调用接口获取评论列表数据
        final WebinarInfoRepository webinarInfoRepository = WebinarInfoRepository.getInstance(WebinarInfoRemoteDataSource.getInstance());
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


    
    private void joinTopic(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("topic_id", id);
        String params_json = ApiClient.buildParams(params);
        ApiClient.getService().followTopic(params_json).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<String>>() {

            @Override
            public void onSuccess(ApiResponse<String> data) {
                com.socks.library.KLog.d("tag", new Object[]{"加入成功，改变状态"});
            }

            @Override
            public void showToast(String errorInfo) {
            }

        });
    }

    public void seekToProgress(SeekBar seekBar) {
        currentPlayPosition = seekBar.getProgress();
        if(!getVodPlayer().isPlaying())
            startPlayback();
        getVodPlayer().seekto(currentPlayPosition);

        opsClient.seekTo(currentPlayPosition);
    }
   

    @SuppressLint("SetTextI18n")
    public void setPlaybackTime(String currentTime, String duration) {

        live_time_playback.setText(currentTime + "/" + duration);

    }

    private void submitExchange(ExchangeDialog.ExchangeForm form) {
        Map<String, String> params = new HashMap<>();
        params.put("id", courseId);
        if(form != null){
            params.put("name",form.name);
            params.put("mobile",form.phone);
            params.put("address",form.location);
        }else {
            params.put("name","");
            params.put("mobile","");
            params.put("address","");
        }

        String params_json = ApiClient.buildParams(params);
        ApiClient.getService().exchangePoint(params_json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<ExchageDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<ExchageDetailBean> data) {
                        com.socks.library.KLog.i("tag", data.getReturn_code());
                        if (selectedProduct != null){

                            selectedProduct.setHas_exch(1);
                            exchageDetailBean = data.getReturn_data();
                            if (exchageDetailBean != null){
                                onExchangeSuccess();
                                productDialog.dismiss();
                            }
                        }
                    }
                });
    }
    private void showCircleShareDialog(final CourseBean course) {
        ShareDialog4 shareDialog = new ShareDialog4(this).builder();
        shareDialog.showShareItems();
        shareDialog.showForwardItem();

        shareDialog.setTitle("转发到圈子");
        shareDialog.setCancelable(true);
        shareDialog.setOnDialogItemClickListener((index) -> {
            switch (index) {
                case 0: //朋友圈
                    AppConfig.isSharing = true;
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareType("circle_link");
                    shareBean.setImg(course.getShare_icon());
                    shareBean.setLink(course.getShare_url());
                    shareBean.setTitle(course.getShare_title());
                    shareBean.setContent(course.getMoments_share_title());
                    AppUtils.share(this, shareBean);
                    break;
                case 1: //朋友
                    AppConfig.isSharing = true;
                    com.socks.library.KLog.d("tag", new Object[]{"朋友 是链接"});
                    ShareBean shareBean3 = new ShareBean();
                    shareBean3.setShareType("weixin_link");
                    shareBean3.setImg(course.getShare_icon());
                    shareBean3.setLink(course.getShare_url());
                    shareBean3.setTitle(course.getShare_title());
                    shareBean3.setContent(course.getShare_content());
                    AppUtils.share(this, shareBean3);
                    break;

                case 2://复制链接

                    if (course != null) {
                        com.socks.library.KLog.d("tag", new Object[]{"复制链接"});
                        AppUtils.copyText(course.getTitle() + "\n" + course.getShare_url());
                    }
                    break;
                case 4: //转发到圈子
                    NewsDetailBean item = new NewsDetailBean();
                    item.setCourse_id(course.getId());
                    item.setCourse_title(course.getTitle());
                    item.setCourse_image(course.getImage());
                    com.socks.library.KLog.d("tag", new Object[]{"课程的名称" + item.getCourse_id() + " " + item.getCourse_title()});
                    Navigator.toTransferCircle(SerialCourseWatchActivity.this, null, item);
                    break;

                default:

                    break;
            }
        });
        shareDialog.show();
    }

    private void showShareDialog(final CourseBean course) {
        ShareDialog shareDialog = new ShareDialog(this).builder();
        shareDialog.showShareItems();
        shareDialog.showForwardItem();
        shareDialog.setTitle("转发到圈子");
        shareDialog.setCancelable(true);
        shareDialog.setOnDialogItemClickListener((index) -> {
            switch (index) {
                case 0: //朋友圈
                    AppConfig.isSharing = true;
                    ShareBean shareBean = new ShareBean();
                    shareBean.setShareType("circle_link");
                    shareBean.setImg(course.getShare_icon());
                    shareBean.setLink(course.getShare_url());
                    shareBean.setTitle(course.getShare_title());
                    shareBean.setContent(course.getMoments_share_title());
                    AppUtils.share(this, shareBean);
                    break;
                case 1: //朋友
                    AppConfig.isSharing = true;
                    com.socks.library.KLog.d("tag", new Object[]{"朋友 是链接"});
                    ShareBean shareBean3 = new ShareBean();
                    shareBean3.setShareType("weixin_link");
                    shareBean3.setImg(course.getShare_icon());
                    shareBean3.setLink(course.getShare_url());
                    shareBean3.setTitle(course.getShare_title());
                    shareBean3.setContent(course.getShare_content());
                    AppUtils.share(this, shareBean3);
                    break;

                case 2://复制链接

                    if (course != null) {
                        com.socks.library.KLog.d("tag", new Object[]{"复制链接"});
                        AppUtils.copyText(course.getTitle() + "\n" + course.getShare_url());
                    }
                    break;
                case 4: //转发到圈子
                    NewsDetailBean item = new NewsDetailBean();
                    item.setCourse_id(course.getId());
                    item.setCourse_title(course.getTitle());
                    item.setCourse_image(course.getImage());
                    com.socks.library.KLog.d("tag", new Object[]{"课程的名称" + item.getCourse_id() + " " + item.getCourse_title()});
                    Navigator.toTransferCircle(SerialCourseWatchActivity.this, null, item);
                    break;

                default:

                    break;
            }
        });
        shareDialog.show();
    }



    public void addSystemChatMessage(ChatMessage message) {

        MulChatBean  mulChatBean = new MulChatBean();
        mulChatBean.setMessageChatData(message);
        mulChatBean.setItemType(6);

        //直接在这个地方加进去就可以
        chatAdapter.addData(mulChatBean);
        //如果已经到最底部了  直接滚动到最底部就可以了
        if(atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

    public void addChatMessage(ChatMessage message) {

        MulChatBean  mulChatBean = new MulChatBean();
        mulChatBean.setMessageChatData(message);
        mulChatBean.setItemType(2);

        //直接在这个地方加进去就可以
        chatAdapter.addData(mulChatBean);
        //如果已经到最底部了  直接滚动到最底部就可以了
        if(atBottom) {
            icon_new_chat_msg.setVisibility(View.GONE);
            lv_chat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
        } else {
            icon_new_chat_msg.setVisibility(View.VISIBLE);
            chatAdapter.notifyItemChanged(chatMessages.size() - 1);
        }
    }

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

    /**
     * type == 1 chat
     * type == 2 question
     */
    public void sendMessageByMode(String message, int type) {
        switch (chatMode) {
            case 1:
                if (type == 1) {
                    sendChat(message);
                } else if (type == 2) {
                    sendQuestion2(message);
                }
                break;
            case 2:
                sendChat(message);
                break;
            case 0:
                sendChat(message);
                break;
        }
    }


    private void sendQuestion3(String webinar_id, String question, final RequestCallback listener) {
        if (TextUtils.isEmpty(question) || question.length() > 200) {
            PelvadorCallback.ErrorCallback(listener, 20003, "聊天内容长度在0-200之间");
            return;
        }
        if (TextUtils.isEmpty(webinar_id) || TextUtils.isEmpty(chatManager.webinar_id)) {
            PelvadorCallback.ErrorCallback(listener, 20001, "获取视频信息失败！");
            return;
        }
        UserInfoRepository.getInstance(UserInfoRemoteDataSource.getInstance(), UserInfoLocalDataSource.getInstance())
                .sendQuestion(webinar_id, chatManager.webinar_id, question, new RequestCallback() {
                    @Override
                    public void onError(int code, String msg) {
                        com.socks.library.KLog.d("tag", new Object[]{"reason " + msg});
                        PelvadorCallback.ErrorCallback(listener, code, msg);
                    }

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }


    public void updateChatPanel(boolean isTemporary, MentionTarget target, int panelHeight) {


        if (panelHeight > 0) {
            chatPanel.setPanelHeight(panelHeight);
        }

        chatPanel.open(isTemporary, target);
    }


    public void sendDanmaku(String msg) {
        master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        danmaku.text = EmojiPages.toEmojiText(context, msg);
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = true;
        danmaku.setTime(mDanmakuView.getCurrentTime());
        danmaku.textSize = com.blankj.utilcode.util.SizeUtils.sp2px(16.0F);
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = 0;
        mDanmakuView.addDanmaku(danmaku);
    }

    public void sendCustomMsg(JSONObject jsonObject) {

        if (!PelvadorSDK.isLogin()) {
            com.blankj.utilcode.util.ToastUtils.showShort(R.string.pelvador_login_first);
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


    private void addQuestionMessage(ChatServer.ChatInfo.QuestionData data) {
        ChatMessage msg = new ChatMessage();
        if (null != data) {
            msg.setRole_name("2");

            msg.setAsk_type("2");
                msg.setType(data.type);
            msg.setAvatar(data.avatar);
            msg.setNickname(data.nick_name);
            msg.setText_content(data.content);

            addUserChat(msg);
        }
    }



}
