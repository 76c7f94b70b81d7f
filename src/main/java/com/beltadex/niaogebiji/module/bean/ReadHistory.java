/*
 * Holds one reading history record: a local key plus article id, author, creation time, picture
 * and title. Every field has both a getter and a setter, which is the shape a database mapper uses
 * to read and write rows.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class ReadHistory extends BaseModel {

    /**
     * A boxed Long, so an unset key is null rather than 0.
     */
    public Long id; // 本地数据库主键（ReadHistoryDao）
    public String aid;
    public String author;
    /**
     * Time kept as a string exactly as assigned; this class does no date parsing.
     */
    public String created_at;
    public String pic;
    public String title;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
