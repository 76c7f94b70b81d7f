/*
 * Connects a CooperationFragment to the views inside an inflated layout and later disconnects it.
 * The constructor looks up each view by resource id in the source view, checks its type and stores
 * it in a field of the fragment. Eleven clickable views get listeners that all forward to the
 * single target.clicks(View) method, so that method has to tell the sources apart by the view it
 * receives. The binding keeps its own references to those eleven views so unbind can remove the
 * listeners, and unbind can succeed only once for each binding.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.tab.TabLayoutSolidWidth;
import com.beltadex.niaogebiji.common.tab.TabLayoutSolidWidthV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the fragment and every view that carries a click listener, from construction until unbind.
 */
public class CooperationFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and cleared at the start of unbind; a null value here is how
     * unbind detects a second call.
     */
    public CooperationFragment target;

    /**
     * Kept only so unbind can remove this view's listener. The fragment gets a LinearLayout
     * reference to the same view through search_part.
     */
    public View searchPartView;

    public View iconSendMsgView;

    public View iconCooperateSearchView;

    public View toCooperateView;

    public View toCompanyView;

    public View toChannelView;

    /**
     * Like the other four listener-only fields declared after it, this view has no matching field
     * on the fragment. Its listener can be removed only through this reference.
     */
    public View categoryBarView;

    public View categoryBar22View;

    public View rlNewmsgView;

    public View backtopView;

    public View categoryBar33View;

    @UiThread
    public CooperationFragment_ViewBinding(final CooperationFragment target, View source) {
        this.target = target;

        // Views bound only as fields take one lookup that finds the view and casts it in a single
        // call.
        target.part_donghua_all = Utils.findRequiredViewAsType(source, R.id.part_donghua_all, "field 'part_donghua_all'", LinearLayout.class);
        target.icon_cooperate_msg_ll = Utils.findRequiredViewAsType(source, R.id.icon_cooperate_msg_ll, "field 'icon_cooperate_msg_ll'", LinearLayout.class);
        target.search_first_text = Utils.findRequiredViewAsType(source, R.id.search_first_text, "field 'search_first_text'", TextView.class);
        // Views that are both fields and click targets take two steps: first a plain lookup whose
        // description names both uses, then a checked cast for the typed field.
        View searchPart = Utils.findRequiredView(source, R.id.search_part, "field 'search_part' and method 'clicks'");
        target.search_part = Utils.castView(searchPart, R.id.search_part, "field 'search_part'", LinearLayout.class);
        // Keeps the untyped reference so unbind can clear the listener even after the fragment's
        // own field has been set to null.
        searchPartView = searchPart;
        // DebouncingOnClickListener drops repeated clicks that arrive too close together, so rapid
        // taps reach clicks at most once per debounce window. Each anonymous listener captures the
        // final target parameter, so the view keeps the fragment reachable until unbind removes
        // the listener.
        searchPart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener hands the clicked view to the same handler, so all eleven click
                // sources share one entry point.
                target.clicks(v);
            }
        });
        target.icon_cooperate_search_left = Utils.findRequiredViewAsType(source, R.id.icon_cooperate_search_left, "field 'icon_cooperate_search_left'", LinearLayout.class);
        View iconSendMsg = Utils.findRequiredView(source, R.id.icon_send_msg, "field 'icon_send_msg' and method 'clicks'");
        target.icon_send_msg = Utils.castView(iconSendMsg, R.id.icon_send_msg, "field 'icon_send_msg'", ImageView.class);
        iconSendMsgView = iconSendMsg;
        iconSendMsg.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        View iconCooperateSearch = Utils.findRequiredView(source, R.id.icon_cooperate_search, "field 'icon_cooperate_search' and method 'clicks'");
        target.icon_cooperate_search = Utils.castView(iconCooperateSearch, R.id.icon_cooperate_search, "field 'icon_cooperate_search'", ImageView.class);
        iconCooperateSearchView = iconCooperateSearch;
        iconCooperateSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // The Space views are bound only so the fragment can read or change them. They get no
        // listener.
        target.space_1 = Utils.findRequiredViewAsType(source, R.id.space_1, "field 'space_1'", Space.class);
        target.space_2 = Utils.findRequiredViewAsType(source, R.id.space_2, "field 'space_2'", Space.class);
        View toCooperate = Utils.findRequiredView(source, R.id.toCooperate, "field 'toCooperate' and method 'clicks'");
        target.toCooperate = Utils.castView(toCooperate, R.id.toCooperate, "field 'toCooperate'", TextView.class);
        toCooperateView = toCooperate;
        toCooperate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        View toCompany = Utils.findRequiredView(source, R.id.toCompany, "field 'toCompany' and method 'clicks'");
        target.toCompany = Utils.castView(toCompany, R.id.toCompany, "field 'toCompany'", TextView.class);
        toCompanyView = toCompany;
        toCompany.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        View toChannel = Utils.findRequiredView(source, R.id.toChannel, "field 'toChannel' and method 'clicks'");
        target.toChannel = Utils.castView(toChannel, R.id.toChannel, "field 'toChannel'", TextView.class);
        toChannelView = toChannel;
        toChannel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // The three count labels and the three FrameLayouts bound just after them form parallel
        // sets for the cooperate, company and channel entries.
        target.red_cooperate_num = Utils.findRequiredViewAsType(source, R.id.red_cooperate_num, "field 'red_cooperate_num'", TextView.class);
        target.red_company_num = Utils.findRequiredViewAsType(source, R.id.red_company_num, "field 'red_company_num'", TextView.class);
        target.red_channel_num = Utils.findRequiredViewAsType(source, R.id.red_channel_num, "field 'red_channel_num'", TextView.class);
        target.red_cooperate_part = Utils.findRequiredViewAsType(source, R.id.red_cooperate_part, "field 'red_cooperate_part'", FrameLayout.class);
        target.red_company_part = Utils.findRequiredViewAsType(source, R.id.red_company_part, "field 'red_company_part'", FrameLayout.class);
        target.red_channel_part = Utils.findRequiredViewAsType(source, R.id.red_channel_part, "field 'red_channel_part'", FrameLayout.class);
        target.icon_catogory33 = Utils.findRequiredViewAsType(source, R.id.icon_catogory33, "field 'icon_catogory33'", ImageView.class);
        target.part33_tab = Utils.findRequiredViewAsType(source, R.id.part33_tab, "field 'part33_tab'", RelativeLayout.class);
        // The field name mViewPager33 differs from the id viewpager33. The lookup uses the id, and
        // the description string uses the field name.
        target.mViewPager33 = Utils.findRequiredViewAsType(source, R.id.viewpager33, "field 'mViewPager33'", ViewPager.class);
        // This tab layout is bound as TabLayoutSolidWidth, while mTabLayout below expects
        // TabLayoutSolidWidthV2. Swapping either class in the layout makes its lookup fail.
        target.mTabLayout33 = Utils.findRequiredViewAsType(source, R.id.tabLayout33, "field 'mTabLayout33'", TabLayoutSolidWidth.class);
        target.icon_catogory = Utils.findRequiredViewAsType(source, R.id.icon_catogory, "field 'icon_catogory'", ImageView.class);
        target.part11_tab = Utils.findRequiredViewAsType(source, R.id.part11_tab, "field 'part11_tab'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayoutSolidWidthV2.class);
        target.part22_tab = Utils.findRequiredViewAsType(source, R.id.part22_tab, "field 'part22_tab'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recycler_part22 = Utils.findRequiredViewAsType(source, R.id.recycler_part22, "field 'recycler_part22'", RecyclerView.class);
        target.top_horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.top_horizontalScrollView, "field 'top_horizontalScrollView'", HorizontalScrollView.class);
        target.top_llco = Utils.findRequiredViewAsType(source, R.id.top_llco, "field 'top_llco'", LinearLayout.class);
        target.rili_ll = Utils.findRequiredViewAsType(source, R.id.rili_ll, "field 'rili_ll'", ImageView.class);
        // The field mRecyclerView maps to the id recycler, so renaming either one requires
        // changing only its own side of this line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.part_dots = Utils.findRequiredViewAsType(source, R.id.part_dots, "field 'part_dots'", LinearLayout.class);
        target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
        target.red_num = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'red_num'", TextView.class);
        target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
        target.rl_newmsg_part = Utils.findRequiredViewAsType(source, R.id.rl_newmsg_part, "field 'rl_newmsg_part'", RelativeLayout.class);
        target.icon_catogory22 = Utils.findRequiredViewAsType(source, R.id.icon_catogory22, "field 'icon_catogory22'", ImageView.class);
        // From here on the views are click targets only. The description string mentions just the
        // method, and the reference is kept only in this binding.
        categoryBarView = Utils.findRequiredView(source, R.id.category_bar, "method 'clicks'");
        categoryBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        categoryBar22View = Utils.findRequiredView(source, R.id.category_bar22, "method 'clicks'");
        categoryBar22View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        rlNewmsgView = Utils.findRequiredView(source, R.id.rl_newmsg, "method 'clicks'");
        rlNewmsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // The backtop view is bound only for its click, so the fragment never receives a field for
        // it.
        backtopView = Utils.findRequiredView(source, R.id.backtop, "method 'clicks'");
        backtopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        categoryBar33View = Utils.findRequiredView(source, R.id.category_bar33, "method 'clicks'");
        categoryBar33View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the fragment's fields can still be cleared after the
        // binding's own reference has been dropped.
        CooperationFragment target = this.target;
        // A second call to unbind, or a call after the reference has already been cleared, fails
        // here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before any other work, so even if a later step throws, the binding
        // no longer holds the fragment.
        this.target = null;

        // Sets every view field that the constructor filled on the fragment back to null. This
        // leaves the fragment with no references to the released layout. Code that reads these
        // fields after unbind will find them null.
        target.part_donghua_all = null;
        target.icon_cooperate_msg_ll = null;
        target.search_first_text = null;
        target.search_part = null;
        target.icon_cooperate_search_left = null;
        target.icon_send_msg = null;
        target.icon_cooperate_search = null;
        target.space_1 = null;
        target.space_2 = null;
        target.toCooperate = null;
        target.toCompany = null;
        target.toChannel = null;
        target.red_cooperate_num = null;
        target.red_company_num = null;
        target.red_channel_num = null;
        target.red_cooperate_part = null;
        target.red_company_part = null;
        target.red_channel_part = null;
        target.icon_catogory33 = null;
        target.part33_tab = null;
        target.mViewPager33 = null;
        target.mTabLayout33 = null;
        target.icon_catogory = null;
        target.part11_tab = null;
        target.mViewPager = null;
        target.mTabLayout = null;
        target.part22_tab = null;
        target.smartRefreshLayout = null;
        target.recycler_part22 = null;
        target.top_horizontalScrollView = null;
        target.top_llco = null;
        target.rili_ll = null;
        target.mRecyclerView = null;
        target.banner = null;
        target.viewPager = null;
        target.part_dots = null;
        target.red_point = null;
        target.red_num = null;
        target.appbarlayout = null;
        target.rl_newmsg_part = null;
        target.icon_catogory22 = null;

        // Removing each listener drops the captured fragment reference that the view held. Nulling
        // the binding's field then releases the view. Each pair follows the same remove-then-clear
        // order for all eleven click sources.
        searchPartView.setOnClickListener(null);
        searchPartView = null;
        iconSendMsgView.setOnClickListener(null);
        iconSendMsgView = null;
        iconCooperateSearchView.setOnClickListener(null);
        iconCooperateSearchView = null;
        toCooperateView.setOnClickListener(null);
        toCooperateView = null;
        toCompanyView.setOnClickListener(null);
        toCompanyView = null;
        toChannelView.setOnClickListener(null);
        toChannelView = null;
        categoryBarView.setOnClickListener(null);
        categoryBarView = null;
        categoryBar22View.setOnClickListener(null);
        categoryBar22View = null;
        rlNewmsgView.setOnClickListener(null);
        rlNewmsgView = null;
        backtopView.setOnClickListener(null);
        backtopView = null;
        // The last listener-only view is detached here. After this line the binding holds no
        // reference to the fragment or to any of its views.
        categoryBar33View.setOnClickListener(null);
        categoryBar33View = null;
    }
}
