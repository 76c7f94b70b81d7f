/*
 * Shows the user's files as two tabs, downloads at index 0 and uploads at index 1, and opens the
 * picker and search pages. Picked files come back through the shared FilePickerConfig selection
 * rather than the result Intent. onActivityResult copies and clears that selection, requests an
 * upload token and stores it in the global AppConfig field. It then switches to the upload tab and
 * hands the copied files to that tab's fragment. The search button opens the download search or
 * the upload search depending on the current tab.
 */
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

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.QINiuTokenBean;
import com.beltadex.niaogebiji.module.fragment.filepicker.model.FileEntity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;

import app.core.base.common.config.AppConfig;
import app.filepicker.FilePickerConfig;
import app.reply.net.ResponseSubscriber;
import app.ui.view.CoursePagerAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 直播间“我的文件”：我下载的 / 我上传的 两个列表，可搜索、可上传新文件
 */
public class RadioShowMyFileActivity extends BaseActivity {

    /**
     * Request code for the file picker; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int REQUEST_PICK = 1;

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
        // Tab order matters: onActivityResult and the search branch of clicks both treat index 0
        // as downloads and index 1 as uploads.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RadioShowFileDownListFragment.newInstance("0", "我的下载"));
        fragments.add(RadioShowFileUploadListFragment.newInstance("1", "我的上传"));
        mViewPager.setAdapter(new CoursePagerAdapter(this, getSupportFragmentManager(), fragments,
                Arrays.asList("我的下载", "我的上传")));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /** 选好的文件：取七牛上传凭证后放进“我的上传”列表，列表逐个上传 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens on cancel, on another request code, or when the picker left the shared
        // selection empty.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || FilePickerConfig.getInstance().selectedFiles.isEmpty()) {
            return;
        }
        // The shared selection is copied before it is cleared so the next pick starts empty. The
        // copy is what the upload fragment receives once the token arrives.
        ArrayList<FileEntity> files = new ArrayList<>(FilePickerConfig.getInstance().selectedFiles);
        FilePickerConfig.getInstance().selectedFiles.clear();
        // The token request is bound to this activity's lifecycle through AutoDispose, so the
        // subscription is disposed when the activity is destroyed and no late response reaches its
        // views.
        ApiClient.getService().getUploadToken(ApiClient.buildParams(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<QINiuTokenBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<QINiuTokenBean> response) {
                        // Without token data nothing is queued. Because the selection was already
                        // cleared above, these files are not kept for a later attempt.
                        if (response.getReturn_data() == null) {
                            return;
                        }
                        // The token goes into the global AppConfig field; it is not passed to the
                        // fragment.
                        AppConfig.qiniuToken = response.getReturn_data().getToken();
                        // The tab is selected first, and then the adapter's item at position 1 is
                        // cast to the upload list fragment, which receives the files.
                        mViewPager.setCurrentItem(1);
                        ((RadioShowFileUploadListFragment) ((CoursePagerAdapter) mViewPager.getAdapter()).instantiateItem(mViewPager, 1)).addUploadFiles(files);
                    }
                });
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.my_file_upload:
                startActivityForResult(new Intent(this, RadioShowFilePickActivity.class), REQUEST_PICK);
                break;
            case R.id.search_part:
                // The search target follows the current tab: index 0 opens download search, and
                // any other index opens upload search.
                startActivity(new Intent(this, mViewPager.getCurrentItem() == 0
                        ? RadioShowFileDownSearchActivity.class : RadioShowUploadFileSearchActivity.class));
                break;
            default:
                break;
        }
    }
}
