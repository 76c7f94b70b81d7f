/*
 * Connects a TestResultActivity to its layout by finding six views by id and storing them in the
 * activity's fields. Four views, the back and right icons plus the take and share controls, get
 * click listeners that all forward to the activity's clicks method. This binding also keeps those
 * four views so that unbind can detach their listeners after clearing the fields. The parent
 * binding runs before this setup and after this teardown.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity_ViewBinding;

public class TestResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TestResultActivity target;

    /**
     * Kept so unbind can remove this view's listener; the activity's iv_back field is cleared
     * separately.
     */
    public View ivBackView;
    public View ivRightView;

    @UiThread
    public TestResultActivity_ViewBinding(TestResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Looked up once as a plain View so the same object serves both the typed field and the
        // listener; castView throws if it is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clicks'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores clicks that come in quick succession, so rapid taps
        // reach clicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'clicks'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        target.icon_tag = Utils.findRequiredViewAsType(source, R.id.icon_tag, "field 'icon_tag'", ImageView.class);
        target. test_grade = Utils.findRequiredViewAsType(source, R.id.test_grade, "field 'test_grade'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // toTake and toShare have no fields in the activity, so their views are kept only here,
        // for unbind.
        view = Utils.findRequiredView(source, R.id.toTake, "method 'clicks'");
        toTakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toShare, "method 'clicks'");
        toShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
    }

    public View toTakeView;
    public View toShareView;

    @Override
    public void unbind() {
        TestResultActivity target = this.target;
        // Because target is nulled just below, a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.iv_back = null;
        target.iv_right = null;
        target.icon_tag = null;
        target.test_grade = null;
        target.content = null;

        // Each listener holds the activity, so leaving one attached would keep the activity
        // reachable through its view.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

        toTakeView.setOnClickListener(null);
        toTakeView = null;
        toShareView.setOnClickListener(null);
        toShareView = null;
        super.unbind();
    }
}
