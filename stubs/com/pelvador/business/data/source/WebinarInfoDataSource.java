// Stand-in for the Vhall SDK's webinar info source contract (com.vhall.business.data.source; not served).
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {
    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String groupId, WebinarInfo webinarInfo);

        void onError(int errorCode, String errorMsg);
    }
}
