/*
 * Renders one purchase record per row, mapping its status code and order-type code to display
 * labels. It also shows the time, payment method, amount in the price font and title. Tapping the
 * row opens the record's detail page, with repeated quick taps ignored.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BuyRecordAllBean;

import com.socks.library.KLog;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

public class BuyRecordItemAdapter extends BaseQuickAdapter<BuyRecordAllBean.BuyRecordBean, BaseViewHolder> {
    public BuyRecordItemAdapter(List<BuyRecordAllBean.BuyRecordBean> data) {
        super(R.layout.item_buy_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyRecordAllBean.BuyRecordBean item) {
        String status = item.getStatus();
        // Status "1" shows a success label in dark text and "3" a failure label in red. Any other
        // status sets neither the text nor the color.
        if ("1".equals(status)) {
            helper.setTextColor(R.id.buy_status_text, Color.parseColor("#242629"));
            helper.setText(R.id.buy_status_text, "支付成功");
        } else if ("3".equals(status)) {
            helper.setTextColor(R.id.buy_status_text, Color.parseColor("#FF5040"));
            helper.setText(R.id.buy_status_text, "支付失败");
        }
        String orderType = item.getOrder_type();
        KLog.i("tag", "订单类型 " + orderType);
        // Order type "1" is labelled as a course, "2" as a recharge and "4" as resource matching.
        // Other codes leave the type text untouched.
        if ("1".equals(orderType)) {
            helper.setText(R.id.buy_type, "课程");
        } else if ("2".equals(orderType)) {
            helper.setText(R.id.buy_type, "充值");
        } else if ("4".equals(orderType)) {
            helper.setText(R.id.buy_type, "资源对接-找合作");
        }
        helper.setText(R.id.buy_time, item.getShow_time());
        helper.setText(R.id.buy_way, item.getPay_type());
        TextView monyText = helper.getView( R.id.num_money);
        // The price font is applied to the amount view before its text is set.
        AppUtils.setPriceFont(monyText,mContext);
        monyText.setText(item.getMoney());
        helper.setText(R.id.buy_text, item.getTitle());
        // The bound bean itself is handed to the detail screen.
        helper.itemView.setOnClickListener(v -> {
            // A tap that isFastClick flags as too soon after the previous one is dropped, so the
            // detail page opens once.
            if(AppUtils.isFastClick()){
                return;
            }
            Navigator.toBuyRecordDetail(mContext, item);
        });
    }
}
