/*
 * Wires the picture preview activity's views and click handlers to the activity. The constructor
 * looks up each required view in the source view, stores it in a field on the target and routes
 * clicks on back, download and pic_look to the target's clicks method through debouncing
 * listeners. The constructor must run before unbind, and unbind undoes all of this.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class PicPreviewActivityWithNoLookOrigin_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private PicPreviewActivityWithNoLookOrigin target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View backView;

  private View downloadView;

  private View picLookView;

  @UiThread
  public PicPreviewActivityWithNoLookOrigin_ViewBinding(
      PicPreviewActivityWithNoLookOrigin target) {
    // Uses the window's decor view as the root, so every id lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreviewActivityWithNoLookOrigin_ViewBinding(
      final PicPreviewActivityWithNoLookOrigin target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted text is the description used in the error when no view with this id exists in the
    // source.
    view = Utils.findRequiredView(source, R.id.icon_preview_back, "field 'icon_preview_back' and method 'clicks'");
    target.icon_preview_back = Utils.castView(view, R.id.icon_preview_back, "field 'icon_preview_back'", ImageView.class);
    backView = view;
    // Rapid repeat clicks are dropped before target.clicks is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.number_textview, "field 'mNumberTextView'", TextView.class);
    target.imageBrowseViewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowseViewPager, "field 'imageBrowseViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.icon_preview_download, "field 'icon_preview_download' and method 'clicks'");
    target.icon_preview_download = Utils.castView(view, R.id.icon_preview_download, "field 'icon_preview_download'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.head_part = Utils.findRequiredViewAsType(source, R.id.head_part, "field 'head_part'", RelativeLayout.class);
    // pic_look has no field on the target; picLookView is its only reference, kept for unbind.
    view = Utils.findRequiredView(source, R.id.pic_look, "method 'clicks'");
    picLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PicPreviewActivityWithNoLookOrigin target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_preview_back = null;
    target.loading_progress = null;
    target.mNumberTextView = null;
    target.imageBrowseViewPager = null;
    target.icon_preview_download = null;
    target.head_part = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    picLookView.setOnClickListener(null);
    picLookView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
