/*
 * Binds each article entry to a special_first_item row: a title prefixed with "#", a cover image,
 * and one of two tappable containers chosen by the entry's pic_type. The visible container decides
 * where a tap goes. rl_find_topic logs an analytics event and opens topic detail.
 * rl_specific_topic opens article detail. Both pass the entry's aid, and both skip rapid repeat
 * taps through AppUtils.isFastClick.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;

import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import app.stats.ids.Analytics;
import com.socks.library.KLog;

import java.util.List;

public class SpecialActicleAdapter extends BaseQuickAdapter<RecommendBean.Article_list, BaseViewHolder> {
    public SpecialActicleAdapter(@Nullable List<RecommendBean.Article_list> data) {
        super(R.layout.special_first_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBean.Article_list item) {
        helper.setText(R.id.special_title, "#" + item.getTitle());
        // An empty or null pic loads a fixed fallback image address instead, so every row hands
        // some image to ImageLoader.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.flash_img1));
        } else {
            ImageLoader.loadImage(mContext, "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg", helper.getView(R.id.flash_img1));
        }

        // An empty pic_type shows the article container and "1" shows the topic container. Any
        // other value changes neither, so a recycled holder keeps the visibility it had for its
        // previous item.
        if (TextUtils.isEmpty(item.getPic_type())) {
            helper.setVisible(R.id.rl_specific_topic, true);
            helper.setVisible(R.id.rl_find_topic, false);
        } else {
            if ("1".equals(item.getPic_type())) {
                helper.setVisible(R.id.rl_specific_topic, false);
                helper.setVisible(R.id.rl_find_topic, true);
            }

        }

        // Listeners are set on both containers on every bind, replacing the earlier ones. Which
        // one the user can reach depends on the visibility set above. An empty aid makes the tap
        // do nothing.
        helper.getView(R.id.rl_find_topic).setOnClickListener(v -> {
            KLog.i("tag", "滑动到底部，第一次点击没效果，难道是焦点的问题");
            if (AppUtils.isFastClick()) return;
            if (!TextUtils.isEmpty(item.getAid())) {
                Analytics.onEvent("index_topicarticle_2_6_0");
                Navigator.toTopicDetail(mContext, item.getAid());
            }
        });
        helper.getView(R.id.rl_specific_topic).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            if (!TextUtils.isEmpty(item.getAid())) {
                Navigator.toArticleDetail(mContext, item.getAid());
            }
        });


    }
}
