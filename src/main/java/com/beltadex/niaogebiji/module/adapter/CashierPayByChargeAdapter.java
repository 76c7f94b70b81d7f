/*
 * Shows payment options for a cashier screen, one row per PayBean with its name and icon. A
 * "balance" option without enough money hides its selection mark and shows a not-enough label and
 * a recharge link instead. Tapping an eligible row clears every item's select flag, marks the
 * tapped item, redraws the whole list and then reports the item to the registered listener. The
 * selection state is kept on the PayBean objects in the adapter's data, so the next bind redraws
 * the marks from those flags.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PayBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;

import java.util.List;

public class CashierPayByChargeAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {

    /**
     * Optional; when it is null, taps still move the selection but nothing is notified.
     */
    public PayClickListener payClickListener;

    public void setOnPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    public CashierPayByChargeAdapter(@Nullable List<PayBean> data) {
        super(R.layout.item_cashier, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayBean item) {
        TextView text_pay = helper.getView(R.id.text_pay);
        text_pay.setText(item.getName());
        helper.setImageResource(R.id.pay_img, item.getImg());
        // Only the balance row depends on isEnoughMoney; every other type always shows the divider
        // and the selection mark.
        if ("balance".equals(item.getType())) {
            if (item.isEnoughMoney()) {
                helper.setVisible(R.id.text_pay_no_enough, false);
                helper.setVisible(R.id.pay_text_charge, false);
                helper.setVisible(R.id.pay_img_select, true);
            } else {
                helper.setVisible(R.id.text_pay_no_enough, true);
                helper.setVisible(R.id.pay_text_charge, true);
                helper.setVisible(R.id.pay_img_select, false);
            }
            helper.setVisible(R.id.divider_line, false);
        } else {
            helper.setVisible(R.id.divider_line, true);
            helper.setVisible(R.id.pay_img_select, true);
            helper.setVisible(R.id.text_pay_no_enough, false);
            helper.setVisible(R.id.pay_text_charge, false);
        }
        // The mark image is chosen from isSelect on every bind, so rebinding after
        // notifyDataSetChanged shows the new choice.
        if (!item.isSelect()) {
            helper.setBackgroundRes(R.id.pay_img_select, R.mipmap.icon_answer_default);
        } else {
            helper.setBackgroundRes(R.id.pay_img_select, R.mipmap.icon_answer_select);
        }
        helper.itemView.setOnClickListener(view -> {
            // An insufficient balance row ignores row taps, so a tap can never select it.
            if ("balance".equals(item.getType())) {
                if (!item.isEnoughMoney()) {
                    return;
                }
            }
            // Clearing all items first means a tap leaves only the tapped item selected; e.g.
            // tapping row 2 after row 0 leaves only row 2 true.
            for (int index = 0; index < mData.size(); index++) {
                mData.get(index).setSelect(false);
            }
            item.setSelect(true);
            notifyDataSetChanged();
            if (payClickListener != null) {
                payClickListener.onPayClick(item);
            }
        });
        helper.getView(R.id.pay_text_charge).setOnClickListener(view -> {
            // Taps that AppUtils.isFastClick reports are dropped before navigating.
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.openPage(mContext, "recharge");
        });
    }

    public interface PayClickListener {
        void onPayClick(PayBean item);
    }
}
