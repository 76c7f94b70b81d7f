/*
 * Wraps one CooperateChannelFilterBean passed at construction; the public field and the getter
 * give the same reference.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.CooperateChannelFilterBean;

public class ChannelFilterEvent {

    public CooperateChannelFilterBean channelFilter;

    public ChannelFilterEvent(CooperateChannelFilterBean channelFilter) {
        this.channelFilter = channelFilter;
    }

    public CooperateChannelFilterBean getChannelFilter() {
        return channelFilter;
    }

}
