/*
 * Provides a lazily created singleton presenter for interactive broadcasts; it declares no request
 * methods of its own, so its behavior comes from BasePresenter.
 */
package pelvador.com.vss.module.interactivebroadcast;

import android.util.Log;

import pelvador.com.vss.module.lottery.VssLotteryManger;
import pelvador.com.vss.utils.rxutils.BasePresenter;

public class VssBroadcastManger extends BasePresenter {
    public static volatile VssBroadcastManger instance;
    public static String TAG = "VssBroadcastManger";

    public static VssBroadcastManger getInstance() {
        // Missing room data is only logged, and the instance is still created and returned.
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssLotteryManger.class) {
                if (instance == null)
                    instance = new VssBroadcastManger();
            }
        }
        return instance;
    }
}
