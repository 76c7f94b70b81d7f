/*
 * Wraps a single description string given at construction and returned unchanged by
 * getDescription.
 */
package app.model;

public class DescriptionHolder2 {

    public String description;

    public DescriptionHolder2(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

}
