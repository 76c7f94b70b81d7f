/*
 * Decodes H.264 samples with a MediaCodec on a worker thread and buffers the decoded frames for
 * polling. setSample feeds a bounded input queue. DecodeTask moves one sample at a time into the
 * codec and records its caller timestamp in tsQueue. Each decoded output is paired with the oldest
 * recorded timestamp and stored in YUVQueue for getYUV. The queues and videoInfo are static, so
 * every instance shares them. The intended order is constructor, init, start, then stop or
 * release.
 */
package com.pelvador.push.coder;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import com.pelvador.jni.VideoInfo;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoHardDecoder {
    public static final String TAG = "VideoHardDecoder";
    public MediaCodec mCodec;
    public int mWidth = 0;
    public int mHeight = 0;
    public DecodeTask mTask;
    /**
     * Holds the sample being fed to the codec by the worker thread, shared across instances.
     */
    public static VideoInfo videoInfo;
    /**
     * Written by caller threads and read by the worker loop, so volatile makes a stop visible to
     * that loop.
     */
    public volatile boolean decoding = false;
    public static final int H264QueueSize = 10;
    public static final int YUVQueueSize = 100;
    public static final int tsQueueSize = 100;
    public static ArrayBlockingQueue<VideoInfo> H264Queue = new ArrayBlockingQueue<VideoInfo>(H264QueueSize);
    public static ArrayBlockingQueue<VideoInfo> YUVQueue = new ArrayBlockingQueue<VideoInfo>(YUVQueueSize);
    public static ArrayBlockingQueue<Long> tsQueue = new ArrayBlockingQueue<Long>(tsQueueSize);

    public void setSample(VideoInfo info) {
        Log.e(TAG, "received h264 data:" + info.data.length + "ts:" + info.ts);
        // When full, the oldest sample is dropped first; with capacity 10, the eleventh sample
        // evicts the first.
        if (H264Queue.size() >= VideoHardDecoder.H264QueueSize){
            H264Queue.poll();
        }
        H264Queue.add(info);
    }

    private void setTS(long ts) {
        if (tsQueue.size() >= VideoHardDecoder.tsQueueSize){
            tsQueue.poll();
        }
        tsQueue.add(ts);
    }

    private void setYUV(VideoInfo info) {
        if (YUVQueue.size() >= YUVQueueSize){
            YUVQueue.poll();
        }
        YUVQueue.add(info);
    }

    /**
     * Get the next decoded frame
     * @return videoInfo, or null if none is available
     */
    public VideoInfo getYUV() {

        Log.i(TAG, "getYUV method is been called");
        // Returns null when no decoded frame is waiting.
        return YUVQueue.poll();
    }

    public VideoHardDecoder() {
        try {
            mCodec = MediaCodec.createDecoderByType("video/avc");
            Log.i(TAG, "videoHardCoder created!");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Decoder initialization parameters
     * @param width
     * @param height
     */
    public void init(int width, int height) {
        if (decoding){
            throw new IllegalStateException("decoding task is running ,stop first.");
        }
        mWidth = width;
        mHeight = height;
        Log.i(TAG, "mWidth:" + mWidth + "mHeight:" + mHeight);
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        // Configures without an output Surface, so decoded frames come back in output buffers that
        // the worker copies.
        mCodec.configure(format, null, null, 0);
        Log.i(TAG, "init success,codec is prepared,waiting for start...");
    }

    /**
     * Starts the decoder
     */
    public void start() {
        if (decoding) {
            throw new IllegalStateException("decoding task is already running..");
        }
        // A finished thread cannot be restarted, so a new DecodeTask is created unless the current
        // one has never run.
        if (mTask == null || mTask.getState() != Thread.State.NEW) {
            mTask = new DecodeTask();
        }
        mCodec.start();
        Log.e(TAG, "codec is started...");
        decoding = true;
        mTask.start();

    }

    public void stop() {
        decoding = false;
    }

    public void release() {
        stop();
        // Skipping the join when called from the task itself avoids waiting on its own thread. The
        // join ensures the worker's mCodec.stop() runs before release.
        if (mTask != null && mTask != Thread.currentThread()) {
            try {
                mTask.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller instead of swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        if (mCodec != null) {
            mCodec.release();
            Log.e(TAG, "codec is released...");
        }
    }

    public class DecodeTask extends Thread {

        /**
         * How long to wait for the next output buffer to be available, in microseconds.
         */
        public final long mTimeoutUsec = 10000L;
        public MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

        public void encode() {
            videoInfo = H264Queue.poll();
            ByteBuffer[] decoderInputBuffers = mCodec.getInputBuffers();
            ByteBuffer[] encoderOutputBuffers = mCodec.getOutputBuffers();

            if (VideoHardDecoder.videoInfo != null) {
                Log.e(TAG, "get input data:" + VideoHardDecoder.videoInfo.size);
                // Waits up to 5 seconds (5,000,000 microseconds) for an input buffer. If none
                // frees up, this sample is not requeued and is lost.
                int inIndex = mCodec.dequeueInputBuffer(5000000);
                if (inIndex >= 0) {
                    ByteBuffer buffer = decoderInputBuffers[inIndex];
                    buffer.clear();
                    buffer.put(VideoHardDecoder.videoInfo.data);
                    // The codec receives the current monotonic time as its presentation time. The
                    // caller's timestamp travels separately through tsQueue.
                    mCodec.queueInputBuffer(inIndex, 0, VideoHardDecoder.videoInfo.size, System.nanoTime() / 1000, 0);
                    setTS(VideoHardDecoder.videoInfo.ts);
                }
            }
            // Waits at most 10 ms for output, so the loop keeps checking decoding. Negative INFO_
            // codes fall through unhandled.
            int encoderStatus = mCodec.dequeueOutputBuffer(mBufferInfo, mTimeoutUsec);
            // Read on every pass so each frame carries the codec's current output color format.
            int color = mCodec.getOutputFormat().getInteger(MediaFormat.KEY_COLOR_FORMAT);
            if (encoderStatus >= 0) {
                ByteBuffer outputBuffer = encoderOutputBuffers[encoderStatus];
                byte[] outData = new byte[mBufferInfo.size];
                outputBuffer.get(outData);

                VideoInfo yuvInfo = new VideoInfo();
                yuvInfo.size = mBufferInfo.size;
                yuvInfo.data = outData;
                yuvInfo.width = mWidth;
                yuvInfo.height = mHeight;
                yuvInfo.ts = tsQueue.poll();
                yuvInfo.mediaFormat = color;

                VideoHardDecoder.this.setYUV(yuvInfo);

                mCodec.releaseOutputBuffer(encoderStatus, false);
            }
        }

        @Override
        public void run() {
            Log.e(TAG, "task is running...");
            while (decoding) {
                encode();
            }
            if (mCodec != null) {
                mCodec.stop();
                Log.e(TAG, "codec is stoped...");
            }
            Log.e(TAG, "task is stoped...");
        }
    }

    public boolean isDecoding() {
        return decoding;
    }
}
