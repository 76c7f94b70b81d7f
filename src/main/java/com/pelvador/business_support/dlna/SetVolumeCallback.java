/*
 * Sends a UPnP RenderingControl SetVolume request through Cling with the desired volume, keeping
 * the base success handling.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetVolume;

public class SetVolumeCallback extends SetVolume {
    public SetVolumeCallback(Service service, long desiredVolume) {
        super(service, desiredVolume);
    }

    /**
     * Failures are dropped entirely, so callers cannot tell the volume change failed.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
