/*
 * Wraps a list of CircleAdvBean entries, each a title, topic_id and pic string, exposed through
 * public fields plus getters and setters that only read or assign.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CircleAllAdvBean extends BaseModel {

    /**
     * Null until set; the getter returns this same list, so check for null before iterating.
     */
    public List<CircleAdvBean> adv_list;

    public List<CircleAdvBean> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(List<CircleAdvBean> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * topic_id is kept as a string, and nothing requires title or pic to be present.
     */
    public static class CircleAdvBean extends BaseModel {

        public String title;
        public String topic_id;
        public String pic;
        public String getTitle() {
            return title;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public String getPic() {
            return pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }
    }
}
