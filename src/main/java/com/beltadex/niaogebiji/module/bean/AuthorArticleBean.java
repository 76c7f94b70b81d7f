/*
 * Model wrapping a list of articles in the RecommendBean.Article_list shape used by the feeds.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

/** 作者的文章（分页） */
public class AuthorArticleBean extends BaseModel {
    public List<RecommendBean.Article_list> list;

    public List<RecommendBean.Article_list> getList() {
        return list;
    }
}
