/*
 * Declares the room operations a presenter offers: listener registration, text and image messages,
 * entering and leaving a room, status and attribute queries, starting and ending a live stream,
 * and switching documents.
 */
package pelvador.com.vss.module.room;

import java.util.List;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseAttributes;
import pelvador.com.vss.data.ResponseScrollingInfo;
import pelvador.com.vss.data.ResponseUserStatus;
import pelvador.com.vss.module.room.callback.IVssCallBackLister;
import pelvador.com.vss.module.room.callback.IVssMessageLister;
import pelvador.com.vss.utils.rxutils.IPresenter;

public interface IRoomPresenter  extends IPresenter {

     /**
      * The room id comes first here, while VssRoomManger's wrapper takes the listener first and
      * swaps the order when forwarding.
      */
     void setVssMessageLister(String room_id, IVssMessageLister vssMessageLister);
     void setVssCallBackLister(IVssCallBackLister vssCallBackLister);

    /**
     * 发送消息
     * @param content
     * @param data
     */
     void sendMsg(String content, String data, CallBack callBack);

    /**
     * 发送图片消息
     * @param content
     * @param imageUrls
     */
     void sendImageMsg(String content, List<String> imageUrls, CallBack callBack);

    /**
     * 进入房间
     */
     void enterRoom(String vssToken, String roomId, CallBack callback);

     void getUserStatus(CallBack<ResponseUserStatus> callback);


     void getAttributes(CallBack<ResponseAttributes> callback);
     void getScrollingInfo(CallBack<ResponseScrollingInfo> callback);

     /**
      * Takes no callback, so callers get no report of whether leaving succeeded.
      */
     void leaveRoom();

    void roomStartLive(CallBack<String> callback);
    void roomEndLive(CallBack<String> callback);
    void roomSwitchDoc(String doc_id,CallBack callBack);


}
