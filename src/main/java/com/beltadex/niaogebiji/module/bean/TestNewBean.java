/*
 * Holds one question, its options list and its answer, linked to a test through test_id.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

import java.util.List;

/**
 * 测试的一道题：题目、选项，answer 为正确选项的序号（从 1 开始）
 */
public class TestNewBean extends BaseModel {
    public String id;
    public String test_id;
    public String title;
    public List<String> options;
    /**
     * answer is a string and counts from 1, so it must be parsed and reduced by one to index
     * options, e.g. "2" maps to options.get(1).
     */
    public String answer;

    public String getId() {
        return id;
    }

    public String getTest_id() {
        return test_id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getOptions() {
        return options;
    }

    public String getAnswer() {
        return answer;
    }
}
