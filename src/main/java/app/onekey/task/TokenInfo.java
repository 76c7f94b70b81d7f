/*
 * Holds three strings, a token, a number and an operator, as a mutable record whose getters and
 * setters read and write the fields directly.
 */
package app.onekey.task;

public class TokenInfo {
    /**
     * Fields are public, so callers may bypass the accessors; nothing validates or defaults any
     * value, so each starts null.
     */
    public String token;
    public String number;
    public String operator;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
