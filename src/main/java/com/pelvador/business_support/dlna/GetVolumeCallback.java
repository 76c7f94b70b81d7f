/*
 * Cling callback for the RenderingControl volume query from DMCControl.getVolume, holding the
 * handler that DMCControl passes in.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetVolume;

public class GetVolumeCallback extends GetVolume {

    /**
     * Stored here but used by neither callback method.
     */
    public Handler handler;

    public GetVolumeCallback(Service service, Handler handler) {
        super(service);
        this.handler = handler;
    }

    /**
     * The currentVolume reported by the device is neither posted to the handler nor stored.
     */
    public void received(ActionInvocation invocation, int currentVolume) {
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
    }

}
