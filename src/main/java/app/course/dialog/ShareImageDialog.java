/*
 * Shows a full-width, bottom-anchored dialog previewing a bitmap with a close icon and three share
 * choices, passing the chosen index to a listener. create() inflates the layout, looks up the
 * views and sizes the window to the full display width and 95% of its height; it must run before
 * show(), which needs those views and that dialog. show() then sizes and sets the preview image
 * and attaches the click handlers before displaying. Touches outside the dialog do not close it,
 * so the close icon or an option is the way out.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义分享到日历对话框
 *
 */

public class ShareImageDialog {

    public Context context;
    public Dialog dialog;

    public LinearLayout shareCircleLayout;
    public LinearLayout shareFriendLayout;
    public LinearLayout copyLinkLayout;
    public ImageView deleteIcon;
    public ImageView imageView;

    public Display display;
    public OnItemClickListener listener;
    public Bitmap bitmap;

    public ShareImageDialog(Context context, Bitmap bitmap) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.bitmap = bitmap;
    }


    private void initViews() {
        bindImage();
        setClickListeners();
    }

    /**
     * A null bitmap leaves the image view as the layout defines it.
     */
    private void bindImage() {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Only portrait or square images are resized: width is fixed at 202dp and height is
            // that width divided by the width/height ratio, e.g. 1000x2000 gives ratio 0.5, so at
            // 3x density 606px wide and 1212px tall; landscape images keep the layout's size.
            if(height >= width) {
                double ratio = (double)width * 1.0 / height;
                int mWidth = SizeUtils.dp2px(202);
                // The cast requires the image view's parent to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = (int)((float)mWidth / (float)(ratio));
                params.width = mWidth;
                imageView.setLayoutParams(params);
            }
            imageView.setImageBitmap(bitmap);

        }
    }
    private void setClickListeners() {
        deleteIcon.setOnClickListener(v -> dialog.dismiss());
        // The options report 0 for copy link, 1 for friend and 2 for circle, and close the dialog
        // only if a listener is set; without one, a tap does nothing.
        copyLinkLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
                dialog.dismiss();
            }
        });
        shareFriendLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(1);
                dialog.dismiss();
            }
        });
        shareCircleLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(2);
                dialog.dismiss();
            }
        });
    }

    public ShareImageDialog create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_share_calendar, null);
        imageView = view.findViewById(R.id.imageView);
        deleteIcon = view.findViewById(R.id.icon_delete);
        copyLinkLayout = view.findViewById(R.id.fuzhi_link);
        shareCircleLayout = view.findViewById(R.id.share_circle);
        shareFriendLayout = view.findViewById(R.id.share_friend);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 1.0f);
        lp.height = (int) (display.getHeight() * 0.95f);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        return this;
    }

    /**
     * 设置监听器
     */
    public void setOnDialogItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void show() {
        initViews();
        dialog.show();
    }


}
