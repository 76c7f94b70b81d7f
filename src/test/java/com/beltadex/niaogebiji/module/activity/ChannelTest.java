/*
 * Drives the cooperation tab's channel and company screens through Robolectric against a local
 * HTTP server that each test starts, records requests on, and stops. A test builds an activity,
 * taps real views, drains the main looper, then checks adapter data, toasts, started intents and
 * the request lines the server recorded. Because setUp runs RxJava's io and main-thread work on
 * the trampoline scheduler, request results arrive without waiting on other threads, so one idle()
 * after a tap is enough to see them. The login lives in SPUtils, which setUp clears, and the
 * fast-click guard makes tests sleep 600 ms between taps that must both count.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import app.course.dialog.ReplyDialog;
import com.beltadex.niaogebiji.module.fragment.MyCalledChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCalledCompanyGoodListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCollectChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.MyCollectCompanyListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.DainPingBean;
import com.beltadex.niaogebiji.module.fragment.ChannelListFragment;
import com.beltadex.niaogebiji.module.fragment.CooperationFragment;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Channels (渠道) in the 合作 tab: the list by category, a channel's detail with its comments. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * A fresh server for each test, so answers queued with answerNextRaw and the received() log
     * never carry over from another test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock
        // Both handlers are set before any activity is built; a request subscribed on the real io
        // pool would finish on another thread after the assertions had already run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which is why the base URL is read back from the
        // started server.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Clearing before any activity starts means each test begins logged out; logIn writes
        // is_login back afterwards.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // Resetting the plugins keeps the trampoline handlers from reaching other test classes run
        // in the same process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs only the tasks already due on the main looper; work posted with a delay needs idleFor,
     * as the refresh test uses.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * No window lays the list out here, so it is measured and laid out at 1080 by 1920 by hand;
     * without that, findViewHolderForAdapterPosition returns null. The position is an adapter
     * position, so header rows count.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        click(row.itemView);
    }

    private static List<String> titles(List<CooperateChannelBean.ListBean> items) {
        List<String> out = new ArrayList<>();
        for (CooperateChannelBean.ListBean item : items) out.add(item.getTitle());
        return out;
    }

    /**
     * A recorded call starts with its path and a space, so matching the path plus a space stops a
     * path from matching a longer one that begins with it. The text is a plain substring of the
     * whole line, for example "\"cat_id\":\"2\"" with no spaces around the colon.
     */
    private boolean receivedCall(String path, String text) {
        for (String call : server.received()) if (call.startsWith(path + " ") && call.contains(text)) return true;
        return false;
    }

    /**
     * homeFragment is a static field of HomeActivityV2, read only after the tab tap; the two
     * asserts confirm that the channel section is the one showing.
     */
    private CooperationFragment openChannels() {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        idle();
        click(home.findViewById(R.id.index_cooperate));
        CooperationFragment tab = HomeActivityV2.homeFragment;
        click(tab.toChannel);
        assertTrue(tab.toChannel.isSelected());
        assertEquals(View.VISIBLE, tab.part33_tab.getVisibility());
        return tab;
    }

    @Test
    public void theChannelTabsListEachCategorysChannels() {
        CooperationFragment tab = openChannels();
        // Two fragments, one per category the server lists, and each page's adapter holds only its
        // own category's channels.
        assertEquals(2, tab.channelFragments.size());
        assertEquals("信息流", tab.mViewPager33.getAdapter().getPageTitle(0).toString());
        ChannelListFragment first = (ChannelListFragment) tab.channelFragments.get(0);
        assertEquals(java.util.Collections.singletonList("某头条信息流"), titles(first.adapter.getData()));

        // The request carrying cat_id 2 shows the second page asked the server for its own
        // category rather than reusing the first page's data.
        tab.mViewPager33.setCurrentItem(1);
        idle();
        ChannelListFragment second = (ChannelListFragment) tab.channelFragments.get(1);
        assertEquals(java.util.Collections.singletonList("某应用商店"), titles(second.adapter.getData()));
        assertTrue(receivedCall("app/cooperation/zchnList", "\"cat_id\":\"2\""));
    }

    @Test
    public void aRefreshThatFailsLetsTheListScrollAgain() {
        CooperationFragment tab = openChannels();
        ChannelListFragment channels = (ChannelListFragment) tab.channelFragments.get(0);
        // Queued before autoRefresh, so the refresh's own request receives this error body.
        server.answerNextRaw("app/cooperation/zchnList", "{\"return_code\":\"1005\",\"return_msg\":\"稍后再试\"}");
        channels.smartRefreshLayout.autoRefresh();
        // idleFor moves the looper clock three seconds ahead, so tasks the refresh posted with a
        // delay run too; a plain idle() would leave them pending.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // refreshing has to fall back to false on an error reply, not only on success, or the list
        // stays in its refreshing state.
        assertFalse("a server error ends the refresh", channels.refreshing);

        // The called-records page needs a logged-in user, so the login is written before that
        // activity is opened.
        logIn();
        com.beltadex.niaogebiji.module.fragment.MyCalledCooperateListFragment called =
                (com.beltadex.niaogebiji.module.fragment.MyCalledCooperateListFragment) open(CooperateMyCalledActivity.class, null).fragments.get(0);
        // An unreadable body takes the request-failure path, the other way a refresh can end
        // without data.
        server.answerNextRaw("app/cooperation/myBuyRecord", "not json"); // the answer can't be read
        called.smartRefreshLayout.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertFalse("a failed request ends the refresh", called.refreshing);
    }

    @Test
    public void theChannelFilterListsTheCategoryPickedInTheSortPicked() {
        CooperationFragment tab = openChannels();
        click(tab.getView().findViewById(R.id.category_bar33));
        // getLatestDialog returns the filter the tap just showed; its two lists hold the category
        // and the sort.
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        clickRow(filter.findViewById(R.id.recycler), 1); // 应用商店
        clickRow(filter.findViewById(R.id.recycler_sort), 1); // 评分
        // check_ok applies both picks together: the result replaces the first page's list, and the
        // request carries sort 2.
        click(filter.findViewById(R.id.check_ok));
        ChannelListFragment shown = (ChannelListFragment) tab.channelFragments.get(0);
        assertEquals(java.util.Collections.singletonList("某应用商店"), titles(shown.adapter.getData()));
        assertTrue(receivedCall("app/cooperation/zchnList", "\"sort\":\"2\""));
    }

    @Test
    public void aChannelsDetailShowsItsDataAndComments() {
        CooperationFragment tab = openChannels();
        ChannelListFragment first = (ChannelListFragment) tab.channelFragments.get(0);
        clickRow(first.mRecyclerView, 0);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // detail activity from that same intent.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), next.getComponent().getClassName());
        ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, next).setup().get();
        idle();
        assertEquals("某头条信息流", detail.titleView.getText().toString());
        assertEquals("4.5", detail.pointView.getText().toString());
        // These texts come from the server's detail answer for the first channel, so a change in
        // their formatting fails here.
        assertEquals("点评 2", detail.commentCountView.getText().toString());
        List<String> contents = new ArrayList<>();
        for (DainPingBean comment : detail.commentAdapter.getData()) contents.add(comment.getContent());
        // Passing contents.toString() as the message prints what the list did hold when the check
        // fails.
        assertTrue(contents.toString(), contents.contains("投放效果稳定，客服响应快"));
        assertTrue(contents.contains("成本偏高，适合品牌"));
    }

    /**
     * Writes the session straight into storage instead of going through the login screens; it must
     * run after setUp's clear and before the activity that reads it is built.
     */
    private static void logIn() {
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    /**
     * Callers pass null for pages that need no extras.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Ends on the detail page for row 0 of the first category, the same path that
     * aChannelsDetailShowsItsDataAndComments takes step by step.
     */
    private ChannelDetailActivity openFirstChannel() {
        CooperationFragment tab = openChannels();
        clickRow(((ChannelListFragment) tab.channelFragments.get(0)).mRecyclerView, 0);
        return open(ChannelDetailActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    /**
     * Reads the detail adapter as it is now, so calling it again after a send sees the rows added
     * since.
     */
    private static List<String> contents(ChannelDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (DainPingBean comment : detail.commentAdapter.getData()) out.add(comment.getContent());
        return out;
    }

    @Test
    public void aReviewWithoutStarsAndTextCannotBeSentAndAWrittenOneShowsInTheChannelsComments() throws Exception {
        logIn();
        ChannelDetailActivity detail = openFirstChannel();
        Thread.sleep(600); // the row tap just before counts as a fast click
        click(detail.rl_bottom);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChannelMakeActivity.class.getName(), next.getComponent().getClassName());
        ChannelMakeActivity make = open(ChannelMakeActivity.class, next);
        // With no stars and no text, the send button starts disabled.
        assertFalse(make.send.isEnabled());

        make.mStarBar.setStarMark(4);
        make.mEditText.setText("转化不错，值得投放");
        // Four stars plus some text is enough to enable it.
        assertTrue(make.send.isEnabled());
        Thread.sleep(600); // send ignores a tap within 600 ms of the last one (the tap that opened this page)
        click(make.send);
        assertTrue(receivedCall("app/cooperation/zchnCreateComment", "转化不错，值得投放"));
        // The editor finishes after a successful send, and the detail page, still open, already
        // lists the new review without the test reloading it.
        assertTrue(make.isFinishing());
        assertTrue(contents(detail).toString(), contents(detail).contains("转化不错，值得投放"));
    }

    @Test
    public void aReviewOverTheLengthLimitCannotBeSentWhateverTheOrderOfStarsAndText() throws Exception {
        logIn();
        ChannelDetailActivity detail = openFirstChannel();
        Thread.sleep(600);
        click(detail.rl_bottom);
        ChannelMakeActivity make = open(ChannelMakeActivity.class, shadowOf(detail).getNextStartedActivity());
        StringBuilder longReview = new StringBuilder();
        while (longReview.length() <= make.maxLength) longReview.append("投放效果稳定。");

        make.mStarBar.setStarMark(4);
        make.mEditText.setText(longReview);
        assertFalse(make.send.isEnabled());
        // Changing the stars after the text must not re-enable send, and shortening the text must;
        // together these check the limit in both orders.
        make.mStarBar.setStarMark(5);
        assertFalse(make.send.isEnabled());
        make.mEditText.setText("投放效果稳定。");
        assertTrue(make.send.isEnabled());
    }

    @Test
    public void replyingToAReviewShowsTheReplyUnderItOnTheReviewsPage() throws Exception {
        logIn();
        ChannelDetailActivity detail = openFirstChannel();
        Thread.sleep(600);
        // Header rows come first in the adapter, so the review's row is the header count plus its
        // index in the data; if the text is missing, indexOf gives -1 and the row lookup fails.
        clickRow(detail.rv_comment, detail.commentAdapter.getHeaderLayoutCount() + contents(detail).indexOf("投放效果稳定，客服响应快"));
        ChannelRemarkDetailActivity remark = open(ChannelRemarkDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        // circle_comment opens a reply dialog on the review itself.
        click(remark.circle_comment);
        ReplyDialog reply = (ReplyDialog) ShadowDialog.getLatestDialog();
        reply.inputText.setText("同问，一般多久见效？");
        click(reply.sendButton);
        // The toast confirms the server accepted the reply before the list is read.
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        RecyclerView replies = remark.blogCommentsRecyclerView;
        // Laid out by hand so the children exist; only children that are actually laid out are
        // read, so the new reply must fall within 1920 pixels of rows.
        replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < replies.getChildCount(); i++) {
            shown.add(((TextView) replies.getChildAt(i).findViewById(R.id.comment_text)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("同问，一般多久见效？"));
    }

    @Test
    public void tappingTheNameAReplyAnswersOpensThatUsersProfileNotTheRepliers() throws Exception {
        // Logs in as user 1002 by hand, since logIn always uses 1001; the reply written here
        // answers user 1001.
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1002"; // 运营小王 answers 鸟哥 (1001)'s reply under the review
        user.token = "test-token-1002";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
        // Opens the review page straight from its blog_id instead of through the channel list.
        ChannelRemarkDetailActivity remark = open(ChannelRemarkDetailActivity.class, new Intent().putExtra("blog_id", "871"));
        RecyclerView list = remark.blogCommentsRecyclerView;
        // The header count is the adapter position of the first comment; w is an exact 1080 spec
        // used for both width and height.
        int row = remark.firstCommentAdapter.getHeaderLayoutCount(), w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(w, w);
        list.layout(0, 0, 1080, 1080);
        // toFirstComment opens the reply dialog aimed at that first comment.
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.toFirstComment));
        ReplyDialog reply = (ReplyDialog) ShadowDialog.getLatestDialog();
        reply.inputText.setText("谢谢指点");
        click(reply.sendButton);

        // Measured and laid out again so the row is rebound with the reply just sent.
        list.measure(w, w);
        list.layout(0, 0, 1080, 1080);
        View shown = list.findViewHolderForAdapterPosition(row).itemView;
        // The first row of the comment's nested reply list holds a Spanned text whose name parts
        // carry ClickableSpans.
        TextView underIt = ((RecyclerView) shown.findViewById(R.id.show_limit_2_reply)).getChildAt(0).findViewById(R.id.textlimit);
        android.text.Spanned text = (android.text.Spanned) underIt.getText();
        Thread.sleep(600); // the name ignores a tap within 600 ms of the last one
        // getSpans over the first character of the answered name returns the span on that name;
        // calling its onClick must open the profile of 1001, not that of 1002, who wrote the
        // reply.
        text.getSpans(text.toString().indexOf("鸟哥"), text.toString().indexOf("鸟哥") + 1, android.text.style.ClickableSpan.class)[0].onClick(underIt);
        assertEquals("1001", shadowOf(remark).getNextStartedActivity().getStringExtra("uid"));

        Thread.sleep(600);
        // ll_has_second_comment opens the full reply sheet, whose list is secondRecycler.
        click(shown.findViewById(R.id.ll_has_second_comment));
        remark.secondRecycler.measure(w, w);
        remark.secondRecycler.layout(0, 0, 1080, 1080);
        TextView inSheet = remark.secondRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_text);
        text = (android.text.Spanned) inSheet.getText();
        assertEquals("回复 鸟哥:谢谢指点", text.toString());
        // Offsets 3 to 4 cover the first character of the name: the two characters of 回复 and the
        // space take offsets 0 to 2.
        text.getSpans(3, 4, android.text.style.ClickableSpan.class)[0].onClick(inSheet);
        assertEquals("1001", shadowOf(remark).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void collectAndContactAChannelThenItIsInMyCollectedAndCalledLists() {
        logIn();
        ChannelDetailActivity detail = openFirstChannel();
        click(detail.love);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // A height spec of 0 is UNSPECIFIED with size 0, so the list measures to its content;
        // layout then fixes it at 400 pixels.
        detail.platformRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        detail.platformRecycler.layout(0, 0, 1080, 400);
        click(detail.platformRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_contact));
        // The contact tap reports agent 861 to the server.
        assertTrue(receivedCall("app/cooperation/statagentclick", "\"agent_id\":\"861\""));

        // Page index 2 of both the collection and the called screens lists channels; index 1, used
        // in the next test, lists companies.
        CooperateCollectionActivity collected = open(CooperateCollectionActivity.class, null);
        assertEquals(java.util.Collections.singletonList("某头条信息流"),
                titles(((MyCollectChannelListFragment) collected.pageFragments.get(2)).adapter.getData()));
        CooperateMyCalledActivity called = open(CooperateMyCalledActivity.class, null);
        assertEquals(java.util.Collections.singletonList("某头条信息流"),
                titles(((MyCalledChannelListFragment) called.fragments.get(2)).adapter.getData()));
    }

    @Test
    public void companyGoodsListFilterByIndustryOpenCollectAndContact() {
        logIn();
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        click(home.findViewById(R.id.index_cooperate));
        CooperationFragment tab = HomeActivityV2.homeFragment;
        click(tab.toCompany);
        assertEquals(2, tab.companyAdapter.getData().size());

        click(tab.getView().findViewById(R.id.category_bar22)); // 不限 from the server's list (-1) keeps every company
        // The filter is started for a result, which Robolectric does not deliver by itself, so
        // receiveResult hands the filter's result back to home.
        Intent toAll = shadowOf(home).getNextStartedActivityForResult().intent;
        CompanyGoodFilterActivity all = open(CompanyGoodFilterActivity.class, toAll);
        clickRow(all.mRecyclerView, 1);
        click(all.findViewById(R.id.check_ok));
        shadowOf(home).receiveResult(toAll, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        idle();
        assertTrue(receivedCall("app/blog/getEsList", "\"industry\":\"-1\""));
        // Choosing the all option keeps both companies, and the request carries industry -1 as
        // sent.
        assertEquals(2, tab.companyAdapter.getData().size());

        click(tab.getView().findViewById(R.id.category_bar22));
        Intent toFilter = shadowOf(home).getNextStartedActivityForResult().intent;
        CompanyGoodFilterActivity filter = open(CompanyGoodFilterActivity.class, toFilter);
        // Row 3's title is checked first, so a change in the industry order fails here and not at
        // the count below.
        assertEquals("教育", filter.filterItemAdapter.getData().get(3).getTitle());
        clickRow(filter.mRecyclerView, 3);
        click(filter.findViewById(R.id.check_ok));
        // check_ok finishes the filter; its result code and intent are read only after that.
        assertTrue(filter.isFinishing());
        shadowOf(home).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        idle();
        // Only one company matches the chosen industry.
        assertEquals(1, tab.companyAdapter.getData().size());
        assertEquals("数据分析平台", tab.companyAdapter.getData().get(0).getTitle());

        clickRow(tab.recycler_part22, 0);
        CooperateGoodDetailActivity detail = open(CooperateGoodDetailActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("数据分析平台", detail.tvTitle.getText().toString());
        click(detail.love);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // bottom_part opens the contact dialog rather than starting an activity.
        click(detail.findViewById(R.id.bottom_part));
        assertTrue(detail.contactDialog.dialog.isShowing());

        CooperateCollectionActivity collected = open(CooperateCollectionActivity.class, null);
        assertEquals("数据分析平台", ((MyCollectCompanyListFragment) collected.pageFragments.get(1)).adapter.getData().get(0).getTitle());
        CooperateMyCalledActivity called = open(CooperateMyCalledActivity.class, null);
        assertEquals("数据分析平台", ((MyCalledCompanyGoodListFragment) called.fragments.get(1)).adapter.getData().get(0).getTitle());
    }

    @Test
    public void photoPickingAddsPicturesFromTheGalleryAndTheCameraAndTheAnonymousTipShowsOnce() throws Exception {
        logIn();
        ChannelDetailActivity detail = openFirstChannel();
        Thread.sleep(600);
        click(detail.rl_bottom);
        ChannelMakeActivity make = open(ChannelMakeActivity.class, shadowOf(detail).getNextStartedActivity());
        // Granting both permissions up front lets the gallery and the camera start without a
        // permission prompt.
        shadowOf(make.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);

        Thread.sleep(600);
        click(make.findViewById(R.id.make));
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.open_pic));
        // Choosing the gallery closes the picker dialog.
        assertFalse(picker.isShowing());
        // The picker records the request code it was launched with, which has to match the one the
        // activity's onActivityResult handles.
        assertEquals(make.photoRequestCode, com.xzh.imagepicker.ImagePicker.getInstance().lastRequestCode);
        com.xzh.imagepicker.bean.MediaFile picked = new com.xzh.imagepicker.bean.MediaFile();
        picked.setPath(make.getCacheDir() + "/a.png");
        // Builds a result with one picked file under selectItems and hands it to onActivityResult
        // directly.
        Intent result = new Intent().putExtra("selectItems", new ArrayList<>(java.util.Collections.singletonList(picked)));
        make.onActivityResult(make.photoRequestCode, android.app.Activity.RESULT_OK, result);

        Thread.sleep(600);
        click(make.findViewById(R.id.make));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.take_pic));
        Intent camera = shadowOf(make).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Reported with null data; the count below shows the photo is still added.
        make.onActivityResult(ChannelMakeActivity.REQUEST_IMAGE_CAPTURE, android.app.Activity.RESULT_OK, null);
        assertEquals(3, make.mediaFiles.size()); // the photo, the picked picture, the "+" tile
        assertEquals("拍照", make.mediaFiles.get(0).getLastType());

        Thread.sleep(600);
        // The first tap on this box shows a tip dialog.
        click(make.mCheckBox);
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.btn_pos));
        // With true as the default, the check passes only if confirming the tip actually stored
        // false.
        assertFalse(SPUtils.getInstance().getBoolean("isFirstClickNiming", true));
    }
}
