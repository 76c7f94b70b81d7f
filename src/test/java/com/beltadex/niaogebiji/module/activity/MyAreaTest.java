/*
 * Drives the 我的 tab and the screens it opens (wallet, purchase records, cashier and pay results,
 * feathers and exchange, profile editing, settings, web pages) under Robolectric, against a
 * StandInServer started fresh for each test. Each test signs a seed user in by copying the
 * server's own user info into the kept preferences. It then opens screens from the intents the
 * previous screen really started, and checks both the views and the state the server reports
 * afterwards. Rx io and main-thread work runs on trampoline, so requests complete inside a click.
 * idle() drains the main looper after each step, so an assertion can follow a click directly.
 */
package com.beltadex.niaogebiji.module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.fragment.BuyRecordFragment;
import com.beltadex.niaogebiji.module.fragment.MyFragment;
import com.beltadex.niaogebiji.wxapi.WXPayEntryActivity;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.main.core.support.event.OrderCompletedEvent;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import server.StandInServer;

/** 我的: the my page, wallet, cashier and pay results, purchases, feathers and exchange, profile — against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAreaTest {

    /**
     * Created in setUp and stopped in tearDown, so every test starts from the seed data. Tests
     * also call answer on it directly, to act as another client or to read back state without
     * going through a screen.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // With trampoline, a request made on a click has finished and delivered its result by the
        // time performClick returns. tearDown resets both handlers so later test classes get the
        // normal schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The flag is static and outlives a test, so it is reset here. Payments start out failing,
        // and only the tests that complete a WeChat payment turn it on.
        StandInServer.setPaymentsSucceed(false);
        // Port 0 lets the server take any free port; getBaseUrl then hands the client the one
        // actually bound.
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        // Clearing drops the kept user and is_login left behind by an earlier test, so each test
        // signs in from nothing.
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Runs everything posted to the main looper, which otherwise stays queued under Robolectric;
     * every helper that starts UI work ends by calling it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's click: not refused as a fast double click. */
    private static void click(View view) throws Exception {
        // AppUtils keeps the time of the last accepted click in a static field and drops a click
        // that follows too closely. Writing -1 makes the last click look long past, so consecutive
        // clicks in a test all go through without waiting.
        java.lang.reflect.Field last = AppUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1);
        view.performClick();
        idle();
    }

    /** What the server says about a user, as the signed-in user sees themself. */
    private JsonObject serverUser(String uid) {
        JsonObject p = new JsonObject();
        p.addProperty("token", "test-token-" + uid);
        // answer runs the server's handler with the same params the app would send. A seed uid's
        // token is "test-token-" plus the uid, e.g. "test-token-1002", and the user object sits
        // under return_data.
        return JsonParser.parseString(server.answer("app/my/getUserInfo", p)).getAsJsonObject().getAsJsonObject("return_data");
    }

    /** Signs a seed user in as the login flow leaves it: the server's user kept, is_login set. */
    private RegisterLoginBean.UserInfo logIn(String uid) {
        // Gson maps the server's JSON onto the app's UserInfo bean, so fields that screens read
        // later, such as and_account and point, come straight from the seed.
        RegisterLoginBean.UserInfo user = new Gson().fromJson(serverUser(uid), RegisterLoginBean.UserInfo.class);
        AppUtils.saveUserInfo(user);
        SPUtils.getInstance().put("is_login", true);
        return user;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so requests fired
        // in those callbacks are queued before idle() delivers them.
        T a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // taken only once; a second next for the same start fails with "nothing opened".
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private MyFragment openMyTab() throws Exception {
        // A new home is built on every call; clicking the 我的 button makes MyFragment the current
        // fragment, which then loads the signed-in user.
        HomeActivityV2 home = open(HomeActivityV2.class, null);
        click(home.findViewById(R.id.index_my));
        assertTrue(home.currentFragment instanceof MyFragment);
        return (MyFragment) home.currentFragment;
    }

    /** The cashier for a paid course, as the course page opens it (Navigator.toOrder with balance pay offered). */
    private CashierDeskActivity openCashier(String courseId, String title, String price) {
        OrderBean order = new OrderBean();
        order.setOrderId(courseId);
        order.setOrderName(title);
        order.setOrderPrice(price);
        order.setShowBlancePay(true);
        // Navigator starts the cashier from the application context, so the intent is taken from
        // the application's shadow.
        Navigator.toOrder(RuntimeEnvironment.getApplication(), order);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashierDeskActivity.class.getName(), intent.getComponent().getClassName());
        return open(CashierDeskActivity.class, intent);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView has no size under test until it is measured. A 1080 px width and up to
        // 4000 px height, then layout, bind the view holders that fit, so
        // findViewHolderForAdapterPosition can return them. A position beyond what fits returns
        // null and fails the assert.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static Dialog latestDialog() {
        // getLatestDialog can return a dialog that was already dismissed, so isShowing confirms it
        // is the one on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theMyTabShowsTheSignedInUser() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        // Name, company line and feather count come from seed user 1002; no_login stays hidden
        // because a user is kept.
        assertEquals("运营小王", my.name.getText().toString());
        assertEquals(View.GONE, my.no_login.getVisibility());
        assertEquals("某某科技 运营经理", my.id_name.getText().toString());
        assertEquals("30", my.feather_count.getText().toString());
    }

    @Test
    public void theWalletShowsTheBalanceAndThePurchasesShowTheRecords() throws Exception {
        // The balance is set before logIn so the copied user already carries it; the wallet
        // formats 35.5 with two decimals as 35.50.
        server.setBalance("1001", "35.5");
        logIn("1001");
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.part2222_2));
        WalletActivity wallet = open(WalletActivity.class, next(my.getActivity(), WalletActivity.class));
        assertEquals("35.50", wallet.blance_text.getText().toString());

        JsonObject free = new JsonObject(); // a free enrolment is not a purchase
        free.addProperty("token", "test-token-1001");
        free.addProperty("course_id", "1105");
        free.addProperty("pay_method", "free");
        server.answer("app/academy/buyCourse", free);
        click(my.getView().findViewById(R.id.part3333_3));
        MyBuyRecordListActivity records = open(MyBuyRecordListActivity.class, next(my.getActivity(), MyBuyRecordListActivity.class));
        BuyRecordFragment all = (BuyRecordFragment) records.fragments.get(0);
        idle();
        // Only the seed's one paid record is listed; the free buyCourse answered above adds none.
        assertEquals(1, all.records.size());
        View row = row(all.mRecyclerView, 0);
        assertEquals("增长实战营", ((TextView) row.findViewById(R.id.buy_text)).getText().toString());
        assertEquals("支付成功", ((TextView) row.findViewById(R.id.buy_status_text)).getText().toString());
        assertEquals("课程", ((TextView) row.findViewById(R.id.buy_type)).getText().toString());
        assertEquals("2024-05-05 02:00", ((TextView) row.findViewById(R.id.buy_time)).getText().toString());
        assertEquals("微信支付", ((TextView) row.findViewById(R.id.buy_way)).getText().toString());
        // Tapping a record opens its pay result, which names the same pay method the row shows.
        click(row);
        assertEquals("微信支付", open(PayResultActivity.class, next(records, PayResultActivity.class)).pay_type.getText().toString());
    }

    @Test
    public void thePurchasesLoadTheNextPageAtTheEnd() throws Exception {
        server.setBalance("1001", "1000");
        logIn("1001");
        JsonObject buy = new JsonObject();
        buy.addProperty("token", "test-token-1001");
        buy.addProperty("course_id", "1104");
        buy.addProperty("pay_method", "balance");
        for (int i = 0; i < 11; i++) server.answer("app/academy/buyCourse", buy); // 12 records with the seed's one
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.part3333_3));
        MyBuyRecordListActivity records = open(MyBuyRecordListActivity.class, next(my.getActivity(), MyBuyRecordListActivity.class));
        BuyRecordFragment all = (BuyRecordFragment) records.fragments.get(0);
        idle();
        // The first page holds ten records, so two of the twelve wait for the next page.
        assertEquals(10, all.records.size());
        row(all.mRecyclerView, 10); // the load-more row at the end asks for the next page
        idle();
        // 10 from the first page plus the remaining 2 makes 12.
        assertEquals(12, all.records.size());
    }

    @Test
    public void anUnpaidWeChatOrAlipayOrderStaysUnpaid() throws Exception {
        logIn("1002");
        CashierDeskActivity cashier = openCashier("1104", "数据分析基础", "49.00");
        assertEquals("wxpay", cashier.payMethod); // no balance: WeChat is chosen
        // Row 0 is the balance method. With 0.00 against a 49.00 price it shows the shortfall and
        // a top-up link, which is why WeChat was picked.
        assertEquals("余额不足", ((TextView) row(cashier.recycler, 0).findViewById(R.id.text_pay_no_enough)).getText().toString());
        assertEquals("去充值", ((TextView) row(cashier.recycler, 0).findViewById(R.id.pay_text_charge)).getText().toString());
        click(cashier.buy_by_money);
        // orderNo is filled once the order exists on the server, before payment is handed to
        // WeChat.
        assertNotNull(cashier.orderNo);
        EventBus.getDefault().post(new OrderCompletedEvent()); // WeChat returns to the app
        idle();
        // On return the cashier asks the server for the order's status; with payments failing the
        // answer is unpaid, so no pay result opens.
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("app/center/verifyPayStatus")));
        assertNull(shadowOf(cashier).getNextStartedActivity()); // no pay result: the order is unpaid

        click(row(cashier.recycler, 2)); // Alipay
        assertEquals("alipay", cashier.payMethod);
        click(cashier.buy_by_money);
        Thread.sleep(300); // the Alipay task runs on its own thread
        idle();
        // The Alipay attempt also ends without a pay result.
        assertNull(shadowOf(cashier).getNextStartedActivity());

        // The server itself is asked: the course must not be bought and the balance must still be
        // 0.00, so neither failed attempt charged anything.
        JsonObject course = new JsonObject();
        course.addProperty("token", "test-token-1002");
        course.addProperty("course_id", "1104");
        JsonObject detail = JsonParser.parseString(server.answer("app/academy/getCourseDetail", course)).getAsJsonObject().getAsJsonObject("return_data");
        assertFalse(detail.get("is_bought").getAsBoolean());
        assertEquals("0.00", serverUser("1002").get("and_account").getAsString());
    }

    @Test
    public void aCoursePaidInWeChatShowsWeChatOnItsPayResult() throws Exception {
        logIn("1002");
        CashierDeskActivity cashier = openCashier("1104", "数据分析基础", "49.00");
        StandInServer.setPaymentsSucceed(true); // the user pays in WeChat
        click(cashier.buy_by_money);
        // Posting the event makes the cashier check the order status as it does on return from
        // WeChat. This time the server reports paid, so the pay result opens with WeChat as the
        // method.
        EventBus.getDefault().post(new OrderCompletedEvent()); // WeChat returns to the app
        idle();
        assertEquals("微信支付", open(PayResultActivity.class, next(cashier, PayResultActivity.class)).pay_type.getText().toString());
    }

    @Test
    public void withBalanceTheCashierBuysTheCourseLowersTheBalanceAndShowsThePayResult() throws Exception {
        // 100.00 covers the 99.00 price, so balance is chosen and the click pays in full with no
        // outside payment: 100.00 − 99.00 = 1.00.
        server.setBalance("1002", "100.00");
        logIn("1002");
        CashierDeskActivity cashier = openCashier("1102", "增长实战营", "99.00");
        assertEquals("balance", cashier.payMethod);
        click(cashier.buy_by_money);

        // The payment request has completed within the click, so the server already holds the
        // lowered balance.
        assertEquals("1.00", serverUser("1002").get("and_account").getAsString());
        PayResultActivity result = open(PayResultActivity.class, next(cashier, PayResultActivity.class));
        assertEquals(View.VISIBLE, result.pay_success_part.getVisibility());
        assertEquals("余额支付", result.pay_type.getText().toString());
        assertEquals("99.00", result.pay_money.getText().toString());
        assertEquals("增长实战营", result.order_name.getText().toString());

        assertEquals("1.00", AppUtils.getUserInfo().getAnd_account()); // the kept user follows the payment
        // A new home and tab read the updated kept user, and the wallet shows the same 1.00.
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.part2222_2));
        assertEquals("1.00", open(WalletActivity.class, next(my.getActivity(), WalletActivity.class)).blance_text.getText().toString());
    }

    @Test
    public void tooFewFeathersAreRefusedAndEnoughExchangeTheProduct() throws Exception {
        logIn("1002"); // 30 feathers
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), FeatherListDetailActivity.class);
        toDetail.putExtra("id", "1501"); // 50 feathers
        // Product 1501 costs 50 feathers, more than the 30 the seed user holds.
        FeatherListDetailActivity detail = open(FeatherListDetailActivity.class, toDetail);
        assertEquals("鸟哥笔记定制笔记本", detail.title.getText().toString());
        assertEquals("50", detail.num_feather.getText().toString());
        // The shortfall is caught on the device: a dialog refuses it and no exchangePoint request
        // reaches the server.
        click(detail.findViewById(R.id.buy));
        Dialog refused = latestDialog();
        assertEquals("当前羽毛不足哦~", ((TextView) refused.findViewById(R.id.txt_msg)).getText().toString());
        assertFalse(server.received().stream().anyMatch(r -> r.startsWith("app/my/exchangePoint")));
        click(refused.findViewById(R.id.btn_neg));

        // With 80 feathers the 50-feather product is affordable; after the exchange the server
        // should hold 80 − 50 = 30, which is read back below.
        server.setPoints("1002", 80);
        detail = open(FeatherListDetailActivity.class, toDetail);
        click(detail.findViewById(R.id.buy));
        // The first dialog confirms the exchange; an address dialog follows it.
        click(latestDialog().findViewById(R.id.btn_pos));
        Dialog address = latestDialog(); // shipped goods ask where to send them
        ((TextView) address.findViewById(R.id.et_name)).setText("小王");
        ((TextView) address.findViewById(R.id.et_phone)).setText("13800000002");
        ((TextView) address.findViewById(R.id.et_location)).setText("上海市徐汇区");
        // Submitting the address sends the exchange; success shows a toast and opens the exchange
        // detail.
        click(address.findViewById(R.id.btn_pos));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30", serverUser("1002").get("point").getAsString());
        Intent toExchange = next(detail, ExchangeDetailActivity2.class);
        // The extra marks the detail as reached from the feather page, and it shows the address
        // just entered.
        assertEquals("feather", toExchange.getStringExtra("from"));
        assertEquals("上海市徐汇区", open(ExchangeDetailActivity2.class, toExchange).location.getText().toString());
    }

    @Test
    public void theFeatherPageListsProductsAndSigningInEarnsFeathers() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        click(my.toExchange);
        Intent toFeathers = next(my.getActivity(), FeatherActivity.class);
        FeatherActivity feathers = open(FeatherActivity.class, toFeathers);
        assertEquals("30", feathers.my_feather.getText().toString());
        // The products come from the server list; at least three are expected.
        assertTrue(feathers.products.size() >= 3);

        View sign = null;
        // The task rows are searched for the one whose action reads 签到, so the test does not
        // depend on where it sits in the list.
        for (int i = 0; i < feathers.taskList.getChildCount(); i++) {
            TextView action = feathers.taskList.getChildAt(i).findViewById(R.id.task_action);
            if ("签到".contentEquals(action.getText())) sign = action;
        }
        assertNotNull(sign);
        click(sign);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        // Signing in adds 5 feathers: 30 + 5 = 35.
        assertEquals("35", feathers.my_feather.getText().toString());
    }

    @Test
    public void aWeChatRechargeGoesThroughTheRechargeCashierAndRaisesTheWallet() throws Exception {
        logIn("1002"); // 0.00
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.part2222_2));
        WalletActivity wallet = open(WalletActivity.class, next(my.getActivity(), WalletActivity.class));
        click(wallet.pay_confirm); // 6 is chosen first
        CashierDeskByChargeActivity cashier = open(CashierDeskByChargeActivity.class, next(wallet, CashierDeskByChargeActivity.class));
        assertEquals("充值", cashier.order_type.getText().toString());
        // Opening the recharge cashier must not raise an error toast while no order exists yet.
        assertNull(ShadowToast.getTextOfLatestToast()); // no order yet: its status is not paid, no error
        StandInServer.setPaymentsSucceed(true); // the user pays in WeChat
        click(cashier.buy_by_money);
        // The PayResp is delivered to WXPayEntryActivity as WeChat would deliver it; the recharge
        // cashier then goes on to its pay result.
        open(WXPayEntryActivity.class, LoginTest.fromWeChat(new PayResp(), "WXPayEntryActivity")); // WeChat answers

        PayResultByChargeActivity result = open(PayResultByChargeActivity.class, next(cashier, PayResultByChargeActivity.class));
        assertEquals("微信支付", result.pay_type.getText().toString());
        click(result.pay_complete);
        // Completing returns to the same wallet, which now shows 0.00 + 6 = 6.00.
        assertEquals("6.00", wallet.blance_text.getText().toString());
    }

    @Test
    public void editingTheProfileShowsOnTheMyTab() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        click(my.getView().findViewById(R.id.toUserModify));
        ModifyUserInfoActivity edit = open(ModifyUserInfoActivity.class, next(my.getActivity(), ModifyUserInfoActivity.class));
        // The edit screen starts filled with the current nickname.
        assertEquals("运营小王", edit.et_input.getText().toString());
        edit.et_input.setText("增长小王");
        edit.et_input_profile.setText("做增长的");
        click(edit.submit);
        // Submitting saves the profile on the server and closes the screen.
        assertTrue(edit.isFinishing());
        assertEquals("增长小王", serverUser("1002").get("nickname").getAsString());

        // A fresh tab reads the new nickname.
        MyFragment again = openMyTab();
        assertEquals("增长小王", again.name.getText().toString());
    }

    @Test
    public void theHeadOpensTheUsersOwnPage() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        click(my.head_icon);
        Intent toUser = next(my.getActivity(), UserInfoV2Activity.class);
        // The own page gets the signed-in user's uid as its extra.
        assertEquals("1002", toUser.getStringExtra("uid"));
        assertEquals("运营小王", open(UserInfoV2Activity.class, toUser).sender_name.getText().toString());
    }

    @Test
    public void theSettingsLogOutAndTheMyTabAsksForLogin() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        click(my.setting_ll);
        SettingActivity setting = open(SettingActivity.class, next(my.getActivity(), SettingActivity.class));
        assertEquals("运营小王", setting.nickname.getText().toString());
        // Exit logs out on the server, closes settings and clears the kept user.
        click(setting.findViewById(R.id.exit_ll));
        assertTrue(server.received().stream().anyMatch(r -> r.startsWith("app/my/logout")));
        assertTrue(setting.isFinishing());
        assertNull(AppUtils.getUserInfo());
        click(my.getActivity().findViewById(R.id.index_first)); // back on the same home, to 我的 again
        click(my.getActivity().findViewById(R.id.index_my));
        assertEquals(View.VISIBLE, my.no_login.getVisibility());
        // The balance row is left empty after logout rather than keeping the old amount.
        assertEquals("", ((TextView) row(my.recycler_blance, 0).findViewById(R.id.price_blance)).getText().toString()); // no balance left over
    }

    @Test
    public void theVipBadgeAndMessageRowsOpenTheirWebPages() throws Exception {
        logIn("1002");
        MyFragment my = openMyTab();
        click(my.toVip);
        MyWebViewOnBackVipActivity vip = open(MyWebViewOnBackVipActivity.class, next(my.getActivity(), MyWebViewOnBackVipActivity.class));
        // The VIP page loads the URL AppUtils builds for "vip"; the badge page does the same for
        // "badge".
        assertEquals(AppUtils.getWebUrl("vip"), shadowOf(vip.webview).getLastLoadedUrl());
        click(my.ll_badge);
        WebViewBadgeActivity badge = open(WebViewBadgeActivity.class, next(my.getActivity(), WebViewBadgeActivity.class));
        assertEquals(AppUtils.getWebUrl("badge"), shadowOf(badge.webview).getLastLoadedUrl());
        click(my.getView().findViewById(R.id.rl_newmsg));
        // The message centre screen receives its URL as a "link" extra, so the intent is checked
        // without opening the screen.
        assertEquals(AppUtils.getWebUrl("messagecenter"), next(my.getActivity(), MyWebViewOnBackActivity_XiaoZiShu2.class).getStringExtra("link"));
    }

    @Test
    public void theMyTabListsOpenWalletFissionCooperationAndReadingPages() throws Exception {
        server.setBalance("1002", "35.50");
        logIn("1002");
        MyFragment my = openMyTab();
        // The wallet row shows the balance with a ¥ prefix.
        assertEquals("¥35.50", ((TextView) row(my.recycler_blance, 0).findViewById(R.id.price_blance)).getText().toString());
        // Row 1 of the balance list opens the fission page by link; row 0 of the cooperation list
        // opens my posts.
        click(row(my.recycler_blance, 1));
        assertEquals(AppUtils.getWebUrl("myfission"), next(my.getActivity(), MyWebViewOnBackActivity_XiaoZiShu2.class).getStringExtra("link"));
        assertEquals("我的发布", ((TextView) row(my.recycler_coo, 0).findViewById(R.id.name)).getText().toString());
        click(row(my.recycler_coo, 0));
        open(CooperateMyCreateActivity.class, next(my.getActivity(), CooperateMyCreateActivity.class));
        // Row 1 of the main list opens reading history.
        click(row(my.mRecyclerView, 1));
        open(ReadingHistoryListActivity.class, next(my.getActivity(), ReadingHistoryListActivity.class));
    }
}
