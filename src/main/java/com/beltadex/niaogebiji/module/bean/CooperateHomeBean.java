/*
 * Holds a text block and an int lines count that defaults to 0; the two are set separately and
 * never checked against each other.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class CooperateHomeBean extends BaseModel {
    public String content;

    public int lines;

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String conent) {
        this.content = conent;
    }
}
