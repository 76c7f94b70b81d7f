// Stand-in for the Vhall VSS RTC room (vhall.com.vss.module.rtc; RTC is not rebuilt): the watch screens only leave it.
package pelvador.com.vss.module.rtc;

public class VssRtcManger {
    public static boolean enter = false;

    public static void leaveRoom() {
        enter = false;
    }
}
