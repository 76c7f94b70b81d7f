/*
 * Binds article groups to special_new_item rows, each holding a title and a nested vertical
 * RecyclerView of that group's articles. Every bind with a non-zero size builds a fresh
 * LinearLayoutManager and SpecialNewActicleItemAdapter for that row. The most recently built
 * adapter is kept in the public itemAdapter field, so it belongs to whichever row was bound last.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.SpecialDetailActicleAllBean;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class SpecialNewActicleAdapter extends BaseQuickAdapter<SpecialDetailActicleAllBean.ArtList, BaseViewHolder> {
    public SpecialNewActicleItemAdapter itemAdapter;
    public List<RecommendBean.Article_list> articles = new ArrayList<>();

    public SpecialNewActicleAdapter(List<SpecialDetailActicleAllBean.ArtList> data) {
        super(R.layout.special_new_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialDetailActicleAllBean.ArtList item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // The title_rl header is hidden only for the row at adapter position 0, and every later
        // row shows it.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.title_rl, false);
        } else {
            helper.setVisible(R.id.title_rl, true);
        }
        // A size of 0 skips the setup entirely, so a recycled row keeps the nested list it was
        // given for an earlier item.
        if (item.getSize() != 0) {
            articles.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            RecyclerView recyclerView = helper.getView(R.id.recycler);
            recyclerView.setLayoutManager(linearLayoutManager);
            itemAdapter = new SpecialNewActicleItemAdapter(item.getList());
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            // Change animations are disabled just above through a cast that relies on the item
            // animator being a SimpleItemAnimator, as RecyclerView's default one is. Fixed size
            // and disabled nested scrolling let the outer list handle the scrolling.
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

    }
}
