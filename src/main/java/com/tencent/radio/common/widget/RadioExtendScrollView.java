/*
 * Adds an elastic overscroll effect to a ScrollView. While the view sits at its top or bottom
 * scroll edge, downward finger drags shift the single child's own scroll offset by 0.4 of the
 * finger travel. On release, a Handler steps that offset back to zero in 20 ms ticks.
 * onInterceptTouchEvent records the down position, onTouchEvent feeds events to handleTouch, and
 * the scrolling flag lets a new drag stop a bounce in progress.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import zalrenix.MessageHandler;
import zalrenix.DisplayUtils;

/**
 * 滚动到顶部或底部时支持拖动回弹效果的ScrollView
 */
public class RadioExtendScrollView extends ScrollView
{
	private int remainingDistance = 0;
	private int step = 0;
	private boolean scrolling = false;
	private View contentView;
	private float lastTouchY;
	/**
	 * Dragging stops adding offset once the child's scroll reaches this magnitude in either
	 * direction.
	 */
	private static final int scrollThreshold = DisplayUtils.DP_10 * 20;
	//回弹动画：每20ms滚动一步，直到回到原位
	private MessageHandler handler = new MessageHandler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					if (remainingDistance != 0 && scrolling) {
						remainingDistance = remainingDistance - step;

						// Overshoot past zero is clamped. Example: an offset of -95 gives step -9,
						// so the ticks go -86, -77 ... -5, and then -5 - (-9) = 4 is clamped to 0;
						// the tick after that finds zero and stops.
						if ((step < 0 && remainingDistance > 0) || (step > 0 && remainingDistance < 0)) {
							remainingDistance = 0;
						}
						contentView.scrollTo(0, remainingDistance);
						sendEmptyMessageDelayed(1, 20L);
					}
					break;
			}
		}
	};
	public RadioExtendScrollView(Context context)
	{
		super(context);
	}

	public RadioExtendScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public RadioExtendScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private OnScrollListener scrollListener;

	public void setOnScrollListener(OnScrollListener onScrollChangeListener)
	{
		this.scrollListener = onScrollChangeListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy)
	{
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollListener != null) scrollListener.onScrollChanged2(x, y, oldx, oldy);
	}

	public interface OnScrollListener
	{
		void onScrollChanged2(int x, int y, int oldx, int oldy);
	}
	private OnInterceptTouchListener interceptListener;
	public void setOnInterceptTouchListener(OnInterceptTouchListener onInterceptTouchListener)
	{
		interceptListener = onInterceptTouchListener;
	}

	@Override
	protected void onFinishInflate() {
		// Only the first child gets the overscroll offset; with no children, contentView stays
		// null and onTouchEvent skips the effect.
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
		super.onFinishInflate();
	}

	private boolean canIntercept = true;
	/**
	 * 记录按下位置，并通知拦截结果
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Records the down position here so handleTouch has a reference point for the first move.
		if (this.canIntercept && ev.getAction() == MotionEvent.ACTION_DOWN) {
			this.lastTouchY = ev.getY();
		}
		boolean isIntercept = super.onInterceptTouchEvent(ev);

		if (interceptListener != null) {
			interceptListener.onInterceptTouch(isIntercept);
		}
		return isIntercept;
	}

	//触摸滚动
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (this.canIntercept && contentView != null) {
			handleTouch(ev);
		}

		return super.onTouchEvent(ev);
	}

	private void handleTouch(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:
				// Release starts the bounce from the child's current offset. step is a tenth of
				// that offset and at least one pixel in the same direction, so the return takes
				// about ten ticks.
				remainingDistance = contentView.getScrollY();
				if (remainingDistance != 0) {
					scrolling = true;
					//定义为移动10步
					step = (int) (remainingDistance / 10f);
					if (step == 0) step = Integer.signum(remainingDistance);
					handler.sendEmptyMessage(1);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float y = ev.getY();
				// A positive len means the finger moved up; such moves leave lastTouchY unchanged
				// and add no offset.
				int len = (int) (lastTouchY - y);
				if (len > 0) {
					break;
				}

				lastTouchY = y;
				if (isAtEdge()) {
					int curY = contentView.getScrollY();
					if ((curY >= scrollThreshold) || (curY <= -scrollThreshold)) {
						break;
					}

					// Example: a 50 px downward move gives len -50 and scrolls the child by -20,
					// opening a gap above its content.
					contentView.scrollBy(0, (int)(0.4f * len));
					//当滑动回弹动作中，手指再次拖动时就停止回弹动作
					if (scrolling) {
						scrolling = false;
					}
				}
		}
	}

	/**
	 * 判断是否处于顶部或底部边缘
	 */
	private boolean isAtEdge()
	{
		// The top edge is a scroll of 0; the bottom edge is a scroll equal to the child's measured
		// height minus this view's height.
		int height = contentView.getMeasuredHeight();
		int measuredHeight = getHeight();

		int currentScroll = getScrollY();
		if (currentScroll == 0) {
			//到达顶部
			return true;
		} else if (currentScroll == height - measuredHeight) {
			//到达底部
			return true;
		}
		return false;
	}

	public interface OnInterceptTouchListener {
		void onInterceptTouch(boolean isIntercept);
	}
}
