/*
 * Binds each cooperation channel entry into an item_channel_contact row. convert fills the views
 * through bindDetails, then attaches two click handlers. A tap on the row logs an analytics event
 * and opens the channel detail for the item's id. A tap on the part1111 view logs another event
 * and opens a ContactDialog for the poster's uid. bindDetails shows the channel's icon, company,
 * contact time, rating and review count, plus the poster's avatar, name, tag and verification
 * badge, or blanks the poster views when user info is absent.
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
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import com.beltadex.niaogebiji.common.helper.Navigator;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;

import java.util.List;

public class ChannelContactItemAdapter extends BaseQuickAdapter<CooperateChannelBean.ListBean, BaseViewHolder> {
    public ChannelContactItemAdapter(@Nullable List<CooperateChannelBean.ListBean> data) {
        super(R.layout.item_channel_contact, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final CooperateChannelBean.ListBean item) {
        bindDetails(helper, item);

        // Listeners are set again on every bind, so a recycled holder's lambdas capture the item
        // now shown rather than an earlier one.
        helper.itemView.setOnClickListener(v -> {
            Analytics.onEvent("i_mycontact_channel_content_2_8_0");
            Navigator.toChannelDetail(mContext, item.getId());
        });
        helper.getView(R.id.part1111).setOnClickListener(v -> {
            Analytics.onEvent("i_mycontact_channel_avatar_2_8_0");
            // The event is logged even when there is no user info; only the dialog is skipped in
            // that case.
            if (item.getUser_info() != null) {
                new ContactDialog(mContext, 2, item.getUser_info().getUid(), "", "").show();
            }
        });

    }

    private void bindDetails(BaseViewHolder helper, CooperateChannelBean.ListBean item) {
        final TextView last_count = helper.getView(R.id.last_count);
        final TextView publish_time = helper.getView(R.id.publish_time);

        final TextView title = helper.getView(R.id.title);
        final ImageView icon = helper.getView(R.id.icon);

        TextView channe_show_type = helper.getView(R.id.channe_show_type);
        TextView tvChannelRating = helper.getView(R.id.channel_rating);
        TextView tvChannelPingjia = helper.getView(R.id.channel_pingjia);

        // Only the exact string "1" selects the official icon; null or any other value shows the
        // proxy icon.
        if ("1".equals(item.getIs_official())) {
            icon.setImageResource(R.mipmap.icon_offical);
        } else {
            icon.setImageResource(R.mipmap.icon_proxy);
        }

        title.setText(item.getCompany());

        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // created_at holds seconds as a decimal string, so it is scaled to milliseconds, e.g.
            // "60" becomes 60000. A non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            publish_time.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(item.getCreated_at()) * 1000) + "联络");
        }

        channe_show_type.setText(item.getTitle());
        tvChannelRating.setText("评分" + item.getCom_point());
        tvChannelPingjia.setText(item.getCom_num() + "条cp点评");

        if (item.getUser_info() != null) {
            User_info user_info = item.getUser_info();
            final TextView sender_name = helper.getView(R.id.sender_name);
            final ImageView head_icon = helper.getView(R.id.head_icon);
            final TextView sender_tag = helper.getView(R.id.sender_tag);
            ImageLoader.loadImage(mContext, user_info.getAvatar(), head_icon);
            sender_name.setText(user_info.getNickname());
            // Company and position are joined with no separator, and a missing part counts as
            // empty text.
            String company_name = TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info
                    .getCompany_name();
            String position_name = !TextUtils.isEmpty(user_info.getPosition()) ? user_info.getPosition() : "";
            sender_tag.setText(company_name + position_name);
            // If both parts are empty, the joined tag would be blank, so placeholder text replaces
            // it.
            if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty
                    (user_info.getPosition())) {
                sender_tag.setText("TA还未实名认证");
            }


            // Either an email or a card status of "1" earns the company-verified badge on the
            // tag's right side.
            if ("1".equals(user_info.getAuth_email_status()) || "1".equals(user_info.getAuth_card_status())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                // setCompoundDrawables draws a drawable at its own bounds, so without these bounds
                // the badge would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                sender_tag.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
                sender_tag.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The badge is removed explicitly so a recycled row cannot keep one from an
                // earlier item.
                sender_tag.setCompoundDrawables(null, null, null, null);
            }


        } else {
            // Without user info, every poster view is reset so a recycled row shows nothing from a
            // previous binding.
            helper.setText(R.id.sender_name, "");
            helper.setText(R.id.sender_tag, "");
            ((TextView) helper.getView(R.id.sender_tag)).setCompoundDrawables(null, null, null, null);
            helper.setImageDrawable(R.id.head_icon, null);
        }
    }


}
