/*
 * Holds no state; its constructor only calls super, which matches the implicit default
 * constructor.
 */
package app.model;

/**
 * 登陆事件
 */
public class LoginEvent {
    public LoginEvent() {
        super();
    }
}
