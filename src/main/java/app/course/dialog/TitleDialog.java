/*
 * Builds a centered confirm dialog with a title, a message and positive and negative text buttons,
 * configured through chained setters. build() must run first, because it inflates the layout and
 * creates the Dialog that every setter, show() and dismiss() use. Each button setter uses a
 * default label when given an empty string. It also installs a handler that runs the caller's
 * listener, if there is one, and then dismisses the dialog. show() makes the message view visible
 * only when a message setter has run.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

import com.beltadex.niaogebiji.common.utils.AppUtils;

public class TitleDialog {

    public Context context;
    public Dialog dialog;
    public TextView titleView, messageView, positiveButton, negativeButton;
    public Display display;
    public boolean titleSet = false;
    public boolean messageSet = false;
    public boolean positiveSet = false;
    public boolean negativeSet = false;

    public TitleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * The message view and positive button are made visible here, whatever later setters do.
     * lp.width is set to 80% of the display width, so a 1080-pixel display gives 864 after the int
     * cast.
     */
    public TitleDialog build() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_title_normal, null);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.VISIBLE);
        negativeButton = (TextView) view.findViewById(R.id.btn_neg);
        positiveButton = (TextView) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.VISIBLE);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);

        return this;
    }

    public TitleDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TitleDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * An empty string falls back to the built-in default label. A null text goes straight to
     * setText, because "".equals(null) is false. The dialog is dismissed after the listener even
     * when the listener is null, so this button always closes it.
     */
    public TitleDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeSet = true;
        if ("".equals(text)) {
            this.negativeButton.setText("取消");
        } else {
            this.negativeButton.setText(text);
        }
        this.negativeButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });

        return this;
    }

    /**
     * Uses the same empty-text fallback and dismiss-after-listener rule as setNegativeButton, with
     * its own default label.
     */
    public TitleDialog setPositiveButton(String text, final View.OnClickListener listener) {
        positiveSet = true;
        if ("".equals(text)) {
            this.positiveButton.setText("确定");
        } else {
            this.positiveButton.setText(text);
        }
        this.positiveButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }



    public TitleDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /**
     * An empty message is replaced by a placeholder label. Setting messageSet makes show() mark
     * the message view visible.
     */
    public TitleDialog setMessage(String message) {
        messageSet = true;

        if ("".equals(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;

    }
    /**
     * Handles the text the same way as setMessage, then centers it within the message view.
     */
    public TitleDialog setMessageCentered(String message ) {
        messageSet = true;

        if ("".equals(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }

        if(messageView != null) {
            messageView.setGravity(Gravity.CENTER);
        }
        return this;

    }

    /**
     * build() already makes the message view visible, so this only restores visibility if a caller
     * hid the view in between.
     */
    private void showMessageIfSet() {
        if (messageSet) {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void show() {
        showMessageIfSet();
        dialog.show();
    }

    /**
     * Requires build() first. A long press on the message writes a fixed tag to the error log.
     * Returning false leaves the long press unconsumed, so other handling of the event still runs.
     */
    public void bindLongClick() {
        messageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppUtils.logError("ngbjxxx");
                return false;
            }
        });
    }
    /**
     * Requires build() first, because the dialog field is null until then.
     */
    public void dismiss() {
        dialog.dismiss();
    }

}
