// Replacement for the com.xzh.imagepicker image picker (not served): only the members this app calls.
package com.xzh.imagepicker.bean;

import java.io.Serializable;

/** 一个选中的图片或视频 */
public class MediaFile implements Serializable {

    public String path;
    public String mime;
    public long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
