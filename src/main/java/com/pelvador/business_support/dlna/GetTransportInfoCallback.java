/*
 * Handles the renderer's reply to an AVTransport GetTransportInfo action. On success it logs the
 * current transport state, the transport status and the mode flag, then, unless built in
 * state-only mode, posts DMCControl.SETURL to the handler. On failure it posts
 * DMCControl.PLAYVIDEOFAILED. The handler is the only channel back to the caller.
 */
package com.pelvador.business_support.dlna;

import android.os.Handler;
import android.util.Log;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/**
 * 要求返回有关媒体设备传输的状态信息异步回调。
 *
 */
public class GetTransportInfoCallback extends GetTransportInfo {

    public Handler handler;
    /**
     * When false, a successful reply moves control on to the SETURL step; when true, the query
     * only logs the state.
     */
    public boolean isOnlyGetState = false;

    public GetTransportInfoCallback(Service service, Handler handler, boolean isOnlyGetState) {
        super(service);
        this.isOnlyGetState = isOnlyGetState;
        this.handler = handler;
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transState) {
        Log.e("GetTransportInfo", "" + transState.getCurrentTransportState());
        Log.e("GetTransportInfo", "" + transState.getCurrentTransportStatus());
        Log.e("isOnlyGetState", Boolean.toString(isOnlyGetState));
        if (!isOnlyGetState) {
            handler.sendEmptyMessage(DMCControl.SETURL);
        }

    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
                        String defaultMsg) {
        // Posted whatever isOnlyGetState holds.
        handler.sendEmptyMessage(DMCControl.PLAYVIDEOFAILED);
    }

}
