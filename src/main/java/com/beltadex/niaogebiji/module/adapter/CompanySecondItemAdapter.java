/*
 * Draws one company resource per row of the nested list, showing the title, picture, price,
 * company and area, tags in a flow layout, and a contact button. The constructor loads a DIN bold
 * typeface from assets once per adapter, and it is applied to prices. The contact button reads a
 * login flag from shared preferences. If the flag is false it sends the user to login; otherwise
 * it opens a ContactDialog for the entry's uid and id.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.common.dialog.ContactDialog;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.ArrayList;
import java.util.List;
import app.font.core.FontUtils;

public class CompanySecondItemAdapter extends BaseQuickAdapter<CompanyGoodAllBean.CompanyEsBean, BaseViewHolder> {
    /**
     * Loaded once in the constructor and shared by every row this adapter binds.
     */
    public Typeface typeface;
    /**
     * Holds the most recently opened dialog and is replaced on each qualifying tap.
     */
    public  ContactDialog contactDialog;

    public CompanySecondItemAdapter(@Nullable List<CompanyGoodAllBean.CompanyEsBean> data) {
        super(R.layout.company_good_item, data);
        typeface = Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/DIN-Bold.otf");
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        bindCompanyItem(helper, item);
    }


    /**
     * 个人公司资源item
     */
    private void bindCompanyItem(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        TagFlowLayout mFlowLayout = helper.getView(R.id.tagFlowLayout);
        TextView mContent = helper.getView(R.id.content);
        View line = helper.getView(R.id.line);
        TextView mTag = helper.getView(R.id.tag);
        TextView mMoney = helper.getView(R.id.money);
        ImageView mImg = helper.getView(R.id.img_1);
        // The divider is hidden only on the last row: with 3 items, position 2 equals mData.size()
        // - 1 and becomes GONE, while positions 0 and 1 stay visible.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        View toask = helper.getView(R.id.rightnow_toask);

        toask.setOnClickListener(v -> {
            SPUtils spUtils = SPUtils.getInstance();
            // A missing key reads as false, so a user with no stored flag is treated as logged
            // out.
            boolean isLogin = spUtils.getBoolean("is_login", false);
            if (!isLogin) {
                Navigator.toLogin(mContext);
                return;
            }


            // For a logged-in user with an empty uid, the tap does nothing.
            if (!TextUtils.isEmpty(item.getUid())) {
                contactDialog = new ContactDialog(mContext, 2, item.getUid(), item.getId(), "");
                contactDialog.show();
            }
        });

        mContent.setText(item.getTitle());
        mContent.setTypeface(FontUtils.getTitleTypeface(mContext));
        ImageLoader.loadImage(mContext, item.getPic(), mImg);
        // Prices that AppUtils.isNumeric accepts are shown at 18sp and any other text at 13sp. An
        // empty price skips this block, so the recycled view keeps its earlier text.
        if (!TextUtils.isEmpty(item.getPrice())) {
            if (AppUtils.isNumeric(item.getPrice())) {
                mMoney.setTextSize(18);
            } else {
                mMoney.setTextSize(13);
            }
            mMoney.setText(item.getPrice());
            mMoney.setTypeface(typeface);
        }

        // With an area, the text reads like "Acme | Shanghai"; without one, only the company is
        // shown.
        if (!TextUtils.isEmpty(item.getArea())) {
            mTag.setText(item.getCompany() + " | " + item.getArea());
        } else {
            mTag.setText(item.getCompany());
        }

        // A null or empty tag list hides the flow layout, and any other list rebuilds it.
        if (item.getTag_list() == null || item.getTag_list().isEmpty()) {
            mFlowLayout.setVisibility(View.GONE);
        } else {
            bindTags(mFlowLayout, item.getTag_list());
            mFlowLayout.setVisibility(View.VISIBLE);
        }


    }

    private void bindTags(TagFlowLayout mFlowLayout, List<CompanyGoodAllBean.Taglist> tagList) {
        // Keeps only each tag's title, in the list's order, for the string adapter below.
        List<String> tags_list = new ArrayList<>();
        for (CompanyGoodAllBean.Taglist tagsBean : tagList) {
            tags_list.add(tagsBean.getTitle());
        }
        // Old tag views are removed before the new adapter is attached.
        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(tags_list) {

            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself; each tag is a LinearLayout whose tag_name text shows the title.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, mFlowLayout, false);
                TextView view = (TextView) layout.findViewById(R.id.tag_name);
                view.setText(text);
                return layout;
            }
        });
    }
}
