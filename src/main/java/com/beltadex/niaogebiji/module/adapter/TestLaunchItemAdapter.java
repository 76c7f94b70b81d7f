/*
 * Binds the answer options of a quiz, numbering them from 1. Each row's state reflects the
 * option's selected and answered flags.
 */
package com.beltadex.niaogebiji.module.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.TestBean;

import java.util.List;

/**
 * 文章末尾小测试的选项：选中的高亮，答过后不能再选
 */
public class TestLaunchItemAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public TestLaunchItemAdapter(List<TestBean> data) {
        super(R.layout.test_launch_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TestBean item) {
        // Numbering comes from the adapter position, so position 0 shows "1. ".
        helper.setText(R.id.answer, (helper.getAdapterPosition() + 1) + ". " + item.getAnswer());
        helper.itemView.setSelected(item.isSelect());
        // Once isClick is set, the row is disabled and no longer takes taps.
        helper.itemView.setEnabled(!item.isClick());
    }
}
