/*
 * Tests run StandInServer in-process through its answer(path, params) method, parse each JSON
 * reply, and check return_code and return_data; one test also serves it over HTTP. setUp gives
 * each test a new server, but the payment switch is static and shared by every instance, so it is
 * reset before and after each test. The shape test walks the ApiService Retrofit methods whose
 * paths the server routes. For each one it builds arguments with sampleParams on a new server and
 * parses the reply into the method's declared response type with Gson.
 */
package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.remote.api.ApiService;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The stand-in server on its own: shapes of its answers, paging, lookups, writes, tokens, login and payment. */
public class StandInServerTest {

    /**
     * The signed-in seed user's token; getUserInfo with it answers that user's profile, and other
     * tokens are refused.
     */
    private static final String TOKEN = "test-token-1001";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed here as in the HTTP test, which reads the address back from getBaseUrl
        // instead of assuming a fixed port.
        server = new StandInServer(0);
        // setPaymentsSucceed is static, so a value left on by one test would reach every later
        // server; resetting here and in tearDown keeps each test starting unpaid.
        StandInServer.setPaymentsSucceed(false);
    }

    @After
    public void tearDown() {
        StandInServer.setPaymentsSucceed(false);
    }

    /**
     * Takes alternating keys and values, and every value is sent as a string. For example
     * call("p", "page", 1, "page_size") sends {"page":"1"}: the loop bound i + 1 < length drops a
     * trailing key that has no value.
     */
    private JsonObject call(String path, Object... kv) {
        JsonObject params = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) params.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        return JsonParser.parseString(server.answer(path, params)).getAsJsonObject();
    }

    /**
     * Throws if the answer has no return_code.
     */
    private static String code(JsonObject answer) {
        return answer.get("return_code").getAsString();
    }

    /** The params a signed-in user's call of each method sends (ids of seed items). */
    private static JsonObject sampleParams(StandInServer server, String path, String method) {
        JsonObject p = new JsonObject();
        // One set of keys pointing at seed ids covers most methods, so each path finds the field
        // it reads without a table per method.
        String[][] common = {{"token", TOKEN}, {"page", "1"}, {"page_size", "10"}, {"aid", "101"}, {"blog_id", "701"}, {"topic_id", "601"},
                {"coop_id", "801"}, {"channel_id", "851"}, {"comment_id", "871"}, {"course_id", "1101"}, {"uid", "1002"}, {"follow_uid", "1002"},
                {"cid", "201"}, {"topid", "201"}, {"target_id", "101"}, {"target_type", "1"}, {"series_id", "1201"}, {"word", "你好"},
                {"answer_no", "1"}, {"json_str", "[\"101\"]"}, {"kid", "401"}, {"money", "10"}, {"order_no", "880001"}, {"content", "测试"},
                {"blog", "测试"}, {"title", "测试"}, {"score", "80"}, {"type", "1"}, {"like", "1"}, {"mobile", "13800000001"}, {"file_title", "f"}};
        for (String[] kv : common) p.addProperty(kv[0], kv[1]);
        p.addProperty("year", "2026");
        p.addProperty("month", "12");
        // Paths whose "id" refers to a different kind of item get that item's seed id; paths
        // missing from this map get no "id" at all.
        Map<String, String> ids = new HashMap<>();
        ids.put("app/item/bulletinShare", "401");
        ids.put("app/my/goodBulletin", "401");
        ids.put("app/my/cancleGoodBulletin", "401");
        ids.put("app/blog/getEsDetail", "901");
        ids.put("app/cooperation/zchnDetail", "851");
        ids.put("app/cooperation/favoriteZchn", "851");
        ids.put("app/cooperation/likeComment", "871");
        ids.put("app/article/favoriteTopic", "301");
        ids.put("app/article/gettopicdetail", "301");
        ids.put("app/article/getTopicDetailNew", "301");
        ids.put("app/item/authorView", "501");
        ids.put("app/my/followAuthor", "502");
        ids.put("app/tool/wikidetail", "1401");
        ids.put("app/my/getItmeDetailt", "1501");
        ids.put("app/my/exchangePoint", "1501");
        ids.put("app/chatroom/getFiledetail", "1701");
        ids.put("app/chatroom/applyDelete", "1701");
        ids.put("app/academy/gettestdetail", "1301");
        ids.put("app/academy/getTestQuestions", "1301");
        ids.put("app/academy/recordTest", "1301");
        ids.put("app/academy/reserveTest", "1301");
        ids.put("app/blog/favoriteBlog", "701");
        ids.put("app/tool/getHolidayArticle", "951");
        ids.put("app/my/favorite", "901");
        ids.put("app/tool/collect", "1801");
        ids.put("app/mims20/payapp", "1102");
        ids.put("app/my/goodArticle", "101");
        ids.put("app/my/cancelGoodArticle", "101");
        ids.put("app/article/getCommentDetail", "201");
        ids.put("app/blog/blogDetail", "701");
        ids.put("app/article/getAuthorArticle", "501");
        ids.put("app/my/exchDetail", "1551");
        // Per-path fixes follow: a few methods must not see a common key, or need a second id or a
        // different comment id.
        if (ids.containsKey(path)) p.addProperty("id", ids.get(path));
        if (path.equals("app/my/favorite")) p.remove("target_id");
        if (path.equals("app/mims20/payapp")) p.addProperty("order_id", "1102");
        if (path.equals("app/center/getUserTradeLog")) p.remove("type");
        if (path.equals("app/blog/blogCommentDetail")) p.addProperty("comment_id", "751");
        if (path.startsWith("app/auth/we") || path.equals("app/auth/wxauth")) p.addProperty("code", "wx-openid-1");
        // A login code is usable only after it is sent, so the code is requested on this same
        // server and read back with codeSentTo. That is why sampleParams takes the server and not
        // only the path.
        if (path.equals("app/auth/loginViaCode") || path.equals("app/auth/WechatBindAccountViaCode")) {
            server.answer("app/auth/sendverifycode", p);
            p.addProperty("code", server.codeSentTo("13800000001"));
            p.addProperty("openid", "wx-openid-2");
        }
        // the app calls each buy method for one way of paying
        String[][] ways = {{"buyCourse", "1101", "wxpay"}, {"buyCourse1", "1102", "wxpay"}, {"buyCourse2", "1102", "alipay"},
                {"recharge", "", "alipay"}, {"recharge1", "", "wxpay"}, {"buyUserInfoV2", "803", "wxpay"},
                {"buyUserInfoV3", "801", ""}, {"buyUserInfoWx", "801", "wxpay"}};
        // Each row gives a method name, its item id and its pay method. For buyCourse2 this sets
        // pay_method=alipay and course_id=1102, while buyUserInfoWx sets coop_id=801 instead; the
        // recharge rows send an empty id.
        for (String[] way : ways) {
            if (!way[0].equals(method)) continue;
            p.addProperty("pay_method", way[2]);
            p.addProperty(method.startsWith("buyUserInfo") ? "coop_id" : "course_id", way[1]);
        }
        if (method.equals("buyUserInfoV3")) p.addProperty("buy_type", "1"); // with feathers (CooperateDetailActivity.buyByPoints)
        return p;
    }

    @Test
    public void everyServedPathAnswersWithItsBeanShape() {
        Gson gson = new Gson();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // Each method is expected to carry @POST or @GET; one with neither would throw a
        // NullPointerException at the path line.
        for (Method m : ApiService.class.getDeclaredMethods()) {
            POST post = m.getAnnotation(POST.class);
            GET get = m.getAnnotation(GET.class);
            // Leading slashes are stripped so "/app/x" matches the routes key "app/x".
            String path = (post != null ? post.value() : get.value()).replaceFirst("^/+", "");
            if (!server.routes.containsKey(path)) continue;
            // The first type argument of the method's generic return type is taken as the response
            // type that Gson parses into.
            Type observed = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            // Only parameterized response types, such as ApiResponse<T>, must come back with code
            // 200 and non-null data. Raw ones only have to parse.
            boolean typed = observed instanceof ParameterizedType;
            String answer;
            try {
                // A new server for each path keeps earlier writes, such as likes, deletes and used
                // login codes, from changing later answers.
                StandInServer fresh = new StandInServer(0);
                answer = fresh.answer(path, sampleParams(fresh, path, m.getName()));
            } catch (Exception e) {
                failures.add(path + ": " + e);
                continue;
            }
            checked++;
            try {
                // A reply whose shape does not match the declared type throws here, and the throw
                // is recorded as a failure.
                ApiResponse<?> response = gson.fromJson(answer, observed);
                if (typed && !"200".equals(response.getReturn_code())) {
                    failures.add(m.getName() + " " + path + ": " + response.getReturn_code() + " " + response.getReturn_msg());
                } else if (typed && response.getReturn_data() == null) {
                    failures.add(m.getName() + " " + path + ": no data");
                }
            } catch (RuntimeException e) {
                failures.add(m.getName() + " " + path + ": " + e.getMessage());
            }
        }
        // Every failure is collected before asserting, so one run reports all broken paths
        // together.
        assertTrue(failures.toString(), failures.isEmpty());
        // Guards against the loop quietly skipping everything if paths stop matching routes: at
        // least 151 paths must have been answered.
        assertTrue(checked > 150);
    }

    @Test
    public void listsPageAndDetailsLookUpTheIdAsked() {
        // With page_size 3, pages 1 and 2 must begin at different items, which shows the page
        // number moves the offset.
        JsonArray first = call("app/blog/recommendBlogList", "page", 1, "page_size", 3).getAsJsonArray("return_data");
        JsonArray second = call("app/blog/recommendBlogList", "page", 2, "page_size", 3).getAsJsonArray("return_data");
        assertEquals(3, first.size());
        assertEquals(3, second.size());
        assertNotEquals(first.get(0).getAsJsonObject().get("id"), second.get(0).getAsJsonObject().get("id"));

        JsonObject article = call("app/article/detail", "aid", "103").getAsJsonObject("return_data");
        assertEquals("直播带货的选品逻辑", article.get("title").getAsString());
        // An unknown aid gets 1004 instead of data.
        assertEquals("1004", code(call("app/article/detail", "aid", "999")));
    }

    @Test
    public void writesChangeWhatLaterReadsReturn() {
        // The like is stored per token. The liker's detail shows is_like 1 and like_num "1", while
        // a request with no token still sees is_like 0.
        assertEquals("200", code(call("app/blog/likeBlog", "token", TOKEN, "blog_id", "702", "like", 1)));
        JsonObject blog = call("app/blog/blogDetail", "token", TOKEN, "blog_id", "702").getAsJsonObject("return_data");
        assertEquals(1, blog.get("is_like").getAsInt());
        assertEquals("1", blog.get("like_num").getAsString());
        assertEquals(0, call("app/blog/blogDetail", "blog_id", "702").getAsJsonObject("return_data").get("is_like").getAsInt());

        // A new blog must appear first in its topic's list. Its user_info must not include the
        // token field.
        String id = call("app/blog/createBlog", "token", TOKEN, "blog", "新帖子", "topic_id", "602")
                .getAsJsonObject("return_data").get("id").getAsString();
        JsonObject head = call("app/blog/getListByTopicId", "topic_id", "602").getAsJsonArray("return_data").get(0).getAsJsonObject();
        assertEquals(id, head.get("id").getAsString());
        assertEquals("鸟哥", head.getAsJsonObject("user_info").get("nickname").getAsString());
        assertFalse(head.getAsJsonObject("user_info").has("token"));

        // Deleting seed blog 702 is refused with 1005, but the blog this user just created deletes
        // with 200, and after that its detail gives 1004.
        assertEquals("1005", code(call("app/blog/deleteBlog", "token", TOKEN, "blog_id", "702")));
        assertEquals("200", code(call("app/blog/deleteBlog", "token", TOKEN, "blog_id", id)));
        assertEquals("1004", code(call("app/blog/blogDetail", "blog_id", id)));
    }

    @Test
    public void missingTokenGets1008AndUnknownTokenGets2003() {
        // No token at all gets 1008, while a token the server does not know gets 2003.
        assertEquals("1008", code(call("app/my/getUserInfo")));
        assertEquals("2003", code(call("app/my/getUserInfo", "token", "nobody")));
        assertEquals("鸟哥", call("app/my/getUserInfo", "token", TOKEN).getAsJsonObject("return_data").get("nickname").getAsString());
    }

    @Test
    public void phoneCodeLogsInAndWrongCodeIsRefused() {
        // "123" is refused with 1002, while an 11-digit number is accepted.
        assertEquals("1002", code(call("app/auth/sendverifycode", "mobile", "123")));
        assertEquals("200", code(call("app/auth/sendverifycode", "mobile", "13900000009")));
        String sent = server.codeSentTo("13900000009");
        assertNotNull(sent);
        // The wrong code is picked so that it differs from the sent code, whatever the sent code
        // is.
        String wrong = sent.equals("0000") ? "1111" : "0000";
        assertEquals("1003", code(call("app/auth/loginViaCode", "mobile", "13900000009", "code", wrong)));

        JsonObject user = call("app/auth/loginViaCode", "mobile", "13900000009", "code", sent).getAsJsonObject("return_data");
        String token = user.get("token").getAsString();
        assertEquals(user.get("uid"), call("app/my/getUserInfo", "token", token).getAsJsonObject("return_data").get("uid"));
        // A code that has already logged in once is refused with 1003.
        assertEquals("1003", code(call("app/auth/loginViaCode", "mobile", "13900000009", "code", sent)));

        // After logout the same token is unknown and gets 2003.
        call("app/my/logout", "token", token);
        assertEquals("2003", code(call("app/my/getUserInfo", "token", token)));
    }

    @Test
    public void paymentsAnswerUnpaidUnlessTheTestTurnsThemOn() {
        // With payments off, payapp answers succ "0", verifyPayStatus answers "false" and the
        // course stays unbought.
        JsonObject order = call("app/mims20/payapp", "token", TOKEN, "order_id", "1104", "type", "course").getAsJsonObject("return_data");
        assertEquals("0", order.get("succ").getAsString());
        assertEquals("false", call("app/center/verifyPayStatus", "token", TOKEN, "order_no", order.get("order_no").getAsString())
                .get("return_data").getAsString());
        assertFalse(call("app/academy/getCourseDetail", "token", TOKEN, "course_id", "1104").getAsJsonObject("return_data").get("is_bought").getAsBoolean());

        // Once the switch is on, the same order answers succ "1" and marks course 1104 bought for
        // this token.
        StandInServer.setPaymentsSucceed(true);
        order = call("app/mims20/payapp", "token", TOKEN, "order_id", "1104", "type", "course").getAsJsonObject("return_data");
        assertEquals("1", order.get("succ").getAsString());
        assertTrue(call("app/academy/getCourseDetail", "token", TOKEN, "course_id", "1104").getAsJsonObject("return_data").get("is_bought").getAsBoolean());
    }

    @Test
    public void servesOverHttpOnAFreePort() throws Exception {
        // stop runs in finally so the port is released even when an assertion fails.
        server.start();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "app/article/allCategory").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            // The request body is a single form field, params, holding URL-encoded JSON.
            c.getOutputStream().write(("params=" + java.net.URLEncoder.encode("{\"page\":\"1\"}", "UTF-8")).getBytes("UTF-8"));
            // Setting the delimiter to \A makes the scanner return the whole stream as one token.
            String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            assertEquals(200, c.getResponseCode());
            assertTrue(body, body.contains("\"cat\":\"运营\""));
        } finally {
            server.stop();
        }
    }
}
