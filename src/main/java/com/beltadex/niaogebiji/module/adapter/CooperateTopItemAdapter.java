/*
 * Renders the top tab cards of the cooperation screen, switching background and image by selection
 * state and showing an unread badge. Each bind picks the selected or unselected background and
 * image, sets title and subtitle, then derives the badge from msgNum. The caller changes isSelect
 * on the items and rebinds to move the highlight.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CooperateTopItemAdapter extends BaseQuickAdapter<CooperateTopBean,BaseViewHolder> {

    public CooperateTopItemAdapter(@Nullable List<CooperateTopBean> data) {
        super(R.layout.item_cooperate_top, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CooperateTopBean item) {
        RelativeLayout topPart = helper.getView(R.id.top_part);
        TextView topTitle = helper.getView(R.id.top_title);
        TextView topSubTitle = helper.getView(R.id.top_sub_title);
        ImageView topImage = helper.getView(R.id.top_image);
        TextView tvMessageCount = helper.getView(R.id.red_num);
        FrameLayout redPointContent = helper.getView(R.id.red_point_part);
        // Selection switches both the background and which image resource, selectImg or img, is
        // shown.
        if ( item.isSelect() ){
            topPart.setBackgroundResource(R.drawable.bg_corners_10_yellow);
            topImage.setImageResource(item.getSelectImg());
        }else {
            topPart.setBackgroundResource(R.drawable.bg_corners_10_f6f7f9);
            topImage.setImageResource(item.getImg());
        }
        topTitle.setText(item.getTitle());
        topSubTitle.setText(item.getSubTitle());
        // msgNum must be empty or a parseable long. Examples: "150" shows "99+", "42" shows "42",
        // "0" hides the badge.
        if ( !TextUtils.isEmpty(item.getMsgNum()) ){
            long count = Long.parseLong(item.getMsgNum());
            if ( count > 99 ){
                tvMessageCount.setText("99+");
            }else {
                tvMessageCount.setText(item.getMsgNum());
            }
            if ( count == 0 ){
                redPointContent.setVisibility(View.GONE);
            }else {
                redPointContent.setVisibility(View.VISIBLE);
            }
        }else {
            // With no msgNum the badge is hidden but its text is not reset; hiding it is what
            // keeps stale counts from showing.
            redPointContent.setVisibility(View.GONE);
        }
    }
}
