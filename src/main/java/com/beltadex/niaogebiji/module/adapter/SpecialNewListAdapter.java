/*
 * Binds each topic to a special_list_new_item row. Each row shows the title in the title typeface,
 * an optional image loaded with a placeholder, an article count followed by the last-update time,
 * and a learner count. Tapping a row logs its position and opens special detail for the topic_id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.SpecialTopicAllBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.font.core.FontUtils;

import java.util.List;

public class SpecialNewListAdapter extends BaseQuickAdapter<SpecialTopicAllBean.TopicBean, BaseViewHolder> {
    public SpecialNewListAdapter(@Nullable List<SpecialTopicAllBean.TopicBean> data) {
        super(R.layout.special_list_new_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialTopicAllBean.TopicBean item) {
        TextView learn_num = helper.getView(R.id.learn_num);
        TextView num_time = helper.getView(R.id.num_time);
        TextView content = helper.getView(R.id.content);
        content.setTypeface(FontUtils.getTitleTypeface(mContext));
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImageWithPlaceholder(mContext, item.getPic(), helper.getView(R.id.img_1));
        }
        content.setText(item.getTitle());

        // updated_at holds seconds as text, so it is multiplied by 1000 to give milliseconds
        // before formatting; for example "1600000000" becomes 1600000000000. The text must be
        // numeric because Long.parseLong throws otherwise. When it is empty, timeDay stays empty
        // and the line ends after the article count.
        String timeDay = "";
        if (!TextUtils.isEmpty(item.getUpdated_at())) {
            long updateTime = Long.parseLong(item.getUpdated_at()) * 1000;
            String updateStr = DateUtils2.formatRelativeTimeOrChineseDate(updateTime);
            timeDay = updateStr + "更新";
        }
        // The text reads as the article count with "篇文章 ", then the formatted time followed by
        // "更新" when one exists.
        num_time.setText(item.getArticlenum() + "篇文章 " + timeDay);

        learn_num.setText(AppUtils.formatCount(item.getViewnum()) + "人学习");
        helper.itemView.setOnClickListener(v -> {
            com.socks.library.KLog.i("tag", "点击的位置 " + helper.getAdapterPosition());
            Navigator.toSpecialDetail(mContext, item.getTopic_id());
        });
    }
}
