/*
 * Binds each CooperateTopBean's title into an item_channel_sort row and passes row taps to the one
 * OnSortItemClickListener registered through setOnSortItemClickListener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateTopBean;

import androidx.annotation.Nullable;

import com.socks.library.KLog;

import java.util.List;

public class ChannelSortItemAdapter extends BaseQuickAdapter<CooperateTopBean, BaseViewHolder> {


    public interface OnSortItemClickListener {
        void onSortItemClick(CooperateTopBean topBean);
    }

    public OnSortItemClickListener listener;

    public ChannelSortItemAdapter(@Nullable List<CooperateTopBean> data) {
        super(R.layout.item_channel_sort, data);
    }


    @Override
    public void convert(BaseViewHolder helper, CooperateTopBean topBean) {
        TextView textView = helper.getView(R.id.title);
        textView.setText(topBean.getTitle());

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still gets clicks; with none set, a tap only writes the log line.
        helper.itemView.setOnClickListener((v) -> {
            KLog.i("tag","就看见看张三");
            if (listener != null) listener.onSortItemClick(topBean);
        });
    }

    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

}
