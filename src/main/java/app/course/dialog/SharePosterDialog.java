/*
 * Shows a full-width bottom sheet for sharing a poster, with circle, friend and save-picture
 * entries whose taps go to SharePosterItemListener as positions. build() inflates the layout and
 * creates the Dialog, so setTitle, hideSavePic, the cancel setters and show() must follow it.
 * show() binds the click handlers and then displays the dialog. Outside touches don't cancel it
 * unless setOutsideCancelable(true) is called.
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

public class SharePosterDialog {
    /**
     * Positions are 0 for circleLayout, 1 for friendLayout and 2 for savePicLayout. The numbers
     * don't follow the order in which the handlers below are bound.
     */
    public interface SharePosterItemListener {
        void onItemClick(int position);
    }

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView titleView;
    public LinearLayout circleLayout;
    public LinearLayout friendLayout;
    public LinearLayout savePicLayout;

    public boolean savePicHidden;

    public SharePosterItemListener itemClickListener;

    @SuppressWarnings("deprecation")
    public SharePosterDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Each entry dismisses the dialog only after notifying a listener, so a tap leaves the sheet
     * open unless setOnDialogItemClickListener was called. Handlers are reassigned on every
     * show(), replacing the earlier ones.
     */
    private void bindClickListeners() {

        friendLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 1);
                dialog.dismiss();
            }
        });

        circleLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 0);
                dialog.dismiss();
            }
        });


        savePicLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 2);
                dialog.dismiss();
            }
        });
    }
    private void initialize() {
        prepare();

        bindClickListeners();
    }


    /**
     * Needs build() first, because titleView is assigned there. Unlike the other setters here, it
     * returns nothing, so it can't be chained.
     */
    public void setTitle(String title) {

        titleView.setText(title);
    }

    public SharePosterDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    // Records the flag; the save-picture entry is hidden in every case
    public void hideSavePic(boolean value)
    {
        // Must follow build(), since savePicLayout is null until then.
        savePicHidden = value;
        savePicLayout.setVisibility(View.GONE);
    }

    public void setOnDialogItemClickListener(SharePosterItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SharePosterDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_poster, null);
        circleLayout = view.findViewById(R.id.share_circle);
        friendLayout = view.findViewById(R.id.share_friend);
        savePicLayout = view.findViewById(R.id.share_save_pic);
        titleView = view.findViewById(R.id.title);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The sheet spans the full display width at the bottom; the 1.0f factor and int cast leave
        // the width unchanged.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public void show() {
        initialize();
        dialog.show();
    }

    public SharePosterDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    private void prepare() {
    }

    public SharePosterDialog setItems(List<String> menuList) {


        return this;
    }
}
