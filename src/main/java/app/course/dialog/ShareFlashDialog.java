/*
 * Shows a full-width bottom sheet with four share entries and a cancel button, and reports the
 * tapped entry to ShareFlashItemListener as a position. build() inflates the layout, caches the
 * views and creates the Dialog, so setTitle, the cancel setters and show() must come after it.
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

public class ShareFlashDialog
{
    /**
     * Positions are 0 for posterWxLayout, 1 for posterCircleLayout, 2 for linkWxLayout and 3 for
     * linkCircleLayout.
     */
    public interface ShareFlashItemListener {
        void onItemClick(int position);
    }

    public LinearLayout linkCircleLayout;
    public LinearLayout linkWxLayout;
    public LinearLayout posterCircleLayout;
    public LinearLayout posterWxLayout;

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView titleView;
    public TextView cancelView;
    public ShareFlashItemListener itemClickListener;

    @SuppressWarnings("deprecation")
    public ShareFlashDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * The four share entries dismiss only after notifying a listener, so with no listener set a
     * tap on them does nothing and the sheet stays open. Cancel always dismisses. Rebinding on
     * each show() replaces the earlier handlers instead of adding to them.
     */
    private void bindClickListeners() {

        posterWxLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 0);
                dialog.dismiss();
            }
        });

        posterCircleLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 1);
                dialog.dismiss();
            }
        });


        linkWxLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 2);
                dialog.dismiss();
            }
        });


        linkCircleLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick( 3);
                dialog.dismiss();
            }
        });

        cancelView.setOnClickListener(view -> dialog.dismiss());
    }
    private void initialize() {
        prepare();

        bindClickListeners();
    }


    /**
     * Needs build() first, since titleView is only assigned there; it returns this so calls can
     * chain.
     */
    public ShareFlashDialog setTitle(String title) {

        titleView.setText(title);
        return this;
    }

    public ShareFlashDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void setOnDialogItemClickListener(ShareFlashItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ShareFlashDialog build()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_flash_v2, null);

        linkWxLayout = view.findViewById(R.id.link_wx);
        linkCircleLayout = view.findViewById(R.id.link_circle);
        posterWxLayout = view.findViewById(R.id.poster_wx);
        posterCircleLayout = view.findViewById(R.id.poster_circle);
        cancelView = view.findViewById(R.id.cancel);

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

    public ShareFlashDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    private void prepare() {
    }
}
