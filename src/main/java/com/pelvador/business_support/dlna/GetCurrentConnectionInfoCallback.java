/*
 * Cling callback for the ConnectionManager current-connection query; the connection ID given to
 * DMCControl.getCurrentConnectionInfo goes to the superclass together with the control point.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.connectionmanager.callback.GetCurrentConnectionInfo;
import org.fourthline.cling.support.model.ConnectionInfo;

/**
 *  获取当前连接信息的异步回调。
 *
 */
public class GetCurrentConnectionInfoCallback extends GetCurrentConnectionInfo {

    public GetCurrentConnectionInfoCallback(Service service,
                                            ControlPoint controlPoint, int orderIndex) {
        super(service, controlPoint, orderIndex);
    }

    /**
     * Empty body: the returned ConnectionInfo is discarded and no listener is told.
     */
    @Override
    public void received(ActionInvocation invocation,
                         ConnectionInfo connectionInfo) {

    }

    /**
     * Failures are likewise dropped without logging or notice.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {

    }

}
