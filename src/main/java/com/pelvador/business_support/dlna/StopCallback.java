/*
 * Sends a DLNA AVTransport Stop request through Cling and forwards the result to an optional
 * DMCControlListener: onStop after success, onError with code 50003 and a fixed message on
 * failure.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

public class StopCallback extends Stop {
    public DMCControlListener controlListener;

    public StopCallback(Service service, DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        // With a null listener the failure is silently ignored.
        if (controlListener!=null){
            controlListener.onError(50003,"stop failed");
        }
    }

    @Override
    public void success(ActionInvocation invocation) {
        // Base success handling runs before the listener hears of the stop.
        super.success(invocation);
        if (controlListener!=null){
            controlListener.onStop();
        }
    }
}
