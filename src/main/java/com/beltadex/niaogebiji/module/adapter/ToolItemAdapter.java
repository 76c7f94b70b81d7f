/*
 * Binds tools to grid cells, each with an icon and a bold title.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ToollndexBean;

import app.ui.common.ImageLoader;

import java.util.List;

public class ToolItemAdapter extends BaseQuickAdapter<ToollndexBean, BaseViewHolder> {

    public ToolItemAdapter( List<ToollndexBean> list) {
        super(R.layout.tool_pic_more_index, list);

    }

    @Override
    public void convert(BaseViewHolder helper, ToollndexBean item) {
        // A network icon is loaded only when its URL is non-empty.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(mContext,item.getIcon(), (ImageView) helper.getView(R.id.baidu_icon));
        }

        // Any non-zero resid replaces the icon with the fixed "more" icon; the value of resid
        // itself is not used as the resource.
        if (item.getResid()!=0){
            ((ImageView) helper.getView(R.id.baidu_icon)).setImageResource(R.mipmap.icon_tool_more);

        }


        ((TextView) helper.getView(R.id.tool_txt)).getPaint().setFakeBoldText(true);

        helper.setText(R.id.tool_txt,item.getTitle());
    }
}
