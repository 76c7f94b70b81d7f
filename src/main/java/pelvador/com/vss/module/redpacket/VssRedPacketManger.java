/*
 * Creates a red packet through a singleton presenter. The document string is added to default
 * parameters built from the inherited vssToken and roomId, the request is posted through the API
 * singleton, and the subscription is handed to addSubscribe. The CallBack gets null on success, or
 * the code and message of the ApiException built from any error.
 */
package pelvador.com.vss.module.redpacket;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.utils.exception.ApiException;
import pelvador.com.vss.utils.exception.CustomException;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssRedPacketManger extends BasePresenter {
    public static volatile VssRedPacketManger instance =null;
    public static VssRedPacketManger getInstance(){
        if (instance==null){
            // Locks on this class, and the second null check inside the lock keeps racing threads
            // from building two instances.
            synchronized (VssRedPacketManger.class){
                if (instance==null){
                    instance=new VssRedPacketManger();
                }
            }
        }
        return instance;
    }

    public void redpacketCreate(String document, final CallBack callback) {
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("document", document);
        addSubscribe(
                ApiFactory.getApiSingleton().redpacketCreate(HttpManager.getRequestBody(params)).
                        compose(ResponseTransformer.handleResult()).
                        compose(SchedulerProvider.getInstance().applySchedulers()).
                        subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                // The server's reply string is dropped, so callers learn only that
                                // the request succeeded.
                                callback.onSuccess(null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ApiException exception = CustomException.handleException(throwable);
                                callback.onError(exception.getCode(), exception.getMessage());
                            }
                        }));
    }

}
