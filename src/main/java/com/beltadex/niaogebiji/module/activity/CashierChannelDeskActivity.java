/*
 * Runs a checkout screen for an order passed in the launching intent: the user picks balance,
 * WeChat Pay or Alipay, and the confirm tap sends one of several server requests. initView reads
 * the cached user and the order, initPayList builds the rows and sets a default payMethod, and
 * initRecycler binds them, with row clicks updating payMethod. Orders flagged as from H5 go
 * through requestPayApp; other orders use a separate request per channel. Alipay order strings are
 * paid on a worker thread that reports to payHandler, while WeChat results arrive later as an
 * OrderCompletedEvent. Each successful path marks orderBean "success" and opens the pay result
 * page.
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
import com.beltadex.niaogebiji.module.adapter.CashierPayAdapter;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.PayAliPayBean;
import com.beltadex.niaogebiji.module.bean.PayAppBean;
import com.beltadex.niaogebiji.module.bean.PayBean;
import com.beltadex.niaogebiji.module.bean.PayResult;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.WxBean;
import com.beltadex.niaogebiji.module.bean.ZeroOrderBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.GsonUtils;
import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.main.core.support.event.DestroyPageEvent;
import app.model.LoginEvent;
import app.main.core.support.event.PayRefreshEvent;
import app.main.core.support.event.OrderCompletedEvent;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.ui.common.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CashierChannelDeskActivity extends BaseActivity {
    @BindView(R.id.buy_by_money)
    public TextView buy_by_money;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.one_img_imgs)
    public ImageView one_img_imgs;
    @BindView(R.id.one_img_imgs_rl)
    public RelativeLayout one_img_imgs_rl;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.order_name)
    public TextView order_name;
    @BindView(R.id.num_money)
    public TextView num_money;
    @BindView(R.id.order_money)
    public TextView order_money;
    @BindView(R.id.order_money_text)
    public TextView order_money_text;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    public LinearLayoutManager layoutManager;
    public CashierPayAdapter payAdapter;
    public List<PayBean> payList = new ArrayList<>();
    /**
     * Parallel arrays for orders without balance payment: index 0 is WeChat and index 1 is Alipay,
     * and initPayList maps those same indexes to type strings.
     */
    public String[] payNamesWithoutBalance = {"微信支付", "支付宝支付"};
    public int[] payIconsWithoutBalance = {R.mipmap.icon_pay_wx, R.mipmap.icon_pay_aliay};

    /**
     * Parallel arrays for orders with balance payment. initPayList maps index 0 to "balance", 1 to
     * "wxpay" and 2 to "alipay", so reordering these arrays needs a matching change there.
     */
    public String[] payNamesWithBalance = {"余额支付", "微信支付", "支付宝支付"};
    public int[] payIconsWithBalance = {R.mipmap.icon_pay_blance, R.mipmap.icon_pay_wx, R.mipmap.icon_pay_aliay};

    public OrderBean orderBean;
    /**
     * True when the cached account balance covers the order price; it decides the default row and
     * whether the balance branch may proceed.
     */
    public boolean balanceEnough;
    /**
     * Channel code sent as "type" by requestPayApp: "0" balance, "1" wxpay, "2" alipay. The
     * confirm handler sets it just before each request.
     */
    public String payType = "0";
    /**
     * One of "balance", "wxpay" or "alipay". It is sent as pay_method in most requests, recorded
     * as the order type on success, and chooses the branch in requestPayApp.
     */
    public String payMethod;
    /**
     * Filled by sendWxPayRequest from the payment payload and read by checkOrderStatus when the
     * WeChat completion event arrives.
     */
    public String orderNo;     //微信订单id
    /**
     * Copied from the order in initView; when false, the confirm tap does nothing.
     */
    public boolean showBalancePay;
    public RegisterLoginBean.UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    public void initView() {
        // Without a cached user, everything below is skipped, so the list is never built and the
        // buttons get no listeners. The order must come in the intent extras under the key "bean".
        userInfo = AppUtils.getUserInfo();
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("bean");
        if (userInfo != null) {
            // Must be computed before initPayList, because that method reads balanceEnough to
            // choose the preselected row.
            balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
            com.socks.library.KLog.i("tag", "isBlanceEnough " + balanceEnough);
            tv_title.setText("收银台");
            if (orderBean != null) {
                order_name.setText(orderBean.getOrderName());
                order_money.setText(orderBean.getOrderPrice());
                num_money.setText(orderBean.getOrderPrice());
                if (!TextUtils.isEmpty(orderBean.getOrderImg())) {
                    ImageLoader.loadImage(this, orderBean.getOrderImg(), one_img_imgs);
                }
                showBalancePay = orderBean.isShowBlancePay();
            }
            AppUtils.setNameFont(order_name, this);
            AppUtils.setPriceFont(num_money, this);
            AppUtils.setPriceFont(order_money, this);
            // Order matters: initPayList fills payList and payMethod before initRecycler hands the
            // list to the adapter, and listeners are attached last.
            initPayList();
            initRecycler();
            setupClickListeners();
        }
    }

    private void setupClickListeners() {
        iv_back.setOnClickListener(v -> showExitDialog());
        buy_by_money.setOnClickListener(v -> {
            // Debounces the button, so rapid repeated taps do not send duplicate payment requests.
            if (AppUtils.isFastClick()) {
                return;
            }
            com.socks.library.KLog.i("tag", "支付方式 " + payMethod + " isShowBlancePay " + showBalancePay);
            // H5 orders are all paid through the pay-app request, with the channel given by payType
            if (orderBean != null && orderBean.isFromH5()) {
                // H5 orders also require showBalancePay, and the early return means they never
                // reach the per-channel branches below, even when no method matched.
                if (showBalancePay) {
                    if ("alipay".equals(payMethod)) {
                        payType = "2";
                        requestPayApp();
                    } else if ("wxpay".equals(payMethod)) {
                        payType = "1";
                        requestPayApp();
                    } else if ("balance".equals(payMethod)) {
                        payType = "0";
                        requestPayApp();
                    }
                }
                return;
            }
            // For other orders, a price equal to the exact string "0" goes to submitZeroOrder
            // whatever channel is chosen. A price such as "0.00" does not match and takes the paid
            // route.
            if (showBalancePay) {
                if ("alipay".equals(payMethod)) {
                    com.socks.library.KLog.i("tag", "订单的金额是 " + orderBean.getOrderPrice());
                    if ("0".equals(orderBean.getOrderPrice())) {
                        submitZeroOrder();
                    } else {
                        submitAliPayOrder();
                    }
                } else if ("wxpay".equals(payMethod)) {
                    com.socks.library.KLog.i("tag", "订单的金额是 " + orderBean.getOrderPrice());
                    if ("0".equals(orderBean.getOrderPrice())) {
                        submitZeroOrder();
                    } else {
                        requestWxPay();
                    }
                } else if ("balance".equals(payMethod)) {
                    // Stops with a toast when the balance is short. balanceEnough comes from
                    // initView or from the last PayRefreshEvent.
                    if (!balanceEnough) {
                        AppUtils.showToast("余额不足");
                        return;
                    }
                    if ("0".equals(orderBean.getOrderPrice())) {
                        submitZeroOrder();
                    } else {
                        submitBalancePay();
                    }
                }
            }
        });
    }

    /**
     * Created on the main thread, so messages posted from the Alipay worker thread are handled
     * there. Only what == 1 is handled; obj is the map that PayTask.payV2 returns.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                String scontent = result.getResult();
                if (!TextUtils.isEmpty(scontent)) {
                    // The SDK result string is parsed as JSON to reach the trade numbers that the
                    // server check needs.
                    PayAliPayBean aliPayBean = GsonUtils.fromJson(scontent, PayAliPayBean.class);
                    String statusCode = result.getResultStatus();
                    // Only status "9000" continues; any other status leaves the screen as it is.
                    if (TextUtils.equals(statusCode, "9000")) {
                        if (aliPayBean.getAlipay_trade_app_pay_response() == null || orderBean == null) {
                        } else if (orderBean.isFromH5()) {
                            //支付成功    刷新用户余额
                            refreshUserInfo();
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toPayResult(mContext, orderBean);
                        } else {
                            // Non-H5 orders are not treated as paid until the server confirms them
                            // through checkAlipayStatus, using the merchant and platform trade
                            // numbers.
                            checkAlipayStatus(aliPayBean.getAlipay_trade_app_pay_response().getOut_trade_no(), aliPayBean.getAlipay_trade_app_pay_response().getTrade_no());
                        }
                    }
                }
            }
        }
    };

    /**
     * Places the order on buyUserInfoV2. Success needs return_data with buy_result equal to
     * "success"; a server error is shown as a toast, and anything else is silent.
     */
    private void submitZeroOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("buy_type", "2");
        // Appending "" turns the order id into the string form that the parameter map needs.
        params.put("coop_id", orderBean.getOrderId() + "");
        com.socks.library.KLog.i("tag", params.toString());
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().buyUserInfoV2(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<ZeroOrderBean>>() {

            @Override
            public void showServerError(String code, String errorMsg) {
                AppUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse<ZeroOrderBean> t) {
                ZeroOrderBean zeroOrderBean = t.getReturn_data();
                if (zeroOrderBean != null && "success".equals(zeroOrderBean.getBuy_result())) {
                    orderBean.setOrderStatus("success");
                    orderBean.setOrderType(payMethod);
                    Navigator.toPayResult(mContext, orderBean);
                }
            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * Asks the server to verify an Alipay trade. Only the literal return_data "true" counts as
     * paid, and the cached user is then refreshed so the balance shown elsewhere is current.
     */
    private void checkAlipayStatus(String outTradeNo, String tradeNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("order_no", outTradeNo);
        params.put("trade_no", tradeNo);
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().verifyPayStatus(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<String>>() {

            @Override
            public void onSuccess(ApiResponse<String> t) {
                String result = t.getReturn_data();
                com.socks.library.KLog.i("tag", "结果是 " + result);
                if ("true".equals(result)) {
                    refreshUserInfo();
                    orderBean.setOrderStatus("success");
                    orderBean.setOrderType(payMethod);
                    Navigator.toPayResult(mContext, orderBean);
                }

            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * buyUserInfoV3 returns the signed order string for the Alipay SDK, which startWorkerThread
     * launches; an empty string stops the flow.
     */
    private void submitAliPayOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("buy_type", "2");
        params.put("coop_id", orderBean.getOrderId() + "");
        com.socks.library.KLog.i("tag", params.toString());
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().buyUserInfoV3(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> t) {
                String signStr = t.getReturn_data();
                if (!TextUtils.isEmpty(signStr)) {
                    startWorkerThread(signStr);
                }
            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * Uses the same buyUserInfoV3 endpoint as Alipay, with pay_method telling them apart. Any
     * non-null return_data, even an empty string, is treated as a completed payment.
     */
    private void submitBalancePay() {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("buy_type", "2");
        params.put("coop_id", orderBean.getOrderId() + "");
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().buyUserInfoV3(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<String>>() {
            @Override
            public void showServerError(String code, String errorMsg) {
                AppUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(ApiResponse<String> t) {
                String payResult = t.getReturn_data();
                if (payResult != null) {
                    orderBean.setOrderStatus("success");
                    orderBean.setOrderType(payMethod);
                    Navigator.toPayResult(mContext, orderBean);
                }
            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * The returned WxBean is converted back to JSON so sendWxPayRequest can read its fields by
     * key. The final outcome comes through onOrderEvent, not this callback.
     */
    private void requestWxPay() {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("buy_type", "2");
        params.put("coop_id", orderBean.getOrderId() + "");
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().buyUserInfoWx(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<WxBean>>() {
            @Override
            public void onSuccess(ApiResponse<WxBean> t) {
                WxBean wxBean = t.getReturn_data();
                if (t != null) {
                    sendWxPayRequest(GsonUtils.toJson(wxBean));
                }
            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }


    /**
     * Verifies a WeChat payment by the orderNo captured in sendWxPayRequest. Only "true" leads to
     * the result page, and unlike checkAlipayStatus it does not set the order type.
     */
    private void checkOrderStatus(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("pay_method", payMethod);
        params.put("order_no", orderNo);
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().verifyPayStatus(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<String>>() {

            @Override
            public void onSuccess(ApiResponse<String> t) {
                String result = t.getReturn_data();
                com.socks.library.KLog.i("tag", "结果是 " + result);
                if ("true".equals(result)) {
                    refreshUserInfo();
                    orderBean.setOrderStatus("success");
                    Navigator.toPayResult(mContext, orderBean);
                }
            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * Single entry point for H5 orders. "dev" is sent as "2" and "type" carries payType.
     */
    private void requestPayApp() {
        Map<String, String> params = new HashMap<>();
        params.put("type", payType);
        params.put("order_id", orderBean.getOrderId() + "");
        params.put("dev", "2");
        com.socks.library.KLog.d("tag", "购买的课程id 是 " + orderBean.getOrderId());
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().payApp(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<PayAppBean>>() {
            @Override
            public void onSuccess(ApiResponse<PayAppBean> t) {
                PayAppBean payAppBean = t.getReturn_data();
                if (payAppBean != null) {
                    // succ "1" means the server settled the order itself, for example by balance,
                    // so the app goes straight to the result page.
                    if ("1".equals(payAppBean.getSucc())) {
                        refreshUserInfo();
                        //支付成功    刷新用户余额
                        orderBean.setOrderStatus("success");
                        orderBean.setOrderType(payMethod);
                        Navigator.toPayResult(mContext, orderBean);
                    }
                    else {
                        // Otherwise the response carries the channel payload: form for Alipay, the
                        // whole bean as JSON for WeChat, and for balance a second call to
                        // submitBalancePay. payMethod and payType are set together in the click
                        // handler, so they agree here.
                        if ("alipay".equals(payMethod)) {
                            startWorkerThread(payAppBean.getForm());
                        } else if ("wxpay".equals(payMethod)) {
                            sendWxPayRequest(GsonUtils.toJson(payAppBean));
                        } else if ("balance".equals(payMethod)) {
                            submitBalancePay();
                        }
                    }
                }

            }

            @Override
            public void showToast(String errorMsg) {

            }
        });
    }

    /**
     * Reloads the current user with empty parameters and saves it on success; server errors are
     * ignored. It touches no activity state.
     */
    public static void refreshUserInfo() {
        Map<String, String> params = new HashMap<>();
        String paramsStr = ApiClient.buildParams(params);
        ApiClient.getService().getMyUserInfo(paramsStr).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
            @Override
            public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> apiResponse) {
                RegisterLoginBean.UserInfo userInfo = apiResponse.getReturn_data();
                if (userInfo != null) {
                    AppUtils.saveUserInfo(userInfo);
                }
            }

            @Override
            public void showServerError(String code, String errorMsg) {

            }
        });
    }

    private void initPayList() {
        // Clearing first keeps rows from doubling when onPaySuccess_OnCashierEvent rebuilds the
        // list.
        payList.clear();
        if (orderBean.isShowBlancePay()) {
            for (int i = 0; i < payNamesWithBalance.length; i++) {
                PayBean bean = new PayBean();
                if (0 == i) {
                    // Example: with the balance short, the rows are balance (not selected), wxpay
                    // (selected) and alipay, and payMethod becomes "wxpay". With enough balance,
                    // the balance row is selected instead and wxpay is set unselected.
                    bean.setType("balance");
                    //是否选中由是否余额足够决定
                    if (balanceEnough) {
                        bean.setSelect(true);
                        //表示足够
                        bean.setEnoughMoney(true);
                        payMethod = "balance";
                    }
                } else if (2 == i) {
                    bean.setType("alipay");
                } else if (1 == i) {
                    bean.setType("wxpay");
                    //余额足够  默认余额支付
                    if (balanceEnough) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                        payMethod = "wxpay";
                    }
                }
                bean.setName(payNamesWithBalance[i]);
                bean.setImg(payIconsWithBalance[i]);
                payList.add(bean);
            }
            // Switches between the two image containers depending on whether the balance row is
            // offered.
            one_img_imgs_rl.setVisibility(View.GONE);
            one_img_imgs.setVisibility(View.VISIBLE);
        } else {
            for (int i = 0; i < payNamesWithoutBalance.length; i++) {
                PayBean bean = new PayBean();
                if (0 == i) {
                    bean.setSelect(true);
                    bean.setType("wxpay");
                    payMethod = "wxpay";
                } else if (1 == i) {
                    bean.setType("alipay");
                }
                bean.setName(payNamesWithoutBalance[i]);
                bean.setImg(payIconsWithoutBalance[i]);
                payList.add(bean);
            }
            one_img_imgs_rl.setVisibility(View.VISIBLE);
            one_img_imgs.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        payAdapter = new CashierPayAdapter(payList);
        recycler.setAdapter(payAdapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        // Selecting a row only records its type; a null bean leaves payMethod unchanged.
        payAdapter.setOnPayClickListener(bean -> {
            if (bean != null) {
                payMethod = bean.getType();
            }
        });

    }

    public static final int PAY_REQUEST_CODE = 1;


    private void startWorkerThread(final String orderInfo) {
        // PayTask.payV2 blocks until the user leaves the Alipay flow, which is why it runs off the
        // main thread.
        Runnable payRunnable = () -> {
                    // 构造PayTask对象
                    PayTask alipay = new PayTask(CashierChannelDeskActivity.this);
                    // 调用支付接口，获取支付结果
                    Message msg = new Message();
                    // what = 1 is the only value payHandler acts on.
                    msg.what = 1;
                    msg.obj = alipay.payV2(orderInfo, true);
                    payHandler.sendMessage(msg);
                }
        ;
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void showExitDialog() {
        // Confirm closes the screen and cancel leaves it open; the dialog can't be dismissed any
        // other way.
        CommonDialog commonDialog = new CommonDialog(this).create();
        commonDialog.setPositiveButton("确定", v -> finish()).setNegativeButton("取消", v -> {
        }).setTitle("取消支付?").setCancelable(false);
        commonDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        com.socks.library.KLog.i("tag", "code " + keyCode);
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showExitDialog();
                // Returning true consumes the back key, so the activity closes only through the
                // dialog's confirm button.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess_OnCashierEvent(PayRefreshEvent event) {
        com.socks.library.KLog.i("tag", "刷新列表");
        // Recomputes balanceEnough from the refreshed cached user and rebuilds the rows, which
        // resets the selection to the default. It expects initView to have created payAdapter.
        userInfo = AppUtils.getUserInfo();
        balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
        initPayList();
        payAdapter.notifyDataSetChanged();
    }

    private void sendWxPayRequest(String order) {
        com.socks.library.KLog.i("tag", "订单信息 " + order);
        // Both WxBean and PayAppBean JSON pass through here, so both must carry these keys,
        // including "packagestr" for the package value.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        try {
            JSONObject data = new JSONObject(order);
            req.appId = data.getString("appid");
            req.partnerId = data.getString("partnerid");
            req.prepayId = data.getString("prepayid");
            req.nonceStr = data.getString("noncestr");
            req.timeStamp = data.getString("timestamp");
            req.packageValue = data.getString("packagestr");
            req.sign = data.getString("sign");
            orderNo = data.getString("order_no");
            com.socks.library.KLog.i("tag", "orderno = " + orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        api.sendReq(req);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderCompletedEvent event) {
        // H5 orders are treated as paid as soon as WeChat reports completion; other orders are
        // checked with the server through checkOrderStatus.
        if (orderBean != null) {
            if (orderBean.isFromH5()) {
                refreshUserInfo();
                orderBean.setOrderStatus("success");
                Navigator.toPayResult(mContext, orderBean);
            } else {
                checkOrderStatus(orderNo);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(LoginEvent event) {
        // A login event closes the checkout.
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestroyEvent(DestroyPageEvent event) {
        com.socks.library.KLog.i("tag", "销毁界面");
        finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
