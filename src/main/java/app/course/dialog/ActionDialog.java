/*
 * Wraps an Android Dialog that shows an inflated layout with a title, a message and one optional
 * negative button, set up through chained setters. The constructor only captures the default
 * display. build() inflates the layout, looks up the views and creates the dialog, so it must run
 * before any setter, show() or dismiss(); otherwise those calls dereference null fields. Setters
 * record flags, and show() applies them through updateVisibility() just before the dialog is
 * displayed.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

public class ActionDialog {

    public Context context;
    public Dialog dialog;
    public Display display;

    public TextView titleView;
    public TextView messageView;
    public TextView negativeButton;


    public boolean showTitle = false;
    public boolean messageEnabled = false;
    public boolean cancelHidden = false;
    public boolean negativeEnabled = false;


    public ActionDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Called from show(), so visibility reflects every setter called since build(). The negative
     * button, which build() hides, appears only when setNegativeButton ran and cancelHidden is
     * false.
     */
    private void updateVisibility() {

        if (messageEnabled) {
            messageView.setVisibility(View.VISIBLE);
        }
        if (!cancelHidden) {
            if (negativeEnabled) {
                negativeButton.setVisibility(View.VISIBLE);
            }

        }
    }

    public ActionDialog build() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_cooperate_noenough, null);

        // 获取自定义Dialog布局中的控件
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.VISIBLE);
        negativeButton = view.findViewById(R.id.btn_neg);
        // Stays hidden until setNegativeButton sets negativeEnabled and show() reveals it.
        negativeButton.setVisibility(View.GONE);


        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width attribute is 80% of the display width, truncated to int: a 1080 px display
        // gives 864.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    public ActionDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }


    public void show() {
        updateVisibility();
        dialog.show();
    }

    public ActionDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }



    public ActionDialog setMessage(String msg) {
        messageEnabled = true;
        // An empty message gets fixed default text. A null message fails the equals check and
        // takes the else branch, which loads the typeface from assets on every such call.
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            Typeface typeFace =Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");//获取字体
            messageView.setTypeface(typeFace);
            messageView.setText(msg);
        }
        return this;
    }

    public ActionDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }




    public ActionDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeEnabled = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        // The caller's listener, if there is one, runs before the dialog is dismissed, so a click
        // still closes the dialog when the listener is null.
        negativeButton.setOnClickListener(v -> {
            if(listener != null){
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
