/*
 * Carries two status values, is_banned and is_kicked, as Strings rather than booleans, so callers
 * compare text and must allow for null when a value was never set.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseUserStatus implements Serializable {

    public String is_banned;
    public String is_kicked;

    public String getIs_banned() {
        return is_banned;
    }

    public String getIs_kicked() {
        return is_kicked;
    }

    public void setIs_banned(String is_banned) {
        this.is_banned = is_banned;
    }

    public void setIs_kicked(String is_kicked) {
        this.is_kicked = is_kicked;
    }
}
