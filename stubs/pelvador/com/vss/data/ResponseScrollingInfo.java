// Stand-in for the Vhall VSS SDK marquee settings (vhall.com.vss.data; not served).
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseScrollingInfo implements Serializable {
    public String text;
}
