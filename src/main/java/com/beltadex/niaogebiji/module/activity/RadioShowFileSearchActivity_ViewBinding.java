/*
 * Binds the search activity's annotated fields to views in its layout and sends cancel clicks to
 * the activity's clicks method. unbind undoes all of this, and it may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowFileSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RadioShowFileSearchActivity target;

    private View cancelView;

    @UiThread
    public RadioShowFileSearchActivity_ViewBinding(RadioShowFileSearchActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadioShowFileSearchActivity_ViewBinding(final RadioShowFileSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, naming the
        // field in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);

        cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'clicks'");
        // The debouncing listener drops rapid repeat taps before they reach clicks.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RadioShowFileSearchActivity target = this.target;
        // A second unbind fails here because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.ll_empty = null;
        target.et_input = null;

        // Clearing the listener stops the view from keeping a reference to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;

        super.unbind();
    }
}
