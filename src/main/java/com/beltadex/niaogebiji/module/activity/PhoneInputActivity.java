/*
 * Collects a phone number, asks the server to send a verification code and, once that succeeds,
 * opens VertifyCodeActivity for a result with the number in the "mobile" extra. The submit button
 * is disabled while a request is in flight and re-enabled on success, server error or network
 * error. Whatever non-cancel result the code screen returns is forwarded to this screen's caller
 * before it closes.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.HashMap;
import java.util.Map;

import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 手机号登录第一步：输入手机号，获取验证码后进入 VertifyCodeActivity。
 */
public class PhoneInputActivity extends BaseActivity {

    public TextView toGetVertifyCode;
    public EditText phone_et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_input;
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.toGetVertifyCode:
                sendCode();
                break;
            case R.id.iv_back:
                finish();
                break;
            // Ends the screen with RESULT_FIRST_USER instead of sending a code, leaving the caller
            // to decide what that result means.
            case R.id.toudesk:
                setResult(RESULT_FIRST_USER);
                finish();
                break;
            default:
                break;
        }
    }

    /** 手机号为空或不是 11 位手机号时提示；否则发送验证码 */
    private void sendCode() {
        // Trimmed so pasted spaces around the number do not fail the 11-digit check.
        final String mobile = phone_et.getText().toString().trim();
        if (mobile.isEmpty()) {
            AppUtils.showToast(getString(R.string.login_phone_empty));
            return;
        }
        if (!isMobile(mobile)) {
            AppUtils.showToast(getString(R.string.login_phone_wrong));
            return;
        }
        // Disabled until one of the three callbacks below re-enables it, so repeated taps cannot
        // send a second code request meanwhile.
        toGetVertifyCode.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        ApiClient.getService().sendverifycode(ApiClient.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        toGetVertifyCode.setEnabled(true);
                        Intent intent = new Intent(PhoneInputActivity.this, VertifyCodeActivity.class);
                        intent.putExtra("mobile", mobile);
                        // The result comes back through onActivityResult under the same request
                        // code.
                        startActivityForResult(intent, LoginActivity.REQUEST_PHONE_LOGIN);
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        toGetVertifyCode.setEnabled(true);
                        super.showServerError(code, message);
                    }

                    @Override
                    public void showError(ErrorType errorType) {
                        toGetVertifyCode.setEnabled(true);
                        super.showError(errorType);
                    }
                });
    }

    /**
     * The whole string must be a 1 followed by ten digits: "13812345678" passes, while
     * "+8613812345678" or a 10-digit number fails; null returns false.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and any custom result are passed up and this screen closes; a cancel keeps it
        // open so another number can be entered.
        if (requestCode == LoginActivity.REQUEST_PHONE_LOGIN && resultCode != RESULT_CANCELED) {
            setResult(resultCode);
            finish();
        }
    }
}
