/*
 * WeChat pay callback activity: onCreate passes the launching intent to the shared API object,
 * which calls back into this handler, and then the activity closes.
 */
package com.beltadex.niaogebiji.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.beltadex.niaogebiji.common.BaseApp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import app.main.core.support.event.OrderCompletedEvent;

/** 微信支付页返回时由微信打开这里：通知收银台去查询订单的支付结果。 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Posted for every response whatever its errCode, so success, failure and cancel all lead
        // listeners to query the order status themselves.
        EventBus.getDefault().post(new OrderCompletedEvent());
    }
}
