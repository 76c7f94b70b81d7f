/*
 * Shows charge amounts as price tiles with a single selection: the selected bean gets the yellow
 * background and every other bean the neutral one. Tapping a tile clears the select flag on every
 * item and sets it on the tapped one. It then logs an analytics event for known prices, redraws
 * all rows and passes the bean to the registered ChargeSelectListener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.WalletChargeBean;

import androidx.annotation.Nullable;

import app.stats.ids.Analytics;

import java.util.List;

public class WalletChargeAdapter extends BaseQuickAdapter<WalletChargeBean, BaseViewHolder> {

    public WalletChargeAdapter(@Nullable List<WalletChargeBean> data) {
        super(R.layout.item_wallet_charge, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final WalletChargeBean item) {
        TextView priceImage = helper.getView(R.id.price_text);
        // The DIN-Bold font is loaded from the app assets on every bind.
        Typeface dinBlackFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
        priceImage.setTypeface(dinBlackFont);
        priceImage.setText(item.getPrice());
        if (!item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_price, R.drawable.bg_corners_10_f5f7fa);
        } else {
            helper.setBackgroundRes(R.id.ll_price, R.drawable.bg_corners_10_yellow);
        }

        helper.getView(R.id.ll_price).setOnClickListener(v -> {
            // Clearing every flag first keeps at most one item selected. The full
            // notifyDataSetChanged is then needed because any row may have lost its highlight.
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelect(false);
            }
            item.setSelect(true);

            // Only the prices 6, 50, 128, 198, 328 and 648 have events; any other price is
            // selected without logging.
            if ("6".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_6_2_4_6");
            } else if ("50".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_50_2_4_6");
            } else if ("128".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_128_2_4_6");
            } else if ("198".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_198_2_4_6");
            } else if ("328".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_328_2_4_6");
            } else if ("648".equals(item.getPrice())) {
                Analytics.onEvent("mycoins_648_2_4_6");
            }
            notifyDataSetChanged();
            // The listener is optional; without one, a tap only moves the highlight.
            if (selectListener != null) {
                selectListener.onSelected(item);
            }
        });
    }

    /**
     * The field is public, so it can be assigned directly as well as through setOnSelectListener.
     */
    public ChargeSelectListener selectListener;

    public void setOnSelectListener(ChargeSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface ChargeSelectListener {
        public void onSelected(WalletChargeBean bean);

    }
}
