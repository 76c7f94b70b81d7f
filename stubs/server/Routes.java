// Stand-in backend (stubs/server) for the app's real server, which can't be had: the paths it answers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import server.StandInServer.ApiError;
import server.StandInServer.Codes;
import server.StandInServer.Req;

/**
 * One line (or a short handler) per ApiService path. The answers come from the store: lists page through a
 * collection, details look up the id asked for, writes change the items and marks later reads show. The shapes follow
 * the bean type each ApiService method declares.
 */
final class Routes {

    /** Which items of a collection a list shows. */
    interface Filter {
        boolean keep(JsonObject item);
    }

    private final StandInServer srv;
    private final Store s;
    private final Random random = new Random();

    private Routes(StandInServer srv) {
        this.srv = srv;
        this.s = srv.store;
    }

    static void install(StandInServer srv) {
        Routes r = new Routes(srv);
        r.start();
        r.login();
        r.user();
        r.home();
        r.specials();
        r.circle();
        r.cooperation();
        r.courses();
        r.tests();
        r.baike();
        r.feathers();
        r.wallet();
        r.radio();
        r.tools();
    }

    // ------------------------------------------------------------------ the start

    private void start() {
        on("app/init/getInitData", q -> setting("init_data"));
        on("app/init/checkupd", q -> setting("version"));
        on("app/init/getServiceWechatPic", q -> setting("official"));
        on("app/init/getsingleadv", q -> first(q, "ads", eq(q, "pos", "pos")));
        on("app/init/getmultipleadv", q -> list(q, "ads", eq(q, "cat_id", "cat_id")));
        on("app/article/gettabadv", q -> list(q, "ads", eq(q, "cat_id", "cat_id")));
        on("app/init/getPopupState", q -> {
            // true once the home popup was shown today (the first ask of the day shows it)
            String uid = q.optUid();
            String day = String.valueOf(System.currentTimeMillis() / 86400000L);
            return !s.setMark("popup", null, uid == null ? "guest" : uid, day, true);
        });
        on("app/init/getFriends", q -> list(q, "users", null));
        on("app/my/getProfession", q -> setting("professions"));
    }

    // ------------------------------------------------------------------ login

    private void login() {
        on("app/auth/isMobileReg", q -> obj("is_reg", s.findBy("users", "mobile", q.need("mobile")) != null ? "1" : "0"));
        on("app/auth/sendverifycode", q -> {
            String mobile = q.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError(Codes.BAD_MOBILE, "请输入正确的手机号");
            String code = String.format("%04d", random.nextInt(10000));
            synchronized (s) {
                s.codes.put(mobile, code);
            }
            System.out.println("stand-in server: code for " + mobile + " is " + code);
            return "ok";
        });
        on("app/auth/loginViaCode", q -> signIn(q, userWithMobile(checkCode(q))));
        on("app/auth/wechatlogin", q -> signIn(q, userWithOpenid(q.need("code"))));
        on("app/auth/wxauth", q -> signIn(q, userWithOpenid(q.need("code"))));
        on("app/auth/WechatBindAccountViaCode", q -> {
            JsonObject user = userWithMobile(checkCode(q));
            user.addProperty("openid", q.need("openid", "unionid"));
            return signIn(q, user);
        });
        on("app/my/logout", q -> {
            q.user().remove("token");
            return "ok";
        });
    }

    private String checkCode(Req q) throws ApiError {
        String mobile = q.need("mobile");
        String code = q.str("code", "verify_code");
        synchronized (s) {
            if (code == null || !code.equals(s.codes.get(mobile))) throw new ApiError(Codes.BAD_CODE, "验证码错误");
            s.codes.remove(mobile);
        }
        return mobile;
    }

    private JsonObject userWithMobile(String mobile) {
        JsonObject user = s.findBy("users", "mobile", mobile);
        return user != null ? user : newUser("用户" + mobile.substring(mobile.length() - 4), "mobile", mobile);
    }

    private JsonObject userWithOpenid(String openid) {
        JsonObject user = s.findBy("users", "openid", openid);
        return user != null ? user : newUser("微信用户", "openid", openid);
    }

    private JsonObject newUser(String nickname, String key, String value) {
        JsonObject user = obj("nickname", nickname, "name", nickname, "avatar", "", "and_account", "0.00", "point", "0",
                "company_name", "", "position", "", key, value);
        user.addProperty("uid", s.newId());
        return s.add("users", user);
    }

    private JsonObject signIn(Req q, JsonObject user) {
        user.addProperty("token", "tk" + Store.string(user, "uid") + "x" + Long.toHexString(random.nextLong() & 0xffffffffL));
        return s.view("users", user, Store.string(user, "uid"));
    }

    // ------------------------------------------------------------------ the user, my page

    private void user() {
        on("app/my/getUserInfo", q -> s.view("users", q.user(), q.uid()));
        on("app/my/alterinfo", q -> {
            JsonObject user = q.user();
            for (String f : new String[]{"nickname", "avatar", "position", "company_name", "profile", "email", "qq", "weixin"}) {
                if (q.str(f) != null) user.addProperty(f, q.str(f));
            }
            if (q.str("nickname") != null) user.addProperty("name", q.str("nickname"));
            return s.view("users", user, q.uid());
        });
        on("app/center/getUserInfo", this::person);
        on("app/center/getUserInfoV2", this::person);
        on("app/center/getUserInfoV3", this::person);
        on("app/center/followUser", q -> mark(q, "follow_user", "users", q.need("follow_uid"), true));
        on("app/center/unfollowUser", q -> mark(q, "follow_user", "users", q.need("follow_uid"), false));
        on("app/center/blockUser", q -> mark(q, "block_user", "users", q.need("uid", "block_uid"), true));
        on("app/center/unblockUser", q -> mark(q, "block_user", "users", q.need("uid", "block_uid"), false));
        on("app/center/reportUser", q -> add(q, "reports", "content", "receive_uid", "message_id"));
        on("app/my/getUnreadInfoNums", q -> obj("unread_num", String.valueOf(count(q, "messages", eq(q.uid(), "uid"))), "last_blog_time", "0"));
        on("app/center/getVipStatus", q -> {
            JsonObject user = q.user();
            return obj("is_vip", Store.string(user, "is_vip"), "vip_time", Store.string(user, "vip_time"));
        });
        on("app/center/getVipInterestList", q -> setting("vip_rights"));
        on("app/center/getBadgeList", q -> obj("list", s.views("badges", s.items("badges"), q.optUid())));
        on("app/my/userRank", q -> obj("list", page(q, "users", null)));
        on("app/my/sign", q -> {
            String uid = q.uid();
            String day = String.valueOf(System.currentTimeMillis() / 86400000L);
            if (!s.setMark("sign", null, uid, day, true)) throw new ApiError(Codes.NOT_ALLOWED, "今天已签到");
            addPoints(q.user(), 5);
            return "ok";
        });
        on("app/my/newPointTask", q -> obj("list", list(q, "point_tasks", null)));
        on("app/my/pointlist", q -> obj("point", Store.string(q.user(), "point"), "list", list(q, "point_tasks", null)));
        on("app/my/getshareinfo", q -> setting("invite_poster"));
        on("app/my/invitedUserList", q -> list(q, "users", eq(q.uid(), "invited_by")));
        on("app/center/recordInvite", q -> "ok");
        on("app/my/isPersonal", q -> "ok");
        on("app/my/resetPersonal", q -> "ok");
        on("app/my/personal", q -> "ok");
        on("app/my/readInformation", q -> "ok");
    }

    private Object person(Req q) throws ApiError {
        String uid = q.str("uid", "user_id");
        if (uid == null) uid = q.uid();
        return detail(q, "users", uid);
    }

    // ------------------------------------------------------------------ home feed: articles, flash, authors

    private void home() {
        on("app/article/recommendlist", q -> {
            JsonObject out = obj("adv_list", new JsonArray(), "article_list", page(q, "articles", null));
            out.add("topic_list", q.page() == 1 ? list(q, "specials", null) : new JsonArray());
            return out;
        });
        on("app/article/catlist", q -> obj("list", page(q, "articles", eq(q, "catid", "catid"))));
        on("app/article/hotArticle", q -> obj("list", page(q, "articles", null)));
        on("app/article/allCategory", q -> obj("list", list(q, "categories", null)));
        on("app/article/getTopPost", q -> obj("morning_article", first(q, "articles", eq("1", "morning"))));
        on("app/article/mplist", q -> obj("list", page(q, "articles", eq("1", "morning"))));
        on("app/article/detail", q -> {
            JsonObject article = detail(q, "articles", q.need("aid", "id"));
            article.add("relate", list(q, "articles", i -> !article.get("aid").getAsString().equals(Store.string(i, "aid"))));
            return article;
        });
        on("app/my/favorite", q -> {
            if (q.str("target_id") == null) return mark(q, "favorite_es", "companies", q.need("id"), q.on("type"));
            return mark(q, favoriteMark(q), favoriteColl(q), q.need("target_id"), true);
        });
        on("app/my/unfavorite", q -> mark(q, favoriteMark(q), favoriteColl(q), q.need("target_id", "id"), false));
        on("app/my/favoriteList", q -> obj("collect_list", marked(q, "favorite_article", "articles")));
        on("app/my/goodArticle", q -> "4".equals(q.str("type")) ? mark(q, "like_comment", "comments", q.need("id"), true)
                : mark(q, "like_article", "articles", q.need("id", "aid"), true));
        on("app/my/cancelGoodArticle", q -> "4".equals(q.str("type")) ? mark(q, "like_comment", "comments", q.need("id"), false)
                : mark(q, "like_article", "articles", q.need("id", "aid"), false));
        on("app/article/commentList", q -> obj("list", page(q, "comments", i -> q.str("aid").equals(Store.string(i, "target_id")) && Store.string(i, "topid") == null)));
        on("app/article/subCommentList", q -> obj("list", page(q, "comments", eq(q.need("topid"), "topid"))));
        on("app/article/getCommentDetail", q -> detail(q, "comments", q.need("cid", "id")));
        on("app/my/createComment", q -> {
            JsonObject article = stored("articles", q.need("target_id", "aid"));
            JsonObject user = q.user();
            JsonObject c = obj("target_id", Store.string(article, "aid"), "uid", q.uid(), "username", Store.string(user, "nickname"),
                    "avatar", Store.string(user, "avatar"), "message", q.need("content"), "good_num", "0", "status", "1",
                    "commentslist", new JsonArray());
            c.add("dateline", Store.now());
            if (q.str("reply_id") != null) c.addProperty("topid", q.str("reply_id"));
            s.add("comments", c);
            article.addProperty("commentnum", String.valueOf(Store.number(article, "commentnum") + 1));
            return obj("cid", Store.string(c, "cid"), "dateline", Store.string(c, "dateline"));
        });
        on("app/my/deleteComment", q -> remove(q, "comments", q.need("id", "cid")));
        on("app/my/readArticle", q -> {
            boolean first = s.setMark("read_article", "articles", q.uid(), stored("articles", q.need("aid")).get("aid").getAsString(), true);
            return obj("result", first ? "1" : "0", "is_show_tip", "0");
        });
        on("app/my/addArticlePoint", q -> {
            JsonObject article = stored("articles", q.need("aid"));
            boolean first = s.setMark("article_point", null, q.uid(), Store.string(article, "aid"), true);
            if (first) addPoints(q.user(), (int) Store.number(article, "article_point"));
            return obj("point", first ? Store.string(article, "article_point") : "0");
        });
        on("app/my/dlArticle", q -> {
            JsonObject article = stored("articles", q.need("aid"));
            if (!s.isMarked("download", q.uid(), Store.string(article, "aid"))) {
                spendPoints(q.user(), (int) Store.number(article, "dl_point"));
                s.setMark("download", null, q.uid(), Store.string(article, "aid"), true);
                article.addProperty("dl_times", String.valueOf(Store.number(article, "dl_times") + 1));
            }
            return obj("dl_link", Store.string(article, "dl_link"), "dl_link_code", Store.string(article, "dl_link_code"));
        });
        on("app/my/answerArticleQa", q -> {
            JsonObject article = stored("articles", q.need("aid"));
            boolean right = q.need("answer_no").equals(Store.string(article, "right_answer"));
            if (right && s.setMark("answered", null, q.uid(), Store.string(article, "aid"), true)) addPoints(q.user(), 1);
            return obj("result", right ? "1" : "0", "is_show_tip", "0");
        });
        on("app/my/uploadReadHistory", q -> {
            String uid = q.uid();
            for (String aid : q.need("json_str", "aid").replaceAll("[\\[\\]\"{} ]", "").split(",")) {
                String id = aid.contains(":") ? aid.substring(0, aid.indexOf(':')) : aid; // {aid: read time}
                if (s.find("articles", id) == null) continue;
                JsonObject h = obj("uid", uid, "aid", id, "article", "@articles:" + id);
                h.add("created_at", Store.now());
                s.add("read_history", h);
            }
            return "ok";
        });
        on("app/my/getReadHistory", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement h : page(q, "read_history", eq(q.uid(), "uid"))) {
                JsonObject item = h.getAsJsonObject().getAsJsonObject("article");
                item.add("created_at", h.getAsJsonObject().get("created_at"));
                out.add(item);
            }
            return obj("article_list", out);
        });
        on("app/my/cleanReadHistory", q -> {
            String uid = q.uid();
            for (JsonObject h : new ArrayList<>(s.items("read_history"))) {
                if (uid.equals(Store.string(h, "uid"))) s.remove("read_history", h);
            }
            return "ok";
        });
        // flash news
        on("app/item/getIndexBulltin", q -> obj("bulletn_list", list(q, "flash", null)));
        on("app/item/getBulletinList", q -> obj("list", page(q, "flash", null)));
        on("app/center/getUserBulletin", q -> obj("list", page(q, "flash", eq(q.need("uid"), "uid"))));
        on("app/item/bulletinShare", q -> obj("list", one(detail(q, "flash", q.need("id")))));
        on("app/my/goodBulletin", q -> mark(q, "good_flash", "flash", q.need("id"), true));
        on("app/my/cancleGoodBulletin", q -> mark(q, "good_flash", "flash", q.need("id"), false));
        on("app/my/addBulletinSharePoint", q -> {
            boolean first = s.setMark("flash_share", null, q.uid(), q.need("kid", "id"), true);
            if (first) addPoints(q.user(), 1);
            return obj("is_award", first ? "1" : "0");
        });
        // activities
        on("app/item/recommendActivity", q -> obj("activity", first(q, "activities", null)));
        // type "0" is every type, as course_type is for courses
        on("app/item/activitiesList", q -> obj("act_list", page(q, "activities", "0".equals(q.str("type")) ? null : eq(q, "type", "type"))));
        // authors
        on("app/article/hotauthor", q -> obj("list", page(q, "authors", null)));
        on("app/item/authorList", q -> obj("list", page(q, "authors", null)));
        on("app/item/authorView", q -> detail(q, "authors", q.need("id", "author_id")));
        on("app/article/getAuthorArticle", q -> obj("list", page(q, "articles", eq(q.need("id", "author_id"), "author_id"))));
        on("app/my/myFollowList", q -> obj("list", marked(q, "follow_author", "authors")));
        on("app/my/followAuthor", q -> {
            mark(q, "follow_author", "authors", q.need("id"), q.on("type"));
            if (!q.on("type")) { // an article's 取消关注 also ends the user follow that its 关注 sent for the author's uid
                s.setMark("follow_user", "users", q.uid(), Store.string(s.find("authors", q.need("id")), "uid"), false);
            }
            return obj("auther_list", list(q, "authors", null));
        });
        on("app/item/recommendAuthorArticleList", q -> obj("auther_list", list(q, "authors", null), "article_list", new JsonArray()));
        on("app/item/getIndexArticle", q -> {
            List<String> followed = s.markedIds("follow_author", q.optUid());
            List<String> users = s.markedIds("follow_user", q.optUid());
            return obj("article_list", page(q, "articles", i -> followed.contains(Store.string(i, "author_id"))
                    || users.contains(Store.string(i, "author_uid"))), "auther_list", list(q, "authors", null));
        });
        on("app/item/searchArticlePeople", q -> obj("list", page(q, "users", like(q, "keyword", "nickname"))));
        // search
        on("app/item/searchIndex", q -> setting("search_index"));
        on("app/item/searchArticle", q -> obj("list", page(q, "articles", like(q, "keyword", "title"))));
        on("app/item/searchMaterial", q -> obj("list", page(q, "articles", and(like(q, "keyword", "title"), i -> i.has("dl_link")))));
        on("app/item/searchAuthor", q -> obj("list", page(q, "authors", like(q, "keyword", "name"))));
        on("app/item/searchPeople", q -> obj("list", page(q, "users", like(q, "keyword", "nickname"))));
        on("app/item/searchBlog", q -> obj("list", page(q, "blogs", like(q, "keyword", "blog"))));
        on("app/item/searchCourse", q -> obj("list", page(q, "courses", like(q, "keyword", "title"))));
        on("app/item/searchWiki", q -> obj("list", page(q, "wiki", like(q, "keyword", "word"))));
        on("app/item/searchContent", q -> obj("article_list", page(q, "articles", like(q, "keyword", "title")),
                "course_list", page(q, "courses", like(q, "keyword", "title"))));
    }

    private String favoriteMark(Req q) {
        return "2".equals(q.str("target_type", "type")) ? "favorite_special" : "favorite_article";
    }

    private String favoriteColl(Req q) {
        return "2".equals(q.str("target_type", "type")) ? "specials" : "articles";
    }

    // ------------------------------------------------------------------ specials

    private void specials() {
        on("app/article/gettopiclist", q -> obj("topic_list", page(q, "specials", like(q, "keyword", "title"))));
        on("app/article/gettopicdetail", q -> obj("topic_data", detail(q, "specials", q.need("id"))));
        on("app/article/getTopicDetailNew", q -> {
            JsonObject special = detail(q, "specials", q.need("id"));
            JsonObject group = obj("id", Store.string(special, "id"), "title", Store.string(special, "title"), "list", special.get("artlist"));
            group.addProperty("size", special.getAsJsonArray("artlist").size());
            special.add("artlist", one(group));
            return obj("topic_data", special);
        });
        on("app/article/getTopicListCate", q -> {
            JsonArray cates = new JsonArray();
            for (JsonObject cate : s.items("special_cates")) {
                JsonObject c = s.view("special_cates", cate, q.optUid());
                JsonArray topics = list(q, "specials", eq(Store.string(cate, "id"), "cate_id"));
                c.add("topic_list", topics);
                c.addProperty("size", topics.size());
                cates.add(c);
            }
            return obj("list", cates);
        });
        on("app/article/getTopicBannerAdv", q -> obj("adv_list", list(q, "specials", eq("1", "banner"))));
        on("app/article/favoriteTopic", q -> mark(q, "favorite_special", "specials", q.need("id"), q.on("type")));
        on("app/my/favoriteTopicList", q -> obj("topic_list", marked(q, "favorite_special", "specials")));
        on("app/tool/getHolidayArticle", q -> detail(q, "holidays", q.need("id")));
        on("app/tool/getHolidayAll", q -> obj("list", list(q, "holidays", null)));
        on("app/tool/getHolidayMonth", q -> {
            String month = String.format("%s-%02d", q.need("year"), Integer.parseInt(q.need("month")));
            return obj("list", list(q, "holidays", i -> Store.string(i, "date").startsWith(month)));
        });
    }

    // ------------------------------------------------------------------ circle: posts, topics, companies

    private void circle() {
        on("app/blog/getBannerAdv", q -> obj("adv_list", setting("circle_ads")));
        on("app/blog/recommendBlogList", q -> page(q, "blogs", null));
        on("app/blog/followBlogList", q -> {
            List<String> users = s.markedIds("follow_user", q.uid());
            List<String> topics = s.markedIds("follow_topic", q.uid());
            return page(q, "blogs", i -> users.contains(Store.string(i, "uid")) || topics.contains(s.text(i, "topic_info.id")));
        });
        on("app/blog/getListByTopicId", q -> page(q, "blogs", eq(q, "topic_id", "topic_info.id")));
        on("app/center/getUserBlog", q -> page(q, "blogs", eq(q.need("uid"), "uid")));
        on("app/blog/blogDetail", q -> detail(q, "blogs", q.need("blog_id", "id")));
        on("app/blog/createBlog", q -> {
            JsonObject user = q.user();
            String text = q.str("pid") != null && q.str("blog") == null ? "" : q.need("blog"); // a forward may say nothing
            JsonObject blog = obj("uid", q.uid(), "user_info", "@users:" + q.uid(), "avatar", Store.string(user, "avatar"),
                    "p_user_info", "@users:" + q.uid(), "name", Store.string(user, "nickname"), "blog", text, "comment_num", "0", "like_num", "0", "status", "1",
                    "link", q.str("link"), "link_title", q.str("link_title"), "article_id", q.str("article_id"),
                    "article_title", q.str("article_title"), "article_image", q.str("article_image"));
            String shareTitle = text.substring(0, Math.min(10, text.length())); // as the seeded posts
            for (String k : new String[]{"share_title", "share_content", "moments_share_title"}) blog.addProperty(k, shareTitle);
            blog.add("images", stringList(q.str("images")));
            blog.add("created_at", Store.now());
            if (q.str("topic_id") != null && s.find("topics", q.str("topic_id")) != null) blog.addProperty("topic_info", "@topics:" + q.str("topic_id"));
            if (q.str("pid") != null && s.find("blogs", q.str("pid")) != null) blog.addProperty("p_blog", "@blogs:" + q.str("pid"));
            s.add("blogs", blog);
            for (String k : new String[]{"share_url", "qrcode_url"}) blog.addProperty(k, "https://www.niaogebiji.com/circle/" + Store.string(blog, "id"));
            return obj("id", Store.string(blog, "id"));
        });
        on("app/blog/changeBlog", q -> {
            JsonObject blog = own(q, "blogs", q.need("blog_id"));
            blog.addProperty("topic_info", "@topics:" + stored("topics", q.need("topic_id")).get("id").getAsString());
            return "ok";
        });
        on("app/blog/deleteBlog", q -> remove(q, "blogs", q.need("blog_id")));
        on("app/blog/reportBlog", q -> add(q, "reports", "blog_id", "type"));
        on("app/blog/likeBlog", q -> mark(q, "like_blog", "blogs", q.need("blog_id"), q.on("like")));
        on("app/blog/favoriteBlog", q -> mark(q, "favorite_blog", "blogs", q.need("id", "blog_id"), q.on("type")));
        on("app/my/favoriteBlogList", q -> obj("blog_list", marked(q, "favorite_blog", "blogs")));
        on("app/blog/getBlogComment", q -> page(q, "blog_comments", and(eq(q.need("blog_id"), "blog_id"), i -> !i.has("pid"))));
        on("app/blog/getCommentComment", q -> page(q, "blog_comments", eq(q.need("comment_id", "id"), "pid")));
        on("app/blog/blogCommentDetail", q -> detail(q, "blog_comments", q.need("comment_id", "id")));
        on("app/blog/createBlogComment", q -> blogComment(q, stored("blogs", q.need("blog_id")), null));
        on("app/blog/createCommentComment", q -> {
            JsonObject parent = stored("blog_comments", q.need("comment_id", "pid"));
            return blogComment(q, stored("blogs", Store.string(parent, "blog_id")), Store.string(parent, "id"));
        });
        on("app/blog/deleteComment", q -> {
            JsonObject comment = own(q, "blog_comments", q.need("comment_id", "id"));
            JsonObject blog = s.find("blogs", Store.string(comment, "blog_id"));
            if (blog != null) blog.addProperty("comment_num", String.valueOf(Math.max(0, Store.number(blog, "comment_num") - 1)));
            s.remove("blog_comments", comment);
            return "ok";
        });
        on("app/blog/likeComment", q -> mark(q, "like_blog_comment", "blog_comments", q.need("comment_id", "id"), q.on("like") || q.on("type")));
        // topics
        on("app/blog/getRecommendTopic", q -> { // the recommended topics, then the explore entry (type 1: all topics)
            JsonArray topics = list(q, "topics", eq("1", "recommend"));
            topics.add(obj("id", 0, "title", "发现", "type", "1"));
            return topics;
        });
        on("app/blog/getTopicCate", q -> list(q, "topic_cates", null));
        on("app/blog/getTopicListByCate", q -> list(q, "topics", eq(q, "cate_id", "cate_id")));
        on("app/blog/searchTopic", q -> page(q, "topics", like(q, "keyword", "title")));
        on("app/blog/getFollowTopic", q -> obj("list", marked(q, "follow_topic", "topics")));
        on("app/blog/getTopicDetail", q -> detail(q, "topics", q.need("topic_id", "id")));
        on("app/blog/followTopic", q -> mark(q, "follow_topic", "topics", q.need("topic_id", "id"), true));
        // SpecialListAdapter ("取消关注专题") sends a special's id and type 2 here
        on("app/blog/unfollowTopic", q -> q.str("topic_id") == null && q.str("id") != null
                ? mark(q, "favorite_special", "specials", q.need("id"), false)
                : mark(q, "follow_topic", "topics", q.need("topic_id"), false));
        on("app/blog/getUploadToken", q -> {
            // Qiniu's form: access key, signature, url-safe base64 of the put policy (scope, deadline)
            String policy = "{\"scope\":\"niaogebiji\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // Real Qiniu upload tokens have a middle part that is the url-safe base64 HMAC-SHA1 of
            // the encoded policy, signed with the secret key. Here that middle part is random hex,
            // so the token only has the right shape and no Qiniu service would accept it. The
            // access-key part is also a fixed word rather than a real key.
            String token = "standin:" + Long.toHexString(random.nextLong()) + ":"
                    + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.uploadTokens.add(token);
            return obj("token", token, "domain", srv.getBaseUrl() + "files/");
        });
        // company goods (es)
        on("app/blog/getEsList", q -> {
            // industry: the ids the filter panel picked, comma-separated; -1 (不限) is every industry
            Filter f = and(like(q, "keyword", "title"), q.str("industry") == null || Arrays.asList(q.str("industry").split(",")).contains("-1") ? null
                    : i -> Arrays.asList(q.str("industry").split(",")).contains(Store.string(i, "industry")));
            return obj("es_list", page(q, "companies", f), "list", page(q, "companies", f));
        });
        on("app/blog/getEsDetail", q -> obj("es_data", detail(q, "companies", q.need("id", "es_id"))));
        on("app/blog/getEsTagList", q -> obj("tag_list", setting("es_tags")));
        on("app/blog/getEsRelateList", q -> obj("es_list", list(q, "companies", i -> !Store.string(i, "id").equals(q.str("id", "es_id")))));
        on("app/blog/favoriteEs", q -> mark(q, "favorite_es", "companies", q.need("id", "es_id"), q.on("type")));
        on("app/blog/getFavoriteEsList", q -> obj("es_list", marked(q, "favorite_es", "companies"), "list", marked(q, "favorite_es", "companies")));
        on("app/tool/cancelCollect", q -> q.str("target_id") != null
                ? mark(q, favoriteMark(q), favoriteColl(q), q.need("target_id"), false)
                : q.str("coop_id") != null ? mark(q, "collect_coop", "cooperations", q.need("coop_id"), false) // CooperateDetailActivity
                : mark(q, "favorite_es", "companies", q.need("id"), false));
    }

    private Object blogComment(Req q, JsonObject blog, String parentId) throws ApiError {
        JsonObject user = q.user();
        JsonObject c = obj("blog_id", Store.string(blog, "id"), "uid", q.uid(), "user_info", "@users:" + q.uid(),
                "nickname", Store.string(user, "nickname"), "avatar", Store.string(user, "avatar"), "content", q.need("content", "message"),
                "like_num", "0", "pid", parentId);
        c.add("created_at", Store.now());
        s.add("blog_comments", c);
        blog.addProperty("comment_num", String.valueOf(Store.number(blog, "comment_num") + 1));
        return obj("id", Store.string(c, "id"));
    }

    // ------------------------------------------------------------------ cooperation: listings, channels, comments

    private void cooperation() {
        on("app/cooperation/getTopBar", q -> setting("coop_top_bar"));
        on("app/cooperation/getBanners", q -> obj("list", setting("coop_banners")));
        on("app/cooperation/getPublishConfig", q -> setting("publish_config"));
        on("app/cooperation/getListV2", q -> obj("list", coops(q, page(q, "cooperations", and(and(eq(q, "area", "area"), eq(q, "industry", "industry")),
                and(like(q, "keyword", "title"), i -> "1".equals(Store.string(i, "status")) && !(q.on("not_self") && Store.string(i, "uid").equals(q.optUid()))))))));
        on("app/cooperation/getCoopDetail", q -> coop(q, detail(q, "cooperations", q.need("coop_id", "id"))));
        on("app/cooperation/myPostRecord", q -> {
            String uid = q.str("uid");
            return obj("list", coops(q, page(q, "cooperations", eq(uid != null ? uid : q.uid(), "uid"))));
        });
        on("app/cooperation/myCollectionRecord", q -> obj("list", coops(q, marked(q, "collect_coop", "cooperations"))));
        on("app/cooperation/myBuyRecord", q -> obj("list", coops(q, marked(q, "bought_coop", "cooperations"))));
        on("app/cooperation/collect", q -> mark(q, "collect_coop", "cooperations", q.need("coop_id"), true));
        on("app/cooperation/uncollect", q -> mark(q, "collect_coop", "cooperations", q.need("coop_id"), false));
        on("app/cooperation/create", q -> {
            JsonObject user = q.user();
            // the form's fields, as CooperateSendActivity.fillFromBean reads them back (area/industry titles pair with their ids)
            JsonObject form = obj("title", q.need("title"), "type", q.str("type", "need_type"), "tag", q.str("tag"),
                    "provide_title", q.str("provide_title"), "need_title", q.str("need_title"),
                    "area", q.str("area"), "industry", q.str("industry"), "show_area", titles(q.str("area"), "area"),
                    "show_industry", titles(q.str("industry"), "industry"), "brand", q.str("brand", "brand_name"),
                    "identity", q.str("identity", "brand_type"), "is_show_brand", q.str("is_show_brand"), "expiration", q.str("expiration", "cooperate_time"),
                    "mobile", q.str("mobile", "cooperate_phone"), "wechat", q.str("wechat", "cooperate_wx"),
                    "qq", q.str("qq", "cooperate_qq"), "email", q.str("email", "cooperate_email"));
            form.add("provide_img", stringList(q.str("provide_img")));
            form.add("need_img", stringList(q.str("need_img")));
            String coopId = q.str("coop_id");
            if (coopId != null && !"0".equals(coopId)) { // a modify ("0": a new listing): the owner's listing takes the form as sent
                JsonObject c = own(q, "cooperations", coopId);
                for (String f : new String[]{"tag", "provide_title", "need_title", "area", "industry", "show_area", "show_industry", "brand",
                        "identity", "is_show_brand", "expiration", "mobile", "wechat", "qq", "email"}) c.remove(f);
                for (String f : form.keySet()) c.add(f, form.get(f));
                return obj("id", coopId);
            }
            JsonObject c = obj("uid", q.uid(), "user_info", "@users:" + q.uid(), "status", "1", "pv_num", "0", "price_rmb", "9.90", "price_point", "99");
            for (String f : form.keySet()) c.add(f, form.get(f));
            c.add("created_at", Store.now());
            c.add("updated_at", Store.now());
            s.add("cooperations", c);
            c.addProperty("coop_id", Store.string(c, "id"));
            user.addProperty("coop_num", String.valueOf(Store.number(user, "coop_num") + 1));
            return obj("id", Store.string(c, "id"));
        });
        on("app/cooperation/delete", q -> remove(q, "cooperations", q.need("coop_id")));
        on("app/cooperation/offline", q -> setOwn(q, "cooperations", q.need("coop_id"), "status", "2"));
        on("app/cooperation/online", q -> setOwn(q, "cooperations", q.need("coop_id"), "status", "1"));
        on("app/cooperation/refresh", q -> {
            JsonObject c = own(q, "cooperations", q.need("coop_id"));
            c.add("updated_at", Store.now());
            s.remove("cooperations", c);
            s.add("cooperations", c);
            return "ok";
        });
        on("app/cooperation/contact", q -> add(q, "contacts", "coop_id", "type"));
        on("app/cooperation/getnewnum", q -> {
            JsonObject user = q.user();
            return obj("coop_num", Store.string(user, "coop_num"), "es_num", "0", "zchn_num", Store.string(user, "zchn_num"));
        });
        on("app/cooperation/searchResource", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : coops(q, page(q, "cooperations", like(q, "keyword", "title")))) out.add(obj("type", "1", "coop", c));
            for (JsonElement c : page(q, "companies", like(q, "keyword", "title"))) out.add(obj("type", "2", "es", c));
            for (JsonElement c : page(q, "channels", like(q, "keyword", "title"))) out.add(obj("type", "3", "zchn", c));
            return obj("list", out);
        });
        on("app/cooperation/getMyContactEs", q -> obj("es_list", marked(q, "contact_es", "companies"), "list", marked(q, "contact_es", "companies")));
        on("app/cooperation/getMyContactZchn", q -> obj("list", marked(q, "contact_channel", "channels")));
        on("app/cooperation/statagentclick", q -> {
            String uid = q.optUid();
            if (uid != null && q.str("es_id") != null) s.setMark("contact_es", "companies", uid, q.str("es_id"), true);
            if (uid != null && q.str("channel_id") != null) s.setMark("contact_channel", "channels", uid, q.str("channel_id"), true);
            return "ok";
        });
        // channels
        on("app/cooperation/zchnCate", q -> setting("channel_top_bar"));
        on("app/cooperation/zchnList", q -> {
            List<JsonObject> items = select("channels", and(eq(q, "cat_id", "cat_id"), like(q, "keyword", "title")));
            // sort (channel_top_bar's sort_list): "2" 评分, the best rated first; "1" 综合, as stored
            if ("2".equals(q.str("sort"))) items.sort((a, b) -> Double.compare(Double.parseDouble(Store.string(b, "com_point")), Double.parseDouble(Store.string(a, "com_point"))));
            return obj("list", pageOf(q, "channels", items));
        });
        on("app/cooperation/zchnDetail", q -> {
            JsonObject channel = detail(q, "channels", q.need("id", "channel_id"));
            JsonElement agents = channel.remove("agen_list");
            return obj("channel_info", channel, "agen_list", agents != null ? agents : new JsonArray());
        });
        on("app/cooperation/favoriteZchn", q -> mark(q, "favorite_channel", "channels", q.need("id"), q.on("type")));
        on("app/cooperation/getFavoriteZchnList", q -> obj("list", marked(q, "favorite_channel", "channels")));
        on("app/cooperation/zchnCommentList", q -> obj("com_list", page(q, "channel_comments",
                and(eq(q.need("channel_id"), "channel_id"), i -> !i.has("top_id")))));
        on("app/cooperation/zchnCommentDetail", q -> {
            JsonObject comment = detail(q, "channel_comments", q.need("comment_id"));
            JsonArray comments = page(q, "channel_comments", eq(Store.string(comment, "id"), "top_id"));
            // each comment's reply_list: the replies to it (the page shows the first two under it)
            for (JsonElement c : comments) c.getAsJsonObject().add("reply_list", list(q, "channel_comments", eq(Store.string(c.getAsJsonObject(), "id"), "top_id")));
            return obj("comment_info", comment, "channel_info", detail(q, "channels", Store.string(comment, "channel_id")),
                    "comment_list", comments);
        });
        on("app/cooperation/zchnSecondCommentDetail", q -> obj("comment_list", page(q, "channel_comments", eq(q.need("comment_id"), "top_id")),
                "comment_info", detail(q, "channel_comments", q.need("comment_id"))));
        on("app/cooperation/zchnCreateComment", q -> {
            JsonObject user = q.user();
            JsonObject channel = stored("channels", q.need("channel_id"));
            JsonObject c = obj("channel_id", Store.string(channel, "id"), "uid", q.uid(), "nickname", Store.string(user, "nickname"),
                    "avatar", Store.string(user, "avatar"), "content", q.need("content"), "com_point", q.str("point"),
                    "is_ano", q.str("is_ano"), "like_num", "0", "com_num", "0", "status", "1", "top_id", q.str("comment_id"),
                    "second_comment_id", q.str("second_comment_id"));
            c.add("img_list", stringList(q.str("images")));
            c.add("created_at", Store.now());
            s.add("channel_comments", c);
            if (q.str("comment_id") == null) channel.addProperty("com_num", String.valueOf(Store.number(channel, "com_num") + 1));
            else {
                JsonObject top = s.find("channel_comments", q.str("comment_id"));
                if (top != null) top.addProperty("com_num", String.valueOf(Store.number(top, "com_num") + 1));
                // a reply names the author of the comment it answers (comment_id): "回复 <reply_uname>:", tapping it opens reply_uid
                if (top != null) {
                    c.addProperty("reply_uid", Store.string(top, "uid"));
                    c.addProperty("reply_uname", Store.string(top, "nickname"));
                    c.addProperty("reply_ano", Store.string(top, "is_ano"));
                }
            }
            return obj("id", Store.string(c, "id"));
        });
        on("app/cooperation/likeComment", q -> mark(q, "like_channel_comment", "channel_comments", q.need("id"), q.on("type")));
        on("app/cooperation/deleteComment", q -> remove(q, "channel_comments", q.need("id")));
        on("app/cooperation/changeCommentType", q -> setOwn(q, "channel_comments", q.need("id"), "is_ano", q.need("type")));
        on("app/cooperation/getMyzchnCommentList", q -> {
            String uid = q.str("uid");
            return obj("com_list", page(q, "channel_comments", eq(uid != null ? uid : q.uid(), "uid")));
        });
        on("app/cooperation/getMyReplyList", q -> {
            List<String> mine = new ArrayList<>();
            for (JsonObject c : s.items("channel_comments")) if (q.uid().equals(Store.string(c, "uid"))) mine.add(Store.string(c, "id"));
            return obj("com_list", page(q, "channel_comments", i -> mine.contains(Store.string(i, "top_id"))));
        });
        // buying a listing's contact: buy_type 1 with feathers (price_point), 2 with money (price_rmb), free while it is the user's first (is_first_buy)
        on("app/cooperation/buyUserInfo", q -> {
            JsonObject c = stored("cooperations", q.need("coop_id"));
            if ("1".equals(q.str("buy_type"))) {
                spendPoints(q.user(), (int) Store.number(c, "price_point"));
                s.setMark("bought_coop", "cooperations", q.uid(), Store.string(c, "id"), true);
                return "ok";
            }
            String money = s.markedIds("bought_coop", q.uid()).isEmpty() ? "0" : Store.string(c, "price_rmb");
            return payAnswer(q, order(q, "coop", Store.string(c, "id"), Store.string(c, "title"), money));
        });
    }

    /** The titles of comma-separated ids in the top bar's list ("area" or "industry"), in the same order. */
    private String titles(String ids, String list) {
        if (ids == null) return null;
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            for (JsonElement e : setting("coop_top_bar").getAsJsonObject().getAsJsonArray(list)) {
                if (id.equals(Store.string(e.getAsJsonObject(), "id"))) out.add(Store.string(e.getAsJsonObject(), "title"));
            }
        }
        return String.join(",", out);
    }

    /** Contact fields show to the listing's owner and to users who bought them. */
    private JsonObject coop(Req q, JsonObject c) {
        String uid = q.optUid();
        String id = Store.string(c, "id");
        boolean entitled = uid != null && (uid.equals(Store.string(c, "uid")) || s.isMarked("bought_coop", uid, id));
        if (!entitled) {
            for (String f : new String[]{"mobile", "wechat", "qq", "email"}) c.remove(f);
        }
        c.addProperty("is_buy", entitled ? "1" : "0");
        if (uid != null) c.addProperty("is_first_buy", s.markedIds("bought_coop", uid).isEmpty()); // the user's first contact is free
        return c;
    }

    private JsonArray coops(Req q, JsonArray items) {
        for (JsonElement c : items) coop(q, c.getAsJsonObject());
        return items;
    }

    // ------------------------------------------------------------------ courses

    private void courses() {
        on("app/academy/index", q -> setting("school"));
        on("app/academy/getBanners", q -> obj("top_banners", setting("course_top_banners"), "recommend_banners", list(q, "courses", eq("1", "recommend"))));
        on("app/academy/getRecommendCates", q -> list(q, "course_cates", null));
        on("app/academy/getCateList", q -> list(q, "course_cates", null));
        on("app/academy/getCourseList", q -> {
            // show_buy_record only asks to show how many bought (显示购买数量); course_type "0" is every type
            Filter type = "0".equals(q.str("course_type")) ? null : eq(q, "course_type", "course_type");
            return obj("list", page(q, "courses", and(eq(q, "cate_id", "cate_id"), type)),
                    "banners", new JsonArray(), "start_class_url", "");
        });
        on("app/academy/getCourseDetail", q -> detail(q, "courses", q.need("course_id", "id")));
        on("app/academy/getCourseSeries", q -> {
            String uid = q.optUid();
            JsonArray sections = list(q, "sections", eq(q.need("course_id"), "course_id"));
            for (JsonElement e : sections) {
                JsonObject sec = e.getAsJsonObject();
                sec.addProperty("view_status", s.isMarked("watched", uid, Store.string(sec, "id")) ? "1" : "0");
            }
            if ("desc".equals(q.str("sort")) || "2".equals(q.str("sort"))) {
                JsonArray reversed = new JsonArray();
                for (int i = sections.size() - 1; i >= 0; i--) reversed.add(sections.get(i));
                sections = reversed;
            }
            return obj("series_list", sections);
        });
        on("app/academy/watchSeriesCourse", q -> mark(q, "watched", "sections", q.need("series_id"), true));
        on("app/academy/getCourseResources", q -> {
            JsonObject course = stored("courses", q.need("course_id"));
            if (!bought(q, course)) throw new ApiError(Codes.NOT_ALLOWED, "购买后可观看");
            return list(q, "sections", eq(Store.string(course, "id"), "course_id"));
        });
        on("app/academy/recordCourse", q -> "ok");
        on("app/academy/collectCourse", q -> mark(q, "collect_course", "courses", q.need("course_id"), true));
        on("app/academy/uncollectCourse", q -> mark(q, "collect_course", "courses", q.need("course_id"), false));
        on("app/academy/remindCourse", q -> mark(q, "remind_course", "courses", q.need("course_id"), true));
        on("app/academy/getGoods", q -> list(q, "products", eq(q, "course_id", "course_id")));
        on("app/academy/filterWords", q -> {
            String word = q.need("word");
            for (JsonElement bad : setting("banned_words").getAsJsonArray()) word = word.replace(bad.getAsString(), "**");
            return obj("new_word", word);
        });
        on("app/academy/getResources", q -> obj("test_list", list(q, "tests", null), "rec_test", list(q, "test_cates", null),
                "resource_list", list(q, "articles", i -> i.has("dl_link")), "wiki_list", list(q, "wiki", null)));
        on("app/academy/buyCourse", q -> {
            JsonObject course = stored("courses", q.need("course_id"));
            // a course priced in feathers (show_price a number) is exchanged for the user's feathers at once
            if ("feather".equals(q.str("pay_method"))) {
                spendPoints(q.user(), (int) Store.number(course, "price"));
                s.setMark("bought_course", "courses", q.uid(), Store.string(course, "id"), true);
                return obj("buy_result", "success");
            }
            return payAnswer(q, order(q, "course", Store.string(course, "id"), Store.string(course, "title"), Store.string(course, "price")));
        });
        on("app/academy/whRegister", q -> "ok");
        on("app/academy/whUpdateUserInfo", q -> "ok");
        on("app/academy/whGetOnlineNum", q -> "0");
    }

    private boolean bought(Req q, JsonObject course) {
        return Store.number(course, "price") == 0 || s.isMarked("bought_course", q.optUid(), Store.string(course, "id"));
    }

    // ------------------------------------------------------------------ tests

    private void tests() {
        on("app/academy/testCateList", q -> list(q, "tests", null));
        on("app/academy/getTestList", q -> obj("list", tests(q, list(q, "tests", eq(q, "sup_cate_id", "sup_cate_id"))), "sup_cate_list", list(q, "test_cates", null)));
        on("app/academy/gettestdetail", q -> tests(q, one(detail(q, "tests", q.need("id", "test_id")))).get(0));
        on("app/academy/getTestQuestions", q -> list(q, "test_questions", eq(q.need("id", "test_id"), "test_id")));
        on("app/academy/recordTest", q -> {
            JsonObject test = stored("tests", q.need("id", "test_id"));
            String score = q.need("score");
            JsonObject result = obj("uid", q.uid(), "test_id", Store.string(test, "id"), "score", score);
            s.add("test_results", result);
            boolean pass = Double.parseDouble(score) >= Store.number(test, "pass_score");
            return obj("score", score, "is_pass", pass ? "1" : "0", "badge_name", pass ? Store.string(test, "badge_name") : "");
        });
        on("app/academy/reserveTest", q -> {
            mark(q, "reserve_test", "tests", q.need("id", "test_id"), true);
            return obj("status", 1, "date", System.currentTimeMillis() / 1000);
        });
        on("app/academy/getTestRelatedInfo", q -> obj("courses", list(q, "courses", null), "books", new JsonArray(), "users", new JsonArray()));
    }

    /** Each test with the asking user's last score. */
    private JsonArray tests(Req q, JsonArray items) {
        String uid = q.optUid();
        for (JsonElement e : items) {
            JsonObject t = e.getAsJsonObject();
            String score = null;
            for (JsonObject r : s.items("test_results")) {
                if (uid != null && uid.equals(Store.string(r, "uid")) && Store.string(t, "id").equals(Store.string(r, "test_id"))) {
                    score = Store.string(r, "score");
                    break;
                }
            }
            t.add("record", obj("is_tested", score != null ? "1" : "0", "score", score != null ? score : "0"));
            t.addProperty("myScore", score != null ? score : "0");
            t.addProperty("is_reservation", s.isMarked("reserve_test", uid, Store.string(t, "id")));
        }
        return items;
    }

    // ------------------------------------------------------------------ baike (wiki)

    private void baike() {
        on("app/tool/wikihome", q -> {
            JsonArray words = list(q, "wiki", null);
            JsonArray arts = list(q, "articles", eq("1", "wiki"));
            JsonObject out = obj("top_category", list(q, "wiki_cates", null), "word_list", words, "art_list", arts);
            out.addProperty("wordSize", words.size());
            out.addProperty("artSize", arts.size());
            return out;
        });
        on("app/tool/wikiCatlist", q -> {
            JsonArray groups = new JsonArray();
            for (JsonObject cate : s.items("wiki_cates")) {
                if (q.str("cate") != null && !q.str("cate").equals(Store.string(cate, "id"))) continue;
                groups.add(obj("cate_title", Store.string(cate, "title"), "word_list", list(q, "wiki", eq(Store.string(cate, "id"), "cate"))));
            }
            return obj("list", groups);
        });
        on("app/tool/wikidetail", q -> obj("detail", detail(q, "wiki", q.need("id"))));
    }

    // ------------------------------------------------------------------ feathers (points), products, exchange

    private void feathers() {
        on("app/my/getMallList", q -> obj("list", page(q, "products", eq(q, "cat", "cat"))));
        on("app/my/getCatList", q -> {
            JsonArray cats = new JsonArray();
            for (JsonObject c : s.items("product_cates")) {
                JsonObject cat = s.view("product_cates", c, q.optUid());
                cat.add("point_list", list(q, "products", eq(Store.string(c, "cat"), "cat")));
                cats.add(cat);
            }
            return obj("list", cats);
        });
        on("app/my/getItmeDetailt", q -> obj("list", one(detail(q, "products", q.need("id")))));
        on("app/my/getRecommendMallList", q -> obj("list", list(q, "products", eq("1", "recommend"))));
        on("app/my/exchangePoint", q -> {
            JsonObject product = stored("products", q.need("id"));
            JsonObject user = q.user();
            spendPoints(user, (int) Store.number(product, "point"));
            s.setMark("exchanged", "products", q.uid(), Store.string(product, "id"), true);
            JsonObject ex = obj("uid", q.uid(), "product_id", Store.string(product, "id"), "title", Store.string(product, "title"),
                    "img_list", Store.string(product, "img_list"), "cat", Store.string(product, "cat"), "name", q.str("name"),
                    "mobile", q.str("mobile"), "address", q.str("address"), "code", "EX" + s.newId(), "link", Store.string(product, "link"));
            s.add("exchanges", ex);
            return obj("list", s.view("exchanges", ex, q.uid()));
        });
        on("app/my/exchDetail", q -> {
            JsonObject ex = stored("exchanges", q.need("id"));
            if (!q.uid().equals(Store.string(ex, "uid"))) throw new ApiError(Codes.NOT_ALLOWED, "无权查看");
            return obj("list", s.view("exchanges", ex, q.uid()));
        });
    }

    // ------------------------------------------------------------------ wallet, orders, payments

    private void wallet() {
        // type "0" all, "2" recharges, "1" spending (order_type "1" course, "2" recharge, "4" cooperation);
        // only orders paid in the three ways the purchase detail knows (free enrolments and feathers are not listed)
        on("app/center/getUserTradeLog", q -> obj("list", page(q, "orders", and(eq(q.uid(), "uid"),
                i -> Arrays.asList("wxpay", "alipay", "balance").contains(Store.string(i, "pay_method"))
                        && (q.str("type") == null || "0".equals(q.str("type")) || "2".equals(q.str("type")) == "2".equals(Store.string(i, "order_type")))))));
        on("app/center/recharge", q -> payAnswer(q, order(q, "recharge", null, "账户余额充值", q.need("money"))));
        on("app/mims20/payapp", q -> {
            JsonObject order = s.find("orders", q.need("order_id"));
            if (order == null || !q.uid().equals(Store.string(order, "uid"))) {
                JsonObject course = stored("courses", q.need("order_id"));
                order = order(q, "course", Store.string(course, "id"), Store.string(course, "title"), Store.string(course, "price"));
            }
            return obj("succ", "1".equals(Store.string(order, "status")) ? "1" : "0", "form", payForm(order), "order_no", Store.string(order, "order_no"));
        });
        on("app/mims20/paydata", q -> s.view("orders", stored("orders", q.need("order_no", "order_id")), q.uid()));
        on("app/mims20/orderappend", q -> "ok");
        on("app/center/verifyPayStatus", q -> {
            JsonObject order = s.find("orders", q.str("order_no"));
            if (order == null) return "false"; // an order it does not know (none made yet) is not paid
            if (!q.uid().equals(Store.string(order, "uid"))) throw new ApiError(Codes.NOT_ALLOWED, "无权查看");
            return "1".equals(Store.string(order, "status")) ? "true" : "false";
        });
    }

    /** The pay method as a purchase row shows it (pay_type is text; the code stays in pay_method). */
    private static final java.util.Map<String, String> PAY_NAMES = java.util.Map.of("wxpay", "微信支付", "alipay", "支付宝支付", "balance", "余额支付");

    /**
     * An order for something paid, by the pay_method asked. Money moves only when a test turned payments on
     * ({@link StandInServer#setPaymentsSucceed}); otherwise the order stays unpaid. Free things are bought at once.
     */
    private JsonObject order(Req q, String kind, String targetId, String title, String money) throws ApiError {
        String uid = q.uid();
        String method = q.str("pay_method") != null ? q.str("pay_method") : "wxpay";
        JsonObject order = obj("uid", uid, "kind", kind, "target_id", targetId, "title", title, "money", money,
                "pay_method", method, "pay_type", PAY_NAMES.getOrDefault(method, method), "order_type", "course".equals(kind) ? "1" : "recharge".equals(kind) ? "2" : "4", "status", "0");
        order.addProperty("show_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        s.add("orders", order);
        boolean free = Store.number(order, "money") == 0 && !"recharge".equals(kind);
        // the balance is the stand-in's own state (a test gives it with StandInServer.setBalance): it pays when enough
        if (free || StandInServer.paymentsSucceed() || "balance".equals(method)) {
            JsonObject user = q.user();
            if ("balance".equals(method) && !free) {
                double balance = Double.parseDouble(Store.string(user, "and_account"));
                double price = Double.parseDouble(money);
                if (balance < price) throw new ApiError(Codes.NOT_ENOUGH, "余额不足");
                user.addProperty("and_account", String.format("%.2f", balance - price));
            }
            order.addProperty("status", "1");
            if ("course".equals(kind)) s.setMark("bought_course", "courses", uid, targetId, true);
            if ("coop".equals(kind)) s.setMark("bought_coop", "cooperations", uid, targetId, true);
            if ("recharge".equals(kind)) {
                user.addProperty("and_account", String.format("%.2f", Double.parseDouble(Store.string(user, "and_account")) + Double.parseDouble(money)));
            }
        }
        return order;
    }

    /**
     * What a buy path answers, by how the app pays (the app declares one bean per way): a free order {buy_result},
     * WeChat the pay request's fields, Alipay the order text to pay, the balance "success" once paid.
     */
    private Object payAnswer(Req q, JsonObject order) throws ApiError {
        boolean paid = "1".equals(Store.string(order, "status"));
        String orderNo = Store.string(order, "order_no");
        if (Store.number(order, "money") == 0 && !"recharge".equals(Store.string(order, "kind"))) {
            return obj("buy_result", "success", "order_no", orderNo);
        }
        if ("wxpay".equals(Store.string(order, "pay_method"))) {
            // WeChat Pay's app request carries a real merchant's appid and partnerid, a prepayid
            // issued by WeChat, and a sign computed over these fields. Here the appid, partnerid
            // and sign are fixed words, and the prepayid and noncestr are built from the order
            // number. The app receives the right fields, but WeChat would not accept the request.
            return obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", "wx" + orderNo, "noncestr", orderNo,
                    "timestamp", Store.now().getAsString(), "packagestr", "Sign=WXPay", "sign", "stand-in", "order_no", orderNo);
        }
        if ("balance".equals(Store.string(order, "pay_method"))) {
            if (!paid) throw new ApiError(Codes.UNPAID, "支付未完成");
            return "success";
        }
        return payForm(order);
    }

    private String payForm(JsonObject order) {
        return "stand-in-pay&order_no=" + Store.string(order, "order_no") + "&money=" + Store.string(order, "money");
    }

    // ------------------------------------------------------------------ radio shows (chat rooms) and their files

    private void radio() {
        on("app/chatroom/getHomepage", q -> first(q, "radio_shows", null));
        on("app/chatroom/getUserToken", q -> obj("token", "rc-" + q.uid()));
        on("app/chatroom/getshare", q -> setting("radio_share"));
        on("app/chatroom/join", q -> {
            JsonObject user = q.user();
            if (s.find("radio_members", q.uid()) == null) {
                s.add("radio_members", obj("uid", q.uid(), "nickname", Store.string(user, "nickname"), "avatar", Store.string(user, "avatar"),
                        "type", "0", "status", "1", "gag_status", "0"));
            }
            return "ok";
        });
        on("app/chatroom/getUserList", q -> {
            JsonArray users = list(q, "radio_members", like(q, "search_name", "nickname"));
            JsonObject out = obj("userlist", users);
            out.addProperty("count", String.valueOf(users.size()));
            return out;
        });
        on("app/chatroom/getGagList", q -> {
            JsonArray records = page(q, "radio_members", and(eq("1", "gag_status"), like(q, "search_name", "nickname")));
            for (JsonElement r : records) r.getAsJsonObject().add("memo", r.getAsJsonObject().get("gag_memo")); // a record's memo: why
            for (JsonElement r : records) r.getAsJsonObject().add("type", r.getAsJsonObject().get("gag_type")); // and type: how long (30分钟, 永久禁言)
            return records;
        });
        on("app/chatroom/queryGagStatus", q -> {
            JsonObject m = s.find("radio_members", q.uid());
            return obj("gag_status", m == null ? "0" : Store.string(m, "gag_status"), "type", setting("radio_gag_all").getAsString());
        });
        on("app/chatroom/gagUser", q -> gag(q, q.need("uid"), "1"));
        on("app/chatroom/removegagUser", q -> gag(q, q.need("uid"), "0"));
        on("app/chatroom/gagAll", q -> gagAll(q, "1"));
        on("app/chatroom/removegagAll", q -> gagAll(q, "0"));
        on("app/chatroom/pushMessage", q -> add(q, "radio_messages", "content", "type"));
        on("app/chatroom/getFilesList", q -> {
            String uid = q.optUid();
            Filter mine = q.on("myself") ? i -> Store.string(i, "uid").equals(uid) : i -> "2".equals(Store.string(i, "status")); // 1 审核中, 2 通过, 3 拒绝, 7 已删除
            JsonArray files = page(q, "files", and(mine, like(q, "search_name", "file_title")));
            for (JsonElement f : files) fileUrl(f.getAsJsonObject());
            JsonObject out = obj("filelist", files);
            out.addProperty("count", String.valueOf(files.size()));
            return out;
        });
        on("app/chatroom/getFiledetail", q -> fileUrl(detail(q, "files", q.need("id"))));
        on("app/chatroom/uploadFile", q -> {
            JsonObject user = q.user();
            JsonObject f = obj("uid", q.uid(), "nickname", Store.string(user, "nickname"), "file_title", q.need("file_title"),
                    "file_name", q.str("file_name"), "file_size", q.str("file_size"), "file_mine_type", q.str("file_type"),
                    "file_path", "http://127.0.0.1/files/" + q.str("file_name"), "status", "1");
            f.addProperty("show_date", String.valueOf(System.currentTimeMillis())); // the file row reads a number as milliseconds
            s.add("files", f);
            return "ok";
        });
        on("app/chatroom/applyDelete", q -> setOwn(q, "files", q.need("id"), "status", "7")); // 7: 已删除
    }

    /** A file's file_name is the key it is stored under; the app downloads it from file_name as a URL. */
    private JsonObject fileUrl(JsonObject file) {
        file.addProperty("file_name", srv.getBaseUrl() + "files/" + Store.string(file, "file_name"));
        return file;
    }

    private Object gag(Req q, String uid, String status) throws ApiError {
        requireManager(q);
        JsonObject m = stored("radio_members", uid);
        m.addProperty("gag_status", status);
        if ("1".equals(status)) {
            m.addProperty("gag_date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date())); // shown as sent
            m.addProperty("gag_memo", q.str("memo"));
            m.addProperty("gag_type", q.str("type"));
        }
        return "ok";
    }

    private Object gagAll(Req q, String status) throws ApiError {
        requireManager(q);
        s.settings.addProperty("radio_gag_all", status);
        return "ok";
    }

    private void requireManager(Req q) throws ApiError {
        if (!"1".equals(Store.string(q.user(), "chatroom_manage"))) throw new ApiError(Codes.NOT_ALLOWED, "没有管理权限");
    }

    // ------------------------------------------------------------------ tools

    private void tools() {
        on("app/tool/index", q -> list(q, "tool_cates", null));
        on("app/tool/getToolCate", q -> list(q, "tool_cates", null));
        on("app/tool/list", q -> list(q, "tools", eq(q, "cate", "cate")));
        on("app/tool/searchTool", q -> list(q, "tools", like(q, "keyword", "title")));
        on("app/tool/getRecommendTool", q -> first(q, "tools", null));
        on("app/tool/collect", q -> mark(q, "collect_tool", "tools", q.need("id"), true));
        on("app/tool/collectionList", q -> marked(q, "collect_tool", "tools"));
    }

    // ================================================================== generic handlers

    private void on(String path, StandInServer.Handler handler) {
        srv.on(path, handler);
    }

    private JsonElement setting(String key) {
        JsonElement e = s.settings.get(key);
        return e == null ? new JsonObject() : e.deepCopy();
    }

    /** All items of a collection that the filter keeps, as the user sees them. */
    private JsonArray list(Req q, String coll, Filter filter) {
        return s.views(coll, select(coll, filter), q.optUid());
    }

    /** The page asked for (page / page_no, page_size) of the items the filter keeps. */
    private JsonArray page(Req q, String coll, Filter filter) {
        return pageOf(q, coll, select(coll, filter));
    }

    /** The page asked for of the items, in their order. */
    private JsonArray pageOf(Req q, String coll, List<JsonObject> items) {
        int from = Math.min(items.size(), (q.page() - 1) * q.size());
        int to = Math.min(items.size(), from + q.size());
        return s.views(coll, items.subList(from, to), q.optUid());
    }

    private int count(Req q, String coll, Filter filter) {
        return select(coll, filter).size();
    }

    private JsonObject first(Req q, String coll, Filter filter) {
        List<JsonObject> items = select(coll, filter);
        return items.isEmpty() ? new JsonObject() : s.view(coll, items.get(0), q.optUid());
    }

    private List<JsonObject> select(String coll, Filter filter) {
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : s.items(coll)) {
                if (filter == null || filter.keep(item)) out.add(item);
            }
            return out;
        }
    }

    /** The item with the id asked for, as the user sees it; an unknown id is refused. */
    private JsonObject detail(Req q, String coll, String id) throws ApiError {
        return s.view(coll, stored(coll, id), q.optUid());
    }

    private JsonObject stored(String coll, String id) throws ApiError {
        JsonObject item = s.find(coll, id);
        if (item == null) throw new ApiError(Codes.NOT_FOUND, "内容不存在或已删除");
        return item;
    }

    /** The item, which must belong to the signed-in user. */
    private JsonObject own(Req q, String coll, String id) throws ApiError {
        JsonObject item = stored(coll, id);
        if (!q.uid().equals(Store.string(item, "uid"))) throw new ApiError(Codes.NOT_ALLOWED, "无权操作");
        return item;
    }

    private Object setOwn(Req q, String coll, String id, String field, String value) throws ApiError {
        own(q, coll, id).addProperty(field, value);
        return "ok";
    }

    private Object remove(Req q, String coll, String id) throws ApiError {
        s.remove(coll, own(q, coll, id));
        return "ok";
    }

    /** Keeps a record of what the user sent (reports, contacts, messages). */
    private Object add(Req q, String coll, String... fields) throws ApiError {
        JsonObject item = obj("uid", q.uid());
        for (String f : fields) item.addProperty(f, q.str(f));
        item.add("created_at", Store.now());
        s.add(coll, item);
        return "ok";
    }

    /** Sets or clears the user's mark on an item that must exist. */
    private Object mark(Req q, String mark, String coll, String id, boolean on) throws ApiError {
        String uid = q.uid();
        stored(coll, id);
        s.setMark(mark, coll, uid, id, on);
        return "ok";
    }

    /** A page of the items the user marked, latest first. */
    private JsonArray marked(Req q, String mark, String coll) throws ApiError {
        List<String> ids = s.markedIds(mark, q.uid());
        return page(q, coll, i -> ids.contains(s.text(i, s.idField(coll))));
    }

    private void addPoints(JsonObject user, int points) {
        user.addProperty("point", String.valueOf(Store.number(user, "point") + points));
    }

    private void spendPoints(JsonObject user, int points) throws ApiError {
        long have = Store.number(user, "point");
        if (have < points) throw new ApiError(Codes.NOT_ENOUGH, "羽毛不足");
        user.addProperty("point", String.valueOf(have - points));
    }

    /** Items whose field equals the param's value (all items when the request lacks the param). */
    private Filter eq(Req q, String param, String field) {
        return eq(q.str(param), field);
    }

    /** Items whose field (a dotted path may reach into references) equals the value; all items for null or empty. */
    private Filter eq(String value, String field) {
        return value == null || value.isEmpty() ? null : i -> value.equals(s.text(i, field));
    }

    /** Items whose field contains the param's text (all items when the request lacks the param). */
    private Filter like(Req q, String param, String field) {
        String value = q.str(param);
        return value == null ? null : i -> {
            String text = s.text(i, field);
            return text != null && text.contains(value);
        };
    }

    private static Filter and(Filter a, Filter b) {
        if (a == null) return b;
        if (b == null) return a;
        return i -> a.keep(i) && b.keep(i);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.add((String) kv[i], new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add((String) kv[i], new JsonPrimitive((Boolean) v));
            else o.addProperty((String) kv[i], v.toString());
        }
        return o;
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** "a,b" or "[\"a\",\"b\"]" -> ["a","b"]. */
    private static JsonArray stringList(String text) {
        JsonArray out = new JsonArray();
        if (text == null) return out;
        for (String part : text.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!part.trim().isEmpty()) out.add(part.trim());
        }
        return out;
    }
}
