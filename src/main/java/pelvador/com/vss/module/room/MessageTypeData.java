/*
 * Holds the message-type strings of the room module. They cover room control, chat and
 * online-count services, live and on-demand video, documents, red packets, lotteries,
 * questionnaires, sign-in, Q&A, payments and link-mic events in the vrtc_ group. Most values are
 * the lowercase form of the constant's suffix. The exceptions are permit, disable, permit_all and
 * disable_all, which carry no service prefix; Join and Leave, which are capitalized; and
 * vod_transcoding, whose constant name ends in an extra N. If these are matched with
 * String.equals, case matters, so the capital J and L must be kept.
 */
package pelvador.com.vss.module.room;

/**
 * Every field is a public static final String set from a literal, which makes it a compile-time
 * constant. The compiler copies the value into each class that uses it, so a change here only
 * reaches those classes once they are recompiled. All values are distinct, so any of them can
 * serve as a unique switch label.
 */
public class MessageTypeData {
    //主持人转让
    public static final String MESSAGE_ROOM_SPEAKER_SWITCH="room_speaker_switch";
    //嘉宾邀请
    public static final String MESSAGE_ROOM_GUEST="room_guest";
    //踢出房间
    public static final String MESSAGE_ROOM_KICKOUT ="room_kickout";
    //取消踢出房间
    public static final String MESSAGE_ROOM_KICKOUT_CANCEL="room_kickout_cancel";
    //房间过载提示
    public static final String MESSAGE_ROOM_OVERLOAD="room_overload";
    //房间过载通知
    public static final String MESSAGE_ROOM_OVERLOAD_NOTICE="room_overload_notice";
    //教室公告
    public static final String MESSAGE_ROOM_ANNOUNCEMENT="room_announcement";
    //在线聊天
    public static final String MESSAGE_SERVICE_IM="service_im";
    //在线人数服务
    public static final String MESSAGE_SERVICE_ONLINE="service_online";
    //文档服务
    public static final String  MESSAGE_SERVICE_DOCUMENT="service_document";
    //路由服务
    public static final String MESSAGE_SERVICE_ROOM="service_room";
    //自定义服务
    public static final String MESSAGE_SERVICE_CUSTOM="service_custom";
    //直播开始
    public static final String MESSAGE_LIVE_START="live_start";
    //直播结束
    public static final String MESSAGE_LIVE_OVER="live_over";
    //直播转码
    public static final String MESSAGE_LIVE_CONVERTED="live_converted";

    //红包推送
    public static final String MESSAGE_RED_ENVELOPE_PUSH="red_envelope_push";
    //红包领奖
    public static final String MESSAGE_RED_ENVELOPE_OPEN_SUCCESS="red_envelope_open_success";
    //抽奖推送
    public static final String MESSAGE_LOTTERY_PUSH="lottery_push";
    //抽奖抽中后的推送
    public static final String MESSAGE_LOTTERY_SUBMIT="lottery_submit";
    //抽奖结果通知
    public static final String MESSAGE_LOTTERY_RESULT_NOTICE="lottery_result_notice";
    //学生端显示问卷
    public static final String MESSAGE_QUESTIONNAIRE_PUSH="questionnaire_push";
    //签到推送
    public static final String MESSAGE_SIGN_IN_PUSH="sign_in_push";
    //签到提交
    public static final String MESSAGE_SIGN_IN_SUBMIT="sign_in_submit";
    //问答开启
    public static final String MESSAGE_QUESTION_ANSWER_OPEN="question_answer_open";
    //问答创建
    public static final String MESSAGE_QUESTION_ANSWER_CREATE="question_answer_create";
    //问答关闭
    public static final String MESSAGE_QUESTION_ANSWER_CLOSE="question_answer_close";
    //新问题撤回
    public static final String MESSAGE_QUESTION_ANSWER_BACKOUT="question_answer_backout";
    //新问题提交
    public static final String MESSAGE_QUESTION_ANSWER_SUBMIT="question_answer_submit";
    //提问未通过
    public static final String MESSAGE_QUESTION_ANSWER_COMMIT = "question_answer_commit";
    //赠送礼物成功
    public static final String MESSAGE_GIFT_SEND_SUCCESS="gift_send_success";
    //打赏成功
    public static final String MESSAGE_REWARD_PAY_SUCCESS="reward_pay_success";
    //支付成功
    public static final String MESSAGE_PAY_SUCCESS="pay_success";
    //打开直播
    public static final String MESSAGE_LIVE_BROADCAST_ON="live_broadcast_on";
    //直播推流开始
    public static final String MESSAGE_LIVE_BROADCAST_START="live_broadcast_start";
    //开启桌面共享
    public static final String MESSAGE_DESKTOP_SHARING_OPEN="desktop_sharing_open";
    //禁用桌面共享
    public static final String MESSAGE_DESKTOP_SHARING_DISABLE="desktop_sharing_disable";
    //开启拓展演示
    public static final String MESSAGE_DOC_BRUSH_OPEN="doc_brush_open";
    //禁用拓展演示
    public static final String MESSAGE_DOC_BRUSH_DISABLE="doc_brush_disable";
    //文档转码
    public static final String MESSAGE_DOC_CONVERT="doc_convert";
    //文档转码成功
    public static final String MESSAGE_DOC_CONVERT_JPEG="doc_convert_jpeg";
    //直播推流停止
    public static final String MESSAGE_LIVE_BROADCAST_STOP="live_broadcast_stop";
    //关闭直播
    public static final String MESSAGE_LIVE_BROADCAST_OFF="live_broadcast_off";
    //点播视频转码
    public static final String MESSAGE_VOD_TRANSCODINGN="vod_transcoding";
    //点播视频下载
    public static final String MESSAGE_VOD_DOWNLOAD="vod_download";
    //插播开始及暂停状态下重新插播
    public static final String MESSAGE_VOD_INSERT_START="vod_insert_start";
    //倍速、播放进度改变
    public static final String MESSAGE_VOD_INSERT_PROGRESS_RATE_SYNC="vod_insert_progress_rate_sync";
    //暂停插播
    public static final String MESSAGE_VOD_INSERT_PAUSE="vod_insert_pause";
    //插播停止
    public static final String MESSAGE_VOD_INSERT_STOP="vod_insert_stop";
    //启用离线消息
    public static final String MESSAGE_SERVICE_IM_PERMIT="permit";
    //禁用离线消息
    public static final String MESSAGE_SERVICE_IM_DISABLE="disable";
    //启用全员禁言
    public static final String MESSAGE_SERVICE_IM_PERMIT_ALL="permit_all";
    //禁用全员禁言
    public static final String MESSAGE_SERVICE_IM_DISABLE_ALL="disable_all";
    //用户加入房间
    public static final String MESSAGE_SERVICE_ONLINE_JOIN="Join";
    //用户离开房间
    public static final String MESSAGE_SERVICE_ONLINE_LEAVE="Leave";
    //操作回调
    public static final String MESSAGE_OPERATE_CALLBACK="operate_callback";
    //通知关闭
    public static final String MESSAGE_VRTC_ROOM_CLOSE="vrtc_room_close";
    //连麦邀请
    public static final String MESSAGE_VRTC_CONNECT_INVITE="vrtc_connect_invite";
    //取消连麦邀请
    public static final String MESSAGE_VRTC_CONNECT_INVITE_REFUSED="vrtc_connect_invite_refused";
    //连麦申请
    public static final String MESSAGE_VRTC_CONNECT_APPLY="vrtc_connect_apply";
    //取消连麦申请
    public static final String MESSAGE_VRTC_CONNECT_APPLY_CANCEL="vrtc_connect_apply_cancel";
    //同意连麦申请
    public static final String MESSAGE_VRTC_CONNECT_AGREE="vrtc_connect_agree";
    //拒绝连麦申请
    public static final String MESSAGE_VRTC_CONNECT_REFUSED="vrtc_connect_refused";
    //开始停止排麦
    public static final String MESSAGE_VRTC_SORT_START="vrtc_sort_start";
    /**
     * This and the next two constants complete the vrtc_sort_ group started by
     * MESSAGE_VRTC_SORT_START. The start/stop note above that constant is the only description the
     * group has.
     */
    public static final String MESSAGE_VRTC_SORT_APPLY="vrtc_sort_apply";
    /**
     * Distinct from vrtc_sort_start even though the note above names both starting and stopping,
     * so code comparing against the two can tell them apart.
     */
    public static final String MESSAGE_VRTC_SORT_STOP="vrtc_sort_stop";
    /**
     * Shares the vrtc_sort_ prefix, so a prefix test for that group matches this value along with
     * the other three.
     */
    public static final String MESSAGE_VRTC_SORT_USER_CLEAR="vrtc_sort_user_clear";
    //设置发言人
    public static final String MESSAGE_VRTC_SPEAKER_SWITCH="vrtc_speaker_switch";
    //同意下麦申请
    public static final String MESSAGE_vrtc_disconnect_agree="vrtc_disconnect_agree";
    //拒绝下麦申请
    public static final String MESSAGE_vrtc_disconnect_refused="vrtc_disconnect_refused";
    //申请下麦
    public static final String MESSAGE_vrtc_disconnect_apply="vrtc_disconnect_apply";
    //把主播/用户踢下麦
    public static final String MESSAGE_VRTC_DISCONNECT_CHECK="vrtc_disconnect_check";
    //下麦失败
    public static final String MESSAGE_vrtc_disconnect_failure="vrtc_disconnect_failure";
    //连麦列表增加主播/用户
    public static final String MESSAGE_VRTC_CONNECT_CHECK="vrtc_connect_check";
    //已在房间内其它设备打开
    public static final String MESSAGE_VRTC_CONNECT_OPEN="vrtc_connect_open";
    //主持人关闭连麦
    public static final String MESSAGE_VRTC_CONNECT_CLOSE="vrtc_connect_close";
    //操作连麦成功
    public static final String MESSAGE_VRTC_CONNECT_SUCCESS="vrtc_connect_success";
    //连麦失败
    public static final String MESSAGE_VRTC_CONNECT_FAILURE="vrtc_connect_failure";
    //主播/用户已成功下麦
    public static final String  MESSAGE_VRTC_DISCONNECT_SUCCESS="vrtc_disconnect_success";
    //设备问题
    public static final String MESSAGE_VRTC_CONNECT_DEVICE_ERROR="vrtc_connect_device_error";
    //设置连麦接口
    public static final String MESSAGE_VRTC_LAYOUT_SET="vrtc_layout_set";
    //禁言
    public static final String MESSAGE_VRTC_MUTE="vrtc_mute";
    //取消禁言
    public static final String MESSAGE_VRTC_MUTE_CANCEL="vrtc_mute_cancel";
    //全员静音
    public static final String MESSAGE_VRTC_MUTE_ALL="vrtc_mute_all";
    //全员解除静音
    public static final String MESSAGE_VRTC_MUTE_ALL_CANCEL="vrtc_mute_all_cancel";
    //踢下麦主播在房间内获取到 RTC_CONNECT_CLOSE 通知时调用
    public static final String MESSAGE_VRTC_CONNECT_CHECK_FAILURE="vrtc_connect_check_failure";

    /**
     * Pairs with vrtc_connect_check_failure above. Both extend vrtc_connect_check, so
     * startsWith("vrtc_connect_check") matches all three values, while equals separates them.
     */
    public static final String MESSAGE_VRTC_CONNECT_CHECK_SUCCESS="vrtc_connect_check_success";
    //设置大屏
    public static final String MESSAGE_VRTC_BIG_SCREEN_SET="vrtc_big_screen_set";
    //隐藏/显示连麦画面
    public static final String MESSAGE_VRTC_FRAMES_FORBID="vrtc_frames_forbid";
    /**
     * The hide/show note above MESSAGE_VRTC_FRAMES_FORBID covers this constant as well as
     * vrtc_frames_forbid.
     */
    public static final String MESSAGE_VRTC_FRAMES_DISPLAY="vrtc_frames_display";

    /**
     * Shares the vrtc_connect_device_ prefix with vrtc_connect_device_error but is a separate
     * value.
     */
    public static final String MESSAGE_VRTC_CONNECT_DEVICE_CHECK="vrtc_connect_device_check";
    /**
     * Follows the same vrtc_…_set pattern as vrtc_layout_set and vrtc_big_screen_set.
     */
    public static final String MESSAGE_VRTC_DEFINITION_SET="vrtc_definition_set";

}
