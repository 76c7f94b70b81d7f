/*
 * Shows a bottom-anchored contact card for one user, fetched by uid, and lets the user copy each
 * contact value. The constructor builds an inner styled Dialog, binds the inflated layout's views
 * to this object, and at once starts the profile request; when sourceId is also set, it sends a
 * source-click report as well. The show() and dismiss() overrides act on that inner dialog, so the
 * outer Dialog itself is never displayed. Both requests cast context to LifecycleOwner, so a
 * context that is not one makes construction throw ClassCastException.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.UserInfoBean;

import androidx.lifecycle.LifecycleOwner;

import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义dialog
 */

public class ContactDialog extends Dialog {

    /**
     * Used for the inner dialog, inflation and resources, and cast to LifecycleOwner so
     * AutoDispose can end both requests with its lifecycle.
     */
    public Context context;
    /**
     * The dialog that is actually shown; every view bound below lives in its content.
     */
    public Dialog dialog;
    public Window window;
    /**
     * Values 2 and 3 choose the copy analytics event; 2, 3 and 4 choose which report field
     * receives sourceId.
     */
    public int type;
    public String uid;
    /**
     * When uid is set, a non-empty value triggers reportSource and picks the "联系方式" title.
     */
    public String sourceId;
    public String channelId;

    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.tv_wechat_num)
    public TextView tvWechatNum;
    @BindView(R.id.tv_qq_num)
    public TextView tvQqNum;
    @BindView(R.id.tv_email_num)
    public TextView tvEmailNum;
    @BindView(R.id.part_weixin)
    public RelativeLayout part_weixin;
    @BindView(R.id.part_email)
    public RelativeLayout part_email;
    @BindView(R.id.part_phone)
    public RelativeLayout part_phone;
    @BindView(R.id.part_qq)
    public RelativeLayout part_qq;
    @BindView(R.id.title_my)
    public TextView title_my;

    /**
     * Network work starts here, not in show(), so constructing the dialog already issues the
     * requests.
     */
    public ContactDialog(Context context, int type, String uid, String sourceId, String channelId) {
        super(context);
        this.context = context;
        this.type = type;
        this.uid = uid;
        this.sourceId = sourceId;
        this.channelId = channelId;
        initDialog();
    }

    /**
     * Builds the click report: "type" is "2" for type 2 and "3" for any other value. Example: type
     * 4 with sourceId "a" sends type "3", es_id "", channel_id channelId, agent_id "a"; with type
     * 3, channel_id is replaced by sourceId.
     */
    private void reportSource() {
        Map<String, String> params = new HashMap<>();
        if (type == 2) {
            params.put("type", type + "");
        } else {
            params.put("type", "3");
        }
        // Blank defaults keep all four keys present; the branches below overwrite at most one of
        // them.
        params.put("es_id", "");
        params.put("channel_id", channelId);
        params.put("agent_id", "");
        // 根据类型把来源 id 填入对应字段
        if (type == 2) {
            params.put("es_id", sourceId);
        } else if (type == 3) {
            params.put("channel_id", sourceId);
        } else if (type == 4) {
            params.put("agent_id", sourceId);
        }
        com.socks.library.KLog.i("tag", params.toString());
        String encodeParams = ApiClient.buildParams(params);
        // The request runs on the io scheduler and its result arrives on the main thread; the
        // successful response is ignored.
        ApiClient.getService().statagentclick(encodeParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {

                    }
                });
    }

    /**
     * Requests the profile for uid and fills the card on the main thread.
     */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", uid);
        String encodeParams = ApiClient.buildParams(map);
        ApiClient.getService().getUserInfoV3(encodeParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)))
                .subscribe(new ResponseSubscriber<ApiResponse<UserInfoBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<UserInfoBean> response) {
                        final UserInfoBean return_data = response.getReturn_data();
                        ImageLoader.loadImage(context,return_data.getAvatar(), ivHead);
                        tvName.setText(return_data.getNickname());
                        // Company and position are joined by one space, so "Acme" with no position
                        // gives "Acme ", and both empty give " ".
                        tvCompany.setText((TextUtils.isEmpty(return_data.getCompany_name()) ? "" : return_data.getCompany_name()) + " " + (TextUtils.isEmpty(return_data.getPosition()) ? "" : return_data.getPosition()));
                        // The badge appears when either the email or the card status equals "1".
                        // Explicit bounds are needed because setCompoundDrawables draws nothing
                        // without them.
                        if ("1".equals(return_data.getAuth_email_status()) || "1".equals(return_data.getAuth_card_status())) {
                            Drawable ifPremium = context.getResources().getDrawable(R.mipmap.icon_authen_company);
                            ifPremium.setBounds(0, 0,
                                    ifPremium.getMinimumWidth(),
                                    ifPremium.getMinimumHeight());
                            tvCompany.setCompoundDrawablePadding(com.blankj.utilcode.util.SizeUtils.sp2px(4.0F));
                            tvCompany.setCompoundDrawables(null, null, ifPremium, null);
                        } else {
                            tvCompany.setCompoundDrawables(null, null, null, null);
                        }
                        // Sections are only hidden and never shown again, which works because each
                        // instance loads its profile once.
                        if (TextUtils.isEmpty(return_data.getMobile())) {
                            part_phone.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(return_data.getWeixin())) {
                            part_weixin.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(return_data.getQq())) {
                            part_qq.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(return_data.getEmail())) {
                            part_email.setVisibility(View.GONE);
                        }
                        // The texts are set even for hidden sections; the copy handler reads its
                        // values from these views.
                        tvPhoneNum.setText(return_data.getMobile());
                        tvWechatNum.setText(return_data.getWeixin());
                        tvQqNum.setText(return_data.getQq());
                        tvEmailNum.setText(return_data.getEmail());
                    }
                });

    }

    /**
     * The transparent window background lets the layout's own background show through.
     */
    private void initDialog() {
        dialog = new Dialog(context, R.style.MyDialog);
        window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // 设置触摸空白处是否关闭对话框,默认true
        dialog.setCanceledOnTouchOutside(true);
        // 设置点击返回键是否关闭对话框，默认true
        dialog.setCancelable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contact_information, null);
        // Binding targets this object while the views come from the inner dialog's layout, so the
        // fields and @OnClick handler refer to the inner dialog's content.
        ButterKnife.bind(this, view);
        dialog.setContentView(view);
        // Calls the overridden dismiss, so the close icon closes the inner dialog.
        ivClose.setOnClickListener(v -> dismiss());
        // With an empty uid, no request is sent and the title keeps the layout's own text.
        if (!TextUtils.isEmpty(uid)) {
            loadUserInfo();
            if (!TextUtils.isEmpty(sourceId)) {
                reportSource();
                title_my.setText("联系方式");
            } else {
                title_my.setText("欢迎加入，请联系平台商务");
            }
        }
    }

    /**
     * Logs an analytics event first, then copies the tapped row's value.
     */
    @OnClick({R.id.iv_phone_copy, R.id.iv_wechat_copy, R.id.iv_qq_copy, R.id.iv_email_copy})
    public void clicks(View v) {
        Activity currentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // The event fires only when the top activity's simple class name is not
        // "CooperateMyCalledActivity" and type is 2 or 3; the copy happens in every case.
        if (currentActivity != null && !("CooperateMyCalledActivity".equals(currentActivity.getClass().getSimpleName()))) {
            if (type == 2) {
                com.socks.library.KLog.i("tag", "哈哈哈");
                Analytics.onEvent("i_mycontact_company_copy_2_8_0");
            } else if (type == 3) {
                com.socks.library.KLog.i("tag", "哦哦哦");
                Analytics.onEvent("i_mycontact_channel_copy_2_8_0");
            }
        }
        // Each case copies the text currently shown in its row and passes a row-specific success
        // message.
        switch (v.getId()) {
            case R.id.iv_phone_copy:
                AppUtils.copyText(tvPhoneNum.getText().toString(),"手机号复制成功");
                break;
            case R.id.iv_wechat_copy:
                AppUtils.copyText(tvWechatNum.getText().toString(),"微信号复制成功");
                break;
            case R.id.iv_qq_copy:
                AppUtils.copyText(tvQqNum.getText().toString(),"QQ号复制成功");
                break;
            case R.id.iv_email_copy:
                AppUtils.copyText(tvEmailNum.getText().toString(),"邮箱复制成功");
                break;
            default:

                break;
        }
    }

    /**
     * Window attributes are changed after the inner dialog is shown, giving a full-width,
     * bottom-aligned window with the DialogBottom animation.
     */
    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
            window.setWindowAnimations(R.style.DialogBottom);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;

            window.setAttributes(attributes);
        }
    }


    @Override
    public void dismiss() {
        // Checks isShowing so a second dismiss call does nothing; dialog is created in the
        // constructor, so it is never null here.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
