/*
 * Every field has a getter and a setter. getId is the one accessor that alters the stored value on
 * the way out.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

/** 本地已下载的直播间文件（存数据库）：文件 id、名称、大小、时间、本地路径与远程地址 */
public class LocalDownFileBean extends BaseModel {

    /**
     * Boxed Long, so it can be null. Reading the public field directly bypasses the 0 that getId
     * substitutes.
     */
    public Long id;
    public String file_id;
    public String file_name;
    /**
     * Size and time are stored as text, so sorting or summing them needs a parse first.
     */
    public String file_size;
    public String file_time;
    /**
     * file_path is the local copy and remote_path the source address. Both are plain Strings with
     * no check that they match.
     */
    public String file_path;
    public String remote_path;

    /**
     * Returns 0L when id is null. A bean never given an id therefore reports 0, and a caller
     * unboxing it to long gets no NullPointerException.
     */
    public Long getId() {
        return id == null ? 0L : id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_time() {
        return file_time;
    }

    public void setFile_time(String file_time) {
        this.file_time = file_time;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getRemote_path() {
        return remote_path;
    }

    public void setRemote_path(String remote_path) {
        this.remote_path = remote_path;
    }
}
