/*
 * Wraps the room's lottery and check-in HTTP calls behind one shared presenter instance, reporting
 * each outcome through a CallBack. Every public method follows the same path: it starts from
 * getDefaultParam with the inherited vssToken and roomId, adds its own keys, and posts the map as
 * a request body through the ApiFactory API. The reply is unwrapped by
 * ResponseTransformer.handleResult, moved through SchedulerProvider, and the subscription is
 * handed to addSubscribe. Success goes to callback.onSuccess and any Throwable goes to dealError
 * with this class's TAG. vssToken and roomId must be set in BasePresenter before any call, because
 * every request reads them.
 */
package pelvador.com.vss.module.lottery;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

/**
 * Holds no state of its own; the token, room id and room info it reads all live in BasePresenter.
 */
public class VssLotteryManger extends BasePresenter {
    /**
     * volatile lets a thread that sees a non-null reference also see a fully built object, which
     * the double-checked locking in getInstance relies on.
     */
    public static volatile VssLotteryManger instance;
    public static String TAG = "VssLotteryManger";

    /**
     * Returns the single shared instance, creating it on the first call.
     */
    public static VssLotteryManger getInstance() {
        // A null roomInfo is only logged; the instance is still created and returned, so later
        // requests go out with whatever vssToken and roomId currently hold.
        if (roomInfo == null) {
            Log.e(TAG, "room data error");
        }
        if (instance == null) {
            synchronized (VssLotteryManger.class) {
                // Checked again inside the lock, so two threads that both saw null on the first
                // check build only one instance.
                if (instance == null)
                    instance = new VssLotteryManger();
            }
        }
        return instance;
    }

    /**
     * 保存生成的抽奖
     * @param lotteryType           抽奖类型
     * @param lotteryNumber         中奖人数
     * @param lotteryUserIds        中奖用户Id
     * @param callback              事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryAdd(String lotteryType, String lotteryNumber, String lotteryUserIds, final CallBack callback){
        // The number passed to getDefaultParam differs per request (5 here, 6, 4 or 3 elsewhere)
        // and is passed through unchanged.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 5);
        map.put("lottery_type", lotteryType);
        map.put("lottery_number", lotteryNumber);
        map.put("lottery_user_ids", lotteryUserIds);
        // Every value is put into the map as given. Only lotteryAward checks its remark for an
        // empty value.
        addSubscribe(ApiFactory.getApiSingleton().lotteryAdd(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // The server's reply body is dropped; success tells the caller only that
                        // the request completed.
                        callback.onSuccess(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // callback is dereferenced in both branches without a null check, so each
                        // method needs a non-null CallBack.
                        dealError(throwable, callback,TAG);
                    }
                }));
    }


    /**
     * 上传中奖信息
     * @param lotteryId           抽奖id
     * @param lotteryUserName     中奖用户名称
     * @param lotteryUserPhone    中奖用户手机号码
     * @param lotteryUserRemark   中奖用户备注信息
     * @param callback              事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryAward(String lotteryId, String lotteryUserName, String lotteryUserPhone, String lotteryUserRemark, final CallBack callback){
        // The base key name, phone and lottery id are always sent. The remark is optional.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 6);
        map.put("lottery_id", lotteryId);
        map.put("lottery_user_name", lotteryUserName);
        map.put("lottery_user_phone", lotteryUserPhone);
        // TextUtils.isEmpty is true for both null and "", so either leaves lottery_user_remark out
        // of the request instead of sending an empty value.
        if(!TextUtils.isEmpty(lotteryUserRemark)) map.put("lottery_user_remark", lotteryUserRemark);
        addSubscribe(ApiFactory.getApiSingleton().lotteryAward(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        // Like lotteryAdd and lotteryEnd, this reports success with null rather
                        // than the response string.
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
     * 按抽奖类型统计
     * @param lotteryType         抽奖类型
     * @param callback            事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryCount(String lotteryType,final CallBack callback){
        // Unlike lotteryEnd, which also passes 3, this request sends lottery_type rather than
        // lottery_id.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 3);
        map.put("lottery_type", lotteryType);
        addSubscribe(ApiFactory.getApiSingleton().lotteryCount(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                            // Returns the unwrapped response string unparsed; parsing the counts
                            // is left to the caller.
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
     * 结束签到或抽奖
     * @param lotteryId         抽奖id
     * @param callback          事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryEnd(String lotteryId,final CallBack callback){
        // Ends a check-in or lottery identified only by its id; the lottery type is not sent.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 3);
        map.put("lottery_id", lotteryId);
        addSubscribe(ApiFactory.getApiSingleton().lotteryEnd(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                            // Passes null on success, so callers cannot read any end result from
                            // this callback.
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
     * 某一参与类型中的所有中奖用户信息
     * @param lotteryType           抽奖类型
     * @param offset                分页参数
     * @param limit                 分页参数
     * @param sortType              排序方式
     * @param callback              事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryGets(String lotteryType,String offset, String limit, String sortType,final CallBack callback){
        // offset, limit and sort_type go out as strings exactly as given. No default or range is
        // applied here, so paging rules are whatever the server enforces.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 6);
        map.put("lottery_type", lotteryType);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("sort_type", sortType);
        addSubscribe(ApiFactory.getApiSingleton().lotteryGets(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                            // The page of winners comes back as the raw response string.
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
     * 按关键字查询
     * @param lotteryType           抽奖类型
     * @param keyword               查询关键字
     * @param callback              事件监听  成功  onSuccess    失败  onError
     */
    public void lotterySearch(String lotteryType,String keyword,final CallBack callback){
        // Sends the keyword even when it is empty or null; nothing here filters a blank search.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 4);
        map.put("keyword", keyword);
        map.put("lottery_type", lotteryType);
        addSubscribe(ApiFactory.getApiSingleton().lotterySearch(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                            // Search results are passed through as the unparsed response string.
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
     * 按某一种排序获取抽奖的中奖用户
     * @param lotteryId           抽奖id
     * @param offset                 分页参数
     * @param limit                  分页参数 limit
     * @param sortType              排序方式
     * @param callback              事件监听  成功  onSuccess    失败  onError
     */
    public void lotteryUsersGet(String lotteryId,String offset, String limit, String sortType,final CallBack callback){
        // Same paging keys as lotteryGets, but scoped to a single lottery by lottery_id instead of
        // a lottery type.
        HashMap<String, String> map = getDefaultParam(vssToken, roomId, 6);
        map.put("lottery_id", lotteryId);
        map.put("offset", offset);
        map.put("limit", limit);
        map.put("sort_type", sortType);
        addSubscribe(ApiFactory.getApiSingleton().lotteryUsersGet(HttpManager.getRequestBody(map))
                .compose(ResponseTransformer.<String>handleResult())
                .compose(SchedulerProvider.getInstance().<String>applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                            // Winners of this lottery are returned as the raw response string for
                            // the caller to parse.
                            callback.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from the request, from handleResult or from the scheduler chain
                        // all arrive here.
                        dealError(throwable, callback,TAG);
                    }
                }));
    }

}
