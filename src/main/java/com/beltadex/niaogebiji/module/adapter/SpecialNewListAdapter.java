package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SpecialTopicAllBean;

import d.a.i0;

import app.main.base.common.util.AppUtils;
import app.main.base.common.util.DateUtils2;
import app.main.base.ui.image.ImageLoader;
import app.main.base.common.helper.Navigator;
import g.d0.a.a;

import java.util.List;

public class SpecialNewListAdapter extends BaseQuickAdapter<SpecialTopicAllBean.TopicBean, BaseViewHolder> {
    public SpecialNewListAdapter(@i0 List<SpecialTopicAllBean.TopicBean> data) {
        super(R.layout.special_list_new_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialTopicAllBean.TopicBean item) {
        TextView learn_num = helper.getView(R.id.learn_num);
        TextView num_time = helper.getView(R.id.num_time);
        TextView content = helper.getView(R.id.content);
        content.setTypeface(a.G(mContext));
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadCover(mContext, item.getPic(), helper.getView(R.id.img_1));
        }
        content.setText(item.getTitle());

        String timeDay = "";
        if (!TextUtils.isEmpty(item.getUpdated_at())) {
            long updateTime = Long.parseLong(item.getUpdated_at()) * 1000;
            String updateStr = DateUtils2.formatDate(updateTime);
            timeDay = updateStr + "更新";
        }
        num_time.setText(item.getArticlenum() + "篇文章 " + timeDay);

        learn_num.setText(AppUtils.formatNum(item.getViewnum()) + "人学习");
        helper.itemView.setOnClickListener(v -> {
            g.b0.b.a.d("tag", "点击的位置 " + helper.getAdapterPosition());
            Navigator.openTopic(mContext, item.getTopic_id());
        });
    }
}
