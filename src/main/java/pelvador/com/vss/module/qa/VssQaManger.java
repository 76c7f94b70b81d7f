/*
 * Sends question-and-answer requests for a room to a remote API and passes each outcome to a
 * caller-supplied CallBack. Every request method takes the same path: it starts from
 * getDefaultParam with the inherited vssToken and roomId, adds its own keys, turns the map into a
 * request body through HttpManager, and runs the matching ApiFactory call through
 * ResponseTransformer and the scheduler transformer. It then registers the subscription with
 * addSubscribe. Successes reach onSuccess and failures reach dealError with TAG. Callers use the
 * one object from getInstance, so every request shares that object's vssToken and roomId.
 */
package pelvador.com.vss.module.qa;

import android.text.TextUtils;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

/**
 * Extends BasePresenter. vssToken, roomId, getDefaultParam, addSubscribe and dealError are not
 * declared here and come through it.
 */
public class VssQaManger extends BasePresenter {

    /**
     * Public and non-final, and passed to dealError on every failure.
     */
    public static String TAG = "VssQaManger";


    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed object.
     */
    public static volatile VssQaManger instance;


    /**
     * Double-checked lazy creation. The outer check skips locking once the object exists, and the
     * inner check inside the lock stops two threads that both saw null from each creating one. The
     * lock is on HttpManager.class, so it is shared with any other code that synchronizes on that
     * class.
     */
    public static VssQaManger getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new VssQaManger();
                }
            }
        }
        return instance;
    }

    /**
     * 问答回答
     *
     * @param roomJoinId 观看页用户id
     * @param content    内容
     * @param isOpen     是否开启
     * @param type       type
     */
    public void qaAnswer(String roomJoinId, String content, String quesId, String isOpen, String type, final CallBack callback) {
        // The third argument differs between methods (5 here, and 2, 3 or 4 elsewhere), and what
        // it controls is decided inside getDefaultParam.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 5);

        // room_join_id, content and ques_id are put without checks, so null or empty values go
        // into the map as given.
        evnet.put("room_join_id", roomJoinId);
        evnet.put("content", content);
        evnet.put("ques_id", quesId);
        // TextUtils.isEmpty is true for both null and "", so either value leaves is_open out of
        // the request instead of sending it empty.
        if (!TextUtils.isEmpty(isOpen))
            evnet.put("is_open", isOpen);
        if (!TextUtils.isEmpty(type))
            evnet.put("type", type);
        // The response passes through ResponseTransformer.handleResult and then applySchedulers
        // before subscribing. The Disposable returned by subscribe goes to addSubscribe.
        addSubscribe(ApiFactory.getApiSingleton()
                .qaAnswer(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // A null callback is allowed, and in that case the result is
                                   // simply dropped.
                                   if (callback != null) {
                                       callback.onSuccess(s);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // RxJava routes any upstream error to this consumer, including
                                   // one raised by the transformers. dealError receives the same
                                   // callback, which may be null.
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


    /**
     * 问题回答
     * 对用户提出的问题进行提问
     *
     * @param roomJoinId 用户提问id--自己的
     * @param content    提问内容
     */
    public void qaCreate(String roomJoinId, String content, final CallBack callback) {
        // Builds a smaller request than qaAnswer: only room_join_id and content are added, both
        // unconditionally.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 2);

        evnet.put("room_join_id", roomJoinId);
        evnet.put("content", content);

        // Uses the questionAnswer endpoint, not a qa-prefixed one. The chain and callbacks after
        // it match the other methods.
        addSubscribe(ApiFactory.getApiSingleton()
                .questionAnswer(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   if (callback != null) {
                                       callback.onSuccess(s);
                                   }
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
     * 审核用户的问题
     * 直播中移除用户的某个问题
     */
    public void qaDeal(String id, String status, final CallBack callback) {
        // id is always put, while status is the only optional key.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 4);
        evnet.put("id", id);
        // Without status, the request carries only the default params and id.
        if (!TextUtils.isEmpty(status))
            evnet.put("status", status);

        addSubscribe(ApiFactory.getApiSingleton()
                .qaDeal(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   if (callback != null) {
                                       callback.onSuccess(s);
                                   }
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
     * 处理回答，可设置是否撤回
     */
    public void qaDealAnswer(String id, String isBackout, final CallBack callback) {
        // Passes 3 to getDefaultParam, unlike qaDeal's 4, though both send an id.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 3);

        evnet.put("id", id);
        // is_backout is omitted when null or empty.
        if (!TextUtils.isEmpty(isBackout))
            evnet.put("is_backout", isBackout);
        addSubscribe(ApiFactory.getApiSingleton()
                .qaDealAnswer(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   if (callback != null) {
                                       callback.onSuccess(s);
                                   }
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
     * 问答列表
     *
     * @param currPage   当前页
     * @param pageSize   每页条数
     * @param status     2待答
     *                   3待审
     *                   4回答
     *                   5移除
     *                   为空获取所有状态，需要传入正确的状态
     */
    public void qaLists(String currPage, String pageSize, String status, final CallBack callback) {
        // curr_page and page_size are put unconditionally, so empty strings are sent as they are.
        // Only status is dropped when empty, which per the doc requests every state.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 4);
        evnet.put("curr_page", currPage);
        evnet.put("page_size", pageSize);
        if (!TextUtils.isEmpty(status))
            evnet.put("status", status);

        addSubscribe(ApiFactory.getApiSingleton()
                .qaLists(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   if (callback != null) {
                                       callback.onSuccess(s);
                                   }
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
     * For example, qaLists(cb) calls qaLists("", "", "", cb). The map then holds the default
     * params plus curr_page="" and page_size="", and no status key.
     */
    public void qaLists(final CallBack callback) {
        qaLists("", "", "", callback);
    }


    /**
     * 设置问答功能
     *
     * @param status 0关闭 1开启
     */
    public void qaSwitch(String status, final CallBack<String> callback) {
        // Unlike the other methods, this one takes a typed CallBack<String>.
        HashMap<String, String> evnet = getDefaultParam(vssToken, roomId, 3);
        // status is put with no emptiness check, so the caller must supply it.
        evnet.put("status", status);

        addSubscribe(ApiFactory.getApiSingleton()
                .qaSwitch(HttpManager.getRequestBody(evnet))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // callback must not be null here, since onSuccess is called
                                   // without the null check the other methods make.
                                   callback.onSuccess(s);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Failures still go to dealError with TAG, like every other
                                   // request.
                                   dealError(throwable, callback, TAG);

                               }
                           }
                ));

    }


}
