/*
 * Holds a list of tags, each a title with a select flag. The flag has a getter but no setter, so
 * it changes only through the public field.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CompanyGoodTagBean extends BaseModel {

    public List<Tag_list> tag_list;

    public List<Tag_list> getTag_list() {
        return tag_list;
    }

    public static class Tag_list extends BaseModel {
        public String title;
        public boolean select;

        public String getTitle() {
            return title;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
