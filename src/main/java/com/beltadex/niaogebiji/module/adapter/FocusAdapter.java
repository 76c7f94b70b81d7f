/*
 * Feed adapter for the follow tab, with three row types. The first is a horizontal strip of
 * followed authors, backed by a nested FirstAuthorAdapter. The second is a single-image article
 * row that reuses first_item_category. The third is a recommend-title row with nothing to bind.
 * Row taps and child-view taps inside the strip go to OnAuthorClickListener and
 * OnFollowClickListener, each with the position within the strip.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;

import app.ui.common.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

/**
 * 首页“关注”：1 关注的作者（横向列表），2 文章，3 “为你推荐”标题
 */
public class FocusAdapter extends BaseMultiItemQuickAdapter<MultiNewsBean, BaseViewHolder> {
    /**
     * Type codes matched to layouts in the constructor; an item must report one of these codes.
     */
    public static final int TYPE_AUTHORS = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_RECOMMEND_TITLE = 3;

    public interface OnFollowClickListener {
        void onFollowClick(int position);
    }

    public interface OnAuthorClickListener {
        void onAuthorClick(int position);
    }

    public OnFollowClickListener followClickListener;
    public OnAuthorClickListener authorClickListener;

    public FocusAdapter(List<MultiNewsBean> data) {
        super(data);
        addItemType(TYPE_AUTHORS, R.layout.focus_item_authors);
        addItemType(TYPE_ARTICLE, R.layout.first_item_category);
        addItemType(TYPE_RECOMMEND_TITLE, R.layout.focus_item_recommend_title);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    public void setOnAuthorClickListener(OnAuthorClickListener listener) {
        this.authorClickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_AUTHORS:
                // Taps on more_author go to the host's child-click listener.
                helper.addOnClickListener(R.id.more_author);
                RecyclerView recycler = helper.getView(R.id.recycler);
                // Every bind creates a new layout manager and a new FirstAuthorAdapter, replacing
                // whatever a recycled row held.
                recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The strip's data comes from getFouBBBB().getDjj(), so both must be non-null for
                // an author row.
                FirstAuthorAdapter authorAdapter = new FirstAuthorAdapter(item.getFouBBBB().getDjj());
                authorAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The listener is read when the tap happens, so setting it after binding still
                    // works; a null listener is ignored.
                    if (authorClickListener != null) {
                        // The position is the index in the author strip, not in this feed.
                        authorClickListener.onAuthorClick(position);
                    }
                });
                authorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    // Child-view clicks inside the strip are forwarded here, with the position
                    // within the strip.
                    if (followClickListener != null) {
                        followClickListener.onFollowClick(position);
                    }
                });
                recycler.setAdapter(authorAdapter);
                break;
            case TYPE_ARTICLE:
                // Article rows need getArticleList to be non-null.
                IndexFocusBean.Article_list article = item.getArticleList();
                helper.setText(R.id.one_img_auth, article.getAuthor());
                TextView title = helper.getView(R.id.one_img_title);
                title.getPaint().setFakeBoldText(true);
                title.setText(article.getTitle());
                // A numeric publish time in seconds is converted to milliseconds; a non-numeric
                // value leaves the time text unset.
                if (AppUtils.isNumeric(article.getPublished_at())) {
                    helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(article.getPublished_at()) * 1000));
                }
                // On followed articles, the shared layout's category label and badge are always
                // hidden.
                helper.setVisible(R.id.type_name, false);
                helper.setVisible(R.id.top, false);
                ImageLoader.loadImage(mContext, article.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                break;
            // The recommend-title type and any unknown type bind nothing.
            default:
                break;
        }
    }
}
