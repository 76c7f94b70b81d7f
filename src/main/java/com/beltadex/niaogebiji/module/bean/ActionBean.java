package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

public class ActionBean extends BaseModel {

    public List<Act_list> act_list;

    public List<Act_list> getAct_list() {
        return act_list;
    }

    public static class Act_list extends BaseModel {
    }
}
