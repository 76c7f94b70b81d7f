/*
 * Finds the background layout and list view of a TestResultActivityV2 in a view tree and stores
 * them in its fields, then clears them on unbind; the parent binding is set up first and torn down
 * last.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class TestResultActivityV2_ViewBinding extends BaseActivity_ViewBinding {
    public TestResultActivityV2 activity;

    @UiThread
    public TestResultActivityV2_ViewBinding(TestResultActivityV2 target) {
        // Binds against the window's decor view, so both ids must exist somewhere in the
        // activity's full view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestResultActivityV2_ViewBinding(TestResultActivityV2 activity, View source) {
        super(activity, source);
        this.activity = activity;

        activity.test_result_bg = Utils.findRequiredViewAsType(source, R.id.test_result_bg, "field 'test_result_bg'", RelativeLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TestResultActivityV2 activity = this.activity;
        // The reference is nulled just below, so a second unbind fails here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.test_result_bg = null;
        activity.mRecyclerView = null;

        super.unbind();
    }
}
