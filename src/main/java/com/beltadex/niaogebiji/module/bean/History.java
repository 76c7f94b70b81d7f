/*
 * Plain entity with a boxed Long id, a keyword and a long time. It is built either empty or with
 * all three values at once.
 */
package com.beltadex.niaogebiji.module.bean;

/** 搜索历史（存数据库，greenDAO 实体，见 HistoryDao）：关键字与搜索时间 */
public class History {

    /**
     * id is a boxed Long, so it may be null. time is a primitive that defaults to 0 when the
     * no-argument constructor is used.
     */
    public Long id;
    public String keyword;
    public long time;

    public History() {
    }

    /**
     * Sets all three fields in one call, so a caller can pass null for id.
     */
    public History(Long id, String keyword, long time) {
        this.id = id;
        this.keyword = keyword;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
