/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method call builds one request against a path relative to the
 * configured base URL. All but three methods are form-encoded POSTs that carry a single string
 * field named params, which the caller prepares. Each answers with an ApiResponse wrapper whose
 * type argument tells the converter how to read the payload. Most return RxJava Observables, so
 * nothing is sent until subscription, and each subscription sends its own request. Some paths are
 * declared more than once with different payload types, so callers can pick the shape they expect
 * from the same endpoint.
 */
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

import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import app.chat.contract.ProductBean;
import app.chat.contract.CourseBean;
import app.resources.academy.model.CateItem;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface holds no fields, so each request depends only on its argument and on the Retrofit
 * setup that created the instance. Observable, Single and Call returns need matching call adapter
 * support in that setup. Any payload bean named here must also be readable by the registered
 * converter.
 */
public interface ApiService {

    /**
     * The form encoding sends the body as application/x-www-form-urlencoded with the params value
     * percent-encoded. A null params is omitted by Retrofit, leaving an empty form. The path has
     * no leading slash, so it is appended to the base URL's own path.
     */
    @FormUrlEncoded
    @POST("app/init/getServiceWechatPic")
    Observable<ApiResponse<OfficialBean>> getServiceWechatPic(@Field("params") String params);

    //发布信息网络请求
    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    Observable<ApiResponse<WxBean>> buyUserInfoWx(@Field("params") String params);

    /**
     * Returns a typed PublishConfigBean, whereas the create, refresh, delete, online and offline
     * cooperation calls below use a raw ApiResponse.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getPublishConfig")
    Observable<ApiResponse<PublishConfigBean>> getPublishConfig(@Field("params") String params);

    /**
     * A raw ApiResponse with no type argument gives the converter no payload type to target.
     * Callers can rely only on the wrapper's own fields, and any payload is not read into one of
     * the bean classes. Many write-style calls in this interface use the same form.
     */
    @FormUrlEncoded
    @POST("app/cooperation/create")
    Observable<ApiResponse> createCooperation(@Field("params") String params);

    /**
     * The request carries nothing but params, so which entry is refreshed has to be encoded inside
     * that string by the caller. The same holds for every form call here.
     */
    @FormUrlEncoded
    @POST("app/cooperation/refresh")
    Observable<ApiResponse> refreshCooperation(@Field("params") String params);

    /**
     * This is the counterpart of collectCooperation further down. Both take the same params field,
     * so the two differ only in path.
     */
    @FormUrlEncoded
    @POST("app/cooperation/uncollect")
    Observable<ApiResponse> uncollectCooperation(@Field("params") String params);

    /**
     * The path lies under app/distribution, not app/cooperation. The annotation path alone decides
     * where the request goes, whatever its position among the cooperation calls.
     */
    @FormUrlEncoded
    @POST("app/distribution/bindMobileApp")
    Observable<ApiResponse<ResultNewBean>> bindMobileApp(@Field("params") String params);

    /**
     * Raw response: the caller learns success or failure only from the wrapper, with no deleted
     * item echoed back as a bean.
     */
    @FormUrlEncoded
    @POST("app/cooperation/delete")
    Observable<ApiResponse> deleteCooperation(@Field("params") String params);

    /**
     * getMyCollectionRecord, getMyBuyRecord, getMyPostRecord and getListV2 all decode into
     * CooperateAllBean. Changing that bean's fields changes how all four responses are read.
     */
    @FormUrlEncoded
    @POST("app/cooperation/myCollectionRecord")
    Observable<ApiResponse<CooperateAllBean>> getMyCollectionRecord(@Field("params") String params);

    /**
     * Same payload type as the collection and post records. Only the path tells the server which
     * record list is wanted.
     */
    @FormUrlEncoded
    @POST("app/cooperation/myBuyRecord")
    Observable<ApiResponse<CooperateAllBean>> getMyBuyRecord(@Field("params") String params);

    /**
     * The third record list on CooperateAllBean. Paging or filtering, if any, must travel inside
     * params.
     */
    @FormUrlEncoded
    @POST("app/cooperation/myPostRecord")
    Observable<ApiResponse<CooperateAllBean>> getMyPostRecord(@Field("params") String params);

    //消息
    @FormUrlEncoded
    @POST("app/cooperation/getnewnum")
    Observable<ApiResponse<MesNumBean>> getNewMessageNum(@Field("params") String params);

    /**
     * takeCooperationOffline and goOnline are opposite state changes with identical signatures.
     * Nothing in this interface orders them, so the caller has to track which state an entry is in
     * before choosing one.
     */
    @FormUrlEncoded
    @POST("app/cooperation/offline")
    Observable<ApiResponse> takeCooperationOffline(@Field("params") String params);

    /**
     * goOnline posts to app/cooperation/online and returns a raw wrapper, like its offline
     * counterpart.
     */
    @FormUrlEncoded
    @POST("app/cooperation/online")
    Observable<ApiResponse> goOnline(@Field("params") String params);

    /**
     * Raw response; no contact details are decoded here. Bean-typed contact data comes from the
     * buyUserInfo variants.
     */
    @FormUrlEncoded
    @POST("app/cooperation/contact")
    Observable<ApiResponse> contactCooperation(@Field("params") String params);


    /**
     * This pairs with uncollectCooperation. Calling it twice sends two independent requests, and
     * how the server treats a repeated collect is not decided on the client.
     */
    @FormUrlEncoded
    @POST("app/cooperation/collect")
    Observable<ApiResponse> collectCooperation(@Field("params") String params);

    /**
     * The List type argument makes the converter expect a list of MultipleAdvBean in the payload.
     * It is the same element type getmultipleadv returns from app/init, while getsingleadv returns
     * one bean.
     */
    @FormUrlEncoded
    @POST("app/article/gettabadv")
    Observable<ApiResponse<List<MultipleAdvBean>>> getTabAdv(@Field("params") String params);

    /**
     * getFavoriteZchnList, getZchnList and getMyContactZchn all decode into CooperateChannelBean,
     * so that bean must fit all three replies.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getFavoriteZchnList")
    Observable<ApiResponse<CooperateChannelBean>> getFavoriteZchnList(@Field("params") String params);

    /**
     * This changes favourite state with a raw reply. The favourites list is fetched separately
     * through getFavoriteZchnList.
     */
    @FormUrlEncoded
    @POST("app/cooperation/favoriteZchn")
    Observable<ApiResponse> favoriteZchn(@Field("params") String params);

    /**
     * The CooperateChannelTopBarBean payload is distinct from CooperateAllTopBarBean, which
     * getTopBar returns for the general cooperation listing.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnCate")
    Observable<ApiResponse<CooperateChannelTopBarBean>> zchnCate(@Field("params") String params);

    /**
     * getZchnCommentList, getMyzchnCommentList and getMyReplyList share DianPingAllBean as their
     * payload type.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnCommentList")
    Observable<ApiResponse<DianPingAllBean>> getZchnCommentList(@Field("params") String params);

    /**
     * The first-level and second-level detail calls both decode into DianPingDetailAllBean and
     * differ only in path.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnCommentDetail")
    Observable<ApiResponse<DianPingDetailAllBean>> getZchnCommentDetail(@Field("params") String params);

    /**
     * Same payload type as getZchnCommentDetail. Which comment is meant is carried inside params.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnSecondCommentDetail")
    Observable<ApiResponse<DianPingDetailAllBean>> getZchnSecondCommentDetail(@Field("params") String params);

    /**
     * Creation returns a raw wrapper, so the new comment's data is not decoded. A fresh list fetch
     * is the only typed way to see it through this interface.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnCreateComment")
    Observable<ApiResponse> zchnCreateComment(@Field("params") String params);

    /**
     * This is the user's own channel comments, decoded into the same DianPingAllBean as the public
     * list.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getMyzchnCommentList")
    Observable<ApiResponse<DianPingAllBean>> getMyzchnCommentList(@Field("params") String params);

    /**
     * Replies are read into DianPingAllBean as well, so list-rendering code can treat all three
     * comment lists alike.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getMyReplyList")
    Observable<ApiResponse<DianPingAllBean>> getMyReplyList(@Field("params") String params);

    /**
     * Same CooperateChannelBean payload as the channel list and favourites.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getMyContactZchn")
    Observable<ApiResponse<CooperateChannelBean>> getMyContactZchn(@Field("params") String params);

    /**
     * Returns the nested CompanyGoodAllBean.CompanyAllEsBean type, which getFavoriteEsList and
     * getEsRelateList also return. getEsList returns the enclosing CompanyGoodAllBean instead.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getMyContactEs")
    Observable<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getMyContactEs(@Field("params") String params);

    /**
     * ResAllBean is used only by this search. The app/item search calls below each have their own
     * result beans.
     */
    @FormUrlEncoded
    @POST("app/cooperation/searchResource")
    Observable<ApiResponse<ResAllBean>> searchResource(@Field("params") String params);

    //招生网络请求
    @FormUrlEncoded
    @POST("app/cooperation/getTopBar")
    Observable<ApiResponse<CooperateAllTopBarBean>> getTopBar(@Field("params") String params);

    /**
     * Returns the nested CooperateAllBean.CooperateBean type rather than the enclosing
     * CooperateAllBean used by the list calls.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getCoopDetail")
    Observable<ApiResponse<CooperateAllBean.CooperateBean>> getCoopDetail(@Field("params") String params);

    /**
     * This likes a cooperation comment at app/cooperation/likeComment. likeBlogComment posts to
     * app/blog/likeComment, so the two are not interchangeable despite the shared last segment.
     */
    @FormUrlEncoded
    @POST("app/cooperation/likeComment")
    Observable<ApiResponse> likeComment(@Field("params") String params);

    /**
     * The list is read from app/item. commentList and subCommentList fetch from app/article but
     * decode into the same CommentBean.
     */
    @FormUrlEncoded
    @POST("app/item/getCommentList")
    Observable<ApiResponse<CommentBean>> getCommentList(@Field("params") String params);

    /**
     * Three delete-comment endpoints exist: this one, deleteMyComment at app/my and
     * deleteBlogComment at app/blog. Java methods with identical parameters need distinct names,
     * hence the different names despite matching final segments.
     */
    @FormUrlEncoded
    @POST("app/cooperation/deleteComment")
    Observable<ApiResponse> deleteComment(@Field("params") String params);

    /**
     * Cooperation banners use CooperationBannerBean, academy banners come from getBanners, and
     * blog banners come from getBannerAdv. Each has its own path and type.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getBanners")
    Observable<ApiResponse<CooperationBannerBean>> getCooperationBanners(@Field("params") String params);

    /**
     * The channel list decodes into CooperateChannelBean, while a single channel's detail comes
     * from getZchnDetail as ChannelDetailBean.
     */
    @FormUrlEncoded
    @POST("app/cooperation/zchnList")
    Observable<ApiResponse<CooperateChannelBean>> getZchnList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/cooperation/zchnDetail")
    Observable<ApiResponse<ChannelDetailBean>> getZchnDetail(@Field("params") String params);

    /**
     * Raw response: only the wrapper's status reaches the caller.
     */
    @FormUrlEncoded
    @POST("app/cooperation/statagentclick")
    Observable<ApiResponse> statagentclick(@Field("params") String params);

    /**
     * The fourth method on CooperateAllBean, alongside the three record lists above.
     */
    @FormUrlEncoded
    @POST("app/cooperation/getListV2")
    Observable<ApiResponse<CooperateAllBean>> getListV2(@Field("params") String params);


    //学院网络请求
    @FormUrlEncoded
    @POST("app/academy/index")
    Observable<ApiResponse<SchoolBean>> getIndex(@Field("params") String params);

    /**
     * The list elements are the nested SchoolBean.SchoolTest type, which gettestdetail returns
     * singly. Both must stay in step if that nested class changes.
     */
    @FormUrlEncoded
    @POST("app/academy/testCateList")
    Observable<ApiResponse<List<SchoolBean.SchoolTest>>> getTestCateList(@Field("params") String params);

    /**
     * The series payload is SerialCourseAllBean, separate from the CourseBean that getCourseDetail
     * returns.
     */
    @FormUrlEncoded
    @POST("app/academy/getCourseSeries")
    Observable<ApiResponse<SerialCourseAllBean>> getCourseSeries(@Field("params") String params);

    /**
     * A single SchoolBean.SchoolTest, the same class used as list elements by getTestCateList.
     */
    @FormUrlEncoded
    @POST("app/academy/gettestdetail")
    Observable<ApiResponse<SchoolBean.SchoolTest>> gettestdetail(@Field("params") String params);

    //课程详细接口
    @FormUrlEncoded
    @POST("app/academy/getCourseDetail")
    Observable<ApiResponse<CourseBean>> getCourseDetail(@Field("params") String params);

    //暂且兑换商品
    @FormUrlEncoded
    @POST("app/academy/getGoods")
    Observable<ApiResponse<List<ProductBean>>> getGoods(@Field("params") String params);

    /**
     * The String type argument makes the converter hand back the payload as text, leaving any
     * parsing to the caller.
     */
    @FormUrlEncoded
    @POST("app/academy/recordCourse")
    Observable<ApiResponse<String>> recordCurse(@Field("params") String params);

    /**
     * getResources, getBanners, getRecommendCates and getCourseList each decode into a different
     * nested type of CourseMultiBean.
     */
    @FormUrlEncoded
    @POST("app/academy/getResources")
    Observable<ApiResponse<CourseMultiBean.TestInfoBean>> getResources(@Field("params") String params);

    /**
     * The reservation reply is AppointmentBean. The test's own data comes from other academy
     * calls.
     */
    @FormUrlEncoded
    @POST("app/academy/reserveTest")
    Observable<ApiResponse<AppointmentBean>> reserveTest(@Field("params") String params);

    /**
     * TestResultBean is used only here. recordTest returns TestSubmitBean instead.
     */
    @FormUrlEncoded
    @POST("app/academy/getTestRelatedInfo")
    Observable<ApiResponse<TestResultBean>> getTestRelatedInfo(@Field("params") String params);

    //兑换课程
    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    Observable<ApiResponse<ZeroOrderBean>> buyCourse(@Field("params") String params);

    /**
     * This shares its path with buyCourse and buyCourse2. Retrofit builds a converter per method
     * from its declared return type, so the same reply is read as ZeroOrderBean, WxBean or String
     * depending on which method is invoked. The caller must pick the variant whose shape matches
     * what the server sends for the given params. A mismatch arrives on the Observable's error
     * path, not as a value.
     */
    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    Observable<ApiResponse<WxBean>> buyCourse1(@Field("params") String params);

    /**
     * The String variant of buyCourse keeps the payload as raw text for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("app/academy/buyCourse")
    Observable<ApiResponse<String>> buyCourse2(@Field("params") String params);

    /**
     * Payload is a list of WatchCourseBean, distinct from getResources' single TestInfoBean.
     */
    @FormUrlEncoded
    @POST("app/academy/getCourseResources")
    Observable<ApiResponse<List<WatchCourseBean>>> getCourseResources(@Field("params") String params);

    /**
     * CateItem comes from app.resources.academy.model, not from the bean package most payloads
     * here use.
     */
    @FormUrlEncoded
    @POST("app/academy/getCateList")
    Observable<ApiResponse<List<CateItem>>> getCateList(@Field("params") String params);

    /**
     * The submit reply is TestSubmitBean. Questions come from getTestQuestions and the lists from
     * the getTestList pair.
     */
    @FormUrlEncoded
    @POST("app/academy/recordTest")
    Observable<ApiResponse<TestSubmitBean>> recordTest(@Field("params") String params);

    /**
     * The academy banner is the nested CourseMultiBean.BannerBean, a single object rather than a
     * list.
     */
    @FormUrlEncoded
    @POST("app/academy/getBanners")
    Observable<ApiResponse<CourseMultiBean.BannerBean>> getBanners(@Field("params") String params);

    /**
     * The List type argument means the converter expects several CourserCategoryBean items in the
     * payload.
     */
    @FormUrlEncoded
    @POST("app/academy/getRecommendCates")
    Observable<ApiResponse<List<CourseMultiBean.CourserCategoryBean>>> getRecommendCates(@Field("params") String params);

    /**
     * The course list is a single CourseMultiBean.CourserNormalBean, so any items sit inside that
     * object, not directly in the payload.
     */
    @FormUrlEncoded
    @POST("app/academy/getCourseList")
    Observable<ApiResponse<CourseMultiBean.CourserNormalBean>> getCourseList(@Field("params") String params);

    /**
     * FilterTextBean is the only payload of this endpoint. Applying the words is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("app/academy/filterWords")
    Observable<ApiResponse<FilterTextBean>> filterWords(@Field("params") String params);

    /**
     * collectCourse and uncollectCourse both return String payloads. The tool collect and
     * cancelCollect calls return raw wrappers instead.
     */
    @FormUrlEncoded
    @POST("app/academy/collectCourse")
    Observable<ApiResponse<String>> collectCourse(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/uncollectCourse")
    Observable<ApiResponse<String>> uncollectCourse(@Field("params") String params);

    /**
     * Text payload, like the other academy write calls.
     */
    @FormUrlEncoded
    @POST("app/academy/remindCourse")
    Observable<ApiResponse<String>> remindCourse(@Field("params") String params);

    /**
     * Unlike the neighbouring academy calls, this one returns a raw wrapper, so no payload is
     * decoded.
     */
    @FormUrlEncoded
    @POST("app/academy/watchSeriesCourse")
    Observable<ApiResponse> watchSeriesCourse(@Field("params") String params);

    /**
     * whRegister, whUpdateUserInfo and whGetOnlineNum all return text. Any number in a reply
     * arrives as a String and must be parsed by the caller.
     */
    @FormUrlEncoded
    @POST("app/academy/whRegister")
    Observable<ApiResponse<String>> whRegister(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/academy/whUpdateUserInfo")
    Observable<ApiResponse<String>> whUpdateUserInfo(@Field("params") String params);

    /**
     * A textual payload: even a numeric value is delivered as a String.
     */
    @FormUrlEncoded
    @POST("app/academy/whGetOnlineNum")
    Observable<ApiResponse<String>> whGetOnlineNum(@Field("params") String params);

    /**
     * This reads the history, which cleanReadHistory clears and uploadReadHistory adds to. All
     * three go to app/my.
     */
    @FormUrlEncoded
    @POST("app/my/getReadHistory")
    Observable<ApiResponse<ReadHistoryAllBean>> getReadHistory(@Field("params") String params);

    /**
     * One MultipleAdvBean, the single-item counterpart of getmultipleadv's list.
     */
    @FormUrlEncoded
    @POST("app/init/getsingleadv")
    Observable<ApiResponse<MultipleAdvBean>> getsingleadv(@Field("params") String params);

    /**
     * getMallList, getItmeDetailt and getCatList all decode into FeatherProductBean, so list and
     * detail replies share one class.
     */
    @FormUrlEncoded
    @POST("app/my/getMallList")
    Observable<ApiResponse<FeatherProductBean>> getMallList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getItmeDetailt")
    Observable<ApiResponse<FeatherProductBean>> getItmeDetailt(@Field("params") String params);

    /**
     * Recommendations use MyProductBean rather than FeatherProductBean.
     */
    @FormUrlEncoded
    @POST("app/my/getRecommendMallList")
    Observable<ApiResponse<MyProductBean>> getRecommendMallList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cleanReadHistory")
    Observable<ApiResponse> cleanReadHistory(@Field("params") String params);

    /**
     * UnreadInfoBean comes from app/my. getNewMessageNum reads cooperation messages into
     * MesNumBean instead.
     */
    @FormUrlEncoded
    @POST("app/my/getUnreadInfoNums")
    Observable<ApiResponse<UnreadInfoBean>> getUnreadInfoNums(@Field("params") String params);

    /**
     * bulletinShare, getBulletinList and getUserBulletin share FlashBulltinBean. The share point
     * itself is recorded separately through addBulletinSharePoint.
     */
    @FormUrlEncoded
    @POST("app/item/bulletinShare")
    Observable<ApiResponse<FlashBulltinBean>> bulletinShare(@Field("params") String params);

    /**
     * Returns FlashOkBean, so the point result is typed while the like and unlike bulletin calls
     * are raw.
     */
    @FormUrlEncoded
    @POST("app/my/addBulletinSharePoint")
    Observable<ApiResponse<FlashOkBean>> addBulletinSharePoint(@Field("params") String params);

    /**
     * This list is read from app/item, while getUserBulletin reads one user's bulletins from
     * app/center into the same bean.
     */
    @FormUrlEncoded
    @POST("app/item/getBulletinList")
    Observable<ApiResponse<FlashBulltinBean>> getBulletinList(@Field("params") String params);

    /**
     * The home-page bulletin payload is IndexBulltin, not FlashBulltinBean.
     */
    @FormUrlEncoded
    @POST("app/item/getIndexBulltin")
    Observable<ApiResponse<IndexBulltin>> getIndexBulltin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserBulletin")
    Observable<ApiResponse<FlashBulltinBean>> getUserBulletin(@Field("params") String params);

    /**
     * goodBulletin and cancleGoodBulletin are opposite raw-reply actions. The caller tracks
     * current like state.
     */
    @FormUrlEncoded
    @POST("app/my/goodBulletin")
    Observable<ApiResponse> goodBulletin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cancleGoodBulletin")
    Observable<ApiResponse> cancleGoodBulletin(@Field("params") String params);

    //圈子网络请求
    @FormUrlEncoded
    @POST("app/blog/getBannerAdv")
    Observable<ApiResponse<CircleAllAdvBean>> getBannerAdv(@Field("params") String params);

    /**
     * getRecommendTopic, getTopicCate, getTopicListByCate and searchTopic all return lists of
     * TopicBean, and getTopicDetail returns one.
     */
    @FormUrlEncoded
    @POST("app/blog/getRecommendTopic")
    Observable<ApiResponse<List<TopicBean>>> getRecommendTopic(@Field("params") String params);

    /**
     * The Java name differs from the recommendBlogList path; the path alone reaches the server.
     * The CircleBean list type is shared with followBlogList, getListByTopicId and getUserBlog.
     */
    @FormUrlEncoded
    @POST("app/blog/recommendBlogList")
    Observable<ApiResponse<List<CircleBean>>> getRecommendList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getTopicCate")
    Observable<ApiResponse<List<TopicBean>>> getTopicCate(@Field("params") String params);

    /**
     * Followed topics come back as TopicAllBean rather than a plain List of TopicBean.
     */
    @FormUrlEncoded
    @POST("app/blog/getFollowTopic")
    Observable<ApiResponse<TopicAllBean>> getFollowTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/followBlogList")
    Observable<ApiResponse<List<CircleBean>>> followBlogList(@Field("params") String params);

    /**
     * Which topic is meant goes inside params, as with every form call.
     */
    @FormUrlEncoded
    @POST("app/blog/getListByTopicId")
    Observable<ApiResponse<List<CircleBean>>> getListByTopicId(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getTopicListByCate")
    Observable<ApiResponse<List<TopicBean>>> getTopicListByCate(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/searchTopic")
    Observable<ApiResponse<List<TopicBean>>> searchTopic(@Field("params") String params);

    /**
     * Topic detail is a single TopicBean from app/blog. The article topic details at app/article
     * use other beans.
     */
    @FormUrlEncoded
    @POST("app/blog/getTopicDetail")
    Observable<ApiResponse<TopicBean>> getTopicDetail(@Field("params") String params);

    /**
     * getBlogComment and getCommentComment both return lists of CommentCircleBean, while
     * blogCommentDetail returns one.
     */
    @FormUrlEncoded
    @POST("app/blog/getBlogComment")
    Observable<ApiResponse<List<CommentCircleBean>>> getBlogComment(@Field("params") String params);

    /**
     * Only the token bean is fetched here. No file is sent by this call.
     */
    @FormUrlEncoded
    @POST("app/blog/getUploadToken")
    Observable<ApiResponse<QINiuTokenBean>> getUploadToken(@Field("params") String params);

    /**
     * getEsDetail returns CompanyGoodDetailBean, and getEsList returns the enclosing
     * CompanyGoodAllBean.
     */
    @FormUrlEncoded
    @POST("app/blog/getEsDetail")
    Observable<ApiResponse<CompanyGoodDetailBean>> getEsDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsList")
    Observable<ApiResponse<CompanyGoodAllBean>> getEsList(@Field("params") String params);

    /**
     * Favourites use the nested CompanyAllEsBean, matching getMyContactEs and getEsRelateList.
     */
    @FormUrlEncoded
    @POST("app/blog/getFavoriteEsList")
    Observable<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getFavoriteEsList(@Field("params") String params);

    /**
     * Tags come back in their own CompanyGoodTagBean.
     */
    @FormUrlEncoded
    @POST("app/blog/getEsTagList")
    Observable<ApiResponse<CompanyGoodTagBean>> getEsTagList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getEsRelateList")
    Observable<ApiResponse<CompanyGoodAllBean.CompanyAllEsBean>> getEsRelateList(@Field("params") String params);

    /**
     * Raw reply. Favourite state is re-read through getFavoriteEsList.
     */
    @FormUrlEncoded
    @POST("app/blog/favoriteEs")
    Observable<ApiResponse> favoriteEs(@Field("params") String params);

    /**
     * recharge1 and recharge hit the same path. The first reads the payload as WxBean and the
     * second as String, so the caller chooses by the reply shape it expects.
     */
    @FormUrlEncoded
    @POST("app/center/recharge")
    Observable<ApiResponse<WxBean>> recharge1(@Field("params") String params);

    /**
     * The String variant leaves the recharge payload as text.
     */
    @FormUrlEncoded
    @POST("app/center/recharge")
    Observable<ApiResponse<String>> recharge(@Field("params") String params);

    /**
     * A user's posts come from app/center yet share the CircleBean list type of the app/blog
     * feeds.
     */
    @FormUrlEncoded
    @POST("app/center/getUserBlog")
    Observable<ApiResponse<List<CircleBean>>> getUserBlog(@Field("params") String params);

    /**
     * Creation returns CircleSendOkBean, while changeBlog returns a raw wrapper.
     */
    @FormUrlEncoded
    @POST("app/blog/createBlog")
    Observable<ApiResponse<CircleSendOkBean>> createBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/changeBlog")
    Observable<ApiResponse> changeBlog(@Field("params") String params);

    /**
     * A plain POST with no form encoding and no parameters, so Retrofit sends an empty body. It
     * returns a retrofit2 Call: nothing is sent until execute() or enqueue(), and a Call runs
     * once, so repeating it needs clone(). The Object type leaves the converter to choose a
     * generic representation, with no ApiResponse unwrapping.
     */
    @POST("app/nick")
    Call<Object> getNick();


    /**
     * A GET with no parameters returning Single, which emits exactly one value or one error. The
     * declared type has no ApiResponse wrapper, so the reply is left as a generic Object.
     */
    @GET("app/nick1")
    Single<Object> getNickV2();
    //圈子详情主帖

    @FormUrlEncoded
    @POST("app/blog/blogDetail")
    Observable<ApiResponse<CircleBean>> blogDetail(@Field("params") String params);

    //网络请求---专题
    @FormUrlEncoded
    @POST("app/article/gettopiclist")
    Observable<ApiResponse<SpecialAllBean>> gettopiclist(@Field("params") String params);

    /**
     * Three topic-detail paths exist: gettopicdetail here as SpecialOneBean, getTopicDetailNew as
     * SpecialDetailActicleAllBean, and app/blog/getTopicDetail as TopicBean.
     */
    @FormUrlEncoded
    @POST("app/article/gettopicdetail")
    Observable<ApiResponse<SpecialOneBean>> getSpecialTopicDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/getTopicDetailNew")
    Observable<ApiResponse<SpecialDetailActicleAllBean>> getTopicDetailNew(@Field("params") String params);

    /**
     * The categorised topic list uses SpecialTopicAllBean, not the SpecialAllBean of gettopiclist.
     */
    @FormUrlEncoded
    @POST("app/article/getTopicListCate")
    Observable<ApiResponse<SpecialTopicAllBean>> getTopicListCate(@Field("params") String params);

    /**
     * Topic banners use SpecialAllAdBean, separate from the academy and cooperation banner beans.
     */
    @FormUrlEncoded
    @POST("app/article/getTopicBannerAdv")
    Observable<ApiResponse<SpecialAllAdBean>> getTopicBannerAdv(@Field("params") String params);

    /**
     * hotauthor, authorList and myfollowlist all decode into AuthorBean, and authorView returns
     * AuthorDetailBean.
     */
    @FormUrlEncoded
    @POST("app/article/hotauthor")
    Observable<ApiResponse<AuthorBean>> hotauthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/authorList")
    Observable<ApiResponse<AuthorBean>> authorList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/authorView")
    Observable<ApiResponse<AuthorDetailBean>> authorView(@Field("params") String params);

    /**
     * The user's followed authors reuse AuthorBean, so list code can handle it like the author
     * lists.
     */
    @FormUrlEncoded
    @POST("app/my/myFollowList")
    Observable<ApiResponse<AuthorBean>> myfollowlist(@Field("params") String params);


    /**
     * getUserInfoV2 and getUserInfo both decode into PersonUserInfoBean from app/center.
     * getUserInfoV3 returns UserInfoBean, and getMyUserInfo at app/my returns
     * RegisterLoginBean.UserInfo.
     */
    @FormUrlEncoded
    @POST("app/center/getUserInfoV2")
    Observable<ApiResponse<PersonUserInfoBean>> getUserInfoV2(@Field("params") String params);

    /**
     * InitDataBean is the payload of app/init/getInitData, separate from the version check in
     * checkupd.
     */
    @FormUrlEncoded
    @POST("app/init/getInitData")
    Observable<ApiResponse<InitDataBean>> getInitData(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/blogCommentDetail")
    Observable<ApiResponse<CommentCircleBean>> blogCommentDetail(@Field("params") String params);

    /**
     * The trade log payload is BuyRecordAllBean.
     */
    @FormUrlEncoded
    @POST("app/center/getUserTradeLog")
    Observable<ApiResponse<BuyRecordAllBean>> getUserTradeLog(@Field("params") String params);

    /**
     * recommendAuthorArticleList, followAuthor and getIndexArticle share IndexFocusBean. Even the
     * follow action is read into that bean rather than a raw wrapper.
     */
    @FormUrlEncoded
    @POST("app/item/recommendAuthorArticleList")
    Observable<ApiResponse<IndexFocusBean>> recommendAuthorArticleList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/followAuthor")
    Observable<ApiResponse<IndexFocusBean>> followAuthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/getIndexArticle")
    Observable<ApiResponse<IndexFocusBean>> getIndexArticle(@Field("params") String params);

    /**
     * UserRankBean is used only by this endpoint.
     */
    @FormUrlEncoded
    @POST("app/my/userRank")
    Observable<ApiResponse<UserRankBean>> userRank(@Field("params") String params);

    //积分相关接口
    @FormUrlEncoded
    @POST("app/my/newPointTask")
    Observable<ApiResponse<NewUserTaskBean>> newPointTask(@Field("params") String params);

    /**
     * The award reply is NewPointTaskBean, while the task list from newPointTask is
     * NewUserTaskBean. The two classes differ despite similar names.
     */
    @FormUrlEncoded
    @POST("app/my/getNewPointTaskAward")
    Observable<ApiResponse<NewPointTaskBean>> getNewPointTaskAward(@Field("params") String params);


    /**
     * A typed ActiclePointBean reply, unlike most app/my write calls.
     */
    @FormUrlEncoded
    @POST("app/my/addArticlePoint")
    Observable<ApiResponse<ActiclePointBean>> addArticlePoint(@Field("params") String params);

    /**
     * Logout returns a raw wrapper. Clearing any local session is not done here.
     */
    @FormUrlEncoded
    @POST("app/my/logout")
    Observable<ApiResponse> logout(@Field("params") String params);

    /**
     * isPersonal, resetPersonal and personal all return raw wrappers, so any state they report
     * lies in the wrapper fields.
     */
    @FormUrlEncoded
    @POST("app/my/isPersonal")
    Observable<ApiResponse> isPersonal(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/resetPersonal")
    Observable<ApiResponse> resetPersonal(@Field("params") String params);

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL
     * instead of appending it to the base URL's path. With a base URL that has no path, both forms
     * reach the same address.
     */
    @FormUrlEncoded
    @POST("/app/my/personal")
    Observable<ApiResponse> personal(@Field("params") String params);

    /**
     * alterinfo, getMyUserInfo and the auth calls (wxauth, wechatlogin, loginViaCode,
     * WechatBindAccountViaCode) all decode into RegisterLoginBean.UserInfo.
     */
    @FormUrlEncoded
    @POST("app/my/alterinfo")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>> alterinfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/getUserInfo")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>> getMyUserInfo(@Field("params") String params);

    /**
     * favorite and unfavorite are opposite raw actions, and the saved list is read through
     * favoriteList as CollectArticleBean.
     */
    @FormUrlEncoded
    @POST("app/my/favorite")
    Observable<ApiResponse> favorite(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/unfavorite")
    Observable<ApiResponse> unfavorite(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteList")
    Observable<ApiResponse<CollectArticleBean>> favoriteList(@Field("params") String params);

    /**
     * A list of MultipleAdvBean, the same element type as getTabAdv.
     */
    @FormUrlEncoded
    @POST("app/init/getmultipleadv")
    Observable<ApiResponse<List<MultipleAdvBean>>> getmultipleadv(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/uploadReadHistory")
    Observable<ApiResponse> uploadReadHistory(@Field("params") String params);

    /**
     * Raw reply, in contrast to readArticle, which returns TestOkBean.
     */
    @FormUrlEncoded
    @POST("app/my/readInformation")
    Observable<ApiResponse> readInformation(@Field("params") String params);

    /**
     * readArticle and answerArticleQa both return TestOkBean.
     */
    @FormUrlEncoded
    @POST("app/my/readArticle")
    Observable<ApiResponse<TestOkBean>> readArticle(@Field("params") String params);

    /**
     * Despite living under app/my, this reuses FeatherProductBean from the mall calls.
     */
    @FormUrlEncoded
    @POST("app/my/getCatList")
    Observable<ApiResponse<FeatherProductBean>> getCatList(@Field("params") String params);

    /**
     * AutherCertInitBean is the payload for app/my/posCertInit.
     */
    @FormUrlEncoded
    @POST("app/my/posCertInit")
    Observable<ApiResponse<AutherCertInitBean>> posCertInit(@Field("params") String params);


    /**
     * Combined article and people search from app/item, decoded into ActiclePeopleBean.
     */
    @FormUrlEncoded
    @POST("app/item/searchArticlePeople")
    Observable<ApiResponse<ActiclePeopleBean>> searchArticlePeople(@Field("params") String params);


    /**
     * AuthorArticleBean differs from the SearchAllActicleBean and ActicleAllBean used by other
     * article lists.
     */
    @FormUrlEncoded
    @POST("app/article/getAuthorArticle")
    Observable<ApiResponse<AuthorArticleBean>> getAuthorArticle(@Field("params") String params);

    //文章详情接口
    @FormUrlEncoded
    @POST("app/article/detail")
    Observable<ApiResponse<NewsDetailBean>> articleDetail(@Field("params") String params);

    /**
     * goodArticle and cancelGoodArticle are an opposite pair with raw replies.
     */
    @FormUrlEncoded
    @POST("app/my/goodArticle")
    Observable<ApiResponse> goodArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/cancelGoodArticle")
    Observable<ApiResponse> cancelGoodArticle(@Field("params") String params);

    /**
     * Raw reply: only the wrapper's status is available.
     */
    @FormUrlEncoded
    @POST("app/my/dlArticle")
    Observable<ApiResponse> dlArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/answerArticleQa")
    Observable<ApiResponse<TestOkBean>> answerArticleQa(@Field("params") String params);

    /**
     * catlist and hotArticle share ActicleAllBean.
     */
    @FormUrlEncoded
    @POST("app/article/catlist")
    Observable<ApiResponse<ActicleAllBean>> catlist(@Field("params") String params);

    /**
     * Leading slash again: resolved from the host root rather than below the base URL's path.
     */
    @FormUrlEncoded
    @POST("/app/article/allCategory")
    Observable<ApiResponse<CateAllBean>> allCategory(@Field("params") String params);

    /**
     * Activities list is ActionBean, and recommendActivity returns FristActionBean.
     */
    @FormUrlEncoded
    @POST("app/item/activitiesList")
    Observable<ApiResponse<ActionBean>> activitiesList(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/recommendActivity")
    Observable<ApiResponse<FristActionBean>> recommendActivity(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserInfoV3")
    Observable<ApiResponse<UserInfoBean>> getUserInfoV3(@Field("params") String params);

    /**
     * The comment head is ActicleCommentHeadBean, while the comment lists below use CommentBean.
     */
    @FormUrlEncoded
    @POST("app/article/getCommentDetail")
    Observable<ApiResponse<ActicleCommentHeadBean>> getCommentDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/commentList")
    Observable<ApiResponse<CommentBean>> commentList(@Field("params") String params);

    /**
     * Same CommentBean as commentList, so nested replies are read into the same structure as
     * top-level ones.
     */
    @FormUrlEncoded
    @POST("app/article/subCommentList")
    Observable<ApiResponse<CommentBean>> subCommentList(@Field("params") String params);

    /**
     * Creation returns CommentOkBean, unlike createBlogComment, which returns a raw wrapper.
     */
    @FormUrlEncoded
    @POST("app/my/createComment")
    Observable<ApiResponse<CommentOkBean>> createComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/deleteComment")
    Observable<ApiResponse> deleteMyComment(@Field("params") String params);

    /**
     * getTopPost returns MoringIndexBean, while mplist returns MoringAllBean from a different
     * path.
     */
    @FormUrlEncoded
    @POST("app/article/getTopPost")
    Observable<ApiResponse<MoringIndexBean>> getTopPost(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/mplist")
    Observable<ApiResponse<MoringAllBean>> mplist(@Field("params") String params);

    /**
     * Recommendations use RecommendBean.
     */
    @FormUrlEncoded
    @POST("app/article/recommendlist")
    Observable<ApiResponse<RecommendBean>> recommendlist(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/article/hotArticle")
    Observable<ApiResponse<ActicleAllBean>> hotArticle(@Field("params") String params);


    /**
     * payApp returns PayAppBean, while paydata returns the nested MessageH5PayBean.MessagePayBean.
     */
    @FormUrlEncoded
    @POST("app/mims20/payapp")
    Observable<ApiResponse<PayAppBean>> payApp(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/mims20/paydata")
    Observable<ApiResponse<MessageH5PayBean.MessagePayBean>> paydata(@Field("params") String params);

    /**
     * Raw reply; nothing about the order is decoded.
     */
    @FormUrlEncoded
    @POST("app/mims20/orderappend")
    Observable<ApiResponse> orderappend(@Field("params") String params);

    /**
     * Point list payload is IncomeBean.
     */
    @FormUrlEncoded
    @POST("app/my/pointlist")
    Observable<ApiResponse<IncomeBean>> pointlist(@Field("params") String params);

    /**
     * exchDetail and exchangePoint share ExchageDetailBean.
     */
    @FormUrlEncoded
    @POST("app/my/exchDetail")
    Observable<ApiResponse<ExchageDetailBean>> exchDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/exchangePoint")
    Observable<ApiResponse<ExchageDetailBean>> exchangePoint(@Field("params") String params);

    /**
     * BadegsAllBean is the payload of getBadgeList.
     */
    @FormUrlEncoded
    @POST("app/center/getBadgeList")
    Observable<ApiResponse<BadegsAllBean>> getBadgeList(@Field("params") String params);

    /**
     * VersionBean is the payload of app/init/checkupd. Deciding whether to update is left to the
     * caller.
     */
    @FormUrlEncoded
    @POST("app/init/checkupd")
    Observable<ApiResponse<VersionBean>> checkupd(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getVipStatus")
    Observable<ApiResponse<VipBean>> getVipStatus(@Field("params") String params);

    /**
     * The VIP rights list is a List of VipRightBean, and status comes separately from
     * getVipStatus.
     */
    @FormUrlEncoded
    @POST("app/center/getVipInterestList")
    Observable<ApiResponse<List<VipRightBean>>> getVipInterestList(@Field("params") String params);

    /**
     * The registration check returns IsPhoneBindBean. sendverifycode, below, returns a raw
     * wrapper.
     */
    @FormUrlEncoded
    @POST("app/auth/isMobileReg")
    Observable<ApiResponse<IsPhoneBindBean>> isMobileReg(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/sendverifycode")
    Observable<ApiResponse> sendverifycode(@Field("params") String params);

    /**
     * wxauth, wechatlogin and loginViaCode each yield RegisterLoginBean.UserInfo from different
     * paths. The login method is chosen by which call is made.
     */
    @FormUrlEncoded
    @POST("app/auth/wxauth")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>> wxauth(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/wechatlogin")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>> wechatlogin(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/auth/loginViaCode")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>> loginViaCode(@Field("params") String params);

    /**
     * unblockUser and blockUser are an opposite pair with raw replies.
     */
    @FormUrlEncoded
    @POST("app/center/unblockUser")
    Observable<ApiResponse> unblockUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/blockUser")
    Observable<ApiResponse> blockUser(@Field("params") String params);

    /**
     * followUser and unfollowUser are an opposite pair with raw replies.
     */
    @FormUrlEncoded
    @POST("app/center/followUser")
    Observable<ApiResponse> followUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/unfollowUser")
    Observable<ApiResponse> unfollowUser(@Field("params") String params);

    /**
     * The payment status arrives as a String for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("app/center/verifyPayStatus")
    Observable<ApiResponse<String>> verifyPayStatus(@Field("params") String params);


    //工具网络请求
    @FormUrlEncoded
    @POST("app/tool/getHolidayArticle")
    Observable<ApiResponse<CalendarNewActicleAllBean>> getHolidayArticle(@Field("params") String params);

    /**
     * Holiday data comes back as CalendarHolidayAllBean for all holidays and
     * CalendarMonthHolidayAllBenan for a month.
     */
    @FormUrlEncoded
    @POST("app/tool/getHolidayAll")
    Observable<ApiResponse<CalendarHolidayAllBean>> getHolidayAll(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getHolidayMonth")
    Observable<ApiResponse<CalendarMonthHolidayAllBenan>> getHolidayMonth(@Field("params") String params);

    /**
     * toolIndex and getToolCate return lists of ToollndexBean.
     */
    @FormUrlEncoded
    @POST("app/tool/index")
    Observable<ApiResponse<List<ToollndexBean>>> toolIndex(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getToolCate")
    Observable<ApiResponse<List<ToollndexBean>>> getToolCate(@Field("params") String params);

    /**
     * toollist, searchTool and collectionList return lists of ToolBean, and getRecommendTool
     * returns one.
     */
    @FormUrlEncoded
    @POST("app/tool/list")
    Observable<ApiResponse<List<ToolBean>>> toollist(@Field("params") String params);


    /**
     * Wiki categories use BaiKeCateBean, detail uses BaiKeCateDetailBean, and home uses BaiKeBean.
     */
    @FormUrlEncoded
    @POST("app/tool/wikiCatlist")
    Observable<ApiResponse<BaiKeCateBean>> wikiCatlist(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/tool/wikidetail")
    Observable<ApiResponse<BaiKeCateDetailBean>> wikidetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/wikihome")
    Observable<ApiResponse<BaiKeBean>> wikihome(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/getRecommendTool")
    Observable<ApiResponse<ToolBean>> getRecommendTool(@Field("params") String params);

    /**
     * These collect calls post to app/tool despite their general names. The course and cooperation
     * collect calls have their own methods.
     */
    @FormUrlEncoded
    @POST("app/tool/collect")
    Observable<ApiResponse>  collect(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/searchTool")
    Observable<ApiResponse<List<ToolBean>>> searchTool(@Field("params") String params);

    /**
     * The opposite of collect, also a raw reply.
     */
    @FormUrlEncoded
    @POST("app/tool/cancelCollect")
    Observable<ApiResponse>  cancelCollect(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/tool/collectionList")
    Observable<ApiResponse<List<ToolBean>>>   collectionList(@Field("params") String params);


    /**
     * HelpBean is the payload of app/purplebook/helpverify.
     */
    @FormUrlEncoded
    @POST("app/purplebook/helpverify")
    Observable<ApiResponse<HelpBean>>  helpverify(@Field("params") String params);

    /**
     * The invite poster data is InvitePosterBean.
     */
    @FormUrlEncoded
    @POST("app/my/getshareinfo")
    Observable<ApiResponse<InvitePosterBean>> getshareinfo(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/getUserInfo")
    Observable<ApiResponse<PersonUserInfoBean>> getUserInfo(@Field("params") String params);

    /**
     * getSystemFriends and getInvitedUserList return raw wrappers, so their payloads are not read
     * into beans.
     */
    @FormUrlEncoded
    @POST("app/init/getFriends")
    Observable<ApiResponse>  getSystemFriends(@Field("params") String params);


    @FormUrlEncoded
    @POST("app/my/invitedUserList")
    Observable<ApiResponse>  getInvitedUserList(@Field("params") String params);

    /**
     * The invite record reply is a String.
     */
    @FormUrlEncoded
    @POST("app/center/recordInvite")
    Observable<ApiResponse<String>>  recordInvite(@Field("params") String params);


    /**
     * Leading slash: resolved from the host root. The method name matches the path segment's
     * capitalisation.
     */
    @FormUrlEncoded
    @POST("/app/auth/WechatBindAccountViaCode")
    Observable<ApiResponse<RegisterLoginBean.UserInfo>>  WechatBindAccountViaCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/center/reportUser")
    Observable<ApiResponse>  reportUser(@Field("params") String params);

    /**
     * The only query-parameter call. userinfo is percent-encoded into the URL as ?userinfo=value,
     * and a null value leaves the parameter out.
     */
    @GET("app/du")
    Observable<ApiResponse<String>> getDu(@Query("userinfo") String userinfo);

    /**
     * buyUserInfoWx, buyUserInfoV2 and buyUserInfoV3 share this path and are read as WxBean,
     * ZeroOrderBean or String. The caller must invoke the variant matching the reply it expects.
     */
    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    Observable<ApiResponse<ZeroOrderBean>> buyUserInfoV2(@Field("params") String params);

    /**
     * The String variant leaves the payload as text.
     */
    @FormUrlEncoded
    @POST("app/cooperation/buyUserInfo")
    Observable<ApiResponse<String>> buyUserInfoV3(@Field("params") String params);

    /**
     * Raw reply; any reward is not decoded here.
     */
    @FormUrlEncoded
    @POST("app/my/sign")
    Observable<ApiResponse>  sign(@Field("params") String params);

    /**
     * createBlogComment and createCommentComment return raw wrappers. Comments are read back
     * through getBlogComment and getCommentComment.
     */
    @FormUrlEncoded
    @POST("app/blog/createBlogComment")
    Observable<ApiResponse>  createBlogComment(@Field("params") String params);

    /**
     * Blog-comment deletion at app/blog, distinct from the cooperation and app/my deletions.
     */
    @FormUrlEncoded
    @POST("app/blog/deleteComment")
    Observable<ApiResponse>  deleteBlogComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/getCommentComment")
    Observable<ApiResponse<List<CommentCircleBean>>>  getCommentComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/createCommentComment")
    Observable<ApiResponse>  createCommentComment(@Field("params") String params);

    /**
     * likeBlogComment likes a comment and likeBlog likes a post. Both return raw wrappers.
     */
    @FormUrlEncoded
    @POST("app/blog/likeComment")
    Observable<ApiResponse>  likeBlogComment(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/likeBlog")
    Observable<ApiResponse>  likeBlog(@Field("params") String params);

    /**
     * favoriteBlog changes state, and favoriteBlogList reads it back as CircleCollectBean from
     * app/my.
     */
    @FormUrlEncoded
    @POST("app/blog/favoriteBlog")
    Observable<ApiResponse>  favoriteBlog(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteBlogList")
    Observable<ApiResponse<CircleCollectBean>>  favoriteBlogList(@Field("params") String params);

    /**
     * followTopic and unfollowTopic both return String payloads, unlike the raw follow calls for
     * users.
     */
    @FormUrlEncoded
    @POST("app/blog/followTopic")
    Observable<ApiResponse<String>>  followTopic(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/blog/unfollowTopic")
    Observable<ApiResponse<String>>  unfollowTopic(@Field("params") String params);

    /**
     * reportBlog returns a raw wrapper, like reportUser.
     */
    @FormUrlEncoded
    @POST("app/blog/reportBlog")
    Observable<ApiResponse>  reportBlog(@Field("params") String params);

    /**
     * Posts to app/article/favoriteTopic. The saved list comes from favoriteTopicList as
     * SpecialAllBean, the same class gettopiclist returns.
     */
    @FormUrlEncoded
    @POST("app/article/favoriteTopic")
    Observable<ApiResponse>  favoriteTopicV2(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/my/favoriteTopicList")
    Observable<ApiResponse<SpecialAllBean>>  favoriteTopicList(@Field("params") String params);

    /**
     * Deletion returns a raw wrapper.
     */
    @FormUrlEncoded
    @POST("app/blog/deleteBlog")
    Observable<ApiResponse>  deleteBlog(@Field("params") String params);

    /**
     * The profession list is a List of ProBean.
     */
    @FormUrlEncoded
    @POST("app/my/getProfession")
    Observable<ApiResponse<List<ProBean>>>  getProfession(@Field("params") String params);

    //圈子对话网络请求
    @FormUrlEncoded
    @POST("app/chatroom/getshare")
    Observable<ApiResponse<ShareBean>>  getChatRoomShare(@Field("params") String params);

    /**
     * The chat room home is RadioShowBean, the member list is RadioShowUserBean, and the gag list
     * is RadioShowMemberBean items.
     */
    @FormUrlEncoded
    @POST("app/chatroom/getHomepage")
    Observable<ApiResponse<RadioShowBean>> getHomepage(@Field("params") String params);

    /**
     * RoogCloudBean is the payload of app/chatroom/getUserToken.
     */
    @FormUrlEncoded
    @POST("app/chatroom/getUserToken")
    Observable<ApiResponse<RoogCloudBean>> getUserToken(@Field("params") String params);

    /**
     * Join returns a raw wrapper; the room data is read through getHomepage.
     */
    @FormUrlEncoded
    @POST("app/chatroom/join")
    Observable<ApiResponse>  chatroomJoin(@Field("params") String params);

    /**
     * A list of RadioShowMemberBean. queryGagStatus returns GasStatusBean for status.
     */
    @FormUrlEncoded
    @POST("app/chatroom/getGagList")
    Observable<ApiResponse<List<RadioShowMemberBean>>>  getGagList(@Field("params") String params);

    /**
     * Raw reply, like the other chat room write calls.
     */
    @FormUrlEncoded
    @POST("app/chatroom/applyDelete")
    Observable<ApiResponse>  applyDelete(@Field("params") String params);

    /**
     * The message content has to travel inside params, the only field sent.
     */
    @FormUrlEncoded
    @POST("app/chatroom/pushMessage")
    Observable<ApiResponse>  pushMessage(@Field("params") String params);

    /**
     * RadioShowUserBean holds the room's user list.
     */
    @FormUrlEncoded
    @POST("app/chatroom/getUserList")
    Observable<ApiResponse<RadioShowUserBean>>   getUserList(@Field("params") String params);


    /**
     * Status is read here, while gagAll, removegagAll, gagUser and removegagUser change it.
     */
    @FormUrlEncoded
    @POST("app/chatroom/queryGagStatus")
    Observable<ApiResponse<GasStatusBean>>   queryGagStatus(@Field("params") String params);

    /**
     * gagAll and removegagAll are an opposite pair with raw replies.
     */
    @FormUrlEncoded
    @POST("app/chatroom/gagAll")
    Observable<ApiResponse>   gagAll(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/removegagAll")
    Observable<ApiResponse>   removegagAll(@Field("params") String params);

    /**
     * gagUser and removegagUser are an opposite pair. The target user goes inside params.
     */
    @FormUrlEncoded
    @POST("app/chatroom/gagUser")
    Observable<ApiResponse>   gagUser(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/removegagUser")
    Observable<ApiResponse>   removegagUser(@Field("params") String params);

    /**
     * File detail is RadioShowFileBean, and the list is RadioShowTotalFileBean.
     */
    @FormUrlEncoded
    @POST("app/chatroom/getFiledetail")
    Observable<ApiResponse<RadioShowFileBean>>   getFiledetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/chatroom/getFilesList")
    Observable<ApiResponse<RadioShowTotalFileBean>>   getFilesList(@Field("params") String params);

    /**
     * This is sent as a form field like the rest, not a multipart body, so only what fits in the
     * params string reaches the server through this call.
     */
    @FormUrlEncoded
    @POST("app/chatroom/uploadFile")
    Observable<ApiResponse>   uploadFile(@Field("params") String params);

    /**
     * Posts to app/distribution/auth with a raw reply, like the other app/distribution call,
     * bindMobileApp.
     */
    @FormUrlEncoded
    @POST("app/distribution/auth")
    Observable<ApiResponse> distributionauth(@Field("params") String params);

    /**
     * The search entry returns SearchBean, and searchContent returns SearchResultBean.
     */
    @FormUrlEncoded
    @POST("app/item/searchIndex")
    Observable<ApiResponse<SearchBean>> searchIndex(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchContent")
    Observable<ApiResponse<SearchResultBean>> searchContent(@Field("params") String params);

    /**
     * The Java name differs from the searchWiki path; only the path reaches the server. The result
     * is SearchAllBaiduBean.
     */
    @FormUrlEncoded
    @POST("app/item/searchWiki")
    Observable<ApiResponse<SearchAllBaiduBean>> searchBaidu(@Field("params") String params);

    /**
     * searchArticle and searchMaterial share SearchAllActicleBean and differ only in path.
     */
    @FormUrlEncoded
    @POST("app/item/searchArticle")
    Observable<ApiResponse<SearchAllActicleBean>> searchArticle(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchMaterial")
    Observable<ApiResponse<SearchAllActicleBean>> searchMaterial(@Field("params") String params);

    /**
     * Author results are SearchAllAuthorBean, people results are SearchAllPeopleBean, and post
     * results are SearchAllCircleBean.
     */
    @FormUrlEncoded
    @POST("app/item/searchAuthor")
    Observable<ApiResponse<SearchAllAuthorBean>> searchAuthor(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchPeople")
    Observable<ApiResponse<SearchAllPeopleBean>> searchPeople(@Field("params") String params);

    @FormUrlEncoded
    @POST("app/item/searchBlog")
    Observable<ApiResponse<SearchAllCircleBean>> searchBlog(@Field("params") String params);

    /**
     * Course search returns SpecialSearchBean.
     */
    @FormUrlEncoded
    @POST("app/item/searchCourse")
    Observable<ApiResponse<SpecialSearchBean>> searchCourse(@Field("params") String params);

    /**
     * Questions come back as a List of TestNewBean.
     */
    @FormUrlEncoded
    @POST("app/academy/getTestQuestions")
    Observable<ApiResponse<List<TestNewBean>>> getTestQuestions(@Field("params") String params);

    /**
     * getTestListV2 and getTestList share the getTestList path, and each is read into its own bean
     * (TestBeanV2 or TestBeanV2V2). The caller picks the variant whose shape matches the reply.
     */
    @FormUrlEncoded
    @POST("app/academy/getTestList")
    Observable<ApiResponse<TestBeanV2>> getTestListV2(@Field("params") String params);

    /**
     * The same path as getTestListV2, read into TestBeanV2V2.
     */
    @FormUrlEncoded
    @POST("app/academy/getTestList")
    Observable<ApiResponse<TestBeanV2V2>> getTestList(@Field("params") String params);

    //首页弹窗今日是否已展示
    @FormUrlEncoded
    @POST("app/init/getPopupState")
    Observable<ApiResponse> getPopupState(@Field("params") String params);

    //渠道点评切换类型
    @FormUrlEncoded
    @POST("app/cooperation/changeCommentType")
    Observable<ApiResponse> changeCommentType(@Field("params") String params);

}
