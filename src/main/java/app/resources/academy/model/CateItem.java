/*
 * Holds a category's id and title in public fields, read through plain getters.
 */
package app.resources.academy.model;

import app.core.common.model.base.BaseModel;

public class CateItem extends BaseModel {

    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
