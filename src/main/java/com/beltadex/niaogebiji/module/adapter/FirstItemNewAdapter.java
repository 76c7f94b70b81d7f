/*
 * Multi-type feed adapter. The constructor maps each item type to a layout, and convert dispatches
 * on the row's view type. The three article types share bindArticle for the author, title, time
 * and badge, then fill one, three or one long image. Activity rows open a web link or an article,
 * topic rows open the topic detail, and ad rows open the ad link. Each of these tap handlers does
 * nothing when AppUtils.isFastClick reports a rapid repeat.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.bean.FristActionBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import app.ui.common.ImageLoader;
import app.util.DateUtils2;

import java.util.List;

/**
 * 首页推荐、专题详情、文章相关阅读的文章列表：
 * 1 单图文章，2 三图文章，3 长图文章，5 活动，6 专题，8 广告
 */
public class FirstItemNewAdapter extends BaseMultiItemQuickAdapter<MultiNewsBean, BaseViewHolder> {
    /**
     * Type codes, each of which must equal the type an item reports. Codes 4 and 7 have no layout
     * registered here.
     */
    public static final int TYPE_ONE_IMAGE = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_LONG_IMAGE = 3;
    public static final int TYPE_ACTIVITY = 5;
    public static final int TYPE_TOPIC = 6;
    public static final int TYPE_AD = 8;

    /** 快讯滚动条（本列表不含快讯行时为 null） */
    public ViewFlipper flipper;

    public FirstItemNewAdapter(List<MultiNewsBean> data) {
        super(data);
        // Registered in the constructor so that every type resolves to its layout before any rows
        // are created.
        addItemType(TYPE_ONE_IMAGE, R.layout.first_item_category);
        addItemType(TYPE_THREE_IMAGE, R.layout.first_item2);
        addItemType(TYPE_LONG_IMAGE, R.layout.first_item6);
        addItemType(TYPE_ACTIVITY, R.layout.first_item5);
        addItemType(TYPE_TOPIC, R.layout.first_item_topic);
        addItemType(TYPE_AD, R.layout.first_item_adv);
    }

    public ViewFlipper getViewFlipper() {
        return flipper;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_ONE_IMAGE:
            case TYPE_THREE_IMAGE:
            case TYPE_LONG_IMAGE:
                // All three article layouts bind from the same Article_list; bindArticle then
                // branches on the view type for the images.
                bindArticle(helper, item.getNewsActicleList());
                break;
            case TYPE_ACTIVITY:
                FristActionBean action = item.getFristActionBean();
                // The image is loaded only when an activity is present and its pic is non-empty.
                if (action.getActivity() != null && !TextUtils.isEmpty(action.getActivity().getPic())) {
                    ImageLoader.loadImage(mContext, action.getActivity().getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                }
                helper.getView(R.id.one_img_imgs).setOnClickListener(v -> {
                    // The activity is read again when the tap happens. A null activity or a rapid
                    // repeat tap does nothing.
                    if (AppUtils.isFastClick() || action.getActivity() == null) {
                        return;
                    }
                    String link = action.getActivity().getJump_link();
                    // A link_type of "1" opens the web view screen even when the link is empty. A
                    // link_type of "2" passes the link to toArticleDetail only when it is
                    // non-empty. Any other value does nothing.
                    if ("1".equals(action.getActivity().getLink_type())) {
                        Navigator.toWebView(mContext, link);
                    } else if ("2".equals(action.getActivity().getLink_type()) && !TextUtils.isEmpty(link)) {
                        Navigator.toArticleDetail(mContext, link);
                    }
                });
                // Taps on the more-activities control go to the host's child-click listener.
                helper.addOnClickListener(R.id.toMoreActivity);
                break;
            case TYPE_TOPIC:
                // Topic rows need getTopicFirstBean and its bean to be non-null; unlike ad rows,
                // there is no null check here.
                RecommendBean.TopicActicleBean topic = item.getTopicFirstBean().getBean();
                helper.setText(R.id.special_title, topic.getTitle());
                helper.setText(R.id.special_acticle_num, topic.getArticlenum() + "篇文章");
                // viewnum goes through AppUtils.formatCount before the suffix is added; articlenum
                // is shown raw.
                helper.setText(R.id.special_learn_num, AppUtils.formatCount(topic.getViewnum()) + "人次已学习");
                ImageLoader.loadImage(mContext, topic.getPic(), (ImageView) helper.getView(R.id.special_img));
                helper.itemView.setOnClickListener(v -> {
                    if (!AppUtils.isFastClick()) {
                        Navigator.toSpecialDetail(mContext, topic.getId());
                    }
                });
                break;
            case TYPE_AD:
                RecommendBean.AdvList adv = item.getADFirstBean().getBean();
                // A null ad bean leaves the row with no image load and no click handler.
                if (adv != null) {
                    ImageLoader.loadImage(mContext, adv.getPic(), (ImageView) helper.getView(R.id.adv_img));
                    helper.itemView.setOnClickListener(v -> {
                        if (!AppUtils.isFastClick()) {
                            Navigator.openLink(mContext, adv.getLink());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Fills the fields shared by all three article layouts, then loads the images for the row's
     * own type. A null article returns before anything is bound.
     */
    private void bindArticle(BaseViewHolder helper, RecommendBean.Article_list article) {
        if (article == null) {
            return;
        }
        helper.setText(R.id.one_img_auth, article.getAuthor());
        TextView title = helper.getView(R.id.one_img_title);
        // Fake bold thickens the title through its paint, so no bold font is needed.
        title.getPaint().setFakeBoldText(true);
        title.setText(article.getTitle());
        // The result is a long because parseLong returns long, so multiplying by the int 1000 does
        // not overflow for large second counts; e.g. 1000 becomes 1000000 ms.
        if (AppUtils.isNumeric(article.getPublished_at())) {
            helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(article.getPublished_at()) * 1000));
        }
        int state = article.getAct_state();
        // An act_state of 1 shows the pinned badge and 2 shows the hot badge; any other value
        // hides it. The badge text is set even when it is hidden.
        helper.setVisible(R.id.top, state == 1 || state == 2);
        helper.setText(R.id.top, state == 1 ? "置顶" : "热门");
        switch (helper.getItemViewType()) {
            case TYPE_ONE_IMAGE:
                // The category label is shown and filled only when cat_name is non-empty.
                if (!TextUtils.isEmpty(article.getCat_name())) {
                    helper.setText(R.id.type_name, article.getCat_name());
                }
                helper.setVisible(R.id.type_name, !TextUtils.isEmpty(article.getCat_name()));
                ImageLoader.loadImage(mContext, article.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                break;
            case TYPE_THREE_IMAGE:
                ImageLoader.loadImage(mContext, article.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                ImageLoader.loadImage(mContext, article.getPic2(), (ImageView) helper.getView(R.id.two_img_imgs));
                ImageLoader.loadImage(mContext, article.getPic3(), (ImageView) helper.getView(R.id.three_img_imgs));
                break;
            case TYPE_LONG_IMAGE:
                ImageLoader.loadImage(mContext, article.getPic(), (ImageView) helper.getView(R.id.long_img_imgs));
                break;
        }
    }
}
