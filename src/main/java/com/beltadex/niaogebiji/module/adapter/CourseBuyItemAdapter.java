/*
 * Binds purchasable products to cards with an image, a title and a points price drawn in a bundled
 * bold font.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;

import androidx.annotation.Nullable;

import app.chat.contract.ProductBean;
import app.ui.common.ImageLoader;

import java.util.List;

public class CourseBuyItemAdapter extends BaseQuickAdapter<ProductBean,BaseViewHolder> {

    /**
     * Holds the font last loaded by convert; it is reassigned on every bind.
     */
    public Typeface typeface;

    public CourseBuyItemAdapter(@Nullable List<ProductBean> data) {
        super(R.layout.course_buy_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProductBean item) {
        // The font is created from the assets file on each bind and applied only to the price
        // view.
        typeface = Typeface.createFromAsset(mContext.getAssets(),"fonts/DIN-Bold.otf");
        ImageView courseImage = helper.getView(R.id.course_image);
        // The image list value is passed to the loader directly as the source.
        ImageLoader.loadImage(mContext, item.getImg_list(),courseImage);
        helper.setText(R.id.title,item.getTitle());
        TextView pointTv = helper.getView(R.id.price);
        pointTv.setTypeface(typeface);
        // getPoint is shown verbatim, with no unit or formatting added.
        pointTv.setText(item.getPoint());
    }
}
