/*
 * Binds the program-sheet views from the activity's decor view into the eight view fields of a
 * ShowProgramActivity, and clears them again in unbind(). The bindings are fields only, with no
 * click listeners, so unbinding only nulls the references.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

public class ShowProgramActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind(), and that null is how a repeat call is
   * detected.
   */
  public ShowProgramActivity target;

  @UiThread
  public ShowProgramActivity_ViewBinding(ShowProgramActivity target) {
    // Searches the whole window, so every id below must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowProgramActivity_ViewBinding(ShowProgramActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is missing or has the wrong type, and
    // the quoted field name goes into that error.
    target.icon_delete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'icon_delete'", ImageView.class);
    target.head_author_icon = Utils.findRequiredViewAsType(source, R.id.head_author_icon, "field 'head_author_icon'", ImageView.class);
    target.author_name = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'author_name'", TextView.class);
    target.author_desc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'author_desc'", TextView.class);
    target.show_program_zhuti = Utils.findRequiredViewAsType(source, R.id.show_program_zhuti, "field 'show_program_zhuti'", TextView.class);
    target.show_program_des = Utils.findRequiredViewAsType(source, R.id.show_program_des, "field 'show_program_des'", TextView.class);
    target.share_radio_program = Utils.findRequiredViewAsType(source, R.id.share_radio_program, "field 'share_radio_program'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowProgramActivity target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the activity even while the fields are
    // being nulled.
    this.target = null;

    target.icon_delete = null;
    target.head_author_icon = null;
    target.author_name = null;
    target.author_desc = null;
    target.show_program_zhuti = null;
    target.show_program_des = null;
    target.share_radio_program = null;
    target.mRecyclerView = null;
  }
}
