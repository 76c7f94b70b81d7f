/*
 * Wraps a list of IndexFocusBean.Auther_list, and unlike its sibling classes it does not extend
 * BaseModel.
 */
package com.beltadex.niaogebiji.module.bean;

import java.util.List;

public class FouBBBB {

    public List<IndexFocusBean.Auther_list> djj;

    public List<IndexFocusBean.Auther_list> getDjj() {
        return djj;
    }

    public void setDjj(List<IndexFocusBean.Auther_list> djj) {
        this.djj = djj;
    }
}
