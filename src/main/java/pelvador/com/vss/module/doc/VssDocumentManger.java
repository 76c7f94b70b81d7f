/*
 * Uploads, deletes and lists room documents through the API, each request using the token and room
 * id held in the inherited presenter state. Before sending a multipart form, docUpload checks the
 * file extension against the allowed list in PelvadorSDK and the file size against its configured
 * maximum, then pulls document_id out of the JSON reply. documentDelete and documentLists send
 * parameter maps built by getDefaultParam. Each request unwraps its response with
 * ResponseTransformer, switches schedulers, registers through addSubscribe and sends failures to
 * dealError.
 */
package pelvador.com.vss.module.doc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvador.framework.PelvadorSDK;

import java.io.File;
import java.util.HashMap;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.data.ResponseDocListInfo;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssDocumentManger extends BasePresenter {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile VssDocumentManger instance;
    public static String TAG = "VssDocumentManger";

    public static VssDocumentManger getInstance() {
        // Missing room data is only logged; the singleton is still returned.
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssDocumentManger.class) {
                if (instance == null)
                    instance = new VssDocumentManger();
            }
        }
        return instance;
    }
    /**
     * 上传文档资料
     * @param file
     * @param callback
     */
    public void docUpload(File file, final CallBack<String> callback){
        // The checks run in order: null file, empty token, extension, then size. The first check
        // that fails reports -1 and stops the upload.
        if (file==null) {
            callback.onError(-1,"file is  null");
            return;
        }
        if(TextUtils.isEmpty(vssToken)){
            if(callback!=null) callback.onError(-1,"vssToken \u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        /** 文档类型， 文档大小 验证 */
        if(!PelvadorSDK.getInstance().documentExt.contains(getExtensionName(file.getName()))){
            if(callback!=null) callback.onError(-1,"document type error");
            return;
        }
        // file.length() is in bytes. The message converts the limit to megabytes with integer
        // division, so a limit of 10485760 reads 10M and any limit under 1048576 reads 0M.
        if(file.length()>PelvadorSDK.getInstance().documentMaxSize){
            callback.onError(-1,"The maximum file size is  "+PelvadorSDK.getInstance().documentMaxSize/1024/1024 +"M");
            return;
        }


        // The file is sent as a generic binary type whatever its extension, under the part name
        // document.
        RequestBody requestFile =RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("document", file.getName(), requestFile)
                .addFormDataPart("vss_token", vssToken)
                .addFormDataPart("room_id", roomId)
                .addFormDataPart("app_id", VssSdk.getInstance().getAppId())
                .addFormDataPart("from", "android_app")
                .build();
        addSubscribe(ApiFactory.getApiSingleton().documentUpload(body)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        if(callback!=null) {
                            // The reply string is parsed as a JSON object and only its document_id
                            // value is handed to onSuccess; a reply without that key is reported
                            // as an error with code -1.
                            JSONObject jsonObject = (JSONObject) JSON.parse(s);
                            if (jsonObject.containsKey("document_id")) {
                                callback.onSuccess(jsonObject.getString("document_id"));
                            } else {
                                callback.onError(-1, "\u8bf7\u6c42\u7ed3\u679c\u89e3\u6790\u9519\u8bef");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback,TAG);
                    }
                }));
    }
    /**
     * 删除文档
     * @param documentId  文档id
     * @param callback    事件监听  成功  onSuccess    失败  onError
     */
    public void documentDelete(String documentId, final CallBack callback){
        // The base parameters come from getDefaultParam with the current token and room id, and
        // the document to delete is added under paas_document_id.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 3);
        map.put("paas_document_id", documentId);
        addSubscribe(ApiFactory.getApiSingleton().documentDelete(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The response body is discarded and onSuccess receives null.
                        callback.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback,TAG);
                    }
                }));
    }

    /**
     * 文档列表
     * @param accountId         账号id
     * @param fileName          文件名，可为空
     * @param callback          事件监听  成功  onSuccess    失败  onError
     */
    public void documentLists(String accountId, String fileName, final CallBack callback){
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("account_id", accountId);
        // The file name filter is added only when non-empty, so null and an empty string both list
        // without filtering.
        if(!TextUtils.isEmpty(fileName))   map.put("file_name", fileName);
        // The reply is unwrapped into a ResponseDocListInfo and passed whole to onSuccess.
        addSubscribe(ApiFactory.getApiSingleton().documentLists(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<ResponseDocListInfo>handleResult())
                .compose(SchedulerProvider.getInstance().<ResponseDocListInfo>applySchedulers())
                .subscribe(new Consumer<ResponseDocListInfo>() {
                    @Override
                    public void accept(ResponseDocListInfo s) {
                        if(callback!=null)
                            callback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        dealError(throwable, callback,TAG);
                    }
                }));
    }

    /**
     * Returns the text after the last dot. Null or empty input, a name without a dot, or a name
     * ending in a dot gives an empty string; for example report.v2.pdf gives pdf and archive.
     * gives an empty string.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf(".");
            if ((dot >-1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return "";
    }
}
