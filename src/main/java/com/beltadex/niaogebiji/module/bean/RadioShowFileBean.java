/*
 * Describes one file shared in a live show: name, path, size, MIME type, title, uploader details,
 * display date, two status strings and two flags. A picked local file can be attached as
 * fileEntity, which is transient and so is left out of serialized copies. Most descriptive fields
 * have setters, so an upload in progress can update its path, size, status and upload status on
 * the same object.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class RadioShowFileBean extends BaseModel {

    /**
     * transient: skipped by Java serialization and by serializers such as Gson that ignore
     * transient fields, so a copy rebuilt from serialized data has this field null.
     */
    public transient com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity fileEntity;
    public String file_mine_type;
    public String file_name;
    public String file_path;
    /**
     * Size as a string; this class fixes no unit.
     */
    public String file_size;
    public String file_title;
    public String icon;
    public String id;
    public String memo;
    public String nickname;
    public String show_date;
    public String status;
    /**
     * Kept apart from status, so upload progress can be tracked separately from the file's own
     * state.
     */
    public String uploadStatus;
    /**
     * False by default.
     */
    public boolean deleteFirst;
    /**
     * False by default.
     */
    public boolean filterName;

    public com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity getFileEntity() {
        return fileEntity;
    }

    public void setFileEntity(com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity fileEntity) {
        this.fileEntity = fileEntity;
    }

    public String getFile_mine_type() {
        return file_mine_type;
    }

    public void setFile_mine_type(String file_mine_type) {
        this.file_mine_type = file_mine_type;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_title() {
        return file_title;
    }

    public void setFile_title(String file_title) {
        this.file_title = file_title;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getShow_date() {
        return show_date;
    }

    public void setShow_date(String show_date) {
        this.show_date = show_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public boolean isDeleteFirst() {
        return deleteFirst;
    }

    public void setDeleteFirst(boolean deleteFirst) {
        this.deleteFirst = deleteFirst;
    }

    public boolean isFilterName() {
        return filterName;
    }

    public void setFilterName(boolean filterName) {
        this.filterName = filterName;
    }
}
