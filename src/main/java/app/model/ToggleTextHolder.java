/*
 * Pairs a text string with a checked flag. The only constructor requires both, and getters read
 * them back.
 */
package app.model;

public class ToggleTextHolder {
    public String text;
    public boolean checked;

    public ToggleTextHolder(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }
}
