package com.beltadex.niaogebiji.module.activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.google.gson.Gson;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.BeiSuBean;
import com.beltadex.niaogebiji.module.bean.SpeakData;
import com.pelvador.message.ChatServer;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.message.ConnectServer;
import com.pelvador.player.VHPlayerListener;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.live.ChatMessage;
import app.chat.contract.RoleInfoBean;
import lib.log.core.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import textkit.core.lang.util.StringUtil;
import pelvador.com.vss.data.MessageData;
import pelvador.com.vss.data.ResponseImMessageInfo;
import pelvador.com.vss.data.VssMessageAnnouncementData;
import pelvador.com.vss.data.VssMessageChatData;
import pelvador.com.vss.data.VssMessageQuestionData;
import pelvador.com.vss.data.VssMessageSignData;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import pelvador.com.vss.module.room.callback.IVssMessageLister;

/**
 * describe: 连播课程播放页
 */
public class SerialCourseWatchActivity extends BaseActivity {

    @BindView(R.id.text_chat_content)
    public TextView text_chat_content;
    public List<BeiSuBean> beiSuList = new ArrayList<>();
    public long watchTime;
    public String currentCourseId = "0";
    public boolean isPlaying;
    public boolean isDocVisible = false;



    /**
     * 播放器事件监听
     */
    public class PlayerEventListener implements VHPlayerListener {

        @Override
        public void onError(int what, int errorCode, String msg) {
            if (what == -1) {
                isDocVisible = false;
                setProgressBarVisible(false);
                updatePlayIcon2(isDocVisible);
                if (!isFirstWatch(SerialCourseWatchActivity.this)) {
                    Logger.d("tag","还没开始直播");
                } else {
                    Toast.makeText(SerialCourseWatchActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onEvent(int event, String json) {
            switch (event) {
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
                case -260:
                    setChatStatus(json);
                    break;
                case -265:
                    Logger.d("tag",json);
                    break;
            }
        }

        @Override
        public void onStateChanged(com.pelvador.player.Constants.State state) {
            switch (state) {
                case BUFFER:
                    if (isDocVisible){
                        setProgressBarVisible(true);
                    }
                    break;
                case START:
                    Logger.d("tag","开始播放");
                    isDocVisible = true;
                    setProgressBarVisible(false);
                    updatePlayIcon2(isDocVisible);
                    if (getOpsClient(SerialCourseWatchActivity.this) != null
                            && getDocHelper(SerialCourseWatchActivity.this) != null
                            && getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        getOpsClient(SerialCourseWatchActivity.this)
                                .setDealTime(getLivePlayer(SerialCourseWatchActivity.this).getRealityBufferTime() + 2500);
                    }
                    if (isPaused(SerialCourseWatchActivity.this)) {
                        triggerPageUpdate(SerialCourseWatchActivity.this);
                        setPlaybackFlag(SerialCourseWatchActivity.this, false);
                    }
                    break;
                case STOP:
                    Logger.d("tag","停止播放");
                    isDocVisible = false;
                    setProgressBarVisible(false);
                    updatePlayIcon2(isDocVisible);
                    if (isPaused(SerialCourseWatchActivity.this)) {
                        triggerPageUpdate(SerialCourseWatchActivity.this);
                        setPlaybackFlag(SerialCourseWatchActivity.this, false);
                    }
                    break;
            }
        }

    }


    /**
     * 连接信息监听
     */
    public class ConnectStateListener implements IVssCallBackLister {

        @Override
        public void onError(int code, String s) {
            Logger.d("tag","onError    " + s);
        }

        @Override
        public void onStateChanged(ConnectServer.State state, int code) {
            switch (state) {
                case STATE_DISCONNECT:
                    Logger.d("tag","ConnectServer   i=   " + code +"   连接失败");
                    break;
                case STATE_CONNECTED:
                    Logger.d("tag","ConnectServer   i=   " + code +"   连接成功");
                    break;
                default:
                    break;
            }

        }


    }


    /**
     * IM 消息监听
     */
    public class ChatMessageListener implements IVssMessageLister {
        @Override
        public void onError(int code, String msg) {
            Log.e("tag",msg);
        }

        @Override
        public void onMessage(MessageData msgData) {
            if (msgData == null || TextUtils.isEmpty(msgData.getType())) {
                return;
            }
            switch (msgData.getType()) {
                case "service_im"://正常聊天消息
                    Logger.d("tag",  " --- 正常聊天消息到达 --- ");
                    //角色名称，默认是 "2"
                    String roleName = "2";
                    //解析消息中的角色信息
                    ResponseImMessageInfo imBean = msgData.getImMessageInfo();
                    if (null != imBean) {
                        String roleInfo = imBean.getContext();
                        Logger.d("tag",roleInfo);
                        roleName = new Gson().fromJson(roleInfo, RoleInfoBean.class).getRole_name();
                    }

                    //正常聊天信息
                    VssMessageChatData chatData = (VssMessageChatData) msgData.getT();
                    ChatMessage chatMessage = new ChatMessage();
                    if (null != chatData) {


                            Logger.d("tag",  "用户id是 " + chatData.getUserId());
                            if (!TextUtils.isEmpty(chatData.getUserId())) {
                                String[] roomIds = getRoomIds(SerialCourseWatchActivity.this);
                                for (String userId : roomIds) {
                                    if (userId.equals(chatData.getUserId())) {
                                        triggerRefresh(SerialCourseWatchActivity.this);
                                        triggerLoadCourseInfo(SerialCourseWatchActivity.this);
                                    }
                                }

                            }

                        chatMessage.setAsk_type("1");
                        chatMessage.setRole_name(roleName);
                        chatMessage.setType(chatData.getType());
                        chatMessage.setAvatar(chatData.getAvatar());
                        Logger.d("tag",  "获取的聊天头像是 "+chatData.getAvatar());
                        chatMessage.setNickname(chatData.getNickname());
                        chatMessage.setMy(chatData.isMy());
                        chatMessage.setUserId(chatData.getUserId());
                        chatMessage.setTime(chatData.getTime());
                        chatMessage.event = chatData.event;
                        chatMessage.setRoom_id(chatData.getRoom_id());
                        chatMessage.setImage_urls(chatData.getImage_urls());
                        chatMessage.setImage_url(chatData.getImage_url());
                        String replayText = "";
                        try {
                            JSONObject jsonObject = new JSONObject(msgData.getImMessageInfo().getContext());
                            JSONObject replyMsg = jsonObject.getJSONObject("replyMsg");
                            if(replyMsg!=null)
                            replayText = replyMsg.optString("nickName") + "：   " + replyMsg.optJSONObject("content").optString("text_content")+"\n回复：";
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        chatMessage.setText_content(replayText+chatData.getText_content());
                        addUserChat(chatMessage);



                        if (msgData.getImMessageInfo() != null) {
                            onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                        }
                        sendDanmaku(chatData.getText_content());
                        Logger.d("tag",  "聊天消息的内容 " + chatData.getText_content());
                    }
                    break;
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
                            ChatServer.ChatInfo.QuestionData questionData1 = new ChatServer.ChatInfo.QuestionData();
                            questionData1.avatar = answerBean.getAvatar();
                            questionData1.content = answerBean.getContent();
                            questionData1.created_at = answerBean.getCreated_at();
                            questionData1.id = String.valueOf(answerBean.getId());
                            questionData1.join_id = String.valueOf(answerBean.getJoin_id());
                            questionData1.nick_name = answerBean.getNick_name();
                            questionData1.is_open = Integer.parseInt(answerBean.getIs_open());
                            questionData.answer = questionData1;
                        }
                        chatInfo.questionData = questionData;
                        forwardQuestion(SerialCourseWatchActivity.this, questionData);
                        Logger.d("tag",  "提问的内容 " + questionData.content);
                    }
                    break;

                case "question_answer_open":

                    Logger.d("tag",  "问答开始 ");
                    break;
                case "question_answer_close":
                    Logger.d("tag",  "问答结束 ");
                    break;


                case "room_announcement":
                    //公告信息
                    VssMessageAnnouncementData vssMessageAnnouncementData = (VssMessageAnnouncementData) msgData.getT();
                    Logger.d("tag",  "公告内容 " + vssMessageAnnouncementData.getRoom_announcement_text());
                    showMessage(SerialCourseWatchActivity.this, vssMessageAnnouncementData.getRoom_announcement_text());
                    break;
                case "live_start":
                    setPortraitLocked(SerialCourseWatchActivity.this, true);//主播开始推流
                    if (getLivePlayer(SerialCourseWatchActivity.this) != null) {
                        if (getLivePlayer(SerialCourseWatchActivity.this).isPlaying()) {
                            return;
                        }
                    }
                    Logger.d("tag","主播开始推流 ");
                    break;
                case "live_over":

                    setPortraitLocked(SerialCourseWatchActivity.this, false);//主播停止推流
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        if (!isFinishing()) {
                            triggerLiveEnded(SerialCourseWatchActivity.this);
                        }
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            if (!isFinishing()){
                                triggerLiveEnded(SerialCourseWatchActivity.this);
                            }
                        }, 500);

                    }
                    Logger.d("tag","主播停止推流 ");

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
                    Logger.d("tag","不允许用户上麦 ");
                    break;

                case "vrtc_connect_close":

                    Logger.d("tag","不允许用户上麦 ");
                    break;

                case "vrtc_connect_open":
                    Logger.d("tag","允许用户上麦 ");
                    break;

                case "vrtc_connect_invite":
                    Logger.d("tag","用户收到上麦邀请 ");
                    break;

                case "vrtc_connect_agree":
                    Logger.d("tag","用户被同意上麦 ");
                    break;

                case "room_kickout":
                    AppUtils.showToast("你已被踢出直播间，请联系客服");
                    finish();
                    break;

                case "disable": {
                    setCurrentCourseId(SerialCourseWatchActivity.this, "1");
                    Logger.d("tag","您已被禁言，单独发送自定义事件");
                    onUserForbidden(SerialCourseWatchActivity.this);
                    text_chat_content.setText("禁言中");
                    break;
                }

                case "disable_all": {
                    setCurrentCourseId(SerialCourseWatchActivity.this, "2");
                    Logger.d("tag","全员禁言中 ");
                    text_chat_content.setText("全员禁言中");
                    ChatMessage forbidAllMessage = new ChatMessage();
                    addForbidAllMessage(forbidAllMessage);
                    break;
                }

                case "permit": {
                    Logger.d("tag","您已被取消禁言 ,单独发送自定义事件");
                    text_chat_content.setText("我来说几句");
                    onUserPermitted(SerialCourseWatchActivity.this);
                    setCurrentCourseId(SerialCourseWatchActivity.this, "0");
                    break;
                }

                case "permit_all": {
                    text_chat_content.setText("我来说几句");
                    Logger.d("tag","全员已被取消禁言 ");
                    ChatMessage permitAllMessage = new ChatMessage();
                    addPermitAllMessage(permitAllMessage);
                    setCurrentCourseId(SerialCourseWatchActivity.this, "0");
                    break;
                }

                case "Join": {
                    JSONObject joinObject = (JSONObject) msgData.getT();
                    Logger.d("tag","joinObject " + joinObject.toString());
                    String joinId = joinObject.optString("id");
                    Logger.d("tag","Join Id  " + joinId + " tempUid " + getTempUid(SerialCourseWatchActivity.this));
                    if (!TextUtils.isEmpty(joinId) && !joinId.equals(getTempUid(SerialCourseWatchActivity.this))) {
                        setLastJoinId(SerialCourseWatchActivity.this, joinId);
                        ChatMessage onlineMessage = new ChatMessage();
                        onlineMessage.event = "online";
                        onlineMessage.setTime(joinObject.optString("time"));
                        onlineMessage.setNickname(joinObject.optString("name"));
                        onlineMessage.setAvatar(joinObject.optString("avatar"));
                        Logger.d("tag","上线 " + joinObject.optString("avatar"));
                        addOnlineMessage(onlineMessage);
                        onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                    }
                    break;
                }

                case "Leave": {
                    JSONObject leaveObject = (JSONObject) msgData.getT();
                    ChatMessage offlineMessage = new ChatMessage();
                    offlineMessage.setTime(leaveObject.optString("time"));
                    offlineMessage.setNickname(leaveObject.optString("name"));
                    offlineMessage.setAvatar(leaveObject.optString("avatar"));
                    Logger.d("tag","下线 " + leaveObject.optString("avatar"));
                    offlineMessage.event = "offline";
                    Logger.d("tag","Leave Leave ");
                    onOnlineNumChanged(msgData.getImMessageInfo().getPv());
                    break;
                }

                case "sign_in_push": {
                    VssMessageSignData signData = (VssMessageSignData) msgData.getT();
                    Logger.d("tag","sign_in_push ");
                    break;
                }

                case "service_custom": {
                    Logger.d("tag"," --- 自定义消息到达 --- ");
                    String customText = StringUtil.unescape(((VssMessageChatData) msgData.getT()).getText_content());
                    if (!TextUtils.isEmpty(customText) && customText.contains("\"{")) {
                        customText = customText.replace("\"{", "{");
                    }
                    Logger.d("tag","定义的获取的字符串  " + customText);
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
                        addUserForbidMessage(forbidMessage);
                        break;
                    }
                    if ("cancelUserForbidChat".equals(customType)) {
                        ChatMessage permitMessage = new ChatMessage();
                        permitMessage.setNickname(customContent);
                        addUserPermitMessage(permitMessage);
                    }
                    break;
                }

                    // 问卷推送
                case "questionnaire_push":
                    JSONObject supportMSg = (JSONObject) msgData.getT();
                    ChatMessage chatMessage1 = new ChatMessage();
                    //  链接(survey)
                    chatMessage1.event = "survey";
                    chatMessage1.setUrl(PelvadorSDK.getSurveyUrl(supportMSg.optString("questionnaire_id"), getChatManager(SerialCourseWatchActivity.this).webinar_id, ""));
                    chatMessage1.setId(supportMSg.optString("questionnaire_id"));
                    Logger.d("tag","questionnaire_push ");
                    break;
            }


        }
    }



}
