/*
 * Binds each agency entry in a channel's details into a list row: logo, title as content text, and
 * the company name followed by an inline icon. The icon marks the entry as official or as a proxy.
 * Taps on the contact view are registered as child clicks, so they go to the adapter's child-click
 * listener.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;

import androidx.annotation.Nullable;

import app.core.base.view.widget.IconSpan;
import app.ui.common.ImageLoader;

import java.util.List;

public class ChannelCompanyItemAdapter extends BaseQuickAdapter<ChannelDetailBean.AgenList, BaseViewHolder> {

    public ChannelCompanyItemAdapter(@Nullable List<ChannelDetailBean.AgenList> data) {
        super(R.layout.item_channel_company, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ChannelDetailBean.AgenList item) {
        // Through BaseQuickAdapter, taps on tv_contact reach any OnItemChildClickListener set on
        // this adapter.
        helper.addOnClickListener(R.id.tv_contact);
        ImageView image = helper.getView(R.id.image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivOffical = helper.getView(R.id.iv_offical);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvContact = helper.getView(R.id.tv_contact);
        ImageLoader.loadImage(mContext, item.getLogo(), image);
        tvTitle.setText(item.getCompany());

        tvContent.setText(item.getTitle());

        if ("1".equals(item.getIs_official())) {
            IconSpan who = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_offical, 2);
            // The four-letter "icon" suffix is the text the IconSpan replaces, and the three
            // spaces leave a gap before it. For example, "ABC" becomes "ABC   icon", length 10,
            // and the span covers indexes 6 to 10.
            String content = item.getCompany() + "   icon";
            SpannableString storeSpannableString = new SpannableString(content);
            storeSpannableString.setSpan(who, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTitle.setText(storeSpannableString);
        } else {
            // Any is_official value other than "1", including null, gets the proxy icon.
            IconSpan who = new IconSpan(BaseApp.getInstance(), R.mipmap.icon_proxy, 2);
            String content = item.getCompany() + "   icon";
            SpannableString storeSpannableString = new SpannableString(content);

            storeSpannableString.setSpan(who, content.length() - 4, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvTitle.setText(storeSpannableString);
        }


    }
}
