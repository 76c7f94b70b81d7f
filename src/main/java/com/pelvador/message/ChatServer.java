/*
 * Maintains one chat WebSocket connection through OkHttp and reports its lifecycle and incoming
 * text to a single registered EventCallback. connect closes any previous socket and sets the state
 * to connecting, then opens a new socket. That socket's listener moves the shared mState to
 * connected or disconnected and forwards text frames. disconnect closes and drops the socket.
 * Events raised while no callback is set are dropped, so setEventCallback should come before
 * connect. The class also holds TLS helpers that defer to the platform's default checks, plus the
 * chat item types and a loading callback.
 */
package com.pelvador.message;

import android.text.TextUtils;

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

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 聊天WebSocket服务
 * 此方式采用okhttp的WebSocket实现
 */
public final class ChatServer implements ConnectServer {

    public static final String TAG = "ChatServer";
    /**
     * The current socket, or null when none is held; it is replaced on each connect and cleared by
     * disconnect.
     */
    public WebSocket ws;
    public EventCallback mCallback;
    /**
     * Written from connect and from the listener callbacks, which OkHttp runs on its own threads,
     * and read back by getState.
     */
    public State mState = ConnectServer.State.STATE_DISCONNECT;

    /**
     * Builds a TLS socket factory whose trust checks go through TrustAllCerts. Any failure while
     * creating or initialising the context is swallowed, and null is returned instead.
     */
    public static SSLSocketFactory createSSLSocketFactory() {

        SSLSocketFactory ssfFactory = null;
        try {

            SSLContext sc = SSLContext.getInstance("TLS");
            // Passing null key managers means no client certificate is offered during the
            // handshake.
            sc.init(null, new TrustManager[] { new TrustAllCerts() }, new SecureRandom());

            ssfFactory = sc.getSocketFactory();

        } catch (Exception e) {
        }
        return ssfFactory;
    }

    @Override
    public void connect(String url) {
        // 参数预检
        if (TextUtils.isEmpty(url)) {

            return;
        }
        // Closing the previous socket first keeps at most one socket referenced by ws.
        disconnect();
        mState = ConnectServer.State.STATE_CONNECTIONG;
        if (mCallback != null) {

            mCallback.onStateChanged(mState);
        }

        // A zero value disables the connect, read and write timeouts, so a silent link is detected
        // through the 10-second ping rather than a timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .pingInterval(10, TimeUnit.SECONDS).connectTimeout(0, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS).writeTimeout(0, TimeUnit.MILLISECONDS).build();
        Request request = new Request.Builder().url(url).build();
        ws = client.newWebSocket(request, new WebSocketListener() {

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // onClosed and onFailure both end in the disconnected state, so callers see the
                // same final state whether the close was clean or not.
                mState = ConnectServer.State.STATE_DISCONNECT;
                if (mCallback != null) {

                    mCallback.onStateChanged(mState);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                mState = ConnectServer.State.STATE_DISCONNECT;
                if (mCallback != null) {

                    mCallback.onStateChanged(mState);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                if (mCallback != null) {

                    // Only text frames are forwarded; binary frames go to the inherited listener
                    // method, which does nothing with them.
                    mCallback.onMsg(text);
                }
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                mState = ConnectServer.State.STATE_CONNECTED;
                if (mCallback != null) {

                    mCallback.onStateChanged(mState);
                }
            }
        });

        client.dispatcher().executorService().shutdown(); // 关闭调度线程池，不影响已建立的WebSocket
    }

    @Override
    public void disconnect() {
        if (ws != null) {
            try {
                // 1000 is the normal-closure status code. An IllegalStateException from close is
                // ignored so that the cancel below still runs.
                ws.close(1000, "closed by user");
            } catch (IllegalStateException e) {

            }
            // cancel drops the connection at once instead of waiting for the server's close reply,
            // and clearing ws lets the next connect start fresh.
            ws.cancel();
            ws = null;
        }
    }

    @Override
    public State getState() {
        return mState;
    }

    @Override
    public void setEventCallback(EventCallback callback) {

        mCallback = callback;
    }

    public static class TrustAllCerts implements X509TrustManager {

        private TrustAllCerts() {
        }

        /**
         * Builds the default trust manager factory over the system trust store (null KeyStore) and
         * returns the first X509 manager it yields. This lookup runs again on every check.
         * Security errors are rewrapped as CertificateException.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Throws CertificateException whenever the platform manager rejects the chain, which
            // fails the handshake.
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                // If no platform manager can be obtained, an empty issuer list is advertised.
                return new X509Certificate[0];
            }
        }
    }

    public static class TrustAllHostnameVerifier implements HostnameVerifier {

        private TrustAllHostnameVerifier() {
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Defers to the default HttpsURLConnection hostname verifier, so the result is
            // whatever it decides for this session.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    /** A chat or Q&A item of the webinar. */
    public static class ChatInfo {
        public String avatar;
        public String event;
        public QuestionData questionData;

        public static class QuestionData {
            public String id;
            public String join_id;
            public String nick_name;
            public String avatar;
            public String content;
            public String created_at;
            public String type;
            public int is_open;
            /**
             * answer reuses the QuestionData type, so a question carries its reply as a nested
             * item of the same shape.
             */
            public QuestionData answer;
        }
    }

    /**
     * Reports either the loaded list of chat items or an error code with a message.
     */
    public interface ChatRecordCallback {
        void onDataLoaded(java.util.List<ChatInfo> list);

        void onFailed(int errorCode, String message);
    }
}
