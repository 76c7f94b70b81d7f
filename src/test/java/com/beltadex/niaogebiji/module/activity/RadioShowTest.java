/*
 * Exercises the radio-show room and its side screens: chat, members and muting, mute records, room
 * files, my uploads, the program list and the floating window. It runs under Robolectric against a
 * StandInServer seeded with the room's program, members and files. Tests sign in seed user 1001,
 * open screens directly or through Navigator and the intents it starts, then drive clicks, editor
 * actions and activity results. They check adapters, views, toasts and the requests the server
 * received. Rx work runs on trampoline so requests finish inside a click. Work the app runs on its
 * own threads, such as GIF decoding, downloads and Qiniu uploads, is waited for with await, which
 * polls while draining the main looper.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.service.MyRadioViewService;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.RadioShowChatAdapter;
import com.beltadex.niaogebiji.module.adapter.RadioShowFileAdapter;
import com.beltadex.niaogebiji.module.adapter.RadioShowJinYanRecordAdapter;
import com.beltadex.niaogebiji.module.bean.MulRadioShowChatBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.ShowProgramBean;
import com.beltadex.niaogebiji.module.fragment.FirstFragment;
import com.beltadex.niaogebiji.module.fragment.FirstFragmentNew;
import com.beltadex.niaogebiji.module.fragment.FirstItemFragment;
import com.beltadex.niaogebiji.module.fragment.RadioShowFileUploadListFragment;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.core.base.common.config.AppConfig;
import app.filepicker.FilePickFragment;
import app.filepicker.FilePickerConfig;
import app.ui.view.CoursePagerAdapter;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** The radio-show room (直播间) and its members, mute records and files, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RadioShowTest {

    /**
     * Created in setUp and stopped in tearDown. Its port feeds AppConfig.qiniuUpHost in the upload
     * tests, and received() lists the requests it got, in order.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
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
        // Both are static AppConfig values that tests set, directly or by loading the feed.
        // Resetting them keeps the next test from uploading to a stopped server's port or starting
        // with a program already known.
        AppConfig.qiniuUpHost = null;
        AppConfig.currentProgram = null;
    }

    /** Seed user 1001 (鸟哥) manages the room. */
    private static void logIn() {
        // The user is built by hand rather than fetched: only uid, token, nickname and
        // chatroom_manage are set, and every other field stays at its default.
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo();
        user.uid = "1001";
        user.token = "test-token-1001";
        user.nickname = "鸟哥";
        user.chatroom_manage = "1";
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, a while after the last one (AppUtils.isFastClick drops taps that come too quickly). */
    private static void click(View view) {
        // Unlike a reset of AppUtils' field, this waits out the fast-click window in real time, so
        // a test with many clicks takes seconds.
        try {
            Thread.sleep(600); // isFastClick reads the wall clock
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        idle();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen Navigator asked to start, opened for real. */
    private static Activity openStarted(Class<? extends Activity> expected) {
        // Takes the next started intent, checks it names the expected screen, and opens that
        // screen with the very intent, extras included.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return open(expected, started);
    }

    @Test
    public void roomOpensFromNavigatorAndShowsTheProgram() {
        logIn();
        Context context = RuntimeEnvironment.getApplication();
        Navigator.toRadioShow(context);
        RadioShowActivity room = (RadioShowActivity) openStarted(RadioShowActivity.class);

        // radioBean is filled from the room data loaded on open; name, status and notice below are
        // read from it.
        assertNotNull(room.radioBean);
        assertEquals("聊聊私域", room.show_name.getText().toString());
        assertEquals("直播中", room.show_status.getText().toString());
        assertEquals("3人", room.living_now_people.getText().toString()); // 3 online × rate 1.2, rounded down
        assertEquals("正在直播：聊聊私域", room.tv_notice.getText().toString());
        assertEquals(View.VISIBLE, room.gonggao.getVisibility());
    }

    @Test
    public void theFeedsRadioEntryShowsTheCurrentProgramAndOpensTheRoom() {
        logIn();
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        // The feed is nested two levels deep: the current FirstFragmentNew holds FirstFragment,
        // which holds FirstItemFragment, and child finds each one by type.
        FirstFragment first = child(((FirstFragmentNew) home.currentFragment).getChildFragmentManager(), FirstFragment.class);
        FirstItemFragment feed = child(first.getChildFragmentManager(), FirstItemFragment.class);
        idle();
        assertEquals("聊聊私域", feed.radioShowText.getText().toString());
        assertEquals(View.VISIBLE, feed.radioShowPart.getVisibility());
        // Loading the feed also records the current program in AppConfig; tearDown clears it
        // again.
        assertEquals("1611", AppConfig.currentProgram.getProgram_id());

        // The radio entry goes through Navigator, so the room arrives as a started intent.
        click(feed.radioShowPart);
        openStarted(RadioShowActivity.class);
    }

    private static <T extends Fragment> T child(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type; on a miss the error lists the fragments that are
        // present.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + fm.getFragments());
    }

    /** Picks a picture in the room (the picker's result), then taps it in the chat; gives its file URI. */
    private static String sendAndTapPicture(RadioShowActivity room, String name) {
        // The upload button starts ImagePicker with REQUEST_PIC. The test checks that code, then
        // delivers the pick straight to onActivityResult as the picker would return it.
        click(room.findViewById(R.id.rl_pic_upload));
        assertEquals(RadioShowActivity.REQUEST_PIC, com.xzh.imagepicker.ImagePicker.getInstance().lastRequestCode);
        com.xzh.imagepicker.bean.MediaFile picked = new com.xzh.imagepicker.bean.MediaFile();
        picked.setPath(room.getCacheDir() + "/" + name);
        room.onActivityResult(RadioShowActivity.REQUEST_PIC, Activity.RESULT_OK,
                new Intent().putExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT, new ArrayList<>(java.util.Collections.singletonList(picked))));
        idle();
        // The sent picture is the last adapter item; its row is laid out and its image tapped,
        // which starts the preview.
        click(row(room.lv_chat, room.adapter.getData().size() - 1).findViewById(R.id.iv_chat_pic));
        // The file URI built here is the string the preview receives in imageList, so callers
        // compare against it.
        return android.net.Uri.fromFile(new java.io.File(picked.getPath())).toString();
    }

    @Test
    public void aPictureSentInTheChatOpensTheRoomsPicturePreviewAndAGifTheGifPreview() throws Throwable {
        logIn();
        RadioShowActivity room = open(RadioShowActivity.class, new Intent());
        String png = sendAndTapPicture(room, "a.png");
        PicPreviewActivityWithRadioShow preview = (PicPreviewActivityWithRadioShow) openStarted(PicPreviewActivityWithRadioShow.class);
        // The preview gets the tapped message's position, here the last one, and a one-picture
        // list, hence 1/1.
        assertEquals(room.adapter.getData().size() - 1, preview.getIntent().getIntExtra("list_position", -1));
        assertEquals(png, preview.getIntent().getStringArrayListExtra("imageList").get(0));
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.number_textview)).getText().toString());

        java.nio.file.Files.write(new java.io.File(room.getCacheDir(), "a.gif").toPath(), // a real 1x1 GIF
                java.util.Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7"));
        String gif = sendAndTapPicture(room, "a.gif"); // a GIF goes as a GIF message; its preview plays it through Fresco
        // The last request the server received is the send for this file, and its JSON body
        // carries type gif.
        assertTrue(server.received().get(server.received().size() - 1).contains("\"type\":\"gif\""));
        PicPreviewActivityWithRadioShowGif gifPreview = (PicPreviewActivityWithRadioShowGif) openStarted(PicPreviewActivityWithRadioShowGif.class);
        assertEquals(gif, gifPreview.getIntent().getStringArrayListExtra("imageList").get(0));
        assertEquals("1/1", gifPreview.mNumberTextView.getText().toString());
        // The loading view is hidden only after Fresco has decoded the GIF on its own threads, so
        // await polls for it.
        await(() -> gifPreview.findViewById(R.id.img_loading).getVisibility() == View.GONE); // loaded, sized and playing
        assertNotNull("Fresco reads the GIF at the URI the preview hands it", com.facebook.datasource.DataSources.waitForFinalResult(
                com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchEncodedImage(com.facebook.imagepipeline.request.ImageRequest.fromUri(gif), null)));
    }

    @Test
    public void chatSendsAMessageAndRefusesAnEmptyOne() {
        logIn();
        RadioShowActivity room = open(RadioShowActivity.class, new Intent());
        // Counting from the current size keeps the assertions to the test's own message, however
        // many the room loaded.
        int before = room.adapter.getData().size();

        click(room.text_chat_content);
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        EditText edit = input.findViewById(R.id.et_input);
        TextView send = input.findViewById(R.id.send);

        // Empty text is refused with a toast and adds nothing to the chat.
        edit.setText("");
        click(send);
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, room.adapter.getData().size());

        edit.setText("大家好，今天聊私域");
        click(send);
        List<MulRadioShowChatBean> data = room.adapter.getData();
        assertEquals(before + 1, data.size());
        MulRadioShowChatBean last = data.get(data.size() - 1);
        // The new message is the user's own type and carries the kept nickname.
        assertEquals(RadioShowChatAdapter.TYPE_MY_CHAT, last.getItemType());
        assertEquals("大家好，今天聊私域", last.getRadioShowChatBean().getContent());
        assertEquals("鸟哥", last.getRadioShowChatBean().getName());
    }

    @Test
    public void membersListShowsTheRoomMembers() {
        logIn();
        RadioShowMemberActivity members = open(RadioShowMemberActivity.class, new Intent());

        List<String> names = new ArrayList<>();
        // The member order is the server's, so only membership is checked.
        for (RadioShowMemberBean m : members.adapter.getData()) names.add(m.getNickname());
        assertTrue(names.toString(), names.contains("运营小王"));
        assertTrue(names.toString(), names.contains("增长阿杰"));
        // The search hint reports the online count.
        assertEquals("当前3人在线", members.first_search.getHint().toString());
    }

    @Test
    public void muteAMemberThenSeeTheMuteRecord() {
        logIn();
        // The mute durations come from preferences under KEY_GAG_TIMES; with this list, position 1
        // is 30分钟, which muteFor30Minutes picks by position.
        SPUtils.getInstance().put(RadioShowActivity.KEY_GAG_TIMES, "1分钟,30分钟,1小时,永久禁言");
        RadioShowMemberActivity members = open(RadioShowMemberActivity.class, new Intent());
        int pos = -1;
        List<RadioShowMemberBean> data = members.adapter.getData();
        // The row is found by uid because the list order comes from the server.
        for (int i = 0; i < data.size(); i++) if ("1002".equals(data.get(i).getUid())) pos = i;
        assertTrue(pos >= 0);

        RecyclerView list = members.mRecyclerView;
        // The same manual layout as row(), here with a null check before the holder is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull(holder);
        muteFor30Minutes(holder.itemView);

        RadioShowJinYanRecordActivity record = open(RadioShowJinYanRecordActivity.class,
                new Intent().putExtra("radioBean", new com.beltadex.niaogebiji.module.bean.RadioShowBean()));
        RadioShowJinYanRecordAdapter adapter = (RadioShowJinYanRecordAdapter) record.mRecyclerView.getAdapter();
        List<String> muted = new ArrayList<>();
        for (RadioShowMemberBean m : adapter.getData()) muted.add(m.getUid());
        assertTrue(muted.toString(), muted.contains("1002"));
        // 1003 is already muted in the seed, so the record lists both the member just muted and
        // 1003.
        assertTrue(muted.toString(), muted.contains("1003"));
        String tag = ((TextView) row(record.mRecyclerView, muted.indexOf("1002")).findViewById(R.id.sender_tag)).getText().toString();
        assertTrue(tag, tag.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2} 30分钟")); // when, as text, and how long
    }

    @Test
    public void filesListShowsTheRoomFiles() {
        logIn();
        RadioShowFileActivity files = open(RadioShowFileActivity.class, new Intent());
        List<String> titles = new ArrayList<>();
        for (RadioShowFileBean f : files.adapter.getData()) titles.add(f.getFile_title());
        assertTrue(titles.toString(), titles.contains("私域运营手册"));
        assertTrue(titles.toString(), titles.contains("活动排期表"));
        assertEquals(20, titles.size()); // the chatroom server's page: twenty of the 23
        View last = HomeFeedTest.row(files.mRecyclerView, files.adapter, 19); // scrolled to the end: the next page comes
        String date = ((TextView) last.findViewById(R.id.file_time)).getText().toString();
        // The date must be a year from 2020 to 2099 in yyyy/MM/dd form.
        assertTrue(date, date.matches("20[2-9]\\d/\\d\\d/\\d\\d")); // the upload date, not 1970
        idle();
        assertEquals(23, files.adapter.getData().size());
        // The second page adds the remaining 3, so 20 + 3 = 23; index 22 is its last item.
        assertEquals("直播资料第21期", files.adapter.getData().get(22).getFile_title());
    }

    @Test
    public void myFilesOpensFromNavigatorAndListsMyUploads() {
        logIn();
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        // The pager has two pages, and page 1 is my uploads.
        assertEquals(2, mine.mViewPager.getAdapter().getCount());
        assertEquals("我的上传", String.valueOf(mine.mViewPager.getAdapter().getPageTitle(1)));
    }

    @Test
    public void programListOpensFromTheRoomOnTheCurrentProgram() {
        logIn();
        RadioShowActivity room = open(RadioShowActivity.class, new Intent());
        click(room.show_program_status);
        ShowProgramActivity program = (ShowProgramActivity) openStarted(ShowProgramActivity.class);

        List<String> titles = new ArrayList<>();
        for (ShowProgramBean p : program.adapter.getData()) titles.add(p.getTitle());
        // Both programs arrive in the server's order, and the current one, 聊聊私域, fills the header.
        assertEquals("[聊聊私域, 增长问答]", titles.toString());
        assertEquals("聊聊私域", program.show_program_zhuti.getText().toString());
        assertEquals("鸟哥", program.author_name.getText().toString());

        click(room.findViewById(R.id.group_leader)); // 主理人: the leader, and the programs to pick from
        ShowProgramActivityV2 leader = (ShowProgramActivityV2) openStarted(ShowProgramActivityV2.class);
        assertEquals(2, leader.adapter.getData().size());
    }

    @Test
    public void leavingTheRoomShowsTheFloatingWindowAndATapReopensTheRoom() {
        logIn();
        // Allowing overlays lets minimizing start the floating-window service rather than stop at
        // the permission.
        ShadowSettings.setCanDrawOverlays(true);
        RadioShowActivity room = open(RadioShowActivity.class, new Intent());
        click(room.ll_close);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.minisiez)); // 最小化
        assertTrue(room.isFinishing());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyRadioViewService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service by itself; building it from the started
        // intent and calling create and startCommand runs it.
        ServiceController<MyRadioViewService> service = Robolectric.buildService(MyRadioViewService.class, started)
                .create().startCommand(0, 1);
        try {
            MyRadioViewService window = service.get();
            assertNotNull(window.radioView.getParent()); // added to the window manager

            click(new View(room)); // just waits out AppUtils.isFastClick
            long t = android.os.SystemClock.uptimeMillis();
            // A DOWN then an UP at the same point 50 ms apart is a tap on the window, not a drag.
            window.radioShow.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            window.radioShow.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // idleFor also moves the clock forward a second, so messages posted with a delay run
            // too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            openStarted(RadioShowActivity.class);
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            assertEquals(MyRadioViewService.class.getName(), stopped.getComponent().getClassName());
        } finally {
            // Destroying the service in finally keeps its window from outliving a failed
            // assertion.
            service.destroy();
        }
    }

    private static RadioShowJinYanRecordActivity openMuteRecords() {
        return open(RadioShowJinYanRecordActivity.class,
                new Intent().putExtra("radioBean", new com.beltadex.niaogebiji.module.bean.RadioShowBean()));
    }

    private static List<String> uids(List<RadioShowMemberBean> members) {
        List<String> out = new ArrayList<>();
        for (RadioShowMemberBean m : members) out.add(m.getUid());
        return out;
    }

    /** Lays the list out so its rows exist, and gives the row at position. */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // There is no null check here: a position that is not laid out throws NullPointerException
        // instead of failing an assert.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void muteRecordSearchFindsTheMemberByName() {
        logIn();
        click(openMuteRecords().findViewById(R.id.search_part));
        RadioShowJinYanRecordSearchActivity search =
                (RadioShowJinYanRecordSearchActivity) openStarted(RadioShowJinYanRecordSearchActivity.class);
        search.et_input.setText("阿杰");
        // onEditorAction with the search action runs the search as the keyboard's search key does.
        search.et_input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // Only member 1003 matches 阿杰, and the record's memo carries the mute reason.
        assertEquals("[1003]", uids(search.adapter.getData()).toString());
        assertEquals("刷屏", search.adapter.getData().get(0).getMemo());
    }

    /** A member row's 禁言, 30分钟, then the confirmation. */
    private static void muteFor30Minutes(View memberRow) {
        // Four clicks in order: 禁言 opens the duration dialog, position 1 of its list is chosen,
        // its positive button opens a second dialog, and that dialog's positive button mutes. The
        // check that confirm differs from times makes sure the second dialog really opened.
        click(memberRow.findViewById(R.id.jinyan));
        Dialog times = ShadowDialog.getLatestDialog();
        assertNotNull(times);
        click(row(times.findViewById(R.id.time_recyclerView), 1).findViewById(R.id.ll_price)); // 30分钟
        click(times.findViewById(R.id.btn_pos));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm != times);
        click(confirm.findViewById(R.id.btn_pos));
    }

    @Test
    public void memberSearchFindsAMemberWhoIsNotMutedAndMutesThatMember() {
        logIn();
        SPUtils.getInstance().put(RadioShowActivity.KEY_GAG_TIMES, "1分钟,30分钟,1小时,永久禁言");
        // The controller is kept so the members screen can be paused and stopped under the search,
        // then restarted afterwards.
        org.robolectric.android.controller.ActivityController<RadioShowMemberActivity> members = Robolectric.buildActivity(RadioShowMemberActivity.class).setup();
        idle();
        click(members.get().findViewById(R.id.search_part));
        members.pause().stop(); // beneath the search
        RadioShowSearchActivity search = (RadioShowSearchActivity) openStarted(RadioShowSearchActivity.class);
        searchFor(search.et_input, "小王");
        assertEquals("[1002]", uids(search.adapter.getData()).toString());
        muteFor30Minutes(row(search.mRecyclerView, 0));
        // The row now offers 解除禁言 in place of the mute action.
        assertEquals(View.VISIBLE, row(search.mRecyclerView, 0).findViewById(R.id.jiechujinyan).getVisibility()); // 解除禁言

        search.finish();
        // Restart and resume reload the members, who now show 1002 muted alongside 1003, muted in
        // the seed; gag_status "1" marks a muted member.
        members.restart().resume();
        idle();
        List<String> muted = new ArrayList<>();
        for (RadioShowMemberBean m : members.get().adapter.getData()) if ("1".equals(m.getGag_status())) muted.add(m.getUid());
        assertEquals("[1002, 1003]", muted.toString());
    }

    @Test
    public void aGifPickedInCapitalsGoesAsAGif() {
        logIn();
        // The upper-case .GIF extension is still recognised, so the message goes with type gif.
        sendAndTapPicture(open(RadioShowActivity.class, new Intent()), "掌声.GIF");
        assertTrue(server.received().get(server.received().size() - 1).contains("\"type\":\"gif\""));
    }

    @Test
    public void unmuteReleasesTheMemberAndTheRecordGoes() {
        logIn();
        RadioShowJinYanRecordActivity records = openMuteRecords();
        RadioShowJinYanRecordAdapter adapter = (RadioShowJinYanRecordAdapter) records.mRecyclerView.getAdapter();
        // The row is found by uid, so the test does not depend on the list order.
        int pos = uids(adapter.getData()).indexOf("1003");
        View row = row(records.mRecyclerView, pos);
        click(row.findViewById(R.id.release_jinyan));
        // The confirmation dialog's positive button sends the unmute.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));

        assertEquals("解除禁言成功", ShadowToast.getTextOfLatestToast());
        // The row changes in place to 已解除; a reopened record no longer lists 1003.
        assertEquals("已解除", ((TextView) row(records.mRecyclerView, pos).findViewById(R.id.already_expired)).getText().toString());
        RadioShowJinYanRecordAdapter again = (RadioShowJinYanRecordAdapter) openMuteRecords().mRecyclerView.getAdapter();
        assertTrue(!uids(again.getData()).contains("1003"));
    }

    private static List<String> titles(List<RadioShowFileBean> files) {
        List<String> out = new ArrayList<>();
        for (RadioShowFileBean f : files) out.add(f.getFile_title());
        return out;
    }

    /** Runs the main looper until the condition holds (work that other threads hand back to it). */
    static void await(java.util.function.BooleanSupplier done) {
        // Polls up to 100 times, 50 ms apart, about five seconds in all, draining the main looper
        // each time so results posted from other threads are delivered. If the condition never
        // holds, the final assertTrue fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void searchFor(EditText input, String words) {
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void filesSearchFindsAFileByTitle() {
        logIn();
        click(open(RadioShowFileActivity.class, new Intent()).findViewById(R.id.search_part));
        RadioShowFileSearchActivity search = (RadioShowFileSearchActivity) openStarted(RadioShowFileSearchActivity.class);
        RadioShowFileAdapter adapter = (RadioShowFileAdapter) search.mRecyclerView.getAdapter();
        // 直播资料 matches 21 files: 20 on the first page and 1 on the next.
        searchFor(search.et_input, "直播资料");
        HomeFeedTest.row(search.mRecyclerView, adapter, 19); // the end of the first page: the next one comes
        idle();
        // 20 + 1 = 21 once the second page has loaded.
        assertEquals(21, adapter.getData().size());
        searchFor(search.et_input, "排期"); // a new search: its first page, in place of the last one's rows
        assertEquals("[活动排期表]", titles(adapter.getData()).toString());
    }

    @Test
    public void aFileDownloadsFromTheListAndOpensInThePreview() throws Exception {
        logIn();
        RadioShowFileActivity files = open(RadioShowFileActivity.class, new Intent());
        int pos = titles(files.adapter.getData()).indexOf("活动排期表");
        click(row(files.mRecyclerView, pos));
        RadioShowFilePreviewActivity file = (RadioShowFilePreviewActivity) openStarted(RadioShowFilePreviewActivity.class);
        // Before download the preview offers only the download button.
        assertEquals(View.VISIBLE, file.file_down.getVisibility());

        // The download runs off the main thread; the open-with button shows once the file is
        // written, so await polls for it.
        click(file.file_down);
        await(() -> file.file_open_other.getVisibility() == View.VISIBLE);
        // The file is saved under the public Downloads folder in Ngbj, named by its title, and its
        // UTF-8 content must match the server's.
        java.io.File saved = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "Ngbj/活动排期表");
        assertEquals("五月活动排期：5.1 劳动节直播，5.20 私域专场。",
                new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8"));

        click(file.file_open_other);
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreViewFileActivity.class.getName(), preview.getComponent().getClassName());
        // The reader screen gets the saved file's absolute path.
        assertEquals(saved.getAbsolutePath(), preview.getStringExtra("path"));
        PreViewFileActivity reader = open(PreViewFileActivity.class, preview);
        assertNotNull(reader.tbsReaderView.getParent());
        // no X5 core under test: the reader can't open it, so the file goes to an app that can
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The view intent's data points at the same saved path, and the reader closes itself.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(saved.getAbsolutePath(), view.getData().getPath());
        assertTrue(reader.isFinishing());
    }

    @Test
    public void deletingMyUploadTakesItOffTheRoomFiles() {
        logIn();
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        RadioShowFileUploadListFragment uploads =
                (RadioShowFileUploadListFragment) ((CoursePagerAdapter) mine.mViewPager.getAdapter()).getItem(1);
        int pos = titles(uploads.adapter.getData()).indexOf("私域运营手册");
        click(row(uploads.mRecyclerView, pos).findViewById(R.id.icon_radio_show_file_delete));
        // Deleting goes through a dialog whose button files a deletion request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.apply_delete_file));

        assertEquals("文件删除申请已提交", ShadowToast.getTextOfLatestToast());
        RadioShowFileActivity files = open(RadioShowFileActivity.class, new Intent());
        // The deleted upload no longer leads the room files, which now begin with the two listed
        // here.
        assertEquals("[活动排期表, 直播资料第01期]", titles(files.adapter.getData()).subList(0, 2).toString());
    }

    @Test
    public void myUploadsSearchShowsOnlyTheLatestSearch() {
        logIn();
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        // Switching to the uploads page first makes the search button open the uploads search.
        mine.mViewPager.setCurrentItem(1);
        click(mine.findViewById(R.id.search_part));
        RadioShowUploadFileSearchActivity search =
                (RadioShowUploadFileSearchActivity) openStarted(RadioShowUploadFileSearchActivity.class);
        // Two searches in a row; only the second one's results may remain.
        for (String word : new String[]{"私域", "手册"}) {
            search.et_input.setText(word);
            search.et_input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle();
        }
        assertEquals("[私域运营手册]", titles(search.adapter.getData()).toString());
    }

    @Test
    public void aPickedFileUploadsThroughQiniuAndJoinsMyUploads() throws Exception {
        logIn();
        AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort(); // the Qiniu SDK uploads to the stand-in
        // The picker's common-files list is expected to show this file as row 0, which the test
        // selects below.
        java.io.File wx = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/WeiXin");
        wx.mkdirs();
        byte[] text = "活动复盘：目标、数据、结论".getBytes("UTF-8");
        java.nio.file.Files.write(new java.io.File(wx, "复盘模板.txt").toPath(), text);

        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        click(mine.findViewById(R.id.my_file_upload));
        // The upload button starts the picker for a result; its intent is opened directly as the
        // picker screen.
        Intent pickIntent = shadowOf(mine).getNextStartedActivityForResult().intent;
        RadioShowFilePickActivity pick = open(RadioShowFilePickActivity.class, pickIntent);
        FilePickFragment common = (FilePickFragment) pick.fragments.get(0);
        // The common-files list fills after a scan; await waits until its adapter exists.
        await(() -> common.adapter != null);
        click(row(common.recyclerView, 0).findViewById(R.id.layout_item_root));
        click(pick.tv_confirm);
        assertTrue(pick.isFinishing());

        // The result comes back with null data; the selection travels through FilePickerConfig,
        // which the later test fills directly.
        shadowOf(mine).receiveResult(pickIntent, Activity.RESULT_OK, null);
        idle();
        RadioShowFileUploadListFragment uploads =
                (RadioShowFileUploadListFragment) ((CoursePagerAdapter) mine.mViewPager.getAdapter()).getItem(1);
        row(uploads.mRecyclerView, 0); // binding the row starts its upload
        // Status "1" marks the upload as finished.
        await(() -> "1".equals(uploads.adapter.getData().get(0).getStatus()));
        assertEquals("复盘模板.txt", uploads.adapter.getData().get(0).getFile_title());
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // A new screen reloads the uploads from the server, where the file is now stored.
        RadioShowMyFileActivity again = open(RadioShowMyFileActivity.class, new Intent());
        RadioShowFileUploadListFragment reread =
                (RadioShowFileUploadListFragment) ((CoursePagerAdapter) again.mViewPager.getAdapter()).getItem(1);
        RadioShowFileBean stored = reread.adapter.getData().get(titles(reread.adapter.getData()).indexOf("复盘模板.txt"));
        // The stored size is the UTF-8 byte count of the text, as a string.
        assertEquals(String.valueOf(text.length), stored.getFile_size());
        try (java.io.InputStream in = new java.net.URL(stored.getFile_name()).openStream()) { // what Qiniu received
            assertEquals("活动复盘：目标、数据、结论", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** A file in the phone's storage, as the picker hands it to my files. */
    private static FileEntity pickable(String name) throws Exception {
        // Each file's content is its own name, written to the root of external storage.
        java.io.File file = new java.io.File(android.os.Environment.getExternalStorageDirectory(), name);
        java.nio.file.Files.write(file.toPath(), name.getBytes("UTF-8"));
        FileEntity picked = new FileEntity(file.getName(), file.getAbsolutePath());
        picked.setExtension("" + file.length());
        picked.setMimeType("txt");
        return picked;
    }

    @Test
    public void filesPickedWhileTheFirstStillUploadsJoinIt() throws Exception {
        logIn();
        RegisterLoginBean.UserInfo user = new RegisterLoginBean.UserInfo(); // 增长阿杰: no uploads yet
        user.uid = "1003";
        user.token = "test-token-1003";
        // This replaces 1001 as the kept user, so the uploads list starts empty.
        AppUtils.saveUserInfo(user);
        AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort();
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        RadioShowFileUploadListFragment uploads =
                (RadioShowFileUploadListFragment) ((CoursePagerAdapter) mine.mViewPager.getAdapter()).getItem(1);
        FilePickerConfig.getInstance().selectedFiles.add(pickable("a.txt")); // the picker's result, picked into the empty list
        // Called directly with REQUEST_PICK, as the picker's return would call it.
        mine.onActivityResult(RadioShowMyFileActivity.REQUEST_PICK, Activity.RESULT_OK, null);
        FilePickerConfig.getInstance().selectedFiles.add(pickable("b.txt")); // picked before a.txt's upload is done
        mine.onActivityResult(RadioShowMyFileActivity.REQUEST_PICK, Activity.RESULT_OK, null);
        idle();
        // Newest first: b.txt sits above a.txt, and neither replaces the other.
        assertEquals("[b.txt, a.txt]", titles(uploads.adapter.getData()).toString());
    }

    @Test
    public void aPendingFileUploadsOnceHoweverOftenTheListIsPulled() throws Exception {
        logIn();
        AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort();
        // The upload token is fetched synchronously and stored in AppConfig before the pending
        // file is queued, so its upload does not need to ask for one.
        AppConfig.qiniuToken = ApiClient.getService().getUploadToken(ApiClient.buildParams(new java.util.HashMap<>()))
                .blockingFirst().getReturn_data().getToken();
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        RadioShowFileUploadListFragment uploads =
                (RadioShowFileUploadListFragment) ((CoursePagerAdapter) mine.mViewPager.getAdapter()).getItem(1);
        // The file is queued as pending, then a pull-to-refresh reloads the list with it on top.
        uploads.setPendingFile(true, pickable("p.txt"));
        uploads.smartRefreshLayout.autoRefresh();
        // autoRefresh animates, so the clock is moved on three seconds to let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("p.txt", uploads.adapter.getData().get(0).getFile_title());
        // Binding row 0 starts the pending file's upload.
        row(uploads.mRecyclerView, 0);
        await(() -> "1".equals(uploads.adapter.getData().get(0).getStatus()));

        uploads.smartRefreshLayout.autoRefresh(); // pulled again: the uploaded file comes from the server, not a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the second pull the list has p.txt once, now from the server, followed by the
        // seed's upload.
        assertEquals("[p.txt, 私域运营手册]", titles(uploads.adapter.getData()).toString());
    }

    @Test
    public void thePickersAllFilesAndCommonFilesButtonsShowTheirList() throws Exception {
        logIn();
        java.io.File wx = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/WeiXin");
        wx.mkdirs();
        java.nio.file.Files.write(new java.io.File(wx, "复盘模板.txt").toPath(), "活动复盘".getBytes("UTF-8"));
        Navigator.toMyFile(RuntimeEnvironment.getApplication());
        RadioShowMyFileActivity mine = (RadioShowMyFileActivity) openStarted(RadioShowMyFileActivity.class);
        click(mine.findViewById(R.id.my_file_upload));
        RadioShowFilePickActivity pick = open(RadioShowFilePickActivity.class, shadowOf(mine).getNextStartedActivityForResult().intent);

        click(pick.btn_all); // 所有文件: the storage's folders
        app.filepicker.AllFileFragment all = (app.filepicker.AllFileFragment) pick.allFragment;
        assertTrue(all.isVisible());
        // The all-files fragment is shown inside fl_content.
        assertEquals(pick.findViewById(R.id.fl_content), all.getView().getParent());
        // Download comes first because the mkdirs above created Download/WeiXin in storage.
        assertEquals("Download", all.files.get(0).getName());

        click(pick.btn_common); // 常用文件: the scanned files, in place of all files
        // The common fragment takes the place of all files, which is hidden rather than removed.
        assertTrue(all.isHidden());
        assertTrue(pick.commonFragment.isVisible());
    }

    @Test
    public void theRecentAppsKeyClosesTheFloatingWindow() {
        // Here the service is built with no intent and no room opened before.
        ServiceController<MyRadioViewService> service = Robolectric.buildService(MyRadioViewService.class).create().startCommand(0, 1);
        try {
            // The broadcast with reason recentapps is what the system sends when the recent-apps
            // key is pressed.
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
            idle();
            Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
            assertEquals(MyRadioViewService.class.getName(), stopped.getComponent().getClassName());
            // Closing this way also sets the static radioWindowClosed flag.
            assertTrue(AppConfig.radioWindowClosed);
        } finally {
            // The flag is static, so it is cleared in finally to keep other tests unaffected.
            AppConfig.radioWindowClosed = false;
            service.destroy();
        }
    }
}
