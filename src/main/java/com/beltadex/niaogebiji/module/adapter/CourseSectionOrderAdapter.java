/*
 * Binds order options, each with a picture, a name and a selected or unselected mark. The mark
 * comes only from the bean's isSelect flag, so changing the selection means updating the bean and
 * rebinding the row.
 */
package com.beltadex.niaogebiji.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CourseSectionOrderBean;
import com.beltadex.niaogebiji.module.bean.WalletChargeBean;

import androidx.annotation.Nullable;

import java.util.List;

public class CourseSectionOrderAdapter extends BaseQuickAdapter<CourseSectionOrderBean, BaseViewHolder> {
    /**
     * Stored through setListener; its callback takes a WalletChargeBean.
     */
    public OnItemSelectListener listener;

    public CourseSectionOrderAdapter(@Nullable List<CourseSectionOrderBean> data) {
        super(R.layout.order_launch_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseSectionOrderBean item) {
        // getPic is used directly as a drawable resource id, not as a URL.
        helper.setImageResource(R.id.pic, item.getPic());
        helper.setText(R.id.option, item.getName());
        if (!item.isSelect()) {
            helper.setImageResource(R.id.img, R.mipmap.icon_answer_default);
        } else {
            helper.setImageResource(R.id.img, R.mipmap.icon_answer_select);
        }
    }

    public interface OnItemSelectListener {
        void onSelected(WalletChargeBean result);
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
