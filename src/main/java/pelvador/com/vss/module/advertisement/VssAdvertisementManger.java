/*
 * Sends a QR code image, together with a display status and alert type, to the advertisement
 * endpoint for the current room as a multipart form. A lazily created singleton exposes
 * wechatShow. That method reads the token and room id from the inherited BasePresenter state,
 * validates its input, builds the form and subscribes to the API call, and the result reaches the
 * caller through CallBack.
 */
package pelvador.com.vss.module.advertisement;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssAdvertisementManger extends BasePresenter {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile VssAdvertisementManger instance;
    public static String TAG = "VssAdvertisementManger";

    public static VssAdvertisementManger getInstance() {
        // A missing room only logs an error; the instance is still created and returned, so later
        // requests use whatever room state is present.
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssAdvertisementManger.class) {
                if (instance == null)
                    instance = new VssAdvertisementManger();
            }
        }
        return instance;
    }

    /**
     * 微信公众号码，上传，或者取消
     * @param status          显示状态
     * @param alertType       显示类型
     * @param callback        回调，成功时 onSuccess 返回请求结果
     */
    public void wechatShow(File qrcodeImage, String status, String alertType, final CallBack callback) {
        // The input checks run before any request is built; a failure reports code -1 through the
        // callback and returns without a network call.
        if (qrcodeImage==null) {
            callback.onError(-1,"file is  null");
            return;
        }

        if(TextUtils.isEmpty(vssToken)){
            if(callback!=null) callback.onError(-1,"vssToken \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        RequestBody requestFile =RequestBody.create(MediaType.parse("image/"), qrcodeImage);
        // The form carries the image under the part name file, plus text parts for the token, room
        // id, SDK app id, a fixed from value, and the caller's status and alert type.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", qrcodeImage.getName(), requestFile)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .addFormDataPart("status", status)
                .addFormDataPart("alert_type", alertType)
                .build();
        // ResponseTransformer unwraps the response and the provider's schedulers are applied, then
        // the subscription is handed to addSubscribe.
        addSubscribe(ApiFactory.getApiSingleton().advWechatShow(body)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // On success the unwrapped string is passed to the caller unchanged.
                        if(callback!=null)
                            callback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors go to dealError with this class's tag instead of to the callback
                        // directly.
                        dealError(throwable, callback,TAG);
                    }
                }));
    }
}
