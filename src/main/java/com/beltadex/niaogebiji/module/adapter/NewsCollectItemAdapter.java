/*
 * Binds saved-article entries with title, author, save date and a thumbnail. It exposes a removal
 * notifier and registers img_tag as a child-click target.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CollectArticleBean;

import com.blankj.utilcode.util.TimeUtils;
import app.ui.common.ImageLoader;

import java.util.List;

public class NewsCollectItemAdapter extends BaseQuickAdapter<CollectArticleBean.Collect_list, BaseViewHolder> {
    public NewsCollectItemAdapter(List<CollectArticleBean.Collect_list> collectListList) {
        super(R.layout.item_new_collect_right_img, collectListList);
    }

    /**
     * Only notifies the RecyclerView; the item must already be gone from the adapter's data list,
     * or the counts will disagree.
     */
    public void onItemRemoved(int position) {
        notifyItemRemoved(position);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectArticleBean.Collect_list collect_list) {
        // Taps on img_tag reach the adapter's item-child click listener rather than the row.
        baseViewHolder.addOnClickListener(R.id.img_tag);

        baseViewHolder.setText(R.id.one_img_title, collect_list.getTitle());
        if (!TextUtils.isEmpty(collect_list.getCreated_at())) {
            // created_at is read as seconds, multiplied by 1000 into milliseconds and shown as
            // yyyy.MM.dd. A non-numeric value throws NumberFormatException.
            baseViewHolder.setText(R.id.one_img_time, TimeUtils.millis2String(Long.parseLong(collect_list.getCreated_at()) * 1000, "yyyy.MM.dd"));
        }

        baseViewHolder.setText(R.id.one_img_auth, collect_list.getAuthor());
        ImageView view = baseViewHolder.getView(R.id.one_img_imgs);
        // The thumbnail is loaded into one_img_imgs through ImageLoader using the entry's pic
        // value.
        ImageLoader.loadImage(mContext, collect_list.getPic(), view);
    }
}
