/*
 * Serializable holder for two strings, push_address and stream_number, exposed both as public
 * fields and through getters and setters; both start as null until set.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponsePushInfo implements Serializable {
    public String push_address;
    public String stream_number;

    public String getPush_address() {
        return push_address;
    }

    public String getStream_number() {
        return stream_number;
    }

    public void setPush_address(String push_address) {
        this.push_address = push_address;
    }

    public void setStream_number(String stream_number) {
        this.stream_number = stream_number;
    }
}
