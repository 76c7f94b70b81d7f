/*
 * Shows a list of Author rows, each with a bold name, a badge chosen by type code, a title line,
 * an avatar and a follow or followed button, and handles follow toggling and navigation. convert
 * fills a row and attaches click handlers that read the row's adapter position when tapped. Those
 * handlers call toggleFollow, which records the chosen author, its id and followType in shared
 * fields. Unfollowing asks for confirmation first, while following either calls sendFollowRequest
 * or hands the position to followListener. sendFollowRequest reads the shared fields and, on
 * success, flips is_follow, redraws the row and posts a NewsRefreshEvent.
 */
package com.beltadex.niaogebiji.module.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltadex.niaogebiji.R;
import com.beltadex.niaogebiji.module.bean.AuthorBean.Author;
import com.beltadex.niaogebiji.module.bean.IndexFocusBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import androidx.annotation.Nullable;

import androidx.lifecycle.LifecycleOwner;

import app.reply.callback.IndexCallback;
import app.course.dialog.CommonDialog;
import com.beltadex.niaogebiji.common.net.client.ApiClient;
import app.reply.net.ResponseSubscriber;
import com.beltadex.niaogebiji.common.net.response.ApiResponse;
import com.beltadex.niaogebiji.common.helper.Navigator;
import app.stats.ids.Analytics;
import app.model.NewsRefreshEvent;
import app.ui.common.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorSearchAdapter extends BaseQuickAdapter<Author, BaseViewHolder> {
    /**
     * Set only in the follow branch of toggleFollow.
     */
    public String authorUid;
    /**
     * Written by toggleFollow before each request and sent as the "type" parameter.
     */
    public String followType = "1";//判断后台请求接口 1关注， 0 取消
    /**
     * Sent as the "id" parameter by sendFollowRequest.
     */
    public String authorId;//点击的 author id，
    /**
     * Receives the position when following an author whose uid is not "0". If it is null, that tap
     * does nothing.
     */
    public IndexCallback followListener;

    /**
     * Rows inflate R.layout.author_item.
     */
    public AuthorSearchAdapter(@Nullable List<Author> data) {
        super(R.layout.author_item, data);
    }

    /**
     * Author last passed to toggleFollow. The success callback flips is_follow on whatever this
     * holds when the reply arrives.
     */
    public Author currentAuthor;

    @Override
    public void convert(BaseViewHolder helper, Author item) {
        final BaseViewHolder holder = helper;
        TextView name_tv = holder.getView(R.id.author_name);
        name_tv.getPaint().setFakeBoldText(true);
        holder.setText(R.id.author_name, item.getName());
        // Type "1" hides the badge, and "2", "3" and "4" each show a different mipmap. Any other
        // non-empty code leaves the badge as the reused view already had it.
        if (!TextUtils.isEmpty(item.getType())) {
            if ("1".equals(item.getType())) {
                holder.setVisible(R.id.author_type, false);
            } else if ("2".equals(item.getType())) {
                holder.setVisible(R.id.author_type, true);
                holder.setImageResource(R.id.author_type, R.mipmap.hot_author_newuser);
            } else if ("3".equals(item.getType())) {
                holder.setVisible(R.id.author_type, true);
                holder.setImageResource(R.id.author_type, R.mipmap.zishenzuozhe);
            } else if ("4".equals(item.getType())) {
                holder.setVisible(R.id.author_type, true);
                holder.setImageResource(R.id.author_type, R.mipmap.hot_author_professor);
            }

        } else {
            holder.setVisible(R.id.author_type, false);
        }
        TextView author_tag = holder.getView(R.id.author_tag);
        if (!TextUtils.isEmpty(item.getTitle())) {
            author_tag.setText(item.getTitle());
        } else {
            // Cleared explicitly so a reused row does not keep the previous author's title.
            author_tag.setText("");
        }
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader.loadHeadImage(mContext, item.getImg(), (ImageView) holder.getView(R.id.head_icon));
        }
        // An is_follow of 0 shows the follow button, and any other value shows the followed marker
        // instead.
        if (item.getIs_follow() == 0) {
            holder.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_yellow);
            holder.setVisible(R.id.focus, true);
            holder.setVisible(R.id.focus_aleady, false);
        } else {
            holder.setBackgroundRes(R.id.focus, R.drawable.bg_corners_8_gray);
            holder.setVisible(R.id.focus, false);
            holder.setVisible(R.id.focus_aleady, true);
        }
        View.OnClickListener focusListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event name holds the 1-based position. For example, position 0 gives
                // index_flow_authorlist_followbtn1_2_0_0.
                Analytics.onEvent("index_flow_authorlist_followbtn" + (holder.getAdapterPosition() + 1) + "_2_0_0");
                toggleFollow(holder.getAdapterPosition());
            }
        };
        holder.getView(R.id.focus).setOnClickListener(focusListener);
        // Tapping the followed marker also toggles, but logs no event.
        holder.getView(R.id.focus_aleady).setOnClickListener(v -> toggleFollow(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> {
            Analytics.onEvent("index_flow_authorlist_author" + (holder.getAdapterPosition() + 1) + "_2_0_0");
            // Positions 0 to 2, the first three rows, also log a search event.
            if (holder.getAdapterPosition() <= 2) {
                Analytics.onEvent("index_search_author_" + (holder.getAdapterPosition() + 1) + "_2_0_0");
            }
            // The position is read at tap time, so the item is the one currently in the row.
            Author a = mData.get(holder.getAdapterPosition());
            if (a != null) {
                com.socks.library.KLog.d("tag", "author_uid " + a.getUid());
                // A uid of "0" opens the author detail by id, and any other uid opens that user's
                // profile.
                if (a.getUid().equals("0")) {//该作者还没成为我们的作者
                    Navigator.toAuthorDetail(mContext, a.getId());
                } else {
                    Navigator.toUserInfo(mContext, a.getUid());
                }
            }
        });
    }

    /**
     * Branches on is_follow: 1 leads to a confirmed unfollow, and any other value is treated as a
     * follow.
     */
    public void toggleFollow(int position) {
        currentAuthor = mData.get(position);
        authorId = currentAuthor.getId();
        currentAuthor.getName();
        if (currentAuthor.getIs_follow() == 1) {// 已经关注
            followType = "0";
            CommonDialog dialog = new CommonDialog(mContext).create();
            // Only the positive button sends the request, because the negative button's handler is
            // empty.
            dialog.setPositiveButton("取消关注", v -> sendFollowRequest(position))
                    .setNegativeButton("再想想", v -> { })
                    .setMessage("取消关注?")
                    .setCancelable(false);
            dialog.show();

        } else {
            followType = "1";
            if (currentAuthor != null) {
                authorUid = currentAuthor.getUid();
                com.socks.library.KLog.d("tag", "author_uid " + authorUid);
                // Other uids keep followType at "1" but send nothing here, because the listener
                // decides what to do.
                if (authorUid.equals("0")) {   //还没关联上我们的作者，执行关注请求
                    sendFollowRequest(position);
                } else { //交给外部监听处理
                    if (followListener != null) {
                        followListener.onSelect(position);
                    }
                }
            }
        }
    }

    private void sendFollowRequest(final int position) {
        // The values come from fields toggleFollow just set. For example, an unfollow sends type
        // "0" with the author's id.
        Map<String, String> params = new HashMap<>();
        params.put("type", followType);
        params.put("id", authorId);
        String paramData = ApiClient.buildParams(params);
        // Runs on the io scheduler and delivers on the main thread. mContext is cast to
        // LifecycleOwner, so the adapter needs such a context, and the subscription is disposed
        // with that lifecycle.
        ApiClient.getService().followAuthor(paramData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext)))
                .subscribe(new ResponseSubscriber<ApiResponse<IndexFocusBean>>() {
                    @Override
                    public void onSuccess(ApiResponse<IndexFocusBean> t) {
                        // Flips the local state rather than reading the response body, so the row
                        // reflects the request just sent.
                        if (1 == currentAuthor.getIs_follow()) {
                            currentAuthor.setIs_follow(0);

                        } else {
                            currentAuthor.setIs_follow(1);

                        }
                        notifyItemChanged(position);
                        // Posted after every successful change so NewsRefreshEvent subscribers can
                        // reload.
                        EventBus.getDefault().post(new NewsRefreshEvent());
                    }
                });
    }

    public void setFollowListener(IndexCallback followListener) {
        this.followListener = followListener;
    }
}
