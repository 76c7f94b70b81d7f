/*
 * Wraps one phone string in a public field and exposes it through a getter.
 */
package app.model;

public class PhoneHolder {
    public String phone;

    public PhoneHolder(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
