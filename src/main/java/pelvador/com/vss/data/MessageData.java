/*
 * Bundles a type string, an untyped payload and a ResponseImMessageInfo into one serializable
 * object with public fields and accessors.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class MessageData<T> implements Serializable {
    public String type;
    // message payload
    public Object T;
    public ResponseImMessageInfo imMessageInfo;

    public MessageData(String type, Object t, ResponseImMessageInfo imMessageInfo) {
        this.type = type;
        this.T = t;
        this.imMessageInfo = imMessageInfo;
    }

    public ResponseImMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }

    /**
     * Returns the payload as Object, so callers cast it to the concrete class they expect; a wrong
     * cast fails at runtime.
     */
    public Object getT() {
        return T;
    }

    public String getType() {
        return type;
    }

    public void setImMessageInfo(ResponseImMessageInfo imMessageInfo) {
        this.imMessageInfo = imMessageInfo;
    }

    public void setT(Object t) {
        this.T = t;
    }

    public void setType(String type) {
        this.type = type;
    }
}
