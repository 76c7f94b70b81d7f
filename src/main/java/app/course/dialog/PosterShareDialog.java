/*
 * Builds a bottom-anchored share sheet with three tappable rows and reports which row was tapped
 * through one callback. build() must run first, because it inflates the layout and creates the
 * Dialog that every setter and show() dereference. show() then wires the row click handlers and
 * displays the sheet. Each row passes a fixed position to the listener and then dismisses the
 * dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

import java.util.List;

public class PosterShareDialog {
    public LinearLayout circleLayout;
    public LinearLayout friendLayout;
    public LinearLayout saveLayout;
    public boolean saveHidden;

    public Context context;
    public TextView titleView;
    public Dialog dialog;
    public Display display;

    public PosterShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Read when a row is clicked, not when handlers are bound, so it may be set before or after
     * show(); while it is null, taps do nothing and the dialog stays open.
     */
    public DialogItemListener listener;

    public interface DialogItemListener{
        void onItemClick(int pos);
    }

    /**
     * Positions are fixed per row: circle gives 0, friend gives 1, save gives 2. The dialog is
     * dismissed only after the listener has returned.
     */
    private void bindClicks() {

        friendLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1);
                dialog.dismiss();
            }
        });
        circleLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
                dialog.dismiss();
            }
        });
        saveLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(2);
                dialog.dismiss();
            }
        });

    }

    private void prepareViews() {
    }

    /**
     * Runs from show(), so every show() rebinds the row handlers on the views created by build().
     */
    private void initDialog() {
        prepareViews();
        bindClicks();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public PosterShareDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public PosterShareDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Requires build() first, because saveLayout stays null until build() assigns it.
     */
    public void setSaveHidden(boolean saveHidden) {
        this.saveHidden = saveHidden;
        saveLayout.setVisibility(View.GONE);
    }

    public void setOnDialogItemClickListener(DialogItemListener listener) {
        this.listener = listener;
    }
    public PosterShareDialog setItems(List<String> items) {
        return this;
    }

    public PosterShareDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_share_poster_v2, null);
        circleLayout = view.findViewById(R.id.share_circle);
        friendLayout = view.findViewById(R.id.share_friend);
        saveLayout = view.findViewById(R.id.share_save_pic);
        titleView = view.findViewById(R.id.title);

        // The window spans the full display width, so a 1080-pixel-wide display gives lp.width
        // 1080, and bottom gravity pins the sheet to the lower edge. Outside touches are off by
        // default; setCanceledOnTouchOutside can turn them back on after build().
        dialog = new Dialog(context, R.style.MyDialog_no_fuceng);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() *1.0f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /**
     * Must follow build(). Calling it again reassigns the same click handlers before showing.
     */
    public void show() {
        initDialog();
        dialog.show();
    }

}
