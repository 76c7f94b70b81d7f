/*
 * Mirrors a MediaProjection onto a virtual display and turns each captured frame into a smaller
 * converted frame for the listener. Frames are produced in the ImageReader callback, which runs on
 * mHandler's thread. Each RGBA image is copied into inputData, converted into outputData and added
 * to a three-slot CircleQueue. A separate pacing thread drains that queue into pushData and calls
 * the listener at about the configured frame rate. mQuit and mIsStart coordinate the two threads.
 * The expected call order is constructor, setOnDataReceivedListener, startCapture, then
 * stopCapture or releaseCapture.
 */
package com.pelvador.push;

import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.util.Log;

import com.pelvador.jni.PelvadorLiveApi;
import com.pelvador.business.common.Constants;
import com.pelvador.push.listener.OnDataReceivedListener;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public class VHScreenCapture implements IVHCapture{

    public static final String TAG = "VHScreenCapture";
    public int mWidth;
    public int mHeight;
    public int mFrameRate;
    public OnDataReceivedListener listener;
    public MediaProjection mMediaProjection;
    public VirtualDisplay mVirtualDisplay;
    public ImageReader mImgReader;
    public Handler mHandler;
    /**
     * Set by stopCapture to end the pacing loop, and cleared by startCapture before a new thread
     * starts.
     */
    public AtomicBoolean mQuit = new AtomicBoolean(false);
    public AtomicBoolean mIsStart = new AtomicBoolean(false);
    public Thread captureThread;
    private Runnable captureTask;
    /**
     * inputData holds one tightly packed RGBA frame at 4 bytes per pixel, and outputData/pushData
     * hold the converted frame at 1.5 bytes per pixel; at 720x1280 these are 3,686,400 and
     * 1,382,400 bytes.
     */
    public byte[] inputData = null;
    /**
     * Allocated lazily at the size of the first padded image buffer, then reused for every later
     * frame.
     */
    public byte[] bufferData = null;
    public byte[] outputData = null;
    public byte[] pushData = null;
    public CircleQueue mCircleQueue = null;
    public Constants.State mStatus = Constants.State.IDLE;

    public VHScreenCapture(VHLivePushConfig config, MediaProjection mediaProjection){
        mWidth = config.getVideoWidth();
        mHeight = config.getVideoHeight();
        mFrameRate = config.videoFrameRate;
        mMediaProjection = mediaProjection;
        mVirtualDisplay = null;
        // The no-argument Handler binds to the Looper of the constructing thread, so the image
        // callback runs there and construction needs a thread with a Looper.
        mHandler = new Handler();
        inputData = new byte[mWidth * mHeight * 4];
        outputData = new byte[mWidth * mHeight * 3 / 2];
        pushData = new byte[mWidth * mHeight * 3 / 2];
        mCircleQueue = new CircleQueue(3);
        captureTask = new Runnable() {
            @Override
            public void run() {
                // Paces frame delivery to the configured frame rate
                long lastTime = 0;long startTime = 0;long endTime = 0;
                // One millisecond short of the frame period, so at 25 fps delay is 39 ms; a frame
                // rate of 0 throws ArithmeticException here.
                long delay = (1000 /mFrameRate) - 1;
                // startTime accumulates real elapsed time and endTime accumulates target time, so
                // each sleep makes up the gap. At 25 fps the first pass sleeps nothing; if the
                // second pass finds 2 ms elapsed, it sleeps 39 - 2 = 37 ms.
                while ( !mQuit.get()){
                    long curTime = System.currentTimeMillis();
                    if ( lastTime != 0){
                        startTime += (curTime - lastTime);
                        endTime += delay;
                    }

                    // Forwards a frame only when the queue reports one was copied into pushData
                    // and a listener is set.
                    if(mCircleQueue.getCircleQueueItem(pushData) && listener != null){
                        listener.onData(pushData, System.currentTimeMillis());
                    }

                    if ((endTime-startTime)>0){
                        try {
                            Thread.sleep(endTime-startTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    lastTime = curTime;
                }
            }
        };
        captureThread = new Thread(captureTask);
    }

    private void createVirtualDisplay() {
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("VHScreenCapture-display",
                mWidth, mHeight, 1,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                mImgReader.getSurface(), null, null);
    }

    private void initImageReader(){
        // A maxImages of 3 lets the display queue a few frames while the callback converts one.
        mImgReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);
        mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try {
                    // acquireLatestImage skips any older queued frames, so a slow callback drops
                    // frames rather than falling behind.
                    Image image = mImgReader.acquireLatestImage();
                    if(image != null){
                        Image.Plane[] planes = image.getPlanes();
                        if (planes[0].getBuffer() == null) {
                            return;
                        }
                        int width = mImgReader.getWidth();
                        int height = mImgReader.getHeight();
                        int pixelStride = planes[0].getPixelStride();
                        int rowStride = planes[0].getRowStride();
                        // For example, width 720 with pixelStride 4 and rowStride 2944 gives 2944
                        // - 2880 = 64 bytes of padding per row.
                        int rowPadding = rowStride - pixelStride * width;
                        ByteBuffer buffer = planes[0].getBuffer();
                        if (rowPadding > 0) {
                            // Rows are padded; strip the padding before conversion
                            if (null == bufferData) {
                                bufferData = new byte[buffer.capacity()];
                            }
                            buffer.get(bufferData);
                            PelvadorLiveApi.ConvertABGRPlaneToData(bufferData, inputData, width, height, pixelStride, rowPadding);
                        } else {
                            // With no padding the buffer already matches inputData byte for byte.
                            buffer.get(inputData);
                        }
                        PelvadorLiveApi.ConvertABGR8888ToYUV420SP(inputData, outputData, width, height);
                        mCircleQueue.add(outputData);
                        image.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mHandler);
    }

    @Override
    public void init(VHLivePushConfig config) {

    }

    @Override
    public int startCapture() {
        int ret = -1;
        // Only IDLE and STOP start capture, returning -1; END returns 1, a second start returns 2,
        // and any other state returns -1 without doing anything.
        switch(mStatus) {
            //noinspection fallthrough
            case IDLE:
            case STOP: {
                if(!mIsStart.get()){
                    // A Thread can run only once, so a used thread is joined and replaced. The
                    // join must come before mQuit is cleared, or the old loop would keep running.
                    if (captureThread.getState() != Thread.State.NEW) {
                        try {
                            captureThread.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        captureThread = new Thread(captureTask);
                    }
                    mQuit.set(false);
                    captureThread.start();
                    // The reader must exist first because createVirtualDisplay takes its Surface.
                    initImageReader();
                    createVirtualDisplay();
                    mIsStart.set(true);
                } else {
                    ret = 2;
                    Log.e(TAG, "video capture start failed,please check camera permission");
                }
                break;
            }
            case END:
                Log.e(TAG, "status error:videoCapture already released");
                ret = 1;
                break;
        }
        return ret;
    }

    @Override
    public int stopCapture() {
        // The display is released before the reader is closed, so it stops rendering into the
        // reader's Surface first.
        if(null != mVirtualDisplay){
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if(null != mImgReader){
            mImgReader.close();
        }
        mQuit.set(true);
        mIsStart.set(false);
        return -1;
    }

    @Override
    public boolean setEnable(boolean enable) {
        return false;
    }

    @Override
    public void setOnDataReceivedListener(OnDataReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public int releaseCapture() {
        if(null != mVirtualDisplay){
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        // Unlike stopCapture, this also stops the MediaProjection itself.
        if(null != mMediaProjection){
            mMediaProjection.stop();
        }
        if(null != mImgReader){
            mImgReader.close();
        }
        return -1;
    }
}
