/*
 * Event whose flag is true to start the flipper and false to stop it.
 */
package app.main.core.feature.event;

/** 首页滚动条开始/停止滚动。 */
public class FlipperEvent {

    public boolean start;

    public FlipperEvent(boolean start) {
        this.start = start;
    }
}
