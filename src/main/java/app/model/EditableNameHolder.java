/*
 * Holds one name string that can be replaced after construction through setName or the public
 * field.
 */
package app.model;

public class EditableNameHolder {
    public String name;

    public EditableNameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
