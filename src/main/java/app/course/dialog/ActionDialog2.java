/*
 * Builds a dialog from a layout that has a single exit view, anchors it to the bottom of the
 * screen and sizes it from the display width. Callers must call create() before
 * setCanceledOnTouchOutside, setCancelable or show, because each of those uses the dialog that
 * create() builds. show() wires the exit click and then displays the dialog. Tapping the exit view
 * passes position 1 to the listener, if one is set, and then dismisses the dialog.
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

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.R;

import java.util.List;

public class ActionDialog2 {
    public Context context;
    public Dialog dialog;
    public Display display;

    public ActionDialog2 setCanceledOnTouchOutside(boolean IsCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(IsCanceledOnTouchOutside);
        return this;
    }

    public TextView exitView;
    public OnDialogItemClickListener listener;

    public ActionDialog2(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so that create() can size the window from the screen width.
        display = windowManager.getDefaultDisplay();
    }


    public ActionDialog2 setItems(List<String> items) {


        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    private void bindClick() {

        // The dialog is dismissed whether or not a listener is set.
        exitView.setOnClickListener(v->{
            if (listener != null) {
                listener.onItemClick(1);
            }
            dialog.dismiss();
        });

    }

    private void setup() {
        bindClick();
    }

    public interface OnDialogItemClickListener {
        void onItemClick(int position);
    }

    public ActionDialog2 create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_special, null);
        exitView = view.findViewById(R.id.exit_radio_show);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);




        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The window is 32dp narrower than the screen, for example 1080px at density 3 gives 1080
        // - 96 = 984px.
        params.width = (int) (display.getWidth() * 1.0f) - SizeUtils.dp2px(32);
        params.gravity = Gravity.BOTTOM;

        dialog.getWindow().setWindowAnimations(R.style.DialogBottom);
        win.setAttributes(params);
        return this;
    }


    public ActionDialog2 setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        // The click is bound here rather than in create(), so show() relies on exitView having
        // been set by create().
        setup();
        dialog.show();
    }


}
