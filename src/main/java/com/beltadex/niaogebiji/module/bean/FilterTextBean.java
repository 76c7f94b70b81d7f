/*
 * Holds one String, new_word, in a BaseModel with a getter and setter.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class FilterTextBean extends BaseModel{

    public String new_word;

    public String getNew_word() {
        return new_word;
    }

    public void setNew_word(String new_word) {
        this.new_word = new_word;
    }
}
