/*
 * Builds a confirm dialog from the dialog_thing_down layout with an optional title, a message and
 * positive and negative text buttons, configured through setters that return this. The constructor
 * records the default display. create() inflates and wires the views into a new Dialog, and the
 * setters fill in texts and click handlers, so create() must come before every other call. The
 * title starts hidden and is revealed by setLayout() at show() only after setTitle, while the
 * message and both buttons are visible from create(). Empty strings passed to the text setters are
 * replaced with fixed placeholder texts.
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

public class ConfirmDialog2 {

    public Context context;
    public Dialog dialog;
    public TextView msgView;
    public TextView titleView;
    public TextView negView;
    public TextView posView;
    public Display display;
    public boolean showTitle = false;
    public boolean showMsg = false;
    public boolean showNeg = false;
    public boolean showPos = false;

    public ConfirmDialog2(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ConfirmDialog2 create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_thing_down, null);
        titleView = view.findViewById(R.id.txt_title);
        // The title stays hidden unless setTitle sets showTitle before show() runs setLayout().
        titleView.setVisibility(View.GONE);
        msgView = view.findViewById(R.id.txt_msg);
        msgView.setVisibility(View.VISIBLE);
        negView = view.findViewById(R.id.btn_neg);
        negView.setVisibility(View.VISIBLE);
        posView = view.findViewById(R.id.btn_pos);
        posView.setVisibility(View.VISIBLE);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // 调整dialog背景大小
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is computed as 80% of the display width, so a 720 px display gives 576 px.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    private void setLayout() {
        if (showTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (showMsg) {
            msgView.setVisibility(View.VISIBLE);
        }
    }

    public ConfirmDialog2 setTitle(String message) {
        showTitle = true;
        // Only the exact empty string gets the placeholder title. A null message fails this check
        // and goes to setText unchanged.
        if ("".equals(message)) {
            titleView.setText("标题");
        } else {
            titleView.setText(message);
        }
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public ConfirmDialog2 setOutsideCancelable(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    /**
     * @param listener 执行一次后会关闭dialog
     */
    public ConfirmDialog2 setPositiveButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        // An empty label falls back to the fixed confirm text, and any other value is shown as
        // given.
        if ("".equals(text)) {
            posView.setText("确定");
        } else {
            posView.setText(text);
        }
        // Dismissal follows the listener call and also happens when the listener is null.
        posView.setOnClickListener(v -> {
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

    public ConfirmDialog2 setMessage(String message) {
        showMsg = true;
        if ("".equals(message)) {
            msgView.setText("内容");
        } else {
            msgView.setText(message);
        }
        return this;
    }

    public ConfirmDialog2 setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ConfirmDialog2 setNegativeButton(String text, final View.OnClickListener listener) {
        showPos = true;
        // As with the positive button, an empty label is replaced by a fixed cancel text.
        if ("".equals(text)) {
            negView.setText("取消");
        } else {
            negView.setText(text);
        }
        // The listener, if any, runs first, and the dialog is then dismissed, so the listener
        // still sees the dialog showing.
        negView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
