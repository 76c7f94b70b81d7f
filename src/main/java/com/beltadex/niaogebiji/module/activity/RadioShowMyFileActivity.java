package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.tab.TabLayout;
import com.beltadex.niaogebiji.module.fragment.RadioShowFileDownListFragment;
import com.beltadex.niaogebiji.module.fragment.RadioShowFileUploadListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.view.CoursePagerAdapter;

/**
 * 直播间“我的文件”：我下载的 / 我上传的 两个列表，可搜索、可上传新文件
 */
public class RadioShowMyFileActivity extends BaseActivity {

    public LinearLayout ll_auto_result;
    public LinearLayout ll_manual_result;
    public TabLayout mTabLayout;
    public ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_radio_show_my_file;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RadioShowFileDownListFragment.newInstance("0", "我的下载"));
        fragments.add(RadioShowFileUploadListFragment.newInstance("1", "我的上传"));
        mViewPager.setAdapter(new CoursePagerAdapter(this, getSupportFragmentManager(), fragments,
                Arrays.asList("我的下载", "我的上传")));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_file_upload:
                startActivity(new Intent(this, RadioShowFilePickActivity.class));
                break;
            case R.id.search_part:
                startActivity(new Intent(this, mViewPager.getCurrentItem() == 0
                        ? RadioShowFileDownSearchActivity.class : RadioShowUploadFileSearchActivity.class));
                break;
            default:
                break;
        }
    }
}
