package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.course.dialog.CommonDialog;
import app.course.dialog.ConfirmDialog2;

/** Sharing to WeChat, web pages, image preview and the shared dialogs, opened the way the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndWebTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time and
     * counts only that test's requests.
     */
    private final List<BaseReq> sent = new ArrayList<>();
    /**
     * Kept so tearDown can restore the app's own API object after the proxy replaces it.
     */
    private IWXAPI realApi;
    private Activity host;
    /**
     * Stays null unless circleTab ran. tearDown uses that to decide whether there is a server to
     * stop and Rx handlers to reset.
     */
    private server.StandInServer server;

    @Before
    public void setUp() {
        // Clears flags such as is_login that another test may have stored.
        SPUtils.getInstance().clear();
        realApi = BaseApp.getInstance().wxApi;
        BaseApp.getInstance().wxApi = recordingWx(sent);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        BaseApp.getInstance().wxApi = realApi;
        if (server != null) {
            server.stop();
            io.reactivex.plugins.RxJavaPlugins.reset();
            io.reactivex.android.plugins.RxAndroidPlugins.reset();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent the host started; the assertion fails clearly instead of with a null
     * pointer when nothing was started.
     */
    private Intent nextStarted() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Sharing an article to a WeChat chat builds a web-page request with the article's link and title. */
    @Test
    public void shareArticle_sendsWebpageRequestToWeChat() {
        NewsDetailBean article = new NewsDetailBean();
        article.title = "增长黑客";
        article.share_title = "增长黑客的分享标题";
        article.share_url = "https://www.example.com/article/42";
        article.summary = "摘要";

        // shareArticle shows a list dialog. Clicking an item builds the request, which the proxy
        // records instead of sending.
        AppUtils.shareArticle(host, article);
        idle();
        ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
        dialog.clickOnItem(1); // 微信好友
        idle();

        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The title comes from share_title, not title, and the description from summary.
        assertEquals("增长黑客的分享标题", req.message.title);
        assertEquals("摘要", req.message.description);
        assertEquals("https://www.example.com/article/42", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // checkArgs runs the SDK's own checks on the request, so a missing or oversized field
        // would fail here.
        assertTrue(req.checkArgs());

        // A second share picks the other item, so exactly two requests exist and the second goes
        // to the timeline scene.
        AppUtils.shareArticle(host, article);
        idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0); // 朋友圈
        idle();
        assertEquals(2, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(1)).scene);
    }

    /** A web page by URL opens, loads the link, and the back key closes it. */
    @Test
    public void webPage_loadsLink_andBackCloses() {
        String url = "https://www.example.com/page";
        // With only a URL, toWebView starts the layout-only page.
        Navigator.toWebView(host, url);
        Intent intent = nextStarted();
        assertEquals(WebViewWithLayoutOnlyActivityV2.class.getName(), intent.getComponent().getClassName());

        WebViewWithLayoutOnlyActivityV2 page = Robolectric.buildActivity(WebViewWithLayoutOnlyActivityV2.class, intent).setup().get();
        idle();
        // The shadow WebView records the last URL it was asked to load.
        assertEquals(url, shadowOf(page.webview).getLastLoadedUrl());
        // With no history to go back to, the back key finishes the page instead of navigating.
        assertFalse(page.webview.canGoBack());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** A web page with a title shows the title, loads the link, and its back arrow closes it. */
    @Test
    public void titledWebPage_showsTitle_andBackArrowCloses() {
        SPUtils.getInstance().put("is_login", true);
        String url = "https://www.example.com/wallet";
        // Adding a title routes to a different activity, whose title view shows the passed text.
        Navigator.toWebView(host, url, "鸟哥笔记钱包协议");
        Intent intent = nextStarted();
        assertEquals(MyWebViewOnBackActivity_XiaoZiShu2.class.getName(), intent.getComponent().getClassName());

        MyWebViewOnBackActivity_XiaoZiShu2 page = Robolectric.buildActivity(MyWebViewOnBackActivity_XiaoZiShu2.class, intent).setup().get();
        idle();
        assertFalse(page.isFinishing());
        assertEquals("鸟哥笔记钱包协议", page.tv_title.getText().toString());
        assertEquals(url, shadowOf(page.webview).getLastLoadedUrl());

        page.iv_back.performClick();
        idle();
        assertTrue(page.isFinishing());
    }

    /** CommonDialog shows the caller's text and its button runs the caller's action, then closes. */
    @Test
    public void commonDialog_buttonRunsCallerAction() {
        // An array cell lets the lambda change the count.
        final int[] clicks = {0};
        CommonDialog dialog = new CommonDialog(host).create()
                .setTitle("提示")
                .setMessage("确定要退出吗")
                .setPositiveButton("知道了", v -> clicks[0]++);
        dialog.show();
        idle();
        assertTrue(dialog.dialog.isShowing());
        assertEquals("确定要退出吗", dialog.msgView.getText().toString());
        assertEquals("知道了", dialog.posView.getText().toString());

        dialog.posView.performClick();
        idle();
        assertEquals(1, clicks[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    /** ConfirmDialog2's two buttons run what the caller passed. */
    @Test
    public void confirmDialog2_buttonsRunCallerActions() {
        final List<String> clicked = new ArrayList<>();
        // The negative button gets empty text, and the check below shows the dialog falls back to
        // its own 取消 label.
        ConfirmDialog2 dialog = new ConfirmDialog2(host).create()
                .setMessage("删除这条内容？")
                .setPositiveButton("删除", v -> clicked.add("pos"))
                .setNegativeButton("", v -> clicked.add("neg"));
        dialog.show();
        idle();
        assertTrue(dialog.dialog.isShowing());
        assertEquals("删除这条内容？", dialog.msgView.getText().toString());
        assertEquals("取消", dialog.negView.getText().toString());
        assertEquals(View.VISIBLE, dialog.posView.getVisibility());

        dialog.negView.performClick();
        idle();
        assertEquals(Arrays.asList("neg"), clicked);
        assertFalse(dialog.dialog.isShowing());

        // The same dialog object is shown again after being dismissed, and its positive button
        // still runs its action, so the list grows to neg then pos.
        dialog.show();
        dialog.posView.performClick();
        idle();
        assertEquals(Arrays.asList("neg", "pos"), clicked);
    }

    /** Serves one PNG over HTTP (a picture's web address, as the app's image links are). */
    private static com.sun.net.httpserver.HttpServer pictureServer() throws Exception {
        // ImageIO writes a 40 by 30 all-black RGB image as PNG bytes held in memory.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        // The server binds to loopback on a free port. Every path returns the same bytes with
        // their exact length, and the caller must stop it.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            ex.sendResponseHeaders(200, png.size());
            ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        http.start();
        return http;
    }

    /** The picture preview shows the pictures (its pager items use Fresco's view) and its download saves one. */
    @Test
    public void imagePreview_showsPicturesAndSavesOne() throws Exception {
        com.sun.net.httpserver.HttpServer http = pictureServer();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // Two addresses with start index 1 make the counter read 2/2, the one-based position over
        // the count.
        Navigator.toImagePreview(host, Arrays.asList(base + "/a.png", base + "/b.png"), 1, true);
        PicPreviewActivityWithNoLookOrigin preview = Robolectric.buildActivity(PicPreviewActivityWithNoLookOrigin.class, nextStarted()).setup().get();
        idle();
        assertEquals("2/2", preview.mNumberTextView.getText().toString());
        assertEquals(View.VISIBLE, preview.head_part.getVisibility());
        assertTrue(preview.imageBrowseViewPager.getChildCount() > 0);

        // The storage permission is granted before the tap so the save can run in this test.
        shadowOf(preview.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The pause keeps the tap from being dropped by AppUtils.isFastClick, which compares
        // against real time.
        Thread.sleep(600);
        preview.icon_preview_download.performClick();
        java.io.File dir = new java.io.File(preview.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "ngbj");
        // The download goes over real HTTP off the main thread, so the loop polls up to 50 times
        // 100 ms, about five seconds. Each round idles the looper so a posted toast can appear.
        for (int i = 0; i < 50 && !"保存成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(100);
            idle();
        }
        http.stop(0);
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Exactly one file in the app's Pictures/ngbj folder shows one picture was saved.
        assertEquals(1, dir.listFiles().length);
    }

    /** Taps a dialog's view and returns whether its dialog is still showing. */
    private static boolean tapAndShowing(View view, android.app.Dialog dialog) {
        view.performClick();
        idle();
        return dialog.isShowing();
    }

    /** The other shared dialogs show what their callers pass, and each button runs the caller's action and closes. */
    @Test
    public void sharedDialogs_buttonsRunCallerActions() {
        final List<String> did = new ArrayList<>();
        app.course.dialog.AlertDialogBuilder alert = new app.course.dialog.AlertDialogBuilder(host).create()
                .setMessage("去认证").setPositiveButton("好", v -> did.add("alert"));
        alert.show();
        assertEquals("去认证", alert.messageText.getText().toString());
        // Each dialog below is shown, its button tapped, and its closing checked. The actions it
        // runs are compared in order at the end.
        assertFalse(tapAndShowing(alert.posButton, alert.dialog));
        app.course.dialog.ConfirmDialog confirm = new app.course.dialog.ConfirmDialog(host).build()
                .setMessage("清空记录？").setNegativeButton("", v -> did.add("confirm-"));
        confirm.show();
        assertEquals("取消", confirm.negativeButton.getText().toString());
        assertFalse(tapAndShowing(confirm.negativeButton, confirm.dialog));
        app.course.dialog.NormalDialog normal = new app.course.dialog.NormalDialog(host).build()
                .setMessage("放弃编辑？").setPositiveButton("", v -> did.add("normal"));
        normal.show();
        assertFalse(tapAndShowing(normal.positiveButton, normal.dialog));
        app.course.dialog.SecretDialog secret = new app.course.dialog.SecretDialog(host).build()
                .setMessage("隐私政策").setPositiveButton("同意", v -> did.add("secret"));
        secret.show();
        assertFalse(tapAndShowing(secret.positiveButton, secret.dialog));
        app.course.dialog.ActionDialog2 action = new app.course.dialog.ActionDialog2(host).create();
        action.setOnDialogItemClickListener(p -> did.add("action" + p));
        action.show();
        // The exit view reports item 1 to the listener, recorded as action1.
        assertFalse(tapAndShowing(action.exitView, action.dialog));
        app.course.dialog.PermissionDialog permission = new app.course.dialog.PermissionDialog(host).initDialog()
                .setButton("", v -> did.add("permission"));
        permission.show();
        assertEquals("知道了", permission.doitButton.getText().toString());
        // Only the recorded action is checked for this dialog, not whether it closed.
        tapAndShowing(permission.doitButton, permission.dialog);
        app.course.dialog.PermissionDialog2 permission2 = new app.course.dialog.PermissionDialog2(host).build();
        permission2.setOnPermissionListener(new app.course.dialog.PermissionDialog2.PermissionListener() {
            public void onSettings() { did.add("settings2"); }
            public void onExit() { did.add("exit2"); }
        });
        permission2.show();
        assertFalse(tapAndShowing(permission2.settingsButton, permission2.dialog));
        app.course.dialog.PermissionForbidDialog forbid = new app.course.dialog.PermissionForbidDialog(host).create();
        forbid.setListener(new app.course.dialog.PermissionForbidDialog.PermissionListener() {
            public void onGotoSetting() { did.add("settings"); }
            public void onExit() { did.add("exit"); }
        });
        forbid.show();
        assertFalse(tapAndShowing(forbid.exitButton, forbid.dialog));
        app.course.dialog.SharePosterDialog poster = new app.course.dialog.SharePosterDialog(host).build();
        poster.setOnDialogItemClickListener(p -> did.add("poster" + p));
        poster.show();
        // The save-picture layout reports item 2, recorded as poster2.
        assertFalse(tapAndShowing(poster.savePicLayout, poster.dialog));
        assertEquals(Arrays.asList("alert", "confirm-", "normal", "secret", "action1", "permission", "settings2", "exit", "poster2"), did);
    }

    /** A circle post's poster carries the post's QR code; sharing sends the drawn poster, saving stores it. */
    @Test
    public void poster_drawsQrCode_sharesAndSavesThePoster() throws Exception {
        // The bean is parsed from JSON so that its qrcode_url field sets what the poster's QR code
        // must encode.
        com.beltadex.niaogebiji.module.bean.CircleBean post = new com.google.gson.Gson().fromJson("{\"id\":\"704\",\"blog\":\"推荐一本增长的书\","
                + "\"created_at\":\"1714719600\",\"qrcode_url\":\"https://www.niaogebiji.com/circle/704\","
                + "\"user_info\":{\"uid\":\"1002\",\"name\":\"运营小王\",\"nickname\":\"运营小王\"}}", com.beltadex.niaogebiji.module.bean.CircleBean.class);
        Intent intent = new Intent(host, PosterShareActivity.class).putExtra("bean", post);
        PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class, intent).setup().get();
        idle();
        // ZXing reads the drawn QR bitmap back through luminance. The decoded text matching
        // qrcode_url shows the code was drawn from that field.
        com.google.zxing.Result read = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(luminance(poster.qrcodeBitmap))));
        assertEquals("https://www.niaogebiji.com/circle/704", read.getText());

        // Sharing to a friend sends one request to the chat scene, and saving ends with the
        // success toast.
        poster.share_friend.performClick();
        idle();
        assertEquals(1, sent.size());
        assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(0)).scene);
        poster.share_save_pic.performClick();
        idle();
        assertEquals("保存成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The circle tab of the home screen, against a stand-in server that tearDown stops. */
    private com.beltadex.niaogebiji.module.fragment.CircleFragment circleTab() throws Exception {
        // Inline schedulers and the server address must be in place before the home activity is
        // built, or its first requests would go elsewhere or run asynchronously.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        io.reactivex.android.plugins.RxAndroidPlugins.setMainThreadSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline());
        server = new server.StandInServer(0).start();
        com.beltadex.niaogebiji.common.net.client.ApiClient.setBaseUrl(server.getBaseUrl());
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        tap(home.findViewById(com.beltadex.niaogebiji.R.id.index_circle));
        return (com.beltadex.niaogebiji.module.fragment.CircleFragment) home.currentFragment;
    }

    /** A tap a while after the last one (AppUtils.isFastClick reads the wall clock). */
    private static void tap(View view) throws InterruptedException {
        // Six hundred milliseconds of real time keeps each tap from being taken as a fast repeat
        // of the last one.
        Thread.sleep(600);
        view.performClick();
        idle();
    }

    /**
     * Lays the list out at a fixed size so row 0 is bound. An empty list would give no holder and
     * fail on itemView.
     */
    private static View firstRow(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The circle tab's 快讯 page: its poster share to WeChat moments sends the drawn poster to the timeline. */
    @Test
    public void flashPoster_sharesThePosterToMoments() throws Exception {
        com.beltadex.niaogebiji.module.fragment.CircleFragment circle = circleTab();
        // Page index 2 is the 快讯 page.
        circle.mViewPager.setCurrentItem(2);
        idle();
        tap(firstRow(circle.fragments.get(2).getView().findViewById(com.beltadex.niaogebiji.R.id.recycler))
                .findViewById(com.beltadex.niaogebiji.R.id.circle_share));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.beltadex.niaogebiji.R.id.poster_circle).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the poster is drawn after 500 ms
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The shared image bytes are decoded back to a bitmap and its QR code read, so the check
        // covers the picture actually sent rather than a field.
        byte[] picture = ((com.tencent.mm.opensdk.modelmsg.WXImageObject) req.message.mediaObject).imageData;
        assertEquals("https://www.niaogebiji.com/bulletin-401", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(luminance(android.graphics.BitmapFactory.decodeByteArray(picture, 0, picture.length))))).getText());
    }

    /** A post just written shares its own link to a WeChat chat. */
    @Test
    public void aNewCirclePost_sharesItsLinkToAChat() throws Exception {
        // Posting needs a logged-in user, so one is saved before the circle tab opens.
        com.beltadex.niaogebiji.module.bean.RegisterLoginBean.UserInfo user = new com.beltadex.niaogebiji.module.bean.RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
        com.beltadex.niaogebiji.module.fragment.CircleFragment circle = circleTab();
        // The editor is built directly. With inline schedulers, the send request and the list
        // refresh finish within tap, and the new post is first in the recommend page's list.
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        make.mEditText.setText("本周增长复盘：裂变拉新 500 人");
        tap(make.send);
        com.beltadex.niaogebiji.module.bean.CircleBean post = ((com.beltadex.niaogebiji.module.fragment.CircleRecommendFragmentNew) circle.fragments.get(0)).circleList.get(0).getCircleBean();
        assertEquals("本周增长复盘：裂变拉新 500 人", post.getBlog());
        tap(firstRow(((com.beltadex.niaogebiji.module.fragment.CircleRecommendFragmentNew) circle.fragments.get(0)).mRecyclerView)
                .findViewById(com.beltadex.niaogebiji.R.id.circle_share));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.beltadex.niaogebiji.R.id.share_friend).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("https://www.niaogebiji.com/circle/" + post.getId(), ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // The share title is the post text cut to its first 10 characters: 本周增长复盘 (6), the colon
        // (1) and 裂变拉 (3).
        assertEquals("本周增长复盘：裂变拉", req.message.title);
    }

    /** Stands in for the WeChat SDK: records what the app sends into {@code sent} and answers "sent". */
    static IWXAPI recordingWx(List<BaseReq> sent) {
        // A dynamic proxy implements every IWXAPI method. sendReq records its request and returns
        // true, and other methods return false, 0 or null by return type, so the app sees an
        // installed API that sends nothing.
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if ("sendReq".equals(method.getName())) {
                        sent.add((BaseReq) args[0]);
                        return true;
                    }
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    return null;
                });
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with the width as stride, into an array of width
     * times height (40 by 30 gives 1200 ints) for ZXing's RGB luminance source.
     */
    static com.google.zxing.LuminanceSource luminance(android.graphics.Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }
}
