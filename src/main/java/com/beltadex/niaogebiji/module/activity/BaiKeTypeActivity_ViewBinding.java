/*
 * Looks up the activity's refresh layout, title, back icon, recycler and empty-state layout by id
 * and assigns them to the activity's fields, after the base binding has done its own work. The
 * one-argument constructor searches the whole window through its decor view, so the layout must
 * already be set. Each required lookup fails if its id is missing or has the wrong type. unbind
 * nulls the same fields and then defers to the base; the binding is single-use, so a second unbind
 * throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaiKeTypeActivity_ViewBinding extends BaseActivity_ViewBinding {

    public BaiKeTypeActivity target2;

    @UiThread
    public BaiKeTypeActivity_ViewBinding(BaiKeTypeActivity activity) {
        // The decor view roots the search at the window, so every id below must exist somewhere in
        // the inflated layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaiKeTypeActivity_ViewBinding(final BaiKeTypeActivity activity, View view) {
        super(activity, view);
        this.target2 = activity;
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        activity.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.iv_back = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        activity.ll_empty = Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BaiKeTypeActivity activity = this.target2;
        // A null target is the only marker that unbind already ran, so it is cleared first and a
        // repeated call fails here.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target2 = null;
        activity.smartRefreshLayout = null;
        activity.tv_title = null;
        activity.iv_back = null;
        activity.mRecyclerView = null;
        activity.ll_empty = null;
        // Base cleanup runs last, after this class has released its own fields.
        super.unbind();
    }
}
