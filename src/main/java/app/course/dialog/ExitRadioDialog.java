/*
 * Shows a bottom-anchored dialog with two options and reports which one was tapped to a single
 * callback as position 0 (cancel) or 1 (exit), then dismisses itself. build() must run first,
 * because it inflates the views and creates the Dialog that show() and the setters use. The click
 * handlers are attached in show(), and they read itemClickListener only at click time, so the
 * listener can be set before or after show().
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
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class ExitRadioDialog {


    public Context context;
    public Dialog dialog;
    public TextView cancelButton;
    public TextView exitButton;
    public Display display;

    /**
     * May stay null, in which case a tap only dismisses the dialog.
     */
    public ExitRadioDialog.OnItemClickListener itemClickListener;

    public ExitRadioDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void setClickListeners() {
        // Position 0 is the cancel button and position 1 is the exit button.
        cancelButton.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);
            }
            dialog.dismiss();
        });
        exitButton.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(1);
            }
            dialog.dismiss();
        });

    }

    private void setUpViews() {
        setClickListeners();
    }

    /**
     * Closing on an outside touch is on by default here. Calling setCanceledOnTouchOutside after
     * build() overrides it.
     */
    public ExitRadioDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_radio_show, null);
        cancelButton = view.findViewById(R.id.minisiez);
        exitButton = view.findViewById(R.id.exit_radio_show);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The display width minus 32 dp, converted to pixels, leaves a 16 dp margin on each side.
        // For example, a 1080 px display at density 3 gives 1080 − 96 = 984.
        layoutParams.width = (int) (display.getWidth() * 1.0F) - SizeUtils.dp2px(32.0F);
        layoutParams.gravity = Gravity.BOTTOM;
        dialog.getWindow().setWindowAnimations(R.style.DialogBottom);

        // Writes back the changed width and gravity so the window uses them.
        window.setAttributes(layoutParams);
        return this;
    }

    public ExitRadioDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ExitRadioDialog setOptions(List<String> options) {


        return this;
    }

    public void setOnDialogItemClickListener(ExitRadioDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void show() {
        setUpViews();
        dialog.show();
    }

    public ExitRadioDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

}
