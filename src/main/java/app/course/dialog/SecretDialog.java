/*
 * Builds an Android Dialog from an inflated layout with a title, a message, and positive and
 * negative buttons, configured through chained setters. build() must run first, because it
 * inflates the views and creates the dialog that every setter, show() and dismiss() use. Setters
 * fill in text, click handlers and flags. show() then calls updateVisibility() to decide which
 * lone button gets the rounded background.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

public class SecretDialog {

    public Context context;
    public Dialog dialog;
    public Display display;

    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;
    public TextView positiveButton;


    public boolean titleSet = false;
    /**
     * Starts true, so show() makes the message view visible even if setMessage is never called.
     */
    public boolean messageEnabled = true;
    public boolean positiveEnabled = false;
    public boolean negativeEnabled = false;


    public SecretDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * build() leaves all three views visible, so this method only changes the single-button cases:
     * with just a positive button, or just a negative button, that button gets the rounded white
     * background. When both or neither button was set, the buttons keep the visibility and
     * backgrounds from build().
     */
    private void updateVisibility() {

        if (messageEnabled) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (positiveEnabled) {
            if (!negativeEnabled) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setBackgroundResource(R.drawable.bg_corners_8_white);
            }


        }
        if (!positiveEnabled) {
            if (negativeEnabled) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setBackgroundResource(R.drawable.bg_corners_8_white);
            }
        }
    }

    public SecretDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_secret, null);

        // 获取自定义Dialog布局中的控件
        titleView = view.findViewById(R.id.txt_title);
        messageView = view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.VISIBLE);

        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.VISIBLE);

        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.VISIBLE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 80% of the display width, truncated: a 720 px display gives 576.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    public SecretDialog setTitle(String title) {
        titleSet = true;
        // An empty title falls back to fixed default text. A null title takes the else branch and
        // is passed to setText.
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }

        return this;
    }


    public void show() {
        updateVisibility();
        dialog.show();
    }

    public SecretDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SecretDialog setPositiveButton(String text, final View.OnClickListener listener) {
        positiveEnabled = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The listener runs first when it is non-null, then the dialog is dismissed on every
        // click.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }



    public SecretDialog setMessage(String msg) {
        messageEnabled = true;
        // An empty message shows fixed default text. No custom typeface is applied here, unlike in
        // ActionDialog.
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public SecretDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }


    public SecretDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeEnabled = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        // Same pattern as the positive button: an optional listener, then dismiss, so either
        // button closes the dialog.
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

}
