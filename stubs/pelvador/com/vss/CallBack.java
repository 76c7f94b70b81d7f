// Stand-in for the Vhall VSS SDK (vhall.com.vss, packages renamed pelvador.com.vss; not served): the answer callback of its calls.
package pelvador.com.vss;

public interface CallBack<T> {
    void onSuccess(T result);

    void onError(int eventCode, String msg);
}
