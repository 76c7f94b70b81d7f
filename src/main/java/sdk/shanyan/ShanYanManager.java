/*
 * Exposes one shared object whose methods each forward to the OneKeyLoginManager singleton or
 * write flags in SdkGlobals, so callers set up and drive the login flow from one place. The
 * timeout, security and debug setters write static fields shared by every caller. The login, UI
 * and callback methods pass their arguments straight through. preLogin and requestLogin both start
 * the manager through init, and isReady returns the manager's isPreInitSuccess result.
 */
package sdk.shanyan;

import android.content.Context;

import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.module.manager.SDKManager;

import onekey.listener.AuthCallback;
import onekey.listener.ConfigCallback;
import onekey.listener.EventCallback;
import onekey.listener.LogListener;
import onekey.listener.LoginCallback;
import onekey.listener.ResultCallback;
import onekey.listener.StatusCallback;
import onekey.core.OneKeyLoginManager;
import app.onekey.task.UiConfig;
import app.onekey.core.util.SdkLogger;
import onekey.util.SdkUtils;

public class ShanYanManager {

    /**
     * volatile so that an instance created inside the synchronized block is fully visible to
     * threads taking the unsynchronized first null check.
     */
    public volatile static ShanYanManager instance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer one from creating two instances.
     */
    public static ShanYanManager getInstance() {
        if (instance == null) {
            synchronized (ShanYanManager.class) {
                if (instance == null) {
                    instance = new ShanYanManager();
                }
            }
        }
        return instance;
    }

    public String getOperatorInfo(Context context) {
        return SdkUtils.getOperatorInfo(context);
    }

    public void release() {
        OneKeyLoginManager.getInstance().quitAuthPage();
    }

    public void setRequestTimeout(int requestTimeout) {
        SdkGlobals.requestTimeout = requestTimeout;
    }

    /**
     * Same init call as requestLogin except for the leading argument 0; the application context is
     * passed rather than the given context.
     */
    public void preLogin(Context context, String appId, AuthCallback authCallback) {
        OneKeyLoginManager.getInstance().init(0, context.getApplicationContext(), appId, authCallback);
    }

    /**
     * Differs from preLogin only in passing 1 as the first init argument.
     */
    public void requestLogin(Context context, String appId, AuthCallback authCallback) {
        OneKeyLoginManager.getInstance().init(1, context.getApplicationContext(), appId, authCallback);
    }

    public boolean isReady() {
        return OneKeyLoginManager.getInstance().isPreInitSuccess();
    }

    public void setSecurityEnabled(boolean securityEnabled) {
        SdkGlobals.securityEnabled = securityEnabled;
    }

    /**
     * Writes the same flag to SdkGlobals and to both SDK helper classes, so all three carry the
     * same setting.
     */
    public void setDebugMode(boolean openDebug) {
        SdkGlobals.debugMode = openDebug;
        SDKManager.setDebug(openDebug);
        AuthnHelper.setDebugMode(openDebug);
    }

    @Deprecated
    public void setOnClickPrivacyListener(ConfigCallback configCallback) {
        OneKeyLoginManager.getInstance().setConfigCallback(configCallback);
    }

    public void setAuthListener(LogListener logListener) {
        OneKeyLoginManager.getInstance().setListener(logListener);
    }

    public void setUiConfig(UiConfig uiConfig) {
        // Fills only the third slot of setUiConfigs and passes null for the first two.
        OneKeyLoginManager.getInstance().setUiConfigs(null, null, uiConfig);
    }

    /**
     * Does nothing when the portrait config is null. Otherwise the window config fills the second
     * slot only when it is non-null, and the third slot is always null.
     */
    public void openPortraitPage(UiConfig shanPortraitYanUIConfig, UiConfig shanWindowYanUIConfig) {

        if (shanPortraitYanUIConfig == null) {
            SdkLogger.log("UIShanYanTask", "shanPortraitYanUIConfig is not found");
            return;
        }

        if (shanWindowYanUIConfig != null && shanPortraitYanUIConfig != null) {
            OneKeyLoginManager.getInstance().setUiConfigs(shanPortraitYanUIConfig, shanWindowYanUIConfig, null);
        } else {
            OneKeyLoginManager.getInstance().setUiConfigs(shanPortraitYanUIConfig, null, null);
        }
    }

    /**
     * The AutoClose value is passed straight to setContainerVisible.
     */
    public void setAutoClose(boolean AutoClose) {
        OneKeyLoginManager.getInstance().setContainerVisible(AutoClose);
    }

    public void setCallback(ResultCallback resultCallback) {
        OneKeyLoginManager.getInstance().setPreCallback(resultCallback);
    }

    /**
     * Only resets the manager's callbacks; the call to the manager's quitAuthPage is made by
     * release.
     */
    public void quitAuthPage() {
        OneKeyLoginManager.getInstance().resetCallbacks();
    }

    public void setEnabled(boolean enabled) {
        OneKeyLoginManager.getInstance().setCheckBoxChecked(enabled);
    }

    public void openLoginPage(EventCallback eventCallback) {
        OneKeyLoginManager.getInstance().setEventCallback(eventCallback);
    }

    public void requestAuth(boolean isReq, LoginCallback callback, StatusCallback statusCallback) {
        OneKeyLoginManager.getInstance().configureUi(isReq, callback, statusCallback);
    }

    /**
     * Calls clearCallbacks, not the resetCallbacks used by quitAuthPage.
     */
    public void destroy() {
        OneKeyLoginManager.getInstance().clearCallbacks();
    }
}
