/*
 * Coordinates a one-key phone-number login flow from a lazily created singleton. It registers
 * listeners on the init, pre-init, verify and network-task managers, then runs their work on one
 * single-thread executor. Init leads on to pre-init, which fetches a phone-number token, and from
 * there to the auth page and login, or to network verification. Each listener callback reports
 * metrics through ReportManager and posts results to client callbacks on the UI thread, and most
 * of those callbacks are cleared after firing. Threads share state through SdkGlobals: initState
 * (0, 1 or 2), initRunning, phoneInfoRunning and pending flags that record which request waited
 * for init.
 */
package onekey.core;

import android.Manifest;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.TraceLogger;

import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import onekey.SdkGlobals;
import onekey.listener.AuthCallback;
import onekey.listener.ConfigCallback;
import onekey.listener.EventCallback;
import onekey.listener.LogCallback;
import onekey.listener.LogListener;
import onekey.listener.LoginCallback;
import onekey.listener.ResultCallback;
import onekey.listener.StatusCallback;
import onekey.manager.AppInfoUtil;
import app.onekey.task.GatewayAuthManager;
import onekey.manager.InitManager;
import onekey.manager.NetworkSwitchManager;
import onekey.manager.NetworkTaskManager;
import onekey.manager.PageManager;
import onekey.manager.PreInitManager;
import onekey.manager.ReportManager;
import app.onekey.task.UiConfig;
import onekey.manager.UiConfigManager;
import onekey.manager.VerifyManager;
import app.onekey.core.util.ErrorFactory;
import onekey.util.MetricsTracker;
import app.onekey.core.util.SdkLogger;
import onekey.util.SdkUtils;
import app.onekey.core.util.SharedPrefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OneKeyLoginManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile OneKeyLoginManager instance;

    /**
     * Set by init and read by nearly every callback; most public methods check it with
     * SdkUtils.isContextValid before doing work.
     */
    public Context context;

    public AuthnHelper authHelper;

    public ViewGroup containerView;

    public Button loginButton;

    public CheckBox checkBox;

    /**
     * Single-thread executor created once by init; it runs the init and phone-info tasks one at a
     * time, and fetchPhoneInfo refuses to queue work while it is null.
     */
    public ExecutorService executor;

    /**
     * Set by configureUi and passed on to VerifyManager.startAuth and
     * GatewayAuthManager.authenticate when pre-init succeeds.
     */
    public boolean isCustomUi = false;

    public UiConfig shanUiConfig = null;

    public UiConfig portraitUiConfig = null;

    public UiConfig landscapeUiConfig = null;

    public LogListener listener;

    public LoginCallback loginCallback;

    public StatusCallback statusCallback;

    /**
     * Epoch milliseconds as a string. It is set when a network task starts and replaced with
     * SdkGlobals.verifyStartTime when the task reports, so the report carries the verify start
     * time.
     */
    public String loginStartTime = "0";

    /**
     * Epoch milliseconds captured when a network switch starts; sent as the timestamp in both
     * switch reports.
     */
    public String switchStartTime = "0";

    public EventCallback eventCallback;

    public AuthCallback authCallback;

    /**
     * In this file it is only ever cleared, by resetCallbacks.
     */
    public AuthCallback fallbackCallback;

    /**
     * Receives phone-info (pre-check) results through dispatchResult; setting it through
     * setPreCallback also starts a phone-info fetch.
     */
    public ResultCallback preCallback;

    /**
     * Double-checked locking: the unsynchronized first check avoids locking once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static OneKeyLoginManager getInstance() {
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Listeners are registered before any manager is initialised, so they are in place before
     * runInitTask starts work. authHelper is obtained before the pre-init, verify and network-task
     * managers because each takes it as an argument. PageManager is initialised on the UI thread,
     * and init returns without waiting for it.
     */
    private void initModules(final Context context, String appId) {
        registerInitCallbacks();
        registerPreInitCallbacks();
        registerLoginCallbacks();
        registerVerifyCallbacks();
        authHelper = AuthnHelper.getInstance(context);
        InitManager.getInstance().init(context, appId);
        PreInitManager.getInstance().init(context, authHelper);
        VerifyManager.getInstance().init(context, authHelper, appId);
        NetworkTaskManager.getInstance().init(context, authHelper, appId);
        GatewayAuthManager.getInstance().init(context, appId);
        ReportManager.getInstance().init(context, appId);
        SdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PageManager.getInstance().init(context);
            }
        });
    }

    /**
     * Each init outcome carries a processName telling which request triggered init: 2 for phone
     * info, 3 for login auth, 11 for verification; other values fall to the default branch.
     */
    private void registerInitCallbacks() {
        InitManager.getInstance().setListener(new InitManager.InitListener() {
            public String startTime = String.valueOf(System.currentTimeMillis());

            @Override
            public void onStart(int processName) {
                // State 1 means initializing; while it holds, fetchPhoneInfo only records a
                // pending flag instead of starting work.
                SdkGlobals.initState.set(1);
            }

            @Override
            public void onFailure(int code, int processName, String result, final String time, String carrierInfo, long taskStartTime, long taskRunningTime) {
                String realName = SdkUtils.getOperatorType(context);
                SdkGlobals.initState.set(0);
                switch (processName) {
                    case 2:
                        // Clears the in-flight guard so a later fetchPhoneInfo call is not
                        // dropped.
                        SdkGlobals.phoneInfoRunning.set(false);
                        dispatchResult(code, realName, processName, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, true);
                        // getAndSet consumes the pending-login flag so the queued login gets
                        // exactly one failure result.
                        if (SdkGlobals.pendingLoginAuth.getAndSet(false)) {
                            reportResult(code, realName, 3, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, false);
                        }
                        break;
                    case 11:
                        // Token duration is measured on the uptime clock from
                        // SdkGlobals.verifyStartUptime, so wall-clock changes do not affect it.
                        long getTokenDuration = SystemClock.uptimeMillis() - SdkGlobals.verifyStartUptime;
                        sendEvent(code, result);
                        ReportManager.getInstance().report(code, realName, processName, "1", "0", result, String.valueOf(taskRunningTime), getTokenDuration, getTokenDuration, time, carrierInfo, true, false);
                        break;
                    case 3:
                        SdkGlobals.pendingLoginAuth.set(false);
                        SdkGlobals.phoneInfoRunning.set(false);
                        reportResult(code, realName, processName, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, false);
                        break;
                    // Notifies authCallback, then hands the failure to whichever request queued
                    // while init ran. Login is checked first, then phone info, then verify, and
                    // only the first flag found set is consumed. With none pending, the failure is
                    // just reported.
                    default:
                        sendAuthResult(code, result);
                        if (SdkGlobals.pendingLoginAuth.getAndSet(false)) {
                            reportResult(code, realName, 3, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, false);
                        } else if (SdkGlobals.pendingPhoneInfo.getAndSet(false)) {
                            SdkGlobals.phoneInfoRunning.set(false);
                            dispatchResult(code, realName, 2, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, true);
                        } else if (SdkGlobals.pendingVerify.getAndSet(false)) {
                            long getTokenDurationIfNeeded = SystemClock.uptimeMillis() - SdkGlobals.verifyStartTime;
                            sendEvent(code, result);
                            ReportManager.getInstance().report(code, realName, 11, "1", "0", result, String.valueOf(taskRunningTime), getTokenDurationIfNeeded, getTokenDurationIfNeeded, time, carrierInfo, true, false);
                        } else {
                            ReportManager.getInstance().report(code, realName, processName, "1", "0", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, time, carrierInfo, true, true);
                        }
                        break;
                }
                // Cleared last so that runInitTask can start a new init once this failure is fully
                // handled.
                SdkGlobals.initRunning.set(false);
                SdkLogger.info("ProcessShanYanLogger", "InitFailEnd--code=" + code + "_processName==" + processName + "_result==" + result);
            }

            @Override
            public void onSuccess(int code, int processName, String result, String carrierInfo, boolean noSim, long taskStartTime, long taskRunningTime) {
                // Both values default to an empty string when not stored; CtAuth is initialised
                // with them on every successful init.
                String appId = SharedPrefs.get(context, "ctccAppid", "");
                String appkey = SharedPrefs.get(context, "ctccAppkey", "");
                try {
                    if (SdkGlobals.debug) {
                        // In debug mode a TraceLogger forwards CtAuth's debug, info and warn
                        // traces to SdkLogger; otherwise no logger is passed.
                        CtAuth.getInstance().init(context, appId, appkey, new TraceLogger() {
                            @Override
                            public void debug(String s, String s1) {
                                SdkLogger.info("TraceShanYanLogger", "debug--S==" + s + "_S1==" + s1);
                            }

                            @Override
                            public void info(String s, String s1) {
                                SdkLogger.info("TraceShanYanLogger", "info--S==" + s + "_S1==" + s1);
                            }

                            @Override
                            public void warn(String s, String s1, Throwable throwable) {
                                SdkLogger.info("TraceShanYanLogger", "warn--S==" + s + "_S1==" + s1 + "_Throwable==" + throwable);
                            }
                        });
                    } else {
                        CtAuth.getInstance().init(context, appId, appkey, null);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // State 2 means initialized; from now on fetchPhoneInfo goes straight to
                // PreInitManager.
                SdkGlobals.initState.set(2);
                // For -1 only authCallback is notified; the early return skips the initRunning
                // reset and the end log at the bottom of this method.
                if (-1 == processName) {
                    sendAuthResult(code, result);
                    return;
                } else {
                    String realName = SdkUtils.getOperatorType(context);
                    switch (processName) {
                        case 2:
                            // Init was triggered by a phone-info request, so pre-init starts
                            // immediately with fresh uptime and wall-clock start times.
                            PreInitManager.getInstance().start(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            ReportManager.getInstance().report(code, realName, processName, "1", "1", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, String.valueOf(code), carrierInfo, true, noSim);
                            break;
                        case 11:
                            long getTokenDuration = SystemClock.uptimeMillis() - SdkGlobals.verifyStartUptime;
                            // Init was triggered by verification, so the network task starts now
                            // on the shared executor.
                            NetworkTaskManager.getInstance().start(executor);
                            ReportManager.getInstance().report(code, realName, processName, "1", "1", result, String.valueOf(taskRunningTime), getTokenDuration, getTokenDuration, String.valueOf(code), carrierInfo, true, noSim);
                            break;
                        case 3:
                            PreInitManager.getInstance().start(3, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            ReportManager.getInstance().report(code, realName, processName, "1", "1", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, String.valueOf(code), carrierInfo, true, noSim);
                            break;
                        // The init was not tied to one request, so any request that queued during
                        // init is resumed, checking login, phone info and verify in that order.
                        // The login flag is only read here, not cleared; the pre-init listener
                        // clears it when it handles the result.
                        default:
                            sendAuthResult(code, result);
                            if (SdkGlobals.pendingLoginAuth.get()) {
                                PreInitManager.getInstance().start(3, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            } else if (SdkGlobals.pendingPhoneInfo.getAndSet(false)) {
                                PreInitManager.getInstance().start(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            } else if (SdkGlobals.pendingVerify.getAndSet(false)) {
                                NetworkTaskManager.getInstance().start(executor);
                            }
                            ReportManager.getInstance().report(code, realName, processName, "1", "1", result, String.valueOf(taskRunningTime), taskStartTime, taskStartTime, String.valueOf(code), carrierInfo, true, noSim);
                            break;
                    }
                }
                SdkGlobals.initRunning.set(false);
                SdkLogger.info("ProcessShanYanLogger", "InitSuccessEnd--code=" + code + "_processName==" + processName + "_result==" + result);
            }
        });
    }

    private void registerPreInitCallbacks() {
        PreInitManager.getInstance().setListener(new PreInitManager.PreInitListener() {
            @Override
            public void onFailure(int code, String carrier, String result, int taskType, String gwAuth, String persistedAccessCode, long persistedAccessCodeExpire, long taskStartTime, long currentTime, boolean usesCachedAccessCode) {
                // Marks pre-init as failed for isPreInitSuccess and releases the phone-info guard
                // so a new fetch can run.
                SharedPrefs.put(context, "preInitStatus", false);
                SdkGlobals.phoneInfoRunning.set(false);
                long elapsed = SystemClock.uptimeMillis() - taskStartTime;
                // failCount defaults to 3, so timeend becomes now + 3000 ms. It is not written
                // when the access code is the literal "cache".
                long failCount = SharedPrefs.get(context, "preFailFlag", 3L);
                if (!"cache".equals(persistedAccessCode)) {
                    SharedPrefs.put(context, "timeend", System.currentTimeMillis() + (failCount * 1000L));
                }
                // The default label comes before case 4, but Java still matches 4 to its own case.
                // Default covers phone info (2) and any other task type.
                switch (taskType) {
                    case 3:
                        SdkGlobals.pendingLoginAuth.set(false);
                        // A failed login pre-init goes to loginCallback through reportResult,
                        // which also stops the metrics timer.
                        reportResult(code, carrier, 3, "2", "0", result, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, gwAuth, persistedAccessCode, false, usesCachedAccessCode);
                        break;
                    default:
                        // Phone-info failure goes to preCallback; a login that queued behind it
                        // receives the same failure through loginCallback.
                        dispatchResult(code, carrier, taskType, "2", "0", result, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, gwAuth, persistedAccessCode, false, usesCachedAccessCode);
                        if (SdkGlobals.pendingLoginAuth.getAndSet(false)) {
                            reportResult(code, carrier, 3, "2", "0", result, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, gwAuth, persistedAccessCode, false, usesCachedAccessCode);
                        }
                        break;
                    case 4:
                        // Task type 4 is answered through statusCallback, which does not clear
                        // itself, rather than loginCallback.
                        sendStatus(code, result);
                        ReportManager.getInstance().report(code, carrier, 4, "2", "0", result, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, gwAuth, persistedAccessCode, false, usesCachedAccessCode);
                        break;
                }

                SdkLogger.info("ProcessShanYanLogger", "PreInitialFailEnd--code=" + code + "_processName==" + taskType + "_result==" + result);
            }

            @Override
            public void onSuccess(int code, String gwAuth, String sdkId, String carrier, String persistedAccessCode, int taskType, long persistedAccessCodeExpire, long taskStartTime, long currentTime, boolean usesCachedAccessCode, String gwAuth2, String persistedAccessCode2, String timeend) {
                // Records success and the current SIM serial and operator in preferences;
                // isPreInitSuccess reads preInitStatus.
                SharedPrefs.put(context, "preInitStatus", true);
                long elapsed = SystemClock.uptimeMillis() - taskStartTime;
                SharedPrefs.put(context, "preResult", true);
                SharedPrefs.put(context, "SIMSerial", SdkUtils.getSimSerial(context));
                SharedPrefs.put(context, "SIMOperator", SdkUtils.getSimOperator(context));
                switch (taskType) {
                    case 3:
                        SdkLogger.info("ProcessShanYanLogger", "preInitialCheck--code=" + code + "processName==" + taskType + "result==" + sdkId);
                        SdkGlobals.pendingLoginAuth.set(false);
                        MetricsTracker.stop();
                        // A login pre-init moves straight into authentication with the fetched
                        // tokens. When gwAuth2 is "cache", the method returns and no pre-init
                        // report is sent.
                        VerifyManager.getInstance().startAuth(executor, isCustomUi, persistedAccessCode2, timeend, persistedAccessCode, taskStartTime, currentTime);
                        if ("cache".equals(gwAuth2) && 3 == taskType) {
                            return;
                        }
                        ReportManager.getInstance().report(code, gwAuth, taskType, "2", "1", sdkId, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, String.valueOf(code), gwAuth2, false, usesCachedAccessCode);
                        break;
                    case 4:
                        SdkLogger.info("ProcessShanYanLogger", "preInitialCheck--code=" + code + "processName==" + taskType + "result==" + sdkId);
                        // The stored access code is chosen by carrier: the ctcc keys when gwAuth
                        // is "CTCC", otherwise the cucc key with an empty gwAuth3. Both are passed
                        // to GatewayAuthManager with the persisted code.
                        String accessCode = "";
                        String gwAuth3 = "";
                        if ("CTCC".equals(gwAuth)) {
                            accessCode = SharedPrefs.get(context, "ctcc_accessCode", "");
                            gwAuth3 = SharedPrefs.get(context, "ctcc_gwAuth", "");
                        } else {
                            accessCode = SharedPrefs.get(context, "cucc_accessCode", "");
                            gwAuth3 = "";
                        }
                        ReportManager.getInstance().report(code, gwAuth, taskType, "2", "1", sdkId, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, String.valueOf(code), gwAuth2, false, usesCachedAccessCode);
                        GatewayAuthManager.getInstance().authenticate(persistedAccessCode, accessCode, gwAuth3, isCustomUi, taskStartTime, currentTime);
                        break;
                    default:
                        // If a login queued behind this phone-info fetch, authentication starts
                        // now and phoneInfoRunning stays set until the verify listener clears it;
                        // otherwise the guard is released here.
                        if (SdkGlobals.pendingLoginAuth.getAndSet(false)) {
                            MetricsTracker.stop();
                            VerifyManager.getInstance().startAuth(executor, isCustomUi, persistedAccessCode2, timeend, persistedAccessCode, taskStartTime, currentTime);
                        } else {
                            SdkGlobals.phoneInfoRunning.set(false);
                        }
                        // preCallback receives the phone-info result whether or not a queued login
                        // was continued.
                        dispatchResult(code, gwAuth, taskType, "2", "1", sdkId, String.valueOf(currentTime), persistedAccessCodeExpire, elapsed, String.valueOf(code), gwAuth2, false, usesCachedAccessCode);
                        SdkLogger.info("ProcessShanYanLogger", "PreInitialSuccessEnd--code=" + code + "processName==" + taskType + "result==" + sdkId);
                        break;
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    /**
     * Handles outcomes of VerifyManager.startAuth, that is opening the auth page and the login
     * click.
     */
    private void registerLoginCallbacks() {
        VerifyManager.getInstance().setListener(new VerifyManager.VerifyListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFailure(int errorCode, String carrier, String result, int gwSDKVersion, String trace, String accessCode, long executorStartTime, long taskStartTime, long currentTime) {
                SdkGlobals.phoneInfoRunning.set(false);
                int processName;
                if (errorCode == 1031) {
                    reportResult(errorCode, carrier, 3, "3", "0", result, String.valueOf(currentTime), (SystemClock.uptimeMillis() - executorStartTime), (SystemClock.uptimeMillis() - taskStartTime), trace, accessCode, false, false);
                    processName = 3;
                } else if (SdkGlobals.loginClicked) {
                    // Measured from the login click on the uptime clock; the second duration below
                    // runs from loginProcessUptime.
                    long loginDuration = SystemClock.uptimeMillis() - SdkGlobals.loginClickUptime;
                    int newProcessName = 0;
                    // Error 1011 gets step 0 with duration zeroed, 1023 gets step 2, anything else
                    // gets step 4. For example, 1023 after a click is reported as step "2".
                    if (errorCode == 1011) {
                        loginDuration = 0;
                    } else {
                        newProcessName = errorCode == 1023 ? 2 : 4;
                    }
                    sendStatus(errorCode, result);
                    ReportManager.getInstance().report(errorCode, carrier, 4, newProcessName + "", "0", result, String.valueOf(SdkGlobals.loginClickTime), loginDuration, (SystemClock.uptimeMillis() - SdkGlobals.loginProcessUptime), trace, accessCode, false, false);
                    processName = 4;
                } else {
                    SdkGlobals.authPageFailed.set(true);
                    // Outside a click, 1023 is reported as step 2 and every other code as step 3.
                    int newProcessName = errorCode == 1023 ? 2 : 3;
                    reportResult(errorCode, carrier, 3, newProcessName + "", "0", result, String.valueOf(currentTime), (SystemClock.uptimeMillis() - executorStartTime), (SystemClock.uptimeMillis() - taskStartTime), trace, accessCode, false, false);
                    processName = 3;
                }
                SdkLogger.info("ProcessShanYanLogger", "LoginFailEnd--code=" + errorCode + "processName==" + processName + "result==" + result);
            }

            @Override
            public void onSuccess(int code, String carrier, String result, String trace, long executorStartTime, long taskStartTime, long currentTime) {
                String message = result;
                SdkGlobals.phoneInfoRunning.set(false);
                // A successful login also sets preResult, the same flag a successful pre-init
                // sets.
                SharedPrefs.put(context, "preResult", true);
                int processName;
                int newCode = 4;
                if (SdkGlobals.loginClicked) {
                    long loginDuration = SystemClock.uptimeMillis() - SdkGlobals.loginClickUptime;
                    if (code != 1022) {
                        sendStatus(code, result);
                        newCode = 4;
                        message = "一键登录成功";
                    } else {
                        newCode = 2;
                    }
                    ReportManager.getInstance().report(code, carrier, 4, newCode + "", "1", message, String.valueOf(SdkGlobals.loginClickTime), loginDuration, (SystemClock.uptimeMillis() - SdkGlobals.loginProcessUptime), String.valueOf(code), message, false, false);
                    processName = 4;
                } else if (code == 1022) {
                    processName = 3;
                    ReportManager.getInstance().report(code, carrier, 3, "2", "1", result, String.valueOf(currentTime), (SystemClock.uptimeMillis() - executorStartTime), (SystemClock.uptimeMillis() - taskStartTime), String.valueOf(code), result, false, false);
                } else {
                    processName = 3;
                    reportResult(code, carrier, 3, "3", "1", result, String.valueOf(currentTime), (SystemClock.uptimeMillis() - executorStartTime), (SystemClock.uptimeMillis() - taskStartTime), String.valueOf(code), "拉起授权页成功", false, false);
                }
                SdkLogger.info("ProcessShanYanLogger", "LoginSuccessEnd--code=" + code + "processName==" + processName + "result==" + result);
            }
        });
    }

    /**
     * Handles outcomes of NetworkTaskManager.start, reported under process 11 to eventCallback.
     */
    private void registerVerifyCallbacks() {
        NetworkTaskManager.getInstance().setListener(new NetworkTaskManager.TaskListener() {
            @Override
            public void onStart() {
                loginStartTime = String.valueOf(System.currentTimeMillis());
            }

            @Override
            public void onFailure(int code, String carrier, String result, int gwSDKVersion, String trace, String accessCode, long executorStartTime) {
                SdkLogger.info("ProcessShanYanLogger", "code=" + code + "result=" + result);
                loginStartTime = String.valueOf(SdkGlobals.verifyStartTime);
                long getTokenDuration = SystemClock.uptimeMillis() - SdkGlobals.verifyStartUptime;
                sendEvent(code, result);
                // The step field carries the gateway SDK version as a string here, where the
                // success path sends a fixed "11".
                ReportManager.getInstance().report(code, carrier, 11, String.valueOf(gwSDKVersion), "0", result, loginStartTime, executorStartTime, getTokenDuration, String.valueOf(code), accessCode, false, false);
            }

            @Override
            public void onSuccess(int code, String carrier, String result, String trace, long executorStartTime) {
                SdkLogger.info("ProcessShanYanLogger", "code=" + code + "result=" + result);
                loginStartTime = String.valueOf(SdkGlobals.verifyStartTime);
                long getTokenDuration = SystemClock.uptimeMillis() - SdkGlobals.verifyStartUptime;
                sendEvent(code, result);
                ReportManager.getInstance().report(code, carrier, 11, "11", "1", "本机号校验成功", loginStartTime, executorStartTime, getTokenDuration, String.valueOf(code), "本机号校验成功", false, false);
            }
        });
    }

    /**
     * The wrapper reads the listener field on every log, so a later setLogListener or
     * clearCallbacks takes effect without rebinding. Copying it to a local keeps the null check
     * and the call on the same object.
     */
    private void bindLogListener() {
        SdkGlobals.logCallback = new LogCallback() {
            @Override
            public void onLog(int type, int code, String message) {
                LogListener current = listener;
                if (current != null) {
                    current.onLog(type, code, message);
                }
                SdkLogger.info("ProcessShanYanLogger", "_type=" + type + "_code=" + code + "_message=" + message);
            }
        };
    }

    /**
     * operatorName is captured once, when the listener is created, so context must be set first.
     * Durations use the wall clock from SdkGlobals.networkSwitchStartTime.
     */
    public void watchNetworkSwitch() {
        NetworkSwitchManager.getInstance().setListener(new NetworkSwitchManager.NetworkSwitchListener() {
            public String operatorName = SdkUtils.getOperatorType(context);

            @Override
            public void onStart() {
                switchStartTime = String.valueOf(System.currentTimeMillis());
                SdkLogger.info("NetworkShanYanLogger", "SwitchStart__");
            }

            @Override
            public void onFailure(int errorCode, String message) {
                SdkLogger.info("NetworkShanYanLogger", "Switchfailcode--" + errorCode + "_result==" + message);
                long duration = System.currentTimeMillis() - SdkGlobals.networkSwitchStartTime;
                ReportManager.getInstance().report(errorCode, operatorName, 1, "0", "0", message, switchStartTime, duration, duration, "0", message, false, false);
            }

            @Override
            public void onSuccess(int code, String successMessage) {
                SdkLogger.info("NetworkShanYanLogger", "Switchsuccesscode--" + code + "_result==" + successMessage);
                long duration = System.currentTimeMillis() - SdkGlobals.networkSwitchStartTime;
                ReportManager.getInstance().report(code, operatorName, 1, "0", "1", successMessage, switchStartTime, duration, duration, "1", successMessage, false, false);
            }
        });
    }

    /**
     * Initialize SDK - sets up modules and starts processing
     */
    public void init(int processName, Context context, String appId, AuthCallback callback) {
        // Any exception during setup is printed and logged, never rethrown, so a failed init
        // leaves the caller with no result beyond the logs.
        try {
            this.authCallback = callback;
            this.context = context;
            SdkGlobals.initProcessName = processName;
            if (SdkUtils.isContextValid(context)) {
                SdkLogger.info("ProcessShanYanLogger", "initialization start_version=2.3.1.4_appId=" + appId + "_packageSign=" + AppInfoUtil.getPackageSign(context) + "_packageName=" + AppInfoUtil.getPackageName(context));
                // The executor is created only once, so repeated init calls reuse the same worker
                // thread.
                if (executor == null) {
                    executor = Executors.newSingleThreadExecutor();
                }
                // Modules are initialised on every call before the init task is queued;
                // runInitTask drops the task if an init is already running.
                initModules(context, appId);
                runInitTask(1);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            SdkLogger.error("ExceptionShanYanTask", "initialization--Exception_e=" + e1.toString());
        }
    }

    /**
     * Runs initialization task in executor thread
     */
    private void runInitTask(final int processName) {
        // Runs on the executor thread: it clears the stored uuid, resets initState to 0 and raises
        // the thread priority. Because the executor has one thread, later tasks on it keep that
        // priority.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                SharedPrefs.put(context, "uuid", "");
                SdkGlobals.initState.set(0);
                android.os.Process.setThreadPriority(-20);
                InitManager.getInstance().start(processName, SystemClock.uptimeMillis(), System.currentTimeMillis());
            }
        };
        // getAndSet lets only one init run at a time; the init listener clears the flag when the
        // run ends, and a second call meanwhile is logged and dropped.
        if (!SdkGlobals.initRunning.getAndSet(true)) {
            executor.execute(task);
        } else {
            SdkLogger.error("ExceptionShanYanTask", "Initialization is in progress");
        }
    }

    /**
     * Fetches phone information depending on the current initialization state
     */
    public void fetchPhoneInfo(final int taskType, final String operator, final long taskStartTime, final long currentTime) {
        // Routes the request by initState: not initialized starts init (or fails fast when the
        // account is marked off), initializing only records a pending flag, initialized starts
        // pre-init. Results come back through the pre-init or init listeners.
        Runnable fetchPhoneInfoRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The timeout is stored in seconds, default 4, and converted to milliseconds
                    // for MetricsTracker; for example 4 gives 4000.
                    int timeoutSeconds = SharedPrefs.get(context, "getPhoneInfoTimeOut", 4);
                    MetricsTracker.start(SdkUtils.getOperatorType(context), (timeoutSeconds * 1000), taskType, SystemClock.uptimeMillis(), taskStartTime, currentTime);
                    // 0: not initialized, 1: initializing, 2: initialized
                    switch (SdkGlobals.initState.get()) {
                        case 0:
                            // When accOff is 1, the request fails with 1032 through
                            // PreInitManager.notifyFailure, so the pre-init listener delivers it
                            // like any other failure.
                            if (1 == SharedPrefs.get(context, "accOff", 0)) {
                                PreInitManager.getInstance().notifyFailure(1032, SdkUtils.getOperatorType(context), ErrorFactory.create(1032, "用户被禁用", "用户被禁用"), taskType, "1032", "check_error", 0L, taskStartTime, currentTime, true);
                            } else {
                                SdkGlobals.pendingPhoneInfo.set(true);
                                InitManager.getInstance().start(taskType, taskStartTime, currentTime);
                            }
                            break;
                        case 1:
                            // Type 2 is a phone-info request; any other type is treated as a
                            // login, and the init listener resumes it when init finishes.
                            if (taskType == 2) {
                                SdkGlobals.pendingPhoneInfo.set(true);
                            } else {
                                SdkGlobals.pendingLoginAuth.set(true);
                            }
                            break;
                        case 2:
                            SdkGlobals.pendingPhoneInfo.set(true);
                            PreInitManager.getInstance().start(taskType, operator, taskStartTime, currentTime);
                            break;
                    }
                } catch (Exception e1) {
                    MetricsTracker.stop();
                    e1.printStackTrace();
                    SdkLogger.error("ExceptionShanYanTask", "getPhoneInfoMethod--Exception_e=" + e1.toString());
                    // Any exception is turned into error 1014 and passed to the pre-init listener,
                    // after the metrics timer is stopped.
                    PreInitManager.getInstance().notifyFailure(1014, SdkUtils.getOperatorType(context), ErrorFactory.create(1014, e1.getClass().getSimpleName(), "getPhoneInfoMethod--Exception_e=" + e1.toString()), taskType, "1014", e1.getClass().getSimpleName(), 0L, taskStartTime, currentTime, false);
                }
            }
        };
        // Before init has set context and executor, the call is answered at once with 1014 through
        // preCallback.
        if (context == null || executor == null) {
            OneKeyLoginManager.this.dispatchResult(1014, "Unknown_Operator", taskType, "1", "0", ErrorFactory.create(1014, "未初始化", "未初始化"), String.valueOf(currentTime), 0L, 0L, "1014", "getPhoneInfoMethod()未初始化", true, true);
        } else if (!SdkGlobals.phoneInfoRunning.getAndSet(true)) {
            executor.execute(fetchPhoneInfoRunnable);
        }
    }

    public void setContainerView(ViewGroup container) {
        this.containerView = container;
    }

    public void setLoginButton(Button button) {
        this.loginButton = button;
    }

    public void setCheckBox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * Sets up the log listener and binds it
     */
    public void setLogListener(LogListener logListener) {
        this.listener = logListener;
        bindLogListener();
    }

    /**
     * Sets the event callback
     */
    public void setEventCallback(EventCallback eventCallback) {
        // Setting the callback also starts the network verification task on the shared executor.
        this.eventCallback = eventCallback;
        NetworkTaskManager.getInstance().start(executor);
    }

    /**
     * Sets the precheck callback and initializes pre-check
     */
    public void setPreCallback(ResultCallback preCallback) {
        // The pre-init manager is initialised again with the current context and authHelper, then
        // a phone-info fetch (type 2) starts and the required network and phone-state permissions
        // are checked.
        this.preCallback = preCallback;
        PreInitManager.getInstance().init(context, authHelper);
        if (SdkUtils.isContextValid(context)) {
            fetchPhoneInfo(2, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
            String[] requiredPermissions = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE};
            SdkUtils.checkPermissions(context, requiredPermissions);
        }
    }

    /**
     * Sets the config callback
     */
    public void setConfigCallback(ConfigCallback configCallback) {
        SdkGlobals.configCallback = configCallback;
    }

    /**
     * Sets UI configurations for different themes
     */
    public void setUiConfigs(UiConfig portraitUiConfig, UiConfig landyanUiConfig, UiConfig shanUiConfig) {
        // The constructor-style order is portrait, landscape, then the shan config, stored under
        // matching fields.
        this.shanUiConfig = shanUiConfig;
        this.landscapeUiConfig = landyanUiConfig;
        this.portraitUiConfig = portraitUiConfig;
    }

    /**
     * Sets checkbox checked state
     */
    public void setCheckBoxChecked(boolean isChecked) {
        if (checkBox != null) {
            checkBox.setChecked(isChecked);
        }
    }

    /**
     * Stores the login callbacks and opens the one-key login page
     */
    public void configureUi(boolean isCustom, LoginCallback loginCallback, StatusCallback statusCallback) {
        // The callbacks are stored even when the context is invalid; only opening the auth page
        // depends on it.
        this.isCustomUi = isCustom;
        this.loginCallback = loginCallback;
        this.statusCallback = statusCallback;
        if (SdkUtils.isContextValid(context)) {
            VerifyManager.getInstance().openAuthPage();
        }
    }

    /**
     * Sets authentication theme configuration
     */
    public void applyAuthTheme() {
        SdkLogger.info("UIShanYanTask", "setAuthThemeConfig--shanYanUIConfig==" + shanUiConfig + "_shanPortraitYanUIConfig==" + portraitUiConfig + "_shanLandYanUIConfig=" + landscapeUiConfig);
        // Precedence: if portrait or landscape is set, those are used, with a null for the missing
        // one. The shan config is used only when both are null, and a default builder config when
        // all three are null.
        if (landscapeUiConfig != null && portraitUiConfig != null) {
            UiConfigManager.getInstance().setConfigs(portraitUiConfig, landscapeUiConfig, null);
        } else if (landscapeUiConfig != null && portraitUiConfig == null) {
            UiConfigManager.getInstance().setConfigs(null, landscapeUiConfig, null);
        } else if (landscapeUiConfig == null && portraitUiConfig != null) {
            UiConfigManager.getInstance().setConfigs(portraitUiConfig, null, null);
        } else if (shanUiConfig != null) {
            UiConfigManager.getInstance().setConfigs(null, null, shanUiConfig);
        } else {
            UiConfig defaultConfig = new UiConfig.UiConfigBuilder().build();
            UiConfigManager.getInstance().setConfig(defaultConfig);
        }
        // The theme given to authHelper comes from a fresh default builder, not from the configs
        // chosen above.
        authHelper.setAuthThemeConfig(new UiConfig.UiConfigBuilder().build().toAuthThemeConfigBuilder().build());
    }

    /**
     * Sets visibility of container view
     */
    public void setContainerVisible(boolean visible) {
        if (containerView != null) {
            containerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Quits the authorization page
     */
    public void quitAuthPage() {
        // The open flag is cleared first, then both the helper's auth activity and any
        // ShanYanOneKeyActivity still referenced are closed.
        VerifyManager.authPageOpen = false;
        if (authHelper != null) {
            authHelper.quitAuthActivity();
        }
        // Checks both the reference and its target so nothing is called on an activity that is
        // already gone.
        if (ShanYanOneKeyActivity.activityReference != null && ShanYanOneKeyActivity.activityReference.get() != null) {
            ShanYanOneKeyActivity.activityReference.get().finish();
        }
    }

    /**
     * Clears the login callbacks and listeners
     */
    public void clearCallbacks() {
        // Clears only the config, login, status and log listeners; authCallback, preCallback and
        // eventCallback remain set.
        SdkGlobals.configCallback = null;
        loginCallback = null;
        statusCallback = null;
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Resets all callbacks
     */
    public void resetCallbacks() {
        // Clears the fallback, pre-check, login, status and event callbacks; authCallback and the
        // log listener are left in place.
        if (fallbackCallback != null) {
            fallbackCallback = null;
        }
        if (preCallback != null) {
            preCallback = null;
        }
        if (loginCallback != null) {
            loginCallback = null;
        }
        if (statusCallback != null) {
            statusCallback = null;
        }
        if (eventCallback != null) {
            eventCallback = null;
        }
    }

    /**
     * Reads the flag that the pre-init listener writes: true after success, false after failure,
     * false if never set.
     */
    public boolean isPreInitSuccess() {
        return SharedPrefs.get(context, "preInitStatus", false);
    }

    /**
     * Sends authentication result callback
     */
    private void sendAuthResult(final int code, final String result) {
        // The field is checked again inside the UI runnable because another post may have
        // delivered and cleared it first; clearing it after delivery makes it fire once.
        if (authCallback != null) {
            SdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (authCallback != null) {
                        authCallback.onResult(code, result);
                        authCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Sends event callback
     */
    private void sendEvent(final int code, final String result) {
        if (eventCallback != null) {
            SdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (eventCallback != null) {
                        eventCallback.onResult(code, result);
                        eventCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Sends status callback
     */
    private void sendStatus(final int code, final String result) {
        // Unlike the other senders, this one does not clear its callback, so statusCallback can
        // fire many times; each delivery also makes the login button clickable again.
        if (statusCallback != null) {
            SdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (statusCallback != null) {
                        statusCallback.onResult(code, result);
                        loginButton.setClickable(true);
                    }
                }
            });
        }
    }

    /**
     * Dispatches pre-check result
     */
    private void dispatchResult(final int code, final String carrier, final int gwSDKVersion, final String trace, final String accessCode, final String result, final String timestamp, final long executorStartTime, final long taskStartTime, final String phoneNumber, final String authCode, final boolean isSim, final boolean executorFlag) {
        // The metrics timer stops only when there is a callback to receive the result. The report
        // is sent from inside the UI runnable, so it goes out only when the result is actually
        // delivered.
        if (preCallback != null) {
            MetricsTracker.stop();
            SdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (preCallback != null) {
                        preCallback.onResult(code, result);
                        preCallback = null;
                        ReportManager.getInstance().report(code, carrier, gwSDKVersion, trace, accessCode, result, timestamp, executorStartTime, taskStartTime, phoneNumber, authCode, isSim, executorFlag);
                    }
                }
            });
        }
    }

    /**
     * The metrics timer and the phone-info guard are reset even when no login callback is set. The
     * report is sent at once on the calling thread, but only if loginCallback was set when this
     * was called.
     */
    public void reportResult(final int code, final String carrier, final int gwSDKVersion, final String trace, final String accessCode, final String result, final String timestamp, long executorStartTime, long taskStartTime, final String phoneNumber, final String authCode, final boolean isSim, final boolean executorFlag) {
        MetricsTracker.stop();
        SdkGlobals.phoneInfoRunning.set(false);
        if (loginCallback != null) {
            SdkUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loginCallback != null) {
                        loginCallback.onResult(code, result);
                        loginCallback = null;
                    }
                }
            });
            ReportManager.getInstance().report(code, carrier, gwSDKVersion, trace, accessCode, result, timestamp, executorStartTime, taskStartTime, phoneNumber, authCode, isSim, executorFlag);
        }
    }
}
