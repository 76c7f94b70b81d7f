/*
 * Binds a list of saved company entries to rows of item_my_collect_company_good and lets the user
 * remove an entry from the saved list through a small popup. convert fills each row through
 * bindCompanyItem and bindTags, then wires two "more" icons and the row itself. Either icon opens
 * showMoreMenu, which dims the host Activity until the popup closes. The popup's entry calls
 * cancelCollect, which sends the request on the io scheduler and, back on the main thread, drops
 * the entry from the adapter data and posts an EmptyEvent when no entries remain. mContext is cast
 * to Activity, so the adapter needs an Activity context.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.BaseApp;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.model.EmptyEvent;
import app.ui.common.ImageLoader;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.stats.ids.Analytics;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.font.core.FontUtils;

public class CompanyCollectionItemAdapter extends BaseQuickAdapter<CompanyGoodAllBean.CompanyEsBean, BaseViewHolder> {
    /**
     * Loaded once per adapter from the DIN-Bold asset and shared by every row for the price text.
     */
    public Typeface typeface;

    public CompanyCollectionItemAdapter(@Nullable List<CompanyGoodAllBean.CompanyEsBean> data) {
        super(R.layout.item_my_collect_company_good, data);
        typeface = Typeface.createFromAsset(BaseApp.getInstance().getAssets(), "fonts/DIN-Bold.otf");
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        bindCompanyItem(helper, item);
        // Both icons open the same menu, anchored under whichever icon was tapped; the position is
        // read at click time, not captured at bind time.
        helper.getView(R.id.iv_more).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            showMoreMenu(item, helper.getAdapterPosition(), helper.getView(R.id.iv_more));
            // The 0.6 dimming is undone only by the popup's dismiss listener.
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });
        helper.getView(R.id.iv_more_xiaxian).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) return;
            showMoreMenu(item, helper.getAdapterPosition(), helper.getView(R.id.iv_more_xiaxian));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });
        helper.itemView.setOnClickListener(v -> {
            // Rows whose status is not "1" ignore taps, and the constant-first equals also copes
            // with a null status.
            if ("1".equals(item.getStatus())) {
                if (AppUtils.isFastClick()) return;
                Analytics.onEvent("i_mycollect_company_content_2_8_0");
                Navigator.toCompanyDetail(mContext, item.getId());
            }

        });
    }


    /**
     * 个人公司资源item
     */
    private void bindCompanyItem(BaseViewHolder helper, CompanyGoodAllBean.CompanyEsBean item) {
        TagFlowLayout mFlowLayout = helper.getView(R.id.tagFlowLayout);
        TextView mContent = helper.getView(R.id.content);
        TextView mTag = helper.getView(R.id.tag);
        TextView mMoney = helper.getView(R.id.money);
        ImageView mImg = helper.getView(R.id.img_1);
        TextView tv_down = helper.getView(R.id.tv_down);
        RelativeLayout part_no_nomal = helper.getView(R.id.part_no_nomal);
        LinearLayout part_nomal = helper.getView(R.id.part_nomal);
        // A numeric price such as "5000" gets 18sp and any other text gets 13sp; with a null or
        // empty price, the size and typeface stay as a recycled row left them.
        if (!TextUtils.isEmpty(item.getPrice())) {
            if (AppUtils.isNumeric(item.getPrice())) {
                mMoney.setTextSize(18);
            } else {
                mMoney.setTextSize(13);
            }
            mMoney.setText(item.getPrice());
            mMoney.setTypeface(typeface);
        }

        // Status "1" shows part_nomal; any other value, including null, shows part_no_nomal
        // instead.
        if("1".equals(item.getStatus())){
            part_nomal.setVisibility(View.VISIBLE);
            part_no_nomal.setVisibility(View.GONE);
        }else {
            part_nomal.setVisibility(View.GONE);
            part_no_nomal.setVisibility(View.VISIBLE);
        }

        mContent.setText(item.getTitle());
        mContent.setTypeface(FontUtils.getTitleTypeface(mContext));
        ImageLoader.loadImage(mContext, item.getPic(), mImg);
        mMoney.setText(item.getPrice());
        // For company "A" with area "B", the tag reads "A | B"; with no area, it reads only "A".
        if (!TextUtils.isEmpty(item.getArea())) {
            mTag.setText(item.getCompany() + " | " + item.getArea());
        } else {
            mTag.setText(item.getCompany());
        }

        // Hiding the layout for a null or empty list keeps a recycled row from showing the
        // previous entry's tags.
        if (item.getTag_list() == null || item.getTag_list().isEmpty()) {
            mFlowLayout.setVisibility(View.GONE);
        } else {
            bindTags(mFlowLayout, item.getTag_list());
            mFlowLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Copies the tag titles in order, and a fresh TagAdapter is set on every bind.
     */
    private void bindTags(TagFlowLayout mFlowLayout, List<CompanyGoodAllBean.Taglist> tagList) {
        List<String> tags_list = new ArrayList<>();
        for (CompanyGoodAllBean.Taglist tagsBean : tagList) {
            tags_list.add(tagsBean.getTitle());
        }

        mFlowLayout.removeAllViews();
        mFlowLayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(tags_list) {

            @Override
            public View getView(FlowLayout parent, int position, String text) {
                // Inflated against the flow layout for its layout params, but not attached,
                // because the flow layout adds the returned view itself.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, mFlowLayout, false);
                TextView view = (TextView) layout.findViewById(R.id.tag_name);
                view.setText(text);
                return layout;
            }
        });
    }

    private void showMoreMenu(CompanyGoodAllBean.CompanyEsBean item, int adapterPosition, View view) {
        // The popup holds a single entry relabelled to the cancel text and has a fixed size of 80
        // by 44 dp.
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);

        PopupWindow window = new PopupWindow(view1);
        TextView report = view1.findViewById(R.id.report);
        report.setText("取消收藏");


        window.setWidth(SizeUtils.dp2px(80));
        window.setHeight(SizeUtils.dp2px(44));

        // Focusable, so a tap outside or the back key dismisses it, which runs the alpha-restoring
        // listener.
        window.setFocusable(true);
        // Shown only on API 19 or newer, shifted 64dp left of and 10dp below the anchor.
        if (Build.VERSION.SDK_INT >= 19) {
            window.showAsDropDown(view, -SizeUtils.dp2px(64), SizeUtils.dp2px(10));
        }
        window.update();
        // The null check avoids casting a missing context when restoring full opacity.
        window.setOnDismissListener(() -> {
            if (mContext != null) AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
        });
        report.setOnClickListener(v -> {
            Analytics.onEvent("i_mycollect_company_uncollect_2_8_0");
            // The request is sent before the popup is dismissed.
            cancelCollect(item, adapterPosition);
            window.dismiss();
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(CompanyGoodAllBean.CompanyEsBean item, int adapterPosition) {
        Map<String, String> params = new HashMap<>();
        // Type "2" plus the entry id is converted by buildParams into the single string the cancel
        // call takes.
        params.put("type", "2");
        params.put("id", item.getId());

        String sign = ApiClient.buildParams(params);
        ApiClient.getService().cancelCollect(sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseSubscriber<ApiResponse>() {


            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onSuccess(ApiResponse response) {
                AppUtils.showToast("取消收藏成功");
                // Removes the entry by object equality rather than by position, then redraws every
                // row. The EmptyEvent fires only after the last entry has gone.
                mData.remove(item);
                notifyDataSetChanged();
                if (mData.isEmpty()) {
                    EventBus.getDefault().post(new EmptyEvent());
                }

            }
        });
    }
}
