/*
 * Binds the views of the special-article screen's layout to fields on SpecialNewActicleActivity
 * and sends taps on seven of them to the activity's clicks method. The two-argument constructor
 * looks up every view under a root view, and the one-argument constructor uses the window's decor
 * view as that root. The seven clickable views are also kept in this class's own fields so that
 * unbind can detach their listeners. The constructor must run before unbind, and unbind may run
 * only once, because a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.common.tab.TabLayout;

import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Stores the bound activity and one View per click binding. The base class binds and clears
 * whatever fields the base activity declares.
 */
public class SpecialNewActicleActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which also serves as the marker that rejects a second unbind.
     */
    public SpecialNewActicleActivity target;

    /**
     * These hold the untyped views that received listeners, so unbind can clear the listeners
     * without going through the activity's cast fields, which it has already set to null.
     */
    public View focusView;
    public View focusAleadyView;
    public View partSmallFocusView;
    public View partSmallAlreadyFocusView;
    public View ivBackView;
    public View ivRightLoveView;
    public View ivRight1View;

    /**
     * Searches the whole window's decor view, so the layout must already be set as content before
     * this runs; otherwise a required lookup throws.
     */
    @UiThread
    public SpecialNewActicleActivity_ViewBinding(SpecialNewActicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Sets every bound field on the activity to null, then removes the seven click listeners, and
     * finally lets the base class clear its own bindings.
     */
    @Override
    public void unbind() {
        SpecialNewActicleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first means any later call sees null and throws instead of
            // clearing twice.
            this.target = null;
            target.focus = null;
            target.focus_aleady = null;
            target.part_small_focus = null;
            target.part_small_already_focus = null;
            target.id_auhtor_img = null;
            target.bg_img = null;
            target.small_head_icon = null;
            target.tv_title = null;
            target.author_type = null;
            target.author_desc = null;
            target.acticle_count = null;
            target.hint_num = null;
            target.author_name = null;
            target.part_small_head = null;
            target.tabLayout = null;
            target.mRecyclerView = null;
            target.ll_empty = null;
            target.appBar = null;
            target.special_love_num = null;
            target.special_acticle_time = null;
            target.special_acticle_num = null;
            target.special_learn_num = null;
            target.special_des = null;
            target.special_title = null;
            target.iv_back = null;
            target.iv_right_love = null;
            target.iv_right_1 = null;
            target.toolbar = null;
            target.main_collapsing = null;
            target.title_text = null;
            target.icon_back = null;
            target.top_horizontalScrollView = null;
            target.top_llco = null;
            // Each listener is an anonymous class that captures the activity, so removing it stops
            // the view from keeping the activity reachable. This line would throw a
            // NullPointerException if the constructor had failed before assigning the field.
            this.focusView.setOnClickListener(null);
            this.focusView = null;
            this.focusAleadyView.setOnClickListener(null);
            this.focusAleadyView = null;
            this.partSmallFocusView.setOnClickListener(null);
            this.partSmallFocusView = null;
            this.partSmallAlreadyFocusView.setOnClickListener(null);
            this.partSmallAlreadyFocusView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.ivRightLoveView.setOnClickListener(null);
            this.ivRightLoveView = null;
            this.ivRight1View.setOnClickListener(null);
            this.ivRight1View = null;
            // Runs last, so the base class still has its state while this subclass releases its
            // own bindings.
            super.unbind();
        }
    }

    /**
     * Calls the super constructor first so the base fields are bound before these. Any missing
     * view or wrong type makes a Utils call throw IllegalStateException, and the target is then
     * left only partly bound.
     */
    @UiThread
    public SpecialNewActicleActivity_ViewBinding(final SpecialNewActicleActivity target, View source) {
        super(target, source);
        this.target = target;
        // The lookup and the cast are done in two steps because the untyped view is kept for the
        // listener. The description string names both the field and the method so that a failure
        // message says which binding broke.
        View view = Utils.findRequiredView(source, R.id.focus, "field 'focus' and method 'clicks'");
        target.focus = Utils.castView(view, R.id.focus, "field 'focus'", TextView.class);
        this.focusView = view;
        // ButterKnife's debouncing listener ignores further taps until it re-enables itself on the
        // next main-thread pass, which prevents double handling of a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven bindings call the same clicks method, so the activity must tell the
                // sources apart by the view passed in, for example by its id.
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.focus_aleady, "field 'focus_aleady' and method 'clicks'");
        target.focus_aleady = Utils.castView(view, R.id.focus_aleady, "field 'focus_aleady'", TextView.class);
        this.focusAleadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_small_focus, "field 'part_small_focus' and method 'clicks'");
        target.part_small_focus = Utils.castView(view, R.id.part_small_focus, "field 'part_small_focus'", TextView.class);
        this.partSmallFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_small_already_focus, "field 'part_small_already_focus' and method 'clicks'");
        target.part_small_already_focus = Utils.castView(view, R.id.part_small_already_focus, "field 'part_small_already_focus'", TextView.class);
        this.partSmallAlreadyFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // Views without a click handler are found and cast in a single call, and no reference to
        // them is kept here.
        target.id_auhtor_img = Utils.findRequiredViewAsType(source, R.id.id_auhtor_img, "field 'id_auhtor_img'", ImageView.class);
        target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
        // Requires the layout element to be a CircleImageView; a plain ImageView at this id would
        // fail the cast check.
        target.small_head_icon = Utils.findRequiredViewAsType(source, R.id.small_head_icon, "field 'small_head_icon'", CircleImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.author_type = Utils.findRequiredViewAsType(source, R.id.author_type, "field 'author_type'", ImageView.class);
        target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", TextView.class);
        target.acticle_count = Utils.findRequiredViewAsType(source, R.id.acticle_count, "field 'acticle_count'", TextView.class);
        target.hint_num = Utils.findRequiredViewAsType(source, R.id.hint_num, "field 'hint_num'", TextView.class);
        target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
        target.part_small_head = Utils.findRequiredViewAsType(source, R.id.part_small_head, "field 'part_small_head'", LinearLayout.class);
        // This is the app's own TabLayout class, not the Material one, so the layout must use the
        // matching class.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The field name and the resource id differ: mRecyclerView is bound to R.id.recycler, so
        // renaming either side means updating this line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.special_love_num = Utils.findRequiredViewAsType(source, R.id.special_love_num, "field 'special_love_num'", TextView.class);
        target.special_acticle_time = Utils.findRequiredViewAsType(source, R.id.special_acticle_time, "field 'special_acticle_time'", TextView.class);
        target.special_acticle_num = Utils.findRequiredViewAsType(source, R.id.special_acticle_num, "field 'special_acticle_num'", TextView.class);
        target.special_learn_num = Utils.findRequiredViewAsType(source, R.id.special_learn_num, "field 'special_learn_num'", TextView.class);
        target.special_des = Utils.findRequiredViewAsType(source, R.id.special_des, "field 'special_des'", TextView.class);
        target.special_title = Utils.findRequiredViewAsType(source, R.id.special_title, "field 'special_title'", TextView.class);
        // The back, favourite, and right-action icons are bound and given listeners in the same
        // way as the four follow buttons above.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_love, "field 'iv_right_love' and method 'clicks'");
        target.iv_right_love = Utils.castView(view, R.id.iv_right_love, "field 'iv_right_love'", ImageView.class);
        this.ivRightLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'clicks'");
        target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
        this.ivRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // The remaining toolbar and header views are bound without listeners, so taps on icon_back
        // are not routed to clicks by this class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Here too the field name does not match the id: main_collapsing is bound to
        // R.id.collapsing_tool_bar_test_ctl.
        target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing_tool_bar_test_ctl, "field 'main_collapsing'", CollapsingToolbarLayout.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.icon_back = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'icon_back'", ImageView.class);
        // The horizontal scroll view and the LinearLayout on the next line are bound as separate
        // fields, so the activity can reach both the scroll container and its row directly.
        target.top_horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.top_horizontalScrollView, "field 'top_horizontalScrollView'", HorizontalScrollView.class);
        target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
    }
}
