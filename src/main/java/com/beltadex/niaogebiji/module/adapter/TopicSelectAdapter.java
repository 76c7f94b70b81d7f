/*
 * Binds topics for a picker list. Each row shows the title with a "#", an icon if there is one, a
 * follower count, and a select toggle labelled 选择 or 已选择 depending on is_select. Tapping the row
 * opens the topic detail screen. Tapping the toggle flips is_select between 0 and 1, redraws the
 * row and posts a TopicSelectEvent carrying the topic's title, id and icon.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.TopicBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.TopicSelectEvent;
import app.ui.common.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopicSelectAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    public TopicSelectAdapter(@Nullable List<TopicBean> data) {
        super(R.layout.item_topic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TopicBean item) {
        TextView title = helper.getView(R.id.top_title);
        title.getPaint().setFakeBoldText(true);

        title.setText("#" + item.getTitle());

        TextView select = helper.getView(R.id.select);
        select.getPaint().setFakeBoldText(true);
        helper.itemView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput((Activity) mContext);
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toTopicDetail(mContext, "" + item.getId());

        });
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(mContext, item.getIcon(), ((ImageView) helper.getView(R.id.one_img_imgs)));
        }

        // Counts under 100000 are shown as given. Larger counts are shown in units of 10000 with
        // one decimal: 123456 / 10000 = 12.3456, rounded half-up to 12.3, gives "12.3 w+人 关注". An
        // empty or null count shows 0, while a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getFollow_num())) {
            long follow_num = Long.parseLong(item.getFollow_num());
            if (follow_num < 100000) {
                helper.setText(R.id.top_focus_num, item.getFollow_num() + "人关注");

            } else {

                BigDecimal num = new BigDecimal((double) follow_num / 10000);
                num = num.setScale(1, BigDecimal.ROUND_HALF_UP);//此处保留1位小数
                helper.setText(R.id.top_focus_num, num.doubleValue() + " w+人 " + "关注");
            }

        } else {
            helper.setText(R.id.top_focus_num, " 0" + "人关注");

        }

        // Any value other than 0 is labelled as selected.
        if (item.getIs_select() == 0) {
            helper.setText(R.id.select, "选择");
        } else {
            helper.setText(R.id.select, "已选择");

        }


        helper.getView(R.id.select).setOnClickListener(v -> {

            int position = helper.getAdapterPosition();
            TopicBean o = getData().get(position);
            // Only 1 goes back to 0; every other value, 0 included, becomes 1.
            if (1 == o.getIs_select()) {
                o.setIs_select(0);
            } else {
                o.setIs_select(1);
            }

            notifyItemChanged(position);
            // The event is posted for both selecting and deselecting, and it does not carry the
            // new is_select value.
            TopicSelectEvent topicSelectEvent = new TopicSelectEvent(o.getTitle());
            topicSelectEvent.setId("" + o.getId());
            topicSelectEvent.setIcon(o.getIcon());
            EventBus.getDefault().post(topicSelectEvent);
        });

    }
}
