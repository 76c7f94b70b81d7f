/*
 * Connects a ContactDialog to the views of its layout and sends taps on four copy icons to the
 * dialog's clicks method. The constructor stores thirteen views in the dialog's fields and keeps
 * its own references to the four clickable icons. unbind clears the dialog fields, then removes
 * each icon's listener and drops the icon; it may run only once per binding.
 */
package com.beltadex.niaogebiji.common.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ContactDialog_ViewBinding implements Unbinder {

    public ContactDialog target;
    /**
     * These four are kept only so unbind can detach their listeners, since the dialog has no
     * fields for them.
     */
    public View phoneCopyView;
    public View wechatCopyView;
    public View qqCopyView;
    public View emailCopyView;

    @UiThread
    public ContactDialog_ViewBinding(ContactDialog target) {
        // The dialog's window decor view is the search root, so the window must already hold the
        // dialog's content when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactDialog_ViewBinding(ContactDialog target, View source) {
        this.target = target;

        // A missing id or a view of another class throws, with the quoted field name, and binding
        // stops at that line.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tvWechatNum'", TextView.class);
        target.tvQqNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tvQqNum'", TextView.class);
        target.tvEmailNum = Utils.findRequiredViewAsType(source, R.id.tv_email_num, "field 'tvEmailNum'", TextView.class);
        target.part_weixin = Utils.findRequiredViewAsType(source, R.id.part_weixin, "field 'part_weixin'", RelativeLayout.class);
        target.part_email = Utils.findRequiredViewAsType(source, R.id.part_email, "field 'part_email'", RelativeLayout.class);
        target.part_phone = Utils.findRequiredViewAsType(source, R.id.part_phone, "field 'part_phone'", RelativeLayout.class);
        target.part_qq = Utils.findRequiredViewAsType(source, R.id.part_qq, "field 'part_qq'", RelativeLayout.class);
        target.title_my = Utils.findRequiredViewAsType(source, R.id.title_my, "field 'title_my'", TextView.class);

        // One local is reused for all four icons, so each is saved to its own field right after
        // lookup, before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_phone_copy, "method 'clicks'");
        phoneCopyView = view;
        // The debouncing listener drops a click that arrives before an earlier debounced click is
        // re-enabled, so a fast double tap calls clicks once. The tapped view is passed on, so
        // clicks can tell which of the four icons was pressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_copy, "method 'clicks'");
        wechatCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_copy, "method 'clicks'");
        qqCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_email_copy, "method 'clicks'");
        emailCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicks(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactDialog target = this.target;
        // A second call throws here, before any field or listener is changed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvCompany = null;
        target.tvPhoneNum = null;
        target.tvWechatNum = null;
        target.tvQqNum = null;
        target.tvEmailNum = null;
        target.part_weixin = null;
        target.part_email = null;
        target.part_phone = null;
        target.part_qq = null;
        target.title_my = null;

        // None of these four fields can be null here, because the constructor either sets all four
        // or throws. Clearing each listener releases the anonymous listener, which holds the
        // dialog.
        phoneCopyView.setOnClickListener(null);
        phoneCopyView = null;
        wechatCopyView.setOnClickListener(null);
        wechatCopyView = null;
        qqCopyView.setOnClickListener(null);
        qqCopyView = null;
        emailCopyView.setOnClickListener(null);
        emailCopyView = null;
    }
}
