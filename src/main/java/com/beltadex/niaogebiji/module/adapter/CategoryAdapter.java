/*
 * Binds each category bean to an item_category row by writing its getCat value into the tag_name
 * text. No click handling or selection state is set here.
 */
package com.beltadex.niaogebiji.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CateAllBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<CateAllBean.CateBean, BaseViewHolder> {
    public CategoryAdapter(@Nullable List<CateAllBean.CateBean> dataCat) {
        super(R.layout.item_category, dataCat);
    }

    @Override
    public void convert(BaseViewHolder helper, CateAllBean.CateBean item) {
            helper.setText(R.id.tag_name,item.getCat());

    }
}
