/*
 * Binds each activity entry's title, time, address and picture into a course_action_item row. The
 * adapter sets up no click handling of its own.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ActionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.common.ImageLoader;

/** 学院「活动」列表 */
public class ActionAdapter extends BaseQuickAdapter<ActionBean.Act_list, BaseViewHolder> {

    public ActionAdapter(@Nullable List<ActionBean.Act_list> data) {
        super(R.layout.course_action_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ActionBean.Act_list item) {
        helper.setText(R.id.content, item.getTitle());
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.tag_loc, item.getAddress());
        // The pic value goes to ImageLoader as is, with no empty check before the load.
        ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.img_1));
    }
}
