/*
 * Binds tool categories to a row of tag labels whose look follows each item's isSelect flag; taps
 * on a label reach the host through the adapter's child click listener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextPaint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ToollndexBean;

import androidx.annotation.Nullable;

import java.util.List;

public class ToolCategoryAdapter extends BaseQuickAdapter<ToollndexBean,BaseViewHolder> {

    public ToolCategoryAdapter(@Nullable List<ToollndexBean> data) {
        super(R.layout.edit_tool_head_tag,data);
    }

    @Override
    public void convert(BaseViewHolder helper, ToollndexBean item) {
        // Registers tag_name for child clicks, so the host's item child click listener receives
        // the tap and its position.
        helper.addOnClickListener(R.id.tag_name);
        helper.setText(R.id.tag_name,item.getTitle());
        TextView tagName = helper.getView(R.id.tag_name);
        TextPaint paint = tagName.getPaint();
        // Both branches set selection, size, bold and color, so a recycled label never keeps the
        // other state. A selected label is 14sp bold in the first text color; otherwise it is 13sp
        // regular in the second.
        if (item.isSelect()){
            tagName.setSelected(true);
            tagName.setTextSize(14);
            paint.setFakeBoldText(true);
            tagName.setTextColor((mContext.getResources().getColor(R.color.text_first_color)));

        }else {
            tagName.setSelected(false);
            tagName.setTextSize(13);
            paint.setFakeBoldText(false);
            tagName.setTextColor((mContext.getResources().getColor(R.color.text_second_color)));

        }
    }
}
