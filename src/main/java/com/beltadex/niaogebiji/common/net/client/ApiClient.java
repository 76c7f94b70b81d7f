/*
 * Holds one lazily built Retrofit ApiService and turns request parameter maps into the JSON string
 * sent as the params field. setBaseUrl normalises the address and drops the cached service.
 * getService then rebuilds it on its next call, with 15-second connect and read timeouts, Gson
 * conversion and RxJava 2 call adapters. Both synchronize on the class, so a service is never
 * built against an address still being set. buildParams adds the stored login token when the map
 * carries none.
 */
package com.beltadex.niaogebiji.common.net.client;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.remote.api.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit 的 ApiService，以及请求参数 params（JSON）的拼装。
 */
public class ApiClient {

    /**
     * One Gson instance is shared by the converter and buildParams, so request and response JSON
     * use the same settings.
     */
    private static final Gson GSON = new Gson();

    private static String baseUrl;

    private static ApiService service;

    static {
        // Runs once at class load; without the system property the local default address is used.
        setBaseUrl(System.getProperty("niaoge.api.base", "http://127.0.0.1:8080/"));
    }

    /** 服务器地址（默认取系统属性 niaoge.api.base），改后重建 ApiService。 */
    public static synchronized void setBaseUrl(String url) {
        // Retrofit requires a base URL ending in "/", so one is appended when missing; for
        // example, a value ending in "api" gains a trailing "/".
        baseUrl = url.endsWith("/") ? url : url + "/";
        // Clearing the cache makes the next getService build against the new address; services
        // already handed out keep the old one.
        service = null;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * 表单字段 params 的值：参数表的 JSON 对象，登录后带上 token。
     */
    public static String buildParams(Map<String, ?> map) {
        // A null map gives an empty object; otherwise each entry becomes a JSON property.
        JsonObject json = map == null ? new JsonObject() : GSON.toJsonTree(map).getAsJsonObject();
        // A token already in the map wins. Otherwise it is added only when the stored is_login
        // flag is true and the saved user has a non-empty token. For example, {"a":"1"} becomes
        // {"a":"1","token":...}.
        if (!json.has("token") && SPUtils.getInstance().getBoolean("is_login")) {
            RegisterLoginBean.UserInfo user = AppUtils.getUserInfo();
            if (user != null && user.getToken() != null && user.getToken().length() > 0) {
                json.addProperty("token", user.getToken());
            }
        }
        return json.toString();
    }
}
