/*
 * Encodes raw video frames to H.264 with an Android MediaCodec on a background thread and passes
 * each encoded sample to a listener. setSample converts each frame through a native call, pushes
 * it onto a queue bounded at five frames, and records its caller timestamp in a parallel list. The
 * caller must call init before start; start configures and starts the codec and launches
 * EncodeTask. stop clears the flag that ends the loop, and the thread then stops the codec;
 * release waits for the thread and frees the codec. Codec config data goes out once per task as
 * type 0, key frames as type 3 and other frames as type 4.
 */
package com.pelvador.push.coder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.pelvador.jni.PelvadorLiveApi;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

public class VideoHardEncoder implements HardEncoderInterface {
    public final static String TAG = "VideoHardEncoder";
    public MediaCodec mCodec;
    public MediaFormat mFormat;
    public int mWidth = 0, mHeight = 0, mFramerate = 0, mBitrate = 0;

    public HardEncoderInterface.OnEncodedListener getOnEncodedListener() {
        return onEncodedListener;
    }

    public HardEncoderInterface.OnEncodedListener onEncodedListener;

    /**
     * Written by the caller's thread and read by EncodeTask's loop; volatile so the loop sees
     * stop() set it false.
     */
    public volatile boolean encoding = false;

    public EncodeTask mTask;

    public static final int YUVQueueSize = 5;
    public LinkedBlockingDeque<byte[]> YUVQueue = new LinkedBlockingDeque<byte[]>(YUVQueueSize);
    /**
     * Timestamps kept in arrival order and guarded by locking the list itself, because setSample
     * and the encode thread both change it.
     */
    public ArrayList<Long> mTimestepQueue = new ArrayList<Long>();
    /**
     * Outlives each EncodeTask, so a task made by a later start() can send the stored config
     * before its first frame.
     */
    public byte[] mPpsSps;
    public long mLastPTS =0;
    public VideoHardEncoder()
    {
        try {
            // createEncoderByType throws a checked IOException, which is rewrapped so a missing
            // encoder fails construction.
            mCodec= MediaCodec.createEncoderByType("video/avc");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public boolean init(int width, int height, int fps, int bitRate,int key_frame_interval) {
        // The codec is configured from mFormat in start(), so changing the format mid-run is
        // refused.
        if(encoding)
        {
            throw new IllegalStateException("encoding task is running ,stop first.");
        }
        mWidth = width;
        mHeight = height;
        mFramerate = fps;
        mBitrate = bitRate;
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, key_frame_interval);
        mFormat=mediaFormat;
        mTimestepQueue.clear();
        return true;
    }

    @Override
    public void release() {
        stop();
        if(mTask!=null) {
            try {
                mTask.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the codec is still released below.
                Thread.currentThread().interrupt();
            }
        }
        if(mCodec!=null) {
            mCodec.release();
            YUVQueue.clear();
            Log.w(TAG,"codec is released...");
        }

    }

    @Override
    public void setOnEncodedListener(OnEncodedListener onEncodedListener) {
        this.onEncodedListener = onEncodedListener;
    }

    @Override
    public Surface getInputSurface() {
        // No surface input; frames reach the codec only through setSample.
        return null;
    }

    public void setSample(byte[] data, long pts) {
        synchronized (mTimestepQueue) {
            mTimestepQueue.add(pts);
        }
        // A fresh array per call, so the caller may reuse data after this returns.
        byte[] pixels = new byte[data.length];
        PelvadorLiveApi.SwapNV212SemiPlanar(data, pixels, mWidth, mHeight);
        // With five frames queued, the oldest frame and oldest timestamp are dropped together so
        // both stay aligned, though one timestamp is always kept.
        if(YUVQueue.size() >=YUVQueueSize){
            YUVQueue.poll();
            synchronized (mTimestepQueue) {
                if(mTimestepQueue.size()>1)
                    mTimestepQueue.remove(0);
            }
        }
        YUVQueue.add(pixels);

    }

    @Override
    public boolean start() {
        if(encoding)
            return false;
        //开启编码线程
        mTask =new EncodeTask();
        mTimestepQueue.clear();
        mLastPTS = 0;
        // Configured on every start because run() calls mCodec.stop() when each task ends.
        mCodec.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
        Log.i(TAG,"codec is started...");
        // Set before the thread starts, or its loop would exit at once.
        encoding=true;
        mTask.start();
        return true;
    }

    @Override
    public void stop() {
        // Only the flag changes here; the codec is stopped on the encode thread after its loop
        // exits, so it is never stopped mid-call.
        encoding=false;
        if(mCodec!=null) {
            YUVQueue.clear();
        }
    }

    /**
     * 编码线程
     */

    public class EncodeTask extends Thread{
        /**
         * 10000 µs, the 10 ms wait for an output buffer.
         */
        public final long mTimeoutUsec;//微秒
        /**
         * Per task, so each start() sends config again.
         */
        public boolean mPushPpsSpsAlready =false;
        @Override
        public void run() {
            Log.i(TAG,"task is running...");
            while (encoding) {
                encode();
            }
            mCodec.stop();
            Log.i(TAG,"task is stoped...");
        }
        public EncodeTask()
        {
            mTimeoutUsec=10000l;
        }
        public MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
        public void encode(){
            try{
                // Returns at once; a null just lets the loop spin again.
                byte[] input = YUVQueue.poll();
                if(input==null){
                    return;
                }
                ByteBuffer[] inputBuffers = mCodec.getInputBuffers();
                ByteBuffer[] outputBuffers = mCodec.getOutputBuffers();
                if (input != null) {
                    Log.i(TAG,"get input data:"+input.length);
                    // Waits up to 5,000,000 µs, 5 s; if no buffer frees, the frame is lost but
                    // output is still drained.
                    int inputBufferIndex = mCodec.dequeueInputBuffer(5000000);
                    if (inputBufferIndex >= 0) {
                        ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                        inputBuffer.clear();
                        inputBuffer.put(input);
                        //向编码器输入数据
                        mCodec.queueInputBuffer(inputBufferIndex, 0, input.length, System.nanoTime()/1000, 0);
                    }
                }
                // At most one output buffer per call; negative status codes are skipped.
                int outputBufferIndex = mCodec.dequeueOutputBuffer(mBufferInfo, mTimeoutUsec);
                if (outputBufferIndex >= 0) {
                    ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];


                    byte[] outData = new byte[mBufferInfo.size];
                    outputBuffer.get(outData);

                    // Only flags equal to exactly the config flag count as config data, sent with
                    // type 0 and timestamp 0.
                    if (mBufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        if (!mPushPpsSpsAlready) {
                            mPpsSps = outData;
                            onEncodedListener.onSample(outData, 0,0);
                            mPushPpsSpsAlready = true;
                            Log.e(TAG,"BUFFER_FLAG_CODEC_CONFIG："+mPpsSps.length);
                        }
                    } else {



                        if (!mPushPpsSpsAlready ) {
                            if(mPpsSps !=null) {
                                onEncodedListener.onSample(mPpsSps, 0, 0);
                                mPushPpsSpsAlready = true;
                                Log.e(TAG,"BUFFER_FLAG_CODEC_CONFIG："+mPpsSps.length);
                            }
                        }

                        // Pairs this frame with the oldest stored timestamp; if none is left, the
                        // previous mLastPTS, 0 after start, is reused.
                        synchronized (mTimestepQueue) {
                            if(mTimestepQueue.size()>0){
                                mLastPTS = mTimestepQueue.get(0);
                                mTimestepQueue.remove(0);
                            }
                        }

                        if (mBufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                            onEncodedListener.onSample(outData, 3,mLastPTS);
                        } else {
                            onEncodedListener.onSample(outData, 4,mLastPTS);
                        }
                    }
                    // Returning the buffer lets the codec refill it; otherwise its output buffers
                    // run out.
                    mCodec.releaseOutputBuffer(outputBufferIndex, false);
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any failure ends the loop, after which run() stops the codec.
                stop();
            }
        }
    };
}
