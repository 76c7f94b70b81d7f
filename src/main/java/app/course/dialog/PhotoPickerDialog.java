/*
 * Shows a full-width dialog anchored to the bottom of the screen with three text buttons, and
 * reports which one was tapped to a PickListener as an index. Callers must call createDialog
 * before setCancelable, setCanceledOnTouchOutside or show, because it inflates the layout, finds
 * the buttons and builds the Dialog that those methods use. show binds the click handlers and then
 * displays the dialog. Each handler reports its index and dismisses the dialog only when a
 * listener is set.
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

import java.util.List;

public class PhotoPickerDialog {
    PickListener listener;
    private Context context;
    private Dialog dialog;
    private TextView openPicButton;
    private TextView takePicButton;
    private TextView cancelButton;
    private Display display;

    public PhotoPickerDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public interface PickListener {
        /**
         * Receives 0 for take_pic, 1 for open_pic and 2 for cancel.
         */
        void onItemSelected(int position);
    }

    public void setOnDialogItemClickListener(PickListener listener) {
        this.listener = listener;
    }

    private void init() {
        initLayout();
        bindClickListeners();
    }

    /**
     * Without a listener, a tap neither reports nor dismisses, so the dialog stays open.
     */
    private void bindClickListeners() {
        cancelButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemSelected(2);
                dialog.dismiss();
            }
        });
        takePicButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemSelected(0);
                dialog.dismiss();
            }
        });
        openPicButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemSelected(1);
                dialog.dismiss();
            }
        });
    }

    private void initLayout() {

    }

    public PhotoPickerDialog setItems(List<String> items) {
        return this;
    }

    public PhotoPickerDialog createDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_head, null);
        openPicButton = (TextView) view.findViewById(R.id.open_pic);
        takePicButton = (TextView) view.findViewById(R.id.take_pic);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1.0f gives the full width of the display that the constructor read once.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return this;
    }

    /**
     * Needs createDialog first, because dialog is null until then.
     */
    public PhotoPickerDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public PhotoPickerDialog setCanceledOnTouchOutside(boolean isCancelable) {
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public void show() {
        // Runs on every show, so the handlers on the same buttons are replaced each time rather
        // than added.
        init();
        dialog.show();
    }

}
