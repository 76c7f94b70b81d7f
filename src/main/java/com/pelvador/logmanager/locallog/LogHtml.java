/*
 * Turns tagged messages into LogMsg records and hands them to a single shared LogQueue, which init
 * creates and starts once. d, e and i silently drop the message when isDebuggable is false or init
 * has not yet run. Both setIsDebuggable(true) and init must therefore happen before anything is
 * queued.
 */
package com.pelvador.logmanager.locallog;

// 日志存储控制开关的操作类
public class LogHtml {
    public static LogQueue mLogQueue;
    public static String mRootPath;    //当前板块存储的文件夹名称
    public static boolean isDebuggable=false; //当前版本是否可以记录并存储日志

    public static void d(String tag, String msg) {
        if(!isDebuggable){
            return;
        }
        if(mLogQueue == null)
            return ;
        LogMsg logMsg = new LogMsg();
        logMsg.setTag(tag);
        logMsg.setMsg(msg);
        logMsg.setPriority(LogMsg.DEBUG);
        mLogQueue.add(logMsg);
    }

    public static void e(String tag, String msg) {
        if(!isDebuggable){
            return;
        }
        if(mLogQueue == null)
            return ;
        LogMsg logMsg = new LogMsg();
        logMsg.setTag(tag);
        logMsg.setMsg(msg);
        logMsg.setPriority(LogMsg.ERROR);
        mLogQueue.add(logMsg);
    }

    public static void i(String tag, String msg) {
        if(!isDebuggable){
            return;
        }
        if(mLogQueue == null)
            return ;
        LogMsg logMsg = new LogMsg();
        logMsg.setTag(tag);
        logMsg.setMsg(msg);
        logMsg.setPriority(LogMsg.INFO);
        mLogQueue.add(logMsg);
    }
    // 设置日志里的根目录
    public static void init(String rootPath) {
        // Only the first call creates the queue and records rootPath; later calls, even with a
        // different path, change nothing.
        if (mLogQueue == null){
            mLogQueue = new LogQueue();
            mLogQueue.start();
            mRootPath=rootPath;
        }
    }

    public static String getRootPath() {
        return mRootPath;
    }

    public static void setIsDebuggable(boolean isDebuggable) {
        LogHtml.isDebuggable = isDebuggable;
    }
}
