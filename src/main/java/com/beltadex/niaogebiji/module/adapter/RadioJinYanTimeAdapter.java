/*
 * Single-choice list of mute durations. Tapping a row clears every item's flag, marks the tapped
 * item, redraws the whole list and then reports the choice to an optional listener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RadioJinYanTimeBean;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 禁言时长
 */
public class RadioJinYanTimeAdapter extends BaseQuickAdapter<RadioJinYanTimeBean, BaseViewHolder> {

    public RadioJinYanTimeAdapter(@Nullable List<RadioJinYanTimeBean> data) {
        super(R.layout.item_radio_jinyan_time, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RadioJinYanTimeBean item) {
        TextView textView = helper.getView(R.id.price_text);
        textView.setText(item.getTime());
        if (!item.isSelect()) {
            helper.setBackgroundRes(R.id.ll_price, R.drawable.bg_corners_8_gray);
        } else {
            helper.setBackgroundRes(R.id.ll_price, R.drawable.bg_corners_8_yellow);
        }
        // Clearing all flags before setting the tapped one keeps at most one item selected.
        // notifyDataSetChanged is used because the previously selected row can sit anywhere in the
        // list.
        helper.getView(R.id.ll_price).setOnClickListener(v -> {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            item.setSelect(true);
            notifyDataSetChanged();
            // The listener is optional and runs after the redraw, so it already sees the new
            // selection set on the beans.
            if (listener != null) {
                listener.onTimeSelected(item);
            }
        });
    }

    public OnTimeSelectListener listener;

    public interface OnTimeSelectListener {
        void onTimeSelected(RadioJinYanTimeBean bean);
    }

    public void setListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
