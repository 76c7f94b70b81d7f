/*
 * Builds and shows a member-speech management sheet anchored at the bottom of the screen, and
 * reports which of its five entries was tapped as an integer position. build() inflates the
 * layout, caches the entry views and creates the Dialog. It must run before show(), the layout
 * toggles and the cancel setters, because each of them dereferences those fields. show() first
 * uses gasStatus, set earlier through setGasStatus, to choose between the all-speak and
 * all-no-speak rows, then binds the click handlers and displays the dialog.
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
import com.beltadex.niaogebiji.module.bean.GasStatusBean;

import lib.tools.base.size.DensityUtils;

import java.util.List;

public class MemberSpeakDialog {
    /**
     * Receives 0 for member management, 1 for no-speak records, 2 for share, 3 for the
     * all-no-speak row and 4 for the all-speak row.
     */
    public interface MemberSpeakItemListener {
        void onItemClick(int position);
    }

    public Context context;
    public Dialog dialog;
    public Display display;
    public TextView memberManageView;
    public TextView noSpeakRecordsView;
    public MemberSpeakItemListener itemClickListener;
    public LinearLayout allSpeakLayout;
    public LinearLayout allNoSpeakLayout;
    public LinearLayout shareLayout;

    public GasStatusBean gasStatus;

    @SuppressWarnings("deprecation")
    public MemberSpeakDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Runs on every show(), and setOnClickListener replaces the earlier handler, so repeated shows
     * don't stack callbacks. The lambdas read itemClickListener at tap time, so a listener set
     * after show() still gets clicks, and every entry dismisses the dialog even with no listener
     * set.
     */
    private void bindClickListeners() {
        memberManageView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(0);
            }
            dialog.dismiss();
        });

        noSpeakRecordsView.setOnClickListener(view -> {

            if (itemClickListener != null) {
                itemClickListener.onItemClick(1);
            }
            dialog.dismiss();
        });

        shareLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(2);
            }
            dialog.dismiss();
        });

        allNoSpeakLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(3);
            }
            dialog.dismiss();
        });

        allSpeakLayout.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(4);
            }
            dialog.dismiss();
        });

    }

    /**
     * This only ever switches to the all-speak row, and only when the gag status is "1" and the
     * type is "gagall". In any other case, including a null gasStatus, the visibilities left by
     * the layout or by showAllSpeakLayout/showNoSpeakLayout stay as they are.
     */
    private void refreshState() {
        if (gasStatus != null) {
            if ("1".equals(gasStatus.getGag_status()) && "gagall".equals(gasStatus.getType())) {
                allSpeakLayout.setVisibility(View.VISIBLE);
                allNoSpeakLayout.setVisibility(View.GONE);
            }

        }
        bindClickListeners();
    }

    public void setGasStatus(GasStatusBean gasStatus) {
        this.gasStatus = gasStatus;
    }

    public MemberSpeakDialog showAllSpeakLayout() {
        allSpeakLayout.setVisibility(View.VISIBLE);
        allNoSpeakLayout.setVisibility(View.GONE);
        return this;
    }

    public MemberSpeakDialog showNoSpeakLayout() {
        allSpeakLayout.setVisibility(View.GONE);
        allNoSpeakLayout.setVisibility(View.VISIBLE);
        return this;
    }

    public void setOnDialogItemClickListener(MemberSpeakItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public MemberSpeakDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manage_member_radio_show, null);

        allNoSpeakLayout = view.findViewById(R.id.all_no_speak_ll);
        shareLayout = view.findViewById(R.id.share_ll);
        allSpeakLayout = view.findViewById(R.id.all_speak_ll);

        memberManageView = view.findViewById(R.id.member_manage);
        noSpeakRecordsView = view.findViewById(R.id.no_speak_records);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the display width less the pixel value dp2px gives for 32, leaving a side
        // inset. For example, on a 1080 px display where dp2px(32) returns 96, the window is 984
        // px wide; the 1.0f factor and int cast leave the value unchanged.
        lp.width = (int) (display.getWidth() * 1.0f) - DensityUtils.dp2px(32.0f);
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setWindowAnimations(R.style.DialogBottom);
        dialogWindow.setAttributes(lp);
        return this;
    }

    public MemberSpeakDialog setOutsideCancelable(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }


    public void show()
    {
        refreshState();

        dialog.show();
    }

    public MemberSpeakDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MemberSpeakDialog setMemberList(List<String> menuList) {

        return this;
    }
}
