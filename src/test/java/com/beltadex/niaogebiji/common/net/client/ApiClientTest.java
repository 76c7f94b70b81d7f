/*
 * Sends requests through ApiClient's service to a local StandInServer and checks where each one
 * ends up in a ResponseSubscriber: onSuccess with the parsed bean, showServerError with the
 * server's code and message, or showError with PARSE_ERROR. Every test starts a new server and
 * points ApiClient at it. Because saved preferences are cleared first, no stored login data is
 * sent. The server also records each call as a path and its JSON parameters, which lets a test
 * check the request itself.
 */
package com.beltadex.niaogebiji.common.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import app.reply.net.ResponseSubscriber;
import server.StandInServer;

/** A request through ApiClient and ResponseSubscriber to the stand-in server, and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer(0).start();
        ApiClient.setBaseUrl(server.getBaseUrl());
        SPUtils.getInstance().clear(); // SPUtils keeps its preferences across tests
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Remembers what reached which callback. */
    private static class Recorder<T extends ApiResponse> extends ResponseSubscriber<T> {
        /**
         * Each field stays null unless its callback ran. The tests check both the callback that
         * should fire and that onSuccess stayed empty.
         */
        T success;
        String serverErrorCode;
        String serverErrorMessage;
        ErrorType error;

        @Override
        public void onSuccess(T t) {
            success = t;
        }

        @Override
        public void showServerError(String code, String message) {
            serverErrorCode = code;
            serverErrorMessage = message;
        }

        @Override
        public void showError(ErrorType errorType) {
            error = errorType;
        }
    }

    /**
     * Builds the article request body through ApiClient.buildParams, the same way app code does,
     * with aid as its only parameter.
     */
    private static String articleParams(String aid) {
        Map<String, String> params = new HashMap<>();
        params.put("aid", aid);
        return ApiClient.buildParams(params);
    }

    @Test
    public void requestReturnsTheBean() {
        Recorder<ApiResponse<NewsDetailBean>> recorder = new Recorder<>();
        // The recorder is read right after subscribe returns, so the request is expected to finish
        // on the calling thread with no scheduler in between.
        ApiClient.getService().articleDetail(articleParams("103")).subscribe(recorder);

        assertEquals("直播带货的选品逻辑", recorder.success.getReturn_data().getTitle());
        // The server records each call as its path, a space and the JSON of its parameters, which
        // shows how buildParams encoded aid.
        assertEquals("app/article/detail {\"aid\":\"103\"}", server.received().get(0));
    }

    @Test
    public void serverErrorCodeReachesShowServerError() {
        Recorder<ApiResponse<RegisterLoginBean.UserInfo>> recorder = new Recorder<>();
        // The request has empty parameters, and setUp cleared the saved preferences, so this call
        // carries no stored login. The server answers with code 1008 rather than a data payload.
        ApiClient.getService().getMyUserInfo(ApiClient.buildParams(new HashMap<String, String>())).subscribe(recorder);

        assertNull(recorder.success);
        assertEquals("1008", recorder.serverErrorCode);
        assertEquals("请先登录", recorder.serverErrorMessage);
    }

    @Test
    public void badResponseReachesParseError() {
        // Overrides only the next response for this path. return_data is a string where an article
        // object is expected, so parsing it fails.
        server.answerNextRaw("app/article/detail", "{\"return_code\":\"200\",\"return_msg\":\"\",\"return_data\":\"not an article\"}");
        Recorder<ApiResponse<NewsDetailBean>> recorder = new Recorder<>();
        ApiClient.getService().articleDetail(articleParams("103")).subscribe(recorder);

        assertNull(recorder.success);
        // A response that cannot be parsed reaches showError with PARSE_ERROR, not showServerError
        // or onSuccess.
        assertEquals(ResponseSubscriber.ErrorType.PARSE_ERROR, recorder.error);
    }
}
