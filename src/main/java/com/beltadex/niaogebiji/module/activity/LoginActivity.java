/*
 * Login screen that requires the agreement checkbox before either phone or WeChat login. Phone
 * login runs in a child activity started for result, and that result code is passed on unchanged,
 * so the caller sees RESULT_OK or RESULT_FIRST_USER. WeChat login shows a loading overlay and
 * sends an auth request to the WeChat app. Its reply arrives as a SendAuth.Resp through the
 * onWeixinAuth subscriber. A successful reply is exchanged with the server for user info, which is
 * stored before the screen closes with RESULT_OK.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.model.LoginEvent;
import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 登录：勾选用户协议后，手机号登录（PhoneInputActivity → VertifyCodeActivity）或微信登录。
 * 登录成功或用户选择暂不登录时，整个登录流程关闭，回到进来之前的页面。
 */
public class LoginActivity extends BaseActivity {

    /** 手机号登录流程（结果 RESULT_OK 登录成功，RESULT_FIRST_USER 暂不登录） */
    public static final int REQUEST_PHONE_LOGIN = 1;
    /** 用户协议（与 UserAgreeActivity 打开的是同一页） */
    public static final String AGREEMENT_URL = "https://www.agreements.example/html/useragreement.html";

    public CheckBox mCheckBox;
    public TextView user_text;
    public LinearLayout phoneLogin;
    public TextView checkText;
    public RelativeLayout loading_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // The overlay starts hidden and is only shown while a WeChat request is out.
        loading_view.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        phoneLogin.setOnClickListener(v -> {
            if (checkAgreement()) {
                startActivityForResult(new Intent(this, PhoneInputActivity.class), REQUEST_PHONE_LOGIN);
            }
        });
        // Tapping the label text flips the checkbox the same way tapping the box does.
        checkText.setOnClickListener(v -> mCheckBox.setChecked(!mCheckBox.isChecked()));
        user_text.setOnClickListener(v -> Navigator.toWebView(this, AGREEMENT_URL));
    }

    public void login(View view) {
        switch (view.getId()) {
            case R.id.weixinLogin:
                loginByWeixin();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.toudesk:
                // RESULT_FIRST_USER tells the caller the user chose to skip login. The back button
                // finishes without setting a result, so the caller sees RESULT_CANCELED instead.
                setResult(RESULT_FIRST_USER);
                finish();
                break;
            default:
                break;
        }
    }

    /** 未勾选用户协议时提示并拒绝登录 */
    private boolean checkAgreement() {
        if (!mCheckBox.isChecked()) {
            AppUtils.showToast(getString(R.string.login_agreement_needed));
            return false;
        }
        return true;
    }

    /** 拉起微信授权；授权结果由微信回调给 WXEntryActivity */
    private void loginByWeixin() {
        if (!checkAgreement()) return;
        IWXAPI api = BaseApp.getInstance().wxApi;
        // A null API object and a missing WeChat app are handled alike: a toast, and no overlay.
        if (api == null || !api.isWXAppInstalled()) {
            AppUtils.showToast(getString(R.string.login_weixin_not_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "niaogebiji_login";
        // The overlay is shown just before handing over to WeChat. onResume hides it when the user
        // returns, whether or not authorization went through.
        loading_view.setVisibility(View.VISIBLE);
        api.sendReq(req);
    }

    /** 微信授权的回答（WXEntryActivity 转来）：用授权码登录，成功后与手机号登录一样关闭登录流程 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeixinAuth(SendAuth.Resp resp) {
        // Cancelled, denied or failed authorizations are dropped without a message; the overlay
        // has already been hidden by onResume.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) return;
        Map<String, String> params = new HashMap<>();
        params.put("code", resp.code);
        // The code from WeChat goes to the server, which answers with the user record. AutoDispose
        // ties the request to this activity's lifecycle, so it is disposed at the matching end
        // event.
        ApiClient.getService().wechatlogin(ApiClient.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        // User info and the login flag are written before LoginEvent is posted, so
                        // subscribers that react to the event read the new state.
                        AppUtils.saveUserInfo(response.getReturn_data());
                        SPUtils.getInstance().put("is_login", true);
                        EventBus.getDefault().post(new LoginEvent());
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the WeChat app resumes this screen, and that clears the overlay that
        // loginByWeixin showed.
        if (loading_view != null) loading_view.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a back-out of the phone flow (RESULT_CANCELED) keeps this screen open. RESULT_OK
        // and RESULT_FIRST_USER are copied to this screen's result and close it, so the whole
        // login stack unwinds at once.
        if (requestCode == REQUEST_PHONE_LOGIN && resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }
}
