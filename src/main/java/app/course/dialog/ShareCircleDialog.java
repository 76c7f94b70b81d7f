/*
 * A bottom-anchored share sheet for Android: build() inflates the layout, caches its views and
 * creates the Dialog, the chained setters then adjust visibility and text, and show() wires the
 * click handlers and displays it. Each share row reports a fixed position code to one
 * OnItemClickListener and then dismisses the dialog. Because the setters and show() use views and
 * the dialog made in build(), build() must be called first.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;

import app.stats.ids.Analytics;

import java.util.List;

public class ShareCircleDialog {


    public Context context;
    public Dialog dialog;
    public LinearLayout shareFriendLayout;
    public LinearLayout shareCircleLayout;
    public LinearLayout shareCopyLinkLayout;
    public LinearLayout sharePosterLayout;
    public LinearLayout shareDynamicLayout;
    public TextView shareDynamicText;
    public TextView cancelButton;
    public TextView titleText;
    public Display display;
    public LinearLayout articleRemarkLayout;
    public TextView articleRemarkText;

    /**
     * Read when a row is clicked, not when handlers are attached, so it can be set before or after
     * show(). While it is null, share rows do nothing and the dialog stays open.
     */
    public ShareCircleDialog.OnItemClickListener itemClickListener;

    public ShareCircleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        // The display is cached here so that build() can size the window to the screen width.
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Position codes sent to the listener: circle 0, friend 1, copy link 2, dynamic 4, poster 5.
     * Only the cancel button dismisses without a listener.
     */
    private void setClickListeners() {
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        sharePosterLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // Only the poster row logs an analytics event, and it does so before the callback.
                Analytics.onEvent("quanzi_share_pic_2_5_0");
                itemClickListener.onItemClick(5);
                dialog.dismiss();
            }

        });
        shareDynamicLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(4);
                dialog.dismiss();
            }

        });

        shareFriendLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(1);
                dialog.dismiss();
            }

        });
        shareCircleLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);
                dialog.dismiss();
            }

        });
        shareCopyLinkLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(2);
                dialog.dismiss();
            }
        });
    }

    private void setUpViews() {
        prepare();
        setClickListeners();
    }

    /**
     * Creates every view and the dialog used by the other methods, so it must run before any
     * setter or show().
     */
    public ShareCircleDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_circle, null);

        sharePosterLayout = view.findViewById(R.id.share_poster);
        shareDynamicLayout = view.findViewById(R.id.share_dynamic);
        articleRemarkLayout = view.findViewById(R.id.article_remark);
        articleRemarkText = view.findViewById(R.id.article_remark_text);
        shareCircleLayout = view.findViewById(R.id.share_circle);
        shareFriendLayout = view.findViewById(R.id.share_friend);
        shareCopyLinkLayout = view.findViewById(R.id.share_copy_link);
        shareDynamicText = view.findViewById(R.id.share_dynamic_text);
        titleText = (TextView) view.findViewById(R.id.title);
        cancelButton = view.findViewById(R.id.cancel);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // Outside touches are ignored by default; setCanceledOnTouchOutside can change this later
        // because it acts on this dialog.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        // Scaling by 1.0 keeps the full display width, and BOTTOM gravity pins the sheet to the
        // bottom edge.
        layoutParams.width = (int) (display.getWidth() * 1.0F);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        return this;
    }

    private void prepare() {
    }

    public ShareCircleDialog setOptions(List<String> options) {


        return this;
    }

    /**
     * Shows the remark row and styles its text with spans placed by fixed character offsets, so
     * editing the string means recounting them.
     */
    public ShareCircleDialog setArticleRemark() {
        articleRemarkLayout.setVisibility(View.VISIBLE);

        String string = "分享就是对作者最大的支持，朋友阅读你可获得 [icon]羽毛奖励";
        SpannableString spannableString = new SpannableString(string);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_article_jinbi);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Offsets 22 to 28 cover the six characters of "[icon]" (indices 22 through 27), which the
        // image replaces, centered on the text.
        spannableString.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_CENTER), 22, 28, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Offsets 28 to 32 color the last four characters of the string; the string is 32
        // characters long, so 32 is its end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")),28,32,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        articleRemarkText.setText(spannableString);
        return this;
    }

    public ShareCircleDialog hideShareDynamic() {
        shareDynamicLayout.setVisibility(View.GONE);
        return this;
    }

    public ShareCircleDialog showShareDynamic() {
        shareDynamicLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareCircleDialog showSharePoster() {
        sharePosterLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareCircleDialog showShareCopyLink() {
        shareCopyLinkLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public ShareCircleDialog hideTitle() {
        titleText.setVisibility(View.GONE);
        return this;
    }

    /**
     * Has the same effect as showShareCopyLink().
     */
    public ShareCircleDialog showCopyLinkLayout() {
        shareCopyLinkLayout.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Handlers are attached here rather than in build(), so each call to show() attaches them
     * again before displaying.
     */
    public void show() {
        setUpViews();
        dialog.show();
    }

    /**
     * 设置条目点击监听
     *
     * @param itemClickListener listener that callback the index you chose
     */
    public void setOnDialogItemClickListener(ShareCircleDialog.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ShareCircleDialog setTitle(String title) {
        titleText.setText(title);
        return this;
    }

    /**
     * 点击外部是否消失
     */
    public ShareCircleDialog setCanceledOnTouchOutside(boolean cancel) {
        // Overrides the false value set in build().
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ShareCircleDialog setTitleSize(int size) {
        titleText.setTextSize(13);
        return this;
    }

    public ShareCircleDialog setShareDynamicText(String time) {
        shareDynamicText.setText(time);
        return this;
    }

    public ShareCircleDialog setCancelable(boolean cancel) {
        // Controls whether the back key can cancel the dialog; this is separate from the
        // outside-touch setting.
        dialog.setCancelable(cancel);
        return this;
    }


}
