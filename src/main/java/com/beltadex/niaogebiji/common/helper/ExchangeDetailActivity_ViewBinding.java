/*
 * Wires an ExchangeDetailActivity to its layout by looking up each view by id in a source view and
 * storing it in a field of the activity. It also routes taps on five views to the activity's
 * clicks method. The constructor does the binding after the base binding has run, and unbind
 * reverses it: it nulls the activity's fields, detaches the five listeners, then calls the base
 * unbind. The clickable views are kept in this object's own fields so unbind can reach them after
 * the activity reference is cleared. Calls are marked for the UI thread, and unbind works only
 * once per binding.
 */
package com.beltadex.niaogebiji.common.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ExchangeDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind is detected.
     */
    public ExchangeDetailActivity activity;
    /**
     * These views had click listeners set here and are kept only so unbind can remove those
     * listeners.
     */
    public View copyLinkNewView;
    public View copyLinkView;
    public View backView;
    public View lookDetailView;
    public View lookDetail2View;

    @UiThread
    public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity activity) {
        // The window's decor view is the search root, so every id is looked up across the
        // activity's whole view tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ExchangeDetailActivity target = activity;
        // A second unbind finds the field already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        target.tv_title = null;
        target.part1111 = null;
        target.part2222 = null;
        target.image11 = null;
        target.image22 = null;
        target.txt_title = null;
        target.txt_title_22 = null;
        target.txt_msg = null;
        target.name = null;
        target.phone = null;
        target.location = null;
        target.copy_link_new = null;
        target.copy_link = null;
        target.remark = null;

        // Removing the listeners stops these views from holding a reference back to the activity
        // through the anonymous listeners.
        copyLinkNewView.setOnClickListener(null);
        copyLinkNewView = null;
        copyLinkView.setOnClickListener(null);
        copyLinkView = null;
        backView.setOnClickListener(null);
        backView = null;
        lookDetailView.setOnClickListener(null);
        lookDetailView = null;
        lookDetail2View.setOnClickListener(null);
        lookDetail2View = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }

    @UiThread
    public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity activity, View source) {
        // The base binding runs first, so its fields are set before this class's.
        super(activity, source);

        this.activity = activity;

        // Each required lookup throws if the id is absent from source or the view is not of the
        // stated type; the string names the field in that error.
        activity.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.part1111 = Utils.findRequiredViewAsType(source, R.id.part1111, "field 'part1111'", LinearLayout.class);
        activity.part2222 = Utils.findRequiredViewAsType(source, R.id.part2222, "field 'part2222'", LinearLayout.class);
        activity.image11 = Utils.findRequiredViewAsType(source, R.id.image11, "field 'image11'", ImageView.class);
        activity.image22 = Utils.findRequiredViewAsType(source, R.id.image22, "field 'image22'", ImageView.class);
        activity.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        activity.txt_title_22 = Utils.findRequiredViewAsType(source, R.id.txt_title_22, "field 'txt_title_22'", TextView.class);
        activity.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        activity.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
        View view;
        // copy_link_new is both stored as a TextView field and given a click handler, so it is
        // found once untyped and then cast.
        view = Utils.findRequiredView(source, R.id.copy_link_new, "field 'copy_link_new' and method 'clicks'");
        activity.copy_link_new = Utils.castView(view, R.id.copy_link_new, "field 'copy_link_new'", TextView.class);
        copyLinkNewView = view;
        // Each click goes through a debouncing listener, so a quick repeat tap is dropped instead
        // of calling clicks twice. All five views share the clicks handler, which must tell them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_link, "field 'copy_link' and method 'clicks'");
        activity.copy_link = Utils.castView(view, R.id.copy_link, "field 'copy_link'", TextView.class);
        copyLinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.clicks(v);
            }
        });
        activity.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        // iv_back, lookdetail and lookdetail2 have no field in the activity; only their listeners
        // are set, and the views are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lookdetail, "method 'clicks'");
        lookDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lookdetail2, "method 'clicks'");
        lookDetail2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                activity.clicks(v);
            }
        });
    }
}
