/*
 * Shows grouped company resources, where each outer row has a group title and a nested
 * RecyclerView whose rows CompanySecondItemAdapter draws. For each group with a nonzero size,
 * convert builds a new layout manager and child adapter. The child's click handler logs an event
 * and opens the detail screen for the tapped entry. Both public fields are overwritten on each
 * such bind, so they always reflect the most recently bound group.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CompanyGoodItemAdapter extends BaseQuickAdapter<CompanyGoodAllBean.CompanyAllEsBean, BaseViewHolder> {
    /**
     * Replaced with a new instance whenever a group with nonzero size is bound.
     */
    public CompanySecondItemAdapter secondAdapter;
    /**
     * Cleared and refilled from the current group's es_list on each such bind; convert does not
     * read it afterwards.
     */
    public List<CompanyGoodAllBean.CompanyEsBean> childItems=new ArrayList<>();

    public CompanyGoodItemAdapter(@Nullable List<CompanyGoodAllBean.CompanyAllEsBean> data) {
        super(R.layout.company_good_fisrt_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyGoodAllBean.CompanyAllEsBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RelativeLayout title_rl = helper.getView(R.id.title_rl);
        // The title header is hidden only for the row at position 0 and shown for every other row.
        if (helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.title_rl, false);
        } else {
            helper.setVisible(R.id.title_rl, true);
        }

        // getSize, not the length of es_list, decides whether the nested list is rebuilt; a size
        // of 0 leaves the recycled nested list as it was.
        if (item.getSize() != 0){
            childItems.clear();
            childItems.addAll(item.getEs_list());
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            RecyclerView myCreateRecyclerView = helper.getView(R.id.recycler);
            myCreateRecyclerView.setLayoutManager(layoutManager);
            secondAdapter = new CompanySecondItemAdapter(item.getEs_list());
            ((SimpleItemAnimator) myCreateRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            myCreateRecyclerView.setAdapter(secondAdapter);
            // Turning off nested scrolling lets the outer list handle all scrolling of the inner
            // rows.
            myCreateRecyclerView.setHasFixedSize(true);
            myCreateRecyclerView.setNestedScrollingEnabled(false);
            //二级item条目点击
            secondAdapter.setOnItemClickListener((adapter, view, pos) -> {
                // The list and the tapped entry are null-checked first, and then isFastClick drops
                // repeated taps before the event is logged and navigation starts.
                if (item.getEs_list() != null && item.getEs_list().get(pos) != null) {
                    if (AppUtils.isFastClick()) return;
                    Analytics.onEvent("company_list_content_2_8_0");
                    Navigator.toCompanyDetail(mContext,item.getEs_list().get(pos).getId());
                }
            });

        }


    }

}
