/*
 * Binds a title text view, a tab layout and a view pager into the activity's fields and routes
 * back-button taps to its clicks method. Construction calls the base binding before looking up
 * these views. Unbind clears them, detaches the listener and then hands off to the base unbind,
 * throwing if it is called twice.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyBuyRecordListActivity_ViewBinding extends BaseActivity_ViewBinding {
    public MyBuyRecordListActivity activity;
    public View backView;

    @UiThread
    public MyBuyRecordListActivity_ViewBinding(MyBuyRecordListActivity activity) {
        // With no explicit root, the decor view stands in, so lookups cover the full window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyBuyRecordListActivity_ViewBinding(final MyBuyRecordListActivity activity, View source) {
        super(activity,source);
        this.activity = activity;
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        // The debouncing listener ignores further taps until the current one has been handled, so
        // a quick double tap runs clicks once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.clicks(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyBuyRecordListActivity target = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this first makes any later unbind fail the check above.
        this.activity = null;
        target.tv_title = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        // Base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
