/*
 * Wraps one list of read-history entries; the accessors store and return the same list reference,
 * and it stays null until set.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class ReadHistoryAllBean extends BaseModel {
    public List<ReadHistory> article_list;

    public List<ReadHistory> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<ReadHistory> article_list) {
        this.article_list = article_list;
    }
}
