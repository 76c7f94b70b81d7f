/*
 * Connects a BaseActivity to the views of its layout: a constructor looks up each view by id and
 * stores it in a field of the activity, and unbind later clears those fields. Two groups are
 * bound, a sending-progress panel and an audio-player panel, and every view is required.
 * Construction comes first, and unbind may run only once per binding.
 */
package com.beltadex.niaogebiji.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beltadex.niaogebiji.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbinding; null means the bindings were already
     * cleared.
     */
    public BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Searching from the window's decor view lets any view in the activity's window be found,
        // so the window must already have its content set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted description, if the id is missing or the view is not
        // of the given class, so a layout lacking any of these views stops binding here instead of
        // leaving a null field.
        target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
        target.ll_circle_send = Utils.findRequiredViewAsType(source, R.id.ll_circle_send, "field 'll_circle_send'", LinearLayout.class);
        target.rl_sending = Utils.findRequiredViewAsType(source, R.id.rl_sending, "field 'rl_sending'", RelativeLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source,R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.rl_send_ok = Utils.findRequiredViewAsType(source, R.id.rl_send_ok, "field 'rl_send_ok'", RelativeLayout.class);
        target.rl_send_fail = Utils.findRequiredViewAsType(source, R.id.rl_send_fail, "field 'rl_send_fail'", RelativeLayout.class);
        target.send_num = Utils.findRequiredViewAsType(source, R.id.send_num, "field 'send_num'", TextView.class);
        target.icon_send_cancel = Utils.findRequiredViewAsType(source, R.id.icon_send_cancel, "field 'icon_send_cancel'", ImageView.class);
        target.toReSend = Utils.findRequiredViewAsType(source, R.id.toReSend, "field 'toReSend'", TextView.class);

        target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.audio_title = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audio_title'", TextView.class);
        target.part_audio = Utils.findRequiredViewAsType(source, R.id.part_audio, "field 'part_audio'", RelativeLayout.class);
        target.toDetail = Utils.findRequiredViewAsType(source, R.id.toDetail, "field 'toDetail'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // The target is read and cleared before the fields, so a second call throws without
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any view field added to the constructor needs a matching null here, or the activity
        // keeps a reference to that view.
        target.text11 = null;
        target.ll_circle_send = null;
        target.rl_sending = null;
        target.progressBar = null;
        target.rl_send_ok = null;
        target.rl_send_fail = null;
        target.send_num = null;
        target.icon_send_cancel = null;
        target.toReSend = null;

        target.pause = null;
        target.play = null;
        target.close = null;
        target.time = null;
        target.seekbar = null;
        target.audio_title = null;
        target.part_audio = null;
        target.toDetail = null;
    }
}
