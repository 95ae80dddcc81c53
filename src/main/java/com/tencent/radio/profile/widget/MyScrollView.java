/*
 * A ScrollView that decides whether to take over a touch from its child based on the vertical drag
 * direction and on whether its content can still scroll. onScrollChanged recomputes the shared
 * canScroll flag that onInterceptTouchEvent reads. It also hides or shows the action bar near the
 * bottom of the content, shows the pull-down view only at negative offsets, and forwards every
 * scroll change to ProgressDispatcher.
 */
package com.tencent.radio.profile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import com.tencent.radio.R;

import zalrenix.ProgressDispatcher;

/**
 * 自定义ScrollView，控制在ScrollView状态下的点击和滑动监听。
 * 
 */
public class MyScrollView extends ScrollView {
	/** 滑动状态：0 无方向，1 向上滑动，2 向下滑动*/
	private int scrollState = 0;
	private Context context;
	private View pullDownView;
	private float lastTouchY;
	private ActionBar actionBar;
	/**
	 * Set in onScrollChanged to whether the child still extends below the visible bottom; while
	 * false, onInterceptTouchEvent intercepts by drag direction instead of by the ScrollView's own
	 * logic.
	 */
	private boolean canScroll = true;
	
	public MyScrollView(Context context){
		super(context);
		this.context = context;
	}
	
	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = getContext();
		setClickable(true);
		setLongClickable(true);
	}
	
    public void setActionBar(ActionBar actionbar) {
    	this.actionBar = actionbar;
    }

	public void setPullDownView(View pullDownView) {
		this.pullDownView = pullDownView;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		final int action = ev.getAction();
		final float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			scrollState = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Direction is measured from the ACTION_DOWN point, because lastTouchY is not updated
			// on moves. For example, down at 100 and move to 108 gives +8, which is state 2
			// (downward). Moves within ±5 px return false before super is called, so small jitters
			// never start a scroll.
			if (y - lastTouchY > 5) {
				scrollState = 2;
			} else if (y - lastTouchY < -5) {
				scrollState = 1;
			}else{
				scrollState = 0;
				return result;
			}

			break;
		case MotionEvent.ACTION_UP:
			scrollState = 0;
			break;
		}
		if(canScroll){
			result = super.onInterceptTouchEvent(ev);
		}else{
			// At the bottom, an upward drag is left to the child. A downward drag sets canScroll
			// again and intercepts, so the view can scroll back up.
			switch (scrollState) {
			case 0:
				super.onInterceptTouchEvent(ev);
				result = false;
				break;
			case 1:
				result = false;
				break;
			case 2:
				canScroll = true;
				super.onInterceptTouchEvent(ev);
				result = true;
				break;
			default:
				result = false;
				break;
			}
		}
		return result;
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// 屏蔽子view 获取焦点时产生的scrollTo抖动的问题
		return 0;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// A ScrollView holds one direct child, so its measured height is the full content height.
		View view = getChildAt(0);
		// Example: content 2000, view height 800, scrollY 1200 gives 2000 > 2000, which is false,
		// so the bottom has been reached.
		canScroll = view.getMeasuredHeight() > getScrollY() + getHeight();
		// The bar hides within one bar height of the bottom but shows only beyond 1.1 bar heights,
		// so the two checks cannot flip back and forth. With a bar height of 100 it hides at 100
		// px left or less and shows again above 110 px.
		if(view.getMeasuredHeight() <= getScrollY() + getHeight() + context.getResources().getDimensionPixelOffset(R.dimen.radio_category_bar_height) && actionBar != null && actionBar.isShowing()) {
			actionBar.hide();
		}
		if (view.getMeasuredHeight() > getScrollY() + getHeight() + context.getResources().getDimensionPixelOffset(R.dimen.radio_category_bar_height) * 1.1 && actionBar != null && !actionBar.isShowing()) {
			actionBar.show();
		}
		if (pullDownView != null) {
			pullDownView.setVisibility(y >= 0 ? View.INVISIBLE : View.VISIBLE);
		}
		ProgressDispatcher.dispatchProgress(x, y, oldx, oldy);
	}
}
