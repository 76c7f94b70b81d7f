/*
 * Bottom sheet with a single "save image" row. builder() creates the row and the full-width
 * dialog, and only after that can setCancelable and show be used. A tap reports item 0 to the
 * listener and closes the sheet.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;

/**
 * 长按网页图片时底部弹出的“保存图片”
 */
public class SaveImageDialog {
    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView saveView;
    public OnDialogItemClickListener listener;

    public interface OnDialogItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only stores the default display, whose width later sizes the dialog; no views exist until
     * builder() runs.
     */
    public SaveImageDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public SaveImageDialog builder() {
        saveView = new TextView(context);
        saveView.setText("保存图片");
        saveView.setTextSize(16);
        saveView.setTextColor(Color.parseColor("#333333"));
        saveView.setBackgroundColor(Color.WHITE);
        saveView.setGravity(Gravity.CENTER);
        saveView.setHeight(SizeUtils.dp2px(50));
        // The listener is read at click time, so it can be set after builder(). The sheet closes
        // whether or not a listener is set.
        saveView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
            }
            dialog.dismiss();
        });
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(saveView);
        // Touching outside the sheet closes it without calling the listener.
        dialog.setCanceledOnTouchOutside(true);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Full display width at the bottom edge is what makes it a bottom sheet.
        params.width = display.getWidth();
        params.gravity = Gravity.BOTTOM;
        win.setAttributes(params);
        return this;
    }

    public SaveImageDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
