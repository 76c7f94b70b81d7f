/*
 * Sends a UPnP RenderingControl SetMute request through Cling with the desired mute flag, giving
 * the caller no outcome.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.SetMute;

public class SetMuteCallback extends SetMute {

    public SetMuteCallback(Service service, boolean desiredMute) {
        super(service, desiredMute);
    }

    /**
     * Failures are swallowed with no log, message or retry.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {

    }
}
