/*
 * Sends clicks from the radio-show screen's views to RadioShowActivity.clicks(View), through
 * Butter Knife's DebouncingOnClickListener, which drops a tap that arrives before the previous
 * click has been handled. The base class holds the target activity. Each final subclass only
 * passes its target up to super, so all of them behave the same way, and the clicked view's id is
 * what tells the activity which control was pressed.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * RadioShowActivity_ViewBinding 给每个可点的 view 建一个监听（下面各子类只有名字不同），点击都交给 RadioShowActivity.clicks(View)。
 */
class RadioShowClickListener extends DebouncingOnClickListener {

    /**
     * The activity that receives every click, set once at construction so that a listener stays
     * tied to the activity instance it was built for.
     */
    private final RadioShowActivity target;

    RadioShowClickListener(RadioShowActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The debouncing base class calls this only for clicks it accepts. The activity tells
        // controls apart by v's id, not by which listener subclass fired.
        target.clicks(v);
    }
}

/**
 * From here to the end, the subclasses differ only in name, and all of their behaviour comes from
 * RadioShowClickListener.
 */
final class ShareClickListener2 extends RadioShowClickListener {
    ShareClickListener2(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class ReportClickListener extends RadioShowClickListener {
    ReportClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class WhoAtYouClickListener extends RadioShowClickListener {
    WhoAtYouClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class NewChatMsgClickListener extends RadioShowClickListener {
    NewChatMsgClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class CloseClickListener extends RadioShowClickListener {
    CloseClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class ProgramStatusClickListener extends RadioShowClickListener {
    ProgramStatusClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class TextChatContentClickListener extends RadioShowClickListener {
    TextChatContentClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class PicUploadClickListener extends RadioShowClickListener {
    PicUploadClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class SmallCloseClickListener extends RadioShowClickListener {
    SmallCloseClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class UploadClickListener extends RadioShowClickListener {
    UploadClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}

final class GroupLeaderClickListener extends RadioShowClickListener {
    GroupLeaderClickListener(RadioShowActivity_ViewBinding binding, RadioShowActivity target) {
        super(target);
    }
}
