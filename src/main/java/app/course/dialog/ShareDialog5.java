/*
 * Gives the inherited share dialog the chained builder, initItems, initLayout and showDialog
 * calls, each of which delegates to a ShareDialog4 method.
 */
package app.course.dialog;

import android.content.Context;
import android.widget.TextView;

/**
 * 底部分享弹框（朋友圈 0、微信好友 1、复制链接 2、转发到圈子 4），在 ShareDialog4 上加了各页面用的写法。
 */
public class ShareDialog5 extends ShareDialog4 {

    public ShareDialog5(Context context) {
        super(context);
    }

    /** 生成弹框的视图，之后才能设置标题和条目 */
    public ShareDialog5 builder() {
        create();
        return this;
    }

    /** 标题 */
    public TextView getHeader() {
        return titleText;
    }

    /** 分享条目：朋友圈、好友之外再显示复制链接 */
    public ShareDialog5 initItems() {
        // Returns this so further calls can be chained after builder().
        showCopyLink();
        return this;
    }

    /** 不显示"转发到圈子" */
    public ShareDialog5 initLayout() {
        hideDynamic();
        return this;
    }

    public void showDialog() {
        show();
    }
}
