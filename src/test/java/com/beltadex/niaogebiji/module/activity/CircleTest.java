/*
 * Drives the app's circle screens under Robolectric against a StandInServer, checking both what
 * the screens show and which requests reach the server. setUp makes RxJava's io and Android
 * main-thread schedulers run synchronously, points ApiClient at a fresh server on a free port and
 * clears saved preferences; tearDown stops the server and undoes each of those changes. The
 * helpers chain together: openCircleTab builds the home screen and taps the circle tab, row lays
 * out a list so a given row is bound, click waits and taps and then drains the main looper, and
 * requests counts logged server requests by path and body text. A test that moves to a new screen
 * reads the Intent the last activity started and builds the next activity from it, so each step
 * sees the state the step before left behind.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.dialog.CommentInputDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.fragment.CircleFragment;
import com.beltadex.niaogebiji.module.fragment.CircleRecommendFragmentNew;
import com.beltadex.niaogebiji.module.fragment.TopicSelectFragment;
import com.beltadex.niaogebiji.module.fragment.UserCircleFragment;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** The circle (圈子) tab and its screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    /**
     * A new server is created in setUp for each test; requests reads its log, and some tests read
     * its port.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A trampoline scheduler runs subscribed work on the calling thread, so a network call and
        // its result handling finish inside performClick. Without it, results would land on
        // background threads after the test had already made its assertions.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port; getBaseUrl and getPort then report the port it
        // chose.
        server = new StandInServer(0).start();
        // Every ApiClient call the screens make in this test goes to this server.
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Clears login state left by an earlier test. Tests that need a user call logIn after this
        // and before they build any screen.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // Tests that upload pictures point this host at the server's port, so it is cleared here
        // and does not reach a later test once that server is stopped.
        app.core.base.common.config.AppConfig.qiniuUpHost = null;
        // Removes the scheduler handlers so other test classes get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Stores user 1001 with a token and sets is_login. The uid matters because post 703 belongs to
     * 1001, which is what makes its menu offer delete.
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
     * Runs every task queued on the paused main looper, so posted UI work such as adapter updates
     * is done before the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, a while after the last one (AppUtils.isFastClick drops taps that come too quickly). */
    private static void click(View view) {
        try {
            // The pause has to be longer than the interval isFastClick checks, so each tap costs
            // at least 600 ms of real time. A shorter wait could make a second tap in a test be
            // dropped without any error.
            Thread.sleep(600); // isFastClick reads the wall clock
        } catch (InterruptedException e) {
            // click cannot throw a checked exception, so an interrupt fails the test instead.
            throw new AssertionError(e);
        }
        view.performClick();
        // Drains the looper after the tap so whatever the tap posted has run before the caller
        // looks.
        idle();
    }

    /**
     * Forces a measure and layout pass at a fixed 1080 by 1920 size. This makes a RecyclerView
     * bind the rows in its viewport, so callers can read view holders and getChildCount right
     * afterwards.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The 推荐 page of the circle tab, as the home screen's tab shows it. */
    private CircleRecommendFragmentNew openCircleTab() {
        // setup takes the activity through create, start and resume.
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        click(home.findViewById(R.id.index_circle));
        CircleFragment circle = (CircleFragment) home.currentFragment;
        // Index 0 of the circle fragment's pages is the recommended list that most tests use.
        return (CircleRecommendFragmentNew) circle.fragments.get(0);
    }

    private static View row(RecyclerView list, int position) {
        // scrollToPosition only records the target; the layout pass that follows is what binds
        // that row, and after it findViewHolderForAdapterPosition can return it.
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Asserting here gives a failure that names the missing row, not a later
        // NullPointerException.
        assertNotNull("row " + position + " is shown", holder);
        return holder.itemView;
    }

    private int requests(String path, String text) {
        int n = 0;
        // Each logged entry starts with the path followed by a space. The trailing space keeps
        // "app/blog/createBlog" from also counting "app/blog/createBlogComment". An empty text
        // matches every request on the path, which is how some tests count all calls.
        for (String r : server.received()) if (r.startsWith(path + " ") && r.contains(text)) n++;
        return n;
    }

    @Test
    public void theCircleTabListsPostsFromTheServer() {
        CircleRecommendFragmentNew page = openCircleTab();
        // The server's recommended feed gives six posts, with post 701 first.
        assertEquals(6, page.circleList.size());
        assertEquals("701", page.circleList.get(0).getCircleBean().getId());
        assertEquals(View.VISIBLE, page.mRecyclerView.getVisibility());
        View first = row(page.mRecyclerView, 0);
        // textIn joins the text of every TextView in the row, so this finds the title wherever the
        // row layout puts it.
        assertTrue(textIn(first).contains("今天的社群活动拉新 300 人"));
    }

    @Test
    public void likingAPostTellsTheServerAndCountsIt() {
        logIn();
        CircleRecommendFragmentNew page = openCircleTab();
        View first = row(page.mRecyclerView, 0);
        click(first.findViewById(R.id.circle_priase));
        // Exactly one likeBlog request is expected, and its JSON body carries "like":"1".
        assertEquals(1, requests("app/blog/likeBlog", "\"like\":\"1\""));
        // The like count and the is_like flag change in the page's own list, with no reload of the
        // page.
        assertEquals("6", page.circleList.get(0).getCircleBean().getLike_num());
        assertEquals(1, page.circleList.get(0).getCircleBean().getIs_like());
    }

    /**
     * One composer is used for both sends, so the refused empty send must leave the screen open
     * and usable.
     */
    @Test
    public void anEmptyPostIsRefusedAndATextPostIsSentAndListed() {
        logIn();
        CircleRecommendFragmentNew page = openCircleTab();
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        click(make.findViewById(R.id.send));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // An empty text matches any createBlog request, so a count of zero means nothing was sent.
        assertEquals(0, requests("app/blog/createBlog", ""));

        make.mEditText.setText("新动态：周报模板分享");
        click(make.findViewById(R.id.send));
        // The message prints the server's full request log if the count is wrong.
        assertEquals(server.received().toString(), 1, requests("app/blog/createBlog", "新动态：周报模板分享"));
        assertTrue(make.isFinishing());
        // The list grows from six to seven, so the new post reaches the already open recommended
        // page.
        assertEquals(7, page.circleList.size());
        boolean listed = false;
        // The whole list is scanned because the test does not pin where the new post is placed.
        for (int i = 0; i < page.circleList.size(); i++) {
            listed |= "新动态：周报模板分享".equals(page.circleList.get(i).getCircleBean().getBlog());
        }
        assertTrue(listed);
    }

    @Test
    public void theTopicPageListsItsPostsAndFollows() {
        logIn();
        Intent intent = new Intent().putExtra("topicId", "602");
        TopicDetailActivityV3 topic = Robolectric.buildActivity(TopicDetailActivityV3.class, intent).setup().get();
        // Drains the loads that the topic page queued during setup before its list is counted.
        idle();
        assertEquals(2, topic.circleList.size());
        click(topic.findViewById(R.id.part_small_focus));
        // The followTopic body must carry topic id 602, and the page's topicBean then reports it
        // as followed.
        assertEquals(1, requests("app/blog/followTopic", "602"));
        assertTrue(topic.topicBean.isIs_follow());
    }

    @Test
    public void aPostersNameOpensTheirProfileWhichListsTheirPosts() {
        CircleRecommendFragmentNew page = openCircleTab();
        // Tapping the poster area of row 0 should start the profile of that post's author, uid
        // 1002.
        click(row(page.mRecyclerView, 0).findViewById(R.id.part1111));
        // getNextStartedActivity takes the Intent off the queue, and the profile is then built
        // from that same Intent.
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(UserInfoV2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("uid"));
        UserInfoV2Activity profile = Robolectric.buildActivity(UserInfoV2Activity.class, next).setup().get();
        idle();
        UserCircleFragment posts = null;
        // Searches the profile's fragments for the posts page; if more than one matches, the last
        // one wins.
        for (androidx.fragment.app.Fragment f : profile.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCircleFragment) posts = (UserCircleFragment) f;
        }
        assertNotNull("the profile has a page of the user's posts", posts);
        assertEquals(2, posts.circleList.size());
        // Each of the two posts listed must belong to 1002, so the page was filtered by the uid
        // from the Intent.
        for (int i = 0; i < posts.circleList.size(); i++) {
            assertEquals("1002", posts.circleList.get(i).getCircleBean().getUid());
        }
    }

    @Test
    public void aPostsPictureOpensTheImagePreview() {
        CircleRecommendFragmentNew page = openCircleTab();
        // Checks that position 3 is post 704 first, so the URL asserted below belongs to that
        // post.
        assertEquals("704", page.circleList.get(3).getCircleBean().getId());
        click(row(page.mRecyclerView, 3).findViewById(R.id.part_yc_one_pic));
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PicPreviewActivityWithNoLookOrigin.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/img/704.jpg", next.getStringArrayListExtra("imageList").get(0));
        // Opens the detail of the same row by tapping its content area instead of its picture.
        CommentDetailActivityV2 detail = openDetail(page, 3, R.id.content); // its detail shows the picture
        assertEquals(View.VISIBLE, detail.part_yc_one_pic.getVisibility());
        assertNotNull(detail.one_pic.getDrawable());
        // A single picture uses the one-picture view, and the grid view stays hidden.
        assertEquals(View.GONE, detail.part_yc_pic.getVisibility());
    }

    @Test
    public void aPostWithALinkAndAPickedTopicIsSentWithThem() {
        logIn();
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        // Robolectric does not pass results between activities. The test builds each child
        // activity from the Intent that was started, then hands its result back with
        // receiveResult.
        click(make.link);
        Intent toLink = shadowOf(make).getNextStartedActivity();
        CircleMakeAddLinkActivity add = Robolectric.buildActivity(CircleMakeAddLinkActivity.class, toLink).setup().get();
        add.mEditText.setText("https://www.niaogebiji.com/a/1");
        click(add.findViewById(R.id.addLink));
        shadowOf(make).receiveResult(toLink, Activity.RESULT_OK, shadowOf(add).getResultIntent());

        click(make.topic);
        Intent toTopic = shadowOf(make).getNextStartedActivity();
        TopSelectActivity select = Robolectric.buildActivity(TopSelectActivity.class, toTopic).setup().get();
        idle();
        TopicSelectFragment page = null;
        for (androidx.fragment.app.Fragment f : select.getSupportFragmentManager().getFragments()) {
            // Keeps the first TopicSelectFragment found, because page is only set while it is
            // still null.
            if (f instanceof TopicSelectFragment && page == null) page = (TopicSelectFragment) f;
        }
        click(row((RecyclerView) page.getView().findViewById(R.id.recycler), 0).findViewById(R.id.select));
        // The topic id is read from the adapter's first item so the assertion does not hard-code
        // it; adding "" turns it into a String whatever getId returns.
        String topicId = page.adapter.getData().get(0).getId() + "";
        shadowOf(make).receiveResult(toTopic, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        make.mEditText.setText("带链接和话题的动态");
        click(make.findViewById(R.id.send));
        assertEquals(server.received().toString(), 1, requests("app/blog/createBlog", "https://www.niaogebiji.com/a/1"));
        // The body must contain the exact topic_id field with the picked id.
        assertEquals(1, requests("app/blog/createBlog", "\"topic_id\":\"" + topicId + "\""));
    }

    /**
     * Builds a picture file the way the image picker would hand it back: a MediaFile with only its
     * path set.
     */
    private static com.xzh.imagepicker.bean.MediaFile picture(java.io.File file) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream(); // a 1x1 PNG, then its name
        bytes.write(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // Adds "png " and the file name after the image bytes, so every file has different content
        // and an uploaded copy can be matched to its file.
        bytes.write(("png " + file.getName()).getBytes("UTF-8"));
        java.nio.file.Files.write(file.toPath(), bytes.toByteArray());
        com.xzh.imagepicker.bean.MediaFile picked = new com.xzh.imagepicker.bean.MediaFile();
        picked.setPath(file.getPath());
        return picked;
    }

    @Test
    public void aPostsTwoPicturesGoThroughQiniuAndTheListShowsThem() throws Exception {
        logIn();
        // Built from the server's actual port, so the host changes with the free port picked in
        // setUp.
        app.core.base.common.config.AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort(); // the Qiniu SDK uploads to the stand-in
        CircleRecommendFragmentNew page = openCircleTab();
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        java.util.ArrayList<com.xzh.imagepicker.bean.MediaFile> picked = new java.util.ArrayList<>(java.util.Arrays.asList(
                picture(new java.io.File(make.getCacheDir(), "a.png")), picture(new java.io.File(make.getCacheDir(), "b.png"))));
        // Calls onActivityResult directly with the picker's request code and extra, skipping the
        // picker screen.
        make.onActivityResult(CircleMakeActivityV2.REQUEST_PHOTO, Activity.RESULT_OK,
                new Intent().putExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT, picked));
        make.mEditText.setText("两张活动现场图");
        click(make.findViewById(R.id.send));
        // Uploads do not all run on the trampoline schedulers, so the test polls until exactly one
        // createBlog request carrying the text has arrived.
        RadioShowTest.await(() -> requests("app/blog/createBlog", "两张活动现场图") == 1);

        // The new post is expected at position 0 of the recommended list, carrying both uploaded
        // image URLs.
        java.util.List<String> images = page.circleList.get(0).getCircleBean().getImages();
        assertEquals(2, images.size());
        try (java.io.InputStream in = new java.net.URL(images.get(1)).openStream()) { // what Qiniu received
            // ISO-8859-1 maps each byte to one character, so binary image bytes survive the
            // conversion. The second URL ending in "png b.png" shows the upload order kept the
            // picking order.
            assertTrue(new String(in.readAllBytes(), "ISO-8859-1").endsWith("png b.png"));
        }
        RecyclerView pics = row(page.mRecyclerView, 0).findViewById(R.id.pic_recyler);
        layout(pics);
        // The row's picture grid binds one child for each of the two images.
        assertEquals(2, pics.getChildCount());
        CommentDetailActivityV2 postDetail = openDetail(page, 0, R.id.content); // and its detail, where they load
        RecyclerView detailPics = postDetail.pic_recyler;
        layout(detailPics);
        assertEquals(2, detailPics.getChildCount());
        android.widget.ImageView shown = detailPics.getChildAt(1).findViewById(R.id.pic);
        // Waits until the image loader has put a real bitmap in the second cell before that cell
        // is tapped.
        RadioShowTest.await(() -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        click(detailPics.getChildAt(1)); // a tap opens the preview at that picture
        Intent preview = shadowOf(postDetail).getNextStartedActivity();
        assertEquals(PicPreviewActivityWithNoLookOrigin.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped picture, index 1.
        assertEquals(1, preview.getIntExtra("index", -1));

        click(openShareSheet(page).findViewById(R.id.share_dynamic)); // its forward shows the pictures too
        TranspondActivity forward = Robolectric.buildActivity(TranspondActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        // send is tapped with the text field left empty.
        click(forward.send); // a forward that says nothing
        // The forward is now row 0, and its nested grid shows the original's two pictures.
        RecyclerView forwarded = row(page.mRecyclerView, 0).findViewById(R.id.pic_recyler_transfer);
        layout(forwarded);
        assertEquals(2, forwarded.getChildCount());
        CommentDetailActivityV2 detail = openDetail(page, 0, R.id.content); // the forward's detail shows the original
        assertEquals("两张活动现场图", detail.transfer_zf_content.getText().toString());
        // The original's author line joins the nickname with further profile text, separated by
        // spaces.
        assertEquals("鸟哥 鸟哥笔记 主编", detail.transfer_zf_author.getText().toString());
        layout(detail.pic_recyler_transfer);
        assertEquals(2, detail.pic_recyler_transfer.getChildCount());
        click(detail.pic_recyler_transfer.getChildAt(0));
        // Tapping a forwarded picture passes the original post's full image list to the preview.
        assertEquals(images, shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("imageList"));
    }

    @Test
    public void aOnePicturePostsDetailDrawsItsPictureAtSize() throws Exception {
        logIn();
        app.core.base.common.config.AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort();
        CircleRecommendFragmentNew page = openCircleTab();
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        make.onActivityResult(CircleMakeActivityV2.REQUEST_PHOTO, Activity.RESULT_OK, new Intent().putExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT,
                new java.util.ArrayList<>(java.util.Arrays.asList(picture(new java.io.File(make.getCacheDir(), "a.png"))))));
        make.mEditText.setText("一张活动现场图");
        click(make.findViewById(R.id.send));
        RadioShowTest.await(() -> requests("app/blog/createBlog", "一张活动现场图") == 1);
        CommentDetailActivityV2 detail = openDetail(page, 0, R.id.content);
        assertEquals(View.VISIBLE, detail.part_yc_one_pic.getVisibility());
        RadioShowTest.await(() -> detail.one_pic.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // Both sides must be larger than one pixel, so the detail shows the uploaded picture at a
        // display size and not at its stored size.
        assertTrue(detail.one_pic.getDrawable().getIntrinsicWidth() > 1 && detail.one_pic.getDrawable().getIntrinsicHeight() > 1);
    }

    @Test
    public void aTopicPagesWritePostSendsACirclePostInThatTopic() {
        logIn();
        openCircleTab(); // the home screen shows the sending bar
        TopicDetailActivityV3 topic = Robolectric.buildActivity(TopicDetailActivityV3.class,
                new Intent().putExtra("topicId", "602")).setup().get();
        idle();
        click(topic.findViewById(R.id.create_blog));
        Intent next = shadowOf(topic).getNextStartedActivity();
        ChannelMakeActivity make = Robolectric.buildActivity(ChannelMakeActivity.class, next).setup().get();
        make.mEditText.setText("样本量按转化率算");
        // The composer opened from a topic page lets the send go with text alone.
        assertTrue("a circle post needs no star rating", make.send.isEnabled());
        click(make.send);
        assertEquals(server.received().toString(), 1, requests("app/blog/createBlog", "\"topic_id\":\"602\""));
        // Sending from here posts to the circle and does not create a cooperation comment.
        assertEquals(0, requests("app/cooperation/zchnCreateComment", ""));
        // The topic's list grows from two to three posts after the send.
        assertEquals(3, topic.circleList.size());
    }

    /** The share sheet of the first post in the circle tab. */
    private android.app.Dialog openShareSheet(CircleRecommendFragmentNew page) {
        click(row(page.mRecyclerView, 0).findViewById(R.id.circle_share));
        // ShadowDialog returns the most recently shown dialog, which is the sheet the tap just
        // opened.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.share_copy_link).getVisibility());
        return sheet;
    }

    @Test
    public void theShareSheetsPosterOpensThePostsPoster() throws Exception {
        CircleRecommendFragmentNew page = openCircleTab();
        click(openShareSheet(page).findViewById(R.id.share_poster));
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), next.getComponent().getClassName());
        PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class, next).setup().get();
        assertEquals("701", poster.circleBean.getId());
        // The QR code URL is built from the post id.
        assertEquals("https://www.niaogebiji.com/circle/701", poster.qrcodeUrl);
        assertNotNull("the poster shows its QR code", ((android.graphics.drawable.BitmapDrawable) poster.image33.getDrawable()).getBitmap());
        click(poster.share_save_pic); // the saved picture is the post, drawn with its QR code
        // After saving, the post's content view sits inside flash_ll, so the saved bitmap is drawn
        // from that container.
        assertEquals(poster.flash_ll, poster.content.getParent());
        // Reading the saved bitmap with ZXing shows that the QR code drawn into it encodes the
        // post URL.
        assertEquals("https://www.niaogebiji.com/circle/701", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(ShareAndWebTest.luminance(poster.posterBitmap)))).getText());
    }

    /** Drawn as a device draws, the poster shares to 朋友圈 and then to 微信好友 from one page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePosterSharesTwiceFromOnePage() {
        // The recording API adds each request it is given to sent, in order.
        java.util.List<BaseReq> sent = new java.util.ArrayList<>();
        IWXAPI realApi = BaseApp.getInstance().wxApi;
        // wxApi lives on the shared application object, so the finally block puts the real one
        // back even if an assertion fails.
        BaseApp.getInstance().wxApi = ShareAndWebTest.recordingWx(sent);
        try {
            CircleRecommendFragmentNew page = openCircleTab();
            click(openShareSheet(page).findViewById(R.id.share_poster));
            PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class,
                    shadowOf(page.getActivity()).getNextStartedActivity()).setup().visible().get();
            click(poster.share_circle);
            click(poster.share_friend);
            assertEquals(2, sent.size());
            // The first share goes to the timeline scene and the second to a chat session, both
            // from the same poster page.
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) sent.get(0)).scene);
            assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) sent.get(1)).scene);
        } finally {
            BaseApp.getInstance().wxApi = realApi;
        }
    }

    @Test
    public void deletingYourOwnPostAsksWithItsQuestionThenDeletesIt() {
        logIn();
        CircleRecommendFragmentNew page = openCircleTab();
        assertEquals("1001", page.circleList.get(2).getCircleBean().getUid()); // 703 is the logged-in user's
        // On the user's own post the menu item offers delete, and the confirm dialog shows its
        // question.
        click(row(page.mRecyclerView, 2).findViewById(R.id.ll_report));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        android.widget.TextView question = confirm.findViewById(R.id.txt_title);
        assertEquals(View.VISIBLE, question.getVisibility());
        assertEquals("确定要删除这条动态？", question.getText().toString());
        click(confirm.findViewById(R.id.btn_pos));
        // The deleteBlog body must carry the post id 703.
        assertEquals(1, requests("app/blog/deleteBlog", "703"));
    }

    @Test
    public void aForwardedFourPicturePostsPosterOpensAPictureWhenTapped() throws Exception {
        logIn();
        app.core.base.common.config.AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort();
        CircleRecommendFragmentNew page = openCircleTab();
        CircleMakeActivityV2 make = Robolectric.buildActivity(CircleMakeActivityV2.class).setup().get();
        java.util.ArrayList<com.xzh.imagepicker.bean.MediaFile> picked = new java.util.ArrayList<>();
        // Four picked files, each with its own name and content.
        for (String name : new String[]{"a.png", "b.png", "c.png", "d.png"}) picked.add(picture(new java.io.File(make.getCacheDir(), name)));
        make.onActivityResult(CircleMakeActivityV2.REQUEST_PHOTO, Activity.RESULT_OK,
                new Intent().putExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT, picked));
        make.mEditText.setText("四张活动现场图");
        click(make.findViewById(R.id.send));
        RadioShowTest.await(() -> requests("app/blog/createBlog", "四张活动现场图") == 1);
        click(openShareSheet(page).findViewById(R.id.share_dynamic));
        // Forwards the four-picture post with empty text; the forward becomes row 0.
        click(Robolectric.buildActivity(TranspondActivity.class, shadowOf(page.getActivity()).getNextStartedActivity()).setup().get().send);

        click(openShareSheet(page).findViewById(R.id.share_poster)); // the forward's poster
        PosterShareActivity poster = Robolectric.buildActivity(PosterShareActivity.class,
                shadowOf(page.getActivity()).getNextStartedActivity()).setup().get();
        layout(poster.pic_recyler_transfer);
        // Taps the second cell of the forwarded grid on the poster.
        click(poster.pic_recyler_transfer.getChildAt(1));
        Intent preview = shadowOf(poster).getNextStartedActivity();
        assertEquals(PicPreviewActivityWithNoLookOrigin.class.getName(), preview.getComponent().getClassName());
        // The preview receives the first three of the original's four image URLs; subList's end
        // index of 3 is exclusive.
        assertEquals(page.circleList.get(0).getCircleBean().getP_blog().getImages().subList(0, 3), preview.getStringArrayListExtra("imageList"));
    }

    @Test
    public void theFlashPageAsksForItsNextPageOnlyOnceWhenThereIsNoMore() {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        click(home.findViewById(R.id.index_circle));
        CircleFragment circle = (CircleFragment) home.currentFragment;
        // The third tab of the circle screen is the one whose list sits in fragments index 2.
        click(circle.third); // 快讯
        RecyclerView flashes = circle.fragments.get(2).getView().findViewById(R.id.recycler);
        View end = null;
        // Five passes each scroll to the last row and drain the looper, standing in for a user who
        // keeps sitting at the list's end.
        for (int i = 0; i < 5; i++) { // the user stays at the end of the four flashes
            end = row(flashes, flashes.getAdapter().getItemCount() - 1);
            idle();
        }
        // Five passes must still send only two list requests: the first page and a single ask for
        // the next.
        assertEquals(server.received().toString(), 2, requests("app/item/getBulletinList", ""));
        // The last row shows the no-more footer once the server has nothing further.
        assertEquals(View.VISIBLE, end.findViewById(R.id.loding_complete).getVisibility()); // 没有更多
    }

    @Test
    public void forwardingAPostSendsItAsTheNewPostsParent() {
        logIn();
        CircleRecommendFragmentNew page = openCircleTab();
        click(openShareSheet(page).findViewById(R.id.share_dynamic));
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(TranspondActivity.class.getName(), next.getComponent().getClassName());
        TranspondActivity forward = Robolectric.buildActivity(TranspondActivity.class, next).setup().get();
        assertEquals("今天的社群活动拉新 300 人，分享下复盘", forward.acticle_title.getText().toString());
        forward.mEditText.setText("值得一看");
        click(forward.send);
        // The forward goes out as a new createBlog with pid 701, the forwarded post's id.
        assertEquals(server.received().toString(), 1, requests("app/blog/createBlog", "\"pid\":\"701\""));
        // A successful forward closes the forward screen.
        assertTrue(forward.isFinishing());
        // The new post at the top of the list carries post 701 as its parent.
        assertEquals("701", page.circleList.get(0).getCircleBean().getP_blog().getId());
    }

    @Test
    public void aRecommendedTopicOpensItsPage() {
        HomeActivityV2 home = Robolectric.buildActivity(HomeActivityV2.class).setup().get();
        click(home.findViewById(R.id.index_circle));
        CircleFragment circle = (CircleFragment) home.currentFragment;
        // Row 0 of the circle fragment's own list is the first recommended topic, 601.
        click(row(circle.mRecyclerView, 0));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicDetailActivityV3.class.getName(), next.getComponent().getClassName());
        assertEquals("601", next.getStringExtra("topicId"));
        click(row(circle.mRecyclerView, 2)); // after the two recommended topics: 发现, every topic
        assertEquals(TopicListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Opens a fresh circle tab and taps the given view in its first row.
     */
    private CommentDetailActivityV2 openFirstPostsDetail(int button) {
        return openDetail(openCircleTab(), 0, button);
    }

    /**
     * Static and takes the page, so a test can open a detail on a tab it already holds. It asserts
     * the started Intent targets the detail screen, builds it, then drains the loads the detail
     * queued.
     */
    private static CommentDetailActivityV2 openDetail(CircleRecommendFragmentNew page, int position, int button) {
        click(row(page.mRecyclerView, position).findViewById(button));
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(CommentDetailActivityV2.class.getName(), next.getComponent().getClassName());
        CommentDetailActivityV2 detail = Robolectric.buildActivity(CommentDetailActivityV2.class, next).setup().get();
        idle();
        return detail;
    }

    @Test
    public void aPostOpensItsDetailWithItsComments() {
        CommentDetailActivityV2 detail = openFirstPostsDetail(R.id.content);
        assertEquals("今天的社群活动拉新 300 人，分享下复盘", detail.content.getText().toString());
        // The detail shows the server's single comment for post 701.
        assertEquals(1, detail.commentAdapter.getData().size());
        assertEquals("复盘写得好", detail.commentAdapter.getData().get(0).getContent());
    }

    @Test
    public void aPostsCommentButtonOpensItsDetailToCommentThenItTakesALikeAndACollect() {
        logIn();
        CommentDetailActivityV2 detail = openFirstPostsDetail(R.id.circle_comment);
        // The comment button opens the detail with the comment input dialog already showing.
        CommentInputDialog input = (CommentInputDialog) ShadowDialog.getLatestDialog();
        input.inputText.setText("学到了");
        // Taps send on the dialog directly, then drains the looper so the comment request and the
        // list update finish.
        input.sendButton.performClick();
        idle();
        assertEquals(1, requests("app/blog/createBlogComment", "学到了"));
        assertEquals(2, detail.commentAdapter.getData().size());
        // The comment count label updates to 2 together with the adapter.
        assertEquals("2", detail.comment.getText().toString());

        click(detail.circle_priase);
        // A like from the detail raises the shown count to 6.
        assertEquals("6", detail.zan_num.getText().toString());
        click(detail.iv_right_collect);
        // Collecting sends favoriteBlog with type 1 and marks the button selected.
        assertEquals(1, requests("app/blog/favoriteBlog", "\"type\":\"1\""));
        assertTrue(detail.iv_right_collect.isSelected());
    }

    /**
     * Gathers the text of every TextView under a view, each followed by a newline, so a test can
     * search a row's text without knowing its layout.
     */
    private static String textIn(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view's own text is added before its children's, so the text comes out in depth-first
        // layout order.
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
