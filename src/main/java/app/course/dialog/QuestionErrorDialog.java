/*
 * Shows an error dialog with a title, a message and an optional negative button, configured by
 * chained setters after create(). create() inflates the layout, hides the message and button
 * views, and builds the Dialog at 80 percent of the display width. Which views are visible is
 * decided only in show(), from the flags that the setters and public fields hold. Setters and
 * show() need create() to have run, since they use the views and the dialog it makes.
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

public class QuestionErrorDialog {

    public Context context;
    public Dialog dialog;
    public Display display;

    public TextView titleText;
    public TextView messageText;
    public TextView negButton;

    /**
     * Both flags start true, so show() makes the title and message views visible even if their
     * setters are never called.
     */
    public boolean titleVisible = true;
    public boolean messageVisible = true;
    /**
     * The negative button appears only when negSet is true and this flag stays false.
     */
    public boolean negHidden = false;
    public boolean negSet = false;

    public QuestionErrorDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void applyVisibility() {
        // When both flags are false, the title gets a fixed text and is shown anyway, so the
        // dialog never appears without its title.
        if (!titleVisible && !messageVisible) {
            titleText.setText("下载链接");
            titleText.setVisibility(View.VISIBLE);
        }
        if (titleVisible) {
            titleText.setVisibility(View.VISIBLE);
        }
        if (messageVisible) {
            messageText.setVisibility(View.VISIBLE);
        }
        // For example, calling setNegativeButton and leaving negHidden false shows the button;
        // without that call it keeps the GONE state from create().
        if (!negHidden && negSet) {
            negButton.setVisibility(View.VISIBLE);
        }
    }

    //创建Dialog
    public QuestionErrorDialog create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_question_error, null);
        this.titleText = (TextView) view.findViewById(R.id.txt_title);
        this.messageText = (TextView) view.findViewById(R.id.txt_msg);
        // Hidden here and shown again by show() only if the matching flag allows it.
        this.messageText.setVisibility(View.GONE);
        this.negButton = (TextView) view.findViewById(R.id.btn_neg);
        this.negButton.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // For example, a display 720 pixels wide gives a width of 576.
        lp.width = (int) (display.getWidth() * 0.8);

        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题是空的，设置一个默认值
     */
    public QuestionErrorDialog setTitle(String title) {
        titleVisible = true;
        // Only the exact empty string gets the default text; null goes straight to setText.
        if ("".equals(title)) {
            titleText.setText("标题");
        } else {
            titleText.setText(title);
        }
        return this;
    }

    public void show() {
        applyVisibility();
        dialog.show();
    }

    /**
     * 设置外部是否可以点击
     */
    public QuestionErrorDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 添加dialog内容，默认为内容
     */
    public QuestionErrorDialog setMessage(String msg) {
        messageVisible = true;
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
    public QuestionErrorDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 添加否定性Button，默认为取消
     */
    public QuestionErrorDialog setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        negSet = true;
        if ("".equals(text)) {
            negButton.setText("取消");
        } else {
            negButton.setText(text);
        }
        // The optional listener runs first, then the dialog is always dismissed.
        negButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });

        return this;
    }

}
