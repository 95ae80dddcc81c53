/*
 * Extends ListView so that it can act as a nested-scrolling child. Each vertical drag is offered
 * to a nested-scrolling parent before and after the list scrolls itself, and a release fast enough
 * to fling is offered the same way. onTouchEvent drives the gesture and hands events to the stock
 * ListView through callSuperOnTouch or callSuperOnTouchWithOffset. Those set inSuperTouch, so
 * every NestedScrollingChild method here ignores calls made while the stock handling runs. How far
 * the list really moved is read back from ScrollDistanceTracker, which is installed as the list's
 * scroll listener and forwards to any listener the app sets. A gesture starts with DOWN or,
 * failing that, with its first MOVE, and UP or CANCEL ends the nested scroll.
 */
package com.tencent.radio.common.widget.nestedscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * 支持嵌套滚动的ListView
 */
public class NestedScrollListView extends ListView implements NestedScrollingChild
{
    /**
     * Finds the parent and dispatches to it; every NestedScrollingChild override below delegates
     * here unless inSuperTouch is set.
     */
    private NestedScrollingChildHelper nestedScrollingHelper;

    /**
     * Reused output array. Index 1 holds vertical pixels consumed, first by the parent during
     * pre-scroll and then by the list itself as measured by scrollTracker; the list always writes
     * 0 to index 0.
     */
    private final int[] scrollConsumed = new int[2];

    /**
     * Reused output from the parent dispatch calls: how far this view moved in its window, with
     * index 1 vertical. It is used to correct lastMotionY and nestedOffsetY.
     */
    private final int[] scrollOffset = new int[2];

    /**
     * Running sum of window shifts in the current gesture, added to each velocity sample so
     * samples stay in one frame while the view itself moves; reset on DOWN or on the first MOVE.
     */
    private int nestedOffsetY;

    /**
     * True while startNestedScroll found a cooperating parent for this gesture; endNestedScroll
     * clears it.
     */
    private boolean nestedScrollStarted;

    /**
     * Set when the parent accepted a pre-scroll or pre-fling in this gesture; read on UP together
     * with nestedConsumed.
     */
    private boolean nestedPreScrolled;

    /**
     * Set once the list itself scrolled during a drag while a nested scroll was active.
     */
    private boolean nestedConsumed;

    /**
     * Makes the first-MOVE setup run once per gesture; cleared on DOWN, UP and CANCEL.
     */
    private boolean moveTrackingStarted;

    private final ScrollDistanceTracker scrollTracker;

    private int interceptDownY; //intercept时刻记录的y值

    private boolean inSuperTouch; //该listView是否正在执行super.onTouch()

    private boolean isDragging; //listView是否在滑动中，没有手势状态（如长按）

    private float minFlingVelocity;

    private float maxFlingVelocity;

    private VelocityTracker velocityTracker;

    private int lastMotionY; //根据down坐标事件记录的y值

    private int lastTouchY; //传给super.onTouchEvent的y值

    private float touchSlop;

    /**
     * Sum of per-move dy since the last reset; small back-and-forth jitter cancels out before
     * touchSlop is passed.
     */
    private float accumulatedDy;

    public NestedScrollListView(Context context)
    {
        this(context, null);
    }

    public NestedScrollListView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NestedScrollListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        scrollTracker = new ScrollDistanceTracker();
        // Registered on super directly because the override below only swaps the delegate, so the
        // tracker keeps getting scroll callbacks whatever listener the app sets.
        super.setOnScrollListener(scrollTracker);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        // inSuperTouch is still false here, so the enable reaches the helper.
        ViewCompat.setNestedScrollingEnabled(this, true);
    }

    /**
     * Widens View's protected accessor to public without changing its result.
     */
    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        return super.getContextMenuInfo();
    }

    /**
     * Obtained lazily, so after recycleVelocityTracker the next call gets a fresh tracker.
     */
    private VelocityTracker getVelocityTracker()
    {
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }

        return velocityTracker;
    }

    private void recycleVelocityTracker()
    {
        if (velocityTracker != null)
        {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Acts only if a nested scroll was started; otherwise the velocity tracker is kept and is
     * cleared on the next reset.
     */
    private void endNestedScroll()
    {
        if (nestedScrollStarted)
        {
            stopNestedScroll();
            recycleVelocityTracker();
            nestedScrollStarted = false;
        }
    }

    /**
     * True for an empty list, or when item 0 is the first visible item with its top at 0; decides
     * whether leftover drag and fling go to the parent.
     */
    private boolean isListAtTop()
    {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() == 0);
    }

    /**
     * 分发期间标记inSuperTouch，使ListView自身发起的嵌套滚动调用被忽略
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // onTouchEvent clears this flag for its own dispatch calls and restores it afterwards.
        inSuperTouch = true;
        boolean handled = super.dispatchTouchEvent(ev);
        inSuperTouch = false;

        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean intercept = false;
        // MOVE is decided here without super. For example, with DOWN at Y 200 and a slop of 16, Y
        // 217 intercepts and Y 210 does not, unless the view already has a scrollY.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE)
        {
            //已滚动或移动超过touchSlop时拦截
            float dy = ev.getY(0) - interceptDownY;
            if (getScrollY() != 0 || Math.abs(dy) > touchSlop)
            {
                intercept = true;
            }
        }
        else
        {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
            {
                interceptDownY = (int) ev.getY(0);
            }

            // The previous value is restored rather than cleared because this runs inside
            // dispatchTouchEvent, which set it.
            boolean keepInSuperTouch = inSuperTouch;
            inSuperTouch = true;
            intercept = super.onInterceptTouchEvent(ev);
            inSuperTouch = keepInSuperTouch;
            setLogIfDebugMode("onInterceptTouchEvent handled " + intercept
                    + " ev " + ev.getActionMasked());
        }

        return intercept;
    }

    /**
     * Clears per-gesture drag state and velocity samples; nestedScrollStarted and
     * moveTrackingStarted are left to the callers.
     */
    private void resetScrollData()
    {
        getVelocityTracker().clear();

        nestedPreScrolled = false;
        nestedConsumed = false;
        isDragging = false;

        nestedOffsetY = 0;
        lastMotionY = 0;
        lastTouchY = 0;

        accumulatedDy = 0;

        setLogIfDebugMode("resetScrollData");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        final int action = ev.getActionMasked();
        final int y = (int) ev.getY(0);

        if (action == MotionEvent.ACTION_DOWN)
        {
            setLogIfDebugMode("-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
            resetScrollData();
            moveTrackingStarted = false;
        }

        // Copy for the velocity tracker, shifted by the window movement so far; the list's own
        // handling keeps the unshifted ev. It is recycled before returning.
        MotionEvent vtev = MotionEvent.obtain(ev);
        vtev.offsetLocation(0, nestedOffsetY); //用以解决内嵌的一次滚动中，addMovement时坐标帧不连续的问题

        setLogIfDebugMode("onTouchEvent actionMask " + action
                + " rawY:" + ev.getY() + " nestedYScroll:" + nestedOffsetY + " vtevY:" + vtev.getY());

        boolean handled;
        // Cleared while this method dispatches so its own nested calls reach the parent; each call
        // into super sets it again.
        boolean keepInSuperTouch = inSuperTouch;
        inSuperTouch = false;

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                handled = onActionDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Runs on the first MOVE with no nested scroll active, for example when DOWN was
                // not seen here or the parent declined it. Tracking restarts at this Y, and super
                // gets a synthetic DOWN at this point so its drag starts here. It runs once per
                // gesture.
                if (!nestedScrollStarted && !moveTrackingStarted)
                {
                    //除down事件外，收到的第一个move事件，初始化滑动数据
                    resetScrollData();
                    moveTrackingStarted = true;

                    lastMotionY = y;
                    lastTouchY = lastMotionY;
                    nestedScrollStarted = startNestedScroll(View.SCROLL_AXIS_VERTICAL);
                    MotionEvent newEvent = MotionEvent.obtain(ev);
                    newEvent.setAction(MotionEvent.ACTION_DOWN); //dark-magic:提前模拟down事件
                    // Goes through handleTouchDefault, which sets inSuperTouch, so the stock DOWN
                    // handling cannot start a second nested scroll.
                    handleTouchDefault(newEvent);
                    newEvent.recycle();
                }

                setLogIfDebugMode("addMovement " + vtev.getY());
                getVelocityTracker().addMovement(vtev);
                setLogIfDebugMode("action_move mLastMotionY " + lastMotionY + " y " + y);

                // Positive when the finger moves up: last 300 and now 280 give dy 20.
                int dy = lastMotionY - y;
                lastMotionY = y;

                accumulatedDy += dy;
                if (Math.abs(accumulatedDy) > touchSlop && !isDragging) //累计dy防止抖动
                {
                    isDragging = true;
                    //禁止父布局拦截后续事件
                    requestDisallowInterceptTouchEvent(true);
                }

                // Until a drag is recognised, the raw event goes to the stock list, and any scroll
                // it makes counts as the start of a drag.
                if (!isDragging)
                {
                    //处理如长按区域move的情况
                    handled = callSuperOnTouch(ev, scrollConsumed);
                    if (scrollConsumed[1] != 0)
                    {
                        //有消耗则表示正在拖拽
                        requestDisallowInterceptTouchEvent(true);
                        isDragging = true;
                    }
                    break;
                }

                {
                    //以下为拖拽相关的move
                    setLogIfDebugMode("->dispatchNestedPreScroll dy=" + dy + " mConsumed " + scrollConsumed[0] + " " + scrollConsumed[1]);
                    int nestedDy = 0;
                    // The parent gets the first chance. With dy 20 and 12 consumed by the parent,
                    // 8 is left for the list and nestedDy starts at 12.
                    if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset))
                    {
                        setLogIfDebugMode(
                                String.format(Locale.US, "<-dispatchNestedPreScroll offset consumedY=%d offsetY=%d",
                                        scrollConsumed[1], scrollOffset[1]));

                        nestedPreScrolled = true;
                        dy -= scrollConsumed[1];
                        nestedDy = scrollConsumed[1];
                        // Removes the view's own movement from the baseline, so the next dy
                        // measures only finger travel.
                        lastMotionY -= scrollOffset[1];
                        nestedOffsetY += scrollOffset[1];

                        // vtev already carries nestedOffsetY; adding this step's shift and a
                        // second sample keeps the velocity frame continuous.
                        vtev.offsetLocation(0, scrollOffset[1]);
                        setLogIfDebugMode("addMovement " + vtev.getY());
                        getVelocityTracker().addMovement(vtev);
                    }

                    setLogIfDebugMode("mNestedScrollStarted " + nestedScrollStarted);
                    boolean touchByOffsetHandled = false;
                    if (nestedScrollStarted)
                    {
                        // The list scrolls only by what the parent left. scrollConsumed is
                        // overwritten with the list's measured scroll, which joins nestedDy and
                        // leaves dy as the unconsumed rest.
                        handled = callSuperOnTouchWithOffset(ev, dy, scrollConsumed);
                        if (handled)
                        {
                            nestedConsumed |= (scrollConsumed[1] != 0);
                            nestedDy += scrollConsumed[1];
                            dy -= scrollConsumed[1];
                            touchByOffsetHandled = scrollConsumed[1] != 0;
                        }
                    }
                    else
                    {
                        // With no nested parent, the raw event goes to the stock list.
                        handled = handleTouchDefault(ev);
                    }

                    if (touchByOffsetHandled && dy != 0 && !isListAtTop())
                    {
                        //列表自身已滚动且不在顶部时，不把剩余距离分发给父布局
                        break;
                    }

                    setLogIfDebugMode("->dispatchNestedScroll consumedY=" + nestedDy + " unConsumedY=" + dy);
                    // Reports the parent pre-scroll plus the list's own scroll as consumed and the
                    // rest as unconsumed; the parent may scroll further and shift the view again.
                    if (dispatchNestedScroll(0, nestedDy, 0, dy, scrollOffset))
                    {
                        setLogIfDebugMode("<-dispatchNestedScroll offsetY=" + scrollOffset[1]);
                        vtev.offsetLocation(0, scrollOffset[1]);
                        lastMotionY -= scrollOffset[1];
                        nestedOffsetY += scrollOffset[1];
                        setLogIfDebugMode("addMovement " + vtev.getY());
                        getVelocityTracker().addMovement(vtev);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                handled = onActionUp(ev);
                moveTrackingStarted = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                // The stock list sees CANCEL before the nested scroll ends; onActionUp follows the
                // same order for UP.
                handled = handleTouchDefault(ev);
                endNestedScroll();
                moveTrackingStarted = false;
                break;
            // Pointer and other actions go straight to the stock handling.
            default:
                handled = handleTouchDefault(ev);
                break;
        }

        vtev.recycle();
        inSuperTouch = keepInSuperTouch;
        setLogIfDebugMode("================================================");

        return handled;
    }

    /**
     * Records the start Y for both delta baselines and seeds the velocity tracker unshifted, since
     * nestedOffsetY was just reset. It then starts the nested scroll before the stock DOWN, which
     * runs with the flag set.
     */
    private boolean onActionDown(@NonNull MotionEvent ev)
    {
        final int y = (int) ev.getY(0);
        MotionEvent vtev = MotionEvent.obtain(ev);

        lastMotionY = y;
        lastTouchY = y;
        setLogIfDebugMode("addMovement " + vtev.getY());
        getVelocityTracker().addMovement(vtev);
        vtev.recycle();
        nestedScrollStarted = startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        return handleTouchDefault(ev);
    }

    /**
     * Measures release velocity, offers it to the parent as a pre-fling, lets the stock list
     * handle the release, then offers any fling the parent did not take. The nested scroll ends in
     * every branch.
     */
    private boolean onActionUp(@NonNull MotionEvent ev)
    {
        MotionEvent vtev = MotionEvent.obtain(ev);
        vtev.offsetLocation(0, nestedOffsetY);
        boolean handled;
        setLogIfDebugMode("addMovement " + vtev.getY());

        if (nestedScrollStarted)
        {
            getVelocityTracker().addMovement(vtev);
            // 1000 gives pixels per second, capped at the system maximum.
            getVelocityTracker().computeCurrentVelocity(1000, maxFlingVelocity);

            // Negated so positive means the finger moves up, the same sign as dy.
            float yVelocity = -getVelocityTracker().getYVelocity();
            boolean flinged = false;
            if (Math.abs(yVelocity) > minFlingVelocity)
            {
                setLogIfDebugMode("->dispatchNestedPreFling velocity=" + yVelocity);
                if (dispatchNestedPreFling(0, yVelocity))
                {
                    nestedPreScrolled = true;
                    flinged = true;
                    setLogIfDebugMode("<-dispatchNestedPreFling");
                }
            }

            // Mutates the caller's event. If the parent took distance and the list never moved,
            // the stock list gets CANCEL, so it neither flings nor treats the release as a click.
            if (nestedPreScrolled && !nestedConsumed)
            {
                ev.setAction(MotionEvent.ACTION_CANCEL);
            }

            handled = handleTouchDefault(ev);

            // consumed is true only when the list is not at the top and yVelocity is not positive
            // (finger moving down), so the list can still scroll toward its top.
            if (!flinged && Math.abs(yVelocity) > minFlingVelocity)
            {
                boolean topEdge = isListAtTop();
                boolean consumed = !(topEdge || yVelocity > 0);
                setLogIfDebugMode("->dispatchNestedFling velocity=" + yVelocity + " consumed=" + consumed);
                if (dispatchNestedFling(0, yVelocity, consumed))
                {
                    setLogIfDebugMode("<-dispatchNestedFling");
                }
            }
        }
        else
        {
            handled = handleTouchDefault(ev);
        }

        endNestedScroll();
        vtev.recycle();
        return handled;
    }

    /**
     * Discards every string; the calls cost only the string building.
     */
    private static void setLogIfDebugMode(String log)
    {
        //日志输出已关闭
    }

    /**
     * Feeds the stock list a copy whose Y is lastTouchY moved by offsetDy. With lastTouchY 500 and
     * offsetDy 8, the copy lands at 492, so the list sees an 8 px upward drag even if the finger
     * moved 20. consumed[1] then holds the scroll the tracker measured.
     */
    private boolean callSuperOnTouchWithOffset(MotionEvent ev, int offsetDy, int[] consumed)
    {
        boolean keepInSuperTouch = inSuperTouch;
        inSuperTouch = true;
        setLogIfDebugMode("callSuperOnTouch y=" + ev.getY() + " dy=" + offsetDy);

        scrollTracker.resetDistance();
        MotionEvent offsetEvent = MotionEvent.obtain(ev);
        lastTouchY -= offsetDy;
        offsetEvent.offsetLocation(0, lastTouchY - offsetEvent.getY());
        scrollTracker.resetDistance();
        boolean handled = super.onTouchEvent(offsetEvent);
        consumed[0] = 0;
        consumed[1] = scrollTracker.getScrollDistance();
        offsetEvent.recycle();
        inSuperTouch = keepInSuperTouch;
        return handled;
    }

    /**
     * Sends the raw event and resyncs lastTouchY to its Y, so the next offset call starts where
     * the stock list last saw the finger. With non-null consumed, it reports the scroll measured
     * during this call.
     */
    private boolean callSuperOnTouch(MotionEvent ev, int[] consumed)
    {
        boolean keepInSuper = inSuperTouch;
        inSuperTouch = true;
        lastTouchY = (int) ev.getY();
        setLogIfDebugMode("callSuperOnTouch y:" + lastTouchY);

        if (consumed != null)
        {
            scrollTracker.resetDistance();
        }

        boolean handled = super.onTouchEvent(ev);

        inSuperTouch = keepInSuper;
        if (consumed != null)
        {
            consumed[0] = 0;
            consumed[1] = scrollTracker.getScrollDistance();
        }

        return handled;
    }

    private boolean handleTouchDefault(MotionEvent ev)
    {
        return callSuperOnTouch(ev, null);
    }

    /**
     * Only the delegate changes, and the tracker stays registered; passing null just clears the
     * delegate.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l)
    {
        scrollTracker.delegate = l;
    }

    /**
     * While stock handling runs, calls are ignored so ListView's own touch code cannot touch the
     * nested state; each override below follows the same rule and returns false then.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled)
    {
        if (!inSuperTouch)
        {
            nestedScrollingHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled()
    {
        return !inSuperTouch && nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes)
    {
        setLogIfDebugMode("startNestedScroll");
        return !inSuperTouch && nestedScrollingHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll()
    {
        if (!inSuperTouch)
        {
            nestedScrollingHelper.stopNestedScroll();
        }
    }

    @Override
    public boolean hasNestedScrollingParent()
    {
        return !inSuperTouch && nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
                                        int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow)
    {
        return !inSuperTouch && nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed,
                dxUnconsumed, dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow)
    {
        return !inSuperTouch && nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed)
    {
        setLogIfDebugMode("dispatchNestedFling() called with: velocityX = [" + velocityX + "], velocityY = [" + velocityY + "], consumed = [" + consumed + "]");
        return !inSuperTouch && nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY)
    {
        setLogIfDebugMode("dispatchNestedPreFling() called with: velocityX = [" + velocityX + "], velocityY = [" + velocityY + "]");
        return !inSuperTouch && nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Turns AbsListView scroll callbacks into a pixel distance by following the first visible
     * child's edges while a touch scroll is in progress; every callback reaches the delegate
     * first.
     */
    static class ScrollDistanceTracker implements OnScrollListener
    {
        OnScrollListener delegate;

        private boolean isTouchScrolling;

        private int lastFirstVisible;

        private int lastChildTop;

        private int lastChildBottom;

        private int childHeight;

        private int scrollDistance;

        private ScrollDistanceTracker()
        {
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (delegate != null)
            {
                delegate.onScrollStateChanged(view, scrollState);
            }

            // An empty list is still forwarded but leaves the baseline untouched.
            if (view.getCount() == 0)
            {
                return;
            }

            switch (scrollState)
            {
                // Snapshots the first child as the baseline and zeroes the distance when a touch
                // scroll starts.
                case SCROLL_STATE_TOUCH_SCROLL:
                    final View firstChild = view.getChildAt(0);
                    lastFirstVisible = view.getFirstVisiblePosition();
                    lastChildTop = firstChild.getTop();
                    lastChildBottom = firstChild.getBottom();
                    childHeight = firstChild.getHeight();
                    isTouchScrolling = true;
                    scrollDistance = 0;
                    break;
                // The fling state is not matched, so tracking continues through a fling until the
                // list is idle.
                case SCROLL_STATE_IDLE:
                    isTouchScrolling = false;
                    break;
            }
        }

        public void resetDistance()
        {
            scrollDistance = 0;
        }

        /**
         * Negated so content moving up, as when the finger moves up, gives a positive value that
         * matches dy.
         */
        public int getScrollDistance()
        {
            setLogIfDebugMode("getScrollDistance " + (-scrollDistance));
            return -scrollDistance;
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            setLogIfDebugMode("onScroll");

            if (delegate != null)
            {
                delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

            // Outside a touch scroll nothing is measured, and the distance keeps its last value.
            if (totalItemCount == 0 || !isTouchScrolling)
            {
                return;
            }

            final View firstChild = view.getChildAt(0);
            final int firstChildTop = firstChild.getTop();
            final int firstChildBottom = firstChild.getBottom();
            final int firstChildHeight = firstChild.getHeight();
            int deltaY = 0;
            // The old first item left the top, so its successor's expected top is the old top plus
            // the old height. With an old top of -90, a height of 100 and a new top of -5, deltaY
            // is -15 and getScrollDistance gains 15.
            if (firstVisibleItem > lastFirstVisible)
            {
                lastChildTop += childHeight;
                deltaY = firstChildTop - lastChildTop;
            }
            else if (firstVisibleItem < lastFirstVisible)
            {
                lastChildBottom -= childHeight;
                deltaY = firstChildBottom - lastChildBottom;
            }
            else
            {
                // Same first item, so the move is the change of its bottom: 80 to 70 gives -10.
                deltaY = firstChildBottom - lastChildBottom;
            }

            scrollDistance += deltaY;

            // The new positions become the baseline for the next callback.
            lastChildTop = firstChildTop;
            lastChildBottom = firstChildBottom;
            childHeight = firstChildHeight;
            lastFirstVisible = firstVisibleItem;
        }
    }
}
