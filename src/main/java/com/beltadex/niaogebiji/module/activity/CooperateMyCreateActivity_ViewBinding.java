/*
 * Fills the view fields of a CooperateMyCreateActivity from its layout and clears them again. The
 * constructor runs the base binding, then looks up the title, back icon, refresh layout, recycler
 * view and empty-state container and stores each on the activity. unbind nulls those five fields,
 * drops its own reference so a second call throws, and ends with the base class's unbind.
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

public class CooperateMyCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CooperateMyCreateActivity target;

    @UiThread
    public CooperateMyCreateActivity_ViewBinding(CooperateMyCreateActivity target) {
        // Uses the decor view as the root for the lookups below.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        CooperateMyCreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call hit the exception above.
            this.target = null;
            target.tv_title = null;
            target.iv_back = null;
            target.smartRefreshLayout = null;
            target.mRecyclerView = null;
            target.ll_empty = null;
            // Runs after this class's fields are cleared, mirroring the constructor, where the
            // base binding runs first.
            super.unbind();
        }
    }

    @UiThread
    public CooperateMyCreateActivity_ViewBinding(CooperateMyCreateActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The field mRecyclerView is bound to the view whose id is recycler, so a layout change
        // must keep that id.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        // A layout without ll_empty makes construction fail even though the view is only needed
        // when the list is empty.
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    }
}
