/*
 * Fills each reading-history row with title, author, cover image and a formatted time taken from
 * created_at. The img_tag view is registered as a child-click target, so taps on it go to the
 * adapter's item-child click listener instead of being handled here.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.ui.common.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ReadHistory;

import java.util.List;

public class ReadHistoryItemAdapter extends BaseQuickAdapter<ReadHistory, BaseViewHolder> {

    public ReadHistoryItemAdapter(List<ReadHistory> data) {
        super(R.layout.item_read_history_right_img, data);
    }


    @Override
    public void convert(BaseViewHolder helper, ReadHistory item) {
        helper.addOnClickListener(R.id.img_tag);
        helper.setText(R.id.one_img_title, item.getTitle());
        // created_at is read as seconds and parsed only when isNumeric accepts it; for example
        // "120" becomes 120000 ms before formatting. A non-numeric value leaves the time view
        // untouched by this bind.
        if (AppUtils.isNumeric(item.getCreated_at())) {
            helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(item.getCreated_at()) * 1000));
        }
        helper.setText(R.id.one_img_auth, item.getAuthor());
        ImageLoader.loadImage(mContext, item.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
    }
}
