package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.HistoryCourseBean;
import com.beltadex.niaogebiji.module.bean.HistorySerialCourseBean;
import com.beltadex.niaogebiji.module.bean.MulChatBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.fragment.ActionFragment;
import com.beltadex.niaogebiji.module.fragment.BaiKeFragment;
import com.beltadex.niaogebiji.module.fragment.CourseAllFragment;
import com.beltadex.niaogebiji.module.fragment.CourseFragmentV2;
import com.beltadex.niaogebiji.module.fragment.CourseSectionFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.pelvador.business.common.Constants;
import com.pelvador.vod.VHVodPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import app.db.DbManager;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.module.room.RoomPresenter;
import server.StandInServer;

/** The 学院 tab and the serial-course player it opens from its 最近在学 bar: sections, switching, speed, progress. */
@RunWith(RobolectricTestRunner.class)
public class SerialCourseWatchTest {

    /**
     * Started on a fresh free port for each test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The pause puts any tap from a previous test far enough back in time that this test's
        // first tap is not dropped as a fast repeat.
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port; getBaseUrl carries the chosen one.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Preferences and the serial-course table both hold history that earlier tests wrote, and
        // the recent-study bar and resume logic read both.
        SPUtils.getInstance().clear();
        DbManager.getInstance().clearSerialCourses();
        // A static field, so tearDown puts it back to an empty string for later tests.
        RoomPresenter.recordId = "rec-1";
        // A saved user plus the is_login flag make the app treat the session as logged in as user
        // 1001, the buyer named in watchedBefore's note.
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    @After
    public void tearDown() {
        server.stop();
        RoomPresenter.recordId = "";
        // Removes the trampoline handlers so later test classes get the default schedulers again.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs every task already due on the paused main looper without advancing its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView binds view holders only during layout. Scrolling and then measuring and
     * laying out at a fixed 1080 by 1920 makes the row at the position exist before it is clicked.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        row.itemView.performClick();
        idle();
    }

    private static CourseAllFragment openSchoolTab() {
        // setup takes the activity through create, start and resume, and the idle lets its first
        // server requests and posted work finish.
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        idle();
        home.findViewById(R.id.index_school).performClick();
        idle();
        assertTrue(home.findViewById(R.id.index_school).isSelected());
        // The tab's selected state is checked first, so the cast only runs once the school tab is
        // really showing.
        return (CourseAllFragment) home.currentFragment;
    }

    /** What the player saves as 最近在学 after a section of 增长实战营 (bought by user 1001) was watched. */
    private static void watchedBefore() {
        // Flagged as a serial course with course 1102 and room r1203. The bar reads its mother
        // title, and the player starts on this room.
        HistoryCourseBean last = new HistoryCourseBean();
        last.setSerialCourse(true);
        last.setCourseId("1102");
        last.setRoomId("r1203");
        last.setTitle("第1讲 增长模型");
        last.setMotherTitle("增长实战营");
        AppUtils.saveHistoryCourse(last);
    }

    /** Taps the 学院 tab's 最近在学 bar and opens the player it starts. */
    private static ActivityController<SerialCourseWatchActivity> openFromHistoryBar() {
        CourseAllFragment school = openSchoolTab();
        assertEquals(View.VISIBLE, school.part_show_sercial.getVisibility());
        assertEquals("最近在学: 增长实战营", school.show_sercial_text.getText().toString());
        school.part_show_sercial.performClick();
        idle();
        // Clicking only records the intent on the activity's shadow, so the test builds the player
        // from that intent. The controller is returned so a caller can drive pause, stop and
        // destroy.
        Intent next = shadowOf(school.getActivity()).getNextStartedActivity();
        assertEquals(SerialCourseWatchActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SerialCourseWatchActivity> controller = Robolectric.buildActivity(SerialCourseWatchActivity.class, next).setup();
        idle();
        return controller;
    }

    @Test
    public void schoolTabShowsItsPagesWithTheServersLists() {
        CourseAllFragment school = openSchoolTab();
        assertEquals("百科", school.tabTextViews.get(0).getText().toString()); // the server's init data names the pages
        // The pager opens on its second page rather than the first.
        assertEquals(1, school.mViewPager.getCurrentItem()); // 直播
        assertTrue(school.fragments.get(0) instanceof BaiKeFragment);
        // On that page the adapter lists the test block first and a live course second.
        CourseMultiBean tests = ((CourseFragmentV2) school.fragments.get(1)).adapter.getData().get(0);
        assertEquals("运营基础测试", tests.getTestInfoBean().getTest_list().get(0).getTitle());
        CourseMultiBean live = ((CourseFragmentV2) school.fragments.get(1)).adapter.getData().get(1);
        assertEquals("直播公开课：数据复盘", live.getCourseAloneBean().getTitle()); // the live courses (type 3) of every category

        // Tapping the third tab header moves the pager to the matching page.
        school.tabLayouts.get(2).performClick(); // 活动
        idle();
        assertEquals(2, school.mViewPager.getCurrentItem());
        ActionFragment actions = (ActionFragment) school.fragments.get(2);
        assertEquals(2, actions.actionAdapter.getData().size());
        assertEquals("运营人年度大会", actions.actionAdapter.getData().get(0).getTitle());
    }

    @Test
    public void serialCourseOpensFromTheHistoryBarWithItsSections() {
        watchedBefore();
        SerialCourseWatchActivity watch = openFromHistoryBar().get();
        assertEquals("1102", watch.courseId2);
        // The two sections come from the server's detail for course 1102, and the chat room
        // follows the history entry's room id.
        assertEquals(2, watch.courseList2.size());
        assertEquals("第1讲 增长模型", watch.courseList2.get(0).getTitle());
        assertEquals("第2讲 渠道增长", watch.courseList2.get(1).getTitle());
        assertEquals(View.VISIBLE, watch.mRecyclerView.getVisibility());
        assertEquals("r1203", watch.chatManager.vssRoomId);
        assertEquals(Constants.State.START, watch.vodPlayer.getState());
    }

    @Test
    public void tappingAnotherSectionPlaysIt() {
        watchedBefore();
        SerialCourseWatchActivity watch = openFromHistoryBar().get();
        VHVodPlayer first = watch.vodPlayer;
        // Five seconds of looper time let the first section play. The later position check below
        // 1000 ms then shows the new player starts from zero, not from the first section's
        // progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        clickRow(watch.mRecyclerView, 1);
        assertEquals("r1204", watch.chatManager.vssRoomId);
        assertNotSame(first, watch.vodPlayer);
        assertEquals(Constants.State.START, watch.vodPlayer.getState());
        assertTrue(watch.vodPlayer.getPosition() < 1000);
        assertFalse(watch.courseList2.get(0).select);
        assertTrue(watch.courseList2.get(1).select);
        assertFalse("the former section stops", first.isPlaying());
    }

    @Test
    public void speedChangesThePlayback() {
        watchedBefore();
        SerialCourseWatchActivity watch = openFromHistoryBar().get();
        watch.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // the manifest's; Robolectric does not apply it
        watch.beisu.performClick();
        assertEquals(View.VISIBLE, watch.beisu_ll.getVisibility());
        // Row 2 of the four speeds is 1.5.
        clickRow(watch.beisu_recyler, 2); // 0.5 / 1.0 / 1.5 / 2.0
        assertEquals("1.5 X", watch.beisu.getText().toString());
        assertEquals(View.GONE, watch.beisu_ll.getVisibility());
        long before = watch.vodPlayer.getPosition();
        // At 1.5 times speed, two seconds of looper time move playback 2000 × 1.5 = 3000 ms, give
        // or take 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before + 3000, watch.vodPlayer.getPosition(), 50);
        watch.click_rtmp_orientation_playback.performClick(); // full screen
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's click guard opens again
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, watch.getRequestedOrientation());
    }

    @Test
    public void progressIsSavedAndTheHistoryBarResumesIt() throws Exception {
        watchedBefore();
        ActivityController<SerialCourseWatchActivity> controller = openFromHistoryBar();
        clickRow(controller.get().mRecyclerView, 1); // 第2讲
        // Eight seconds of looper time put the second section near 8000 ms, the value checked once
        // it is saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Thread.sleep(1200); // the progress timer ticks on the real clock
        idle();
        // The saved row is read only after the full teardown, so it reflects what the activity
        // stored by the time it was destroyed.
        controller.pause().stop().destroy();
        idle();
        HistorySerialCourseBean saved = DbManager.getInstance().findSerialCourse("1102");
        assertEquals("第2讲 渠道增长", saved.getTitle());
        assertEquals(8000, saved.getCurrentPosition(), 100);

        // Another pause so the bar tap below is not treated as a fast repeat of the earlier row
        // tap.
        Thread.sleep(600);
        SerialCourseWatchActivity again = openFromHistoryBar().get();
        // Reopening from the bar resumes the second section's room, selects its row and seeks to
        // the saved 8000 ms.
        assertEquals("r1204", again.chatManager.vssRoomId);
        assertTrue(again.courseList2.get(1).select);
        assertEquals(8000, again.vodPlayer.getPosition(), 100);
    }

    @Test
    public void aBoughtSerialCoursePlaysFromItsPageAndTheHistoryBarNamesIt() throws Exception {
        // A bare activity serves as the starting point, so Navigator's intent can be taken from
        // its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.toCourseDetail(from, "1102");
        CourseIntroduceActivity detail = Robolectric.buildActivity(CourseIntroduceActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        idle();
        detail.enable_playing.performClick();
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SerialCourseWatchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0)); // not live: playback
        SerialCourseWatchActivity watch = Robolectric.buildActivity(SerialCourseWatchActivity.class, next).setup().get();
        idle();
        assertEquals("r1203", watch.chatManager.vssRoomId);

        assertEquals("目录", detail.titles.get(1)); // the page's 目录 lists the sections; tapping one plays it and saves it
        CourseSectionFragment section = (CourseSectionFragment) detail.fragments.get(1);
        assertEquals("播放全部", section.section_all_play.getText().toString()); // a first visit's button has its text
        Thread.sleep(600); // AppUtils.isFastClick
        clickRow(section.mRecyclerView, 1);
        // Tapping the second row starts a new player on that section's room.
        watch = Robolectric.buildActivity(SerialCourseWatchActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("r1204", watch.chatManager.vssRoomId);
        Thread.sleep(600);
        HomeFeedTest.row(section.mRecyclerView, section.serialCourseAdapter, 0).findViewById(R.id.tv_play).performClick(); // 第1讲's 播放
        watch = HomeFeedTest.open(SerialCourseWatchActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("r1203", watch.chatManager.vssRoomId);

        // The bar names the course after play started from the detail page, which shows that this
        // path also saves history.
        CourseAllFragment school = openSchoolTab();
        assertEquals(View.VISIBLE, school.part_show_sercial.getVisibility());
        assertEquals("最近在学: 增长实战营", school.show_sercial_text.getText().toString());
    }

    @Test
    public void switchingCourseDuringALiveLessonOpensTheOther() {
        // The server's normal reply for the course is fetched and its wh_status flag turned from 0
        // to 1. The edited text is then served raw on the next request for that path.
        JsonObject ask = new JsonObject();
        ask.addProperty("token", "test-token-1001");
        ask.addProperty("course_id", "1102");
        String live = server.answer("app/academy/getCourseDetail", ask).replace("\"wh_status\":\"0\"", "\"wh_status\":\"1\""); // 增长实战营 is live
        server.answerNextRaw("app/academy/getCourseDetail", live);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Navigator.toCourseDetail(from, "1102");
        CourseIntroduceActivity detail = HomeFeedTest.open(CourseIntroduceActivity.class, shadowOf(from).getNextStartedActivity());
        detail.enable_playing.performClick();
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", 0)); // live
        server.answerNextRaw("app/academy/getCourseDetail", live); // the player asks for the course again
        SerialCourseWatchActivity watch = HomeFeedTest.open(SerialCourseWatchActivity.class, next);
        // Switching sections still works while the course is marked live.
        clickRow(watch.mRecyclerView, 1); // 第2讲
        assertEquals("r1204", watch.chatManager.vssRoomId);
        assertTrue(watch.courseList2.get(1).select);
    }

    @Test
    public void chatSentDuringPlaybackShows() {
        watchedBefore();
        SerialCourseWatchActivity watch = openFromHistoryBar().get();
        // The message is typed into the panel's edit box and sent with the send view found under
        // the panel's root.
        watch.chatPanel.getEditText().setText("这一讲很实用");
        watch.chatPanel.getRootView().findViewById(R.id.tv_send).performClick();
        idle();
        // The sent text is checked twice: last in the room's chat list held by RoomPresenter, and
        // last in the player's chat adapter.
        List<ResponseChatInfo> room = RoomPresenter.chatsOf("r1203");
        assertEquals("这一讲很实用", room.get(room.size() - 1).getData().getText_content());
        List<MulChatBean> shown = watch.chatAdapter.getData();
        assertEquals("这一讲很实用", shown.get(shown.size() - 1).getMessageChatData().getText_content());
    }
}
