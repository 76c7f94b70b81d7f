/*
 * Shows a fixed permission prompt with a settings button and an exit button. build() must run
 * before show(), dismiss(), isShowing() or the cancel setters can be used. Both click handlers
 * read the listener field at the moment of the tap, so setOnPermissionListener may be called
 * before or after build(). A tap calls onSettings or onExit when a listener is set, and then
 * dismisses the dialog either way.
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

public class PermissionDialog2 {

    public Context context;
    public Dialog dialog;
    public TextView messageView, settingsButton, exitButton;
    public Display display;
    public boolean messageSet = false;
    public PermissionListener listener;

    public PermissionDialog2(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public PermissionDialog2 build() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_permissforbid_phone, null);

        messageView = (TextView) view.findViewById(R.id.txt_msg);
        settingsButton = (TextView) view.findViewById(R.id.gotoSetting);
        exitButton = (TextView) view.findViewById(R.id.exit);
        // These lambdas are attached before the Dialog is created below. They read the dialog
        // field only when clicked, and by then build() has assigned it.
        settingsButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSettings();
            }
            dialog.dismiss();
        });

        exitButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExit();
            }
            dialog.dismiss();
        });
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        dialog.getWindow().getAttributes();

        return this;
    }

    public void setOnPermissionListener(PermissionListener listener) {
        this.listener = listener;
    }

    public PermissionDialog2 setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PermissionDialog2 setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    private void showMessageIfSet() {
        if (messageSet) {
            messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks for the two buttons. Neither takes arguments, and each fires before the dialog is
     * dismissed.
     */
    public interface PermissionListener {
        void onSettings();

        void onExit();
    }

    public void show() {
        showMessageIfSet();
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

}
