/*
 * Holds six string values as one serializable object, each reachable both as a public field and
 * through a getter and setter pair; nothing is validated or derived.
 */
package pelvador.com.vss.data;

import java.io.Serializable;

public class BaseRtcQueryParam implements Serializable {

    public String signedAt;

    public String sign;

    public String token;

    public String accountId;

    public String ilId;

    public String receiver;

    /**
     * All six parameters are Strings, so passing them in a different order still compiles and
     * silently stores values in the wrong fields; declaring this constructor also means the class
     * has no implicit no-argument constructor.
     */
    public BaseRtcQueryParam(String signedAt, String sign, String token, String accountId, String ilId, String receiver) {
        this.signedAt = signedAt;
        this.sign = sign;
        this.token = token;
        this.accountId = accountId;
        this.ilId = ilId;
        this.receiver = receiver;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getIlId() {
        return ilId;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSign() {
        return sign;
    }

    public String getSignedAt() {
        return signedAt;
    }

    public String getToken() {
        return token;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setIlId(String ilId) {
        this.ilId = ilId;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSignedAt(String signedAt) {
        this.signedAt = signedAt;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
