/*
 * Describes one file for a picker and carries it between Android components as a Parcelable.
 * Fields are filled through the constructors or the setters. writeToParcel and the Parcel
 * constructor must keep the same field order. equals treats two entities as the same when their
 * paths match. getDate and getMimeType fall back to the File's timestamp and to directory when
 * their own fields were never set.
 */
package com.beltadex.niaogebiji.module.fragment.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class FileEntity implements Parcelable {
    public String name;
    public String path;
    public FileType type;
    public boolean selected;
    public int kind;

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public String title;
    public String directory;
    public String extension;
    public String size;
    public File file;

    public FileEntity() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality rests on path alone, so name, selection and every other field are ignored, and
        // path must be non-null on this object.
        if (!(obj instanceof FileEntity)) return false;

        return this.path.equals(((FileEntity) obj).path);
    }

    public String getDirectory() {
        return directory;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getExtension() {
        return extension;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only kind, eight strings and the selected flag are written; file, type and parentName
        // are not, so they come back null after unparceling.
        dest.writeInt(kind);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(directory);
        dest.writeString(extension);
        dest.writeString(size);
        dest.writeString(title);
        // getDate is written rather than lastModified, so the rebuilt copy stores the fallback
        // value as its lastModified, for example "0" when neither lastModified nor file was set.
        dest.writeString(getDate());
        dest.writeString(mimeType);
        // The boolean travels as one byte, 1 for selected and 0 otherwise, which the != 0 check
        // turns back into a boolean.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public FileEntity(int kind, String name, String path) {
        this.kind = kind;
        this.name = name;
        this.path = path;
    }

    public FileEntity(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public FileEntity(String path, File file, boolean selected) {
        this.path = path;
        this.file = file;
        this.selected = selected;
    }

    public String getSize() {
        return size;
    }

    public File getFile() {
        return file;
    }

    public FileType getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public FileEntity(Parcel in) {
        kind = in.readInt(); // 读取顺序与写入顺序一致
        name = in.readString();
        path = in.readString();
        directory = in.readString();
        extension = in.readString();
        size = in.readString();
        title = in.readString();
        // The ninth string is the value written by getDate, so it lands here even when the sender
        // only had a File timestamp.
        lastModified = in.readString();
        mimeType = in.readString();
        selected = in.readByte() != 0;
    }

    public String lastModified;
    public String parentName;
    public String mimeType;

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** 修改时间（毫秒）；没设过时取文件本身的 */
    public String getDate() {
        // Returns milliseconds as a decimal string: with lastModified null and a File reporting
        // 1234 this yields "1234", and with no File it yields "0".
        if (lastModified != null) return lastModified;
        return file != null ? "" + file.lastModified() : "0";
    }

    /** 文件类型；扫描常用文件时它存在 directory 里 */
    public String getMimeType() {
        // Returns null only when both mimeType and directory are null.
        return mimeType != null ? mimeType : directory;
    }

    /**
     * Lets Parcel and Bundle code rebuild entities through the Parcel constructor; newArray only
     * allocates an array of the given length with empty slots.
     */
    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            return new FileEntity(in);
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };
}
