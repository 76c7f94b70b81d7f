/*
 * Sends preview, start and stop rebroadcast requests for a room through one shared singleton. Each
 * method builds the default parameter map from the inherited vssToken and puts the given room id
 * under source_room_id. Start and stop also pass the inherited roomId. Each request goes through
 * the API singleton, and the resulting subscription is handed to the inherited addSubscribe. The
 * caller hears back only through the CallBack: success always delivers null, and failure delivers
 * the code and message of the ApiException made from the thrown error.
 */
package pelvador.com.vss.module.rebroadcast;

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

public class VssRebroadcastManger extends BasePresenter {
    /**
     * Volatile, so a thread that skips the lock in getInstance still sees a fully built object
     * once the field is non-null.
     */
    public static volatile VssRebroadcastManger instance =null;
    public static VssRebroadcastManger getInstance(){
        if (instance==null){
            // The second null check inside the lock stops two racing threads from each creating an
            // instance. The monitor taken here is HttpManager's class object, not this class's.
            synchronized (HttpManager.class){
                if (instance==null){
                    instance=new VssRebroadcastManger();
                }
            }
        }
        return instance;
    }

    public void rebroadcastPreview(String room_id, final CallBack callback) {
        // Unlike start and stop, preview passes null instead of roomId and 2 instead of 3 to
        // getDefaultParam, so this request does not depend on the inherited roomId.
        HashMap<String, String> params = getDefaultParam(vssToken, null, 2);
        params.put("source_room_id", room_id);
        // The response passes through handleResult before applySchedulers sets the threading, and
        // the delivered string is then ignored.
        addSubscribe(
                ApiFactory.getApiSingleton().rebroadcastPreview(HttpManager.getRequestBody(params)).
                        compose(ResponseTransformer.handleResult()).
                        compose(SchedulerProvider.getInstance().applySchedulers()).
                        subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                callback.onSuccess(null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Every throwable, whatever its type, is converted to an
                                // ApiException, so the callback always gets a code and a message.
                                ApiException exception = CustomException.handleException(throwable);
                                callback.onError(exception.getCode(), exception.getMessage());
                            }
                        })
        );
    }

    public void rebroadcastStart(String room_id, final CallBack callback) {
        // Start sends the inherited roomId together with room_id, which goes in as the source
        // room.
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("source_room_id", room_id);
        addSubscribe(
                ApiFactory.getApiSingleton().rebroadcastStart(HttpManager.getRequestBody(params)).
                        compose(ResponseTransformer.handleResult()).
                        compose(SchedulerProvider.getInstance().applySchedulers()).
                        subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                callback.onSuccess(null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ApiException exception = CustomException.handleException(throwable);
                                callback.onError(exception.getCode(), exception.getMessage());
                            }
                        })
        );
    }

    public void rebroadcastStop(String room_id, final CallBack callback) {
        // Uses the same parameters as rebroadcastStart; only the API method called differs.
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 3);
        params.put("source_room_id", room_id);
        addSubscribe(
                ApiFactory.getApiSingleton().rebroadcastStop(HttpManager.getRequestBody(params)).
                        compose(ResponseTransformer.handleResult()).
                        compose(SchedulerProvider.getInstance().applySchedulers()).
                        subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) {
                                callback.onSuccess(null);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ApiException exception = CustomException.handleException(throwable);
                                callback.onError(exception.getCode(), exception.getMessage());
                            }
                        })
        );
    }
}
