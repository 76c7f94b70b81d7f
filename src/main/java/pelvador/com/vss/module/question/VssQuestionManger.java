/*
 * Sends question-and-answer requests for a live room to a remote API and reports each outcome
 * through a CallBack. Each public method follows the same path: it starts from a parameter map
 * built by the inherited getDefaultParam, adds its own fields, and wraps the map with
 * HttpManager.getRequestBody. It then calls the matching ApiFactory endpoint, unwraps the reply
 * with ResponseTransformer.handleResult and applies the SchedulerProvider threading. The
 * subscription goes to addSubscribe, and failures are routed to dealError. Some methods read the
 * inherited vssToken and roomId fields, while others take them as arguments that shadow those
 * fields.
 */
package pelvador.com.vss.module.question;

import android.text.TextUtils;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.data.CreateQuestionParam;
import pelvador.com.vss.data.VssQuestionListData;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

/**
 * A single shared instance, reached through getInstance, so every caller uses the same inherited
 * token, room and subscription state.
 */
public class VssQuestionManger extends BasePresenter {

    /**
     * Passed to dealError with every failed request; its text differs from the class name.
     */
    public static String TAG = "VssQaManger";


    /**
     * Volatile so that the unlocked check in getInstance sees a fully constructed object once
     * another thread has assigned it.
     */
    public static volatile VssQuestionManger instance;


    /**
     * Double-checked lazy creation: the first check avoids locking on every call, and the second
     * check inside the lock stops two threads that both saw null from each building an instance.
     */
    public static VssQuestionManger getInstance() {
        if (instance == null) {
            // Locks on HttpManager.class rather than this class, so it shares that monitor with
            // any other code that synchronizes on HttpManager.class.
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new VssQuestionManger();
                }
            }
        }
        return instance;
    }


    /**
     * 提问的回答
     *
     * @param answerId
     * @param questionId
     * @param extend     拓展字段
     */
    public void questionAnswer(String answerId, String questionId, String extend, final CallBack callback) {
        // Uses the inherited vssToken and roomId fields, so they must be set before calling; the
        // answer and question ids are sent as given, null included.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 5);
        evnet.put("answer_id", answerId);
        evnet.put("question_id", questionId);
        // The extend key is left out entirely when the text is null or empty, instead of being
        // sent blank.
        if (!TextUtils.isEmpty(extend)) evnet.put("extend", extend);

        // The emitted String is ignored on success; the caller only learns that the request
        // succeeded, because onSuccess receives null.
        addSubscribe(ApiFactory.getApiSingleton()
                .questionAnswer(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   callback.onSuccess(null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // dealError gets the callback so it can report the failure;
                                   // onSuccess is never called on this path.
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 取消某个上传到了问题库中的某个上传文件发布到当前直播房间
     */
    public void questionCancelPublish(String vssToken, String roomId, String questions_id, final CallBack callback) {
        // The vssToken and roomId parameters shadow the inherited fields, so this request uses the
        // caller's values, not the presenter's stored ones.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 3);
        evnet.put("question_id", questions_id);

        addSubscribe(ApiFactory.getApiSingleton()
                .questionCancelPublish(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   callback.onSuccess(null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 创建问题
     */
    public void questionCreate(CreateQuestionParam createQuestionParam, final CallBack callback) {
        // Token and room come from the inherited fields, unlike publish and cancel-publish, which
        // take them as arguments.
        HashMap<String, String> event = getDefaultParam(vssToken, roomId, 10);
        // With a null param, only the default fields are sent; otherwise every getter's value is
        // put, and a HashMap keeps null values under their keys.
        if (createQuestionParam != null) {
            event.put("title", createQuestionParam.getTitle());
            // The description is sent under the key definition, not description.
            event.put("definition", createQuestionParam.getDescription());
            event.put("question_id", createQuestionParam.getQuestion_id());
            event.put("cover", createQuestionParam.getCover());
            event.put("extend", createQuestionParam.getExtend());
            event.put("is_public", createQuestionParam.getIs_public());
            event.put("account_id", createQuestionParam.getAccount_id());
            event.put("app_id", createQuestionParam.getApp_id());

        }
        addSubscribe(ApiFactory.getApiSingleton()
                .questionCreate(HttpManager.getRequestBody(event))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // Success carries no data; the created question is not handed
                                   // back to the caller.
                                   callback.onSuccess(null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * Convenience overload that passes empty strings for every filter and for page and pagesize,
     * leaving it to the server how blanks are read.
     */
    public void questionList(final CallBack callback) {
        questionList("", "", "", "", "", callback);
    }

    /**
     * 问题列表
     *
     * @param keyword   关键字
     * @param publish   1 已经发布 0待发布
     * @param is_public 1公开 0 不公开
     * @param page
     * @param pagesize  每页显示条目
     */
    public void questionList(String keyword, String publish, String is_public, String page, String pagesize, final CallBack<VssQuestionListData> callback) {


        // Unlike questionWatchList, every filter key is always put, even when empty.
        HashMap<String, String> event = getDefaultParam(vssToken, roomId, 7);
        event.put("page", page);
        event.put("pagesize", pagesize);
        event.put("keyword", keyword);
        event.put("is_public", is_public);
        event.put("publish", publish);
        // from_room_id repeats the inherited roomId field, separately from whatever
        // getDefaultParam already added.
        event.put("from_room_id", roomId);
        addSubscribe(ApiFactory.getApiSingleton()
                .questionList(HttpManager.getRequestBody(event))
                .compose(ResponseTransformer.<VssQuestionListData>handleResult())
                .compose(SchedulerProvider.getInstance().<VssQuestionListData>applySchedulers())
                .subscribe(new Consumer<VssQuestionListData>() {
                               @Override
                               public void accept(VssQuestionListData dataData) throws Exception {
                                   // The only method here that hands back a parsed type:
                                   // handleResult is typed to VssQuestionListData, so the callback
                                   // receives the unwrapped list object.
                                   callback.onSuccess(dataData);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 发布问题到当前直播房间
     */
    public void questionPublish(String vssToken, String roomId, String questions_id, final CallBack callback) {

        // Same request shape as questionCancelPublish, and its parameters shadow the inherited
        // vssToken and roomId in the same way.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 3);
        evnet.put("question_id", questions_id);

        addSubscribe(ApiFactory.getApiSingleton()
                .questionPublish(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   callback.onSuccess(null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 问答统计列表
     */
    public void questionStatisticsList(String page, String pagesize, final CallBack callback) {

        // Reads the inherited token and room fields and adds only the paging values; no filter is
        // sent.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 4);
        evnet.put("page", page);
        evnet.put("pagesize", pagesize);

        addSubscribe(ApiFactory.getApiSingleton()
                .questionStatisticsList(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // The raw String from handleResult is passed through unparsed,
                                   // so the caller must decode it.
                                   callback.onSuccess(s);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 更新问题
     */
    public void questionUpdate(String vssToken, CreateQuestionParam param, final CallBack callback) {
        // The room is passed as null, so this request carries no room from the presenter's state;
        // the token comes from the parameter.
        HashMap<String, String> evnet = getDefaultParam(vssToken, null, 7);
        // param is dereferenced without a null check, so a null param throws NullPointerException
        // here, before any request is sent or callback called.
        evnet.put("question_id", param.getQuestion_id());
        evnet.put("definition", param.getDescription());
        evnet.put("title", param.getTitle());
        evnet.put("extend", param.getExtend());
        evnet.put("cover", param.getCover());
        evnet.put("account_id", param.getAccount_id());
        addSubscribe(ApiFactory.getApiSingleton()
                .questionUpdate(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   callback.onSuccess(null);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 观看端问题列表
     *
     * @param keyword  关键字
     * @param page
     * @param pagesize 每页显示条目
     */
    public void questionWatchList(String vssToken, String roomId, String keyword, String page, String pagesize, final CallBack callback) {
        // The token and room come from the arguments; the keyword and paging values are put as
        // given, null included.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 5);
        evnet.put("keyword", keyword);
        evnet.put("page", page);
        evnet.put("pagesize", pagesize);
        addSubscribe(ApiFactory.getApiSingleton()
                .questionWatchList(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // As with the statistics list, the callback receives the raw
                                   // String result rather than a parsed object.
                                   callback.onSuccess(s);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }

}
