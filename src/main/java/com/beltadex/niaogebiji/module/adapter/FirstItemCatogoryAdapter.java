/*
 * Binds a mixed home-feed list into five registered layouts: three article-card styles, a rotating
 * bulletin strip and an activity banner. The base multi-item adapter picks each row's layout from
 * the item's type code and then calls convert. convert reads the article, bulletin or activity
 * payload of that item and fills the views. For a bulletin row, convert rebuilds the shared
 * messageList and messageMap, stops any running flipper, and setupFlipper inflates one child view
 * per message and starts the rotation. Taps either post TypeHolder or AuthorHolder events on the
 * default EventBus or open pages through Navigator.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.FristActionBean;
import com.beltadex.niaogebiji.module.bean.IndexBulltin;
import com.beltadex.niaogebiji.module.bean.MessageBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.Timmm;

import com.beltadex.niaogebiji.common.utils.AppUtils;
import app.util.DateUtils2;
import app.stats.ids.Analytics;
import app.model.TypeHolder;
import app.model.AuthorHolder;
import app.ui.common.ImageLoader;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.core.base.common.config.AppConfig;

import app.font.core.FontUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FirstItemCatogoryAdapter extends BaseMultiItemQuickAdapter<MultiNewsBean, BaseViewHolder> {
    /**
     * Each item reports one of these codes as its type. The constructor maps each code to a
     * layout, and convert switches on the same values.
     */
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_THREE_IMAGE = 2;
    public static final int TYPE_LONG_IMAGE = 3;
    public static final int TYPE_BULLETIN = 4;
    public static final int TYPE_ACTIVITY = 5;
    public Timmm timeBean;
    /**
     * Keyed by bulletin title followed by id, so title "A" with id "12" gives key "A12". This
     * class only puts entries and never removes them, so the map keeps growing across bulletin
     * binds.
     */
    public HashMap<String, MessageBean> messageMap = new HashMap<String, MessageBean>();
    /**
     * Cleared and refilled on every bulletin bind, then handed to setupFlipper.
     */
    public ArrayList<MessageBean> messageList = new ArrayList<MessageBean>();
    /**
     * Holds the last message built in the bulletin loop.
     */
    public MessageBean currentMessage;
    /**
     * The flipper of the most recently bound bulletin row, reassigned on each bind.
     */
    public ViewFlipper flipper;

    /**
     * Incremented in onCreateViewHolder, so it counts holders created, not convert calls.
     */
    public int convertCount = 0;
    /**
     * Reloaded from the DIN-Bold asset on every bulletin bind.
     */
    public Typeface typeface;


    /**
     * Returns null until a bulletin row has been bound.
     */
    public ViewFlipper getFlipper() {
        return flipper;
    }

    /**
     * The data list goes to the base adapter. Each addItemType call ties a type code to the layout
     * inflated for rows of that type.
     */
    public FirstItemCatogoryAdapter(List<MultiNewsBean> data) {
        super(data);
        addItemType(TYPE_CATEGORY, R.layout.first_item_category);
        addItemType(TYPE_THREE_IMAGE, R.layout.first_item2);
        addItemType(TYPE_LONG_IMAGE, R.layout.first_item6);
        addItemType(TYPE_BULLETIN, R.layout.first_item4);
        addItemType(TYPE_ACTIVITY, R.layout.first_item5);
    }

    /**
     * Any view type not listed in the switch falls through without binding anything.
     */
    @Override
    public void convert(BaseViewHolder helper, MultiNewsBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_CATEGORY:
                //分类图文布局
                RecommendBean.Article_list one = item.getNewsActicleList();
                // The three article layouts all read getNewsActicleList, so it must be non-null
                // for those types.
                helper.setText(R.id.one_img_auth, one.getAuthor());
                // The category label is hidden when empty, so a recycled view does not keep
                // showing an old label.
                if (!TextUtils.isEmpty(one.getCat_name())) {
                    helper.setText(R.id.type_name, one.getCat_name());
                    helper.setVisible(R.id.type_name, true);
                } else {
                    helper.setVisible(R.id.type_name, false);
                }

                TextView title = helper.getView(R.id.one_img_title);
                // This layout takes its title font from FontUtils. The other two article layouts
                // use fake bold on the default font instead.
                title.setTypeface(FontUtils.getTitleTypeface(mContext));// 设置字体
                title.setText(one.getTitle());
                // published_at is a string of seconds, so it is multiplied by 1000 to get
                // milliseconds; "1600000000" becomes 1600000000000. A non-numeric value leaves the
                // time view's current text unchanged.
                if (AppUtils.isNumeric(one.getPublished_at())) {
                    helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(one.getPublished_at()) * 1000));
                }

                // act_state 1 shows the 置顶 badge and 2 shows 热门. Any other value hides the badge.
                int needTop = one.getAct_state();
                if (1 == needTop) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "置顶");
                } else if (2 == needTop) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "热门");
                } else {
                    helper.setVisible(R.id.top, false);
                }


                // With an empty pic no load is made, and the image view keeps whatever it showed
                // before.
                if (!TextUtils.isEmpty(one.getPic())) {
                    ImageLoader.loadImageWithPlaceholder(mContext, one.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                }
                break;
            case TYPE_THREE_IMAGE:
                //三图文布局
                RecommendBean.Article_list three = item.getNewsActicleList();
                // Same binding as the category card, minus the category label, with a fake-bold
                // title and three images.
                helper.setText(R.id.one_img_auth, three.getAuthor());
                TextView title2 = helper.getView(R.id.one_img_title);
                title2.getPaint().setFakeBoldText(true);
                title2.setText(three.getTitle());

                if (AppUtils.isNumeric(three.getPublished_at())) {
                    helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(three.getPublished_at()) * 1000));
                }
                int needTop2 = three.getAct_state();
                if (1 == needTop2) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "置顶");
                } else if (2 == needTop2) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "热门");
                } else {
                    helper.setVisible(R.id.top, false);
                }

                // Only the first picture is checked for emptiness. pic2 and pic3 are passed to the
                // loader as they are.
                if (!TextUtils.isEmpty(three.getPic())) {
                    ImageLoader.loadImage(mContext, three.getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                    ImageLoader.loadImage(mContext, three.getPic2(), (ImageView) helper.getView(R.id.two_img_imgs));
                    ImageLoader.loadImage(mContext, three.getPic3(), (ImageView) helper.getView(R.id.three_img_imgs));
                }

                break;
            case TYPE_LONG_IMAGE:
                //长图文布局
                RecommendBean.Article_list four = item.getNewsActicleList();
                // Same binding pattern as the three-image card, but with a single image in
                // long_img_imgs.
                helper.setText(R.id.one_img_auth, four.getAuthor());
                TextView title3 = helper.getView(R.id.one_img_title);
                title3.getPaint().setFakeBoldText(true);
                title3.setText(four.getTitle());

                if (AppUtils.isNumeric(four.getPublished_at())) {
                    helper.setText(R.id.one_img_time, DateUtils2.formatRelativeTimeOrChineseDate(Long.parseLong(four.getPublished_at()) * 1000));
                }

                int needTop3 = four.getAct_state();
                if (1 == needTop3) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "置顶");
                } else if (2 == needTop3) {
                    helper.setVisible(R.id.top, true);
                    helper.setText(R.id.top, "热门");
                } else {
                    helper.setVisible(R.id.top, false);
                }

                if (!TextUtils.isEmpty(four.getPic())) {
                    ImageLoader.loadImage(mContext, four.getPic(), (ImageView) helper.getView(R.id.long_img_imgs));
                }

                break;
            case TYPE_BULLETIN:
                //快讯
                this.typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/DIN-Bold.otf");
                // Replaces the field, so getFlipper always refers to the latest bulletin row.
                flipper = (ViewFlipper) helper.getView(R.id.viewflipper);
                IndexBulltin bean = item.getIndexBulltin();

                // Clearing first makes the list hold only this item's bulletins, while messageMap
                // keeps older entries.
                messageList.clear();
                for (IndexBulltin.Bulletn_list buList : bean.getBulletn_list()) {
                    // Without a numeric pub_time, the time stays an empty string. A numeric one is
                    // treated as seconds and converted to milliseconds.
                    String time = "";
                    if (AppUtils.isNumeric(buList.getPub_time())) {
                        time = DateUtils2.formatRelativeTimeOrSlashDateQuiet(Long.parseLong(buList.getPub_time()) * 1000);
                    }
                    // Only bulletins with user_info carry a nickname, avatar and uid. The shorter
                    // constructor leaves those out.
                    if (buList.getUser_info() != null) {
                        currentMessage = new MessageBean(buList.getContent(),
                                time, buList.getTitle(), buList.getId(),
                                buList.getUser_info().getNickname(),
                                buList.getUser_info().getAvatar(),
                                buList.getUser_info().getUid());
                    } else {
                        currentMessage = new MessageBean(buList.getContent(),
                                time, buList.getTitle(), buList.getId());
                    }
                    // The top flag is copied after construction because neither constructor takes
                    // it.
                    currentMessage.setTop(buList.getTop());
                    messageList.add(currentMessage);
                    messageMap.put(buList.getTitle() + buList.getId(), currentMessage);
                }

                // Rotation is stopped before rebuilding. setupFlipper then removes the old
                // children and starts the rotation again.
                if (flipper != null && flipper.isFlipping()) {
                    KLog.d("tag", "关闭Flipping");
                    flipper.stopFlipping();
                }
                // After the flipper is rebuilt, toMoreFlash posts a TypeHolder event rather than
                // navigating directly.
                setupFlipper(mContext, flipper, messageList);

                // 去快讯
                helper.getView(R.id.toMoreFlash).setOnClickListener(v -> EventBus.getDefault().post(new TypeHolder("去快讯信息流")));
                break;
            case TYPE_ACTIVITY:
                //头条信息流《活动》
                FristActionBean actbean = item.getFristActionBean();
                // The banner image is loaded only when the activity exists and has a non-empty
                // pic.
                if (actbean.getActivity() != null && !TextUtils.isEmpty(actbean.getActivity().getPic())) {
                    ImageLoader.loadImage(mContext, actbean.getActivity().getPic(), (ImageView) helper.getView(R.id.one_img_imgs));
                }

                // 活动
                helper.getView(R.id.one_img_imgs).setOnClickListener(v -> {
                    // The analytics event fires before the fast-click check, so suppressed rapid
                    // taps are still counted.
                    Analytics.onEvent("index_flow_activity_2_0_0");
                    if (AppUtils.isFastClick()) {
                        return;
                    }
                    // 跳转到活动页面
                    if (actbean.getActivity() == null) {
                        return;
                    }
                    // link_type "1" opens jump_link in a web view without checking it. "2" opens
                    // an article only when the link is non-empty. Any other value does nothing.
                    String url = actbean.getActivity().getJump_link();
                    String link_type = actbean.getActivity().getLink_type();
                    if (TextUtils.isEmpty(link_type)) {
                        return;
                    }
                    if ("1".equals(link_type)) {
                        Navigator.toWebView(mContext, url);// 打开 h5 页面
                    } else if ("2".equals(link_type)) {
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        Navigator.toArticleDetail(mContext, url);// 打开文章
                    }
                });

                // The more button posts an activity-feed TypeHolder event and then logs its
                // analytics event.
                helper.getView(R.id.toMoreActivity).setOnClickListener(v -> {
                    EventBus.getDefault().post(new TypeHolder("去活动信息流"));
                    Analytics.onEvent("index_flow_activity-more_2_0_0");
                });
                break;
        }
    }

    /**
     * Only delegates to the base adapter.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // counts the created view holders
        convertCount++;
        // Each call adds one to convertCount before the base adapter creates the holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The context must be an Activity because it is cast to one for inflation, and the flipper
     * must be non-null. Messages rotate every 5000 ms, so each one stays for 5 seconds.
     */
    public void setupFlipper(final Context context, ViewFlipper flipper, ArrayList<MessageBean> messageList) {
        flipper.removeAllViews();
        flipper.setFlipInterval(5000);
        flipper.setInAnimation(context, R.anim.notice_in);
        flipper.setOutAnimation(context, R.anim.notice_out);
        int size = messageList.size();
        for (int i = 0; i < size; i++) {
            final MessageBean bean = messageList.get(i);

            // Inflating with a null parent means the root layout params from the item layout are
            // not applied.
            View myView = ((Activity) (context)).getLayoutInflater()
                    .inflate(R.layout.home_flipper_item, null);

            TextView title = (TextView) myView
                    .findViewById(R.id.home_news_text);
            TextView nicknameView = (TextView) myView
                    .findViewById(R.id.nickname);
            ImageView headIcon = (ImageView) myView
                    .findViewById(R.id.head_icon);
            TextView timeView = (TextView) myView.findViewById(R.id.one_img_time);

            // The tag read here is the flash id set further down, so the click posts the
            // feed-switch event, then an AuthorHolder with that id, then stores the id in
            // AppConfig.scrollFlashId.
            title.setOnClickListener(view -> {
                Analytics.onEvent("index_news_2_3_2");
                EventBus.getDefault().post(new TypeHolder("去快讯信息流"));
                EventBus.getDefault().post(new AuthorHolder((String) view.getTag()));
                AppConfig.scrollFlashId = (String) view.getTag();// 定位到快讯

            });
            // Opens the profile for the uid captured in bean. Rapid repeat taps are dropped by the
            // fast-click check.
            headIcon.setOnClickListener(v -> {
                if (AppUtils.isFastClick()) {
                    return;
                }
                Navigator.toUserInfo(mContext, bean.getUid());

            });

            // Stores the flash id as the title's tag for the click handler above to read.
            title.setTag(bean.getFlash_id());
            title.getPaint().setFakeBoldText(true);
            title.setText(bean.getMyTitle());

            timeView.setText(bean.getTime());
            nicknameView.setText(bean.getNickname());
            ImageLoader.loadHeadImage(mContext, bean.getHead_icon(), headIcon);

            flipper.addView(myView);
        }

        // The flipper is started even when the list is empty, in which case it has no children to
        // show.
        flipper.setAutoStart(true);
        flipper.startFlipping();
    }

}
