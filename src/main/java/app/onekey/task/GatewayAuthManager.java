/*
 * Builds the one-key login token once the carrier step ends. finishLogin picks status "2" for
 * CUCC, after clearing the SDK cache, or "3" for any other carrier. sendResult then packs stored
 * IDs and the given appid/appKey into JSON, encrypts it and reports the prefixed token, or a 1014
 * failure, through VerifyManager. init must be called before finishLogin, since both paths read
 * context and secretKey from the shared singleton.
 */
package app.onekey.task;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

import app.onekey.core.util.CryptoUtil;
import app.onekey.core.util.ErrorFactory;
import app.onekey.core.util.SdkLogger;
import app.onekey.core.util.SharedPrefs;

public class GatewayAuthManager {


    public static volatile GatewayAuthManager instance;
    public Context context;

    public String secretKey;


    public static GatewayAuthManager getInstance() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // instance, and the second check stops two threads from each creating one.
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new GatewayAuthManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String secretKey) {
        this.context = context;
        this.secretKey = secretKey;
    }

    /**
     * 联通先清除缓存，再按运营商生成登录结果
     */
    public void finishLogin(String carrier, String appid, String appKey, boolean isFinish, long starttime, long timeend) {
        SdkLogger.debug("ProcessShanYanLogger", "_getOneKeyLoginStatus_isFinish=" + isFinish);
        if ("CUCC".equals(carrier)) {
            ToolUtils.clearCache(context);
            sendResult("2", carrier, appid, appKey, isFinish, starttime, timeend);
        } else {
            sendResult("3", carrier, appid, appKey, isFinish, starttime, timeend);
        }
    }

    /**
     * 加密登录参数生成 token 并回调结果
     *
     * @param status   token 前缀中的类型标记
     * @param type     运营商
     * @param appid    tk 字段
     * @param appKey   au 字段
     * @param isFinish 是否关闭授权页
     */
    private void sendResult(String status, String type, String appid, String appKey, boolean isFinish, long starttime, long timeend) {
        // Taken before any work so the success and failure callbacks report the same end time.
        long endTime2 = SystemClock.uptimeMillis();
        try {
            String apId = SharedPrefs.getString(context, "appId", "");
            String accountFlag = SharedPrefs.getString(context, "accountFlag", "");
            JSONObject obj = new JSONObject();
            obj.put("ap", apId);
            obj.put("tk", appid);
            obj.put("au", appKey);
            obj.put("dd", SharedPrefs.getString(context, "DID", ""));
            obj.put("ud", SharedPrefs.getString(context, "uuid", ""));
            obj.put("vs", "2.3.1.4");
            obj.put("tp", "0");
            // The "nlt" flag appears in the payload only for CUCC results.
            if (("2").equals(status)) {
                obj.put("nlt", "1");
            }
            // 前 16 位作密钥，其余作 IV
            String key = CryptoUtil.hashKey(secretKey);
            // If the hash is shorter than 16 characters, substring throws, and the catch block
            // reports a 1014 failure instead of a token.
            String vi = key.substring(16);
            key = key.substring(0, 16);
            String msg = obj.toString();
            msg = new String(Base64.encodeToString(CryptoUtil.encrypt(msg.getBytes("utf-8"), key, vi), 11));
            JSONObject result = new JSONObject();
            String token;
            // With apId "abc", accountFlag "1" and status "2", the token is "A2abc-<cipher>";
            // otherwise it is "A2-<cipher>".
            if (ErrorFactory.isNotEmpty(accountFlag) && "1".equals(accountFlag)) {
                token = "A" + status + apId + "-" + msg;
            } else {
                token = "A" + status + "-" + msg;
            }
            result.put("token", token);
            // The page is closed before the callback fires, so listeners never see a result while
            // the auth page is still open.
            if (isFinish) {
                finishAuthPage();
            }
            String result2 = result.toString();
            // The stored "timeend" is reset to 0 before the result is delivered.
            SharedPrefs.putLong(context, "timeend", (long) 0);
            VerifyManager.getInstance().notifyResult(1000, type, result2, appid, endTime2, starttime, timeend);
        } catch (Exception e) {
            e.printStackTrace();
            // The auth page is closed on failure too, so a failed encryption still leaves the page
            // when isFinish is set.
            if (isFinish) {
                finishAuthPage();
            }
            SdkLogger.error("ExceptionShanYanTask", "getMobileNum--Exception_e=" + e.toString());
            VerifyManager.getInstance().notifyFailure(1014, type, ErrorFactory.buildErrorMessage(1014, e.getClass().getSimpleName(), "getMobileNum--Exception_e=" + e.toString()), 3, "1014", e.getClass().getSimpleName(), endTime2, starttime, timeend);
        }
    }

    private void finishAuthPage() {
        // The field holds a weak reference, so get() can be null after the activity is collected;
        // both checks avoid a null dereference.
        if (ShanYanOneKeyActivity.M != null && ShanYanOneKeyActivity.M.get() != null) {
            ShanYanOneKeyActivity.M.get().finish();
        }
    }
}
