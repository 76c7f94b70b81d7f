/*
 * Shows a list of categories, each titled with the category name in quotes followed by the
 * "related encyclopedia" suffix. Under the title sits a nested vertical RecyclerView of that
 * category's words, rendered by BaikeTypeNewAdapter.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;

import java.util.List;

public class BaikeTypeItemAdapter extends BaseQuickAdapter<BaiKeCateBean.CateBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it only refers to the adapter of the most recently bound row.
     */
    public BaikeTypeNewAdapter wordAdapter;

    public BaikeTypeItemAdapter(List<BaiKeCateBean.CateBean> data) {
        super(R.layout.baike_type_item, data);
    }

    @SuppressLint("CheckResult")
    private void bindWordList(RecyclerView recyclerview, List<BaiKeBean.WordList> wordList, BaseViewHolder holder, BaiKeCateBean.CateBean cateBean) {
        // A fresh layout manager and adapter are created on each bind, replacing whatever a
        // recycled row held.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        wordAdapter = new BaikeTypeNewAdapter(wordList);
        // The cast relies on the animator being a SimpleItemAnimator, which the default animator
        // is. Turning off change animations stops rows from cross-fading when an item is updated.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerview.setAdapter(wordAdapter);
    }


    @Override
    public void convert(BaseViewHolder holder, BaiKeCateBean.CateBean item) {
        TextView title = holder.getView( R.id.tv_title);
        title.setText("“" + item.getCate_title() + "”的相关百科");
        RecyclerView recyclerview = holder.getView( R.id.recylcerview);
        List<BaiKeBean.WordList> wordList = item.getWord_list();
        // A null word list leaves the nested list unbound.
        if (wordList != null) {
            bindWordList(recyclerview, wordList, holder, item);
        }

    }
}
