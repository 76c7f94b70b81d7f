// Stand-in for the Vhall VSS room service (vhall.com.vss.module.room.RoomPresenter and the vendor's room/IM servers; not
// served). Entering answers with the room asked for; messages sent are kept in the room and delivered back to the room's
// message listeners on the main thread, as the IM channel does; questions asked go the same way.
package pelvador.com.vss.module.room;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.framework.PelvadorSDK;
import com.pelvador.message.ChatServer;
import com.pelvador.message.ConnectServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.data.MessageData;
import pelvador.com.vss.data.ResponseAttributes;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.data.ResponseImMessageInfo;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.data.ResponseScrollingInfo;
import pelvador.com.vss.data.ResponseUserStatus;
import pelvador.com.vss.data.VssMessageChatData;
import pelvador.com.vss.data.VssMessageQuestionData;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import pelvador.com.vss.module.room.callback.IVssMessageLister;

public class RoomPresenter implements IRoomPresenter {
    /** Live state the room reports on entering: 1 live, 2 playback, 0 not started. */
    public static int status = 1;
    public static String recordId = "";
    /** Chat kept per room (newest last) and questions kept per webinar, as the vendor's servers keep them. */
    public static final Map<String, List<ResponseChatInfo>> CHATS = new HashMap<>();
    public static final Map<String, List<ChatServer.ChatInfo>> QUESTIONS = new HashMap<>();
    private static final Map<String, Integer> ONLINE = new HashMap<>();
    private static RoomPresenter entered;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IVssMessageLister messageLister;
    private IVssCallBackLister callBackLister;
    private ResponseRoomInfo room;

    public void setVssMessageLister(String data, IVssMessageLister lister) {
        messageLister = lister;
    }

    public void setVssCallBackLister(IVssCallBackLister lister) {
        callBackLister = lister;
        if (room != null && lister != null) lister.onStateChanged(ConnectServer.State.STATE_CONNECTED, 0);
    }

    /**
     * Answers at once, on the caller's thread, from local state only, with no server call, unlike
     * the SDK, which enters through the vendor's room server.
     */
    public void enterRoom(String vssToken, String roomId, CallBack callback) {
        if (TextUtils.isEmpty(roomId)) {
            if (callback != null) callback.onError(20001, "房间号为空");
            return;
        }
        room = new ResponseRoomInfo();
        room.room_id = roomId;
        room.channel_id = roomId;
        room.record_id = recordId;
        room.paas_access_token = vssToken;
        room.third_party_user_id = userId();
        room.nickname = PelvadorSDK.user == null ? "" : PelvadorSDK.user.nick_name;
        room.status = status;
        Integer online = ONLINE.get(roomId);
        ONLINE.put(roomId, online == null ? 1 : online + 1);
        entered = this;
        if (callback != null) callback.onSuccess(room);
    }

    /**
     * The message reaches only this presenter's own listener and no other presenter in the same
     * room, whereas the vendor's IM channel sends it to everyone in the room.
     */
    public void sendMsg(String content, String data, CallBack callback) {
        send(content, null, "service_custom".equals(data) ? "service_custom" : "service_im", callback);
    }

    public void sendImageMsg(String content, List<String> imageUrls, CallBack callback) {
        send(content, imageUrls, "service_im", callback);
    }

    private void send(String content, List<String> imageUrls, String type, CallBack callback) {
        if (room == null) {
            if (callback != null) callback.onError(20002, "未进入房间");
            return;
        }
        VssMessageChatData chat = new VssMessageChatData();
        chat.userId = userId();
        chat.nickname = room.nickname;
        chat.avatar = PelvadorSDK.user == null ? "" : PelvadorSDK.user.avatar;
        chat.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        chat.type = imageUrls == null ? "text" : "image";
        chat.text_content = content;
        chat.image_urls = imageUrls;
        chat.image_url = imageUrls == null || imageUrls.isEmpty() ? null : imageUrls.get(0);
        chat.room_id = room.room_id;
        chat.my = true;
        if ("service_im".equals(type)) {
            ResponseChatInfo kept = new ResponseChatInfo();
            kept.third_party_user_id = chat.userId;
            kept.nick_name = chat.nickname;
            kept.avatar = chat.avatar;
            kept.created_at = chat.time;
            kept.type = chat.type;
            kept.data = chat;
            chatsOf(room.room_id).add(kept);
        }
        deliver(new MessageData(type, chat, imInfo()));
        if (callback != null) callback.onSuccess(room);
    }

    /** Stores a question of the webinar and hands it to the room entered, as the Q&A channel does. */
    public static ChatServer.ChatInfo addQuestion(String joinId, String webinarId, String content) {
        List<ChatServer.ChatInfo> list = QUESTIONS.get(webinarId);
        if (list == null) QUESTIONS.put(webinarId, list = new ArrayList<>());
        VssMessageQuestionData q = new VssMessageQuestionData();
        q.id = list.size() + 1;
        q.join_id = TextUtils.isDigitsOnly(joinId) && !TextUtils.isEmpty(joinId) ? Integer.parseInt(joinId) : 0;
        q.nick_name = PelvadorSDK.user == null ? "" : PelvadorSDK.user.nick_name;
        q.avatar = PelvadorSDK.user == null ? "" : PelvadorSDK.user.avatar;
        q.content = content;
        q.created_at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        q.type = "question";
        ChatServer.ChatInfo info = new ChatServer.ChatInfo();
        info.event = "question";
        info.avatar = q.avatar;
        info.questionData = new ChatServer.ChatInfo.QuestionData();
        info.questionData.id = String.valueOf(q.id);
        info.questionData.join_id = String.valueOf(q.join_id);
        info.questionData.nick_name = q.nick_name;
        info.questionData.avatar = q.avatar;
        info.questionData.content = q.content;
        info.questionData.created_at = q.created_at;
        info.questionData.type = q.type;
        list.add(info);
        if (entered != null) entered.deliver(new MessageData("question_answer_create", q, entered.imInfo()));
        return info;
    }

    public static List<ResponseChatInfo> chatsOf(String roomId) {
        List<ResponseChatInfo> list = CHATS.get(roomId);
        if (list == null) CHATS.put(roomId, list = new ArrayList<>());
        return list;
    }

    public static String enteredRoomId() {
        return entered == null || entered.room == null ? "" : entered.room.room_id;
    }

    private ResponseImMessageInfo imInfo() {
        ResponseImMessageInfo info = new ResponseImMessageInfo();
        JSONObject context = new JSONObject();
        try {
            context.put("role_name", "2");
            context.put("nickname", room.nickname);
        } catch (JSONException ignored) {
        }
        info.context = context.toString();
        Integer online = ONLINE.get(room.room_id);
        info.pv = online == null ? 0 : online;
        return info;
    }

    private void deliver(final MessageData data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (messageLister != null) messageLister.onMessage(data);
            }
        });
    }

    private static String userId() {
        return PelvadorSDK.isLogin() ? PelvadorSDK.user.user_id : VssSdk.getInstance().getUserId();
    }

    /**
     * Always answers at once with not banned and not kicked, where the SDK reads the user's status
     * from the vendor's server.
     */
    public void getUserStatus(CallBack<ResponseUserStatus> callback) {
        ResponseUserStatus userStatus = new ResponseUserStatus();
        userStatus.setIs_banned("0");
        userStatus.setIs_kicked("0");
        callback.onSuccess(userStatus);
    }

    public void roomSwitchDoc(String docId, CallBack callBack) {
        callBack.onSuccess(docId);
    }

    public void roomStartLive(CallBack<String> callback) {
        status = 1;
        if (room != null) deliver(new MessageData("live_start", null, imInfo()));
        callback.onSuccess("");
    }

    public void roomEndLive(CallBack<String> callback) {
        status = 2;
        if (room != null) deliver(new MessageData("live_over", null, imInfo()));
        callback.onSuccess("");
    }

    public void getAttributes(CallBack<ResponseAttributes> callback) {
        callback.onSuccess(new ResponseAttributes());
    }

    public void getScrollingInfo(CallBack<ResponseScrollingInfo> callback) {
        callback.onSuccess(new ResponseScrollingInfo());
    }

    public void leaveRoom() {
        if (room != null) {
            Integer online = ONLINE.get(room.room_id);
            if (online != null) ONLINE.put(room.room_id, Math.max(0, online - 1));
        }
        if (entered == this) entered = null;
        room = null;
        messageLister = null;
        callBackLister = null;
    }
}
