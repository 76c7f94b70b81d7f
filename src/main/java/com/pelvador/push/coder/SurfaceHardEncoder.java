package com.pelvador.push.coder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Android hardware H.264 encoder implemented by MediaCodec with an input Surface.
 * The Surface returned by getInputSurface can be used as the target of a VirtualDisplay.
 */
public class SurfaceHardEncoder implements HardEncoderInterface {
    public static final String MIME_TYPE = "video/avc";
    public static final String TAG = "SurfaceHardEncoder";
    public int mWidth = 0 ;
    public int mHeight = 0 ;
    public int mFramerate = 0 ;
    public int mBitrate = 0 ;
    public MediaFormat mFormat ;
    public boolean mIsEncoding = false ;
    public OnEncodedListener onEncodedListener;
    public EncodeTask mTask ;
    public MediaCodec mEncoder ;
    public Surface mInputSurface;

    @Override
    public Surface getInputSurface() {
        return mInputSurface;
    }

    /**
     * Initialize the encoder
     *
     * @param width     width
     * @param height    height
     * @param framerate framerate
     * @param bitrate   bitrate
     * @param iFrame    Interval between I frames in seconds
     * @return
     */
    @Override
    public boolean init(int width, int height, int framerate, int bitrate, int iFrame){
        mWidth = width;
        mHeight = height;
        mFramerate = framerate;
        mBitrate = bitrate;
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        /**
         * Bitrate is the number of bits transmitted in one second, the unit is bps (number of bits per second)
         **/
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        /**
         * Set the maximum bit rate to 1.4 times the target bit rate
         **/
        double MAX_BIT_RATE = 1.4;
        format.setInteger("max-bitrate", (int)(mBitrate * MAX_BIT_RATE));
        format.setInteger("priority", 0);  // Highest priority for real time
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFramerate);
        /**
         * Interval between I frames in seconds
         */
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrame);
        mFormat = format;
        return false;
    }

    @Override
    public void release(){
        if(mEncoder != null){
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
        if(mInputSurface != null){
            mInputSurface.release();
            mInputSurface = null;
        }
    }

    @Override
    public void setOnEncodedListener(OnEncodedListener onEncodedListener) {
        this.onEncodedListener = onEncodedListener;
    }

    @Override
    public boolean start() {
        if(mIsEncoding){
            return false;
        }
        try {
            mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mEncoder.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mInputSurface = mEncoder.createInputSurface();
        mTask = new EncodeTask();
        mIsEncoding = true;
        mEncoder.start();
        mTask.start();
        return true;
    }

    @Override
    public void stop() {
        mIsEncoding = false;
    }

    public class EncodeTask extends Thread {

        /**
         * How long to wait for the next output buffer to be available, in microseconds.
         */
        public final long mTimeoutUsec = 10000L;
        /**
         * Whether PPS/SPS has been pushed yet
         * Make sure the first one is PPS / SPS
         */
        public boolean mPushPpsSpsAlready = false ;
        public byte[] mPpsSps;
        public MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();

        public void encode() {
            try {
                long ts = System.currentTimeMillis();
                /**
                 * getOutputBuffers is deprecated since API 21 but still used here
                 */
                ByteBuffer[] encoderOutputBuffers = mEncoder.getOutputBuffers();
                int outBufIndex = mEncoder.dequeueOutputBuffer(mBufferInfo, mTimeoutUsec);
                if(outBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER){
                    // No output available yet
                }else if (outBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    // Output buffers have changed and need to be re-obtained
                    encoderOutputBuffers = mEncoder.getOutputBuffers();
                } else if (outBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    Log.d(TAG, "encoder output format changed: " + mEncoder.getOutputFormat());
                } else if (outBufIndex < 0) {
                    // Shouldn't happen, but handled just in case
                    Log.w(TAG, "unexpected result from encoder.dequeueOutputBuffer: " + outBufIndex);// let's ignore it
                } else {
                    ByteBuffer outputBuffer = encoderOutputBuffers[outBufIndex];
                    byte[] outData = new byte[mBufferInfo.size];
                    outputBuffer.get(outData);
                    if (mBufferInfo.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        // SPS and PPS obtained from the encoder
                        if (!mPushPpsSpsAlready) {
                            mPpsSps = outData;
                            onEncodedListener.onSample(outData, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e(TAG, "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }
                    } else {
                        if (!mPushPpsSpsAlready && mPpsSps != null) {
                            onEncodedListener.onSample(mPpsSps, 0, 0);
                            mPushPpsSpsAlready = true;
                            Log.e(TAG, "BUFFER_FLAG_CODEC_CONFIG：" + mPpsSps.length);
                        }
                        //IDR frame
                        int type = mBufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME ? 3 : 4;
                        onEncodedListener.onSample(outData, type, ts);
                    }
                    mEncoder.releaseOutputBuffer(outBufIndex, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            Log.i(TAG, "task is running...");
            while(mIsEncoding){
                encode();
            }
            release();
            Log.i(TAG, "task is stoped...");
        }
    }

}
