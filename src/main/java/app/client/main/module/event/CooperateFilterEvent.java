/*
 * Event that hands one CooperateFilterBean to its receivers; the public field and getFilterBean
 * give the same object.
 */
package app.client.main.module.event;

import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;

/** 找合作筛选完成，列表按新条件刷新 */
public class CooperateFilterEvent {

    public CooperateFilterBean filterBean;

    public CooperateFilterEvent(CooperateFilterBean filterBean) {
        this.filterBean = filterBean;
    }

    public CooperateFilterBean getFilterBean() {
        return filterBean;
    }
}
