/*
 * Binds image URLs into thumbnails three to a row, each a third of the screen width less 44dp.
 * GIFs load as a still bitmap with a play marker, and other images load as a scaled JPEG
 * thumbnail. The third cell carries a "+ N" badge for the pictures beyond three, based on the
 * total count passed through setPicCount.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import app.ui.common.ImageLoader;

import java.util.List;

public class CircleTransferPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Total picture count, which can exceed the adapter's data size; it is read only when the cell
     * at position 2 binds.
     */
    public int picCount;

    public CircleTransferPicAdapter(List<String> data) {
        super(R.layout.item_circle_transfer_pic, data);
    }

    public void setPicCount(int picCount) {
        this.picCount = picCount;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.pic);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // For example, a 1080px screen at density 3 gives (1080 - 132) / 3 = 316px per thumbnail.
        layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0F)) / 3;
        // Every cell but the last gets a 6dp right gap; the last cell's margins are reset because
        // recycled views keep params from earlier positions.
        if (helper.getAdapterPosition() != mData.size() - 1) {
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(6.0F), 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        imageView.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) helper.getView(R.id.count).getLayoutParams();
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(44.0F)) / 3;
        params.height = SizeUtils.dp2px(100.0F);
        helper.getView(R.id.count).setLayoutParams(params);

        // The check is a plain suffix match on the URL; asBitmap shows a GIF's first frame rather
        // than animating it.
        if (item.endsWith("gif")) {
            helper.setVisible(R.id.gif_play, true);
            Glide.with(mContext)
                    .asBitmap().
                    load(item).
                    into((ImageView) helper.getView(R.id.pic));
        } else {
            helper.setVisible(R.id.gif_play, false);
            // The appended query requests a reoriented, scaled-down JPEG instead of the full
            // image.
            ImageLoader.loadImage(mContext, item + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", (ImageView) helper.getView(R.id.pic));
        }
        TextView textView = helper.getView(R.id.count);
        // For example, picCount 7 shows "+ 4" on the third cell. Every other position clears the
        // badge so recycled views don't carry it over.
        if (2 == helper.getAdapterPosition()) {
            if (picCount != 3) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("+ " + (picCount - 3));
            } else {
                textView.setVisibility(View.GONE);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
