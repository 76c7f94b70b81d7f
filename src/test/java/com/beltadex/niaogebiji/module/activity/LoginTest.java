/*
 * Drives the login screens end to end under Robolectric against a local StandInServer, with
 * RxJava's io and main-thread schedulers swapped for the trampoline so each request finishes
 * inside the click that sent it. Each test builds an activity itself, takes the intent that screen
 * started, and opens the next screen from that intent. Afterwards it checks what the server,
 * SPUtils and AppUtils hold. setUp gives every test a fresh server and points ApiClient at it
 * before any screen opens, and tearDown stops the server and restores the schedulers. fromWeChat
 * is shared with MyAreaTest to feed WeChat SDK answers back into the app.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.wxapi.WXEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.model.LoginEvent;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Login as the app opens it: LoginActivity → PhoneInputActivity → VertifyCodeActivity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The number typed on the phone page, and also the key used to ask the server which code it
     * sent.
     */
    private static final String MOBILE = "13900000001";

    private StandInServer server;

    /**
     * Counts LoginEvent posts on the default EventBus; the full-flow test expects exactly one per
     * login.
     */
    public static class LoginListener {
        int logins;

        @Subscribe
        public void onLogin(LoginEvent event) {
            logins++;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs scheduled work at once on the calling thread, so a request started
        // during a click has completed and updated the UI before the click helper returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the server pick a free port; getBaseUrl reports the real one, and ApiClient
        // must have it before any activity makes a request.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Without this clear, is_login and the kept user from one test would leak into the next.
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
    }

    @After
    public void tearDown() {
        server.stop();
        // Restores the default schedulers so later tests in the same JVM do not inherit the
        // trampoline hooks.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void click(View view) {
        // performClick runs the listener synchronously; idling the main looper then runs whatever
        // it posted, such as toasts and started activities.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume to visible, so its views and
        // first requests exist before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The login page with the agreement checked, and the phone page it opens. */
    private PhoneInputActivity openPhoneInput() {
        LoginActivity login = open(LoginActivity.class, null);
        // The agreement box must be checked first, or the login page refuses, as
        // uncheckedAgreementRefusesLogin shows.
        login.mCheckBox.setChecked(true);
        click(login.phoneLogin);
        // getNextStartedActivity pops the next intent from the shadow's queue and returns null
        // when nothing was started.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(PhoneInputActivity.class.getName(), next.getComponent().getClassName());
        return open(PhoneInputActivity.class, next);
    }

    /** The code page after asking a code for the phone number. */
    private VertifyCodeActivity openCodePage(PhoneInputActivity phone) {
        phone.phone_et.setText(MOBILE);
        click(phone.toGetVertifyCode);
        Intent next = shadowOf(phone).getNextStartedActivity();
        // The code page is opened from this intent, so the number must travel as the "mobile"
        // extra.
        assertEquals(MOBILE, next.getStringExtra("mobile"));
        return open(VertifyCodeActivity.class, next);
    }

    @Test
    public void phoneAndCodeLogInCloseTheFlowAndTheLoginCheckThenPasses() {
        LoginListener listener = new LoginListener();
        EventBus.getDefault().register(listener);
        try {
            LoginActivity login = open(LoginActivity.class, null);
            login.mCheckBox.setChecked(true);
            click(login.phoneLogin);
            Intent toPhone = shadowOf(login).getNextStartedActivity();
            PhoneInputActivity phone = open(PhoneInputActivity.class, toPhone);
            phone.phone_et.setText(MOBILE);
            click(phone.toGetVertifyCode);
            Intent toCode = shadowOf(phone).getNextStartedActivity();
            VertifyCodeActivity code = open(VertifyCodeActivity.class, toCode);
            assertTrue(code.phone_text.getText().toString().contains(MOBILE));

            // No button is clicked: setting the code text alone triggers the login request, and
            // with trampoline schedulers it has finished by the next assertion.
            code.et.setText(server.codeSentTo(MOBILE));

            assertEquals(1, listener.logins);
            assertTrue(SPUtils.getInstance().getBoolean("is_login"));
            assertNotNull(AppUtils.getUserInfo().getToken());
            assertFalse(AppUtils.needLogin());
            assertTrue(code.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
            // the pages under it close too, back to where the user was
            shadowOf(phone).receiveResult(toCode, Activity.RESULT_OK, null);
            assertTrue(phone.isFinishing());
            shadowOf(login).receiveResult(toPhone, Activity.RESULT_OK, null);
            assertTrue(login.isFinishing());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void uncheckedAgreementRefusesLogin() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login.phoneLogin);
        // A null next intent means nothing was opened; the toast text comes from the
        // agreement-needed string resource.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(login.getString(R.string.login_agreement_needed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weixinLoginWithoutTheWeixinAppSaysSo() {
        LoginActivity login = open(LoginActivity.class, null);
        login.mCheckBox.setChecked(true);
        click(login.findViewById(R.id.weixinLogin));
        // Robolectric's package manager has no WeChat package installed here, so the SDK reports
        // the client as missing.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat's answer as WeChat sends it: through the SDK's channel to the app's wxapi entry (WXEntryActivity when null). */
    static Intent fromWeChat(BaseResp resp, String entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BaseApp.getInstance().getPackageName();
        // With entry "WXPayEntryActivity", the target becomes <package>.wxapi.WXPayEntryActivity.
        args.targetClassName = entry == null ? null : args.targetPkgName + ".wxapi." + entry;
        args.bundle = bundle;
        // send starts the activity through the application context, so the intent is read back
        // from the application's shadow.
        assertTrue(MMessageActV2.send(BaseApp.getInstance(), args));
        Intent answer = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        // resolveActivity returns null unless the manifest declares a matching activity, so a
        // missing or misnamed entry fails here instead of later.
        assertNotNull("no wxapi entry in the manifest", BaseApp.getInstance().getPackageManager().resolveActivity(answer, 0));
        return answer;
    }

    @Test
    public void weixinLoginLogsInWithTheCodeWeChatAnswers() throws Exception {
        // The signature is read from the SDK's own private field, so the fake package carries
        // exactly the value the SDK compares against.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo(); // WeChat is installed
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Registering the package makes the SDK's installed-client check succeed, unlike
        // weixinLoginWithoutTheWeixinAppSaysSo.
        shadowOf(BaseApp.getInstance().getPackageManager()).installPackage(weChat);

        LoginActivity login = open(LoginActivity.class, null);
        login.mCheckBox.setChecked(true);
        click(login.findViewById(R.id.weixinLogin));
        // The loading view stays up while the page waits for WeChat's answer.
        assertEquals(View.VISIBLE, login.loading_view.getVisibility());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        // Opening the entry activity with the SDK intent hands the auth code to the app, which
        // logs in and finishes the waiting login page with RESULT_OK.
        open(WXEntryActivity.class, fromWeChat(resp, null));

        assertEquals("微信用户", AppUtils.getUserInfo().getNickname());
        assertTrue(SPUtils.getInstance().getBoolean("is_login"));
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void emptyOrShortPhoneNumberIsRefused() {
        PhoneInputActivity phone = openPhoneInput();
        // The first click is made with an empty field and the second with a 7-digit number, and
        // each is refused with its own toast.
        click(phone.toGetVertifyCode);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        phone.phone_et.setText("1390000");
        click(phone.toGetVertifyCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phone).getNextStartedActivity());
        // Neither refused click may reach the server.
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void wrongCodeIsRefused() {
        VertifyCodeActivity code = openCodePage(openPhoneInput());
        // Picks a code that is sure to differ from the one sent: "1111" if the server sent "0000",
        // otherwise "0000".
        String wrong = "0000".equals(server.codeSentTo(MOBILE)) ? "1111" : "0000";

        code.et.setText(wrong);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.getInstance().getBoolean("is_login"));
        assertFalse(code.isFinishing());
        // The typed code is cleared after a refusal, so the user starts again from an empty field.
        assertEquals("", code.editText.getEditContent());
    }

    @Test
    public void theLoginCheckOpensLoginWhenNobodyIsSignedIn() {
        // With SPUtils cleared nobody is signed in, so needLogin returns true and also starts
        // LoginActivity from the application context.
        assertTrue(AppUtils.needLogin());
        Intent next = shadowOf(BaseApp.getInstance()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Navigator.toLogin(BaseApp.getInstance());
        assertEquals(LoginActivity.class.getName(), shadowOf(BaseApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aScreenThatNeededLoginReloadsForTheUserAfterLogin() {
        // The id "801" is what detailRequests filters on.
        Intent intent = new Intent().putExtra("newsId", "801");
        CooperateDetailActivity detail = open(CooperateDetailActivity.class, intent);
        // While signed out, the page has loaded its detail at least once, and none of those
        // requests carried a token.
        int before = detailRequests(null);
        assertTrue(before >= 1);
        assertEquals(0, detailRequests("token"));

        // Logs in through the whole flow on top of the still-open detail page; the extra idle lets
        // work posted after login run.
        openCodePage(openPhoneInput()).et.setText(server.codeSentTo(MOBILE));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(detail.isFinishing());
        // A detail request holding "token" shows the page fetched again for the signed-in user
        // rather than closing.
        assertTrue(detailRequests("token") >= 1);
    }

    /** Cooperation-detail requests the server received, only those whose params hold the given text if not null. */
    private int detailRequests(String containing) {
        int n = 0;
        for (String request : server.received()) {
            // Received requests start with the path followed by a space. For example,
            // "app/cooperation/getCoopDetail …801…token…" counts both when containing is null and
            // when containing is "token".
            if (request.startsWith("app/cooperation/getCoopDetail ") && request.contains("801")
                    && (containing == null || request.contains(containing))) n++;
        }
        return n;
    }
}
