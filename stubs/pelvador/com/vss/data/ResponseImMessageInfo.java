// Stand-in for the Vhall VSS SDK IM envelope (vhall.com.vss.data; not served): sender context (JSON) and online count.
package pelvador.com.vss.data;

import java.io.Serializable;

public class ResponseImMessageInfo implements Serializable {
    public String context;
    public int pv;

    public String getContext() { return context; }
    public int getPv() { return pv; }
}
