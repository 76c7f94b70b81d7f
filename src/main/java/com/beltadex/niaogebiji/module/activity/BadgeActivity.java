/*
 * Supplies the badge layout to the base activity and adds no view setup of its own.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;

public class BadgeActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_badge;
    }

    @Override
    public void initView() {

    }

}
