/*
 * Binds topics as a "#"-prefixed title with an icon, and opens the topic detail on tap.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.common.ImageLoader;

/** 圈子列表里"我加入的话题"横排：图标和标题，点开话题详情。 */
public class TopicRecommendFocusAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicRecommendFocusAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.item_topic_recommend_focus, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        helper.setText(R.id.topic_title, "#" + item.getTitle());
        ImageLoader.loadImage(mContext, item.getIcon(), (ImageView) helper.getView(R.id.topic_icon));
        helper.itemView.setOnClickListener(v -> {
            // Rapid repeat taps are dropped through AppUtils.isFastClick.
            if (AppUtils.isFastClick()) return;
            // Concatenating with an empty string turns the id into text, e.g. 42 becomes "42".
            Navigator.toTopicDetail(mContext, item.getId() + "");
        });
    }
}
