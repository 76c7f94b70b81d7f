/*
 * Shows a list of image URLs as square thumbnails whose side depends on the screen width and a
 * column count. The adapter library calls convert for each item it binds. It sizes the cell's
 * container first, then loads the thumbnail through ImageLoader.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import app.ui.common.ImageLoader;

import java.util.List;

public class CircleFlashPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	/**
	 * Number of columns the usable width is split across. It is read on every bind, so a change
	 * made with setColumnCount only affects cells bound after the call. A value of zero makes the
	 * division in convert throw ArithmeticException.
	 */
	public int columnCount;

	public CircleFlashPicAdapter(List<String> data, int columnCount) {
		super(R.layout.item_circle_pic, data);
		this.columnCount = columnCount;
	}

	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	@Override
	public void convert(BaseViewHolder helper, String item) {
		ViewGroup.LayoutParams layoutParams = helper.getView(R.id.pic_ll).getLayoutParams();

		// Subtracts 109dp from the screen width, then divides by the column count. Example: with a
		// 1080px screen, 3 columns and density 3, (1080 - 327) / 3 = 251px.
		layoutParams.width = ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(109)) / columnCount);
		// Copies the width into the height so each cell is square.
		layoutParams.height = layoutParams.width;
		helper.getView(R.id.pic_ll).setLayoutParams(layoutParams);

		// The same fixed processing query string is appended to every item URL before loading.
		ImageLoader.loadImageWithPlaceholder(mContext, item + "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p",
				helper.getView(R.id.pic));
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
