/*
 * Runs a checkout screen that pays for an order either as a top-up or as a course purchase, by
 * balance, WeChat Pay or Alipay. initData reads the OrderBean from the intent, builds the payment
 * rows into payList and wires the list and the pay button; row clicks keep payMethod in step with
 * the chosen option. The pay button picks its request from showBalancePay and payMethod: top-ups
 * send money, purchases send course_id. Alipay results come back through a worker thread and
 * payHandler and are then checked with the server, while WeChat results are checked by
 * queryPayResult on resume or on an OrderCompletedEvent, using the orderNo saved when the request
 * was sent. A confirmed payment marks the order as successful, opens the charge result screen and
 * closes this one.
 */
package com.beltadex.niaogebiji.module.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.CashierPayByChargeAdapter;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.PayAliPayBean;
import com.beltadex.niaogebiji.module.bean.PayBean;
import com.beltadex.niaogebiji.module.bean.PayResult;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.WxBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.GsonUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.LoginEvent;
import app.main.core.support.event.PayRefreshEvent;
import app.main.core.support.event.OrderCompletedEvent;
import app.ui.common.ImageLoader;
import app.reply.net.ResponseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in plain fields shared by click handlers, network callbacks and event
 * handlers; all of them run on the main thread except the Alipay call inside
 * startBackgroundThread.
 */
public class CashierDeskByChargeActivity extends BaseActivity {
    //充值收银台
    public static final int MSG_PAY_RESULT = 1;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.order_money_text)
    public TextView order_money_text;
    @BindView(R.id.order_money)
    public TextView order_money;
    @BindView(R.id.order_name)
    public TextView order_name;
    @BindView(R.id.num_money)
    public TextView num_money;
    @BindView(R.id.order_type)
    public TextView order_type;
    @BindView(R.id.one_img_imgs)
    public ImageView one_img_imgs;
    @BindView(R.id.buy_by_money)
    public TextView buy_by_money;
    @BindView(R.id.one_img_imgs_rl)
    public RelativeLayout one_img_imgs_rl;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Rows shown by payAdapter, filled once by initPayList before initRecycler hands this same
     * list to the adapter, so the order of entries here is the order on screen.
     */
    public List<PayBean> payList = new ArrayList<>();
    public CashierPayByChargeAdapter payAdapter;
    /**
     * Names and icons are paired by index, so each names array must keep the same length and order
     * as its icons array; initPayList also assigns the type strings by these indices.
     */
    public String[] payNamesNoBalance = {"微信支付", "支付宝支付"};
    public int[] payIconsNoBalance = {R.mipmap.icon_pay_wx, R.mipmap.icon_pay_aliay};

    public String[] payNamesWithBalance = {"余额支付", "微信支付", "支付宝支付"};
    public int[] payIconsWithBalance = {R.mipmap.icon_pay_blance, R.mipmap.icon_pay_wx, R.mipmap.icon_pay_aliay};
    public LinearLayoutManager layoutManager;
    /**
     * Starts as whatever initPayList preselects and is overwritten by each row click; it is sent
     * as pay_method in every request and decides in onResume whether a WeChat status check runs.
     */
    public String payMethod;//支付方式 balance是余额支付 wxpay是微信支付 alipay是支付宝支付
    public OrderBean orderBean;
    public RegisterLoginBean.UserInfo userInfo;
    /**
     * Computed from the account and the order price in initData, and computed again on each
     * PayRefreshEvent.
     */
    public boolean balanceEnough;//余额是否充足
    /**
     * Set only in sendWxPayRequest from the reply's order_no field, so it stays null until a
     * WeChat request has been sent.
     */
    public String orderNo;//微信支付需要记录订单号
    /**
     * Copied from the order in initData; when true the pay button uses the course purchase
     * requests, otherwise the top-up requests.
     */
    public boolean showBalancePay;

    /**
     * Created on the main thread as an activity field, so the no-argument Handler binds to the
     * main looper and handleMessage runs there even though the Alipay call that posts to it runs
     * on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    // msg.obj is the map returned by PayTask.payV2 in startBackgroundThread;
                    // PayResult wraps it to expose the status and the result text.
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = result.getResult();// 同步返回需要验证的信息
                    if (!TextUtils.isEmpty(resultInfo)) {
                        // The result text is JSON whose alipay_trade_app_pay_response part carries
                        // out_trade_no and trade_no, which confirmAlipayOrder sends to the server
                        // as order_no and trade_no.
                        PayAliPayBean aliPayBean = GsonUtils.fromJson(resultInfo, PayAliPayBean.class);

                        String resultStatus = result.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Without that response block there is nothing to send for checking,
                            // so the screen stays as it is.
                            if (aliPayBean.getAlipay_trade_app_pay_response() != null) {
                                confirmAlipayOrder(aliPayBean.getAlipay_trade_app_pay_response().getOut_trade_no(), aliPayBean.getAlipay_trade_app_pay_response().getTrade_no());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * 请求支付宝支付
     */
    private void requestAlipayPay() {
        // Top-up by Alipay: sends the method and the order price as money to recharge; return_data
        // is the Alipay order string, handed to the SDK off the main thread. An empty reply ends
        // the flow, and the empty showToast override means messages are not shown.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("money", orderBean.getOrderPrice() + "");// 订单价
        String token = ApiClient.buildParams(params);
        ApiClient.getService().recharge(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        String authInfo = data.getReturn_data();
                        if (!TextUtils.isEmpty(authInfo)) {
                            startBackgroundThread(authInfo);
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /**
     * 请求微信支付
     */
    private void requestWxPay() {
        // Top-up by WeChat: same parameters as requestAlipayPay but through recharge1, whose reply
        // is a WxBean; it is turned back into JSON so sendWxPayRequest can read the fields by
        // their JSON keys. Here server messages are shown as toasts.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("money", orderBean.getOrderPrice() + "");// 订单价
        String token = ApiClient.buildParams(params);
        ApiClient.getService().recharge1(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<WxBean>>() {
                    @Override
                    public void showToast(String message) {
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<WxBean> data) {
                        WxBean wxBean = data.getReturn_data();
                        if (data != null) {
                            sendWxPayRequest(GsonUtils.toJson(wxBean));
                        }
                    }
                });
    }

    /**
     * 请求支付宝购买课程
     */
    private void requestAlipayCourse() {
        // Course purchase by Alipay: sends course_id instead of money to buyCourse2, then follows
        // the same SDK path as requestAlipayPay.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("course_id", orderBean.getOrderId() + "");// 课程id
        com.socks.library.KLog.d("tag", new Object[]{"购买的课程id 是 " + orderBean.getOrderId()});
        String token = ApiClient.buildParams(params);
        ApiClient.getService().buyCourse2(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        String authInfo = data.getReturn_data();
                        if (!TextUtils.isEmpty(authInfo)) {
                            startBackgroundThread(authInfo);
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /**
     * 余额支付购买课程
     */
    private void payByBalance() {
        // Balance purchase uses the same buyCourse2 call as requestAlipayCourse, differing only in
        // pay_method; there is no SDK step and no status check, so any non-null return_data counts
        // as success and leads straight to the result screen. Server errors are shown as toasts,
        // other messages are not.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("course_id", orderBean.getOrderId() + "");// 课程id
        String token = ApiClient.buildParams(params);
        ApiClient.getService().buyCourse2(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void showToast(String message) {
                    }

                    @Override
                    public void showServerError(String code, String msg) {
                        AppUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        String wxBean = data.getReturn_data();
                        if (wxBean != null) {
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toChargeResult(mContext, orderBean);
                            finish();
                        }
                    }
                });
    }


    /**
     * 请求微信购买课程
     */
    private void requestWxCourse() {
        // Course purchase by WeChat goes through buyCourse1, then through the same
        // sendWxPayRequest step as requestWxPay.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("course_id", orderBean.getOrderId() + "");// 课程id
        String token = ApiClient.buildParams(params);
        ApiClient.getService().buyCourse1(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<WxBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<WxBean> data) {
                        WxBean wxBean = data.getReturn_data();
                        if (data != null) {
                            sendWxPayRequest(GsonUtils.toJson(wxBean));
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    private void loadUserInfo() {
        // Fetches the current user with an empty parameter map and stores it through
        // AppUtils.saveUserInfo, so later reads of AppUtils.getUserInfo see the balance after
        // payment; server errors are dropped without a message.
        Map<String, Object> params = new HashMap<>();
        String token = ApiClient.buildParams(params);
        ApiClient.getService().getMyUserInfo(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void showServerError(String code, String msg) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> data) {
                        RegisterLoginBean.UserInfo mUserInfo = data.getReturn_data();
                        if (mUserInfo != null) {
                            AppUtils.saveUserInfo(mUserInfo);
                        }
                    }
                });
    }

    private void initPayList() {
        // Builds the rows and the first payMethod. With balance shown the order is balance,
        // WeChat, Alipay, and balance is preselected only when it is enough; for example with
        // balanceEnough false the list is balance (not selected, not marked enough), WeChat
        // (selected), Alipay, and payMethod becomes "wxpay". Without balance it is WeChat
        // (selected) then Alipay.
        if (orderBean.isShowBlancePay()) {
            for (int i = 0; i < payNamesWithBalance.length; i++) {
                PayBean payBean = new PayBean();
                if (i == 0) {
                    payBean.setType("balance");
                    if (balanceEnough) {
                        payBean.setSelect(true);
                        payBean.setEnoughMoney(true);
                        payMethod = "balance";
                    }
                } else if (2 == i) {
                    payBean.setType("alipay");
                } else if (1 == i) {
                    payBean.setType("wxpay");
                    if (balanceEnough) {
                        payBean.setSelect(false);
                    } else {
                        payBean.setSelect(true);
                        payMethod = "wxpay";
                    }
                }

                payBean.setName(payNamesWithBalance[i]);
                payBean.setImg(payIconsWithBalance[i]);
                payList.add(payBean);
            }
            // The two branches swap which of one_img_imgs_rl and one_img_imgs is visible.
            one_img_imgs_rl.setVisibility(View.GONE);
            one_img_imgs.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < payNamesNoBalance.length; i++) {
                PayBean payBean = new PayBean();
                if (i == 0) {
                    payBean.setSelect(true);
                    payBean.setType("wxpay");
                    payMethod = "wxpay";
                } else if (1 == i) {
                    payBean.setType("alipay");
                }
                payBean.setName(payNamesNoBalance[i]);
                payBean.setImg(payIconsNoBalance[i]);
                payList.add(payBean);
            }
            one_img_imgs_rl.setVisibility(View.VISIBLE);
            one_img_imgs.setVisibility(View.GONE);
        }
    }

    private void initListeners() {
        // The back icon shows the same exit confirmation as the hardware back key.
        iv_back.setOnClickListener(v -> {
            showExitDialog();
        });
        buy_by_money.setOnClickListener(v -> {
            // Returns early when AppUtils.isFastClick reports a repeat tap, so a double tap does
            // not send the payment request twice.
            if (AppUtils.isFastClick()) return;
            com.socks.library.KLog.i("tag", "支付方式 " + payMethod);
            // Course purchases and top-ups use different endpoints; balance is offered only on the
            // purchase side, and a payMethod matching none of the strings does nothing.
            if (showBalancePay) {
                if ("alipay".equals(payMethod)) {//支付宝支付
                    requestAlipayCourse();
                } else if ("wxpay".equals(payMethod)) {//微信支付
                    requestWxCourse();
                } else if ("balance".equals(payMethod)) {//余额支付
                    // The balance row stays selectable even when the balance is short, so the
                    // amount is checked here before any request is sent.
                    if (!balanceEnough) {
                        AppUtils.showToast("余额不足");
                    } else {
                        payByBalance();
                    }
                }
            } else {//不显示余额支付
                if ("alipay".equals(payMethod)) {//支付宝支付
                    requestAlipayPay();
                } else if ("wxpay".equals(payMethod)) {//微信支付
                    requestWxPay();
                }
            }

        });
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter takes the list that initPayList already filled, so initPayList must run
        // first.
        payAdapter = new CashierPayByChargeAdapter(payList);
        recycler.setAdapter(payAdapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        // A click only stores the row's type in payMethod; a null row leaves the previous method
        // in place.
        payAdapter.setOnPayClickListener(payBean -> {
            if (payBean != null) {
                payMethod = payBean.getType();
            }
        });
    }

    private void showConfirmPayDialog() {
        // OK starts an Alipay course purchase, cancel does nothing, and setCancelable(false)
        // leaves those two buttons as the only way out.
        ConfirmDialog dialog = new ConfirmDialog(this).build();
        dialog.setPositiveButton("确定", v -> {
            requestAlipayCourse();
        }).setNegativeButton("取消", v -> {

        }).setMessage("确认支付?").setCancelable(false);
        dialog.show();
    }

    private void showExitDialog() {
        // Only OK finishes the screen, so a payment in progress is left only by an explicit
        // choice.
        ConfirmDialog dialog = new ConfirmDialog(this).build();
        dialog.setPositiveButton("确定", v -> {
            finish();
        }).setNegativeButton("取消", v -> {

        }).setMessage("取消支付?").setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {//手机返回按键-弹出取消支付确认
        com.socks.library.KLog.i("tag", "code " + code);
        // Returning true consumes the back key so the screen is not closed before the dialog is
        // answered; other keys get the default handling.
        if (code == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(code, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess_OnCashierEvent(PayRefreshEvent event) {
        userInfo = AppUtils.getUserInfo();
        balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
        payAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // Coming back from the WeChat app resumes this screen, so a status check runs on every
        // resume while WeChat is the chosen method.
        super.onResume();
        if ("wxpay".equals(payMethod)) {//微信支付
            com.socks.library.KLog.i("tag", "查询微信支付状态");
            queryPayResult(orderNo);
        }
    }

    @Override
    public void initData() {
        // userInfo and orderBean are read before anything else because balanceEnough needs the
        // account and the price; the order comes from the intent's "bean" extra.
        userInfo = AppUtils.getUserInfo();
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("bean");
        balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
        com.socks.library.KLog.i("tag", "isBlanceEnough " + balanceEnough);
        tv_title.setText("收银台");
        order_type.setText("充值");
        if (orderBean != null) {
            order_name.setText(orderBean.getOrderName());
            order_money.setText(orderBean.getOrderPrice());
            num_money.setText(orderBean.getOrderPrice());
            ImageLoader.loadImage(this, orderBean.getOrderImg(), one_img_imgs);
            // showBalancePay keeps its default false when the order is null.
            showBalancePay = orderBean.isShowBlancePay();
        }
        AppUtils.setNameFont(order_name, this);
        AppUtils.setPriceFont(num_money, this);
        AppUtils.setPriceFont(order_money, this);
        // Order matters: initPayList fills payList and payMethod, initRecycler hands payList to
        // the adapter, and initListeners wires the button that reads payMethod.
        initPayList();
        initRecycler();
        initListeners();
    }

    /**
     * 查询支付结果—微信支付
     */
    private void queryPayResult(String orderNo) {
        // Asks verifyPayStatus whether the given order is paid; only the exact string "true"
        // counts, after which the user info is refreshed, the order is marked success with the
        // method used, the result screen opens and this one closes. Any other reply leaves the
        // screen open, so a later resume can check again.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("order_no", orderNo);
        String token = ApiClient.buildParams(params);
        ApiClient.getService().verifyPayStatus(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        com.socks.library.KLog.i("tag", "结果是 " + data.getReturn_data());
                        if ("true".equals(data.getReturn_data())) {
                            loadUserInfo();
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toChargeResult(mContext, orderBean);
                            finish();
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /**
     * 查询支付结果—支付宝支付
     */
    private void confirmAlipayOrder(String orderNo, String tradeNo) {
        // Same check and success path as queryPayResult, with the trade number from Alipay added
        // as trade_no.
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("order_no", orderNo);
        params.put("trade_no", tradeNo);
        String token = ApiClient.buildParams(params);
        ApiClient.getService().verifyPayStatus(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> data) {
                        com.socks.library.KLog.i("tag", "结果是 " + data.getReturn_data());
                        if ("true".equals(data.getReturn_data())) {
                            loadUserInfo();
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toChargeResult(mContext, orderBean);
                            finish();
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OrderCompletedEvent event) {
        com.socks.library.KLog.i("tag", "支付返回成功 ");
        queryPayResult(orderNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(LoginEvent event) {
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    /**
     * Copies the server's WeChat order fields into a PayReq and sends it to the WeChat app;
     * order_no is kept in orderNo for the later status checks.
     */
    private void sendWxPayRequest(String info) {
        com.socks.library.KLog.i("tag", "订单信息 " + info);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        JSONObject json = null;
        try {
            // If a key is missing, getString throws, the remaining fields stay unset and orderNo
            // keeps its old value; the request is still sent with the fields filled so far.
            json = new JSONObject(info);
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("packagestr");
            req.sign = json.getString("sign");
            orderNo = json.getString("order_no");
            com.socks.library.KLog.i("tag", "orderno = " + orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.sendReq(req);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map goes to
     * payHandler because the follow-up network call and screen changes run on the main thread.
     */
    private void startBackgroundThread(String authInfo) {
        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(CashierDeskByChargeActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(authInfo, true);
            Message msg = new Message();
            msg.what = MSG_PAY_RESULT;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
