/*
 * Wraps one type string in a public field and exposes it through a getter.
 */
package app.model;

public class TypeHolder {
    public String type;

    public TypeHolder(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
