/*
 * Activity the WeChat SDK starts with a response. onCreate hands the launching intent to the
 * app-wide API object, which dispatches it to onReq or onResp here, and the activity then closes
 * at once. A share response becomes a ShareSuccessEvent only when it succeeded, and any other
 * response object is posted to EventBus as it is.
 */
package com.beltadex.niaogebiji.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.event.ShareSuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/** 微信的回答（登录授权、分享）由微信打开这里，交给等着它的页面（LoginActivity 用授权码登录，文章页提示分享成功）。 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApp.getInstance().wxApi.handleIntent(getIntent(), this);
        // Finishing right after handling keeps this layout-less activity from staying on screen.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendMessageToWX.Resp) {
            // A failed or cancelled share posts nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) EventBus.getDefault().post(new ShareSuccessEvent());
            return;
        }
        EventBus.getDefault().post(resp);
    }
}
