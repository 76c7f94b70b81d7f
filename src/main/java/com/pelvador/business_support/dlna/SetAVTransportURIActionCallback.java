/*
 * Sends a DLNA SetAVTransportURI request through Cling with a URI and its metadata, then reports
 * the outcome to an Android Handler as empty messages: what 5 means on failure, 3 roughly two
 * seconds after success.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI;

public class SetAVTransportURIActionCallback extends SetAVTransportURI {
    /**
     * Must be non-null when Cling calls back, since both callbacks use it without a check.
     */
    public Handler handler;

    public SetAVTransportURIActionCallback(Service service, String currentURI, String currentURIMetaData, Handler handler) {
        super(service, currentURI, currentURIMetaData);
        this.handler = handler;
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        try {
            // Blocks the callback thread for two seconds; if interrupted, message 3 is never sent.
            Thread.sleep(2000);
            handler.sendEmptyMessage(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
