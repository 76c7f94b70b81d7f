/*
 * Binds each entry of the user's contacted-cooperation list to a card with title, offline badge,
 * relative purchase time, type, industry, area, remaining-count line and sender block, and routes
 * taps to detail screens. convert first fills the views through bindItemViews, then attaches two
 * click handlers: one on the whole row and one on the part1111 area. The avatar handler checks
 * user_info again at click time, so a null user_info leaves that tap inert. Both handlers log an
 * analytics event before navigating.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;

import java.util.List;

/**
 * Row type is the nested CooperateBean; the row layout is fixed at item_cooperate_my_called.
 */
public class CooperateMyCalledItemAdapter extends BaseQuickAdapter<CooperateAllBean.CooperateBean, BaseViewHolder> {

    public CooperateMyCalledItemAdapter(@Nullable List<CooperateAllBean.CooperateBean> data) {
        super(R.layout.item_cooperate_my_called, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        bindItemViews(helper, item);
        // The row click always opens the cooperation detail for the bound item's coop_id and logs
        // one event per tap.
        helper.itemView.setOnClickListener(v -> {
            //合作列表- 3种状态合作内容点击量
            Analytics.onEvent("i_mycontact_coop_content_2_8_0");
            Navigator.toCooperateDetail(mContext, item.getCoop_id());


        });
        helper.getView(R.id.part1111).setOnClickListener(v -> {
            if (item.getUser_info() != null) {
                //"合作列表-3种状态合作人头像点击量
                Analytics.onEvent("i_mycontact_coop_avatar_2_8_0");
                Navigator.toUserInfo(mContext, item.getUser_info().getUid());
            }
        });
    }

    /**
     * Pure view binding with no listeners, so it is recomputed on every rebind of a recycled
     * holder.
     */
    private void bindItemViews(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        TextView lastCount = helper.getView(R.id.last_count);
        TextView publishTime = helper.getView(R.id.publish_time);
        TextView title = helper.getView(R.id.title);
        TextView showType = helper.getView(R.id.cooperate_show_type);
        TextView showIdentity = helper.getView(R.id.cooperate_show_identity);
        TextView showArea = helper.getView(R.id.cooperate_show_area);
        ImageView outLine = helper.getView(R.id.icon_cooperate_offline);
        title.setText(item.getTitle());
        // Only status "2" shows the offline icon; "1" and every other value, including null, hide
        // it, so recycled rows never keep a stale icon.
        if ("2".equals(item.getStatus())) {
            helper.setVisible(R.id.icon_cooperate_offline, true);
        } else if ("1".equals(item.getStatus())) {
            helper.setVisible(R.id.icon_cooperate_offline, false);
        } else {
            helper.setVisible(R.id.icon_cooperate_offline, false);
        }
        // created_at holds seconds and must parse as a long; it is multiplied by 1000 because the
        // formatter takes milliseconds. An empty value leaves the previous text in place.
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            long timee = Long.parseLong(item.getCreated_at());
            publishTime.setText(DateUtils2.formatRecentRelativeTime(timee * 1000) + "购买");
        }
        showType.setText(item.getShow_type());
        showIdentity.setText(item.getShow_industry());
        showArea.setText(item.getShow_area());
        // The count is inserted as-is, so a count of 3 reads "Ta还有其他3条合作".
        lastCount.setText("Ta还有其他" + item.getCount() + "条合作");
        if (item.getUser_info() != null) {
            User_info userInfo = item.getUser_info();
            TextView senderName = helper.getView(R.id.sender_name);
            ImageView headIcon = helper.getView(R.id.head_icon);
            TextView senderTag = helper.getView(R.id.sender_tag);
            ImageLoader.loadImageWithPlaceholder(mContext, userInfo.getAvatar(), headIcon);
            senderName.setText(userInfo.getNickname());
            // Company and position are concatenated with no separator, treating empty values as
            // "". For example, company "A" and position "B" give "AB".
            senderTag.setText((TextUtils.isEmpty(userInfo.getCompany_name()) ? "" : userInfo.getCompany_name()) +
                    (TextUtils.isEmpty(userInfo.getPosition()) ? "" : userInfo.getPosition()));
            // When both parts are empty, the concatenation above is "" and is replaced by the
            // not-yet-verified placeholder.
            if (TextUtils.isEmpty(userInfo.getCompany_name()) && TextUtils.isEmpty(userInfo.getPosition())) {
                senderTag.setText("TA还未职业认证");
            }

            // Either email or card auth status equal to "1" is enough to show the badge.
            if ("1".equals(userInfo.getAuth_email_status()) || "1".equals(userInfo.getAuth_card_status())) {
                Drawable drawable_yes = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                // setCompoundDrawables draws with the bounds already on the drawable, so they are
                // set to its minimum size first.
                drawable_yes.setBounds(0, 0, drawable_yes.getMinimumWidth(), drawable_yes.getMinimumHeight());
                senderTag.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
                senderTag.setCompoundDrawables(null, null, drawable_yes, null);
            } else {
                // Clearing the drawables is needed so a recycled row from a verified sender does
                // not keep the badge.
                senderTag.setCompoundDrawables(null, null, null, null);
            }
        }

    }
}
