/*
 * Binds each channel in a cooperation list into a row: logo, title, summary, point score, review
 * count with a label, and a flow of tag chips. A tap on the row, after a fast-click check, logs an
 * analytics event and opens that channel's detail page by id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;

import com.zhy.view.flowlayout.TagAdapter;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;

import java.util.List;

public class ChannelHomeItemAdapter extends BaseQuickAdapter<CooperateChannelBean.ListBean, BaseViewHolder> {

    public ChannelHomeItemAdapter(@Nullable List<CooperateChannelBean.ListBean> data) {
        super(R.layout.item_channel_home, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CooperateChannelBean.ListBean item) {
        bindItem(helper, item);
    }

    private void bindItem(BaseViewHolder helper, final CooperateChannelBean.ListBean item) {

        ImageView img = helper.getView(R.id.img_1);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        TextView content = helper.getView(R.id.content);
        TextView des = helper.getView(R.id.des);
        TextView tv_point = helper.getView(R.id.tv_point);
        TextView tv_point_count = helper.getView(R.id.tv_point_count);
        ImageLoader.loadImage(mContext, item.getLogo(), img);
        content.setText(item.getTitle());
        des.setText(item.getSummary());
        tv_point.setText(item.getCom_point());
        // The review count is joined to the fixed label text, so a null count shows as the text
        // "null".
        tv_point_count.setText(item.getCom_num() + "条cp点评");

        // The tag views are cleared and a new TagAdapter is set on every bind, so a recycled row
        // shows only this item's tags.
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setAdapter(new TagAdapter<String>(item.getTag_list()) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // Each tag is inflated from tag_company_good_layout without being attached to a
                // parent, and the flow layout adds the returned view itself.
                LinearLayout tv = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, tagFlowLayout, false);
                TextView textView = (TextView) tv.findViewById(R.id.tag_name);
                textView.setText(name);
                return tv;
            }

        });


        helper.itemView.setOnClickListener(v -> {
            // Repeated fast taps return before the analytics event, so only taps that open the
            // detail page are counted.
            if (AppUtils.isFastClick()) return;
            Analytics.onEvent("channel_list_content_2_8_0");
            Navigator.toChannelDetail(mContext, item.getId());
        });

    }


}
