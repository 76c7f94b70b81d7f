/*
 * Wraps one TempMsgBean passed at construction, exposed as a public field and through getTempMsg.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.TempMsgBean;

public class TempMsgHolder {

    public TempMsgBean tempMsg;

    public TempMsgHolder(TempMsgBean tempMsg) {
        this.tempMsg = tempMsg;
    }

    public TempMsgBean getTempMsg() {
        return tempMsg;
    }
}
