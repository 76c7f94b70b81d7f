/*
 * Binds the views of the cooperate-send screen into the activity's fields and wires thirteen
 * clickable views to the activity's single clicks method, then undoes all of it in unbind. The
 * two-argument constructor does the work. It lets the base binding attach its own views, looks
 * each id up in the source tree, casts it to the field's type and stores it on the activity. For
 * clickable views it also keeps the view in a field of this binding. unbind relies on those kept
 * views to detach the listeners, so every listener set here needs a matching field and clearing
 * step.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound activity and one reference per clickable view; the activity reference also
 * serves as the cleared flag, since unbind nulls it and refuses to run when it is already null.
 */
public class CooperateSendActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CooperateSendActivity target;

    /**
     * Clickable views are kept only so unbind can remove their listeners. For the views that get a
     * listener but no activity field (back arrow, remark delete, time, brand, save, send), these
     * are the only references.
     */
    public View viewResExchange;

    public View viewLookRes;

    public View viewLookClient;

    public View viewCheckbox;

    public View viewCheckboxText;

    public View viewAddProvider;

    public View viewAddNeeder;

    public View viewIvBack;

    public View viewRemarkDelete;

    public View viewTimePart;

    public View viewBrandLl;

    public View viewCooperateSave;

    public View viewCooperateSend;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the required lookups fail.
     */
    @UiThread
    public CooperateSendActivity_ViewBinding(CooperateSendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent from source or the view has another type,
     * and the quoted description names the field or method in the message. Binding stops at the
     * first failure, leaving the fields before it already set.
     */
    @UiThread
    public CooperateSendActivity_ViewBinding(CooperateSendActivity target, View source) {
        // The base binding runs first, so the base activity's views are bound before this screen's
        // views.
        super(target, source);

        // Saved for unbind, which clears the activity's fields through this reference.
        this.target = target;

        // Reused by every clickable lookup: the untyped view is fetched once, cast for the field,
        // kept, then given the listener.
        View view;
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
        target.weixin_et = Utils.findRequiredViewAsType(source, R.id.weixin_et, "field 'weixin_et'", EditText.class);
        target.qq_et = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qq_et'", EditText.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);

        target.brand_part = Utils.findRequiredViewAsType(source, R.id.brand_part, "field 'brand_part'", RelativeLayout.class);
        target.brand_name = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brand_name'", TextView.class);
        target.industry_name = Utils.findRequiredViewAsType(source, R.id.industry_name, "field 'industry_name'", TextView.class);
        target.brand_type = Utils.findRequiredViewAsType(source, R.id.brand_type, "field 'brand_type'", TextView.class);
        target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
        target.select_time = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'select_time'", TextView.class);
        target.time_hint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'time_hint'", TextView.class);
        target.remark_part = Utils.findRequiredViewAsType(source, R.id.remark_part, "field 'remark_part'", RelativeLayout.class);
        target.tag_part = Utils.findRequiredViewAsType(source, R.id.tag_part, "field 'tag_part'", LinearLayout.class);
        target.user_text = Utils.findRequiredViewAsType(source, R.id.user_text, "field 'user_text'", TextView.class);
        target.user_text_2 = Utils.findRequiredViewAsType(source, R.id.user_text_2, "field 'user_text_2'", TextView.class);

        target.needer_part = Utils.findRequiredViewAsType(source, R.id.needer_part, "field 'needer_part'", LinearLayout.class);
        target.provider_part = Utils.findRequiredViewAsType(source, R.id.provider_part, "field 'provider_part'", LinearLayout.class);
        // findRequiredView followed by castView replaces findRequiredViewAsType because the same
        // view object is needed for the typed field, for the kept reference and for the listener.
        view = Utils.findRequiredView(source, R.id.res_exchange, "field 'res_exchange' and method 'clicks'");
        target.res_exchange = Utils.castView(view, R.id.res_exchange, "field 'res_exchange'", TextView.class);
        this.viewResExchange = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicking, and that flag is shared by all such listeners, so a quick double tap on one or
        // two bound views runs clicks only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All thirteen listeners call the same clicks method with the clicked view, so
                // clicks has to tell them apart by the view's id.
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_res, "field 'look_res' and method 'clicks'");
        target.look_res = Utils.castView(view, R.id.look_res, "field 'look_res'", TextView.class);
        this.viewLookRes = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.look_client, "field 'look_client' and method 'clicks'");
        target.look_client = Utils.castView(view, R.id.look_client, "field 'look_client'", TextView.class);
        this.viewLookClient = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        // The checkbox gets a plain click listener rather than a checked-change listener, so
        // clicks runs after the box has already toggled its own checked state.
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'clicks'");
        target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        this.viewCheckbox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.checkbox_text, "field 'checkbox_text' and method 'clicks'");
        target.checkbox_text = Utils.castView(view, R.id.checkbox_text, "field 'checkbox_text'", TextView.class);
        this.viewCheckboxText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        // Text inputs and their companion text views are bound as fields only; no text watchers or
        // listeners are attached to them here.
        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.listentext = Utils.findRequiredViewAsType(source, R.id.listentext, "field 'listentext'", TextView.class);
        target.et_input_provider = Utils.findRequiredViewAsType(source, R.id.et_input_provider, "field 'et_input_provider'", EditText.class);
        target.listentext_provider = Utils.findRequiredViewAsType(source, R.id.listentext_provider, "field 'listentext_provider'", TextView.class);

        target.et_input_needer = Utils.findRequiredViewAsType(source, R.id.et_input_needer, "field 'et_input_needer'", EditText.class);
        target.listentext_needer = Utils.findRequiredViewAsType(source, R.id.listentext_needer, "field 'listentext_needer'", TextView.class);

        view = Utils.findRequiredView(source, R.id.add_provider, "field 'add_provider' and method 'clicks'");
        target.add_provider = Utils.castView(view, R.id.add_provider, "field 'add_provider'", ImageView.class);
        this.viewAddProvider = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        // Only bound here; no adapter or layout manager is set by this binding.
        target.select_pic_recycler = Utils.findRequiredViewAsType(source, R.id.select_pic_recycler, "field 'select_pic_recycler'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.add_needer, "field 'add_needer' and method 'clicks'");
        target.add_needer = Utils.castView(view, R.id.add_needer, "field 'add_needer'", ImageView.class);
        this.viewAddNeeder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        target.select_pic_needer_recycler = Utils.findRequiredViewAsType(source, R.id.select_pic_needer_recycler, "field 'select_pic_needer_recycler'", RecyclerView.class);

        // From here on, views get a listener but no activity field, so the description names only
        // the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
        this.viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.remark_delete, "method 'clicks'");
        this.viewRemarkDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.time_part, "method 'clicks'");
        this.viewTimePart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.brand_ll, "method 'clicks'");
        this.viewBrandLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cooperate_save, "method 'clicks'");
        this.viewCooperateSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.cooperate_send, "method 'clicks'");
        this.viewCooperateSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });

    }

    /**
     * Clears every activity field the constructor set and removes every listener it attached, so
     * neither the activity nor the listeners keep the views referenced afterwards. A second call
     * throws.
     */
    @Override
    public void unbind() {
        // Read into a local because the field is nulled before the activity's fields are cleared.
        CooperateSendActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling this first is what makes the null check above reject a later call.
            this.target = null;
            target.phone_et = null;
            target.weixin_et = null;
            target.qq_et = null;
            target.email_et = null;
            target.remark = null;
            target.brand_part = null;
            target.brand_name = null;
            target.industry_name = null;
            target.brand_type = null;
            target.location_name = null;
            target.select_time = null;
            target.time_hint = null;
            target.remark_part = null;
            target.tag_part = null;
            target.user_text = null;
            target.user_text_2 = null;
            target.needer_part = null;
            target.provider_part = null;
            target.res_exchange = null;
            target.look_res = null;
            target.look_client = null;
            target.checkbox = null;
            target.checkbox_text = null;
            target.et_input = null;
            target.listentext = null;
            target.et_input_provider = null;
            target.listentext_provider = null;
            target.et_input_needer = null;
            target.listentext_needer = null;
            target.add_provider = null;
            target.select_pic_recycler = null;
            target.add_needer = null;
            target.select_pic_needer_recycler = null;


            // Listeners are removed through the kept views because each anonymous listener
            // captures the activity; the reference is then dropped.
            this.viewResExchange.setOnClickListener(null);
            this.viewResExchange = null;

            this.viewLookRes.setOnClickListener(null);
            this.viewLookRes = null;

            this.viewLookClient.setOnClickListener(null);
            this.viewLookClient = null;

            this.viewCheckbox.setOnClickListener(null);
            this.viewCheckbox = null;

            this.viewCheckboxText.setOnClickListener(null);
            this.viewCheckboxText = null;

            this.viewAddProvider.setOnClickListener(null);
            this.viewAddProvider = null;

            this.viewAddNeeder.setOnClickListener(null);
            this.viewAddNeeder = null;

            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;

            this.viewRemarkDelete.setOnClickListener(null);
            this.viewRemarkDelete = null;

            this.viewTimePart.setOnClickListener(null);
            this.viewTimePart = null;

            this.viewBrandLl.setOnClickListener(null);
            this.viewBrandLl = null;

            this.viewCooperateSave.setOnClickListener(null);
            this.viewCooperateSave = null;

            this.viewCooperateSend.setOnClickListener(null);
            this.viewCooperateSend = null;
            // The base binding is cleared last, mirroring the constructor, where it was bound
            // first.
            super.unbind();
        }
    }
}
