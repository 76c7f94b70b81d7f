/*
 * Shows quick-reply actions in a popup, each as a picture above a name.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.PopupReplyBean;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * 快速回复弹窗
 */
public class RadioReplyAdapter extends BaseQuickAdapter<PopupReplyBean, BaseViewHolder> {

    public RadioReplyAdapter(@Nullable List<PopupReplyBean> data) {
        super(R.layout.item_top_img_bottom_text, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PopupReplyBean item) {

        TextView textView = helper.getView(R.id.name);
        textView.setText(item.getName());
        // getPic holds a drawable resource id, which is applied as the background of the pic view
        // rather than loaded as an image.
        helper.setBackgroundRes(R.id.pic, item.getPic());

        // Only this exact label is drawn at 10 instead of 11. With one argument, setTextSize uses
        // sp units.
        if ("撤回并禁言".equals(item.getName())) {
            textView.setTextSize(10);
        } else {
            textView.setTextSize(11);
        }

    }
}
