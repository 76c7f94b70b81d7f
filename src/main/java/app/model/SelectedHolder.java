/*
 * Carries one selected flag, stored at construction and returned by getSelected.
 */
package app.model;

public class SelectedHolder {

    public boolean selected;

    public SelectedHolder(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

}
