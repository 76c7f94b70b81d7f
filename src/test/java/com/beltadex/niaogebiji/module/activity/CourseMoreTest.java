/*
 * Drives the course, material, test-list and baike screens through Robolectric against a
 * StandInServer, with user 1001 logged in and holding 200 points. Each test opens a screen the way
 * the app does, usually with a Navigator call on a bare activity followed by openNext on the
 * intent it started. It then clicks through with performClick plus an idle of the main looper, and
 * checks both what the screen shows and what requests the server logged. RecyclerView rows only
 * exist after layOut gives the list a fixed 1080 by 1920 size, so every row lookup goes through
 * row. setUp must run before any helper, since it points ApiClient at the server and makes RxJava
 * work run on the calling thread.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.fragment.BaiKeFragment;
import com.beltadex.niaogebiji.module.fragment.BaiKeListFragmentV2;
import com.beltadex.niaogebiji.module.fragment.CourseSectionFragment;
import com.beltadex.niaogebiji.module.fragment.DataDownFragment;
import com.beltadex.niaogebiji.module.fragment.TestListFragment;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.course.dialog.CourseDialog;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Courses, materials, test lists and baike by type: joining, the cashier, material links, lists per category. */
@RunWith(RobolectricTestRunner.class)
public class CourseMoreTest {

    /**
     * Created and started in setUp and stopped in tearDown, so each test gets an empty request log
     * for receivedCall to search.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
        // Trampoline schedulers run IO and main-thread Rx work at once on the calling thread, so a
        // request started by a click has its response applied before performClick returns and the
        // next assert can see it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Clearing preferences drops any user or flags an earlier test saved, so the user saved
        // below is the only session.
        SPUtils.getInstance().clear();
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        // 200 feathers covers the 10-feather material download in askToDownloadAMaterial;
        // tooFewFeathersDoNotDownload lowers it to 5 to take the refusal path.
        user.point = "200";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    @After
    public void tearDown() {
        server.stop();
        // Removing the hooks keeps the synchronous schedulers from carrying into test classes that
        // never install them, such as HomeActivityV2Test.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs every task queued on the main looper, including UI updates posted by click handlers, so
     * the state they change is in place for the next assert.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * A RecyclerView binds no rows until it is measured and laid out, and there is no real window
     * to do it; exact 1080 by 1920 specs force a layout, and idle then runs whatever the layout
     * posted.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition returns null for a row that
     * is not bound; a position beyond what fits in 1920 pixels is also null and fails the
     * assertion.
     */
    private static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        return row.itemView;
    }

    /**
     * Takes the intent the source activity started last, checks its target class, and builds that
     * activity from it, so it receives exactly the extras the app put in. getNextStartedActivity
     * removes the intent from the queue, so a second call for the same start finds nothing and
     * fails assertNotNull.
     */
    private static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    private static Activity starter() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A match needs the path followed by a space at the start, so a longer path that only begins
     * the same way does not count, plus the given text anywhere in the rest, such as a JSON field.
     */
    private boolean receivedCall(String path, String text) {
        for (String call : server.received()) if (call.startsWith(path + " ") && call.contains(text)) return true;
        return false;
    }

    /**
     * Goes through Navigator like the app, and each call builds a new activity, so the course is
     * loaded from the server afresh every time.
     */
    private static CourseIntroduceActivity courseDetail(String id) {
        Activity from = starter();
        Navigator.toCourseDetail(from, id);
        return openNext(from, CourseIntroduceActivity.class);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Expects something to have been copied already: with no primary clip there is no item 0
        // to read.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aFreeCourseJoins() {
        CourseIntroduceActivity detail = courseDetail("1101");
        assertEquals("免费报名", detail.living_now_text.getText().toString());
        click(detail.enable_playing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", detail.living_now_text.getText().toString());
        assertTrue(receivedCall("app/academy/buyCourse", "\"pay_method\":\"free\""));
        // A second, newly opened page for 1101 loads the course again, which shows the join was
        // stored by the server and not only shown on the first page.
        assertTrue(courseDetail("1101").courseBean.getIs_bought());
    }

    @Test
    public void aPaidCourseGoesToTheCashier() {
        // Course 1103 is paid, so the pay button is shown instead of a free join.
        CourseIntroduceActivity detail = courseDetail("1103");
        assertEquals(View.VISIBLE, detail.enable_attend_by_money.getVisibility());
        click(detail.enable_attend_by_money);
        CashierDeskActivity cashier = openNext(detail, CashierDeskActivity.class);
        OrderBean order = (OrderBean) cashier.getIntent().getSerializableExtra("bean");
        assertEquals("1103", order.getOrderId());
        assertEquals("199.00", order.getOrderPrice());
        // Reaching the cashier must not buy anything yet: no buyCourse request names 1103.
        assertTrue(!receivedCall("app/academy/buyCourse", "1103"));
    }

    @Test
    public void aBoughtCourseListsItsMaterialsAndCopiesTheLink() {
        CourseIntroduceActivity detail = courseDetail("1102");
        // Laying out the whole page gives the materials fragment's list a size, so its rows bind.
        layOut(detail.getWindow().getDecorView());
        DataDownFragment materials = (DataDownFragment) detail.fragments.get(2); // 课程详情, 目录 (a serial course), 资料下载
        assertEquals("第1讲 增长模型", materials.loadedList.get(0).getTitle());
        // to_dwon on the first material opens a sheet dialog, which getLatestDialog then returns.
        click(row(materials.mRecyclerView, 0).findViewById(R.id.to_dwon));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(findText(sheet.getWindow().getDecorView(), "复制下载链接"));
        assertEquals("http://127.0.0.1/video/1203.mp4", clipboard());
    }

    /**
     * Depth-first search that returns the first TextView, buttons included, whose whole text
     * equals text, or null when none does; a label with extra spaces would not match.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Shared path of both download tests: open the material list, dismiss the guide, open its only
     * row, then confirm the feather cost. It returns with the next dialog still on top, which the
     * caller reads: a link dialog when the balance covers the cost, or a low-balance message when
     * it does not.
     */
    private NewsDetailActivityV2 askToDownloadAMaterial() {
        Activity from = starter();
        Navigator.openMaterialList(from, "更多");
        CourseDownActivity list = openNext(from, CourseDownActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)); // first-use guide
        assertEquals(1, list.adapter.getData().size());
        // The first row opens the material page, which openNext then builds from the started
        // intent.
        click(row(list.mRecyclerView, 0));
        NewsDetailActivityV2 material = openNext(list, NewsDetailActivityV2.class);
        assertEquals("私域SOP.pdf", material.data_link_title.getText().toString());
        click(material.findViewById(R.id.toDown));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)); // 确认消耗10羽毛下载
        return material;
    }

    @Test
    public void theMaterialsListOpensAMaterialThatDownloadsForFeathers() {
        askToDownloadAMaterial();
        // 107 is the id that the download request for this material must carry.
        assertTrue(receivedCall("app/my/dlArticle", "107"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos)); // 复制下载链接
        // The copied text is the link, a newline, then the extraction code.
        assertEquals("https://pan.example/sop\n提取码: k7m9", clipboard());
    }

    @Test
    public void tooFewFeathersDoNotDownload() {
        // The balance is lowered and saved again before any screen opens, so the download check
        // reads 5 against a cost of 10.
        AppUtils.getUserInfo().point = "5";
        AppUtils.saveUserInfo(AppUtils.getUserInfo());
        askToDownloadAMaterial();
        assertEquals("您的羽毛余额不足哦", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        // Refused for balance: no dlArticle request for 107 reaches the server.
        assertTrue(!receivedCall("app/my/dlArticle", "107"));
    }

    @Test
    public void theCatalogueStaysReversedAndKeepsTheUnwatchedFilterWhenSorted() {
        CourseSectionFragment sections = (CourseSectionFragment) courseDetail("1102").fragments.get(1); // 增长实战营's 目录
        // 倒序 is chosen twice to check that picking it again keeps the list reversed and does not
        // flip it back.
        for (int i = 0; i < 2; i++) { // 倒序, chosen twice
            click(sections.section_suaixuan);
            // In the sort menu, row 1 is 倒序 and row 0 is 正序.
            click(row(sections.recyclerdaoxu, 1));
        }
        assertEquals("第2讲 渠道增长", sections.displayedSerialList.get(0).getTitle());
        assertEquals("第1讲 增长模型", sections.displayedSerialList.get(1).getTitle());
        click(sections.icon_section_on); // 展示未学完: user 1001 watched 第2讲
        click(sections.section_suaixuan);
        // Switching back to 正序 keeps the unwatched filter, so only the one lesson not yet watched
        // remains.
        click(row(sections.recyclerdaoxu, 0)); // 正序
        assertEquals(1, sections.displayedSerialList.size());
        assertEquals("第1讲 增长模型", sections.displayedSerialList.get(0).getTitle());
    }

    @Test
    public void aSubjectListsItsTests() {
        Activity from = starter();
        Navigator.openSubject(from, "2");
        TestAllActivity all = openNext(from, TestAllActivity.class);
        layOut(all.getWindow().getDecorView());
        // Subject 2 opens the pager on page 1, and fragment 1 is the list of that subject's tests.
        assertEquals(1, all.mViewPager.getCurrentItem());
        TestListFragment page = (TestListFragment) all.fragments.get(1);
        List<String> titles = new ArrayList<>();
        for (SchoolBean.SchoolTest test : page.testList) titles.add(test.getTitle());
        assertEquals("[增长知识测试]", titles.toString());
        assertTrue(receivedCall("app/academy/getTestList", "\"sup_cate_id\":\"2\""));
    }

    @Test
    public void baikeListsByTypeAndOpensAnEntry() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaiKeFragment baike = BaiKeFragment.newInstance("3", "百科");
        // commitNow adds the fragment at once, so its tabs and pages exist before the tab click.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, baike).commitNow();
        idle();
        click(baike.tabLayouts.get(1)); // 增长
        layOut(host.getWindow().getDecorView());
        // Page 1 belongs to tab 1; its first category group holds the word list.
        BaiKeListFragmentV2 page = (BaiKeListFragmentV2) baike.fragments.get(1);
        BaiKeCateBean.CateBean group = page.cateList.get(0);
        assertEquals("增长", group.getCate_title());
        assertEquals("AARRR", group.getWord_list().get(0).getWord());
        // Each group row holds its own nested RecyclerView of words; row 0 of that inner list is
        // the entry that opens detail id 1403.
        RecyclerView words = row(page.mRecyclerView, 0).findViewById(R.id.recylcerview);
        click(row(words, 0));
        BaiKeDetailActivity entry = openNext(host, BaiKeDetailActivity.class);
        assertEquals("1403", entry.getIntent().getStringExtra("id"));
    }

    @Test
    public void courseNotesListThePostsOfTheCourseTopic() {
        CourseIntroduceActivity detail = courseDetail("1101");
        // A separate AppCompatActivity hosts the dialog, because show needs a FragmentManager; the
        // course bean comes from the page loaded above.
        AppCompatActivity watch = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CourseDialog dialog = new CourseDialog(watch, detail.courseBean); // as the watch screen shows it
        dialog.show(watch.getSupportFragmentManager(), "tag");
        idle();
        click(dialog.thirdTab);
        // The pager is laid out so that the notes page's fragment creates its view and list.
        layOut(dialog.viewPager);
        RecyclerView notes = dialog.fragments.get(2).getView().findViewById(R.id.recycler);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) notes.getAdapter()).getData().size());
        // The notes are fetched by the course's topic id, 602.
        assertTrue(receivedCall("app/blog/getListByTopicId", "\"topic_id\":\"602\""));
    }
}
