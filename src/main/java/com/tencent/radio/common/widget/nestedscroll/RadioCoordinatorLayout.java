/*
 * A vertical ViewGroup that acts as a nested-scrolling parent, stacking its children top to bottom
 * and scrolling itself so that a top section collapses until only a sticky strip of stickyHeight
 * remains above the rest. onMeasure splits the children into a top section (before the header
 * index), a middle section and a last "tail" child, and under exact specs gives the tail whatever
 * height is left after the middle section and sticky strip. The summed heights set the scroll
 * bounds pullDownPaddingTop to topSectionHeight - stickyHeight + pullDownPaddingTop. Direct drags,
 * nested pre-scrolls and leftover nested scrolls all pass through consumeScrollDelta, which clamps
 * to those bounds. Flings and smooth scrolls run on the OverScroller and are advanced in
 * computeScroll.
 */
package com.tencent.radio.common.widget.nestedscroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import zalrenix.AsmrResIds;
import zalrenix.Logger3;

public class RadioCoordinatorLayout extends ViewGroup implements NestedScrollingParent {

    /**
     * Records the axes accepted for the current nested scroll; getNestedScrollAxes reads them
     * back.
     */
    private final NestedScrollingParentHelper nestedScrollingParentHelper;
    /**
     * Children with MATCH_PARENT under a non-exact spec, keyed by child index. They are measured
     * again once this view's own size is known, and the array is cleared at the start and end of
     * every measure.
     */
    private final SparseArray<View> pendingMeasureChildren;
    // 记录所有header的起始索引
    private int headerStartIndex;
    // header top位置的offset
    private int scrollTopPadding;
    /**
     * When false, the child's unconsumed downward nested scrolls and flings are ignored; direct
     * touch drags are not affected.
     */
    private boolean scrollDownEnabled = true;

    private OnScrollListener scrollListener;
    private OnScrollStopListener scrollStopListener;
    private final int touchSlop;

    private float lastTouchY;
    private float touchDownY;
    /**
     * Set on each ACTION_DOWN: true when the touch starts outside the tail view, or when
     * needScroll is set.
     */
    private boolean isInterceptingDrag;

    private VelocityTracker velocityTracker;
    private final float maxFlingVelocity;
    private final float minFlingVelocity;

    private int pullDownPaddingTop; // 子view布局的顶部偏移,也是最小滚动位置
    /**
     * Forces drags to be intercepted even when they start inside the tail view.
     */
    private boolean needScroll;

    /**
     * The last child, recorded during measurement; it stays null until the first measure, and the
     * setters request layout only once it is set.
     */
    private View tailView;

    private int topSectionHeight; // header之前的非tailview子view的高度
    private int middleSectionHeight; // 从header起到tailview之前的子view的高度
    private int tailHeight; // tail view 的高度
    private int stickyHeight; // 滚动到吸顶状态时,stickyHeaver的高度
    /**
     * Drives fling, smoothScrollTo, smoothScrollToBottom and smoothScrollToTop; its position is
     * applied in computeScroll.
     */
    private final OverScroller scroller;

    public interface OnScrollListener {
        /**
         * scrollMax is topSectionHeight - stickyHeight and does not include pullDownPaddingTop.
         */
        void onScroll(RadioCoordinatorLayout coordinatorLayout, int scrollY, int scrollMax);
    }

    public interface OnScrollStopListener {
        /**
         * Called from onStopNestedScroll, only when scrollY is above 0.
         */
        void onScrollStop();
    }

    public RadioCoordinatorLayout(Context context) {
        this(context, null);
    }

    public RadioCoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadioCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        nestedScrollingParentHelper = new NestedScrollingParentHelper(this);

        pendingMeasureChildren = new SparseArray<>();

        TypedArray a = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.RadioCoordinatorLayout, defStyle, 0);
        // Attribute index 0 of the styleable gives the sticky offset in pixels, with a default of
        // 0.
        scrollTopPadding = a.getDimensionPixelOffset(0, 0);
        a.recycle();

        scroller = new OverScroller(context);

        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    public int getScrollTopPadding() {
        return scrollTopPadding;
    }

    /**
     * The value takes effect at the next measure. Layout is requested only when a tail exists and
     * the header index is not 0, because stickyHeight ignores scrollTopPadding when the header
     * index is 0.
     */
    public void setScrollTopPadding(int scrollTopPadding) {
        this.scrollTopPadding = scrollTopPadding;
        if (tailView != null && headerStartIndex != 0) {
            requestLayout();
        }
    }

    public int getPullDownPaddingTop() {
        return pullDownPaddingTop;
    }

    /**
     * This offset moves every child down in onLayout and shifts both scroll limits by the same
     * amount.
     */
    public void setPullDownPaddingTop(int pullDownPaddingTop) {
        this.pullDownPaddingTop = pullDownPaddingTop;
        if (tailView != null) {
            requestLayout();
        }
    }

    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    public void setOnScrollStopListener(OnScrollStopListener l) {
        scrollStopListener = l;
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public void computeScroll() {
        // Each frame is applied only while the scroller's y lies between pullDownPaddingTop and
        // the upper limit. A frame outside that range returns without scrolling or posting another
        // frame, so no further frames are requested from here.
        if (scroller.computeScrollOffset()) {
            final int newScrollY = scroller.getCurrY();
            if (newScrollY < pullDownPaddingTop || newScrollY > (topSectionHeight - stickyHeight + pullDownPaddingTop)) {
                return;
            }
            scrollTo(getScrollX(), newScrollY);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return tailHeight + middleSectionHeight + topSectionHeight;
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return tailHeight + middleSectionHeight + stickyHeight;
    }

    private VelocityTracker obtainVelocityTracker() {
        // Created lazily and reused across gestures until it is recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        return velocityTracker;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling or smooth scroll, so a tap catches moving
            // content.
            scroller.abortAnimation();
            obtainVelocityTracker().clear();
            final float y = e.getY();
            touchDownY = y;
            lastTouchY = y;
            // A null tail view never counts as hit, so every drag is then a candidate for
            // interception.
            isInterceptingDrag = !isPointInView(e, tailView) || needScroll;
        }
        obtainVelocityTracker().addMovement(e);
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                if (isInterceptingDrag) {
                    final float currentY = e.getY();
                    lastTouchY = currentY;
                    // The distance is measured from the down point, not the last move, so small
                    // moves add up until they pass touchSlop.
                    final float dy = currentY - touchDownY;
                    if (Math.abs(dy) > touchSlop) {
                        // Once the slop is passed, ancestors are told not to intercept, and
                        // returning true sends the rest of the gesture to onTouchEvent.
                        requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Up or cancel ends the gesture here when it was never intercepted, so the tracker
                // is released.
                recycleVelocityTracker();
                break;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final int action = e.getActionMasked();
        obtainVelocityTracker().addMovement(e);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                obtainVelocityTracker().clear();
                final float y = e.getY();
                touchDownY = y;
                lastTouchY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float currentY = e.getY();
                // The delta is negated below because a finger moving down (positive dy) should
                // lower scrollY. For example, moving from 600 to 620 gives dy 20 and
                // consumeScrollDelta(-20). Truncation to int drops the fractional part of each
                // step.
                final int dy = (int) (currentY - lastTouchY);
                lastTouchY = e.getY();
                consumeScrollDelta(-dy);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP: {
                // When pulled past the top, the view animates back to 0 and no fling is started.
                if (getScrollY() < 0) {
                    smoothScrollTo(0);
                    break;
                }

                // Velocity is in px per second, capped at the maximum. It is negated to match the
                // scroll direction, so an upward swipe becomes a positive fling that scrolls
                // content up.
                obtainVelocityTracker().computeCurrentVelocity(1000, maxFlingVelocity);
                final float yVelocity = -obtainVelocityTracker().getYVelocity();
                if (Math.abs(yVelocity) > minFlingVelocity) {
                    fling((int) yVelocity);
                }
                recycleVelocityTracker();
                break;
            }
        }
        // Always returns true, so this view keeps every event of a gesture that reaches it.
        return true;
    }

    private boolean isPointInView(MotionEvent e, View view) {
        boolean result = false;
        if (view != null) {
            float x = e.getX();
            // Adding scrollY converts the touch into content coordinates, which child bounds use.
            // The edges are inclusive.
            float y = e.getY() + getScrollY();
            if ((x >= view.getLeft() && x <= view.getRight()) && (y >= view.getTop() && y <= view.getBottom())) {
                return true;
            }
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        int childLeft = paddingLeft;
        int childTop = paddingTop + pullDownPaddingTop;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();
            final int top = childTop + params.topMargin;
            child.layout(childLeft + params.leftMargin, top,
                    childLeft + width + params.leftMargin, top + height);
            // 子view自上而下依次排列
            childTop = top + height + params.bottomMargin;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        resetMeasureState();
        measureContent(widthMeasureSpec, heightMeasureSpec);
        remeasurePendingChildren(widthMeasureSpec, heightMeasureSpec);
        checkHeaderSize();
    }

    private void resetMeasureState() {
        pendingMeasureChildren.clear();
        headerStartIndex = getHeaderStartIndex();
        // A header at index 0 leaves no top section to collapse, so there is no sticky strip.
        if (headerStartIndex == 0) {
            stickyHeight = 0;
        } else {
            stickyHeight = scrollTopPadding;
        }
        // 非tailview的topview的高度
        topSectionHeight = 0;
        // 非tailview的底部view的高度
        middleSectionHeight = 0;
        // tailview的高度
        tailHeight = 0;
    }

    private void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        boolean exactSize = true;
        int maxWidth = 0;
        int maxHeight = 0;
        final int childCount = getChildCount();
        int childState = 0;
        // Exact mode requires both specs to be EXACTLY; only then is the tail sized in this first
        // pass.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY || View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
            exactSize = false;
        }
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            //测量子view
            if (i == childCount - 1 && exactSize) {
                //最底下那个是tail,高度为剩余的空间
                final int reserved = middleSectionHeight + stickyHeight;
                // Only under exact specs does the last child get the leftover height: total minus
                // padding, its margins, the middle section and the sticky height. For example,
                // 2000 tall with no padding or margins, middle 300 and sticky 120 gives 1580.
                // middleSectionHeight is complete here because the tail is measured last and
                // nothing is deferred in exact mode.
                // measureChildWithMargins subtracts the padding and margins itself.
                final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec) - reserved;
                // A negative heightSize here is not guarded and is wrapped into the spec as is.
                final int heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
                measureChildWithMargins(child, widthMeasureSpec, 0, heightSpec, 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            final LayoutParams lp = (LayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            childState = combineMeasuredStates(childState, child.getMeasuredState());
            // In non-exact mode, a MATCH_PARENT child's first measurement still counts toward this
            // view's size, but its section height is added only after it is remeasured.
            if (!exactSize && (lp.width == MarginLayoutParams.MATCH_PARENT || lp.height == MarginLayoutParams.MATCH_PARENT)) {
                pendingMeasureChildren.put(i, child);
                continue;
            }
            //记录高度
            accumulateChildSize(child, i, lp);
        }


        // Account for padding too
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();

        // Check against our minimum height and width
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());
        //设置测量尺寸
        setMeasuredDimension(resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
                resolveSizeAndState(maxHeight, heightMeasureSpec,
                        childState << View.MEASURED_HEIGHT_STATE_SHIFT));
    }

    private void remeasurePendingChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // 重新测量MATCH_PARENT的子view
        final int childCount = getChildCount();
        final int remainingChildrenCount = pendingMeasureChildren.size();
        if (remainingChildrenCount > 0) {
            // SparseArray walks its keys in ascending order, so a pending tail (the highest index)
            // is measured after any pending middle children, and middleSectionHeight is complete
            // by then.
            for (int i = 0; i < remainingChildrenCount; i++) {
                final int index = pendingMeasureChildren.keyAt(i);
                final View child = pendingMeasureChildren.valueAt(i);
                final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                final int childWidthMeasureSpec;
                final int childHeightMeasureSpec;
                if (lp.width == MarginLayoutParams.MATCH_PARENT) {
                    // A MATCH_PARENT width becomes an exact width equal to this view's measured
                    // width minus padding and margins.
                    childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY);
                } else {
                    childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
                }
                if (lp.height == MarginLayoutParams.MATCH_PARENT) {
                    final int reserved = index == childCount - 1 ? (middleSectionHeight + stickyHeight) : 0;
                    // For example, measured height 1000 with no padding or margins, middle 300 and
                    // sticky 120 gives a tail of 580. Other MATCH_PARENT children get the full
                    // inner height.
                    childHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin - reserved, View.MeasureSpec.EXACTLY);
                } else {
                    childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
                }
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                accumulateChildSize(child, index, lp);
            }

        }
    }

    private void checkHeaderSize() {
        pendingMeasureChildren.clear();
        // The check only logs; sizes are not corrected.
        if (middleSectionHeight >= getMeasuredHeight()) {
            Logger3.error("RadioCoordinatorLayout", "onMeasure: header is bigger than view");
        }
    }

    /**
     * Children before the header index go to the top section and children from the header up to
     * the second-to-last go to the middle section, both including vertical margins. The last child
     * becomes the tail, and its height is stored without margins.
     */
    private void accumulateChildSize(View child, int index, MarginLayoutParams marginLayoutParams) {
        final int childCount = getChildCount();
        if (index < headerStartIndex) {
            topSectionHeight += child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        } else if (index < childCount - 1) {
            middleSectionHeight += child.getMeasuredHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
        } else {
            if (index == childCount - 1) {
                tailView = child;
                tailHeight = tailView.getMeasuredHeight();
            }
        }
    }

    private int getHeaderStartIndex() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            if (lp.isHeader) {
                return i;
            }
        }
        // With no isHeader child, the second-to-last child starts the middle section. For example,
        // with 4 children, 0–1 form the top, 2 is the middle and 3 is the tail. With 2 children
        // this returns 0, so stickyHeight is 0.
        return childCount - 2;
    }

    protected LayoutParams createDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams createLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return createLayoutParams(p);
    }

    public void fling(int velocityY) {
        // The fling's y runs from 0 to the upper scroll limit. computeScroll also skips frames
        // below pullDownPaddingTop.
        scroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0,
                topSectionHeight - stickyHeight + pullDownPaddingTop, 0, 0);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Any nested scroll with a vertical component is accepted, whatever the child.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Only upward scrolls are taken before the child, so the top section collapses first.
        // consumed holds the amount actually applied, and the child gets the rest. For example,
        // scrollY 300, limit 380 and dy 100 consume 80, leaving 20 for the child.
        if (dy > 0) {
            consumed[1] = consumeScrollDelta(dy);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Downward movement the child could not use (it is at its own top) expands the top section
        // again.
        if (dyUnconsumed < 0) {
            if (!scrollDownEnabled) {
                return;
            }
            consumeScrollDelta(dyUnconsumed);
        }
    }

    private int consumeScrollDelta(int dy) {
        int consumedDelta = 0;
        final int oldScrollY = getScrollY();
        // Movement further down while already above the top is halved. For example, at scrollY -40
        // a dy of -10 becomes -5.
        if (oldScrollY < 0 && dy < -2) {
            //拉伸时减小滑动距离
            dy = dy / 2;
        }

        final int newScrollY = oldScrollY + dy;
        int pullDownLimit = pullDownPaddingTop;
        // The same upper limit as fling, scrollToBottom and computeScroll. For example, top 500,
        // sticky 120 and offset 0 give 380, so from 350 a dy of 50 clamps to 380 and returns 30.
        int pullUpLimit = topSectionHeight - stickyHeight + pullDownPaddingTop;

        final int minScrollY = Math.max(pullDownLimit, newScrollY);
        final int clampedScrollY = Math.min(pullUpLimit, minScrollY);

        scrollTo(getScrollX(), clampedScrollY);
        consumedDelta = clampedScrollY - oldScrollY;
        return consumedDelta;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new scrollY, reported on every change whatever its source.
            scrollListener.onScroll(this, t, topSectionHeight - stickyHeight);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling while the top section is not yet collapsed is taken over completely, and
        // returning true stops the child from flinging. This check leaves out pullDownPaddingTop.
        if (velocityY > 0 && getScrollY() < topSectionHeight - stickyHeight) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Only downward flings the child did not consume are handled; they re-expand the top
        // section.
        if (consumed) return false;
        if (velocityY < 0) {
            if (!scrollDownEnabled) {
                return false;
            }
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedScrollingParentHelper.onStopNestedScroll(target);
        // The listener hears only about stops above 0; a negative scrollY animates back to 0.
        if (scrollStopListener != null && getScrollY() > 0) {
            scrollStopListener.onScrollStop();
        }
        if (getScrollY() < 0) {
            smoothScrollTo(0);
        }
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedScrollingParentHelper.getNestedScrollAxes();
    }

    private void smoothScrollTo(int y) {
        // The move runs over 500 ms; invalidate starts the computeScroll frames.
        scroller.startScroll(getScrollX(), getScrollY(), 0, y - getScrollY(), 500);
        invalidate();
    }

    public void scrollToBottom() {
        // Jumps straight to the collapsed position, where only the sticky strip of the top section
        // remains.
        scrollTo(0, (topSectionHeight - stickyHeight + pullDownPaddingTop));
    }

    public void smoothScrollToBottom() {
        scroller.startScroll(getScrollX(), getScrollY(), 0,
                topSectionHeight - stickyHeight + pullDownPaddingTop - getScrollY(), 500);
        invalidate();
    }

    public void setIsScrollDownEnable(boolean down) {
        scrollDownEnabled = down;
    }

    public void smoothScrollToTop() {
        // A zero duration makes the scroller finish at once, so the move lands on the next
        // computeScroll frame.
        scroller.startScroll(getScrollX(), getScrollY(), 0,
                pullDownPaddingTop - getScrollY(), 0);
        invalidate();
    }


    /**
     * Child params with margins and an isHeader flag, read from index 0 of the child styleable.
     * The first child flagged as a header starts the middle section.
     */
    static final class LayoutParams extends MarginLayoutParams {
        public boolean isHeader = false;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.RadioCoordinatorLayout_Layout);
            try {
                isHeader = a.getBoolean(0, false);
            } finally {
                a.recycle();
            }

        }

        /**
         * Converting from plain params keeps the size and leaves isHeader false.
         */
        public LayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }
    }
}
