/*
 * Turns three different resource records into rows of one multi-type list. Each row holds an item
 * type, which the adapter reads through getItemType, and three payload slots typed by nested
 * classes of other beans.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

public class MulResBean extends BaseModel implements MultiItemEntity {

    public int itemType;

    /**
     * The three slots are independent and all start null. A setter never clears the other slots,
     * so one row may carry several payloads, and code reading a row should check the slot that
     * matches its item type for null.
     */
    public CompanyGoodAllBean.CompanyEsBean mCompanyEsBean;
    public CooperateAllBean.CooperateBean mCooperateBean;
    public CooperateChannelBean.ListBean mListBean;

    public CompanyGoodAllBean.CompanyEsBean getCompanyEsBean() {
        return mCompanyEsBean;
    }

    public void setCompanyEsBean(CompanyGoodAllBean.CompanyEsBean companyEsBean) {
        mCompanyEsBean = companyEsBean;
    }

    public CooperateAllBean.CooperateBean getCooperateBean() {
        return mCooperateBean;
    }

    public void setCooperateBean(CooperateAllBean.CooperateBean cooperateBean) {
        mCooperateBean = cooperateBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CooperateChannelBean.ListBean getListBean() {
        return mListBean;
    }

    public void setListBean(CooperateChannelBean.ListBean listBean) {
        mListBean = listBean;
    }
}
