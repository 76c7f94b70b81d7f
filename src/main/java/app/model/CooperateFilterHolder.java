/*
 * Wraps one CooperateFilterBean passed at construction, exposed both as a public field and through
 * getFilter.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.CooperateFilterBean;

public class CooperateFilterHolder {

    public CooperateFilterBean filter;

    public CooperateFilterHolder(CooperateFilterBean filter) {
        this.filter = filter;
    }

    public CooperateFilterBean getFilter() {
        return filter;
    }

}
