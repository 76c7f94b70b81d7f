/*
 * Shows one circle post and its comments: initView wires pull-to-refresh, load-more and the like
 * button, and initData starts the detail and first-page comment requests. Every request goes
 * through call, so it runs on an IO thread, reports on the main thread and is disposed with the
 * activity's lifecycle. The page field is shared by refresh, load-more and comment posting, and
 * each of them sets it before loadComments reads it. circleBean stays null until the first detail
 * response, so like, favorite and most clicks check it first. A like re-fetches the detail, while
 * a favorite updates the local bean and icon directly.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.dialog.CommentInputDialog;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.module.adapter.CirclePicAdapter;
import com.beltadex.niaogebiji.module.adapter.CircleTransferPicAdapter;
import com.beltadex.niaogebiji.module.bean.CircleBean;
import com.beltadex.niaogebiji.module.bean.CommentCircleBean;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子动态详情：动态内容、评论列表，写评论、点赞、收藏（fields and clicks from CommentDetailActivityV2_ViewBinding）
 */
public class CommentDetailActivityV2 extends BaseActivity {

    /**
     * These view fields are not assigned in this class. They must already hold views before
     * initView runs, because initView and showDetail call methods on them without null checks.
     */
    public TextView publish_jinrishi_time, add_button, top_focus_num, toFocus, circleChecking, sender_name, sender_tag,
            content, publish_time, comment, zan_num, first_comment_num, zf_video_time, video_time, jinrishi_time,
            transfer_zf_title, title, link_text, link_http, acticle_title, course_title, transfer_course_title,
            transfer_article_title, transfer_link_text, transfer_link_http, transfer_zf_content, transfer_zf_author,
            select_topic_text;
    public LinearLayout partbottom, circle_comment, ll_badge, ll_report, circle_priase, circle_share, ll_have_first_comment,
            ll_empty, part_yc_pic, part_yc_link, part_yc_acticle, part_yc_course, transfer_zf_ll, part_zf_pic, part_zf_link,
            part_zf_course, part_zf_article, all_part_empty, ll_topic;
    public ImageView one_img_imgs, iv_right_1, guanjian, guanjian_bottom, head_icon, user_head_icon, circle_remove,
            circle_report, image_circle_priase, one_pic, zf_one_pic, zf_one_video, one_video, acticle_img, course_img,
            transfer_course_img, transfer_article_img, iv_right_collect;
    public RelativeLayout part_yc_one_pic, part_zf_pic_one, part_zf_video, part_yc_one_video, gif_play, video_play,
            zf_video_play, zf_gif_play;
    public SmartRefreshLayout smartRefreshLayout;
    public LottieAnimationView lottieAnimationView;
    public RecyclerView blogCommentsRecyclerView, pic_recyler_transfer, pic_recyler;

    /**
     * Read once from the "blog_id" intent extra. Detail, comment, like and comment-post requests
     * send it as blog_id, and the favorite request sends it as id.
     */
    public String blogId;
    /**
     * Null until the first successful detail response, and replaced on every later one. Any action
     * that reads it must check for null first.
     */
    public CircleBean circleBean;
    /**
     * The same list object is handed to commentAdapter. A first-page response clears and refills
     * it in place rather than replacing it.
     */
    public List<CommentCircleBean> comments = new ArrayList<>();
    public BlogCommentAdapter commentAdapter;
    /**
     * One-based comment page. Pull-to-refresh and a posted comment reset it to 1, load-more
     * increments it before the request, and a failed later page rolls it back.
     */
    public int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_detail_v2;
    }

    @Override
    protected void initView() {
        blogId = getIntent().getStringExtra("blog_id");
        // The refresh layout's own load-more is turned off because paging comes from the adapter's
        // load-more listener further down.
        smartRefreshLayout.setEnableLoadMore(false);
        // A refresh resets to page 1 and reloads both the detail and the comments. Only
        // loadDetail's callbacks close the refresh indicator.
        smartRefreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            initData();
        });
        blogCommentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new BlogCommentAdapter(comments);
        blogCommentsRecyclerView.setAdapter(commentAdapter);
        pic_recyler.setLayoutManager(new GridLayoutManager(this, 3));
        pic_recyler_transfer.setLayoutManager(new GridLayoutManager(this, 3));
        // page is raised before loadComments reads it. If that page fails, loadComments' onError
        // lowers it again, so the next load-more asks for the same page.
        commentAdapter.setOnLoadMoreListener(() -> {
            page++;
            loadComments();
        }, blogCommentsRecyclerView);
        circle_priase.setOnClickListener(v -> likeBlog());
        // With the "isShowSecondDialog" extra, the comment box opens at once, though it still goes
        // through the login check in showCommentInput.
        if (getIntent().getBooleanExtra("isShowSecondDialog", false)) {
            showCommentInput();
        }
    }

    @Override
    protected void initData() {
        // The two requests run independently, and no ordering between their responses is assumed.
        loadDetail();
        loadComments();
    }

    /**
     * Shared request helper: subscribeOn(io) moves the network call off the main thread, and
     * observeOn(mainThread) lets callbacks touch views. AutoDispose ends the subscription at the
     * lifecycle event that matches the one current when the request starts.
     */
    private <R extends ApiResponse> void call(Observable<R> request, ResponseSubscriber<R> subscriber) {
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(subscriber);
    }

    /**
     * Turns alternating key/value arguments into a map and passes it to ApiClient.buildParams. For
     * example, params("blog_id", "42", "page", "2") gives {blog_id=42, page=2}. A repeated key
     * keeps its last value.
     */
    private String params(String... kv) {
        Map<String, String> map = new HashMap<>();
        // The i + 1 < kv.length check drops an unpaired trailing key: with three arguments, i = 2
        // fails 3 < 3, so the third is skipped.
        for (int i = 0; i + 1 < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return ApiClient.buildParams(map);
    }

    private void loadDetail() {
        call(ApiClient.getService().blogDetail(params("blog_id", blogId)), new ResponseSubscriber<ApiResponse<CircleBean>>() {
            @Override
            public void onSuccess(ApiResponse<CircleBean> response) {
                // Runs on every successful detail load, including reloads after a like, not only
                // on pull-to-refresh.
                smartRefreshLayout.finishRefresh();
                circleBean = response.getReturn_data();
                showDetail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh(false);
            }
        });
    }

    private void showDetail() {
        // Reads circleBean without a null check, so it relies on loadDetail having just stored it.
        sender_name.setText(circleBean.getName());
        content.setText(circleBean.getBlog());
        zan_num.setText(circleBean.getLike_num());
        // is_like is compared as the number 1, while is_favorite two lines below is compared as
        // the string "1".
        image_circle_priase.setSelected(circleBean.getIs_like() == 1);
        comment.setText(circleBean.getComment_num());
        first_comment_num.setText(circleBean.getComment_num());
        iv_right_collect.setSelected("1".equals(circleBean.getIs_favorite()));
        // The topic row appears only when topic_info exists and has a non-empty id, and its text
        // is cleared otherwise.
        boolean hasTopic = circleBean.getTopic_info() != null && !TextUtils.isEmpty(circleBean.getTopic_info().getId());
        ll_topic.setVisibility(hasTopic ? View.VISIBLE : View.GONE);
        select_topic_text.setText(hasTopic ? circleBean.getTopic_info().getTitle() : "");
        part_yc_link.setVisibility(TextUtils.isEmpty(circleBean.getLink()) ? View.GONE : View.VISIBLE);
        link_text.setText(circleBean.getLink_title());
        link_http.setText(circleBean.getLink());
        // A null image list is treated as empty. With 0 images both picture areas are hidden, with
        // 1 only the single large picture shows, and with 2 or more only the grid shows.
        List<String> images = circleBean.getImages() == null ? new ArrayList<>() : circleBean.getImages();
        part_yc_one_pic.setVisibility(images.size() == 1 ? View.VISIBLE : View.GONE);
        part_yc_pic.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
        if (images.size() == 1) ImageLoader.loadImageWithPlaceholder(this, images.get(0), one_pic);
        // With 5 images the adapter gets subList(0, 3), the first three, and setImageCount
        // receives 5. With 0 images it gets an empty list.
        CirclePicAdapter picAdapter = new CirclePicAdapter(images.subList(0, Math.min(3, images.size()))); // as the list row: 3 and the count of the rest
        picAdapter.setImageCount(images.size());
        pic_recyler.setAdapter(picAdapter);
        // The preview gets the full list, and a tapped position among the first three is the same
        // index in it.
        picAdapter.setOnItemClickListener((adapter, view, position) -> Navigator.toImagePreview(this, images, position, true));
        transfer_zf_ll.setVisibility(circleBean.getP_blog() == null ? View.GONE : View.VISIBLE);
        // showTransfer assumes p_blog is non-null, which this check guarantees.
        if (circleBean.getP_blog() != null) showTransfer();
    }

    /** The forwarded post's text, author and pictures, as the circle list row shows them */
    private void showTransfer() {
        // The forwarded post is taken from the bean that AppUtils.prepareTransfer returns for
        // circleBean, so p must be non-null on that result.
        CircleBean.P_blog p = AppUtils.prepareTransfer(circleBean).getP_blog();
        AppUtils.setBlogLinkText(p, this, transfer_zf_content);
        CircleBean.P_user_info author = p.getP_user_info();
        // Joins name, company and position with spaces, adding the company and its space only when
        // it is non-empty, and trim drops the trailing space. For example, name "N" with no
        // company and no position gives "N " and then "N". A null author leaves the line empty.
        transfer_zf_author.setText(author == null ? "" : (author.getName() + " " + (AppUtils.isNotEmpty(author.getCompany_name()) ? author.getCompany_name() + " " : "") + (TextUtils.isEmpty(author.getPosition()) ? "" : author.getPosition())).trim());
        List<String> pics = p.getImages() == null ? new ArrayList<>() : p.getImages();
        // Unlike the original post, the forwarded post has no separate single-picture view, and
        // any picture count above zero shows the grid.
        part_zf_pic.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        CircleTransferPicAdapter transferPicAdapter = new CircleTransferPicAdapter(pics.subList(0, Math.min(3, pics.size())));
        transferPicAdapter.setPicCount(pics.size());
        pic_recyler_transfer.setAdapter(transferPicAdapter);
        transferPicAdapter.setOnItemClickListener((adapter, view, position) -> Navigator.toImagePreview(this, pics, position, true));
    }

    /**
     * Fetches the current page of comments. Page 1 replaces the list and updates the empty view,
     * while later pages are appended.
     */
    private void loadComments() {
        call(ApiClient.getService().getBlogComment(params("blog_id", blogId, "page", "" + page)),
                new ResponseSubscriber<ApiResponse<List<CommentCircleBean>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<CommentCircleBean>> response) {
                        List<CommentCircleBean> list = response.getReturn_data() == null ? new ArrayList<>() : response.getReturn_data();
                        if (page == 1) {
                            comments.clear();
                            comments.addAll(list);
                            // setNewData gets the same comments list it already holds, now
                            // refilled, and the empty view is touched only on page 1.
                            commentAdapter.setNewData(comments);
                            ll_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            commentAdapter.addData(list);
                        }
                        // A batch shorter than 10 is treated as the last page. Exactly 10 keeps
                        // load-more on, and if the next page comes back empty, the list ends
                        // there.
                        if (list.size() < 10) {
                            commentAdapter.loadMoreEnd();
                        } else {
                            commentAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A page-1 failure, from the first load or a refresh, leaves page and the
                        // list as they were. A later-page failure steps page back so a retry asks
                        // for it again.
                        if (page > 1) {
                            page--;
                            commentAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Login state is the "is_login" boolean in SPUtils' default store, false if absent. When it is
     * false, the user is sent to login and the caller should stop.
     */
    private boolean loggedIn() {
        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            Navigator.toLogin(this);
            return false;
        }
        return true;
    }

    private void showCommentInput() {
        if (!loggedIn()) {
            return;
        }
        // Builds a full-screen comment box limited to 500 characters. Sending posts the text for
        // this blog, and on success resets to page 1 and reloads the detail and comments, so the
        // counts refresh too.
        CommentInputDialog dialog = new CommentInputDialog(this).builder();
        dialog.setFullScreen();
        dialog.setMaxLength(500);
        dialog.setTitleText("评论");
        // The listener's position argument is not used here.
        dialog.setOnSendListener((position, text) -> call(ApiClient.getService().createBlogComment(params("blog_id", blogId, "content", text)),
                new ResponseSubscriber<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        page = 1;
                        initData();
                    }
                }));
        dialog.show();
    }

    private void likeBlog() {
        if (circleBean == null || !loggedIn()) {
            return;
        }
        // The requested state is the opposite of the stored one: is_like 1 sends "0" (unlike), and
        // anything else sends "1". The icon and count change only after the re-fetch in onSuccess.
        boolean like = circleBean.getIs_like() != 1;
        call(ApiClient.getService().likeBlog(params("blog_id", blogId, "like", like ? "1" : "0")), new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                loadDetail();
            }
        });
    }

    /** 收藏 type 1，取消收藏 type 2（与圈子收藏列表同样的约定） */
    private void favoriteBlog() {
        if (circleBean == null || !loggedIn()) {
            return;
        }
        // The stored state picks the request type. On success, the bean and icon are updated
        // locally, with no detail reload.
        String type = "1".equals(circleBean.getIs_favorite()) ? "2" : "1";
        call(ApiClient.getService().favoriteBlog(params("id", blogId, "type", type)), new ResponseSubscriber<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                // Writes the field directly so the next tap sees the new state: "1" after
                // collecting and "0" after cancelling.
                circleBean.is_favorite = "1".equals(type) ? "1" : "0";
                iv_right_collect.setSelected("1".equals(circleBean.is_favorite));
                AppUtils.showToast("1".equals(type) ? "收藏成功" : "已取消收藏");
            }
        });
    }

    /**
     * Click dispatcher keyed by view id. Cases that need post data check circleBean first, and ids
     * not listed do nothing.
     */
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.circle_comment:
            case R.id.toBlogComment:
                showCommentInput();
                break;
            case R.id.iv_right_collect:
                favoriteBlog();
                break;
            case R.id.ll_topic:
                // Only the presence of topic_info is checked here, not whether its id is empty as
                // in showDetail.
                if (circleBean != null && circleBean.getTopic_info() != null) {
                    Navigator.toTopicDetail(this, circleBean.getTopic_info().getId());
                }
                break;
            case R.id.part1111:
                if (circleBean != null) {
                    Navigator.toUserInfo(this, circleBean.getUid());
                }
                break;
            case R.id.part_yc_one_pic:
                // The preview opens at index 0, the only picture when this single-picture view is
                // visible.
                if (circleBean != null && circleBean.getImages() != null) {
                    Navigator.toImagePreview(this, circleBean.getImages(), 0, true);
                }
                break;
            case R.id.part_yc_link:
                if (circleBean != null) {
                    Navigator.toWebView(this, circleBean.getLink(), circleBean.getLink_title());
                }
                break;
            case R.id.transfer_zf_ll:
                if (circleBean != null && circleBean.getP_blog() != null) {
                    Navigator.toCircleDetail(this, circleBean.getP_blog().getId());
                }
                break;
            default:
                break;
        }
    }

    /** 动态的评论 */
    public static class BlogCommentAdapter extends BaseQuickAdapter<CommentCircleBean, BaseViewHolder> {

        /**
         * Uses the list it is given, so it shares the activity's comments list.
         */
        public BlogCommentAdapter(List<CommentCircleBean> data) {
            super(R.layout.item_blog_comment, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentCircleBean item) {
            // Each row shows nickname, content and like count as text, with no click handling.
            helper.setText(R.id.comment_name, item.getNickname());
            helper.setText(R.id.comment_content, item.getContent());
            helper.setText(R.id.comment_zan, item.getLike_num());
        }
    }
}
