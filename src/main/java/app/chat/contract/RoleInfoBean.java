/*
 * Carries one role name, reachable directly through the public field or through its getter and
 * setter.
 */
package app.chat.contract;

import app.core.common.model.base.BaseModel;

public class RoleInfoBean extends BaseModel {
    public String role_name;

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }
}
