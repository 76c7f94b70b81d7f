/*
 * Star-rating dialog. builder() creates the Dialog and finds the star bar, so it must run before
 * setDialogCancelable or showDialog. Both buttons go through onItem, which reports the button's
 * position and the current star mark to the listener, then dismisses.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.app.Dialog;
import android.content.Context;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.widget.StarBar;

/**
 * 给文章打分：选星后提交（position 1）或取消（position 0）
 */
public class RatingDialog {

    public interface OnDialogItemClickListener {
        void onItemClick(int position, double score);
    }

    public Context context;
    public Dialog dialog;
    public StarBar starBar;
    public OnDialogItemClickListener listener;

    public RatingDialog(Context context) {
        this.context = context;
    }

    public RatingDialog builder() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_rating);
        starBar = dialog.findViewById(R.id.starBar);
        starBar.setIntegerMark(true);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> onItem(0));
        dialog.findViewById(R.id.submit).setOnClickListener(v -> onItem(1));
        return this;
    }

    /**
     * Dismisses even with no listener set. Cancel also reports the star mark, so a listener must
     * check position 0 against 1.
     */
    private void onItem(int position) {
        if (listener != null) {
            listener.onItemClick(position, starBar.getStarMark());
        }
        dialog.dismiss();
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.listener = listener;
    }

    public RatingDialog setDialogCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void showDialog() {
        dialog.show();
    }
}
