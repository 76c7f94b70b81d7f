/*
 * Watches the state of the second-level comment bottom sheet and closes the activity's comment
 * sheet dialog once the sheet is dragged fully down into the hidden state.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** 二级评论底部弹框拖到底时关闭 */
class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    private final NewsDetailActivityV2 activity;

    SheetCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the hidden state acts, and collapsed or expanded are ignored; the null check skips
        // dismissal when the activity holds no sheet dialog.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && activity.commentSheet != null) {
            activity.commentSheet.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
