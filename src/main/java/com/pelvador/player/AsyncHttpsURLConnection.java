/*
 * Runs HTTP or HTTPS requests on a new background thread and reports the result through a
 * callback. The get and post methods set the shared method and message fields, then start a thread
 * that runs sendHttpsMessage. That method opens the connection, writes the body for POST, reads a
 * 200 response into a string for onSuccess, and reports any other status or exception to onError.
 * A static initializer installs a process-wide default SSL socket factory when the class first
 * loads.
 */
package com.pelvador.player;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class AsyncHttpsURLConnection {
    /**
     * Applied both to connecting and to reading; exceeding either throws, which is reported to
     * onError with code -1.
     */
    public static final int HTTP_TIMEOUT_MS = 5000;
    public VhHttpsURLCallBack callBack;
    /**
     * Read by the worker thread, so set it before calling get or post; when null, no content-type
     * header is sent.
     */
    public String contentType;
    public String message;
    public String method;
    public String url;

    /**
     * Both methods are invoked on the worker thread, not on the thread that called get or post.
     */
    public interface VhHttpsURLCallBack {
        void onError(int code, String message);

        void onSuccess(String response);
    }

    static {
        // Runs once, when the class loads, so the factory is in place before any instance opens a
        // connection.
        disableSSLVerification();
    }

    public AsyncHttpsURLConnection(String url, VhHttpsURLCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
    }

    private void sendHttpsMessage() {
        HttpURLConnection httpURLConnection = null;
        try {
            boolean isPost = false;
            URL requestUrl = new URL(this.url);
            // The scheme check is a substring test on the whole URL, not a parse of the protocol.
            if(this.url.contains("https")){
                httpURLConnection = (HttpsURLConnection) requestUrl.openConnection();
            }else {
                httpURLConnection = (HttpURLConnection) requestUrl.openConnection();
            }

            // When the message is null, the body stays empty, so a POST gets a fixed length of 0
            // and nothing is written.
            byte[] content = new byte[0];
            if(this.message != null) {
                content = this.message.getBytes("UTF-8");
            }

            httpURLConnection.setDoInput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setConnectTimeout(HTTP_TIMEOUT_MS);
            httpURLConnection.setReadTimeout(HTTP_TIMEOUT_MS);
            httpURLConnection.setRequestMethod(this.method);
            if(this.method.equals("POST")) {
                isPost = true;
                httpURLConnection.setDoOutput(true);
                // Fixed-length mode sends this byte count as the content length, and the stream
                // expects exactly that many bytes.
                httpURLConnection.setFixedLengthStreamingMode(content.length);
            }

            if(this.contentType != null) {
                httpURLConnection.setRequestProperty("content-Type", this.contentType);
            }

            if(isPost && content.length > 0) {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                outputStream.write(content);
                outputStream.close();
            }

            // Getting the response code sends the request if it has not been sent yet.
            int responseCode = httpURLConnection.getResponseCode();
            // Only 200 counts as success; other codes such as 201 or 204 go to onError.
            if(responseCode == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();

                String line;
                // readLine drops line breaks, so a body "a\nb" arrives as "ab"; bytes are decoded
                // with the platform default charset.
                while((line = reader.readLine()) != null) {
                    builder.append(line);
                }

                this.callBack.onSuccess(builder.toString());
            } else {
                if(this.callBack != null) {
                    this.callBack.onError(responseCode, httpURLConnection.getHeaderField((String)null));
                }
                httpURLConnection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(this.callBack != null) {
                this.callBack.onError(-1, e.getMessage());
            }
        } finally {
            if(httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    public void get() {
        this.method = "GET";
        // A new thread is started per call, so calls return at once and results arrive later
        // through the callback.
        Runnable task = new Runnable() {
            public void run() {
                AsyncHttpsURLConnection.this.sendHttpsMessage();
            }
        };
        (new Thread(task)).start();
    }

    public void post(String content) {
        this.method = "POST";
        // Stored on the instance before the thread starts, so the worker thread reads this value
        // when it builds the body.
        this.message = content;
        (new Thread(new Runnable() {
            public void run() {
                AsyncHttpsURLConnection.this.sendHttpsMessage();
            }
        })).start();
    }

    public static void disableSSLVerification() {
        try {
            // Install an SSL context backed by the platform's default trust managers
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, null, new SecureRandom());
            // This sets the default for every HttpsURLConnection created afterwards in the
            // process; on failure, the exception is only printed and the previous default stays.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

}
