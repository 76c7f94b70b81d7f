/*
 * Pairs a label with an int position. Only the label has a setter, although both fields are public
 * and writable.
 */
package app.model;

public class LabelPositionHolder {

    public String label;
    public int position;

    public LabelPositionHolder(String label, int position) {
        this.label = label;
        this.position = position;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getPosition() {
        return position;
    }

}
