package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CalendarSelectActivity_ViewBinding extends BaseActivity_ViewBinding {

    public CalendarSelectActivity target3;

    /**
     * Held only so unbind can remove the listener, whose anonymous class captures the activity and
     * would otherwise keep it reachable from the view.
     */
    public View toDownView;

    @UiThread
    public CalendarSelectActivity_ViewBinding(CalendarSelectActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public CalendarSelectActivity_ViewBinding(final CalendarSelectActivity activity, View view) {
        super(activity, view);
        this.target3 = activity;
        activity.mTagFlowLayout = Utils.findRequiredViewAsType(view, R.id.flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        activity.mTagFlowLayout2 = Utils.findRequiredViewAsType(view, R.id.flowlayout2, "field 'mTagFlowLayout2'", TagFlowLayout.class);
        activity.mTagFlowLayout3 = Utils.findRequiredViewAsType(view, R.id.flowlayout3, "field 'mTagFlowLayout3'", TagFlowLayout.class);
        activity.mTagFlowLayout4 = Utils.findRequiredViewAsType(view, R.id.flowlayout4, "field 'mTagFlowLayout4'", TagFlowLayout.class);
        activity.bg_total = Utils.findRequiredViewAsType(view, R.id.bg_total, "field 'bg_total'", LinearLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(view, R.id.toDown, "method 'clicks'");
        this.toDownView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks, so clicks is not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged, letting the activity tell which
                // view fired.
                activity.clicks(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CalendarSelectActivity activity = this.target3;
        // Checked before anything is nulled, so a repeated call fails without touching the view.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;
        activity.mTagFlowLayout = null;
        activity.mTagFlowLayout2 = null;
        activity.mTagFlowLayout3 = null;
        activity.mTagFlowLayout4 = null;
        activity.bg_total = null;
        activity.mRecyclerView = null;
        // The listener is detached before the reference is dropped; reversing these two steps
        // would leave no way to reach the view.
        this.toDownView.setOnClickListener(null);
        this.toDownView = null;
        super.unbind();
    }
}
