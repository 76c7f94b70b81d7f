// Stand-in for the Vhall SDK's user repository (com.vhall.business.data.source; its server is not served): a question
// asked is kept for the webinar and handed to the room, as the vendor's Q&A does.
package com.pelvador.business.data.source;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.local.UserInfoLocalDataSource;
import com.pelvador.business.data.source.remote.UserInfoRemoteDataSource;

import pelvador.com.vss.module.room.RoomPresenter;

public class UserInfoRepository {
    private static UserInfoRepository instance;

    public static synchronized UserInfoRepository getInstance(UserInfoRemoteDataSource remote, UserInfoLocalDataSource local) {
        if (instance == null) instance = new UserInfoRepository();
        return instance;
    }

    public void sendQuestion(String userId, String webinarId, String content, RequestCallback callback) {
        RoomPresenter.addQuestion(userId, webinarId, content);
        callback.onSuccess();
    }
}
