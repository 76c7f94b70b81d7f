/*
 * SmartRefreshLayout classic refresh header whose text for a finished refresh is chosen by list
 * type.
 */
package com.beltadex.niaogebiji.module.widget.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 下拉刷新头（经典样式），刷新完成的提示随列表类型变化
 */
public class XnClassicsHeader extends ClassicsHeader {

    public XnClassicsHeader(Context context) {
        super(context);
    }

    public XnClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param type cooperate 合作列表 / channel 渠道列表
     */
    public void setType(String type) {
        // Only "cooperate" and "channel" change mTextFinish; any other value keeps the current
        // text. Calling equals on the literal means a null type is handled without an exception.
        if ("cooperate".equals(type)) {
            mTextFinish = "合作已更新";
        } else if ("channel".equals(type)) {
            mTextFinish = "渠道已更新";
        }
    }
}
