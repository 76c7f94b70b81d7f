/*
 * Binds the jin yan record activity's ll_empty, mRecyclerView and smartRefreshLayout fields to
 * views in its layout. It routes taps on both iv_back and search_part to that activity's single
 * clicks method, which must then tell the two apart by view id. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RadioShowJinYanRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RadioShowJinYanRecordActivity target;

    private View ivBackView;
    private View searchPartView;

    @UiThread
    public RadioShowJinYanRecordActivity_ViewBinding(RadioShowJinYanRecordActivity target) {
        // The decor view is the root, so ids are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RadioShowJinYanRecordActivity_ViewBinding(final RadioShowJinYanRecordActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if any required view is missing or has the wrong type, so a layout without one of
        // these ids fails at bind time.
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);

        ivBackView = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        // Both listeners debounce rapid taps and pass the tapped view through, so clicks receives
        // either iv_back or search_part.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });

        searchPartView = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
        searchPartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RadioShowJinYanRecordActivity target = this.target;
        // target being null means unbind already ran, so a repeat call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ll_empty = null;
        target.mRecyclerView = null;
        target.smartRefreshLayout = null;

        // Detaching both listeners before dropping the view references keeps the views from
        // holding the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        searchPartView.setOnClickListener(null);
        searchPartView = null;

        super.unbind();
    }
}
