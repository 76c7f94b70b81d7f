/*
 * Connects PicPreviewActivityV2's views to its fields and sends clicks on the back icon, the
 * download icon and pic_look to one clicks method. That method must tell these views apart by the
 * View it receives. Lookups search the given root, or the window's decor view when the
 * one-argument constructor is used. A missing id or a view of the wrong type throws when binding
 * runs. unbind nulls the target's fields, removes the three listeners and then lets the base class
 * clear its part. It may be called only once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PicPreviewActivityV2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  public PicPreviewActivityV2 target;

  public View viewPreviewBack;

  public View viewPreviewDownload;

  public View viewPicLook;

  @UiThread
  public PicPreviewActivityV2_ViewBinding(PicPreviewActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreviewActivityV2_ViewBinding(final PicPreviewActivityV2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_preview_back, "field 'icon_preview_back' and method 'clicks'");
    // castView checks the found view against ImageView, so a type mismatch in the layout fails
    // here and not at first use.
    target.icon_preview_back = Utils.castView(view, R.id.icon_preview_back, "field 'icon_preview_back'", ImageView.class);
    viewPreviewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    // Views that have no click handler use the single find-and-cast lookup.
    target.loading_progress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loading_progress'", ProgressBar.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.number_textview, "field 'mNumberTextView'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.icon_preview_download, "field 'icon_preview_download' and method 'clicks'");
    target.icon_preview_download = Utils.castView(view, R.id.icon_preview_download, "field 'icon_preview_download'", ImageView.class);
    viewPreviewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
    target.head_part = Utils.findRequiredViewAsType(source, R.id.head_part, "field 'head_part'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pic_look, "field 'pic_look' and method 'clicks'");
    target.pic_look = Utils.castView(view, R.id.pic_look, "field 'pic_look'", TextView.class);
    viewPicLook = view;
    // All three handlers forward to the same clicks method, so a fast repeated tap on any of them
    // is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    PicPreviewActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon_preview_back = null;
    target.loading_progress = null;
    target.mNumberTextView = null;
    target.recycler = null;
    target.icon_preview_download = null;
    target.head_part = null;
    target.pic_look = null;

    // Listeners are removed through the saved view references because the target fields were
    // nulled just above.
    viewPreviewBack.setOnClickListener(null);
    viewPreviewBack = null;
    viewPreviewDownload.setOnClickListener(null);
    viewPreviewDownload = null;
    viewPicLook.setOnClickListener(null);
    viewPicLook = null;

    // The parent class releases its own bindings last.
    super.unbind();
  }
}
