/*
 * Holds a list of CompanyEsBean items at the top level, and also defines CompanyAllEsBean, which
 * groups items of that same type under a title with a size. Each item has area, company, price,
 * status, time and title strings, a list of Taglist tags and a User_info record.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CompanyGoodAllBean extends BaseModel {

    public List<CompanyEsBean> es_list;

    public List<CompanyEsBean> getEs_list() {
        return es_list;
    }


    /**
     * Groups items under a title with two separate lists of the same type. Nothing here ties size
     * to either list's length, so take the count from the list you actually use.
     */
    public static class CompanyAllEsBean extends BaseModel {
        public List<CompanyEsBean> es_list;
        public List<CompanyEsBean> list;
        public int size;
        public String title;

        public List<CompanyEsBean> getEs_list() {
            return es_list;
        }

        public List<CompanyEsBean> getList() {
            return list;
        }

        public int getSize() {
            return size;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class CompanyEsBean extends BaseModel {
        public String area;
        public String company;
        public String created_at;
        public String id;
        public String pic;
        /**
         * Price kept as text, so format or parse it where it is used.
         */
        public String price;
        public String status;
        /**
         * Null until filled; check it before iterating.
         */
        public List<Taglist> tag_list;
        public String title;
        public String uid;
        public User_info user_info;

        public String getArea() {
            return area;
        }

        public String getCompany() {
            return company;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getStatus() {
            return status;
        }

        public List<Taglist> getTag_list() {
            return tag_list;
        }

        public String getTitle() {
            return title;
        }

        public String getUid() {
            return uid;
        }

        public User_info getUser_info() {
            return user_info;
        }
    }

    /**
     * Holds only a title, like CompanyGoodDetailBean.Taglist, but the two are distinct classes and
     * cannot be assigned to each other.
     */
    public static class Taglist extends BaseModel {
        public String title;

        public String getTitle() {
            return title;
        }
    }
}
