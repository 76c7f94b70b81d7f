/*
 * Opens the course player WatchOldActivity under Robolectric with the extras a course page passes,
 * and checks what its playback and live modes show; two tests instead reach the player, or the
 * course page, through navigation and login. type 2 gives the playback section, type 1 the live
 * section with chat and document views. Chat messages sit in RoomPresenter's static lists, read
 * through chatsOf with a room id, and tests clear them first so earlier messages don't count.
 * Setup follows ChannelTest: a local server per test, trampoline schedulers and cleared
 * preferences.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.fragment.CourseSectionFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;
import app.chat.contract.CourseBean;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.ops.VHOPS;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.data.VssMessageChatData;
import pelvador.com.vss.module.room.RoomPresenter;
import server.StandInServer;

/** Watching a course: the player opened as the course page opens it (WatchOldActivity for a non-serial course). */
@RunWith(RobolectricTestRunner.class)
public class CourseWatchTest {

    /**
     * A new server each test, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
        // The trampoline runs io and main-thread work on the calling thread, so results are in
        // place after idle().
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Each test starts logged out; the login tests write the session themselves.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset so these handlers don't reach other test classes.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent CourseAllFragment.openWatchActivity builds: param (room), course_id, courseDetaiBean, type. */
    private WatchOldActivity open(int type) {
        // For tests that don't need the controller; recreating the activity needs openController.
        return openController(type).get();
    }

    private org.robolectric.android.controller.ActivityController<WatchOldActivity> openController(int type) {
        // A minimal course parsed with Gson; its id 1101 matches watchId and course_id, and 1101
        // is also the chat room id the tests query.
        CourseBean course = new Gson().fromJson("{\"id\":\"1101\",\"title\":\"运营入门7讲\",\"coefficient\":1.0,\"num\":120}", CourseBean.class);
        // appConfig is a static object, so both values are set again on every open; that same
        // object goes into the intent under param.
        BaseApp.appConfig.key = "123456";
        BaseApp.appConfig.watchId = "1101";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), WatchOldActivity.class);
        intent.putExtra("param", BaseApp.appConfig);
        intent.putExtra("course_id", "1101");
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseDetaiBean", course);
        // putExtras copies the bundle's entries into the intent, so courseDetaiBean sits alongside
        // the other extras.
        intent.putExtras(bundle);
        intent.putExtra("type", type);
        // setup runs create, start and resume before the looper is drained.
        org.robolectric.android.controller.ActivityController<WatchOldActivity> controller = Robolectric.buildActivity(WatchOldActivity.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void theCourseDialogComesBackWhenThePlayerIsRecreated() {
        org.robolectric.android.controller.ActivityController<WatchOldActivity> controller = openController(2);
        // Tapping course_content shows the course dialog as a fragment tagged "tag".
        controller.get().findViewById(com.beltadex.niaogebiji.R.id.course_content).performClick();
        idle();
        controller.recreate(); // a configuration change or a process restore brings the shown dialog back
        idle();
        // The dialog is looked up on the new instance; if it was not restored this is null and the
        // next line throws.
        app.course.dialog.CourseDialog dialog = (app.course.dialog.CourseDialog) controller.get().getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals("运营入门7讲", dialog.titleText.getText().toString());
    }

    @Test
    public void coursePlaybackOpensInThePlayer() {
        WatchOldActivity activity = open(2);
        // type 2 shows the playback section and hides the live one.
        assertEquals(View.VISIBLE, activity.playback_part.getVisibility());
        assertEquals(View.GONE, activity.live_part.getVisibility());
        assertEquals("运营入门7讲", activity.tv_title.getText().toString());
    }

    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.itemView.performClick();
        idle();
    }

    @Test
    public void speedChangesThePlayback() {
        WatchOldActivity activity = open(2);
        // the manifest holds the screen in portrait; Robolectric does not apply it
        activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Tapping the speed label shows the speed list.
        activity.beisu.performClick();
        assertEquals(View.VISIBLE, activity.beisu_ll.getVisibility());
        clickRow(activity.beisu_recyler, 2); // 0.5 / 1.0 / 1.5 / 2.0
        assertEquals("1.5 X", activity.beisu.getText().toString());
        // A delta of 0 demands exactly 1.5f, which a float can hold exactly.
        assertEquals(1.5f, activity.playbackSpeed, 0f);
        assertEquals(View.GONE, activity.beisu_ll.getVisibility());
    }

    /**
     * Types into the panel and taps its send button as a user would; idle() then lets the message
     * reach the list.
     */
    private static void send(WatchOldActivity activity, String text) {
        activity.inputPanel.getEditText().setText(text);
        activity.inputPanel.getRootView().findViewById(com.beltadex.niaogebiji.R.id.tv_send).performClick();
        idle();
    }

    @Test
    public void liveChatListsMessagesAndSendsOne() {
        ResponseChatInfo old = new ResponseChatInfo();
        old.nick_name = "小鸟";
        old.type = "text";
        old.data = new VssMessageChatData();
        old.data.text_content = "大家好";
        // Cleared first, then one earlier message is put into room 1101 before the player opens,
        // so the player has to load it.
        RoomPresenter.CHATS.clear();
        RoomPresenter.chatsOf("1101").add(old);
        WatchOldActivity activity = open(1);
        assertEquals(View.VISIBLE, activity.chat_view.getVisibility());
        assertEquals(1, activity.chatMessages.size());
        assertEquals("大家好", activity.chatMessages.get(0).getMessageChatData().getText_content());

        // An empty send must leave the room's list unchanged.
        send(activity, "");
        assertEquals("an empty message is not sent", 1, RoomPresenter.chatsOf("1101").size());
        send(activity, "请问有回放吗");
        assertEquals(2, RoomPresenter.chatsOf("1101").size());
        // The sent message goes after the earlier one and is also the last row of the activity's
        // list.
        assertEquals("请问有回放吗", RoomPresenter.chatsOf("1101").get(1).getData().getText_content());
        assertEquals("请问有回放吗", activity.chatMessages.get(activity.chatMessages.size() - 1).getMessageChatData().getText_content());
    }

    @Test
    public void aChatMessageWithAnEmailAndAColonIsSentWhole() {
        RoomPresenter.CHATS.clear();
        WatchOldActivity activity = open(1);
        // The asserts require the whole text, including what follows the @ and the colon, in both
        // the room's list and the activity's.
        send(activity, "邮箱 a@b.com: 求资料"); // no one is mentioned
        assertEquals("邮箱 a@b.com: 求资料", RoomPresenter.chatsOf("1101").get(0).getData().getText_content());
        assertEquals("邮箱 a@b.com: 求资料", activity.chatMessages.get(activity.chatMessages.size() - 1).getMessageChatData().getText_content());
    }

    @Test
    public void documentShownWhenThePresenterOpensIt() {
        WatchOldActivity activity = open(1);
        // type 1 creates pelvadorOps; the test drives its listener directly.
        assertNotNull(activity.pelvadorOps);
        View page = new View(activity);
        // activeView is set to a known View so it can be found in docContainer afterwards.
        activity.pelvadorOps.activeView = page;
        // Activating doc1 and then switching it on must put that view into docContainer and show
        // the container.
        activity.pelvadorOps.listener.onEvent(VHOPS.KEY_OPERATE, VHOPS.TYPE_ACTIVE, "doc1");
        activity.pelvadorOps.listener.onEvent(VHOPS.KEY_OPERATE, VHOPS.TYPE_SWITCHON, "doc1");
        idle();
        assertTrue(activity.docContainer.indexOfChild(page) >= 0);
        assertEquals(View.VISIBLE, activity.docContainer.getVisibility());
    }

    @Test
    public void aJoinedLiveCourseOpensLiveFromItsPage() throws Exception {
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        AppUtils.saveUserInfo(user);
        // Logs in as 1001 by writing the session directly.
        SPUtils.getInstance().put("is_login", true);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // toCourseDetail starts the course page; its intent is captured and used to build the
        // page.
        Navigator.toCourseDetail(from, "1105");
        CourseIntroduceActivity detail = Robolectric.buildActivity(CourseIntroduceActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        detail.enable_playing.performClick(); // 免费报名
        idle();
        // The first tap signs up for the free course, and the label changes.
        assertEquals("已报名", detail.living_now_text.getText().toString());
        Thread.sleep(600); // AppUtils.isFastClick
        detail.enable_playing.performClick();
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(WatchOldActivity.class.getName(), next.getComponent().getClassName());
        WatchOldActivity watch = Robolectric.buildActivity(WatchOldActivity.class, next).setup().get();
        idle();
        // Course 1105 is live, so the player opens in live mode with chat, not in playback.
        assertEquals(View.VISIBLE, watch.live_part.getVisibility()); // live while the course is live
        assertEquals(View.VISIBLE, watch.chat_view.getVisibility());
        assertEquals("直播公开课：数据复盘", watch.tv_title.getText().toString());
        // The player entered the course's room, r1105.
        assertEquals("r1105", RoomPresenter.enteredRoomId());
    }

    @Test
    public void aPageOpenedLoggedOutReloadsTheCourseAfterLogin() throws Exception {
        // No session is written, so the buy tap opens the login page.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.toCourseDetail(from, "1102"); // 增长实战营, bought by user 1001
        CourseIntroduceActivity detail = HomeFeedTest.open(CourseIntroduceActivity.class, shadowOf(from).getNextStartedActivity());
        detail.enable_attend_by_money.performClick(); // 购买, logged out: the login page
        LoginActivity login = HomeFeedTest.open(LoginActivity.class, shadowOf(detail).getNextStartedActivity());
        login.mCheckBox.setChecked(true);
        login.phoneLogin.performClick();
        PhoneInputActivity phone = HomeFeedTest.open(PhoneInputActivity.class, shadowOf(login).getNextStartedActivity());
        phone.phone_et.setText("13800000001");
        phone.toGetVertifyCode.performClick();
        VertifyCodeActivity code = HomeFeedTest.open(VertifyCodeActivity.class, shadowOf(phone).getNextStartedActivity());
        // The code the server recorded for this number is typed in; no further tap is made, yet
        // the asserts below see the user logged in.
        code.et.setText(server.codeSentTo("13800000001"));
        idle();
        // Back on the course page, still open, the bought course shows no buy button and shows as
        // signed up, so the page reloaded after the login.
        assertEquals(View.GONE, detail.enable_attend_by_money.getVisibility()); // no cashier for a course owned
        assertEquals("已报名", detail.living_now_text.getText().toString());
        Thread.sleep(600); // AppUtils.isFastClick
        // fragments index 1 is the section list and index 2 the downloads, both checked against
        // the reloaded course.
        CourseSectionFragment sections = (CourseSectionFragment) detail.fragments.get(1);
        sections.section_all_play.performClick(); // the 目录 tab has the reloaded course
        // This course plays in SerialCourseWatchActivity, not in WatchOldActivity.
        assertEquals(SerialCourseWatchActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        sections.icon_section_on.performClick(); // 展示未学完 leaves out 1204, which user 1001 watched
        assertEquals(1, sections.displayedSerialList.size());
        // Only 1203 remains after the filter.
        assertEquals("1203", sections.displayedSerialList.get(0).getId());
        assertEquals("第1讲 增长模型", ((DataDownFragment) detail.fragments.get(2)).loadedList.get(0).getTitle()); // 资料下载 asked again
    }

}
