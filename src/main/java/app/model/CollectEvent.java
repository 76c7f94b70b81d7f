/*
 * Carries one checked flag, stored by the constructor and readable through getChecked.
 */
package app.model;

public class CollectEvent {
    public boolean checked;
    public CollectEvent(boolean checked) {
        this.checked = checked;
    }

    public boolean getChecked() {
        return checked;
    }
}
