/*
 * Shows the picked images for a cooperation post as thumbnails with a delete button. The
 * constructor registers one view type, itemTypeNormal, with its layout, and convert switches on
 * the holder's view type. Only that type is bound; a holder of any other type gets no binding.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MulMediaFile;

import com.xzh.imagepicker.bean.MediaFile;
import app.ui.common.ImageLoader;

import java.util.List;

public class CooperateSendPicAdapter extends BaseMultiItemQuickAdapter<MulMediaFile, BaseViewHolder> {

    /**
     * View type key that maps to the cooperate_send_pic_nomal layout in the constructor.
     */
    public static final int itemTypeNormal = 1;


    public CooperateSendPicAdapter(List<MulMediaFile> data) {
        super(data);
        addItemType(itemTypeNormal, R.layout.cooperate_send_pic_nomal);
    }

    @Override
    public void convert(BaseViewHolder helper, MulMediaFile item) {
        switch (helper.getItemViewType()) {
            case itemTypeNormal:
                // Registering the delete view routes its taps to the adapter's item-child click
                // listener, where the caller can find the position to remove.
                helper.addOnClickListener(R.id.pic_nomal_delete);
                MediaFile file = item.getMediaFile();
                ImageView ivIcon = helper.getView(R.id.pic_nomal);
                // The image is loaded from the local path of the wrapped MediaFile, so
                // getMediaFile must not be null.
                ImageLoader.loadImage(mContext, file.getPath(), ivIcon);
                break;
        }
    }
}
