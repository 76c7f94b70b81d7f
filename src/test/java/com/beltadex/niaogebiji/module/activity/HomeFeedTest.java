/*
 * Covers the home feed, article pages, authors, search, reading history, categories, the marketing
 * calendar and morning news against a StandInServer. Screens are built with open, either from a
 * hand-made intent or from the intent the previous screen started, and nested fragments are
 * reached by walking child fragment managers with child. Rows are found through row, which adds
 * the adapter's header count and lays the list out 20000 pixels tall so that far rows bind. open,
 * row and clickRow are static and package-visible, and CourseWatchTest reuses open. Tests that
 * need a user call logIn themselves, because setUp clears preferences.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.module.fragment.FirstFragment;
import com.beltadex.niaogebiji.module.fragment.FirstFragmentNew;
import com.beltadex.niaogebiji.module.fragment.CalendarActicleListFragment;
import com.beltadex.niaogebiji.module.fragment.FirstItemFragment;
import com.beltadex.niaogebiji.module.fragment.FlashFragmentCircleV2;
import com.beltadex.niaogebiji.module.fragment.FocusFragment;
import com.beltadex.niaogebiji.module.fragment.HotAuthorFragment;
import com.beltadex.niaogebiji.module.fragment.SearchCourseItemFragment;
import com.beltadex.niaogebiji.module.fragment.SearchSpecialItemFragment;
import com.beltadex.niaogebiji.module.fragment.SearchTopicItemFragment;
import com.beltadex.niaogebiji.module.fragment.SpecailListFragment;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.dialog.CommentInputDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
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

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** The 首页 feed and articles, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Started and stopped around each test; received and codeSentTo-style checks read its request
     * log.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Trampoline schedulers run Rx work at once on the calling thread, so a click's request is
        // answered before the next assert.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Clearing preferences removes any session an earlier test saved, so a test is logged out
        // unless it calls logIn.
        SPUtils.getInstance().clear();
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

    /**
     * A null intent, as several tests pass, lets Robolectric start the activity with a default
     * intent; idle then lets its first loads finish.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the row showing the adapter's data item. */
    static void clickRow(RecyclerView list, BaseQuickAdapter<?, ?> adapter, int dataPosition) {
        row(list, adapter, dataPosition).performClick();
        idle();
    }

    /** Lays the list out tall enough and gives the row showing the adapter's data item. */
    static View row(RecyclerView list, BaseQuickAdapter<?, ?> adapter, int dataPosition) {
        // BaseQuickAdapter counts header views before the data, so data item 0 is at adapter
        // position getHeaderLayoutCount(); with one header it is position 1.
        int position = dataPosition + adapter.getHeaderLayoutCount();
        // Scrolling first brings the target near the top, and the 20000-pixel height then keeps a
        // long list's later rows bound.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }

    /**
     * Returns the first fragment of the type in the manager's list, and fails with the list
     * printed when there is none.
     */
    private static <T extends Fragment> T child(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fm.getFragments());
    }

    @Test
    public void theFeedListsArticlesFromTheServerAndOpensOne() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        FirstFragmentNew tab = (FirstFragmentNew) home.currentFragment;
        FirstFragment first = child(tab.getChildFragmentManager(), FirstFragment.class);
        FirstItemFragment feed = child(first.getChildFragmentManager(), FirstItemFragment.class);
        idle();
        boolean found = false;
        int position = -1;
        // The loop does not break, so the last matching row wins; rows without an article return
        // null from getNewsActicleList and are skipped.
        for (int i = 0; i < feed.newsAdapter.getData().size(); i++) {
            if (feed.newsAdapter.getData().get(i).getNewsActicleList() != null
                    && "私域流量运营的三个阶段".equals(feed.newsAdapter.getData().get(i).getNewsActicleList().getTitle())) {
                position = i;
            }
        }
        assertTrue("feed shows article 101: " + feed.newsAdapter.getData().size(), position >= 0);
        // position is a data index; clickRow adds the header count to it.
        clickRow(feed.mRecyclerView, feed.newsAdapter, position);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("newsId"));
    }

    @Test
    public void understandYouBetterSendsThePickedProfession() throws Exception {
        logIn();
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        FirstFragment first = child(((FirstFragmentNew) home.currentFragment).getChildFragmentManager(), FirstFragment.class);
        FirstItemFragment feed = child(first.getChildFragmentManager(), FirstItemFragment.class);
        idle();
        feed.getView().findViewById(R.id.toMoreLoveYou).performClick(); // 更懂你
        idle();
        ProfessionSelectActivity pick = open(ProfessionSelectActivity.class, shadowOf(home).getNextStartedActivity());
        // The server offers four professions; data row 1 is the one sent as profession 2.
        assertEquals(4, pick.adapter.getData().size());
        clickRow(pick.mRecyclerView, pick.adapter, 1);
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
        pick.submit.performClick();
        idle();
        assertTrue(received("app/my/personal", "\"profession\":\"2\""));
        // After a submit, the feed hides its 更懂你 card.
        assertEquals("the feed's 更懂你 card is hidden", View.GONE, feed.part3333.getVisibility());
    }

    /**
     * Saves user 1001 and sets is_login; tests that need a session call this before opening any
     * screen.
     */
    private static void logIn() {
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        user.nickname = "鸟哥";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    /**
     * A match needs the path followed by a space at the start and the given part anywhere after
     * it.
     */
    private boolean received(String path, String part) {
        for (String line : server.received()) {
            if (line.startsWith(path + " ") && line.contains(part)) return true;
        }
        return false;
    }

    /**
     * Each call builds a new page, so the article is fetched again; the tests use this to see what
     * the server kept.
     */
    private NewsDetailActivityV2 openArticle(String aid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivityV2.class);
        intent.putExtra("newsId", aid);
        NewsDetailActivityV2 article = open(NewsDetailActivityV2.class, intent);
        idle();
        return article;
    }

    @Test
    public void anArticleShowsItsTextAndComments() {
        logIn();
        NewsDetailActivityV2 article = openArticle("101");
        assertEquals("私域流量运营的三个阶段", article.title.getText().toString());
        assertEquals("鸟哥", article.tv_title.getText().toString());
        // The server sends two comments for article 101.
        assertEquals(2, article.commentAdapter.getData().size());
    }

    @Test
    public void weChatsShareAnswerReachesTheArticle() {
        openArticle("101");
        // An empty WeChat share response, wrapped by LoginTest.fromWeChat in the intent
        // WXEntryActivity reads; no user is logged in for this test.
        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp shared = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
        open(com.beltadex.niaogebiji.wxapi.WXEntryActivity.class, LoginTest.fromWeChat(shared, null));
        assertEquals("分享成功\n登录后分享可获得羽毛奖励！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anArticleTakesACommentALikeAndACollect() {
        logIn();
        NewsDetailActivityV2 article = openArticle("101");

        // The talk button opens a CommentInputDialog, which is then the latest dialog.
        article.findViewById(R.id.toLlTalk).performClick();
        idle();
        CommentInputDialog input = (CommentInputDialog) ShadowDialog.getLatestDialog();
        input.inputText.setText("写得好");
        input.sendButton.performClick();
        idle();
        assertTrue(received("app/my/createComment", "写得好"));

        article.love.performClick();
        idle();
        assertTrue(received("app/my/favorite", "101"));
        // After love is clicked the article's own bean shows it as favorited.
        assertEquals("1", article.newsDetail.getIs_favorite());

        // The second-comment area of the first comment opens a dialog, and its like button sends
        // goodArticle with type 4.
        row(article.more_comment_list, article.commentAdapter, 0).findViewById(R.id.ll_has_second_comment).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.comment_priase).performClick();
        idle();
        assertTrue(received("app/my/goodArticle", "\"type\":\"4\""));
    }

    @Test
    public void theSpecialsTabsBannerAndRowsOpenTheSpecialWithItsTitle() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        FirstFragmentNew tab = (FirstFragmentNew) home.currentFragment;
        tab.selectTab(2);
        idle();
        SpecailListFragment specials = child(tab.getChildFragmentManager(), SpecailListFragment.class);
        specials.tabLayouts.get(1).performClick(); // a category tab scrolls the page
        assertEquals(1, specials.selectedTab);
        ((View) specials.bannerPagerAdapter.items.get(0)).findViewById(R.id.imageView1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpecialNewActicleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("newsId"));

        // Each specials row holds a nested RecyclerView; its first item opens a special.
        RecyclerView row = row(specials.mRecyclerView, specials.specialAdapter, 0).findViewById(R.id.recycler);
        clickRow(row, (BaseQuickAdapter<?, ?>) row.getAdapter(), 0);
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(SpecialNewActicleActivity.class.getName(), next.getComponent().getClassName());
        SpecialNewActicleActivity special = open(SpecialNewActicleActivity.class, next);
        assertEquals("私域运营专题", special.special_title.getText().toString());
        ((android.view.ViewGroup) special.findViewById(R.id.top_llco)).getChildAt(0).performClick(); // its tab scrolls too
        assertEquals(0, special.selectedTabIndex);
    }

    @Test
    public void theFlashTabListsTheFlashTopicsPosts() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        FirstFragmentNew tab = (FirstFragmentNew) home.currentFragment;
        tab.selectTab(1);
        idle();
        FlashFragmentCircleV2 flash = child(tab.getChildFragmentManager(), FlashFragmentCircleV2.class);
        // Two posts arrived, so the empty view stays hidden.
        assertEquals(2, flash.circleList.size());
        assertEquals("705", flash.circleList.get(0).getCircleBean().getId());
        assertEquals(View.GONE, flash.ll_empty.getVisibility());
    }

    @Test
    public void followingAnArticlesAuthorIsKeptOnTheNextRead() {
        logIn();
        NewsDetailActivityV2 article = openArticle("102");
        assertEquals("关注", article.focus.getText().toString());
        article.focus.performClick();
        idle();
        // followUser carries 1003, while the author page below is opened with authorId 502: both
        // ids point to this article's author.
        assertTrue(received("app/center/followUser", "1003"));
        // A newly opened page shows the follow, so the server kept it.
        article = openArticle("102");
        assertEquals("已关注", article.focus.getText().toString());
        Intent toAuthor = new Intent(RuntimeEnvironment.getApplication(), AuthorDetailActivity.class);
        toAuthor.putExtra("authorId", "502"); // the article's author: their page shows the follow
        assertEquals(View.GONE, open(AuthorDetailActivity.class, toAuthor).focus.getVisibility());

        article.focus.performClick(); // 取消关注, confirmed
        // btn_pos confirms the unfollow dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        assertEquals("关注", openArticle("102").focus.getText().toString());
    }

    @Test
    public void anAuthorShowsAndTakesAFollow() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorDetailActivity.class);
        intent.putExtra("authorId", "502");
        AuthorDetailActivity author = open(AuthorDetailActivity.class, intent);
        assertEquals("增长阿杰", author.author_name.getText().toString());
        assertEquals(View.VISIBLE, author.focus.getVisibility());

        author.focus.performClick();
        idle();
        assertTrue(received("app/my/followAuthor", "502"));
        assertEquals(View.GONE, author.focus.getVisibility());
    }

    @Test
    public void searchFindsCoursesSpecialsAndTopics() {
        SearchActivity search = open(SearchActivity.class, null);
        // One search fills the three result fragments: courses at 0, specials at 1 and topics at
        // 2.
        search.search("运营");
        idle();
        SearchCourseItemFragment courses = (SearchCourseItemFragment) search.fragments.get(0);
        SearchSpecialItemFragment specials = (SearchSpecialItemFragment) search.fragments.get(1);
        SearchTopicItemFragment topics = (SearchTopicItemFragment) search.fragments.get(2);
        assertFalse(courses.adapter.getData().isEmpty());
        // The message prints the whole request log if the specials list is empty.
        assertFalse(server.received().toString(), specials.adapter.getData().isEmpty());
        assertFalse(topics.adapter.getData().isEmpty());
        assertTrue(received("app/item/searchCourse", "运营"));
        assertTrue(received("app/article/gettopiclist", "运营"));
        assertTrue(received("app/blog/searchTopic", "运营"));
    }

    @Test
    public void readingHistoryListsAReadArticleAndDeletes() {
        logIn();
        openArticle("102");
        ReadingHistoryListActivity history = open(ReadingHistoryListActivity.class, null);
        assertEquals("102", history.adapter.getData().get(0).getAid());

        // iv_right_1 asks to clear the history, and btn_pos confirms it.
        history.iv_right_1.performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        // An empty part matches any call to the path, so this only checks that cleanReadHistory
        // was requested.
        assertTrue(received("app/my/cleanReadHistory", ""));
        assertEquals(View.VISIBLE, history.ll_empty.getVisibility());
        // A newly opened history screen is also empty, so the server cleared it too.
        assertTrue(open(ReadingHistoryListActivity.class, null).adapter.getData().isEmpty());
    }

    @Test
    public void aCategoryListsItsArticles() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class);
        intent.putExtra("catid", "2");
        intent.putExtra("name", "市场");
        CategoryListActivity category = open(CategoryListActivity.class, intent);
        assertEquals("市场", category.tv_title.getText().toString());
        assertEquals(1, category.adapter.getData().size());
        assertTrue(received("app/article/catlist", "\"catid\":\"2\""));
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text, or null when none
     * matches.
     */
    private static View viewWithText(View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theCalendarShowsHolidaysTheirArticlesAndPicksOne() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        Navigator.toCalendar(home);
        MartketCalendarActivity calendar = open(MartketCalendarActivity.class, shadowOf(home).getNextStartedActivity());
        // Three holiday pages; the first lists its topic card and then its two articles.
        assertEquals(3, calendar.mViewPager.getAdapter().getCount());
        CalendarActicleListFragment first = child(calendar.getSupportFragmentManager(), CalendarActicleListFragment.class);
        assertEquals("双十二 page: topic and 2 articles", 3, first.adapter.getData().size());
        // Index 2 is the second article, after the topic card at 0 and the first article at 1.
        assertEquals("106", first.adapter.getData().get(2).getArticle().getAid());
        clickRow(first.mRecyclerView, first.adapter, 0); // the holiday's 专题 card opens the special
        Intent special = shadowOf(calendar).getNextStartedActivity();
        assertEquals(SpecialNewActicleActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("301", special.getStringExtra("newsId"));
        // Scrolling to a month with two holidays updates the count line for that month.
        calendar.mCalendarView.scrollToCalendar(2026, 12, 25);
        idle();
        assertEquals("本月2个营销节日", calendar.last_holiday_text.getText().toString());

        calendar.findViewById(R.id.category_bar).performClick();
        CalendarSelectActivity select = open(CalendarSelectActivity.class, shadowOf(calendar).getNextStartedActivity());
        // Picking the tag closes the selector and moves the calendar pager to that holiday's page,
        // page 1.
        viewWithText(select.mTagFlowLayout4, "圣诞节").performClick();
        idle();
        assertTrue(select.isFinishing());
        assertEquals(1, calendar.mViewPager.getCurrentItem());
    }

    @Test
    public void theMorningNewsListShowsTheMorningArticlesAndOpensOne() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        Navigator.toMoringList(home);
        MoringNewsListActivity news = open(MoringNewsListActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals(1, news.adapter.getData().size());
        assertEquals(View.GONE, news.ll_empty.getVisibility());
        clickRow(news.mRecyclerView, news.adapter, 0);
        assertEquals("101", shadowOf(news).getNextStartedActivity().getStringExtra("newsId"));
    }

    /**
     * Sets the page in FirstFragment's pager and idles, so that page's fragment is created before
     * child looks for it.
     */
    private FirstFragment firstTab(HomeActivityV2 home, int page) {
        FirstFragment first = child(((FirstFragmentNew) home.currentFragment).getChildFragmentManager(), FirstFragment.class);
        first.mViewPager.setCurrentItem(page);
        idle();
        return first;
    }

    @Test
    public void theFollowTabRecommendsAuthorsAndShowsAFollowedAuthorsArticles() {
        logIn();
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        FocusFragment focus = child(firstTab(home, 1).getChildFragmentManager(), FocusFragment.class);
        assertEquals("增长阿杰", focus.authorList.get(1).getName());
        // Before any follow, articles 101 and 103 come with the author row after them.
        assertEquals("[101, 103, authors]", feedAids(focus));

        // Following the second recommended author sends followUser for 1003; the reloaded feed
        // then adds 102 and 105 and moves the author row after 102.
        focus.onAuthorFollowClick(1);
        idle();
        assertTrue(received("app/center/followUser", "1003"));
        assertEquals("[101, 102, authors, 103, 105]", feedAids(focus));
    }

    /**
     * Renders the feed as a list: type 1 becomes "authors", type 2 the article's aid, and any
     * other type "more", as in [101, 103, authors].
     */
    private static String feedAids(FocusFragment focus) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.beltadex.niaogebiji.module.bean.MultiNewsBean item : focus.focusAdapter.getData()) {
            out.add(item.getItemType() == 1 ? "authors" : item.getItemType() == 2 ? item.getArticleList().getAid() : "more");
        }
        return out.toString();
    }

    @Test
    public void theAuthorsTabListsHotAuthors() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        HotAuthorFragment authors = child(firstTab(home, 2).getChildFragmentManager(), HotAuthorFragment.class);
        // The server lists three hot authors.
        assertEquals(3, authors.adapter.getData().size());
    }

    @Test
    public void theCategoryButtonOpensTheGridAndAPickedCategoryItsList() {
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        // The category icon is on page 0 of the first tab.
        firstTab(home, 0).getView().findViewById(R.id.icon_catogory).performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), grid.getComponent().getClassName());
        CategoryActivity pick = open(CategoryActivity.class, grid);
        assertEquals(3, pick.categoryAdapter.getData().size());
        // Data row 1 is the category with catid 2, which opens its list.
        clickRow(pick.mRecyclerView, pick.categoryAdapter, 1);
        Intent next = shadowOf(pick).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("catid"));
    }

    @Test
    public void editingCategoriesMovesARemovedOneToTheAddableList() {
        CategoryNewActivity edit = open(CategoryNewActivity.class, null);
        // Edit mode makes a row click remove that category.
        edit.toCategoryEdit.performClick();
        idle();
        clickRow(edit.mRecyclerView, edit.categoryAdapter, 0);
        // Removing row 0 leaves two categories and appends the removed one, 运营, to the end of the
        // addable list.
        assertEquals(2, edit.categories.size());
        assertEquals("运营", edit.addableCategories.get(edit.addableCategories.size() - 1).getCat());
    }
}
