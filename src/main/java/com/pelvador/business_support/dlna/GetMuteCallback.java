/*
 * Cling callback for the RenderingControl mute query from DMCControl.getMute, with both outcomes
 * left empty.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.renderingcontrol.callback.GetMute;

/**
 * 要求返回当前呈现设备的静音设置异步回调
 *
 */
public class GetMuteCallback extends GetMute
{

	public GetMuteCallback(Service service)
	{
		super(service);
	}

	/**
	 * The current mute flag is neither stored nor passed on.
	 */
	@Override
	public void received(ActionInvocation invocation, boolean currentMute)
	{
	}

	@Override
	public void failure(ActionInvocation invocation, UpnpResponse operation,
			String defaultMsg)
	{

	}

}
