/*
 * Pool of byte arrays keyed by identity: getByteBuffer reuses a free array of the requested size
 * or allocates a new one, and releaseBuffer moves an array back to the free list. Both methods and
 * clear share one lock on the pool.
 */
package com.pelvador.vhallrtc.client;

import java.util.HashMap;
import java.util.LinkedList;

public class ByteBufferMemoryPool {
    public static final String mTAG = "ByteBufferMemoryPool";
    public int mMaxCount = 10;
    public HashMap<byte[], byte[]> usedMap = new HashMap<byte[], byte[]>();
    public LinkedList<byte[]> freeLsit = new LinkedList<byte[]>();

    public ByteBufferMemoryPool(int mcount) {
        mMaxCount = mcount;
    }

    public synchronized void clear() {
        usedMap.clear();
        freeLsit.clear();
    }

    public synchronized byte[] getByteBuffer(int mSize) {
        // The cap counts used plus free arrays and returns null only above mMaxCount; with
        // mMaxCount 10 and ten arrays tracked, an eleventh is still allocated.
        if ((usedMap.size() + freeLsit.size()) > mMaxCount) {
            return null;
        }
        while (!freeLsit.isEmpty()) {
            // Free arrays of other sizes polled here are dropped from the pool, not put back.
            byte[] temp = freeLsit.pollFirst();
            if (temp.length == mSize) {
                usedMap.put(temp, temp);
                return temp;
            }
        }
        if (freeLsit.isEmpty()) {
            byte[] temp = new byte[mSize];
            usedMap.put(temp, temp);
            return temp;
        }
        return null;
    }

    public synchronized void releaseBuffer(byte[] temp) {
        if (usedMap.containsKey(temp)) {
            usedMap.remove(temp);
        }
        if (!freeLsit.contains(temp)) {
            // push adds at the head, so pollFirst reuses the most recently released array first.
            freeLsit.push(temp);
        }
    }
}
