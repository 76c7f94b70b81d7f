/*
 * Captures the screen through a MediaProjection into a virtual display backed by an ImageReader,
 * converts each RGBA image to NV21 and hands it to the WebRTC capturer observer. initialize must
 * run before startCapture, which sizes the buffers, builds the reader and display, and starts a
 * keep-alive thread that resends the last converted frame whenever no real frame has gone out for
 * over 500 ms. Image callbacks and orientation-driven restarts run on a private handler thread.
 * startCapture, stopCapture and changeCaptureFormat share stateLock, and the keep-alive loop is
 * ended through mQuit plus a notify on mMutex.
 */
package com.pelvador.vhallrtc.client;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.pelvador.vhallrtc.common.LogManager;

import androidx.annotation.RequiresApi;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.NV21Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class ScreenRecorder implements VideoCapturer {
    public static final String TAG = "ScreenRecorder";
    public SurfaceTextureHelper surfaceHelper;
    public Context applicationContext;
    public CapturerObserver capturerObserver;
    public final Object stateLock = new Object();
    public Handler cameraThreadHandler;
    public final Object mMutex = new Object();
    /**
     * Wall-clock milliseconds of the last real frame delivered; it starts at 0, so the keep-alive
     * thread sends on its first pass.
     */
    public long mLastSendTSMs;

    public ImageReader mImgReader;
    /**
     * Stays -1 until heavySet runs, then holds the rotation in degrees that the current capture
     * size was built for.
     */
    public int mOrientation = -1;
    /**
     * Width and height here are the orientation-adjusted capture size from heavySet, not
     * necessarily the values passed to startCapture.
     */
    public int mWidth;
    public int mHeight;
    public int mDpi;
    public int mFrameRate;
    public MediaProjection mMediaProjection;
    public Handler mHandler;
    public HandlerThread mHandlerThread;
    public AtomicBoolean mQuit = new AtomicBoolean(false);
    public VirtualDisplay mVirtualDisplay = null;

    /**
     * inputData holds packed RGBA at four bytes per pixel, bufferData the raw plane including row
     * padding (allocated on first use), and outputData the last NV21 frame, which the keep-alive
     * thread also reuses.
     */
    public byte[] inputData = null;
    public byte bufferData[] = null;
    public byte outputData[] = null;

    /**
     * The handler thread started here lives until dispose and runs image callbacks and posted
     * restarts.
     */
    public ScreenRecorder(int dpi, MediaProjection mp) {
        mDpi = dpi;
        mMediaProjection = mp;
        mHandlerThread = new HandlerThread("HandlerThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    @RequiresApi(api = 21)
    private void createVirtualDisplay(int mWidth, int mHeight) {
        // The display renders straight into the reader's surface at the oriented size and the
        // given density.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay(
                "ScreenRecorder-display", mWidth, mHeight, mDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, mImgReader.getSurface(),
                null, null);
    }

    /**
     * Maps the display rotation to degrees; any value outside the four known constants yields 0.
     */
    private int getDeviceOrientation() {
        int degrees = 0;
        WindowManager windowManager = (WindowManager) this.applicationContext.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_0:
            default:
        }
        return degrees;
    }

    /**
     * Restarts with the current mWidth/mHeight, which heavySet then reorders for the new rotation,
     * so 720x1280 at rotation 0 becomes 1280x720 at rotation 90.
     */
    public Runnable vhrun = new Runnable() {
        public void run() {
            changeCaptureFormat(mWidth, mHeight, mFrameRate);
        }
    };

    //方向变更
    private void heavySet(int mCaptureWidth, int mCaptureHeight) {
        // For a request of 1280x720 at rotation 0, mWidth becomes 720 and mHeight 1280; at 90 or
        // 270 the longer side becomes the width.
        mOrientation = getDeviceOrientation();
        if (mOrientation == 0 || mOrientation == 180) {
            mWidth = Math.min(mCaptureWidth, mCaptureHeight);
            mHeight = Math.max(mCaptureWidth, mCaptureHeight);
        } else {
            mWidth = Math.max(mCaptureWidth, mCaptureHeight);
            mHeight = Math.min(mCaptureWidth, mCaptureHeight);
        }
    }

    @RequiresApi(api = 21)
    private void initImageReader(int mCaptureWidth, int mCaptureHeight, int mFps) {
        // Sized from the fields set by heavySet, with up to three images buffered.
        mImgReader = ImageReader.newInstance(mWidth, mHeight, PixelFormat.RGBA_8888, 3);

        mImgReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                try {
                    // acquireLatestImage skips older queued images, so only the newest frame is
                    // converted.
                    Image image = mImgReader.acquireLatestImage();
                    if (image != null) {
                        Image.Plane[] planes = image.getPlanes();
                        if (planes[0].getBuffer() == null) {
                            return;
                        }
                        int width = mImgReader.getWidth();
                        int height = mImgReader.getHeight();

                        int pixelStride = planes[0].getPixelStride();

                        // For example, width 720 with pixelStride 4 and rowStride 2944 gives 64
                        // bytes of padding per row, so the plane is not tightly packed.
                        int rowPadding = planes[0].getRowStride() - pixelStride
                                * width;
                        ByteBuffer buffer = planes[0].getBuffer();
                        if (rowPadding > 0) {
                            if (bufferData == null) {
                                bufferData = new byte[buffer.capacity()];
                            }
                            // The padded plane is copied whole, then passed with its stride and
                            // padding to ConvertABGRPlaneToData, which fills inputData.
                            buffer.get(bufferData);
                            SignalingChannel.ConvertABGRPlaneToData(bufferData, inputData, width, height, pixelStride, rowPadding);
                        } else {
                            // With no padding the plane is exactly width*height*4 bytes and is
                            // copied straight into inputData.
                            buffer.get(inputData);
                        }

                        //输入为8888
                        SignalingChannel.ConvertABGR8888ToYUV420SP(inputData, outputData, width, height);

                        // The rotation is 0 because width and height already match the device
                        // orientation.
                        long timestampNS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                        NV21Buffer nv21Buffer = new NV21Buffer(outputData, width, height, null);
                        VideoFrame videoFrame = new VideoFrame(nv21Buffer, 0, timestampNS);
                        if (capturerObserver != null) {
                            capturerObserver.onFrameCaptured(videoFrame);
                            // Recording the send time holds off the keep-alive thread for the next
                            // 500 ms.
                            mLastSendTSMs = System.currentTimeMillis();
                        }
                        videoFrame.release();
                        //检测方向变化
                        if (getDeviceOrientation() != mOrientation) {
                            mOrientation = getDeviceOrientation();
                            // Posting lets the restart run after this callback returns, instead of
                            // closing mImgReader from inside its own listener.
                            mHandler.post(vhrun);
                        }
                        image.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mHandler);
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        LogManager.d(TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
        // Java monitors are reentrant, so the nested stateLock blocks in stopCapture and
        // startCapture do not deadlock here.
        synchronized (stateLock) {
            stopCapture();
            startCapture(width, height, framerate);
        }
    }

    @RequiresApi(api = 21)
    @Override
    public void dispose() {
        // The projection is stopped and the handler thread quit only after capture has released
        // the display and reader.
        stopCapture();
        if (this.mMediaProjection != null) {
            this.mMediaProjection.stop();
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.applicationContext = applicationContext;
        this.capturerObserver = capturerObserver;
        this.surfaceHelper = surfaceTextureHelper;
        // The helper's handler is kept when a helper is given; otherwise the field stays null.
        this.cameraThreadHandler = surfaceTextureHelper == null ? null : surfaceTextureHelper.getHandler();
    }

    @TargetApi(21)
    @Override
    public void startCapture(int width, int height, int framerate) {
        heavySet(width, height);
        LogManager.d(TAG, "startCapture: " + width + "x" + height + "@" + framerate);
        if (applicationContext == null) {
            throw new RuntimeException("ScreenRecorder must be initialized before calling startCapture.");
        }

        synchronized (stateLock) {
            mFrameRate = framerate;
            bufferData = null;
            // Four bytes per pixel, for example 720x1280 needs 3,686,400 bytes; swapping width and
            // height leaves the product unchanged.
            inputData = new byte[width * height * 16 / 4];
            // NV21 needs 1.5 bytes per pixel, for example 720x1280 gives 1,382,400 bytes.
            outputData = new byte[width * height * 3 / 2];

            initImageReader(mWidth, mHeight, framerate);
            createVirtualDisplay(mWidth, mHeight);
            if (capturerObserver != null) {
                capturerObserver.onCapturerStarted(true);
            }
        }

        // stopCapture leaves mQuit set, so it must be cleared before the new keep-alive thread
        // starts.
        mQuit.set(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                long preTime = 0;
                while (!mQuit.get()) {
                    long curTime = System.currentTimeMillis();
                    if (preTime == 0)
                        preTime = curTime;
                    // Resends outputData when no real frame has been sent for over 500 ms, so the
                    // stream keeps flowing while the screen is static.
                    if (curTime - mLastSendTSMs > 500) {
                        if (capturerObserver != null) {
                            long timestampNS = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime());
                            NV21Buffer nv21Buffer = new NV21Buffer(outputData, mWidth, mHeight, null);
                            VideoFrame videoFrame = new VideoFrame(nv21Buffer, 0, timestampNS);
                            if (capturerObserver != null) {
                                capturerObserver.onFrameCaptured(videoFrame);
                            }
                            videoFrame.release();
                        }
                    }
                    // The wait is 240 ms minus the time since the previous pass, floored at 50 ms:
                    // the first pass waits 240, the second finds 240 elapsed and waits 50, the
                    // third finds 50 elapsed and waits 190, and the cycle repeats.
                    long moreWaitTime = Math.max(240 - (curTime - preTime), 0);
                    synchronized (mMutex) {
                        try {
                            moreWaitTime = Math.max(moreWaitTime, 50);
                            // stopCapture's notify cuts this wait short so the loop sees mQuit at
                            // once.
                            mMutex.wait(moreWaitTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            LogManager.w(e.toString());
                        }
                        preTime = curTime;
                    }
                }
            }
        }).start();
    }

    @TargetApi(21)
    @Override
    public void stopCapture() {
        synchronized (stateLock) {
            // The keep-alive thread is signalled first, then the display is released before the
            // reader so it stops writing into the reader's surface before the surface is closed.
            mQuit.set(true);
            synchronized (mMutex) {
                mMutex.notify();
            }
            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }
            if (mImgReader != null) {
                mImgReader.close();
                mImgReader = null;
            }
        }
    }
}
