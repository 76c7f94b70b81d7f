/*
 * Shows one author's profile, follow state and paged article list, all keyed by the authorId read
 * from the launching intent. initView wires the list, paging and collapsing header; initData then
 * starts the profile request and the first-page request independently, and each reply updates
 * views on the main thread and is disposed with the activity lifecycle. The page counter is shared
 * between the load-more listener and the article reply, which rolls it back on failure. Follow
 * buttons come as a large pair and a collapsed-header pair, and showFollow keeps both pairs in
 * step after binding and after every follow change.
 */
package com.beltadex.niaogebiji.module.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.common.base.BaseActivity;
import com.beltadex.niaogebiji.common.helper.Navigator;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.utils.AppUtils;
import com.beltadex.niaogebiji.module.adapter.FirstItemNewAdapter;
import com.beltadex.niaogebiji.module.bean.AuthorArticleBean;
import com.beltadex.niaogebiji.module.bean.AuthorDetailBean;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;
import com.beltadex.niaogebiji.module.bean.MultiNewsBean;
import com.beltadex.niaogebiji.module.bean.RecommendBean;

import app.reply.net.ResponseSubscriber;
import app.ui.common.ImageLoader;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作者主页：头部信息、关注/取关、作者的文章
 */
public class AuthorDetailActivity extends BaseActivity {

    @BindView(R.id.focus)
    public TextView focus;
    @BindView(R.id.focus_aleady)
    public TextView focus_aleady;
    @BindView(R.id.part_small_focus)
    public TextView part_small_focus;
    @BindView(R.id.part_small_already_focus)
    public TextView part_small_already_focus;
    @BindView(R.id.id_auhtor_img)
    public ImageView id_auhtor_img;
    @BindView(R.id.bg_img)
    public ImageView bg_img;
    @BindView(R.id.small_head_icon)
    public CircleImageView small_head_icon;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.author_type)
    public ImageView author_type;
    @BindView(R.id.author_desc)
    public TextView author_desc;
    @BindView(R.id.acticle_count)
    public TextView acticle_count;
    @BindView(R.id.hint_num)
    public TextView hint_num;
    @BindView(R.id.author_name)
    public TextView author_name;
    @BindView(R.id.part_small_head)
    public LinearLayout part_small_head;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    public LinearLayout ll_empty;
    @BindView(R.id.appBar)
    public AppBarLayout appBar;

    /**
     * Read once in initView; every request sends it as the id parameter.
     */
    public String authorId;
    public AuthorDetailBean author;
    public FirstItemNewAdapter adapter;
    public List<MultiNewsBean> items = new ArrayList<>();
    /**
     * 1-based page of the article list; raised before a load-more request and lowered again if
     * that request fails.
     */
    public int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_author_detail;
    }

    @Override
    protected void initView() {
        authorId = getIntent().getStringExtra("authorId");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FirstItemNewAdapter(items);
        mRecyclerView.setAdapter(adapter);
        // Position indexes the activity's items list; rows without an article, or with an empty
        // aid, do nothing.
        adapter.setOnItemClickListener((a, view, position) -> {
            RecommendBean.Article_list article = items.get(position).getNewsActicleList();
            if (article != null && !TextUtils.isEmpty(article.getAid())) {
                Navigator.toArticleDetail(this, article.getAid());
            }
        });
        // Load-more raises page first, so loadArticles sends the next page number; e.g. after page
        // 1 has loaded, reaching the end requests page 2.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            loadArticles();
        }, mRecyclerView);
        // AppBarLayout reports an offset of 0 when expanded, going down to minus the total scroll
        // range when collapsed, so the small header appears only once fully collapsed; with a
        // range of 300, offset -300 shows it and -299 hides it.
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) ->
                part_small_head.setVisibility(-offset >= layout.getTotalScrollRange() ? View.VISIBLE : View.GONE));
    }

    /**
     * Profile and first page are requested independently and may arrive in either order;
     * bindAuthor never touches the list.
     */
    @Override
    protected void initData() {
        loadAuthor();
        loadArticles();
    }

    /**
     * Base parameters shared by all three requests; a fresh map per call lets callers add page or
     * type without affecting each other. If the intent had no authorId, string concatenation sends
     * the text null as the id.
     */
    private Map<String, String> idParams() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + authorId);
        return map;
    }

    /**
     * Binds only when the reply carries data; a null payload leaves the header as laid out.
     */
    private void loadAuthor() {
        ApiClient.getService().authorView(ApiClient.buildParams(idParams()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<AuthorDetailBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<AuthorDetailBean> response) {
                        author = response.getReturn_data();
                        if (author != null) {
                            bindAuthor();
                        }
                    }
                });
    }

    private void bindAuthor() {
        author_name.setText(author.getName());
        tv_title.setText(author.getName());
        author_desc.setText(author.getSummary());
        // An empty article count shows 0 rather than a blank.
        acticle_count.setText(TextUtils.isEmpty(author.getArticle_count()) ? "0" : author.getArticle_count());
        hint_num.setText(AppUtils.formatCount(author.getHit_count()));
        // The same avatar is loaded into both the large header image and the small
        // collapsed-header icon.
        ImageLoader.loadHeadImage(this, author.getImg(), id_auhtor_img);
        ImageLoader.loadHeadImage(this, author.getImg(), small_head_icon);
        // The badge hides for an empty type or type "0"; any other value shows it.
        author_type.setVisibility(TextUtils.isEmpty(author.getType()) || "0".equals(author.getType()) ? View.GONE : View.VISIBLE);
        // is_follow is compared with 1; any other value counts as not followed.
        showFollow(author.getIs_follow() == 1);
    }

    /**
     * In each pair exactly one of follow or already-followed is visible, and both pairs always
     * show the same state.
     */
    private void showFollow(boolean followed) {
        focus.setVisibility(followed ? View.GONE : View.VISIBLE);
        part_small_focus.setVisibility(followed ? View.GONE : View.VISIBLE);
        focus_aleady.setVisibility(followed ? View.VISIBLE : View.GONE);
        part_small_already_focus.setVisibility(followed ? View.VISIBLE : View.GONE);
    }

    /**
     * Requests the current page and turns each returned article into a one-image row.
     */
    private void loadArticles() {
        Map<String, String> map = idParams();
        map.put("page", "" + page);
        ApiClient.getService().getAuthorArticle(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<AuthorArticleBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<AuthorArticleBean> response) {
                        AuthorArticleBean data = response.getReturn_data();
                        List<MultiNewsBean> pageItems = new ArrayList<>();
                        if (data != null && data.getList() != null) {
                            for (RecommendBean.Article_list article : data.getList()) {
                                MultiNewsBean bean = new MultiNewsBean();
                                bean.setItemType(FirstItemNewAdapter.TYPE_ONE_IMAGE);
                                bean.setNewsActicleList(article);
                                pageItems.add(bean);
                            }
                        }
                        // Page 1 replaces the list and decides the empty view; later pages only
                        // append and never touch the empty view.
                        if (page == 1) {
                            items.clear();
                            items.addAll(pageItems);
                            adapter.setNewData(items);
                            ll_empty.setVisibility(pageItems.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            adapter.addData(pageItems);
                        }
                        // A page of fewer than 10 rows ends paging, so an empty page 1 or a page
                        // of 7 stops further load-more calls; exactly 10 keeps it open, even if
                        // the next page turns out empty.
                        if (pageItems.size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only a failed load-more is rolled back, so a retry asks for the same
                        // page again; a failed first page stays at 1 and signals no load-more
                        // failure.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /** 关注（type 1）或取关（type 0） */
    private void changeFollow(String type) {
        // Signed-out users are sent to login and no request is made; the tap is not replayed after
        // login.
        if (!SPUtils.getInstance().getBoolean("is_login", false)) {
            Navigator.toLogin(this);
            return;
        }
        Map<String, String> map = idParams();
        map.put("type", type);
        ApiClient.getService().followAuthor(ApiClient.buildParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(new ResponseSubscriber<ApiResponse<IndexFocusBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<IndexFocusBean> response) {
                        // The new state comes from the requested type, not the response body, and
                        // is written to author so the bean matches the buttons.
                        boolean followed = "1".equals(type);
                        if (author != null) {
                            author.setIs_follow(followed ? 1 : 0);
                        }
                        showFollow(followed);
                        AppUtils.showToast(followed ? "关注成功" : "已取消关注");
                    }
                });
    }

    /**
     * Large and small buttons map to the same follow or unfollow action.
     */
    @OnClick({R.id.focus, R.id.focus_aleady, R.id.part_small_focus, R.id.part_small_already_focus, R.id.iv_back, R.id.iv_right_1})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.focus:
            case R.id.part_small_focus:
                changeFollow("1");
                break;
            case R.id.focus_aleady:
            case R.id.part_small_already_focus:
                changeFollow("0");
                break;
            case R.id.iv_right_1:
                // Copies only after the profile has loaded; the text is the author name, a
                // newline, then the web address built from author/ plus authorId.
                if (author != null) {
                    AppUtils.copyText(author.getName() + "\n" + AppUtils.getWebUrl("author/" + authorId));
                }
                break;
            default:
                break;
        }
    }
}
