package com.beltadex.niaogebiji.common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.contract.PlayParam;

/**
 * 应用入口：全局实例、微信 api、配置
 */
public class BaseApp extends Application {
    /** 微信开放平台 AppID（与 ToolDialog 相同的占位值） */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static BaseApp instance;
    public static PlayParam appConfig = new PlayParam();

    public IWXAPI wxApi;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // SimpleDraweeView (gif previews, radio-show chat images) needs Fresco; Java-heap buffers and the Java
        // transcoder keep it off the native memory/transcoder libraries
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER).build());
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }
}
