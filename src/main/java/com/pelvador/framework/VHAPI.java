/*
 * Builds the HTTP plumbing for calls to a remote API: form and multipart bodies pre-filled with
 * shared identity fields, POST requests with an "atom" header, and three lazily created OkHttp
 * clients that differ in timeouts and caching. All three clients use TLS whose certificate and
 * hostname checks are passed on to the platform defaults. Identity values and the API host come
 * from the PelvadorSDK singleton at the moment a builder or request is made, so that singleton
 * must be set up before these methods are called. initSDK and sendMsg show the usual flow: base
 * builder, then extra fields, then getRequest, then a client call.
 */
package com.pelvador.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pelvador.logmanager.L;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class VHAPI {

    public static final String TAG = "VHAPI";

    /**
     * Sent as the "client" form field by both base builders.
     */
    public final static String client = "android";

    /**
     * Each client is created on the first call to its getter and then reused for the life of the
     * process.
     */
    public static OkHttpClient mOkHttpClient;
    public static OkHttpClient mCacheClient;
    public static OkHttpClient uploadClient;


    /**
     * Builds a TLS socket factory whose trust decisions go through a TrustAllCerts instance. The
     * same class is passed again as the trust manager in each client builder.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{new TrustAllCerts()}, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }

        return ssfFactory;
    }

    /**
     * When no platform X509 trust manager can be found, every chain is rejected with a
     * CertificateException and no issuers are advertised.
     */
    public static class TrustAllCerts implements X509TrustManager {

        // Certificate checks are delegated to the platform's default trust store.
        private final X509TrustManager systemTrustManager = getSystemTrustManager();

        private TrustAllCerts() {
        }

        /**
         * Initialising the factory with a null KeyStore selects the platform's default store. The
         * first X509TrustManager found is returned; if there is none, or a
         * GeneralSecurityException occurs, the result is null.
         */
        private static X509TrustManager getSystemTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            if (systemTrustManager == null) {
                return new X509Certificate[0];
            }
            return systemTrustManager.getAcceptedIssuers();
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkServerTrusted(chain, authType);
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain,
                                       String authType) throws CertificateException {
            if (systemTrustManager == null) {
                throw new CertificateException("No system trust manager available");
            }
            systemTrustManager.checkClientTrusted(chain, authType);
        }
    }

    /**
     * Returns whatever the default HttpsURLConnection hostname verifier decides for this host and
     * session.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /**
     * Fills the five form fields that both endpoints here expect. Callers chain their own fields
     * onto the returned builder.
     */
    public static FormBody.Builder getBaseBuilder(String token) {
        return new FormBody.Builder()
                .add("client", client)
                .add("app_id", PelvadorSDK.getInstance().APP_ID)
                .add("package_check", PelvadorSDK.getInstance().packageCheck)
                .add("third_party_user_id", PelvadorSDK.getInstance().mUserId)
                .add("access_token", token);
    }

    /**
     * Multipart version of getBaseBuilder with the same five fields, for requests that also carry
     * file parts.
     */
    public static MultipartBody.Builder getMultipartBodyBuild(String token) {

        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("client", client)
                .addFormDataPart("app_id", PelvadorSDK.getInstance().APP_ID)
                .addFormDataPart("package_check", PelvadorSDK.getInstance().packageCheck)
                .addFormDataPart("third_party_user_id", PelvadorSDK.getInstance().mUserId)
                .addFormDataPart("access_token", token);

    }

    /**
     * Path is appended to mAPIHost by plain string concatenation. The paths used here have no
     * leading slash, so the host value must end with "/".
     */
    public static Request getRequest(String path, RequestBody formBody) {

        return new Request.Builder()
                .addHeader("atom", PelvadorSDK.getInstance().mAtom)
                .url(PelvadorSDK.getInstance().mAPIHost + path)
                .post(formBody)
                .build();
    }

    /**
     * Same request as the two-argument form, but against a caller-supplied host instead of
     * mAPIHost.
     */
    public static Request getRequest(String host, String path, RequestBody formBody) {

        return new Request.Builder()
                .addHeader("atom", PelvadorSDK.getInstance().mAtom)
                .url(host + path)
                .post(formBody)
                .build();
    }

    /**
     * General client with a 10-second connect timeout; read and write timeouts stay at OkHttp
     * defaults.
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .sslSocketFactory(createSSLSocketFactory(), new TrustAllCerts())
                    .hostnameVerifier(new TrustAllHostnameVerifier())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
        return mOkHttpClient;
    }

    /**
     * Longer 60-second read and write timeouts leave room for large bodies such as
     * ProgressRequestBody uploads.
     */
    public static OkHttpClient getUploadOKHttpClient() {
        if (uploadClient == null) {
            uploadClient = new OkHttpClient.Builder()
                    .sslSocketFactory(createSSLSocketFactory(), new TrustAllCerts())
                    .hostnameVerifier(new TrustAllHostnameVerifier())
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return uploadClient;
    }

    public static OkHttpClient getCacheClient(Context context) {
        if (mCacheClient == null) {
            // 10 MiB HTTP response cache in the app's cache directory. The context is read only on
            // the first call; later calls ignore it.
            Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);

            mCacheClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .sslSocketFactory(createSSLSocketFactory(), new TrustAllCerts())
                    .hostnameVerifier(new TrustAllHostnameVerifier())
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
        }
        return mCacheClient;
    }


    /**
     * Fallback used by sendMsg when the caller passes no callback; it only logs the outcome.
     */
    public static class DefaultCallback implements Callback {

        @Override
        public void onFailure(Call call, IOException e) {
            L.e(TAG, e.getMessage());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // string() reads the whole body into memory and closes it.
            L.i(TAG, response.body().string());
        }

    }


    /**
     * Streams a file as a request body and reports upload progress on the main thread.
     */
    public static class ProgressRequestBody extends RequestBody {

        public File file;
        public String contentType;
        public ProgressListener listener;
        public Handler handler;

        public ProgressRequestBody(String contentType, File file, ProgressListener listener) {
            this.file = file;
            this.contentType = contentType;
            this.listener = listener;
            // The handler is bound to the main looper, so listener callbacks run on the UI thread
            // even though writeTo runs on an OkHttp worker thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public long contentLength() throws IOException {
            return file.length();
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(contentType);
        }

        /**
         * Copies the file to the sink in chunks of up to 2048 bytes, posting one progress update
         * per chunk.
         */
        @Override
        public void writeTo(BufferedSink sink) throws IOException {

            try {
                Source source = Okio.source(file);
                Buffer buf = new Buffer();
                // A one-element array so the posted Runnables can decrease the shared count. They
                // all run in order on the main thread.
                final Long[] remaining = {contentLength()};
                final Long total = contentLength();
                for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                    final long finalReadCount = readCount;
                    sink.write(buf, readCount);
                    if (listener != null)
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: with a 5000-byte file read as 2048, 2048 and 904 bytes,
                                // remaining goes 2952, 904, 0, and done is true only on the last
                                // update.
                                listener.onProgress(total, remaining[0] -= finalReadCount, remaining[0] == 0);
                            }
                        });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public interface ProgressListener {
            void onProgress(long total, long remaining, boolean done);
        }
    }

    /**
     * Blocking call, so it must run off the main thread. Returns the response body when the status
     * is 2xx, and null for other statuses or on an IOException.
     */
    public static String initSDK() {
        String access_token = "pelvador";
        FormBody.Builder bodyBuilder = getBaseBuilder(access_token);

        Request request = getRequest("v2/init/start", bodyBuilder.build());
        try {
            Response response = getOkHttpClient().newCall(request).execute();
            if (response.isSuccessful())
                return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shorthand that passes "0" as no_audit.
     */
    public static void sendMsg(String body, String access_token, String type, String channel_id, String room_id, Callback callback) {
        sendMsg(body, access_token, type, channel_id, room_id, "0", callback);
    }

    public static void sendMsg(String body, String access_token, String type,
                               String channel_id, String room_id, String no_audit,
                               Callback callback) {
        // Adds the message fields on top of the base identity fields; "context" carries the SDK's
        // current user info string.
        FormBody.Builder bodyBuilder = getBaseBuilder(access_token)
                .add("body", body).add("type", type)
                .add("context", PelvadorSDK.getInstance().getmUserInfo()).add("channel_id", channel_id)
                .add("no_audit", no_audit);

        // A null or empty room_id leaves the field out of the request entirely.
        if (!TextUtils.isEmpty(room_id)) {
            bodyBuilder.add("room_id", room_id);
        }

        Request request = getRequest("v2/message/send", bodyBuilder.build());

        Call call = getOkHttpClient().newCall(request);

        // Sent asynchronously, so the callback runs on an OkHttp background thread.
        if (callback == null) {
            call.enqueue(new DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }


}
