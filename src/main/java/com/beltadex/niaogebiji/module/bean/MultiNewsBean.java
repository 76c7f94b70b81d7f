/*
 * Wraps one row of a mixed feed for a multi-type list adapter: the adapter reads getItemType and
 * then uses whichever payload field belongs to that type. Ten payload fields cover recommended
 * articles, focus articles, full articles, topics, ranked items, FouBBBB, FristActionBean,
 * IndexBulltin, inserted topics and inserted ads. The class does not tie itemType to which field
 * is filled, so code that builds a row must set both to match. The two nested classes wrap a topic
 * or an ad from RecommendBean so each can sit in the feed as its own payload.
 */
package com.beltadex.niaogebiji.module.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.core.common.model.base.BaseModel;

/** 信息流里的一行：itemType 决定用哪种布局，其余字段按类型只用其一。 */
public class MultiNewsBean extends BaseModel implements MultiItemEntity {

    /**
     * Chooses the layout; it defaults to 0, so a row built without setItemType gets whatever
     * layout type 0 maps to in the adapter.
     */
    public int itemType;
    /**
     * This field and articleList are both named Article_list but come from different outer types,
     * RecommendBean and IndexFocusBean, so one cannot be assigned to the other.
     */
    public RecommendBean.Article_list newsActicleList;
    public IndexFocusBean.Article_list articleList;
    public ActicleAllBean.Article article;
    public CalendarNewActicleAllBean.Topic topic;
    public NewsItemBean newsItemBean;
    public FouBBBB fouBBBB;
    public FristActionBean fristActionBean;
    public IndexBulltin indexBulltin;
    public TopicFirstBean topicFirstBean;
    public ADFirstBean aDFirstBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public RecommendBean.Article_list getNewsActicleList() {
        return newsActicleList;
    }

    public void setNewsActicleList(RecommendBean.Article_list newsActicleList) {
        this.newsActicleList = newsActicleList;
    }

    public IndexFocusBean.Article_list getArticleList() {
        return articleList;
    }

    public void setArticleList(IndexFocusBean.Article_list articleList) {
        this.articleList = articleList;
    }

    public ActicleAllBean.Article getArticle() {
        return article;
    }

    public void setArticle(ActicleAllBean.Article article) {
        this.article = article;
    }

    public CalendarNewActicleAllBean.Topic getTopic() {
        return topic;
    }

    public void setTopic(CalendarNewActicleAllBean.Topic topic) {
        this.topic = topic;
    }

    public NewsItemBean getNewsItemBean() {
        return newsItemBean;
    }

    public void setNewsItemBean(NewsItemBean newsItemBean) {
        this.newsItemBean = newsItemBean;
    }

    public FouBBBB getFouBBBB() {
        return fouBBBB;
    }

    public void setFouBBBB(FouBBBB fouBBBB) {
        this.fouBBBB = fouBBBB;
    }

    public FristActionBean getFristActionBean() {
        return fristActionBean;
    }

    public void setFristActionBean(FristActionBean fristActionBean) {
        this.fristActionBean = fristActionBean;
    }

    public IndexBulltin getIndexBulltin() {
        return indexBulltin;
    }

    public void setIndexBulltin(IndexBulltin indexBulltin) {
        this.indexBulltin = indexBulltin;
    }

    public TopicFirstBean getTopicFirstBean() {
        return topicFirstBean;
    }

    public void setTopicFirstBean(TopicFirstBean topicFirstBean) {
        this.topicFirstBean = topicFirstBean;
    }

    public ADFirstBean getADFirstBean() {
        return aDFirstBean;
    }

    public void setADFirstBean(ADFirstBean aDFirstBean) {
        this.aDFirstBean = aDFirstBean;
    }

    /** 信息流里插入的专题 */
    public static class TopicFirstBean extends BaseModel {
        /**
         * Holds one topic of the same type as RecommendBean's topic_list elements, with its
         * article list and share data, wrapped so the feed can treat it as a separate payload.
         */
        public RecommendBean.TopicActicleBean bean;

        public RecommendBean.TopicActicleBean getBean() {
            return bean;
        }

        public void setBean(RecommendBean.TopicActicleBean bean) {
            this.bean = bean;
        }
    }

    /** 信息流里插入的广告 */
    public static class ADFirstBean extends BaseModel {
        /**
         * Holds one ad entry of the same type as RecommendBean's adv_list elements, with position,
         * picture and link.
         */
        public RecommendBean.AdvList bean;

        public RecommendBean.AdvList getBean() {
            return bean;
        }

        public void setBean(RecommendBean.AdvList bean) {
            this.bean = bean;
        }
    }
}
