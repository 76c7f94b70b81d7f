/*
 * Shows a checkout screen for one order passed in through the intent, lets the user pick a payment
 * method from a list built from that order and the stored account balance, and sends the matching
 * server request when the pay button is tapped. Orders flagged as coming from H5 go through one
 * payApp request keyed by a numeric type. Other orders use course-purchase endpoints when balance
 * payment is offered, or recharge endpoints when it is not. Alipay order strings run on a
 * background thread and their result returns through payHandler, while WeChat results arrive as an
 * OrderCompletedEvent on the event bus. The fields orderBean, payMethod, balanceEnough and orderNo
 * carry state between these callbacks, and success paths end by opening the pay-result page with
 * the order marked "success".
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

import com.socks.library.KLog;
import app.course.dialog.ConfirmDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.model.LoginEvent;
import app.main.core.support.event.DestroyPageEvent;
import app.main.core.support.event.PayRefreshEvent;
import app.main.core.support.event.OrderCompletedEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CashierDeskActivity extends BaseActivity {
    /**
     * Has the same value as the literal what = 1 that runAlipayTask sends and payHandler matches
     * in its switch; changing only this constant changes neither of them.
     */
    public static final int PAY_RESULT_MESSAGE = 1;

    @BindView(R.id.one_img_imgs)
    public ImageView one_img_imgs;//订单图片
    @BindView(R.id.order_name)
    public TextView order_name;//订单名
    @BindView(R.id.order_money)
    public TextView order_money;//订单金额
    @BindView(R.id.num_money)
    public TextView num_money;//合计金额
    @BindView(R.id.one_img_imgs_rl)
    public RelativeLayout one_img_imgs_rl;//无余额支付时显示
    @BindView(R.id.buy_by_money)
    public TextView buy_by_money;//立即支付
    @BindView(R.id.order_money_text)
    public TextView order_money_text;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.recycler)
    public RecyclerView recycler;

    /**
     * Read from local storage in initView and again on PayRefreshEvent; when it is null,
     * balanceEnough keeps its default of false.
     */
    public RegisterLoginBean.UserInfo userInfo;
    public boolean balanceEnough;
    public LinearLayoutManager layoutManager;
    /**
     * Receives the payBeans list itself, so refreshPayList can clear and refill that same list and
     * the adapter only needs notifyDataSetChanged.
     */
    public CashierPayAdapter payAdapter;
    public List<PayBean> payBeans = new ArrayList<>();
    public OrderBean orderBean;
    /**
     * Copied from the order once in initView; the pay button reads this copy, while refreshPayList
     * asks orderBean directly.
     */
    public boolean showBalancePay;

    /**
     * Positions matter: refreshPayList gives each entry its type by index, so these names and the
     * icons below must keep the same length and order as the types it assigns.
     */
    public String[] payNamesWithoutBalance = {
            "微信支付",
            "支付宝支付"
    };
    public int[] payIconsWithoutBalance = {
            R.mipmap.icon_pay_wx,
            R.mipmap.icon_pay_aliay
    };

    /**
     * Index 0 must stay the balance entry, 1 WeChat and 2 Alipay, because refreshPayList assigns
     * "balance", "wxpay" and "alipay" by these indexes.
     */
    public String[] payNamesWithBalance = {
            "余额支付",
            "微信支付",
            "支付宝支付"
    };
    public int[] payIconsWithBalance = {
            R.mipmap.icon_pay_blance,
            R.mipmap.icon_pay_wx,
            R.mipmap.icon_pay_aliay
    };

    //选中的支付方式的type
    public String payMethod;
    //H5订单支付请求的type
    public String payType = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    /**
     * Rebuilds payBeans from scratch and also resets payMethod to the default choice, so any
     * earlier selection by the user is replaced. Each branch sets payMethod, so after this call it
     * is "balance" or "wxpay", never left as it was.
     */
    private void refreshPayList() {
        payBeans.clear();
        if (orderBean.isShowBlancePay()) {
            for (int i = 0; i < payNamesWithBalance.length; i++) {
                PayBean payBean = new PayBean();
                // The balance entry is selected and marked as having enough money only when
                // balanceEnough is true; otherwise it is left with the PayBean defaults.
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
                    // WeChat selection is the inverse of balanceEnough, so exactly one entry
                    // starts selected. Example: balance 10 and price 30 gives balanceEnough false,
                    // so WeChat is selected and payMethod becomes "wxpay".
                    if (balanceEnough) {
                        payBean.setSelect(false);
                    } else {
                        payBean.setSelect(true);
                        payMethod = "wxpay";//默认选中了。将类型赋值。
                    }
                }
                payBean.setName(payNamesWithBalance[i]);
                payBean.setImg(payIconsWithBalance[i]);
                payBeans.add(payBean);
            }
            // With the balance list the order image is shown and its container hidden; the other
            // branch reverses both.
            one_img_imgs_rl.setVisibility(View.GONE);
            one_img_imgs.setVisibility(View.VISIBLE);

        } else {
            for (int i = 0; i < payNamesWithoutBalance.length; i++) {
                PayBean payBean = new PayBean();
                if (i == 0) {
                    payBean.setSelect(true);
                    payBean.setType("wxpay");//priorty select
                    payMethod = "wxpay";//赋值默认是微信支付
                } else if (1 == i) {
                    payBean.setType("alipay");
                }
                payBean.setName(payNamesWithoutBalance[i]);
                payBean.setImg(payIconsWithoutBalance[i]);
                payBeans.add(payBean);
            }
            one_img_imgs_rl.setVisibility(View.VISIBLE);
            one_img_imgs.setVisibility(View.GONE);
        }

    }

    @Override
    public void initView() {
        userInfo = AppUtils.getUserInfo();

        // The order arrives as a Serializable extra under the key "bean"; every later request
        // reads its id and price from this object.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("bean");

        if (userInfo != null) {//如果用户信息不空
            //判断余额是否足够
            balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
            KLog.i("tag", "isBlanceEnough " + balanceEnough);
        }
        tv_title.setText("收银台");
        if (orderBean != null) {
            order_name.setText(orderBean.getOrderName());
            order_money.setText(orderBean.getOrderPrice());
            num_money.setText(orderBean.getOrderPrice());
            ImageLoader.loadImage(this, orderBean.getOrderImg(), one_img_imgs);
            // The click handler later reads this copy to pick between the course-purchase and
            // recharge paths.
            showBalancePay = orderBean.isShowBlancePay();
        }

        AppUtils.setNameFont(order_name, this);
        AppUtils.setPriceFont(num_money, this);
        AppUtils.setPriceFont(order_money, this);

        // Order matters: the list and the default payMethod must exist before initRecycler hands
        // payBeans to the adapter and before any click listener can read payMethod.
        refreshPayList();
        initRecycler();
        bindClickListeners();
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        payAdapter = new CashierPayAdapter(payBeans);
        recycler.setAdapter(payAdapter);
        recycler.setNestedScrollingEnabled(false);
        recycler.setHasFixedSize(true);
        // The callback only records the chosen item's type for the pay button; a null item leaves
        // the previous payMethod unchanged.
        payAdapter.setOnPayClickListener(item -> {
            if (item != null) {
                payMethod = item.getType();
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void bindClickListeners() {

        // Uses the same confirm dialog as the hardware back key, so leaving always asks first.
        iv_back.setOnClickListener(v -> {
            showExitDialog();
        });
        buy_by_money.setOnClickListener(v -> {

            // The tap is ignored whenever AppUtils.isFastClick() returns true, so repeated quick
            // taps do not send several payment requests.
            if (AppUtils.isFastClick())
                return;
            /*1.是否可以用余额支付
              2.可以用余额支付--》是否余额足够--》调用余额接口
                余额不足--》是 调用 微信或支付宝支付
                            否  提示"余额不足"
              3.不可以用余额支付--》是微信支付--》调用微信支付
                                   是支付宝支付--》调用支付宝支付*/

            KLog.i("tag","支付方式 "+payMethod+" isShowBlancePay "+showBalancePay);


            // For H5 orders the method maps to payType "0" balance, "1" WeChat or "2" Alipay. When
            // showBalancePay is false the tap returns here without sending anything.
            if (orderBean!=null&&orderBean.isFromH5()){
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
                // Keeps H5 orders out of the course and recharge branches below.
                return;
            }

            if (showBalancePay) {
                if ("alipay".equals(payMethod)) {
                    KLog.i("tag", "订单的金额是 " + orderBean.getOrderPrice());
                    // The price is compared as the exact string "0", so a price string such as
                    // "0.00" does not match and goes to the normal Alipay request.
                    if ("0".equals(orderBean.getOrderPrice())){
                        requestZeroOrderPay();
                        return;
                    }
                    requestAlipayCoursePay();
                } else if ("wxpay".equals(payMethod)) {
                    KLog.i("tag", "订单的金额是 " + orderBean.getOrderPrice());
                    if ("0".equals(orderBean.getOrderPrice())){
                        requestZeroOrderPay();
                        return;
                    }
                    requestWxCoursePay();
                } else if ("balance".equals(payMethod)) {
                    // Selecting balance without enough money only shows a toast; no request is
                    // sent.
                    if (!balanceEnough) {
                        AppUtils.showToast("余额不足");
                        return;
                    }
                    requestBalanceCoursePay();
                }
            } else {
                // Without balance payment the request carries the order price as "money" for the
                // recharge endpoints instead of a course id.
                if ("alipay".equals(payMethod)) {
                    requestAlipayPay();
                } else if ("wxpay".equals(payMethod)) {
                    requestWxPay();
                }
            }

        });
    }

    /*订单金额为0时的购买请求*/
    private void requestZeroOrderPay(){
        // Sends the chosen method and course id to buyCourse. The result page opens only when
        // Buy_result equals "success"; any other reply ends silently, and no user-info refresh is
        // made here.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("course_id", orderBean.getOrderId() + "");
        String json = ApiClient.buildParams(mapParams);
        ApiClient.getService().buyCourse(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<ZeroOrderBean>>() {
                    @Override
                    public void showServerError(String error, String message) {
                        // Server errors reach the user as a toast, while showToast below is
                        // overridden to do nothing.
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void showToast(String message) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<ZeroOrderBean> response) {
                        ZeroOrderBean bean = response.getReturn_data();
                        if (bean!=null&&"success".equals(bean.getBuy_result())){
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toPayResult(mContext, orderBean);
                        }

                    }
                });
    }

    /*请求用户余额支付*/
    private void requestBalanceCoursePay() {
        // Any non-null return_data counts as a finished purchase. Also called from requestPayApp's
        // balance branch, which reuses the order id as course_id.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("course_id", orderBean.getOrderId() + "");
        String json = ApiClient.buildParams(mapParams);
        ApiClient.getService().buyCourse2(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void showToast(String message) {

                    }

                    @Override
                    public void showServerError(String error, String message) {
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        String result = response.getReturn_data();
                        if (result != null) {
                            // The refresh runs asynchronously, so the result page opens without
                            // waiting for the updated balance to be saved.
                            fetchUserInfo();
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toPayResult(mContext, orderBean);
                        }
                    }
                });
    }

    /*请求用户微信支付购买*/
    private void requestWxCoursePay() {
        // buyCourse1 returns the WeChat payment parameters; they are turned back into JSON because
        // launchWxPayRequest reads them by key name.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("course_id", orderBean.getOrderId() + "");
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().buyCourse1(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<WxBean>>() {

                    @Override
                    public void showToast(String message) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<WxBean> response) {
                        WxBean wxBean = response.getReturn_data();

                        if (wxBean != null) {
                            launchWxPayRequest(GsonUtils.toJson(wxBean));
                        }
                    }
                });
    }

    /*请求用户支付宝支付购买*/
    private void requestAlipayCoursePay() {

        // Posts to the same buyCourse2 endpoint as balance payment, but here return_data is an
        // Alipay order string; an empty string stops the flow with no message.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("course_id", orderBean.getOrderId() + "");
        KLog.d("tag", "购买的课程id 是 " + orderBean.getOrderId());
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().buyCourse2(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {


                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        String result = response.getReturn_data();
                        if (!TextUtils.isEmpty(result)) {
                            runAlipayTask(result);
                        }
                    }

                    @Override
                    public void showToast(String message) {
                    }
                });
    }

    /*拉起支付宝支付*/
    private void runAlipayTask(String response) {
        // PayTask.payV2 blocks until the user finishes or leaves the Alipay screen, so it runs on
        // a new thread and hands its result map to payHandler, which handles it on the thread that
        // created the activity.
        final String orderString = response;
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(CashierDeskActivity.this);
            // The true argument lets the Alipay SDK show its own loading view while the order is
            // processed.
            Map<String, String> result = alipay.payV2(orderString, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            payHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /*请求微信支付*/
    private void requestWxPay() {
        // Recharge path for orders without balance payment. Joining the price with "" turns a null
        // price into the text "null" in the request.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("money", orderBean.getOrderPrice()+"");
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().recharge1(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<WxBean>>() {

                    @Override
                    public void showToast(String message) {
                        AppUtils.showToast(message);
                    }

                    @Override
                    public void onSuccess(ApiResponse<WxBean> response) {
                        WxBean wxBean = response.getReturn_data();

                        if (wxBean != null) {
                            launchWxPayRequest(GsonUtils.toJson(wxBean));
                        }
                    }

                });
    }

    /*请求支付宝支付 支付*/
    private void requestAlipayPay() {

        // Same parameters as requestWxPay but sent to recharge, which returns an Alipay order
        // string instead of WeChat fields.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("money", orderBean.getOrderPrice()+"");

        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().recharge(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void showToast(String message) {
                    }


                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        String result = response.getReturn_data();
                        if (!TextUtils.isEmpty(result)) {
                            runAlipayTask(result);
                        }
                    }
                });
    }

    /**
     * Sends payType, the order id and dev "2" to payApp. A succ of "1" means the server settled
     * the order itself, so the result page opens at once; any other value continues with the
     * client-side method stored in payMethod.
     */
    private void requestPayApp() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("type", payType);
        mapParams.put("order_id", orderBean.getOrderId() + "");
        mapParams.put("dev", "2");
        KLog.d("tag", "购买的课程id 是 " + orderBean.getOrderId());
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().payApp(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<PayAppBean>>() {

                    @Override
                    public void onSuccess(ApiResponse<PayAppBean> response) {
                        PayAppBean bean = response.getReturn_data();
                        if (bean != null) {
                            String succ = bean.getSucc();
                            if ("1".equals(succ)) {//1 代表支付成功
                                fetchUserInfo();
                                orderBean.setOrderStatus("success");
                                orderBean.setOrderType(payMethod);
                                Navigator.toPayResult(mContext, orderBean);
                            } else {//其他付款方式
                                if ("alipay".equals(payMethod)) {//alipay 支付
                                    // For Alipay the order string comes from the form field of the
                                    // reply.
                                    runAlipayTask(bean.getForm());
                                } else if ("wxpay".equals(payMethod)) {//wxpay 支付
                                    // The whole PayAppBean is serialized, so its JSON must carry
                                    // the appid, prepayid, sign and order_no keys that
                                    // launchWxPayRequest reads.
                                    launchWxPayRequest(GsonUtils.toJson(bean));
                                } else if ("balance".equals(payMethod)) {//余额支付
                                    /*余额支付时当 success为false时
                                    再调用*/
                                    requestBalanceCoursePay();
                                }
                            }


                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /*valication pay order payby weixin */
    private void verifyPayOrder(String orderNo) {
        // Run after WeChat reports completion, using the orderNo saved by launchWxPayRequest. Only
        // a return_data of exactly "true" leads to the result page; any other reply ends silently.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("order_no", orderNo);
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().verifyPayStatus(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        KLog.i("tag", "结果是 " + response.getReturn_data());
                        if ("true".equals(response.getReturn_data())){
                            fetchUserInfo();
                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toPayResult(mContext, orderBean);
                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /*verify order payby aliplay*/
    private void verifyAlipayResult(String orderNo, String tradeNo) {
        // Confirms an Alipay payment with the server by sending both the merchant order number and
        // Alipay's trade number to the same verifyPayStatus endpoint used for WeChat.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("pay_method", payMethod);
        mapParams.put("order_no", orderNo);
        mapParams.put("trade_no", tradeNo);
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().verifyPayStatus(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        KLog.i("tag", "结果是 " + response.getReturn_data());
                        if ("true".equals(response.getReturn_data())) {
                            fetchUserInfo();

                            orderBean.setOrderStatus("success");
                            orderBean.setOrderType(payMethod);
                            Navigator.toPayResult(mContext, orderBean);

                        }
                    }

                    @Override
                    public void showToast(String message) {

                    }
                });
    }

    /**
     * Sends an empty parameter map and saves the returned user with AppUtils.saveUserInfo, which
     * later AppUtils.getUserInfo calls read. Server errors are swallowed and leave the stored user
     * unchanged.
     */
    private void fetchUserInfo() {
        Map<String, String> mapParams = new HashMap<>();
        String json = ApiClient.buildParams(mapParams);

        ApiClient.getService().getMyUserInfo(json)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void showServerError(String error, String message) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        RegisterLoginBean.UserInfo user = response.getReturn_data();
                        if (user != null) {
                            AppUtils.saveUserInfo(user);
                        }
                    }
                });
    }

    /**
     * Copies the JSON keys into a WeChat PayReq and sends it. If a key is missing, the
     * JSONException is caught, the fields set before it stay, later ones keep their defaults, and
     * the request is still sent.
     */
    private void launchWxPayRequest(String response) {
        KLog.i("tag", "订单信息 " + response);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        PayReq req = new PayReq();

        try {
            JSONObject json = new JSONObject(response);

            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("packagestr");
            req.sign = json.getString("sign");

            // Read after all the PayReq fields, so a reply without "order_no" still sends a
            // complete request but leaves orderNo at its previous value.
            orderNo = json.getString("order_no");
            KLog.i("tag", "orderno = " + orderNo);

        } catch (JSONException ex) {

            ex.printStackTrace();
        }

        api.sendReq(req);
    }


    /**
     * Set only by launchWxPayRequest and read by onOrderCompletedEvent, so it stays null until a
     * WeChat payment has been launched.
     */
    public String orderNo;


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The result text is JSON whose alipay_trade_app_pay_response object holds the
                    // order and trade numbers; an empty result skips all handling.
                    String response = payResult.getResult();
                    if (!TextUtils.isEmpty(response)) {
                        PayAliPayBean obj = GsonUtils.fromJson(response, PayAliPayBean.class);
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // A status other than "9000", or a missing response object, falls
                            // through with no message and no navigation.
                            if (obj.getAlipay_trade_app_pay_response() != null) {

                                if (orderBean!=null){
                                    // H5 orders go straight to the result page; other orders are
                                    // first confirmed with the server using the two numbers from
                                    // the Alipay reply.
                                    if (orderBean.isFromH5()){
                                        fetchUserInfo();
                                        orderBean.setOrderStatus("success");
                                        orderBean.setOrderType(payMethod);
                                        Navigator.toPayResult(mContext, orderBean);
                                    }else{
                                        verifyAlipayResult(obj.getAlipay_trade_app_pay_response().getOut_trade_no(), obj.getAlipay_trade_app_pay_response().getTrade_no());
                                    }
                                }

                            }

                        }
                        break;
                    }
            }
        }
    };


    private void showExitDialog() {
        // The dialog cannot be dismissed by tapping outside; the confirm button finishes the
        // activity and the cancel button does nothing.
        ConfirmDialog dialog = new ConfirmDialog(this).build();
        dialog.setPositiveButton("确定", v -> {
            finish();

        }).setNegativeButton("取消", v -> {

        }).setMessage("取消支付?").setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        KLog.i("tag", "code " + keyCode);
        // The back key is consumed, so the activity only closes through the dialog's confirm
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了回退键
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess_OnCashierEvent(PayRefreshEvent event) {
        KLog.i("tag", "刷新列表");
        userInfo = AppUtils.getUserInfo();
        balanceEnough = AppUtils.isBalanceEnough(userInfo.getAnd_account(), orderBean.getOrderPrice());
        refreshPayList();
        payAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCompletedEvent(OrderCompletedEvent event) {
        if (orderBean != null) {
            if (orderBean.isFromH5()) {
                fetchUserInfo();
                orderBean.setOrderStatus("success");
                Navigator.toPayResult(mContext, orderBean);
            } else {
                verifyPayOrder(orderNo);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(LoginEvent event){
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDestroyEvent(DestroyPageEvent event){
        KLog.i("tag","销毁界面");
        finish();
    }


}
