/*
 * Holds one text string that can be replaced after construction through setText or the public
 * field.
 */
package app.model;

public class EditableTextHolder {
    public String text;

    public EditableTextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
