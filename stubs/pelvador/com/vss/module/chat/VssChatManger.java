// Stand-in for the Vhall VSS chat history (vhall.com.vss.module.chat; its server is not served): answers the chat kept
// in the room entered, newest first, as the vendor's history call does.
package pelvador.com.vss.module.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pelvador.com.vss.CallBack;
import pelvador.com.vss.data.ResponseChatInfo;
import pelvador.com.vss.module.room.RoomPresenter;

public class VssChatManger {
    private static VssChatManger instance;

    public static synchronized VssChatManger getInstance() {
        if (instance == null) instance = new VssChatManger();
        return instance;
    }

    public void chatLists(String page, String pageSize, String startTime, CallBack<List<ResponseChatInfo>> callBack) {
        List<ResponseChatInfo> list = new ArrayList<>(RoomPresenter.chatsOf(RoomPresenter.enteredRoomId()));
        Collections.reverse(list);
        callBack.onSuccess(list);
    }
}
