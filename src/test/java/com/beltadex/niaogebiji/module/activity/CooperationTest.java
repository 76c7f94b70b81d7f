/*
 * Drives the cooperation screens end to end under Robolectric against a local StandInServer: each
 * test opens activities, taps views, then checks both what the screens show and what the server
 * recorded or now answers. setUp points ApiClient at a fresh server and routes RxJava's io and
 * main-thread work to the trampoline scheduler, so a request and its UI update finish within the
 * tap that caused them; tearDown undoes this. The helpers lay lists out before tapping rows, sign
 * users in either by saving the server's user or through the phone login screens, and find popup
 * windows by reflection. The app ignores taps less than 600 ms apart, so tests sleep before a tap
 * that follows another.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateModifyBean;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.fragment.CooperateListFragment;
import com.beltadex.niaogebiji.module.fragment.CooperationFragment;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** Cooperation (合作): the tab's listings and filter, a listing's detail and contact, publishing, collecting. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {

    /**
     * A new server for every test, started in setUp and stopped in tearDown, so neither recorded
     * calls nor changed data carry into the next test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Thread.sleep(600); // AppUtils.isFastClick reads the real clock: no tap of the previous test may count
        // Trampoline runs scheduled work at once on the calling thread, so a click's network call
        // and the screen update it triggers are both done when click returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        server = new StandInServer(0).start();
        // Must be set before any activity is built, because screens issue their first requests
        // while being created.
        ApiClient.setBaseUrl(server.getBaseUrl());
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
    }

    @After
    public void tearDown() {
        server.stop();
        // The publish test points Qiniu uploads at this test's server port; clearing it stops a
        // later test from uploading to a port that no longer serves.
        app.core.base.common.config.AppConfig.qiniuUpHost = null;
        // Resetting the hooks keeps trampoline scheduling from leaking into test classes that do
        // not set it.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, such as posted UI updates, dialog
        // shows and started fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    /** The row at a position of a list (laid out first, as on screen). */
    private static View row(RecyclerView list, int position) {
        // Until the list is measured and laid out it has attached no rows, so the holder lookup
        // below would find none; 1080 by 1920 gives room for the first rows of a phone-sized
        // screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown", row);
        return row.itemView;
    }

    private static void clickRow(RecyclerView list, int position) {
        click(row(list, position));
    }

    /** Signs a seed user in as the login flow leaves it: the server's user kept (feathers included), is_login set. */
    private void logIn(String uid) {
        // The token "test-token-" + uid selects the seed user; return_data of the answer is parsed
        // straight into UserInfo, so every field the app later reads matches the server's copy at
        // this moment.
        String user = server.answer("app/my/getUserInfo", asUser(uid));
        AppUtils.saveUserInfo(new com.google.gson.Gson().fromJson(com.google.gson.JsonParser.parseString(user).getAsJsonObject().get("return_data"), RegisterLoginBean.UserInfo.class));
        // setUp cleared SPUtils, so each test that needs a signed-in user calls this again.
        SPUtils.getInstance().put("is_login", true);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static List<String> titles(List<CooperateAllBean.CooperateBean> items) {
        List<String> out = new ArrayList<>();
        for (CooperateAllBean.CooperateBean item : items) out.add(item.getTitle());
        return out;
    }

    private CooperationFragment openTab() {
        // HomeActivityV2 starts without an intent; tapping index_cooperate selects the cooperation
        // tab, and the static homeFragment field is read as that tab's fragment.
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        click(home.findViewById(R.id.index_cooperate));
        assertTrue(home.index_cooperate.isSelected());
        CooperationFragment tab = HomeActivityV2.homeFragment;
        assertTrue(tab.isAdded() && !tab.isHidden());
        return tab;
    }

    private CooperateDetailActivity openDetail(String id) {
        CooperationFragment tab = openTab();
        // Page 0 of the tab's pager holds the cooperation list.
        CooperateListFragment list = (CooperateListFragment) tab.cooperateFragments.get(0);
        int position = -1;
        // Scans the whole list, so with a repeated id the last match wins; an absent id leaves
        // position at -1, which no laid-out row has, and the row assertion fails.
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (id.equals(list.adapter.getData().get(i).getId())) position = i;
        }
        clickRow(list.mRecyclerView, position);
        // The row tap only records the start intent; the detail is then built from that same
        // intent so it receives the listing's extras.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CooperateDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(CooperateDetailActivity.class, next);
    }

    private JsonObject asUser(String uid) {
        JsonObject params = new JsonObject();
        // Tokens have the form test-token-<uid>; logIn and the direct server.answer calls for a
        // user both rely on this form.
        params.addProperty("token", "test-token-" + uid);
        return params;
    }

    private boolean receivedCall(String path, String text) {
        // Each recorded call starts with its path and a space, so the space keeps "app/x" from
        // matching a call to "app/xy"; an empty text matches any call to the path.
        for (String call : server.received()) if (call.startsWith(path + " ") && call.contains(text)) return true;
        return false;
    }

    @Test
    public void theTabListsCooperationsAndItsFilterNarrowsThem() {
        CooperationFragment tab = openTab();
        CooperateListFragment list = (CooperateListFragment) tab.cooperateFragments.get(0);
        assertEquals(3, list.adapter.getData().size());
        assertTrue(titles(list.adapter.getData()).contains("公众号互推，粉丝10万+"));

        click(tab.getView().findViewById(R.id.category_bar));
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter.isShowing());
        RecyclerView areas = filter.findViewById(R.id.recycler_area);
        // Position 2 is checked by title before it is tapped, so a reordered area list fails here
        // rather than at the narrowed-list assertion.
        assertEquals("上海", ((CooperateTopBean) ((com.chad.library.adapter.base.BaseQuickAdapter) areas.getAdapter()).getData().get(2)).getTitle());
        clickRow(areas, 2);
        click(filter.findViewById(R.id.check_ok));

        assertEquals(Collections.singletonList("教育类APP换量"), titles(list.adapter.getData()));
        // The request body carries the chosen area's id, 2, not its title 上海.
        assertTrue(receivedCall("app/cooperation/getListV2", "\"area\":\"2\""));
    }

    @Test
    public void aDetailShowsTheListingAndTheFirstContactIsFree() {
        logIn("1001");
        CooperateDetailActivity detail = openDetail("801");
        assertEquals("公众号互推，粉丝10万+", detail.title.getText().toString());
        // The contact stays empty until it is obtained.
        assertEquals("", detail.phone_text.getText().toString());

        // User 1001 has taken no contact yet, so this button applies; its call names listing 801
        // and the phone then fills in.
        click(detail.limit_time_getcall);
        assertTrue(receivedCall("app/cooperation/buyUserInfo", "\"coop_id\":\"801\""));
        assertEquals("13800000002", detail.phone_text.getText().toString());
        assertEquals(View.VISIBLE, detail.already_getcall.getVisibility());
        // The server's buy record for the user now holds the listing, so the purchase was stored
        // and not only shown on screen.
        assertTrue(server.answer("app/cooperation/myBuyRecord", asUser("1001")).contains("公众号互推"));
    }

    /** The user's free first contact, taken on another listing. */
    private void firstContactTaken(String uid, String coopId) {
        JsonObject params = asUser(uid);
        params.addProperty("coop_id", coopId);
        params.addProperty("buy_type", "2");
        params.addProperty("pay_method", "balance");
        assertTrue(server.answer("app/cooperation/buyUserInfo", params).contains("success"));
    }

    private static void buyWithFeathers(CooperateDetailActivity detail) {
        click(detail.getcall_feather);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
    }

    @Test
    public void featherPurchaseTakesTheFeathersAndShowsTheContact() throws Exception {
        // Uses up user 1001's first contact on 803 directly on the server, so the detail for 801
        // shows the paid options.
        firstContactTaken("1001", "803");
        logIn("1001"); // 200 feathers
        CooperateDetailActivity detail = openDetail("801");
        assertEquals(View.VISIBLE, detail.not_limit_time_getcall.getVisibility());
        buyWithFeathers(detail);
        assertTrue(receivedCall("app/cooperation/buyUserInfo", "\"buy_type\":\"1\""));
        assertEquals("13800000002", detail.phone_text.getText().toString());
        // Points fall from 200 to 101, so one purchase costs 99; a second one leaves 101 - 99 = 2.
        assertTrue(server.answer("app/my/getUserInfo", asUser("1001")).contains("\"point\":\"101\""));

        // a second purchase leaves 2 feathers: the app knows it, so a third listing offers to earn feathers instead
        Thread.sleep(600); // a row tap within 600 ms of the last one is ignored
        buyWithFeathers(openDetail("802"));
        // The third listing is created by user 1002 directly on the server, so it is not 1001's
        // own and has never been bought.
        JsonObject third = asUser("1002");
        third.addProperty("title", "直播带货合作");
        // The new listing's id is read from return_data.id of the create answer.
        String id = com.google.gson.JsonParser.parseString(server.answer("app/cooperation/create", third)).getAsJsonObject()
                .getAsJsonObject("return_data").get("id").getAsString();
        Thread.sleep(600);
        buyWithFeathers(openDetail(id));
        // With only 2 points left, the dialog's negative button offers 立即赚羽毛, and no buyUserInfo
        // call goes out for this listing.
        assertEquals("立即赚羽毛", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_neg)).getText().toString().trim());
        assertFalse(receivedCall("app/cooperation/buyUserInfo", "\"coop_id\":\"" + id + "\""));
    }

    @Test
    public void payingForAContactOpensTheCooperationCashierAndAnUnpaidOrderKeepsItHidden() throws Exception {
        firstContactTaken("1001", "803");
        logIn("1001");
        CooperateDetailActivity detail = openDetail("801");
        Thread.sleep(600); // the pay button ignores a tap within 600 ms of the row tap
        click(detail.getcall_money);
        // Confirming the dialog opens the cashier instead of buying in place.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos));
        Intent toCashier = shadowOf(detail).getNextStartedActivity();
        assertEquals(CashierChannelDeskActivity.class.getName(), toCashier.getComponent().getClassName());
        CashierChannelDeskActivity cashier = open(CashierChannelDeskActivity.class, toCashier);
        // The cashier shows the order amount for the contact, 9.90.
        assertEquals("9.90", cashier.order_money.getText().toString());
        Thread.sleep(600);
        click(cashier.buy_by_money); // WeChat (no balance)
        // The purchase request still goes out, but with no payment completed the buy record stays
        // without the listing.
        assertTrue(receivedCall("app/cooperation/buyUserInfo", "\"coop_id\":\"801\""));
        assertFalse(server.answer("app/cooperation/myBuyRecord", asUser("1001")).contains("公众号互推"));
    }

    @Test
    public void theOwnerSeesTheListingsContact() {
        // User 1002 owns listing 801, so the contact shows with no purchase.
        logIn("1002");
        CooperateDetailActivity detail = openDetail("801");
        assertEquals("13800000002", detail.phone_text.getText().toString());
        assertEquals(View.VISIBLE, detail.already_getcall.getVisibility());
    }

    @Test
    public void collectThenUncollectFromTheDetail() {
        logIn("1001");
        CooperateDetailActivity detail = openDetail("802");
        // The same icon toggles: the first tap collects, the second removes, and each step is
        // checked against the server's collection record.
        click(detail.iv_right_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.answer("app/cooperation/myCollectionRecord", asUser("1001")).contains("教育类APP换量"));

        click(detail.iv_right_collect);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(server.answer("app/cooperation/myCollectionRecord", asUser("1001")).contains("教育类APP换量"));
    }

    @Test
    public void publishRefusesAMissingTitleThenPublishesAndTheListingIsInMyList() throws Exception {
        logIn("1001");
        CooperationFragment tab = openTab();
        click(tab.getView().findViewById(R.id.icon_send_msg));
        Intent toSend = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CooperateSendActivity.class.getName(), toSend.getComponent().getClassName());
        CooperateSendActivity send = open(CooperateSendActivity.class, toSend);

        // With an empty title the send is refused locally: a toast and no create call at all.
        click(send.findViewById(R.id.cooperate_send));
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(receivedCall("app/cooperation/create", ""));

        send.et_input.setText("小程序联合推广");
        // the brand page (opened from brand_ll) hands back the brand
        click(send.findViewById(R.id.brand_ll));
        Intent toBrand = shadowOf(send).getNextStartedActivity();
        assertEquals(CooperateModifyActivity.class.getName(), toBrand.getComponent().getClassName());
        // The brand activity itself is not run; its result is built by hand under the extra key
        // modifybean and delivered through receiveResult, as the real page's result would arrive.
        CooperateModifyBean brand = new CooperateModifyBean();
        brand.setBrand_type("1");
        brand.setIdentity_title("企业");
        brand.setBrand_name("某某科技");
        brand.setIs_show_brand("1");
        brand.setIndustrys(new HashSet<>(Collections.singletonList(new CooperateTopBean("1", "互联网"))));
        brand.setAreas(new HashSet<>(Collections.singletonList(new CooperateTopBean("2", "上海"))));
        Intent result = new Intent();
        result.putExtra("modifybean", brand);
        shadowOf(send).receiveResult(toBrand, Activity.RESULT_OK, result);
        idle();
        send.et_input_provider.setText("公众号推文");
        send.et_input_needer.setText("小程序流量");
        send.select_time.setText("2099-12-31");
        send.phone_et.setText("13900000001");
        // a picture from the album goes through Qiniu (to the stand-in) and out with the listing
        app.core.base.common.config.AppConfig.qiniuUpHost = "127.0.0.1:" + server.getPort();
        java.io.File png = new java.io.File(send.getCacheDir(), "provide.png");
        // The file holds the three bytes of "png", not a real image; only its path travels in the
        // picker result.
        java.nio.file.Files.write(png.toPath(), "png".getBytes("UTF-8"));
        com.xzh.imagepicker.bean.MediaFile picked = new com.xzh.imagepicker.bean.MediaFile();
        picked.setPath(png.getPath());
        // Calls onActivityResult directly with the album request code and a one-item MediaFile
        // list, the shape the image picker returns.
        send.onActivityResult(send.REQUEST_ALBUM_PROVIDER, Activity.RESULT_OK,
                new Intent().putExtra(com.xzh.imagepicker.ImagePicker.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(picked))));

        click(send.findViewById(R.id.cooperate_send));
        RadioShowTest.await(() -> receivedCall("app/cooperation/create", "小程序联合推广")); // the call comes once the Qiniu upload is done
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // My listings page loads from the server, so finding the new title proves the create call
        // was stored.
        CooperateMyCreateActivity mine = open(CooperateMyCreateActivity.class, null);
        assertTrue(titles(mine.adapter.getData()).contains("小程序联合推广"));
        // the editor reads the listing back whole
        click(rowView(mine, mine.adapter.getData().get(0).getId(), R.id.toModify));
        CooperateSendActivity edit = open(CooperateSendActivity.class, shadowOf(mine).getNextStartedActivity());
        // The brand fields set by hand earlier come back through the server: type title, brand
        // name, industry, area and date joined in one string.
        assertEquals("品牌方/公司 某某科技 互联网 上海 2099-12-31", edit.brand_type.getText() + " " + edit.brand_name.getText() + " "
                + edit.industry_name.getText() + " " + edit.location_name.getText() + " " + edit.select_time.getText());
        String picture = edit.providerMedia.get(0).getMediaFile().getPath();
        // The picture path is now a files URL on the server, so the upload replaced the local
        // cache path.
        assertTrue(picture, picture.startsWith(server.getBaseUrl() + "files/"));
        click(edit.findViewById(R.id.cooperate_send)); // 修改 keeps the stored picture
        // This second create call carries coop_id, which is how a change of an existing listing is
        // sent.
        RadioShowTest.await(() -> receivedCall("app/cooperation/create", "\"coop_id\":\"" + mine.adapter.getData().get(0).getId() + "\""));
        // The stored record still holds the same picture URL, so saving did not upload again or
        // drop it.
        assertTrue(server.answer("app/cooperation/myPostRecord", asUser("1001")).contains(picture));
    }
    /** The views of the window shown last (a PopupWindow's content), as WindowManagerGlobal holds them. */
    @SuppressWarnings("unchecked")
    private static View latestWindow() throws Exception {
        // WindowManagerGlobal is a hidden framework class, so it is reached by reflection; its
        // mViews list holds the root view of each window added, in order.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> list = (List<View>) views.get(global);
        // The last entry is the window added most recently, such as the popup just opened; an
        // empty list throws here.
        return list.get(list.size() - 1);
    }

    private CooperateMyCreateActivity openMine(String uid) {
        logIn(uid);
        return open(CooperateMyCreateActivity.class, null);
    }

    private static int positionOf(CooperateMyCreateActivity mine, String id) {
        for (int i = 0; i < mine.adapter.getData().size(); i++) {
            if (id.equals(mine.adapter.getData().get(i).getId())) return i;
        }
        // Reaching here means the id is on no row, which fails the test with this message.
        throw new AssertionError("listing " + id + " is in my list");
    }

    private static View rowView(CooperateMyCreateActivity mine, String id, int viewId) {
        RecyclerView list = mine.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(positionOf(mine, id));
        assertNotNull(row);
        return row.itemView.findViewById(viewId);
    }

    /** Opens the row's 更多 menu and taps one of its entries, then confirms the dialog that follows. */
    private void moreMenu(CooperateMyCreateActivity mine, String id, int entry) throws Exception {
        // right_part is the row's 更多 button; its menu is a popup window rather than a dialog, so
        // it is found through latestWindow.
        click(rowView(mine, id, R.id.right_part));
        View popup = latestWindow();
        click(popup.findViewById(entry));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.btn_pos));
    }

    @Test
    public void myListShowsMyListingsAndModifyOpensTheEditorWithTheListing() {
        CooperateMyCreateActivity mine = openMine("1002");
        assertTrue(titles(mine.adapter.getData()).contains("教育类APP换量"));
        // toModify on listing 802's row starts the editor, which must come up filled with that
        // listing's title.
        click(rowView(mine, "802", R.id.toModify));
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(CooperateSendActivity.class.getName(), next.getComponent().getClassName());
        CooperateSendActivity edit = open(CooperateSendActivity.class, next);
        assertEquals("教育类APP换量", edit.et_input.getText().toString());
    }

    @Test
    public void modifyFromTheMoreMenuChangesTheListingInPlace() throws Exception {
        CooperationFragment tab = openTab(); // the list is loaded before login, without the contact; login reloads it
        // Page 1 of the pager is the 资源对接 list.
        com.beltadex.niaogebiji.module.fragment.ResListFragment res = (com.beltadex.niaogebiji.module.fragment.ResListFragment) tab.cooperateFragments.get(1);
        row(res.mRecyclerView, 0); // 资源对接 too, its rows shown
        phoneLogin("13800000002");
        int at = 0;
        while (res.items.get(at).getCooperateBean() == null || !"802".equals(res.items.get(at).getCooperateBean().getId())) at++;
        click(row(res.mRecyclerView, at).findViewById(R.id.right_part)); // 资源对接 knows the listing is the user's own too
        assertNotNull(latestWindow().findViewById(R.id.modify));
        Thread.sleep(600); // the 更多 button ignores a second tap within 600 ms

        CooperateListFragment list = (CooperateListFragment) tab.cooperateFragments.get(0);
        // Listing 802's row in the cooperation list is found by its title.
        int position = titles(list.adapter.getData()).indexOf("教育类APP换量");
        click(row(list.mRecyclerView, position).findViewById(R.id.right_part));
        click(latestWindow().findViewById(R.id.modify));
        // The editor is filled from the listing: phone and date come from the stored listing.
        CooperateSendActivity edit = open(CooperateSendActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
        assertEquals("13800000002", edit.phone_et.getText().toString());
        assertEquals("2099-06-02", edit.select_time.getText().toString());

        click(edit.findViewById(R.id.brand_ll)); // the brand page: 代理 instead of 品牌方/公司
        Intent toBrand = shadowOf(edit).getNextStartedActivity();
        CooperateModifyActivity brand = open(CooperateModifyActivity.class, toBrand);
        // Picking the agent radio and submitting sets the brand page's result, which is then
        // handed to the editor through receiveResult.
        click(brand.main_radiobutton_agent);
        click(brand.submit);
        shadowOf(edit).receiveResult(toBrand, Activity.RESULT_OK, shadowOf(brand).getResultIntent());
        idle();
        edit.et_input.setText("教育类APP换量（长期）");
        click(edit.findViewById(R.id.cooperate_send));
        // The create requests carry coop_id 802, so the listing is changed in place, and
        // brand_type 3 from the agent choice.
        assertTrue(receivedCall("app/cooperation/create", "\"coop_id\":\"802\""));
        assertTrue(receivedCall("app/cooperation/create", "\"brand_type\":\"3\""));
        JsonObject me = new JsonObject();
        me.addProperty("token", AppUtils.getUserInfo().getToken()); // the login's new token
        String mine = server.answer("app/cooperation/myPostRecord", me);
        assertTrue(mine.contains("教育类APP换量（长期）"));
        // Counts occurrences: three "coop_id" keys split the text into four pieces, and 4 - 1 = 3,
        // so the edit added no fourth listing.
        assertEquals(3, mine.split("\"coop_id\"").length - 1);
    }

    @Test
    public void refreshPutsTheListingOnTopAndTheButtonSaysDoneToday() {
        CooperateMyCreateActivity mine = openMine("1002");
        // toUpOne sends refresh for 803, and the same row's button then reads 今日已顶.
        click(rowView(mine, "803", R.id.toUpOne));
        assertTrue(receivedCall("app/cooperation/refresh", "\"coop_id\":\"803\""));
        assertEquals("今日已顶", ((android.widget.TextView) rowView(mine, "803", R.id.toUpOne)).getText().toString());
    }

        @Test
    public void deleteFromTheMoreMenuRemovesTheListing() throws Exception {
        CooperateMyCreateActivity mine = openMine("1002");
        // Delete goes through the more menu and its confirm dialog; the row then leaves both the
        // adapter and the server's post record.
        moreMenu(mine, "802", R.id.delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(mine.adapter.getData()).contains("教育类APP换量"));
        assertFalse(server.answer("app/cooperation/myPostRecord", asUser("1002")).contains("教育类APP换量"));
    }

    @Test
    public void takeOfflineThenBackOnlineFromTheMoreMenu() throws Exception {
        CooperateMyCreateActivity mine = openMine("1002");
        // The xiaxian entry toggles: the first pass takes 802 offline (status 2 on the server, the
        // already_xiaxian mark shown), the second brings it back and hides the mark.
        moreMenu(mine, "802", R.id.xiaxian);
        assertEquals("下线找合作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, rowView(mine, "802", R.id.already_xiaxian).getVisibility());
        assertTrue(server.answer("app/cooperation/myPostRecord", asUser("1002")).contains("\"status\":\"2\""));

        Thread.sleep(600); // the 更多 button ignores a second tap within 600 ms
        moreMenu(mine, "802", R.id.xiaxian);
        assertEquals("上线找合作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rowView(mine, "802", R.id.already_xiaxian).getVisibility());
    }

    @Test
    public void myCommentsPageShowsMyChannelReviewsInBothTabs() {
        logIn("1002");
        CooperateMyCommentActivity page = open(CooperateMyCommentActivity.class, null);
        assertEquals("我的渠道评论", page.mTabLayout.getTabAt(1).getText().toString());
        List<String> reviews = new ArrayList<>(), replies = new ArrayList<>();
        // Each tab's fragment has its own adapter; the contents of both are collected as plain
        // texts so they can be compared.
        for (com.beltadex.niaogebiji.module.bean.DainPingBean c : ((com.beltadex.niaogebiji.module.fragment.UserChannelListFragment) page.fragments.get(0)).adapter.getData()) reviews.add(c.getContent());
        for (com.beltadex.niaogebiji.module.bean.DainPingBean c : ((com.beltadex.niaogebiji.module.fragment.MyCommentListFragment) page.fragments.get(1)).commentAdapter.getData()) replies.add(c.getContent());
        assertEquals(Collections.singletonList("投放效果稳定，客服响应快"), reviews);
        assertEquals(reviews, replies); // both tabs ask getMyzchnCommentList for the user
        assertTrue(receivedCall("app/cooperation/getMyzchnCommentList", "\"uid\":\"1002\""));
    }

    /** Logs in through the app's phone login, as a user does. */
    private void phoneLogin(String mobile) {
        LoginActivity login = open(LoginActivity.class, null);
        login.mCheckBox.setChecked(true);
        click(login.phoneLogin);
        PhoneInputActivity phone = open(PhoneInputActivity.class, shadowOf(login).getNextStartedActivity());
        phone.phone_et.setText(mobile);
        click(phone.toGetVertifyCode);
        VertifyCodeActivity code = open(VertifyCodeActivity.class, shadowOf(phone).getNextStartedActivity());
        // codeSentTo reads back the code the server issued for this number after toGetVertifyCode;
        // entering it is the last step, and idle runs what that sets off, which callers rely on to
        // be signed in afterwards.
        code.et.setText(server.codeSentTo(mobile));
        idle();
    }
}
