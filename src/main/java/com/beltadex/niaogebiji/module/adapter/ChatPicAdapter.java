/*
 * Shows image URLs as square thumbnails, each a third of the screen width minus 146dp. The third
 * cell gets an overlay reading "+ n", where n is totalCount minus 3. The host passes the URLs to
 * draw to the constructor and the full image count to setTotalCount, which convert reads when it
 * binds position 2.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.ui.common.ImageLoader;

import java.util.List;

public class ChatPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int totalCount;
    public Typeface typeface;

    public ChatPicAdapter(List<String> urls) {
        super(R.layout.item_chat_pic, urls);
    }

    /**
     * Computed once, when the adapter is created; for example, a 1080px-wide screen at density 3
     * gives 1080 - 438 = 642, so each cell is 214px square.
     */
    public float contentWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(146);

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");

        // The picture container and the count overlay are given the same square size so the
        // overlay matches the thumbnail.
        RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) helper.getView(R.id.pic_ll)
                .getLayoutParams();
        picParams.width = (int) (contentWidth / 3);
        picParams.height = (int) (contentWidth / 3);
        helper.getView(R.id.pic_ll).setLayoutParams(picParams);

        RelativeLayout.LayoutParams countParams = (RelativeLayout.LayoutParams) helper.getView(R.id.count)
                .getLayoutParams();
        countParams.width = (int) (contentWidth / 3);
        countParams.height = (int) (contentWidth / 3);
        helper.getView(R.id.count).setLayoutParams(countParams);

        // The same fixed suffix is appended to each URL before the image loads.
        String itemPosy = "?imageMogr2/auto-orient/format/jpg/thumbnail/!40p";
        ImageLoader.loadImage(mContext, item + itemPosy, (ImageView) helper.getView(R.id.pic));

        TextView countText = helper.getView(R.id.count);
        countText.setTypeface(typeface);
        // 多余3个
        if (2 == helper.getAdapterPosition()) {
            if (totalCount != 3) {
                countText.setVisibility(View.VISIBLE);
                countText.setText("+ " + (totalCount - 3));
            } else {
                countText.setVisibility(View.GONE);
            }
        } else {
            countText.setVisibility(View.GONE);
        }

    }
}
