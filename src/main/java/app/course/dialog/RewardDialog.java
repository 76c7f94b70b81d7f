/*
 * Builds a centred message dialog with a title, a message in a bundled font and an optional
 * negative button. Call create() first, because every setter writes into views it inflates.
 * setMessage and setNegativeButton record flags that show() applies through setLayout just before
 * displaying. The negative button starts hidden and appears only once a label has been set for it.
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

public class RewardDialog {
    public Context context;
    public Dialog dialog;
    public TextView txt_msg;
    public TextView btn_neg, title;
    public Display display;
    /**
     * showMsg is set by setMessage and showNeg by setNegativeButton. isShowNeg is only ever
     * initialised to false here, and setting it to true keeps the button hidden.
     */
    public boolean showMsg = false;
    public boolean showTitle = false;
    public boolean showNeg = false;
    public boolean isShowNeg = false;

    public RewardDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public RewardDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward_61, null);
        title = (TextView) view.findViewById(R.id.title);
        txt_msg = (TextView) view.findViewById(R.id.txt_msg);
        txt_msg.setVisibility(View.VISIBLE);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        // The button stays gone unless setLayout later sees that setNegativeButton was called.
        btn_neg.setVisibility(View.GONE);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
        txt_msg.setTypeface(typeface);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The target width is 80% of the display, e.g. 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8);
        return this;
    }

    private void setLayout() {
        if (showMsg) {
            txt_msg.setVisibility(View.VISIBLE);
        }
        // The button becomes visible only when showNeg is true and isShowNeg is false.
        if (!isShowNeg && showNeg) {
            btn_neg.setVisibility(View.VISIBLE);
        }
    }

    public RewardDialog setTitle(String message) {
        title.setText(message);
        return this;
    }

    public void show() {
        setLayout();
        dialog.show();
    }

    public RewardDialog setOutsideCancelable(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public RewardDialog setMessage(String message) {
        showMsg = true;
        // An empty message is replaced by a placeholder text; any other value reloads the bundled
        // font before being shown.
        if ("".equals(message)) {
            txt_msg.setText("内容");
        } else {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DIN-Medium.otf");
            txt_msg.setTypeface(typeface);
            txt_msg.setText(message);
        }
        return this;
    }

    public RewardDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * @param listener 执行一次后会关闭dialog
     */
    public RewardDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNeg = true;
        // An empty label falls back to the default cancel text.
        if ("".equals(text)) {
            btn_neg.setText("取消");
        } else {
            btn_neg.setText(text);
        }
        // The wrapper closes the dialog after the caller's listener runs, and also when no
        // listener was given.
        btn_neg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }
}
