/*
 * Builds a centered confirmation dialog from an inflated layout with a title, message, optional
 * reason line and two buttons. Use it in the order constructor, then build(), then any setters,
 * then show(): build() creates the views and the Dialog that every setter writes to, so calling a
 * setter first throws a NullPointerException. The title and message setters only record flags;
 * show() turns those flags into visibility just before the dialog appears.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

/**
 * 提示对话框
 */
public class ConfirmDialog {

    /**
     * Set by the setters and read by updateVisibility() when show() runs.
     */
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositive = false;
    public boolean hasNegative = false;

    public Context context;
    public Dialog dialog;

    public TextView negativeButton, positiveButton;
    public TextView titleText;
    public TextView messageText;
    public TextView reasonText;
    public Display display;

    public ConfirmDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs from show(), after every setter, so it sees the final flags. If neither a title nor a
     * message was set, it shows a default title so the dialog is not blank.
     */
    private void updateVisibility() {
        if (!hasTitle && !hasMessage) {
            titleText.setText("提示");
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasTitle) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the layout, hides the title and message until show() decides, and keeps both
     * buttons visible.
     */
    public ConfirmDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_author, null);

        titleText = (TextView) view.findViewById(R.id.txt_title);
        titleText.setVisibility(View.GONE);

        messageText = (TextView) view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);

        negativeButton = (TextView) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.VISIBLE);

        positiveButton = (TextView) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.VISIBLE);

        reasonText = (TextView) view.findViewById(R.id.txt_msg_tag);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 80% of the display width, cast down to an int, so a 1080 px wide display gives
        // 864.
        layoutParams.width = (int) (display.getWidth() * 0.8);

        return this;
    }

    /**
     * An empty string gets a default title. Any other value, including null, goes straight to the
     * TextView.
     */
    public ConfirmDialog setTitle(String title) {
        hasTitle = true;
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one hides the reason line. Any
     * other value is shown after a fixed prefix.
     */
    public ConfirmDialog setReason(String reason){
        if (!TextUtils.isEmpty(reason)){
            reasonText.setVisibility(View.VISIBLE);
            reasonText.setText("原因是: "+reason);
        }else {
            reasonText.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * 点击外部是否消失
     */
    public ConfirmDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Visibility is settled here rather than in the setters, so the order of setTitle and
     * setMessage calls does not matter.
     */
    public void show() {
        updateVisibility();
        dialog.show();
    }

    public ConfirmDialog setPositiveButton(String text, final View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }
        // The listener may be null. The dialog is dismissed in every case, after the listener has
        // run.
        positiveButton.setOnClickListener((v) -> {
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


    /**
     * Works like setTitle: an empty string gets a default message, and any other value, including
     * null, is used as given.
     */
    public ConfirmDialog setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageText.setText("内容");
        } else {
            messageText.setText(msg);
        }

        return this;
    }

    public ConfirmDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, final View.OnClickListener listener) {
        hasNegative = true;

        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }

        // Same pattern as the positive button: an optional callback, then dismiss.
        negativeButton.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
