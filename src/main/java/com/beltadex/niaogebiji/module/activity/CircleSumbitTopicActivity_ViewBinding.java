/*
 * Binds three views of CircleSumbitTopicActivity by resource id after the base binding runs, and
 * clears them again on unbind; both constructors are marked for the UI thread.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;


public class CircleSumbitTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CircleSumbitTopicActivity target10;

    @UiThread
    public CircleSumbitTopicActivity_ViewBinding(CircleSumbitTopicActivity target) {
        // With no source view given, the ids are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleSumbitTopicActivity_ViewBinding(CircleSumbitTopicActivity target, View source) {
        super(target, source);

        // Kept so unbind can reach the activity and tell a repeated unbind from the first.
        this.target10 = target;

        // Butter Knife fails here if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        CircleSumbitTopicActivity target = this.target10;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target10 = null;

        target.mTagFlowLayout = null;
        target.send = null;
        target.cancel = null;

        // This class's fields are cleared first, then the base class releases its own bindings.
        super.unbind();
    }
}
