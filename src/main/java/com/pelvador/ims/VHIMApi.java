package com.pelvador.ims;

import com.pelvador.framework.VHAPI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;

public class VHIMApi {

    /**
     * 获取历史消息本房间或者本频道
     * @param _token 用户token
     * @param _channelId IM频道号
     * @param _type 消息类型 聊天:{@link VHIM#TYPE_CHAT}
     *                              签到:{@link VHIM#TYPE_ONLINE}
     *                              自定义:{@link VHIM#TYPE_CUSTOM}
     * @param _currPage 当前第几页
     * @param _pageSize 每页条数
     * @param _filterStatus 信息过滤 1:通知消息,只查看通知消息2:状态信息,只查看状态信息 默认不过滤
     * @param _startTime 开始时间
     * @param _endTime 结束时间
     * @param _msgType 消息类型 聊天参数：image/video/link/voice/text 签到参数:Join/Leave 自定义参数：详见v2/message/send的cmd或type字段
     * @param _auditStatus 审核状态
     * @param callback 结果回调
     */
    static public void getHistoryList(String _channelId,String _type, int _currPage, int _pageSize, String _filterStatus,String _startTime,String _endTime,String _msgType,String _auditStatus,String _token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(_token);
        builder.add("channel_id", _channelId)
                .add("type", _type)
                .add("curr_page",String.valueOf(_currPage))
                .add("page_size", String.valueOf(_pageSize))
                .add("filter_status", _filterStatus)
                .add("start_time",_startTime)
                .add("end_time",_endTime)
                .add("msg_type",_msgType)
                .add("audit_status",_auditStatus);
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/lists", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 获取在线用户列表
     * @param _token 用户token
     * @param _channelId IM频道号
     * @param _currPage 当前第几页
     * @param _pageSize 每页条数
     */
    static public void getUserIdList( String _channelId,String _token,int _currPage, int _pageSize, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(_token);
        builder.add("channel_id", _channelId)
                .add("curr_page",String.valueOf(_currPage))
                .add("page_size", String.valueOf(_pageSize));
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/get-userid-list", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }

    /**
     * 本频道的状态设置
     * @param _token 用户token
     * @param _channelId IM频道号
     * @param _type 行为 permit:解禁 disable:禁言 permit_all:解禁全员 disable_all:禁言全员
     * @param _targetId 禁言/解禁行为发生在该用户
     * @param callback
     */
    static public void setChannel( String _channelId,String _type,String _targetId, String _token, Callback callback) {
        FormBody.Builder builder = VHAPI.getBaseBuilder(_token);
        builder.add("channel_id", _channelId)
                .add("type",_type);
        if (_type.equals(VHIM.TYPE_DISABLE)||_type.equals(VHIM.TYPE_PERMIT)) {
            builder.add("target_id", _targetId);
        }
        Call call = VHAPI.getOkHttpClient().newCall(VHAPI.getRequest("v2/message/set-channel", builder.build()));
        if (callback == null) {
            call.enqueue(new VHAPI.DefaultCallback());
        } else {
            call.enqueue(callback);
        }
    }



}
