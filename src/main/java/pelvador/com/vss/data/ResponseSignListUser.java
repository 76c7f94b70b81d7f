/*
 * Serializable holder for a list result: the top-level object carries paging-style values and
 * identifiers next to a List of ListBean entries, all as public fields with matching getters and
 * setters. Accessors read and write fields directly, with no copying, checks or defaults beyond
 * Java's own. Field names keep snake_case, so any tool that binds by field or accessor name sees
 * those exact names, and renaming one changes that binding.
 */
package pelvador.com.vss.data;

import java.io.Serializable;
import java.util.List;

public class ResponseSignListUser implements Serializable {

    public String app_id;
    public String bu;
    /**
     * count and offset are ints and default to 0 when never set, so an unset value cannot be told
     * apart from a real zero.
     */
    public int count;
    public String creator_id;
    /**
     * limit is a String, unlike offset and count, so numeric use needs parsing, and a null or
     * non-numeric value must be handled by the caller.
     */
    public String limit;
    public int offset;
    public String sort_type;
    public String source_id;
    /**
     * Stays null until setList is called, so readers must treat null as distinct from an empty
     * list.
     */
    public List<ListBean> list;

    public String getApp_id() {
        return app_id;
    }

    public String getBu() {
        return bu;
    }

    public int getCount() {
        return count;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getLimit() {
        return limit;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference are visible
     * in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public String getSort_type() {
        return sort_type;
    }

    public String getSource_id() {
        return source_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * Keeps the caller's list reference rather than a copy; later changes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setSort_type(String sort_type) {
        this.sort_type = sort_type;
    }

    public void setSource_id(String source_id) {
        this.source_id = source_id;
    }

    /**
     * Static nested class, so instances need no enclosing ResponseSignListUser, and it keeps the
     * implicit no-argument constructor.
     */
    public static class ListBean implements Serializable {

        public String app_id;
        public String bu;
        /**
         * created_at and deleted_at are plain Strings; no date parsing or format checking happens
         * here.
         */
        public String created_at;
        public String creator_avatar;
        public String creator_id;
        public String creator_nickname;
        /**
         * deleted is held as a String, not a boolean, so any check on it is a text comparison and
         * null is a possible value.
         */
        public String deleted;
        public String deleted_at;
        public String id;
        public String sign_id;
        public String signer_avatar;
        public String signer_id;
        public String signer_nickname;
        public String source_id;

        public String getApp_id() {
            return app_id;
        }

        public String getBu() {
            return bu;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getCreator_nickname() {
            return creator_nickname;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getId() {
            return id;
        }

        public String getSign_id() {
            return sign_id;
        }

        public String getSigner_avatar() {
            return signer_avatar;
        }

        public String getSigner_id() {
            return signer_id;
        }

        public String getSigner_nickname() {
            return signer_nickname;
        }

        public String getSource_id() {
            return source_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public void setBu(String bu) {
            this.bu = bu;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setCreator_avatar(String creator_avatar) {
            this.creator_avatar = creator_avatar;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public void setCreator_nickname(String creator_nickname) {
            this.creator_nickname = creator_nickname;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }

        public void setSigner_avatar(String signer_avatar) {
            this.signer_avatar = signer_avatar;
        }

        public void setSigner_id(String signer_id) {
            this.signer_id = signer_id;
        }

        public void setSigner_nickname(String signer_nickname) {
            this.signer_nickname = signer_nickname;
        }

        public void setSource_id(String source_id) {
            this.source_id = source_id;
        }
    }
}
