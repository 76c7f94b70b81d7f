/*
 * Extends LivePusher so a stream can be started from just a room id and access token. start checks
 * the inputs and current state, then disPatchURL fetches publish info, builds the push URL from
 * the response and calls the inherited start with it. Results are handled on mDispatcher: on
 * success it sets the log data and reports to LogReporter, and on failure it raises sendError. The
 * room id and token saved on success are reused by changeState and pause to broadcast stream start
 * and stop messages to the room. Until a dispatch has succeeded, those messages use a null room id
 * and token.
 */
package com.pelvador.lss.push;

import android.text.TextUtils;

import com.pelvador.framework.VHAPI;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;
import com.pelvador.lss.VHLssApi;
import com.pelvador.business.common.Constants;
import com.pelvador.push.IVHCapture;
import com.pelvador.push.LivePusher;
import com.pelvador.push.VHLivePushConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VHLivePusher extends LivePusher {

    public static final String TAG = "VHLivePusher";
    public String mAccessToken;

    /**
     * Guards against overlapping dispatch requests; it is set before the request and cleared in
     * both callback paths.
     */
    public boolean dispatching = false;
    public String mRoomId;
    public String mURL;


    public VHLivePusher(IVHCapture vCapture, IVHCapture aCapture, VHLivePushConfig mConfig) {
        super(vCapture, aCapture, mConfig);
    }

    /**
     * Holds the push parameters parsed from the publish_server part of the response; the private
     * constructor limits creation to VHLivePusher's own code.
     */
    public class DispatchParam {
        public List<String> urls; //domain
        public String token = "";
        public String mixer = "";
        public String accesstoken = "";
        public String vhost = "";
        public String roomId;

        private DispatchParam() {}

        public String getURL() {

            // Uses only the first domain, so an empty list throws. Each parameter is joined with
            // "?" and the room id is appended as a final path segment. For example, domain D,
            // vhost V, token T, room R, mixer M and access token A give
            // D?vhost=V?token=T?webinar_id=R?ismix=0?mixserver=M?accesstoken=A/R.
            return urls.get(0) + "?vhost=" + vhost +
                    "?token=" + token +
                    "?webinar_id=" + roomId +
                    "?ismix=0" +
                    "?mixserver=" + mixer +
                    "?accesstoken=" + accesstoken +
                    "/" + roomId;

        }
    }
    private void disPatchURL(final String roomId, final String accessToken) {

        // A second call while a request is in flight returns without sending, notifying or
        // changing state.
        if (dispatching) {
            return;
        }
        dispatching = true;
        // Listeners are notified and the state moves to BUFFER before the request goes out.
        sendEvent(-257,"");
        changeState(Constants.State.BUFFER);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e(TAG, e.getMessage());
                dispatching = false;
                LogReporter.getInstance().setErr("-1");
                LogReporter.getInstance().onCollection("2002",false,null);
                // OkHttp runs callbacks on its own background thread, so the error is handed to
                // mDispatcher for delivery.
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {
                        sendError(1,-1,"error network,please try later！");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                dispatching = false;
                // The body is read here on the callback thread, so only the resulting string is
                // passed on to mDispatcher for parsing.
                final String content = response.body().string();
                mDispatcher.post(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            JSONObject object =new JSONObject(content);

                            String msg = object.optString("msg");
                            int code =object.optInt("code");

                            // Only code 200 counts as success; any other code reports "code:msg"
                            // to LogReporter and passes msg to sendError.
                            if(code==200){
                                //success
                                    JSONObject dataObject = object.optJSONObject("data");
                                    JSONObject domain_info = dataObject.optJSONObject("publish_server");
                                    JSONObject log_info = dataObject.optJSONObject("log_info");

                                    DispatchParam param = new DispatchParam();
                                    JSONArray domains = domain_info.optJSONArray("publish_domainname");
                                    List<String> list = new ArrayList<String>();
                                    for(int i=0;i<domains.length();i++){
                                        list.add(domains.optString(i));
                                    }
                                    param.urls = list ;
                                    JSONObject publish_args = domain_info.optJSONObject("publish_args");
                                    param.accesstoken = publish_args.optString("accesstoken");
                                    param.token = publish_args.optString("token");
                                    param.mixer = publish_args.optString("mixer");
                                    param.vhost = publish_args.optString("vhost");
                                    param.roomId = roomId;
                                    // The room id and token are stored only after a successful
                                    // dispatch, for later use in the start and stop broadcasts.
                                    mRoomId = roomId;
                                    mAccessToken = accessToken;
                                    mURL = param.getURL();

                                    LogInfo.getInstance().roomId = mRoomId;
                                    if(log_info!=null){
                                        LogInfo.getInstance().initBaseData(log_info);
                                    }
                                    // setLogParam receives LogInfo's string after roomId and any
                                    // server log_info have been applied, and before the push
                                    // begins.
                                    setLogParam(LogInfo.getInstance().toString());

                                    VHLivePusher.this.start(mURL);
                                LogReporter.getInstance().onCollection("2002",null);
                            }else {

                                LogReporter.getInstance().setErr(code+":"+msg);
                                LogReporter.getInstance().onCollection("2002",false,null);
                                sendError(1,-1,msg);
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            sendError(1,-1,"初始化视频信息失败！");
                            LogReporter.getInstance().setErr("-2");
                            LogReporter.getInstance().onCollection("2002",false,null);
                        }

                    }
                });

            }
        };
        VHLssApi.getPublishInfo(roomId, accessToken, callback);
    }

    @Override
    public void changeState(Constants.State state) {
        super.changeState(state);
        // Only START triggers a broadcast; every other state just updates the base class.
        switch (state) {
            case START:
                JSONObject object = new JSONObject();
                try {
                    object.put("type", VHLssApi.TYPE_STREAM_START);
                    object.put("room", mRoomId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sends a live_start message to the room channel with the stored token; both
                // trailing arguments are null.
                VHAPI.sendMsg(object.toString(),mAccessToken,VHLssApi.TYPE_ROOM, mRoomId, null, null);
                break;
        }
    }

    @Override
    public void pause() {
        // After the base pause, a live_over message is sent to the room, the same type that marks
        // a stopped stream.
        super.pause();
        JSONObject object = new JSONObject();
        try {
            object.put("type", VHLssApi.TYPE_STREAM_STOP);
            object.put("room", mRoomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VHAPI.sendMsg(object.toString(),mAccessToken,VHLssApi.TYPE_ROOM, mRoomId, null, null);
    }

    // 从服务器获取推流地址
    public void start(String roomId, String accessToken) {

        // An empty room id or token returns silently, with no error callback.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        // Only IDLE and STOP begin a dispatch; START and END just log, and any other state, such
        // as BUFFER, does nothing.
        switch (getState()) {
            case IDLE:
            case STOP:
                disPatchURL(roomId, accessToken);
                break;
            case START:
                L.w(TAG, "livepusher already started");
                break;
            case END:
                L.e(TAG, "status error:audioCapture already released");
                break;
        }


    }


}
