/*
 * Holds academy_top_title, a list of ShowTitle entries, each carrying an id, an is_show value and
 * a title as Strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class InitDataBean extends BaseModel {

    public List<ShowTitle> academy_top_title;

    public List<ShowTitle> getAcademy_top_title() {
        return academy_top_title;
    }

    public static class ShowTitle extends BaseModel {
        public String id;
        /**
         * is_show is text rather than a boolean, so visibility checks compare strings.
         */
        public String is_show;
        public String title;

        public String getId() {
            return id;
        }

        public String getIs_show() {
            return is_show;
        }

        public String getTitle() {
            return title;
        }
    }
}
