/*
 * Captures microphone audio as 16-bit PCM through AudioRecord and passes each read buffer to a
 * listener on a background thread, together with a millisecond timestamp. init sizes the buffers
 * and builds the recorder, and it has effect only while the status is IDLE. startCapture begins
 * recording and launches the read thread. stopCapture sets the status to STOP so the read loop
 * exits, then waits for that thread. releaseCapture frees the recorder and moves to END. The read
 * thread and the caller share mStatus, mEnable, the buffers and the listener. While disabled, the
 * thread sends a zero-filled buffer of the same size in place of microphone data.
 */
package com.pelvador.push;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import com.pelvador.business.common.Constants;
import com.pelvador.push.listener.OnDataReceivedListener;

public class VHAudioCapture implements IVHCapture {
    public static final String TAG = "VHAudioCapture";
    public AudioRecord mAudioRecorder = null;
    public boolean mEnable = true;
    /**
     * Volatile so the read thread sees the change to STOP made by another thread and leaves its
     * loop.
     */
    public volatile Constants.State mStatus = Constants.State.IDLE;
    public byte[] mBuffer, mMuteBuffer;
    public int mSampleRate, mChannelConfig, mAudioFormat;
    public RecordTask mTask ;
    /**
     * Bytes of PCM per second, for example 44100 Hz stereo gives 44100*2*16/8 = 176400.
     */
    public int bufferSizePreSec = 0;
    public OnDataReceivedListener mListener;

    @Override
    public int startCapture() {
        // Returns -1 on success or when already started, 2 when the recorder does not reach the
        // recording state, and 1 after release.
        switch (mStatus) {
            case START:
                break;
            case IDLE:
            case STOP: {
                try {
                    mAudioRecorder.startRecording();
                } catch (IllegalStateException e) {
                    Log.e(TAG,"audio capture start failed,please check audio record permission");
                    return 2;
                }
                if (mAudioRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    mStatus = Constants.State.START;
                    // stopCapture clears mTask, so each restart creates a new thread, since a
                    // Thread cannot be started twice.
                    if (mTask == null){
                        mTask = new RecordTask();
                    }
                    mTask.start();
                    return -1;
                } else {
                    Log.e(TAG,"audio capture start failed,please check audio record permission");
                    return 2;
                }
            }
            case END:{
                Log.e(TAG,"status error:audioCapture already released");
                return 1;
            }
            default:
                break;
        }
        return -1;
    }

    @Override
    public void init(VHLivePushConfig config) {
        if (mStatus != Constants.State.IDLE) {
            return;
        }
        mSampleRate = config.audioSampleRate;
        if (config.audioChannelNum == 1) {
            mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
        } else {
            mChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
        }
        mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;
        bufferSizePreSec = config.audioSampleRate*config.audioChannelNum*16/8;
        // Each read fills at most this platform minimum; the mute buffer has the same length and
        // stays all zeros.
        int bufferSize = AudioRecord.getMinBufferSize(mSampleRate, mChannelConfig, mAudioFormat);
        mBuffer = new byte[bufferSize];
        mMuteBuffer = new byte[bufferSize];
        mAudioRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
                mSampleRate, mChannelConfig, mAudioFormat, bufferSize);
    }

    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public int releaseCapture() {
        try {
            stopCapture();
            if (mAudioRecorder != null) {
                mAudioRecorder.release();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } finally {
            // These run even if release throws; END makes init ignore later calls and makes
            // startCapture return 1.
            mAudioRecorder = null;
            mBuffer = null;
            mMuteBuffer = null;
            mStatus = Constants.State.END;
        }
        return -1;
    }

    @Override
    public boolean setEnable(boolean enable) {
        mEnable = enable;
        return mEnable;
    }

    public class RecordTask extends Thread {
        /**
         * mBasePTS is the wall-clock time of the first buffer since the last reset, and
         * mPcmAllSize counts the bytes since then.
         */
        public long mBasePTS,mPcmAllSize;
        RecordTask(){
            mBasePTS = 0;
            mPcmAllSize = 0;
        }
        @Override
        public void run() {
            Log.i(TAG, "audio record thread started");
            while (mStatus == Constants.State.START) {
                if (mAudioRecorder != null && mAudioRecorder.getState() == AudioRecord.STATE_INITIALIZED) {
                    int ret = mAudioRecorder.read(mBuffer, 0, mBuffer.length);
                    if (ret < 0) {
                        Log.e(TAG, "mAudioRecorder.read error");
                        break;
                    } else {
                        long currPTS = System.currentTimeMillis();
                        // A zero base means either the first read or a reset after drift, so
                        // timing restarts from the current clock.
                        if(mBasePTS == 0){
                            mBasePTS = currPTS;
                            mPcmAllSize = 0;
                        }
                        mPcmAllSize += mBuffer.length;
                        // Timestamp derived from bytes read, for example base 1000 plus 17640
                        // bytes at 176400 bytes/s gives 1000+100 = 1100.
                        long calPTS = mBasePTS+(long)(mPcmAllSize*1000.0f/bufferSizePreSec); 
                        if(Math.abs(currPTS-calPTS)>150){//差值过大时重置基准时间
                            // The current buffer still carries calPTS; only the next read re-bases
                            // on the clock.
                            mBasePTS = 0;
                            Log.w(TAG,"audio pts diff: "+(calPTS-currPTS));
                        }
                        if (mListener != null) {
                            if (!mEnable) {
                                mListener.onData(mMuteBuffer,calPTS);
                            } else {
                                mListener.onData(mBuffer,calPTS);
                            }
                        } else {
                            // With no listener the thread returns at once, while mStatus remains
                            // START.
                            return;
                        }
                    }
                }
            }
            Log.i(TAG, "audio record thread stoped");
        }
    }

    @Override
    public int stopCapture() {
        // Has an effect only in the START state; any other state returns -1 without action.
        if (mStatus == Constants.State.START) {
            RecordTask task = mTask;
            try {
                // The status changes before stop() so the loop condition fails once the pending
                // read returns.
                mStatus = Constants.State.STOP;
                mTask = null;
                mAudioRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // Skips the join when called from the read thread itself, for example from a listener
            // callback, since a thread joining itself would wait forever.
            if (task != null && task != Thread.currentThread()) {
                try {
                    task.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that join cleared, so callers can still see it.
                    Thread.currentThread().interrupt();
                }
            }
        }
        return -1;
    }

    @Override
    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        mListener = listener;
    }

}
