/*
 * Holds one sort choice for a course's section list: a display name, an int pic value and a select
 * flag, readable both as public fields and through plain getters and setters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 课程目录的排序选项（正序/倒序） */
public class CourseSectionOrderBean extends BaseModel {

    public String name;
    public int pic;
    /**
     * A new option starts with select false until setSelect(true) is called.
     */
    public boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
