/*
 * Builds a share sheet that is anchored to the bottom of the screen and spans the full display
 * width, then reports which share target the user tapped. Call the constructor first, then
 * initDialog, which inflates the views and creates the Dialog. Call the chained setters only after
 * initDialog, because they use the fields it fills. show binds the click handlers and displays the
 * dialog, and the handlers pass a position to the registered ShareItemClickListener.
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

public class ShareDialog2 {

    public	Context context;
    public Dialog dialog;
    public LinearLayout shareCircleLayout;
    public LinearLayout shareFriendLayout;
    public Display display;
    public TextView titleView;
    public TextView cancelView;
    public ShareItemClickListener itemClickListener;

    public interface ShareItemClickListener {
        public void onItemClick(int position);
    }
    public ShareDialog2(Context context) {
        this.context = context;
        // The display is kept so that initDialog can size the dialog window to the screen width.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShareDialog2 initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        shareCircleLayout =  view.findViewById(R.id.share_circle);
        shareFriendLayout = view.findViewById(R.id.share_friend);
        titleView = view.findViewById(R.id.title);
        cancelView = view.findViewById(R.id.cancel);

        dialog =  new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // By default a tap outside the sheet does not close it, and a later call to
        // setCanceledOnTouchOutside can change that.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The factor 1.0f keeps the full width, so a 1080 px wide display gives lp.width 1080.
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    public ShareDialog2 setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public void setOnDialogItemClickListener(ShareItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void show() {
        // Handlers are bound on each show, and the lambdas read itemClickListener when a tap
        // happens, so a listener set after show still receives clicks.
        init();
        dialog.show();
    }

    private void init() {
        reservedHook();
        bindClicks();
    }

    private void bindClicks() {
        // The friend row reports position 1 and the circle row reports 0. With no listener set, a
        // tap on either row does nothing and the dialog stays open.
        shareFriendLayout.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick(1);
                dialog.dismiss();
            }
        });
        shareCircleLayout.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onItemClick(0);
                dialog.dismiss();
            }
        });
        // The cancel view always dismisses the dialog, whether or not a listener is set.
        cancelView.setOnClickListener(view -> dialog.dismiss());
    }
    public ShareDialog2 setTitle(String title) {
        titleView.setText(title);
        return this;
    }
    public ShareDialog2 setItems(List<String> permiss) {

        return this;
    }

    /**
     * 设置是否可以按返回键取消
     *
     * @param isCancelable 是否可以按返回键取消
     * @return ShareDialog2
     */
    public ShareDialog2 setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    private void reservedHook() {

    }
}
