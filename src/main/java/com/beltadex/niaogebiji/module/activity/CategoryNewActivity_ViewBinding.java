package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CategoryNewActivity_ViewBinding extends BaseActivity_ViewBinding {

    public CategoryNewActivity target;
    /**
     * Kept so that unbind can remove the listener set on it.
     */
    public View toDownView;

    @UiThread
    public CategoryNewActivity_ViewBinding(CategoryNewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }


    @UiThread
    public CategoryNewActivity_ViewBinding(final CategoryNewActivity activity, View root) {
        super(activity, root);
        this.target = activity;
        activity.category_text = Utils.findRequiredViewAsType(root, R.id.category_text, "field 'category_text'", TextView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(root, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        activity.toCategoryEdit = Utils.findRequiredViewAsType(root, R.id.toCategoryEdit, "field 'toCategoryEdit'", TextView.class);
        activity.recycler_add = Utils.findRequiredViewAsType(root, R.id.recycler_add, "field 'recycler_add'", RecyclerView.class);
        toDownView = Utils.findRequiredView(root, R.id.toDown, "method 'clicks'");
        this.toDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.clicks(view);
            }
        });
    }

    @Override
    public void unbind() {
        CategoryNewActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind throw at the check above.
        this.target = null;
        activity.category_text = null;
        activity.mRecyclerView = null;
        activity.toCategoryEdit = null;
        activity.recycler_add = null;
        this.toDownView.setOnClickListener(null);
        this.toDownView = null;
        super.unbind();
    }

}
