/*
 * Wraps one subject string in a public field and exposes it through a getter.
 */
package app.model;

public class SubjectHolder {
    public String subject;

    public SubjectHolder(String subject) {
        this.subject = subject;
    }

    public String getSubject() {
        return subject;
    }
}
