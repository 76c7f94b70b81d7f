/*
 * Shows image URLs in three equal-width cells. The third cell (position 2) can carry a "+ N"
 * overlay for images that are not shown. The caller sets the total count separately with
 * setImageCount. convert sizes the container and overlay, then picks a loader by file extension,
 * sets a type label and decides whether the overlay is visible.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import app.ui.common.ImageLoader;

import java.util.List;

public class CirclePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	/**
	 * Total number of images the caller has. It is read only at position 2, to build the overlay
	 * text. It stays 0 until setImageCount is called.
	 */
	public int imageCount;

	public CirclePicAdapter(List<String> data) {
		super(R.layout.item_circle_pic, data);
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	@Override
	public void convert(BaseViewHolder helper, String item) {
		ViewGroup.LayoutParams layoutParams = helper.getView(R.id.pic_ll).getLayoutParams();

		// Splits the screen width minus 48dp into three columns. Example: a 1080px screen at
		// density 3 gives (1080 - 144) / 3 = 312px.
		layoutParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48)) / 3;

		helper.getView(R.id.pic_ll).setLayoutParams(layoutParams);

		// The cast requires the count view's parent to be a RelativeLayout. Otherwise it throws
		// ClassCastException.
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) helper.getView(R.id.count).getLayoutParams();

		relativeParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48)) / 3;

		// The overlay gets a fixed 109dp height, independent of the column width.
		relativeParams.height = SizeUtils.dp2px(109);

		helper.getView(R.id.count).setLayoutParams(relativeParams);

		// URLs ending in "gif" show the play icon and are loaded with asBitmap, which renders a
		// still frame. All other URLs get the fixed query suffix and go through ImageLoader.
		if (item.endsWith("gif")) {
			helper.setVisible(R.id.gif_play, true);
			Glide.with(mContext).asBitmap().load(item).into((ImageView) helper.getView(R.id.pic));
		} else {
			helper.setVisible(R.id.gif_play, false);
			ImageLoader.loadImageWithPlaceholder(mContext, item + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p", helper.getView(R.id.pic));
		}

		// This label check needs ".gif", while the loader check above needs only "gif". For a URL
		// that matches no branch, pic_type keeps whatever text the recycled view already had.
		if (item.endsWith(".gif")) {
			helper.setText(R.id.pic_type, "gif");
		} else if (item.endsWith("jpg") || item.endsWith("png") || item.endsWith("jpeg")) {
			helper.setText(R.id.pic_type, "pic");
		}

		TextView count_tv = helper.getView(R.id.count);
		// Only the third cell can show the overlay. Example: with imageCount 7, it reads "+ 4".
		if (2 == helper.getAdapterPosition()) {
			if (imageCount != 3) {
				count_tv.setVisibility(View.VISIBLE);
				count_tv.setText("+ " + (imageCount - 3));
			} else {
				count_tv.setVisibility(View.GONE);
			}
		} else {
			// Every other position hides the overlay explicitly, because a recycled view may still
			// show it from an earlier bind at position 2.
			count_tv.setVisibility(View.GONE);
		}

	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int positions) {
		super.onBindViewHolder(holder, positions);
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return super.onCreateViewHolder(parent, viewType);
	}
}
