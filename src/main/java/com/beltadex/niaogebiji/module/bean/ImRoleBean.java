package com.beltadex.niaogebiji.module.bean;

/**
 * 直播聊天消息 context 里的角色信息（role_name：1 主持人 2 观众 3 助理 4 嘉宾）
 */
public class ImRoleBean {
    public String role_name;

    public String getRole_name() {
        return role_name;
    }
}
