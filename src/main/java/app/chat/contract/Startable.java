package app.chat.contract;

/**
 * 开始
 */
public interface Startable {

    /**
     * 开始
     */
    void start();
}
