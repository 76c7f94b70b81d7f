// Stand-in for the Vhall SDK's webinar repository (com.vhall.business.data.source; its server is not served): pages the
// questions kept for a webinar.
package com.pelvador.business.data.source;

import com.pelvador.message.ChatServer;

import java.util.ArrayList;
import java.util.List;

import pelvador.com.vss.module.room.RoomPresenter;

public class WebinarInfoRepository {
    private static WebinarInfoRepository instance;

    public static synchronized WebinarInfoRepository getInstance(WebinarInfoDataSource remote) {
        if (instance == null) instance = new WebinarInfoRepository();
        return instance;
    }

    public void getCommentHistory(String joinId, String webinarId, String limit, String offset, ChatServer.ChatRecordCallback callback) {
        List<ChatServer.ChatInfo> all = RoomPresenter.QUESTIONS.get(webinarId);
        List<ChatServer.ChatInfo> page = new ArrayList<>();
        int from = Integer.parseInt(offset);
        int to = from + Integer.parseInt(limit);
        for (int i = from; all != null && i < all.size() && i < to; i++) page.add(all.get(i));
        callback.onDataLoaded(page);
    }
}
