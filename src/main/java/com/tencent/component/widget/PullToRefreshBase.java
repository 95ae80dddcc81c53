package com.tencent.component.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可下拉/上拉刷新的容器：内部放一个可刷新的 View（如 ListView），其上下各有一个加载布局。
 * 在内容到达顶部（或底部）时继续拖动，拖过加载布局的高度后松手即进入刷新状态并通知监听器；
 * 业务完成后调用 {@link #setRefreshComplete(boolean)} 收回。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 可用的刷新方向
     */
    public enum Mode {
        DISABLED,
        PULL_DOWN_TO_REFRESH,
        PULL_UP_TO_REFRESH,
        BOTH;

        boolean canPullDown() {
            return this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        boolean canPullUp() {
            return this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    /**
     * 下拉刷新与上拉刷新的回调
     */
    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener<V extends View> extends OnRefreshListener2<V> {
    }

    public interface OnPullRefreshListener<V extends View> extends OnRefreshListener2<V> {
    }

    public interface OnPullListener<V extends View> extends OnRefreshListener2<V> {
    }

    /**
     * a 为刷新（下拉或上拉），b 为刷新结束（{@link #setRefreshComplete(boolean)}）
     */
    public interface c_2<V extends View> extends OnRefreshListener2<V> {
        void a(PullToRefreshBase<V> refreshView);

        void b(PullToRefreshBase<V> refreshView);

        @Override
        default void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
            a(refreshView);
        }

        @Override
        default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
            a(refreshView);
        }
    }

    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    private static final float FRICTION = 2.0f;
    private static final String STATE_SUPER = "ptr_super";
    private static final String STATE_MODE = "ptr_mode";

    private T refreshableView;
    private final FrameLayout refreshableWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private Mode currentMode = Mode.PULL_DOWN_TO_REFRESH;
    private int state = STATE_RESET;
    private OnRefreshListener2<T> refreshListener;

    private final int touchSlop;
    private float initialMotionY;
    private float lastMotionY;
    private boolean beingDragged;

    private boolean pullAnimationEnabled = true;
    private boolean showIndicator = true;
    private boolean pullDividerVisible = true;
    private boolean showViewWhileRefreshing = true;
    private boolean showViewWhilePull = true;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    @SuppressWarnings("unchecked")
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context);
        footerLayout = new LoadingLayout(context);
        refreshableWrapper = new FrameLayout(context);
        refreshableView = (T) createRefreshableView(context, attrs);
        refreshableWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(headerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        super.addView(refreshableWrapper, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(footerLayout, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateUIForMode();
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        setMode(mode);
    }

    /**
     * 创建可刷新的内容 View
     */
    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 内容是否已在顶部，可以开始下拉
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 内容是否已在底部，可以开始上拉
     */
    protected abstract boolean isReadyForPullUp();

    public final T getRefreshableView() {
        return refreshableView;
    }

    protected final FrameLayout getRefreshableViewWrapper() {
        return refreshableWrapper;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        Mode m = mode == null ? Mode.DISABLED : mode;
        if (m != this.mode) {
            this.mode = m;
            updateUIForMode();
        }
    }

    /**
     * 当前（或最近一次）拉动的方向
     */
    public final Mode getCurrentMode() {
        return currentMode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        refreshListener = listener;
    }

    public void setRefreshListener(OnRefreshListener2<T> listener) {
        setOnRefreshListener(listener);
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    public final boolean isPullToRefreshEnabled() {
        return mode != Mode.DISABLED;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        setMode(enabled ? Mode.PULL_DOWN_TO_REFRESH : Mode.DISABLED);
    }

    /**
     * 以代码方式进入刷新状态（会通知监听器）
     */
    public void setRefreshing() {
        if (!isRefreshing()) {
            currentMode = mode.canPullDown() || !mode.canPullUp() ? Mode.PULL_DOWN_TO_REFRESH : Mode.PULL_UP_TO_REFRESH;
            setState(STATE_REFRESHING, true);
        }
    }

    /**
     * 刷新结束，收回加载布局
     */
    public void setRefreshComplete(boolean success) {
        if (state != STATE_RESET) {
            setState(STATE_RESET, false);
        }
        if (refreshListener instanceof c_2) {
            ((c_2<T>) refreshListener).b(this);
        }
    }

    public void onRefreshComplete() {
        setRefreshComplete(true);
    }

    /**
     * 下拉与松手时分别显示的加载布局；0 表示不替换
     */
    public void setLoadingLayouts(int pullLoadingLayoutRes, int releaseLoadingLayoutRes) {
        headerLayout.setLayouts(pullLoadingLayoutRes, releaseLoadingLayoutRes);
        footerLayout.setLayouts(pullLoadingLayoutRes, releaseLoadingLayoutRes);
    }

    public void setPullLabel(String label) {
        headerLayout.setLabel(label);
        footerLayout.setLabel(label);
    }

    public void setPullAnimationEnabled(boolean enabled) {
        pullAnimationEnabled = enabled;
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
    }

    public void setPullDividerVisible(boolean visible) {
        pullDividerVisible = visible;
    }

    public void setShowViewWhileRefreshing(boolean show) {
        showViewWhileRefreshing = show;
    }

    public void setShowViewWhilePull(boolean show) {
        showViewWhilePull = show;
    }

    public boolean isShowViewWhileRefreshing() {
        return showViewWhileRefreshing;
    }

    /**
     * 按模式显示或隐藏上下加载布局，并收回拉动
     */
    public void updateUIForMode() {
        headerLayout.setVisibility(mode.canPullDown() ? View.VISIBLE : View.GONE);
        footerLayout.setVisibility(mode.canPullUp() ? View.VISIBLE : View.GONE);
        headerLayout.showPull();
        footerLayout.showPull();
        post(this::hideLoadingLayouts);
    }

    /**
     * 开始拉动（未到松手刷新的距离）
     */
    public void onPullToRefresh() {
        loadingLayout().showPull();
    }

    /**
     * 拉过刷新距离，松手即刷新
     */
    public void onReleaseToRefresh() {
        loadingLayout().showRelease();
    }

    /**
     * 进入刷新状态
     */
    public void onRefreshing() {
        loadingLayout().showRelease();
    }

    /**
     * 收回
     */
    public void onReset() {
        headerLayout.showPull();
        footerLayout.showPull();
        hideLoadingLayouts();
    }

    private LoadingLayout loadingLayout() {
        return currentMode == Mode.PULL_UP_TO_REFRESH ? footerLayout : headerLayout;
    }

    private void setState(int newState, boolean notify) {
        state = newState;
        switch (newState) {
            case STATE_RESET:
                onReset();
                break;
            case STATE_PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case STATE_RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case STATE_REFRESHING:
                onRefreshing();
                scrollToLoadingLayout();
                if (notify && refreshListener != null) {
                    if (currentMode == Mode.PULL_UP_TO_REFRESH) {
                        refreshListener.onPullUpToRefresh(this);
                    } else {
                        refreshListener.onPullDownToRefresh(this);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void scrollToLoadingLayout() {
        if (!showViewWhileRefreshing) {
            hideLoadingLayouts();
        } else if (currentMode == Mode.PULL_UP_TO_REFRESH) {
            scrollTo(0, footerLayout.getHeight() + hiddenHeaderOffset());
        } else {
            scrollTo(0, 0);
        }
    }

    private int hiddenHeaderOffset() {
        return headerLayout.getVisibility() == View.VISIBLE ? headerLayout.getHeight() : 0;
    }

    private void hideLoadingLayouts() {
        // 加载布局在可视区之外：头部滚出上沿
        scrollTo(0, hiddenHeaderOffset());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && state == STATE_RESET) {
            hideLoadingLayouts();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 内容区占满整个可视区，上下加载布局在可视区外
        ViewGroup.LayoutParams lp = refreshableWrapper.getLayoutParams();
        if (lp.height != h) {
            lp.height = h;
            ((LayoutParams) lp).weight = 0f;
            post(refreshableWrapper::requestLayout);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = lastMotionY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - lastMotionY;
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0 && mode.canPullDown() && isReadyForPullDown()) {
                        currentMode = Mode.PULL_DOWN_TO_REFRESH;
                        beingDragged = true;
                    } else if (dy < 0 && mode.canPullUp() && isReadyForPullUp()) {
                        currentMode = Mode.PULL_UP_TO_REFRESH;
                        beingDragged = true;
                    }
                    lastMotionY = event.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialMotionY = lastMotionY = event.getY();
                return mode != Mode.DISABLED;
            case MotionEvent.ACTION_MOVE:
                if (beingDragged) {
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (state == STATE_RELEASE_TO_REFRESH) {
                        setState(STATE_REFRESHING, true);
                    } else {
                        setState(STATE_RESET, false);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void pullEvent() {
        int distance;
        int itemSize;
        if (currentMode == Mode.PULL_UP_TO_REFRESH) {
            distance = Math.round(Math.max(initialMotionY - lastMotionY, 0) / FRICTION);
            itemSize = footerLayout.getHeight();
            scrollTo(0, hiddenHeaderOffset() + distance);
        } else {
            distance = Math.round(Math.max(lastMotionY - initialMotionY, 0) / FRICTION);
            itemSize = headerLayout.getHeight();
            scrollTo(0, hiddenHeaderOffset() - distance);
        }
        if (distance != 0) {
            if (state != STATE_PULL_TO_REFRESH && itemSize >= distance) {
                setState(STATE_PULL_TO_REFRESH, false);
            } else if (state != STATE_RELEASE_TO_REFRESH && itemSize < distance) {
                setState(STATE_RELEASE_TO_REFRESH, false);
            }
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        bundle.putInt(STATE_MODE, mode.ordinal());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setMode(Mode.values()[bundle.getInt(STATE_MODE, mode.ordinal())]);
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * 加载布局：拉动时显示 pull 布局，松手刷新与刷新中显示 release 布局；标签写入其中第一个 TextView。
     */
    static final class LoadingLayout extends FrameLayout {
        private View pullView;
        private View releaseView;
        private String label;

        LoadingLayout(Context context) {
            super(context);
        }

        void setLayouts(int pullRes, int releaseRes) {
            removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            pullView = pullRes != 0 ? inflater.inflate(pullRes, this, false) : null;
            releaseView = releaseRes != 0 ? inflater.inflate(releaseRes, this, false) : null;
            if (pullView != null) {
                addView(pullView);
            }
            if (releaseView != null && releaseView != pullView) {
                addView(releaseView);
            }
            setLabel(label);
            showPull();
        }

        void setLabel(String text) {
            label = text;
            if (text != null) {
                TextView pullText = findText(pullView);
                if (pullText != null) {
                    pullText.setText(text);
                }
            }
        }

        void showPull() {
            show(pullView, releaseView);
        }

        void showRelease() {
            show(releaseView != null ? releaseView : pullView, pullView);
        }

        private void show(View visible, View hidden) {
            if (hidden != null && hidden != visible) {
                hidden.setVisibility(View.GONE);
            }
            if (visible != null) {
                visible.setVisibility(View.VISIBLE);
            }
        }

        private static TextView findText(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
