/*
 * Wraps a single path string, returned unchanged by getPath.
 */
package app.model;

public class LoginEvent2 {

    public String path;

    public LoginEvent2(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

}
