/*
 * Tracks which permission codes the current user holds in a room and answers permission checks
 * from them. getAccessList posts the account and role name to the server and, on success, replaces
 * roleTypeList with the returned integer codes. Each check method then returns true when openRole
 * is set or when its code is in that list. The shared instance comes from getInstance, which sets
 * openRole for two specific app ids, so on those apps every check passes whether or not a list has
 * been fetched. Until a fetch succeeds, every check on other apps returns false.
 */
package pelvador.com.vss.module.role;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.VssSdk;
import pelvador.com.vss.api.ApiFactory;
import pelvador.com.vss.api.HttpManager;
import pelvador.com.vss.utils.rxutils.BasePresenter;
import pelvador.com.vss.utils.rxutils.ResponseTransformer;
import pelvador.com.vss.utils.schedulers.SchedulerProvider;

public class VssRoleManger extends BasePresenter {
    /**
     * Overrides every code-based check below; the only place it is set true is getInstance, but
     * being public it can also be changed directly.
     */
    public boolean openRole = false;
    /**
     * This flag and canChangeVoice are independent of roleTypeList and openRole; they start true
     * and change only through their setters or direct writes.
     */
    public boolean canChangeCamera = true;
    public boolean canChangeVoice = true;
    public boolean isCanChangeCamera() {
        return canChangeCamera;
    }

    public void setCanChangeCamera(boolean canChangeCamera) {
        this.canChangeCamera = canChangeCamera;
    }

    public boolean isCanChangeVoice() {
        return canChangeVoice;
    }

    public void setCanChangeVoice(boolean canChangeVoice) {
        this.canChangeVoice = canChangeVoice;
    }

    public boolean isOpenRole() {
        return openRole;
    }

    /**
     * Every check has the same shape: openRole, else list membership. For example, with
     * roleTypeList [10014, 10017] this returns true, canOnSpeak returns true, and canInviteSpeak
     * returns false.
     */
    public boolean canApplySpeak() {
        return openRole || roleTypeList.contains(10014);
    }

    public boolean canInviteSpeak() {
        return openRole || roleTypeList.contains(10013);
    }
    public boolean canOnSpeak() {
        return openRole || roleTypeList.contains(10017);
    }

    public boolean canOpenCameraVoice() {
        return openRole || roleTypeList.contains(10015);
    }

    public boolean canChangeOtherVoiceCamera() {
        return openRole || roleTypeList.contains(10016);
    }

    public boolean canTrigonalPushStream() {
        return openRole || roleTypeList.contains(10001);
    }

    public boolean canPlaySeekBar() {
        return openRole || roleTypeList.contains(10004);
    }

    public boolean canPlayDefinition() {
        return openRole || roleTypeList.contains(10005);
    }
    public boolean canPlaySpeed() {
        return openRole || roleTypeList.contains(10006);
    }
    public boolean canPlayBarrage() {
        return openRole || roleTypeList.contains(10007);
    }
    public boolean canPushStream() {
        return openRole || roleTypeList.contains(10008);
    }
    /**
     * 是否可以操作连麦邀请列表 全体下麦 巡检 点名 取消
     * @return
     */
    public boolean canOperateInviteSpeak() {
        // Tests the same code as canInviteSpeak, so the two always return the same answer.
        return openRole || roleTypeList.contains(10013);
    }
    /**
     * 是否可以对其他人进行下麦 是否可以对其他人打开关闭摄像头 是否可以对其他人打开关闭麦克风
     * @return
     */
    public boolean canOperateOtherOnSpeak() {
        // Uses 10018, a different code from canOnSpeak's 10017, so a user can be allowed to go on
        // mic without being allowed to take others off.
        return openRole || roleTypeList.contains(10018);
    }
    public boolean canRaiseHandSwitch() {
        return openRole || roleTypeList.contains(10020);
    }

    public boolean canRaiseHand() {
        return openRole || roleTypeList.contains(10021);
    }
    public boolean lottery() {
        return openRole || roleTypeList.contains(15001);
    }
    public boolean playBack() {
        return openRole || roleTypeList.contains(13001);
    }
    public boolean redPacket() {
        return openRole || roleTypeList.contains(14001);
    }
    public boolean sign() {
        return openRole || roleTypeList.contains(18001);
    }
    public boolean questionAndAnswers() {
        return openRole || roleTypeList.contains(17001);
    }
    public boolean questionnaire() {
        return openRole || roleTypeList.contains(16001);
    }
    public boolean like() {
        return openRole || roleTypeList.contains(19001);
    }
    public boolean gift() {
        return openRole || roleTypeList.contains(20001);
    }
    public boolean share() {
        return openRole || roleTypeList.contains(21001);
    }
    public boolean giveReward() {
        return openRole || roleTypeList.contains(22001);
    }
    public boolean canDocUploud() {
        return openRole || roleTypeList.contains(11001);
    }
    public boolean canDocSwitch() {
        return openRole || roleTypeList.contains(11002);
    }
    public boolean canDocPlay() {
        return openRole || roleTypeList.contains(11003);
    }
    public boolean canDocPaging() {
        return openRole || roleTypeList.contains(11004);
    }
    public boolean canDocBrush() {
        return openRole || roleTypeList.contains(11005);
    }
    public boolean canDocwhiteBoard() {
        return openRole || roleTypeList.contains(11006);
    }
    public boolean canChatBannedAll() {
        return openRole || roleTypeList.contains(12006);
    }
    public boolean canChatBanned() {
        return openRole || roleTypeList.contains(12003);
    }

    public boolean canChatKickOut() {
        return openRole || roleTypeList.contains(12002);
    }
    public boolean canChatMemberList() {
        return openRole || roleTypeList.contains(12001);
    }
    public boolean canChatOperateList() {
        return openRole || roleTypeList.contains(12004);
    }

    public static final int VSS_ROLE_ERROR_CODE =1001;
    /**
     * 主持人
     */
    public static final String VSS_ROLE_TYPR_COMPERE = "1";
    /**
     * 听众
     */
    public static final String VSS_ROLE_TYPR_AUDIENCE = "2";
    /**
     * 助理
     */
    public static final String VSS_ROLE_TYPR_ASSISTANT = "3";

    /**
     * 嘉宾
     */
    public static final String VSS_ROLE_TYPR_GUESTS = "4";

    /**
     * Volatile with the double null check so the instance is created at most once while later
     * calls skip the lock.
     */
    public static volatile VssRoleManger instance =null;
    public static VssRoleManger getInstance(){
        if (instance==null){
            synchronized (VssRoleManger.class){
                if (instance==null){
                    instance=new VssRoleManger();
                    // 指定应用始终开放全部权限
                    if ("APP_ID_PLACEHOLDER_1".equals(VssSdk.getInstance().getAppId())||"APP_ID_PLACEHOLDER_2".equals(VssSdk.getInstance().getAppId())){
                        instance.openRole = true;
                    }
                }
            }
        }
        return instance;
    }

    public static String TAG = VssRoleManger.class.getSimpleName();
    /**
     * Empty until getAccessList succeeds, so on other apps all code-based checks return false
     * before the first fetch.
     */
    public List<Integer> roleTypeList = new ArrayList<>();
    /**
     * Being public, this lets callers create instances outside getInstance; those never get the
     * app-id override.
     */
    public VssRoleManger() {

    }


    /**
     * @param account_id
     * @param role_name
     */
    public void getAccessList(String account_id, String role_name, final CallBack<List<Integer>> callback) {
        // The token and room id come from the inherited presenter state, so they must be set
        // before this call.
        HashMap<String, String> params = getDefaultParam(vssToken, roomId, 2);
        params.put("account_id", account_id);
        params.put("role_name", role_name);
        // The subscription is registered through addSubscribe, which the base presenter provides.
        addSubscribe(
                ApiFactory.getApiSingleton().getAccessList(HttpManager.getRequestBody(params)).
                        compose(ResponseTransformer.handleResult()).
                        compose(SchedulerProvider.getInstance().applySchedulers()).
                        subscribe(new Consumer<List<Integer>>() {
                            @Override
                            public void accept(List<Integer> stringObjectMap) {
                                // The log line joins the size directly to the list, producing
                                // something like "2[10014, 10017]".
                                Log.e(TAG,stringObjectMap.size()+stringObjectMap.toString());
                                // Clearing before addAll replaces the permissions rather than
                                // merging them, so codes the server no longer returns stop
                                // granting access. An empty response makes every code-based check
                                // false.
                                roleTypeList.clear();
                                roleTypeList.addAll(stringObjectMap);
                                // The list is updated even when no callback is given, so callers
                                // may pass null just to refresh permissions.
                                if (callback == null) {
                                    return;
                                }
                                callback.onSuccess(stringObjectMap);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure roleTypeList keeps its previous contents, and the
                                // error is handed to the caller's callback via dealError.
                                dealError(throwable, callback, TAG);
                            }
                        }));
    }
    /**
     * Leaves openRole untouched, so apps with the override keep full access after clearing.
     */
    public void clearData() {
        roleTypeList.clear();
    }
    public String getRoleType(){
        // Reads the role name from the shared room info rather than from roleTypeList, so it
        // reflects the room data and depends on that room info having been loaded.
        return BasePresenter.roomInfo.getRole_name();
    }


}
