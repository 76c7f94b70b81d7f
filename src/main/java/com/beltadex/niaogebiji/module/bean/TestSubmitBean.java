/*
 * Holds the result of submitting a test, with all three values as strings.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/**
 * 交卷结果：得分、是否及格（"1" 及格）、获得的徽章
 */
public class TestSubmitBean extends BaseModel {
    public String score;
    /**
     * This is a string, so compare it with equals, e.g. "1".equals(getIs_pass()), not with ==.
     */
    public String is_pass;
    public String badge_name;

    public String getScore() {
        return score;
    }

    public String getIs_pass() {
        return is_pass;
    }

    public String getBadge_name() {
        return badge_name;
    }
}
