/*
 * Shows one test's introduction and lets the user start it. The test id arrives as an intent
 * extra, one request fetches the test, and the intro block stays hidden until that request returns
 * data. The loaded SchoolBean.SchoolTest is kept in a field and is what the start button passes on
 * to the answering screen, so the button does nothing until the fetch succeeds.
 */
package com.beltadex.niaogebiji.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 测试详情：测试介绍，点“开始测试”进入答题（extra "id" 为测试 id）
 */
public class TestDetailActivity extends BaseActivity {
    public TextView chuti_name;
    public TextView chuti_des;
    public ImageView chuti_head_icon;
    public RelativeLayout chuti_person;
    public TextView tv_title;
    public ImageView iv_back;
    public ImageView iv_right;
    public ImageView test_grade;
    public TextView test_name;
    public TextView test_des;
    public TextView test_count;
    public TextView summary;
    public RelativeLayout part1111;

    /**
     * Test id from the "id" extra, read in initFirstData; it has to be set before initData builds
     * the request.
     */
    public String testId;
    /**
     * Null until the detail request succeeds; both showTest and the start button depend on it.
     */
    public SchoolBean.SchoolTest schoolTest;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_detail;
    }

    @Override
    public void initFirstData() {
        testId = getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        tv_title.setText("测试详情");
        // The question-setter row is hidden and never shown again in this class.
        chuti_person.setVisibility(View.GONE);
        // The intro block stays hidden until there is data, so a failed or empty reply leaves an
        // empty page instead of blank fields.
        part1111.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", testId);
        // Fetched on the io scheduler and observed on the main thread so showTest may touch views.
        ApiClient.getService()
                .gettestdetail(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<SchoolBean.SchoolTest>>() {
                    @Override
                    public void onSuccess(ApiResponse<SchoolBean.SchoolTest> response) {
                        schoolTest = response.getReturn_data();
                        // An empty return_data leaves the block hidden and schoolTest null, which
                        // also keeps the start button inactive.
                        if (schoolTest != null) {
                            showTest();
                        }
                    }
                });
    }

    /**
     * Fills the intro block from schoolTest and makes it visible; it is only called once
     * schoolTest is non-null.
     */
    private void showTest() {
        part1111.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(mContext, schoolTest.getIcon(), test_grade);
        test_name.setText(schoolTest.getTitle());
        test_des.setText(schoolTest.getDesc());
        // The count is followed by the "people tested" suffix, e.g. a num of 120 shows "120人已测".
        test_count.setText(schoolTest.getNum() + "人已测");
        // Combines the pass score and badge name, e.g. a pass score of 60 and badge "X" read as
        // "pass score 60, passing earns the “X” badge".
        summary.setText("及格分数：" + schoolTest.getPass_score() + "分，及格可获得“" + schoolTest.getBadge_name() + "”徽章");
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toTest:
                // Starting needs a loaded test and a logged-in user; AppUtils.needLogin returning
                // true stops the click here.
                if (schoolTest == null || AppUtils.needLogin()) {
                    return;
                }
                Intent intent = new Intent(this, TestLauchActivity.class);
                // The whole test object travels as a Serializable extra under "bean", which
                // TestLauchActivity reads back.
                intent.putExtra("bean", schoolTest);
                startActivity(intent);
                // The detail page closes, so backing out of the answering screen does not return
                // here.
                finish();
                break;
        }
    }
}
