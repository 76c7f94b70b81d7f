/*
 * Connects the reading-history activity's fields to views in its layout. The constructor looks up
 * each required view by id inside a source view and assigns it to a field on the activity, and
 * unbind sets those fields back to null. The one-argument constructor uses the activity window's
 * decor view as the source. Each binding can be unbound only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ReadingHistoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public ReadingHistoryListActivity target;

    @UiThread
    public ReadingHistoryListActivity_ViewBinding(ReadingHistoryListActivity target) {
        // Using the decor view makes the id lookups search the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadingHistoryListActivity_ViewBinding(ReadingHistoryListActivity target, View source) {
        // The base class binds its own fields before this class binds its fields.
        super(target, source);
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The field name differs from the id recycler, so the description names the field for
        // error messages.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadingHistoryListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call reach the exception above.
        this.target = null;

        target.iv_back = null;
        target.tv_title = null;
        target.iv_right_1 = null;
        target.ll_empty = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;

        // The base class's fields are cleared after this class's own fields.
        super.unbind();
    }
}
