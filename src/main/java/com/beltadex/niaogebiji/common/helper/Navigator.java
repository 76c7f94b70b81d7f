/*
 * Static helpers that open each screen of the app. Each helper builds an explicit Intent for the
 * target activity and fills its extras under the exact key names that screen reads. It then hands
 * the Intent to start or to startForResult. Renaming a key on either side breaks the link
 * silently, because the target activity would find no value. Several overloads delegate to one
 * another, and web pages go through one of the toWebView variants, sometimes with a path passed
 * through AppUtils.getWebUrl. The class holds no state besides the two request-code constants that
 * calling pages compare in onActivityResult.
 */
package com.beltadex.niaogebiji.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.activity.CircleMakeAddLinkActivity;
import com.beltadex.niaogebiji.module.activity.HelloMakeActivity;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import app.chat.contract.CourseBean;
import com.beltadex.niaogebiji.module.activity.TopicListActivity;
import com.beltadex.niaogebiji.module.activity.UserInfoV2Activity;
import com.beltadex.niaogebiji.module.activity.BaiKeDetailActivity;
import com.beltadex.niaogebiji.module.activity.CashierChannelDeskActivity;
import com.beltadex.niaogebiji.module.activity.CashierDeskActivity;
import com.beltadex.niaogebiji.module.activity.CashierDeskByChargeActivity;
import com.beltadex.niaogebiji.module.activity.ChannelDetailActivity;
import com.beltadex.niaogebiji.module.activity.ChannelMakeActivity;
import com.beltadex.niaogebiji.module.activity.ChannelRemarkDetailActivity;
import com.beltadex.niaogebiji.module.activity.CommentDetailActivityV2;
import com.beltadex.niaogebiji.module.activity.CooperateDetailActivity;
import com.beltadex.niaogebiji.module.activity.CooperateGoodDetailActivity;
import com.beltadex.niaogebiji.module.activity.CooperateModifyActivity;
import com.beltadex.niaogebiji.module.activity.CooperateSendActivity;
import com.beltadex.niaogebiji.module.activity.CourseAllActivity;
import com.beltadex.niaogebiji.module.activity.CourseCategoryListActivity;
import com.beltadex.niaogebiji.module.activity.CategoryListActivity;
import com.beltadex.niaogebiji.module.activity.CategoryActivity;
import com.beltadex.niaogebiji.module.activity.CourseIntroduceActivity;
import com.beltadex.niaogebiji.module.activity.CourseDownActivity;
import com.beltadex.niaogebiji.module.activity.ExchangeDetailActivity2;
import com.beltadex.niaogebiji.module.activity.FeatherActivity;
import com.beltadex.niaogebiji.module.activity.FeatherListDetailActivity;
import com.beltadex.niaogebiji.module.activity.ModifyUserInfoActivity;
import com.beltadex.niaogebiji.module.activity.SettingActivity;
import com.beltadex.niaogebiji.module.activity.MyWebViewOnBackVipActivity;
import com.beltadex.niaogebiji.module.activity.WebViewBadgeActivity;
import com.beltadex.niaogebiji.module.activity.ReadingHistoryListActivity;
import com.beltadex.niaogebiji.module.activity.CooperateMyCreateActivity;
import com.beltadex.niaogebiji.module.activity.CooperateCollectionActivity;
import com.beltadex.niaogebiji.module.activity.CooperateMyCalledActivity;
import com.beltadex.niaogebiji.module.activity.CooperateMyCommentActivity;
import com.beltadex.niaogebiji.module.activity.ProfessionSelectActivity;
import com.beltadex.niaogebiji.module.bean.ProBean;
import com.beltadex.niaogebiji.module.activity.HomeActivityV2;
import com.beltadex.niaogebiji.module.activity.LoginActivity;
import com.beltadex.niaogebiji.module.activity.MyBuyRecordListActivity;
import com.beltadex.niaogebiji.module.activity.MyWebViewOnBackActivity_XiaoZiShu2;
import com.beltadex.niaogebiji.module.activity.AuthorDetailActivity;
import com.beltadex.niaogebiji.module.activity.AuthorListActivity;
import com.beltadex.niaogebiji.module.activity.MartketCalendarActivity;
import com.beltadex.niaogebiji.module.activity.MoringNewsListActivity;
import com.beltadex.niaogebiji.module.activity.NewsDetailActivityV2;
import com.beltadex.niaogebiji.module.activity.PayResultActivity;
import com.beltadex.niaogebiji.module.activity.PayResultByChargeActivity;
import com.beltadex.niaogebiji.module.activity.PicPreviewActivityWithNoLookOrigin;
import com.beltadex.niaogebiji.module.activity.PicPreviewActivityWithRadioShow;
import com.beltadex.niaogebiji.module.activity.PicPreviewActivityWithRadioShowGif;
import com.beltadex.niaogebiji.module.activity.PosterShareActivity;
import com.beltadex.niaogebiji.module.activity.PreViewFileActivity;
import com.beltadex.niaogebiji.module.activity.SearchActivity;
import com.beltadex.niaogebiji.module.activity.PLVideoViewActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowFilePreviewActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowFileSearchActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowJinYanRecordSearchActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowMyFileActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowSearchActivity;
import com.beltadex.niaogebiji.module.activity.SpecialNewActicleActivity;
import com.beltadex.niaogebiji.module.activity.TestAllActivity;
import com.beltadex.niaogebiji.module.activity.TestDetailActivity;
import com.beltadex.niaogebiji.module.activity.TestResultActivityV2;
import com.beltadex.niaogebiji.module.activity.TopSelectActivity;
import com.beltadex.niaogebiji.module.activity.TopicDetailActivityV3;
import com.beltadex.niaogebiji.module.activity.TranspondActivity;
import com.beltadex.niaogebiji.module.activity.WalletActivity;
import com.beltadex.niaogebiji.module.activity.WebViewWithLayoutOnlyActivityV2;
import com.beltadex.niaogebiji.module.bean.BuyRecordAllBean;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateModifyBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.OrderBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面跳转：每个用途一个方法。
 */
public class Navigator {

    /** 选话题（ChannelMakeActivity.REQUEST_TOPIC / CircleSumbitTopicActivity.topicRequestCode） */
    public static final int REQUEST_TOPIC = 4;
    /** 编辑品牌信息（CooperateSendActivity.onActivityResult） */
    public static final int REQUEST_BRAND_EDIT = 1003;

    /**
     * Single launch point for every navigation that expects no result. The Context may be an
     * Activity, an application context or a service context.
     */
    private static void start(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an
        // Activity, so the flag is added only in that case. From an Activity, the new screen joins
        // the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result is delivered to the Activity passed in, so callers must pass the page that
     * overrides onActivityResult and checks the same request code.
     */
    private static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an Activity there is nowhere to deliver a result, so the screen opens like
            // any other and the caller never receives onActivityResult.
            start(context, intent);
        }
    }

    /** 登录（登录成功后发出 LoginEvent，登录页关闭回到当前页） */
    public static void toLogin(Context context) {
        // This is a plain start, not a start for result, so no onActivityResult call reports a
        // login.
        start(context, new Intent(context, LoginActivity.class));
    }

    /** 首页（tab 目前都传 0：首页） */
    public static void toMain(Context context, int tab) {
        // The tab argument is not put into the intent; HomeActivityV2 receives no extras.
        start(context, new Intent(context, HomeActivityV2.class));
    }

    /** 文章详情 */
    public static void toArticleDetail(Context context, String aid) {
        Intent intent = new Intent(context, NewsDetailActivityV2.class);
        // Article detail reads its id under "newsId"; toCooperateDetail and toSpecialDetail reuse
        // this same key for their own ids.
        intent.putExtra("newsId", aid);
        start(context, intent);
    }

    /** 文章分类：该分类下的文章列表 */
    public static void openCategory(Context context, String catId, String name) {
        Intent intent = new Intent(context, CategoryListActivity.class);
        // The key is lower-case "catid", and the category name travels with it under "name".
        intent.putExtra("catid", catId);
        intent.putExtra("name", name);
        start(context, intent);
    }

    /** 文章分类宫格 */
    public static void toCategory(Context context) {
        start(context, new Intent(context, CategoryActivity.class));
    }

    /** 作者主页 */
    public static void toAuthorDetail(Context context, String authorId) {
        Intent intent = new Intent(context, AuthorDetailActivity.class);
        // Author id goes under "authorId".
        intent.putExtra("authorId", authorId);
        start(context, intent);
    }

    /** 更多作者 */
    public static void toMoreAuthor(Context context) {
        start(context, new Intent(context, AuthorListActivity.class));
    }

    /** 搜索 */
    public static void toSearch(Context context) {
        start(context, new Intent(context, SearchActivity.class));
    }

    /** 营销日历 */
    public static void toCalendar(Context context) {
        start(context, new Intent(context, MartketCalendarActivity.class));
    }

    /** 早报列表 */
    public static void toMoringList(Context context) {
        start(context, new Intent(context, MoringNewsListActivity.class));
    }

    /** 网页 */
    public static void toWebView(Context context, String url) {
        // Plain web screen: the address is read under "link" and no title is passed.
        Intent intent = new Intent(context, WebViewWithLayoutOnlyActivityV2.class);
        intent.putExtra("link", url);
        start(context, intent);
    }

    /** 带标题的网页（我的收益、证书中心、消息中心等，需登录） */
    public static void toWebView(Context context, String url, String title) {
        // The titled variant uses a different activity, which reads both "link" and "title";
        // toWalletAgreement relies on this overload.
        Intent intent = new Intent(context, MyWebViewOnBackActivity_XiaoZiShu2.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /** 网页（第三个参数是发起页的数据，网页不用） */
    public static void toWebView(Context context, String url, Object source) {
        // By Java overload resolution, a call whose third argument is a String picks the titled
        // variant above. Only other source objects land here, and they open the plain web screen.
        toWebView(context, url);
    }

    /** 活动/运营位链接：网址打开网页，否则是文章 id */
    public static void openLink(Context context, String link) {
        // Null and empty links return without opening anything, so callers can pass a value
        // unchecked.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            toWebView(context, link);
        } else {
            toArticleDetail(context, link);
        }
    }

    /** 圈子话题详情 */
    public static void toTopicDetail(Context context, String topicId) {
        Intent intent = new Intent(context, TopicDetailActivityV3.class);
        // Topic detail reads its id under "topicId".
        intent.putExtra("topicId", topicId);
        start(context, intent);
    }

    /** 选择话题，结果回到 onActivityResult(REQUEST_TOPIC) */
    public static void toTopicSelect(Context context, String topicId) {
        // The topic id given goes to the selection screen under the same "topicId" key.
        Intent intent = new Intent(context, TopSelectActivity.class);
        intent.putExtra("topicId", topicId);
        // The calling page must check REQUEST_TOPIC (4) in onActivityResult; from a non-Activity
        // context no result arrives.
        startForResult(context, intent, REQUEST_TOPIC);
    }

    /** 渠道点评详情 */
    public static void toCommentDetail(Context context, String blogId, int clickPosition, boolean showSecondDialog) {
        Intent intent = new Intent(context, ChannelRemarkDetailActivity.class);
        // The keys, including "clickPostion" as spelled, are the ones ChannelRemarkDetailActivity
        // looks up, so a key must be changed on both sides together.
        intent.putExtra("blog_id", blogId);
        intent.putExtra("clickPostion", clickPosition);
        intent.putExtra("isShowSecondDialog", showSecondDialog);
        start(context, intent);
    }

    /** 圈子动态详情 */
    public static void toCircleDetail(Context context, String blogId) {
        // Delegates with showComments false.
        toCircleDetail(context, blogId, false);
    }

    /** 圈子动态详情；showComments 为 true 时打开后直接展开评论 */
    public static void toCircleDetail(Context context, String blogId, boolean showComments) {
        Intent intent = new Intent(context, CommentDetailActivityV2.class);
        // Circle detail shares the "blog_id" and "isShowSecondDialog" keys with the channel-review
        // detail above; here the boolean carries showComments.
        intent.putExtra("blog_id", blogId);
        intent.putExtra("isShowSecondDialog", showComments);
        start(context, intent);
    }

    /** 在话题里写一条圈子动态 */
    public static void toSendCircle(Context context, TopicBean topicBean) {
        Intent intent = new Intent(context, ChannelMakeActivity.class);
        // The composer is preloaded with the topic under "topicBean".
        intent.putExtra("topicBean", topicBean);
        start(context, intent);
    }

    /** 在课程的话题里写一条圈子动态 */
    public static void toSendCircle(Context context, CourseBean courseBean) {
        Intent intent = new Intent(context, ChannelMakeActivity.class);
        // The course goes under "courseBean" to the same composer.
        intent.putExtra("courseBean", courseBean);
        start(context, intent);
    }

    /** 圈子动态的分享海报（分享弹框的“海报”） */
    public static void toSendCircle(Context context, CircleBean circleBean) {
        Intent intent = new Intent(context, PosterShareActivity.class);
        // The three toSendCircle overloads differ only by argument type. A TopicBean or CourseBean
        // opens the composer, while a CircleBean opens the poster screen, so the static type at
        // the call site decides which screen appears.
        intent.putExtra("bean", circleBean);
        start(context, intent);
    }

    /** 转发一条圈子动态 */
    public static void toTransferCircle(Context context, CircleBean circleBean) {
        Intent intent = new Intent(context, TranspondActivity.class);
        // Forwarding an existing post uses TranspondActivity, with the post under "circleBean".
        intent.putExtra("circleBean", circleBean);
        start(context, intent);
    }

    /** 把文章或课程（articleBean）转发到圈子 */
    public static void toTransferCircle(Context context, CircleBean circleBean, NewsDetailBean articleBean) {
        // With an article bean this overload opens the composer instead, carrying both beans under
        // "circleBean" and "articleBean".
        Intent intent = new Intent(context, ChannelMakeActivity.class);
        intent.putExtra("circleBean", circleBean);
        intent.putExtra("articleBean", articleBean);
        start(context, intent);
    }

    /** 举报一条圈子动态（网页） */
    public static void toReport(Context context, CircleBean circleBean) {
        // The post id becomes a query parameter before AppUtils.getWebUrl: a post with id 123
        // yields the path "report?blog_id=123". circleBean must not be null, or getId throws.
        toWebView(context, AppUtils.getWebUrl("report?blog_id=" + circleBean.getId()));
    }

    /** 发布页添加链接，结果（add_link）回到 onActivityResult(requestCode) */
    public static void toAddLink(Context context, int requestCode) {
        // The caller chooses the request code and must check the same code in onActivityResult;
        // the screen starts with no extras.
        startForResult(context, new Intent(context, CircleMakeAddLinkActivity.class), requestCode);
    }

    /** 关注时打招呼，结果（message）回到 onActivityResult(100) */
    public static void toHelloMake(Activity activity) {
        // Takes an Activity rather than a Context because it needs startActivityForResult and
        // overridePendingTransition; the request code 100 is fixed here.
        activity.startActivityForResult(new Intent(activity, HelloMakeActivity.class), 100);
        // overridePendingTransition only affects the transition just started, so it must follow
        // the start call: activity_enter_bottom for the new screen, activity_alpha_exit for the
        // current one.
        activity.overridePendingTransition(R.anim.activity_enter_bottom, R.anim.activity_alpha_exit);
    }

    /** 用户主页 */
    public static void toUserInfo(Context context, String uid) {
        Intent intent = new Intent(context, UserInfoV2Activity.class);
        // User home reads the id under "uid".
        intent.putExtra("uid", uid);
        start(context, intent);
    }

    /** 全部话题 */
    public static void toTopicList(Context context) {
        start(context, new Intent(context, TopicListActivity.class));
    }

    /** 写渠道点评 */
    public static void toPublishComment(Context context, ChannelDetailBean.ChannelInfo channelInfo) {
        Intent intent = new Intent(context, ChannelMakeActivity.class);
        // The channel info goes under "bean". ChannelMakeActivity is thus opened with a topic, a
        // course, a circle/article pair or a channel, each under a different key.
        intent.putExtra("bean", channelInfo);
        start(context, intent);
    }

    /** 渠道详情 */
    public static void toChannelDetail(Context context, String channelId) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        // Channel detail reads "channelId".
        intent.putExtra("channelId", channelId);
        start(context, intent);
    }

    /** 合作详情 */
    public static void toCooperateDetail(Context context, String cooperateId) {
        Intent intent = new Intent(context, CooperateDetailActivity.class);
        // Cooperation detail reads its id under "newsId", the same key articles use.
        intent.putExtra("newsId", cooperateId);
        start(context, intent);
    }

    /** 编辑已发布的合作 */
    public static void openCooperateEdit(Context context, CooperateAllBean.CooperateBean cooperateBean) {
        Intent intent = new Intent(context, CooperateSendActivity.class);
        // Editing reuses the publish screen, with the existing listing under "bean".
        intent.putExtra("bean", cooperateBean);
        start(context, intent);
    }

    /** 编辑品牌信息，结果回到 onActivityResult(REQUEST_BRAND_EDIT) */
    public static void openBrandEdit(Context context, CooperateModifyBean brandBean) {
        Intent intent = new Intent(context, CooperateModifyActivity.class);
        intent.putExtra("bean", brandBean);
        // CooperateSendActivity must check REQUEST_BRAND_EDIT (1003) for the edited brand to come
        // back.
        startForResult(context, intent, REQUEST_BRAND_EDIT);
    }

    /** 企服（公司商品）详情 */
    public static void toCompanyDetail(Context context, String companyId) {
        Intent intent = new Intent(context, CooperateGoodDetailActivity.class);
        // Company detail reads "companyId".
        intent.putExtra("companyId", companyId);
        start(context, intent);
    }

    /** 课程详情 */
    public static void toCourseDetail(Context context, String courseId) {
        Intent intent = new Intent(context, CourseIntroduceActivity.class);
        // The course key uses an underscore: "course_id".
        intent.putExtra("course_id", courseId);
        start(context, intent);
    }

    /** 全部课程 */
    public static void openClassroom(Context context) {
        start(context, new Intent(context, CourseAllActivity.class));
    }

    /** 课程分类 */
    public static void openCourseCategory(Context context) {
        start(context, new Intent(context, CourseCategoryListActivity.class));
    }

    /** 课程分类，选中左侧某一类 */
    public static void openCourseCategory(Context context, String leftId) {
        Intent intent = new Intent(context, CourseCategoryListActivity.class);
        // leftId preselects one category; the no-argument overload above sends no extra, so the
        // screen uses its own default.
        intent.putExtra("leftId", leftId);
        start(context, intent);
    }

    /** 某一科目下的测试（"更多" 为全部） */
    public static void openSubject(Context context, String fatherId) {
        Intent intent = new Intent(context, TestAllActivity.class);
        // Tests are filtered by the parent id under "fatherId".
        intent.putExtra("fatherId", fatherId);
        start(context, intent);
    }

    /** 资料下载列表（"更多" 为全部） */
    public static void openMaterialList(Context context, String fatherId) {
        Intent intent = new Intent(context, CourseDownActivity.class);
        // Uses the same "fatherId" key as openSubject, but opens a different list screen.
        intent.putExtra("fatherId", fatherId);
        start(context, intent);
    }

    /** 百科词条详情 */
    public static void toBaikeDetail(Context context, String id) {
        Intent intent = new Intent(context, BaiKeDetailActivity.class);
        // Encyclopedia detail reads its id under the generic key "id".
        intent.putExtra("id", id);
        start(context, intent);
    }

    /** 专题详情 */
    public static void toSpecialDetail(Context context, String specialId) {
        Intent intent = new Intent(context, SpecialNewActicleActivity.class);
        // Special topics also use the "newsId" key.
        intent.putExtra("newsId", specialId);
        start(context, intent);
    }

    /** 看大图；fromNet 为 false 时是本地图片（不显示下载） */
    public static void toImagePreview(Context context, List<String> images, int index, boolean fromNet) {
        Intent intent = new Intent(context, PicPreviewActivityWithNoLookOrigin.class);
        // putStringArrayListExtra only accepts an ArrayList, so the list is copied. Any List may
        // be passed in, but a null list throws here.
        intent.putStringArrayListExtra("imageList", new ArrayList<>(images));
        // index is the position in images to show first; for example, 2 opens the third picture.
        // The range is not checked here.
        intent.putExtra("index", index);
        intent.putExtra("fromNet", fromNet);
        // fromNet doubles as the download switch under "isShowDown", so this method cannot set the
        // two apart.
        intent.putExtra("isShowDown", fromNet);
        start(context, intent);
    }

    /** 电台聊天的图片：先显示缩略图 picThumb，listPosition 是消息在聊天列表中的位置 */
    public static void toImagePreviewAt(Context context, List<String> images, int index, boolean fromNet, String picThumb, int listPosition) {
        Intent intent = new Intent(context, PicPreviewActivityWithRadioShow.class);
        // Radio-chat pictures open a separate preview activity that gets the usual image extras
        // plus picThumb and "list_position".
        intent.putStringArrayListExtra("imageList", new ArrayList<>(images));
        intent.putExtra("index", index);
        intent.putExtra("fromNet", fromNet);
        intent.putExtra("picThumb", picThumb);
        intent.putExtra("list_position", listPosition);
        start(context, intent);
    }

    /** 电台聊天的 GIF */
    public static void toImagePreview(Context context, List<String> images, int index, boolean fromNet, String picThumb) {
        // Same name and first four parameters as the toImagePreview above; the extra picThumb
        // argument selects this GIF viewer instead.
        Intent intent = new Intent(context, PicPreviewActivityWithRadioShowGif.class);
        intent.putStringArrayListExtra("imageList", new ArrayList<>(images));
        intent.putExtra("index", index);
        intent.putExtra("fromNet", fromNet);
        intent.putExtra("picThumb", picThumb);
        start(context, intent);
    }

    /** 支付结果 */
    public static void toPayResult(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // Payment result, cashier, recharge cashier, recharge result and cooperation cashier each
        // pass the OrderBean under "bean"; only the target activity differs.
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 收银台 */
    public static void toOrder(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, CashierDeskActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 充值收银台 */
    public static void toPay(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, CashierDeskByChargeActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 充值结果 */
    public static void toChargeResult(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, PayResultByChargeActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 收银台：购买合作的联系方式（订单 id 为合作 id） */
    public static void toCooperateOrder(Context context, OrderBean orderBean) {
        // Cooperation purchases have their own cashier activity; the order's id is expected to be
        // the cooperation id.
        Intent intent = new Intent(context, CashierChannelDeskActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 我的钱包；type："my" 查看，"recharge" 充值 */
    public static void openPage(Context context, String type) {
        Intent intent = new Intent(context, WalletActivity.class);
        // type is passed through unchanged under "type"; the wallet screen decides what each value
        // shows.
        intent.putExtra("type", type);
        start(context, intent);
    }

    /** 钱包协议 */
    public static void toWalletAgreement(Context context) {
        // Opens the fixed agreement page through the titled web overload.
        toWebView(context, "https://www.agreements.example/html/walletagreement.html", "鸟哥笔记钱包协议");
    }

    /** 已购记录 */
    public static void toMyPurchases(Context context) {
        start(context, new Intent(context, MyBuyRecordListActivity.class));
    }

    /** 一条购买记录的详情：用支付结果页显示（订单名、金额、支付方式、成功或失败） */
    public static void toBuyRecordDetail(Context context, BuyRecordAllBean.BuyRecordBean record) {
        // A fresh OrderBean is built from the record so the ordinary payment result screen can
        // show it; only name, price, payment method and status are set.
        OrderBean orderBean = new OrderBean();
        orderBean.setOrderName(record.getTitle());
        orderBean.setOrderPrice(record.getMoney());
        orderBean.setOrderType(record.getPay_method());
        // Status "1" maps to "success" and "3" to "fail"; any other value, including null, leaves
        // the status null. For example, "2" gives no status.
        orderBean.setOrderStatus("1".equals(record.getStatus()) ? "success" : "3".equals(record.getStatus()) ? "fail" : null);
        toPayResult(context, orderBean);
    }

    /** 完善 / 修改资料（昵称、简介） */
    public static void toEditProfile(Context context) {
        start(context, new Intent(context, ModifyUserInfoActivity.class));
    }

    /** 设置（资料、退出登录） */
    public static void toSetting(Context context) {
        start(context, new Intent(context, SettingActivity.class));
    }

    /** 会员（网页） */
    public static void toVip(Context context) {
        Intent intent = new Intent(context, MyWebViewOnBackVipActivity.class);
        // The VIP page address comes from AppUtils.getWebUrl("vip") and is read under "link" by
        // its own web activity.
        intent.putExtra("link", AppUtils.getWebUrl("vip"));
        start(context, intent);
    }

    /** 我的徽章（网页） */
    public static void toMyBadge(Context context) {
        Intent intent = new Intent(context, WebViewBadgeActivity.class);
        // Likewise the badge page, with path "badge" and its own web activity.
        intent.putExtra("link", AppUtils.getWebUrl("badge"));
        start(context, intent);
    }

    /** 阅读记录 */
    public static void toReadingHistory(Context context) {
        start(context, new Intent(context, ReadingHistoryListActivity.class));
    }

    /** 我发布的合作信息 */
    public static void toMyCooperates(Context context) {
        start(context, new Intent(context, CooperateMyCreateActivity.class));
    }

    /** 我的合作收藏 */
    public static void toCooperateCollection(Context context) {
        start(context, new Intent(context, CooperateCollectionActivity.class));
    }

    /** 我的联系 */
    public static void toMyContacts(Context context) {
        start(context, new Intent(context, CooperateMyCalledActivity.class));
    }

    /** 我的点评 */
    public static void toMyComments(Context context) {
        start(context, new Intent(context, CooperateMyCommentActivity.class));
    }

    /** 我的羽毛，先显示赚羽毛 */
    public static void toEarnFeather(Context context) {
        // Opens on FeatherActivity.TAB_EARN.
        toEarnFeather(context, FeatherActivity.TAB_EARN);
    }

    /** 我的羽毛；tab：FeatherActivity.TAB_EXCHANGE 兑换商品，TAB_EARN 赚羽毛 */
    public static void toEarnFeather(Context context, int tab) {
        Intent intent = new Intent(context, FeatherActivity.class);
        // The tab constant goes under "tab"; any other int is passed along as well.
        intent.putExtra("tab", tab);
        start(context, intent);
    }

    /** 羽毛商品详情 */
    public static void toProductDetail(Context context, String id) {
        // The title is sent as null, so the detail screen starts without one.
        toProductDetail(context, id, null);
    }

    /** 羽毛商品详情（标题先显示，详情回来后更新） */
    public static void toProductDetail(Context context, String id, String title) {
        Intent intent = new Intent(context, FeatherListDetailActivity.class);
        intent.putExtra("id", id);
        // The title is shown first; the id under "id" is what the detail is loaded by.
        intent.putExtra("title", title);
        start(context, intent);
    }

    /** 更懂你：选职业 */
    public static void toProList(Context context, List<ProBean> proBeans) {
        Intent intent = new Intent(context, ProfessionSelectActivity.class);
        // An ArrayList is Serializable, so this resolves to putExtra(String, Serializable). Each
        // ProBean must therefore be serializable when the intent is marshalled, and a null list
        // throws at the copy.
        intent.putExtra("proBeans", new ArrayList<>(proBeans));
        start(context, intent);
    }

    /** 兑换详情 */
    public static void toExchangeDetail(Context context, ExchageDetailBean bean, String from, String catid) {
        Intent intent = new Intent(context, ExchangeDetailActivity2.class);
        // from and catid go along unchanged next to the bean.
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        intent.putExtra("catid", catid);
        start(context, intent);
    }

    /** 未考过（或可重考）的测试：测试详情，从那里开始答题 */
    public static void openTestById(Context context, String id) {
        Intent intent = new Intent(context, TestDetailActivity.class);
        // Test detail reads the test id under "id".
        intent.putExtra("id", id);
        start(context, intent);
    }

    /** 已考过的测试：成绩页（及格与否页面自己判断） */
    public static void openTest(Context context, SchoolBean.SchoolTest schoolTest) {
        Intent intent = new Intent(context, TestResultActivityV2.class);
        // The whole test bean goes under "bean".
        intent.putExtra("bean", schoolTest);
        start(context, intent);
    }

    /** 电台直播间（首页/圈子的电台入口、悬浮窗） */
    public static void toRadioShow(Context context) {
        start(context, new Intent(context, RadioShowActivity.class));
    }

    /** 全屏播放视频（网址或本地路径） */
    public static void toVideoPlayer(Context context, String videoPath) {
        Intent intent = new Intent(context, PLVideoViewActivity.class);
        // The path or address goes under "videoPath".
        intent.putExtra("videoPath", videoPath);
        start(context, intent);
    }

    /** 电台禁言记录搜索 */
    public static void toJinYanRecordSearch(Context context) {
        start(context, new Intent(context, RadioShowJinYanRecordSearchActivity.class));
    }

    /** 电台成员搜索（成员管理的搜索栏） */
    public static void toRadioShowSearch(Context context) {
        start(context, new Intent(context, RadioShowSearchActivity.class));
    }

    /** 预览已下载的文件 */
    public static void openFile(Context context, String path) {
        Intent intent = new Intent(context, PreViewFileActivity.class);
        // A local path goes under "path" to PreViewFileActivity.
        intent.putExtra("path", path);
        start(context, intent);
    }

    /** 电台文件搜索 */
    public static void toRadioShowFileSearch(Context context) {
        start(context, new Intent(context, RadioShowFileSearchActivity.class));
    }

    /** 电台“我的文件”（我下载的 / 我上传的） */
    public static void toMyFile(Context context) {
        start(context, new Intent(context, RadioShowMyFileActivity.class));
    }

    /** 电台文件详情（下载/预览） */
    public static void openFile(Context context, RadioShowFileBean radioShowFileBean) {
        Intent intent = new Intent(context, RadioShowFilePreviewActivity.class);
        // This openFile overload takes a radio file bean and opens RadioShowFilePreviewActivity,
        // while the String overload opens a local path.
        intent.putExtra("radioShowFileBean", radioShowFileBean);
        start(context, intent);
    }
}
