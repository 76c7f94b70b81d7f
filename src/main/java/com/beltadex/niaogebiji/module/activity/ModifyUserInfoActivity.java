/*
 * Lets the user edit nickname and profile, prefilled from the locally stored user, with a live
 * count against each limit. Submitting trims both fields, checks them locally, disables the button
 * and sends them to the server. On success the returned user replaces the local copy and the
 * screen closes. Both error callbacks re-enable the button so the user can try again.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

import app.reply.net.ResponseSubscriber;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善 / 修改资料：昵称和个人简介，保存后更新本地的用户信息
 */
public class ModifyUserInfoActivity extends BaseActivity {

    /**
     * CountWatcher does not cut text, so these limits are enforced only in save. Until then the
     * counter can show values such as 20/16.
     */
    public static final int MAX_NICKNAME = 16;
    public static final int MAX_PROFILE = 100;

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_input)
    public EditText et_input;
    @BindView(R.id.part_profile)
    public LinearLayout part_profile;
    @BindView(R.id.et_input_profile)
    public EditText et_input_profile;
    @BindView(R.id.submit)
    public TextView submit;
    @BindView(R.id.listentext)
    public TextView listentext;
    @BindView(R.id.listentext2)
    public TextView listentext2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_user_info;
    }

    @Override
    protected void initView() {
        tv_title.setText("完善信息");
        // Watchers are attached before the prefill, so setText below also updates the counts.
        et_input.addTextChangedListener(new CountWatcher(listentext, MAX_NICKNAME));
        et_input_profile.addTextChangedListener(new CountWatcher(listentext2, MAX_PROFILE));
        // A null user (nothing stored) leaves both fields empty.
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        if (user != null) {
            et_input.setText(user.getNickname());
            et_input_profile.setText(user.getProfile());
        }
        // Set explicitly because with no stored user setText is never called and the watchers have
        // not run.
        listentext.setText(et_input.length() + "/" + MAX_NICKNAME);
        listentext2.setText(et_input_profile.length() + "/" + MAX_PROFILE);
    }

    @OnClick({R.id.submit, R.id.iv_back})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.submit:
                save();
                break;
        }
    }

    private void save() {
        String nickname = et_input.getText().toString().trim();
        String profile = et_input_profile.getText().toString().trim();
        // The nickname is required after trimming, so spaces alone are rejected. An empty profile
        // is allowed.
        if (TextUtils.isEmpty(nickname)) {
            AppUtils.showToast("请输入昵称");
            return;
        }
        // Lengths are taken after trimming, so leading and trailing spaces do not count against
        // the limits.
        if (nickname.length() > MAX_NICKNAME || profile.length() > MAX_PROFILE) {
            AppUtils.showToast("字数超出限制");
            return;
        }
        // The button is disabled to block a second submit while this request is running.
        submit.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("profile", profile);
        ApiClient.getService().alterinfo(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RegisterLoginBean.UserInfo>>() {
                    @Override
                    public void onSuccess(ApiResponse<RegisterLoginBean.UserInfo> response) {
                        RegisterLoginBean.UserInfo user = response.getReturn_data();
                        // A reply without a user still counts as success; the stored copy is
                        // simply left as it was.
                        if (user != null) {
                            AppUtils.saveUserInfo(user);
                        }
                        AppUtils.showToast("保存成功");
                        finish();
                    }

                    @Override
                    public void showServerError(String code, String message) {
                        // Without re-enabling here, the button would stay disabled after a
                        // server-side failure.
                        super.showServerError(code, message);
                        submit.setEnabled(true);
                    }

                    @Override
                    public void showToast(String msg) {
                        // This failure path also re-enables the button, so the user can retry.
                        super.showToast(msg);
                        submit.setEnabled(true);
                    }
                });
    }

    /** 输入框下方的字数 */
    static class CountWatcher implements TextWatcher {
        private final TextView countView;
        private final int max;

        CountWatcher(TextView countView, int max) {
            this.countView = countView;
            this.max = max;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // length() counts UTF-16 chars, so a character outside the Basic Multilingual Plane,
            // such as many emoji, counts as two.
            countView.setText(s.length() + "/" + max);
        }
    }
}
