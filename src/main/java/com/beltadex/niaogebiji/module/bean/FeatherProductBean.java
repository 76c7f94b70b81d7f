/*
 * Holds a list of Productean items. Each item has text fields, a point value kept as a String, a
 * nested point_list of ProductItemBean entries and an int has_exch. ProductItemBean repeats id,
 * img_list, point and title at the inner level, so one item can carry sub-entries with their own
 * point values.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class FeatherProductBean extends BaseModel {

    public List<Productean> list;

    public List<Productean> getList() {
        return list;
    }

    public static class Productean extends BaseModel {
        public String cat;
        public String content;
        public String id;
        public String img_list;
        /**
         * point is text, so any arithmetic or comparison on it needs a parse first.
         */
        public String point;
        /**
         * A null or empty point_list simply means the item has no sub-entries to show. Callers
         * should check for null before iterating.
         */
        public List<Productean.ProductItemBean> point_list;
        public String title;
        /**
         * has_exch defaults to 0. It has a setter but no getter, so reads go through the public
         * field.
         */
        public int has_exch;

        public String getCat() {
            return cat;
        }

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getImg_list() {
            return img_list;
        }

        public String getPoint() {
            return point;
        }

        public List<Productean.ProductItemBean> getPoint_list() {
            return point_list;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter in the file, so has_exch is the one value the shown methods change after
         * loading.
         */
        public void setHas_exch(int has_exch) {
            this.has_exch = has_exch;
        }

        /**
         * Nested inside Productean and holding the same kind of values at the inner level, each
         * again as a String.
         */
        public static class ProductItemBean extends BaseModel {
            public String id;
            public String img_list;
            public String point;
            public String title;

            public String getId() {
                return id;
            }

            public String getImg_list() {
                return img_list;
            }

            public String getPoint() {
                return point;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
