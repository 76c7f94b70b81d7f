/*
 * Builds a bottom-anchored dialog whose only clickable row is a save-file entry, and reports a tap
 * on it as index 0. The caller constructs it, then calls create() before any setter or show(),
 * since the dialog and the row view stay null until create() runs. show() binds the row's click
 * handler and then displays the dialog. The handler notifies the optional listener and then
 * dismisses the dialog.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class OptionDialog {
    public Context context;
    public Dialog dialog;
    public Display display;
    public LinearLayout saveFileLayout;
    public OnDialogItemClickListener itemClickListener;


    public OptionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The default display is read once here so that create() can size the window from its
        // width.
        display = windowManager.getDefaultDisplay();
    }

    public OptionDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_save_file_radio_show, null);
        // Kept in a field because bindItemClick attaches the click handler to it later, when
        // show() runs.
        saveFileLayout = view.findViewById(R.id.save_file);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full display width minus 32dp, so with a 1080 px display at density 3 it is
        // 1080 - 96 = 984 px.
        lp.width = (int) (display.getWidth() * 1f) - SizeUtils.dp2px(32f);
        lp.gravity = Gravity.BOTTOM; // 设置底部对齐
        dialog.getWindow().setWindowAnimations(R.style.DialogBottom);
        // Width, gravity and animation take effect together when the edited attributes are written
        // back here.
        window.setAttributes(lp);
        return this;
    }

    private void initEvents() {
        bindItemClick();
    }

    private void bindItemClick() {
        // The listener is read at click time, so one set after show() still receives the tap; each
        // show() call replaces the earlier handler.
        saveFileLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);  // 调用监听方法并回传索引
            }
            // Dismissal happens whether or not a listener is set.
            dialog.dismiss();
        });
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int index);
    }

    /**
     * Needs create() first, because before that the dialog field is null and this call throws.
     */
    public OptionDialog setOutsideCancelable(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }


    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show() {
        initEvents();
        dialog.show();
    }

    public OptionDialog setItems(List<String> items) {
        return this;
    }


    public OptionDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }
}
