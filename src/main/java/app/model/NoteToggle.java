/*
 * Pairs a boolean enabled flag with an optional note string. The one-argument constructor leaves
 * note null for setNote or the field to fill later; enabled has no setter.
 */
package app.model;

public class NoteToggle {

    public boolean enabled;
    public String note;

    public NoteToggle(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNote() {
        return note;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public NoteToggle(boolean enabled, String note) {
        this.enabled = enabled;
        this.note = note;
    }
}
