/*
 * Pairs a speed label with a selected flag; unlike most types here it has no BaseModel parent and
 * is built only through its two-argument constructor.
 */
package com.beltadex.niaogebiji.module.bean;

/**
 * 倍速选项（名称如 "1.5"，是否选中）
 */
public class BeiSuBean {
    public String name;
    public boolean select;

    public BeiSuBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() { return name; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }
}
