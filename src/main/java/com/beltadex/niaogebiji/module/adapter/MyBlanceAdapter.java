/*
 * Binds balance-style entries (icon, name, amount). On tap it routes to a page chosen by the row's
 * position, after a login check and a fast-click guard, and logs an analytics event for each.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.MyBlanceBean;

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;

import java.util.List;

public class MyBlanceAdapter extends BaseQuickAdapter<MyBlanceBean, BaseViewHolder> {

    public MyBlanceAdapter(List<MyBlanceBean> myBlanceBeanList) {
        super(R.layout.my_item_blance, myBlanceBeanList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MyBlanceBean myBlanceBean) {
        baseViewHolder.setImageResource(R.id.pic_blance, myBlanceBean.getResId());
        baseViewHolder.setText(R.id.name_blance, myBlanceBean.getName());
        // Only these two entries get a ¥ prefix, and only when a price is present; otherwise the
        // price view is left untouched.
        if ("我的钱包".equals(myBlanceBean.getName()) || "我的分销".equals(myBlanceBean.getName())) {
            if (!TextUtils.isEmpty(myBlanceBean.getPrice())) {
                baseViewHolder.setText(R.id.price_blance, "¥" + myBlanceBean.getPrice());
            }
        } else {
            // All other entries show the price as given, with no currency sign.
            baseViewHolder.setText(R.id.price_blance, myBlanceBean.getPrice());
        }

        baseViewHolder.itemView.setOnClickListener(view -> {
            // A logged-out user is sent to login before the fast-click guard runs, so that tap is
            // never counted as a rapid click.
            if (!SPUtils.getInstance().getBoolean("is_login", false)) {
                Navigator.toLogin(mContext);
                return;
            }

            if (AppUtils.isFastClick()) {
                return;
            }

            // The position is read when the tap happens. Position 0 opens the "my" page, 1 opens
            // the earnings web page, and 2 opens purchases. Any later position only passes the
            // checks above and does nothing.
            if (baseViewHolder.getAdapterPosition() == 0) {
                Navigator.openPage(mContext, "my");
                Analytics.onEvent("i_mycoins_2_4_6");
            } else if (1 == baseViewHolder.getAdapterPosition()) {
                Analytics.onEvent("i_myshare_2_4_6");
                Navigator.toWebView(mContext, AppUtils.getWebUrl("myfission"), "我的收益");
            } else if (2 == baseViewHolder.getAdapterPosition()) {
                Navigator.toMyPurchases(mContext);
                Analytics.onEvent("i_buy_2_4_6");
            }

        });

    }
}
