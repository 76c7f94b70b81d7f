/*
 * Wraps a single exchange-detail record in a field named list. That field holds one ExchageDetail
 * object, not a collection. The nested type carries only String fields, each with a getter and no
 * setter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ExchageDetailBean extends BaseModel {

    public ExchageDetail list;

    public ExchageDetail getList() {
        return list;
    }

    public static class ExchageDetail extends BaseModel {
        public String address;
        public String cat;
        public String code;
        /**
         * Unlike the List-typed img_list in comment beans, this img_list holds a single text
         * value.
         */
        public String img_list;
        public String link;
        public String mobile;
        public String name;
        public String title;

        public String getAddress() {
            return address;
        }

        public String getCat() {
            return cat;
        }

        public String getCode() {
            return code;
        }

        public String getImg_list() {
            return img_list;
        }

        public String getLink() {
            return link;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
