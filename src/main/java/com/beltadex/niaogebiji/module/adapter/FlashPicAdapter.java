/*
 * Displays a list of image strings as rows built from the item_flash_pic layout. BaseQuickAdapter
 * inflates each row and calls convert for it, which loads that row's string into its pic view,
 * with a placeholder shown until the image is ready.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import app.ui.common.ImageLoader;

import java.util.List;

public class FlashPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FlashPicAdapter(List<String> data) {
        super(R.layout.item_flash_pic, data);
    }
    @Override
    public void convert(BaseViewHolder helper, String item) {
        // mContext is provided by BaseQuickAdapter. The cast assumes the pic id in item_flash_pic
        // belongs to an ImageView; any other view type would throw ClassCastException here.
        ImageLoader.loadImageWithPlaceholder(mContext, item, (ImageView) helper.getView(R.id.pic));
    }

    public void setPicCount(int pic_count) {
        this.picCount = pic_count;
    }
    public int picCount;
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
