/*
 * Mutable pair of an int position and a label string. Both are set by the single constructor and
 * can be replaced through the setters or the public fields.
 */
package app.model;

public class PositionLabel {

    public int position;
    public String label;

    public PositionLabel(int position, String label) {
        this.position = position;
        this.label = label;
    }
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
