/*
 * Wraps one note string in a public field, with no getter or setter.
 */
package app.model;

public class NoteHolder {
    public String note;

    public NoteHolder(String note) {
        this.note = note;
    }

}
