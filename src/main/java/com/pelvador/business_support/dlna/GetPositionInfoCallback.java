/*
 * Forwards the renderer's AVTransport position reply to a DMCControlListener: elapsed relative
 * time and track duration on success, and error 50004 on failure.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetPositionInfo;
import org.fourthline.cling.support.model.PositionInfo;

public class GetPositionInfoCallback extends GetPositionInfo {

    /**
     * May be null; each callback method checks it before use.
     */
    public DMCControlListener controlListener;

    public GetPositionInfoCallback(Service service, DMCControlListener controlListener) {
        super(service);
        this.controlListener = controlListener;
    }

    public void received(ActionInvocation invocation,
                         PositionInfo positionInfo) {

        if (controlListener != null) {
            // Both values are passed as the strings held by PositionInfo, without being parsed
            // into seconds.
            controlListener.currentPosition(positionInfo.getRelTime(), positionInfo.getTrackDuration());
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
        if (controlListener != null) {
            controlListener.onError(50004, "get positionInfo failed");
        }
    }

}
