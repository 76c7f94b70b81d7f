/*
 * Wraps a single text string, returned unchanged by getText.
 */
package app.model;

public class TextHolder2 {

    public String text;

    public TextHolder2(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

}
