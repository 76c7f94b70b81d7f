/*
 * Wraps one description string set at construction, readable through the public field or
 * getDescription.
 */
package app.model;

public class DescriptionHolder {

    public String description;

    public DescriptionHolder(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
