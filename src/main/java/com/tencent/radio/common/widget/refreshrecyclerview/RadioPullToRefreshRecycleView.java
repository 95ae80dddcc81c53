package com.tencent.radio.common.widget.refreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.PullToRefreshBase;

public class RadioPullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {
    public RadioPullToRefreshRecycleView(Context context) { super(context); }
    public RadioPullToRefreshRecycleView(Context context, AttributeSet attrs) { super(context, attrs); }
    @Override protected View createRefreshableView(Context context, AttributeSet attrs) { return new RecyclerView(context, attrs); }
    @Override protected boolean isReadyForPullDown() { return false; }
    @Override protected boolean isReadyForPullUp() { return false; }
    public enum EventSource { AUTO, MANUAL }
    public interface OnLoadMoreListener { boolean onLoadMore(EventSource source); }
    public interface OnRefreshListener { default void onRefresh(RadioPullToRefreshRecycleView view) {} default void onLoadMore(RadioPullToRefreshRecycleView view) {} default void onRefreshStateChanged(RadioPullToRefreshRecycleView view) {} }
    public interface OnPullEventListener { default void onPullStart() {} default void onRefreshComplete() {} default void onRefreshReset() {} }
    public interface OnScrollListener extends OnPullEventListener { }
    public interface OnPullListener extends OnScrollListener { void onPullDown(RadioPullToRefreshRecycleView view); void onPullUp(RadioPullToRefreshRecycleView view); }
}
