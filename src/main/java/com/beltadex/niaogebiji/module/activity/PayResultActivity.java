/*
 * Shows the result of a payment for the order passed in the launching intent under the key "bean",
 * and closes when the user taps the complete button. initData reads the OrderBean, shows either
 * the success or the failure section based on its status string, fills in the order name, price
 * and payment-method label, and applies a bundled bold font to the price views. The tap handler
 * either opens the order's redirect page and posts a DestroyPageEvent, or posts a LoginEvent, and
 * then closes the page. A separate method fetches the user's profile, stores it, posts a
 * LoginEvent and closes the page on success.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.LoginEvent;
import app.main.core.support.event.DestroyPageEvent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.pay_type)
    public TextView pay_type;
    @BindView(R.id.order_name)
    public TextView order_name;
    @BindView(R.id.pay_money_tag)
    public TextView pay_money_tag;
    @BindView(R.id.pay_money)
    public TextView pay_money;
    @BindView(R.id.pay_complete)
    public LinearLayout pay_complete;
    @BindView(R.id.pay_fail_part)
    public LinearLayout pay_fail_part;
    @BindView(R.id.pay_success_part)
    public LinearLayout pay_success_part;

    /**
     * Null until initData runs, and still null if the intent had no "bean" extra, so the click
     * handler checks it again.
     */
    public OrderBean orderBean;
    public String orderStatus;
    public Typeface typeface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess_result;
    }

    @Override
    public void initData() {
        // The extra must be a serializable OrderBean; if the key is absent this gives null, and
        // all of the filling below is skipped.
        orderBean = (OrderBean) getIntent().getExtras().getSerializable("bean");
        if (orderBean != null) {
            order_name.setText(orderBean.getOrderName());
            //支付状态
            orderStatus = orderBean.getOrderStatus();
            com.socks.library.KLog.i("tag", "支付状态  " + orderStatus);
            // Putting the literal first keeps a null status from throwing; any status other than
            // "success" or "fail" leaves both sections as the layout sets them.
            if ("success".equals(orderStatus)) {
                pay_success_part.setVisibility(View.VISIBLE);
            } else if ("fail".equals(orderStatus)) {
                pay_fail_part.setVisibility(View.VISIBLE);
            }
            // The font is read from the app's assets on each initData call and shared by the
            // currency tag and the amount.
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
            pay_money_tag.setTypeface(typeface);
            pay_money.setTypeface(typeface);
            pay_money.setText(orderBean.getOrderPrice());
            // An order type other than these three leaves pay_type with its layout text.
            if ("wxpay".equals(orderBean.getOrderType())) {
                pay_type.setText("微信支付");
            } else if ("alipay".equals(orderBean.getOrderType())) {
                pay_type.setText("支付宝支付");
            } else if ("balance".equals(orderBean.getOrderType())) {
                pay_type.setText("余额支付");
            }

        }


        //点击
        pay_complete.setOnClickListener(view -> {
            // With no order the tap does nothing, and the page stays open.
            if (orderBean != null) {
                if (!TextUtils.isEmpty(orderBean.getRedirect())) {
                    Navigator.toWebView(mContext,orderBean.getRedirect());
                    // Posted after the web page is started, so pages listening for this event can
                    // close behind it.
                    EventBus.getDefault().post(new DestroyPageEvent());
                } else {
                    // With no redirect the page only posts a LoginEvent for listeners, then
                    // closes.
                    EventBus.getDefault().post(new LoginEvent());
                }
                //关闭当前
                finish();
            }

        });

    }

    //刷新用户信息
    private void refreshUserInfo() {
        // The request has no parameters of its own; the sign string is built by
        // ApiClient.buildParams from this empty map.
        HashMap<String, String> map = new HashMap<>();
        String sign = ApiClient.buildParams(map);
        // The call runs on the io scheduler and delivers on the main thread; AutoDispose disposes
        // it with this activity's lifecycle, so callbacks stop once the page is gone.
        ApiClient.getService().getMyUserInfo(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void showServerError(String errorCode, String errorMsg) {
                        // Only these two codes lead to the login page, opened with the application
                        // context; other server errors are ignored here.
                        if ("2003".equals(errorCode) || "1008".equals(errorCode)) {
                            //用户尚未登录
                            Navigator.toLogin(BaseApp.getInstance());
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        RegisterLoginBean.UserInfo data = response.getReturn_data();
                        // If the payload is null, nothing is saved and the page stays open.
                        if (data != null) {
                            AppUtils.saveUserInfo(data);
                            EventBus.getDefault().post(new LoginEvent());
                            PayResultActivity.this.finish();
                        }
                    }
                });
    }

}
