/*
 * Handles the reply to a submitted end-of-article quiz answer by writing into
 * NewsDetailActivityV2's fields: it locks every option, swaps the submit button for a result line,
 * and opens the correct or wrong dialog.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.bean.TestBean;
import com.beltadex.niaogebiji.module.bean.TestOkBean;

import app.reply.net.ResponseSubscriber;

/** 提交文末测试答案的返回：锁定选项，答对/答错分别提示 */
class AnswerCallback extends ResponseSubscriber<ApiResponse<TestOkBean>> {
    private final NewsDetailActivityV2 activity;

    AnswerCallback(NewsDetailActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponse<TestOkBean> response) {
        for (TestBean bean : activity.testAdapter.getData()) {
            bean.setClick(true);
        }
        activity.testAdapter.notifyDataSetChanged();
        activity.test_submit.setVisibility(View.GONE);
        activity.test_error.setVisibility(View.VISIBLE);
        // Correctness is judged on the device by comparing the stored rightAnswer with myAnswer,
        // not from the response body; a null rightAnswer always counts as wrong.
        if (activity.rightAnswer != null && activity.rightAnswer.equals(activity.myAnswer)) {
            activity.test_error.setText("恭喜你答对了，羽毛奖励已到账");
            activity.showCorrectDialog();
        } else {
            activity.test_error.setText("很遗憾你答错了，下次请继续努力");
            activity.showViewAnswerDialog();
        }
    }
}
