/*
 * Connects a MyFragment to the views of its inflated layout. The constructor finds each view by
 * resource id under a root view, casts it to the declared widget type and stores it in a field of
 * the fragment. It also attaches click listeners that all forward to the fragment's single clicks
 * method. The binder keeps the fragment and each listener-bearing view in its own fields so that
 * unbind can later null every fragment field and detach every listener. Construction runs on the
 * UI thread against an existing layout, and unbind may succeed only once per instance.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder so the owner can hold this object and release the bindings
 * when its views go away.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    public MyFragment target;

    /**
     * Each View field below holds a view that received a click listener and exists so unbind can
     * clear that listener. The constructor sets all twelve, and unbind clears them.
     */
    public View toPositonAuthenView;

    public View toExchangeView;

    public View part2222View;

    public View toVipView;

    public View headIconView;

    public View badgeView;

    public View newMsgView;

    public View userModifyView;

    public View userModifyPartView;

    public View part3333View;

    public View vipTimeView;

    public View userInfoView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, so the same reference can be cast into the fragment
        // field, kept in a binder field and given a listener.
        View view;
        // Found as a plain View first because this view needs both a typed fragment field and a
        // click listener.
        view = Utils.findRequiredView(source, R.id.toPositonAuthen, "field 'toPositonAuthen' and method 'clicks'");
        target.toPositonAuthen = Utils.castView(view, R.id.toPositonAuthen, "field 'toPositonAuthen'", LinearLayout.class);
        // Kept here because unbind nulls the fragment's toPositonAuthen before it clears
        // listeners, so this field is the only reference left to reach the view at that point.
        toPositonAuthenView = view;
        // The debouncing listener ignores a repeated click that arrives in quick succession, so a
        // double tap does not call clicks twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All listeners pass the clicked view to one handler. That handler must tell the
                // views apart itself, for example by the view's id.
                target.clicks(clickedView);
            }
        });
        // Views with no listener are found and cast in one step and need no binder field.
        target.toTextModify = Utils.findRequiredViewAsType(source, R.id.toTextModify, "field 'toTextModify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toExchange, "field 'toExchange' and method 'clicks'");
        target.toExchange = Utils.castView(view, R.id.toExchange, "field 'toExchange'", TextView.class);
        toExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", TextView.class);
        target.red_point = Utils.findRequiredViewAsType(source, R.id.red_point, "field 'red_point'", FrameLayout.class);
        target.red_num = Utils.findRequiredViewAsType(source, R.id.red_num, "field 'red_num'", TextView.class);
        target.read_time = Utils.findRequiredViewAsType(source, R.id.read_time, "field 'read_time'", TextView.class);
        target.acticle_count = Utils.findRequiredViewAsType(source, R.id.acticle_count, "field 'acticle_count'", TextView.class);
        target.medal_count = Utils.findRequiredViewAsType(source, R.id.medal_count, "field 'medal_count'", TextView.class);
        target.feather_count = Utils.findRequiredViewAsType(source, R.id.feather_count, "field 'feather_count'", TextView.class);
        target.name_vertify = Utils.findRequiredViewAsType(source, R.id.name_vertify, "field 'name_vertify'", TextView.class);
        target.name_author_tag = Utils.findRequiredViewAsType(source, R.id.name_author_tag, "field 'name_author_tag'", TextView.class);
        target.name_vertify_no = Utils.findRequiredViewAsType(source, R.id.name_vertify_no, "field 'name_vertify_no'", TextView.class);
        target.part_ll_acticle = Utils.findRequiredViewAsType(source, R.id.part_ll_acticle, "field 'part_ll_acticle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.toVip, "field 'toVip' and method 'clicks'");
        target.toVip = Utils.castView(view, R.id.toVip, "field 'toVip'", ImageView.class);
        toVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        target.vip_text = Utils.findRequiredViewAsType(source, R.id.vip_text, "field 'vip_text'", TextView.class);
        // The layout id recycler is stored in a field with a different name, mRecyclerView.
        // Renaming either the id or the field requires updating this line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.recycler_coo = Utils.findRequiredViewAsType(source, R.id.recycler_coo, "field 'recycler_coo'", RecyclerView.class);
        // The cast to the CircleImageView class fails if the layout declares another widget class
        // under head_icon.
        view = Utils.findRequiredView(source, R.id.head_icon, "field 'head_icon' and method 'clicks'");
        target.head_icon = Utils.castView(view, R.id.head_icon, "field 'head_icon'", CircleImageView.class);
        headIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
        target.vip_right = Utils.findRequiredViewAsType(source, R.id.vip_right, "field 'vip_right'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_badge, "field 'll_badge' and method 'clicks'");
        target.ll_badge = Utils.castView(view, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
        badgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        target.recycler1111 = Utils.findRequiredViewAsType(source, R.id.recycler1111, "field 'recycler1111'", RecyclerView.class);
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        target.id_name = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'id_name'", TextView.class);
        target.recycler_blance = Utils.findRequiredViewAsType(source, R.id.recycler_blance, "field 'recycler_blance'", RecyclerView.class);
        target.toVip_part = Utils.findRequiredViewAsType(source, R.id.toVip_part, "field 'toVip_part'", RelativeLayout.class);
        target.all_part1111 = Utils.findRequiredViewAsType(source, R.id.all_part1111, "field 'all_part1111'", LinearLayout.class);
        target.toQue = Utils.findRequiredViewAsType(source, R.id.toQue, "field 'toQue'", RelativeLayout.class);
        target.about_ll = Utils.findRequiredViewAsType(source, R.id.about_ll, "field 'about_ll'", LinearLayout.class);
        target.link_ll = Utils.findRequiredViewAsType(source, R.id.link_ll, "field 'link_ll'", LinearLayout.class);
        target.setting_ll = Utils.findRequiredViewAsType(source, R.id.setting_ll, "field 'setting_ll'", LinearLayout.class);
        target.advice_ll = Utils.findRequiredViewAsType(source, R.id.advice_ll, "field 'advice_ll'", LinearLayout.class);
        target.part1111_1 = Utils.findRequiredViewAsType(source, R.id.part1111_1, "field 'part1111_1'", LinearLayout.class);
        // From here on the views only get a listener. The fragment has no field for them, so the
        // binder field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.toUserModify, "method 'clicks'");
        userModifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.toUserModify_part, "method 'clicks'");
        userModifyPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.part3333_3, "method 'clicks'");
        part3333View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_vip_time, "method 'clicks'");
        vipTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_newmsg, "method 'clicks'");
        newMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.part2222_2, "method 'clicks'");
        part2222View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.toUserInfo, "method 'clicks'");
        userInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clicks(clickedView);
            }
        });
    }

    /**
     * CallSuper requires an overriding unbind to still call this one; otherwise the fragment would
     * keep its view references and listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call finds target already null and throws here. This happens before any binder
        // field, already nulled by the first call, is dereferenced below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the local copy serves the rest of the method.
        this.target = null;

        // Nulling the fragment's view fields lets the old view hierarchy be collected while the
        // fragment lives on. Any later use of these fields then fails on null instead of touching
        // a stale view.
        target.toPositonAuthen = null;
        target.toTextModify = null;
        target.toExchange = null;
        target.name = null;
        target.no_login = null;
        target.red_point = null;
        target.red_num = null;
        target.read_time = null;
        target.acticle_count = null;
        target.medal_count = null;
        target.feather_count = null;
        target.name_vertify = null;
        target.name_author_tag = null;
        target.name_vertify_no = null;
        target.part_ll_acticle = null;
        target.toVip = null;
        target.vip_text = null;
        target.mRecyclerView = null;
        target.recycler_coo = null;
        target.head_icon = null;
        target.vip_time = null;
        target.vip_right = null;
        target.ll_badge = null;
        target.recycler1111 = null;
        target.ll_product = null;
        target.id_name = null;
        target.recycler_blance = null;
        target.toVip_part = null;
        target.all_part1111 = null;
        target.toQue = null;
        target.about_ll = null;
        target.link_ll = null;
        target.setting_ll = null;
        target.advice_ll = null;
        target.part1111_1 = null;

        // Removing each listener drops the anonymous listener's reference to the fragment, so the
        // detached views no longer keep it reachable. Each binder field is then nulled as well.
        toPositonAuthenView.setOnClickListener(null);
        toPositonAuthenView = null;
        toExchangeView.setOnClickListener(null);
        toExchangeView = null;
        toVipView.setOnClickListener(null);
        toVipView = null;
        headIconView.setOnClickListener(null);
        headIconView = null;
        badgeView.setOnClickListener(null);
        badgeView = null;
        userModifyView.setOnClickListener(null);
        userModifyView = null;
        userModifyPartView.setOnClickListener(null);
        userModifyPartView = null;
        part3333View.setOnClickListener(null);
        part3333View = null;
        vipTimeView.setOnClickListener(null);
        vipTimeView = null;
        newMsgView.setOnClickListener(null);
        newMsgView = null;
        part2222View.setOnClickListener(null);
        part2222View = null;
        userInfoView.setOnClickListener(null);
        userInfoView = null;
    }
}
