/*
 * Wires an activity's views to its fields and its back button to its click handler, then clears
 * them on unbind. The constructor runs the base binding, then looks up each view under the given
 * root and assigns it into the activity. Unbind reverses this and may run only once, because it
 * nulls the activity reference it checks.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoringNewsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MoringNewsListActivity activity;
    public View backView;

    @UiThread
    public MoringNewsListActivity_ViewBinding(MoringNewsListActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MoringNewsListActivity_ViewBinding(final MoringNewsListActivity activity, View source) {
        super(activity,source);
        this.activity = activity;
        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that message.
        activity.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        activity.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        activity.part111 = Utils.findRequiredViewAsType(source, R.id.part111, "field 'part111'", LinearLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // The text names the handler, so a missing iv_back view fails with a message pointing at
        // clicks.
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        MoringNewsListActivity target = this.activity;
        // A second unbind finds the field already null and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.text = null;
        target.ll_empty = null;
        target.part111 = null;
        target.mRecyclerView = null;
        // Detaching the listener drops its reference to the activity before the view reference is
        // released.
        this.backView.setOnClickListener(null);
        this.backView = null;
        super.unbind();
    }
}
