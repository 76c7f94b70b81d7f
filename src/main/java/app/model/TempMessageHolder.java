/*
 * Wraps one TempMsgBean passed to the constructor; getMessage returns that same reference.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.TempMsgBean;

public class TempMessageHolder {
    public TempMsgBean message;

    public TempMessageHolder(TempMsgBean message) {
        this.message = message;
    }

    public TempMsgBean getMessage() {
        return message;
    }
}
