/*
 * Fills one list row per program entry with its title, a start–end time, a banner image loaded in
 * the background, and grey or normal text colours depending on whether the entry has expired.
 * Tapping the image logs an analytics event and then passes the entry to an optional listener set
 * through setItemClickListener. The image view is tagged with the item it currently shows, so an
 * image that finishes loading after the row was reused for another item is dropped.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.font.core.FontUtils;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.ShowProgramBean;
import com.socks.library.KLog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class RadioShowProgramAdapter extends BaseQuickAdapter<ShowProgramBean, BaseViewHolder> {
    public RadioShowProgramAdapter(@Nullable List<ShowProgramBean> data) {
        super(R.layout.radio_show_program_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShowProgramBean item) {
        TextView showName = helper.getView(R.id.show_name);
        showName.setText(item.getTitle());
        TextView showTime = helper.getView(R.id.show_time);

        List<String> parts = AppUtils.formatTimeRange(item.getStart_time(), item.getEnd_time());
        // Joins the first two parts as "start - end"; with fewer than two parts the text is left
        // unchanged.
        if (!parts.isEmpty() && parts.size() > 1) {
            showTime.setText(parts.get(0) +" - "+ parts.get(1));
        }

        helper.getView(R.id.show_pic).setOnClickListener(view -> {
            Analytics.onEvent("index_program_pic_2_5_5");
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
        // Records the item this view now shows; the load callback compares against it by
        // reference.
        helper.getView(R.id.show_pic).setTag(R.id.show_pic, item);
        Glide.with(mContext)
                .load(item.getPic())
                .apply(new RequestOptions().override(600, 200))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // If the row was rebound before loading finished, the tag holds a
                        // different item and the drawable is discarded.
                        if (helper.getView(R.id.show_pic).getTag(R.id.show_pic) == item) {
                            helper.setImageDrawable(R.id.show_pic, resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        KLog.i("tag", "Glide 加载图片失败");
                    }
                });
        showName.setTypeface(FontUtils.getTitleTypeface(mContext));

        // 设置过期显示灰色
        if (item.isExpired()) {
            showName.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
            showTime.setTextColor(mContext.getResources().getColor(R.color.zan_select_no));
        } else {
            showName.setTextColor(mContext.getResources().getColor(R.color.text_first_color));
            showTime.setTextColor(mContext.getResources().getColor(R.color.text_second_color));
        }
    }

    /**
     * Null until setItemClickListener is called; without it, a click only sends the analytics
     * event.
     */
    public ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(ShowProgramBean item);
    }
}
