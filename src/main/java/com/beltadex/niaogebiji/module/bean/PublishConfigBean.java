/*
 * Holds configuration for the publish screen in three parts: a tag with a color, a visibility flag
 * and two title lines; a top tip with a link and two title lines; and a list of selectable types,
 * each with an id and a title. All values are strings and have getters only.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class PublishConfigBean extends BaseModel {

    public Tag tag;
    public TopTip top_tip;
    /**
     * Null when absent; check before iterating.
     */
    public List<Type_list> type_list;

    public Tag getTag() {
        return tag;
    }

    public TopTip getTop_tip() {
        return top_tip;
    }

    public List<Type_list> getType_list() {
        return type_list;
    }

    public static class Tag extends BaseModel {
        public String color;
        /**
         * A string flag, not a boolean, so callers must compare its text rather than test it as
         * true or false.
         */
        public String is_show;
        public String title1;
        public String title2;

        public String getColor() {
            return color;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }
    }

    public static class TopTip extends BaseModel {
        /**
         * Link opened from the tip; null when not assigned.
         */
        public String link;
        public String title1;
        public String title2;

        public String getLink() {
            return link;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }
    }

    public static class Type_list extends BaseModel {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
