/*
 * Sends the AVTransport Pause action for DMCControl.pause and reports the result to a
 * DMCControlListener: onPause on success, and error 50002 on failure.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Pause;

/**
 * 要求设备暂停当前媒体播放
 * <p>
 * 媒体设备传输在“Paused_Playback”状态或者播放在一个具体的速度如果不是在暂停状态。
 * 实际上，执行这个命令将导致该设备进入暂停状态“Paused_Playback”
 *
 */
public class PauseCallback extends Pause {

    public DMCControlListener controlListener;

    public PauseCallback(Service service, DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    /**
     * The superclass success runs first, and then the listener is told that the renderer paused.
     */
    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        if (controlListener != null) {
            controlListener.onPause();
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
        // The UPnP response and default message are not forwarded; the listener sees only the
        // fixed code and text.
        if (controlListener != null) {
            controlListener.onError(50002, "pause failed");
        }
    }

}
