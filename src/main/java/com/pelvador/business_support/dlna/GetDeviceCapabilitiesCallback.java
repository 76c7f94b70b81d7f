/*
 * Cling callback for the AVTransport device-capabilities query started by
 * DMCControl.getDeviceCapability; both of its outcomes are ignored.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetDeviceCapabilities;
import org.fourthline.cling.support.model.DeviceCapabilities;

/**
 * 该方法返回渲染设备的功能
 *
 */
public class GetDeviceCapabilitiesCallback extends GetDeviceCapabilities
{

	public GetDeviceCapabilitiesCallback(Service service)
	{
		super(service);

	}

	/**
	 * The capabilities reply is dropped; nothing stores or forwards it.
	 */
	@Override
	public void received(ActionInvocation invocation,
			DeviceCapabilities capabilities)
	{

	}

	/**
	 * Failures are not reported anywhere.
	 */
	@Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
			String defaultMsg)
	{

	}

}
