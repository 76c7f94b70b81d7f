/*
 * Gives the app a single room entry point that forwards every call to one RoomPresenter held in a
 * static field. getInstance must run first, because it creates the presenter if absent and then
 * the manager. The static enter flag records that enterRoom was called. The static leaveRoom
 * clears that flag, tells the presenter to leave and drops both references, so the next
 * getInstance starts over with a new presenter.
 */
package pelvador.com.vss.module.room;

import java.util.List;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseAttributes;
import pelvador.com.vss.data.ResponseRoomInfo;
import pelvador.com.vss.data.ResponseScrollingInfo;
import pelvador.com.vss.data.ResponseUserStatus;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import pelvador.com.vss.module.room.callback.IVssMessageLister;

public class VssRoomManger {


    public static volatile VssRoomManger instance =null;
    public static boolean enter = false;
   public static VssRoomManger getInstance(){
        // Checked on every call, not just the first, because leaveRoom sets present back to null.
        if (present==null){
            present=new RoomPresenter();
        }
        if (instance==null){
            synchronized (VssRoomManger.class){
                if (instance==null){
                    instance=new VssRoomManger();
                }
            }
        }
        return instance;
    }
    /**
     * Static, so every manager instance, including one kept past leaveRoom, forwards to whichever
     * presenter is current. While present is null, each forwarding method throws
     * NullPointerException.
     */
    public static RoomPresenter present;

    public  VssRoomManger() {
    }

    public void setVssCallBackLister(IVssCallBackLister lister) {
        present.setVssCallBackLister(lister);
    }
    public void setVssMessageLister(IVssMessageLister lister, String data) {
        // The argument order is swapped: data goes to the presenter first as the room id, and the
        // lister second.
        present.setVssMessageLister(data, lister);
    }

    public void sendMsg(String content, String data, CallBack callback) {
        present.sendMsg(content, data, callback);
    }

    public void sendImageMsg(String content, List<String> data, CallBack callback) {
        present.sendImageMsg(content, data, callback);
    }

    public  void enterRoom(String key, String roomId, CallBack<ResponseRoomInfo> callBack) {
        present.enterRoom(key, roomId,callBack);
        // Set right after the presenter call returns, without waiting for the callback, so it
        // means entry was requested, not that it succeeded.
        enter = true;
    }

    public  void getUserStatus(CallBack<ResponseUserStatus> callback) {
        present.getUserStatus(callback);
    }

    public void roomSwitchDoc(String doc_id, CallBack callBack) {
        present.roomSwitchDoc(doc_id, callBack);
    }


    public  void roomEndLive(CallBack<String> callback) {
        present.roomEndLive( callback);
    }



    public  void roomStartLive(CallBack<String> callback) {
        present.roomStartLive( callback);
    }


    public  void getAttributes(CallBack<ResponseAttributes> callback) {
        present.getAttributes( callback);
    }
    public  void getScrollingInfo(CallBack<ResponseScrollingInfo> callback) {
        present.getScrollingInfo( callback);
    }

    /**
     * Static, so it can be called without getInstance, and the null checks make a second call do
     * nothing beyond clearing enter.
     */
    public static void leaveRoom() {
        enter = false;
        // The presenter leaves before the references are dropped; nulling present first would skip
        // this call.
        if (present!=null)present.leaveRoom();
        if (instance!=null) {
            instance = null;
        }
        if (present!=null) {
            present = null;
        }

    }
}
