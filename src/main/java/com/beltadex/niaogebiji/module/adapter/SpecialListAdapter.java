/*
 * Shows a list of followed topics and lets the user unfollow one. convert fills each row with its
 * title, learn count, article count and cover image, and sets up two taps: the row opens the topic
 * detail, and the delete icon opens a dialog. Choosing dialog item 1 sends the unfollow request on
 * an IO thread. When it succeeds, back on the main thread, the item is removed from the adapter's
 * data and the whole list is redrawn.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.course.dialog.ActionDialog2;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import app.stats.ids.Analytics;
import app.font.core.FontUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialListAdapter extends BaseQuickAdapter<RecommendBean.TopicActicleBean, BaseViewHolder> {
    public SpecialListAdapter(@Nullable List<RecommendBean.TopicActicleBean> data) {
        super(R.layout.special_list_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecommendBean.TopicActicleBean item) {
        TextView title = helper.getView(R.id.title);
        title.setTypeface(FontUtils.getTitleTypeface(mContext));

        title.setText(item.getTitle());
        // The view count goes through AppUtils.formatCount before the fixed text suffix is
        // appended; the article count below is shown raw.
        helper.setText(R.id.learn_num, AppUtils.formatCount(item.getViewnum()) + "人次已学习");
        helper.setText(R.id.special_title, item.getArticlenum() + "篇");
        // When pic is null or empty, a fixed remote image URL is loaded instead, so a recycled row
        // never keeps the previous row's picture.
        if (!TextUtils.isEmpty(item.getPic())) {
            ImageLoader.loadImage(mContext, item.getPic(), helper.getView(R.id.flash_img1));
        } else {
            ImageLoader.loadImage(mContext, "https://desk-fd.zol-img.com.cn/t_s2560x1440c5/g2/M00/05/09/ChMlWl1BAz-IcV0oADKEXBJ0ncgAAMP0gAAAAAAMoR0279.jpg", helper.getView(R.id.flash_img1));
        }

        // Both branches set visibility explicitly, so a recycled holder cannot keep the delete
        // icon from an earlier binding.
        if (item.isShowDelete()) {
            helper.setVisible(R.id.special_delete, true);
        } else {
            helper.setVisible(R.id.special_delete, false);
        }

        helper.itemView.setOnClickListener(v -> {
            // isFastClick drops rapid repeat taps, and a row whose id is empty records no event
            // and opens nothing.
            if (AppUtils.isFastClick()) return;
            if (!TextUtils.isEmpty(item.getId())) {
                Analytics.onEvent("index_topiclist_topic_2_6_0");
                Navigator.toSpecialDetail(mContext, item.getId());
            }
        });

        helper.getView(R.id.special_delete).setOnClickListener(v -> {
            // getAdapterPosition is read when the icon is tapped, not when the row is bound.
            showDeleteDialog(item, helper.getAdapterPosition());
        });

    }

    private void showDeleteDialog(RecommendBean.TopicActicleBean item, int position) {
        ActionDialog2 deleteDialog = new ActionDialog2(mContext).create();
        deleteDialog.setOnDialogItemClickListener(id -> {
            // Only dialog item id 1 acts; any other id is ignored.
            switch (id) {
                case 1:
                    cancelFollow(item, position);
                    break;
            }
        });
        deleteDialog.show();
    }

    private void cancelFollow(RecommendBean.TopicActicleBean item, int position) {
        Map<String, String> params = new HashMap<>();
        // The type value "2" and the topic id are signed into a single parameter string by
        // ApiClient.buildParams before the call.
        params.put("type", "2");
        params.put("id", item.getId());
        String signParam = ApiClient.buildParams(params);
        ApiClient.getService().unfollowTopic(signParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ApiResponse>() {
                    @RequiresApi(api = 21)
                    @Override
                    public void onSuccess(ApiResponse response) {
                        AppUtils.showToast("取消关注专题成功");
                        // The item is looked up by equality when the response arrives, since the
                        // list may have changed after the tap. If it is already gone, indexOf
                        // gives -1, nothing is removed, and the list is still fully redrawn.
                        int index = mData.indexOf(item);
                        if (index >= 0) {
                            mData.remove(index);
                        }
                        SpecialListAdapter.this.notifyDataSetChanged();
                    }
                });
    }

}
