/*
 * Binds the picture grid of a circle post, where each MulMediaFile row is either a picked media
 * thumbnail or an "add" tile, chosen by its item type. The constructor maps each of the two type
 * constants to its own layout, and convert fills the holder by type. Thumbnails register a click
 * on their delete icon with the base adapter, so the owner handles removal through its child-click
 * listener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MulMediaFile;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.xzh.imagepicker.bean.MediaFile;
import com.bumptech.glide.Glide;

import java.util.List;

public class CirclePicItemAdapter extends BaseMultiItemQuickAdapter<MulMediaFile, BaseViewHolder> {


    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_ADD = 2;

    public CirclePicItemAdapter(List<MulMediaFile> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.circle_pic_nomal);
        addItemType(TYPE_ADD, R.layout.circle_pic_add);
    }

    /**
     * Video and image thumbnails share one layout, and the play icon and duration text are
     * switched on for videos only.
     */
    @Override
    public void convert(final BaseViewHolder helper, MulMediaFile item) {
        int type = helper.getItemViewType();
        switch (type) {
            case TYPE_NORMAL:
                helper.addOnClickListener(R.id.pic_nomal_delete);
                MediaFile imageItem = item.getMediaFile();
                //判断是否为视频
                if (imageItem.getPath().endsWith("mp4")) {
                    helper.setVisible(R.id.video_play, true);
                    // asBitmap makes Glide decode a still frame from the video file rather than
                    // play it.
                    Glide.with(mContext).asBitmap().load(imageItem.getPath())
                            .into((ImageView) helper.getView(R.id.pic_nomal));
                    // The duration is turned into text and parsed back as a long before
                    // formatting, so a value that isn't whole digits throws NumberFormatException
                    // here.
                    helper.setText(R.id.video_time, AppUtils.formatDuration(Long.parseLong(imageItem.getDuration() + "")));
                } else {
                    helper.setVisible(R.id.video_play, false);
                    ImageLoader.loadImage(mContext, imageItem.getPath(), ((ImageView) helper.getView(R.id.pic_nomal)));
                }
                break;
            case TYPE_ADD:
                // The add tile is hidden at position 0 or 9 and shown at any other position.
                if (helper.getAdapterPosition() == 9) {
                    helper.setVisible(R.id.pic_add, false);
                } else if (helper.getAdapterPosition() == 0) {
                    helper.setVisible(R.id.pic_add, false);
                } else {
                    helper.setVisible(R.id.pic_add, true);
                }
                break;
            default:
                break;
        }
    }


}
