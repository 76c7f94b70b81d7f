/*
 * Binds special-topic groups to special_new_item rows: a title header plus a nested vertical
 * RecyclerView whose rows come from SpecialNewListAdapter over the group's topic_list. On each
 * bind the public topics list is refilled with the current group's topics, and listAdapter takes
 * the adapter just built. Both fields therefore reflect whichever row was bound last.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SpecialTopicAllBean;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class SpecialNewItemAdapter extends BaseQuickAdapter<SpecialTopicAllBean.SpecialTopicBean, BaseViewHolder> {
    public SpecialNewListAdapter listAdapter;
    public List<SpecialTopicAllBean.TopicBean> topics = new ArrayList<>();

    public SpecialNewItemAdapter(List<SpecialTopicAllBean.SpecialTopicBean> data) {
        super(R.layout.special_new_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialTopicAllBean.SpecialTopicBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Position 0 hides the title_rl header, and all other positions show it.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.title_rl, false);
        } else {
            helper.setVisible(R.id.title_rl, true);
        }
        // With size 0 the nested list is left untouched, keeping whatever a recycled row already
        // had.
        if (item.getSize() != 0) {
            topics.clear();
            topics.addAll(item.getTopic_list());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(linearLayoutManager);
            listAdapter = new SpecialNewListAdapter(item.getTopic_list());
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are disabled just above through a cast that relies on the item
            // animator being a SimpleItemAnimator, as RecyclerView's default one is. Fixed size
            // and disabled nested scrolling let the outer list handle the scrolling.
            recyclerView.setAdapter(listAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

    }
}
