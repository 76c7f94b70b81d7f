/*
 * Searches radio-show members by name and shows the matches in the same row layout as the member
 * list. Pressing the keyboard's search action trims the input and, if anything is left, sends it
 * as search_name to getUserList. The reply replaces the adapter's data and switches between the
 * list and the empty view. The activity also listens on the event bus for mute results and marks
 * the affected row as muted, finding the row by the count carried in the event.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.module.adapter.RadioShowMemberAdapter;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.bean.RadioShowUserBean;
import com.beltadex.niaogebiji.module.widget.RecyclerViewNoBugLinearLayoutManager;

import app.model.NamedCounter;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 成员管理的搜索：输入的字作为 search_name 交给 getUserList，结果行同成员列表（RadioShowMemberAdapter） */
public class RadioShowSearchActivity extends BaseActivity {

    public EditText et_input;
    public LinearLayout ll_empty;
    public RecyclerView mRecyclerView;
    public RadioShowMemberAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio_show_record_search;
    }

    @Override
    public void initView() {
        et_input = findViewById(R.id.et_input);
        ll_empty = findViewById(R.id.ll_empty);
        mRecyclerView = findViewById(R.id.recycler);
        findViewById(R.id.cancel).setOnClickListener(view -> finish()); //取消搜索
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The list starts empty, and each search swaps in new rows with setNewData.
        adapter = new RadioShowMemberAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The field gets focus first so that showSoftInput has a focused field to open the
        // keyboard on.
        et_input.requestFocus();
        KeyboardUtils.showSoftInput(et_input);
        et_input.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(et_input);
                // The keyboard is hidden before the text is checked, so it closes even for an
                // empty query.
                String searchName = textView.getEditableText().toString().trim();
                if (!TextUtils.isEmpty(searchName)) {
                    loadSearchResults(searchName);
                }
                // Returns true even when the trimmed text is empty, so an empty query is consumed
                // and the previous results stay on screen.
                return true;
            }
            // Other editor actions fall through to the default handling.
            return false;
        });
    }

    private void loadSearchResults(String searchName) {
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("search_name", searchName);
        // buildParams turns the map into the single argument that getUserList takes, and only that
        // result is passed on.
        String sign = ApiClient.buildParams(requestMap);

        // The request runs on the io scheduler and its result comes back on the main thread.
        // AutoDispose ties the subscription to this activity's lifecycle, so a reply is not
        // delivered after the screen has been destroyed.
        ApiClient.getService().getUserList(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<RadioShowUserBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<RadioShowUserBean> response) {
                        // A missing return_data or userlist counts the same as an empty list, so a
                        // reply with no matches still clears the old rows and shows ll_empty.
                        List<RadioShowMemberBean> users = response.getReturn_data() == null ? null : response.getReturn_data().getUserlist();
                        boolean empty = users == null || users.isEmpty();
                        adapter.setNewData(empty ? new ArrayList<>() : users);
                        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                        ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /** 搜索结果里禁言成功（MuteDialog 带的是本列表的行号）：这一行改为已禁言 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGagStatusChanged(NamedCounter namedCounter) {
        // Precondition: the count is a position in the adapter's current data, so it must still
        // fall inside the list shown now.
        RadioShowMemberBean bean = adapter.getData().get(namedCounter.getCount());
        bean.setGag_status("1");
        // An empty name keeps the row's existing gag_memo, and only the status is set to 1.
        if (!TextUtils.isEmpty(namedCounter.getName())) {
            bean.setGag_memo(namedCounter.getName());
        }
        // Only this row is redrawn, not the whole list.
        adapter.notifyItemChanged(namedCounter.getCount());
    }

    /**
     * Opts this screen into event-bus delivery, which onGagStatusChanged relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
