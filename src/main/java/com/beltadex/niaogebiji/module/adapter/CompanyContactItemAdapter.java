/*
 * Shows one company resource per row in a contact list, using the company_good_contact_item
 * layout; BaseQuickAdapter calls convert for each bound row. convert fills the texts through
 * bindCompanyItem and then attaches two click handlers. Tapping the whole row logs an analytics
 * event and opens the company detail screen for the entry's id. Tapping the part1111 view logs a
 * different event and opens a ContactDialog for the entry's uid. The poster's avatar, name and tag
 * views are refreshed only when the entry carries user info.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.dialog.ContactDialog;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.ui.common.ImageLoader;

import java.util.List;

public class CompanyContactItemAdapter extends BaseQuickAdapter<CompanyGoodAllBean.CompanyEsBean, BaseViewHolder> {


    /**
     * The given list becomes the adapter's backing data, and the annotation allows it to be null.
     */
    public CompanyContactItemAdapter(@Nullable List<CompanyGoodAllBean.CompanyEsBean> data) {
        super(R.layout.company_good_contact_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        bindCompanyItem(helper, item);
        // Listeners are set again on every bind because recycled holders still carry lambdas that
        // captured the previous row's item.
        helper.itemView.setOnClickListener(v -> {
            Analytics.onEvent("i_mycontact_company_content_2_8_0");
            Navigator.toCompanyDetail(mContext,item.getId());
        });
        helper.getView(R.id.part1111).setOnClickListener(v -> {
            Analytics.onEvent("i_mycontact_company_avatar_2_8_0");
            new ContactDialog(mContext, 2, item.getUid(), "", "").show();
        });
    }


    private void bindCompanyItem(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        TextView last_count = helper.getView(R.id.last_count);
        TextView publish_time = helper.getView(R.id.publish_time);
        TextView title = helper.getView(R.id.title);
        TextView company_nam = helper.getView(R.id.company_name);
        TextView company_area = helper.getView(R.id.company_area);
        title.setText(item.getTitle());
        // created_at holds seconds as digits, and Long.parseLong throws on anything else;
        // multiplying by 1000 gives milliseconds, e.g. "1600000000" becomes 1600000000000. When
        // the value is empty, publish_time keeps whatever text the recycled view already had.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            publish_time.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(item.getCreated_at())*1000) + "联络"); // 时间戳
        }
        company_nam.setText(item.getCompany());
        company_area.setText(item.getArea());


        // With null user info, none of the sender views are updated for this row.
        if (item.getUser_info() != null) {
            User_info user_infoBean = item.getUser_info();
            TextView sender_name = helper.getView(R.id.sender_name);
            ImageView head_icon = helper.getView(R.id.head_icon);
            TextView sender_tag = helper.getView(R.id.sender_tag);

            ImageLoader.loadImage(mContext, user_infoBean.getAvatar(), head_icon);
            sender_name.setText(user_infoBean.getNickname());
            // Company name and position are joined with no separator, and an empty part
            // contributes "".
            sender_tag.setText((TextUtils.isEmpty(user_infoBean.getCompany_name()) ? "" : user_infoBean.getCompany_name()) +
                    (TextUtils.isEmpty(user_infoBean.getPosition()) ? "" : user_infoBean.getPosition()));
            // Both parts empty means the text above came out as "", so a fixed notice replaces it.
            if (TextUtils.isEmpty(user_infoBean.getCompany_name()) && TextUtils.isEmpty(user_infoBean.getPosition()))
                sender_tag.setText("TA还未实名认证");

            // The badge appears if either status equals "1"; calling equals on the literal also
            // handles a null status.
            if ("1".equals(user_infoBean.getAuth_email_status()) || "1".equals(user_infoBean.getAuth_card_status())) {
                Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                // setCompoundDrawables draws nothing unless bounds are set, so the drawable's
                // minimum size is used here.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                sender_tag.setCompoundDrawablePadding(SizeUtils.dp2px(4));
                sender_tag.setCompoundDrawables(null, null, rightDrawable, null);
            } else {
                // The badge is cleared explicitly so a recycled row does not keep it from an
                // earlier bind.
                sender_tag.setCompoundDrawables(null, null, null, null);
            }
        }


    }
}
