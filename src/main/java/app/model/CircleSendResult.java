/*
 * Holds one CircleSendOkBean given at construction. Both setResult and the public field allow it
 * to be replaced later, and the getter returns whatever was stored last.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;

public class CircleSendResult {
    public CircleSendOkBean result;

    public CircleSendResult(CircleSendOkBean result) {
        this.result = result;
    }

    public CircleSendOkBean getResult() {
        return result;
    }

    public void setResult(CircleSendOkBean result) {
        this.result = result;
    }
}
