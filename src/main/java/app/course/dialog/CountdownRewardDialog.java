/*
 * Shows a reward dialog from the dialog_reward layout, with the message drawn in a font loaded
 * from assets, and closes it three seconds after show(). show() applies the visibility flags,
 * displays the dialog and starts a CountDownTimer. Each tick rewrites the negative button as a
 * countdown label, and the finish callback calls the registered OnCountdownFinishListener and
 * dismisses. Pressing the negative button cancels and clears the timer before dismissing, so the
 * finish callback is then skipped. create() must run before the setters and show(), because they
 * use the views and dialog it builds.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

import com.socks.library.KLog;

public class CountdownRewardDialog {
    public Context context;
    public Dialog dialog;
    public TextView txt_msg;
    public TextView btn_neg, title;
    public Display display;
    public boolean showMsg = false;
    public boolean showTitle = false;
    public boolean isDismiss = false;
    public boolean showNeg = false;
    public CountDownTimer countDownTimer;
    public OnCountdownFinishListener listener;

    public CountdownRewardDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CountdownRewardDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        title = (TextView) view.findViewById(R.id.title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.VISIBLE);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        // The negative button starts hidden; setLayout() reveals it at show() when
        // setNegativeButton has run and isDismiss is still false.
        btn_neg.setVisibility(View.GONE);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
        txt_msg.setTypeface(typeface);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is computed as 80% of the display width, so 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    private void setLayout() {
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        if (!isDismiss && showNeg) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }

    public CountdownRewardDialog setTitle(String message) {
        title.setText(message);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
        // The timer starts only after dialog.show(), so the three seconds count from when the
        // dialog appears. Each show() call stores a new timer in countDownTimer.
        startCountdown(); // 开始倒计时
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        // Only one finish listener is held, and a later call replaces it. With a null listener,
        // onFinish just dismisses the dialog.
        this.listener = listener;
    }

    public interface OnCountdownFinishListener {
        void onCountdownFinish();
    }


    public CountdownRewardDialog setOutsideCancelable(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public CountdownRewardDialog setMessage(String message) {
        showMsg = true;
        if ("".equals(message)) {
            txt_msg.setText("内容");
        } else {
            // Non-empty messages reload the asset font before setting the text. The empty-string
            // placeholder keeps the font applied in create().
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
            txt_msg.setTypeface(typeface);
            txt_msg.setText(message);
        }
        return this;
    }

    public CountdownRewardDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CountdownRewardDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // The caller's listener runs before the timer is cancelled and the dialog closed.
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Cancelling here stops onFinish from firing later, which would call the finish
            // listener and dismiss a dialog the user already closed. Nulling the field records
            // that no timer is running.
            if (null != countDownTimer) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            dialog.dismiss();
        });
        return this;
    }

    private void startCountdown() {
        // 倒计时总时长 3000 毫秒，每秒更新倒计时
        countDownTimer = new CountDownTimer(3000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 每秒更新时调用
                long secondsRemaining = millisUntilFinished / 1000L + 1L;
                KLog.i("tag", "seconds remaining: " + secondsRemaining);
                // 更新倒计时显示
                if (null != btn_neg) btn_neg.setText("知道了(" + secondsRemaining + ")");
            }

            @Override
            public void onFinish() {
                // 倒计时完成时调用
                if (listener != null) {
                    // The finish listener is called before the dialog is dismissed.
                    listener.onCountdownFinish();
                }
                // 关闭对话框
                dialog.dismiss();
            }
        }.start();
    }
}
