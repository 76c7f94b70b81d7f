/*
 * Binds a product into activity_feather_item, showing its image, title and point price, and opens
 * its detail screen on tap. Compared with FeatherItemAdapterMy it has no empty-image check, no
 * repeat-tap filter and no analytics event.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;

import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

public class FeatherItemAdapterNew extends BaseQuickAdapter<FeatherProductBean.Productean.ProductItemBean, BaseViewHolder> {


    public FeatherItemAdapterNew(@Nullable List<FeatherProductBean.Productean.ProductItemBean> data) {
        super(R.layout.activity_feather_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final FeatherProductBean.Productean.ProductItemBean item) {
        // The image address is passed on even when empty, with no check before the call.
        ImageLoader.loadImage(mContext, item.getImg_list(), (ImageView) holder.getView(R.id.one_img_imgs));
        // Only the name view gets the bundled font; the money text keeps the layout's own
        // typeface.
        Typeface my = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        TextView name = holder.getView(R.id.name);
        name.setTypeface(my);
        holder.setText(R.id.name, item.getTitle()).setText(R.id.money, item.getPoint());
        holder.itemView.setOnClickListener(v -> {
            // The lambda captures the item bound in this call, and each rebind replaces the
            // listener, so a recycled row opens its current product.
            Navigator.toProductDetail(mContext, item.getId());
        });
    }
}
