/*
 * Checks the course, test and baike screens under Robolectric against a local StandInServer,
 * starting each screen as the app does: a Navigator call on a blank starter activity records an
 * intent, and openNext builds the recorded activity from it. Each test gets a fresh server with
 * ApiClient pointed at it, RxJava run synchronously on the trampoline scheduler, and SPUtils
 * cleared. Assertions look at both the views and the requests the server received.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.fragment.CourseCategoryRightFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Courses and tests/baike: course detail, a category's courses, taking a test, a baike entry. */
@RunWith(RobolectricTestRunner.class)
public class CourseAndTestTest {

    /**
     * A new server per test, started in setUp and stopped in tearDown, so no recorded call or
     * changed points carry over.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock: no tap of the previous test may count
        // Trampoline runs io and main-thread work at once on the calling thread, so results are on
        // screen when a click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void clickRow(RecyclerView list, int position) {
        // Without a measure and layout pass the list has attached no rows, and the holder lookup
        // would find none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        click(row.itemView);
    }

    private static void logIn(String uid) {
        // Only uid and token are filled in and nothing is fetched from the server, so every other
        // field stays as a new UserInfo leaves it.
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = uid;
        user.token = "test-token-" + uid;
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    /** Opens the screen a Navigator call starts, as the app would. */
    private static <T extends Activity> T openNext(Activity from, Class<T> type) {
        // Takes only the next recorded intent, so each Navigator start must be followed by its own
        // openNext, in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static Activity starter() {
        // A plain Activity acts as the caller; starts made from it are recorded rather than run.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private boolean receivedCall(String path, String text) {
        for (String call : server.received()) if (call.startsWith(path + " ") && call.contains(text)) return true;
        return false;
    }

    @Test
    public void courseDetailShowsTheCourse() {
        Activity from = starter();
        Navigator.toCourseDetail(from, "1101");
        CourseIntroduceActivity detail = openNext(from, CourseIntroduceActivity.class);
        assertEquals("运营入门7讲", detail.title_text.getText().toString());
        assertEquals("主办 鸟哥学院", detail.sponsor.getText().toString());
        assertTrue(receivedCall("app/academy/getCourseDetail", "1101"));
    }

    @Test
    public void aCategoryListsItsCourses() {
        Activity from = starter();
        Navigator.openCourseCategory(from, "1");
        CourseCategoryListActivity category = openNext(from, CourseCategoryListActivity.class);
        layOut(category.getWindow().getDecorView()); // the pager adds its page when laid out
        CourseCategoryRightFragment right = (CourseCategoryRightFragment) category.fragments.get(0);
        List<String> titles = new ArrayList<>();
        for (CourseMultiBean item : right.displayList) {
            if (item.getCourseAloneBean() != null) titles.add(item.getCourseAloneBean().getTitle());
        }
        assertTrue(titles.toString(), titles.contains("运营入门7讲"));
        assertTrue(titles.toString(), titles.contains("直播带货训练营"));
        assertFalse(titles.toString(), titles.contains("增长实战营"));
        assertTrue(receivedCall("app/academy/getCourseList", "\"cate_id\":\"1\""));
    }

    @Test
    public void aFeatherCourseIsExchangedForFeathers() throws Exception {
        logIn("1001");
        // 30 points is below the 50 the course costs.
        server.setPoints("1001", 30);
        Activity from = starter();
        Navigator.toCourseDetail(from, "1106");
        CourseIntroduceActivity detail = openNext(from, CourseIntroduceActivity.class);
        click(detail.enable_attend_by_feather); // 50羽毛兑换
        // The exchange is refused with a toast and the course is not bought.
        assertEquals("羽毛不足", ShadowToast.getTextOfLatestToast());
        server.setPoints("1001", 80);
        Thread.sleep(600); // AppUtils.isFastClick
        // With 80 points the exchange succeeds, and 80 - 50 = 30 must show on the saved user too.
        click(detail.enable_attend_by_feather);
        assertEquals("已报名", detail.living_now_text.getText().toString());
        assertEquals("the saved user (我的) has the feathers left", "30", AppUtils.getUserInfo().getPoint());
        // Reopening the detail reads is_bought from the server, so the purchase was stored.
        Navigator.toCourseDetail(from, "1106");
        assertTrue(openNext(from, CourseIntroduceActivity.class).courseBean.getIs_bought());
    }

    private TestLauchActivity launchTest() {
        logIn("1001");
        Activity from = starter();
        Navigator.openTestById(from, "1301");
        TestDetailActivity detail = openNext(from, TestDetailActivity.class);
        assertEquals("运营基础测试", detail.test_name.getText().toString());
        // toTest starts the first question page; its title confirms the test's questions loaded.
        click(detail.findViewById(R.id.toTest));
        TestLauchActivity launch = openNext(detail, TestLauchActivity.class);
        assertEquals("DAU 指的是？", launch.test_title.getText().toString());
        return launch;
    }

    @Test
    public void anUnansweredQuestionIsRefused() {
        TestLauchActivity launch = launchTest();
        // With no option chosen, toNext stays on page 1 and shows a toast.
        click(launch.toNext);
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1", launch.current_page.getText().toString());
    }

    private TestResultActivityV2 answerAndSubmit(int first, int second) {
        TestLauchActivity launch = launchTest();
        // Options are picked by row position; the second question's title is checked so a failed
        // page turn shows up before submitting.
        clickRow(launch.mRecyclerView, first);
        click(launch.toNext);
        assertEquals("留存率越高越好吗？", launch.test_title.getText().toString());
        clickRow(launch.mRecyclerView, second);
        click(launch.toSubmit);
        return openNext(launch, TestResultActivityV2.class);
    }

    @Test
    public void rightAnswersPass() {
        // Option 0 then option 1 answer both questions right, giving a score of 100 in the request
        // and in the result intent's bean.
        TestResultActivityV2 result = answerAndSubmit(0, 1);
        assertTrue(receivedCall("app/academy/recordTest", "\"score\":\"100\""));
        assertEquals("100", ((SchoolBean.SchoolTest) result.getIntent().getSerializableExtra("bean")).getMyScore());
        assertFalse(result.didFail);
    }

    @Test
    public void wrongAnswersFail() {
        // The swapped choices get both questions wrong: score 0 and didFail set.
        TestResultActivityV2 result = answerAndSubmit(1, 0);
        assertTrue(receivedCall("app/academy/recordTest", "\"score\":\"0\""));
        assertEquals("0", ((SchoolBean.SchoolTest) result.getIntent().getSerializableExtra("bean")).getMyScore());
        assertTrue(result.didFail);
    }

    @Test
    public void baikeDetailShowsTheEntry() {
        Activity from = starter();
        Navigator.toBaikeDetail(from, "1402");
        BaiKeDetailActivity detail = openNext(from, BaiKeDetailActivity.class);
        // The entry shows as one item whose word is read from its introduce bean.
        assertEquals(1, detail.items.size());
        assertEquals("DAU", detail.items.get(0).getIntroduceBean().getWord());
        assertTrue(receivedCall("app/tool/wikidetail", "1402"));
    }
}
