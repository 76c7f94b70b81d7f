/*
 * Holds one answer option with its text, an error flag kept as a String, and two booleans for
 * selection and click state.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class TestBean extends BaseModel {
    public String answer;
    /**
     * A String, unlike the two boolean flags below, so callers compare its text rather than test
     * it.
     */
    public String isError;
    public boolean isSelect;
    public boolean isClick;


    public String getAnswer() {
        return answer;
    }

    public String getIsError() {
        return isError;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setIsError(String error) {
        isError = error;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
