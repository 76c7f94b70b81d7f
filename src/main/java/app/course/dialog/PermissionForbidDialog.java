/*
 * Shows a two-button dialog for a refused permission, letting the user either open settings or
 * exit. create() inflates the layout, finds the message and button views, wires each button to its
 * PermissionListener callback followed by dismissal, and builds the Dialog. The other methods need
 * create() to have run. The listener is read at click time, so setListener works before or after
 * create().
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

public class PermissionForbidDialog {

    public Context context;
    public Display display;

    public Dialog dialog;

    public TextView msgText;
    public TextView exitButton;
    public TextView gotoSettingButton;

    /**
     * Null is allowed; the buttons then only dismiss the dialog.
     */
    public PermissionListener listener;

    /**
     * Read by show() to decide whether to make the message view visible; it is false by default.
     */
    public boolean msgVisible = false;


    public PermissionForbidDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void showMsgIfVisible() {
        if (msgVisible) {
            msgText.setVisibility(View.VISIBLE);
        }
    }



    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public boolean isShowing() {
        // Throws NullPointerException before create(), because dialog is still null then.
        return dialog.isShowing();
    }

    public void show() {
        showMsgIfVisible();
        dialog.show();
    }

    public PermissionForbidDialog create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_permissforbid, null);


        msgText = (TextView) view.findViewById(R.id.txt_msg);
        gotoSettingButton = (TextView) view.findViewById(R.id.gotoSetting);
        exitButton = (TextView) view.findViewById(R.id.exit);

        // Each click calls the callback only when a listener is set, then always dismisses the
        // dialog.
        gotoSettingButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGotoSetting();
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

    public PermissionForbidDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public PermissionForbidDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * One callback per button, each fired just before the dialog closes.
     */
    public interface PermissionListener {
        void onGotoSetting();
        void onExit();
    }
}
