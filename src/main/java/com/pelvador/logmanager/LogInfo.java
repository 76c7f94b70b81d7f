/*
 * Holds the base attributes stamped on log records and serializes them into one compact JSON
 * string. getInstance lazily creates a shared instance, which collects host, device and app
 * settings through initStaticData, session and user values from a JSON object through
 * initBaseData, and optional business fields through setBiz. The two init methods write through
 * the static mLogInfo rather than this, so getInstance must have run before either is called.
 * toString then reads every field and emits short JSON keys.
 */
package com.pelvador.logmanager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log基础属性参数
 */

public class LogInfo {
    public static final String DOC_K = "262001";
    public static final int UNIT_SAAS = 0;           //BU业务线
    public static final int UNIT_PAAS = 1;           //BU业务线
    public static final int PLANTFORM_APP = 1;       //终端
    public static final int PLANTFORM_SDK = 5;       //终端
    public String account_id;
    public String app_id;
    public String app_name;
    public String host;
    public String imei;
    public String ip;
    public String session_id;  // 会话id
    public String third_party_user_id;
    public String uid;
    public String biz_role;
    public String biz_id;
    public String biz_des01;
    public String biz_des02;
    public String roomId;
    public static LogInfo mLogInfo;
    /**
     * Defaults to 1, the same value as UNIT_PAAS, until initStaticData overwrites it.
     */
    public int unit = 1;//BU线，默认是 PAAS
    public int plantform = PLANTFORM_SDK;
    public boolean hasBiz = false;
    /**
     * toString's own comment gives the codes: 1 means web, 2 means mobile, so the default is
     * mobile.
     */
    public int vtype=2; //视频源类型

    /**
     * Creates the object on the first call only; later calls return that same object, so every
     * caller shares one set of fields.
     */
    public static LogInfo getInstance(){
        if (mLogInfo==null){
            mLogInfo=new LogInfo();
        }
        return mLogInfo;
    }
    /**
     * 初始化静态数据
     * @param app_id
     * @param imei
     * @param host
     * @param plantform
     * @param unit
     */
    public void initStaticData(String app_id,String imei,String host,int plantform,int unit){

        // Assigns to the shared instance, so calling this on any LogInfo object updates the values
        // that getInstance returns.
        mLogInfo.host=host;
        mLogInfo.imei=imei;
        mLogInfo.app_id=app_id;
        mLogInfo.plantform= plantform;
        mLogInfo.unit=unit;

    }

    /**
     * 初始化基础数据
     * @param jsonObject
     */
    public void initBaseData(JSONObject jsonObject){
        // A null argument returns without touching any field, so values from an earlier call
        // survive.
        if (jsonObject!=null){

            // optString yields a default string instead of null when a key is missing, so each of
            // these fields is reset to that default.
            mLogInfo.session_id=jsonObject.optString("session_id");
            mLogInfo.uid=jsonObject.optString("uid");
            mLogInfo.ip=jsonObject.optString("ip");
            mLogInfo.third_party_user_id=jsonObject.optString("third_party_user_id");
            mLogInfo.account_id=jsonObject.optString("account_id");
            mLogInfo.app_name=jsonObject.optString("app_name");
        }
    }


    /**
     * 设置属性参数
     *
     * @param biz_role
     * @param biz_id
     * @param biz_des01
     * @param biz_des02
     */
    public void setBiz(String biz_role, String biz_id, String biz_des01, String biz_des02) {
        this.biz_role = biz_role;
        this.biz_id = biz_id;
        this.biz_des01 = biz_des01;
        this.biz_des02 = biz_des02;
        // This flag makes toString include the four biz keys; nothing in this class clears it
        // again.
        hasBiz = true;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getHost() {
        return host;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public int getPlantform() {
        return plantform;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getThird_party_user_id() {
        return third_party_user_id;
    }

    public String getUid() {
        return uid;
    }

    public int getUnit() {
        return unit;
    }





    @Override
    public String toString() {

        // Stays as this initial value if JSONException is thrown, so callers then get it instead
        // of JSON.
        String res = "";
        try {
            JSONObject object = new JSONObject();
            // With org.json, putting a null value removes the key, so unset fields are simply left
            // out of the output.
            object.put("s", session_id);        //会话ID
            object.put("bu", unit);             //业务线
            object.put("aid", roomId);           //房间ID
            object.put("pf", plantform);        //终端
            object.put("uid", uid);             //用户ID
            // account_id is written under three keys: vid, vfid and account_id.
            object.put("vid", account_id);           //商户ID为发起方ID
            object.put("vfid", account_id);  // 第一方 开发者的账号id
            object.put("app_id", app_id);             //APPID
            object.put("ndi", imei);                   //手机IMEI码
            object.put("ip", ip);                       //IP地址
            object.put("guid", third_party_user_id); //第三方用户ID
            object.put("account_id",account_id);      //开发者ID
            object.put("app_name", app_name);           //APP名字
            object.put("vtype",vtype); // 1-web ,2-移动

            object.put("host", host);                 //域名
            if (hasBiz) {
                object.put("biz_role", biz_role);
                object.put("biz_id", biz_id);
                object.put("biz_des01", biz_des01);
                object.put("biz_des02", biz_des02);
            }
            res = object.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }

}
