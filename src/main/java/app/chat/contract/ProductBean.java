/*
 * Holds one product record as four public string fields, each also reachable through a getter and
 * setter, on top of BaseModel.
 */
package app.chat.contract;

import app.core.common.model.base.BaseModel;

/**
 * 产品信息
 */
public class ProductBean extends BaseModel {
    public String id;
    /**
     * img_list and point are kept as plain strings, so no parsing or range check happens when they
     * are set or read.
     */
    public String img_list;
    public String point;


    public String title;

    public String getId() {
        return id;
    }

    public String getImg_list() {
        return img_list;
    }

    public String getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
