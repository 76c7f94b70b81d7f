/*
 * Builds a centred tip dialog from one shared layout; each subclass supplies only the default
 * title. builder() inflates the layout, fills the view fields and creates the Dialog, so it must
 * run before any setter, showDialog or dismiss, since all of them use those fields. The self-typed
 * parameter lets each setter return the concrete subclass, so calls chain from builder() to
 * showDialog().
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

/**
 * 居中的提示框：标题、内容、一或两个按钮（文章页的答题、下载、羽毛、复制链接等提示框共用）。
 */
public abstract class BaseTipDialog<T extends BaseTipDialog<T>> {

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView titleText;
    public TextView messageText;
    public TextView negativeButton;
    public TextView positiveButton;

    public BaseTipDialog(Context context) {
        this.context = context;
        // The default display is captured once here; builder() uses it to size the window.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // An unchecked cast that holds because each subclass declares itself as T.
        return (T) this;
    }

    /** 默认标题 */
    protected abstract String defaultTitle();

    public T builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_author, null);
        titleText = view.findViewById(R.id.txt_title);
        // Initial state: the default title is shown, the message and negative button stay hidden
        // until their setters run, and the positive button only dismisses.
        titleText.setText(defaultTitle());
        messageText = view.findViewById(R.id.txt_msg);
        messageText.setVisibility(View.GONE);
        negativeButton = view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = view.findViewById(R.id.btn_pos);
        positiveButton.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The window width is 80% of the display width; for example, 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
        return self();
    }

    public T setTitleText(String title) {
        titleText.setText(title);
        // Also re-shows a title hidden by setTitleVisible(false).
        titleText.setVisibility(View.VISIBLE);
        return self();
    }

    public T setTitleVisible(boolean visible) {
        titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
        return self();
    }

    public T setMsg(String msg) {
        messageText.setText(msg);
        messageText.setVisibility(View.VISIBLE);
        return self();
    }

    public T setPositiveButton(String text, View.OnClickListener listener) {
        positiveButton.setText(text);
        // Replaces the default dismiss-only click. The caller's listener runs first, then the
        // dialog dismisses, even when the listener is null.
        positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return self();
    }

    public T setNegativeButton(String text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return self();
    }

    /** 只留一个按钮 */
    public T setSingleButton() {
        // Hides the button that setNegativeButton made visible; its listener stays attached, but
        // the button is gone.
        negativeButton.setVisibility(View.GONE);
        return self();
    }

    public T setDialogCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return self();
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return self();
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
