/*
 * Bundles a login token with a RegisterLoginBean.UserInfo. Both fields stay mutable through their
 * setters and public access.
 */
package app.model;

import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;

public class LoginUserHolder {
    public RegisterLoginBean.UserInfo userInfo;

    public String token;

    /**
     * The token comes first here, the reverse of the field order, so take care with the argument
     * order at call sites.
     */
    public LoginUserHolder(String token, RegisterLoginBean.UserInfo userInfo) {
        this.token = token;
        this.userInfo = userInfo;
    }

    public RegisterLoginBean.UserInfo getUserInfo() {
        return userInfo;
    }



    public String getToken() {
        return token;
    }



    public void setUserInfo(RegisterLoginBean.UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setToken(String token) {
        this.token = token;
    }


}
