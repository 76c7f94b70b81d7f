// Replacement for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.loadmore;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The last row of a list that loads more: a layout holding a loading view, a load-failed view and an end view; the
 * status the adapter sets picks the one shown. The app overrides the four getters; the rest is public only because BaseQuickAdapter, in another package, drives it.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    public abstract int getLoadingViewId();

    @IdRes
    public abstract int getLoadFailViewId();

    @IdRes
    public abstract int getLoadEndViewId();

    public void setLoadMoreStatus(int loadMoreStatus) {
        mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public View onCreateView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    public void convert(BaseViewHolder holder) {
        show(holder, getLoadingViewId(), mLoadMoreStatus == STATUS_LOADING);
        show(holder, getLoadFailViewId(), mLoadMoreStatus == STATUS_FAIL);
        show(holder, getLoadEndViewId(), mLoadMoreStatus == STATUS_END);
    }

    private static void show(BaseViewHolder holder, @IdRes int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The default row, built in code: a spinner with 正在加载中..., 加载失败，点击重试 on a failure, and 没有更多数据 at the end. */
    public static LoadMoreView simple() {
        return new LoadMoreView() {
            private final int loadingId = View.generateViewId();
            private final int failId = View.generateViewId();
            private final int endId = View.generateViewId();

            @Override
            public int getLayoutId() {
                // This stub's default returns 0, which is never inflated because onCreateView is
                // overridden to build the row in code; the library's default load-more view
                // returns a layout resource of its own, which the adapter inflates.
                return 0;
            }

            @Override
            public int getLoadingViewId() {
                return loadingId;
            }

            @Override
            public int getLoadFailViewId() {
                return failId;
            }

            @Override
            public int getLoadEndViewId() {
                return endId;
            }

            @Override
            public View onCreateView(ViewGroup parent) {
                Context context = parent.getContext();
                int height = (int) (40 * context.getResources().getDisplayMetrics().density);
                FrameLayout row = new FrameLayout(context);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

                LinearLayout loading = new LinearLayout(context);
                loading.setId(loadingId);
                loading.setGravity(Gravity.CENTER);
                ProgressBar progress = new ProgressBar(context);
                int size = height / 2;
                loading.addView(progress, new LinearLayout.LayoutParams(size, size));
                loading.addView(label(context, "正在加载中..."));
                row.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                TextView fail = label(context, "加载失败，点击重试");
                fail.setId(failId);
                row.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

                TextView end = label(context, "没有更多数据");
                end.setId(endId);
                row.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return row;
            }
        };
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        return label;
    }
}
