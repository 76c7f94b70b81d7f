/*
 * Renders one word per row, showing its title and a short preview of its content. Taps are
 * throttled and open the word's detail page by id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;

import com.jakewharton.rxbinding2.view.RxView;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BaikeTypeNewAdapter extends BaseQuickAdapter<BaiKeBean.WordList, BaseViewHolder> {

    public BaikeTypeNewAdapter(List<BaiKeBean.WordList> data) {
        super(R.layout.item_baike_type_new, data);
    }

    /**
     * The Disposable returned by subscribe is not kept, which is what the CheckResult lint warning
     * would flag.
     */
    @SuppressLint("CheckResult")
    @Override
    public void convert(BaseViewHolder helper, BaiKeBean.WordList item) {
        TextView title = helper.getView( R.id.tv_title);
        TextView desc = helper.getView( R.id.desc);
        // The description is only filled when the word itself is non-empty.
        if (!TextUtils.isEmpty(item.getWord())) {
            title.setText(item.getWord());
            String content = item.getContent();
            if (!TextUtils.isEmpty(content)) {
                // Long content is cut to its first 20 characters plus an ellipsis, so 25
                // characters become 23.
                if(content.length() > 20){
                    content = content.substring(0,20) + "...";
                }
                desc.setText(content);
            }
        }
        if (!TextUtils.isEmpty(item.getId())) {
            // throttleFirst lets the first click in each 1000 ms window through and drops the
            // rest, so a double tap opens the detail page once.
            RxView.clicks(helper.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(ignored -> Navigator.toBaikeDetail(mContext, item.getId()));
        }
    }
}
