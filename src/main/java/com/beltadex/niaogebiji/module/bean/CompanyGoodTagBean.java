package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class CompanyGoodTagBean extends BaseModel {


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
