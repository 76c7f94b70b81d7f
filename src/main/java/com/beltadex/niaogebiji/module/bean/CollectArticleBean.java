package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class CollectArticleBean extends BaseModel {


    public static class Collect_list extends BaseModel {
        public String author;
        public String created_at;
        public String pic;
        public String title;

        public String getAuthor() {
            return author;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
