/*
 * Holds one ranking row: a layout type code for a multi-type adapter, a rank label and the article
 * shown. MultiNewsBean carries this type in its newsItemBean field.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

/** 排行榜里的一行：名次 + 文章。 */
public class NewsItemBean extends BaseModel implements MultiItemEntity {

    public int itemType;
    /**
     * Rank is a string, so sorting by it compares text rather than numbers; for example "10" sorts
     * before "2".
     */
    public String rank;
    public RecommendBean.Article_list newsActicleList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public RecommendBean.Article_list getNewsActicleList() {
        return newsActicleList;
    }

    public void setNewsActicleList(RecommendBean.Article_list newsActicleList) {
        this.newsActicleList = newsActicleList;
    }
}
