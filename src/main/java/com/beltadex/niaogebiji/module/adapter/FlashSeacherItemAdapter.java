/*
 * Binds FlashBulltinBean.BuilltinBean entries to rows inflated from the item_flash layout, with
 * BaseQuickAdapter pairing each row with its entry.
 */
package com.beltadex.niaogebiji.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;

import androidx.annotation.Nullable;

import java.util.List;

public class FlashSeacherItemAdapter extends BaseQuickAdapter<FlashBulltinBean.BuilltinBean, BaseViewHolder> {
    /**
     * The list may be null, as annotated; BaseQuickAdapter then starts from an empty list.
     */
    public FlashSeacherItemAdapter(@Nullable List<FlashBulltinBean.BuilltinBean> data) {
        super(R.layout.item_flash, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlashBulltinBean.BuilltinBean item) {
    }

}
