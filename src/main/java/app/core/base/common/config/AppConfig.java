package app.core.base.common.config;

import com.beltadex.niaogebiji.module.bean.RadioShowBean;

/**
 * App-wide state that screens share while the app runs.
 */
public class AppConfig {

    // messages
    public static String unreadMessageCount = "";

    // sharing: set before a share goes out, read when it comes back
    public static boolean isSharing;
    public static boolean shareFromRecommend;
    public static boolean shareFromFollow;
    public static boolean shareFromPublish;

    // web page asks to be reloaded when shown again
    public static boolean needRefreshWeb;

    // radio show on the home page
    public static boolean isRadioShowOn;
    public static RadioShowBean.CurrentProgram currentProgram;
    // the radio show's floating window was closed by the recent-apps key
    public static boolean radioWindowClosed;

    // flash news item to scroll to when the flash list opens
    public static String scrollFlashId = "";

    // upload token for file uploads
    public static String qiniuToken = "";
    // Qiniu upload host (host:port, system property niaoge.qiniu.up); null: Qiniu finds it from the token
    public static String qiniuUpHost = System.getProperty("niaoge.qiniu.up");

    // scroll distance (px) after which the cooperate title bar turns solid
    public static int COOPERATE_SCROLL_THRESHOLD = 300;
}
