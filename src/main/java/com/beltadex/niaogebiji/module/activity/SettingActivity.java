/*
 * Settings screen. Each time the screen resumes it refills the avatar, nickname and profile from
 * the locally saved user, so edits made in the profile editor show up on return. clicks(View)
 * tells controls apart by view id: back closes the screen, nickname or profile opens the editor,
 * and the exit row logs out. Logout calls the server first, and only on success does it mark the
 * user logged out locally, clear the saved user, post LogoutEvent and close.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.blankj.utilcode.util.SPUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.model.LogoutEvent;
import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置：显示头像、昵称、简介（点昵称/简介去改资料），退出登录。视图由 SettingActivity_ViewBinding 绑定。
 */
public class SettingActivity extends BaseActivity {

    public TextView tv_title;
    public CircleImageView head_icon;
    public TextView nickname;
    public TextView profile_info_text;
    public ImageView open_push;
    public TextView exit_txt;
    public TextView push_tx;
    public TextView clean_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        tv_title.setText("设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null user leaves the views as they were.
        RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
        if (user != null) {
            ImageLoader.loadHeadImage(this, user.getAvatar(), head_icon);
            nickname.setText(user.getNickname());
            profile_info_text.setText(user.getProfile());
        }
    }

    public void clicks(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.change_nickname || id == R.id.profile_info) {
            Navigator.toEditProfile(this);
        } else if (id == R.id.exit_ll) {
            logout();
        }
    }

    /** 退出登录：服务器注销后去掉本地的用户，发出 LogoutEvent */
    private void logout() {
        ApiClient.getService().logout(ApiClient.buildParams(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // Runs only on a successful reply, so if the logout request fails, the
                        // login flag and the saved user stay as they were.
                        SPUtils.getInstance().put("is_login", false);
                        AppUtils.saveUserInfo(null);
                        // Other subscribers on the bus learn of the logout from this event, and
                        // then this screen finishes.
                        EventBus.getDefault().post(new LogoutEvent());
                        finish();
                    }
                });
    }
}
