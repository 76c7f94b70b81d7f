/*
 * Second step of phone login, where the user enters the SMS code. initView starts a 60-second
 * countdown while the waiting flag blocks resending; once it ends, a tap on the "didn't get it"
 * text requests a new code and restarts the countdown. Filling every box in the code view triggers
 * login, and on success the user info is saved, the login flag is set in preferences, a LoginEvent
 * is posted and the screen returns RESULT_OK. The timer is cancelled in onDestroyCleanup.
 */
package com.beltadex.niaogebiji.module.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.widget.SecurityCodeView;
import com.blankj.utilcode.util.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.model.LoginEvent;
import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 手机号登录第二步：输入短信验证码登录。登录成功后保存用户信息、发出 LoginEvent 并关闭登录流程。
 */
public class VertifyCodeActivity extends BaseActivity {

    /** 重新获取验证码的等待秒数 */
    private static final int RESEND_SECONDS = 60;

    public EditText et;
    public TextView noget_code;
    public TextView reget_code;
    public TextView phone_text;
    public SecurityCodeView editText;

    /**
     * Phone number from the "mobile" extra; the hint text, resend and login all use it.
     */
    private String mobile;
    private CountDownTimer timer;
    /**
     * True while the countdown runs; it decides whether a tap resends or only shows the remaining
     * wait.
     */
    private boolean waiting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vertify_code;
    }

    @Override
    protected void initFirstData() {
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    protected void initView() {
        // The hint text is the string resource with the phone number filled in.
        phone_text.setText(getString(R.string.login_code_sent_to, mobile));
        // The countdown starts as soon as the page opens, so the user must wait the full period
        // before the first resend.
        startCountDown();
    }

    @Override
    protected void initListener() {
        editText.setInputCompleteListener(new SecurityCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Login is fired by the code view when the input is complete, not by a button,
                // with the full text of the code view.
                login(editText.getEditContent());
            }

            @Override
            public void deleteContent(boolean isDelete) {
            }
        });
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.noget_code:
                // During the wait a tap only repeats the current countdown text as a toast.
                if (waiting) {
                    AppUtils.showToast(reget_code.getText().toString());
                } else {
                    resendCode();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.toudesk:
                // RESULT_FIRST_USER gives the caller a result distinct from RESULT_OK and the
                // default cancel.
                setResult(RESULT_FIRST_USER);
                finish();
                break;
            default:
                break;
        }
    }

    private void startCountDown() {
        waiting = true;
        // 60 seconds in 1000 ms ticks; the long literal keeps the millisecond product in long
        // arithmetic.
        timer = new CountDownTimer(RESEND_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds are rounded down, e.g. 59 800 ms left shows 59.
                reget_code.setText(getString(R.string.login_code_resend_wait, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is what allows the next tap to call resendCode.
                waiting = false;
                reget_code.setText(R.string.login_code_resend);
            }
        }.start();
    }

    /**
     * Requests a new code for the same number; the input is cleared and the countdown restarted
     * only after the server confirms.
     */
    private void resendCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        ApiClient.getService().sendverifycode(ApiClient.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        editText.clearEditText();
                        startCountDown();
                    }
                });
    }

    private void login(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        ApiClient.getService().loginViaCode(ApiClient.buildParams(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        AppUtils.saveUserInfo(response.getReturn_data());
                        // Saving the user info and the "is_login" flag comes before posting
                        // LoginEvent, so subscribers see the logged-in state when they react.
                        SPUtils.getInstance().put("is_login", true);
                        EventBus.getDefault().post(new LoginEvent());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        // A rejected code clears the input so the user can type a new one, and the
                        // default error handling still runs.
                        editText.clearEditText();
                        super.showServerError(code, message);
                    }
                });
    }

    @Override
    protected void onDestroyCleanup() {
        // Cancelling stops further ticks from writing to the views after the screen is destroyed;
        // the null check covers a screen destroyed before the countdown started.
        if (timer != null) timer.cancel();
    }
}
