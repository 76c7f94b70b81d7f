/*
 * Binds each product group row: it sets the group title, shows or hides the "all" entry based on
 * how many points the group has, and fills a nested horizontal RecyclerView with a
 * FeatherItemAdapterNew over those points. The public fields are overwritten on every convert
 * call, so they only ever reflect the row bound most recently.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;

import androidx.annotation.Nullable;

import java.util.List;

public class FeatherProductItemNewAdapter extends BaseQuickAdapter<FeatherProductBean.Productean, BaseViewHolder> {


    @BindView(R.id.recycler1111)
    public RecyclerView mRecyclerView;
    /**
     * This field, pointList and itemCount are shared across all rows, so reading them outside
     * convert gives the last bound row's data.
     */
    public FeatherItemAdapterNew itemAdapter;
    public List<FeatherProductBean.Productean.ProductItemBean> pointList;
    public int itemCount;

    public FeatherProductItemNewAdapter(@Nullable List<FeatherProductBean.Productean> data) {
        super(R.layout.item_feather_product_item_newnew, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FeatherProductBean.Productean item) {
        helper.addOnClickListener(R.id.all_part1111);
        helper.setText(R.id.id_name, item.getTitle());
        pointList = item.getPoint_list();
        // For a null or empty list the visibility is not touched, so a recycled holder keeps
        // whatever state its previous row left. With 2 points the entry is hidden, and with 3 it
        // is shown.
        if (pointList != null && !pointList.isEmpty()) {
            itemCount = pointList.size();
            // the "all" entry is only shown when there are at least three points
            if (itemCount < 3) {
                helper.setVisible(R.id.all_part1111, false);
            } else {
                helper.setVisible(R.id.all_part1111, true);
            }
        }
        // Each bind creates a new horizontal layout manager rather than reusing the one already
        // attached to the recycled view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ((RecyclerView) helper.getView(R.id.recycler1111)).setLayoutManager(linearLayoutManager);

        // A new adapter is built on every bind and receives pointList as is, even when it is null.
        itemAdapter = new FeatherItemAdapterNew(pointList);

        ((RecyclerView) helper.getView(R.id.recycler1111)).setAdapter(itemAdapter);

    }
}
