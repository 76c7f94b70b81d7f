/*
 * Wraps one boolean enabled flag, readable through the field or isEnabled.
 */
package app.model;

public class EnabledHolder {

    public boolean enabled;

    public EnabledHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
