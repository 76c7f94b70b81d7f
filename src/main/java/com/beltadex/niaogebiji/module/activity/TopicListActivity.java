/*
 * Reuses the topic selection screen of TopSelectActivity, but each topic-select event, delivered
 * on the main thread, opens that topic's detail page. Events with an empty or null topic id are
 * ignored.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;

import com.beltadex.niaogebiji.common.helper.Navigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.TopicSelectEvent;

/**
 * 全部话题：与选话题页同样的分类、列表和搜索，点一个话题打开它的详情（而不是带回发布页）。
 */
public class TopicListActivity extends TopSelectActivity {

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopicSelected(TopicSelectEvent event) {
        if (!TextUtils.isEmpty(event.getTopicId())) {
            Navigator.toTopicDetail(this, event.getTopicId());
        }
    }
}
