/*
 * Looks up the fragment's views in an inflated layout root and stores them in the fragment's
 * fields, then routes taps on two further views to the fragment's clicks method. The constructor
 * does all binding at once; unbind reverses it by nulling those fields and detaching both
 * listeners. Unbind may run only once per binding, since it clears the stored target and throws on
 * a second call.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SchoolFragment_ViewBinding implements Unbinder {
  public SchoolFragment target;

  /**
   * Kept here rather than on the fragment so unbind can detach its listener later.
   */
  public View toMoreTestView;

  public View searchPartView;

  @UiThread
  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error quoting the given field description if the id is
    // missing from source or has another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recycler00 = Utils.findRequiredViewAsType(source, R.id.recycler00, "field 'recycler00'", RecyclerView.class);
    target.recycler11 = Utils.findRequiredViewAsType(source, R.id.recycler11, "field 'recycler11'", RecyclerView.class);
    target.recycler22 = Utils.findRequiredViewAsType(source, R.id.recycler22, "field 'recycler22'", RecyclerView.class);
    target.part3333 = Utils.findRequiredViewAsType(source, R.id.part3333, "field 'part3333'", LinearLayout.class);
    target.search_first = Utils.findRequiredViewAsType(source, R.id.search_first, "field 'search_first'", TextView.class);
    target.test_title = Utils.findRequiredViewAsType(source, R.id.test_title, "field 'test_title'", TextView.class);
    target.school_title = Utils.findRequiredViewAsType(source, R.id.school_title, "field 'school_title'", TextView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // The same local is reused for both clickable views; the description names the handler method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tomoretest, "method 'clicks'");
    toMoreTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same clicks method, so it must tell them apart by the passed view.
        target.clicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_part, "method 'clicks'");
    searchPartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling fields
    // twice.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recycler00 = null;
    target.recycler11 = null;
    target.recycler22 = null;
    target.part3333 = null;
    target.search_first = null;
    target.test_title = null;
    target.school_title = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    toMoreTestView.setOnClickListener(null);
    toMoreTestView = null;
    searchPartView.setOnClickListener(null);
    searchPartView = null;
  }
}
