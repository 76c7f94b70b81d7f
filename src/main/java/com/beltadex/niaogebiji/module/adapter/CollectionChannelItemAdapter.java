/*
 * Binds the user's collected cooperation channels. Rows with status "1" show the full card with
 * logo, summary, score, review count and tags, and are the only ones that open the channel detail
 * on tap. All other rows show an offline layout with only the title and a more icon. Either more
 * icon dims the activity and opens a small popup whose single action uncollects the channel. On a
 * successful server reply, the row is dropped and an EmptyEvent is posted once the list is empty.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.model.EmptyEvent;
import app.reply.net.ResponseSubscriber;
import app.stats.ids.Analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CollectionChannelItemAdapter extends BaseQuickAdapter<CooperateChannelBean.ListBean, BaseViewHolder> {
    public CollectionChannelItemAdapter(@Nullable List<CooperateChannelBean.ListBean> data) {
        super(R.layout.item_channel_collect, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CooperateChannelBean.ListBean item) {

        ImageView ivLogo = helper.getView(R.id.img_1);
        TagFlowLayout flowlayout = helper.getView(R.id.tagFlowLayout);
        TextView tvTitle = helper.getView(R.id.content);
        TextView tvDes = helper.getView(R.id.des);
        TextView tv_point = helper.getView(R.id.tv_point);
        TextView tv_point_count = helper.getView(R.id.tv_point_count);
        ImageView iv_more = helper.getView(R.id.iv_more);
        // Forced visible on every bind because rows are reused.
        iv_more.setVisibility(View.VISIBLE);

        RelativeLayout rl_nomal = helper.getView(R.id.rl_channel_nomal);
        LinearLayout rl_xiaxian = helper.getView(R.id.rl_channel_xiaxian);
        TextView xiaxian_title = helper.getView(R.id.xiaxian_title);

        // Status "1" means a normal, active channel; any other value, including null, shows the
        // offline layout.
        if ("1".equals(item.getStatus())) {
            rl_nomal.setVisibility(View.VISIBLE);
            rl_xiaxian.setVisibility(View.GONE);
        } else {
            rl_nomal.setVisibility(View.GONE);
            rl_xiaxian.setVisibility(View.VISIBLE);
        }

        ImageLoader.loadImage(mContext, item.getLogo(), ivLogo);
        tvTitle.setText(item.getTitle());
        xiaxian_title.setText(item.getTitle());

        tvDes.setText(item.getSummary());
        tv_point.setText(item.getCom_point());
        // The review count is shown with a fixed text suffix.
        tv_point_count.setText(item.getCom_num() + "条cp点评");
        // Old tag views from a reused row are removed before the new adapter inflates one
        // tag_company_good_layout per entry in the tag list.
        flowlayout.removeAllViews();
        flowlayout.setAdapter(new com.zhy.view.flowlayout.TagAdapter<String>(item.getTag_list()) {
            @Override
            public View getView(FlowLayout parent, int position, String tag) {
                LinearLayout mView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.tag_company_good_layout, flowlayout, false);
                TextView textView = mView.findViewById(R.id.tag_name);
                textView.setText(tag);
                return mView;
            }
        });

        // Reads the adapter position at click time, not bind time. Dimming to 0.6 happens after
        // the popup is shown, and the popup's dismiss listener sets it back to 1.
        iv_more.setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showMoreMenu(item, helper.getAdapterPosition(), iv_more);
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        helper.getView(R.id.icon_cooperate_collection_xiaxian_more).setOnClickListener(v -> {
            if (AppUtils.isFastClick()) {
                return;
            }
            showMoreMenu(item, helper.getAdapterPosition(), helper.getView(R.id.icon_cooperate_collection_xiaxian_more));
            AppUtils.setBackgroundAlpha((Activity) mContext, 0.6f);
        });

        helper.itemView.setOnClickListener(v -> {
            // Taps on offline rows do nothing.
            if ("1".equals(item.getStatus())) {
                if (AppUtils.isFastClick()) {
                    return;
                }
                Analytics.onEvent("i_mycollect_channel_content_2_8_0");
                Navigator.toChannelDetail((Context) mContext, item.getId());
            }
        });
    }

    /**
     * Builds an 80×44 dp popup with one action relabeled as uncollect and anchors it 64 dp left of
     * and 10 dp below the given view. It is only shown on KitKat or newer.
     */
    private void showMoreMenu(CooperateChannelBean.ListBean item, int position, View v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_report, null);
        final PopupWindow popupWindow = new PopupWindow(view);
        TextView cancel = view.findViewById(R.id.report);
        cancel.setText("取消收藏");
        popupWindow.setWidth(SizeUtils.dp2px(80.0F));
        popupWindow.setHeight(SizeUtils.dp2px(44.0F));
        //设置点击外部 是否可收起
        popupWindow.setFocusable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(v, -SizeUtils.dp2px(64.0F), SizeUtils.dp2px(10.0F));
        }
        popupWindow.update();
        popupWindow.setOnDismissListener(() -> {
            if (mContext != null) {
                AppUtils.setBackgroundAlpha((Activity) mContext, 1f);
            }
        });

        // Logs the event, starts the uncollect request and dismisses the popup at once, without
        // waiting for the server reply.
        cancel.setOnClickListener(v1 -> {
            Analytics.onEvent("i_mycollect_channel_uncollect_2_8_0");
            cancelCollect(item, position);
            popupWindow.dismiss();
        });

    }

    private void cancelCollect(CooperateChannelBean.ListBean item, int position) {
        // Type "2" and the channel id are signed by ApiClient.buildParams into one string. The
        // request runs on the IO scheduler and the result is delivered on the main thread.
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        params.put("id", item.getId());
        String sign = ApiClient.buildParams(params);
        ApiClient.getService().favoriteZchn(sign)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    public void onSuccess(ApiResponse apiResponse) {
                        AppUtils.showToast("取消收藏成功");
                        // The item is removed by object rather than by position, then the whole
                        // list is redrawn. When the last item goes, EmptyEvent is posted on the
                        // default EventBus for its subscribers.
                        mData.remove(item);
                        notifyDataSetChanged();
                        if (mData.isEmpty()) {
                            EventBus.getDefault().post(new EmptyEvent());
                        }
                    }
                });
    }
}
