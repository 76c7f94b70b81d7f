package com.beltadex.niaogebiji.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.beltadex.niaogebiji.module.activity.BaiKeDetailActivity;
import com.beltadex.niaogebiji.module.activity.CashierDeskActivity;
import com.beltadex.niaogebiji.module.activity.ChannelDetailActivity;
import com.beltadex.niaogebiji.module.activity.ChannelMakeActivity;
import com.beltadex.niaogebiji.module.activity.ChannelRemarkDetailActivity;
import com.beltadex.niaogebiji.module.activity.CooperateDetailActivity;
import com.beltadex.niaogebiji.module.activity.CooperateGoodDetailActivity;
import com.beltadex.niaogebiji.module.activity.CooperateModifyActivity;
import com.beltadex.niaogebiji.module.activity.CooperateSendActivity;
import com.beltadex.niaogebiji.module.activity.CourseAllActivity;
import com.beltadex.niaogebiji.module.activity.CourseCategoryListActivity;
import com.beltadex.niaogebiji.module.activity.CourseDownActivity;
import com.beltadex.niaogebiji.module.activity.ExchangeDetailActivity2;
import com.beltadex.niaogebiji.module.activity.HomeActivityV2;
import com.beltadex.niaogebiji.module.activity.MyBuyRecordListActivity;
import com.beltadex.niaogebiji.module.activity.MyWebViewOnBackActivity_XiaoZiShu2;
import com.beltadex.niaogebiji.module.activity.NewsDetailActivityV2;
import com.beltadex.niaogebiji.module.activity.PayResultActivity;
import com.beltadex.niaogebiji.module.activity.PicPreviewActivityWithNoLookOrigin;
import com.beltadex.niaogebiji.module.activity.PreViewFileActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowFilePreviewActivity;
import com.beltadex.niaogebiji.module.activity.RadioShowJinYanRecordSearchActivity;
import com.beltadex.niaogebiji.module.activity.SpecialNewActicleActivity;
import com.beltadex.niaogebiji.module.activity.TestAllActivity;
import com.beltadex.niaogebiji.module.activity.TestResultActivityV2;
import com.beltadex.niaogebiji.module.activity.TopSelectActivity;
import com.beltadex.niaogebiji.module.activity.TopicDetailActivityV3;
import com.beltadex.niaogebiji.module.activity.WalletActivity;
import com.beltadex.niaogebiji.module.activity.WebViewWithLayoutOnlyActivityV2;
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

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void startForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    /** 首页（tab 目前都传 0：首页） */
    public static void toMain(Context context, int tab) {
        start(context, new Intent(context, HomeActivityV2.class));
    }

    /** 文章详情 */
    public static void toArticleDetail(Context context, String aid) {
        Intent intent = new Intent(context, NewsDetailActivityV2.class);
        intent.putExtra("newsId", aid);
        start(context, intent);
    }

    /** 网页 */
    public static void toWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewWithLayoutOnlyActivityV2.class);
        intent.putExtra("link", url);
        start(context, intent);
    }

    /** 带标题的网页（我的收益、证书中心、消息中心等，需登录） */
    public static void toWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, MyWebViewOnBackActivity_XiaoZiShu2.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        start(context, intent);
    }

    /** 网页（第三个参数是发起页的数据，网页不用） */
    public static void toWebView(Context context, String url, Object source) {
        toWebView(context, url);
    }

    /** 活动/运营位链接：网址打开网页，否则是文章 id */
    public static void openLink(Context context, String link) {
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
        intent.putExtra("topicId", topicId);
        start(context, intent);
    }

    /** 选择话题，结果回到 onActivityResult(REQUEST_TOPIC) */
    public static void toTopicSelect(Context context, String topicId) {
        Intent intent = new Intent(context, TopSelectActivity.class);
        intent.putExtra("topicId", topicId);
        startForResult(context, intent, REQUEST_TOPIC);
    }

    /** 渠道点评详情 */
    public static void toCommentDetail(Context context, String blogId, int clickPosition, boolean showSecondDialog) {
        Intent intent = new Intent(context, ChannelRemarkDetailActivity.class);
        intent.putExtra("blog_id", blogId);
        intent.putExtra("clickPostion", clickPosition);
        intent.putExtra("isShowSecondDialog", showSecondDialog);
        start(context, intent);
    }

    /** 写渠道点评 */
    public static void toPublishComment(Context context, ChannelDetailBean.ChannelInfo channelInfo) {
        Intent intent = new Intent(context, ChannelMakeActivity.class);
        intent.putExtra("bean", channelInfo);
        start(context, intent);
    }

    /** 渠道详情 */
    public static void toChannelDetail(Context context, String channelId) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra("channelId", channelId);
        start(context, intent);
    }

    /** 合作详情 */
    public static void toCooperateDetail(Context context, String cooperateId) {
        Intent intent = new Intent(context, CooperateDetailActivity.class);
        intent.putExtra("newsId", cooperateId);
        start(context, intent);
    }

    /** 编辑已发布的合作 */
    public static void openCooperateEdit(Context context, CooperateAllBean.CooperateBean cooperateBean) {
        Intent intent = new Intent(context, CooperateSendActivity.class);
        intent.putExtra("bean", cooperateBean);
        start(context, intent);
    }

    /** 编辑品牌信息，结果回到 onActivityResult(REQUEST_BRAND_EDIT) */
    public static void openBrandEdit(Context context, CooperateModifyBean brandBean) {
        Intent intent = new Intent(context, CooperateModifyActivity.class);
        intent.putExtra("bean", brandBean);
        startForResult(context, intent, REQUEST_BRAND_EDIT);
    }

    /** 企服（公司商品）详情 */
    public static void toCompanyDetail(Context context, String companyId) {
        Intent intent = new Intent(context, CooperateGoodDetailActivity.class);
        intent.putExtra("companyId", companyId);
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
        intent.putExtra("leftId", leftId);
        start(context, intent);
    }

    /** 某一科目下的测试（"更多" 为全部） */
    public static void openSubject(Context context, String fatherId) {
        Intent intent = new Intent(context, TestAllActivity.class);
        intent.putExtra("fatherId", fatherId);
        start(context, intent);
    }

    /** 资料下载列表（"更多" 为全部） */
    public static void openMaterialList(Context context, String fatherId) {
        Intent intent = new Intent(context, CourseDownActivity.class);
        intent.putExtra("fatherId", fatherId);
        start(context, intent);
    }

    /** 百科词条详情 */
    public static void toBaikeDetail(Context context, String id) {
        Intent intent = new Intent(context, BaiKeDetailActivity.class);
        intent.putExtra("id", id);
        start(context, intent);
    }

    /** 专题详情 */
    public static void toSpecialDetail(Context context, String specialId) {
        Intent intent = new Intent(context, SpecialNewActicleActivity.class);
        intent.putExtra("newsId", specialId);
        start(context, intent);
    }

    /** 看大图；fromNet 为 false 时是本地图片（不显示下载） */
    public static void toImagePreview(Context context, List<String> images, int index, boolean fromNet) {
        Intent intent = new Intent(context, PicPreviewActivityWithNoLookOrigin.class);
        intent.putStringArrayListExtra("imageList", new ArrayList<>(images));
        intent.putExtra("index", index);
        intent.putExtra("fromNet", fromNet);
        intent.putExtra("isShowDown", fromNet);
        start(context, intent);
    }

    /** 支付结果 */
    public static void toPayResult(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 收银台 */
    public static void toOrder(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, CashierDeskActivity.class);
        intent.putExtra("bean", orderBean);
        start(context, intent);
    }

    /** 我的钱包；type："my" 查看，"recharge" 充值 */
    public static void openPage(Context context, String type) {
        Intent intent = new Intent(context, WalletActivity.class);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /** 已购记录 */
    public static void toMyPurchases(Context context) {
        start(context, new Intent(context, MyBuyRecordListActivity.class));
    }

    /** 兑换详情 */
    public static void toExchangeDetail(Context context, ExchageDetailBean bean, String from, String catid) {
        Intent intent = new Intent(context, ExchangeDetailActivity2.class);
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        intent.putExtra("catid", catid);
        start(context, intent);
    }

    /** 已考过的测试：成绩页（及格与否页面自己判断） */
    public static void openTest(Context context, SchoolBean.SchoolTest schoolTest) {
        Intent intent = new Intent(context, TestResultActivityV2.class);
        intent.putExtra("bean", schoolTest);
        start(context, intent);
    }

    /** 电台禁言记录搜索 */
    public static void toJinYanRecordSearch(Context context) {
        start(context, new Intent(context, RadioShowJinYanRecordSearchActivity.class));
    }

    /** 预览已下载的文件 */
    public static void openFile(Context context, String path) {
        Intent intent = new Intent(context, PreViewFileActivity.class);
        intent.putExtra("path", path);
        start(context, intent);
    }

    /** 电台文件详情（下载/预览） */
    public static void openFile(Context context, RadioShowFileBean radioShowFileBean) {
        Intent intent = new Intent(context, RadioShowFilePreviewActivity.class);
        intent.putExtra("radioShowFileBean", radioShowFileBean);
        start(context, intent);
    }
}
