/*
 * Hosts an HTML document and whiteboard page inside a WebView and drives it from Java. Each
 * command is sent as a JavaScript call, and string arguments are escaped by quoteJS. The page
 * calls back through a DoodleJS object registered under JSNAME. Those callbacks are moved onto the
 * UI thread and passed to every registered EventListener. The expected order is: construct, which
 * loads HOST; call init with a cid and options JSON, which give the document's aspect ratio; then
 * createDocument or createBoard, then setDoc and the drawing commands. Most drawing and paging
 * commands do nothing unless mEditable is true.
 */
package com.pelvador.document;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @see 显示互动文档的容器
 */
public class DocumentView extends WebView implements IDocument{
    /**
     * Tag under which every executed script is logged.
     */
    public static final String TAG = "DocumentView";
    /**数据容器 js互动对象名称  h5 回调方法里传参使用*/
    public static final String JSNAME = "doodlesdk";
    /**界面加载完成*/
    public static final int EVENT_PAGE_LOADED = 1;
    /**课件加载完成*/
    public static final int EVENT_DOC_LOADED = 2;
    /**开启涂鸦模式*/
    public static final int EVENT_DOODLE = 4;
    /**文档加载失败*/
    public static final int EVENT_LOADED_FAILED = 5;
    /**涂鸦回调*/
    public static final int EVENT_DOODLE_BACK = 6;
    //默认槽位
    public static final String DOC_DOCUMENT = "document";
    /**
     * createBoard sets type to this value and createDocument sets it to DOC_DOCUMENT; getType
     * returns whichever was set last.
     */
    public static final String DOC_BOARD = "board";
    //白板默认背景色
    public static String backgroundColor = "#ffffff";

    /**
     * Pixel size of the fitted content area, computed in onSizeChanged; both stay 0 until the view
     * is first sized, and setSize ignores a 0 size.
     */
    public int mWidth = 0;
    public int mHeight = 0;
    /**
     * Document aspect source, read from the "basic" object of the init options; both stay 0 until
     * init succeeds.
     */
    public double initWidth = 0;
    public double initHeight = 0;

    //默认涂鸦状态
    public Mode mMode= Mode.DOCUMENT;
    //默认画笔类型
    public DrawType mType = DrawType.PATH;
    //默认绘图动作
    public DrawAction mAction= DrawAction.ADD;
    //是否可编辑
    public boolean mEditable = false;
    //是否可缓存
    public boolean mCacheable = false;
    //文档是否加载成功
    public boolean mReady = false;
    //文档访问失败重试次数
    public int mRetryTimes = 5;
    /**
     * cid and opts are set by init, and docId by createDocument; createBoard also sends the
     * current docId.
     */
    public String cid = "";
    public String docId = "";
    public String opts = "";
    public String type = DOC_DOCUMENT;
    //web设置
    public WebSettings mSettings;
    //h5地址，可动态配置
    public static String HOST="https://static.vhallyun.com/jssdk/doc-sdk/dist/release/mobile1.1.9.html";
    //互动文档事件监听者
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    //上下文
    public Context mContext;
    /**
     * 清理画布
     */
    @Override
    public void clear() {
        // Ignored silently when the view is not editable, like the other editing and paging
        // commands.
        if( !mEditable)return;
        executeJS("clear()");
    }
    /**创建白板
     * @param data  槽位信息
     * */
    @Override
    public void createBoard(String data) {
        // Precondition: init must have supplied non-empty options, otherwise IllegalStateException
        // is thrown.
        if( this.cid ==null|| TextUtils.isEmpty(opts)) throw new IllegalStateException("please init document first !");
        type = DOC_BOARD ;
        this.executeJS("createBoard(" + quoteJS(this.cid) + ","+ quoteJS(opts) + ")");
        this.executeJS("passThrough(" + quoteJS(data) +","+quoteJS(docId)+")");
        // Re-sends the fitted size in dp so the new board matches the view; setSize drops it if
        // the view has not been sized yet.
        setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
    }
    /**创建文档
     * @param data  槽位信息
     * */
    @Override
    public void createDocument(String data,String docId) {
        // docId is stored before the precondition check, so it changes even when the exception is
        // thrown.
        this.docId = docId;
        if( this.cid ==null|| TextUtils.isEmpty(opts)) throw new IllegalStateException("please document init first !");
        type = DOC_DOCUMENT ;
        this.executeJS("createDocument(" + quoteJS(this.cid) + ","+ quoteJS(opts) + ")");
        this.executeJS("passThrough(" + quoteJS(data) +","+quoteJS(docId)+")");
        setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
    }

    @Override
    public void setIsVod(boolean val) {
        // The boolean is inserted as a bare true or false literal.
        this.executeJS("setIsVod("+val +")");
    }

    @Override
    public void destroy() {
        // Listeners are cleared first, so callbacks still posted from the page find an empty set.
        listeners.clear();
        super.destroy();
    }
    /**涂鸦数据回放
     * @param data 涂鸦数据
     * */
    @Override
    public void doodle(String data) {
        // Not gated on mEditable, so doodle data can be replayed in a read-only view.
        executeJS("setData("+quoteJS(data)+")");
    }
    public String getCid() {
        return cid;
    }

    public String getDocId() {
        return docId;
    }

    public String getType() {
        return type;
    }

    /**
     * 文档翻到指定页
     * @param page
     */
    @Override
    public void gotoSlide(int page) {
        if( !mEditable)return;
        executeJS("gotoPage(" + page + ")");
    }

    /**
     * 文档翻到指定步
     * @param step
     */
    @Override
    public void gotoStep(int step) {
        if( !mEditable)return;
        executeJS("gotoStep(" + step + ")");
    }
    /**
     * 初始化文档，对接h5 sdk
     * @param cid  文档主键-一般是直播或回放id
     * @param opts 文档配置
     */
    @Override
    public void init(String cid, String opts) {
        // Only stores the values and reads the aspect ratio; nothing is sent to the page until
        // createDocument or createBoard.
        this.cid = cid ;
        this.opts = opts ;
        computeScaling(opts);
    }

    public int getmWidth() {
        return mWidth;
    }

    public int getmHeight() {
        return mHeight;
    }
    /**
     * 文档是否可缓存
     */
    public boolean isCacheable() {
        return mCacheable;
    }
    /**
     *
     * 文档是否可编辑
     */
    public boolean isEditable() {
        return mEditable;
    }
    /**
     * 文档是否加载完成
     */
    public boolean isReady() {
        return mReady;
    }
    @Override
    public void setAllPageData(String data) {
        executeJS("setAllPageData("+quoteJS(data)+")");
    }
    /**
     * 翻到下一页
     */
    @Override
    public void nextSlide() {
        if( !mEditable)return;
        executeJS("nextPage()");
    }

    /**
     * 翻到下一步
     */
    @Override
    public void nextStep() {
        if( !mEditable)return;
        executeJS("nextStep()");
    }

    /**通知事件
     * @param key  事件标识
     * @param data 事件内容
     * */
    public void notifyListener(int key,String data){
        // CopyOnWriteArraySet iterates over a snapshot, so a listener may remove itself inside
        // onEvent without breaking the loop.
        for (EventListener listener : listeners){
            listener.onEvent(key,data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resets to MATCH_PARENT so the next onSizeChanged receives the full parent size and fits
        // the document again.
        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(getLayoutParams());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stops the cycle: after the posted layout change below applies the fitted size, the
        // callback sees equal values and returns.
        if (w == mWidth && h == mHeight) {
            return;
        }
        if (w > 0 && h > 0) {
            // Example with a 1920x1080 view and an 800x600 document: the view ratio 1.78 exceeds
            // 1.33, so mHeight becomes 1080 and mWidth becomes 1080*800/600 = 1440.
            double ratio = (1.0F * w) / (1.0F * h);
            double docRatio = (1.0 * initWidth) / (1.0 * initHeight);
            if (ratio > docRatio) {
                mHeight = h;
                mWidth = (int) ((((double) mHeight) * initWidth) / initHeight);
            } else if (ratio < docRatio) {
                mWidth = w;
                mHeight = (int) ((((double) mWidth) * initHeight) / initWidth);
            } else {
                mWidth = w;
                mHeight = h;
            }
            // The page works in dp; at density 3, 1440x1080 px becomes resize(480,360).
            setSize(px2dp(mContext, mWidth), px2dp(mContext, mHeight));
            // The layout change is posted so it runs after the current layout pass instead of
            // inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    getLayoutParams().width = mWidth;
                    getLayoutParams().height = mHeight;
                    setLayoutParams(getLayoutParams());
                }
            });
        }

    }

    /**
     * 翻到上一页
     */
    @Override
    public void preSlide() {
        if( !mEditable)return;
        executeJS("prevPage()");
    }

    /**
     * 翻到上一步
     */
    @Override
    public void preStep() {
        if( !mEditable)return;
        executeJS("prevStep()");
    }
    /**添加事件监听
     * @param evt 监听结果
     * */
    public void addListener(EventListener evt){
        // A listener that is already registered is not added a second time.
        listeners.add(evt);
    }

    public void removeListener(EventListener evt){
        listeners.remove(evt);
    }

    /**
     * 设置绘画操作类型
     * @param action
     */
    @Override
    public void setAction(DrawAction action) {
        // mAction is only stored when the view is editable.
        if( !mEditable)return;
        mAction = action;
        switch (action) {
            case ADD:
                // ADD re-selects the current draw type, for example confirm(1) for PATH, while
                // MODIFY sends -1.
                executeJS("confirm(" + mType.getCode() + ")");
                break;
            case MODIFY:
                executeJS("confirm(-1)");
                break;
            case DELETE:
                executeJS("eraser()");
                break;
        }
    }

    /**
     * Has no effect, so mCacheable stays false.
     */
    @Override
    @Deprecated
    public void setCacheable(boolean cacheable) {

    }
    /**加载课件
     * @param url  文档地址
     * @param docId 文档在第三方维护的主键
     * */
    @Override
    public void setDoc(String url,String docId) {
        // A null or empty url is ignored.
        if( TextUtils.isEmpty(url) ) return;
        executeJS("setDoc(" + quoteJS(url)+","+quoteJS(docId) + ")");
        // Re-applies the stored action and type to the newly loaded doc; both calls do nothing
        // when the view is not editable.
        setAction(this.mAction);
        setDrawType(this.mType);
        // The event fires as soon as the script is queued, not after the page confirms the load.
        notifyListener(EVENT_DOC_LOADED, docId);
    }

    /**
     * 设置画笔颜色和粗细
     * @param color 画笔颜色，如：#FF0000
     * @param strokeWidth 画笔粗细，大写如：10
     */
    @Override
    public void setDrawOption(String color, int strokeWidth) {
        if( !mEditable)return;
        try {
            // The object is inserted as a JavaScript literal, for example
            // {"stroke":"#FF0000","strokeWidth":10}.
            JSONObject obj = new JSONObject();
            obj.put("stroke",color);
            obj.put("strokeWidth",strokeWidth);
            executeJS("onOptionSettingHandler(" + obj.toString() + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置画笔类型
     * @param type
     */
    @Override
    public void setDrawType(DrawType type) {
        if( !mEditable)return;
        mType = type;
        // Sent whatever the current action is, so after eraser() this switches back to drawing
        // with the given type.
        executeJS("confirm(" + type.getCode() + ")");
    }

    @Override
    public void setEditable(boolean editable) {
        // Not gated itself; the stored flag controls most of the other commands.
        mEditable = editable;
        this.executeJS("editable("+this.mEditable+")");
    }

    /**
     * 设置动作模式
     * @param mode
     */
    @Override
    public void setMode(Mode mode) {
        // Only stored locally; setWhiteboardColor requires WHITEBOARD mode.
        mMode = mode;
    }
    /**
     * 重置大小
     */
    @Override
    public void setSize(final int width, final int height) {

        // Non-positive sizes are dropped, for example before the first layout when mWidth is 0.
        if( width <=0 || height <=0 )return;

        executeJS("resize(" + width + "," + height + ")");
    }

    /**
     * 设置白板背景色
     */
    @Override
    public void setWhiteboardColor(int color) {
        if( !mEditable)return;
        if( mMode != Mode.WHITEBOARD)return;
        // The int is sent as a quoted decimal string, so opaque white (0xFFFFFFFF) becomes '-1'.
        executeJS("setBackgroundColor('" + color + "')");
    }

    @Override
    public void uploadImage(String url) {
        //暂时不支持
    }

    /**获取回放过程中的所有文档槽位
     */
    @Override
    public void vodAllCids() {
        executeJS("vodAllCids()");
    }
    /**获取回放过程中的所有文档状态
     */
    @Override
    public void vodAllWatchStatus() {
        executeJS("vodAllWatchStatus()");
    }

    /**互动文档数据回放
     * @param content 互动文档数据
     */
    @Override
    public void vodData(String content) {
        executeJS("vodData(" + quoteJS(content) + ")");
    }

    @Override
    public void vodTime(double time) {
        executeJS("vodTime(" + time + ")");
    }
    /**
     * 文档事件监听
     */
    public interface EventListener{
        /**
         * key is one of the EVENT_ constants; data is the page's payload or a message string.
         */
        void onEvent(int key,String data);
    }

    /**涂鸦交互对象*/
    public class DoodleJS {
        /**
         * JavascriptInterface methods run on a WebView background thread, so the notification is
         * posted to the view's UI thread; empty or null payloads are dropped.
         */
        @JavascriptInterface
        public void toServer(final String code){
            if(!TextUtils.isEmpty(code)){
                post(new Runnable() {
                    @Override
                    public void run() {
                        //通知事件
                        notifyListener(EVENT_DOODLE_BACK,code);

                    }
                });
            }
        }
        @JavascriptInterface
        public void toServerEvent(final String code){
            if(!TextUtils.isEmpty(code)){
                post(new Runnable() {
                    @Override
                    public void run() {
                        //通知事件
                        notifyListener(EVENT_DOODLE,code);
                    }
                });
            }
        }
    }
    public DocumentView(Context context) {
        super(context);
        // Every constructor calls initConfig, so the page starts loading as soon as the view
        // exists.
        initConfig(context);
    }
    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public DocumentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }
    private void initConfig(Context context){
        this.mContext = context;
        mSettings  = getSettings();
        //允许使用js
        mSettings.setJavaScriptEnabled(true);
        //解决Android4.2以后，播放mp3需要手动触发问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mSettings.setMediaPlaybackRequiresUserGesture(false);
        }
        // The bridge is registered before loadUrl so the page can call it from its first script.
        addJavascriptInterface(new DoodleJS(), JSNAME);
        setWebViewClient(new MyWebViewClient() );
        // HOST is read here, so setHost only affects views built after it is called.
        loadUrl(HOST);
        //监听容器布局变化
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Acts only when top and bottom change while left and right stay the same; if both
                // parent dimensions differ from the fitted size, MATCH_PARENT is restored on the
                // next loop turn so onSizeChanged fits the document again.
                if( top != oldTop && right == oldRight && left == oldLeft && bottom!=oldBottom){
                    ViewGroup vg = (ViewGroup) getParent();
                    if( vg.getWidth() != mWidth && vg.getHeight() != mHeight ){
                        getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                setLayoutParams(getLayoutParams());
                            }
                        });
                    }
                }
            }
        });
    }
    /**执行js
     * @param script js脚本
     * */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void executeJS(String script) {
        // Evaluated with evaluateJavascript, which needs API 19 and the UI thread; the returned
        // value is ignored.
        script = "javascript:" + script;
        Log.i(TAG, script);
        evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**将文本转为js字符串字面量*/
    private static String quoteJS(String value) {
        // String.valueOf turns null into the text null, and JSONObject.quote escapes the value and
        // wraps it in double quotes, so a"b becomes "a\"b".
        return JSONObject.quote(String.valueOf(value));
    }

    /**计算当前webview宽高*/
    private void computeScaling(String optionsJson) {
        // If the JSON is invalid or has no "basic" object, the previous width and height are kept;
        // a missing key gives NaN from optDouble.
        JSONObject obj = null;
        try {
            obj = new JSONObject(optionsJson);
            obj = obj.optJSONObject("basic");
            if (obj == null) return;
            initWidth = obj.optDouble("width");
            initHeight = obj.optDouble("height");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**配置h5地址
     * @param  host h5地址
     * */
    public static void setHost(String host) {
        // Empty or null values are ignored.
        if(!TextUtils.isEmpty(host)){
            DocumentView.HOST = host;
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Set on the finish of any page load, and EVENT_PAGE_LOADED is sent each time.
            mReady = true;
            notifyListener(EVENT_PAGE_LOADED,"界面加载完成");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Navigation to any URL outside the expected path is cancelled by returning true and
            // HOST is reloaded; once the retries run out, each further attempt only reports
            // EVENT_LOADED_FAILED.
            if(!url.contains("/jssdk/doc-sdk/dist/")) {
                if( mRetryTimes > 0){
                    view.loadUrl(HOST);
                    mRetryTimes -- ;
                }else{
                    notifyListener(EVENT_LOADED_FAILED,"加载失败,请重试");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This callback cannot cancel the load, so it redirects to HOST instead; it shares
            // mRetryTimes with the method above, and the counter is never reset.
            if(!url.contains("/jssdk/doc-sdk/dist/")) {
                if( mRetryTimes > 0){
                    view.loadUrl(HOST);
                    mRetryTimes -- ;
                }else{
                    notifyListener(EVENT_LOADED_FAILED,"加载失败,请重试");
                }

            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load.
            handler.cancel();
        }
    }
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest dp: 1441 px at density 3 gives 480.33 + 0.5, which truncates to
        // 480.
        return (int) (pxValue / scale + 0.5f);
    }
}
