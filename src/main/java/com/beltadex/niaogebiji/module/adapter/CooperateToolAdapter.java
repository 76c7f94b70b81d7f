/*
 * Binds a list of ToolBean entries to cooperation tool tiles, each showing an optional icon and a
 * title.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ToolBean;

import app.ui.common.ImageLoader;

import java.util.List;

public class CooperateToolAdapter extends BaseQuickAdapter<ToolBean,BaseViewHolder> {



    public CooperateToolAdapter( List<ToolBean> data) {
        super(R.layout.item_tool_cooperate, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToolBean item) {
        // With an empty icon the image view is left untouched, so a recycled tile can still show
        // the previous tool's icon.
        if ( !TextUtils.isEmpty(item.getIcon()) ){
            ImageView ivIcon = helper.getView(R.id.head_icon);
            ImageLoader.loadImage(mContext,item.getIcon(),ivIcon);
        }
        // The title is set on every bind, even when it is null.
        helper.setText(R.id.toolTitle,item.getTitle());
    }
}
