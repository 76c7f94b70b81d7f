/*
 * Cling callback for the AVTransport media-info query sent by DMCControl.getMediaInfo; it keeps no
 * state.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetMediaInfo;
import org.fourthline.cling.support.model.MediaInfo;

/**
 * 返回一组信息的当前传输媒体。
 *
 */
public class GetMediaInfoCallback extends GetMediaInfo
{

	public GetMediaInfoCallback(Service service)
	{
		super(service);
	}

	/**
	 * The MediaInfo reply is discarded, so getMediaInfo has no visible effect.
	 */
	@Override
	public void received(ActionInvocation invocation, MediaInfo mediaInfo)
	{

	}

	/**
	 * Failure is ignored as well.
	 */
	@Override
    public void failure(ActionInvocation invocation, UpnpResponse operation,
			String defaultMsg)
	{

	}

}
