/*
 * Shows the user agreement in a web view, with a fixed title string and the activity_secret
 * layout. The back button finishes the activity.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.widget.MyWebView;

public class UserAgreeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.webview)
    public MyWebView mMyWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_secret;
    }

    @OnClick({R.id.iv_back })
    public void clicks(View view) {
        // Only iv_back is registered through @OnClick, so the default branch is not reached
        // through that binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        // initData runs after the views are bound, so tv_title and mMyWebView are already set.
        tv_title.setText("用户协议");
        // The web view renders with no drawing cache and no off-screen layer before the page
        // loads.
        mMyWebView.setDrawingCacheEnabled(false);
        mMyWebView.setLayerType(View.LAYER_TYPE_NONE, null);
        mMyWebView.loadUrl("https://www.agreements.example/html/useragreement.html");
    }
}
