package com.beltadex.niaogebiji.common.utils;

/**
 * Tab title of a channel as the tab bar shows it: the channel name without surrounding blanks, never null.
 */
public class ChannelTitleFormatter {

    public static String format(String channelName) {
        return channelName == null ? "" : channelName.trim();
    }
}
