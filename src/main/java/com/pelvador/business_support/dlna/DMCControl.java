/*
 * Drives a DLNA media renderer over UPnP through the Cling control point. Each public method looks
 * up an AVTransport, RenderingControl or ConnectionManager service on the wrapped device and
 * queues an asynchronous action callback. Results come back either to the DMCControlListener or,
 * for the connection and URL steps, as messages to mHandle, whose cases set isConnected and call
 * getTransportInfo, setAvURL or play again. A cast therefore proceeds as a chain of callbacks
 * rather than one call. Playback commands first require webinarInfo's cast_screen to equal 1 and
 * otherwise report error 50006 to the listener; the volume, mute and query methods skip that
 * check.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelvador.business.data.WebinarInfo;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.UDAServiceType;

/**
 * DMC控制公共类实现类
 *
 */
public class DMCControl {

    public static final String TAG = "DMCControl";
    /**
     * Media address handed to the renderer by setAvURL; play refuses to start, with error 50001,
     * while it is null or empty.
     */
    public String uriString;
    public WebinarInfo webinarInfo;
    /**
     * Target renderer; every action looks its service up here on each call, so a missing service
     * is noticed at that call rather than at construction.
     */
    public DeviceDisplay executeDeviceItem;
    public AndroidUpnpService upnpService;
    /**
     * Passed unchanged with uriString to the set-URI action; nothing in this class assigns it, so
     * it stays null unless a caller sets it first.
     */
    public String metaData;// 设置的metaData信息
    public DMCControlListener listener;
    /**
     * Guard flag for rePlayControl: true while a delayed re-send of the URL is pending, so further
     * calls in that window do nothing.
     */
    public boolean isGetNoMediaPlay = false;
    /**
     * Local copy of the renderer volume, starting at -1; only volumeUp and volumeDowm change it.
     */
    public long currentVolume = -1;// 当前音量
    /**
     * Set by mHandle on connection success and cleared on either failure message; while false,
     * play asks for protocol info instead of sending Play.
     */
    public boolean isConnected = false;

    /**
     * A null info is replaced by a fresh WebinarInfo, so the cast_screen checks in the playback
     * methods can dereference webinarInfo without a null test.
     */
    public DMCControl(DeviceDisplay executeDeviceItem, AndroidUpnpService upnpService, String path, WebinarInfo info) {
        this.executeDeviceItem = executeDeviceItem;
        this.upnpService = upnpService;
        this.uriString = path;
        if (info != null) {
            this.webinarInfo = info;
        } else {
            this.webinarInfo = new WebinarInfo();
        }
    }

    /**
     * 设置音量大小
     *
     * @param volume 音量
     */
    public void setVolume(long volume) {
        // Queues a RenderingControl SetVolume action; if the device lacks that service the call is
        // silently dropped, and any exception, such as a null device, is only printed, so callers
        // get no error signal.
        try {
            Device device = executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType("RenderingControl"));
            if (service != null) {
                upnpService.getControlPoint().execute(new SetVolumeCallback(
                        service, volume));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 要求提供当前频道的音频渲染设备的音量。
     */
    public void getVolume() {
        // The reply goes to GetVolumeCallback together with mHandle, not to the listener.
        try {
            Device device = executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "RenderingControl"));
            if (service != null) {
                Log.e("get volume", "get volume");
                upnpService.getControlPoint().execute(
                        new GetVolumeCallback(service, mHandle));
            } else {
                Log.e("null", "null");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 要求复函数为先前启动的显示返回一个集合的功能呈现设备
     * 注意该方法不是所有设备都有实现。
     */
    public void getDeviceCapability() {
        // The capability reply is handled only by GetDeviceCapabilitiesCallback; nothing reaches
        // the listener.
        try {
            Device device = executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "AVTransport"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new GetDeviceCapabilitiesCallback(service));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 要求停止播放
     */
    public void stop() {
        // Without cast permission the Stop action is never sent and the listener gets 50006
        // instead; the outcome of a sent Stop goes to the listener through StopCallback.
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Device device = this.executeDeviceItem.getDevice();
                Service service = device.findService(new UDAServiceType(
                        "AVTransport"));
                if (service != null) {
                    upnpService.getControlPoint().execute(new StopCallback(service, listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    //执行播放
    public void play() {
        // Two-phase start: a call made while not connected only requests protocol info, and the
        // Play action is sent on a later call once isConnected is true, for example when mHandle
        // receives PLAY.
        if (webinarInfo.getCast_screen() == 1) {
            if (!TextUtils.isEmpty(uriString)) {
                try {
                    if (!isConnected) {
                        this.getProtocolInfos("video/*");
                    } else {
                        Device device = this.executeDeviceItem.getDevice();
                        Service service = device.findService(new UDAServiceType(
                                "AVTransport"));
                        if (service != null) {

                            Log.e("start play", "start play");
                            upnpService.getControlPoint().execute(new PlayerCallback(service, listener));
                        } else {
                            Log.e("null", "null");
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                if (listener != null) {
                    listener.onError(50001, "投屏失败，投屏前请确保当前视频正在播放!");
                }
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }

    }

    public void pause() {
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Device device = this.executeDeviceItem.getDevice();
                Service service = device.findService(new UDAServiceType(
                        "AVTransport"));
                if (service != null) {
                    Log.e("pause", "pause");
                    upnpService.getControlPoint().execute(new PauseCallback(service, listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    /**
     * 要求返回媒体设备的支持协议信息
     *
     * @param mime string；指定要求协议信息类型("video/*")
     */
    public void getProtocolInfos(String mime) {
        // Opens the connection step: the reply goes through GetProtocolInfoCallback to mHandle,
        // whose CONNECTIONSUCESSED or CONNECTIONFAILED case then sets isConnected.
        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "ConnectionManager"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new GetProtocolInfoCallback(service, upnpService
                                .getControlPoint(), mime, mHandle));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 要求获取当前连接ID的信息。
     *
     * @param index 连接ID
     */
    public void getCurrentConnectionInfo(int index) {
        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "ConnectionManager"));
            if (service != null) {
                upnpService
                        .getControlPoint()
                        .execute(
                                new GetCurrentConnectionInfoCallback(service,
                                        upnpService.getControlPoint(), index));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 要求传输设备的状态信息
     */
    public void getTransportInfo(boolean isOnlyGetState) {
        // isOnlyGetState is forwarded to GetTransportInfoCallback together with mHandle; mHandle
        // calls this with false right after a successful connection.
        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "AVTransport"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new GetTransportInfoCallback(service, mHandle, isOnlyGetState));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void getPositionInfo() {

        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "AVTransport"));
            if (service != null) {
                // Playback position and track duration are delivered through the listener's
                // currentPosition, and failures as error 50004.
                upnpService.getControlPoint().execute(new GetPositionInfoCallback(service, listener));
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }

    }

    public void getMediaInfo() {

        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "AVTransport"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new GetMediaInfoCallback(service));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The listener is read when each action is queued, so set it before calling play, pause, stop
     * or seekToPosition; a later change does not reach callbacks already queued.
     */
    public void setDMCControlListener(DMCControlListener listener) {
        this.listener = listener;
    }

    private void setPlayErrorMessage() {
    }

    /**
     * Built in a field initializer, so it is bound to the Looper of the thread that constructs
     * DMCControl, and its cases run on that thread even when a message is posted from a Cling
     * callback thread.
     */
    public Handler mHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DMCControl.CONNECTIONFAILED:
                    isConnected = false;
                    if (listener != null) {
                        listener.onError(50001, "play failed");
                    }
                    break;
                // Success marks the renderer connected and asks for its transport state as the
                // next step of the chain.
                case DMCControl.CONNECTIONSUCESSED:
                    isConnected = true;
                    getTransportInfo(false);
                    break;
                case DMCControl.SETURL:
                    setAvURL();
                    break;
                case DMCControl.PLAY:
                    play();
                    break;
                case DMCControl.PLAYVIDEOFAILED:
                    // Clearing isConnected here makes the next play call go back through
                    // getProtocolInfos.
                    isConnected = false;
                    if (listener != null) {
                        listener.onError(50001, "play failed");
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after these cases as well.
            return false;
        }
    });

    // 延迟2秒后重新设置播放地址
    public void rePlayControl() {
        // Permission is checked before the guard flag, so a caller without permission gets 50006
        // on every call.
        if (webinarInfo.getCast_screen() == 1) {
            if (isGetNoMediaPlay) {
                return;
            } else {
                isGetNoMediaPlay = true;
                // The two-second wait runs on a new thread so the caller is not blocked; setAvURL
                // is then called from that thread, and the flag is cleared only after it returns,
                // so calls made during the wait are ignored.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                            setAvURL();
                            isGetNoMediaPlay = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    /**
     * Message codes for mHandle's what field; GETMEDIA has no case there and falls to default.
     */
    public final static int CONNECTIONFAILED = 0;
    public final static int CONNECTIONSUCESSED = 1;
    public final static int SETURL = 2;
    public final static int PLAY = 3;
    public final static int GETMEDIA = 4;
    public final static int PLAYVIDEOFAILED = 5;

    // 设置播放地址的URI
    public void setAvURL() {
        // 判断权限
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Device device = this.executeDeviceItem.getDevice();
                Service service = device.findService(new UDAServiceType("AVTransport"));
                if (service != null) {
                    Log.e("set url", "set url" + uriString);
                    // The set-URI callback is given mHandle, so its outcome returns through the
                    // handler rather than the listener.
                    upnpService.getControlPoint().execute(new SetAVTransportURIActionCallback(service, uriString, metaData, mHandle));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    /**
     * Mute changes and queries go to RenderingControl and skip the cast permission check that
     * play, pause and seek apply.
     */
    public void setMute(boolean value) {
        // 查找RenderingControl Service
        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "RenderingControl"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new SetMuteCallback(service, value));
            } else {
                Log.e("null", "null");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getMute() {
        try {
            Device device = this.executeDeviceItem.getDevice();
            Service service = device.findService(new UDAServiceType(
                    "RenderingControl"));
            if (service != null) {
                upnpService.getControlPoint().execute(
                        new GetMuteCallback(service));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * seekBarPosition is passed to SeekCallback unchanged, so callers must already format it the
     * way the renderer expects; the result goes to the listener.
     */
    public void seekToPosition(String seekBarPosition) {
        //判断权限
        if (webinarInfo.getCast_screen() == 1) {
            try {
                Device device = this.executeDeviceItem.getDevice();

                Log.e("control action", "seekBarPosition:" + seekBarPosition);
                Service service = device.findService(new UDAServiceType("AVTransport"));
                if (service != null) {
                    Log.e("seekBarPosition info", "get seekBarPosition info");
                    upnpService.getControlPoint().execute(new SeekCallback(service, seekBarPosition, listener));
                } else {
                    Log.e("null", "null");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onError(50006, "无投屏权限，如需使用请咨询您的销售人员或拨打客服电话：400-000-0000");
            }
        }
    }

    /**
     * Clamps at 100 and always sends the resulting value: with currentVolume 95 and step 10 it
     * becomes 105, is cut to 100, and SetVolume(100) is sent; at 100 nothing is added, but 100 is
     * sent again.
     */
    public void volumeUp(long step) {
        if (currentVolume != 100) {
            currentVolume += step;
            if (currentVolume > 100) {
                currentVolume = 100;
            }
        }
        setVolume(currentVolume);
    }

    /**
     * Clamps at 0: with currentVolume 3 and step 5 it becomes -2 and is raised to 0; when the
     * value is not above 0, no step is taken and it is sent unchanged.
     */
    public void volumeDowm(long step) {
        if (currentVolume > 0) {
            currentVolume -= step;
            if (currentVolume < 0) {
                currentVolume = 0;
            }
        }
        setVolume(currentVolume);
    }
}
