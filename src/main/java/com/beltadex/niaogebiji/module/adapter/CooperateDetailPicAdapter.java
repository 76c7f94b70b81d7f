/*
 * Binds image URLs into item_flash_circle_pic cells, loading a thumbnail of each and showing a
 * count badge only on the cell at adapter position 2. The badge number comes from picCount, which
 * the caller sets through setPicCount.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import app.ui.common.ImageLoader;

import java.util.List;

public class CooperateDetailPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int picCount;

    public CooperateDetailPicAdapter(List<String> data) {
        super(R.layout.item_flash_circle_pic, data);
    }

    /**
     * Set this before cells bind, because convert reads picCount when it binds position 2; this
     * setter does not refresh cells that are already bound.
     */
    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.pic);
        // Appends image-processing query parameters to the URL so a reduced thumbnail loads
        // instead of the full picture.
        ImageLoader.loadImage(mContext, item+"?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", imageView);
        TextView tvCount = helper.getView(R.id.count);
        // Only the third cell shows the badge: picCount 5 gives "+ 2", and picCount 3 hides it.
        if(2 == helper.getAdapterPosition()) {
            if(picCount != 3) { //超过3张
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("+ "+(picCount - 3));
            } else {
                tvCount.setVisibility(View.GONE);
            }
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }
}
