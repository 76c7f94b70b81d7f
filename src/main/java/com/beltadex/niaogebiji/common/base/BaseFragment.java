/*
 * Base fragment that recomputes visibility in one place whenever an input changes: view creation,
 * resume, pause, hidden state or the user-visible hint. Only transitions fire callbacks, so
 * onVisible and onInvisible alternate. lazyLoad is guarded by a flag that onDestroyView resets, so
 * it runs once per view instance. onFirstVisible runs once per fragment instance. EventBus
 * registration opens the view lifecycle and unregistration closes it.
 */
package com.beltadex.niaogebiji.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * 所有 Fragment 的基类：加载 getLayoutId() 布局，ButterKnife 绑定，依次调用
 * initArguments / initView / initData / initListener，按开关注册 EventBus；
 * lazyLoad() 在 isLazyLoad() 为 true 时等到页面第一次可见才调用，否则紧接着 initListener 调用。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    public Context mContext;

    /**
     * True from the end of onViewCreated until onDestroyView; visibility can only be true inside
     * that window.
     */
    private boolean viewReady;
    private boolean lazyLoaded;
    /**
     * Unlike lazyLoaded, this is never reset, so onFirstVisible fires at most once even if the
     * view is recreated.
     */
    private boolean firstVisibleDone;
    /**
     * Holds the last reported visibility; updateVisibility compares against it, so a repeated call
     * with no change fires nothing.
     */
    private boolean visibleNow;

    protected abstract int getLayoutId();

    /** 读取 getArguments() 里的参数，最先调用 */
    protected void initArguments() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /** 默认：本类有 @Subscribe 方法时注册 */
    protected boolean useEventBus() {
        // Only public methods count, because getMethods returns public members, including
        // inherited ones.
        return hasSubscriber();
    }

    protected boolean isLazyLoad() {
        return false;
    }

    protected void lazyLoad() {
    }

    protected void onFirstVisible() {
    }

    protected void onVisible() {
        // Lazy loading for isLazyLoad fragments happens here. A subclass that overrides onVisible
        // without calling super never gets lazyLoad on this path.
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    protected void onInvisible() {
    }

    /** 宿主要求本页重新刷新 */
    public void autoRefresh() {
    }

    public void toggleLike() {
    }

    /** 侧滑开关（本工程未接侧滑库，只保留开关） */
    public boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers before the init hooks, so events posted while they run are received.
        // hasSubscriber is checked again because EventBus register throws for a class without
        // @Subscribe methods. isRegistered prevents a second registration.
        if (useEventBus() && hasSubscriber() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initArguments();
        initView();
        initData();
        initListener();
        // Set before the visibility check. A non-lazy fragment loads immediately below, while a
        // lazy one waits until updateVisibility finds it resumed and shown.
        viewReady = true;
        if (!isLazyLoad() && !lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
        updateVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clearing lazyLoaded makes a recreated view load again; visibleNow is reset without
        // calling onInvisible.
        viewReady = false;
        visibleNow = false;
        lazyLoaded = false;
        super.onDestroyView();
    }

    private void updateVisibility() {
        // All four conditions must hold. The result is false before onResume, after onPause, while
        // hidden, or for a pager page whose hint is false.
        boolean visible = viewReady && isResumed() && getUserVisibleHint() && !isHidden();
        // Only edges fire callbacks. For example, resume, pause, resume gives onVisible,
        // onInvisible, onVisible, one call each.
        if (visible == visibleNow) {
            return;
        }
        visibleNow = visible;
        if (visible) {
            if (!firstVisibleDone) {
                firstVisibleDone = true;
                onFirstVisible();
            }
            onVisible();
        } else {
            onInvisible();
        }
    }

    private boolean hasSubscriber() {
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }
}
