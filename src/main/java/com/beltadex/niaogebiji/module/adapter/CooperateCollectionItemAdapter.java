/*
 * Binds a list of collected cooperation posts, each row showing the poster, optional "provide" and
 * "need" titles that fold to a line limit, tags and the collection time. convert fills the row
 * through bindItemView and attaches click handlers. The "more" icons open a popup whose only
 * action calls cancelCollect. A successful request removes the row from mData and posts EmptyEvent
 * once the list is empty. Each bean stores its own expand flags, so the folded or unfolded state
 * survives view recycling and rebinding.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.User_info;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.TokenHolder;
import app.model.EmptyEvent;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CooperateCollectionItemAdapter extends BaseQuickAdapter<CooperateAllBean.CooperateBean, BaseViewHolder> {

    /**
     * Number of lines a provide or need title may fill before it is folded. It is also the index
     * of the first hidden line passed to getLineStart, so a value of 2 cuts the text at the start
     * of the third line.
     */
    public int lineLimit = 2;

    public CooperateCollectionItemAdapter(@Nullable List<CooperateAllBean.CooperateBean> data) {
        super(R.layout.item_cooperate_collection, data);
    }

    /**
     * Listeners are set again on every bind because holders are recycled, and each lambda must
     * capture the bean now shown in the row.
     */
    @Override
    public void convert(BaseViewHolder helper, final CooperateAllBean.CooperateBean item) {

        bindItemView(helper, item);

        // Both "more" triggers take the adapter position at click time rather than bind time. They
        // dim the activity to 60% alpha, and the popup's dismiss listener restores it to full.
        helper.getView(R.id.right_part).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            int index = helper.getAdapterPosition();

            showPopupMenu(item, index, helper.getView(R.id.icon_cooperate_collection_more));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });
        helper.getView(R.id.icon_cooperate_collection_xiaxian_more).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            int index = helper.getAdapterPosition();

            showPopupMenu(item, index, helper.getView(R.id.icon_cooperate_collection_xiaxian_more));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        helper.getView(R.id.head_icon).setOnClickListener(v -> {
            // The analytics event fires before the fast-click check, so rapid repeat taps are
            // still counted even though only one navigation happens.
            Analytics.onEvent("i_mycollect_coop_avatar_2_8_0");
            if (AppUtils.isFastClick()) {
                return;
            }
            Navigator.toUserInfo(mContext, item.getUid());
        });

        helper.itemView.setOnClickListener(v -> {
            // Rows with status "2" use the alternate layout and do not open the detail screen. For
            // those rows, only the "more" icon on that layout responds.
            if (!"2".equals(item.getStatus())) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                Analytics.onEvent("i_mycollect_coop_content_2_8_0");
                Navigator.toCooperateDetail(mContext, item.getId());
            }
        });

        helper.getView(R.id.cooperate_show_type).setOnClickListener(v -> {
            // Posts the item's type on the default EventBus without a fast-click guard. Any
            // subscriber registered for TokenHolder receives it.
            EventBus.getDefault().post(new TokenHolder(item.getType()));
        });
    }

    private void bindItemView(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        TextView xiaxian_title = helper.getView(R.id.xiaxian_title);
        TextView tvProvide = helper.getView(R.id.provider_text);
        TextView tvNeeder = helper.getView(R.id.needer_text);
        TextView tvTime = helper.getView(R.id.timeUp);
        TextView mTitle = helper.getView(R.id.title);
        TextView show_type = helper.getView(R.id.cooperate_show_type);
        TextView show_industry = helper.getView(R.id.cooperate_show_identity);
        TextView show_area = helper.getView(R.id.cooperate_show_area);

        RelativeLayout provider = helper.getView(R.id.provider);
        RelativeLayout needer = helper.getView(R.id.needer);

        LinearLayout rl_cooperate = helper.getView(R.id.rl_cooperate);
        LinearLayout rl_cooperate_xiaxian = helper.getView(R.id.rl_cooperate_xiaxian);

        // Status "2" swaps the whole card for the alternate layout. Both containers are set
        // explicitly each time, so a recycled row never keeps the previous item's visibility.
        if ("2".equals(item.getStatus())) {
            rl_cooperate.setVisibility(View.GONE);
            rl_cooperate_xiaxian.setVisibility(View.VISIBLE);
        } else {
            rl_cooperate.setVisibility(View.VISIBLE);
            rl_cooperate_xiaxian.setVisibility(View.GONE);
        }

        // An empty provide title hides its block and skips measuring. An empty need title is
        // handled the same way below.
        if (!TextUtils.isEmpty(item.getProvide_title())) {
            bindProvideTitle(helper, item);
            provider.setVisibility(View.VISIBLE);
        } else {
            provider.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getNeed_title())) {
            bindNeedTitle(helper, item);
            needer.setVisibility(View.VISIBLE);
        } else {
            needer.setVisibility(View.GONE);
        }
        mTitle.setText(item.getTitle());
        // Both layouts get the title, so either one is ready whichever is visible.
        xiaxian_title.setText(item.getTitle());
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            // created_at holds epoch seconds as a digit string and is multiplied by 1000 for
            // milliseconds. A non-numeric value would make parseLong throw. When the value is
            // empty, the view keeps whatever text it had before.
            tvTime.setText(DateUtils2.formatRelativeTimeOrSlashDate(Long.parseLong(item.getCreated_at()) * 1000) + "收藏");
        }

        show_type.setText(item.getShow_type());
        show_industry.setText(item.getShow_industry());
        show_area.setText(item.getShow_area());

        // Only status "0" shows the checking badge. Status "1" and every other value hide it.
        if ("0".equals(item.getStatus())) {
            helper.setVisible(R.id.checking, true);
        } else if ("1".equals(item.getStatus())) {
            helper.setVisible(R.id.checking, false);
        } else {
            helper.setVisible(R.id.checking, false);
        }


        // 用户信息
        if (item.getUser_info() != null) {
            User_info user_info = item.getUser_info();
            TextView sender_name = helper.getView(R.id.sender_name);
            ImageView head_icon = helper.getView(R.id.head_icon);
            TextView sender_tag = helper.getView(R.id.sender_tag);
            ImageLoader.loadHeadImage(mContext, user_info.getAvatar(), head_icon);
            sender_name.setText(user_info.getNickname());
            // Company and position are joined with no separator. For example, company "Acme" and
            // empty position give "Acme", and both empty fall through to the fallback text below.
            String company_name = TextUtils.isEmpty(user_info.getCompany_name()) ? "" : user_info.getCompany_name();
            String position = TextUtils.isEmpty(user_info.getPosition()) ? "" : user_info.getPosition();
            sender_tag.setText(company_name + position);
            if (TextUtils.isEmpty(user_info.getCompany_name()) && TextUtils.isEmpty(user_info.getPosition())) {
                sender_tag.setText("TA还未职业认证");
            }


            // Either email or card authentication earns the company badge. setBounds is required
            // because setCompoundDrawables draws with the drawable's current bounds, which would
            // otherwise be empty.
            if ("1".equals(user_info.getAuth_email_status()) || "1".equals(user_info.getAuth_card_status())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_authen_company);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                sender_tag.setCompoundDrawablePadding(SizeUtils.sp2px(4f));
                sender_tag.setCompoundDrawables(null, null, drawable, null);
            } else {
                // The badge is cleared explicitly so a recycled row does not keep the previous
                // user's icon.
                sender_tag.setCompoundDrawables(null, null, null, null);
            }

        }
    }

    /**
     * Measures the provide title off-screen and folds it when it is too long. The expanded flag
     * lives on the bean, and the text view toggles between the folded and unfolded strings when
     * tapped.
     */
    private void bindProvideTitle(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        TextView tvProvide = helper.getView(R.id.provider_text);
        TextPaint paint = tvProvide.getPaint();
        final String originalTitle = item.getProvide_title();
        // The wrap width is assumed to be the screen width less 64dp. The line count only matches
        // what the text view shows if its real width equals this.
        int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64F);
        int spacingMultiplier = 1;
        int spacingAddition = 0;

        // Spacing multiplier 1, addition 0 and includePad false measure lines with no extra
        // leading, using the text view's own paint.
        StaticLayout staticLayout = new StaticLayout(item.getProvide_title(), paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, false);

        if (staticLayout.getLineCount() > lineLimit) {

            String shortTitle = originalTitle;
            // Four spaces separate the full text from the collapse label. The color span below
            // covers exactly its last two characters.
            String longTitle = originalTitle + "    收起";
            SpannableString longSpannableString = new SpannableString(longTitle);
            longSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), longTitle.length() - 2, longTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The cut point is the start of the first hidden line minus three characters. For
            // example, if the third line starts at index 40, the folded text is characters 0–36
            // followed by "...展开". The first lines must hold at least three characters, or
            // substring receives a negative index.
            int startIndex = staticLayout.getLineStart(lineLimit) - 1 - 2;
            if (startIndex < originalTitle.length()) {
                shortTitle = originalTitle.substring(0, startIndex) + "...展开";
                SpannableString shortSpannableString = new SpannableString(shortTitle);
                shortSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), shortTitle.length() - 2, shortTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                final SpannableString finalShortSpannableString = shortSpannableString;
                final SpannableString finalLongSpannableString = longSpannableString;
                tvProvide.setText(shortSpannableString);
                // Tapping flips between the two prepared strings and records the new state on the
                // bean. A later rebind then shows the same form.
                tvProvide.setOnClickListener(v -> {
                    if (item.isProvideTitleExpand()) {
                        tvProvide.setText(finalShortSpannableString);
                        item.setProvideTitleExpand(false);
                    } else {

                        tvProvide.setText(finalLongSpannableString);
                        item.setProvideTitleExpand(true);
                    }
                });

                // A rebind of a bean that was left expanded shows the long form straight away.
                // Otherwise the folded text set above stays.
                if (item.isProvideTitleExpand()) {
                    tvProvide.setText(finalLongSpannableString);
                    item.setProvideTitleExpand(true);

                } else {
                    item.setProvideTitleExpand(false);
                }
            }
        } else {
            tvProvide.setText(originalTitle);
            // Short titles clear any toggle listener left by a recycled view that once held a long
            // title.
            tvProvide.setOnClickListener(null);
        }
    }

    /**
     * Mirrors bindProvideTitle for the need title, with its state kept in the bean's needer expand
     * flag.
     */
    private void bindNeedTitle(BaseViewHolder helper, CooperateAllBean.CooperateBean item) {
        TextView tvNeeder = helper.getView(R.id.needer_text);
        TextPaint paint = tvNeeder.getPaint();
        final String originalTitle = item.getNeed_title();
        int maxWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(64F);
        int spacingMultiplier = 1;
        int spacingAddition = 0;
        StaticLayout staticLayout = new StaticLayout(item.getNeed_title(), paint, maxWidth, Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingAddition, false);

        if (staticLayout.getLineCount() > lineLimit) {

            String shortTitle = originalTitle;
            String longTitle = originalTitle + "    收起";
            SpannableString longSpannableString = new SpannableString(longTitle);
            longSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), longTitle.length() - 2, longTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Same cut rule as the provide title. The start of line lineLimit, minus three, leaves
            // room before the "...展开" suffix.
            int startIndex = staticLayout.getLineStart(lineLimit) - 1 - 2;
            if (startIndex < originalTitle.length()) {
                shortTitle = originalTitle.substring(0, startIndex) + "...展开";
                SpannableString shortSpannableString = new SpannableString(shortTitle);
                shortSpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5675A7")), shortTitle.length() - 2, shortTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                final SpannableString finalShortSpannableString = shortSpannableString;
                final SpannableString finalLongSpannableString = longSpannableString;
                tvNeeder.setText(shortSpannableString);
                tvNeeder.setOnClickListener(v -> {
                    if (item.isNeederTitleExpand()) {
                        tvNeeder.setText(finalShortSpannableString);
                        item.setNeederTitleExpand(false);
                    } else {

                        tvNeeder.setText(finalLongSpannableString);
                        item.setNeederTitleExpand(true);
                    }
                });


                if (item.isNeederTitleExpand()) {
                    tvNeeder.setText(finalLongSpannableString);
                    item.setNeederTitleExpand(true);

                } else {
                    item.setNeederTitleExpand(false);
                }
            }
        } else {
            tvNeeder.setText(originalTitle);
            // Clears a leftover expand toggle from a recycled row.
            tvNeeder.setOnClickListener(null);
        }
    }


    /**
     * Builds a small popup from the report layout and relabels its single entry as cancel
     * collection. It then anchors the popup under the tapped icon.
     */
    private void showPopupMenu(CooperateAllBean.CooperateBean item, int index, View anchor) {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.popupwindow_report, null);

        final PopupWindow mPopupWindow = new PopupWindow(contentView);

        TextView report_view = contentView.findViewById(R.id.report);
        report_view.setText("取消收藏");
        mPopupWindow.setWidth(SizeUtils.dp2px(80f));
        mPopupWindow.setHeight(SizeUtils.dp2px(44f));
        // Focusable lets the popup take key events, so the back key can dismiss it.
        mPopupWindow.setFocusable(true);

        // 在指定控件下方显示popupwindow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The popup is shifted 64dp left and 10dp down from the anchor so that its 80dp width
            // sits mostly under the icon. It is shown only on KitKat and newer.
            mPopupWindow.showAsDropDown(anchor, -SizeUtils.dp2px(64f), SizeUtils.dp2px(10f));
        }
        mPopupWindow.update();
        // Restores full window alpha however the popup closes, undoing the 0.6 dim applied by the
        // click handlers in convert.
        mPopupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });

        report_view.setOnClickListener(v -> {
            Analytics.onEvent("i_mycollect_coop_uncollect_2_8_0");
            cancelCollect(item, index);
            mPopupWindow.dismiss();
        });
    }

    /**
     * Sends the uncollect request with coop_id and type "2", signed by ApiClient.buildParams. The
     * network call runs on the io scheduler, and the result is handled on the main thread so the
     * adapter can change its data.
     */
    private void cancelCollect(CooperateAllBean.CooperateBean item, int index) {
        Map<String, String> map = new HashMap<>();
        map.put("coop_id", item.getId());
        map.put("type", "2");
        String sign = ApiClient.buildParams(map);
        ApiClient.getService().uncollectCooperation(sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((new ResponseSubscriber<ApiResponse>() {

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(ApiResponse data) {
                        AppUtils.showToast("取消收藏成功");
                        // Removes by object equality rather than position. notifyDataSetChanged
                        // then rebinds every row.
                        mData.remove(item);
                        notifyDataSetChanged();
                        // EmptyEvent is posted only when the last collected item is removed.
                        if (mData.isEmpty()) {
                            EventBus.getDefault().post(new EmptyEvent());
                        }
                    }
                }));
    }
}
