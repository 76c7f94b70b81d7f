/*
 * Renders tag chips for a popup, choosing each chip's background from that tag's own select flag.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CompanyGoodTagBean;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 弹窗标签适配器
 */
public class PopSortItemAdapter extends BaseQuickAdapter<CompanyGoodTagBean.Tag_list, BaseViewHolder> {

    public PopSortItemAdapter(@Nullable List<CompanyGoodTagBean.Tag_list> tag_lists) {
        super(R.layout.item_pop_sort, tag_lists);
    }

    /**
     * The adapter keeps no selection state of its own. Callers change isSelect on the Tag_list
     * items and then refresh the adapter, which switches the chip between the yellow and the
     * stroked background.
     */
    @Override
    public void convert(BaseViewHolder helper, CompanyGoodTagBean.Tag_list item) {

        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(item.getTitle());
        if (item.isSelect()) {
            tv_text.setBackgroundResource(R.drawable.bg_corners_10_yellow);
        } else {
            tv_text.setBackgroundResource(R.drawable.bg_corners_10_stroke);
        }
    }
}
