/*
 * Fills each row of a list of companies with the company's picture, title and price, and opens
 * that company's detail page when the row is tapped. BaseQuickAdapter inflates
 * layout_item_good_detail for every row and calls convert with the row holder and its item.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;

import java.util.List;

/**
 * Description: 精品合作适配器
 */
public class CooperateGoodItemAdapter extends BaseQuickAdapter<CompanyGoodAllBean.CompanyEsBean, BaseViewHolder> {


    public CooperateGoodItemAdapter(@Nullable List<CompanyGoodAllBean.CompanyEsBean> data) {
        super(R.layout.layout_item_good_detail, data);
    }

    @Override
    public void convert(BaseViewHolder holder, CompanyGoodAllBean.CompanyEsBean item) {
        ImageView image = holder.getView(R.id.image);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // The image loads through mContext, which the base adapter supplies.
        ImageLoader.loadImage(mContext, item.getPic(), image);
        tvTitle.setText(item.getTitle());
        tvPrice.setText(item.getPrice());
        // The listener is set again on every bind, so a reused row opens the item it now shows,
        // not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            // When AppUtils.isFastClick reports a fast click, the tap is dropped and no page
            // opens.
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toCompanyDetail(mContext, item.getId());
        });

    }

}
