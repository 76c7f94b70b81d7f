/*
 * Finds the splash screen's views in a view tree and assigns them to fields of a SplashActivity,
 * then nulls those fields on unbind. The superclass constructor binds first, and unbind clears
 * this class's fields before calling the superclass. A binding can be cleared only once; a second
 * unbind throws.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind reach the exception
        // above.
        this.target = null;

        target.toskip = null;
        target.animationIV = null;
        target.text_skip = null;
        target.videoView = null;
        target.video_part = null;
        target.ad_image = null;
        target.ad_part = null;
        target.normal_part = null;

        super.unbind();
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toskip = Utils.findRequiredViewAsType(source, R.id.toskip, "field 'toskip'", TextView.class);
        // The field animationIV is bound to the layout id image. Each lookup fails, naming the
        // quoted field, if the view is missing or is not of the given class.
        target.animationIV = Utils.findRequiredViewAsType(source, R.id.image, "field 'animationIV'", ImageView.class);
        target.text_skip = Utils.findRequiredViewAsType(source, R.id.text_skip, "field 'text_skip'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
        target.video_part = Utils.findRequiredViewAsType(source, R.id.video_part, "field 'video_part'", RelativeLayout.class);
        target.ad_image = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'ad_image'", ImageView.class);
        target.ad_part = Utils.findRequiredViewAsType(source, R.id.ad_part, "field 'ad_part'", RelativeLayout.class);
        target.normal_part = Utils.findRequiredViewAsType(source, R.id.normal_part, "field 'normal_part'", RelativeLayout.class);
    }
}
