/*
 * Binds each PicBean into a pager page that shows only the PhotoView, loading the bean's pic
 * through ImageLoader's head-image path. The "look" label is hidden on every bind.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PicBean;

import androidx.annotation.Nullable;

import app.ui.common.ImageLoader;

import java.util.List;

public class PicPreViewItemAdapterByHeadIcon extends BaseQuickAdapter<PicBean, BaseViewHolder> {

    /**
     * The Context argument is not kept. convert loads images with the mContext field inherited
     * from BaseQuickAdapter.
     */
    public PicPreViewItemAdapterByHeadIcon(@Nullable List<PicBean> data, Context mContext) {
        super(R.layout.pict_pager_item_view, data);
    }


    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, PicBean item) {

        PhotoView photoView = helper.getView(R.id.photoView);
        SubsamplingScaleImageView zoomPhotoView = helper.getView(R.id.sub_imageview);
        TextView look = helper.getView(R.id.pic_look);
        ProgressBar pb = helper.getView(R.id.progressBar);
        // Visibility is reset on every bind because a recycled page can arrive with whatever state
        // an earlier item left on it.
        photoView.setVisibility(View.VISIBLE);
        look.setVisibility(View.GONE);

        ImageLoader.loadHeadImage(mContext, item.getPic(), photoView);
    }


}
