/*
 * Wraps one author string in a public field and exposes it through a getter.
 */
package app.model;

public class AuthorHolder {
    public String Author;

    public AuthorHolder(String Author) {
        this.Author = Author;
    }

    public String getAuthor() {
        return Author;
    }
}
