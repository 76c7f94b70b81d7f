/*
 * Wraps one boolean flag in a public field and has no accessor methods.
 */
package app.model;

public class FlagHolder {
    public boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
