/*
 * Plain holder for one log entry's tag, text and priority, which LogHtml fills in before queuing
 * it.
 */
package com.pelvador.logmanager.locallog;

// 记录日志的数据结构
public class LogMsg {
    public int mPriority;
    public String mTag;
    public String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public int getPriority() {
        return mPriority;
    }

    public String getTag() {
        return mTag;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * The priority values do not follow severity order: INFO is 1, DEBUG 2, ERROR 3.
     */
    public static final int DEBUG=2;
    public static final int INFO=1;
    public static final int ERROR=3;
}
