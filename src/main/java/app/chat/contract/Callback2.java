package app.chat.contract;

/**
 * 绑定视图
 * @param <T> 绑定视图的类型
 */
public interface Callback2<T> {

    /**
     * 绑定view
     * @param view 视图
     */
    void onResult(T view);

}
