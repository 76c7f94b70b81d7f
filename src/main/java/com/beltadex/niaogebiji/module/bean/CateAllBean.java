/*
 * Holds a list of categories, each a name, a numeric id and a flag for showing a delete icon; only
 * the name and that flag have setters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CateAllBean extends BaseModel {

    public List<CateBean> list;

    public List<CateBean> getList() {
        return list;
    }

    public static class CateBean extends BaseModel {
        public String cat;
        /**
         * The one int in this type; it has a getter but no setter.
         */
        public int catid;
        /**
         * Nothing in this type sets it; it stays false until setShowDeleteIcon is called.
         */
        public boolean showDeleteIcon;

        public String getCat() {
            return cat;
        }

        public void setCat(String cat) {
            this.cat = cat;
        }

        public int getCatid() {
            return catid;
        }

        public boolean isShowDeleteIcon() {
            return showDeleteIcon;
        }

        public void setShowDeleteIcon(boolean showDeleteIcon) {
            this.showDeleteIcon = showDeleteIcon;
        }
    }
}
