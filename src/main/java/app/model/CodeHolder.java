/*
 * Wraps one code string in a public field; there is no getter, so readers use the field directly.
 */
package app.model;

public class CodeHolder {
    public String code;

    public CodeHolder(String code) {
        this.code = code;
    }
}
