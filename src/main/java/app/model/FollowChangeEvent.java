/*
 * Pairs an int code with a message string. Both are set by the constructor and can be replaced
 * later through the setters or the public fields.
 */
package app.model;

public class FollowChangeEvent {

    public int code;
    public String message;

    public FollowChangeEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
