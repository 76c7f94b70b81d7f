/*
 * Holds a fixed ring of reusable byte-array slots as a FIFO that overwrites its oldest entry when
 * full. Writers call add and readers call getCircleQueueItem. Both are synchronized and share
 * readPointer, writePointer and size. Equal pointers mean either empty or full, and size tells
 * which.
 */
package com.pelvador.push;

import android.util.Log;

/**
 * Java层循环队列
 * FIFO
 */
public class CircleQueue {
    public static final String TAG = "CircleQueue";
    // 队列项的链表
    public class QueueItem {
        // 链表下一个
        public QueueItem next = null;
        // 有序存的数据
        public byte[] mData = null;
    }
    // 最大数量
    public int maxNum = 0;
    // 当前数量
    public int size = 0;
    // 开始读写的指针
    public QueueItem readPointer = null;
    public QueueItem writePointer = null;

    /**
     * Links maxNum nodes in a line and closes the last back to the first, so maxNum 3 gives
     * A→B→C→A with both pointers on A. With maxNum 0 or less, both pointers stay null.
     */
    public CircleQueue(int maxNum) {
        this.maxNum = maxNum;
        QueueItem lastItem = null;
        for (int i = 0; i < maxNum; i++) {
            QueueItem item = new QueueItem();
            if (writePointer == null || readPointer == null) {
                readPointer = writePointer = item;
            } else {
                lastItem.next = item;
            }
            lastItem = item;
        }
        if (lastItem != null) {
            lastItem.next = writePointer;
        }
        if (writePointer == null) {
            Log.e(TAG, "TimeBufferCycleQueue init failed!");
        }
    }

    public boolean IsFull() {
        return (readPointer == writePointer && writePointer != null) && (size > 0);
    }

    public boolean IsEmpty() {
        return (readPointer == writePointer && writePointer != null) && (size <= 0);
    }

    /**
     * 队列添加一项数据
     * @param data
     */
    public synchronized void add(byte[] data) {
        // When full, the write slot still holds the oldest unread item, so the reader skips it
        // first. With maxNum 3 and three items stored, a fourth add drops the first.
        if (IsFull()) {
            readPointer = readPointer.next;
        }
        if (writePointer.mData == null || writePointer.mData.length != data.length) {
            writePointer.mData = new byte[data.length];
        }
        System.arraycopy(data, 0, writePointer.mData, 0, data.length);
        writePointer = writePointer.next;
        if (size < maxNum) {
            size++;
        }
    }

    /**
     * 获取一项队列值
     * @param output
     * @return
     */
    public synchronized boolean getCircleQueueItem(byte[] output) {
        if (IsEmpty()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        QueueItem item = readPointer;
        if (item.mData == null) {
            return false;
        }
        // output must be at least as long as the stored item, or arraycopy throws.
        System.arraycopy(item.mData, 0, output, 0, item.mData.length);
        // If the next slot is the write pointer, this is the newest item. The reader stays on it,
        // size is kept, and a later call returns the same bytes again.
        if (item.next != writePointer) {
            readPointer = readPointer.next;
            if (size > 0) {
                size--;
            }
        } else {
            Log.d(TAG, "getCircleQueueItem: CycleQueue has only data!");
        }
        return true;
    }
}
