/*
 * Outer list adapter in which each row is a titled product group holding a nested three-column
 * grid of its point items, bound through FeatherItemProductAdapter. For each row, convert sets the
 * title and registers all_part1111 as a child click target for the adapter's child-click listener.
 * It shows that view only when the group has at least three items, and it builds a new grid layout
 * and inner adapter.
 */
package com.beltadex.niaogebiji.module.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;

import java.util.List;

public class FeatherProductItemAdapter extends BaseQuickAdapter<FeatherProductBean.Productean, BaseViewHolder> {
    /**
     * Filled by FeatherProductItemAdapter_ViewBinding from a root view; convert itself reads the
     * grid from the holder, not from this field.
     */
    @BindView(R.id.recycler1111)
    public RecyclerView mRecyclerView;
    /**
     * itemAdapter, pointList and pointCount are shared by all rows and hold the values of
     * whichever row was bound last, overwritten on each convert.
     */
    public FeatherItemProductAdapter itemAdapter;
    public List<FeatherProductBean.Productean.ProductItemBean> pointList;
    public int pointCount;

    public FeatherProductItemAdapter(@Nullable List<FeatherProductBean.Productean> data) {
        super(R.layout.item_feather_product_item, data);
    }


    @Override
    public void convert(BaseViewHolder helper, final FeatherProductBean.Productean item) {
        helper.addOnClickListener(R.id.all_part1111);
        helper.setText(R.id.id_name, item.getTitle());
        pointList = item.getPoint_list();
        if (pointList != null && !pointList.isEmpty()) {
            pointCount = pointList.size();
            // A group with 2 items hides all_part1111 and one with 3 shows it; a null or empty
            // list skips this block and leaves the view's visibility as it was.
            if (pointCount < 3) {
                helper.setVisible(R.id.all_part1111, false);
            } else {
                helper.setVisible(R.id.all_part1111, true);

            }
        }
        // A new layout manager and inner adapter are set on each bind, so a recycled row's grid
        // shows only this group's items.
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(mContext, 3);
        ((RecyclerView) helper.getView(R.id.recycler1111)).setLayoutManager(mLinearLayoutManager);
        itemAdapter = new FeatherItemProductAdapter(pointList);
        ((RecyclerView) helper.getView(R.id.recycler1111)).setAdapter(itemAdapter);
    }
}
