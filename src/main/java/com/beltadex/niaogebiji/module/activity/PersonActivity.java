/*
 * An activity that only inflates activity_person and does no setup of its own.
 */
package com.beltadex.niaogebiji.module.activity;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;

public class PersonActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    public void initData() {
    }
}
