/*
 * Wraps one RadioShowFileBean given at construction; getFile returns that same reference.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;

public class RadioShowFileHolder {
    public RadioShowFileBean file;

    public RadioShowFileHolder(RadioShowFileBean file) {
        this.file = file;
    }

    public RadioShowFileBean getFile() {
        return file;
    }
}
