/*
 * Models a list of topic groups. Each SpecialTopicBean has an id, a title, an int size and a
 * topic_list of short topic summaries whose counts are strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class SpecialTopicAllBean extends BaseModel {

    public List<SpecialTopicBean> list;

    public List<SpecialTopicBean> getList() {
        return list;
    }

    public static class SpecialTopicBean extends BaseModel {
        public String id;
        /**
         * size has a setter and is independent of topic_list.size(), so changing one does not
         * change the other.
         */
        public int size;
        public String title;
        public List<TopicBean> topic_list;

        public String getId() {
            return id;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getTitle() {
            return title;
        }

        public List<TopicBean> getTopic_list() {
            return topic_list;
        }
    }

    /**
     * This nested TopicBean is a separate type from com.beltadex.niaogebiji.module.bean.TopicBean.
     * Inside this class the plain name TopicBean means this nested one.
     */
    public static class TopicBean extends BaseModel {
        public String articlenum;
        public String pic;
        public String title;
        public String topic_id;
        public String updated_at;
        public String viewnum;

        public String getArticlenum() {
            return articlenum;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getViewnum() {
            return viewnum;
        }
    }
}
