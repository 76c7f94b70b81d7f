/*
 * Describes a tool entry with icon, title, type and url. It also has a mes string that has only a
 * setter and is read through the public field.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ToolBean extends BaseModel {

    public String icon;
    public String title;
    public String type;
    public String url;
    public String mes;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }
}
