/*
 * Wraps one IM channel: the constructor binds a channel id, an access token and a Handler on the
 * main looper, and every request made through the instance reuses those values. History and
 * user-list queries go through VHIMApi wrapped in GetCallback, and sends go through VHAPI.sendMsg
 * wrapped in SendCallback; both parse the server's code/msg/data JSON and post the outcome to the
 * main thread. join and leave hand the instance to the PelvadorSDK singleton as an IVHService,
 * whose onMessage and onConnectStateChanged methods forward to the listeners set through the two
 * setters. leave clears both listeners before unregistering.
 */
package com.pelvador.ims;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.framework.VHAPI;
import com.pelvador.framework.PelvadorSDK;
import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.message.ConnectServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHIM implements IVHService {
    public final static String TAG = "VHIM";
    /**
     * Bound to the main looper, so results from OkHttp's worker threads reach the caller's
     * callbacks on the UI thread.
     */
    public Handler mHandler;
    public String mChannelId;
    public String mAccessToken;
    // 对应v2/message/sendmsg接口文档
    public final static String TYPE_CHAT = "service_im";
    // 对应v2/message/sendmsg接口文档
    public final static String TYPE_ONLINE = "service_online";
    // 对应v2/message/sendmsg接口文档
    public final static String TYPE_CUSTOM = "service_custom" ;
    // type:
    public final static String TYPE_TEXT = "text" ;
    public final static String TYPE_IMAGE = "image" ;
    public final static String TYPE_LINK = "link" ;
    public final static String TYPE_VIDEO = "video" ;
    public final static String TYPE_VOICE = "voice" ;
    public final static String TYPE_DISABLE = "disable" ;
    public final static String TYPE_PERMIT = "permit" ;
    public final static String TYPE_DISABLE_ALL = "disable_all" ;
    public final static String TYPE_PERMIT_ALL = "permit_all" ;
    // 参会人员加入退出房间状态
    public final static String TYPE_JOIN = "Join";
    public final static String TYPE_LEAVE = "Leave";

    /**
     * May be null; pushed messages are then parsed but dropped.
     */
    public OnMessageListener mMessageListener;
    public PelvadorConnectService.OnConnectStateChangedListener mOnConnectChangedListener;

    /**
     * 构造函数，准备初始化
     * @param channelId IM频道号
     * @param token 用户鉴权token
     */
    public VHIM(String channelId, String token){
        mChannelId = channelId;
        mAccessToken = token;
        mHandler = new Handler(Looper.getMainLooper());
        // Each construction reports a collection event to LogReporter with a null payload.
        LogReporter.getInstance().onCollection("2006",null);
    }

    /**
     * 返回当前Channel id
     * @return 频道号
     */
    @Override
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * 获取历史消息接口
     * @param type 消息类型 聊天:{@link #TYPE_CHAT} 签到:{@link #TYPE_ONLINE} 自定义:{@link #TYPE_CUSTOM}
     * @param currPage 当前第几页
     * @param pageSize 每页条数
     * @param filterStatus 信息过滤 notice:通知消息,只查看通知消息status:状态信息,只查看状态信息,默认不过滤
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param msgType 消息类型聊天参数{@link #TYPE_IMAGE} {@link #TYPE_VOICE}描述src字段，{@link #TYPE_VIDEO} {@link #TYPE_LINK}描述url字段 {@link #TYPE_TEXT}描述content字段; </br>签到参数{@link #TYPE_LEAVE} {@link #TYPE_JOIN}; </br>自定义参数详见v2/message/sendmsg的cmd或type字段; </br>字段详见v2/message/sendmsg的type字段
     * @param auditStatus 审核状态 0 不需要审核 1 进入待审核状态 2审核通过 3 审核拒绝
     * @param callback 历史消息结果回调
     */
    public void getHistoryList(String type, int currPage, int pageSize, String filterStatus,  String startTime, String endTime, String msgType, String auditStatus, final ResultCallback callback){
        // Arguments are reordered for VHIMApi, which takes the channel id first and the token
        // last; GetCallback turns the raw response into a ResultCallback call on the main thread.
        VHIMApi.getHistoryList(mChannelId,  type,currPage,  pageSize,  filterStatus, startTime, endTime,  msgType,  auditStatus,mAccessToken, new GetCallback(callback));
    }

    /**
     * 获取用户列表数据
     * @param currPage 当前第几页
     * @param pageSize 每页条数
     * @param callback 用户列表数据回调
     */
    public void getUserList(int currPage, int pageSize, final ResultCallback callback){
        VHIMApi.getUserIdList(mChannelId, mAccessToken,currPage, pageSize, new GetCallback(callback));
    }

    /**
     * 开始接受服务的消息
     * @return true 准备开启服务 false 服务开启失败
     */
    public boolean join(){
        // Returns the SDK singleton's result unchanged.
        return PelvadorSDK.getInstance().join(this);
    }

    /**
     * 关闭接受服务的消息
     * @return true 可以断开服务 false 断开服务失败
     */
    public boolean leave(){
        // Listeners are cleared before asking the SDK to leave and regardless of its result, so
        // even when leave returns false no further events reach the old listeners; set them again
        // before another join.
        mMessageListener = null;
        mOnConnectChangedListener = null;
        return PelvadorSDK.getInstance().leave(this);
    }

    /**
     * 连接状态通知改变
     * @param state 连接状态
     * @param reason 失败原因
     */
    @Override
    public void onConnectStateChanged(ConnectServer.State state,int reason) {
        // Connection changes that arrive before a listener is set, or after leave, are dropped.
        if (mOnConnectChangedListener!=null){
            mOnConnectChangedListener.onStateChanged(state,reason);
        }
    }

    /**
     * 实时消息监听
     * @param message 消息body
     */
    @Override
    public void onMessage(String message) {
        // Null or empty pushes are ignored before any JSON parsing.
        if (TextUtils.isEmpty(message)){
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            // A push may wrap its payload in a URL-encoded text field; when text is present and
            // non-empty the decoded text replaces the whole message, otherwise the original
            // message is kept, and either way it is parsed again below. For example text="%7B%7D"
            // decodes to {}.
            String  msg = jsonObject.optString("text");
            if (!TextUtils.isEmpty(msg)){
                message = URLDecoder.decode(msg);
            }
            Log.e(TAG, "onMessage: "+message );
            // If the decoded text is not a JSON object this throws, and the catch below drops the
            // message with only a stack trace.
            jsonObject = new JSONObject(message);
            if (mMessageListener!=null){
                // Only events named Join go to onChannelStatus; a Leave event falls through to
                // onMessage like any other push.
                if (jsonObject.has("event") && jsonObject.optString("event").equals(TYPE_JOIN)){
                    mMessageListener.onChannelStatus(message);
                }else if (!"service_document".equals(jsonObject.optString("service_type"))) {
                    mMessageListener.onMessage(message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义消息
     * @param msg 消息体
     * @param callback 发送结果回调
     */
    public void sendCustomMsg(String msg, final Callback callback){
        // The custom payload is sent unchanged with TYPE_CUSTOM, while every other send method
        // here uses TYPE_CHAT.
        VHAPI.sendMsg(msg,mAccessToken,TYPE_CUSTOM,mChannelId,"",new SendCallback(callback));
    }

    /**
     * 图文消息发送
     * @param text 文本内容
     * @param image 图片地址
     * @param callback 发送结果回调
     */
    public void sendImageText(String text,List<String> image,final Callback callback){
        JSONArray jsonArray = null;
        JSONObject json=new JSONObject();
        try {
            // The image list becomes the image_urls array; a JSONException is only printed, and
            // whatever fields were already put are still sent.
            jsonArray = new JSONArray(image);
            json.put("type",TYPE_IMAGE);
            json.put("text_content",text);
            json.put("image_urls",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // All three chat senders pass the serialized JSON object as the message body with
        // TYPE_CHAT and the same empty string argument.
        VHAPI.sendMsg(json.toString(), mAccessToken, TYPE_CHAT,mChannelId,"",new SendCallback(callback));
    }
    /**
     * 文本消息
     * @param msg 文本内容
     * @param callback 发送结果回调
     */
    public void sendMsg(String msg, final Callback callback){
        JSONObject json=new JSONObject();
        try {
            json.put("type",TYPE_TEXT);
            // Produces a body like {"type":"text","text_content":"hi"} for msg "hi".
            json.put("text_content",msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(json.toString(), mAccessToken, TYPE_CHAT,mChannelId,"",new SendCallback(callback));
    }

    /**
     * 各种聊天line消息 image消息 video消息
     * @param msg 消息内容
     * @param type {@link #TYPE_IMAGE} {@link #TYPE_VOICE}描述src字段，{@link #TYPE_VIDEO} {@link #TYPE_LINK}描述url字段 {@link #TYPE_TEXT}描述content字段;
     * @param callback 发送结果回调
     */
    public void sendMsg(String msg, String type, final Callback callback){
        JSONObject json=new JSONObject();
        try {
            // A null or empty type defaults to text, so the body always has a type field.
            if (!TextUtils.isEmpty(type)){
                json.put("type",type);
            }else{
                json.put("type",TYPE_TEXT);
            }
            // The switch tests the same defaulted value, because switching on a null String would
            // throw a NullPointerException.
            switch (TextUtils.isEmpty(type) ? TYPE_TEXT : type){
                // Each content type puts msg under its own key, e.g. ("a.png", image) gives
                // {"type":"image","image_url":"a.png"}.
                case TYPE_IMAGE:
                    json.put("image_url",msg);
                    break;
                case TYPE_LINK:
                    json.put("link_url",msg);
                    break;
                case TYPE_VIDEO:
                    json.put("video_url",msg);
                    break;
                case TYPE_TEXT:
                    json.put("text_content",msg);
                    break;
                case TYPE_VOICE:
                    json.put("voice_url",msg);
                    break;
                // disable_all and permit_all send only the type; any type not listed also falls
                // through with no content field.
                case TYPE_DISABLE_ALL:
                    break;
                // disable and permit carry the target user id in msg, e.g. ("u1", disable) gives
                // {"type":"disable","target_id":"u1"}; these still go out as TYPE_CHAT messages,
                // unlike setChannelMsg.
                case TYPE_DISABLE:
                    json.put("target_id",msg);
                    break;
                case TYPE_PERMIT:
                    json.put("target_id",msg);
                    break;
                case TYPE_PERMIT_ALL:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(json.toString(), mAccessToken, TYPE_CHAT,mChannelId,"",new SendCallback(callback));
    }

    /**
     * 本场次频道状态，禁言，解禁
     * @param type 状态
     * @param target 禁言，解禁对象UserID
     * @param callback 回调结果
     */
    public void setChannelMsg(String type, String target, final Callback callback){
        // Goes through VHIMApi.setChannel, which sends the target only when type is disable or
        // permit.
        VHIMApi.setChannel(mChannelId,type,target,mAccessToken,new SendCallback(callback));
    }

    /**
     * Receives pushes after onMessage has URL-decoded them: Join events arrive at onChannelStatus,
     * everything else except service_document messages at onMessage.
     */
    public interface OnMessageListener {
        void onMessage(String message);
        void onChannelStatus(String message);
    }

    /**
     * 设置连接状态的改变状态回调
     * @param listener 监听回调
     */
    public void setOnConnectChangedListener(PelvadorConnectService.OnConnectStateChangedListener listener){
        mOnConnectChangedListener = listener;
    }

    /**
     * 设置IM服务的消息回调
     * @param messageListener 监听回调
     */
    public void setOnMessageListener(OnMessageListener messageListener) {
        mMessageListener = messageListener;
    }

    /**
     * onSuccess gets the data object of a code 200 response as a JSON string, or {} when data is
     * missing.
     */
    public interface ResultCallback {
        void onSuccess(String result);
        void onFailure(int code, String reason);
    }

    /**
     * Like ResultCallback but for sends, where success carries no data.
     */
    public interface Callback {
        void onSuccess();
        void onFailure(int code, String reason);
    }

    /**
     * 获取数据网络回调
     */
    public class GetCallback implements okhttp3.Callback {
        /**
         * May be null, in which case the response is neither read nor parsed.
         */
        public ResultCallback callback;
        public GetCallback(ResultCallback cb){
            callback = cb;
        }

        @Override
        public void onFailure(Call call, final IOException e) {
            if(callback != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1,"error network,please try later！");
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if(callback != null){
                // The body is read here on OkHttp's thread, and only the resulting string is
                // handed to the main thread.
                final String result = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(!android.text.TextUtils.isEmpty(result)){
                            try {
                                JSONObject object = new JSONObject(result);
                                // A response without a code field reads as 0 and takes the failure
                                // path, e.g. {"msg":"x"} gives onFailure(0, "x").
                                int code = object.optInt("code");
                                JSONObject data = object.optJSONObject("data");
                                if(code == 200) {
                                    // A missing or non-object data still counts as success and
                                    // yields "{}".
                                    callback.onSuccess(data != null ? data.toString() : "{}");
                                }else{
                                    String msg = object.optString("msg");
                                    callback.onFailure(code,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A body that is not a JSON object is reported as code -1, the
                                // same code as a network failure.
                                callback.onFailure(-1,"error data,please try later！");
                            }
                        }else{
                            // An empty body is also reported as code -1.
                            callback.onFailure(-1,"error data,please try later！");
                        }
                    }
                });
            }
        }
    }

    /**
     * 发送结果网络回调
     */
    public class SendCallback implements okhttp3.Callback {
        public Callback callback;
        public SendCallback(Callback cb){
            callback = cb;

        }
        @Override
        public void onFailure(Call call, IOException e) {
            if(callback != null){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(-1,"error network,please try later！");
                    }
                });
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if(callback != null){
                // Same reading and parsing as GetCallback, except that any data field is ignored
                // and success takes no argument.
                final String result = response.body().string();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(!android.text.TextUtils.isEmpty(result)){
                            try {
                                JSONObject object = new JSONObject(result);
                                int code = object.optInt("code");
                                // Only code 200 counts as success; e.g. {"code":400,"msg":"bad"}
                                // gives onFailure(400, "bad").
                                if(code == 200) {
                                    callback.onSuccess();
                                }else{
                                    String msg = object.optString("msg");
                                    callback.onFailure(code,msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(-1,"error data,please try later！");
                            }
                        }else{
                            callback.onFailure(-1,"error data,please try later！");
                        }
                    }
                });
            }
        }
    }

}
