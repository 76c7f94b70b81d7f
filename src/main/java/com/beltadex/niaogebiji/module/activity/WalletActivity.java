/*
 * Shows the user's wallet: the balance, six fixed recharge amounts in a three-column grid, two
 * notice lines with tappable tails, and a confirm button that opens payment for the chosen amount.
 * initData reads the "type" extra and paints the cached balance. It then asks the server for fresh
 * user data. The server reply and BalanceChangedEvent both repaint through setBalance.
 * selectedPrice is the shared state: initChargeList sets it to the first amount, grid selections
 * replace it, and createOrderBean reads it on confirm. With type "recharge", a balance change
 * posts PayRefreshEvent and closes the screen.
 */
package com.beltadex.niaogebiji.module.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.WalletChargeAdapter;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.WalletChargeBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.client.core.module.event.BalanceChangedEvent;
import app.main.core.support.event.PayRefreshEvent;
import com.beltadex.niaogebiji.module.widget.SpaceItemDecoration2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.font.core.FontUtils;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.blance_text)
    public TextView blance_text;
    @BindView(R.id.text_remake1)
    public TextView text_remake1;
    @BindView(R.id.blance_text_1)
    public TextView blance_text_1;
    @BindView(R.id.charge_text1)
    public TextView charge_text1;
    @BindView(R.id.pay_text1)
    public TextView pay_text1;
    @BindView(R.id.pay_text)
    public TextView pay_text;
    @BindView(R.id.pay_text2)
    public TextView pay_text2;
    @BindView(R.id.pay_confirm)
    public LinearLayout pay_confirm;
    @BindView(R.id.text_remake5)
    public TextView text_remake5;
    @BindView(R.id.charge_recyclerView)
    public RecyclerView charge_recyclerView;
    /**
     * Cached user read at start; only used for the first balance paint, before the server refresh
     * returns.
     */
    public RegisterLoginBean.UserInfo userInfo;
    public Typeface dinTypeface;
    public GridLayoutManager gridLayoutManager;
    public WalletChargeAdapter chargeAdapter;
    public List<WalletChargeBean> chargeList = new ArrayList<>();
    /**
     * Price string of the chosen amount. It stays null until initChargeList runs, which happens
     * inside initData before the confirm listener is set.
     */
    public String selectedPrice;
    /**
     * Amounts in grid order. initChargeList reads exactly six entries, so a shorter array throws
     * ArrayIndexOutOfBoundsException there.
     */
    public String[] chargePrices = new String[]{"6", "50", "128", "198", "328", "648"};
    /**
     * Value of the "type" extra, possibly null. Comparisons put the literal first, so null simply
     * matches neither "my" nor "recharge" and confirm does nothing.
     */
    public String sourceType;


    @Override
    public boolean isTitleVisible() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData() {
        sourceType = getIntent().getStringExtra("type");
        userInfo = AppUtils.getUserInfo();
        tv_title.setText("我的钱包");
        setBalance(userInfo.getAnd_account());
        // Asynchronous, so the cached balance painted just above stays visible until the response
        // overwrites it.
        loadUserInfo();
        blance_text_1.setTypeface(FontUtils.getNumberTypeface(mContext));
        charge_text1.setTypeface(FontUtils.getNumberTypeface(mContext));
        pay_text1.setTypeface(FontUtils.getNumberTypeface(mContext));
        // The three larger amount views get this asset font; the three label views above use the
        // FontUtils number face.
        dinTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        blance_text.setTypeface(dinTypeface);
        pay_text.setTypeface(dinTypeface);
        pay_text2.setTypeface(dinTypeface);
        initAgreementLinks();
        // Must run before initChargeRecycler, because the adapter is built on chargeList and the
        // first amount must already be selected and shown.
        initChargeList();
        initChargeRecycler();

        iv_back.setOnClickListener(v -> finish());
        pay_confirm.setOnClickListener(v -> {
            // Drops rapid repeat taps so a double tap does not open payment twice.
            if (AppUtils.isFastClick()) return;
            //支付接口
            if ("my".equals(sourceType)) {
                OrderBean bean = createOrderBean();
                Navigator.toPay(mContext, bean);
            } else if ("recharge".equals(sourceType)) {
                //充值支付
                OrderBean bean = createOrderBean();
                Navigator.toPay(mContext, bean);
            }
        });
    }

    /**
     * Single path for all three balance sources (cache at start, server reply, balance event), so
     * formatting stays consistent.
     */
    private void setBalance(String balance) {
        blance_text.setText(AppUtils.formatMoney(balance));
    }


    /**
     * Order for the selected amount with the balance-payment flag off. After tapping the "128"
     * tile, the order price is the string "128".
     */
    private OrderBean createOrderBean() {
        OrderBean bean = new OrderBean();
        bean.setShowBlancePay(false);
        bean.setOrderName("账户余额充值");
        bean.setOrderPrice(selectedPrice);
        return bean;
    }

    /**
     * Delivered on the main thread because it touches views. The balance comes from the cached
     * user, not from the event, so it shows whatever was saved before the post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBalanceChanged(BalanceChangedEvent event) {
        //更新本地余额.
        RegisterLoginBean.UserInfo info = AppUtils.getUserInfo();
        if (info != null) {
            setBalance(info.getAnd_account());
        }
        // Only the recharge entry notifies PayRefreshEvent subscribers and closes. Opened as "my",
        // the screen stays open with the new balance.
        if ("recharge".equals(sourceType)) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayRefreshEvent());
            finish();
        }
    }

    /**
     * No request parameters; buildParams turns the empty map into the ts argument. The call runs
     * on the io scheduler and delivers on the main thread. AutoDispose ends the subscription with
     * the activity lifecycle, so callbacks cannot touch views after the screen is gone.
     */
    private void loadUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        String ts = ApiClient.buildParams(params);
        ApiClient.getService().getMyUserInfo(ts).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void showServerError(String code, String message) {
                        // Only these two codes redirect to login, using the application instance
                        // as context; every other server error is ignored here.
                        if ("2003".equals(code) || "1008".equals(code)) {
                            Navigator.toLogin(BaseApp.getInstance());
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> resp) {
                        RegisterLoginBean.UserInfo user = resp.getReturn_data();
                        // Saves before painting, so later reads of the cached user, including
                        // onBalanceChanged, see the same fresh value.
                        if (user != null) {
                            AppUtils.saveUserInfo(user);
                            setBalance(user.getAnd_account());
                        }
                    }
                });
    }

    private void initChargeList() {
        // Trace: i=0 makes a selected bean with price "6", then i=1..5 add "50" to "648"
        // unselected. pay_text and selectedPrice both become "6".
        for (int i = 0; i < 6; i++) {
            WalletChargeBean bean = new WalletChargeBean();
            if (i == 0) {
                bean.setSelect(true);
            }
            bean.setPrice("" + chargePrices[i]);
            chargeList.add(bean);
        }
        if (!chargeList.isEmpty()) {
            pay_text.setText("" + chargeList.get(0).getPrice());
            selectedPrice = chargeList.get(0).getPrice();
        }
    }

    private void initChargeRecycler() {
        // Three columns, so the six amounts form two rows of three.
        gridLayoutManager = new GridLayoutManager(this, 3);
        charge_recyclerView.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) charge_recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        chargeAdapter = new WalletChargeAdapter(chargeList);
        charge_recyclerView.setAdapter(chargeAdapter);
        charge_recyclerView.setNestedScrollingEnabled(false);
        charge_recyclerView.setHasFixedSize(true);

        // Guard keeps the 12dp spacing from being added twice if this setup runs again.
        if (charge_recyclerView.getItemDecorationCount() == 0) {
            charge_recyclerView.addItemDecoration(new SpaceItemDecoration2(SizeUtils.dp2px(12.0F)));
        }

        // Selection callback from the adapter; a null bean is ignored. The chosen price updates
        // both the order amount and the displayed pay amount.
        chargeAdapter.setOnSelectListener(bean -> {
            if (bean != null) {
                selectedPrice = bean.getPrice();
                pay_text.setText(selectedPrice);
            }
        });
    }

    private void initAgreementLinks() {
        String text = getResources().getString(R.string.wallet_text_1);
        SpannableString spannableString = new SpannableString(text);
        // The last ten characters of wallet_text_1 become the colored, clickable link. If the
        // string is shorter than ten characters, the start index goes negative and setSpan throws,
        // so text changes must keep a ten-character tail.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBA20")), text.length() - 10, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
                // Besides removing the underline, drops any shadow so the link looks like plain
                // colored text.
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
                Navigator.toWalletAgreement(mContext);
            }
        }, text.length() - 10, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        text_remake1.setMovementMethod(LinkMovementMethod.getInstance());
        text_remake1.setText(spannableString);

        String text1 = getResources().getString(R.string.wallet_text_5);
        SpannableString spannableString1 = new SpannableString(text1);
        // Here only the last four characters form the link; the same length rule applies to
        // wallet_text_5.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#FFBA20")), text1.length() - 4, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                //去掉下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Same rapid-tap guard as the confirm button, so one tap opens one web page.
                if (AppUtils.isFastClick()) return;
                String url = "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID&cp=www.shop.example&cr=androidapp&cw=androidapp";
                Navigator.toWebView(mContext, url);
            }
        }, text1.length() - 4, text1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text_remake5.setMovementMethod(LinkMovementMethod.getInstance());
        text_remake5.setText(spannableString1);
    }
}
