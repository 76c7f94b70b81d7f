/*
 * Builds a centered dialog from the dialog_circle_guide layout with a message, a title and two
 * text buttons, driven through chained setters that return this. The constructor records the
 * default display. create() inflates the views and builds the Dialog, and the setters then fill in
 * texts and click handlers on those views. create() must therefore run before any setter, show()
 * or dismiss(), because those fields are null until it does. The negative button starts hidden,
 * and show() reveals it once setNegativeButton has been called.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

public class CommonDialog {
    public Context context;
    public Dialog dialog;
    public TextView msgView;
    public TextView titleView;
    public TextView negView;
    public TextView posView;
    public Display display;
    public boolean showTitle = false;
    public boolean showNeg = false;

    public CommonDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so create() can size the window relative to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public CommonDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_circle_guide, null);

        msgView = (TextView) view.findViewById(R.id.test2);
        titleView = view.findViewById(R.id.test1);
        negView = (TextView) view.findViewById(R.id.btn_neg);
        // The negative button is hidden by default; setLayout() makes it visible at show() time
        // after setNegativeButton sets showNeg.
        negView.setVisibility(View.GONE);
        posView = view.findViewById(R.id.btn_pos);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window width is 80% of the display width, so 1080 px becomes 864 px, with the cast
        // dropping any fraction.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return this;
    }

    private void setLayout() {
        // showTitle keeps its false default unless a caller sets the public field, so the negative
        // button appears whenever setNegativeButton ran before show().
        if (!showTitle && showNeg) {
            negView.setVisibility(View.VISIBLE);
        }
    }

    public CommonDialog setTitle(String message) {
        titleView.setText(message);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public CommonDialog setOutsideCancelable(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public CommonDialog setMessage(String message) {
        msgView.setText(message);
        return this;
    }

    public CommonDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public CommonDialog setNegativeButton(String text, final View.OnClickListener listener) {
        this.showNeg = true;
        negView.setText(text);
        // A click runs the caller's listener first, if there is one, then dismisses the dialog, so
        // a listener cannot keep it open.
        negView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public CommonDialog setPositiveButton(String text, final View.OnClickListener listener) {
        posView.setText(text);
        posView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
