/*
 * Holds process-wide state for a messaging client and binds to a local connection service that
 * carries its messages. init records the app ID, context and user ID, derives a package check hash
 * and an encoded device descriptor, sets up log reporting and, unless disabled, binds the service.
 * The binding callback stores the service and hands it the current init callback. The send,
 * subscribe, hide and user identity methods forward to that service only once isEnable is true;
 * otherwise they log and return false or return early. Static members separately hold a watch-page
 * viewer and build survey URLs.
 */
package com.pelvador.framework;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.framework.connect.PelvadorConnectService;
import com.pelvador.framework.utils.Md5Encode;
import com.pelvador.framework.utils.SignatureUtil;
import com.pelvador.logmanager.L;
import com.pelvador.logmanager.LogInfo;
import com.pelvador.logmanager.LogReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于vhall的api工作的消息系统的抽象层
 * 1.用户身份的唯一标示，以及渲染信息：{@link #mUserId},{@link #mUserInfo}
 * 2.和vhall服务保持长链接,收发消息
 * 3.连接状态{@link #initCallback}可以通过{@link #setInitCallback(InitCallback)}确定
 */
public final class PelvadorSDK {

    public static PelvadorSDK mInstance;
    public static final String TAG = "PelvadorSDK";

    /**
     * Filled by getAtom in this order: version, brand text, a platform code, user ID, an
     * always-empty cn field, and the device ID.
     */
    public static final String atomFormat = "cv=%s&dt=%s&pf=%s&uid=%s&cn=%s&imei=%s";

    public String APP_ID = "";
    public String packageCheck = "";
    public String mVersion = "v2.0.0";
    public String mUserId = "";
    public String mUserInfo = "";
    public String mAtom = "";
    public String mIMEI = "";
    /**
     * Default API base; the four-argument init replaces it only when given a non-empty host.
     */
    public String mAPIHost = "https://api.vhallyun.com/sdk/";
    public String mDocHost = "";
    public String mLogHost = "";
    public Context mContext;
    public String packageName;
    public String signature;
    /**
     * JSON array text of allowed file extensions, kept as a string and not parsed here.
     */
    public String documentExt = "[\"txt\",\"doc\",\"docx\",\"xls\",\"xlsx\",\"ppt\",\"pptx\",\"pdf\",\"gif\",\"jpeg\",\"jpg\",\"png\",\"bmp\"]";
    /**
     * Size limit in bytes: 52428800 is 50 × 1024 × 1024, i.e. 50 MiB.
     */
    public int documentMaxSize = 52428800;
    public PelvadorConnectService mService = null;
    public BaseConnection mConnection = null;
    /**
     * Read only inside init, so setStartService must run before init to have any effect.
     */
    public boolean startService =true;//是否开启后台服务，默认true


    public boolean hide = false;

    /**
     * Joins Build brand and manufacturer with two spaces, refreshes mIMEI as a side effect, and
     * Base64-encodes the formatted text without line breaks. With version "v2.0.0" and user "42"
     * the text before encoding is "cv=v2.0.0&dt=<brand>  <maker>&pf=5&uid=42&cn=&imei=<id>". It
     * reads mContext and mUserId, so init sets both first.
     */
    private String getAtom() {
        String brand = Build.BRAND + "  " + Build.MANUFACTURER;

        mIMEI = getIMEI(mContext);
        String atom = String.format(atomFormat, mVersion, brand, 5, this.mUserId, "", this.mIMEI);
        L.i(TAG, "atom:" + atom);
        return Base64.encodeToString(atom.getBytes(), Base64.NO_WRAP);
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure(String err);
    }

    public class PushConfig {
        public String stand;
        public int fps;
        public int bitrate;
        public int width;
        public int height;
    }

    /**
     * @return 全局的连接服务是否已经成功初始化
     */
    public boolean isEnable() {
        // True only after onServiceConnected has stored the service and that service reports
        // itself initialised.
        return mService != null && mService.isInited();
    }

    public InitCallback initCallback;

    /**
     * Keeps the callback so a later binding can pass it on, and pushes it at once if already
     * bound; a null argument replaces the stored callback too.
     */
    public void setInitCallback(InitCallback callback) {
        initCallback = callback;
        if (mService != null)
            mService.setInitCallback(initCallback);
    }

    /**
     * Creates the single instance on the first call; later calls return that same object.
     */
    public static PelvadorSDK getInstance() {
        if (mInstance == null) {
            mInstance = new PelvadorSDK();
        }
        return mInstance;
    }

    /**
     * Uses the values from setPackageCheck when present, otherwise reads them from the context. It
     * hashes "APP_ID|signature|packageName" with MD5 and keeps the first 16 characters; if hashing
     * throws, it returns the unhashed joined text instead.
     */
    private String getPackageCheck() {
        if (packageName == null) {
            packageName = SignatureUtil.getPackageName(mContext);
        }
        if (signature == null) {
            signature = SignatureUtil.getSignatureSHA1(mContext);

        }
        String packageSignature = APP_ID + "|" + signature + "|" + packageName;
        try {
            return Md5Encode.getMD5(packageSignature).subSequence(0, 16).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return packageSignature;
        }
    }

    /**
     * The callback is stored after init has started binding, so it is not pushed to the service
     * directly; it reaches the service when onServiceConnected reads initCallback.
     */
    public void init(Context context, String appID, String third_user_id, InitCallback callback) {
        init(context, appID, third_user_id);
        this.initCallback = callback;
    }

    /**
     * vhall对外暴露的工具方法
     *
     * <p> 签名默认由{@link com.pelvador.framework.utils.SignatureUtil#getSignatureSHA1(Context)}获取
     *
     * @param context       上下文
     * @param appID         从vhall获取到的
     * @param third_user_id 用户名下唯一ID
     * @param apiHost       api域名，为空时使用默认域名
     */
    public void init(Context context, String appID, String third_user_id, String apiHost) {
        if (!TextUtils.isEmpty(apiHost))
            mAPIHost = "https://" + apiHost + "/sdk/";
        init(context, appID, third_user_id);
    }

    /**
     * Order matters: APP_ID and the context must be set before getPackageCheck, and mUserId before
     * getAtom, which embeds it. An empty user ID is replaced by the current time in milliseconds
     * as text.
     */
    public void init(Context context, String appID, String third_user_id) {
        APP_ID = appID;
        mContext = context;
        mUserId = TextUtils.isEmpty(third_user_id) ? String.valueOf(System.currentTimeMillis()) : third_user_id;
        packageCheck = getPackageCheck();
        mAtom = getAtom();
        LogReporter.getInstance().init(mContext, null, mVersion, 1, APP_ID, mUserId);
        // Default business fields; setBiz can overwrite them later.
        LogInfo.getInstance().setBiz("01", "11", "des01", "des02");
        if (startService)
            startService();
    }

    @SuppressLint("MissingPermission")
    private String getIMEI(Context context) {
        String imei = "";
        try {
            // Any exception, such as a SecurityException when the phone-state permission is
            // missing, is caught and leaves the ID as an empty string.
            imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }

    /**
     * Unbinds only when startService created a connection.
     */
    public void destory() {
        if (mConnection != null)
            mContext.unbindService(mConnection);
        L.i(TAG, "SDK destory！");
    }


    public String getAPP_ID() {
        return APP_ID;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getmUserId() {
        return mUserId;
    }

    public String getmUserInfo() {
        return mUserInfo;
    }

    /**
     * Returns true only if some running-process entry has this pid and a name equal to the package
     * name, ignoring case. A secondary process named "package:suffix" fails the match, so it never
     * binds.
     */
    private boolean isAppProcess() {

        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid && appProcess.processName.equalsIgnoreCase(mContext.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inner class, so a completed binding writes the outer instance's mService.
     */
    public class BaseConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            PelvadorConnectService.ConnectBinder binder = (PelvadorConnectService.ConnectBinder) service;
            mService = binder.getService();
            // Passes whatever initCallback holds when the binding completes, so a callback set
            // before the connection still arrives.
            mService.setInitCallback(initCallback);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    }

    private void startService() {
        // Binding happens only from the main app process.
        if (!isAppProcess()) return;
        Intent intent = new Intent(mContext, PelvadorConnectService.class);
        intent.putExtra("third_party_user_id", mUserId);
        intent.putExtra("userInfo", mUserInfo);
        // The extras carry the user ID, user info and hide flag as they stand at bind time; later
        // changes go through the setters.
        intent.putExtra("hint", hide);
        mConnection = new BaseConnection();
        mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 通知连接服务通道
     *
     * @param msg 消息主体
     */
    public boolean sendMsg(String msg) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.disPatchMsg(msg);
        return true;
    }

    /**
     * 上层业务订阅消息方法
     */
    public boolean join(IVHService iService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.join(iService);
        return true;
    }

    /**
     * 离开消息服务
     */
    public boolean leave(IVHService iService) {
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        mService.leave(iService);
        return true;
    }

    /**
     * 设置hide状态，并同步给连接服务
     *
     * @param hide hide状态
     */
    public void setHide(boolean hide) {
        // Stored before the check, so a value set while unbound is sent in the bind intent by a
        // later startService.
        this.hide = hide;
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return;
        }
        mService.setHide(hide);
    }

    /**
     * 设置全局唯一的第三方用户ID，用户登录身份标识
     */
    public boolean setUserId(String ID) {
        return setUserId(ID, null);
    }

    /**
     * 设定当前用户全局的的用户信息，并根据user_id进行用户身份重建
     */
    public boolean setUserInfo(String userInfo) {
        return setUserInfo(userInfo, null);
    }

    /**
     * 更新全局的用户信息，{@link #mUserInfo}
     */
    public boolean updateUserInfo(String userInfo) {
        return updateUserInfo(userInfo, null);
    }

    /**
     * 更新全局的唯一的标示ID，用户登录身份标识
     */
    public boolean setUserId(String userId, InitCallback callback) {
        // The log reporter is updated and an event recorded before any validation, so even an
        // empty or rejected ID is reported. The callback is replaced even when false is returned.
        LogReporter.getInstance().setUserid(userId);
        LogReporter.getInstance().onCollection("2008", null);
        setInitCallback(callback);
        if (TextUtils.isEmpty(userId)) return false;
        if (!isEnable()) {
            L.e(TAG, "SDK初始化失败，消息服务将不可用！");
            return false;
        }
        this.mUserId = userId;
        mService.setUserId(this.mUserId);
        return true;
    }

    /**
     * 设定当前用户全局的的用户信息，并根据user_id进行用户身份重建
     */
    public boolean setUserInfo(String userInfo, InitCallback callback) {
        // Stored before parsing, so invalid JSON or a false return still leaves mUserInfo changed.
        // Given {"third_party_user_id":"42"}, a current ID of "42" leads to updateUserInfo on the
        // service, while a current ID of "7" switches to "42" and calls setUserInfo.
        this.mUserInfo = userInfo;
        setInitCallback(callback);
        try {
            JSONObject json = new JSONObject(mUserInfo);
            String id = json.optString("third_party_user_id");
            // optString yields an empty string when the key is absent, so a missing ID returns
            // false.
            if (TextUtils.isEmpty(id)) return false;

            if (!isEnable()) {
                L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                return false;
            }
            // 如果ID一致则为更新
            if (mUserId.equals(id)) {
                mService.updateUserInfo(userInfo);
            }
            // ID不一致时按新用户重新设置
            else {
                mUserId = id;
                LogReporter.getInstance().setUserid(id);
                LogReporter.getInstance().onCollection("2008", null);
                mService.setUserInfo(userInfo);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新全局的用户信息
     */
    public boolean updateUserInfo(String userInfo, InitCallback callback) {
        // Unlike setUserInfo, mUserInfo changes only when the ID matches; a different ID or bad
        // JSON returns false and leaves the state untouched.
        setInitCallback(callback);
        try {
            JSONObject json = new JSONObject(userInfo);
            String id = json.optString("third_party_user_id");
            if (mUserId.equals(id)) {
                this.mUserInfo = userInfo;
                if (!isEnable()) {
                    L.e(TAG, "SDK初始化失败，消息服务将不可用！");
                    return false;
                }
                mService.updateUserInfo(this.mUserInfo);//只允许更新渲染信息
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 设置日志级别
     */
    public void setLogLevel(L.LogLevel level) {
        // Goes through the static L, so the level applies process-wide.
        L.setLogLevel(level);
    }

    public void setBiz(String biz_id, String sub_biz_id, String visitor_biz, String visitor_biz_id) {
        LogInfo.getInstance().setBiz(biz_id, sub_biz_id, visitor_biz, visitor_biz_id);
    }

    /**
     * Must be called before init; getPackageCheck reads from the context only when these fields
     * are null.
     */
    public void setPackageCheck(String packageName, String sha1) {
        this.packageName = packageName;
        signature = sha1;
    }

    public void setStartService(boolean startService) {
        this.startService = startService;
    }

    /** The viewer of the watch page, set by {@link #initWatch}. */
    public static UserInfo user;
    public static String surveyHost = "https://survey.vhallyun.com/";

    public static class UserInfo {
        public String user_id;
        public String nick_name;
        public String avatar;
    }

    /**
     * True only when a viewer with a non-empty user_id has been set.
     */
    public static boolean isLogin() {
        return user != null && !TextUtils.isEmpty(user.user_id);
    }

    /** Sets the viewer and loads the webinar to watch; its chat room comes back in the webinar info. */
    public static void initWatch(String webinarId, String customId, String nickName, String key, int role,
                                 com.pelvador.business.data.source.WebinarInfoDataSource.LoadWebinarInfoCallback callback) {
        // An empty customId leaves any earlier viewer in place; avatar is never set here.
        if (!TextUtils.isEmpty(customId)) {
            user = new UserInfo();
            user.user_id = customId;
            user.nick_name = nickName;
        }
        // The request is sent whether or not a viewer was set.
        com.pelvador.business.data.WebinarInfoRemoteDataSource.getInstance().getWatchWebinarInfo(webinarId, customId, key, callback);
    }

    public static String getSurveyUrl(String surveyId, String webinarId, String userId) {
        // && binds tighter than ?:, so the viewer's ID is used only when userId is empty and a
        // viewer is logged in. For survey "s1", webinar "w1", userId "" and viewer "42", the
        // result is surveyHost + "s1?webinar_id=w1&user_id=42".
        return surveyHost + surveyId + "?webinar_id=" + webinarId + "&user_id=" + (TextUtils.isEmpty(userId) && isLogin() ? user.user_id : userId);
    }
}
