/*
 * Wraps a bottom-anchored Android dialog that offers a single delete choice and reports it to a
 * caller's listener. create() inflates the layout and sizes the window, and must run before
 * show(), setCanceledOnTouch() or setCancelable(), since those use the dialog it builds. show()
 * attaches the click handler and then displays the dialog; the listener may be set any time before
 * the tap, because the handler reads the field when clicked.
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

/**
 * 自定义下标对话框
 * 目前仅仅使用一个选项
 */

public class DeleteFileDialog {

    public Context context;
    public Dialog dialog;

    public LinearLayout deleteLayout;

    public Display display;
    public OnItemClickListener listener;

    /**
     * Only the default display is captured here; create() reads it later to size the window width.
     */
    public DeleteFileDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void initViews() {
        setClickListeners();
    }


    private void setClickListeners() {
        // A tap always closes the dialog, and reports index 0 only when a listener is set.
        deleteLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
            }
            dialog.dismiss();
        });
    }

    public DeleteFileDialog create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_delete_radio_show_file, null);
        deleteLayout = view.findViewById(R.id.apply_delete_file);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window spans the display width minus 32dp of margin, e.g. 1080px wide at 3x density
        // gives 1080 - 96 = 984px.
        lp.width = (int) (display.getWidth() * 1.0f) - SizeUtils.dp2px(32f);
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setWindowAnimations(R.style.DialogBottom);
        window.setAttributes(lp);
        return this;
    }

    public DeleteFileDialog setCanceledOnTouch(boolean canceledOnTouch) {
        dialog.setCanceledOnTouchOutside(canceledOnTouch);
        return this;
    }

    /**
     * 设置监听器
     */
    public void setOnDialogItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface  OnItemClickListener {
        void onItemClick(int index);
    }

    public void show() {
        initViews();
        dialog.show();
    }

    public DeleteFileDialog setCancelable(boolean cancelable){
        dialog.setCancelable(cancelable);
        return this;
    }

    public DeleteFileDialog setItems(List<String> lst){
        return this;
    }


}
