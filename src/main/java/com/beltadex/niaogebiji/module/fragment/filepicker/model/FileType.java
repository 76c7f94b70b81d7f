/*
 * Describes one kind of file for the picker: a display name, the extensions that belong to it and
 * an icon resource; being Serializable lets it travel in a Bundle or Intent. getTypeName and
 * getName return the same field.
 */
package com.beltadex.niaogebiji.module.fragment.filepicker.model;

import java.io.Serializable;

/**
 * 文件类型：名称、后缀名、图标
 */
public class FileType implements Serializable {
    public String typeName;
    public String[] extensions;
    public int iconRes;

    public FileType(String typeName, String[] extensions, int iconRes) {
        this.typeName = typeName;
        this.extensions = extensions;
        this.iconRes = iconRes;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getName() {
        return typeName;
    }

    public int getIconRes() {
        return iconRes;
    }
}
