package app.remote.api;

import com.beltadex.niaogebiji.module.bean.ActicleAllBean;
import com.beltadex.niaogebiji.module.bean.ActicleCommentHeadBean;
import com.beltadex.niaogebiji.module.bean.ActiclePeopleBean;
import com.beltadex.niaogebiji.module.bean.ActiclePointBean;
import com.beltadex.niaogebiji.module.bean.ActionBean;
import com.beltadex.niaogebiji.module.bean.AppointmentBean;
import com.beltadex.niaogebiji.module.bean.AutherCertInitBean;
import com.beltadex.niaogebiji.module.bean.AuthorArticleBean;
import com.beltadex.niaogebiji.module.bean.AuthorBean;
import com.beltadex.niaogebiji.module.bean.AuthorDetailBean;
import com.beltadex.niaogebiji.module.bean.BadegsAllBean;
import com.beltadex.niaogebiji.module.bean.BaiKeBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateBean;
import com.beltadex.niaogebiji.module.bean.BaiKeCateDetailBean;
import com.beltadex.niaogebiji.module.bean.BuyRecordAllBean;
import com.beltadex.niaogebiji.module.bean.CalendarHolidayAllBean;
import com.beltadex.niaogebiji.module.bean.CalendarMonthHolidayAllBenan;
import com.beltadex.niaogebiji.module.bean.CalendarNewActicleAllBean;
import com.beltadex.niaogebiji.module.bean.CateAllBean;
import com.beltadex.niaogebiji.module.bean.ChannelDetailBean;
import com.beltadex.niaogebiji.module.bean.CircleAllAdvBean;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CircleCollectBean;
import com.beltadex.niaogebiji.module.bean.CircleSendOkBean;
import com.beltadex.niaogebiji.module.bean.CollectArticleBean;
import com.beltadex.niaogebiji.module.bean.CommentBean;
import com.beltadex.niaogebiji.module.bean.CommentCircleBean;
import com.beltadex.niaogebiji.module.bean.CommentOkBean;
import com.beltadex.niaogebiji.module.bean.CompanyGoodAllBean;
import com.beltadex.niaogebiji.module.bean.CompanyGoodDetailBean;
import com.beltadex.niaogebiji.module.bean.CompanyGoodTagBean;
import com.beltadex.niaogebiji.module.bean.CooperateAllBean;
import com.beltadex.niaogebiji.module.bean.CooperateAllTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelBean;
import com.beltadex.niaogebiji.module.bean.CooperateChannelTopBarBean;
import com.beltadex.niaogebiji.module.bean.CooperationBannerBean;
import com.beltadex.niaogebiji.module.bean.CourseMultiBean;
import com.beltadex.niaogebiji.module.bean.DianPingAllBean;
import com.beltadex.niaogebiji.module.bean.DianPingDetailAllBean;
import com.beltadex.niaogebiji.module.bean.ExchageDetailBean;
import com.beltadex.niaogebiji.module.bean.FeatherProductBean;
import com.beltadex.niaogebiji.module.bean.FilterTextBean;
import com.beltadex.niaogebiji.module.bean.FlashBulltinBean;
import com.beltadex.niaogebiji.module.bean.FlashOkBean;
import com.beltadex.niaogebiji.module.bean.FristActionBean;
import com.beltadex.niaogebiji.module.bean.GasStatusBean;
import com.beltadex.niaogebiji.module.bean.HelpBean;
import com.beltadex.niaogebiji.module.bean.IncomeBean;
import com.beltadex.niaogebiji.module.bean.IndexBulltin;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;
import com.beltadex.niaogebiji.module.bean.InitDataBean;
import com.beltadex.niaogebiji.module.bean.InvitePosterBean;
import com.beltadex.niaogebiji.module.bean.IsPhoneBindBean;
import com.beltadex.niaogebiji.module.bean.MesNumBean;
import com.beltadex.niaogebiji.module.bean.MessageH5PayBean;
import com.beltadex.niaogebiji.module.bean.MoringAllBean;
import com.beltadex.niaogebiji.module.bean.MoringIndexBean;
import com.beltadex.niaogebiji.module.bean.MultipleAdvBean;
import com.beltadex.niaogebiji.module.bean.MyProductBean;
import com.beltadex.niaogebiji.module.bean.NewPointTaskBean;
import com.beltadex.niaogebiji.module.bean.NewUserTaskBean;
import com.beltadex.niaogebiji.module.bean.NewsDetailBean;
import com.beltadex.niaogebiji.module.bean.OfficialBean;
import com.beltadex.niaogebiji.module.bean.PayAppBean;
import com.beltadex.niaogebiji.module.bean.PersonUserInfoBean;
import com.beltadex.niaogebiji.module.bean.ProBean;
import com.beltadex.niaogebiji.module.bean.PublishConfigBean;
import com.beltadex.niaogebiji.module.bean.QINiuTokenBean;
import com.beltadex.niaogebiji.module.bean.RadioShowBean;
import com.beltadex.niaogebiji.module.bean.RadioShowFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowMemberBean;
import com.beltadex.niaogebiji.module.bean.RadioShowTotalFileBean;
import com.beltadex.niaogebiji.module.bean.RadioShowUserBean;
import com.beltadex.niaogebiji.module.bean.ReadHistoryAllBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;
import com.beltadex.niaogebiji.module.bean.RegisterLoginBean;
import com.beltadex.niaogebiji.module.bean.ResAllBean;
import com.beltadex.niaogebiji.module.bean.ResultNewBean;
import com.beltadex.niaogebiji.module.bean.RoogCloudBean;
import com.beltadex.niaogebiji.module.bean.SchoolBean;
import com.beltadex.niaogebiji.module.bean.SearchAllActicleBean;
import com.beltadex.niaogebiji.module.bean.SearchAllAuthorBean;
import com.beltadex.niaogebiji.module.bean.SearchAllBaiduBean;
import com.beltadex.niaogebiji.module.bean.SearchAllCircleBean;
import com.beltadex.niaogebiji.module.bean.SearchAllPeopleBean;
import com.beltadex.niaogebiji.module.bean.SearchBean;
import com.beltadex.niaogebiji.module.bean.SearchResultBean;
import com.beltadex.niaogebiji.module.bean.SerialCourseAllBean;
import com.beltadex.niaogebiji.module.bean.ShareBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllAdBean;
import com.beltadex.niaogebiji.module.bean.SpecialAllBean;
import com.beltadex.niaogebiji.module.bean.SpecialDetailActicleAllBean;
import com.beltadex.niaogebiji.module.bean.SpecialOneBean;
import com.beltadex.niaogebiji.module.bean.SpecialSearchBean;
import com.beltadex.niaogebiji.module.bean.SpecialTopicAllBean;
import com.beltadex.niaogebiji.module.bean.TestBeanV2;
import com.beltadex.niaogebiji.module.bean.TestBeanV2V2;
import com.beltadex.niaogebiji.module.bean.TestNewBean;
import com.beltadex.niaogebiji.module.bean.TestOkBean;
import com.beltadex.niaogebiji.module.bean.TestResultBean;
import com.beltadex.niaogebiji.module.bean.TestSubmitBean;
import com.beltadex.niaogebiji.module.bean.ToolBean;
import com.beltadex.niaogebiji.module.bean.ToollndexBean;
import com.beltadex.niaogebiji.module.bean.TopicAllBean;
import com.beltadex.niaogebiji.module.bean.TopicBean;
import com.beltadex.niaogebiji.module.bean.UnreadInfoBean;
import com.beltadex.niaogebiji.module.bean.UserInfoBean;
import com.beltadex.niaogebiji.module.bean.UserRankBean;
import com.beltadex.niaogebiji.module.bean.VersionBean;
import com.beltadex.niaogebiji.module.bean.VipBean;
import com.beltadex.niaogebiji.module.bean.VipRightBean;
import com.beltadex.niaogebiji.module.bean.WatchCourseBean;
import com.beltadex.niaogebiji.module.bean.WxBean;
import com.beltadex.niaogebiji.module.bean.ZeroOrderBean;

import app.remote.response.ApiResponse;
import app.resources.academy.model.ProductBean;
import app.resources.academy.model.CourseBean;
import app.resources.academy.model.CateItem;

import java.util.List;

import k.a.b0;
import k.a.k0;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    @FormUrlEncoded
    @POST("app/init/getServiceWechatPic")
    b0<ApiResponse<OfficialBean>> getServiceWechatPic(@Field("params") String params);

    //发布信息网络请求
    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    b0<ApiResponse<WxBean>> buyUserInfoWx(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getPublishConfig")
    b0<ApiResponse<PublishConfigBean>> getPublishConfig(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/create")
    b0<ApiResponse> createCooperation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/refresh")
    b0<ApiResponse> refreshCooperation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/uncollect")
    b0<ApiResponse> uncollectCooperation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/distribution/bindMobileApp")
    b0<ApiResponse<ResultNewBean>> bindMobileApp(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/delete")
    b0<ApiResponse> deleteCooperation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/myCollectionRecord")
    b0<ApiResponse<CooperateAllBean>> getMyCollectionRecord(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/myBuyRecord")
    b0<ApiResponse<CooperateAllBean>> getMyBuyRecord(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/myPostRecord")
    b0<ApiResponse<CooperateAllBean>> getMyPostRecord(@Field("params") String params);

    //消息
    @FormUrlEncoded
    @POST("app/cooperation/getnewnum")
    b0<ApiResponse<MesNumBean>> getNewMessageNum(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/offline")
    b0<ApiResponse> takeCooperationOffline(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/online")
    b0<ApiResponse> goOnline(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/contact")
    b0<ApiResponse> contactCooperation(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/cooperation/collect")
    b0<ApiResponse> collectCooperation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/gettabadv")
    b0<ApiResponse<List<MultipleAdvBean>>> getTabAdv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getFavoriteZchnList")
    b0<ApiResponse<CooperateChannelBean>> getFavoriteZchnList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/favoriteZchn")
    b0<ApiResponse> favoriteZchn(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnCate")
    b0<ApiResponse<CooperateChannelTopBarBean>> zchnCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnCommentList")
    b0<ApiResponse<DianPingAllBean>> getZchnCommentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnCommentDetail")
    b0<ApiResponse<DianPingDetailAllBean>> getZchnCommentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnSecondCommentDetail")
    b0<ApiResponse<DianPingDetailAllBean>> getZchnSecondCommentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnCreateComment")
    b0<ApiResponse> zchnCreateComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getMyzchnCommentList")
    b0<ApiResponse<DianPingAllBean>> getMyzchnCommentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getMyReplyList")
    b0<ApiResponse<DianPingAllBean>> getMyReplyList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getMyContactZchn")
    b0<ApiResponse<CooperateChannelBean>> getMyContactZchn(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getMyContactEs")
    b0<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getMyContactEs(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/searchResource")
    b0<ApiResponse<ResAllBean>> searchResource(@Field("params") String params);

    //招生网络请求
    @FormUrlEncoded
    @POST("app/cooperation/getTopBar")
    b0<ApiResponse<CooperateAllTopBarBean>> getTopBar(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getCoopDetail")
    b0<ApiResponse<CooperateAllBean.CooperateBean>> getCoopDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/likeComment")
    b0<ApiResponse> likeComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/getCommentList")
    b0<ApiResponse<CommentBean>> getCommentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/deleteComment")
    b0<ApiResponse> deleteComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getBanners")
    b0<ApiResponse<CooperationBannerBean>> getCooperationBanners(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnList")
    b0<ApiResponse<CooperateChannelBean>> getZchnList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnDetail")
    b0<ApiResponse<ChannelDetailBean>> getZchnDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/statagentclick")
    b0<ApiResponse> statagentclick(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/getListV2")
    b0<ApiResponse<CooperateAllBean>> getListV2(@Field("params") String params);


    //学院网络请求
    @FormUrlEncoded
    @POST("app/academy/index")
    b0<ApiResponse<SchoolBean>> getIndex(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/testCateList")
    b0<ApiResponse<List<SchoolBean.SchoolTest>>> getTestCateList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getCourseSeries")
    b0<ApiResponse<SerialCourseAllBean>> getCourseSeries(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/gettestdetail")
    b0<ApiResponse<SchoolBean.SchoolTest>> gettestdetail(@Field("params") String params);

    //课程详细接口
    @FormUrlEncoded
    @POST("app/academy/getCourseDetail")
    b0<ApiResponse<CourseBean>> getCourseDetail(@Field("params") String params);

    //暂且兑换商品
    @FormUrlEncoded
    @POST("app/academy/getGoods")
    b0<ApiResponse<List<ProductBean>>> getGoods(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/recordCourse")
    b0<ApiResponse<String>> recordCurse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getResources")
    b0<ApiResponse<CourseMultiBean.TestInfoBean>> getResources(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/reserveTest")
    b0<ApiResponse<AppointmentBean>> reserveTest(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getTestRelatedInfo")
    b0<ApiResponse<TestResultBean>> getTestRelatedInfo(@Field("params") String params);

    //兑换课程
    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    b0<ApiResponse<ZeroOrderBean>> buyCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    b0<ApiResponse<WxBean>> buyCourse1(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    b0<ApiResponse<String>> buyCourse2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getCourseResources")
    b0<ApiResponse<List<WatchCourseBean>>> getCourseResources(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getCateList")
    b0<ApiResponse<List<CateItem>>> getCateList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/recordTest")
    b0<ApiResponse<TestSubmitBean>> recordTest(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getBanners")
    b0<ApiResponse<CourseMultiBean.BannerBean>> getBanners(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getRecommendCates")
    b0<ApiResponse<List<CourseMultiBean.CourserCategoryBean>>> getRecommendCates(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getCourseList")
    b0<ApiResponse<CourseMultiBean.CourserNormalBean>> getCourseList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/filterWords")
    b0<ApiResponse<FilterTextBean>> filterWords(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/collectCourse")
    b0<ApiResponse<String>> collectCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/uncollectCourse")
    b0<ApiResponse<String>> uncollectCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/remindCourse")
    b0<ApiResponse<String>> remindCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/watchSeriesCourse")
    b0<ApiResponse> watchSeriesCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/whRegister")
    b0<ApiResponse<String>> whRegister(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/whUpdateUserInfo")
    b0<ApiResponse<String>> whUpdateUserInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/whGetOnlineNum")
    b0<ApiResponse<String>> whGetOnlineNum(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getReadHistory")
    b0<ApiResponse<ReadHistoryAllBean>> getReadHistory(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/init/getsingleadv")
    b0<ApiResponse<MultipleAdvBean>> getsingleadv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getMallList")
    b0<ApiResponse<FeatherProductBean>> getMallList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getItmeDetailt")
    b0<ApiResponse<FeatherProductBean>> getItmeDetailt(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getRecommendMallList")
    b0<ApiResponse<MyProductBean>> getRecommendMallList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cleanReadHistory")
    b0<ApiResponse> cleanReadHistory(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getUnreadInfoNums")
    b0<ApiResponse<UnreadInfoBean>> getUnreadInfoNums(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/bulletinShare")
    b0<ApiResponse<FlashBulltinBean>> bulletinShare(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/addBulletinSharePoint")
    b0<ApiResponse<FlashOkBean>> addBulletinSharePoint(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/getBulletinList")
    b0<ApiResponse<FlashBulltinBean>> getBulletinList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/getIndexBulltin")
    b0<ApiResponse<IndexBulltin>> getIndexBulltin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserBulletin")
    b0<ApiResponse<FlashBulltinBean>> getUserBulletin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/goodBulletin")
    b0<ApiResponse> goodBulletin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cancleGoodBulletin")
    b0<ApiResponse> cancleGoodBulletin(@Field("params") String params);

    //圈子网络请求
    @FormUrlEncoded
    @POST("app/blog/getBannerAdv")
    b0<ApiResponse<CircleAllAdvBean>> getBannerAdv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getRecommendTopic")
    b0<ApiResponse<List<TopicBean>>> getRecommendTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/recommendBlogList")
    b0<ApiResponse<List<CircleBean>>> getRecommendList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getTopicCate")
    b0<ApiResponse<List<TopicBean>>> getTopicCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getFollowTopic")
    b0<ApiResponse<TopicAllBean>> getFollowTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/followBlogList")
    b0<ApiResponse<List<CircleBean>>> followBlogList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getListByTopicId")
    b0<ApiResponse<List<CircleBean>>> getListByTopicId(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getTopicListByCate")
    b0<ApiResponse<List<TopicBean>>> getTopicListByCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/searchTopic")
    b0<ApiResponse<List<TopicBean>>> searchTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getTopicDetail")
    b0<ApiResponse<TopicBean>> getTopicDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getBlogComment")
    b0<ApiResponse<List<CommentCircleBean>>> getBlogComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getUploadToken")
    b0<ApiResponse<QINiuTokenBean>> getUploadToken(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsDetail")
    b0<ApiResponse<CompanyGoodDetailBean>> getEsDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsList")
    b0<ApiResponse<CompanyGoodAllBean>> getEsList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getFavoriteEsList")
    b0<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getFavoriteEsList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsTagList")
    b0<ApiResponse<CompanyGoodTagBean>> getEsTagList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsRelateList")
    b0<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getEsRelateList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/favoriteEs")
    b0<ApiResponse> favoriteEs(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/recharge")
    b0<ApiResponse<WxBean>> recharge1(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/recharge")
    b0<ApiResponse<String>> recharge(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserBlog")
    b0<ApiResponse<List<CircleBean>>> getUserBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/createBlog")
    b0<ApiResponse<CircleSendOkBean>> createBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/changeBlog")
    b0<ApiResponse> changeBlog(@Field("params") String params);

    @POST("app/nick")
    Call<Object> getNick();


    @GET("app/nick1")
    k0<Object> getNickV2();
    //圈子详情主帖

    @FormUrlEncoded
    @POST("app/blog/blogDetail")
    b0<ApiResponse<CircleBean>> blogDetail(@Field("params") String params);

    //网络请求---专题
    @FormUrlEncoded
    @POST("app/article/gettopiclist")
    b0<ApiResponse<SpecialAllBean>> gettopiclist(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/gettopicdetail")
    b0<ApiResponse<SpecialOneBean>> getTopicDetail1(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getTopicDetailNew")
    b0<ApiResponse<SpecialDetailActicleAllBean>> getTopicDetailNew(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getTopicListCate")
    b0<ApiResponse<SpecialTopicAllBean>> getTopicListCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getTopicBannerAdv")
    b0<ApiResponse<SpecialAllAdBean>> getTopicBannerAdv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/hotauthor")
    b0<ApiResponse<AuthorBean>> hotauthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/authorList")
    b0<ApiResponse<AuthorBean>> authorList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/authorView")
    b0<ApiResponse<AuthorDetailBean>> authorView(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/myFollowList")
    b0<ApiResponse<AuthorBean>> myfollowlist(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/center/getUserInfoV2")
    b0<ApiResponse<PersonUserInfoBean>> getUserInfoV2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/init/getInitData")
    b0<ApiResponse<InitDataBean>> getInitData(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/blogCommentDetail")
    b0<ApiResponse<CommentCircleBean>> blogCommentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserTradeLog")
    b0<ApiResponse<BuyRecordAllBean>> getUserTradeLog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/recommendAuthorArticleList")
    b0<ApiResponse<IndexFocusBean>> recommendAuthorArticleList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/followAuthor")
    b0<ApiResponse<IndexFocusBean>> followAuthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/getIndexArticle")
    b0<ApiResponse<IndexFocusBean>> getIndexArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/userRank")
    b0<ApiResponse<UserRankBean>> userRank(@Field("params") String params);

    //积分相关接口
    @FormUrlEncoded
    @POST("app/my/newPointTask")
    b0<ApiResponse<NewUserTaskBean>> newPointTask(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getNewPointTaskAward")
    b0<ApiResponse<NewPointTaskBean>> getNewPointTaskAward(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/my/addArticlePoint")
    b0<ApiResponse<ActiclePointBean>> addArticlePoint(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/logout")
    b0<ApiResponse> logout(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/isPersonal")
    b0<ApiResponse> isPersonal(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/resetPersonal")
    b0<ApiResponse> resetPersonal(@Field("params") String params);

    @FormUrlEncoded
    @POST("/app/my/personal")
    b0<ApiResponse> personal(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/alterinfo")
    b0<ApiResponse<RegisterLoginBean.UserInfo>> alterinfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getUserInfo")
    b0<ApiResponse<RegisterLoginBean.UserInfo>> getMyUserInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favorite")
    b0<ApiResponse> favorite(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/unfavorite")
    b0<ApiResponse> unfavorite(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteList")
    b0<ApiResponse<CollectArticleBean>> favoriteList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/init/getmultipleadv")
    b0<ApiResponse<List<MultipleAdvBean>>> getmultipleadv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/uploadReadHistory")
    b0<ApiResponse> uploadReadHistory(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/readInformation")
    b0<ApiResponse> readInformation(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/readArticle")
    b0<ApiResponse<TestOkBean>> readArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getCatList")
    b0<ApiResponse<FeatherProductBean>> getCatList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/posCertInit")
    b0<ApiResponse<AutherCertInitBean>> posCertInit(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/item/searchArticlePeople")
    b0<ApiResponse<ActiclePeopleBean>> searchArticlePeople(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/article/getAuthorArticle")
    b0<ApiResponse<AuthorArticleBean>> getAuthorArticle(@Field("params") String params);

    //文章详情接口
    @FormUrlEncoded
    @POST("app/article/detail")
    b0<ApiResponse<NewsDetailBean>> articleDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/goodArticle")
    b0<ApiResponse> goodArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cancelGoodArticle")
    b0<ApiResponse> cancelGoodArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/dlArticle")
    b0<ApiResponse> dlArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/answerArticleQa")
    b0<ApiResponse<TestOkBean>> answerArticleQa(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/catlist")
    b0<ApiResponse<ActicleAllBean>> catlist(@Field("params") String params);

    @FormUrlEncoded
    @POST("/app/article/allCategory")
    b0<ApiResponse<CateAllBean>> allCategory(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/activitiesList")
    b0<ApiResponse<ActionBean>> activitiesList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/recommendActivity")
    b0<ApiResponse<FristActionBean>> recommendActivity(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserInfoV3")
    b0<ApiResponse<UserInfoBean>> getUserInfoV3(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getCommentDetail")
    b0<ApiResponse<ActicleCommentHeadBean>> getCommentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/commentList")
    b0<ApiResponse<CommentBean>> commentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/subCommentList")
    b0<ApiResponse<CommentBean>> subCommentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/createComment")
    b0<ApiResponse<CommentOkBean>> createComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/deleteComment")
    b0<ApiResponse> deleteMyComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getTopPost")
    b0<ApiResponse<MoringIndexBean>> getTopPost(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/mplist")
    b0<ApiResponse<MoringAllBean>> mplist(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/recommendlist")
    b0<ApiResponse<RecommendBean>> recommendlist(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/hotArticle")
    b0<ApiResponse<ActicleAllBean>> hotArticle(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/mims20/payapp")
    b0<ApiResponse<PayAppBean>> payApp(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/mims20/paydata")
    b0<ApiResponse<MessageH5PayBean.MessagePayBean>> paydata(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/mims20/orderappend")
    b0<ApiResponse> orderappend(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/pointlist")
    b0<ApiResponse<IncomeBean>> pointlist(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/exchDetail")
    b0<ApiResponse<ExchageDetailBean>> exchDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/exchangePoint")
    b0<ApiResponse<ExchageDetailBean>> exchangePoint(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getBadgeList")
    b0<ApiResponse<BadegsAllBean>> getBadgeList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/init/checkupd")
    b0<ApiResponse<VersionBean>> checkupd(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getVipStatus")
    b0<ApiResponse<VipBean>> getVipStatus(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getVipInterestList")
    b0<ApiResponse<List<VipRightBean>>> getVipInterestList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/isMobileReg")
    b0<ApiResponse<IsPhoneBindBean>> isMobileReg(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/sendverifycode")
    b0<ApiResponse> sendverifycode(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/wxauth")
    b0<ApiResponse<RegisterLoginBean.UserInfo>> wxauth(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/wechatlogin")
    b0<ApiResponse<RegisterLoginBean.UserInfo>> wechatlogin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/loginViaCode")
    b0<ApiResponse<RegisterLoginBean.UserInfo>> loginViaCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/unblockUser")
    b0<ApiResponse> unblockUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/blockUser")
    b0<ApiResponse> blockUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/followUser")
    b0<ApiResponse> followUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/unfollowUser")
    b0<ApiResponse> unfollowUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/verifyPayStatus")
    b0<ApiResponse<String>> verifyPayStatus(@Field("params") String params);


    //工具网络请求
    @FormUrlEncoded
    @POST("app/tool/getHolidayArticle")
    b0<ApiResponse<CalendarNewActicleAllBean>> getHolidayArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getHolidayAll")
    b0<ApiResponse<CalendarHolidayAllBean>> getHolidayAll(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getHolidayMonth")
    b0<ApiResponse<CalendarMonthHolidayAllBenan>> getHolidayMonth(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/index")
    b0<ApiResponse<List<ToollndexBean>>> toolIndex(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getToolCate")
    b0<ApiResponse<List<ToollndexBean>>> getToolCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/list")
    b0<ApiResponse<List<ToolBean>>> toollist(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/tool/wikiCatlist")
    b0<ApiResponse<BaiKeCateBean>> wikiCatlist(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/tool/wikidetail")
    b0<ApiResponse<BaiKeCateDetailBean>> wikidetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/wikihome")
    b0<ApiResponse<BaiKeBean>> wikihome(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getRecommendTool")
    b0<ApiResponse<ToolBean>> getRecommendTool(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/collect")
    b0<ApiResponse>  collect(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/searchTool")
    b0<ApiResponse<List<ToolBean>>> searchTool(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/cancelCollect")
    b0<ApiResponse>  cancelCollect(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/collectionList")
    b0<ApiResponse<List<ToolBean>>>   collectionList(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/purplebook/helpverify")
    b0<ApiResponse<HelpBean>>  helpverify(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getshareinfo")
    b0<ApiResponse<InvitePosterBean>> getshareinfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserInfo")
    b0<ApiResponse<PersonUserInfoBean>> getUserInfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/init/getFriends")
    b0<ApiResponse>  getSystemFriends(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/my/invitedUserList")
    b0<ApiResponse>  getInvitedUserList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/recordInvite")
    b0<ApiResponse<String>>  recordInvite(@Field("params") String params);


    @FormUrlEncoded
    @POST("/app/auth/WechatBindAccountViaCode")
    b0<ApiResponse<RegisterLoginBean.UserInfo>>  WechatBindAccountViaCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/reportUser")
    b0<ApiResponse>  reportUser(@Field("params") String params);

    @GET("app/du")
    b0<ApiResponse<String>> getDu(@Query("userinfo") String userinfo);

    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    b0<ApiResponse<ZeroOrderBean>> buyUserInfoV2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    b0<ApiResponse<String>> buyUserInfoV3(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/sign")
    b0<ApiResponse>  sign(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/createBlogComment")
    b0<ApiResponse>  createBlogComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/deleteComment")
    b0<ApiResponse>  deleteComment1(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getCommentComment")
    b0<ApiResponse<List<CommentCircleBean>>>  getCommentComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/createCommentComment")
    b0<ApiResponse>  createCommentComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/likeComment")
    b0<ApiResponse>  likeComment1(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/likeBlog")
    b0<ApiResponse>  likeBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/favoriteBlog")
    b0<ApiResponse>  favoriteBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteBlogList")
    b0<ApiResponse<CircleCollectBean>>  favoriteBlogList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/followTopic")
    b0<ApiResponse<String>>  followTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/unfollowTopic")
    b0<ApiResponse<String>>  unfollowTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/reportBlog")
    b0<ApiResponse>  reportBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/favoriteTopic")
    b0<ApiResponse>  favoriteTopicV2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteTopicList")
    b0<ApiResponse<SpecialAllBean>>  favoriteTopicList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/deleteBlog")
    b0<ApiResponse>  deleteBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getProfession")
    b0<ApiResponse<List<ProBean>>>  getProfession(@Field("params") String params);

    //圈子对话网络请求
    @FormUrlEncoded
    @POST("app/chatroom/getshare")
    b0<ApiResponse<ShareBean>>  getChatRoomShare(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getHomepage")
    b0<ApiResponse<RadioShowBean>> getHomepage(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getUserToken")
    b0<ApiResponse<RoogCloudBean>> getUserToken(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/join")
    b0<ApiResponse>  chatroomJoin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getGagList")
    b0<ApiResponse<List<RadioShowMemberBean>>>  getGagList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/applyDelete")
    b0<ApiResponse>  applyDelete(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/pushMessage")
    b0<ApiResponse>  pushMessage(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getUserList")
    b0<ApiResponse<RadioShowUserBean>>   getUserList(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/chatroom/queryGagStatus")
    b0<ApiResponse<GasStatusBean>>   queryGagStatus(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/gagAll")
    b0<ApiResponse>   gagAll(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/removegagAll")
    b0<ApiResponse>   removegagAll(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/gagUser")
    b0<ApiResponse>   gagUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/removegagUser")
    b0<ApiResponse>   removegagUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getFiledetail")
    b0<ApiResponse<RadioShowFileBean>>   getFiledetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getFilesList")
    b0<ApiResponse<RadioShowTotalFileBean>>   getFilesList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/uploadFile")
    b0<ApiResponse>   uploadFile(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/distribution/auth")
    b0<ApiResponse> distributionauth(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchIndex")
    b0<ApiResponse<SearchBean>> searchIndex(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchContent")
    b0<ApiResponse<SearchResultBean>> searchContent(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchWiki")
    b0<ApiResponse<SearchAllBaiduBean>> searchBaidu(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchArticle")
    b0<ApiResponse<SearchAllActicleBean>> searchArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchMaterial")
    b0<ApiResponse<SearchAllActicleBean>> searchMaterial(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchAuthor")
    b0<ApiResponse<SearchAllAuthorBean>> searchAuthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchPeople")
    b0<ApiResponse<SearchAllPeopleBean>> searchPeople(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchBlog")
    b0<ApiResponse<SearchAllCircleBean>> searchBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchCourse")
    b0<ApiResponse<SpecialSearchBean>> searchCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getTestQuestions")
    b0<ApiResponse<List<TestNewBean>>> getTestQuestions(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getTestList")
    b0<ApiResponse<TestBeanV2>> getTestListV2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/getTestList")
    b0<ApiResponse<TestBeanV2V2>> getTestList(@Field("params") String params);

}
