package com.tencent.radio.common.widget.stickyheader;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import zalrenix.DefaultScrollOffsetStrategy;
import zalrenix.PositionFilter;
import zalrenix.ScrollDurationProvider;
import zalrenix.ScrollListener;
import zalrenix.ScrollOffsetStrategy;

/**
 * 吸顶头部布局：子 View 自上而下排列，整体可向上滚动 maxScrollY，头部收起后由内部列表继续滚动。
 * 内部列表能否继续滚动由 canScrollVerticallyDelegate 回答（参数 1 为向下翻内容，-1 为回到顶部）。
 * 最后一个子 View 的高度为本布局高度减去 scrollYPadding，收起后正好铺满剩余区域。
 */
public class ScrollableLayout extends FrameLayout
{
    private static final int DEFAULT_IDLE_DURATION = 250;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private int maxScrollY = -1;
    private int scrollYPadding;
    private View draggableView;
    private PositionFilter canScrollVerticallyDelegate;
    private ScrollListener onScrollChangedListener;
    private ScrollOffsetStrategy offsetStrategy = new DefaultScrollOffsetStrategy();
    private ScrollDurationProvider durationProvider;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean downOnDraggable;
    private final Rect tmpRect = new Rect();

    public ScrollableLayout(Context context)
    {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ScrollableLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        setVerticalScrollBarEnabled(false);
    }

    public void setDraggableView(View view)
    {
        draggableView = view;
    }

    /**
     * 头部收起后保留的高度（例如标题栏），内容区比本布局矮这么多。
     */
    public void setSrcollYPadding(int padding)
    {
        scrollYPadding = padding;
    }

    public void setCanScrollVerticallyDelegate(PositionFilter delegate)
    {
        canScrollVerticallyDelegate = delegate;
    }

    public void setOnScrollChangedListener(ScrollListener listener)
    {
        onScrollChangedListener = listener;
    }

    public void setScrollOffsetStrategy(ScrollOffsetStrategy strategy)
    {
        offsetStrategy = strategy;
    }

    public void setScrollDurationProvider(ScrollDurationProvider provider)
    {
        durationProvider = provider;
    }

    public void setMaxScrollY(int maxY)
    {
        maxScrollY = maxY;
    }

    /**
     * 未设置时为除最后一个子 View 外的子 View 总高度减去 scrollYPadding。
     */
    public int getMaxScrollY()
    {
        if (maxScrollY >= 0)
        {
            return maxScrollY;
        }
        int height = 0;
        for (int i = 0; i < getChildCount() - 1; i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE)
            {
                height += child.getMeasuredHeight();
            }
        }
        return Math.max(0, height - scrollYPadding);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count == 0)
        {
            return;
        }
        View last = getChildAt(count - 1);
        int height = Math.max(0, getMeasuredHeight() - scrollYPadding);
        last.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++)
        {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
            {
                continue;
            }
            child.layout(getPaddingLeft(), y, getPaddingLeft() + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight();
        }
        int max = getMaxScrollY();
        if (getScrollY() > max)
        {
            scrollTo(0, max);
        }
    }

    @Override
    public void scrollTo(int x, int y)
    {
        int target = Math.max(0, Math.min(y, getMaxScrollY()));
        super.scrollTo(0, target);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null)
        {
            onScrollChangedListener.onScrollChanged(t, getMaxScrollY(), t - oldt);
        }
    }

    private boolean innerCanScroll(int direction)
    {
        return canScrollVerticallyDelegate != null && canScrollVerticallyDelegate.accept(direction);
    }

    private boolean isOnDraggableView(MotionEvent event)
    {
        if (draggableView == null || !draggableView.isShown())
        {
            return false;
        }
        draggableView.getGlobalVisibleRect(tmpRect);
        return tmpRect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * 手指向上（dy < 0）时先收起头部；向下时内部列表回到顶部后再展开头部。
     */
    private boolean shouldScrollSelf(float dy)
    {
        int scrollY = getScrollY();
        if (dy < 0)
        {
            return scrollY < getMaxScrollY();
        }
        return scrollY > 0 && (downOnDraggable || !innerCanScroll(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished())
                {
                    scroller.abortAnimation();
                }
                downY = lastY = event.getY();
                dragging = false;
                downOnDraggable = isOnDraggableView(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (!dragging && Math.abs(dy) > touchSlop && shouldScrollSelf(dy))
                {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop)
                {
                    dragging = true;
                }
                if (dragging)
                {
                    scrollTo(0, getScrollY() - Math.round(y - lastY));
                }
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging)
                {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    settle((int) velocityTracker.getYVelocity());
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * 松手后按策略停在收起或展开的位置。
     */
    private void settle(int velocityY)
    {
        int current = getScrollY();
        int max = getMaxScrollY();
        int duration = durationProvider != null
                ? (int) durationProvider.getDuration(this, current, 0, max) : DEFAULT_IDLE_DURATION;
        int target;
        if (Math.abs(velocityY) > minFlingVelocity)
        {
            target = offsetStrategy.getFlingTarget(this, velocityY > 0, duration, current, max);
        }
        else
        {
            target = offsetStrategy.getSnapTarget(this, current, max);
        }
        scroller.startScroll(0, current, 0, target - current, duration);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll()
    {
        if (scroller.computeScrollOffset())
        {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
