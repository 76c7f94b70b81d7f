/*
 * Confirms muting a radio-show member. The caller sets member, type, duration and reason, calls
 * create(), configures the buttons, then calls show(). show() fills the title and reason from the
 * current fields. A positive click sends a mute request and dismisses at once without waiting for
 * the reply. A successful reply shows a toast and posts a NamedCounter on the default EventBus.
 * create() must come before setTitle(), the button setters, setCancelable() and
 * setCanceledOnTouchOutside(), because they touch the views or the dialog it creates.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.socks.library.KLog;

import app.model.NamedCounter;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MuteDialog {

    public Context context;
    public String reason;  //禁言原因
    /**
     * Sent as the request's type parameter and logged together with the reason.
     */
    public String type;
    /**
     * Never sent to the server; only passed into the NamedCounter posted after a successful reply.
     */
    public int duration;
    public Dialog dialog;
    public RadioShowMemberBean member;
    public TextView positiveButton, negativeButton, titleView, reasonView;
    public Display display;
    /**
     * Set by setTitle(), after which updateViews() makes the title visible.
     */
    public boolean hasTitle = false;

    public void setMember(RadioShowMemberBean member) {
        this.member = member;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public MuteDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public MuteDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on every show(), so fields set before show() are reflected. A non-empty reason is shown
     * with a prefix, and otherwise the reason row is hidden. When a member is set, its
     * nickname-based title replaces any text from setTitle().
     */
    private void updateViews() {

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(reason)) {
            reasonView.setText("原因是: " + reason);
        } else {
            reasonView.setVisibility(View.GONE);
        }
        if (member != null) {
            titleView.setText("对" + member.getNickname() + "禁言");
        }

    }

    public MuteDialog setTitle(String title) {
        hasTitle = true;
        // An empty string falls back to a default label. Any other value, including null, is
        // passed to setText as given.
        if ("".equals(title)) {
            titleView.setText("内容");
        } else {
            titleView.setText(title);
        }
        return this;
    }


    public MuteDialog setPositiveButton(String text, final View.OnClickListener listener) {
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The caller's listener runs first, then the request is sent and the dialog closes. The
        // reply arrives later.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }

            KLog.i("tag", "禁言时间 " + type + " 禁言原因 " + reason);
            requestBan();
            dialog.dismiss();
        });
        return this;
    }

    /**
     * uid is added only when a member is set. type and memo are always added, even when unset, and
     * ApiClient.buildParams encodes the map before the call.
     */
    private void requestBan() {
        Map<String, String> map = new HashMap<>();
        if (member != null)
            map.put("uid", member.getUid());
        map.put("type", type);
        map.put("memo", reason);   //禁言原因文本信息
        String content = ApiClient.buildParams(map);
        // The network call runs on the io scheduler, and the callbacks run on the main thread, so
        // the toast and the EventBus post happen there.
        ApiClient
                .getService()
                .gagUser(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void showServerError(String code, String msg) {

                    }

                    @Override
                    public void onSuccess(ApiResponse responseData) {
                        AppUtils.showToast("禁言成功");
                        // Subscribers receive the duration as the counter value and the reason as
                        // its name.
                        NamedCounter counter = new NamedCounter(duration);
                        counter.setName(reason);
                        EventBus.getDefault().post(counter);
                    }
                });
    }

    public MuteDialog setNegativeButton(String text, final View.OnClickListener listener) {

        // Empty text uses the default cancel label. A click runs the listener and then dismisses
        // without any request.
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });

        return this;
    }

    /**
     * Inflates the layout, forces the title and both buttons visible, and wraps the view in the
     * styled dialog.
     */
    public MuteDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_radio_jinyan, null);
        reasonView = view.findViewById(R.id.txt_reason);
        titleView = view.findViewById(R.id.txt_msg);
        titleView.setVisibility(View.VISIBLE);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.VISIBLE);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80 percent of the display width, so a 1080 px wide screen gives 864.
        lp.width = (int) (display.getWidth() * 0.8); // 宽度
        return this;
    }

    public void show() {
        updateViews();
        dialog.show();
    }

    /**
     * Closes the dialog without sending a request.
     */
    public void dismiss() {
        dialog.dismiss();
    }

    public MuteDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }
}
