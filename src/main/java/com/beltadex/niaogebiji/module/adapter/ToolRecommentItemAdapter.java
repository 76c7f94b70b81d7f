/*
 * Shows tools as an icon and a title. Tapping one opens the tool's URL in the in-app web view.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.module.bean.ToolBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.ui.common.ImageLoader;

/** 工具列表（我收藏的工具）：图标和名称，点开工具网页 */
public class ToolRecommentItemAdapter extends BaseQuickAdapter<ToolBean, BaseViewHolder> {

    public ToolRecommentItemAdapter(List<ToolBean> data) {
        super(R.layout.tool_pic_more_index, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final ToolBean item) {
        ImageLoader.loadImage(mContext, item.getIcon(), helper.getView(R.id.baidu_icon));
        helper.setText(R.id.tool_txt, item.getTitle());
        // The click handler is set on each bind, so it captures the current item. Tools with a
        // null or empty URL ignore taps.
        helper.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getUrl())) {
                Navigator.toWebView(mContext, item.getUrl());
            }
        });
    }
}
