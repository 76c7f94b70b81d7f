/*
 * Binds one exchangeable product per row into my_feather_item, showing its image, title and point
 * price in a bold font bundled with the app. Tapping a row drops rapid repeat taps, logs an event
 * built from the row's position, and then opens the detail screen for the item's id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;

import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import java.util.List;

public class FeatherItemAdapterMy extends BaseQuickAdapter<FeatherProductBean.Productean.ProductItemBean, BaseViewHolder> {


    public FeatherItemAdapterMy(@Nullable List<FeatherProductBean.Productean.ProductItemBean> data) {
        super(R.layout.my_feather_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final FeatherProductBean.Productean.ProductItemBean item) {
        // The load is skipped when the image address is empty, so a recycled row keeps whatever
        // image its view already held.
        if (!TextUtils.isEmpty(item.getImg_list())) {
            ImageLoader.loadImage(mContext, item.getImg_list(), (ImageView) holder.getView(R.id.one_img_imgs));
        }
        // The font is read from assets on every bind and applied to name, tag and money; tag only
        // gets the typeface here, and its text is not set in this method.
        Typeface my = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        TextView name = holder.getView(R.id.name);
        name.setTypeface(my);
        TextView tag = holder.getView(R.id.tag);
        tag.setTypeface(my);
        TextView money = holder.getView(R.id.money);
        money.setTypeface(my);
        holder.setText(R.id.name, item.getTitle()).setText(R.id.money, item.getPoint());
        holder.itemView.setOnClickListener(v -> {
            // When AppUtils.isFastClick() reports true, the tap is ignored before anything is
            // logged or opened.
            if (AppUtils.isFastClick()) {
                return;
            }
            // The adapter position is zero-based, so one is added: the first row sends
            // "i_exchange_1_2_2_0". It is read when the click happens, so it is the row's position
            // at that moment, not at bind time.
            Analytics.onEvent("i_exchange_" + (holder.getAdapterPosition() + 1) + "_2_2_0");
            Navigator.toProductDetail(mContext, item.getId());
        });
    }
}
