/*
 * Runs a test one question at a time. The test arrives as the "bean" extra, its questions are
 * fetched, and showQuestion rebuilds the shared options list for the current index while myAnswers
 * holds the chosen option of each question as a 1-based string. Next only moves forward once the
 * current question is answered, and on the last question a submit button replaces it. Submitting
 * computes a 0–100 score locally, sends it to the server, stores the score the server returns on
 * the test and opens the result screen.
 */
package com.beltadex.niaogebiji.module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.TestLaunchItemAdapter;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.bean.TestBean;
import com.beltadex.niaogebiji.module.bean.TestNewBean;
import com.beltadex.niaogebiji.module.bean.TestSubmitBean;

import app.reply.net.ResponseSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 答题：一题一页，选了答案才能下一题，最后一题交卷，服务器记录分数后进入成绩页（extra "bean" 为测试）
 */
public class TestLauchActivity extends BaseActivity {
    public ImageView iv_back;
    public TextView current_page;
    public TextView total;
    public TextView toNext;
    public TextView toSubmit;
    public TextView test_title;
    public TextView tv_title;
    public LinearLayout ll_conent;
    public RecyclerView mRecyclerView;
    public TextView toNextbyAnim;
    public TextView toNextbyUser;

    public SchoolBean.SchoolTest schoolTest;
    /**
     * Replaced by the server list when it arrives; empty until then.
     */
    public List<TestNewBean> questions = new ArrayList<>();
    /** 每题选的选项序号（从 1 开始），未答为 null */
    public String[] myAnswers;
    /**
     * Position of the question on screen, set only by showQuestion; the item click and the answer
     * checks use it to index myAnswers.
     */
    public int index;
    /**
     * The one list object the adapter holds; showQuestion clears and refills it in place instead
     * of creating a new list.
     */
    public List<TestBean> options = new ArrayList<>();
    public TestLaunchItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_lauch;
    }

    @Override
    public void initFirstData() {
        schoolTest = (SchoolBean.SchoolTest) getIntent().getSerializableExtra("bean");
    }

    @Override
    public void initView() {
        // The "bean" extra has to be present, since the title and the question request both read
        // it.
        tv_title.setText(schoolTest.getTitle());
        ll_conent.setVisibility(View.GONE);
        toNextbyAnim.setVisibility(View.GONE);
        toNextbyUser.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestLaunchItemAdapter(options);
        mRecyclerView.setAdapter(adapter);
        // Registered before any question exists, but the adapter holds no items until showQuestion
        // fills options, so myAnswers is already allocated by the time a click can happen.
        adapter.setOnItemClickListener((a, view, position) -> {
            // Stores the tapped row as a 1-based string, e.g. tapping the third option records "3"
            // for the current question.
            myAnswers[index] = "" + (position + 1);
            // Exactly one option is flagged as selected, so switching answers clears the previous
            // mark.
            for (int i = 0; i < options.size(); i++) {
                options.get(i).setSelect(i == position);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", schoolTest.getId());
        ApiClient.getService()
                .getTestQuestions(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<List<TestNewBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TestNewBean>> response) {
                        // A null or empty list leaves the content area hidden and myAnswers null,
                        // which the click guards rely on.
                        if (response.getReturn_data() == null || response.getReturn_data().isEmpty()) {
                            return;
                        }
                        questions = response.getReturn_data();
                        // One slot per question, all null at first, which is the "not answered"
                        // state.
                        myAnswers = new String[questions.size()];
                        ll_conent.setVisibility(View.VISIBLE);
                        showQuestion(0);
                    }
                });
    }

    /**
     * Shows the question at the given position: it updates the counter and progress, rebuilds the
     * options from the question's option texts and picks which of next or submit is visible.
     */
    private void showQuestion(int position) {
        index = position;
        TestNewBean question = questions.get(index);
        current_page.setText("" + (index + 1));
        // With 10 questions the fourth shows "4" and "/10".
        total.setText("/" + questions.size());
        // Max is the question count and progress the 1-based position, so the bar is full on the
        // last question.
        progressBar.setMax(questions.size());
        progressBar.setProgress(index + 1);
        test_title.setText(question.getTitle());
        // Clearing the shared list drops the previous question's rows before the new ones are
        // added.
        options.clear();
        // A question without options gets an empty list and can never be answered, so next stays
        // blocked.
        if (question.getOptions() != null) {
            for (int i = 0; i < question.getOptions().size(); i++) {
                TestBean option = new TestBean();
                option.setAnswer(question.getOptions().get(i));
                // Re-marks the stored choice, so coming back to an answered question shows its
                // selection again.
                option.setSelect(("" + (i + 1)).equals(myAnswers[index]));
                options.add(option);
            }
        }
        adapter.setNewData(options);
        // Only the last question gets the submit button; all others get next.
        boolean last = index == questions.size() - 1;
        toNext.setVisibility(last ? View.GONE : View.VISIBLE);
        toSubmit.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.toNext:
            case R.id.toNextbyUser:
                // Covers both the case where questions never loaded (myAnswers null) and an
                // unanswered current question.
                if (myAnswers == null || myAnswers[index] == null) {
                    AppUtils.showToast("请先选择答案");
                    return;
                }
                // Bounds check so next never moves past the last question; on the last one the
                // submit button does the work.
                if (index < questions.size() - 1) {
                    showQuestion(index + 1);
                }
                break;
            case R.id.toSubmit:
                if (myAnswers == null || myAnswers[index] == null) {
                    AppUtils.showToast("请先选择答案");
                    return;
                }
                // A quick second tap is dropped so the score is not recorded twice.
                if (AppUtils.isFastClick()) {
                    return;
                }
                submit();
                break;
        }
    }

    /** 按答对的题数算百分制分数，交给服务器记录 */
    private void submit() {
        int right = 0;
        for (int i = 0; i < questions.size(); i++) {
            // A question counts as right only when its answer string equals the stored option
            // number; a null answer always counts as wrong.
            if (questions.get(i).getAnswer() != null && questions.get(i).getAnswer().equals(myAnswers[i])) {
                right++;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", schoolTest.getId());
        // Integer arithmetic with the multiplication first, e.g. 7 right of 9 gives 700 / 9 = 77;
        // the value is rounded down, never up.
        map.put("score", "" + right * 100 / questions.size());
        ApiClient.getService()
                .recordTest(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse<TestSubmitBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<TestSubmitBean> response) {
                        TestSubmitBean result = response.getReturn_data();
                        // The score shown later is the one the server returns, not the local value
                        // that was sent.
                        schoolTest.setMyScore(result.getScore());
                        // Opens the result screen with the updated test, then this screen closes
                        // so back does not return to the finished questions.
                        Navigator.openTest(mContext, schoolTest);
                        finish();
                    }
                });
    }
}
