// Stand-in for the Vhall VSS SDK's WeakHandler (vhall.com.vss.utils.handler; not served): a main-thread Handler running a Callback.
package pelvador.com.vss.utils.handler;

import android.os.Handler;
import android.os.Looper;

public class WeakHandler extends Handler {
    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
