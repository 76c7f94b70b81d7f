/*
 * Subscriber for a request that returns an IncomeBean; on success it only writes a debug log
 * entry, and its error callbacks are those inherited from ResponseSubscriber.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.IncomeBean;

import app.reply.net.ResponseSubscriber;

/** 羽毛收支列表的返回 */
class PointsCallback extends ResponseSubscriber<ApiResponse<IncomeBean>> {

    PointsCallback(NewsDetailActivityV2 activity) {
    }

    @Override
    public void onSuccess(ApiResponse<IncomeBean> response) {
        com.socks.library.KLog.d("tag", "羽毛记录已取回");
    }
}
