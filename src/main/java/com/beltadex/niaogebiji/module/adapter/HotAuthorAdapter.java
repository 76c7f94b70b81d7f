/*
 * Binds each hot-author entry to a row of the hot_author_item layout: name, summary, avatar, a
 * rank number styled by list position, a badge chosen by the author's type code, and the weekly
 * hit count. Tapping a row logs an analytics event for the first five rows and opens that author's
 * detail screen by id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.AuthorBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.math.BigDecimal;
import java.util.List;

public class HotAuthorAdapter extends BaseQuickAdapter<AuthorBean.Author, BaseViewHolder> {


    public HotAuthorAdapter(@Nullable List<AuthorBean.Author> data) {
        super(R.layout.hot_author_item, data);
    }

    @Override
    public void convert(final BaseViewHolder holder, final AuthorBean.Author author) {
        holder.setText(R.id.one_img_title,author.getName());
        holder.setText(R.id.author_tag,author.getSummary());
        ImageLoader.loadHeadImage(mContext,author.getImg(),(ImageView)holder.getView(R.id.head_icon));
        // The font is loaded from assets on every bind and applied to the rank view.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Black.otf");
        ((TextView) holder.getView(R.id.author_rank)).setTypeface(typeface);

        TextView tvRank = (TextView) holder.getView(R.id.author_rank);

        // The rank is 1-based, so position 0 shows "1". Positions 0 to 2 each get their own
        // background, and every later row shares one.
        tvRank.setText(""+(holder.getAdapterPosition() + 1));
        if (holder.getAdapterPosition() == 0) tvRank.setBackgroundResource(R.mipmap.hot_author1);
        else if (holder.getAdapterPosition() == 1) tvRank.setBackgroundResource(R.mipmap.hot_author2);
        else if (holder.getAdapterPosition() == 2) tvRank.setBackgroundResource(R.mipmap.hot_author3);
        else tvRank.setBackgroundResource(R.mipmap.hot_author_other);
        // Types "1" and "2" share the same badge. Any other value, including null, hides the badge
        // view.
        if ("1".equals(author.getType()) || "2".equals(author.getType())) {
            holder.setVisible(R.id.author_type, true);
            holder.setImageResource(R.id.author_type,R.mipmap.hot_author_newuser);
        } else if ("3".equals(author.getType())) {
            holder.setVisible(R.id.author_type, true);
            holder.setImageResource(R.id.author_type,R.mipmap.zishenzuozhe);
        } else if ("4".equals(author.getType())) {
            holder.setVisible(R.id.author_type, true);
            holder.setImageResource(R.id.author_type,R.mipmap.hot_author_professor);
        } else if ("5".equals(author.getType())) {
            holder.setVisible(R.id.author_type, true);
            holder.setImageResource(R.id.author_type,R.mipmap.icon_author_zhuanlan);

        } else {
            holder.setVisible(R.id.author_type, false);
        }
        // An empty or null count leaves effect_num unchanged. A non-numeric value makes
        // Long.parseLong throw.
        if (!TextUtils.isEmpty(author.getHit_count_weekly())) {
            long hit_count_weekly = Long.parseLong(author.getHit_count_weekly());
            if (hit_count_weekly < 100000) {
                holder.setText(R.id.effect_num, "影响力 +" + author.getHit_count_weekly());
            } else {
                // large counts are shown in units of ten thousand, one decimal place
                double random = hit_count_weekly;
                double value = random/10000;

                // For example, 123456 becomes 12.3456, which rounds half-up to 12.3 and is shown
                // as "影响力 +12.3 w+".
                BigDecimal bigDecimal = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);

                holder.setText(R.id.effect_num, "影响力 +" + bigDecimal.doubleValue() + " w+");
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that AppUtils.isFastClick reports as too quick are dropped before logging
                // or navigation.
                if (AppUtils.isFastClick()) return;
                // The position is read at click time, not at bind time. Ranks 1 to 5 are logged,
                // so position 2 sends "index_hot_hotauthor_3_2_2_0".
                if(holder.getAdapterPosition()<=4){
                    Analytics.onEvent("index_hot_hotauthor_"+(holder.getAdapterPosition()+1)+"_2_2_0");
                }
                Navigator.toAuthorDetail(mContext, author.getId());
            }
        });
    }
}
