/*
 * Lists the topics of one category for picking. newInstance packs the title, category id and
 * already chosen topic id into the arguments, and initArguments copies them into fields. initView
 * attaches an adapter. initData fetches the category's topics and flags the chosen one before
 * handing the list to the adapter.
 */
package com.beltadex.niaogebiji.module.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseFragment;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.adapter.TopicSelectAdapter;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.reply.net.ResponseSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 选话题页（TopSelectActivity）里一个分类的话题列表；点一个话题由 TopicSelectAdapter 发出 TopicSelectEvent。 */
public class TopicSelectFragment extends BaseFragment {

    public String title;
    public String cateId;
    public String selectedTopicId;
    public List<TopicBean> topics = new ArrayList<>();
    public TopicSelectAdapter adapter;

    public static TopicSelectFragment newInstance(String title, String cateId, String selectedTopicId) {
        TopicSelectFragment fragment = new TopicSelectFragment();
        // These keys must match the ones read in initArguments, or the values come back null.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("cate_id", cateId);
        args.putString("topicId", selectedTopicId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_select;
    }

    @Override
    protected void initArguments() {
        // Without arguments every field stays null, so the request sends a null cate_id and no
        // topic is marked.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            cateId = getArguments().getString("cate_id");
            selectedTopicId = getArguments().getString("topicId");
        }
    }

    @Override
    protected void initView() {
        // The list view is looked up in the fragment's root view and starts out bound to the empty
        // topics list.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TopicSelectAdapter(topics);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cateId);
        ApiClient.getService().getTopicListByCate(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<List<TopicBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<TopicBean>> response) {
                        List<TopicBean> list = response.getReturn_data();
                        // A null list leaves whatever the adapter already shows.
                        if (list == null) {
                            return;
                        }
                        for (TopicBean bean : list) {
                            // getId() is turned into a string, so an id of 12 matches "12"; every
                            // matching topic is marked, and none is marked when selectedTopicId is
                            // null.
                            if (selectedTopicId != null && selectedTopicId.equals(bean.getId() + "")) {
                                bean.setIs_select(1);
                            }
                        }
                        // setNewData hands the fetched list to the adapter in place of its current
                        // data.
                        adapter.setNewData(list);
                    }
                });
    }
}
