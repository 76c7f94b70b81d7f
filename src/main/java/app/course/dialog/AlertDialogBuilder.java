/*
 * Builds a centered confirmation dialog with a title, a message and two buttons, set up through
 * chained setters. create() must run first. It inflates the layout, finds the four text views,
 * builds the Dialog and sets the window width. Every setter and show() then work on those objects,
 * so calling them earlier fails on null fields. Each button calls the caller's listener, if there
 * is one, and then dismisses the dialog.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

public class AlertDialogBuilder {

    public Context context;
    public Dialog dialog;
    /**
     * Default display from the window service, read by create() to size the dialog width.
     */
    public Display display;

    public TextView titleText;
    public TextView messageText;
    public TextView posButton;
    public TextView negButton;

    /**
     * The setters set these flags to true; of the four, only messageSet is read, by show().
     */
    public boolean titleSet = false;
    public boolean messageSet = false;
    public boolean posSet = false;
    public boolean negSet = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void showMessageIfSet() {
        if (messageSet) {
            messageText.setVisibility(View.VISIBLE);
        }
    }

    //创建Dialog
    public AlertDialogBuilder create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_profession_authen, null);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        // All four views are made visible here, whether or not their setters are called later.
        this.titleText.setVisibility(View.VISIBLE);
        this.messageText = (TextView) view.findViewById(R.id.txt_msg);
        this.messageText.setVisibility(View.VISIBLE);
        this.negButton = (TextView) view.findViewById(R.id.btn_neg);
        this.negButton.setVisibility(View.VISIBLE);
        this.posButton = (TextView) view.findViewById(R.id.btn_pos);
        this.posButton.setVisibility(View.VISIBLE);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80 percent of the display width, truncated to int: a display 1080 pixels
        // wide gives 864.
        lp.width = (int) (display.getWidth() * 0.8);

        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题是空的，设置一个默认值
     */
    public AlertDialogBuilder setTitle(String title) {
        titleSet = true;
        // Only the exact empty string gets the fixed default text; null fails the equals check and
        // is passed straight to setText.
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    /**
     * 添加粗体设置
     */
    public AlertDialogBuilder boldTitle() {
        // Fake bold changes the paint of the title view itself, so it still applies to any text
        // set later.
        TextPaint tp = titleText.getPaint();
        tp.setFakeBoldText(true);
        return this;
    }

    public void show() {
        // Needs create() to have run, since both the message view and the dialog are made there.
        showMessageIfSet();
        dialog.show();
    }

    /**
     * 设置外部是否可以点击
     */
    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 添加肯定性button，默认为确定
     */
    public AlertDialogBuilder setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        posSet = true;
        // Same empty-string rule as setTitle, with its own default label.
        if ("".equals(text)) {
            posButton.setText("确定");
        } else {
            posButton.setText(text);
        }
        // The caller's listener runs before the dismissal; passing null leaves a button that only
        // closes the dialog.
        posButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 添加dialog内容，默认为内容
     */
    public AlertDialogBuilder setMessage(String msg) {
        // Marks the message so that show() makes its view visible before displaying.
        messageSet = true;
        if ("".equals(msg)) {
            messageText.setText("内容");
        } else {
            messageText.setText(msg);
        }
        return this;
    }

    /**
     * 设置点击Back键是否可以取消
     */
    public AlertDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 添加否定性Button，默认为取消
     */
    public AlertDialogBuilder setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        negSet = true;
        if ("".equals(text)) {
            negButton.setText("取消");
        } else {
            negButton.setText(text);
        }
        // Same order as the positive button: the optional listener runs, then the dialog is
        // dismissed.
        negButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });

        return this;
    }

}
