/*
 * Holds a list of entries, each with company, logo, summary, status, creation time, an official
 * flag, a tag list of plain strings and a User_info record. Counts and flags such as com_num,
 * com_point and is_official are strings, so callers compare or parse them as text.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class CooperateChannelBean extends BaseModel {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseModel {
        public String com_num;
        public String com_point;
        public String company;
        public String created_at;
        public String id;
        /**
         * A string flag; compare it as text.
         */
        public String is_official;
        public String logo;
        public String status;
        public String summary;
        /**
         * Plain strings here, unlike the Taglist objects used in CompanyGoodAllBean.
         */
        public List<String> tag_list;
        public String title;
        public User_info user_info;

        public String getCom_num() {
            return com_num;
        }

        public String getCom_point() {
            return com_point;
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

        public String getIs_official() {
            return is_official;
        }

        public String getLogo() {
            return logo;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public List<String> getTag_list() {
            return tag_list;
        }

        public String getTitle() {
            return title;
        }

        public User_info getUser_info() {
            return user_info;
        }
    }
}
