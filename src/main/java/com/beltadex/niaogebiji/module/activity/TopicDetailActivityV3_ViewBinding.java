/*
 * Binds views from the topic detail screen's layout into fields of TopicDetailActivityV3, wires
 * click handling, and later undoes both. The constructor looks up each view by id under a root
 * view, casts it to the field's type and stores it on the target. Five of those views get a
 * debouncing click listener that forwards to target.clicks, and each of these views is also kept
 * in a field here so unbind can detach its listener. unbind is meant to run once after
 * construction: it nulls the target's fields, removes the listeners and then lets the base binding
 * clean up, and a second call throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.beltadex.niaogebiji.module.widget.MyNestedScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TopicDetailActivityV3_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value marks the binding as already cleared.
     */
    public TopicDetailActivityV3 target;
    /**
     * Raw references to the clickable views, kept apart from the target's typed fields so unbind
     * can still reach them to remove listeners after those fields are nulled.
     */
    public View viewIvRight1;
    public View viewIvBack;
    public View viewPartSmallFocus;
    public View viewPartSmallAlreadyFocus;
    public View viewCreateBlog;

    /**
     * Uses the window's decor view as the lookup root, so every id is searched across the whole
     * window; the activity's content view must already be set or the required lookups fail.
     */
    @UiThread
    public TopicDetailActivityV3_ViewBinding(TopicDetailActivityV3 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailActivityV3_ViewBinding(final TopicDetailActivityV3 target, View source) {
        // The base binding runs first, binding whatever views the shared base activity declares
        // before this class binds its own.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType call throws if the id is absent from the layout or the view
        // is not of the given class; the quoted text names the field in that error message.
        target.text_shaixuan = Utils.findRequiredViewAsType(source, R.id.text_shaixuan, "field 'text_shaixuan'", TextView.class);
        target.sendcond_select = Utils.findRequiredViewAsType(source, R.id.sendcond_select, "field 'sendcond_select'", LinearLayout.class);
        target.one_select_part = Utils.findRequiredViewAsType(source, R.id.one_select_part, "field 'one_select_part'", LinearLayout.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
        // Views that also receive a click handler are fetched untyped first, so the same instance
        // can be cast for the field and kept raw for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_right_1, "field 'iv_right_1' and method 'clicks'");
        target.iv_right_1 = Utils.castView(view, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
        viewIvRight1 = view;
        // Every click handler here forwards to the one clicks method, which must tell the views
        // apart by the View it receives; the debouncing base class collapses rapid repeat taps
        // into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.bg_img_mengceng = Utils.findRequiredView(source, R.id.bg_img_mengceng, "field 'bg_img_mengceng'");
        target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
        target.one_img = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'one_img'", ImageView.class);
        target.send_choose = Utils.findRequiredViewAsType(source, R.id.send_choose, "field 'send_choose'", TextView.class);
        target.topic_titile = Utils.findRequiredViewAsType(source, R.id.topic_titile, "field 'topic_titile'", TextView.class);
        target.topic_desc = Utils.findRequiredViewAsType(source, R.id.topic_desc, "field 'topic_desc'", TextView.class);
        target.focus_num = Utils.findRequiredViewAsType(source, R.id.focus_num, "field 'focus_num'", TextView.class);
        target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", TextView.class);
        target.alreadFocus = Utils.findRequiredViewAsType(source, R.id.alreadFocus, "field 'alreadFocus'", TextView.class);
        // The field name differs from the layout id, which is recycler; a rename must change the
        // id argument, not just the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.part_small_head = Utils.findRequiredViewAsType(source, R.id.part_small_head, "field 'part_small_head'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.part_small_focus, "field 'part_small_focus' and method 'clicks'");
        target.part_small_focus = Utils.castView(view, R.id.part_small_focus, "field 'part_small_focus'", TextView.class);
        viewPartSmallFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.part_small_already_focus, "field 'part_small_already_focus' and method 'clicks'");
        target.part_small_already_focus = Utils.castView(view, R.id.part_small_already_focus, "field 'part_small_already_focus'", TextView.class);
        viewPartSmallAlreadyFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsingLayout, "field 'collapsingLayout'", RelativeLayout.class);
        target.top_1 = Utils.findRequiredViewAsType(source, R.id.top_1, "field 'top_1'", RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.create_blog, "field 'create_blog' and method 'clicks'");
        target.create_blog = Utils.castView(view, R.id.create_blog, "field 'create_blog'", ImageView.class);
        viewCreateBlog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        // The lookup requires the project's own MyNestedScrollView class under this id, not a
        // stock scroll view.
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", MyNestedScrollView.class);
        // Two loading containers, each paired with a Lottie animation view, are bound separately.
        target.loading_dialog_2 = Utils.findRequiredViewAsType(source, R.id.loading_dialog_2, "field 'loading_dialog_2'", LinearLayout.class);
        target.lottieAnimationView_2 = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView_2, "field 'lottieAnimationView_2'", LottieAnimationView.class);
        target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared before the rest of the teardown runs.
        TopicDetailActivityV3 target = this.target;
        // Guards against a second unbind, which would otherwise try to clear fields on a released
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first means any later call to unbind hits the guard above, even if the
        // teardown below stops partway.
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree once bindings
        // are released.
        target.text_shaixuan = null;
        target.sendcond_select = null;
        target.one_select_part = null;
        target.coordinatorLayout = null;
        target.appBar = null;
        target.rl_title = null;
        target.iv_right_1 = null;
        target.iv_back = null;
        target.bg_img_mengceng = null;
        target.bg_img = null;
        target.one_img = null;
        target.send_choose = null;
        target.topic_titile = null;
        target.topic_desc = null;
        target.focus_num = null;
        target.focus = null;
        target.alreadFocus = null;
        target.mRecyclerView = null;
        target.part_small_head = null;
        target.tv_title = null;
        target.part_small_focus = null;
        target.part_small_already_focus = null;
        target.collapsingLayout = null;
        target.top_1 = null;
        target.ll_empty = null;
        target.smartRefreshLayout = null;
        target.create_blog = null;
        target.nsv = null;
        target.loading_dialog_2 = null;
        target.lottieAnimationView_2 = null;
        target.loading_dialog = null;
        target.lottieAnimationView = null;

        // The anonymous listeners capture the target, so each is detached before its view
        // reference is dropped; the raw view fields are used because the target's typed fields
        // were nulled above.
        viewIvRight1.setOnClickListener(null);
        viewIvRight1 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewPartSmallFocus.setOnClickListener(null);
        viewPartSmallFocus = null;
        viewPartSmallAlreadyFocus.setOnClickListener(null);
        viewPartSmallAlreadyFocus = null;
        viewCreateBlog.setOnClickListener(null);
        viewCreateBlog = null;

        // The base class clears its own bindings last, after this class's fields and listeners are
        // already released.
        super.unbind();
    }
}
