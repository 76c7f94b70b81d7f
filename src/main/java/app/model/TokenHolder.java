/*
 * Wraps one token string in a public field and exposes it through a getter.
 */
package app.model;

public class TokenHolder {
    public String token;

    public TokenHolder(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
