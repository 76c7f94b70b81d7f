/*
 * Builds and shows a bottom-anchored share dialog whose option rows report a numeric index to a
 * caller-supplied listener. A caller constructs it with a Context, then calls create() to inflate
 * the layout and fill the view fields. It then chains the setter and visibility methods, which act
 * on those fields and return this, and finally calls show(). show() attaches the click handlers
 * just before displaying, so the listener can be set any time before then. An option tap with a
 * listener present passes its index on and dismisses the dialog.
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

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

/**
 * 分享新的弹框
 */

public class ShareDialog4 {

    public Context context;
    public Dialog dialog;
    /**
     * Captured by the constructor and read by create() to size the dialog window.
     */
    public Display display;

    public TextView titleText;
    public TextView dynamicText;

    public TextView cancelText;
    public LinearLayout circleLayout;
    public LinearLayout friendLayout;
    public LinearLayout copyLinkLayout;
    public LinearLayout dynamicLayout;
    public LinearLayout remarkLayout;
    public TextView remarkText;

    /**
     * Receives 0 for circle, 1 for friend, 2 for copy link and 4 for dynamic; while it is null,
     * those rows ignore taps.
     */
    public ShareDialog4.ItemClickListener listener;

    public  interface ItemClickListener {
        void onItemClick(int index);
    }

    public ShareDialog4(Context context) {
        this.context = context;
        // Only the default display is cached here; the views and the dialog stay null until
        // create() runs.
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any other instance method, because every view field and the dialog are
     * assigned only here; calling it again replaces them with a fresh inflation and a new Dialog.
     */
    public ShareDialog4 create() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_share_news_article, null);

        dynamicLayout = (LinearLayout) view.findViewById(R.id.share_dynamic);

        remarkLayout = (LinearLayout) view.findViewById(R.id.article_remark); //显示赚钱layout
        remarkText = (TextView) view.findViewById(R.id.article_remark_text); //显示赚钱TextView

        circleLayout = (LinearLayout) view.findViewById(R.id.share_circle);
        friendLayout = (LinearLayout) view.findViewById(R.id.share_friend);
        copyLinkLayout = (LinearLayout) view.findViewById(R.id.share_copy_link);

        dynamicText = (TextView) view.findViewById(R.id.share_dynamic_text);

        titleText = (TextView) view.findViewById(R.id.title);
        cancelText = (TextView) view.findViewById(R.id.cancel);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // Outside taps do not close the dialog by default; setCanceledOnTouchOutside can change
        // this after create().
        dialog.setCanceledOnTouchOutside(false);

        // 设置布局
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The factor 1.0f keeps the full display width, and Gravity.BOTTOM pins the sheet to the
        // bottom edge.
        lp.width = (int) (display.getWidth() * 1.0f); // 宽度设置为屏幕宽度
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        return this;
    }

    // 展示赚钱的提示框
    public ShareDialog4 showRemark() {
        remarkLayout.setVisibility(View.VISIBLE);

        String remarkString = "分享就是对作者最大的支持，朋友阅读你可获得" + " [icon]" + "羽毛奖励";

        SpannableString spannableString = new SpannableString(remarkString);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_article_jinbi);
        // Bounds start empty on a fresh drawable, so they are set to its intrinsic size or the
        // ImageSpan would draw nothing.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable,ImageSpan.ALIGN_CENTER);
        // The text has a space at index 21, so the range 22 to 28 covers exactly the six
        // characters of "[icon]", which the drawable replaces; changing the leading text shifts
        // every offset.
        spannableString.setSpan(imageSpan,22,28,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Colors the four characters after the placeholder, 28 to 32, where 32 equals the string
        // length.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")),28,32,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        remarkText.setText(spannableString);

        return this;
    }

    // 隐藏动态
    public ShareDialog4 hideDynamic() {
        dynamicLayout.setVisibility(View.GONE);
        return this;
    }

    // 显示动态
    public ShareDialog4 showDynamic() {
        dynamicLayout.setVisibility(View.VISIBLE);
        return this;
    }

    // 显示复制链接
    public ShareDialog4 showCopyLink() {
        copyLinkLayout.setVisibility(View.VISIBLE);
        return this;
    }

    // 隐藏标题
    public ShareDialog4 hideTitle() {
        titleText.setVisibility(View.GONE);
        return this;
    }

    // 显示复制链接
    public ShareDialog4 showCopyLinkRow() {
        // Same effect as showCopyLink.
        copyLinkLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public void show() {
        // Listeners are bound on every show; setOnClickListener replaces any earlier handler, so
        // repeated shows keep one handler per row.
        setup();
        dialog.show();
    }

    /**
     * 设置条目点击时的回调
     *
     * @param listener 设置监听
     */
    public void setOnDialogItemClickListener(ShareDialog4.ItemClickListener listener) {
        this.listener = listener;
    }

    public ShareDialog4 setShareTargets (List<String> receivers) {

        return this;
    }

    public ShareDialog4 setTitle(String titleText) {
        this.titleText.setText(titleText);
        return this;
    }

    public ShareDialog4 setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ShareDialog4 setTitleTextSize(int titleTextSize) {
        // The int is passed to setTextSize(float), which treats it as scaled pixels.
        this.titleText.setTextSize(titleTextSize);
        return this;
    }

    public ShareDialog4 setDynamicText(String dynamicText) {
        this.dynamicText.setText(dynamicText);
        return this;
    }

    public ShareDialog4 setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    private void initViews() {

    }

    private void bindListeners() {
        //取消
        cancelText.setOnClickListener(v -> {
            // Cancel dismisses regardless of whether a listener is set.
            dialog.dismiss();
        });

        // 转发到圈子
        dynamicLayout.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the is_login flag from shared preferences, defaulting to false; when
                // false, index 4 is not delivered and the login screen opens instead, yet the
                // dialog still closes.
                if (SPUtils.getInstance().getBoolean("is_login", false)) {
                    listener.onItemClick(4);
                }else {
                    Navigator.toLogin(context);
                }
                dialog.dismiss();
            }
        });

        // 微信好友
        friendLayout.setOnClickListener(v -> {
            // Dismissal sits inside the null check, so without a listener this row leaves the
            // dialog open.
            if (listener != null) {
                listener.onItemClick(1);
                dialog.dismiss();
            }
        });

        // 好友圈
        circleLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(0);
                dialog.dismiss();
            }
        });

        // 复制链接
        copyLinkLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(2);
                dialog.dismiss();
            }
        });
    }

    private void setup() {
        initViews();
        bindListeners();
    }

}
