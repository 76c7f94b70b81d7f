/*
 * Bottom share sheet built from the share layout. builder() inflates the view and finds its rows,
 * the chained methods adjust the title, items and cancelability, and show() wires up the clicks
 * and opens the sheet. Each row reports a fixed position to the listener and then closes the
 * sheet, while cancel only closes it. Every other method uses views made in builder(), so
 * builder() must run first.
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

/**
 * 分享专题的底部弹框：朋友圈(0)、微信好友(1)、复制链接(2)、转发到圈子(4)
 */
public class ShareDialog3 {

    public Context context;
    public Dialog dialog;
    public Display display;

    public TextView titleText;
    public TextView cancelText;
    public LinearLayout circleLayout;
    public LinearLayout friendLayout;
    public LinearLayout copyLinkLayout;
    public LinearLayout dynamicLayout;

    public OnDialogItemClickListener listener;

    public interface OnDialogItemClickListener {
        void onDialogItemClick(int position);
    }

    public ShareDialog3(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShareDialog3 builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_news_article, null);
        dynamicLayout = view.findViewById(R.id.share_dynamic);
        circleLayout = view.findViewById(R.id.share_circle);
        friendLayout = view.findViewById(R.id.share_friend);
        copyLinkLayout = view.findViewById(R.id.share_copy_link);
        titleText = view.findViewById(R.id.title);
        cancelText = view.findViewById(R.id.cancel);
        // The title is hidden after building even if setTitle is called; showTitle() is needed to
        // make it appear.
        titleText.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full display width at the bottom edge gives the sheet its bottom-sheet shape.
        lp.width = display.getWidth();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        return this;
    }

    /** 显示标题 */
    public ShareDialog3 showTitle() {
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareDialog3 setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    /** 显示复制链接和转发到圈子 */
    public ShareDialog3 initItems() {
        // Only makes these rows visible; their starting visibility comes from the layout.
        copyLinkLayout.setVisibility(View.VISIBLE);
        dynamicLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareDialog3 setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Click handlers are attached only here, so the rows do nothing until show() is called.
        cancelText.setOnClickListener(v -> dialog.dismiss());
        circleLayout.setOnClickListener(v -> onItem(0));
        friendLayout.setOnClickListener(v -> onItem(1));
        copyLinkLayout.setOnClickListener(v -> onItem(2));
        // The circle-forward row reports 4, not 3.
        dynamicLayout.setOnClickListener(v -> onItem(4));
        dialog.show();
    }

    /**
     * Notifies the listener first and then dismisses, so with a null listener a tap just closes
     * the sheet.
     */
    private void onItem(int position) {
        if (listener != null) {
            listener.onDialogItemClick(position);
        }
        dialog.dismiss();
    }
}
