/*
 * Holds no state; its constructor only calls super, which matches the implicit default
 * constructor.
 */
package app.model;

/**
 * Desc:滚动顶部
 */
public class ScrollTopEvent {
    public ScrollTopEvent(){
        super();
    }
}
