/*
 * Fills the view fields of a CooperationNoteActivity with views looked up by id in a layout, sends
 * taps on five views to the activity's clicks method, and undoes all of this in unbind. The
 * constructor lets the base binding run first, then resolves each view. The five tapped views are
 * kept in this object's fields so unbind can remove their listeners. Call unbind at most once.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CooperationNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CooperationNoteActivity target;

  public View spaceView;

  public View ivBack;

  public View iconCooperateClose;

  public View iconTool;

  public View iconCooperateToolDelete;

  @UiThread
  public CooperationNoteActivity_ViewBinding(CooperationNoteActivity activity) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CooperationNoteActivity_ViewBinding(final CooperationNoteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is not found under source, naming the field in the
    // message.
    target.mMyWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mMyWebView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    View view;
    // space_view is both a field and a click target, so it is fetched once untyped, cast for the
    // field and kept in spaceView for the listener.
    view = Utils.findRequiredView(source, R.id.space_view, "field 'space_view' and method 'clicks'");
    target.space_view = Utils.castView(view, R.id.space_view, "field 'space_view'", TextView.class);
    spaceView = view;
    // The debouncing listener ignores a tap that arrives while an earlier click is still pending,
    // so a quick double tap reaches clicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    target.rl_tools = Utils.findRequiredViewAsType(source, R.id.rl_tools, "field 'rl_tools'", RecyclerView.class);
    target.loading_dialog = Utils.findRequiredViewAsType(source, R.id.loading_dialog, "field 'loading_dialog'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
    // iv_back has no field on the activity; only its listener is attached, and ivBack keeps the
    // view so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clicks'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_cooperate_close, "method 'clicks'");
    iconCooperateClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_tool, "method 'clicks'");
    iconTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_cooperate_tool_delete, "method 'clicks'");
    iconCooperateToolDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CooperationNoteActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields makes a second unbind hit the exception above rather than
    // run again.
    this.target = null;

    target.mMyWebView = null;
    target.tv_title = null;
    target.ll_tool = null;
    target.rl_title = null;
    target.rl_all = null;
    target.space_view = null;
    target.rl_tools = null;
    target.loading_dialog = null;
    target.lottieAnimationView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    spaceView.setOnClickListener(null);
    spaceView = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    iconCooperateClose.setOnClickListener(null);
    iconCooperateClose = null;
    iconTool.setOnClickListener(null);
    iconTool = null;
    iconCooperateToolDelete.setOnClickListener(null);
    iconCooperateToolDelete = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
