// Replacement for the Vhall SDK's local log writer (com.vhall.logmanager.locallog.LogQueue; not served): a thread that
// appends each queued message as one HTML line to log.html in LogHtml's root folder.
package com.pelvador.logmanager.locallog;

import android.text.Html;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public class LogQueue extends Thread {
    private final LinkedBlockingQueue<LogMsg> queue = new LinkedBlockingQueue<>();

    public LogQueue() {
        setDaemon(true);
    }

    public void add(LogMsg msg) {
        queue.offer(msg);
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                write(queue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void write(LogMsg msg) {
        String root = LogHtml.getRootPath();
        if (root == null) return;
        File dir = new File(root);
        if (!dir.exists() && !dir.mkdirs()) return;
        String color = msg.getPriority() == LogMsg.ERROR ? "red" : msg.getPriority() == LogMsg.INFO ? "green" : "black";
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "log.html"), true)) {
            writer.write("<p style=\"color:" + color + "\">" + time + " " + Html.escapeHtml(String.valueOf(msg.getTag())) + ": "
                    + Html.escapeHtml(String.valueOf(msg.getMsg())) + "</p>\n");
        } catch (IOException ignored) {
        }
    }
}
