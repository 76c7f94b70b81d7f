// Stand-in for the Vhall VSS SDK entry (vhall.com.vss.VssSdk; not served): keeps the user the room speaks as.
package pelvador.com.vss;

public class VssSdk {
    private static VssSdk instance;
    private String userId = "";

    public static synchronized VssSdk getInstance() {
        if (instance == null) instance = new VssSdk();
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getUserId() {
        return userId;
    }
}
