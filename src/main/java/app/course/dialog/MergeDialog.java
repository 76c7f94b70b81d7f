/*
 * Builds a dialog that compares an older and a newer account after a merge. For each account it
 * shows the avatar, nickname, bought-course count, distribution amount and feather points, all
 * read from AppUtils.getMergeResult(). Callers construct it, call build() to inflate the layout
 * and create the Dialog, then chain setters and finally call show(). Every setter, show() and
 * dismiss() uses views or the dialog that only build() assigns, so calling them earlier throws a
 * NullPointerException. On the older account's lines, the amount being merged in is appended and
 * drawn in red.
 */
package app.course.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ResultNewBean;

import com.beltadex.niaogebiji.common.helper.Navigator;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.utils.AppUtils;

public class MergeDialog {

    public Context context;
    public Dialog dialog;
    public Display display;

    public TextView titleView;
    public TextView negativeButton;
    public TextView questionButton;

    public boolean showTitle = false;
    public boolean subtitleSet = false;
    /**
     * Read only by applyNegativeVisibility at show time: negativeHidden keeps the button hidden,
     * while negativeSet, set by setNegativeButton, lets it appear.
     */
    public boolean negativeHidden = false;
    public boolean negativeSet = false;

    public ImageView newAvatar;
    public ImageView oldAvatar;
    public TextView newNameView;
    public TextView oldNameView;
    public TextView oldCourseView;
    public TextView newCourseView;
    public TextView oldDistView;
    public TextView newDistView;
    public TextView oldPointView;
    public TextView newPointView;


    @SuppressWarnings("deprecation")
    public MergeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public MergeDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public MergeDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public void show() {
        applyNegativeVisibility();
        dialog.show();
    }

    public MergeDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public MergeDialog setSubtitle(String subtitle) {
        subtitleSet = true;
        return this;
    }


    /**
     * An empty label falls back to a fixed default text. Each click runs the optional listener
     * first and then dismisses the dialog, so a listener never has to dismiss it itself.
     */
    public MergeDialog setNegativeButton(String text, final View.OnClickListener listener) {
        negativeSet = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }
        negativeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dialog.dismiss();
        });
        return this;
    }

    /**
     * build() starts the button as GONE, so it becomes visible only when setNegativeButton was
     * called and negativeHidden is false.
     */
    private void applyNegativeVisibility() {
        if (negativeHidden) {

        } else {
            if (negativeSet) {
                negativeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each line concatenates the old value, a plus sign and the added amount. It then colours from
     * the plus sign to the end, finding the span's start by subtracting the added part's length
     * plus its prefix from the total length.
     */
    private void bindMergeData(ResultNewBean bean) {
        String oldCourse = "已购课程 " + bean.getOlder().getCourse_num();
        String oldCourseNum = bean.getOlder().getMerge_course_num();
        String oldCourseInfo = oldCourse + "+" + oldCourseNum;
        SpannableString spannableString = new SpannableString(oldCourseInfo);

        // For a course count of 3 and a merge count of 2, the text "已购课程 3+2" has length 8. The
        // span then starts at 8 - (1 + 1) = 6, the "+", and colours "+2".
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), oldCourseInfo.length() - (oldCourseNum.length() + 1), oldCourseInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        oldCourseView.setText(spannableString);

        String oldDist = "分销金额 ¥" + bean.getOlder().getDist_acct();
        String newDist = bean.getNewer().getDist_acct();
        String oldDistInfo = oldDist + "+¥" + newDist;


        SpannableString distSpannableString = new SpannableString(oldDistInfo);

        // The prefix here is two characters, "+¥", so 2 is added rather than 1. The colouring
        // still starts at the plus sign.
        distSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), oldDistInfo.length() - (newDist.length() + 2), oldDistInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        oldDistView.setText(distSpannableString);

        String oldPoint = "我的羽毛 " + bean.getOlder().getPoint();
        String newPoint = bean.getNewer().getPoint();
        String oldPointInfo = oldPoint + "+" + newPoint;

        SpannableString pointSpannableString = new SpannableString(oldPointInfo);

        // This follows the course-line pattern with a one-character "+" prefix. Note that the
        // added points come from the newer account, not from a merge field.
        pointSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5040")), oldPointInfo.length() - (newPoint.length() + 1), oldPointInfo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        oldPointView.setText(pointSpannableString);


    }

    public MergeDialog build() {

        // The layout is inflated without a parent; the Dialog attaches it later through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_merge, null);

        titleView = view.findViewById(R.id.title);
        negativeButton = view.findViewById(R.id.btn_neg);
        // The button is hidden here and shown only by show(), through applyNegativeVisibility.
        negativeButton.setVisibility(View.GONE);

        questionButton = view.findViewById(R.id.toQue);

        oldAvatar = view.findViewById(R.id.head_icon_old);
        newAvatar = view.findViewById(R.id.head_icon_new);
        oldNameView = view.findViewById(R.id.text_name_old);
        newNameView = view.findViewById(R.id.text_name_new);

        oldCourseView = view.findViewById(R.id.text_buy_course_old);
        newCourseView = view.findViewById(R.id.text_buy_course_new);
        oldDistView = view.findViewById(R.id.text_fenxiao_old);
        newDistView = view.findViewById(R.id.text_fenxiao_new);
        oldPointView = view.findViewById(R.id.text_feather_old);
        newPointView = view.findViewById(R.id.text_feather_new);

        ResultNewBean resultNewBean = AppUtils.getMergeResult();

        // With no merge result, avatars, names and figures keep their layout defaults. The
        // question button below still works, using the fallback page.
        if (null != resultNewBean) {

            ImageLoader.loadImageWithPlaceholder(context, resultNewBean.getNewer().getAvatar(), newAvatar);
            ImageLoader.loadImageWithPlaceholder(context, resultNewBean.getOlder().getAvatar(), oldAvatar);

            newNameView.setText(resultNewBean.getNewer().getNickname());
            oldNameView.setText(resultNewBean.getOlder().getNickname());

            newCourseView.setText("已购课程 " + resultNewBean.getNewer().getCourse_num());
            newDistView.setText("分销金额 ¥" + resultNewBean.getNewer().getDist_acct());
            newPointView.setText("我的羽毛 " + resultNewBean.getNewer().getPoint());


            bindMergeData(resultNewBean);

        }

        questionButton.setOnClickListener(v -> {
            // Ignores rapid repeat taps so that the web page is not opened twice.
            if (AppUtils.isFastClick()) {
                return;
            }

            // Uses the server-supplied help link when it is present and non-empty; otherwise it
            // builds the default questions page URL.
            if (resultNewBean != null && !TextUtils.isEmpty(resultNewBean.getMerge_qa())) {

                Navigator.toWebView(context, resultNewBean.getMerge_qa(), "questions");
            } else {
                Navigator.toWebView(context, AppUtils.getWebUrl("questions/1"), "questions");
            }
        });

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is 80 percent of the display width, truncated to an int; for example, 1080
        // pixels gives 864.
        lp.width = (int) (display.getWidth() * 0.8); //可根据实际需要调整Dialog宽度
        return this;
    }
}
