/*
 * Holds one ad's link, picture and title as strings, exposed through getters only, with no
 * setters.
 */
package com.beltadex.niaogebiji.module.bean;

import app.core.common.model.base.BaseModel;

public class MultipleAdvBean extends BaseModel {

    public String link;
    public String pic;
    public String title;

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
