/*
 * Sends an AVTransport Seek in relative-time mode to the given position and reports a failure to
 * an optional listener. A successful seek is not reported here.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Seek;
import org.fourthline.cling.support.model.SeekMode;

public class SeekCallback extends Seek {

    public DMCControlListener controlListener;

    /**
     * seekPosition is passed on unchanged as the REL_TIME target.
     */
    public SeekCallback(Service service, String seekPosition, DMCControlListener controlListener) {
        super(service, SeekMode.REL_TIME, seekPosition);
        this.controlListener = controlListener;
    }

    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
        // With a null listener, a failed seek goes unreported.
        if (controlListener != null) {
            controlListener.onError(50005, "seek failed");
        }
    }
}
