/*
 * Finds the list screen's title, empty-state views, refresh layout and recycler in a root view,
 * assigns them to the activity's fields, and sends clicks on the back view to the activity's
 * functions method. Unbind undoes each assignment, removes the listener, then calls the base
 * unbind; it may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryListActivity_ViewBinding extends BaseActivity_ViewBinding {

    public CategoryListActivity target;
    public View backView;

    @UiThread
    public CategoryListActivity_ViewBinding(CategoryListActivity activity) {
        // Uses the window's decor view as the root, so the lookups search the whole window.
        this(activity, activity.getWindow().getDecorView());
    }


    @UiThread
    public CategoryListActivity_ViewBinding(final CategoryListActivity activity, View root) {
        super(activity, root);
        this.target = activity;
        // Each required lookup throws an exception naming the quoted field if the id is absent or
        // the view has another type.
        activity.tv_title = Utils.findRequiredViewAsType(root, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.ll_empty = Utils.findRequiredViewAsType(root, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        activity.iv_empty = Utils.findRequiredViewAsType(root, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        activity.tv_empty = Utils.findRequiredViewAsType(root, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(root, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(root, R.id.iv_back, "method 'functions'");
        // The debouncing listener drops a repeat click that arrives before it re-enables, so one
        // double tap calls functions only once.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.functions(view);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryListActivity activity = this.target;
        // The target is non-null only until the first unbind, so a second call throws here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.tv_title = null;
        activity.ll_empty = null;
        activity.iv_empty = null;
        activity.tv_empty = null;
        activity.smartRefreshLayout = null;
        activity.mRecyclerView = null;
        // Detaching the listener drops the anonymous class's reference to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        super.unbind();
    }

}
