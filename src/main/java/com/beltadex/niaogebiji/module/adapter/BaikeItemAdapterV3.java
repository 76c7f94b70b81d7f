/*
 * Renders a list of categories, each with a title and a nested vertical list of words drawn by
 * BaikeNewAdapter. convert reads the category's title and word list and hands the list to
 * bindWordList, which sets up the expand toggle and then builds the inner adapter. A category with
 * more than three words starts clamped to three rows, and a throttled tap on the toggle row
 * switches the list between that height and its full height. The expanded state is kept on the
 * CateBean through isAllShow, so it follows the data item rather than the recycled view.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;

import com.blankj.utilcode.util.SizeUtils;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaikeItemAdapterV3 extends BaseQuickAdapter<BaiKeCateBean.CateBean, BaseViewHolder> {
    public BaikeNewAdapter wordAdapter;

    public BaikeItemAdapterV3(List<BaiKeCateBean.CateBean> data) {
        super(R.layout.baike_cate_item_mingci_v3, data);
    }

    /**
     * Sets the nested list's height. Collapsed is 71dp × 3 = 213dp, converted to pixels, which is
     * three word rows; the added dp2px(0) adds nothing. Expanded is WRAP_CONTENT. The cast
     * requires the list to sit in a RelativeLayout.
     */
    private void setExpanded(RecyclerView recyclerview, boolean isExpand, TextView tvMoreType) {
        if (!isExpand) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(71 * 3) + SizeUtils.dp2px(0);
            recyclerview.setLayoutParams(layoutParams);
            tvMoreType.setText("查看更多");
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            recyclerview.setLayoutParams(layoutParams);
            tvMoreType.setText("收起");
        }
    }

    @SuppressLint("CheckResult")
    private void bindWordList(RecyclerView recyclerview, List<BaiKeBean.WordList> wordList, BaseViewHolder holder, BaiKeCateBean.CateBean cateBean) {
        //控制展开更多
        if (wordList != null && wordList.size() > 3) {
            TextView tvMoreType = holder.getView( R.id.more_type);
            setExpanded(recyclerview, false, tvMoreType);
            // throttleFirst passes the first tap and drops any further taps within the next 1000
            // ms, so a double tap cannot flip the state twice.
            RxView.clicks(holder.getView(R.id.lll)).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object obj) throws Exception {
                            TextView moreType = holder.getView( R.id.more_type);
                            // The flag is read from the bean and then flipped, so the label and
                            // height always move to the opposite of the stored state.
                            if (!cateBean.isAllShow()) {
                                setExpanded(recyclerview, true, moreType);
                                cateBean.setAllShow(true);
                            } else {
                                setExpanded(recyclerview, false, moreType);
                                cateBean.setAllShow(false);
                            }
                        }
                    });
            holder.setVisible(R.id.more_type,true);
        }else {
            // Three or fewer words: the list shows at full height, the toggle label is hidden, and
            // the click listener left on this recycled row by an earlier binding is replaced with
            // null.
            setExpanded(recyclerview, true, holder.getView(R.id.more_type));
            holder.getView(R.id.lll).setOnClickListener(null);
            holder.setVisible(R.id.more_type,false);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // A new inner adapter is built on every bind, and the public field ends up holding the one
        // for the most recently bound row.
        wordAdapter = new BaikeNewAdapter(wordList);
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerview.getItemAnimator();
        // Turning off change animations stops rows cross-fading when their data changes. The cast
        // relies on the list's item animator being a SimpleItemAnimator.
        animator.setSupportsChangeAnimations(false);
        recyclerview.setAdapter(wordAdapter);
    }


    @Override
    public void convert(BaseViewHolder holder, BaiKeCateBean.CateBean item) {
        TextView title = holder.getView( R.id.tv_title);
        title.setText(item.getCate_title());
        RecyclerView recyclerview = holder.getView( R.id.recylcerview);
        List<BaiKeBean.WordList> wordList = item.getWord_list();
        // When the word list is null, the nested list and toggle are left as this recycled view
        // last had them. An empty list goes through the three-or-fewer branch.
        if (wordList != null) {
            bindWordList(recyclerview, wordList, holder, item);
        }


    }
}
