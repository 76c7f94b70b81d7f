/*
 * Binds author rows: it loads the avatar, sets the name, formats the influence count, and toggles
 * between the follow and already-followed buttons. The parent handles clicks on either button
 * through the item-child click listeners registered here.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;

import androidx.annotation.Nullable;

import app.ui.common.ImageLoader;

import java.math.BigDecimal;
import java.util.List;

public class FirstAuthorAdapter extends BaseQuickAdapter<IndexFocusBean.Auther_list, BaseViewHolder> {


    public FirstAuthorAdapter(@Nullable List<IndexFocusBean.Auther_list> data) {
        super(R.layout.frist_focus_author_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, IndexFocusBean.Auther_list item) {
        // Both buttons get child click listeners because only one of them is visible at a time.
        helper.addOnClickListener(R.id.focus).addOnClickListener(R.id.focus_aleady);
        ImageLoader.loadImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.head_icon));
        helper.setText(R.id.name, item.getName());
        // If the count is empty, the tag keeps its previous text. A non-numeric count makes
        // parseLong throw.
        if (!TextUtils.isEmpty(item.getHit_count())) {
            String hint_count = item.getHit_count();
            long hint = Long.parseLong(hint_count);
            if (hint < 10000) {
                helper.setText(R.id.tag, "影响力 " + item.getHit_count());
            } else {

                // Counts of ten thousand or more are divided by 10000 and rounded half-up to one
                // decimal, so "25000" becomes "影响力 2.5 w" and "12345" becomes "影响力 1.2 w".
                BigDecimal bigDecimal = new BigDecimal(hint / 10000.0);
                helper.setText(R.id.tag, "影响力 " + bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + " w");
            }
        }
        // Only 0 counts as not followed, and any other value shows the already-followed button.
        if (item.getIs_follow() == 0) {
            helper.setVisible(R.id.focus, true);
            helper.setVisible(R.id.focus_aleady, false);

        } else {
            helper.setVisible(R.id.focus, false);
            helper.setVisible(R.id.focus_aleady, true);

        }

    }
}
